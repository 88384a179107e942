/*
 * Holds the home screen's bindable state and carries out its actions. Tab clicks go to the hosting
 * context as a BottomNavListener. Profile, upload, login, recovery and resume-parser requests run
 * on the application's scheduler and deliver their results on the main thread, where they update
 * the observable fields and LiveData. Every request is added to one CompositeDisposable, which
 * clearDisposables empties. A magic-code login stores the token in preferences, SessionStore and
 * the native channel before its continuation runs. A downloaded update reaches java.util.Observer
 * observers with the AppUpdateManager as the argument.
 */
package app.alphabet

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.calratro.NativeChannelHelper
import app.calratro.RecruiterApplyState
import app.calratro.setLanguage
import app.config2.AppConfig
import app.config2.SessionStore
import app.strings.BottomNavListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyResModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getLinkedInUrl
import com.valnenia.seeker.views.utils.getUserEmail2
import com.valnenia.seeker.views.utils.getUuidFromToken
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.joinWithComma
import com.valnenia.seeker.views.utils.sendSectionsToFlutter
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import com.valnenia.seeker.views.view.recruiterAction.ReplyRecruiterActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import zalledor.SearchListener
import zalledor.ZalleDorHelper
import java.io.File
import java.util.Observable

/**
 * State and actions of the home screen: the bottom tabs, the avatar, the loader, magic-code and
 * deep-link logins, and the in-app update. HomeActivity observes it (java.util.Observer) for the
 * downloaded update.
 */
class HomeViewModel(private val context: Context, private val headerViewModel: HomeHeaderViewModel) : Observable() {

    /**
     * VISIBLE while an upload, a magic-code login or a resume parse is in flight; the success and
     * failure branches of each set it back to GONE.
     */
    val loaderVisibility = ObservableInt(View.GONE)
    /**
     * Set to the media base URL joined with the avatar path, and only when the profile has a
     * non-empty avatar; otherwise it keeps its last value.
     */
    val avatarUrl = ObservableField("")
    /**
     * showProfile always sets this and profileImageVisibility as a pair, so exactly one of the
     * default image and the profile image shows.
     */
    val defaultImageVisibility = ObservableInt(View.VISIBLE)
    val profileImageVisibility = ObservableInt(View.GONE)
    val articleBadge = ObservableInt(0)
    // The activity reads these both as fields and through their getters.
    @JvmField val cartCount = ObservableInt(View.GONE)
    /**
     * Posted only by fetchRegRecovery, with the response's regActionType turned into text.
     */
    @JvmField val regActionType = MutableLiveData<String>()
    /**
     * Starts at 0, the home tab in the bottom-tab numbering below; getSelectedTab and
     * setSelectedTab read and write this same field.
     */
    @JvmField var selectedTab: Int? = 0
    val userName = ObservableField("")
    var verificationData: VerificationData? = null
    /**
     * Set to true only when loginWithMagicCode's code is rejected with HTTP 400.
     */
    val deepLinkTrigger = MutableLiveData<Boolean>()
    /**
     * Receives each successful response of parseResumeHomeView.
     */
    val resumeParserResult = MutableLiveData<ResumeParserGetIndianRollerRes>()

    private val profileCompletion = ObservableField(0f)
    /**
     * Marker text for "no pending code": setMagicCodeState maps an empty code to it, and every
     * login outcome resets the state to it.
     */
    private var magicCodeState = "magicCodeIsNull"
    private var shareLink = ""
    private var locationName = ""
    private var appLink = ""
    /**
     * Created by the first initAppUpdate call and reused by later calls.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Holds every request subscription made by this model until clearDisposables runs.
     */
    private val disposables = CompositeDisposable()

    init {
        // Init blocks run after the property initializers declared above them, so homeInit
        // receives an instance whose fields are already set.
        homeInit(this)
    }

    fun getContextOf(): Context = context

    fun getProfileCompletion(): ObservableField<Float> = profileCompletion

    fun getSelectedTab(): Int? = selectedTab

    fun setSelectedTab(tab: Int?) {
        selectedTab = tab
    }

    /**
     * cartCount holds a View visibility, not a number; fetchMyCart decides it.
     */
    fun getCartCount(): ObservableInt = cartCount

    fun getRegActionType(): MutableLiveData<String> = regActionType

    fun getMagicCodeState(): String = magicCodeState

    fun setMagicCodeState(code: String) {
        // Example: setMagicCodeState("") stores "magicCodeIsNull", while "abc" is kept as given.
        magicCodeState = code.ifEmpty { "magicCodeIsNull" }
    }

