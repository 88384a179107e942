/*
 * Presents one course or certification entry of a profile list and handles its edit and delete
 * actions. The constructor copies its arguments into fields and derives an observable visibility
 * from the entry's auto-updated flag, while getters supply the display text. A click on the
 * overflow view opens a popup menu whose choice is handled in the companion object: edit
 * serializes the entry to JSON and opens the course editing screen, and delete asks for
 * confirmation through ConfirmDeleteListener, which then calls deleteCourse. A successful delete
 * re-sends field tracking, marks the profile as updated and removes the entry from the adapter.
 * The context is cast to Activity and BaseActivity, so it has to be one.
 */
package app.profile2

import com.google.gson.Gson
import com.google.gson.JsonObject
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableInt
import activitybase.BaseActivity
import activitybase.BindingViewHolder
import app.config2.SessionStore
import app.zennotec.CoursesCertificationAdapter
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import app.startup.DateUtils
import app.startup.DialogActionListener2
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.CourseAndCertifications
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.coursesCertification.CoursesCertificationActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Each instance binds a single entry; adapter is the list that deleteCourse removes the entry from
 * once the server confirms the delete.
 */
class CourseItemViewModel(
    mContext: Context,
    coursesModel: CourseAndCertifications,
    holder: BindingViewHolder,
    position: Int,
    item: List<CourseAndCertifications>,
    courses: String,
    coursesCertificationAdapter: CoursesCertificationAdapter,
    progressVis: ObservableInt
) {

    val context: Context

    val course: CourseAndCertifications

    private val holder: BindingViewHolder

    private val position: Int

    private val items: List<CourseAndCertifications>

    private val courseType: String

    val adapter: CoursesCertificationAdapter

    private val progressVisibility: ObservableInt

    /**
     * Bound view state that starts as GONE and is immediately replaced in init by VISIBLE or
     * INVISIBLE.
     */
    val visibility: ObservableInt

    init {
        context = mContext
        course = coursesModel
        this.holder = holder
        this.position = position
        this.items = item
        this.courseType = courses
        this.adapter = coursesCertificationAdapter
        this.progressVisibility = progressVis
        visibility = ObservableInt(View.GONE)

        // Decided once at construction: an auto-updated entry gets VISIBLE and any other gets
        // INVISIBLE, so later changes to course.isAutoUpdated are not reflected without a new view
        // model.
        if (course.isAutoUpdated) {
            visibility.set(View.VISIBLE)
        } else {
            visibility.set(View.INVISIBLE)
        }
    }

    /**
     * Yields course.name whatever the position, so a null name reaches the binding as null.
     */
    val courseName: String?
        get() {
            return if (position == items.size - 1) {
                course.name
            } else {
                course.name
            }
        }

    /**
     * Returns empty text for a null or empty expiry date; otherwise DateUtils.reformatDate
     * converts a yyyy-MM-dd value to an abbreviated month followed by a four-digit year.
     */
    fun getFormattedExpiryDate(): String {
        val expiryDate = course.expiryDate
        return if (expiryDate == null || expiryDate.isEmpty()) {
            ""
        } else DateUtils.reformatDate(
            course.expiryDate, "yyyy-MM-dd",
            "MMM yyyy"
        )
    }

    /**
     * Maps a null or empty issuer to an empty string so bound text never receives null; any other
     * issuer is returned unchanged.
     */
    fun getIssuerName(): String {
        return if (course.issuer == null || course.issuer!!.isEmpty()) {
            ""
        } else course.issuer!!
    }

    /**
     * Reached after the user confirms in the dialog. The request id comes from this view model's
     * course, while coursesModel is what the adapter removes, so callers pass the same entry, as
     * ConfirmDeleteListener does.
     */
    fun deleteCourse(coursesModel: CourseAndCertifications) {
        // Reduces to "id is non-null and not zero": a null id fails the second clause, an id of 0
        // fails the first, and an id of 42 passes and is sent as the string "42".
        if ((course.id == null || course.id != 0L) && course.id != null) {
            val requestParams = JsonObject()
            requestParams.addProperty("id", course.id!!.toString())
            val application = MSApplication().getAppFrom(context)
            // The network call runs on the application's scheduler and its result is observed on
            // the main thread, because the success branch touches analytics, a static flag and the
            // adapter; errors go to handleApiError.
            val disposable = application.getApiService().deleteCourseCertification(requestParams)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<FollowUnfollowRes> { followUnfollowRes ->
                    AnalyticsTrackingUtils.getInstance(context)
                        .logEvent("SuccessfullyDeletedCourses", TrackingConstants.EventBuilder.forScreen(
                            "PROFILE_SCREEN"))

                    // After success, tracking is re-sent first, then HomeActivity is told the
                    // profile changed, and only then is the row removed from the adapter together
                    // with the server response.
                    reload(this@CourseItemViewModel)
                    HomeActivity.setProfileUpdated(true)
                    adapter.removeItem(coursesModel, followUnfollowRes)
                },
                    Consumer<Throwable> { throwable -> handleApiError(context, throwable) })
            CompositeDisposable().add(disposable)
        }
    }

    /**
     * Sends field-level tracking for courses and certifications.
     */
    private fun loadCourses() {
        // Tracking is sent for the single field key COURES_CERTS, and the profile id is read from
        // preferences under profile-id and converted with parseLongSafe.
        val types: MutableList<String> = ArrayList()
        types.add("COURES_CERTS")
        if (types.size > 0) {
            val profileId = MonsterPreferences.getInstance(context)
                .getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(context, parseLongSafe(profileId), types)
        }
    }

    /**
     * On overflow click.
     *
     * @param view the view
     */
    fun onOverflowClick(view: View) {
        showMenu(view)
    }

    /**
     * Shows the confirmation bottom sheet.
     *
     * @param view the view
     */
    fun showBottomSheet(view: View) {
        val bottomSheetFragment = BottomsheetLinkedinKnowMore()
        // Requires context to be a BaseActivity, since the sheet is shown through its
        // supportFragmentManager with the tag bottomsheet.
        bottomSheetFragment.show((context as BaseActivity).supportFragmentManager, "bottomsheet")
    }

    /**
     * Show the edit/delete menu for this item.
     */
    private fun showMenu(view: View?) {
        // A null view yields no menu at all. The listener passes this view model to the companion
        // handler, whose return value tells PopupMenu whether the click was consumed.
        if (view != null) {
            val popup = PopupMenu(context, view)
            popup.inflate(R.menu.menu_profile_items)
            popup.setOnMenuItemClickListener { menuItem -> onMenuItemSelected(this, menuItem) }
            // Auto-updated entries hide the second menu entry
            if (course.isAutoUpdated) {
                popup.menu.getItem(1).isVisible = false
            }
            popup.show()
        }
    }

    /**
     * Receives the dialog buttons for a delete confirmation; both buttons log the same
     * DeleteCourses event, differing only in the true or false choice, and both dismiss the
     * dialog.
     */
    internal class ConfirmDeleteListener(private val viewModel: CourseItemViewModel) :
        DialogActionListener2 {

        override fun onPositiveClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(viewModel.context)
                .logEvent("DeleteCourses", TrackingConstants.EventBuilder.forChoice(
                    "PROFILE_SCREEN", true)
                )

            // Dismisses before deleting, so the dialog is already gone while the request is in
            // flight.
            dialog.dismiss()
            viewModel.deleteCourse(viewModel.course)
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            AnalyticsTrackingUtils.getInstance(viewModel.context)
                .logEvent("DeleteCourses", TrackingConstants.EventBuilder.forChoice(
                    "PROFILE_SCREEN", false)
                )
            dialog.dismiss()

        }

    }

    companion object {
        /**
         * Re-sends the field-level tracking for the given view model.
         *
         */
        private fun reload(h: CourseItemViewModel) {
            // Called only from deleteCourse's success path, so field tracking is re-sent after
            // each successful delete.
            h.loadCourses()
        }

        /**
         * On menu item selected.
         *
         * @param viewModel the view model
         * @param menuItem  the menu item
         * @return the boolean
         */
        private fun onMenuItemSelected(viewModel: CourseItemViewModel, menuItem: MenuItem): Boolean {
            // Delete and edit each return true to consume the click; any other item id falls
            // through to false.
            when (menuItem.itemId) {
                R.id.action_delete -> {
                    AnalyticsTrackingUtils.getInstance(viewModel.context)
                        .trackEvent("profile_screen",
                            "courses_certifications",
                            "delete")
                    // Shows a confirmation with an empty title, the question text and no/yes
                    // labels, with ConfirmDeleteListener receiving the button clicks.
                    DialogHelper.showDialog(
                        viewModel.context, "",
                        viewModel.context.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                        viewModel.context.getString(R.string.no), viewModel.context.getString(R.string.yes),
                        false, ConfirmDeleteListener(viewModel)
                    )

                    return true
                }
                R.id.action_edit -> {
                    AnalyticsTrackingUtils.getInstance(viewModel.context)
                        .trackEvent("profile_screen",
                            "courses_certifications",
                            "edit")
                    AnalyticsTrackingUtils.getInstance(viewModel.context).logEvent(
                        "EditCoursesClicked", TrackingConstants.EventBuilder.forScreen(
                            "PROFILE_SCREEN")
                    )
                    // The current tracking field and page view are set before the edit screen
                    // opens.
                    AnalyticsTrackingUtils.getInstance(viewModel.context)
                        .setCurrentField(AnalyticsKeys.FieldKeys.getCoursesAndCertifications())
                    AnalyticsTrackingUtils.getInstance(viewModel.context).trackPageView(
                        TrackingConstants.PageTitles.getCoursesCertifications(), true,
                        TrackingConstants.EventGroup.getCoursesCertifications(), false
                    )

                    // The edit screen receives the entry as a Gson JSON string inside a nested
                    // Bundle, keyed by SessionStore.WorkExperienceKeys, so the receiving activity
                    // has to read the same model and bundle keys.
                    val bundle = Bundle()
                    bundle.putString(
                        SessionStore.WorkExperienceKeys.getModelKey(),
                        Gson().toJson(viewModel.course)
                    )
                    val intent = Intent(
                        viewModel.context,
                        CoursesCertificationActivity::class.java
                    )
                    // Casting context to Activity means this path requires an Activity context.
                    intent.putExtra(SessionStore.WorkExperienceKeys.getBundleKey(), bundle)
                    (viewModel.context as Activity).startActivity(intent)

                    return true
                }
            }
            return false
        }
    }
}
