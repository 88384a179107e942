/*
 * Turns the rows of a shared ProfileBuildingModel into registration requests (job preferences,
 * profile details, education, employment) and posts them through the application's API service.
 * Each call is subscribed on the application scheduler and observed on the main thread. On success
 * a submit method hides progress, may copy server ids back onto the model rows, calls setChanged
 * and notifyObservers with a ProfileApiEvent, then sends analytics; on error it hides progress and
 * passes the throwable to handleApiError. State shared across calls is the model, the disposables
 * container, the student, fresher and job-alert preference flags, and the activity's static
 * defaultResume. The owner registers observers, calls the submit methods, and calls clear() when
 * done.
 */
package employment2

import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.AdditionalPersonalDetail
import com.valnenia.seeker.views.model.profiebuilding.BoardReq
import com.valnenia.seeker.views.model.profiebuilding.CollegeReq
import com.valnenia.seeker.views.model.profiebuilding.CompanyReq
import com.valnenia.seeker.views.model.profiebuilding.CurrentCompanyReq
import com.valnenia.seeker.views.model.profiebuilding.CurrentDesignationReq
import com.valnenia.seeker.views.model.profiebuilding.CurrentSalaryReq
import com.valnenia.seeker.views.model.profiebuilding.DesignationReq
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EducationReq
import com.valnenia.seeker.views.model.profiebuilding.EducationTypeReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentGoals
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentReq
import com.valnenia.seeker.views.model.profiebuilding.HighestQualificationReq
import com.valnenia.seeker.views.model.profiebuilding.JalveLioReq
import com.valnenia.seeker.views.model.profiebuilding.MediumReq
import com.valnenia.seeker.views.model.profiebuilding.NewCompanyReq
import com.valnenia.seeker.views.model.profiebuilding.NoticePeriodReq
import com.valnenia.seeker.views.model.profiebuilding.OfferedDesignationReq
import com.valnenia.seeker.views.model.profiebuilding.OfferedSalaryReq
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.profiebuilding.SalaryModeReq
import com.valnenia.seeker.views.model.profiebuilding.SalaryReq
import com.valnenia.seeker.views.model.profiebuilding.SepcializationReq
import com.valnenia.seeker.views.model.userProfileReq.WorkExperienceModel
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AppsFlyerEvents
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitToMasterDataItems
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import app.startup.DateUtils
import app.startup.DialogCallback
import app.startup.Logger
import app.config2.SessionStore
import app.profile.ProfileResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Observable

/**
 * Extends java.util.Observable, so screens subscribe with addObserver, and only clear() cancels
 * pending requests. The context supplies resource strings, preferences, toasts and the
 * application's API service. profileBuildingModel is read to build requests and is written to when
 * saved rows get their ids back.
 */