    fun getShareLink(): String = shareLink

    fun setShareLink(value: String) {
        shareLink = value
    }

    fun getLocationName(): String = locationName

    fun setLocationName(value: String) {
        locationName = value
    }

    fun getAppLink(): String = appLink

    fun setAppLink(value: String) {
        appLink = value
    }

    // Bottom tabs: 0 home, 1 jobs, 2 profile, 3 services, 4 account.
    fun onDashboardClick(view: View?) = selectTab(0)

    fun onTrackJobClick(view: View?) = selectTab(1)

    fun onProfileClick(view: View?) = selectTab(2)

    fun onCareerServicesClick(view: View?) = selectTab(3)

    fun onAccountClick(view: View?) = selectTab(4)

    /**
     * Does nothing when the context is not a BottomNavListener, because the cast is a safe cast.
     */
    private fun selectTab(position: Int) {
        (context as? BottomNavListener)?.handleBottomBarClicks(position)
    }

    fun showLoader() {
        loaderVisibility.set(View.VISIBLE)
    }

    fun hideLoader() {
        loaderVisibility.set(View.GONE)
    }

    fun setupLanguage() {
        // Falls back to en both when the preference is missing and when the lookup yields null.
        setLanguage(context, MonsterPreferences.getInstance(context).getStringWithDefault("language", "en") ?: "en")
    }

    fun initAnalytics() {
        AnalyticsTrackingUtils.getInstance(context).trackHomePageViewed()
    }

    fun updateNotificationCount() {
        sendSectionsToFlutter(context, arrayListOf("homeNotificationCount"))
    }

    fun fetchMyCart() {
        // Comparing with true turns a null from getBoolean into false, so the cart shows unless
        // removeTrexCareerServices was stored as true.
        val cartRemoved = MonsterPreferences.getInstance(context).getBoolean("removeTrexCareerServices", false) == true
        cartCount.set(if (cartRemoved) View.GONE else View.VISIBLE)
    }

