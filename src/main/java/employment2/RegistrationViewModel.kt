/*
 * Drives a multi-step job-seeker registration flow. It turns the form state held in a
 * ProfileBuildingModel into request objects, sends them through the application's API service with
 * RxJava, and reports results to the UI through LiveData and observable fields. Each submit or
 * update method checks its input and connectivity, shows the shared progress indicator, builds the
 * request, subscribes on the app scheduler and observes on the Android main thread. On success it
 * writes server ids back into the model, emits an ApiResult and sends analytics events; on failure
 * it hides progress and hands the error to handleApiError. All subscriptions go into one
 * CompositeDisposable that release() ends.
 */
package employment2

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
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
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AppsFlyerEvents
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getMasterDataItems
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkAvailable
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.viewmodel.profilebuilding.EducationResp
import com.valnenia.seeker.views.viewmodel.profilebuilding.EmploymentDetailSectionRes
import com.valnenia.seeker.views.viewmodel.profilebuilding.RegRecoveryRes
import app.startup.DateUtils
import app.startup.Logger
import profile.UserProfileResponse
import app.config2.SessionStore
import java.util.ArrayList
import java.util.Calendar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds the application context and the mutable ProfileBuildingModel for the whole flow. The model
 * is read when each request is built and written back when a response returns ids. The class does
 * not extend an AndroidX ViewModel, so nothing disposes its requests unless the owner calls
 * release().
 */