class ProfileBuildingViewModel2(
    private val context: Context,
    val profileBuildingModel: ProfileBuildingModel
) : Observable() {

    val visibility = ObservableField<Int>(View.GONE)
    val hint = ObservableField<String>("")
    /**
     * Set to VISIBLE when a job-preference, profile-detail, education or employment submission
     * starts. The success and error callbacks of those calls, and of fetchProfileStatus and
     * completeWithoutUpdate, set it back to GONE.
     */
    val progressVisibility = ObservableInt(View.GONE)
    val buttonEnabled = ObservableBoolean(true)

    /**
     * Set to true one second after a successful profile-status fetch; no shown code sets it to
     * false.
     */
    val loading = MutableLiveData<Boolean>()
    private val actionTriggered = MutableLiveData<Boolean>()
    /**
     * Set to true once the resume removal in completeWithoutUpdate succeeds.
     */
    val completedFlag = MutableLiveData<Boolean>()
    /**
     * Holds the message text of the latest successful profile-status response.
     */
    val message = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Holds every subscription started here so that clear() can cancel them. After clear() it is
     * null, and the later `?.add` calls drop new subscriptions without tracking them.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Latest profile-status response, replaced on each successful fetch or by a direct call to
     * updateLastResponse.
     */
    private var lastResponse: ProfileResponse? = null

    /**
     * Passed as the argument of notifyObservers so observers can tell which call succeeded. This
     * class sends RESUME_PARSE_SUCCESS, JOB_PREFS, PROFDETAILS, EDUCATION and EMPLOYMENT, each
     * right after setChanged.
     */
    enum class ProfileApiEvent {
        API_SUCCESS_EMPLOYMENT,
        API_SUCCESS_EMPLOYMENT_UPDATE,
        API_SUCCESS_EDUCATION,
        API_SUCCESS_EDUCATION_UPDATE,
        API_SUCCESS_JOB_PREFS,
        API_SUCCESS_VERIFICATION,
        API_SUCCESS_VERIFICATION_UPDATE,
        API_SUCCESS_PROFDETAILS,
        API_RESUME_PARSE_SUCCESS
    }

    /**
     * Pairs a display string with its id string and turns them into master-data items.
     * submitEmployment uses it for the designation items; the last of those items becomes the
     * current designation of a present row.
     */
    private fun buildMasterDataList(
        dataSource: String?,
        idDataSource: String?
    ): List<MasterDataItem> {
        // A null or empty argument is replaced with an empty string, so splitToMasterDataItems
        // always receives non-null text and ids.
        return (if (dataSource.isNullOrEmpty()) "" else dataSource).splitToMasterDataItems(if (idDataSource.isNullOrEmpty()) "" else idDataSource)
    }


    /**
     * True when at least one row has a non-empty passing year later than the current year and its
     * education id equals the full-time id resource. Years are compared as strings, which gives
     * numeric order for four-digit years. Example: in 2024, a full-time row with "2026" makes it
     * true, while "2024" or a part-time row does not. A null or empty list gives false.
     */
    private fun hasFutureFullTimeEducation(educationList: List<EducationModel>?): Boolean {
        return educationList?.any { education ->
            !education.yearOfPassing.get().isNullOrEmpty() &&
                    education.yearOfPassing.get()!! > Calendar.getInstance()[Calendar.YEAR].toString() &&
                    education.educationId.get() == context.getString(R.string.full_time_uuid)
        } ?: false
    }

    /**
     * Disposes only when the container exists and is not yet disposed. A disposed
     * CompositeDisposable also disposes anything added to it afterwards.
     */
    private fun disposeRequests() {
        if (disposables != null && disposables?.isDisposed?.not() == true) {
            disposables?.dispose()
        }
    }


    /**
     * Fetches parsed data for an uploaded resume id. When offline it only shows a toast and
     * returns. On success the response is stored in the activity's static defaultResume before
     * observers are notified, so observers can read it. On error ProfileErrorHandler resets that
     * field to null. This method never changes progressVisibility.
     */
    fun parseResume(resumeId: String) {
        if (!context.isNetworkConnected()) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        // Serialising the bare id gives a quoted JSON string, which is only logged; the API
        // receives the raw id.
        val goRequest = Gson().toJson(resumeId)
        Logger.error("Request", goRequest)

        val application = MSApplication().getAppFrom(context)
        // The request runs on the application scheduler. Callbacks come back on the main thread,
        // where observable fields and LiveData.value may be written.
        val disposable = application.getApiService()
            .getTempResumeParseData(resumeId)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    ProfileBuildingActivity2.defaultResume = response

                    // setChanged must come first, because java.util.Observable ignores
                    // notifyObservers while the changed flag is clear and resets the flag after
                    // notifying.
                    setChanged()
                    notifyObservers(ProfileApiEvent.API_RESUME_PARSE_SUCCESS)
                },
                ProfileErrorHandler
            )
        disposables?.add(disposable)
    }

    /**
     * Loads the profile status without a network check and without showing progress at the start.
     * On success it hides progress, stores the response, publishes its message and sets loading
     * one second later. On error it hides progress and passes the throwable to handleApiError.
     */
    fun fetchProfileStatus() {
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .getProfileStatus()
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val responseJson = Gson().toJson(response)
                    Logger.error("Response", responseJson)
                    progressVisibility.set(View.GONE)
                    updateLastResponse(response)
                    message.value = response.message
                    // Handler() binds to the looper of the thread that creates it. That is the
                    // main thread here because of observeOn, so the delayed write to loading also
                    // runs on the main thread.
                    Handler().postDelayed({ loading.value = true }, 1000L)
                },
                { throwable ->
                    progressVisibility.set(View.GONE)
                    context.handleApiError(throwable)
                }
            )
        disposables?.add(disposable)
    }

    /**
     * The only writer of lastResponse; it can also be called from outside to seed or reset the
     * stored response.
     */
    fun updateLastResponse(response: ProfileResponse?) {
        lastResponse = response
    }

    /**
     * Builds the job-preference request from jalveLioModel and posts it. The isSeen argument only
     * decides whether the firstSeen marker is added; showCompleteProfileDialog passes false. List
     * values are copied into new ArrayLists, so later changes to those model lists do not alter
     * this request.
     */
    fun submitJobPreferences(isSeen: Boolean) {
        if (context.isNetworkConnected().not()) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        // Progress is shown only after the network check passes, so an offline call shows just the
        // toast.
        progressVisibility.set(View.VISIBLE)
        val jalveLioReq = JalveLioReq()
        // pt is wrapped in the personal-detail object, and the residency and work-authorisation
        // lists below are attached to that same object.
        val additionalPersonalDetail = AdditionalPersonalDetail(profileBuildingModel.jalveLioModel?.pt?.get())
        jalveLioReq.additionalPersonalDetail = additionalPersonalDetail

        // Skills and locations are sent whenever their list is non-null, even when it is empty.
        // Resident countries, work authorisations and roles below are sent only when their list is
        // non-empty.
        if (profileBuildingModel.jalveLioModel?.listSkills != null) {
            jalveLioReq.skills = ArrayList()
            jalveLioReq.skills?.addAll(profileBuildingModel.jalveLioModel?.listSkills!!)
        }

        // Both goals can be present: with internship and fresher jobs both true, the request
        // carries two entries, internship first.
        if (profileBuildingModel.jalveLioModel?.isOpenForInternship == true) {
            if (jalveLioReq.employmentGoals == null) jalveLioReq.employmentGoals = ArrayList()
            jalveLioReq.employmentGoals!!.add(EmploymentGoals(context.getString(R.string.internship)))
        }

        if (profileBuildingModel.jalveLioModel?.isOpenForFresherJobs == true) {
            if (jalveLioReq.employmentGoals == null) jalveLioReq.employmentGoals = ArrayList()
            jalveLioReq.employmentGoals!!.add(EmploymentGoals(context.getString(R.string.job)))
        }

        if (profileBuildingModel.jalveLioModel?.listLocation != null) {
            jalveLioReq.locations = ArrayList()
            jalveLioReq.locations?.addAll(profileBuildingModel.jalveLioModel?.listLocation!!)
        }

        if (profileBuildingModel.jalveLioModel?.listResidentStatus != null && (profileBuildingModel.jalveLioModel?.listResidentStatus?.size == 0).not()) {
            jalveLioReq.additionalPersonalDetail?.residentCountries = ArrayList()
            jalveLioReq.additionalPersonalDetail?.residentCountries?.addAll(
                profileBuildingModel.jalveLioModel?.listResidentStatus!!
            )
        }

        if (profileBuildingModel.jalveLioModel?.listWorkAuthorization != null && (profileBuildingModel.jalveLioModel?.listWorkAuthorization?.size == 0).not()) {
            jalveLioReq.additionalPersonalDetail?.workAuthorizedCountries = ArrayList()
            jalveLioReq.additionalPersonalDetail?.workAuthorizedCountries?.addAll(
                profileBuildingModel.jalveLioModel?.listWorkAuthorization!!
            )
        }

        // Roles are sent by id only, with text set explicitly to null.
        if (profileBuildingModel.jalveLioModel?.listRoles != null && (profileBuildingModel.jalveLioModel?.listRoles?.size == 0).not()) {
            jalveLioReq.roles = ArrayList()
            val rolesR = ArrayList<RolesReq>()
            for (rolesModel2 in profileBuildingModel.jalveLioModel?.listRoles!!) {
                val rolesReq = RolesReq()
                rolesReq.id = rolesModel2.id
                rolesReq.text = null
                rolesR.add(rolesReq)
            }
            jalveLioReq.roles?.addAll(rolesR)
        }

        // A null or empty job type id is sent as null rather than as an empty string.
        jalveLioReq.jobType = if (profileBuildingModel.jalveLioModel?.jobTypeId?.get().isNullOrEmpty()) null else profileBuildingModel.jalveLioModel?.jobTypeId!!.get()
        // jobAlertFlag is copied only when the model has one; otherwise the request keeps its own
        // default.
        if (profileBuildingModel.jalveLioModel?.jobAlertFlag != null) {
            jalveLioReq.jobAlertFlag = profileBuildingModel.jalveLioModel?.jobAlertFlag
        }

        if (isSeen) {
            // Only sent when isSeen is true. Otherwise the field keeps the JalveLioReq default.
            jalveLioReq.firstSeen = "JOB_PREFERENCE"
        }

        val noRequest = Gson().toJson(jalveLioReq)
        Logger.error("Request", noRequest)

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .createJobPreferences(jalveLioReq)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    val requestJson = Gson().toJson(response)
                    Logger.error("Response", requestJson)
                    progressVisibility.set(View.GONE)

                    // Observers are notified before any of the analytics calls below run.
                    setChanged()
                    notifyObservers(ProfileApiEvent.API_SUCCESS_JOB_PREFS)

                    // Each model value is passed through toString(). A null value becomes the text
                    // "null", because toString() on a nullable receiver returns "null".
                    val analyticsTrackingUtils = AnalyticsTrackingUtils.getInstance(context)
                    analyticsTrackingUtils.sendEvent(
                        "JobPreferences",
                        EventBuilder.buildJobPrefEvent(
                            profileBuildingModel.jalveLioModel?.pt?.get()
                                .toString(), profileBuildingModel.jalveLioModel?.jobType?.get()
                                .toString(), profileBuildingModel.jalveLioModel?.genderSelection?.get()
                                .toString(), profileBuildingModel.jalveLioModel?.dobToSend?.get()
                                .toString(), profileBuildingModel.jalveLioModel?.maritalStatus?.get()
                                .toString(), jalveLioReq, "REGISTER_JOB_PREFERENCE_SCREEN"
                        )
                    )
                    // After the job-preference event come one registration-form event, two
                    // profile-flow markers and the completion event, in that order, on every
                    // successful submit.
                    analyticsTrackingUtils.sendEvent(
                        "Registration Form Filled", EventBuilder.buildRegistrationEvent(
                            AnalyticsKeys.Registration.JOB_PREFERENCES, EventBuilder.EventItem.userType(),
                            null, null, null, null, null, null, null, null, null, null, null, null, null
                        )
                    )
                    analyticsTrackingUtils.trackProfileFlow(
                        AnalyticsKeys.ProfileFlow.CT_PROFILE_FLOW_SKILLS_PREFERENCES,
                        AnalyticsKeys.Registration.REGISTRATION_SOURCE,
                        AnalyticsKeys.Registration.ANALYTICS_FROM_ANDROID_APP
                    )
                    analyticsTrackingUtils.trackProfileFlow(
                        AnalyticsKeys.ProfileFlow.CT_PROFILE_FLOW_RESUME_ATS_PIE,
                        AnalyticsKeys.Registration.REGISTRATION_SOURCE,
                        AnalyticsKeys.Registration.ANALYTICS_FROM_ANDROID_APP
                    )
                    analyticsTrackingUtils.trackEventWithMap(
                        context,
                        "af_complete_registration",
                        AppsFlyerEvents.completeRegistration
                    )
                },
                { throwable ->
                    progressVisibility.set(View.GONE)
                    context.handleApiError(throwable)
                }
            )
        disposables?.add(disposable)
    }

    /**
     * Posts experience level, nationality, current location and visa data without a network check.
     * The additionalPersonalDetail writes on the new WorkExperienceModel use ?., so they take
     * effect only if that model starts with a non-null additionalPersonalDetail.
     */
    fun submitProfileDetails() {
        progressVisibility.set(View.VISIBLE)
        val workExperienceReq = WorkExperienceModel()
        // The experience level is copied unconditionally; the experience value below depends on
        // it.
        workExperienceReq.experienceLevel = profileBuildingModel.profDetails.experienceLevel


        // Experience is copied only when the level equals the experienced key. In that case the
        // source's additionalPersonalDetail and its experience must be non-null, because of the
        // !!.
        if (profileBuildingModel.profDetails.experienceLevel == context.getString(R.string.key_exp)) {
            workExperienceReq.additionalPersonalDetail?.experience = profileBuildingModel.profDetails.additionalPersonalDetail?.experience!!
        }

        workExperienceReq.nationality = profileBuildingModel.profDetails.nationality
        workExperienceReq.additionalPersonalDetail?.currentLocation = profileBuildingModel.profDetails.additionalPersonalDetail?.currentLocation
        workExperienceReq.additionalPersonalDetail?.workVisaType = profileBuildingModel.profDetails.additionalPersonalDetail?.workVisaType

        // otherText is written only when it is non-empty, so an empty value never replaces the one
        // already on the target.
        if (profileBuildingModel.profDetails.additionalPersonalDetail?.currentLocation
                ?.otherText.isNullOrEmpty().not()
        ) {
            workExperienceReq.additionalPersonalDetail?.currentLocation?.otherText = profileBuildingModel.profDetails.additionalPersonalDetail?.currentLocation?.otherText
        }

        workExperienceReq.additionalPersonalDetail?.workVisaTypeUpdated =
            profileBuildingModel.profDetails.additionalPersonalDetail?.workVisaTypeUpdated

        val postRequest = Gson().toJson(workExperienceReq)
        Logger.error("Request", postRequest)

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .registerWorkExperienceV1(workExperienceReq)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    progressVisibility.set(View.GONE)

                    setChanged()
                    notifyObservers(ProfileApiEvent.API_SUCCESS_PROFDETAILS)

                    val analyticsTrackingUtils = AnalyticsTrackingUtils.getInstance(context)
                    analyticsTrackingUtils.sendEvent(
                        "Registration Form Filled", EventBuilder.buildRegistrationEvent(
                            EventBuilder.EventItem.experienceSection(), EventBuilder.EventItem.profileSection(),
                            null, null, null, null,
                            profileBuildingModel.profDetails.experienceLevel,
                            null, null, null, null, null, null, null, null
                        )
                    )
                    analyticsTrackingUtils.trackProfileFlow(
                        AnalyticsKeys.ProfileFlow.CT_PROFILE_FLOW_PROFILE_DETAILS,
                        AnalyticsKeys.Registration.REGISTRATION_SOURCE,
                        AnalyticsKeys.Registration.ANALYTICS_FROM_ANDROID_APP
                    )

                    // The gulf-country skills marker is tracked only when the site context is
                    // non-empty and differs from the one context value excluded here.
                    if (SessionStore.site?.context
                            .isNullOrEmpty().not() && SessionStore.site?.context != "rexmonster"
                    ) {
                        analyticsTrackingUtils.trackProfileFlow(
                            AnalyticsKeys.ProfileFlow.CT_PROFILE_FLOW_SKILLS_PREFERENCES_GULF_COUNTRY,
                            AnalyticsKeys.Registration.REGISTRATION_SOURCE,
                            AnalyticsKeys.Registration.ANALYTICS_FROM_ANDROID_APP
                        )
                    }
                },
                { throwable ->
                    progressVisibility.set(View.GONE)
                    context.handleApiError(throwable)
                }
            )
        disposables?.add(disposable)
    }

    /**
     * Calls removeResume without a network check. On success it hides progress, sends the
     * post-registration resume-builder tracking, and then sets completedFlag to true.
     */
    fun completeWithoutUpdate() {
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .removeResume()
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    progressVisibility.set(View.GONE)
                    val analyticsTrackingUtils = AnalyticsTrackingUtils.getInstance(context)
                    analyticsTrackingUtils.buildPostRegParams()
                    analyticsTrackingUtils.trackResumeBuilderRegFlow(false, true, false)
                    completedFlag.value = true
                },
                { throwable ->
                    progressVisibility.set(View.GONE)
                    context.handleApiError(throwable)
                }
            )
        disposables?.add(disposable)
    }

    /**
     * Disposes pending requests first, then drops the container. Calls made afterwards still run,
     * but they are no longer tracked or cancellable from here.
     */
    fun clear() {
        disposeRequests()
        disposables = null
    }

    /**
     * Maps each education row to an EducationReq and posts all of them in one request. It returns
     * silently when there are no rows, and shows a toast and returns when offline. Before sending,
     * it updates the student, fresher and job-alert preference flags. After success, it writes the
     * returned ids back onto the rows by position.
     */
    fun submitEducation() {
        if (profileBuildingModel.educationModel.isNullOrEmpty()) {
            return
        }

        if (context.isNetworkConnected().not()) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        progressVisibility.set(View.VISIBLE)
        val req = EducationalDetailsReq()
        // A single row with no qualification is skipped below, and the request is then sent with
        // an empty list.
        req.educationDetails = ArrayList()

        for (e in profileBuildingModel.educationModel!!) {
            // skip last row if it's empty
            if (e == profileBuildingModel.educationModel!!.last()) {
                if (e.highestQualification.get().isNullOrEmpty()) continue
            }
            val educationReq = EducationReq()
            // Each picker list is walked in full, and every step overwrites the same field, so the
            // last item decides what is sent. The id is set only for a non-blank uuid. Example:
            // items A with uuid u1 and then B without a uuid send text B with no id.
            if (e.itemsListHQ.isNullOrEmpty().not()) {
                for (d in e.itemsListHQ!!) {
                    val hq = HighestQualificationReq()
                    if (!d.uuid.isNullOrBlank()) {
                        hq.id = d.uuid
                    }
                    hq.text = d.name
                    educationReq.highestQualification = hq
                }
            }

            if (e.itemsListSpecialization.isNullOrEmpty().not()) {
                for (d in e.itemsListSpecialization!!) {
                    val sepcializationReq = SepcializationReq()
                    if (!d.uuid.isNullOrBlank()) {
                        sepcializationReq.id = d.uuid
                    }
                    sepcializationReq.text = d.name
                    educationReq.specialization = sepcializationReq
                }
            }

            if (e.itemsListBoard.isNullOrEmpty().not()) {
                for (d in e.itemsListBoard!!) {
                    val boardR = BoardReq()
                    if (!d.uuid.isNullOrBlank()) {
                        boardR.id = d.uuid
                    }
                    boardR.text = d.name
                    educationReq.board = boardR
                }
            }

            if (e.itemsListMedium.isNullOrEmpty().not()) {
                for (d in e.itemsListMedium!!) {
                    val mediumR = MediumReq()
                    if (!d.uuid.isNullOrBlank()) {
                        mediumR.id = d.uuid
                    }
                    mediumR.text = d.name
                    educationReq.medium = mediumR
                }
            }
            if (e.itemsListIName.isNullOrEmpty().not()) {
                for (d in e.itemsListIName!!) {
                    val colegByN = CollegeReq()
                    if (!d.uuid.isNullOrBlank()) {
                        colegByN.id = d.uuid
                    } else {
                        educationReq.college?.let { it.id = null }
                    }
                    colegByN.text = d.name
                    educationReq.college = colegByN
                }
            }

            // A parse failure is swallowed, and yearOfPassing keeps the request's default.
            try {
                educationReq.yearOfPassing =
                    parseIntSafe(e.yearOfPassing.get())
            } catch (e1: Exception) {
            }

            val educationTypeName = e.educationId.get()
            val educationTypeText = e.educationType.get()
            // The education type is attached only when a type id is chosen; the displayed type
            // text is sent with it.
            if (!educationTypeName.isNullOrEmpty()) {
                val eduTypeR = EducationTypeReq(educationTypeName, educationTypeText)
                educationReq.educationType = eduTypeR
            }

            req.educationDetails?.add(educationReq)
        }

        // A stored student flag is cleared, and the job alert enabled, once no full-time course
        // ends after this year. With such a course the user stays a student and the alert is
        // disabled.
        if (MonsterPreferences.getInstance(context)?.getBoolean("isStudent", false) == true) {
            if (!hasFutureFullTimeEducation(profileBuildingModel.educationModel!!)) {
                MonsterPreferences.getInstance(context)?.putBoolean("isStudent", false)
                MonsterPreferences.getInstance(context)?.putBoolean("is_job_alert_show", true)
            } else {
                MonsterPreferences.getInstance(context)?.putBoolean("is_job_alert_show", false)
            }
        }

        // The fresher flag itself is never changed here; only the alert follows the same
        // future-full-time test. When both flags are set, both blocks run the same test and write
        // the same alert value.
        if (MonsterPreferences.getInstance(context)?.getBoolean("isFresher", false) == true) {
            if (!hasFutureFullTimeEducation(profileBuildingModel.educationModel!!)) {
                MonsterPreferences.getInstance(context)?.putBoolean("is_job_alert_show", true)
            } else {
                MonsterPreferences.getInstance(context)?.putBoolean("is_job_alert_show", false)
            }
        }


        val goRequest = Gson().toJson(req)
        Logger.error("Request", goRequest)

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .registerEducationalDetailsV2(req)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->


                    val goRequest = Gson().toJson(response)
                    Logger.error("Response", goRequest)

                    // Ids are copied back only when the server returns no more entries than the
                    // model has rows. The mapping is by position. Example: with three rows whose
                    // empty last row was skipped, the two returned ids go to rows 0 and 1.
                    if (response?.educationDetailSection?.educations.isNullOrEmpty()
                            .not() && profileBuildingModel.educationModel.isNullOrEmpty().not()
                        && response?.educationDetailSection?.educations?.size!! <= profileBuildingModel.educationModel?.size!!
                    ) {
                        for (idx in 0 until response.educationDetailSection?.educations?.size!!) {
                            profileBuildingModel.educationModel!![idx]
                                .updateId = response.educationDetailSection?.educations!![idx].id
                        }
                    }

                    progressVisibility.set(View.GONE)
                    setChanged()
                    notifyObservers(ProfileApiEvent.API_SUCCESS_EDUCATION)


                    val analyticsTrackingUtils = AnalyticsTrackingUtils.getInstance(context)
                    analyticsTrackingUtils.sendEvent(
                        "EducationDetails",
                        EventBuilder.buildEducationEvent("REGISTER_EDUCATION_SCREEN", req)
                    )
                    // Fresher or student users report the education section together with the
                    // student flag; all others report the education-details key. Both events carry
                    // the number of rows sent, for example "2" for two rows.
                    if (MonsterPreferences.getInstance(context)?.getBoolean("isFresher", false) == true || MonsterPreferences.getInstance(
                            context
                        )
                            ?.getBoolean("isStudent", false) == true
                    ) {
                        analyticsTrackingUtils.sendEvent(
                            "Registration Form Filled",
                            EventBuilder.buildRegistrationEvent(
                                EventBuilder.EventItem.educationSection(),
                                EventBuilder.EventItem.sourceName(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                req.educationDetails!!.size.toString(),
                                null,
                                null,
                                MonsterPreferences.getInstance(context)?.getBoolean("isStudent", false),
                                null,
                                null,
                                null
                            )
                        )
                    } else {
                        analyticsTrackingUtils.sendEvent(
                            "Registration Form Filled", EventBuilder.buildRegistrationEvent(
                                AnalyticsKeys.Registration.EDUCATION_DETAILS,
                                EventBuilder.EventItem.sourceName(), null, null, null, null, null, null,
                                req.educationDetails!!.size.toString(), null, null, null, null, null, null
                            )
                        )

                    }
                    // A work-experience section event and the work-experience flow marker are sent
                    // after every successful education save.
                    analyticsTrackingUtils.sendEvent(
                        "Registration Form Filled", EventBuilder.buildRegistrationEvent(
                            EventBuilder.EventItem.workExpSection(),
                            EventBuilder.EventItem.sourceName(), null, null, null, null, null, null,
                            req.educationDetails?.size.toString(), null, null, null,
                            null, null, null
                        )
                    )
                    analyticsTrackingUtils.trackProfileFlow(
                        AnalyticsKeys.ProfileFlow.CT_PROFILE_FLOW_WORK_EXPERIENCE,
                        AnalyticsKeys.Registration.REGISTRATION_SOURCE,
                        AnalyticsKeys.Registration.ANALYTICS_FROM_ANDROID_APP
                    )

                },
                { throwable ->
                    progressVisibility.set(View.GONE)
                    context.handleApiError(throwable)
                }
            )
        disposables?.add(disposable)
    }


    /**
     * Maps each employment row to an EmploymentReq and posts all of them in one request, with the
     * same empty-list, offline and id write-back handling as submitEducation. A row marked as
     * present also fills the request-level current designation, company, salary and notice period.
     * If several rows are present, the last one processed sets those values.
     */
    fun submitEmployment() {
        if (profileBuildingModel.employmentModel.isNullOrEmpty()) {
            return
        }
        if (context.isNetworkConnected().not()) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        progressVisibility.set(View.VISIBLE)
        val req = EmploymentDetailsReq()
        // A single row with neither title nor company is skipped below, and the request is then
        // sent with an empty list.
        req.employments = ArrayList()

        for (e in profileBuildingModel.employmentModel!!) {

            // skip last row if it's empty
            if (e == profileBuildingModel.employmentModel!!.last()) {
                // A trailing row, meaning one equal to last(), with neither job title nor company
                // is left out.
                if (e.jobTitle.get()
                        .isNullOrEmpty() && e.company.get().isNullOrEmpty()
                ) continue
            }

            val employmentReq = EmploymentReq()
            // Requires a non-null job title on every row that is sent. These items are used only
            // later, to build a present row's current designation.
            val itemsListDesignation = buildMasterDataList(e.jobTitle.get()!!, e.designationId)

            val designationReq = DesignationReq()
            // Designation, company, offered designation, new company and current company all
            // follow one rule. The id comes from the selection when it is non-empty, and the text
            // comes from its name. When free otherText was typed, that text replaces the name and
            // both id and otherText are cleared, so the server receives the typed text with no id.
            if (e.selectedDesignation?.uuid.isNullOrEmpty().not())
                designationReq.id =
                    e.selectedDesignation?.uuid
            designationReq.text =
                e.selectedDesignation?.name

            if (e.selectedDesignation?.otherText.isNullOrEmpty().not()) {
                designationReq.text =
                    e.selectedDesignation?.otherText
                designationReq.otherText = null
                designationReq.id = null
            }
            employmentReq.designation = designationReq

            val companyReq = CompanyReq()
            if (e.selectedCompany?.uuid.isNullOrEmpty().not())
                companyReq.id =
                    e.selectedCompany?.uuid
            companyReq.text =
                e.selectedCompany?.name

            if (e.selectedCompany?.otherText.isNullOrEmpty().not()) {
                companyReq.text =
                    e.selectedCompany?.otherText
                companyReq.otherText = null
                companyReq.id = null
            }
            employmentReq.company = companyReq


            // The row's currency must be non-null.
            val salaryRreq = SalaryReq(e.curriencies.get()!!)


            val salaryModeId = e.salaryMode.get()
            // A case-sensitive match against the annual label picks the first fixed mode id; any
            // other value, including null, gets the other id. The selected label itself is sent as
            // the mode text.
            if (salaryModeId.equals(
                    context.getString(R.string.annually_cap),
                    false
                )
            ) {
                val salaryModeR =
                    SalaryModeReq("7cad9bf9-222e-11e9-9330-1418775c7275", salaryModeId)
                salaryRreq.salaryMode = salaryModeR
            } else {
                val salaryModeR =
                    SalaryModeReq("69a8f26e-222e-11e9-9330-1418775c7275", salaryModeId)
                salaryRreq.salaryMode = salaryModeR
            }
            // An amount that cannot be parsed is logged and sent as 0. The same value is reused
            // for currentSalary below.
            var salaryAmount: Long
            try {
                salaryAmount = parseLongSafe(e.salaryAmount.get())
            } catch (ex: Exception) {
                ex.printStackTrace()
                salaryAmount = 0
            }
            salaryRreq.absoluteValue = salaryAmount
            employmentReq.salary = salaryRreq
            // Converts the "MMM, yyyy" display form to "yyyy-MM-dd"; the from value must be
            // non-null.
            employmentReq.startDate =
                DateUtils.reformatDate(e.from.get()!!, "MMM, yyyy", "yyyy-MM-dd")

            // Attached only when an offered designation name is chosen. Its id comes from the id
            // field, where the other selections use uuid.
            if (e.selectedOfferedDesignation?.name.isNullOrEmpty().not()) {
                val offeredDesignationR =
                    OfferedDesignationReq()
                if (e.selectedOfferedDesignation?.id.isNullOrEmpty().not())
                    offeredDesignationR.id =
                        e.selectedOfferedDesignation?.id
                offeredDesignationR.text =
                    e.selectedOfferedDesignation?.name

                if (e.selectedOfferedDesignation?.otherText.isNullOrEmpty().not()) {
                    offeredDesignationR.text =
                        e.selectedOfferedDesignation?.otherText
                    offeredDesignationR.otherText = null
                    offeredDesignationR.id = null
                }
                employmentReq.offeredDesignation = offeredDesignationR
            }

            if (e.selectedNewCompany?.name.isNullOrEmpty().not()) {
                val companyRreq =
                    NewCompanyReq()
                if (e.selectedNewCompany?.uuid.isNullOrEmpty().not())
                    companyRreq.id =
                        e.selectedNewCompany?.uuid
                companyRreq.text =
                    e.selectedNewCompany?.name

                if (e.selectedNewCompany?.otherText.isNullOrEmpty().not()) {
                    companyRreq.text =
                        e.selectedNewCompany?.otherText
                    companyRreq.otherText = null
                    companyRreq.id = null
                }
                employmentReq.newCompany = companyRreq
            }


            // offered salary
            if (e.visibleWorkingDay.get() == View.VISIBLE) {
                // Built only while the last-working-day section is visible, which
                // updateNoticePeriod turns on for the serving-notice option. It uses the offered
                // currency, mode and amount under the same parsing and mode rules as the current
                // salary.
                val offeredSalary = OfferedSalaryReq(e.nocurriencies.get()!!)
                val offeredSalaryMode = e.salaryModeOffered.get()
                if (offeredSalaryMode.equals(
                        context.getString(R.string.annually_cap),
                        false
                    )
                ) {
                    val offeredSalaryModeR =
                        SalaryModeReq("7cad9bf9-222e-11e9-9330-1418775c7275", offeredSalaryMode)
                    offeredSalary.salaryMode = offeredSalaryModeR
                } else {
                    val offeredSalaryModeR =
                        SalaryModeReq("69a8f26e-222e-11e9-9330-1418775c7275", offeredSalaryMode)
                    offeredSalary.salaryMode = offeredSalaryModeR
                }

                try {
                    offeredSalary.absoluteValue = parseLongSafe(e.salarynoAmount.get())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    offeredSalary.absoluteValue = 0
                }

                employmentReq.offeredSalary = offeredSalary
            }


            // A present role is sent with an empty end date. The till value must be non-null for
            // every row that is sent.
            if (e.till.get()!! == context.getString(R.string.present_key)) {
                employmentReq.endDate = ""
                val currentDesignationR = CurrentDesignationReq()
                // The last designation item wins: its name becomes the text, and its uuid, when
                // not blank, becomes the id.
                for (d in itemsListDesignation) {
                    if (!d.uuid.isNullOrBlank()) {
                        currentDesignationR.id = d.uuid
                    }
                    currentDesignationR.text = d.name
                }
                req.currentDesignation = currentDesignationR

                val currentCompanyMaster = CurrentCompanyReq()
                if (e.selectedCompany?.uuid.isNullOrEmpty().not())
                    currentCompanyMaster.id =
                        e.selectedCompany?.uuid
                currentCompanyMaster.text =
                    e.selectedCompany?.name

                if (e.selectedCompany?.otherText.isNullOrEmpty().not()) {
                    currentCompanyMaster.text =
                        e.selectedCompany?.otherText
                    currentCompanyMaster.otherText = null
                    currentCompanyMaster.id = null
                }
                req.currentCompany = currentCompanyMaster

                // with lakh/thousand fields shown and filled the salary is always sent,
                // otherwise only when an amount was entered
                if (e.visLacThou.get() == View.VISIBLE && !(e.lacs.get()
                        .isNullOrEmpty() && e.thousands.get().isNullOrEmpty())
                ) {
                    // Reuses the row currency, the parsed amount and the mode built above, so an
                    // amount that failed to parse is sent as 0.
                    val currentSalaryR = CurrentSalaryReq(
                        e.curriencies.get()!!,
                        salaryAmount, salaryRreq.salaryMode!!
                    )
                    req.currentSalary = currentSalaryR
                } else {
                    if (e.salaryAmount.get().isNullOrEmpty().not()) {
                        val currentSalaryR = CurrentSalaryReq(
                            e.curriencies.get()!!,
                            salaryAmount, salaryRreq.salaryMode!!
                        )
                        req.currentSalary = currentSalaryR
                    }
                }
                // Carries the day count and serving flag that updateNoticePeriod set, plus the
                // last working day converted from "dd MMM, yyyy". That date must be non-null even
                // when the user is not serving notice.
                val noticePeriod = NoticePeriodReq(
                    e.days.get(),
                    e.serving.get(),
                    DateUtils.reformatDate(
                        e.lastWorkingDay.get()!!,
                        "dd MMM, yyyy", "yyyy-MM-dd"
                    )
                )
                employmentReq.noticePeriod = noticePeriod
            } else {
                employmentReq.endDate =
                    DateUtils.reformatDate(e.till.get()!!, "MMM, yyyy", "yyyy-MM-dd")
            }
            // Each row is appended only after all of its parts are built.
            req.employments!!.add(employmentReq)
        }
        val goRequest = Gson().toJson(req)
        Logger.error("Request : ", goRequest)

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .registerEmploymentDetailsV2(
                req
            )
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    val goRequest = Gson().toJson(response)
                    Logger.error("Response", goRequest)
                    val analyticsTrackingUtils = AnalyticsTrackingUtils.getInstance(context)
                    analyticsTrackingUtils.sendEvent(
                        "WorkExperience",
                        EventBuilder.buildEmploymentEvent(
                            "REGISTER_EMPLOYMENT_SCREEN",
                            req
                        )
                    )
                    // The WorkExperience event has already been sent by this point. Ids then go
                    // back to the rows by position under the same count rule as for education. The
                    // registration event with the employment count follows the observer
                    // notification.
                    if (response?.employmentDetailSection?.employments.isNullOrEmpty()
                            .not() && profileBuildingModel.employmentModel.isNullOrEmpty().not()
                        && response?.employmentDetailSection?.employments?.size!! <= profileBuildingModel.employmentModel?.size!!
                    ) {
                        for (idx in 0 until response.employmentDetailSection?.employments?.size!!) {
                            profileBuildingModel.employmentModel!![idx]
                                .updateId = response.employmentDetailSection?.employments!![idx].id
                        }
                    }

                    progressVisibility.set(View.GONE)
                    setChanged()
                    notifyObservers(ProfileApiEvent.API_SUCCESS_EMPLOYMENT)
                    analyticsTrackingUtils.sendEvent(
                        "Registration Form Filled", EventBuilder.buildRegistrationEvent(
                            EventBuilder.EventItem.workExpSection(), "Work Exp",
                            null, null, null, null, null, req.employments!!.size.toString(),
                            null, null, null, null, null, null, null
                        )
                    )
                    analyticsTrackingUtils.trackProfileFlow(
                        AnalyticsKeys.ProfileFlow.CT_PROFILE_FLOW_EDUCATION,
                        AnalyticsKeys.Registration.REGISTRATION_SOURCE,
                        AnalyticsKeys.Registration.ANALYTICS_FROM_ANDROID_APP
                    )
                },
                { throwable ->
                    progressVisibility.set(View.GONE)
                    context.handleApiError(throwable)
                }
            )
        disposables?.add(disposable)
    }

    /**
     * Stores the flag for navigating to applied jobs, then plays the registration sound. Playback
     * is started on a new thread, so this method returns without waiting for it.
     */
    fun notifyAppliedNavigation() {
        MonsterPreferences.getInstance(context)?.putBoolean("navigate_to_applied", true)
        Thread { MediaPlayer.create(context, R.raw.registration_sound).start() }.start()
    }

    /**
     * Records the skip click as a tracked event, then shows the complete-profile dialog. The only
     * submission from this dialog happens on cancel.
     */
    fun showCompleteProfileDialog(view: View) {
        val eventDataModel = EventDataModel()
        eventDataModel.skipThisStep = "click"
        AnalyticsTrackingUtils.getInstance(context)
            .sendEventTrack(
                context,
                "REGISTER_JOB_PREFERENCE",
                eventDataModel,
                "REGISTER_JOB_PREFERENCE_SCREEN",
                "REGISTER_EDUCATION_SCREEN"
            )
        DialogHelper.showDefaultDialog(
            context,
            context.getString(R.string.get_better_jobs),
            context.getString(R.string.completing_profile),
            context.getString(R.string.be_ignored),
            context.getString(R.string.i_will_complete),
            true,
            object : DialogCallback {
                // Confirming only closes the dialog; nothing is submitted.
                override fun onConfirmed(dialog: Dialog) {
                    dialog.dismiss()
                }

                // Cancelling saves job preferences without the firstSeen marker, then closes the
                // dialog.
                override fun onCancelled(dialog: Dialog) {
                    submitJobPreferences(false)
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Applies a notice-period choice to one employment row. The serving option shows the
     * last-working-day section and sets serving, leaving days unchanged. Any other option hides
     * that section, clears its error and maps the label to a day count.
     */
    fun updateNoticePeriod(selectedItemText: String, user: EmploymentModel) {

        user.errorNoticePeriod.set("")
        user.noticePeriodText.set(selectedItemText)


        if (selectedItemText == context.getString(R.string.serving_notice_period)) {
            user.visibleWorkingDay.set(View.VISIBLE)
            user.serving.set(true)
        } else {
            user.visibleWorkingDay.set(View.GONE)
            user.errorLastWorkingDay.set("")
            user.serving.set(false)

            // The immediately-available label gives 1, days15 gives 15, Month2 gives 60 and Month6
            // gives 180. A label that matches none of these leaves days as it was.
            when {
                selectedItemText == context.getString(R.string.immediately_available) -> user.days.set(
                    1
                )
                selectedItemText == context.getString(R.string.days15) -> user.days.set(15)
                selectedItemText == context.getString(R.string.days30) -> user.days.set(30)
                selectedItemText == context.getString(R.string.days45) -> user.days.set(45)
                selectedItemText == context.getString(R.string.Month2) -> user.days.set(60)
                selectedItemText == context.getString(R.string.Month3) -> user.days.set(90)
                selectedItemText == context.getString(R.string.Month6) -> user.days.set(180)
            }
        }
    }


}
