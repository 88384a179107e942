/*
 * Binds one work-experience entry to its profile row. The constructor derives visibility flags for
 * the from date, description and company from the list entry at position, and fills an empty end
 * date with the localized present text. Layout getters then format the dates, the company and a
 * notice-period label. getNoticePeriod also sets noticeVisibility as it runs, so the label and its
 * visibility agree only after that getter has been called. The more button opens the shared
 * profile menu: edit sends the model as JSON in EDIT mode to the work-experience screen, and
 * delete opens a confirmation dialog whose listener records the answer in analytics.
 */
package app.profile2

import activitybase.BindingViewHolder
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableInt
import app.startup.DateUtils
import app.startup.DialogActionListener2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.view.home.profile.modules.workexperience.WorkExperienceActivity
import app.config2.SessionStore
import ej.WorkExperienceRegAdapter
import com.google.gson.Gson

class WorkExperienceItem(
    val mContext: Context,
    val workExperienceModel: EmploymentModel?,
    private val holder: BindingViewHolder,
    private val position: Int,
    private val item: List<EmploymentModel>?,
    private val workExperienceAdapter: WorkExperienceRegAdapter,
    private val progressVis: ObservableInt
) {

    var index: Int = 0
    /**
     * Every flag starts as GONE. init sets the next three, while noticeVisibility changes only
     * inside getNoticePeriod.
     */
    val companyVisibility = ObservableInt(View.GONE)
    val jobDescVisibility = ObservableInt(View.GONE)
    val fromVisibility = ObservableInt(View.GONE)
    val noticeVisibility = ObservableInt(View.GONE)

    init {
        // These checks read the list entry at position, not workExperienceModel. A null list
        // leaves every flag GONE because each chain evaluates to null, which counts as empty.
        if (item?.get(position)?.from?.get().isNullOrEmpty()) {
            fromVisibility.set(View.GONE)
        } else {
            fromVisibility.set(View.VISIBLE)
        }
        if (item?.get(position)?.jobDesc?.get().isNullOrEmpty()) {
            jobDescVisibility.set(View.GONE)
        } else {
            jobDescVisibility.set(View.VISIBLE)
        }
        if (item?.get(position)?.company?.get().isNullOrEmpty()) {
            companyVisibility.set(View.GONE)
        } else {
            companyVisibility.set(View.VISIBLE)
        }
        // An entry without an end date is the current job
        if (workExperienceModel?.till?.get().isNullOrEmpty()) {
            // Writes into the list entry's observable till, which changes shared state, so later
            // reads of that entry see the present text instead of an empty value.
            item?.get(position)?.till?.set(mContext.getString(R.string.present))
        }
    }

    /**
     * Returns the model's company text, or an empty string when the list is null or the company is
     * null or empty.
     */
    fun getCompanyName(): String? {
        var valueString: String? = ""
        if (item != null && workExperienceModel?.company != null && !workExperienceModel?.company?.get()
                .isNullOrEmpty()
        ) {
            valueString = workExperienceModel?.company?.get()
        }
        return valueString
    }

    /**
     * Maps the notice days to a label and sets noticeVisibility along the way. When days is null,
     * the row is hidden and an empty string is returned.
     */
    fun getNoticePeriod(): String {
        val resources = mContext.resources
        var valueString: String = ""
        if (workExperienceModel?.days != null) {
            val days = workExperienceModel.days!!
            noticeVisibility.set(View.VISIBLE)
            // Zero days always returns the serving text but shows it only when serving is true.
            // For example, days 0 with serving false sets GONE while the text is still filled in.
            if (days.get() == 0L) {
                if (workExperienceModel.serving?.get()!!) {
                    noticeVisibility.set(View.VISIBLE)
                } else {
                    noticeVisibility.set(View.GONE)
                }
                valueString = resources.getString(R.string.serving_notice_period)
            } else {
                // Serving true with a nonzero day count shows the serving text regardless of the
                // end date.
                if (workExperienceModel.serving?.get()!!) {
                    valueString = resources.getString(R.string.serving_notice_period)
                } else
                    if (workExperienceModel.till?.get().equals(
                            mContext.resources.getString(R.string.present), true
                        )
                    ) {
                        // Only a current job reaches this table, meaning till equals present
                        // ignoring case. Both 14 and 15 map to the 15-day label. An unlisted count
                        // such as 20 hides the notice row and returns an empty string.
                        if (days.get() == 1L) {
                            valueString = resources.getString(R.string.immediately_available)
                        } else if (days.get() == 14L || days.get() == 15L) {
                            valueString = resources.getString(R.string.days15)
                        } else if (days.get() == 30L) {
                            valueString = resources.getString(R.string.days30)
                        } else if (days.get() == 45L) {
                            valueString = resources.getString(R.string.days45)
                        } else if (days.get() == 60L) {
                            valueString = resources.getString(R.string.Month2)
                        } else if (days.get() == 90L) {
                            valueString = resources.getString(R.string.Month3)
                        } else if (days.get() == 180L) {
                            valueString = resources.getString(R.string.Month6)
                        }else{
                            noticeVisibility.set(View.GONE)
                        }
                    } else {
                        // A finished job whose holder is not serving notice shows no notice
                        // period.
                        noticeVisibility.set(View.GONE)
                    }

            }
        } else {
            noticeVisibility.set(View.GONE)
        }
        return valueString
    }

    /**
     * A present or empty till returns the list entry's till text. Otherwise "2020-07-01" becomes
     * "Jul 2020".
     */
    fun getTillDate(): String? {
        var valueString = ""
        // An empty list skips every branch and returns an empty string.
        if (item?.size != 0) {
            if (workExperienceModel?.till?.get().isNullOrEmpty() || workExperienceModel?.till?.get()
                    .equals(mContext.getString(R.string.present))
            ) valueString = item?.get(position)?.till?.get() ?: ""
            else {
                if (position <= item?.size!!) {
                    valueString = DateUtils.reformatDate(
                        item?.get(position)?.till?.get(),
                        "yyyy-MM-dd",
                        "MMM yyyy"
                    )
                }
            }
        }
        return valueString
    }

    /**
     * Reformats the list entry's from date with a trailing space, so "2019-02-01" becomes "Feb
     * 2019 ". A null or empty date yields a single space.
     */
    fun getFromDate(): String? {
        val dateString = item?.get(position)?.from?.get()
        val valueString = if (!dateString.isNullOrEmpty()) {
            "${DateUtils.reformatDate(
                dateString,
                "yyyy-MM-dd",
                "MMM yyyy"
            )} "
        } else
            " "
        return valueString
    }

    fun onMoreClicked(view: View) {

        showMenu(view)
    }

    private fun showMenu(v: View?) {
        if (v != null) {
            val popup = PopupMenu(mContext, v)
            // Unlike the awards row, no menu item is hidden here, so edit and delete are both
            // offered.
            popup.inflate(R.menu.menu_profile_items)

            popup.setOnMenuItemClickListener { item ->
                onMenuItemClick(item)
            }
            popup.show()
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent(
                    "profile_screen",
                    "work_experiences",
                    "edit"
                )

                AnalyticsTrackingUtils.getInstance(mContext).trackEvent(
                    "EditWorkExperienceClicked",
                    AnalyticsHelper.EventBuilder.screenParams("WORK_EXPERIENCE_SCREEN")
                )
                val bundle = Bundle()
                bundle.putString(
                    SessionStore.WorkExperienceKeys.workExperienceDataKey,
                    Gson().toJson(workExperienceModel)
                )
                // The EDIT mode entry travels alongside the JSON model in the same nested bundle.
                // A null model serializes to the JSON text null.
                bundle.putString(SessionStore.WorkExperienceKeys.modeKey, "EDIT")
                val intent = Intent(
                    mContext,
                    WorkExperienceActivity::class.java
                )
                intent.putExtra(
                    SessionStore.WorkExperienceKeys.workExperienceBundleKey,
                    bundle
                )
                (mContext as Activity).startActivity(intent)
                return true
            }
            R.id.action_delete -> {

                AnalyticsTrackingUtils.getInstance(mContext).trackFirebaseSelectContent(
                    "profile_screen",
                    "work_experiences",
                    "delete"
                )
                // Only the dialog is shown here. The Yes and No buttons are handled by
                // WorkExperienceDeleteListener.
                DialogHelper.showDialogWithImage(
                    mContext,
                    "",
                    mContext.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                    mContext.getString(R.string.no),
                    mContext.getString(R.string.yes),
                    false, WorkExperienceDeleteListener(this)
                )

                return true
            }
        }
        return false
    }

    /**
     * Both buttons log a DeleteWorkExperience event whose final flag records whether the user
     * confirmed.
     */
    class WorkExperienceDeleteListener(val item: WorkExperienceItem) : DialogActionListener2 {

        override fun onPositiveClick(dialog: DialogInterface) {
            dialog.dismiss()
            AnalyticsTrackingUtils.getInstance(item.mContext).trackEvent(
                "DeleteWorkExperience",
                AnalyticsHelper.EventBuilder.workExperienceDeleteParams("WORK_EXPERIENCE_SCREEN", true)
            )
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(item.mContext).trackEvent(
                "DeleteWorkExperience",
                AnalyticsHelper.EventBuilder.workExperienceDeleteParams("WORK_EXPERIENCE_SCREEN", false)
            )
            dialog.dismiss()
        }
    }
}
