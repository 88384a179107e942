/*
 * Backs the account ("more") screen. It reads feature flags and the cached profile JSON from the
 * preferences store to fill data-binding observables: name, initials, avatar, completion
 * percentage and which menu entries show. Each menu click becomes analytics calls plus a LiveData
 * signal for the hosting view: an activity class with an optional URL through navigationEvent, a
 * web-screen key through webViewUrl, or a boolean share or logout event. Logout, career advice and
 * profile settings call the application's API service through RxJava, run on the application
 * scheduler, deliver on the main thread and add their subscriptions to one CompositeDisposable.
 */
package com.valnenia.seeker.views.viewmodel.home.moredetails

import com.google.gson.Gson
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.PendingActionSection
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumes
import com.valnenia.seeker.views.utils.AnalyticsConstants
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.SingularAnalytics
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getRemainingProfileWeightage
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.CareerServiceActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.feedback.FeedbackActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity
import com.valnenia.seeker.views.view.home.profile.modules.profilependingactions.ProfilePendingActionsActivity
import com.valnenia.seeker.views.view.home.profile.modules.profileperformance.ProfilePerformanceActivity
import com.valnenia.seeker.views.viewmodel.common.sociallogin.SocialLogin
import androidx.work.WorkManager
import app.startup.AnalyticsTracker
import app.config2.AppConfig
import app.config2.SessionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
/**
 * mContext is kept for the view model's whole life and is used for every preference read, system
 * service lookup and the post-logout launch.
 */
