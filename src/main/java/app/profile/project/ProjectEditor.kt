/*
 * Backs a form that creates or edits one project entry on a user profile. The view binds to the
 * observable fields, and month pickers fill each date twice: once as "MMM, yyyy" text for display
 * and once as a "yyyy-MM-dd" value to send. A location picker returns through onActivityResult.
 * onSaveClick validates the form and then sends an add or an update request through the app's API
 * service. On success it refreshes the profile's project section, sends analytics events and
 * closes the host activity.
 */
package app.profile.project

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.profile.CreateProject
import com.valnenia.seeker.views.model.userProfileReq.LocationReq
import com.valnenia.seeker.views.model.profile.UpdateProject
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.FieldKeys
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.createProject.CreateProjectActivity
import app.startup.DateUtils
import app.startup.Logger
import app.config2.SessionStore
import java.util.Calendar
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Form state and actions for one project entry. The dates arrive as pairs: startDate and endDate
 * hold the display text, while startDateSend and endDateSend hold the request values. Both members
 * of a pair are set together by the pickers. projectId of null or 0 marks a new entry. fromApop
 * switches the screen to the weightage flow, which uses currentWeightage and totalWeightage.
 */
class ProjectEditor(
    var context: Context,
    var projectId: Long?,
    var projectTitle: ObservableField<String>?,
    var client: ObservableField<String>?,
    var startDate: ObservableField<String>?,
    var startDateSend: ObservableField<String>?,
    var endDate: ObservableField<String>?,
    var endDateSend: ObservableField<String>?,
    var detail: ObservableField<String>?,
    var location: ObservableField<String>?,
    private var locationId: ObservableField<String>?,
    var link: ObservableField<String>?,
    var type: String?,
    val fromApop: Boolean,
    val currentWeightage: Int,
    val totalWeightage: Int,
    var autoUpdated: Boolean
) : Observable() {

    /**
     * Collects the subscription from each save request started by saveNewProject or
     * saveEditedProject.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Compared with the "masterDataType" extra in onActivityResult, so only location picker
     * results are applied.
     */
    private var locationTag = "LOCATION"
    /**
     * Replaced as a whole each time a location result arrives; it is cleared and refilled rather
     * than appended to.
     */
    private var masterDataItems: MutableList<MasterDataItem> = mutableListOf()
    /**
     * An empty string means no error is shown. onSaveClick sets the title, start date, end date
     * and detail errors, and each text-change handler clears its own field's error.
     */
    val titleError = ObservableField("")
    val clientError = ObservableField("")
    /**
     * VISIBLE while a save request is in flight and reset to GONE on success or error. The offline
     * early return never changes it.
     */
    var progressVisibility = ObservableInt(View.GONE)
    val startDateError = ObservableField("")
    val endDateError = ObservableField("")
    val detailError = ObservableField("")
    val locationError = ObservableField("")
    val linkError = ObservableField("")
    private var calendar: Calendar = Calendar.getInstance()
    var titleBackground = BackgroundObservable()
    var clientBackground = BackgroundObservable()
    var startDateBackground = BackgroundObservable()
    var endDateBackground = BackgroundObservable()
    var detailBackground = BackgroundObservable()
    var locationBackground = BackgroundObservable()
    var linkBackground = BackgroundObservable()
    /**
     * Button label chosen in init: save for a new entry, update otherwise.
     */
    var saveText = ObservableField("")
    /**
     * Passed to setNextArrowRotation during init.
     */
    var weightage = ObservableField(0.0f)
    /**
     * Private, so the layout reads it through getWeightageVisibility.
     */
    private var weightageVisibility = ObservableInt(View.GONE)
    val toolbarTitle = ObservableField("")
    val weightageText = ObservableField<Spanned>()

    init {

        // Only the weightage flow shows the weightage row, a toolbar title and a hint built from
        // currentWeightage. For example, currentWeightage 10 is passed to the string resource as
        // the text "10".
        if (fromApop) {
            weightageVisibility.set(View.VISIBLE)
            toolbarTitle.set(context.getString(R.string.projectToolbarTitle))
            val text = context.resources.getString(
            R.string.fill_details_to_reach_ahead,
            "" + currentWeightage
        )
            weightageText.set(String.format(text).toSpanned())
        } else {
            weightageVisibility.set(View.GONE)
        }
        // Sets every field's background to the default selector before the view first binds.
        applyDefaultDrawables()
        setNextArrowRotation(context, weightage)
        // Same new-versus-existing test used in onSaveClick, so the label matches the request that
        // a valid save would send, except for autoUpdated entries.
        if (projectId == null || projectId == 0L) {
            saveText.set(context.getString(R.string.save))
        } else {
            saveText.set(context.getString(R.string.mns_update))
        }
    }

    /**
     * Builds a day-one request date from a 1-based month, zero-padding months below 10. Month 3
     * gives "<year>-03-01" and month 12 gives "<year>-12-01". Callers add 1 to the picker's
     * 0-based month before calling.
     */
    private fun formatMonthDate(monthNo : Int, selectedYear : Int) : String {
        return if (monthNo < 10) {
                        "$selectedYear" + "-" + "0$monthNo" + "-01"
                    } else {
                        "$selectedYear" + "-" + "$monthNo" + "-01"
                    }
    }


    /**
     * Sends the form as an add request. It returns early with a toast when offline. Otherwise it
     * shows progress, posts a one-element list and handles the result on the main thread. The
     * start and end request dates must be set, because they are read with !!.
     */
    private fun saveNewProject() {

        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)

        val listCreate = mutableListOf(
            CreateProject().apply {
                // The project title is used both as profileType and as title.
                profileType = projectTitle?.get().toString()
                title = projectTitle?.get().toString()
                description = detail?.get().toString()
                // Throws if the request date was never picked. onSaveClick checks only the display
                // date, which the picker always sets together with this value.
                startDate = startDateSend?.get()!!
                endDate = endDateSend?.get()!!
                url = link?.get().toString()
                // The this@ProjectEditor qualifier is needed because, inside apply, a bare
                // location would resolve to the CreateProject property being assigned.
                location = LocationReq(locationId?.get(), this@ProjectEditor.location?.get())
            })

        val gson = Gson()
        // The serialized request is used only for the log line below.
        val req = gson.toJson(listCreate)
        Logger.error("req", req)
        val application = MSApplication().getAppFrom(context)
        // Runs on the application's subscribe scheduler but observes on the main thread, so the
        // observable fields, toasts and finish() are touched from the UI thread.
        val disposable = application.getApiService()
            .addProjects(listCreate)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->

                    /****************Refresh profile*************************/
                    requestProfileSections()

                    // A toast appears only when the server returns a non-empty success message.
                    if (res.successMessage.toString().isNotEmpty()) {
                        context.showToastMessage(
                            res.successMessage.toString(), false, SessionStore.AlertStatus.SUCCESS
                        )
                    }
                    progressVisibility.set(View.GONE)
                    HomeActivity.setDarkMode(true)
                    // In the weightage flow it moves on to the next step with the summed
                    // weightage, for example 40 + 10 = 50, and then closes the activity.
                    if (this@ProjectEditor.fromApop) {
                        APOPHandler
                            .openNextActivity(context, totalWeightage + currentWeightage, true)
                        TrackerProvider.getInstance(context)
                            .trackSave(TrackingConstants.Screens.projectScreen(), projectId != null && projectId != 0L, TrackingConstants.Sources.apopSource())
                        (context as Activity).finish()
                    } else {
                        // These HomeActivity flags are set before this screen closes, so the home
                        // screen sees them when it resumes.
                        HomeActivity.setBusy(true)
                        HomeActivity.setDarkMode(true)
                        HomeActivity.setLocationChanged(true)
                        // When type is "PROJECTS", only the success result is logged. Any other
                        // type logs the full project details.
                        if (type == "PROJECTS") {
                            TrackerProvider.getInstance(context)
                                .trackEvent("SaveAddedProjects", TrackingConstants.EventBuilder.saveResult("PROJECT_SCREEN", true))
                        } else {
                            TrackerProvider.getInstance(context)
                                .trackEvent("SaveAddedProjects",
                                    TrackingConstants.EventBuilder.projectDetails(projectTitle?.get().toString(), this.startDateSend?.get()!!,
                                    this.endDateSend?.get()!!, detail?.get(),
                                    this.link?.get().toString(), "PROJECT_SCREEN"))}
                        TrackerProvider.getInstance(context).trackCategoryEvent(FieldKeys.profileCategory(), AnalyticsKeys.projectAction(),AnalyticsKeys.saveLabel())
                        // The edit flag is true whenever projectId is non-null and non-zero. That
                        // includes autoUpdated entries, which onSaveClick routes here.
                        TrackerProvider.getInstance(context).trackSave(TrackingConstants.Screens.projectScreen(), projectId != null && projectId != 0L,TrackingConstants.Sources.profileSource())
                        if (autoUpdated) {
                            TrackerProvider.getInstance(context).trackAutoUpdate(TrackingConstants.Sources.autoUpdateSource())
                        }
                        (context as CreateProjectActivity).finish()}
                },
                {
                    // A failure result is logged only for the "PROJECTS" type. The error is then
                    // passed to handleApiError and progress is hidden.
                    if (type == "PROJECTS") {
                        TrackerProvider.getInstance(context).trackEvent("SaveAddedProjects", TrackingConstants.EventBuilder.saveResult("PROJECT_SCREEN", false))
                    }
                    context.handleApiError(it)
                    progressVisibility.set(View.GONE)
                })
        disposables?.add(disposable)
    }

    /**
     * Same flow as saveNewProject, but it sends an UpdateProject that carries projectId as a
     * string and no location.
     */
    private fun saveEditedProject() {

        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val listCreate = mutableListOf(UpdateProject().apply {
                profileType = projectTitle?.get().toString()
                title = projectTitle?.get().toString()
                // projectId is non-null here, because onSaveClick only routes entries with a
                // non-zero id to this method.
                id = projectId.toString()
                description = detail?.get().toString()
                startDate = startDateSend?.get()!!
                endDate = endDateSend?.get()!!
                url = link?.get().toString()
        })

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .updateProjects(listCreate)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    /****************Refresh profile*************************/
                    requestProfileSections()
                    HomeActivity.setDarkMode(true)
                    if (res.successMessage.toString().isNotEmpty()) {
                        context.showToastMessage(
                            res.successMessage.toString(), false, SessionStore.AlertStatus.SUCCESS
                        )
                    }
                    progressVisibility.set(View.GONE)
                    if (this@ProjectEditor.fromApop) {
                        APOPHandler
                            .openNextActivity(context, totalWeightage + currentWeightage, true)
                        TrackerProvider.getInstance(context)
                            .trackCategoryEvent(FieldKeys.profileCategory(), AnalyticsKeys.projectAction(),AnalyticsKeys.apopLabel())
                        TrackerProvider.getInstance(context)
                            .trackSave(TrackingConstants.Screens.projectScreen(), projectId != null && projectId != 0L, TrackingConstants.Sources.apopSource())
                        (context as Activity).finish()
                    } else {
                        HomeActivity.setBusy(true)
                        HomeActivity.setDarkMode(true)
                        HomeActivity.setLocationChanged(true)
                        // The first matching branch wins. A type containing "_HOME" is tracked as
                        // a home-section edit. Exactly "PROJECTS" is tracked as a section edit
                        // plus a success result. Any other type logs a SaveEditedProjects detail
                        // event.
                        if (this@ProjectEditor.type?.contains("_HOME") == true) {
                            TrackerProvider.getInstance(context)
                                .trackCategoryEvent(FieldKeys.profileCategory(), AnalyticsKeys.homeAction(),AnalyticsKeys.editLabel())
                            TrackerProvider.getInstance(context)
                                .trackSave(TrackingConstants.Screens.projectScreen(), projectId != null && projectId != 0L,TrackingConstants.Sources.sectionSource())
                        } else if (this@ProjectEditor.type == "PROJECTS") {
                            TrackerProvider.getInstance(context)
                                .trackEvent("SaveAddedProjects", TrackingConstants.EventBuilder.saveResult("PROJECT_SCREEN", true))
                            TrackerProvider.getInstance(context)
                                .trackCategoryEvent(FieldKeys.profileCategory(), AnalyticsKeys.projectAction(),AnalyticsKeys.editLabel())
                            TrackerProvider.getInstance(context)
                                .trackSave(TrackingConstants.Screens.projectScreen(), projectId != null && projectId != 0L,TrackingConstants.Sources.sectionSource())
                        } else {
                            TrackerProvider.getInstance(context)
                                .trackEvent("SaveEditedProjects",
                                    TrackingConstants.EventBuilder.projectDetails(projectTitle?.get().toString(), this.startDateSend?.get()!!,
                                        this.endDateSend?.get()!!, detail?.get(),
                                        this.link?.get().toString(), "PROJECT_SCREEN"))}
                       // These two calls run after whichever branch above was taken, for every
                       // success outside the weightage flow.
                       TrackerProvider.getInstance(context).trackCategoryEvent(FieldKeys.profileCategory(), AnalyticsKeys.projectAction(),AnalyticsKeys.saveLabel())
                       TrackerProvider.getInstance(context).trackSave(TrackingConstants.Screens.projectScreen(), projectId != null && projectId != 0L,TrackingConstants.Sources.profileSource())
                       (context as CreateProjectActivity).finish()
                    }
                }, {
                    // Same failure handling as in saveNewProject: log a failure only for
                    // "PROJECTS", hide progress, and hand the error to handleApiError.
                    if (type == "PROJECTS") {
                        TrackerProvider.getInstance(context).trackEvent("SaveAddedProjects", TrackingConstants.EventBuilder.saveResult("PROJECT_SCREEN", false))
                    }
                    progressVisibility.set(View.GONE)
                    context.handleApiError(it)
                }
            )
        disposables?.add(disposable)
    }


    /**
     * Asks for only the "PROJECTS" section of the profile to be fetched again after a save. The
     * seeker id is read from the "profile-id" preference, with "" as the default, and converted by
     * parseLongSafe.
     */
    private fun requestProfileSections() {
        val sectionList: MutableList<String> = mutableListOf()
        sectionList.add("PROJECTS")
        if (sectionList.size > 0) {
            val seekerId = MonsterPreferences.instance(context).getStringWithDefault("profile-id", "")
            TrackerProvider.getInstance(context).fetchProfileSections(context, parseLongSafe(seekerId), sectionList)
        }
    }

    /**
     * The host activity must forward its result here. Only RESULT_OK with request code 1000 and a
     * masterDataType equal to locationTag is handled. All other results are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            data?.let {
                if (data.getStringExtra("masterDataType") == locationTag) {
                    val result = data.getStringExtra("result")
                    // Throws if the "result" extra is missing, because of the !! operator.
                    val items = parseMasterDataItems(result!!)
                    masterDataItems.clear()
                    masterDataItems.addAll(items)
                    // The display text and the id string are both built from the same item list,
                    // so the two stay in step with each other.
                    location?.set(items.joinMasterDataNames())
                    locationId?.set(joinUuids(items))
                }
        }
    }}

    /**
     * Validation stops at the first empty field, checked in this order: title, start date, end
     * date, detail. Only that field's error is set. Client, location and link are never required.
     * A valid form with id null or 0 is added. A non-zero id is added when autoUpdated is true and
     * updated otherwise.
     */
    fun onSaveClick(view: View) {
        var isValid = true
            if (projectTitle?.get().isNullOrEmpty()) {
                titleError.set(context.getString(R.string.please_enter_project))
                isValid = false
        } else if (startDate?.get().isNullOrEmpty()) {
                startDateError.set(context.getString(R.string.please_select_start_date))
                isValid = false
        } else if (endDate?.get().isNullOrEmpty()) {
                endDateError.set(context.getString(R.string.please_select_end_date))
                isValid = false
        } else if (detail?.get().isNullOrEmpty()) {
                detailError.set(context.getString(R.string.please_enter_detail))
                isValid = false
        }
        if (isValid) {
            if (projectId == null || projectId == 0L) {
                saveNewProject()
            } else {
                if (autoUpdated) {
                    saveNewProject()
                } else {
                    saveEditedProject()
                }
            }
        }
    }

    fun onCancelClick(view: View) {}

    /**
     * Each text-change handler clears its field's error and restores the default background. This
     * lets a field flagged by onSaveClick return to normal as soon as the user types.
     */
    fun onClientTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        clientError.set("")
        clientBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onDetailTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        detailError.set("")
        detailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)}

    fun onEndDateTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        endDateError.set("")
        endDateBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * An end date needs a start date first; without one, the user gets a toast instead of the
     * picker. The picker opens at the current month and year and caps the year at the current
     * year.
     */
    fun onEndDateClick(view: View) {
        if (!startDate?.get().isNullOrEmpty()) {
            val calendar = Calendar.getInstance()
            MonthPickerDialog.Builder(context,
                { monthNo, selectedYear ->
                    val mnth = monthNo+1
                    // The candidate end date is reformatted to the same "MMM, yyyy" form as the
                    // start date's display text so that compareDates can parse both with one
                    // pattern. For example, picker month 0 becomes month 1, "<year>-01-01", and
                    // then the display form.
                    val startDateTemp = formatMonthDate(monthNo+1, selectedYear)
                    val startDateCheck = DateUtils.reformatDate(startDateTemp, "yyyy-MM-dd", "MMM, yyyy")
                    val dateResult = DateUtils.compareDates(startDate?.get(), startDateCheck, "MMM, yyyy")
                    // A non-negative result from compareDates accepts the pick. Any other result
                    // only shows a toast and leaves both end values unchanged.
                    if (dateResult >= 0) {
                        endDate?.set(
                            DateUtils.reformatDate(
                                formatMonthDate(mnth, selectedYear), "yyyy-MM-dd", "MMM, yyyy"
                            )
                        )
                        // The request value is stored separately from the display text, and the
                        // save methods read this one.
                        endDateSend?.set(formatMonthDate(mnth, selectedYear))
                    } else {
                        context.showToastMessage(
                            context.getString(R.string.end_date_should_before_start_date), true, SessionStore.AlertStatus.FAIL
                        )
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)).
                
            setSelectedMonth(calendar.get(Calendar.MONTH))
                .setSelectedYear(calendar.get(Calendar.YEAR))
                .setMaxYear(calendar.get(Calendar.YEAR)).build().show()} else {
            context.showToastMessage(
                context.getString(R.string.Please_select_start_date_forst), false, SessionStore.AlertStatus.FAIL
            )
        }
    }

    /**
     * Opens the same capped month picker as onEndDateClick and stores both the display text and
     * the request value for the chosen start month.
     */
    fun onStartDateClick(view: View) {
        val calendar = Calendar.getInstance()
        MonthPickerDialog.Builder(context,
            { monthNo, selectedYear ->
                val mnth = monthNo+1
                startDate?.set(
                    DateUtils.reformatDate(
                        formatMonthDate(mnth, selectedYear), "yyyy-MM-dd", "MMM, yyyy"
                    )
                )
                startDateSend?.set(formatMonthDate(mnth, selectedYear))

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
        ).setSelectedMonth(calendar.get(Calendar.MONTH))
            .setSelectedYear(calendar.get(Calendar.YEAR))
            .setMaxYear(calendar.get(Calendar.YEAR))
            .build()
            .show()
    }

    fun onStartDateTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        startDateError.set("")
        startDateBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onTitleTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        titleError.set("")
        titleBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)}

    fun onLinkTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        linkError.set("")
        linkBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onLocationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        locationError.set("")
        locationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Exposes the private weightage visibility to the layout binding.
     */
    fun getWeightageVisibility(): ObservableInt {
        return weightageVisibility
    }

    /**
     * Resets all seven field backgrounds to the default selector. init calls it once before the
     * view binds.
     */
    fun applyDefaultDrawables() {
        titleBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        clientBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        startDateBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        endDateBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        detailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        locationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        linkBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
}