class RegistrationViewModel(
    private val appContext: Context,
    private var profileModel: ProfileBuildingModel
) {

    /**
     * Gathers every request subscription so that they can all be cancelled together. It is
     * nullable only so that release() can mark it finished, after which the safe-call adds below
     * are skipped.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * The three page-source values are set by the caller and passed unchanged as registerSource,
     * registerSourceName and registerSourceId in each "Registration Form Filled" analytics event.
     * They stay null until set.
     */
    private var pageSource: String? = null
    private var pageSourceName: String? = null
    private var pageSourceId: String? = null

    /**
     * Holds the last profile passed to setProfileResponse, including the one fetchUserProfile
     * receives.
     */
    private var profileResponse: UserProfileResponse? = null
    private var visibilityFlag = ObservableField(View.GONE)

    /**
     * One indicator is shared by every request in this class. Most methods set it VISIBLE when
     * they start, but fetchUserProfile and completeRegistration only hide it. Every request sets
     * it GONE on success or error, so with two requests in flight, the first one to finish hides
     * it.
     */
    private var progressVisibility = ObservableInt(View.GONE)

    /**
     * Tells the observer which call succeeded. The second value carries the regActionType only for
     * API_SUCCESS_REG_RECOVERY and is null for every other result emitted here.
     */
    private val _eventResult = MutableLiveData<Pair<ApiResult, String?>>()
    private val _errorMessage = MutableLiveData<String>()

    private val _statusMessage = MutableLiveData<String>()

    private val _saveSuccess = MutableLiveData<Boolean>()

    /**
     * Becomes true one second after a successful profile fetch, through onProfileFetchedDelayed.
     */
    private val _loadingState = MutableLiveData<Boolean>()

    /**
     * Set to true only after completeRegistration succeeds.
     */
    private val _profileSaved = MutableLiveData<Boolean>()

    /**
     * Set to true only when fetchUserProfile fails.
     */
    private val _saveError = MutableLiveData<Boolean>()

    /**
     * Carries the message text from a successful profile fetch.
     */
    private val _toastMessage = MutableLiveData<String>()

    /**
     * Returns the backing MutableLiveData itself, not a read-only view, so any holder can also set
     * values. The other LiveData getters below work the same way.
     */
    fun getProfileSaved(): MutableLiveData<Boolean> {
        return _profileSaved
    }

    /**
     * Starts as true and this class never changes it. getFresherMode hands out this same object,
     * so bound views or callers may change it.
     */
    private var fresherMode = ObservableBoolean(true)

    /**
     * Returns the live model, not a copy. Edits made through it are what the next submit or update
     * call sends.
     */
    fun getProfileModel(): ProfileBuildingModel {
        return profileModel
    }

    fun getProgressVisibility(): ObservableInt {
        return progressVisibility
    }

    /**
     * Asks the server for the user's registration recovery state. The response's regActionType is
     * sent as the second value of API_SUCCESS_REG_RECOVERY, so an observer can act on it.
     */
    fun loadRegistrationRecovery() {

        progressVisibility.set(View.VISIBLE)

        val msApplication = MSApplication().getAppFrom(appContext)

        // The network call runs on the app's scheduler, while the callbacks run on the main
        // thread. This matters because LiveData.setValue must be called on the main thread.
        val disposable = msApplication.getApiService()
            .getRegistrationRecovery()
            .subscribeOn(msApplication.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: RegRecoveryRes ->

                val jsonBody = Gson().toJson(response)
                // The whole response is serialized to JSON only to write it to the debug log. The
                // same happens for the requests and responses below.
                Logger.debug("Response", jsonBody)

                // Progress is hidden before the event goes out, so an observer reacting to the
                // event sees the indicator already gone.
                progressVisibility.set(View.GONE)

                _eventResult.setValue(
                    Pair(
                        ApiResult.API_SUCCESS_REG_RECOVERY,
                        response.regActionType
                    )
                )
            }, { e: Throwable? ->

                progressVisibility.set(View.GONE)
                // A failure only hides the indicator and calls handleApiError. No ApiResult is
                // emitted, so an observer waiting on the event result receives nothing.
                handleApiError(appContext, e)
            })

        // Kept so that release() can cancel the request while it is still running.
        compositeDisposable?.add(disposable)
    }


    fun getFresherMode(): ObservableBoolean {
        return fresherMode
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return _errorMessage
    }

    fun getStatusMessage(): MutableLiveData<String> {
        return _statusMessage
    }

    fun getLoadingState(): MutableLiveData<Boolean> {
        return _loadingState
    }

    fun getSaveError(): MutableLiveData<Boolean> {
        return _saveError
    }

    fun getToastMessage(): MutableLiveData<String> {
        return _toastMessage
    }


    fun getPageSource(): String? {
        return pageSource
    }

    fun getPageSourceName(): String? {
        return pageSourceName
    }

    fun getPageSourceId(): String? {
        return pageSourceId
    }

    fun getEventResult(): MutableLiveData<Pair<ApiResult, String?>> {
        return _eventResult
    }

    /**
     * Identifies which request succeeded. The update methods emit the same value as their submit
     * counterparts: updateEducationDetails sends API_SUCCESS_EDUCATION and updateEmploymentDetails
     * sends API_SUCCESS_EMPLOYMENT.
     */
    enum class ApiResult {
        API_SUCCESS_EMPLOYMENT,
        API_SUCCESS_EMPLOYMENT_UPDATE,
        API_SUCCESS_EDUCATION,
        API_SUCCESS_EDUCATION_UPDATE,
        API_SUCCESS_JOB_PREFS,
        API_SUCCESS_VERIFICATION,
        API_SUCCESS_VERIFICATION_UPDATE,
        API_SUCCESS_PROFDETAILS,
        API_RESUME_PARSE_SUCCESS,
        API_SUCCESS_REG_RECOVERY
    }

    /**
     * Disposes only if the composite is not already disposed. A disposed CompositeDisposable would
     * also dispose anything added to it later, so it cannot be reused after this call.
     */
    private fun disposeSubscription() {
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed())
            compositeDisposable?.dispose()
    }

    /**
     * Loads the user's profile, stores it with setProfileResponse and posts its message as a
     * toast. Unlike the submit methods, it never shows the progress indicator; it only hides it. A
     * failure sets _saveError to true before calling handleApiError.
     */
    fun fetchUserProfile() {
        val app = MSApplication().getAppFrom(appContext)

        val profileSource = app.getApiService().getUserProfile()
        val disposable = profileSource
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: UserProfileResponse ->
                val jsonBody = Gson().toJson(response)
                Logger.debug("Response", jsonBody)

                progressVisibility.set(View.GONE)

                // Store the full response
                this@RegistrationViewModel.setProfileResponse(response)
                // The toast message goes out at once. _loadingState follows one second later
                // through a Handler created inside this main-thread callback, so the delayed post
                // also runs on the main thread. The post is not added to compositeDisposable, so
                // release() does not cancel it.
                _toastMessage.setValue(response.message)

                // 1-second delay before notifying UI
                Handler().postDelayed({ onProfileFetchedDelayed() }, 1000)

            }, { e ->
                progressVisibility.set(View.GONE)
                _saveError.setValue(true)
                handleApiError(appContext, e)
            })

        compositeDisposable?.add(disposable)
    }



    /**
     * Runs one second after each successful fetch and sets true every time, so repeated fetches
     * emit repeated true values.
     */
    private fun onProfileFetchedDelayed() {
        // Notify UI that the profile was fetched
        _loadingState.setValue(true)
    }



    fun setPageSource(pageSource: String?) {
        this.pageSource = pageSource
    }

    fun setPageSourceName(pageSourceName: String?) {
        this.pageSourceName = pageSourceName
    }

    fun setPageSourceId(pageSourceId: String?) {
        this.pageSourceId = pageSourceId
    }

    /**
     * Applies a notice-period choice to one employment entry. The serving-notice choice shows the
     * last-working-day input and sets serving to true. Any other choice hides that input, clears
     * its error and sets serving to false. Choices are compared by exact string equality with
     * localized resources, so the text must match a resource string exactly.
     */
    fun updateNoticePeriod(selectedItemText: String, user: EmploymentModel) {
        // The previous notice-period error is cleared first, whatever the choice.
        user.errorNoticePeriod.set("")
        user.noticePeriodText.set(selectedItemText)

        if (selectedItemText == appContext.getString(R.string.serving_notice_period)) {
            user.visibleWorkingDay.set(View.VISIBLE)
            user.serving.set(true)
        } else {
            user.visibleWorkingDay.set(View.GONE)
            user.errorLastWorkingDay.set("")
            user.serving.set(false)

            // Maps a fixed option to a day count. For example, the days45 string gives 45, Month3
            // gives 90, and immediate availability counts as 1. Text that matches none of these
            // leaves days at its previous value. The serving branch above never changes days.
            when (selectedItemText) {
                appContext.getString(R.string.immediately_available) -> user.days.set(1)
                appContext.getString(R.string.days15) -> user.days.set(15)
                appContext.getString(R.string.days30) -> user.days.set(30)
                appContext.getString(R.string.days45) -> user.days.set(45)
                appContext.getString(R.string.Month2) -> user.days.set(60)
                appContext.getString(R.string.Month3) -> user.days.set(90)
                appContext.getString(R.string.Month6) -> user.days.set(180)
            }
        }
    }

    /**
     * Looks up master-data items for a designation text and id. Null and empty inputs both become
     * an empty string before the lookup, so getMasterDataItems never receives null.
     */
    private fun searchDesignations(dataSource: String?, idDataSource: String?): List<MasterDataItem> {
        val ds_data_source = if (dataSource.isNullOrEmpty()) "" else dataSource
        val ds_id_data_source = if (idDataSource.isNullOrEmpty()) "" else idDataSource

        return getMasterDataItems(ds_data_source, ds_id_data_source)
    }


    /**
     * Stores a true flag under "navigate_to_applied" for later reads and plays the registration
     * sound. The MediaPlayer is created and started on a new thread, so its setup does not block
     * the calling thread.
     */
    fun notifyAppliedSuccess() {
        val activeTab = MonsterPreferences.getInstance(appContext)
        activeTab.putBoolean("navigate_to_applied", true)
        val mediaPlayerThread = Thread(
            Runnable {
                MediaPlayer.create(appContext, R.raw.registration_sound).start()
            })
        mediaPlayerThread.start()
    }

    /**
     * Sends the education details of the registration to the server.
     */
    fun submitEducationDetails() {
        // This return comes before progress is shown, so a null or empty education list sends
        // nothing and emits no event.
        if (profileModel.educationModel.isNullOrEmpty()) return
        // Without a network connection, a failure toast is shown and the method returns before it
        // touches progress, preferences or the request.
        if (!isNetworkAvailable(appContext)) {
            showToastResource(
                appContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        progressVisibility.set(View.VISIBLE)

        val educationalDetailsReq = EducationalDetailsReq()
        educationalDetailsReq.educationDetails = ArrayList()
        // Each model becomes one EducationReq, in list order. A model with empty fields still
        // produces a request entry unless it is the last one.
        for (educationModel: EducationModel in profileModel.educationModel!!) {
            // The last model is skipped when it has no highest qualification, so an unfilled
            // trailing form row is not sent.
            if (educationModel == profileModel.educationModel!!.last()) {
                if (educationModel.highestQualification.get().isNullOrEmpty()) {
                    continue
                }
            }

            val educationReq = EducationReq()
            var highestQualificationReq: HighestQualificationReq?
            for (item: MasterDataItem in educationModel.itemsListHQ ?: emptyList()) {
                highestQualificationReq = HighestQualificationReq()
                if (!item.uuid.isNullOrBlank()) {
                    highestQualificationReq.id = item.uuid
                }
                highestQualificationReq.text = item.name
                educationReq.highestQualification = highestQualificationReq
            }
            // Specialization, board, medium and college below follow the same last-item-wins
            // pattern, with the id set only for a non-blank uuid.
            educationModel.itemsListSpecialization
                ?.let {
                    for (item: MasterDataItem in it) {
                        val specializationReq = SepcializationReq()
                        if (!item.uuid.isNullOrBlank()) {
                            specializationReq.id = item.uuid
                        }
                        specializationReq.text = item.name
                        educationReq.specialization = specializationReq

                    }
                }
            educationModel.itemsListBoard
                ?.let {
                    for (item: MasterDataItem in it) {
                        val boardReq = BoardReq()
                        if (!item.uuid.isNullOrBlank()) boardReq.id = item.uuid
                        boardReq.text = item.name
                        educationReq.board = boardReq
                    }
                }
            educationModel.itemsListMedium?.let {
                for (item in it) {
                    val mediumReq = MediumReq()
                    if (!item.uuid.isNullOrBlank()) mediumReq.id = item.uuid
                    mediumReq.text = item.name

                    educationReq.medium = mediumReq
                }
            }
            educationModel.itemsListIName?.let {
                for (item in it) {
                    val collegeReq = CollegeReq()
                    if (!item.uuid.isNullOrBlank()) collegeReq.id = item.uuid
                    else {
                        educationReq.college?.id = null
                    }
                    collegeReq.text = item.name
                    educationReq.college = collegeReq
                }
            }

            // Any exception from parsing is swallowed. A bad year then leaves yearOfPassing at its
            // default, and the entry is still sent.
            try {
                educationReq.yearOfPassing =
                    educationModel.yearOfPassing.get().parseIntSafe()
            } catch (e: Exception) {
            }

            // educationType is attached only when an education id is present. The type text is
            // never sent on its own.
            val educationId = educationModel.educationId.get()
            val educationType = educationModel.educationType.get()

            if (!educationId.isNullOrEmpty()) {
                educationReq.educationType = EducationTypeReq(educationId, educationType)
            }

            // educationDetails was assigned a new list above, so this safe call always adds the
            // entry.
            educationalDetailsReq.educationDetails?.add(educationReq)
        }
        // For a user flagged as a fresher, the student and job-alert flags are recomputed from the
        // education list before sending. An ongoing full-time education marks the user as a
        // student and sets the job-alert flag to false; otherwise isStudent becomes false and the
        // job-alert flag true. Users not flagged as freshers keep their stored values.
        val loginPreference = MonsterPreferences.getInstance(appContext)
        if (loginPreference.getBoolean("isFresher", false) == true) {
            if (!hasOngoingFullTimeEducation(profileModel.educationModel!!)) {
                MonsterPreferences.getInstance(appContext)
                    .putBoolean("isStudent", false)
                MonsterPreferences.getInstance(appContext)
                    .putBoolean("is_job_alert_show", true)
            } else {
                MonsterPreferences.getInstance(appContext)
                    .putBoolean("is_job_alert_show", false)
                MonsterPreferences.getInstance(appContext)
                    .putBoolean("isStudent", true)
            }
        }

        val jsonBody = Gson().toJson(educationalDetailsReq)
        Logger.debug("Request", jsonBody)
        val msApplication = MSApplication().getAppFrom(appContext)
        val disposable = msApplication.getApiService()
            .postEducationDetails(educationalDetailsReq)
            .subscribeOn(msApplication.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: EducationResp ->
                val jsonBody = Gson().toJson(response)
                Logger.debug("Response", jsonBody)
                // Server ids are written back by position: entry i of the response goes to model
                // i. The size check skips the write-back when the server returns more entries than
                // the model holds. For example, with three models where the blank last one was
                // skipped, a two-entry response sets updateId on models 0 and 1 and leaves model 2
                // untouched.
                if (!response.educationDetailSection?.educations.isNullOrEmpty() &&
                    !profileModel.educationModel.isNullOrEmpty() &&
                    response.educationDetailSection?.educations!!.size <= profileModel.educationModel!!.size
                ) {
                    for (i in response.educationDetailSection!!.educations!!.indices) {
                        profileModel.educationModel!![i].updateId = response.educationDetailSection!!.educations!![i].id
                    }
                }

                progressVisibility.set(View.GONE)
                // The event is emitted after the ids are written, so an observer handling
                // API_SUCCESS_EDUCATION already sees the updated ids.
                _eventResult.setValue(
                    Pair(
                        ApiResult.API_SUCCESS_EDUCATION,
                        null
                    )
                )
                // setValue above notifies active observers before this line runs, so the analytics
                // calls below happen after the UI has reacted to the event.
                val mAnalyticsTrackingUtils: AnalyticsTrackingUtils =
                    AnalyticsTrackingUtils.getInstance(appContext)

                mAnalyticsTrackingUtils.sendEvent(
                    "EducationDetails",
                    TrackingConstants.EventBuilder.educationEvent(
                        "REGISTER_EDUCATION_SCREEN",
                        educationalDetailsReq
                    )
                )

                // The preferences are read again here, including the isStudent value written just
                // before the request. A fresher or student is reported at the work-experience step
                // with the student flag; everyone else is reported at the education step. Both
                // branches count the education entries actually sent, not the model rows.
                if (MonsterPreferences.getInstance(appContext)
                        .getBoolean("isFresher", false) == true ||
                    MonsterPreferences.getInstance(appContext)
                        .getBoolean("isStudent", false) == true
                ) {
                    mAnalyticsTrackingUtils.sendEvent(
                        "Registration Form Filled",
                        TrackingConstants.EventBuilder.registrationFormEvent(
                            TrackingConstants.EventGroup.workExperienceStep(),
                            TrackingConstants.EventGroup.educationSection(),
                            numberOfDegree = educationalDetailsReq.educationDetails!!.size.toString(),
                            isFresherStudent = MonsterPreferences.getInstance(appContext)
                                .getBoolean("isStudent", false),
                            registerSource = pageSource,
                            registerSourceName = pageSourceName,
                            registerSourceId = pageSourceId
                        )
                    )

                    mAnalyticsTrackingUtils.pushProfile(TrackingConstants.EventBuilder.toMap(AnalyticsKeys.ProfileKeys.workExperienceStage()))
                } else {
                    mAnalyticsTrackingUtils.sendEvent(
                        "Registration Form Filled",
                        TrackingConstants.EventBuilder.registrationFormEvent(
                            TrackingConstants.EventGroup.educationStep(),
                            TrackingConstants.EventGroup.educationSection(),
                            numberOfDegree = educationalDetailsReq.educationDetails?.size.toString(),
                            registerSource = pageSource,
                            registerSourceName = pageSourceName,
                            registerSourceId = pageSourceId
                        )
                    )

                    mAnalyticsTrackingUtils.pushProfile(TrackingConstants.EventBuilder.toMap(AnalyticsKeys.ProfileKeys.educationStage()))
                }

                // The education field is marked in the profile flow whichever branch ran.
                mAnalyticsTrackingUtils.trackProfileFlow(
                    AnalyticsKeys.FieldKeys.educationField(),
                    AnalyticsKeys.ProfileKeys.flowCategory(),
                    AnalyticsKeys.ProfileKeys.flowAction()
                )
            }) { e: Throwable? ->
                progressVisibility.set(View.GONE)
                // A failure emits no ApiResult; it only hides progress and calls handleApiError.
                handleApiError(appContext, e)
            }

        compositeDisposable?.add(disposable)
    }

    /**
     * Sends the edited education details, with their existing ids, to the server.
     */
    fun updateEducationDetails() {
        // Builds the same request as submitEducationDetails, with two differences: each entry
        // carries its itemId when one is set, and the call goes to updateEducationDetails. The
        // fresher flags, id write-back and success event are the same. Only the analytics step
        // reported for users who are not freshers or students differs.
        if (profileModel.educationModel.isNullOrEmpty()) return
        if (!isNetworkAvailable(appContext)) {
            showToastResource(
                appContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        progressVisibility.set(View.VISIBLE)

        val educationalDetailsReq = EducationalDetailsReq()
        educationalDetailsReq.educationDetails = ArrayList()
        for (educationModel: EducationModel in profileModel.educationModel!!) {
            if (educationModel == profileModel.educationModel!!.last()) {
                if (educationModel.highestQualification.get().isNullOrEmpty()) {
                    continue
                }
            }

            val educationReq = EducationReq()
            var highestQualificationReq: HighestQualificationReq?
            for (item: MasterDataItem in educationModel.itemsListHQ ?: emptyList()) {
                highestQualificationReq = HighestQualificationReq()
                if (!item.uuid.isNullOrBlank()) {
                    highestQualificationReq.id = item.uuid
                }
                highestQualificationReq.text = item.name
                educationReq.highestQualification = highestQualificationReq
            }

            // A model without an itemId is sent without an id.
            if (educationModel.itemId != null) {
                educationReq.id = educationModel.itemId
            }

            educationModel.itemsListSpecialization
                ?.let {
                    for (item: MasterDataItem in it) {
                        val specializationReq = SepcializationReq()
                        if (!item.uuid.isNullOrBlank()) {
                            specializationReq.id = item.uuid
                        }
                        specializationReq.text = item.name
                        educationReq.specialization = specializationReq

                    }
                }
            educationModel.itemsListBoard
                ?.let {
                    for (item: MasterDataItem in it) {
                        val boardReq = BoardReq()
                        if (!item.uuid.isNullOrBlank()) boardReq.id = item.uuid
                        boardReq.text = item.name
                        educationReq.board = boardReq
                    }
                }
            educationModel.itemsListMedium?.let {
                for (item in it) {
                    val mediumReq = MediumReq()
                    if (!item.uuid.isNullOrBlank()) mediumReq.id = item.uuid
                    mediumReq.text = item.name

                    educationReq.medium = mediumReq
                }
            }
            educationModel.itemsListIName?.let {
                for (item in it) {
                    val collegeReq = CollegeReq()
                    if (!item.uuid.isNullOrBlank()) collegeReq.id = item.uuid
                    else {
                        educationReq.college?.id = null
                    }
                    collegeReq.text = item.name
                    educationReq.college = collegeReq
                }
            }

            try {
                educationReq.yearOfPassing =
                    educationModel.yearOfPassing.get().parseIntSafe()
            } catch (e: Exception) {
            }

            val educationId = educationModel.educationId.get()
            val educationType = educationModel.educationType.get()

            if (!educationId.isNullOrEmpty()) {
                educationReq.educationType = EducationTypeReq(educationId, educationType)
            }

            educationalDetailsReq.educationDetails?.add(educationReq)
        }
        val loginPreference = MonsterPreferences.getInstance(appContext)
        if (loginPreference.getBoolean("isFresher", false) == true) {
            if (!hasOngoingFullTimeEducation(profileModel.educationModel!!)) {
                MonsterPreferences.getInstance(appContext)
                    .putBoolean("isStudent", false)
                MonsterPreferences.getInstance(appContext)
                    .putBoolean("is_job_alert_show", true)
            } else {
                MonsterPreferences.getInstance(appContext)
                    .putBoolean("is_job_alert_show", false)
                MonsterPreferences.getInstance(appContext)
                    .putBoolean("isStudent", true)
            }
        }

        val jsonBody = Gson().toJson(educationalDetailsReq)
        Logger.debug("Request", jsonBody)
        val msApplication = MSApplication().getAppFrom(appContext)
        val disposable = msApplication.getApiService()
            .updateEducationDetails(educationalDetailsReq)
            .subscribeOn(msApplication.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: EducationResp ->
                val jsonBody = Gson().toJson(response)
                Logger.debug("Response", jsonBody)
                // This positional write-back works exactly as in submitEducationDetails.
                if (!response.educationDetailSection?.educations.isNullOrEmpty() &&
                    !profileModel.educationModel.isNullOrEmpty() &&
                    response.educationDetailSection?.educations!!.size <= profileModel.educationModel!!.size
                ) {
                    for (i in response.educationDetailSection!!.educations!!.indices) {
                        profileModel.educationModel!![i].updateId = response.educationDetailSection!!.educations!![i].id
                    }
                }

                progressVisibility.set(View.GONE)
                _eventResult.setValue(
                    Pair(
                        ApiResult.API_SUCCESS_EDUCATION,
                        null
                    )
                )
                val mAnalyticsTrackingUtils: AnalyticsTrackingUtils =
                    AnalyticsTrackingUtils.getInstance(appContext)

                mAnalyticsTrackingUtils.sendEvent(
                    "EducationDetails",
                    TrackingConstants.EventBuilder.educationEvent(
                        "REGISTER_EDUCATION_SCREEN",
                        educationalDetailsReq
                    )
                )

                if (MonsterPreferences.getInstance(appContext)
                        .getBoolean("isFresher", false) == true ||
                    MonsterPreferences.getInstance(appContext)
                        .getBoolean("isStudent", false) == true
                ) {
                    mAnalyticsTrackingUtils.sendEvent(
                        "Registration Form Filled",
                        TrackingConstants.EventBuilder.registrationFormEvent(
                            TrackingConstants.EventGroup.workExperienceStep(),
                            TrackingConstants.EventGroup.educationSection(),
                            numberOfDegree = educationalDetailsReq.educationDetails!!.size.toString(),
                            isFresherStudent = MonsterPreferences.getInstance(appContext)
                                .getBoolean("isStudent", false),
                            registerSource = pageSource,
                            registerSourceName = pageSourceName,
                            registerSourceId = pageSourceId
                        )
                    )

                    mAnalyticsTrackingUtils.pushProfile(TrackingConstants.EventBuilder.toMap(AnalyticsKeys.ProfileKeys.workExperienceStage()))
                } else {
                    // Unlike the submit path, users who are neither freshers nor students are
                    // reported here with the job-preference stage as the step name.
                    mAnalyticsTrackingUtils.sendEvent(
                        "Registration Form Filled",
                        TrackingConstants.EventBuilder.registrationFormEvent(
                            AnalyticsKeys.ProfileKeys.jobPreferenceStage(),
                            TrackingConstants.EventGroup.educationSection(),
                            numberOfDegree = educationalDetailsReq.educationDetails!!.size.toString(),
                            registerSource = pageSource,
                            registerSourceName = pageSourceName,
                            registerSourceId = pageSourceId
                        )
                    )

                    mAnalyticsTrackingUtils.pushProfile(TrackingConstants.EventBuilder.toMap(AnalyticsKeys.ProfileKeys.educationStage()))
                }

                mAnalyticsTrackingUtils.trackProfileFlow(
                    AnalyticsKeys.FieldKeys.educationField(),
                    AnalyticsKeys.ProfileKeys.flowCategory(),
                    AnalyticsKeys.ProfileKeys.flowAction()
                )
            }) { e: Throwable? ->
                progressVisibility.set(View.GONE)
                handleApiError(appContext, e)
            }

        compositeDisposable?.add(disposable)
    }

    /**
     * Turns each employment form into an EmploymentReq carrying designation, company, salary,
     * dates, offered details and notice period, then sends the list. An entry whose end date
     * equals the present key also fills the request-level current designation, company and salary.
     */
    fun submitEmploymentDetails() {
        if (profileModel.employmentModel.isNullOrEmpty()) return
        if (!isNetworkAvailable(appContext)) {
            showToastResource(
                appContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        progressVisibility.set(View.VISIBLE)

        val employmentDetailsReq = EmploymentDetailsReq()
        employmentDetailsReq.employments = ArrayList()
        for (employmentModel in profileModel.employmentModel!!) {
            // The last entry is skipped only when both its job title and company text are empty.
            // Every entry that is sent must have jobTitle, curriencies, from and till set. They
            // are read with !!, so a null in any of them throws before the request goes out.
            if (employmentModel == profileModel.employmentModel!!.last()) {
                if (employmentModel.jobTitle.get().isNullOrEmpty() && employmentModel.company.get()
                        .isNullOrEmpty()
                ) {
                    continue
                }
            }
            val employmentReq = EmploymentReq()
            // Looks up master-data items for the entry's typed job title and designation id. The
            // result is used only when the entry is a current job, to fill currentDesignation.
            val mDesignationGroupList = searchDesignations(
                employmentModel.jobTitle.get()!!,
                employmentModel.designationId
            )
            val designationReq = DesignationReq()
            if (!employmentModel.selectedDesignation?.uuid.isNullOrEmpty()) {
                designationReq.id = employmentModel.selectedDesignation?.uuid
            }
            // The text starts null, so a picked designation goes by id alone. When otherText is
            // set, the typed text replaces the id, which is cleared, so the server receives at
            // most one of the two.
            designationReq.text = null
            if (!employmentModel.selectedDesignation?.otherText.isNullOrEmpty()) {
                designationReq.text = employmentModel.selectedDesignation?.otherText
                designationReq.otherText = null
                designationReq.id = null
            }
            employmentReq.designation = designationReq

            // Company follows the same rule, except that the picked name is also sent as text
            // alongside the id.
            val companyReq = CompanyReq()
            if (!employmentModel.selectedCompany?.uuid.isNullOrEmpty()) {
                companyReq.id = employmentModel.selectedCompany?.uuid
            }
            companyReq.text = employmentModel.selectedCompany?.name
            if (!employmentModel.selectedCompany?.otherText.isNullOrEmpty()) {
                companyReq.text = employmentModel.selectedCompany?.otherText
                companyReq.otherText = null
                companyReq.id = null
            }
            employmentReq.company = companyReq

            // The currency is required. The salary-mode id is chosen by an exact, case-sensitive
            // comparison with the annually resource string. Any other mode text, including null,
            // gets the other id.
            val salaryAmt = employmentModel.curriencies.get()!!
            val salaryReq = SalaryReq(salaryAmt)

            val annuallyStr = employmentModel.salaryMode.get()
            if (annuallyStr.equals(
                    appContext.getString(R.string.annually_cap),
                    false
                )
            ) {
                salaryReq.salaryMode =
                    SalaryModeReq("7cad9bf9-222e-11e9-9330-1418775c7275", annuallyStr)
            } else {
                salaryReq.salaryMode =
                    SalaryModeReq("69a8f26e-222e-11e9-9330-1418775c7275", annuallyStr)
            }

            // A salary amount that fails to parse is sent as 0, so the entry still goes out with
            // its currency and mode.
            var convAmount: Long
            try {
                convAmount = employmentModel.salaryAmount.get().parseLongSafe()
            } catch (e: Exception) {
                convAmount = 0
                e.printStackTrace()
            }

            salaryReq.absoluteValue = convAmount
            employmentReq.salary = salaryReq

            // The start date arrives in the month-and-year display pattern and is converted to the
            // year-month-day pattern used in the request.
            val fromStartDate = employmentModel.from.get()
            employmentReq.startDate =
                DateUtils.convertDate(
                    fromStartDate!!,
                    "MMM, yyyy",
                    "yyyy-MM-dd"
                )
            // Offered designation and new company are sent only when a name was picked, and they
            // follow the same id-or-typed-text rule. The offered designation takes its id from the
            // item's id field, while the new company uses uuid.
            if (!employmentModel.selectedOfferedDesignation?.name.isNullOrEmpty()) {
                val offeredDesignationReq = OfferedDesignationReq()
                if (!employmentModel.selectedOfferedDesignation?.id.isNullOrEmpty()) {
                    offeredDesignationReq.id = employmentModel.selectedOfferedDesignation?.id
                }
                offeredDesignationReq.text = employmentModel.selectedOfferedDesignation?.name
                if (!employmentModel.selectedOfferedDesignation?.otherText.isNullOrEmpty()) {
                    offeredDesignationReq.text = employmentModel.selectedOfferedDesignation?.otherText
                    offeredDesignationReq.otherText = null
                    offeredDesignationReq.id = null
                }
                employmentReq.offeredDesignation = offeredDesignationReq
            }

            if (!employmentModel.selectedNewCompany?.name.isNullOrEmpty()) {
                val newCompanyReq = NewCompanyReq()
                if (!employmentModel.selectedNewCompany?.uuid.isNullOrEmpty()) {
                    newCompanyReq.id = employmentModel.selectedNewCompany?.uuid
                }
                newCompanyReq.text = employmentModel.selectedNewCompany?.name
                if (!employmentModel.selectedNewCompany?.otherText.isNullOrEmpty()) {
                    newCompanyReq.text = employmentModel.selectedNewCompany?.otherText
                    newCompanyReq.otherText = null
                    newCompanyReq.id = null
                }
                employmentReq.newCompany = newCompanyReq
            }

            // Offered salary is included only while the last-working-day input is visible, which
            // updateNoticePeriod turns on for the serving-notice choice. It needs nocurriencies to
            // be set, and an amount that fails to parse stays 0.
            if (employmentModel.visibleWorkingDay.get() == View.VISIBLE) {
                val offeredSalReq = OfferedSalaryReq(employmentModel.nocurriencies.get()!!)
                if (employmentModel.salaryModeOffered.get()
                        .equals(appContext.getString(R.string.annually_cap), false)
                ) {
                    offeredSalReq.salaryMode =
                        SalaryModeReq(
                            "7cad9bf9-222e-11e9-9330-1418775c7275",
                            employmentModel.salaryModeOffered.get()
                        )
                } else {
                    offeredSalReq.salaryMode =
                        SalaryModeReq(
                            "69a8f26e-222e-11e9-9330-1418775c7275",
                            employmentModel.salaryModeOffered.get()
                        )
                }

                var convNOAmount: Long = 0
                try {
                    convNOAmount = employmentModel.salarynoAmount.get().parseLongSafe()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                offeredSalReq.absoluteValue = convNOAmount

                employmentReq.offeredSalary = offeredSalReq
            }


            val tillEndDate = employmentModel.till.get()!!
            // The present key marks a current job. Its end date is sent as an empty string, and it
            // fills the request-level current fields. If more than one entry is current, each
            // later one overwrites the earlier values.
            if (tillEndDate == appContext.getString(R.string.present_key)) {
                employmentReq.endDate = ""
                val currentDesignationReq = CurrentDesignationReq()
                // Each lookup result overwrites the previous one, so the last master-data item
                // wins. An empty lookup leaves currentDesignation with neither id nor text.
                for (cdrType in mDesignationGroupList) {
                    if (!cdrType.uuid.isNullOrBlank()) currentDesignationReq.id = cdrType.uuid
                    currentDesignationReq.text = cdrType.name
                }
                employmentDetailsReq.currentDesignation = currentDesignationReq

                // Unlike companyReq, the current company keeps otherText alongside its text and id
                // instead of letting it replace them.
                val currentCompanyReq = CurrentCompanyReq()
                if (!employmentModel.selectedCompany?.uuid.isNullOrEmpty())
                    currentCompanyReq.id = employmentModel.selectedCompany?.uuid
                currentCompanyReq.text = employmentModel.selectedCompany?.name
                currentCompanyReq.otherText = employmentModel.selectedCompany?.otherText
                employmentDetailsReq.currentCompany = currentCompanyReq

                // Current salary is sent when visLacThou is visible and either lacs or thousands
                // has text. Otherwise it is sent when salaryAmount has text. Both cases reuse the
                // entry's currency, parsed amount and mode. When neither case holds, currentSalary
                // stays unset.
                if (employmentModel.visLacThou.get() == View.VISIBLE &&
                    (!employmentModel.lacs.get().isNullOrEmpty() || !employmentModel.thousands.get().isNullOrEmpty())
                ) {
                    employmentDetailsReq.currentSalary =
                        CurrentSalaryReq(salaryAmt, convAmount, salaryReq.salaryMode!!)
                } else {
                    if (!employmentModel.salaryAmount.get().isNullOrEmpty()) {
                        employmentDetailsReq.currentSalary =
                            CurrentSalaryReq(salaryAmt, convAmount, salaryReq.salaryMode!!)
                    }
                }
                // The notice period carries the day count and serving flag set by
                // updateNoticePeriod. lastWorkingDay is read with !! even when serving is false,
                // so a current job needs it set. It is converted from a day-month-year display
                // pattern.
                val noticePeriodReq = NoticePeriodReq(
                    employmentModel.days.get(),
                    employmentModel.serving.get(),
                    DateUtils.convertDate(
                        employmentModel.lastWorkingDay.get()!!,
                        "dd MMM, yyyy",
                        "yyyy-MM-dd"
                    )
                )
                employmentReq.noticePeriod = noticePeriodReq
            } else {
                // A past job's end month is converted with the same patterns as its start date.
                employmentReq.endDate = DateUtils.convertDate(
                    employmentModel.till.get()!!,
                    "MMM, yyyy",
                    "yyyy-MM-dd"
                )
            }

            // employments was assigned a new list above, so this safe call always adds the entry.
            employmentDetailsReq.employments?.add(employmentReq)
        }

        val jsonBody = Gson().toJson(employmentDetailsReq)
        Logger.debug("Request : ", jsonBody)
        val msApplication = MSApplication().getAppFrom(appContext)
        val disposable = msApplication.getApiService()
            .postEmploymentDetails(employmentDetailsReq)
            .subscribeOn(msApplication.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: EmploymentDetailSectionRes ->
                val jsonBody = Gson().toJson(response)
                // Here the "WorkExperience" analytics event is sent before the ids are written
                // back and before the success event, unlike the education path.
                Logger.debug("Response", jsonBody)
                val mAnalyticsTrackingUtils = AnalyticsTrackingUtils
                    .getInstance(appContext)
                mAnalyticsTrackingUtils.sendEvent(
                    "WorkExperience",
                    TrackingConstants.EventBuilder.employmentEvent(
                        "REGISTER_EMPLOYMENT_SCREEN",
                        employmentDetailsReq
                    )
                )

                // Server ids are written back by position under the same size rule as the
                // education methods.
                if (!response.employmentDetailSection?.employments.isNullOrEmpty() &&
                    !profileModel.employmentModel.isNullOrEmpty() &&
                    response.employmentDetailSection?.employments!!.size <=
                    profileModel.employmentModel!!.size
                ) {
                    for (i in response.employmentDetailSection!!.employments!!.indices) {
                        profileModel.employmentModel!![i].updateId = response.employmentDetailSection!!.employments!![i].id
                    }
                }

                progressVisibility.set(View.GONE)
                _eventResult.setValue(
                    Pair(
                        ApiResult.API_SUCCESS_EMPLOYMENT,
                        null
                    )
                )
                // Always reported at the work-experience step, with the number of employment
                // entries actually sent.
                mAnalyticsTrackingUtils.sendEvent(
                    "Registration Form Filled",
                    TrackingConstants.EventBuilder.registrationFormEvent(
                        TrackingConstants.EventGroup.workExperienceStep(),
                        "Work Exp",
                        numberOfEmployments = employmentDetailsReq.employments?.size.toString(),
                        registerSource = pageSource,
                        registerSourceName = pageSourceName,
                        registerSourceId = pageSourceId
                    )
                )

                mAnalyticsTrackingUtils.pushProfile(TrackingConstants.EventBuilder.toMap(AnalyticsKeys.ProfileKeys.workExperienceStage()))

                mAnalyticsTrackingUtils.trackProfileFlow(
                    AnalyticsKeys.FieldKeys.employmentField(),
                    AnalyticsKeys.ProfileKeys.flowCategory(),
                    AnalyticsKeys.ProfileKeys.flowAction()
                )
            }) { e: Throwable? ->
                progressVisibility.set(View.GONE)
                handleApiError(appContext, e)
            }

        compositeDisposable?.add(disposable)
    }

    /**
     * Works like submitEmploymentDetails, with two differences: each entry carries its itemId when
     * set, and the request goes to updateEmploymentDetails. The success event is the same
     * API_SUCCESS_EMPLOYMENT, so an observer cannot tell the two calls apart by the event value.
     */
    fun updateEmploymentDetails() {
        if (profileModel.employmentModel.isNullOrEmpty()) return
        if (!isNetworkAvailable(appContext)) {
            showToastResource(
                appContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        progressVisibility.set(View.VISIBLE)

        val employmentDetailsUpdated = EmploymentDetailsReq()
        employmentDetailsUpdated.employments = ArrayList()
        for (employmentModel in profileModel.employmentModel!!) {
            if (employmentModel == profileModel.employmentModel!!.last()) {
                if (employmentModel.jobTitle.get().isNullOrEmpty() && employmentModel.company.get()
                        .isNullOrEmpty()
                ) {
                    continue
                }
            }

            val employmentUpdatedReq = EmploymentReq()
            val mDesignationGroupUpdatedList = searchDesignations(
                employmentModel.jobTitle.get()!!,
                employmentModel.designationId
            )
            val updatedDesignationReq = DesignationReq()
            if (!employmentModel.selectedDesignation?.uuid.isNullOrEmpty()) {
                updatedDesignationReq.id = employmentModel.selectedDesignation?.uuid
            }
            updatedDesignationReq.text = null
            if (!employmentModel.selectedDesignation?.otherText.isNullOrEmpty()) {
                updatedDesignationReq.text = employmentModel.selectedDesignation?.otherText
                updatedDesignationReq.otherText = null
                updatedDesignationReq.id = null
            }
            employmentUpdatedReq.designation = updatedDesignationReq

            // An entry without an itemId is sent without an id.
            if (employmentModel.itemId != null) {
                employmentUpdatedReq.id = employmentModel.itemId
            }

            val companyReq = CompanyReq()
            if (!employmentModel.selectedCompany?.uuid.isNullOrEmpty()) {
                companyReq.id = employmentModel.selectedCompany?.uuid
            }
            companyReq.text = employmentModel.selectedCompany?.name
            if (!employmentModel.selectedCompany?.otherText.isNullOrEmpty()) {
                companyReq.text = employmentModel.selectedCompany?.otherText
                companyReq.otherText = null
                companyReq.id = null
            }
            employmentUpdatedReq.company = companyReq

            val salaryAmt = employmentModel.curriencies.get()!!
            val salaryReq = SalaryReq(salaryAmt)

            val annuallyStr = employmentModel.salaryMode.get()
            if (annuallyStr.equals(
                    appContext.getString(R.string.annually_cap),
                    false
                )
            ) {
                salaryReq.salaryMode =
                    SalaryModeReq("7cad9bf9-222e-11e9-9330-1418775c7275", annuallyStr)
            } else {
                salaryReq.salaryMode =
                    SalaryModeReq("69a8f26e-222e-11e9-9330-1418775c7275", annuallyStr)
            }

            var convAmount: Long
            try {
                convAmount = employmentModel.salaryAmount.get().parseLongSafe()
            } catch (e: Exception) {
                convAmount = 0
                e.printStackTrace()
            }

            salaryReq.absoluteValue = convAmount
            employmentUpdatedReq.salary = salaryReq

            val fromStartDate = employmentModel.from.get()
            employmentUpdatedReq.startDate =
                DateUtils.convertDate(
                    fromStartDate!!,
                    "MMM, yyyy",
                    "yyyy-MM-dd"
                )

            if (!employmentModel.selectedOfferedDesignation?.name.isNullOrEmpty()) {
                val offeredDesignationReq = OfferedDesignationReq()
                if (!employmentModel.selectedOfferedDesignation?.id.isNullOrEmpty()) {
                    offeredDesignationReq.id = employmentModel.selectedOfferedDesignation?.id
                }
                offeredDesignationReq.text = employmentModel.selectedOfferedDesignation?.name
                if (!employmentModel.selectedOfferedDesignation?.otherText.isNullOrEmpty()) {
                    offeredDesignationReq.text = employmentModel.selectedOfferedDesignation?.otherText
                    offeredDesignationReq.otherText = null
                    offeredDesignationReq.id = null
                }
                employmentUpdatedReq.offeredDesignation = offeredDesignationReq
            }

            if (!employmentModel.selectedNewCompany?.name.isNullOrEmpty()) {
                val newCompanyReq = NewCompanyReq()
                if (!employmentModel.selectedNewCompany?.uuid.isNullOrEmpty()) {
                    newCompanyReq.id = employmentModel.selectedNewCompany?.uuid
                }
                newCompanyReq.text = employmentModel.selectedNewCompany?.name
                if (!employmentModel.selectedNewCompany?.otherText.isNullOrEmpty()) {
                    newCompanyReq.text = employmentModel.selectedNewCompany?.otherText
                    newCompanyReq.otherText = null
                    newCompanyReq.id = null
                }
                employmentUpdatedReq.newCompany = newCompanyReq
            }

            if (employmentModel.visibleWorkingDay.get() == View.VISIBLE) {
                val offeredSalReq = OfferedSalaryReq(employmentModel.nocurriencies.get()!!)
                if (employmentModel.salaryModeOffered.get()
                        .equals(appContext.getString(R.string.annually_cap), false)
                ) {
                    offeredSalReq.salaryMode =
                        SalaryModeReq(
                            "7cad9bf9-222e-11e9-9330-1418775c7275",
                            employmentModel.salaryModeOffered.get()
                        )
                } else {
                    offeredSalReq.salaryMode =
                        SalaryModeReq(
                            "69a8f26e-222e-11e9-9330-1418775c7275",
                            employmentModel.salaryModeOffered.get()
                        )
                }

                var convNOAmount: Long = 0
                try {
                    convNOAmount = employmentModel.salarynoAmount.get().parseLongSafe()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                offeredSalReq.absoluteValue = convNOAmount

                employmentUpdatedReq.offeredSalary = offeredSalReq
            }

            val tillEndDate = employmentModel.till.get()!!
            // A current job fills the request-level designation, company, salary and notice period
            // exactly as in submitEmploymentDetails.
            if (tillEndDate == appContext.getString(R.string.present_key)) {
                employmentUpdatedReq.endDate = ""
                val currentDesignationReq = CurrentDesignationReq()
                for (cdrType in mDesignationGroupUpdatedList) {
                    if (!cdrType.uuid.isNullOrBlank()) currentDesignationReq.id = cdrType.uuid
                    currentDesignationReq.text = cdrType.name
                }
                employmentDetailsUpdated.currentDesignation = currentDesignationReq

                val currentCompanyReq = CurrentCompanyReq()
                if (!employmentModel.selectedCompany?.uuid.isNullOrEmpty())
                    currentCompanyReq.id = employmentModel.selectedCompany?.uuid
                currentCompanyReq.text = employmentModel.selectedCompany?.name
                currentCompanyReq.otherText = employmentModel.selectedCompany?.otherText
                employmentDetailsUpdated.currentCompany = currentCompanyReq

                if (employmentModel.visLacThou.get() == View.VISIBLE &&
                    (!employmentModel.lacs.get().isNullOrEmpty() || !employmentModel.thousands.get().isNullOrEmpty())
                ) {
                    employmentDetailsUpdated.currentSalary =
                        CurrentSalaryReq(salaryAmt, convAmount, salaryReq.salaryMode!!)
                } else {
                    if (!employmentModel.salaryAmount.get().isNullOrEmpty()) {
                        employmentDetailsUpdated.currentSalary =
                            CurrentSalaryReq(salaryAmt, convAmount, salaryReq.salaryMode!!)
                    }
                }
                val noticePeriodReq = NoticePeriodReq(
                    employmentModel.days.get(),
                    employmentModel.serving.get(),
                    DateUtils.convertDate(
                        employmentModel.lastWorkingDay.get()!!,
                        "dd MMM, yyyy",
                        "yyyy-MM-dd"
                    )
                )
                employmentUpdatedReq.noticePeriod = noticePeriodReq
            } else {
                employmentUpdatedReq.endDate = DateUtils.convertDate(
                    employmentModel.till.get()!!,
                    "MMM, yyyy",
                    "yyyy-MM-dd"
                )
            }

            employmentDetailsUpdated.employments?.add(employmentUpdatedReq)
        }

        val jsonBody = Gson().toJson(employmentDetailsUpdated)
        Logger.debug("Request : ", jsonBody)
        val msApplication = MSApplication().getAppFrom(appContext)
        val disposable = msApplication.getApiService()
            .updateEmploymentDetails(employmentDetailsUpdated)
            .subscribeOn(msApplication.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: EmploymentDetailSectionRes ->
                val jsonBody = Gson().toJson(response)
                Logger.debug("Response", jsonBody)
                val mAnalyticsTrackingUtils = AnalyticsTrackingUtils
                    .getInstance(appContext)

                mAnalyticsTrackingUtils.sendEvent(
                    "WorkExperience",
                    TrackingConstants.EventBuilder.employmentEvent(
                        "REGISTER_EMPLOYMENT_SCREEN",
                        employmentDetailsUpdated
                    )
                )

                // Ids are written back by position only when the response has no more entries than
                // the model.
                if (!response.employmentDetailSection?.employments.isNullOrEmpty() &&
                    !profileModel.employmentModel.isNullOrEmpty() &&
                    response.employmentDetailSection?.employments!!.size <=
                    profileModel.employmentModel!!.size
                ) {
                    for (i in response.employmentDetailSection!!.employments!!.indices) {
                        profileModel.employmentModel!![i].updateId = response.employmentDetailSection!!.employments!![i].id
                    }
                }

                progressVisibility.set(View.GONE)
                _eventResult.setValue(
                    Pair(
                        ApiResult.API_SUCCESS_EMPLOYMENT,
                        null
                    )
                )
                mAnalyticsTrackingUtils.sendEvent(
                    "Registration Form Filled",
                    TrackingConstants.EventBuilder.registrationFormEvent(
                        TrackingConstants.EventGroup.workExperienceStep(),
                        "Work Exp",
                        numberOfEmployments = employmentDetailsUpdated.employments?.size.toString(),
                        registerSource = pageSource,
                        registerSourceName = pageSourceName,
                        registerSourceId = pageSourceId
                    )
                )

                mAnalyticsTrackingUtils.pushProfile(TrackingConstants.EventBuilder.toMap(AnalyticsKeys.ProfileKeys.workExperienceStage()))

                mAnalyticsTrackingUtils.trackProfileFlow(
                    AnalyticsKeys.FieldKeys.employmentField(),
                    AnalyticsKeys.ProfileKeys.flowCategory(),
                    AnalyticsKeys.ProfileKeys.flowAction()
                )
            }) { e: Throwable? ->
                progressVisibility.set(View.GONE)
                handleApiError(appContext, e)
            }

        compositeDisposable?.add(disposable)
    }

    // True when a full-time education has a passing year after the current year
    private fun hasOngoingFullTimeEducation(educationList: List<EducationModel>?): Boolean {
        if (educationList != null) {
            for (educationModel in educationList) {
                if (!educationModel.yearOfPassing.get().isNullOrEmpty()) {
                    if (educationModel.yearOfPassing.get()!! > Calendar.getInstance().get(Calendar.YEAR).toString() &&
                        educationModel.educationId.get() == appContext.getString(R.string.full_time_uuid)
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Marks registration complete on the server. On success it pushes the user profile to
     * analytics, records the profile as saved and then sets _profileSaved to true. It never shows
     * the progress indicator itself, and a failure only calls handleApiError.
     */
    fun completeRegistration() {
        val app = MSApplication().getAppFrom(appContext)
        val disposable = app.getApiService().completeRegistration()
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.set(View.GONE)
                val mAnalyticsTrackingUtils =
                    AnalyticsTrackingUtils.getInstance(appContext)

                mAnalyticsTrackingUtils.pushUserProfile()
                mAnalyticsTrackingUtils.trackProfileSaved(false, true, false)
                _profileSaved.setValue(true)
            }) {
                progressVisibility.set(View.GONE)
                handleApiError(appContext, it)
            }

        compositeDisposable?.add(disposable)
    }

    /**
     * Builds a job-preference request from jalveLioModel and sends it. On success it emits
     * API_SUCCESS_JOB_PREFS and reports both the job-preference step and registration completion
     * to analytics. A null jalveLioModel does not throw: each field is then left unset or sent as
     * null.
     */
    fun submitJobPreferences(jobTypeConfig: Boolean) {
        if (!isNetworkAvailable(appContext)) {
            showToastResource(
                appContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        progressVisibility.set(View.VISIBLE)
        val jalveLioReq = JalveLioReq()

        // additionalPersonalDetail is always created here, so the resident and work-authorization
        // lists below always have an object to go into.
        jalveLioReq.additionalPersonalDetail =
            AdditionalPersonalDetail(profileModel.jalveLioModel?.pt?.get())

        // The stored attribution id is attached only when it is non-empty. A missing value falls
        // back to "" and is left off the request.
        if (MonsterPreferences.getInstance(appContext)
                .getString("appsflyer_id", "")?.isNotEmpty() == true
        ) {
            jalveLioReq.appFlyersId = MonsterPreferences
                .getInstance(appContext).getString("appsflyer_id", "")
        }

        // Skills and locations are added to new lists, so adding or removing items in the model's
        // lists later does not change this request.
        if (profileModel.jalveLioModel?.listSkills != null) {
            jalveLioReq.skills = ArrayList()
            jalveLioReq.skills?.addAll(profileModel.jalveLioModel?.listSkills!!)
        }

        // Each open flag adds one goal, internship first and then job. With neither flag set,
        // employmentGoals stays null rather than an empty list.
        if (profileModel.jalveLioModel?.isOpenForInternship == true) {
            if (jalveLioReq.employmentGoals == null) {
                jalveLioReq.employmentGoals = ArrayList()
            }
            jalveLioReq.employmentGoals!!.add(EmploymentGoals(appContext.getString(R.string.internship)))
        }

        if (profileModel.jalveLioModel?.isOpenForFresherJobs == true) {
            if (jalveLioReq.employmentGoals == null) {
                jalveLioReq.employmentGoals = ArrayList()
            }
            jalveLioReq.employmentGoals!!.add(EmploymentGoals(appContext.getString(R.string.job)))
        }

        if (profileModel.jalveLioModel?.listLocation != null) {
            jalveLioReq.locations = ArrayList()
            jalveLioReq.locations?.addAll(profileModel.jalveLioModel?.listLocation!!)
        }

        // Resident countries and work-authorized countries are sent only for non-empty lists. A
        // null or empty list leaves the field unset.
        if (profileModel.jalveLioModel?.listResidentStatus != null &&
            profileModel.jalveLioModel?.listResidentStatus?.size != 0
        ) {
            jalveLioReq.additionalPersonalDetail?.residentCountries = ArrayList()
            jalveLioReq.additionalPersonalDetail?.residentCountries?.addAll(
                profileModel.jalveLioModel?.listResidentStatus!!
            )
        }

        if (profileModel.jalveLioModel?.listWorkAuthorization != null &&
            profileModel.jalveLioModel?.listWorkAuthorization?.size != 0
        ) {
            jalveLioReq.additionalPersonalDetail?.workAuthorizedCountries = ArrayList()
            jalveLioReq.additionalPersonalDetail?.workAuthorizedCountries?.addAll(
                profileModel.jalveLioModel?.listWorkAuthorization!!
            )
        }

        // Roles are sent by id only; the text of each copy is cleared.
        if (profileModel.jalveLioModel?.listRoles != null && profileModel.jalveLioModel?.listRoles?.size != 0) {
            jalveLioReq.roles = ArrayList()

            val rolesReqs = ArrayList<RolesReq>()
            for (rolesReq in profileModel.jalveLioModel?.listRoles!!) {
                val rolesReqNew = RolesReq()
                rolesReqNew.id = rolesReq.id
                rolesReqNew.text = null
                rolesReqs.add(rolesReqNew)
            }
            jalveLioReq.roles?.addAll(rolesReqs)
        }

        // A missing or empty job type id is sent as null.
        if (!profileModel.jalveLioModel?.jobTypeId?.get().isNullOrEmpty()) {
            jalveLioReq.jobType = profileModel.jalveLioModel?.jobTypeId!!.get()
        } else {
            jalveLioReq.jobType = null
        }

        // jobAlertFlag is copied only when set. firstSeen is set to "JOB_PREFERENCE" only when the
        // caller passes true.
        if (profileModel.jalveLioModel?.jobAlertFlag != null)
            jalveLioReq.jobAlertFlag = profileModel.jalveLioModel?.jobAlertFlag
        if (jobTypeConfig) {
            jalveLioReq.firstSeen = "JOB_PREFERENCE"
        }

        val jsonBody = Gson().toJson(jalveLioReq)
        Logger.debug("Request", jsonBody)
        val msApplication = MSApplication().getAppFrom(appContext)
        val disposable = msApplication.getApiService()
            .postJobPreferences(jalveLioReq)
            .subscribeOn(msApplication.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                val jsonBody = Gson().toJson(it)
                // The response is only logged; nothing from it is stored.
                Logger.debug("Response", jsonBody)

                progressVisibility.set(View.GONE)
                _eventResult.setValue(
                    Pair(
                        ApiResult.API_SUCCESS_JOB_PREFS,
                        null
                    )
                )

                val mAnalyticsTrackingUtils = AnalyticsTrackingUtils
                    .getInstance(appContext)

                // Each value goes through toString(), so a missing value is reported as the text
                // "null".
                mAnalyticsTrackingUtils.sendEvent(
                    "JobPreferences",
                    TrackingConstants.EventBuilder.jalveLioEvent(
                        pt = profileModel.jalveLioModel?.pt?.get().toString(),
                        jobType = profileModel.jalveLioModel?.jobType?.get().toString(),
                        gender = profileModel.jalveLioModel?.genderSelection?.get().toString(),
                        dob = profileModel.jalveLioModel?.dobToSend?.get().toString(),
                        maritalStatus = profileModel.jalveLioModel?.maritalStatus?.get().toString(),
                        jalveLioReq = jalveLioReq,
                        jalveLioFrom = "REGISTER_JOB_PREFERENCE_SCREEN"
                    )
                )

                mAnalyticsTrackingUtils.sendEvent(
                    "Registration Form Filled",
                    TrackingConstants.EventBuilder.registrationFormEvent(
                        TrackingConstants.EventGroup.jobPreferencesStep(),
                        TrackingConstants.EventGroup.jobPreferencesSection(),
                        jobAlertStatus = profileModel.jalveLioModel?.jobAlertFlag,
                        registerSource = pageSource,
                        registerSourceName = pageSourceName,
                        registerSourceId = pageSourceId
                    )
                )

                mAnalyticsTrackingUtils.pushProfile(TrackingConstants.EventBuilder.toMap(AnalyticsKeys.ProfileKeys.jobPreferenceStage()))


                mAnalyticsTrackingUtils.trackProfileFlow(
                    AnalyticsKeys.FieldKeys.jobPreferenceField(),
                    AnalyticsKeys.ProfileKeys.flowCategory(),
                    AnalyticsKeys.ProfileKeys.flowAction()
                )
                // Job preferences are the step after which these calls report registration
                // complete, including the completion event built from the shared event values.
                mAnalyticsTrackingUtils.trackProfileFlow(
                    AnalyticsKeys.FieldKeys.registrationCompleteField(),
                    AnalyticsKeys.ProfileKeys.flowCategory(),
                    AnalyticsKeys.ProfileKeys.flowAction()
                )

                mAnalyticsTrackingUtils.trackEventWithMap(appContext, "af_complete_registration", AppsFlyerEvents.registrationEventValues())


            }, {
                progressVisibility.set(View.GONE)
                handleApiError(appContext, it)
            })

        compositeDisposable?.add(disposable)
    }


    /**
     * Copies the basic profile fields from profDetails into a new WorkExperienceModel and sends
     * it. Progress is shown at once and the request is made without a network check; any failure
     * goes to handleApiError.
     */
    fun submitProfileDetails() {
        progressVisibility.set(View.VISIBLE)
        var workExperienceModel = WorkExperienceModel()

        workExperienceModel.experienceLevel = profileModel.profDetails.experienceLevel

        // Experience is copied only when the level equals the experienced key, and in that case
        // the source value must be non-null because of !!. Every additionalPersonalDetail
        // assignment uses ?., so if the new model has no additionalPersonalDetail, all of them are
        // skipped.
        if (profileModel.profDetails.experienceLevel == appContext.getString(R.string.key_exp))
            workExperienceModel.additionalPersonalDetail?.experience =
                profileModel.profDetails.additionalPersonalDetail?.experience!!

        workExperienceModel.nationality = profileModel.profDetails.nationality
        workExperienceModel.additionalPersonalDetail?.currentLocation =
            profileModel.profDetails.additionalPersonalDetail?.currentLocation
        workExperienceModel.additionalPersonalDetail?.workVisaType =
            profileModel.profDetails.additionalPersonalDetail?.workVisaType

        if (!profileModel.profDetails.additionalPersonalDetail?.currentLocation?.otherText.isNullOrEmpty()) {
            workExperienceModel.additionalPersonalDetail?.currentLocation?.otherText =
                profileModel.profDetails.additionalPersonalDetail?.currentLocation?.otherText
        }

        workExperienceModel.additionalPersonalDetail?.workVisaTypeUpdated =
            profileModel.profDetails.additionalPersonalDetail?.workVisaTypeUpdated

        workExperienceModel.fullName = profileModel.profDetails.fullName

        workExperienceModel.additionalPersonalDetail?.gender =
            profileModel.profDetails.additionalPersonalDetail?.gender
        // Current company and designation are sent as null at this step.
        workExperienceModel.additionalPersonalDetail?.currentCompany = null
        workExperienceModel.additionalPersonalDetail?.currentDesignation =
            null

        val jsonBody = Gson().toJson(workExperienceModel)
        Logger.debug("Request", jsonBody)

        val msApplication = MSApplication().getAppFrom(appContext)
        val disposable = msApplication.getApiService()
            .postProfileDetails(workExperienceModel)
            .subscribeOn(msApplication.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.set(View.GONE)
                // The success event goes out before the analytics calls below.
                _eventResult.setValue(
                    Pair(
                        ApiResult.API_SUCCESS_PROFDETAILS,
                        null
                    )
                )

                val mAnalyticsTrackingUtils = AnalyticsTrackingUtils
                    .getInstance(appContext)

                mAnalyticsTrackingUtils.sendEvent(
                    "Registration Form Filled",
                    TrackingConstants.EventBuilder.registrationFormEvent(
                        TrackingConstants.EventGroup.profileStep(),
                        TrackingConstants.EventGroup.profileSection(),
                        experienceLevel = if (profileModel.profDetails.experienceLevel == appContext.getString(R.string.key_fresher)) {
                            TrackingConstants.EventGroup.fresherLabel()
                        } else
                            TrackingConstants.EventGroup.experiencedLabel(),
                        registerSource = pageSource,
                        registerSourceName = pageSourceName,
                        registerSourceId = pageSourceId
                    )
                )

                mAnalyticsTrackingUtils.pushProfile(TrackingConstants.EventBuilder.toMap(AnalyticsKeys.ProfileKeys.basicDetailsStage()))

                mAnalyticsTrackingUtils.trackProfileFlow(
                    AnalyticsKeys.FieldKeys.profileDetailsField(),
                    AnalyticsKeys.ProfileKeys.flowCategory(),
                    AnalyticsKeys.ProfileKeys.flowAction()
                )

                // Site registration is tracked only when the session's site context is non-empty
                // and differs from one specific context value.
                if (SessionStore.SessionAccessor.getSite()?.context
                        ?.isNotEmpty() == true
                )
                    if (SessionStore.SessionAccessor.getSite()?.context != "rexmonster") {
                        mAnalyticsTrackingUtils.trackProfileFlow(
                            AnalyticsKeys.FieldKeys.siteRegistrationField(),
                            AnalyticsKeys.ProfileKeys.flowCategory(),
                            AnalyticsKeys.ProfileKeys.flowAction()
                        )
                    }
            }) { e: Throwable? ->
                progressVisibility.set(View.GONE)
                handleApiError(appContext, e)
            }

        compositeDisposable?.add(disposable)
    }

    /**
     * Replaces the stored profile; passing null clears it.
     */
    fun setProfileResponse(response: UserProfileResponse?) {
        this.profileResponse = response
    }


    /**
     * Cancels every tracked request that is still running, so their success and error callbacks no
     * longer run.
     */
    fun release() {
        disposeSubscription()
        // After this, every compositeDisposable?.add(...) call is skipped. Any request started later
        // runs untracked and cannot be disposed here.
        compositeDisposable = null
    }
}