class MoreSectionViewModel(
    private val trackingUtils: AnalyticsTrackingUtils,
    private val mContext: Context
) : ViewModel() {

    /**
     * Pairs the destination activity class with an optional string. The string is null for most
     * entries; onMyCartClick puts its cart URL there, which is empty when the site has no domain.
     */
    val navigationEvent = MutableLiveData<Pair<Class<*>, String?>>()
    /**
     * Holds a screen key such as "WEBVIEW_EVENTS_SCREEN", not a URL, so the observer must map each
     * key to a page.
     */
    val webViewUrl = MutableLiveData<String>()
    private var currentSite: Site? = null
    /**
     * One instance is shared and mutated by every click handler, so fields persist between clicks.
     * For example, onLogoutClick sets eventValue but keeps whatever source an earlier click left.
     */
    private var eventData = EventDataModel()
    val shareAppEvent = MutableLiveData<Boolean>()
    /**
     * Holds View.VISIBLE or View.GONE. logout and loadCareerAdvice set it visible before their
     * request and hide it in both callbacks; loadProfileSettings never touches it.
     */
    val progressVisibility = MutableLiveData<Int>()
    /**
     * Despite its name, this carries the career-advice response text on success and the literal
     * "0" on failure.
     */
    val errorMessage = MutableLiveData<String>()
    val careerAdviceVisibility = ObservableInt(View.GONE)
    val careerServicesVisibility = MutableLiveData<Int>()
    val initials = ObservableField<String>("")
    val avatarPlaceholderVisibility = ObservableInt(View.GONE)
    val avatarVisibility = ObservableInt(View.GONE)
    /**
     * Starts visible and stays visible when no profile or no pending-action section is cached,
     * because loadProfileHeader only changes it when that section exists.
     */
    val pendingActionsVisibility = ObservableInt(View.VISIBLE)
    val courseVisibility = ObservableInt(View.GONE)
    private val bwfVisibility = ObservableInt(View.VISIBLE)
    val aspireVisibility = ObservableInt(View.GONE)
    val avatarUrl = ObservableField<String>("")
    /**
     * All three network calls add their subscriptions here through a safe call.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val fullName = ObservableField<String>("")
    /**
     * Holds a percentage from 0 to 100, written only by loadProfileHeader.
     */
    val pendingActionsProgress = ObservableField<Int>(0)
    val pendingActionsProgressText = ObservableField<String>("")
    val logoutEvent = MutableLiveData<Boolean>()

    /**
     * The flags and header are computed once here. updateFeatureVisibility and loadProfileHeader
     * are public, so they can be called again to refresh after preferences change.
     */
    init {
        updateFeatureVisibility()
        loadProfileHeader()
        // The comparison with true turns a nullable Boolean into false when the flag is absent or
        // null.
        val isAspireEnabled = MonsterPreferences.getInstance(mContext).getBoolean("IS_ENABLE_ASPIRE", false) == true
        if (isAspireEnabled) {
            val profileStr = MonsterPreferences.getInstance(mContext).getStringWithDefault("user_home_profile_data", "")
            // Parses the same cached profile key that loadProfileHeader reads. When nothing usable
            // is stored the result can be null, which hides Aspire.
            val profile = Gson().fromJson(profileStr, Profile::class.java)
            if (profile != null) {
                val site = getSiteData(mContext)
                val defaultCountryCode = site?.default_country_details?.iso_code
                // Aspire is offered in India to profiles with 0-2 years, or exactly 3 years and 0 months, of experience
                if (defaultCountryCode?.equals("IN", ignoreCase = true) == true &&
                    (profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.experience?.years?.let { IntRange(0, 2).contains(it) } == true ||
                            (profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.experience?.years == 3 &&
                                    profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.experience?.months == 0))
                ) {
                    // Worked cases: years = 2 shows Aspire; years = 3 with months = 0 shows it;
                    // years = 3 with months = 1 fails both tests and falls to GONE. A null years
                    // makes the let return null, so the first test is false.
                    aspireVisibility.set(View.VISIBLE)
                } else {
                    aspireVisibility.set(View.GONE)
                }
            } else {
                aspireVisibility.set(View.GONE)
            }
        } else {
            aspireVisibility.set(View.GONE)
        }
    }


    /**
     * Reads three flags with a default of false, so a flag that was never stored hides its entry.
     */
    fun updateFeatureVisibility() {
        val enableCareerServices = MonsterPreferences.getInstance(mContext).getBoolean("enableCareerServices", false)
        val isEnableBWF = MonsterPreferences.getInstance(mContext).getBoolean("IS_ENABLE_BWF", false)
        // The not-null assertion relies on getBoolean returning a non-null value when given a
        // default. LiveData.setValue must run on the main thread, so this method must be called
        // from there.
        if(enableCareerServices!!)
            careerServicesVisibility.setValue(View.VISIBLE)
        else
            careerServicesVisibility.setValue(View.GONE)

        if (isEnableBWF!!)
            bwfVisibility.set(View.VISIBLE)
        else
            bwfVisibility.set(View.GONE)

        // Compared with true rather than asserted, so a null here hides career advice instead of
        // throwing.
        val enableCareerAdvice = MonsterPreferences.getInstance(mContext).getBoolean("is_career_advice_enabled", false)
        careerAdviceVisibility.set(if(enableCareerAdvice == true) View.VISIBLE else View.GONE)
    }

    /**
     * Unlike the other web entries, no click is tracked here.
     */
    fun onAspireClick(view: View) {
        webViewUrl.setValue("WEBVIEW_ASPIRE_SCREEN")
    }

    fun onCareerAdviceClick(view: View) {
        trackingUtils.trackClick("Career Advice")
        webViewUrl.setValue("WEBVIEW_CAREER_ADVICE_SCREEN")
    }

    fun onCareerServicesClick(view: View) {
        trackingUtils.trackClick("Career Services")
        webViewUrl.setValue("WEBVIEW_CAREER_SERVICE_SCREEN")
    }

    /**
     * Sets the courses screen key first and only then records the click.
     */
    fun onCoursesClick(view: View) {
        val courseParam = HashMap<String, String>()
        courseParam[AnalyticsConstants.AnalyticsKeys.screenKey()] = AnalyticsConstants.ScreenNames.screenName()
        webViewUrl.setValue("WEBVIEW_COURSES_SCREEN")
        trackingUtils.trackClick("Udemy Courses")
    }

    fun onEventsClick(view: View) {
        val eventParam = HashMap<String, String>()
        eventParam[AnalyticsConstants.AnalyticsKeys.screenKey()] = AnalyticsConstants.ScreenNames.screenName()
        webViewUrl.setValue("WEBVIEW_EVENTS_SCREEN")
        trackingUtils.trackClick(TrackingConstants.EventGroup.eventsName())
    }

    /**
     * Sends three separate analytics records (event track with previous screen, named event,
     * click) before emitting navigation to the feedback activity.
     */
    fun onFeedbackClick(view: View) {
        eventData.eventValue = "click"
        eventData.source = "MORE_SECTION"
        trackingUtils.sendEventTrack(mContext, "FEEDBACK", eventData, "ACCOUNT_SCREEN", ScreenTracker.getPreviousScreenName())
        trackingUtils.sendEvent("FeedbackClicked", TrackingConstants.EventBuilder.buildSourceParams("ACCOUNT_SCREEN"))
        trackingUtils.trackClick("Feedback")
        navigationEvent.setValue(Pair(FeedbackActivity::class.java, null))
    }

    /**
     * Navigation is emitted before the click is tracked; the observer sees the value as soon as
     * setValue runs.
     */
    fun onProfileScoreClick(view: View) {
        navigationEvent.setValue(Pair(ProfilePendingActionsActivity::class.java, null))
        trackingUtils.trackClick("Profile Score")
    }

    /**
     * Local data is wiped only after the server logout succeeds; on failure the user stays signed
     * in locally.
     */
    fun logout() {
        progressVisibility.setValue(View.VISIBLE)
        val application = MSApplication().getAppFrom(mContext)
        val disposable = application.getApiService()
            .logout()
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.setValue(View.GONE)
                // Wipe all locally stored user data before returning to the launch screen
                AppDB.reset(mContext)
                // The session, the preferences (except site data) and HomeActivity's session cache
                // are cleared after the database reset. The Google sign-in is signed out and
                // queued work tagged "pending_job_notifier" is cancelled.
                SessionStore.clearSession(mContext)
                MonsterPreferences.getInstance(mContext).apply {
                    clearKeepingSiteData()
                }
                HomeActivity.getSessionCache().clear()
                SocialLogin.signOut(mContext, SocialLogin.LoginType.GOOGLE)
                WorkManager.getInstance(mContext).cancelAllWorkByTag("pending_job_notifier")
                trackingUtils.sendEvent("Logout", TrackingConstants.EventBuilder.buildEventParams("Settings", true))
                // Written after clearKeepingSiteData, so this flag survives the wipe and is
                // present for whatever screen starts next.
                MonsterPreferences.getInstance(mContext).putBoolean("isFromLogout", true)
                val notificationStyle = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Removes every notification this app has posted, so none stay visible after
                // logout.
                notificationStyle.cancelAll()
                SingularAnalytics.flush()
                // Started last, after all cleanup and the analytics flush.
                FlutterLaunchActivity.start(mContext)

            }, {error ->
                progressVisibility.setValue(View.GONE)
                // No local data is removed on this path; only the progress indicator is hidden and
                // the error passed on.
                handleApiError(mContext, error)
            })

        disposables?.add(disposable)
    }

    /**
     * Builds a cart URL from a template, the chosen language and the site domain, then opens
     * CareerServiceActivity with it.
     */
    fun onMyCartClick(view: View) {
        trackingUtils.sendEvent("MyCartClicked", TrackingConstants.EventBuilder.buildScreenParams("ACCOUNT_SCREEN"))
        trackingUtils.trackClick("My Cart")
        eventData.eventValue = "click"
        eventData.source = "MORE_SECTION"
        trackingUtils.sendEventTrack(mContext, "MY_CART", eventData, "ACCOUNT_SCREEN", ScreenTracker.getPreviousScreenName())

        // Only "hi" and "ar" pass through; any other stored language, such as "fr", becomes "en".
        var language = if (MonsterPreferences.getInstance(mContext).getStringWithDefault("language", "en") == "hi") {
            "hi"
        } else if (MonsterPreferences.getInstance(mContext).getStringWithDefault("language", "en") == "ar") {
            "ar"
        } else {
            "en"
        }

        currentSite = getSiteData(mContext)
        // The flag picks the template with or without the "/trex" path segment.
        var redirectUrl = if (MonsterPreferences.getInstance(mContext).getBoolean("removeTrexCareerServices", false)!!) {
            "<host-address>/android/<dynamic-language>/cart?app=true&platform=android"
        } else {
            "<host-address>/trex/android/<dynamic-language>/cart?app=true&platform=android"
        }

        if (currentSite?.domain != null) {
            // The not-null assertion rests on the domain check just above.
            var domainUrl = removeUrlSegment(currentSite?.domain!!)
            // QA and RFS environments keep their own host prefix instead of "https://www"
            domainUrl = if (AppConfig.apiBaseUrl.substringBefore(".") == "https://qa1" || AppConfig.apiBaseUrl.substringBefore(".") == "http://rfs") {
                AppConfig.apiBaseUrl.substringBefore(".") + domainUrl
            } else {
                "https://www" + domainUrl
            }

            redirectUrl = redirectUrl.replace("<host-address>", domainUrl)
            redirectUrl = redirectUrl.replace("<dynamic-language>", language)
        } else {
            // Without a domain the URL is empty, yet navigation is still emitted below.
            redirectUrl = ""
        }
        navigationEvent.setValue(Pair(CareerServiceActivity::class.java, redirectUrl))
    }

    /**
     * Does not use navigationEvent. It sets a HomeActivity flag and posts a
     * NotificationNavigationEvent on the default EventBus for its subscribers to act on.
     */
    fun onProfileClick(view: View) {
        HomeActivity.setNavigateToProfile(true)
        EventBus.getDefault().post(NotificationNavigationEvent(true, "PROFILE_SCREEN"))
    }

    fun onProfilePerformanceClick(view: View) {
        navigationEvent.setValue(Pair(ProfilePerformanceActivity::class.java, null))
        trackingUtils.trackClick("Profile Performance")
    }

    /**
     * Marks profile settings as opened. loadProfileSettings resets this flag to false in both its
     * callbacks.
     */
    fun onSettingsClick(view: View) {
        trackingUtils.sendEvent("SettingClicked", TrackingConstants.EventBuilder.buildScreenParams("ACCOUNT_SCREEN"))
        trackingUtils.trackClick("Profile Setting")
        eventData.eventValue = "click"
        eventData.source = "MORE_SECTION"
        trackingUtils.sendEventTrack(mContext, "SETTINGS", eventData, "ACCOUNT_SCREEN", ScreenTracker.getPreviousScreenName())
        trackingUtils.trackFirebaseSelectContent("ACCOUNT_SCREEN", "settings", "")
        HomeActivity.setProfileSettingsOpened(true)
        webViewUrl.setValue("WEBVIEW_PROFILE_SETTING_SCREEN")
    }

    fun onResumeBuilderClick(view: View) {
        val resumeBuilderParam = HashMap<String, String>()
        resumeBuilderParam[AnalyticsConstants.AnalyticsKeys.screenKey()] = AnalyticsConstants.ScreenNames.screenName()
        trackingUtils.trackClick("Resume Builder")
        navigationEvent.setValue(Pair(ActivityResumeBuilderResumes::class.java, null))
    }

    /**
     * Sends the same "SettingClicked" and "SETTINGS" analytics as onSettingsClick. It differs only
     * in the click label and in opening SettingsActivity instead of a web screen.
     */
    fun onAppSettingsClick(view: View) {
        trackingUtils.sendEvent("SettingClicked", TrackingConstants.EventBuilder.buildScreenParams("ACCOUNT_SCREEN"))
        trackingUtils.trackClick("App Settings")
        eventData.eventValue = "click"
        eventData.source = "MORE_SECTION"
        trackingUtils.sendEventTrack(mContext, "SETTINGS", eventData, "ACCOUNT_SCREEN", ScreenTracker.getPreviousScreenName())
        trackingUtils.trackFirebaseSelectContent("ACCOUNT_SCREEN", "settings", "")
        navigationEvent.setValue(Pair(SettingsActivity::class.java, null))
    }

    /**
     * Logs a share of a fixed store link; the share itself is left to the observer of
     * shareAppEvent.
     */
    fun onShareAppClick(view: View) {
        trackingUtils.sendEvent("ShareAppClicked", TrackingConstants.EventBuilder.buildScreenParams("ACCOUNT_SCREEN"))
        eventData.eventValue = "click"
        eventData.source = "MORE_SECTION"
        trackingUtils.sendEventTrack(mContext, "SHARE_APP", eventData, "ACCOUNT_SCREEN", ScreenTracker.getPreviousScreenName())
        AnalyticsTracker.getInstance(mContext).logShare("text/plain", "https://play.google.com/store/apps/details?id=com.valnenia.seeker.views&hl=en")
        trackingUtils.sendEvent("Share App", TrackingConstants.EventBuilder.buildSourceParams("ACCOUNT_SCREEN"))
        shareAppEvent.setValue(true)
        trackingUtils.trackClick("App Share")
    }

    /**
     * Does not call logout. It records analytics, rewrites the tracked screen to "SETTINGS_SCREEN"
     * and emits logoutEvent, leaving the call to logout to the observer.
     */
    fun onLogoutClick(view: View) {

        trackingUtils.sendEvent("LogoutClicked", TrackingConstants.EventBuilder.buildSourceParams("ACCOUNT_SCREEN"))
        eventData.eventValue = "signOut"
        ScreenTracker.setPreviousScreenName("SETTINGS_SCREEN")
        trackingUtils.setScreenName("SETTINGS_SCREEN")
        trackingUtils.sendEventTrack(mContext, "ACCOUNT_SCREEN", eventData, "ACCOUNT_SCREEN", "HOME_SCREEN")
        trackingUtils.trackFirebaseSelectContent("ACCOUNT_SCREEN", "sign_out", "")
        logoutEvent.setValue(true)
        trackingUtils.trackClick("Logout")

    }

    /**
     * Opens WebViewActivity with a null extra, so the activity must work out its own content.
     */
    fun onSubscriptionClick(view: View) {
        navigationEvent.setValue(Pair(WebViewActivity::class.java, null))
        trackingUtils.trackClick("My Subscription")
    }



    /**
     * Sets a web-screen key only; nothing is sent to the server here.
     */
    fun onInternshipClick(view: View) {
        val eventParam = HashMap<String, String>()
        eventParam[AnalyticsConstants.AnalyticsKeys.screenKey()] = AnalyticsConstants.ScreenNames.screenName()
        webViewUrl.setValue("WEBVIEW_ZUNO_SCREEN")
        trackingUtils.trackClick("Internship By Zuno")
    }

    /**
     * Example: a fullName of "  Ana   Maria Lopez " trims to a string containing a space. Runs of
     * whitespace collapse to "Ana Maria Lopez", and the first letters of the first two words give
     * "AM". A single word "Ana" takes the else branch and yields "A".
     */
    fun loadProfileHeader() {
        val savedProfileRes = Gson().fromJson(MonsterPreferences.getInstance(mContext).getStringWithDefault("user_home_profile_data", ""), Profile::class.java)
        var pendingActionSection: PendingActionSection? = null
        savedProfileRes?.let {
            pendingActionSection = it.pendingActionSection
        }
        var personalDetails = savedProfileRes?.personalDetailSection?.personalDetails
        if (personalDetails != null) {
            if (personalDetails.fullName != null && personalDetails.fullName?.trim()!!.contains(" ")) {
                val normalizedName = personalDetails.fullName?.trim()!!.replace(Regex("\\s+"), " ")
                this.fullName.set(normalizedName)
                val words = normalizedName.split(" ")
                val firstInitial = words[0].substring(0, 1)
                val secondInitial = words[1].substring(0, 1)
                this.initials.set(firstInitial + secondInitial)
            } else if (!personalDetails.fullName.isNullOrEmpty()) {
                this.fullName.set(personalDetails.fullName)
                // After the null-or-empty check, a name of only spaces trims to an empty string
                // and substring(0, 1) throws, so initials fall back to empty.
                try {
                    this.initials.set(personalDetails.fullName?.trim()?.substring(0, 1))
                } catch (e: Exception) {
                    this.initials.set("")
                }
            }

            // An empty or absent avatar shows the placeholder and hides the image; the two
            // visibilities are always set as a pair.
            if (personalDetails.avatar.isNullOrEmpty()) {
                this.avatarVisibility.set(View.GONE)
                this.avatarPlaceholderVisibility.set(View.VISIBLE)
            } else {
                this.avatarVisibility.set(View.VISIBLE)
                // The avatar path is appended directly to mediaBaseUrl with no separator added.
                this.avatarUrl.set("${AppConfig.mediaBaseUrl}${personalDetails.avatar}")
                this.avatarPlaceholderVisibility.set(View.GONE)
            }
        }
        // Nothing changes when the cached profile has no pending-action section, so earlier values
        // and the default visible state remain.
        if (pendingActionSection != null) {
            if (pendingActionSection!!.pendingActions?.isNotEmpty() == true) {
                var remainingProfileWeightage = getRemainingProfileWeightage(pendingActionSection!!.pendingActions!!)
                // Worked cases: a negative weightage shows "0%", exactly 100 hides the row, and 65
                // shows "65%" with the row visible. Any other value, including one above 100, goes
                // to the last branch.
                if (remainingProfileWeightage < 0) {
                    this.pendingActionsProgress.set(0)
                    this.pendingActionsProgressText.set("0%")
                    this.pendingActionsVisibility.set(View.VISIBLE)
                } else if (remainingProfileWeightage == 100) {
                    this.pendingActionsProgress.set(remainingProfileWeightage)
                    this.pendingActionsProgressText.set("$remainingProfileWeightage%")
                    this.pendingActionsVisibility.set(View.GONE)
                } else {
                    this.pendingActionsProgress.set(remainingProfileWeightage)
                    this.pendingActionsProgressText.set("$remainingProfileWeightage%")
                    this.pendingActionsVisibility.set(View.VISIBLE)
                }
            } else {
                // A present but empty or null action list counts as complete: 100% and hidden.
                pendingActionsProgress.set(100)
                pendingActionsProgressText.set("100%")
                pendingActionsVisibility.set(View.GONE)
            }
        }

    }

    /**
     * Without a connection it only shows a toast and returns before the progress indicator is
     * shown.
     */
    fun loadCareerAdvice() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(mContext, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }

        progressVisibility.setValue(View.VISIBLE)

        val application = MSApplication().getAppFrom(mContext)
        val disposable = application.getApiService()
            .fetchCareerAdvice()
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progressVisibility.setValue(View.GONE)
                if(response != null) {
                    // The observer receives the raw response text through errorMessage; a null
                    // response leaves it unchanged.
                    errorMessage.setValue(response.string())
                }
            }, {
                progressVisibility.setValue(View.GONE)
                // "0" marks failure so the observer can tell it apart from a returned body.
                errorMessage.setValue("0")
            })

        disposables?.add(disposable)
    }

    /**
     * Fetches the privacy and auto-apply toggles and stores them in preferences; no progress
     * indicator is shown.
     */
    fun loadProfileSettings() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(mContext, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        val application = MSApplication().getAppFrom(mContext)
        val disposable = application.getApiService()
            .getProfileSettings()
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                HomeActivity.setProfileSettingsOpened(false)
                // Returning here still leaves the opened flag reset, because that happens first.
                if (response == null) return@subscribe
                // Each toggle is written only when the response carries it; an absent section
                // keeps the previously stored value.
                if (response.profileVisibility != null) {
                    MonsterPreferences.getInstance(mContext)
                        .putBoolean("profileVisHide", response.profileVisibility!!.status)
                }
                if (response.contactVisibility != null) {
                    MonsterPreferences.getInstance(mContext)
                        .putBoolean("contactVisHide", response.contactVisibility!!.status)
                }
                if (response.autoApply != null) {
                    MonsterPreferences.getInstance(mContext)
                        .putBoolean("auto_apply_active_toggle", response.autoApply!!.status)
                }
            }, {
                // On failure only the flag is reset; stored toggles and the user's view are left
                // as they were.
                HomeActivity.setProfileSettingsOpened(false)
            })
        disposables?.add(disposable)
    }

}
