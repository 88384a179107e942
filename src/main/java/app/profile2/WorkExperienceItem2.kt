/*
 * Backs one row of a work experience list: it derives display strings and visibility flags from an
 * Employments entry and handles that row's overflow menu. The init block sets four of the flags
 * once and, when the end date is blank, writes the "present" string into the experiences list; the
 * end-date, notice-period and tracking code later compare against that string. The edit action
 * serializes the entry to JSON and opens the editing screen. The delete action asks for
 * confirmation through DeleteConfirmListener, which calls deleteWorkExperience; on server success
 * the entry is removed from the adapter and field-level tracking is sent.
 */
package app.profile2

import activitybase.BaseActivity
import activitybase.BindingViewHolder
import ej.WorkExperienceAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableInt
import androidx.fragment.app.DialogFragment
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Employments
import com.valnenia.seeker.views.model.userProfileReq.Salary
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.workexperience.WorkExperienceActivity
import app.config2.SessionStore
import io.reactivex.disposables.CompositeDisposable
import app.startup.DateUtils
import app.startup.DialogActionListener2
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * position indexes experiences, while workExperience is read on its own; some getters read
 * experiences[position] and others workExperience, so both must describe the same entry.
 */
class WorkExperienceItem2 (
    val mContext: Context,
    val workExperience: Employments?,
    private val holder: BindingViewHolder,
    private val position: Int,
    private val experiences: List<Employments>?,
    private val workExperienceAdapter: WorkExperienceAdapter,
    private val progressVis: ObservableInt
) {

    var index: Int = 0
    val companyNameVisibility: ObservableInt
    val designationVisibility: ObservableInt
    val startDateVisibility: ObservableInt
    /**
     * Only getNoticePeriodText changes this flag, so it holds the right value only after that
     * getter has run.
     */
    val noticePeriodVisibility: ObservableInt
    val autoUpdatedVisibility: ObservableInt

    /**
     * Every flag starts GONE. A null experiences list makes each safe-call chain null,
     * isNullOrEmpty returns true, and the flag stays GONE.
     */
    init {
        companyNameVisibility = ObservableInt(View.GONE)
        startDateVisibility = ObservableInt(View.GONE)
        designationVisibility = ObservableInt(View.GONE)
        noticePeriodVisibility = ObservableInt(View.GONE)
        autoUpdatedVisibility = ObservableInt(View.GONE)
        if (experiences?.get(position)?.startDate.isNullOrEmpty()) {
            startDateVisibility.set(View.GONE)
        } else {
            startDateVisibility.set(View.VISIBLE)
        }
        if (experiences?.get(position)?.designation?.text.isNullOrEmpty()) {
            designationVisibility.set(View.GONE)
        } else {
            designationVisibility.set(View.VISIBLE)
        }
        if (experiences?.get(position)?.company?.text.isNullOrEmpty()) {
            companyNameVisibility.set(View.GONE)
        } else {
            companyNameVisibility.set(View.VISIBLE)
        }
        // This mutates the list entry, so getEndDateText returns the "present" string for this
        // row.
        if (workExperience?.endDate.isNullOrEmpty()) {
            experiences?.get(position)?.endDate = mContext.getString(R.string.present)
        }
        // INVISIBLE rather than GONE keeps the badge's space in the layout when the entry is not
        // auto-updated.
        if (workExperience?.isAutoUpdated == true) {
            autoUpdatedVisibility.set(View.VISIBLE)
        } else {
            autoUpdatedVisibility.set(View.INVISIBLE)
        }
    }

    /**
     * The id comes from workExperience, not from the argument; a null or zero id returns without
     * any request. The argument is only used for tracking and adapter removal.
     */
    fun deleteWorkExperience(employments: Employments?) {
        val id: Long? = workExperience?.id
        if (id == null || id == 0L) {
            return
        }

        val params = JsonObject().apply {
            addProperty("id", id.toString())
        }
        val getAppFrom = MSApplication().getAppFrom(mContext)
        val compositeDisposable = CompositeDisposable()
        // The request runs on the app's scheduler and results arrive on the main thread, so the
        // adapter is changed on the UI thread.
        compositeDisposable.add(
            getAppFrom.getApiService().deleteEmployment(params)
                .subscribeOn(getAppFrom.scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { res ->
                        requestProfileUpdate(employments)
                        HomeActivity.setBusy(true)
                        HomeActivity.setDarkMode(true)
                        // The server response is handed to the adapter together with the removed
                        // entry.
                        workExperienceAdapter.removeEmployment(employments, res)
                        AnalyticsTrackingUtils.getInstance(mContext)
                            .trackEvent(
                                "SuccessfullyDeletedWorkExperience",
                                TrackingConstants.EventBuilder.build("WORK_EXPERIENCE_SCREEN")
                            )
                    },
                    { e -> handleApiError(mContext, e) }
                )
        )
    }

    /**
     * Picks the profile fields to report after a delete. A past job (end date set and not
     * "present") reports WORK_HISTORY. A current or blank-ended job reports CUR_DESIGNATION,
     * NOTICE_PERIOD and, usually, OFFERED_SALARY.
     */
    private fun requestProfileUpdate(employments: Employments?) {
        val fieldArray = ArrayList<String>()
        if (!(employments?.endDate.isNullOrEmpty()) && !employments?.endDate.equals(mContext.resources.getString(R.string.present))) {
            fieldArray.add("WORK_HISTORY")
        } else {
            fieldArray.add("CUR_DESIGNATION")
            fieldArray.add("NOTICE_PERIOD")
            // This is true only when a salary exists with absoluteValue 0. Example: absoluteValue
            // 500000 adds OFFERED_SALARY, 0 does not, and a null entry or salary also adds it.
            var offeredSalary = false
            if (employments != null) {
                val salary: Salary? = employments.offeredSalary
                if (salary != null) {
                    offeredSalary = salary.absoluteValue == 0L
                }
            }
            if (!offeredSalary) {
                fieldArray.add("OFFERED_SALARY")
            }
        }
        // Each branch adds at least one field, so this check always passes.
        if (fieldArray.size > 0) {
            // The stored profile id is read as a string and converted by parseLongSafe before
            // sending.
            val profileId = AppPreferences.getInstance(mContext).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(mContext)
                .sendFieldLevelTracking(
                    mContext,
                    parseLongSafe(profileId),
                    fieldArray
                )
        }
    }

    fun getDesignationName(): String {
        // otherText wins when it is non-empty. Otherwise text is returned via Kotlin's toString,
        // which turns a null text into the literal "null".
        return if (workExperience?.designation?.otherText.isNullOrEmpty()) {
            workExperience?.designation?.text.toString()
        } else {
            // The !! cannot throw here, because isNullOrEmpty returned false, which means
            // otherText is non-null.
            workExperience?.designation?.otherText!!
        }
    }

    fun getEndDateText(): String {
        val radioText = ""
        // A non-null empty list gives "", but a null list falls through to the later branches.
        return if (experiences != null && experiences.isEmpty()) {
            radioText
        } else if (workExperience?.endDate.isNullOrEmpty()) {
            // A blank or "present" end date is returned unformatted. When workExperience's end
            // date was blank, init has already put the "present" string in experiences[position].
            experiences?.get(position)?.endDate.toString()
        } else if (workExperience?.endDate.toString() == mContext.getString(R.string.present)) {
            experiences?.get(position)?.endDate.toString()
        } else {
            // The !! throws a NullPointerException if experiences is null. Otherwise the stored
            // yyyy-MM-dd value is reformatted to the MMM yyyy pattern, in which 2021-03-15 reads
            // Mar 2021.
            if (position <= experiences?.size!!) {
                DateUtils.reformatDate(
                    experiences?.get(position)?.endDate,
                    "yyyy-MM-dd", "MMM yyyy"
                )
            } else radioText
        }
    }

    /**
     * Returns the notice-period label and also sets noticePeriodVisibility as a side effect. A
     * null days value hides the row and returns "".
     */
    fun getNoticePeriodText(): String {
        var radioText = ""
        val presentDays: Int
        val resources: Resources = mContext.resources
        if (workExperience?.noticePeriod?.days != null) {
            presentDays = workExperience?.noticePeriod?.days!!
            noticePeriodVisibility.set(View.VISIBLE)
        } else {
            noticePeriodVisibility.set(View.GONE)
            return radioText
        }
        // With zero days the text is always the serving-notice string, and the serving flag alone
        // decides whether it shows. The !! throws if serving is null.
        if (presentDays == 0) {
            if (workExperience?.noticePeriod?.serving!!) {
                noticePeriodVisibility.set(View.VISIBLE)
            } else {
                noticePeriodVisibility.set(View.GONE)
            }
            radioText = resources.getString(R.string.serving_notice_period)
        } else if (workExperience?.noticePeriod!!.serving) {
            radioText = resources.getString(R.string.serving_notice_period)
        } else {
            // Day counts are mapped only for a current job, matched against "present" ignoring
            // case. Example: 45 days, not serving, ends "present" gives the days45 text and stays
            // visible. 20 days hides the row and returns "".
            if (workExperience?.endDate.equals(
                    mContext.resources
                        .getString(R.string.present), true
                )
            ) {
                if (presentDays == 1) {
                    radioText = resources.getString(R.string.immediately_available)
                } else if (presentDays == 30) {
                    radioText = resources.getString(R.string.days30)
                } else if (presentDays == 45) {
                    radioText = resources.getString(R.string.days45)
                } else if (presentDays == 60) {
                    radioText = resources.getString(R.string.Month2)
                } else if (presentDays == 90) {
                    radioText = resources.getString(R.string.Month3)
                } else if (presentDays == 180) {
                    radioText = resources.getString(R.string.Month6)
                } else if (presentDays == 14 || presentDays == 15) {
                    radioText = resources.getString(R.string.days15)
                } else {
                    noticePeriodVisibility.set(View.GONE)
                }
            } else {
                noticePeriodVisibility.set(View.GONE)
            }
        }
        return radioText
    }

    fun getCompanyName(): String? {
        // A null list yields "" even when workExperience has a company. Otherwise otherText wins
        // over text, and the result may be null.
        return if (experiences == null) {
            ""
        } else if (workExperience?.company?.otherText.isNullOrEmpty()) {
            workExperience?.company?.text
        } else {
            workExperience?.company?.otherText
        }
    }

    fun getStartDateText(): String? {
        // A blank start date returns a single space. Otherwise the reformatted date is returned
        // with one trailing space.
        if (experiences?.get(position)?.startDate.isNullOrEmpty()) {
            return " "
        }
        return DateUtils.reformatDate(
            experiences?.get(position)?.startDate, "yyyy-MM-dd",
            "MMM yyyy"
        ) + " "
    }

    fun onOverflowClick(view: View) {
        showMenu(view)
    }

    fun showBottomSheet(view: View) {
        val bottomSheetFragment: DialogFragment = BottomsheetLinkedinKnowMore()
        // mContext must be a BaseActivity; any other context throws a ClassCastException at this
        // cast.
        bottomSheetFragment.show((mContext as BaseActivity).supportFragmentManager, "bottomsheet")
    }

    private fun showMenu(v: View?) {
        // A null view shows nothing.
        if (null != v) {
            val popup = PopupMenu(mContext, v)
            popup.inflate(R.menu.menu_profile_items)
            popup.setOnMenuItemClickListener { item ->
                onMenuItemClick(
                    item
                )
            }
            // Auto-updated entries hide the second menu entry
            if (workExperience?.isAutoUpdated == true) {
                // The index is the item's position in the inflated menu_profile_items resource.
                popup.menu.getItem(1).isVisible = false
            }
            popup.show()
        }
    }

    /**
     * Returns true for edit and delete and false for any other id, so unhandled items are reported
     * as not consumed.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                AnalyticsTrackingUtils.getInstance(mContext)
                    .trackFirebaseSelectContent("profile_screen", "work_experiences", "edit")
                AnalyticsTrackingUtils.getInstance(mContext)
                    .trackEvent(
                        "EditWorkExperienceClicked",
                        TrackingConstants.EventBuilder.build("WORK_EXPERIENCE_SCREEN")
                    )
                AnalyticsTrackingUtils.getInstance(mContext)
                    .trackProfileSectionModify(AnalyticsKeys.FieldKeys.workExperienceSection())
                AnalyticsTrackingUtils.getInstance(mContext)
                    .trackProfileSectionClicked(
                        "Work Exp",
                        true,
                        TrackingConstants.EventGroup.profileSectionName(),
                        false
                    )
                // The edit screen receives a bundle holding the entry as JSON under dataKey() and
                // the mode "EDIT" under modeKey. That bundle is nested in the intent under
                // bundleKey.
                val argBundle = Bundle()
                val keys = SessionStore.WorkExperienceKeys
                argBundle.putString(
                    keys.dataKey(),
                    Gson().toJson(workExperience)
                )
                argBundle.putString(keys.modeKey, "EDIT")
                val displayNextIntent = Intent(mContext, WorkExperienceActivity::class.java)
                displayNextIntent.putExtra(keys.bundleKey, argBundle)
                (mContext as Activity).startActivity(displayNextIntent)
            }

            R.id.action_delete -> {
                AnalyticsTrackingUtils.getInstance(mContext)
                    .trackFirebaseSelectContent("profile_screen", "work_experiences", "delete")
                val message = mContext.getString(R.string.are_you_sure_you_want_to_delete_this_detail)
                val positiveText = mContext.getString(R.string.no)
                val negativeText = mContext.getString(R.string.yes)
                // The listener keeps a reference to this item, so confirming still deletes this
                // row's entry.
                val mDialogListener: DialogActionListener2 = DeleteConfirmListener(this)
                DialogHelper.showDialogWithImage(
                    mContext, "",
                    message, positiveText, negativeText, false, mDialogListener
                )
            }

            else -> return false
        }
        return true
    }
    /**
     * Routes the confirmation dialog's two buttons. Both paths track DeleteWorkExperience, and the
     * boolean flag tells the delete path (true) from the cancel path (false).
     */
    private class DeleteConfirmListener(private val owner: WorkExperienceItem2) : DialogActionListener2 {
        override fun onPositiveClick(dialog: DialogInterface) {
            dialog.dismiss()
            // deleteWorkExperience only starts the asynchronous request, so this event is tracked
            // before the server answers.
            owner.deleteWorkExperience(owner.workExperience)
            AnalyticsTrackingUtils.getInstance(owner.mContext).trackEvent(
                "DeleteWorkExperience",
                TrackingConstants.EventBuilder.buildWithFlag(
                    "WORK_EXPERIENCE_SCREEN",
                    true
                )
            )
        }

        /**
         * The cancel path leaves the entry untouched and only records the choice before closing
         * the dialog.
         */
        override fun onNegativeClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(owner.mContext).trackEvent(
                "DeleteWorkExperience",
                TrackingConstants.EventBuilder.buildWithFlag(
                    "WORK_EXPERIENCE_SCREEN",
                    false
                )
            )
            dialog.dismiss()
        }
    }
}
