/*
 * Backs a form that adds or edits one course or certification entry, with the layout bound to the
 * observable fields here and to those on courseModel. onSaveClick checks the name and issuer, then
 * calls either updateCourse, which sends the entry's id, or saveNewCourse, which sends none. Each
 * request runs through RxJava on the application's IO scheduler and reports back on the main
 * thread. On success it closes the hosting activity, raises flags on HomeActivity and sends
 * analytics chosen by isFromApop and courseType. The month picker writes the display and server
 * dates that both request builders then read.
 */
package app.garvevan

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.coursesCertification.CourseModel
import com.valnenia.seeker.views.model.coursesCertification.CourseModelReq
import com.valnenia.seeker.views.model.coursesCertification.CourseModelReqUpdate
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.coursesCertification.CoursesCertificationActivity
import app.startup.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import app.config2.SessionStore.AlertStatus

/**
 * currentWeightage is shown in the APOP message, and on an APOP update it is added to
 * totalWeightage to pick the next step. courseType selects which analytics events a save sends.
 */
class GarveVanViewModel(
    val context: Context,
    val courseModel: CourseModel,
    val courseType: String,
    val isFromApop: Boolean,
    val currentWeightage: Int,
    val totalWeightage: Int
) {
    /**
     * Reads the stored "profile-id", defaulting to "", converts it with parseLongSafe and sends
     * field-level tracking for the course section. The list holds the one section key, so tracking
     * is sent on each call.
     */
    private fun refreshProfileSections() {
        val sectionList = ArrayList<String>()
        sectionList.add("COURES_CERTS")
        if (sectionList.size > 0) {
            val profileId = MonsterPreferences.getInstance(context)
                .getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context)
                .sendFieldLevelTracking(
                    context,
                    profileId.parseLongSafe(),
                    sectionList
                )
        }
    }

    /**
     * Set once in init: visible only when the screen was opened from the APOP flow.
     */
    val apopVisibility = ObservableInt(View.GONE)
    val titleText = ObservableField("")
    /**
     * Stays unset unless isFromApop, so the bound view gets null in the other case.
     */
    val weightageMessage = ObservableField<Spanned>()

    /**
     * Shown while a save or update request is in flight, and hidden again on both success and
     * failure.
     */
    val progressVisibility = ObservableInt(View.GONE)
    val saveButtonText = ObservableField("")
    /**
     * Shared by showMonthPicker and onMonthSelected. onMonthSelected changes only the month, so
     * the picker reopens on the last chosen month but always on the current year.
     */
    private val calendar: Calendar

    /**
     * Passed to setNextArrowRotation, and 0f is the only value set here.
     */
    private val weightageFraction = ObservableField(0f)

    init {
        calendar = Calendar.getInstance()

        // Builds the APOP header: the title and a message that embeds the current weightage.
        if (isFromApop) {
            apopVisibility.set(View.VISIBLE)
            titleText.set(context.getString(R.string.courses_and_certification))
            val currentWeightageText =
                "" + currentWeightage

            // The resource string is formatted with the weightage, passed through String.format
            // with no extra arguments, and converted to a Spanned for the bound view.
            weightageMessage.set(
                String.format(
                    context.resources.getString(
                        R.string.fill_details_to_reach_ahead,
                        currentWeightageText
                    )
                ).toSpanned()
            )

        } else {
            apopVisibility.set(View.GONE)
        }

        // Starts all three fields on the default selector background.
        resetBackgrounds()
        context.setNextArrowRotation(weightageFraction)
        // An id of 0 means an unsaved entry, so the button reads "save". Any other value, null
        // included, reads "update".
        if ((courseModel.id.get() == 0L)) {
            saveButtonText.set(context.getString(R.string.save))
        } else {
            saveButtonText.set(context.getString(R.string.mns_update))
        }
    }

    /**
     * Opens a month and year picker seeded from calendar, limited to the years 1990 to 2030, with
     * all twelve months selectable. The chosen values go to onMonthSelected.
     */
    fun showMonthPicker(view: View) {
        MonthPickerDialog.Builder(
            context, { selectedMonth, selectedYear ->
                onMonthSelected(selectedMonth, selectedYear)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
        )
            .setSelectedMonth(calendar.get(Calendar.MONTH)) //current month
            .setMinYear(1990) // Min year that can be selected
            .setSelectedYear(calendar.get(Calendar.YEAR)) // current year
            .setMaxYear(2030) // max year that can be selected
            .setMinMonth(Calendar.JANUARY) // Min month that can be selected
            .setMonthRange(
                Calendar.JANUARY,
                Calendar.DECEMBER
            )
            .build()
            .show()
    }

    /**
     * Example: selectedMonth 2 and selectedYear 2021 give lastUsed "Mar 2021" in an English locale
     * and lastUsedToServer "2021 3 01".
     */
    private fun onMonthSelected(selectedMonth: Int, selectedYear: Int) {
        // "MMM" yields the short month name in the device's default locale, so the display text
        // changes with the locale.
        val simpleDateFormat = SimpleDateFormat("MMM", Locale.getDefault())
        // calendar must carry the chosen month before its time is formatted. Otherwise the
        // previous month's name would be shown.
        calendar.set(Calendar.MONTH, selectedMonth)
        val monthString = simpleDateFormat.format(calendar.time)
        courseModel.lastUsed.set(monthString.plus(" ").plus(selectedYear))
        // The server value uses selectedMonth plus one, since the picker index is zero-based like
        // Calendar.MONTH above, and a fixed day of "01", in the "yyyy MM dd" shape that
        // updateCourse and saveNewCourse reformat.
        courseModel.lastUsedToServer.set(selectedYear.toString().plus(" ").plus(selectedMonth + 1)
            .plus(" ").plus("01"))
    }

    /**
     * Used by init to restore the default background on the certification, issuer and month
     * fields.
     */
    fun resetBackgrounds() {
        courseModel.certificationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        courseModel.issuedByBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        courseModel.monthYearBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Because of the else-if, only one error shows at a time. The issuer error appears only once
     * the name is filled.
     */
    fun onSaveClick(view: View) {
        var formValid = true

        if (courseModel.name.get().isNullOrEmpty()) {
            formValid = false
            courseModel.errorCertification.set(context.getString(R.string.error_certification))
        } else if (courseModel.issuer.get().isNullOrEmpty()) {
            formValid = false
            courseModel.errorIssued.set(context.getString(R.string.error_issued_by))
        }

        if (formValid) {
            // Only an entry with a real id that is not auto-updated goes through updateCourse.
            // Auto-updated entries and entries with id 0 or null are posted as new through
            // saveNewCourse.
            if ((courseModel.id.get() != 0L && courseModel.id.get() != null)) {
                if (courseModel.isAutoUpdated) {
                    saveNewCourse()
                } else {
                    updateCourse()
                }
            } else {
                saveNewCourse()
            }
        }
    }

    /**
     * Without a connection it shows a toast and returns before the progress indicator is shown, so
     * no request starts.
     */
    private fun updateCourse() {
        if (!context.isNetworkConnected()) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)

        // Both expiryDate and lastUsed come from the same picker value, reformatted from "yyyy MM
        // dd" to "yyyy-MM-dd".
        val guidApiObject =
            CourseModelReqUpdate()
        guidApiObject.name = courseModel.name.get()!!
        guidApiObject.issuer = courseModel.issuer.get()!!
        guidApiObject.expiryDate =
            DateUtils.reformatDate(courseModel.lastUsedToServer.get()!!, "yyyy MM dd", "yyyy-MM-dd")
        guidApiObject.lastUsed =
            DateUtils.reformatDate(courseModel.lastUsedToServer.get()!!, "yyyy MM dd", "yyyy-MM-dd")
        // The id is sent so the request changes the existing entry rather than adding one.
        guidApiObject.id = courseModel.id.get()
        val courseList = ArrayList<CourseModelReqUpdate>()
        courseList.add(guidApiObject)
        // The API service and IO scheduler come from the application object reached through
        // context.
        val application = MSApplication().getAppFrom(context)
        val disposable = application
            .getApiService()
            .updateCourses(courseList)
            .subscribeOn(application.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progressVisibility.set(View.GONE)
                // The success handler runs on the main thread because of observeOn, so it can
                // update bound fields and finish the activity.
                HomeActivity.setDarkMode(true)
                // In the APOP flow it moves to the next step with the summed weightage and
                // finishes the current Activity. The profile refresh and HomeActivity flags of the
                // other branch are skipped here.
                if (isFromApop) {
                    APOPHandler.openNextActivity(context, totalWeightage + currentWeightage, true)
                    AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                        AnalyticsKeys.FieldKeys.screen(),
                        AnalyticsKeys.ProfileFlowKeys.courseSection(),
                        AnalyticsKeys.ProfileFlowKeys.addedCoursesAction())
                    AnalyticsTrackingUtils.getInstance(context).trackCourseEvent(
                        TrackingConstants.PageTitles.courseCertificates(),
                        courseModel.id.get() != 0L && courseModel.id.get() != null,
                        TrackingConstants.EventGroup.apopAction()
                    )
                    (context as Activity).finish()
                } else {
                    // The event set depends on courseType. Any value containing "_HOME" is checked
                    // first, then the exact value "COURSE_AND_CERTIFICATION", and any other value
                    // is treated as an edit.
                    refreshProfileSections()

                    if (courseType.contains("_HOME")) {
                        AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                            AnalyticsKeys.FieldKeys.screen(),
                            AnalyticsKeys.ProfileFlowKeys.homeSection(),
                            AnalyticsKeys.ProfileFlowKeys.homeAction())

                        AnalyticsTrackingUtils.getInstance(context).trackCourseEvent(
                            TrackingConstants.PageTitles.courseCertificates(),
                            courseModel.id.get() != 0L && courseModel.id.get() != null,
                            TrackingConstants.EventGroup.homeAction()
                        )
                    }
                    else if (this.courseType == "COURSE_AND_CERTIFICATION") {
                        AnalyticsTrackingUtils.getInstance(context).sendTrackedEvent(
                            "SaveAddedCourses",
                            TrackingConstants.EventBuilder.courseEvent(
                                "COURSE_CERTIFICATION_SCREEN",
                                true
                            )
                        )
                        AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                            AnalyticsKeys.FieldKeys.screen(),
                            AnalyticsKeys.ProfileFlowKeys.courseSection(),
                            AnalyticsKeys.ProfileFlowKeys.homeAction()
                        )

                        AnalyticsTrackingUtils.getInstance(context).trackCourseEvent(
                            TrackingConstants.PageTitles.courseCertificates(),
                            courseModel.id.get() != 0L && courseModel.id.get() != null,
                            TrackingConstants.EventGroup.homeAction()
                        )
                    }
                    else {
                        // The edit event carries the name, issuer and reformatted date that were
                        // sent in the request.
                        AnalyticsTrackingUtils.getInstance(context).sendTrackedEvent(
                            "SaveEditCourses",
                        TrackingConstants.EventBuilder.editCourseEvent(
                            guidApiObject.name,
                            guidApiObject.issuer,
                            guidApiObject.expiryDate,
                            "COURSE_CERTIFICATION_SCREEN",
                        )
                        )
                        AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                            AnalyticsKeys.FieldKeys.screen(),
                            AnalyticsKeys.ProfileFlowKeys.courseSection(),
                            AnalyticsKeys.ProfileFlowKeys.editCoursesAction())
                        AnalyticsTrackingUtils.getInstance(context).trackCourseEvent(
                            TrackingConstants.PageTitles.courseCertificates(),
                            courseModel.id.get() != 0L && courseModel.id.get() != null,
                            TrackingConstants.EventGroup.editAction()
                        )
                    }
                    (context as CoursesCertificationActivity).finish()
                    // These flags are set after finish(), and only on the non-APOP branch.
                    HomeActivity.setBusy(true)
                    HomeActivity.setDarkMode(true)
                    HomeActivity.setLocationChanged(true)
                }
            }) { throwable ->
                if (this.courseType == "COURSE_AND_CERTIFICATION") {
                    // On failure, only the "COURSE_AND_CERTIFICATION" type sends an event, with
                    // false as its second argument. The other types send no analytics on failure.
                    AnalyticsTrackingUtils.getInstance(context).sendTrackedEvent(
                        "SaveAddedCourses",
                        TrackingConstants.EventBuilder.courseEvent(
                            "COURSE_CERTIFICATION_SCREEN",
                            false
                        )
                    )
                }
                // Hides the progress indicator before handing the error to handleApiError, so the
                // form is usable again.
                progressVisibility.set(View.GONE)
                context.handleApiError(throwable)
            }
        // The subscription is kept in disposables, declared at the end of the class.
        disposables?.add(disposable)

    }

    /**
     * Same network check and date handling as updateCourse, but the request carries no id and goes
     * to saveCourses.
     */
    private fun saveNewCourse() {
        if (!context.isNetworkConnected()) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)

        val guidApiObject =
            CourseModelReq()
        guidApiObject.name = courseModel.name.get()!!
        guidApiObject.issuer = courseModel.issuer.get()!!
        guidApiObject.expiryDate =
            DateUtils.reformatDate(courseModel.lastUsedToServer.get()!!, "yyyy MM dd", "yyyy-MM-dd")
        guidApiObject.lastUsed =
            DateUtils.reformatDate(courseModel.lastUsedToServer.get()!!, "yyyy MM dd", "yyyy-MM-dd")

        val courseList = ArrayList<CourseModelReq>()
        courseList.add(guidApiObject)
        val application = MSApplication().getAppFrom(context)
        val disposable = application
            .getApiService()
            .saveCourses(courseList)
            .subscribeOn(application.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progressVisibility.set(View.GONE)
                // On success it refreshes the profile sections, finishes the activity and sets the
                // HomeActivity flags before sending analytics. The APOP flag plays no part on this
                // path.
                refreshProfileSections()
                (context as CoursesCertificationActivity).finish()

                HomeActivity.setBusy(true)
                HomeActivity.setDarkMode(true)
                HomeActivity.setLocationChanged(true)
                if (this.courseType == "COURSE_AND_CERTIFICATION") {
                    // For "COURSE_AND_CERTIFICATION" this success handler sends the same event
                    // arguments, including false, as the failure handler below.
                    AnalyticsTrackingUtils.getInstance(context).sendTrackedEvent(
                        "SaveAddedCourses",
                        TrackingConstants.EventBuilder.courseEvent(
                            "COURSE_CERTIFICATION_SCREEN",
                            false
                        )
                    )
                } else {
                    AnalyticsTrackingUtils.getInstance(context).sendTrackedEvent(
                        "SaveAddedCourses",
                        TrackingConstants.EventBuilder.editCourseEvent(
                            guidApiObject.name,
                            guidApiObject.issuer,
                            guidApiObject.expiryDate,
                            "COURSE_CERTIFICATION_SCREEN",
                        )
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                        AnalyticsKeys.FieldKeys.screen(),
                        AnalyticsKeys.ProfileFlowKeys.courseSection(),
                        AnalyticsKeys.ProfileFlowKeys.editCoursesAction())
                    // On this path the second argument is true only for an auto-updated entry that
                    // already had an id, because entries with a non-zero id reach saveNewCourse
                    // only when isAutoUpdated is set.
                    AnalyticsTrackingUtils.getInstance(context).trackCourseEvent(
                        TrackingConstants.PageTitles.courseCertificates(),
                        courseModel.id.get() != 0L && courseModel.id.get() != null,
                        TrackingConstants.EventGroup.editAction()
                    )
                }
                // Auto-updated entries also record an enriched-data event after the other
                // analytics.
                if (courseModel.isAutoUpdated) {
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackEnrichedDataUpdated(
                            TrackingConstants.EventGroup.autoUpdateAction()
                        )
                }
            }) { throwable ->
                if (this.courseType == "COURSE_AND_CERTIFICATION") {
                    // Failure analytics follow the same rule as in updateCourse: an event is sent
                    // only for the "COURSE_AND_CERTIFICATION" type.
                    AnalyticsTrackingUtils.getInstance(context).sendTrackedEvent(
                        "SaveAddedCourses",
                        TrackingConstants.EventBuilder.courseEvent(
                            "COURSE_CERTIFICATION_SCREEN",
                            false
                        )
                    )
                }
                progressVisibility.set(View.GONE)
                context.handleApiError(throwable)
            }

        disposables?.add(disposable)
    }

    /**
     * As the user edits the name, its error clears and its background is reset. The text-change
     * arguments are not used.
     */
    fun onCertificationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        courseModel.errorCertification.set("")
        courseModel.certificationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Editing the issuer clears its error in the same way. This lets a second save show the name
     * check's result without a stale issuer error.
     */
    fun onIssuerTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        courseModel.errorIssued.set("")
        courseModel.issuedByBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Clears the validity error and month background. The checks in onSaveClick never set that
     * error.
     */
    fun onValidityTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        courseModel.errorVailidity.set("")
        courseModel.monthYearBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Holds the subscriptions from both request methods. It is created with the view model and
     * never reassigned, so the safe calls above always reach it.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

}