    /** Loads the profile's pending actions and hands them to the profile-completion flow. */
    fun loadPendingActions() {
        // The application from getAppFrom supplies both the API service and the scheduler that the
        // request subscribes on.
        val app = MSApplication().getAppFrom(context)
        // On success the profile is cached as JSON under user_home_profile_data before showProfile
        // runs, and its pending actions go to APOPHandler last.
        disposables.add(
            app.getApiService().getUserProfile("personal_details,pending_actions")
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    MonsterPreferences.getInstance(context).storeString("user_home_profile_data", Gson().toJson(profile))
                    showProfile(profile)
                    // A missing pending-action section or list becomes an empty list, so
                    // processPendingActions always receives a list.
                    APOPHandler.processPendingActions(context, profile.pendingActionSection?.pendingActions ?: emptyList(), true)
                }, { handleApiError(context, it) })
        )
    }

    fun loadProfileAvatar() {
        val app = MSApplication().getAppFrom(context)
        // Only personal_details is requested here, which covers the header, the name and the
        // avatar.
        disposables.add(
            app.getApiService().getUserProfile("personal_details")
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showProfile(it) }, { handleApiError(context, it) })
        )
    }

    private fun showProfile(profile: Profile) {
        // The header is updated first, even when the profile has no personal details and the rest
        // is skipped.
        headerViewModel.updateProfile(profile)
        // Without personal details, the name and both image visibilities keep their previous
        // values.
        val details = profile.personalDetailSection?.personalDetails ?: return
        userName.set(details.fullName ?: "")
        if (details.avatar.isNullOrEmpty()) {
            defaultImageVisibility.set(View.VISIBLE)
            profileImageVisibility.set(View.GONE)
        } else {
            // The avatar path is appended to AppConfig.mediaBaseUrl unchanged, so any separator
            // between the two has to come from one of the values.
            avatarUrl.set(AppConfig.mediaBaseUrl + details.avatar)
            defaultImageVisibility.set(View.GONE)
            profileImageVisibility.set(View.VISIBLE)
        }
    }

    fun refreshData() {
        // Two independent requests both end in showProfile, so whichever response arrives last
        // decides what is shown.
        loadProfileAvatar()
        loadPendingActions()
    }

    fun uploadProfilePhoto(file: File, uri: Uri) {
        showLoader()
        // The file goes up as the multipart part named file, under its own file name.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        val app = MSApplication().getAppFrom(context)
        disposables.add(
            app.getApiService().uploadProfileImage(part)
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoader()
                    showToastMessage(context, context.getString(R.string.image_upload_successfully), true, SessionStore.AlertStatus.SUCCESS)
                    // Reloads the avatar after a successful upload, so the new image replaces the
                    // old one.
                    loadProfileAvatar()
                }, {
                    hideLoader()
                    handleApiError(context, it)
                })
        )
    }

    /** Logs in with a magic code from a link, then opens the link. A rejected code (400) opens it without login. */
    fun loginWithMagicCode(magicCode: String, url: String, action: String, type: String) {
        // On success the deep link opens as a logged-in user. On HTTP 400 only deepLinkTrigger
        // fires. Any other failure goes to handleApiError, and the link is not opened.
        authenticate(magicCode, {
            HomeActivity.startDeepLinkActivity(context, url, action, type)
        }, {
            deepLinkTrigger.value = true
        })
    }

    /** Logs in with a magic code from a registration-recovery link and resumes registration. */
    fun sendMagicCodeWithDefaults(magicCode: String, source: String = "") {
        // A 400 rejection does nothing more here; a successful login continues with
        // fetchRegRecovery.
        authenticate(magicCode, { fetchRegRecovery() }, {})
    }

    /**
     * Shows the loader and exchanges the code for tokens. On success it stores the tokens
     * everywhere before onDone runs; on failure it calls onRejected only for HTTP 400. Both paths
     * hide the loader and reset magicCodeState first.
     */
    private fun authenticate(magicCode: String, onDone: () -> Unit, onRejected: () -> Unit) {
        showLoader()
        val app = MSApplication().getAppFrom(context)
        disposables.add(
            app.getApiService().loginWithMagicCode(magicCode)
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    hideLoader()
                    magicCodeState = "magicCodeIsNull"
                    val preferences = MonsterPreferences.getInstance(context)
                    preferences.storeString("user_token_data", Gson().toJson(res))
                    // A null access token is stored as an empty string, here as well as in
                    // SessionStore and the native channel.
                    preferences.storeString("user_token_value", res.access_token ?: "")
                    preferences.storeString("user_uuid", getUuidFromToken(res.access_token))
                    preferences.storeString("user_expire_time", res.expires_in.toString())
                    SessionStore.setAccessToken(res.access_token ?: "")
                    NativeChannelHelper.saveAuthData(res.access_token ?: "", res.token_type, res.expires_in, res.scope, res.jti)
                    // Called only after the token has reached preferences, SessionStore and the
                    // native channel, and before onDone.
                    app.checkApiCreationWithProfile()
                    onDone()
                }, {
                    hideLoader()
                    magicCodeState = "magicCodeIsNull"
                    // Non-HTTP failures and any other status code are reported through
                    // handleApiError instead.
                    if (it is HttpException && it.code() == 400) onRejected() else handleApiError(context, it)
                })
        )
    }

    private fun fetchRegRecovery() {
        val app = MSApplication().getAppFrom(context)
        // The response's regActionType is posted as text, so observers of regActionType receive a
        // String.
        disposables.add(
            app.getApiService().getRegRecovery()
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ regActionType.value = it.regActionType.toString() }, { handleApiError(context, it) })
        )
    }

    /** Fetches the details parsed from the user's resume for the registration wizard. */
    fun parseResumeHomeView() {
        showLoader()
        // The request body always has email; linkedin_url is added only when getLinkedInUrl
        // returns a non-empty value.
        val params = JsonObject().apply {
            addProperty("email", getUserEmail2(context))
            getLinkedInUrl(context)?.takeIf { it.isNotEmpty() }?.let { addProperty("linkedin_url", it) }
        }
        val app = MSApplication().getAppFrom(context)
        disposables.add(
            app.getApiService().getResumeParserData(params)
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoader()
                    resumeParserResult.value = it
                }, {
                    hideLoader()
                    handleApiError(context, it)
                })
        )
    }

    /** Resolves an SEO link (search, amp, job pages) to a job detail or a search result page. */
    fun initDeepLinkHandler(url: String, prefix: String, source: String, spl: String) {
        // The listener set here receives the result of searchAppLink. A job-id match opens the job
        // detail screen with query as its first argument; any other result opens the search
        // results page with a bundle.
        ZalleDorHelper(context).setListener(object : SearchListener() {
            override fun onResults(query: String, locations: List<String?>, isJobIdSearch: Boolean) {
                if (isJobIdSearch) {
                    FlutterNavigationActivity.openJobDetailScreen(context, query, null, "DEEPLINK", true, "", "HOME_SCREEN", source, spl)
                } else {
                    val bundle = android.os.Bundle()
                    bundle.putString("query", query)
                    // With no locations the key is left out; locations that are all null still add
                    // it, with an empty value.
                    if (locations.isNotEmpty()) {
                        // Nulls are dropped before joining, then surrounding whitespace and
                        // trailing commas are cut. Example: if the join yields "Pune, ", the
                        // stored value is "Pune".
                        bundle.putString("locations", joinWithComma(locations.filterNotNull().toMutableList()).trim().trimEnd(','))
                    }
                    FlutterNavigationActivity.openSrpWithBundle(context, false, bundle, true, query, source, spl)
                }
            }
        }).searchAppLink(url, prefix)
    }

    /** Opens the reply screen, or queues the apply for the jobs tab, for a recruiter's apply/reply mail link. */
    fun applyToRecruiter(corpId: Long, folderId: Int, messageCode: String, messageId: Int, action: String) {
        // The reply data is stored in RecruiterApplyState before either branch, so it is set
        // whichever branch runs.
        val replyData = RecruiterApplyReplyResModel(corpId = corpId, folderId = folderId, messageCode = messageCode, messageId = messageId)
        RecruiterApplyState.recruiterApplyReply = replyData
        // Any action other than reply marks the splash as loaded and switches to the jobs tab
        // instead of opening a screen.
        if (action == "reply") {
            ReplyRecruiterActivity.start(context, replyData, true)
        } else {
            HomeActivity.isSplashLoaded = true
            onTrackJobClick(null)
        }
    }

    /** Carries out the action stored when a logged-out user was sent to log in. */
    fun handleLoginNavigation(activity: Activity) {
        // Only the profile, save-job and apply actions switch tabs; any other action, or no stored
        // event, changes nothing.
        when (SessionStore.loginEvent?.action) {
            LoginNavigateEvent.ACTION_PROFILE -> onProfileClick(null)
            LoginNavigateEvent.ACTION_SAVE_JOB, LoginNavigateEvent.ACTION_APPLY -> onTrackJobClick(null)
        }
        // Cleared in every case, so a stored action is carried out at most once.
        SessionStore.loginEvent = null
    }

    fun showVerificationDialog(data: VerificationData?) {
        // The context has to be an Activity; otherwise the cast throws.
        ProfileBuildingActivity2.startVerificationFlow(context as Activity, false, data, false)
    }

    /** Fills the model with the prefill that matches the required action. */
    fun handleNextAction(data: NextActionRequired, model: ProfileBuildingModel) {
        // Each action type fills exactly one field of the model, and an unmatched type leaves the
        // model untouched. Null education or employment prefills become empty lists, while the
        // other prefills are assigned even when null.
        when (data.actionType) {
            SessionStore.ActionType.getAEmailandPhone() -> model.profDetails = data.basicDetailsPrefill
            SessionStore.ActionType.getESkills() -> model.jalveLioModel = data.jobPreferencesPrefill
            SessionStore.ActionType.getSEducation() -> model.educationModel = data.educationPrefill?.toMutableList() ?: ArrayList()
            SessionStore.ActionType.getSWorkExperience() -> model.employmentModel = data.employmentPrefill?.toMutableList() ?: ArrayList()
            SessionStore.ActionType.getUserVerificationPrefill() -> model.verificationData = data.userVerificationPrefill
        }
    }

    /** Offers the pending update again, at most once in three days after a choice. */
    fun checkForceUpdate(activity: Activity) {
        // Nothing is shown when DialogHelper.shouldShowUpdate returns false.
        if (DialogHelper.shouldShowUpdate(activity)) {
            DialogHelper.showUpdateDialog(activity, RatingDialogListener(activity, this))
        }
    }

    /** Starts a flexible in-app update; observers get the AppUpdateManager once it has downloaded. */
    fun initAppUpdate() {
        val manager = appUpdateManager ?: AppUpdateManagerFactory.create(context).also { appUpdateManager = it }
        manager.registerListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // java.util.Observable ignores notifyObservers unless setChanged was called first;
                // the manager is passed along as the argument.
                setChanged()
                notifyObservers(manager)
            }
        }
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, context as Activity, HomeActivity.IN_APP_UPDATE_REQUEST_CODE)
            }
        }
    }

    fun clearDisposables() {
        // clear disposes the current subscriptions but keeps the container usable, so later
        // requests can still be added.
        disposables.clear()
    }
}
