/*
 * Hosts the home screen's five bottom tabs in R.id.homeContainer. Home (0) and profile (2) show a
 * FlutterFragment built on the engine cached as "engine_id", while jobs (1), services (3) and
 * account (4) show native fragments. onCreate binds the layout and view models, reads the intent
 * extras, and sends deep links and push payloads to tabs, screens or web pages. It then starts
 * Flutter setup, a delayed update check and a 30-second engine health loop. Footer clicks pass
 * through handleBottomBarClicks and selectTab, which reset the icons, record the tab in
 * HomeViewModel and swap the container with replaceFragmentSafely. Much of the state lives in the
 * companion object and outlives any one instance; its accessors let coroutines, listeners and
 * other screens reach instance members, and onDestroy resets part of it.
 */
package com.valnenia.seeker.views.view.home

import com.valnenia.seeker.views.model.home.events.NavigateEvent
import com.valnenia.seeker.views.model.home.events.ProfileProgressUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.alphabet.HomeViewModel
import android.view.ViewTreeObserver
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.google.android.play.core.appupdate.AppUpdateManager
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.canhub.cropper.CropImageContractOptions
import app.databinding.CardItemBinding2
import io.reactivex.disposables.CompositeDisposable
import com.google.android.play.core.install.InstallStateUpdatedListener
import java.util.Observer
import app.jobapply.JobApplyHelper
import app.jobs.request.UuidEmailRequest
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import activitybase.BaseFragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.home.profile.modules.profileperformance.ProfilePerformanceActivity
import io.flutter.embedding.android.FlutterFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.net.Uri
import android.widget.TextView
import com.canhub.cropper.CropImageView
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.getCachedValue
import com.valnenia.seeker.views.utils.getFlagEnabled
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.setIsFlagSet
import com.valnenia.seeker.views.utils.setStoredString
import app.config2.AppConfig
import app.config2.SessionStore
import okhttp3.ResponseBody
import app.jobs.request.ResponseListener
import app.savedjobs.TrackJobsFragment
import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.moredetails.modules.blockCompanies.BlockCompaniesActivity
import com.valnenia.seeker.views.view.home.modules.CareerServicesFragment
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.ManageJobAlertActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.manageSubscription.ManageSubscriptionActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility.ProfileVisibilityActivity
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import app.startup.FileUtils
import di.MoreDetailsFragment
import java.io.File
import java.util.ArrayList
import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageOptions
import com.valnenia.seeker.views.model.home.events.ProfileEvent
import com.valnenia.seeker.views.utils.TrackingConstants
import id.zelory.compressor.Compressor
import io.flutter.embedding.android.TransparencyMode
import java.util.HashMap
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import android.net.UrlQuerySanitizer
import android.view.WindowManager
import androidx.lifecycle.coroutineScope
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.valnenia.seeker.views.utils.getCountryFromDomain
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity
import com.theartofdev.edmodo.cropper.CropImage
import app.calratro.NativeChannelHelper
import java.net.URI
import android.annotation.SuppressLint
import com.valnenia.seeker.views.utils.getSourceLabel
import com.valnenia.seeker.views.utils.getSplDisplayName
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.ResumeRegisterActivity
import java.util.Locale
import android.graphics.Rect
import com.valnenia.seeker.views.bottomsheets.BottomsheetAddLinkedinUrl
import com.valnenia.seeker.views.utils.UtilsKt
import com.vincent.filepicker.filter.entity.ImageFile
import deeplink.DeepLinkData
import android.os.Bundle
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionEvent
import com.valnenia.seeker.views.utils.getPendingActionInfo2
import com.valnenia.seeker.views.utils.getPushSourceName
import com.valnenia.seeker.views.utils.getScreenNames
import com.valnenia.seeker.views.utils.joinWithComma
import app.calratro.RecruiterApplyState
import java.util.concurrent.TimeUnit
import android.os.Build
import androidx.databinding.DataBindingUtil
import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumes
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import app.startup.AnalyticsTracker
import android.view.Window
import app.calratro.FlutterEngineHolder
import com.valnenia.seeker.views.utils.UtillFunctions
import com.valnenia.seeker.views.utils._sessionFlagLiveData
import com.valnenia.seeker.views.utils.intLiveData
import com.valnenia.seeker.views.utils.loadingFlagLiveData
import com.valnenia.seeker.views.utils.loadingState
import com.valnenia.seeker.views.utils.showNotification
import com.valnenia.seeker.views.utils.stringLiveData
import com.valnenia.seeker.views.utils.visibilityLiveData
import com.clevertap.android.sdk.PushPermissionResponseListener
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.valnenia.seeker.views.model.home.events.RefreshEvent
import com.valnenia.seeker.views.model.home.events.RefreshUpSkillMyCartEvent
import app.startup.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.config2.SessionStore.AlertStatus
import com.canhub.cropper.CropImageContract
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.utils.AppUpdateHelper
import com.valnenia.seeker.views.utils.fetchAppSetId
import com.valnenia.seeker.views.utils.showToastResource
import android.content.Context
import com.valnenia.seeker.views.model.errorApply.events.ProgressEvent
import app.login.OtpViewModel
import java.util.Observable
import app.alphabet.HomeHeaderViewModel

/**
 * Besides the activity role, it is a java.util.Observer of HomeViewModel, so a downloaded update
 * reaches update(). The footer calls it through BottomNavListener.handleBottomBarClicks, and the
 * two push-permission callbacks only log what they receive.
 */
@AndroidEntryPoint
@Suppress("DEPRECATION")
class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler, InAppNotificationButtonListener, PushPermissionResponseListener {

    /**
     * Assigned in setupBinding. readIntentExtras, setupEventHandlers and nearly every tab method
     * use it, so onCreate must call setupBinding before any of them, as it does.
     */
    lateinit var viewModel: HomeViewModel

    /**
     * Called from onMessageEvent right after the jobs tab was requested. The 100 ms pause lets
     * that tab switch go first, and NavigateEventPoster then runs on the main thread.
     */
    private suspend fun NavigateEventHandler(event: NavigateEvent) {
        delay(100)
        withContext(Dispatchers.Main) { NavigateEventPoster(event) }
    }

    /**
     * A progress of 0 or more reloads the avatar, and a negative progress reapplies the language
     * instead. For example, 0 loads the avatar and -1 runs setupLanguage, both on the main thread.
     */
    private suspend fun onUpdateEvent(event: ProfileProgressUpdateEvent, activity: HomeActivity) {
        when {
            event.profileProgress >= 0 -> withContext(Dispatchers.Main) { activity.viewModel.loadProfileAvatar() }
            else -> withContext(Dispatchers.Main) { activity.viewModel.setupLanguage() }
        }
    }

    /**
     * Waits for the given delay, then opens the tab stored in [selectedTabIndex]
     * and clears the pending selection.
     */
    private suspend fun handleTabNavigation(millis: Long, activity: HomeActivity) {
        delay(millis)
        // Only indices 0 to 4 open a tab. Any other value, including the reset value -1, matches
        // no branch but still reaches the reset below.
        when (selectedTabIndex) {
            0 -> activity.viewModel.onDashboardClick(null)
            1 -> activity.viewModel.onTrackJobClick(null)
            2 -> activity.viewModel.onProfileClick(null)
            3 -> activity.viewModel.onCareerServicesClick(null)
            4 -> activity.viewModel.onAccountClick(null)
        }
        // Resetting to -1 makes the stored selection one-shot. A later run with no new selection
        // then falls through the when above without opening anything.
        selectedTabIndex = -1
    }

    /**
     * Debounce window of canSwitchTab. A check that passes stamps lastCheckTime, and any further
     * check within the next 50 ms returns false, whatever tab it names.
     */
    private val refreshIntervalMs: Long = 50

    /**
     * One probe per activity, used by isEngineReady, the health loop and warmUpFlutterEngine. Its
     * 30-second health-check throttle is therefore kept per instance, not per process.
     */
    private val connectivityReceiver = ConnectivityReceiver()

    /**
     * canSwitchTab lets the home or profile tab through only while this is true, and
     * warmUpFlutterEngine runs only while it is false. setNetworkConnected writes it from
     * initialization, recovery and the health loop, and handleMissingFlutterEngine and onDestroy
     * clear it.
     */
    var isConnected = false

    /**
     * Set when the cached engine is missing or after severe memory trimming. While it is true,
     * canSwitchTab refuses the Flutter tabs, footer clicks on 0 and 2 take the delayed retry path,
     * and onResume runs recoverFromIdleState. In this class only onDestroy sets it back to false.
     */
    var flutterTabFallback = false

    /**
     * Time of the last check that canSwitchTab passed. Failed checks leave it unchanged, so a
     * refusal does not restart the 50 ms window.
     */
    private var lastCheckTime: Long = 0

    var flutterFragmentAttached = true

    /**
     * Stamped in onPause. onResume treats a gap above 5 * 60 * 1000 ms as a long idle and runs
     * recovery. Because it starts at 0, the first onResume after onCreate also sees a gap far
     * above that limit.
     */
    private var lastPauseTime: Long = 0

    /**
     * True from onPause until onResume. moveToProfileTab schedules its delayed retry only while
     * this or the fallback flag is set, and isActivityVisible returns its negation.
     */
    private var isInBackground = false

    /**
     * Written only through setSettingsPending. setupNotifications sets it false and sets it true
     * again 550 ms later.
     */
    private var isCleanupPending = true

    /**
     * Handle of the health-check loop. startFlutterHealthMonitoring cancels any earlier loop
     * before launching a new one, so at most one runs, and stopFlutterHealthMonitoring cancels and
     * clears it.
     */
    private var bindingModel: Job? = null

    /**
     * Created on the first verify-email link and reused for later ones. Each use sets a new
     * listener before the request is sent.
     */
    private var adapterHelper: UuidEmailRequest? = null

    private var cardItemBinding: CardItemBinding2? = null

    private var viewModel2: HomeHeaderViewModel? = null

    /**
     * Set from outside through setPushHandler. handleActivityResult passes job-apply results to it
     * only when it is non-null and the result's job matches the stored job.
     */
    private var jobActionHandler: JobApplyHelper? = null

    /**
     * Registered in onCreate. handleImagePickResult(Intent) launches it with the first picked
     * image, and its results come back through onCropResult.
     */
    var cropImageLauncher : androidx.activity.result.ActivityResultLauncher<CropImageContractOptions>? = null

    /**
     * Holds the "wzrk_acct_id" extra, or "" when absent. Its getPushSourceName() result is passed
     * as the position argument of both search-screen launches.
     */
    private var jobFilterLocations : String = ""

    /**
     * Holds the "automate_push_notification_key" extra. setupNotifications hands it to
     * handleAutomatedNotification through getPendingDeepLink.
     */
    private var automatePushKey : String = ""

    /**
     * Name of the Flutter tab thought to be on screen. Native tab openers, recovery and aggressive
     * cleanup set it to null. The home and profile paths compare it with "home" or "profile" to
     * choose between messaging the attached fragment and rebuilding it.
     */
    private var currentTab: String? = null

    /**
     * One instance is reused for every footer click in trackFooterTabClick, which only sets its
     * eventValue to "click" before sending.
     */
    private var trackEventData: EventDataModel = EventDataModel()

    /**
     * Built on the engine cached under "engine_id". initializeFlutterEngine,
     * refreshFlutterFragment, switchToFlutterTabWithRecovery and recovery rebuild it, and
     * aggressive cleanup and onDestroy drop it.
     */
    private var flutterFragment: io.flutter.embedding.android.FlutterFragment? = null

    // Blank form: one education entry, one employment entry, no skills and default job preferences
    var profileBuildingData: ProfileBuildingModel = ProfileBuildingModel(
        mutableListOf(EducationModel()),
        mutableListOf(EmploymentModel(till = ObservableField("Present"))),
        SkillModel(ArrayList<SkillModelDetail>()),
        JalveLioModel()
    )

    /**
     * Deep link from the "deeplink_url" extra, or "" when absent. Parsing, routing and most link
     * handlers read this field rather than take the link as a parameter, so it must be filled
     * before setupEventHandlers runs.
     */
    var currentUrl = ""

    /**
     * Link prefix from "deeplink_prefix". routeDeepLink switches on its lowercase form, and
     * parseDeepLink routes only when both this and currentUrl are non-empty.
     */
    var action = ""

    /**
     * From the "fromScreenName" extra. When it equals "FromCleverTapPush", parseDeepLink does not
     * start analytics for a launch without a full link.
     */
    var fromScreenName = ""

    /**
     * Read from the "type" extra. claverTapPushNotification matches it against the push campaign
     * names to pick the screen to open.
     */
    var campaignId = ""

    /**
     * Worked out in parseDeepLink from the link's source, spl or scheme. Job detail and search
     * launches receive it as the campaign source, and job-apply results are passed on with it.
     */
    private var campaignSource = ""

    var deepLinkSource3 = ""

    /**
     * From the "jobId" extra. getSourceTag returns it, and the push job-details route opens it as
     * the job id.
     */
    var jobId = ""

    var deepLinkExtra = ""

    /**
     * Armed by the first back press on the home tab and disarmed 800 ms later. A second press
     * inside that window, with an active session, leaves the screen.
     */
    private var backPressArmed = false

    private lateinit var lifecycleFlutterObserver: String

    private var viewModelRef: HomeViewModel? = null

    private var pendingAction: String? = null

    /**
     * Taken from "notification_data", falling back to "fromScreenName", or "" when neither is set.
     * "FromCleverTapPush" selects campaign routing and "TRACK_SCREEN" opens the jobs tab after one
     * second.
     */
    private var deepLinkSource = ""

    /**
     * Bound in setupBinding. Footer icons and labels, the included header and cardView are all
     * reached through it, so no tab method may run before that.
     */
    lateinit var binding: CardItemBinding2


    private var isFlutterLoaded: Boolean = false

    /**
     * Read by moveToHomeTabInFlutter. When set, it forces the rebuild path even if a home fragment
     * is attached, and together with isFlutterReady it decides whether a refused home switch
     * schedules a retry.
     */
    private var flutterNeedsReload: Boolean = false

    /**
     * When both this and flutterNeedsReload are false, a home switch refused by canSwitchTab
     * returns at once without scheduling a retry.
     */
    private var isFlutterReady: Boolean = false

    private var pendingJob: Job? = null


    /**
     * Handles navigation logic based on deep links/push notifications from CleverTap.
     */
    private fun claverTapPushNotification() {
        // With no source at all, the home tab opens. A source other than the push marker uses the
        // tab index recorded at start, and the push marker picks the screen from campaignId.
        if (deepLinkSource?.isNotEmpty() == true) {
            if (deepLinkSource == "FromCleverTapPush") {
                // Most profile-section types go through openDeepLink. Saved jobs, recommended
                // jobs, profile performance and job details switch tabs or open screens here, and
                // an unknown type matches nothing and leaves the current tab alone.
                when (campaignId) {
                    "FromCleverTapPushProfile" -> {
                        // Marking the link as opened makes the next onResume reload pending
                        // actions and clear the mark again.
                        isDeepLinkOpened = true
                        lifecycleScope.launch {
                            // The profile click runs on the lifecycle scope after 10 ms. If the
                            // activity is destroyed first, the coroutine is cancelled and nothing
                            // opens.
                            delay(10)
                            homeNavigator?.onProfileClick(null)
                        }
                    }

                    "FromCleverTapPushJobPreferences" -> {
                        openDeepLink("FromCleverTapPushJobPreferences")
                    }

                    "FromCleverTapPushSkill" -> {
                        openDeepLink("FromCleverTapPushSkill")
                    }

                    "FromCleverTapPushEmployment" -> {
                        openDeepLink("FromCleverTapPushEmployment")
                    }

                    "FromCleverTapPushEducation" -> {
                        openDeepLink("FromCleverTapPushEducation")
                    }

                    "FromCleverTapPushProject" -> {
                        openDeepLink("FromCleverTapPushProject")
                    }

                    "FromCleverTapPushSavedJob" -> {
                        lifecycleScope.launch {
                            delay(100)
                            viewModel.onTrackJobClick(null)
                            // This only records page 1 in the companion's activeMode, which
                            // getCurrentNavItem and totalCount read back. It does not switch a tab
                            // itself.
                            setCurrentNavItem(1)
                        }
                    }

                    "FromCleverTapPushVerifyMobile" -> {
                        openDeepLink("FromCleverTapPushVerifyMobile")
                    }

                    "FromCleverTapPushVerifyEmail" -> {
                        openDeepLink("FromCleverTapPushVerifyEmail")
                    }

                    "FromCleverTapPushUploadResume" -> {
                        openDeepLink("FromCleverTapPushUploadResume")
                    }

                    "FromCleverTapPushTelviDex" -> {
                        openDeepLink("FromCleverTapPushTelviDex")
                    }

                    "FromCleverTapPushCourseCertification" -> {
                        openDeepLink("FromCleverTapPushCourseCertification")
                    }

                    "FromCleverTapPushEditProfile" -> {
                        openDeepLink("FromCleverTapPushEditProfile")
                    }

                    "FromCleverTapPushPersonalDetail" -> {
                        openDeepLink("FromCleverTapPushPersonalDetail")
                    }

                    "FromCleverTapRecommendedJob" -> {
                       // Home is selected first, and the recommended job list opens on top of it
                       // 100 ms later with HOMEPAGE as its source.
                       viewModel.onDashboardClick(null)
                        lifecycleScope.launch {
                            delay(100)
                            GenericJobListActivity.startWithJobAlert(
                                this@HomeActivity,
                                null,
                                getString(R.string.recommended_jobs),
                                0L,
                                "RECOMMENDED_JOB_SCREEN",
                                ScreenTracker.getPreviousScreenName(),
                                "HOMEPAGE",
                                "")
                        }
                    }

                    "FromCleverTapPushProfilePerformance" -> {
                        viewModel.onDashboardClick(null)
                        lifecycleScope.launch {
                            delay(100)
                            // getAppLinkPath returns the "profileStatsClicked" extra, which is
                            // passed as the tab to open, or "" when it is null.
                            ProfilePerformanceActivity.startWithTab(
                                this@HomeActivity,
                                getAppLinkPath() ?: ""
                            )
                        }
                    }
                    "FromCleverTapJobDetails" -> {
                       viewModel.onDashboardClick(null)
                        lifecycleScope.launch {
                            // The job detail screen opens a full second after home is selected.
                            // Its id is the "jobId" extra from getSourceTag, or "" when that is
                            // null.
                            delay(1000)
                            FlutterNavigationActivity.openJobDetailScreen(
                                this@HomeActivity,
                                getSourceTag() ?: "",
                                null,
                                "NOTIFICATION",
                                false,
                                "",
                                "HOME_SCREEN",
                                "SEO",
                                ""
                            )
                        }
                    }
                }
            } else {
                // The flag is stored in the companion. Only a start tab of 1 opens jobs here, and
                // any other value, including the default -1, opens home.
                isFirstLaunchFromCleverTabPush = true
                if (tabIndexOnStart == 1) {
                    viewModel.onTrackJobClick(null)
                } else {
                    viewModel.onDashboardClick(null)
                }
            }

        } else {
            viewModel.onDashboardClick(null)
        }

    }

    /**
     * Native tab 3. It shows either career services or the upskill articles, depending on the
     * enableCareerServices preference; a missing or false value picks the articles.
     */
    private fun openArticlesTab() {
        viewModel.setSelectedTab(3)
        // Clearing currentTab makes the next home or profile switch rebuild the Flutter fragment
        // instead of messaging it, because the container is about to hold a native fragment.
        currentTab = null
        binding.included.root.visibility = View.VISIBLE
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        setLightStatusBar(this)
        binding.iconOne.setImageResource(R.drawable.ic_service_enable)
        setLabelColor(binding.titleText, true)
        viewModel.articleBadge.set(0)
        val careerServicesEnabled =
            MonsterPreferences.getInstance(this).getValue("enableCareerServices", false)
        // Career services replace the upskill articles when enabled
        val fragment: BaseFragment = if (careerServicesEnabled == true) {
            CareerServicesFragment()
        } else {
            HomeFragment.newInstance("upskill")
        }
        // The callback reports the new fragment to the navigator and sets currentNativeTab to
        // "articles". handleTabSelection compares that name to avoid reopening the same tab, and
        // the click is then tracked under the same preference value.
        replaceFragmentSafely(fragment, R.id.homeContainer) {
            homeNavigator?.onFragmentChanged(fragment)
            currentNativeTab = "articles"
            trackFooterTabClick(careerServicesEnabled)
        }
    }

    /**
     * Only the aggressive form changes state; the light form only logs. The aggressive form
     * removes the Flutter fragment with commitAllowingStateLoss, which does not throw after state
     * is saved, as can happen when onTrimMemory runs in the background.
     */
    private fun cleanupFlutter(aggressive: Boolean) {
        try {
            if (aggressive) {
                Log.d(TAG, "Performing aggressive Flutter cleanup")
                val fragment: Fragment? = flutterFragment
                // A fragment that is already being removed, or that was never added, is not
                // removed again. The fields below are cleared either way, so the next Flutter tab
                // builds a new fragment.
                if (fragment != null && !fragment.isRemoving && fragment.isAdded) {
                    try {
                        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    } catch (e: Exception) {
                        Log.e(TAG, "Error removing Flutter fragment: " + e.message)
                    }
                }
                flutterFragment = null
                currentTab = null
                isFlutterLoaded = false
            } else {
                Log.d(TAG, "Performing light Flutter cleanup")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error during Flutter cleanup: " + e.message)
        }
    }

    /**
     * Opens tab 0. When canSwitchTab refuses, it returns unless isFlutterReady or
     * flutterNeedsReload is set, and otherwise schedules refreshHome in 500 ms. refreshHome calls
     * this method again, so the check repeats every 500 ms while tab 0 stays selected and the
     * switch keeps failing.
     */
    private fun moveToHomeTabInFlutter() {
        if (!canSwitchTab("home")) {
            Log.w(TAG, "Cannot switch to home tab, attempting recovery")
            if (!isFlutterReady && !flutterNeedsReload) {
                return
            }
            lifecycleScope.launch {
                delay(500)
                if (viewModel.getSelectedTab() == 0) {
                    refreshHome(this@HomeActivity)
                }
            }
            return
        }
        // The tab is recorded before any Flutter work. hideBanner then hides the native header and
        // cart count, which only the native tabs show.
        viewModel.setSelectedTab(0)
        hideBanner()
        val params = HashMap<String, String>()
        // The attached fragment is messaged directly only when home is the current Flutter tab,
        // the fragment is added and no reload is pending. Every other case rebuilds through
        // switchToFlutterTabWithRecovery with the same method name and empty params.
        if (currentTab == "home") {
            val fragment: Fragment? = flutterFragment
            // An attached Flutter view can take the tab change directly
            if (fragment != null && fragment.isAdded && !flutterNeedsReload) {
                sendDataToFlutter("moveToHomeTab", params)
            } else {
                switchToFlutterTabWithRecovery("home", "moveToHomeTab", params)
            }
        } else {
            switchToFlutterTabWithRecovery("home", "moveToHomeTab", params)
        }
        // The footer shows home as selected on both paths, even though the Flutter work on the
        // rebuild path finishes later in a coroutine.
        showNativeHomeTab()
    }

  /**
   * Builds the params sent with moveToProfileTab, leaving out a null or empty source and action.
   * isAppLaunched is used up: the first map built after it is set carries refreshData=true and
   * clears it. For example, source "x" with no action and the launch flag set gives deeplink=x,
   * refreshData=true and a timestamp, plus userEligibleForAi when SessionStore has an AI summary.
   */
  private fun buildNavigationData(deepLinkSource: String?, pendingAction: String?): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
      if (!deepLinkSource.isNullOrEmpty()) put("deeplink", deepLinkSource)
      if (!pendingAction.isNullOrEmpty()) put("pendingAction", pendingAction)
      if (isAppLaunched) {
        put("refreshData", "true")
        isAppLaunched = false
      }
      SessionStore.getAiSummary()?.let {
        put("userEligibleForAi", it.isUserEligible.toString())
      }
      put("timestamp", System.currentTimeMillis().toString())
    }
  }

  /**
   * Native tab 1. Like the other native tabs, it clears currentTab, shows the header, sets the
   * cart count visible and highlights its own icon before it puts a new TrackJobsFragment in the
   * container.
   */
  private fun showTrackTab(){
    viewModel.setSelectedTab(1)
    currentTab = null
    binding.included.root.visibility =  View.VISIBLE
    setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
    setLightStatusBar(this)
    binding.iconFive.setImageResource(R.drawable.ic_my_job_enable)
    setLabelColor(binding.statusText, true)
    viewModel.cartCount.set(View.VISIBLE)

    val trackJobsFragment = TrackJobsFragment()
    // Runs once the fragment has been placed in the container
    replaceFragmentSafely(trackJobsFragment, R.id.homeContainer) {
      getHomeNavigator(this)?.onFragmentChanged(trackJobsFragment)
      // setFcmToken stores whatever string it is given, so fcmToken here only records the tab name
      // "track".
      setFcmToken(this, "track")
      AnalyticsTrackingUtils.getInstance(this).trackTabChanged(AnalyticsKeys.Events.tabChanged, getCurrentTabName(this))
    }
  }

  /**
   * Puts all five footer icons and labels into the disabled look. selectTab calls it first, so
   * each opener only has to enable its own tab, and skipping it would leave two tabs highlighted.
   */
  private fun resetTabIcons() {
    binding.iconTwo.setImageResource(R.drawable.ic_home_disable)
    binding.iconFive.setImageResource(R.drawable.ic_my_job_disable)
    binding.iconOne.setImageResource(R.drawable.ic_service_disable)
    binding.iconThree.setImageResource(R.drawable.ic_account_disable)
    binding.iconFour.setImageResource(R.drawable.ic_profile_disable)
    setLabelColor(binding.subtitleText, false)
    setLabelColor(binding.statusText, false)
    setLabelColor(binding.valueText, false)
    setLabelColor(binding.titleText, false)
    setLabelColor(binding.dateText, false)
  }

  /**
   * Public entry to tab 2, also reached from forwardTabChange. A refused switch retries once after
   * 500 ms, but only when the activity was in the background or in fallback and is visible by
   * then. In the foreground with the engine ready, a refusal such as a second call within 50 ms is
   * dropped.
   */
  fun moveToProfileTab(
    deepLinkSource: String? = null,
    pendingAction: String? = null
  ) {
    if (!canSwitchTab("profile")) {
      Log.w(TAG, "Cannot switch to profile tab, attempting recovery")
      if (isInBackground || flutterTabFallback) {
        // Retry once the activity is visible again
        lifecycleScope.launch {
          delay(500)
          if (isActivityVisible(this@HomeActivity)) {
            forwardTabChange(this@HomeActivity, deepLinkSource, pendingAction)
          }
        }
      }
      return
    }
    viewModel.setSelectedTab(2)
    // A non-empty source marks a deep link as pending in the companion, and onResume clears the
    // mark.
    if (deepLinkSource != null && deepLinkSource.isNotEmpty()) {
      deepLinkPending = true
    }
    showProfileTabState()
    // The action is stored first and read back with getCachedValue. The map sent to Flutter
    // therefore carries the stored value rather than the parameter itself.
    setStoredString(pendingAction)
    val navData = buildNavigationData(deepLinkSource, getCachedValue())
    // The attached fragment is messaged only when profile is the current Flutter tab, the fragment
    // is added and fallback is off. Otherwise a fragment is rebuilt and given the same data.
    if (currentTab == "profile" && flutterFragment?.isAdded == true && !flutterTabFallback) {
      sendDataToFlutter("moveToProfileTab", navData)
    } else {
      switchToFlutterTabWithRecovery("profile", "moveToProfileTab", navData)
    }
    // When the flag is set, the stored action survives this call and only the flag is cleared.
    // Otherwise the stored action is cleared, so it is used once.
    if (getFlagEnabled()) {
      setIsFlagSet(false)
    } else {
      setStoredString(null)
    }
    hideBanner()
  }

  /**
   * Receives the results of cropImageLauncher. A failed or cancelled crop is dropped without any
   * message.
   */
  private fun onCropResult(cropResult: com.canhub.cropper.CropImageView.CropResult) {
    if (cropResult.isSuccessful) {
      handleCropResult(cropResult)
    }
  }

  private fun handleVerifyEmail() {
    var uuid = ""
    var emailEncodedUrl = ""
    // For ".../verify-email/abc/def?x=1", uuid is "abc" and emailEncodedUrl is "def"; with
    // fewer than two segments, both stay empty and the request is still made.
    val split = currentUrl.split("/verify-email/")
    if (split.size > 1) {
      val path = Uri.parse(split[1]).getPath()
      val segments = path?.split("/")
      if (!segments.isNullOrEmpty() && segments.size > 1) {
        uuid = (Uri.parse(segments[0]).path).toString()
        emailEncodedUrl = (Uri.parse(segments[1]).path).toString()
      }
    }
    // One request helper is created on the first call and kept for later verify-email links.
    if (adapterHelper == null) {
      adapterHelper = UuidEmailRequest(this)
    }
      // The listener is replaced on each call. A failure goes to handleApiError and a success does
      // nothing here. The request is sent even when both parts are empty.
      adapterHelper?.setListener(object : ResponseListener() {
        override fun onFailure(t: Throwable?) {
          handleApiError(this@HomeActivity, t)
        }

        override fun onSuccess(response: ResponseBody?) {

        }
      })?.fetchProfile(uuid, emailEncodedUrl)

    }

  /**
   * Both colors come from theme attributes, so selected and disabled labels follow the active
   * theme instead of fixed colors.
   */
  private fun setLabelColor(view: TextView, isSelected: Boolean) {
    if (isSelected) {
      view.setTextColor(resolveThemeAttr(this, R.attr.colorAccent))
    } else {
      view.setTextColor(resolveThemeAttr(this, R.attr.iconColorDisabled))
    }
  }

  /**
   * Builds the cart page URL on the current site's domain. Languages other than hi and ar use en,
   * and the removeTrexCareerServices preference drops the /trex path segment. It returns "" when
   * no site or domain is stored.
   */
  private fun buildCartUrl(): String {
    val language = MonsterPreferences.getInstance(this).getStringWithDefault("language", "en")
    val langValue = when (language) {
      "hi" -> "hi"
      "ar" -> "ar"
      else -> "en"
    }
    siteData =  getSiteData(this)
    val isRemovedTrex = MonsterPreferences.getInstance(this).getBoolean("removeTrexCareerServices", false)!!
    val urlTemp =  if(isRemovedTrex) "<host-address>/android/<dynamic-language>/cart?app=true&platform=android" else "<host-address>/trex/android/<dynamic-language>/cart?app=true&platform=android"
    siteData?.domain?.let { domain ->
      val cleadDomain = removeUrlSegment(domain)
      // QA and RFS environments keep their own host prefix
      val domainUrl = if (AppConfig.getApiBaseUrl().substringBefore(".") == "https://qa1" || AppConfig.getApiBaseUrl().substringBefore(".") == "http://rfs") AppConfig.getApiBaseUrl().substringBefore(".") + cleadDomain else "https://www" + cleadDomain
      return urlTemp.replace("<host-address>", domainUrl, ignoreCase = false).replace("<dynamic-language>", langValue, ignoreCase = false)
    } ?: return ""
  }

    /**
     * The same HomeHeaderViewModel instance as authManager, set in setupBinding. Tab openers
     * report each new fragment to it, and resolveCurrentTabName asks it for the current one.
     */
    var homeNavigator: HomeHeaderViewModel? = null

    /**
     * Holds the last tab name given to setFcmToken ("track" or "more" in this class). onDestroy
     * clears it.
     */
    private var fcmToken: String? = null

    // The part of the link after its last "/" picks the screen to open
    private fun openActivitiesFromNotification(uri: Uri?) {
        // A null uri turns into the string "null", which contains neither "home/jobdetails" nor
        // "home", so nothing opens.
        val pathFileUrl = uri.toString()
        if (pathFileUrl.contains("home/jobdetails")) {
            // Setting pendingTabIndex to -1 stops refreshCurrentTab from switching tabs
            // afterwards, since this link opens its own screen.
            pendingTabIndex = -1
            val lastSlash = pathFileUrl.lastIndexOf("/")
            // The id is whatever follows the first "=" after the last "/", so "/jobdetails?id=42"
            // yields "42"; anything after a second "=" is dropped. Without an "=", the whole last
            // segment is the id.
            val id = pathFileUrl.substring(lastSlash).split("=").getOrElse(1) { pathFileUrl.substring(lastSlash + 1) }
            FlutterNavigationActivity.openJobDetailScreen(
                this,
                id,
                null,
                "NOTIFICATION",
                false,
                "",
                "HOME_SCREEN",
                "SEO",
                ""
            )
        } else if (pathFileUrl.contains("home")) {
            val lastSlash = pathFileUrl.lastIndexOf("/")
            // Matching uses the text from the last "/" onward. For example, ".../home/trackjobs"
            // gives "/trackjobs", while "/trackjobs?x=1" matches no branch and opens nothing.
            when (pathFileUrl.substring(lastSlash)) {
                "/uploadresume" -> {
                    pendingTabIndex = -1
                    UploadResumeActivity.launch(this, 0, "")
                }
                "/trackjobs" -> {
                    pendingTabIndex = -1
                    lifecycleScope.launch {
                        // Tab switches wait 1300 ms here, 1100 ms for upskill and 100 ms for
                        // profile, while the activity launches below start at once. All delayed
                        // switches are cancelled if the activity is destroyed during the wait.
                        delay(1300)
                        viewModel.onTrackJobClick(null)
                    }
                }
                "/home" -> {
                    pendingTabIndex = -1
                    lifecycleScope.launch {
                        delay(1300)
                        viewModel.onDashboardClick(null)
                    }
                }
                "/upskill" -> {
                    pendingTabIndex = -1
                    lifecycleScope.launch {
                        delay(1100)
                        viewModel.onCareerServicesClick(null)
                    }
                }
                "/more" -> {
                    pendingTabIndex = -1
                    lifecycleScope.launch {
                        delay(1300)
                        viewModel.onAccountClick(null)
                    }
                }
                "/profile" -> {
                    pendingTabIndex = -1
                    lifecycleScope.launch {
                        delay(100)
                        homeNavigator?.onProfileClick(null)
                    }
                }
                "/createjobalert" -> {
                    pendingTabIndex = -1
                    ManageJobAlertActivity.start(this, null, 0, "job_alert_add")
                }

                "/blockcompanies" -> {
                    pendingTabIndex = -1
                    startActivity(
                        Intent(
                            this,
                            BlockCompaniesActivity::class.java
                        )
                    )
                }

                "/managesubscription" -> {
                    pendingTabIndex = -1
                    startActivity(
                        Intent(
                            this,
                            ManageSubscriptionActivity::class.java
                        )
                    )
                }

                "/profilevisibility" -> {
                    pendingTabIndex = -1
                    startActivity(
                        Intent(
                            this,
                            ProfileVisibilityActivity::class.java
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps the navigator's current fragment to the tab name used in analytics. A null fragment or
     * any type not listed counts as "Home".
     */
    private fun resolveCurrentTabName(): String {
        val frag = homeNavigator?.getCurrentFragment()
        return when(frag) {
            is UpSkillFragment -> "Services"
            is TrackJobsFragment -> "Jobs"
            is MoreDetailsFragment -> "Account"
            is HomeFragment -> "Home"
            else -> "Home"
        }
    }

     /**
      * Reached when the install state reports DOWNLOADED. The indefinite snackbar stays until
      * Reload is tapped, which calls completeUpdate on the companion's update manager. It is
      * anchored to cvBottomTabs so that it appears above the footer.
      */
     private fun showAppUpdateReadySnackbar() {
         val contentView: View = findViewById(android.R.id.content)
        val snackbar = Snackbar.make(
             contentView.rootView,
            "Your updated app is ready!",
             Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("Reload") {
            appUpdateManager?.completeUpdate()
        }.setAnchorView(R.id.cvBottomTabs).setActionTextColor(resources.getColor(R.color.green))
            .show()
    }

    private var isBottomBarVisible = false

    private var isFragmentTransitioning = false

    var updateAvailable = false

    /**
     * Reached from update() when HomeViewModel sends an update manager. Unlike the ready snackbar,
     * it installs through the manager it was given, styled with a grey background and orange
     * action text.
     */
    private fun showAppUpdateDownloadedSnackbar(appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager) {
        val snackbar = Snackbar.make(
            binding.topLayout,
            resources.getString(R.string.app_update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )


        snackbar.setAction(resources.getString(R.string.install)) {
            appUpdateManager.completeUpdate()
        }

        val context = snackbar.context

        snackbar.setActionTextColor(context.resources.getColor(R.color.orange_text))

        snackbar.view.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.lightGreyText
            )
        )
        val padding = dpToPx(resources.getDimension(R.dimen._5sdp).toInt(), this)
        snackbar.view.setPadding(padding, padding, padding, padding)
        snackbar.show()
    }

    /**
     * Shared by the picker and the older cropper. A file that fails the size check against 1 is
     * recompressed at quality 85. The result must pass the check against 6 to upload, otherwise a
     * toast names the 6 MB limit. Any exception along the way is only printed.
     */
    private fun uploadPickedFile(uri: Uri) {

        try {
            var file = File(FileUtils.getFilePath(this, uri))

            if (!FileUtils.checkFileSize(file, 1)) {
                file = id.zelory.compressor.Compressor(this)
                    .setQuality(85)// Quality of photo
                    .compressToFile(file)
            }
            val isSizeMatched = FileUtils.checkFileSize(file, 6)
            if (isSizeMatched) {
                viewModel.uploadProfilePhoto(file, uri)
            } else {
                showToastMessage(
                    this@HomeActivity,
                    resources.getString(R.string.file_size_greater_than_6_mb),
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared path for the profile-section push types. It marks the link as opened, so onResume
     * reloads pending actions, selects the profile tab and stores the push type with
     * SessionStore.setSite.
     */
    private fun openDeepLink(site: String) {
        isFirstLaunch = false
        isDeepLinkOpened = true
        viewModel.onProfileClick(null)
        SessionStore.setSite(site)
    }

    /**
     * Source used for app-scheme links that have neither source nor spl. For example, action
     * "seeker" with ".../seeker/job-details/5" gives MSITE_JD_TO_APP, and any other seeker path or
     * action gives Direct.
     */
    private fun resolveReferralSource(): String {
        return when {
            action == "srp" -> "MSITE_SRP_TO_APP"
            action == "seeker" -> {
                val segments = currentUrl.orEmpty().split("seeker/")
                if (segments.size > 1 && segments[1].contains("job-details")) {
                    "MSITE_JD_TO_APP"
                } else {
                    "Direct"
                }
            }
            else -> "Direct"
        }
    }

    private var cachedFlag: Boolean = false

    /**
     * Written through setRecovering by initialization, recovery and the health loop.
     */
    var isRecovering = false

    private var cardBinding: CardItemBinding2? = null

    private lateinit var homeHeaderViewModel: HomeHeaderViewModel

    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

    /**
     * Runs from onResume after a long idle or while in fallback. It resets flags, empties the
     * container, warms the engine and waits up to 2 s (20 × 100 ms) for it, then rebuilds the
     * selected tab. If the engine never appears or a step throws, the native home footer is shown
     * instead.
     */
    private fun recoverFromIdleState() {
        lifecycleScope.launch {
            try {
                Log.d(TAG, "Starting idle state recovery")

                // 1. Reset critical states
                isRecovering = false
                // With isConnected false, canSwitchTab refuses the Flutter tabs until something
                // sets it true again. Clearing currentTab makes the next Flutter switch rebuild
                // rather than message.
                setNetworkConnected(this@HomeActivity, false)
                setReferrerSource(this@HomeActivity, null)

                // 2. Remove the fragment currently shown in the home container
                supportFragmentManager.findFragmentById(R.id.homeContainer)?.let { currentFragment ->
                    supportFragmentManager.beginTransaction().remove(currentFragment).commitNowAllowingStateLoss()
                }

                // The removal above used commitNow, so the container is already empty when this
                // 100 ms pause starts.
                delay(100)

                // This runs warmUpFlutterEngine. Because isConnected was just set false, the
                // warm-up goes ahead unless fallback is on.
                callHandleJobsRefresh(this@HomeActivity)

                // 3. Wait briefly for the Flutter engine
                var attempts = 0
                // Polls the cache every 100 ms. For example, an engine that appears after 350 ms
                // ends the loop on the fourth check, and one that never appears stops it after 20
                // checks.
                while (!isEngineReady(this@HomeActivity) && attempts < 20) {
                    delay(100)
                    attempts++
                }

                if (!isEngineReady(this@HomeActivity)) {
                    Log.e(TAG, "Failed to recover Flutter engine after idle")
                    runDeferredSetup(this@HomeActivity)
                    return@launch
                }

                // 4. Restore the selected tab
                val currentTab = viewModel.getSelectedTab()
                // -1 and 0 rebuild home through syncFlutterState, 2 rebuilds a profile fragment
                // with no params, and a native tab reopens only if currentNativeTab names a
                // different tab.
                when (currentTab) {
                    -1, 0 -> {
                        Log.d(TAG, "Recovering home tab")
                        syncFlutterState(this@HomeActivity)
                    }

                    2 -> {
                        Log.d(TAG, "Recovering profile tab")
                        refreshFlutterFragment()
                    }

                    else -> {
                        callHandleTabSelection(this@HomeActivity)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error during idle state recovery: ${e.message}")
                // Fall back to the home tab
                viewModel.setSelectedTab(0)
                runDeferredSetup(this@HomeActivity)
            }
        }
    }

    /**
     * Called when the install state reports INSTALLED. The !! expects setupAppUpdate to have
     * created the listener, which onCreate does before any check can start.
     */
    private fun unregisterAppUpdateListener() {
        val manager = appUpdateManager
        if (manager != null) {
            manager.unregisterListener(appUpdateInfo!!)
        }
    }

    /**
     * The services click is tracked as career services or upskill, decided by the same preference
     * openArticlesTab uses to pick the fragment. A null value counts as disabled, and only the
     * upskill path also logs FooterLinkClicked.
     */
    private fun trackFooterTabClick(isEnableCareerService: Boolean?) {
        if (isEnableCareerService == true) {
            ScreenTracker.setCurrentScreen("CAREER_SERVICES_SCREEN")
            trackEventData.eventValue = "click"
            AnalyticsTrackingUtils.getInstance(this).sendEventTrack(
                this,
                "CAREER_SERVICES",
                trackEventData,
                "CAREER_SERVICES_SCREEN",
                ScreenTracker.getPreviousScreenName()
            )
            AnalyticsTrackingUtils.getInstance(this).trackClickEvent("app_footer", "career_services", "")
        } else {
            ScreenTracker.setCurrentScreen("UPSKILL_SCREEN")
            trackEventData.eventValue = "click"
            AnalyticsTrackingUtils.getInstance(this).sendEventTrack(
                this,
                "UPSKILL_SCREEN",
                trackEventData,
                "UPSKILL_SCREEN",
                ScreenTracker.getPreviousScreenName()
            )
            AnalyticsTrackingUtils.getInstance(this).trackClickEvent("app_footer", "upskill", "")
            AnalyticsTrackingUtils.getInstance(this).logEvent(
                "FooterLinkClicked",
                TrackingConstants.footerLinkParams("upSkill")
            )
        }
    }

    /**
     * Safely handles fragment transactions with lifecycle awareness
     */
    private fun replaceFragmentSafely(
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        action: (() -> Unit)? = null,

        ) {
        // Once the activity is finishing or destroyed nothing happens, and the callback does not
        // run either.
        try {
            if (!isFinishing && !isDestroyed) {
                val transaction = supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    .replace(containerId, fragment, tag)

                // Handle state loss scenario
                if (supportFragmentManager.isStateSaved) {
                    // commitAllowingStateLoss avoids the exception that commit throws once state
                    // has been saved, at the cost of the change possibly being lost on restore.
                    transaction.commitAllowingStateLoss()
                } else {
                    transaction.commit()
                }

                // Run the callback from a coroutine
                lifecycleScope.launch {
                    // commit only schedules the transaction, so this callback may run before the
                    // fragment is attached. Callbacks should not rely on its view yet, and their
                    // exceptions are only logged.
                    try {
                        action?.invoke()
                    } catch (e: Exception) {
                        Log.e(TAG, "Safe coroutine execution failed: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Safe fragment transaction failed: ${e.message}")
            // When the transaction itself throws, the callback still runs here, directly and
            // outside the coroutine's catch.
            action?.invoke()
        }
    }

    private fun handleCropResult(result: CropImageView.CropResult?) {
        // Crop results are not processed while the profile tab is selected
        if (viewModel.getSelectedTab() == 2) {
            if (result!!.isSuccessful) {
            }
            return
        }
        // Uses the same size rule as uploadPickedFile. The upload needs the content uri, so a null
        // uriContent skips it without a message.
        if (result!!.isSuccessful) {
            try {
                val resultUri = result.uriContent
                // getUriFilePath gives a local path for the cropped image, which File needs for
                // the size checks and compression below.
                var file = File(result.getUriFilePath(this))
                if (!FileUtils.checkFileSize(file, 1)) {
                    file = Compressor(this).setQuality(85).compressToFile(file)
                }
                val checkFileSize: Boolean = FileUtils.checkFileSize(file, 6)
                if (checkFileSize) {
                    resultUri?.let {
                        viewModel.uploadProfilePhoto(file, it)
                    }
                } else {
                    showToastMessage(
                        this,
                        resources.getString(R.string.file_size_greater_than_6_mb),
                        false,
                        SessionStore.AlertStatus.FAIL
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleImagePickResult(resultCode: Int, data: Intent?) {
        // For the profile tab, the picked image is posted as a ProfileEvent
        if (viewModel.getSelectedTab() == 2) {
            EventBus.getDefault().post(
                ProfileEvent(
                    resultCode,
                    data
                )
            )
            return
        }
        // For other tabs, open the cropper with the stored image path
        if (cropImagePath.isNotEmpty()) {
            try {
                // cropImagePath is a companion field, so the path outlives this instance within
                // the process. It is cleared right after the launch so the same image is not
                // cropped twice.
                val sourceUri = Uri.fromFile(File(cropImagePath))
                val cropOptions = CropImageContractOptions(sourceUri, CropImageOptions(
                    cropMenuCropButtonTitle = this@HomeActivity.getString(R.string.saveBtn)
                ))
                cropImage.launch(cropOptions)
                cropImagePath = ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Results that carry a "type" extra belong to the job apply flow and are passed on for the
     * stored job; all other results are forwarded to the fragment in the home container.
     */
    private fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (data != null && data.extras != null && data.extras!!.containsKey("type")) {
                // A missing jobId reads as 0 and is ignored. The result is passed on only when it
                // matches the job stored in SessionStore, together with the campaign source.
                val jobId = data.extras!!.getLong("jobId", 0L)
                if (jobId != 0L) {
                    if (SessionStore.getJob() != null) {
                        val storedJobId = SessionStore.getJob()!!.jobId
                        if (storedJobId != null && jobId == storedJobId) {
                            jobActionHandler?.handleActivityResult(data, SessionStore.getJob()!!, campaignSource)
                        }
                    }
                }
            } else {
                val currentFragmentId = supportFragmentManager.findFragmentById(R.id.homeContainer)
                // The fragment always receives request code 10015, whether 10015 or 10024 arrived.
                currentFragmentId?.onActivityResult(10015, resultCode, data)
            }
        }
    }

    /**
     * Results that are not OK, or carry no "type" extra, are dropped. Otherwise
     * PendingActionEvent(1) is posted with the returned type as its key and the info
     * getPendingActionInfo2 builds for that type.
     */
    private fun handlePendingActionResult(resultCode: Int, intent: Intent?) {
            if (resultCode == RESULT_OK && intent?.extras?.containsKey("type") == true) {
                val actionType = intent.extras?.getString("type", "") ?: ""
                EventBus.getDefault().post(
                    PendingActionEvent(1).apply {
                        key = actionType.ifEmpty { "" }
                        info = getPendingActionInfo2(this@HomeActivity, actionType)
                    }
                )
            }
        }

    /**
     * This assigns rather than ORs, replacing any layout flags set earlier. applyEdgeToEdge
     * assigns too, so when both run, whichever runs last decides the final flags.
     */
    private fun setLightStatusBar(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // This makes status bar icons dark
    }

    /**
     * Every footer click that is not redirected to recovery lands here. Position 2 builds a new
     * Flutter fragment directly instead of going through moveToProfileTab, so it skips the
     * canSwitchTab check.
     */
    private fun selectTab(position: Int) {
        resetTabIcons()
        when (position) {
            0 -> moveToHomeTabInFlutter()
            1 -> showTrackTab()
            // The profile tab is recorded as the others are: the home start and recovery read it.
            2 -> { viewModel.setSelectedTab(2); refreshFlutterFragment() }
            3 -> openArticlesTab()
            4 -> showMoreFragment()
        }
    }

    /**
     * Always creates a new FlutterFragment on the cached engine and puts it in the container. type
     * chooses the params sent once it is placed: profile gets buildNavigationData with the stored
     * action, home gets an empty map and turns setDarkMode off, and any other value gets an empty
     * map, including the URL handleProfileNavigation passes.
     */
    private fun refreshFlutterFragment(type: String? = null, template: String? = null) {
        lifecycleScope.launch {
            // Up to 800 ms may pass here: 300 ms, then, if the engine is still missing, a recovery
            // request and 500 ms more before the fragment is built anyway.
            try {
                // Engine check with retry
                if (!isEngineReady(this@HomeActivity)) {
                    // First wait attempt
                    delay(300)

                    // Check again
                    if (!isEngineReady(this@HomeActivity)) {
                        Log.w(TAG, "Flutter engine not ready, forcing re-initialization")
                        // This launches initializeFlutterEngineForRecovery in its own coroutine.
                        // This coroutine waits for it no longer than the 500 ms below.
                        callRefreshNativeTab(this@HomeActivity)

                        // Extended wait for initialization
                        delay(500)
                    }
                }

                // withCachedEngine makes the fragment use the engine stored under "engine_id"
                // instead of starting its own, and transparent mode lets native views beneath it
                // show.
                flutterFragment = FlutterFragment.withCachedEngine("engine_id")
                    .transparencyMode(TransparencyMode.transparent).shouldAttachEngineToActivity(true).build()

                val params = when (type) {
                    "profile" -> {
                        setRetryEnabled(true)
                        getDeepLinkParams(this@HomeActivity, null, getCachedValue())
                    }

                    "home" -> {
                        setDarkMode(false)
                        HashMap()
                    }

                    else -> HashMap()
                }

                flutterFragment?.let { fragment ->
                    replaceFragmentSafely(
                        fragment,
                        R.id.homeContainer,
                        action = {
                            callMethodChannel(this@HomeActivity, fragment, template, params, type) //call native method to flutter
                        }
                    )
                }
            } catch (e: Exception) {
                // A failure on profile retries once with no type, so the retry cannot loop. A
                // failure on home falls back to refreshHome, and other types are only logged.
                Log.e(TAG, "Error refreshing Flutter fragment: ${e.message}")

                // Fallback mechanism
                when (type) {
                    "profile" -> refreshFlutterFragment()
                    "home" -> refreshHome(this@HomeActivity)
                }
            }
        }
        setStoredString(null)
    }

  private fun openCareerServices() {
    if (currentUrl.contains("career-services/prep-ai", false)) {
      val modifiedUrl = currentUrl.replace("monsterseeker://", "https://www.", false)
          .replace("founditseeker://", "https://www.", false)
      WebViewActivity.openUrlWithTitleAndFlag(this, modifiedUrl, "Interview with PrepAI", false)
    } else if (currentUrl.contains("career-services/featured-profile-services", false)) {
      WebViewActivity.openUrlWithTitleAndFlag(this,
          currentUrl.replace("monsterseeker://", "https://www.", false)
              .replace("founditseeker://", "https://www.", false),
          "Featured Profile Services", false)
    } else if (currentUrl.contains("career-services/profile-highlighter", false)) {
      WebViewActivity.openUrlWithTitleAndFlag(this,
          currentUrl.replace("monsterseeker://", "https://www.", false)
              .replace("founditseeker://", "https://www.", false),
          "Profile Highlighter", false)
    } else {
      val url = "<host-address>/trex/android/en/career-services?app=true&platform=android"
      WebViewActivity.openUrlWithTitleAndFlag(this, url,
          getString(R.string.career_services_title), true)
    }
  }

  /**
   * Serialises the map to JSON with Gson and invokes the named Flutter method over the native
   * channel. Errors are logged, so a failed send leaves the Flutter side unchanged with no retry.
   */
  private fun sendDataToFlutter(methodName: String, data: Map<String, String?>) {
    try {
      val jsonData = com.google.gson.Gson().toJson(data)
      NativeChannelHelper.invokeFlutterMethodWithData(this, jsonData, methodName)
    } catch (e: Exception) {
      Log.e(TAG, "Error sending data to Flutter: ${e.message}")
    }
  }

  // Opens the link on the current site's domain, otherwise asks the user to change the country
  private fun handleDomainLink(decodedUrl: String, isExploreURL: Boolean) {
    val uri = URI(decodedUrl)
    val domain = uri.host
    siteData = getSiteData(this@HomeActivity)
    val currDomain = siteData!!.domain!!
    // Set before the domain comparison, whichever branch follows. handleCartResult clears it again
    // when a result comes back.
    isDeepLinkHandled = true

    // The link's host is compared with the stored site domain as plain strings, so any difference
    // in prefix counts as another country.
    if (domain == currDomain) {
      if (isExploreURL) {
        val url = decodedUrl + "?app=true&platform=android"
        val title = resources.getString(R.string.career_services)
        CareerServiceActivity.start(this@HomeActivity, url, title, false)
      } else {
        val url = buildCartUrl()
        val title = resources.getString(R.string.my_cart)
        CareerServiceActivity.start(this@HomeActivity, url, title, false)
      }
    } else {
      // The message names the country getCountryFromDomain derives from the link's host. The
      // change-country screen then opens with it as the title.
      val title = resources.getString(R.string.my_cart_country_change_msg,
          getCountryFromDomain(domain))
      ChangeCountryActivity.start(this@HomeActivity, 0, true,
          title)
    }
  }

  /**
   * Runs for request 1006 and clears isDeepLinkHandled first. After an OK result, the link reopens
   * only if its host now equals the stored domain. A malformed link yields a null host and opens
   * nothing. Cart links get the built cart URL, and other links get themselves plus the app
   * parameters.
   */
  private fun handleCartResult(data: Int) {
    isDeepLinkHandled = false
    if (data == Activity.RESULT_OK) {
      val decodedUrl = try {
        URI(currentUrl)
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
      val domain = decodedUrl?.host
      siteData = getSiteData(this@HomeActivity)
      val currDomain = siteData?.domain ?: ""
      if (domain == currDomain) {
        if (action == "cart") {
          val url = buildCartUrl()
          val title = resources.getString(R.string.my_cart)
          CareerServiceActivity.start(this@HomeActivity, url, title, false)
        } else {
          val url = currentUrl + "?app=true&platform=android"
          val title = resources.getString(R.string.career_services)
          CareerServiceActivity.start(this@HomeActivity, url, title, false)
        }
      }
    }
  }

  /**
   * Any failure is swallowed, so a color that cannot be set leaves the previous status bar color
   * in place.
   */
  private fun setStatusBarColor(activity: Activity, color: Int) {
    try {
      activity.window.statusBarColor = color
    } catch (e: Exception) {
    }
  }

  /**
   * Uses the same language fallback as buildCartUrl: only hi and ar have their own page, and any
   * other value uses en.
   */
  private fun openCovidPage() {
    val language =
        MonsterPreferences.get(this).getStringWithDefault("language", "en")
    val url = when (language) {
      "hi" -> {
        "https://<host-address>/trex/android/hi/covid-19"
      }
      "ar" -> {
        "https://<host-address>/trex/android/ar/covid-19"
      }
      else -> {
        "https://<host-address>/trex/android/en/covid-19"
      }
    }
    val title = resources.getString(R.string.covid)
    WebViewActivity.openUrlWithTitleAndFlag(this@HomeActivity, url, title, false)
  }

  /**
   * Lays content out behind the status bar and lets the window draw the bar background, so the
   * transparent color set nearby shows the content beneath. Assigning the flags drops the light
   * status bar flag, and failures are swallowed.
   */
  private fun applyEdgeToEdge(activity: Activity) {
    try {
      val view = activity.window.decorView
      view.systemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    } catch (e: Exception) {
    }
  }

  /**
   * Serves requests 203 and 1113. On the profile tab an OK result is posted as ProfileEvent with
   * code 203, whichever request arrived. On other tabs the older cropper's result uri is uploaded
   * through uploadPickedFile. Results that are not OK are dropped.
   */
  private fun handleCropImageActivityResult(resultCode: Int, data: android.content.Intent?) {
    val currentTab = viewModel.getSelectedTab()

    if (currentTab == 2) {
      if (resultCode == Activity.RESULT_OK) {
        val postEvent = ProfileEvent(203, data)
        org.greenrobot.eventbus.EventBus.getDefault().post(postEvent)
      }
    } else {
      if (resultCode == Activity.RESULT_OK) {
        val imageResult = CropImage.getActivityResult(data)
        val uri = imageResult.uri
        uploadPickedFile(uri)
      }
    }
  }

  /**
   * Creates the update manager and keeps it and the install listener in the companion. Two seconds
   * later clearTabState runs checkAppUpdate, which registers this listener with !!, so the
   * listener has to be created first, as it is here.
   */
  private fun setupAppUpdate() {
    appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)
    val activity = this
    appUpdateInfo =
        com.google.android.play.core.install.InstallStateUpdatedListener { installState -> onInstallStateChanged(activity, installState) }
    lifecycle.coroutineScope.launch(Dispatchers.Main) {
      delay(2000)
      clearTabState(this@HomeActivity)
    }
  }

  /**
   * Maps activeTab to a jobs page through setCurrentNavItem: jobforyou is 0, applied 1, saved 2
   * and network 3. Each waits 1 s and calls setSelectedTab(null) first. recommended goes to
   * handleRecommendedTab, and other values do nothing.
   */
  private fun handleDashboardNavigation(sanitizedUrl: UrlQuerySanitizer) {
    if (sanitizedUrl.hasParameter("activeTab")) {
      val param = sanitizedUrl.getValue("activeTab")
      if (param != null) {
        when (param) {
          "jobforyou" -> {
            lifecycleScope.launch {
              delay(1000)
              viewModel.setSelectedTab(null)
              setCurrentNavItem(0)
            }
          }

          "applied" -> {
            lifecycleScope.launch {
              delay(1000)
              viewModel.setSelectedTab(null)
              setCurrentNavItem(1)
            }
          }

          "saved" -> {
            lifecycleScope.launch {
              delay(1000)
              viewModel.setSelectedTab(null)
              setCurrentNavItem(2)
            }
          }

          "recommended" -> {
            handleRecommendedTab(sanitizedUrl)
          }

          "network" -> {
            lifecycleScope.launch {
              delay(1000)
              viewModel.setSelectedTab(null)
              setCurrentNavItem(3)
            }
          }
        }
      }
    }
  }

  /**
   * DOWNLOADED offers the reload snackbar and INSTALLED unregisters the listener. Every other
   * install status, such as downloading or failed, is ignored.
   */
  private fun onInstallStateChanged(activity: HomeActivity, installState: InstallState) {
    if (installState.installStatus() == InstallStatus.DOWNLOADED) {
      activity.showAppUpdateReadySnackbar()
    } else if (installState.installStatus() == InstallStatus.INSTALLED) {
      activity.unregisterAppUpdateListener()
    }
  }

    private var isSplashDone = false

    private var addSourceParamToUrl = false

    private var profileStatsClicked = ""

    /**
     * Runs when no magic code is pending, and again whenever deepLinkTrigger fires. It reads spl,
     * source, utm_source and return_url from currentUrl, settles the campaign source and hands
     * over to routeDeepLink.
     */
    private fun parseDeepLink() {
        if (currentUrl.isNotEmpty() && action.isNotEmpty()) {
            bottomTabIndex = -1
            val sanitizer: UrlQuerySanitizer
            var urlSplash = ""
            var source = ""
            var utmSource = ""
            var fetchedReturnUrl = ""
            sanitizer = UrlQuerySanitizer()
            // Without this, the sanitizer would drop every parameter that was not registered in
            // advance, and none of the lookups below would find a value.
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(currentUrl)
            if (sanitizer.hasParameter("spl")) {
                urlSplash = sanitizer.getValue("spl")
            }
            if (sanitizer.hasParameter("source")) {
                source = sanitizer.getValue("source").replace("_", " ")
            }
            if (sanitizer.hasParameter("utm_source")) {
                utmSource = sanitizer.getValue("utm_source")
            }
            if (sanitizer.hasParameter("return_url")) {
                fetchedReturnUrl = sanitizer.getValue("return_url")
            }
            if (urlSplash.isNotEmpty()) {
                SessionStore.setSplDisplayName(getSplDisplayName(urlSplash))
            }

            // An explicit source wins, with underscores turned into spaces. Otherwise spl gives
            // getSourceLabel(spl, utm_source), an app-scheme link uses resolveReferralSource, a
            // web link containing /amp/ gives AMP_SEO, and any other link gives SEO.
            if (source.isEmpty()) {
                source = when {
                    urlSplash.isNotEmpty() -> getSourceLabel(urlSplash, utmSource)
                    else -> {
                        if (currentUrl.contains("monsterseeker://") || currentUrl.contains("founditseeker://"))
                            resolveReferralSource()
                        else if (currentUrl.contains("/amp/")) "AMP_SEO" else "SEO"
                    }
                }
            }
            campaignSource = source

            routeDeepLink(sanitizer, urlSplash, utmSource)
        } else if (fromScreenName != "FromCleverTapPush") {
            viewModel.initAnalytics()
        }
    }

    private fun updateServicesLabel() {
        val careerServicesEnabled =
            MonsterPreferences.getInstance(this).getBoolean("enableCareerServices", false)!!

        if (careerServicesEnabled) {
            binding.titleText.setText(R.string.services)
        } else {
            binding.titleText.setText(R.string.services)
        }
    }

    /**
     * Dispatches on the lowercase action. seeker paths go to the two-argument overload, and
     * search, amp and job links are resolved by the view model as web URLs. dashboard and home
     * need nothing more, and any action not listed goes to handleCurrentUrl.
     */
    private fun routeDeepLink(sanitizer: UrlQuerySanitizer, splValue: String, utmSource: String) {
        when (action.lowercase(Locale.ENGLISH)) {
            "seeker" -> routeDeepLink(sanitizer, splValue)

            "search", "amp", "job" -> {
                // App-scheme links are turned into web URLs before they are resolved
                viewModel.initDeepLinkHandler(
                    currentUrl.replace("monsterseeker://", "https://www.")
                        .replace("founditseeker://", "https://www."),
                    action,
                    campaignSource,
                    splValue
                )
            }

            "srp" -> {
                // srp links open the search screen through launchFlutterJobFilter, with spl as the
                // referrer.
                launchFlutterJobFilter(sanitizer, splValue)
            }

            "dashboard","home"->{}
            "career-services" -> openCareerServices()

            "career-advice" -> {
                val blogUrl = currentUrl.replace("monsterseeker://","https://www.")
                    .replace("founditseeker://","https://www.")
                WebViewActivity.openUrlWithTitleAndFlag(this,blogUrl,"Blogs - Career Advice",false)
            }

            "jobs-during-covid19-coronavirus" -> openCovidPage()

            "pre-fill-cart" -> handleDomainLink(currentUrl,true)

            "cart" -> handleDomainLink(currentUrl,false)

            "middleware" -> {
                if(currentUrl.contains("/middleware/applyReply")) handleApplyReplyLink(currentUrl)
            }

            "rio" ->{
                // rio links can verify an email (utm_source VerifcationMail in any letter case)
                // and handle an apply-reply link in the same call, because both checks run.
                if(utmSource.equals("VerifcationMail", true)) handleVerifyEmail()
                if(currentUrl.contains("/middleware/applyReply")) handleApplyReplyLink(currentUrl)
            }

            else -> handleCurrentUrl()
        }
    }

    /**
     * Runs after setupBinding, since it sets the view model's magic code, and before
     * setupEventHandlers, which routes on the fields filled here. A data uri is handled at once,
     * and extras then overwrite the link fields. Missing extras become empty strings.
     */
    private fun readIntentExtras() {
        if (intent?.data != null) {
            hasDeepLinkUri = true
            openActivitiesFromNotification(intent?.data)
        }
        if (intent?.extras != null) {

            currentUrl = intent?.extras?.getString("deeplink_url") ?: ""
            // With extras present, this overrides the value set from the data uri above, so
            // hasDeepLinkUri ends true only when "deeplink_url" is non-empty.
            hasDeepLinkUri = currentUrl.isNotEmpty()
            action = (intent?.extras?.getString("deeplink_prefix") ?: "")

            // The app's own pushes name their source under "fromScreenName".
            deepLinkSource = intent?.extras?.getString("notification_data") ?: intent?.extras?.getString("fromScreenName") ?: ""

            // The account extra is kept as jobFilterLocations and later given to the search
            // screens as their position.
            jobFilterLocations = intent?.extras?.getString("wzrk_acct_id") ?: ""
            automatePushKey = intent?.extras?.getString("automate_push_notification_key") ?: ""

            campaignId = intent?.extras?.getString("type") ?: ""
            fromScreenName = intent?.extras?.getString("fromScreenName") ?: ""
            profileStatsClicked = intent?.extras?.getString("profileStatsClicked") ?: ""

            jobId = intent?.extras?.getString("jobId") ?: ""

            // Companion flag set from the phone-login extra. handleProfileTab rebuilds the profile
            // fragment while it is true.
            isFlowActive = intent?.extras?.getBoolean("isPhoneLogin", false) ?: false

            // The code is handed to the view model. setupEventHandlers then logs in with it
            // instead of parsing the link.
            if (intent.extras!!.containsKey("magicCode")) {
                viewModel.setMagicCodeState(intent?.extras?.getString("magicCode") ?: "")

            }
        }
    }

    /**
     * Runs when the view model posts a resume-parse result. It copies the link's UTM values into
     * the view model, opens the next screen and then finishes this activity, so home leaves the
     * back stack.
     */
    private fun handleResumeParsed(res: ResumeParserGetIndianRollerRes?) {
        val regActionType = "RESUME"
        if (currentUrl.isNotEmpty() && action.isNotEmpty()) {
            val sanitizer = UrlQuerySanitizer()
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(currentUrl)

            // utm_source becomes the share link, utm_campaign the location name and utm_medium the
            // app link. Both next screens receive all three.
            if (sanitizer.hasParameter("utm_source")) {
                val utmSource = sanitizer.getValue("utm_source")
                viewModel.setShareLink(utmSource)

            }
            if (sanitizer.hasParameter("utm_campaign")) {
                val utmCampaign = sanitizer.getValue("utm_campaign")
                viewModel.setLocationName(utmCampaign)

            }
            if (sanitizer.hasParameter("utm_medium")) {
                val utmMedium = sanitizer.getValue("utm_medium")
                viewModel.setAppLink(utmMedium)

            }

        }
        resumeParserRes = res

        // A RESUME registration opens the resume register screen. Every other registration type
        // opens profile building with the parsed result.
        if (viewModel.getRegActionType().getValue() == regActionType) {
            ResumeRegisterActivity.start(
                this,
                resumeParserRes,
                false,
                viewModel.getLocationName(),
                viewModel.getShareLink(),
                viewModel.getAppLink()
            )
        } else {
            ProfileBuildingActivity2.startProfileBuilding(
                this@HomeActivity,
                null,
                resumeParserRes,
                null,
                false,
                arrayListOf(),
                null,
                null,
                null,
                true,
                false,
                true,
                viewModel.getLocationName(),
                viewModel.getAppLink(),
                viewModel.getShareLink()
            )
        }
        finish()
    }

    /**
     * Order matters here. A TRACK_SCREEN source schedules the jobs tab in 1 s, a stored login
     * event is consumed, then either the magic-code login or link parsing runs, and push routing
     * runs last.
     */
    private fun setupEventHandlers() {
        if(deepLinkSource.isNotEmpty() && deepLinkSource.equals("TRACK_SCREEN", true)){
            lifecycleScope.launch {
                delay(1000)
                // setPendingRequestId stores 1 in the companion's tabIndex, which
                // getPendingRequestId reads back.
                setPendingRequestId(1)
                viewModel.onTrackJobClick(null)
            }
        }
        val sessionStore = SessionStore
        // The pending flag is cleared before navigation, so the same login event is not handled
        // again on a later launch.
        sessionStore.getLoginEvent()?.let {
            sessionStore.setLoginEventPending(false)
            viewModel.handleLoginNavigation(this)
        }

        // Any state other than magicCodeIsNull means a code is pending. regRecovery links send it
        // with source regRecovery, and all other links log in with it, passing the link and
        // action.
        if (viewModel.getMagicCodeState() != "magicCodeIsNull") {
            if(currentUrl.contains("regRecovery")){
                viewModel.sendMagicCodeWithDefaults(viewModel.getMagicCodeState(), source = "regRecovery")
            }else{
                viewModel.loginWithMagicCode(viewModel.getMagicCodeState(), currentUrl, action, "deepLink")
            }

        } else {
            parseDeepLink()
        }

        claverTapPushNotification()


    }

    /**
     * Called from onResume when no recovery is needed, and from the profile notification. Tabs
     * other than 0 and 2, including -1, go to handleTabSelection.
     */
    @SuppressLint("CheckResult")
    private fun showCurrentFragment() {

        // Only proceed if selected tab is 0 or 2
        if (viewModel.getSelectedTab() != 0 && viewModel.getSelectedTab() != 2) {
            handleTabSelection()
            return
        }

        // Tells the Flutter handlers whether a FlutterFragment already fills the container, so
        // they can restore it instead of rebuilding.
        val flutterExists = supportFragmentManager
            .findFragmentById(R.id.homeContainer) is FlutterFragment

        when (viewModel.getSelectedTab()) {

            -1 -> {
                viewModel.setSelectedTab(0)
                handleHomeFlutterRestoration(false)

            }

            0 -> {
                handleHomeFlutterRestoration(flutterExists)
            }

            2 -> {
                handleProfileTab(flutterExists)
            }
        }
    }

    /**
     * Flutter tabs hide the native header and cart count, and each native tab opener shows them
     * again.
     */
    private fun hideBanner() {
        binding.included.root.visibility = View.GONE
        viewModel.getCartCount().set(View.GONE)
    }

    /**
     * Set to "articles" by openArticlesTab. handleTabSelection reopens a native tab only when this
     * names a different tab.
     */
    private var currentNativeTab: String? = null

    private var job: Job? = null

    /**
     * isRestore means a FlutterFragment already fills the container. Without one, a false
     * isConnected schedules refreshHome in 500 ms while tab 0 stays selected, and otherwise home
     * switches now. A non-home Flutter tab switches to home. A detached or viewless home fragment
     * is rebuilt, and a healthy one is rebuilt only while the companion foreground flag is on.
     */
    private fun handleHomeFlutterRestoration(isRestore: Boolean) {
        if (!isRestore) {
            if (!isConnected) {
                lifecycleScope.launch {
                    delay(500)
                    if (viewModel.selectedTab == 0) {
                        refreshHome(this@HomeActivity)
                    }
                }
            } else {
                moveToHomeTabInFlutter()
            }
            return
        }

        if (currentTab != "home") {
            moveToHomeTabInFlutter()
            return
        }

        if (isRestore) {
            if (flutterFragment?.isDetached == true) {
                Log.d(TAG, "Home Flutter fragment detached, re-attaching")
                refreshFlutterFragment("home", "moveToHomeTab")
                return
            }
            if (flutterFragment?.view == null) {
                Log.d(TAG, "Home Flutter fragment detached, re-attaching")
                refreshFlutterFragment("home", "moveToHomeTab")
                return
            }
        }

        // foreground is set in onPause while home is selected, so returning to home after a pause
        // rebuilds its fragment.
        if (foreground == true) {
            refreshFlutterFragment("home", "moveToHomeTab")
        }
    }

    /**
     * Changes only the footer and status bar, not the container. runDeferredSetup and
     * releaseFlutterView use it when Flutter cannot be shown.
     */
    private fun showNativeHomeTab() {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        setLightStatusBar(this)

        binding.iconTwo.setImageResource(R.drawable.ic_home_enable)
        setLabelColor(binding.subtitleText, true)

        applyEdgeToEdge(this)
    }

    /**
     * Request 256 off the profile tab. The picker returns ImageFile entries under ResultPickImage,
     * only the first is cropped, and an empty list does nothing.
     */
    private fun handleImagePickResult(data: Intent) {
        val list = data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")!!
        if (list.isNotEmpty()) {
            val uri = Uri.fromFile(File(list[0].path))
            cropImageLauncher?.launch(
                    CropImageContractOptions(uri, CropImageOptions(
                        cropMenuCropButtonTitle = getString(R.string.saveBtn)
                    ))
            )
        }
    }

    /**
     * Reached through syncFlutterState. It marks home as selected and highlights it, then places
     * the existing Flutter fragment; when none has been built yet, it stops after the footer
     * changes.
     */
    private fun setupInitialHomeTab() {
        try {
            viewModel.selectedTab = 0

            setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
            setLightStatusBar(this)

            binding.iconTwo.setImageResource(R.drawable.ic_home_enable)
            setLabelColor(binding.subtitleText, true)

            applyEdgeToEdge(this)

            val fragmentTag = HashMap<String, Any?>()

            val ff = flutterFragment ?: return

            // Once the fragment is placed, the navigator is told about it and
            // setupInitialHomeTabCoroutine receives the empty map.
            replaceFragmentSafely(ff, R.id.homeContainer) {
                val navigator = homeNavigator
                navigator?.onFragmentChanged(ff)

                lifecycleScope.launch {
                    setupInitialHomeTabCoroutine(fragmentTag, this@HomeActivity)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error in setupInitialHomeTab: ${e.message}")
        }
    }

    /**
     * Opens the job detail screen for the link's id after showing the loader for 2 s. isApply is
     * set before either launch, and eventData travels with it as the spl value.
     */
    private fun handleJobDetailsNavigation(
            query: android.net.UrlQuerySanitizer,
            eventData: String
    ) {

        DeepLinkData.flutterKey = "jd"

        var id = ""
        var autoApply = ""
        var utmMedium = ""

        if (query.hasParameter("id")) {
            id = query.getValue("id")
        }

        if (query.hasParameter("autoApply")) {
            autoApply = query.getValue("autoApply")
        }

        if (query.hasParameter("utm_medium")) {
            utmMedium = query.getValue("utm_medium")
        }

        if (DeepLinkData.flutterId.length > 0) {
            DeepLinkData.flutterId = id
        }

        // autoApply=true, in any letter case, opens the screen with the apply flag set. Any other
        // value falls through to the plain detail below.
        if (autoApply.length > 0 && autoApply.equals("true", true)) {

            lifecycleScope.launch {
                viewModel.showLoader()
                delay(2000)
                viewModel.hideLoader()
                isApply = true

                FlutterNavigationActivity.openJobDetailWithSource(
                        this@HomeActivity,
                        id,
                        "DEEPLINK",
                        true,
                        "",
                        "HOME_SCREEN",
                        getCampaignSource(),
                        eventData,
                )
            }
        } else {
            lifecycleScope.launch {
                viewModel.showLoader()
                delay(2000)
                isApply = true
                viewModel.hideLoader()

                // Only utm_medium=email uses the variant that takes the medium. All other media
                // use the source variant without the apply flag.
                if (utmMedium == "email") {
                    FlutterNavigationActivity.openJobDetailScreen(
                            this@HomeActivity,
                            id,
                            utmMedium,
                            "DEEPLINK",
                            false,
                            "",
                            "HOME_SCREEN",
                            getCampaignSource(),
                            eventData,
                    )
                } else {
                    FlutterNavigationActivity.openJobDetailWithSource(
                            this@HomeActivity,
                            id,
                            "DEEPLINK",
                            false,
                            "",
                            "HOME_SCREEN",
                            getCampaignSource(),
                            eventData,
                    )
                }
            }
        }
    }

    /**
     * Added in onResume and removed in onPause. The listener is kept in the companion so onPause
     * can find the same instance to remove.
     */
    private fun registerLayoutListener() {
        val rootView: View = window.decorView.rootView

        globalLayoutListener =
                android.view.ViewTreeObserver.OnGlobalLayoutListener {
                    // Reads the visible frame, the height and the selected tab; the values are not used.
                    rootView.getWindowVisibleDisplayFrame(Rect())
                    rootView.height
                    viewModel.selectedTab
                }

        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Used for linkedin_capture links. The sheet receives utm_source, or "" when the link has
     * none.
     */
    private fun showUtmBottomSheet(query: android.net.UrlQuerySanitizer) {

        val utmSource = if (query.hasParameter("utm_source")) {
            query.getValue("utm_source")
        } else {
            ""
        }

        val bottomSheet = BottomsheetAddLinkedinUrl.create(utmSource, true)
        bottomSheet.show(supportFragmentManager, "bottomsheet")
    }

    /**
     * Reached when recovery finds no cached engine. It closes the Flutter tabs by clearing
     * isConnected and turning fallback on, then shows the native home footer 100 ms later.
     * Fallback stays on until onDestroy.
     */
    private fun handleMissingFlutterEngine() {
        Log.w(TAG, "Flutter engine missing from cache, falling back to native tab")
        isConnected = false
        flutterTabFallback = true

        lifecycleScope.launch {
            delay(100)

            runDeferredSetup(this@HomeActivity)
        }
    }

    /**
     * A new id is made only when none is stored. It is saved, then sent to Flutter as {"msuid":
     * id} under ntfSaveMsuid. Later launches find it and send nothing.
     */
    private fun saveMsuidToNotifications() {
        val storedMsuid =
                MonsterPreferences.getInstance(this)
                        .getStringWithDefault(
                                "msuid",
                                "",
                        )

        if (storedMsuid.isNullOrEmpty()) {
            val newMsuid = UtilsKt.generateUuid()

            MonsterPreferences.getInstance(this)
                    .storeString(key = "msuid", value = newMsuid)

            val map = HashMap<String, String>()
            map["msuid"] = newMsuid
            val params = com.google.gson.Gson().toJson(map)
            NativeChannelHelper.invokeFlutterMethod(this, params, "ntfSaveMsuid")
        }
    }

    /**
     * Restores native tabs only: 0 and 2 belong to the Flutter paths, and -1 matches nothing. A
     * native tab is rebuilt only when currentNativeTab names a different tab.
     */
    private fun handleTabSelection() {

        when (viewModel.selectedTab) {
            0 -> {}
            1 -> {
                if (currentNativeTab != "track") {
                    showTrackTab()
                }
            }
            2 -> {}

            3 -> {
                if (currentNativeTab != "articles") {
                    openArticlesTab()
                }
            }
            4 -> {
                if (currentNativeTab != "more") {
                    showMoreFragment()
                }
            }
        }
    }

    /**
     * Hands the automated push key to Flutter. The pending flag is cleared, the notification is
     * handled after 150 ms, and 400 ms later the flag is set again and setDarkMode(true) stores
     * homeTabVisible.
     */
    private fun setupNotifications() {
        lifecycleScope.launch {
            // The companion foreground flag starts false and is set only in onPause or through its
            // setters, so a first launch in a new process returns here.
            if (!isForeground()) return@launch

            setSettingsPending(this@HomeActivity, false)

            delay(150)
            NativeChannelHelper.handleAutomatedNotification(this@HomeActivity, getPendingDeepLink(this@HomeActivity))

            delay(400)
            setSettingsPending(this@HomeActivity, true)
            setDarkMode(true)
        }
    }

    /**
     * Fallback for actions routeDeepLink does not know, tested in order, so an install-app link is
     * skipped even when it also mentions badminton.
     */
    private fun handleCurrentUrl() {
        val isUrlValid = currentUrl.isNotEmpty()

        when {
            // Case 1: Skip install-app links
            isUrlValid && currentUrl.contains("install-app") -> {
                return
            }

            // Case 2: BWF link
            currentUrl.contains("badminton") -> {
                val sanitizedUrl = currentUrl
                    .replace("monsterseeker://", "https://www.")
                    .replace("founditseeker://", "https://www.")

                WebViewActivity.openUrlWithTitleAndFlag(
                    this,
                    sanitizedUrl,
                    resources.getString(R.string.bwf_title),
                    false
                )
            }

            // Case 3: Normal deep link URL
            currentUrl.isNotEmpty() &&
                    !currentUrl.equals("null", ignoreCase = true) &&
                    action != "null" -> {

                // An empty link, the string "null" or an action of "null" fails this case and
                // falls to analytics.
                val sanitizedUrl = currentUrl
                    .replace("monsterseeker://", "https://www.")
                    .replace("founditseeker://", "https://www.")

                WebViewActivity.openUrlWithTitleAndFlag(this, sanitizedUrl, "", false)
            }

            // Case 4: Fallback -> init analytics
            else -> viewModel.initAnalytics()
        }
    }

    /**
     * Makes this activity an observer of HomeViewModel, so its notifyObservers calls arrive in
     * update().
     */
    private fun registerObserver(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Profile uses dark status bar icons: the light flag is cleared and edge-to-edge is applied,
     * unlike on the native tabs.
     */
    private fun showProfileTabState() {
        clearLightStatusBar(this)
        applyEdgeToEdge(this)
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        binding.iconFour.setImageResource(R.drawable.ic_profile_enable)
        setLabelColor(binding.valueText, true)
    }

    /**
     * Checks run in order. A first visit after jobs loaded, with no deep link, rebuilds once with
     * profile params and clears isJobsLoaded. No Flutter fragment, or a non-profile Flutter tab,
     * rebuilds without params. Otherwise a detached or viewless fragment is rebuilt.
     */
    private fun handleProfileTab(checkFragment: Boolean) {
        if (!hasDeepLinkUri && isJobsLoaded) {
            isJobsLoaded = false
            refreshFlutterFragment("profile", "moveToProfileTab")
        } else if (!checkFragment) {
            refreshFlutterFragment()
        } else if (currentTab != "profile") {
            refreshFlutterFragment()
        } else {
            // Re-attach the profile Flutter fragment when it is detached or has no view
            if (flutterFragment?.isDetached == true) {
                Log.d(TAG, "Profile Flutter fragment detached, re-attaching")
                refreshFlutterFragment("profile", "moveToProfileTab")
                return
            }
            if (flutterFragment?.view == null) {
                Log.d(TAG, "Profile Flutter fragment detached, re-attaching")
                refreshFlutterFragment("profile", "moveToProfileTab")
                return
            }
            // An active phone-login flow forces a rebuild with profile params even when the
            // fragment is healthy.
            if (isFlowActive) {
                refreshFlutterFragment("profile", "moveToProfileTab")
            }
        }
    }

    /**
     * Shows the push permission primer when it is due. A stored time of 0, meaning none was
     * recorded, shows it at once.
     */
    private fun showPushPrimerIfDue() {
        val preferences = MonsterPreferences.holder.getInstance(this)
        val savedTimestamp = preferences.getLong("is_push_primer_check_for_7_day", 0L)
        // Dividing by 1000 gives seconds, the unit TimeUnit.SECONDS converts below and the stored
        // timestamp is compared in.
        val currentTimestamp = System.currentTimeMillis() / 1000

        val daysElapsed = TimeUnit.SECONDS
            .toDays(currentTimestamp - savedTimestamp!!)
            .toString()

        val configDays = MonsterPreferences.holder.getInstance(this)
            .getLong("push_primer_visibility_duration", 0L) ?: 0L

        val shouldShowPrimer = savedTimestamp.toInt() == 0 || daysElapsed >= configDays.toString()

        if (shouldShowPrimer) {
           AnalyticsTrackingUtils.getInstance(this).showPushPrimer(this, this, this)
        }
    }

    /**
     * For seeker links that contain profile. If the path names one of getScreenNames, the footer
     * is cleared and the fragment rebuilt with the URL as its type, which refreshFlutterFragment
     * treats as unknown. Otherwise, after 100 ms, the page is stored as profilepage and a plain
     * rebuild follows.
     */
    private fun handleProfileNavigation(initialUrl: String) {
        val screenNames = getScreenNames()
        val matchesScreenName = screenNames.any { initialUrl.contains(it) }
            if (matchesScreenName) {
                isDeepLinkOpened = true
                resetTabIcons()
                refreshFlutterFragment(currentUrl)
            } else {
                lifecycleScope.launch {
                    delay(100)
                    SessionStore.setCurrentPage("profilepage")
                    resetTabs(this@HomeActivity)
                    refreshFlutterFragment()
                }
            }
    }

    private fun setupLanguage() {
        viewModel.setupLanguage()
    }

    private fun readSettingsExtra() {
        intent?.let {
            val isFromSettings = it.extras?.getBoolean("is_from_settings")
        }
    }

    /**
     * With utm_content, only activate_auto_apply acts: after 1 s, auto apply is marked and the
     * jobs tab opens on page 0. Any other content does nothing. Without utm_content, the
     * recommended job list opens after 500 ms.
     */
    private fun handleRecommendedTab(queryParams: UrlQuerySanitizer) {
        when {
            queryParams.hasParameter("utm_content") -> {
                val contentValue = queryParams.getValue("utm_content")

                if (contentValue == "activate_auto_apply") {
                    lifecycleScope.launch {
                        delay(1000)
                        SessionStore.setAutoApplyActivated(true)
                        viewModel.onTrackJobClick(null)
                        setCurrentNavItem(0)
                    }
                }
            }

            else -> {
                lifecycleScope.launch {
                    delay(500)
                    val context = this@HomeActivity
                    val title = context.getString(R.string.recommended_jobs)
                    val screenName = ScreenTracker.getPreviousScreenName()

                    GenericJobListActivity.startWithJobAlert(
                        context,
                        null,
                        title,
                        0L,
                        "HOME_SCREEN",
                        screenName,
                        "DEEPLINK",
                        ""
                    )
                }
            }
        }
    }

    /**
     * Search links. Underscores in query and locations become spaces. The query is also passed on
     * its own, as "" when absent.
     */
    private fun openFlutterSearch(queryParams: UrlQuerySanitizer, screenName: String) {
        val arguments = Bundle()
        var queryValue = ""
        if (queryParams.hasParameter("query")) {
            queryValue = queryParams.getValue("query").toString().replace("_", " ")
            arguments.putString("query", queryValue)
        }
        if (queryParams.hasParameter("locations")) {
            val location = queryParams.getValue("locations").replace("_", " ")
            val locationList: MutableList<String> = ArrayList()
            locationList.add(location)
            // A single location is joined and trimmed of spaces and commas. For example,
            // locations=New_York gives "New York".
            arguments.putString("locations", locationList.joinWithComma().trim().trim(','))
        }

        FlutterNavigationActivity.openSrpWithBundle(
            this,
            true,
            arguments,
            false,
            queryValue,
            campaignSource,
            screenName,
            position = jobFilterLocations.getPushSourceName()
        )
    }

    /**
     * Collects RecruiterApplyState.indexState for the activity's lifetime and hands each value to
     * ScrollPositionCollector.
     */
    private fun setupTabNavigation() {
        lifecycleScope.launch {
            RecruiterApplyState.indexState.collect(ScrollPositionCollector(this@HomeActivity))
        }
    }

    /**
     * The header view model from setupBinding. It is also bound to the included header layout and
     * asked to update country visibility on each resume.
     */
    private var authManager: HomeHeaderViewModel? = null

    private fun routeDeepLink(sanitizer: UrlQuerySanitizer, referrer: String) {
        // The text after the first "seeker/", up to any second one, chooses one handler, tested in
        // order. A path containing both dashboard and profile therefore goes to dashboard.
        val segments = currentUrl.split("seeker/")

        if (segments.size > 1) {
            when {
                segments[1].contains("dashboard") -> {
                    handleDashboardNavigation(sanitizer)
                }

                segments[1].contains("profile") -> {
                    handleProfileNavigation(segments[1])
                }

                segments[1].contains("job-details") -> {
                    handleJobDetailsNavigation(sanitizer, referrer)
                }

                segments[1].contains("settings") -> {
                    handleSettingsNavigation(sanitizer)
                }

                segments[1].contains("search") -> {
                    openFlutterSearch(sanitizer, referrer)
                }

                segments[1].contains("linkedin_capture") -> {
                    showUtmBottomSheet(sanitizer)
                }

                segments[1].contains("regOptedOut=true") -> {
                    WebViewActivity.openUrlWithTitleAndFlag(this, currentUrl, "", false)
                }
            }
        }

        // Interview questions and resume builder are checked separately from the when above, so
        // they can open in addition to a matched handler.
        if (currentUrl.contains("seeker/interview-questions")) {
            WebViewActivity.openUrlWithTitleAndFlag(this,
                currentUrl.replace("monsterseeker://", "https://www.")
                    .replace("founditseeker://", "https://www."),
                "Interview Questions", false
            )
        }

        if (currentUrl.contains("seeker/resume-builder")) {
            startActivity(Intent(this, ActivityResumeBuilderResumes::class.java))
        }

        // Analytics start for every seeker link, matched or not.
        viewModel.initAnalytics()

    }

    /**
     * Collects RecruiterApplyState.keywordState for the activity's lifetime and hands each value
     * to InitialsCollector.
     */
    private fun setupUserNameObserver() {
        lifecycleScope.launch {
            RecruiterApplyState.keywordState.collect(InitialsCollector(this@HomeActivity))
        }
    }

    /**
     * After 1 s, the account tab opens and then settings on top of it.
     */
    private fun handleSettingsNavigation(sanitizer: UrlQuerySanitizer) {
        var subMenu = ""
        var active = ""
        if (sanitizer.hasParameter("active")) {
            active = sanitizer.getValue("active")
        }
        if (sanitizer.hasParameter("subMenu")) {
            subMenu = sanitizer.getValue("subMenu")
        }

        lifecycleScope.launch {
            delay(1000)
            viewModel.onAccountClick(null)
            // active wins over subMenu. With neither, settings opens at its top level.
            if (active.isNotEmpty()) {
                SettingsActivity.startWithMove(
                    this@HomeActivity,
                    "ACCOUNT_SCREEN",
                    active
                )
            } else if (subMenu.isNotEmpty()) {
                SettingsActivity.startWithMove(
                    this@HomeActivity,
                    "ACCOUNT_SCREEN",
                    subMenu
                )
            } else {
                SettingsActivity.startWithScreen(this@HomeActivity, "ACCOUNT_SCREEN")
            }
        }
    }

    /**
     * Launched on the lifecycle scope, so it stops with the activity as well as through
     * stopFlutterHealthMonitoring.
     */
    private fun startFlutterHealthMonitoring() {
        bindingModel?.cancel()
        bindingModel = lifecycleScope.launch {
            // Checks every 30 s, but only while tab 0 or 2 is selected. Native tabs keep the loop
            // alive without probing.
            while (isActive) {
                delay(30000)
                if (viewModel.getSelectedTab() == 0 || viewModel.getSelectedTab() == 2) {
                    val engineHealth = getConnectivityReceiver(this@HomeActivity).checkEngineHealth()
                    val isEngineAvailable = getConnectivityReceiver(this@HomeActivity).isEngineAvailable()
                    // An engine that fails the health check and is missing from the cache sets
                    // isConnected true and recovering false. A failed check with the engine still
                    // cached only clears recovering.
                    if (!engineHealth && !isEngineAvailable) {
                        Log.w(TAG, "Flutter engine unhealthy, marking for recovery")
                        setNetworkConnected(this@HomeActivity, true)
                        setRecovering(this@HomeActivity, false)
                    } else if (!engineHealth && isEngineAvailable) {
                        Log.w(TAG, "Flutter engine available but potentially unhealthy")
                        setRecovering(this@HomeActivity, false)
                    }
                }
            }
        }
    }

    /**
     * srp links use the same underscore and location handling as openFlutterSearch. The query
     * argument is read back from the bundle, with "" as the default.
     */
    private fun launchFlutterJobFilter(sanitizer: UrlQuerySanitizer, referrer: String) {
        val args = Bundle()
        if (sanitizer.hasParameter("query")) {
            args.putString(
                "query",
                sanitizer.getValue("query").toString().replace("_", " ")
            )
        }
        if (sanitizer.hasParameter("locations")) {
            val locations = sanitizer.getValue("locations").replace("_", " ")
            args.putString("locations", joinWithComma(mutableListOf(locations)).trim().toString().trim(','))
        }

        FlutterNavigationActivity.openSrpWithBundle(
            this,
            shouldOverrideActivity = true,
            args,
            false,
            args.getString("query", ""),
            campaignSource,
            referrer,
            position = jobFilterLocations.getPushSourceName()
        )
    }

    /**
     * Called from onPause and onDestroy, and onResume starts the loop again.
     */
    private fun stopFlutterHealthMonitoring() {
        bindingModel?.cancel()
        bindingModel = null
    }

    /**
     * Acts only when pendingTabIndex holds a tab other than the selected one. The tab that then
     * opens comes from selectedTabIndex, a separate companion field. onCreate and onNewIntent call
     * it with 1300 ms, and onResume with 0.
     */
    fun refreshCurrentTab(delayMillis: Long = 1300L) {
        if (pendingTabIndex >= 0 && pendingTabIndex != viewModel.getSelectedTab()) {
            lifecycleScope.launch {
               handleTabNavigation(delayMillis, this@HomeActivity)
            }
        }
    }

    /**
     * Places a Flutter fragment for the tab, then runs TabSwitchLauncher with the destination
     * method and extras. Any failure shows the native home footer.
     */
    private fun switchToFlutterTabWithRecovery(tab: String, destination: String, extras: HashMap<String, String>) {
        lifecycleScope.launch {
            try {
                // A new fragment is built when none exists or when the current one is already
                // added, so an added fragment is never placed a second time.
                if (getFlutterEngineHost(this@HomeActivity) == null || getFlutterEngineHost(this@HomeActivity)?.isAdded == true) {
                    Log.d(TAG, "Creating new Flutter fragment for tab: $tab")

                    setFlutterFragment(this@HomeActivity,
                        FlutterFragment.withCachedEngine("engine_id")
                            .transparencyMode(TransparencyMode.transparent)
                            .shouldAttachEngineToActivity(true).build()
                    )
                }
                val fragment = getFlutterEngineHost(this@HomeActivity)!!
                // The launcher runs as replaceFragmentSafely's callback, which can run before the
                // transaction is executed.
                attachFragment(this@HomeActivity, fragment, R.id.homeContainer) {

                    TabSwitchLauncher(this@HomeActivity, fragment, destination, extras, tab)()
                }

            } catch (e: Exception) {
                Log.e(TAG, "Error switching to Flutter tab $tab: ${e.message}")
                runDeferredSetup(this@HomeActivity)
            }
        }
    }

    private fun updateUIData() {
        try {
            // A new CoroutineScope on Dispatchers.Default, not lifecycleScope, so destroying the
            // activity does not cancel UiDataUpdater.
            CoroutineScope(Dispatchers.Default).launch {
                val deferred = async { UiDataUpdater(this@HomeActivity) }
                deferred.await()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error updating UI data: ${e.message}")
        }
    }

    /**
     * First step of onCreate. One header view model is created and shared as authManager and
     * homeNavigator, and handed to HomeViewModel.
     */
    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        authManager = HomeHeaderViewModel(this)
        homeNavigator = authManager
        viewModel = HomeViewModel(this, authManager!!)
        binding.setItem(viewModel)

        binding.included.setViewModel(authManager)
        // Observers attach only after the binding holds the view model, and resetTabIcons leaves
        // every tab disabled until one is opened.
        initObserver()
        registerObserver(viewModel)
        setupUserNameObserver()
        updateServicesLabel()
        resetTabIcons()
    }


    private var homeTabReady = true

    private var isApply = false

    /**
     * Runs only while isConnected is false and fallback is off. Off the main thread, it checks
     * that the engine is cached and that its Dart executor has an isolate service id.
     */
    private fun warmUpFlutterEngine() {
        if (isConnected || flutterTabFallback) return

        // Success calls EngineWarmUpLogger, and a missing engine or any failure calls
        // WarmUpCompleteSetter, both switched back to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Check if engine exists
                if (!connectivityReceiver.isEngineAvailable()) {
                    Log.w(TAG, "Flutter engine not available for warming")
                    withContext(Dispatchers.Main) {
                        WarmUpCompleteSetter(this@HomeActivity)
                    }
                    return@launch
                }

                // Try to get engine and verify it's properly initialized
                val engine = FlutterEngineCache.getInstance().get("engine_id")
                    ?: throw Exception("Engine not found in cache")

                // Verify engine initialization
                if (engine.dartExecutor.isolateServiceId == null) {
                    throw Exception("Engine components not properly initialized")
                }

                withContext(Dispatchers.Main) {
                    EngineWarmUpLogger(this@HomeActivity)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to warm up Flutter engine: ${e.message}")
                withContext(Dispatchers.Main) {
                    WarmUpCompleteSetter(this@HomeActivity)
                }
            }
        }
    }

    private fun initObserver() {
        // Profile-building types start resume parsing, and the result comes back through
        // resumeParserResult to handleResumeParsed. VERIFICATION opens the verification flow, and
        // other values do nothing.
        viewModel.regActionType.observe(this){
            when(it){
                "RESUME","EDUCATION","JOB_PREFERENCE","EMPLOYMENT","BASIC_DETAILS"->{
                    viewModel.parseResumeHomeView()
                }

                "VERIFICATION"->{
                    ProfileBuildingActivity2.startVerificationFlow(this@HomeActivity,false, viewModel.verificationData,false)
                }
            }

        }
        // Each trigger parses currentUrl again through parseDeepLink.
        viewModel.deepLinkTrigger.observe(this) {
            parseDeepLinkFrom(this@HomeActivity)
        }
        lifecycleScope.launch {
            // Each pairState emission rebuilds the home tab through syncFlutterState, whichever
            // tab is selected.
            FlutterEngineHolder.pairState.collect{
                syncFlutterState(this@HomeActivity)
            }
        }
        // Showing the loader also sets the session flag live data. Hiding it leaves that flag as
        // it was.
        loadingState.observe(this) { show ->
                if (show) {
                    binding.cardView.visibility = View.VISIBLE
                    _sessionFlagLiveData.value = true
                } else {
                    binding.cardView.visibility = View.GONE
                }
        }
        // Opens the jobs tab and records the emitted value as its page through setCurrentNavItem.
        intLiveData.observe(this){
            viewModel.onTrackJobClick(null)
            setCurrentNavItem(it)
        }
        // Forwards each resume-parse result to handleResumeParsed, which finishes the activity.
        viewModel.resumeParserResult.observe(this){
           onResumeParsedFrom(this@HomeActivity,it)
        }
        visibilityLiveData.observe(this){
            if (it){
                binding.cardView.visibility = View.VISIBLE
                setBottomTabsVisible(this@HomeActivity,true)
            }else{
                binding.cardView.visibility = View.GONE
                setBottomTabsVisible(this@HomeActivity,false)
            }
        }
        stringLiveData.observe(this){
            if (it?.isNotEmpty() == true){
                lifecycleScope.launch {
                    // Check if already notified in the last 2 minutes
                    val TWO_MINUTES = 2 * 60 * 1000
                    val now = System.currentTimeMillis()
                    // For example, a stored time of 1 000 000 and now 1 100 000 give 100 000 ms,
                    // under 120 000, so no notice is shown. A gap of 130 000 ms shows one and
                    // stores the new time.
                    val timeDiff = now - UtillFunctions.getLong(UtillFunctions.TIME_CALCULATION_FOR_NOTIFICATION)

                    if (timeDiff > TWO_MINUTES) {
                        UtillFunctions.setLong(UtillFunctions.TIME_CALCULATION_FOR_NOTIFICATION, now)

                        withContext(Dispatchers.Main) {
                            showNotification(
                                this@HomeActivity,
                                "Job Application Progress",
                                it + " jobs submitted successfully",
                                channelName = UtillFunctions.SEEKER_JOB_ALERT_CHANNEL_ID,
                                channelDescription = UtillFunctions.SEEKER_JOB_ALERT_CHANNEL_ID,
                                null,
                                intentPath = "/applied-jobs?type=1",
                                isSimpleIntent = false
                            )
                        }
                    }
                }
            }
        }
        // A true value reloads pending actions, and false does nothing.
        loadingFlagLiveData.observe(this){
            if(it){
                viewModel.loadPendingActions()
            }
        }
    }

    /**
     * Unlike setLightStatusBar, it clears only the light bit and keeps the other flags. For
     * example, LAYOUT_STABLE|LIGHT_STATUS_BAR becomes LAYOUT_STABLE.
     */
    private fun clearLightStatusBar(activity: Activity) {
        val window: Window = activity.getWindow()
        val decorView: View = window.decorView
        var systemUiVisibilityFlags = decorView.systemUiVisibility


        systemUiVisibilityFlags =
            systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        decorView.systemUiVisibility = systemUiVisibilityFlags


    }

    /**
     * Called from onCreate. After 100 ms it builds the fragment on the cached engine, then places
     * home when tab 0 or -1 is selected.
     */
    private fun initializeFlutterEngine() {
        lifecycleScope.launch {
            try {
                delay(100L)
                flutterFragment = FlutterFragment.withCachedEngine("engine_id")
                    .transparencyMode(TransparencyMode.transparent)
                    .shouldAttachEngineToActivity(true)
                    .build<FlutterFragment>()
                // On success, recovering is set true and isConnected false. An exception instead
                // sets isConnected true.
                setRecovering(this@HomeActivity, true)
                setNetworkConnected(this@HomeActivity, false)
                if (viewModel.selectedTab == 0 || viewModel.selectedTab == -1) {
                    syncFlutterState(this@HomeActivity)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error initializing Flutter engine: ${e.message}")
                setNetworkConnected(this@HomeActivity, true)
            }
        }
    }

    /**
     * Gate for switching tabs. Names other than home and profile skip the engine checks but still
     * count toward the debounce. For example, a check passing at 1000 ms makes one at 1030 ms fail
     * and leaves lastCheckTime at 1000, so one at 1051 ms passes.
     */
    private fun canSwitchTab(targetTab: String): Boolean {
        val currentTime = System.currentTimeMillis()

        // Check debounce interval
        if (currentTime - lastCheckTime < refreshIntervalMs) {
            return false
        }

        when (targetTab) {
            "home", "profile" -> {
                // Check if Flutter engine is ready
                if (!isConnected || flutterTabFallback) {
                    Log.w(TAG, "Flutter engine not ready for tab: $targetTab")
                    return false
                }

                // Verify engine is in cache
                try {
                    if (FlutterEngineCache.getInstance().get("engine_id") == null) {
                        Log.w(TAG, "Flutter engine missing from cache")
                        // A missing engine turns fallback on, and only onDestroy turns it off, so
                        // later Flutter tab clicks go through the recovery path.
                        flutterTabFallback = true
                        return false
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error checking Flutter engine: ${e.message}")
                    return false
                }
            }
        }

        lastCheckTime = currentTime
        return true
    }

    private var appLinkPath: String? = null

    /**
     * Reached through callRefreshNativeTab when refreshFlutterFragment finds no engine. A missing
     * engine goes to handleMissingFlutterEngine.
     */
    private fun initializeFlutterEngineForRecovery() {
        lifecycleScope.launch {
            try {
                Log.d(TAG, "Reinitializing Flutter engine for recovery")



                // Check if FlutterEngine exists in cache
                val engine = io.flutter.embedding.engine.FlutterEngineCache.getInstance().get("engine_id")

                if (engine == null) {
                    Log.e(TAG, "Flutter engine not found in cache")
                    callHandleMissingEngine(this@HomeActivity)
                    return@launch
                }

                delay(200)

                // Recreate FlutterFragment
                val fragment = FlutterFragment.withCachedEngine("engine_id")
                    .transparencyMode(TransparencyMode.transparent)
                    .shouldAttachEngineToActivity(true)
                    .build<FlutterFragment>()

                // Only the field is replaced, not the container. The fragment appears when a later
                // switch places it.
                setFlutterFragment(this@HomeActivity, fragment)

                // Update UI states
                setRecovering(this@HomeActivity, true)
                setNetworkConnected(this@HomeActivity, false)

                Log.d(TAG, "Flutter engine recovery completed")

            } catch (e: Exception) {
                Log.e(TAG, "Error reinitializing Flutter engine: ${e.message}")
                setRecovering(this@HomeActivity, false)
                setNetworkConnected(this@HomeActivity, true)
            }
        }
    }

    /**
     * Registers the companion's install listener with the update manager returned by
     * getJobDetails, then asks for update info. AppUpdateListener handles success, and failures
     * are logged.
     */
    private fun checkAppUpdate() {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on an IO scope not tied to the activity. The !! expects setupAppUpdate to have
            // created the listener, which it does before scheduling this call.
            getJobDetails()?.registerListener(appUpdateInfo!!)

            val appUpdateInfoTask = getJobDetails()?.appUpdateInfo

            appUpdateInfoTask?.addOnSuccessListener(AppUpdateListener(this@HomeActivity))
            appUpdateInfoTask?.addOnFailureListener {
                Logger.info(TAG, "checkAppUpdate failed: ${it.message}")
            }
        }
    }

    /**
     * Native tab 4. It follows the same steps as showTrackTab with a new MoreDetailsFragment, and
     * tracks the change under the MORE action key.
     */
    private fun showMoreFragment() {
        viewModel.setSelectedTab(4)
        currentTab = null
        binding.included.root.visibility = View.VISIBLE
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        setLightStatusBar(this)
        binding.iconThree.setImageResource(R.drawable.ic_account_enable)

        setLabelColor(binding.dateText, true)
        viewModel.getCartCount().set(View.VISIBLE)
        val moreFrag = MoreDetailsFragment()
        replaceFragmentSafely(moreFrag, R.id.homeContainer) {
            getHomeNavigator(this)?.onFragmentChanged(moreFrag)
            setFcmToken(this, "more")

            AnalyticsTrackingUtils.trackerFor(this).trackTabChanged(
                    AnalyticsKeys.ActionKeys.MORE,
                    getCurrentTabName(this)
            )
        }
    }

    /**
     * Returns the handler set through setPushHandler, or null when none is set.
     */
    fun getPushHandler(): JobApplyHelper? {
        return jobActionHandler
    }

    /**
     * Returns the "jobId" extra, which the push job-details route uses as the job id.
     */
    fun getSourceTag(): String? {
        return jobId
    }

    fun getProfileBuilding(): ProfileBuildingModel? {
        return profileBuildingData
    }

    /**
     * Returns the "profileStatsClicked" extra, which the profile performance screen receives as
     * its tab.
     */
    fun getAppLinkPath(): String? {
        return profileStatsClicked
    }

    fun getCampaignSource(): String {
        return campaignSource
    }

    /**
     * Parses corpid, folderid, messagecode and messageid from an apply-reply link. The request is
     * made only when all four are present.
     */
    fun handleApplyReplyLink(appLinkString: String) {
        if (appLinkString.contains("/middleware/applyReply")) {
            val sanitizer = UrlQuerySanitizer()
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(appLinkString)
            val corpId = if (sanitizer.hasParameter("corpid")) {
                sanitizer.getValue("corpid")
            } else {
                ""
            }
            val folderId = if (sanitizer.hasParameter("folderid")) {
                sanitizer.getValue("folderid")
            } else {
                ""
            }
            val messageCode = if (sanitizer.hasParameter("messagecode")) {
                sanitizer.getValue("messagecode")
            } else {
                ""
            }
            val messageId = if (sanitizer.hasParameter("messageid")) {
                sanitizer.getValue("messageid")
            } else {
                ""
            }
            var action = ""
            // The mode comes from the path in any letter case: reply, apply or "" for neither.
            if (appLinkString.contains("middleware/applyReply/mail/reply", true)) action = "reply"
            else if (appLinkString.contains("middleware/applyReply/mail/apply", true)) action = "apply"
            // corpId becomes a Long and folderId and messageId become Ints. A non-numeric value
            // throws NumberFormatException, which is not caught here.
            if (corpId.isNotEmpty() && folderId.isNotEmpty() && messageCode.isNotEmpty() && messageId.isNotEmpty()) {
                viewModel.applyToRecruiter(corpId.toLong(), folderId.toInt(), messageCode, messageId.toInt(), action)
            }
        }
    }

/**
 * Footer entry point for all five tabs.
 */
override fun handleBottomBarClicks(position: Int) {

    Log.d(TAG, "Bottom bar clicked: $position")

    when {
        // In fallback, home and profile clicks refresh UI data and retry selectTab after 500 ms.
        // The retry does not clear the fallback.
        flutterTabFallback && (position == 0 || position == 2) -> {
            Log.d(TAG, "Flutter engine destroyed, recovering...")
            lifecycleScope.launch {
                refreshNotifications(this@HomeActivity)
                delay(500)
                onStartTabChanged(this@HomeActivity, position)
            }
        }
        else -> selectTab(position)
    }
}

/**
 * handleActivityResult forwards results for the stored job to the handler set here, and null stops
 * that.
 */
fun setPushHandler(mHandler: JobApplyHelper?) {
    jobActionHandler = mHandler
}

/**
 * Only logs the button map; no navigation follows from it here.
 */
override fun onInAppButtonClick(map: HashMap<String, String>) {
    Logger.error(TAG, "Push primer permission button click: $map")
}

override fun onPushPermissionResponse(acceptedValue: Boolean) {
    Logger.error(TAG, "Push primer permission accepted: $acceptedValue")
}

/**
 * No thread mode means the posting thread, so loadPendingActions runs on whichever thread posted
 * type 401. Other types are ignored.
 */
@Subscribe
fun messageEvent(event: RefreshEvent) {
    if (event.type == 401) {
        viewModel.loadPendingActions()
    }
}

/**
 * Moves to IO and straight back to the main thread before CartSkillResetter runs. Only refresh
 * events act.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun myCartUpSkillCall(event: RefreshUpSkillMyCartEvent) {
    if (event.isRefresh) {
        lifecycleScope.launch(Dispatchers.IO){
            withContext(Dispatchers.Main) { CartSkillResetter(this@HomeActivity) }
        }
    }
}

    /**
     * Profile selects tab 2 and reruns showCurrentFragment, saved opens the jobs tab, and career
     * services opens the web page. Other screens, and events not from a notification, are ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notificationNavigationCall(event: NotificationNavigationEvent) {
        if (event.isFromNotification) {
            when (event.screenName) {
                "PROFILE_SCREEN" -> lifecycleScope.launch {
                    delay(1)
                    withContext(Dispatchers.Main) {
                        viewModel.selectedTab = 2
                        showCurrentFragment()
                    }
                }
                "SAVED_SCREEN" -> lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        showTrackTab()
                    }
                }
                "CAREER_SERVICES_SCREEN" -> lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        openCareerServices()
                    }
                }
            }
        }
    }

    /**
     * Listed request codes are handled here and do not reach super. Only the else branch forwards
     * to the container fragment and super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            203 -> handleCropImageActivityResult(resultCode, data)
            // With data, the profile tab receives it as ProfileEvent and other tabs crop the first
            // picked image. Null data is dropped.
            256 -> if (data != null) {
                if (viewModel.selectedTab == 2) {
                    EventBus.getDefault().post(ProfileEvent(requestCode, data))
                } else {
                    handleImagePickResult(data)
                }
            }
            // handleCartResult receives only the result code, not the intent.
            1006 -> handleCartResult(resultCode)
            1113 -> handleCropImageActivityResult(resultCode, data)
            // Both codes go to handleActivityResult, which forwards non-job results as 10015.
            10015, 10024 -> handleActivityResult(resultCode, data)
            // A cancelled or failed in-app update is reported and marks the home tab initialized,
            // so each later onResume runs the force-update check.
            IN_APP_UPDATE_REQUEST_CODE -> if (resultCode != RESULT_OK) {
                AppUpdateHelper.onUpdateCancelled(this)
                homeTabInitialized = true
            }
            1003 -> handlePendingActionResult(resultCode, data)
            // An OK result carrying a non-empty "data" extra counts as an uploaded resume and is
            // tracked.
            1004 -> if (resultCode == RESULT_OK && data?.extras?.containsKey("data") == true) {
                val uploadedData = data?.extras?.getString("data", "")
                if (!uploadedData.isNullOrEmpty()) {
                    AnalyticsTrackingUtils.getInstance(this).trackEvent("UPLOAD_RESUME")
                }
            }
            // Reloads view-model data whatever the result code.
            10025 -> viewModel.refreshData()
            else -> {
                // Request codes not handled here go to the fragment in the home container
                supportFragmentManager.findFragmentById(R.id.homeContainer)
                    ?.onActivityResult(requestCode, resultCode, data)
                // Unhandled codes reach both the container fragment and super, so the fragment may
                // also receive them through its own registration.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * On the home tab, the first press arms exit for 800 ms and shows a toast. Off home, back
     * returns to the home tab instead of leaving.
     */
    override fun onBackPressed() {
        if (viewModel.selectedTab == 0) {
            // A second press within 800 ms, with an active session, finishes through super and
            // starts FlutterLaunchActivity.
            if (backPressArmed && SessionStore.accessor.isSessionActive()) {
                super.onBackPressed()
                FlutterLaunchActivity.start(this)
                return
            }
            // With no active session, the launch activity's task is finished and the session
            // marked active before exit is armed.
            if (!SessionStore.accessor.isSessionActive()) {
                FlutterLaunchActivity.currentActivity()?.finishAffinity()
                SessionStore.accessor.setSessionActive(true)
            }
            backPressArmed = true
            showToastResource(
                this@HomeActivity,
                R.string.press_back_again_exit,
                false,
                AlertStatus.ALERT
            )
            lifecycleScope.launch {
                delay(800)
                withContext(Dispatchers.Main) {
                    backPressArmed = false
                }
            }
        } else {
            viewModel.onDashboardClick(null)
        }
        // cardView is shown again after every back press, whichever branch ran.
        binding.cardView.visibility = View.VISIBLE
    }

    /**
     * Order matters. The binding and view model must exist before the extras are read, and the
     * extras before routing. Flutter setup and the health loop start last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered first so that events posted while setting up are received, and onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)

        // Bind & attach listeners
        setupBinding()

        // Read Intent extras
        readIntentExtras()

        // Must follow readIntentExtras, since it routes on currentUrl, action, deepLinkSource and
        // campaignId, which that method fills.
        setupEventHandlers()

        binding.cardView.visibility = View.VISIBLE

        // Init analytics
        viewModel.initAnalytics()

        // Started once per creation, before the Flutter and update work below.
        fetchAppSetId(this)

        // Start timer
        AnalyticsTrackingUtils.trackerFor(this).trackHomeScreenDuration()

        // Flutter + layout setup
        initializeFlutterEngine()
        updateUIData()
        saveMsuidToNotifications()

        setupTabNavigation()
        setupAppUpdate()
        showPushPrimerIfDue()
        setupNotifications()

        // registerForActivityResult has to be called before the activity is started, which
        // onCreate satisfies.
        cropImageLauncher =
            registerForActivityResult(CropImageContract()) { result ->
                onCropResult(result)
            }

        // Navigate based on current tab
        refreshCurrentTab()

        // The loop starts here and again on every resume. Because each start cancels the previous
        // loop, only one runs.
        startFlutterHealthMonitoring()
    }

    /**
     * Stops the loop and resets instance and companion state, because companion fields otherwise
     * outlive this instance. Not every companion field is reset; savedJobs, selectedTabIndex and
     * most setter flags keep their values.
     */
    override fun onDestroy() {
        super.onDestroy()

        stopFlutterHealthMonitoring()

        currentTab = null
        flutterFragment = null

// FIELD RESETS
        isConnected = false
        flutterTabFallback = false
        fcmToken = null

// COMPANION OBJECT RESETS
        thorResponse = null
        homeThorRes = null
        userProfile = null
        recommendedJobs = null
        appliedJobs = null
        appliedJobs2 = null
        jobsResponse = null
        notificationsList = null
        unreadNotifications = null
        notifications = null
        // jobBookmarkStatus is the same map as jobSavedMap and savedMap, so this clear empties all
        // three names.
        jobIds.clear()
        jobBookmarkStatus.clear()
        savedJobIds.clear()
        jobAlertStatus.clear()
        jobPositions.clear()
        jobTitles.clear()
        // Clearing isDeepLinkOpened stops a later instance from reloading pending actions on its
        // first resume.
        isDeepLinkOpened = false
        dataPending = false
        dialogShown = false
        foreground = false
        isCareerPageOpen = false
        isJobsLoaded2 = false
        isDeepLinkHandled2 = false
        isBottomBarVisible = false

        // SessionStore is left with no pending tab, Flutter marked ready and the engine marked not
        // alive.
        val accessor = SessionStore.accessor
        accessor.setPendingTab(null)
        accessor.setFlutterReady(true)
        accessor.setEngineAlive(false)

        AnalyticsTrackingUtils.trackerFor(this).setPushPrimeListener(this)
        // Unregistered after the resets, so events posted up to this point can still reach this
        // instance.
        EventBus.getDefault().unregister(this)
        viewModel.clearDisposables()
    }

//Track Job
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NavigateEvent) {
        // Only TRACK events act: the jobs tab opens now and NavigateEventPoster runs 100 ms later.
        if (event.tag1 == "TRACK") {
            viewModel.onTrackJobClick(null)
            lifecycleScope.launch {
                NavigateEventHandler(event)
            }
        }
    }

    /**
     * Only the new intent's data uri is handled; its extras are not read here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // hasDeepLinkUri is set true even for a null uri, which openActivitiesFromNotification
        // then ignores.
        val deepLinkUri = intent?.data
        hasDeepLinkUri = true
        openActivitiesFromNotification(deepLinkUri)
        refreshCurrentTab()
    }

    /**
     * Marks the activity as in the background, stamps the pause time for the idle check, removes
     * the layout listener and stops the health loop.
     */
    override fun onPause() {
        super.onPause()
        isInBackground = true
        lastPauseTime = System.currentTimeMillis()
        globalLayoutListener?.let {
            window.decorView.rootView.viewTreeObserver
                .removeOnGlobalLayoutListener(it)
        }
        stopFlutterHealthMonitoring()

        // A pending deep link is used up here, and setting foreground makes
        // handleHomeFlutterRestoration rebuild home after the pause.
        if (currentUrl.length > 0 && currentUrl != "null" && hasDeepLinkUri == true) {
            hasDeepLinkUri = false
            foreground = true
        }
        // Leaving from the home tab also sets foreground, for the same rebuild on return.
        if(viewModel.selectedTab == 0){
            foreground = true
        }
    }

    /**
     * Re-registers the layout listener, reloads pending actions after a deep link, restores or
     * recovers the tab and restarts the health loop.
     */
    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        // The limit is 5 * 60 * 1000 = 300 000 ms. For example, a pause of 301 000 ms counts as a
        // long idle and 299 000 ms does not.
        val offlineTooLong = (now - lastPauseTime) > 5 * 60 * 1000
        isInBackground = false
        registerLayoutListener()

        binding.cardView.visibility = View.VISIBLE

        // A deep link opened while away reloads pending actions once, and the mark is then
        // cleared.
        if (isDeepLinkOpened) {
            viewModel.loadPendingActions()
            isDeepLinkOpened = false
        }


        // A long idle or fallback triggers full recovery in place of showCurrentFragment.
        if (offlineTooLong || flutterTabFallback) {
            Log.d(TAG, "Recovering from long idle or destroyed engine state")
            recoverFromIdleState()
        } else {
                showCurrentFragment()
        }

        // Clears the pending deep link mark set by moveToProfileTab.
        if (deepLinkPending) deepLinkPending = false

        authManager?.updateCountryVisibility()

        // Set by a cancelled in-app update, so the force-update check runs on each resume after
        // that.
        if (homeTabInitialized) {
            viewModel!!.checkForceUpdate(this)
        }

        updateUIData()
        // Applies any pending tab at once, without the 1300 ms delay onCreate uses.
        refreshCurrentTab(0L)

        // Native tabs restart the loop and return without warming the engine.
        if (viewModel.selectedTab != 0 && viewModel.selectedTab != 2) {
            startFlutterHealthMonitoring()

            return
        }

        if (isConnected) {
        } else {
            // On a Flutter tab with isConnected false, the engine is warmed before the loop
            // restarts.
            warmUpFlutterEngine()
        }

        startFlutterHealthMonitoring()
    }

    /**
     * Responds to memory pressure by freeing the Flutter fragment at the severe levels.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            TRIM_MEMORY_UI_HIDDEN -> {
                Log.d(TAG, "UI Hidden - light cleanup")
                // UI hidden does the light cleanup only when no Flutter tab is current, and the
                // light cleanup only logs.
                if (currentTab == null) cleanupFlutter(aggressive = false)
            }
            TRIM_MEMORY_BACKGROUND -> {
                Log.d(TAG, "Background - moderate cleanup")
                cleanupFlutter(aggressive = false)
            }
            TRIM_MEMORY_MODERATE, TRIM_MEMORY_COMPLETE -> {
                Log.d(TAG, "Severe memory pressure - aggressive cleanup")
                // Moderate and complete levels remove the Flutter fragment and set fallback, so
                // the next Flutter tab goes through recovery.
                cleanupFlutter(aggressive = true)
                flutterTabFallback = true
                System.gc()
            }
        }
    }

    private var lastBackPressedAt: Long = 0L

    private var isFromNotificationClick: Boolean = false

    /**
     * Read and cleared by handleProfileTab. Inside the class this instance property hides the
     * companion's private field of the same name.
     */
    var isJobsLoaded: Boolean = false

    private var isHomeLoaded: Boolean = false

    private val initialDelayMs: Long = 0L

    private var deepLinkPrefix: String? = null

    /**
     * Not a broadcast receiver. It probes the engine cached under "engine_id".
     */
    inner class ConnectivityReceiver {
        private var lastHealthCheck: Long = 0
        private val healthCheckInterval = 30000L

        /**
         * A plain cache lookup with no throttle. Any exception counts as unavailable.
         */
        fun isEngineAvailable(): Boolean {
            return try {
                val engine = FlutterEngineCache.getInstance().get("engine_id")
                engine != null && engine.dartExecutor != null
            } catch (e: Exception) {
                Log.e(TAG, "Engine availability check failed: ${e.message}")
                false
            }
        }

        /**
         * Tries to create a MethodChannel on the engine's messenger, and a failure means
         * unhealthy. Real checks are throttled to one per 30 s, and calls in between return true.
         */
        fun checkEngineHealth(): Boolean {
            val now = System.currentTimeMillis()
            // For example, a call 10 s after the last real check returns true without looking. The
            // first call ever sees lastHealthCheck 0, so it always checks.
            if (now - lastHealthCheck < healthCheckInterval) return true
            lastHealthCheck = now
            return try {
                val engine = FlutterEngineCache.getInstance().get("engine_id")
                if (engine == null) {
                    Log.w(TAG, "Flutter engine is null")
                    false
                } else {
                    val binaryMessenger = engine.dartExecutor.binaryMessenger
                    // Test if the engine can create a platform channel (indicating it's working)
                    try {
                        // Try to create a simple method channel - this will fail if engine is broken
                        MethodChannel(binaryMessenger, "test_health_channel")
                        Log.d(TAG, "Flutter engine health check passed")
                        true
                    } catch (e: Exception) {
                        Log.w(TAG, "Failed to create test method channel: ${e.message}")
                        false
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Engine health check failed: ${e.message}")
                false
            }
        }
    }

    /**
     * Hands each posted event to the suspend overload above, which picks the avatar or language
     * work by progress.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)

    fun onUpdateEvent(progressUpdate: ProfileProgressUpdateEvent) {
        lifecycleScope.launch {
            onUpdateEvent(progressUpdate, this@HomeActivity)
        }
    }

    /**
     * ProgressEventHandler runs in a lifecycle coroutine, so it is cancelled if the activity is
     * destroyed first.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)

    fun progressEvent(event: ProgressEvent) {
        lifecycleScope.launch {
            ProgressEventHandler(event, this@HomeActivity).handle()
        }
    }

    @Suppress("DEPRECATION")
    override fun update(observable: Observable?, data: Any?) {
        // Callback for java.util.Observer. Only HomeViewModel with data of type com.google.android.play.core.appupdate.AppUpdateManager acts; any
        // other observable or payload is ignored.
        when (observable) {
            is OtpViewModel -> {
            }

            is HomeViewModel -> {
                when (data) {
                    is com.google.android.play.core.appupdate.AppUpdateManager -> {
                        showAppUpdateDownloadedSnackbar(data)
                    }
                }
            }

            else -> {
            }
        }

    }

    /**
     * Process-wide state shared by every HomeActivity instance and by other screens, kept across
     * activity recreation until the process ends, except for what onDestroy resets. Many accessors
     * write fields whose names differ from their own, so follow each body; for example,
     * setDarkMode writes homeTabVisible and isDarkMode reads it.
     */
    companion object {
        /**
         * The tab handleTabNavigation opens, or -1 for none. As a JvmField, Java callers set it
         * directly.
         */
        @JvmField
        var selectedTabIndex = -1
        val TAG: String = HomeActivity::class.java.simpleName
        private var thorResponse: HomeThorRes? = null
        private var homeThorRes: HomeThorRes? = null
        private var userProfile: Profile? = null
        private var recommendedJobs: JobsRes? = null
        private var appliedJobs: JobsRes? = null
        private var appliedJobs2: JobsRes? = null
        private var savedJobs: JobsRes? = null
        private var isJobsLoaded = false
        private var notificationsList: List<NotificationsRes>? = null
        private var unreadNotifications: List<NotificationsRes>? = null
        private var notifications: List<NotificationsRes>? = null
        private var activeMode: Int = 0
        private var appUpdateCode = 0
        private var siteData: Site? = null
        private var isDeepLinkHandled = false
        private var deepLinkPending = false
        /**
         * Set from the isPhoneLogin extra. While true, handleProfileTab rebuilds the profile
         * fragment even when it is healthy.
         */
        var isFlowActive = false
        private var isFlutterEngineReady = false
        private val APP_UPDATE_REQUEST_CODE = 1001
        private var appUpdateManager: AppUpdateManager? = null
        private var appUpdateInfo: InstallStateUpdatedListener? = null
        private var resumeParserRes: ResumeParserGetIndianRollerRes? = null
        /**
         * Set by push and link routes and cleared by the next onResume after it reloads pending
         * actions, and by onDestroy.
         */
        var isDeepLinkOpened = false
        /**
         * Kept here so onPause can remove the same listener instance that onResume added.
         */
        private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        private var isInitialLoad = true
        private var compositeDisposable = CompositeDisposable()
        private var isAppLaunched = false
        var isCareerPageOpen = false
        private var isJobsLoaded2 = false
        private var isDeepLinkHandled2 = false
        private var isBottomBarVisible = false
        private var homeTabReady = false
        private var deepLinkPending2 = false
        private var isRefreshing = false
        private var isErrorShown = false
        private var foreground = false
        private var isDialogShown = false
        private var flutterActive = false
        private var dataPending = false
        private var dialogShown = false
        private var isExpanded = false
        private var isFragmentTransitioning = false
        /**
         * Starts true. readIntentExtras sets it from deeplink_url, onNewIntent sets it true, and
         * onPause clears it while setting foreground.
         */
        private var hasDeepLinkUri = true
        private var isFirstLaunch = true
        private var magicCodeStatus: String = "magicCodeIsNull"
        private var cachedFlag: Boolean? = false
        private var cachedFlagDefault: Boolean? = cachedFlag
        @JvmField var jobIds: MutableList<Long> = ArrayList()
        private var savedJobIds: MutableList<Long> = ArrayList<Long>()
        private var jobTitles: MutableList<String> = ArrayList()
        private var jobBookmarkStatus: MutableMap<Long, Boolean> = LinkedHashMap<Long, Boolean>()
        private var jobAlertStatus: MutableMap<Long, Boolean> = LinkedHashMap<Long, Boolean>()
        private var jobPositions: MutableMap<Long, Int> = LinkedHashMap<Long, Int>()
        /**
         * Path of a captured image waiting to be cropped. handleImagePickResult clears it after
         * launching the cropper.
         */
        private var cropImagePath : String = ""
        // -1 = no tab pending
        private var pendingTabIndex = -1
        private var profile: Profile? = null
        private var site: Site? = null
        private var isHomeDataLoaded: Boolean = false
        private var isFirstLaunchFromCleverTabPush: Boolean = true
        var isProfileComplete: Boolean = false
        private var jobStatusMap: MutableMap<Long, Boolean> = LinkedHashMap()
        private var tabIndexOnStart: Int = -1
        private var isPopupShown: Boolean = false
    var latestJobs: JobsRes? = null
    @JvmField
    var cachedJobs: JobsRes? = null
    var notificationList: List<NotificationsRes>? = null
    var shouldRefreshJobs = false
    var isRestored = false
    var isUpdated = false
    var isFirstLoad = true
    var savedState: Boolean? = null
    var jobSelection: MutableMap<Long, Boolean> = LinkedHashMap()
        private var jobsResponse : JobsRes? = null
        @JvmField
        var recentSearches: MutableList<String> = ArrayList()
        fun getSiteData(): Site? {
            return siteData
        }
        fun setSiteData(site: Site) {
            siteData = site
        }
        var validEmail: Boolean = false
        fun isValidEmail(): Boolean {
            return validEmail
        }
        private var homeTabInitialized = false
    private var cachedCount: Int = 0
    private var cachedIndex: Int = 0
    private var isFlowStarted = false
    private var pendingFlag: Boolean? = false
    private var jobIdStates: MutableMap<Long, Boolean> = LinkedHashMap()
    private var cachedText: String = ""
    private var cachedPosition: Int = -1
        private var isFlowAlreadyActive = false
        private var bottomTabIndex = -1
        private var analyticsTracker: io.reactivex.disposables.CompositeDisposable? = null
        private var previousFlag: Boolean? = false
        /**
         * Each of these returns the field named in its body. isRecovering() reports dataPending,
         * not the instance's isRecovering property.
         */
        fun isRecovering(): Boolean = dataPending
        fun isLoaded(): Boolean = isDeepLinkOpened
        fun isStarted(): Boolean = isExpanded
        fun isForeground(): Boolean = foreground
        /**
         * Property view of foreground. The JvmName annotations keep its Java getter and setter
         * from clashing with isForeground() and setForeground(...).
         */
        var isForeground: Boolean
            @JvmName("isForegroundFlag") get() = foreground
            @JvmName("setForegroundFlag") set(value) { foreground = value }
        /**
         * Stores the flag that buildNavigationData later turns into refreshData=true once. The
         * activity argument is not used.
         */
        fun isAppLaunched(activity: Activity, launched: Boolean) {
            isAppLaunched = launched
        }
        fun setVisible(visible: Boolean) { isDialogShown = visible }
        fun isPaused(): Boolean = deepLinkPending2
        /**
         * From here on, helpers forward to instance members so collectors and launchers outside
         * the class can reach private code. syncFlutterState is the home rebuild used by recovery,
         * initialization and pairState.
         */
        fun syncFlutterState(activity: HomeActivity) {
            activity.setupInitialHomeTab()
        }
        fun resetFlutterEngine(activity: HomeActivity) {
            activity.hideBanner()
        }
        /**
         * Writes the instance's isCleanupPending. setupNotifications toggles it around the
         * automated push handling.
         */
        fun setSettingsPending(activity: HomeActivity, pending: Boolean) {
            activity.isCleanupPending = pending
        }
        fun releaseFlutterView(activity: HomeActivity) {
           activity.showNativeHomeTab()
        }
        /**
         * JvmStatic so Java can call it directly. It retries home through moveToHomeTabInFlutter.
         */
        @JvmStatic
        fun refreshHome(activity: HomeActivity) {
            activity.moveToHomeTabInFlutter()
        }
        private var lastSelectedTab = -1
        private var isHomeInitialized = false
        private var isRefreshPending = false
        private var savedJobsOpen: Boolean = false
        private var busyState: Boolean = false
        private var retryState: Boolean = false
        private var appliedState: Boolean = false
        private var skipHomeTabRestore: Boolean = false
        private var splashShown: Boolean = true
        /**
         * The also block sets flutterEngineMissing to false while the companion initializes. That
         * field's own initializer, declared later, then sets false again.
         */
        private var showPopup: Boolean? = false.also { flutterEngineMissing = it }
        private var disposable: io.reactivex.disposables.CompositeDisposable? = null
        fun isSyncRequired(): Boolean = deepLinkPending
        fun isBusy(): Boolean = busyState
        fun setJobsLoaded(value: Boolean) {
            flutterActive = value
        }
        fun setSelectedJob(job: JobsRes) {
            appliedJobs = job
        }
        fun setNavigating(value: Boolean) {
            splashShown = value
        }
        fun setRefreshing(value: Boolean) {
            isBottomBarVisible = value
        }
        fun setProfileLoaded(value: Boolean) {
            fragmentTransitioning = value
        }
        fun setAppInForeground(value: Boolean) {
            refreshPending = value
        }
        fun setHomeThorRes(homeThorRes: HomeThorRes) {
            this.homeThorRes = homeThorRes
        }
        fun setCachedJobs(jobs: JobsRes) {
            jobsResponse = jobs
        }
        /**
         * setPendingRequestId writes tabIndex and setSelectedTabIndex writes pendingRequestCode.
         * getPendingRequestId and getSelectedTabIndex read the same fields back.
         */
        fun setPendingRequestId(id: Int) {
            tabIndex = id
        }
        fun setSelectedTabIndex(id: Int) {
            pendingRequestCode = id
        }
        /**
         * Stores the jobs page index in activeMode, which getCurrentNavItem and totalCount read.
         * Callers here pass 0 to 3 or an intLiveData value.
         */
        fun setCurrentNavItem(id: Int) {
            activeMode = id
        }
        fun setSessionFlagValue(value: Boolean?) {
            showPopup = value
        }
        fun setUserProfile(profile: Profile) {
            this.userProfile = profile
        }
        fun setTrackingEnabled(value: Boolean) {
            splashDone = value
        }
        fun setSplashDoneAlt(value: Boolean) {
            splashDone2 = value
        }
        fun setDeepLinkHandled(value: Boolean) {
            isCareerPageOpen = value
        }
        fun setEventEnabled(value: Boolean) {
            verificationShown = value
        }
        fun setAutoRefresh(value: Boolean) {
            profileBuildingShown = value
        }
        /**
         * Writes homeTabVisible, which isDarkMode returns. It does not touch the darkMode field
         * that isDarkModeOn reads.
         */
        fun setDarkMode(value: Boolean) {
            homeTabVisible = value
        }
        fun setOfflineMode(value: Boolean) {
            jobDetailsPending = value
        }
        fun setHasUnread(value: Boolean) {
            skipHomeTabRestore = value
        }
        fun setPendingNotifications(value: Boolean?) {
            flutterEngineMissing = value
        }
        fun setSyncRequired(value: Boolean) {
            deepLinkPending = value
        }
        @JvmStatic
        fun getJobDetails(): com.google.android.play.core.appupdate.AppUpdateManager? {
            return appUpdateManager
        }
        fun setBusy(value: Boolean) {
            busyState = value
        }
        fun getJobIds(): MutableList<Long> = jobIds
        fun setRetryEnabled(value: Boolean) {
            retryState = value
        }
        @JvmStatic
        fun getRecentSearches(): MutableList<String> = jobTitles
        fun setLocationChanged(value: Boolean) {
            locationChangedState = value
        }
        fun getJobSavedMap(): MutableMap<Long, Boolean> = jobBookmarkStatus
        fun setSearchActive(value: Boolean) {
            searchState = value
        }
        @JvmStatic
        fun getResult(): HomeThorRes? = homeThorRes
        fun setHasAppliedJobs(value: Boolean) {
            appliedState = value
        }
        fun getAppliedJobs(): JobsRes? {
            return appliedJobs
        }
        fun setShowSplash(value: Boolean) {
            splashState = value
        }
        fun getPendingRequestId(): Int = tabIndex
        fun setFilterApplied(value: Boolean) {
            filterState = value
        }
        fun getSelectedTabIndex(): Int = pendingRequestCode
        fun setSortChanged(value: Boolean) {
            visible = value
        }
        fun getCurrentNavItem(): Int = activeMode
        /**
         * With isClearTop, the flags are added to a fresh intent, whose flags start at 0, so +
         * sets the three distinct bits. The existing task is cleared and home becomes its root.
         */
        fun startHomeActivity(context: Context, isClearTop: Boolean) {
            val intent = Intent(context, HomeActivity::class.java)
            if (isClearTop) {
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)

        }
        fun getUserProfile(): Profile? = userProfile
        /**
         * isPhoneLogin becomes isFlowActive in readIntentExtras. clickedItemId goes into the extra
         * that is read back as jobFilterLocations.
         */
        fun startHomeActivityWithPhone(
            context: Context,
            isClearTop: Boolean,
            isPhoneLogin: Boolean,
            clickedItemId: String? = null,
        ) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("isPhoneLogin", isPhoneLogin)
            clickedItemId?.let {
                intent.putExtra("wzrk_acct_id", it)
            }
            if (isClearTop) {
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        }
        fun getJobAlertStatus(): MutableMap<Long, Boolean> = jobAlertStatus
        /**
         * Always clears the task. appLinkString and prefixName become currentUrl and action, and
         * pushId becomes jobFilterLocations.
         */
        fun startDeepLinkActivity(
            context: Context,
            appLinkString: String,
            prefixName: String,
            pushId: String,
        ) {

            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("is_from_deeplink", true)
            intent.putExtra("wzrk_acct_id", pushId)
            intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("deeplink_url", appLinkString)
            intent.putExtra("deeplink_prefix", prefixName)
            context.startActivity(intent)
        }
        fun getSavedJobIds(): MutableList<Long> = savedJobIds
        /**
         * Only notification events for APPLIED_SCREEN start the activity, with navigateTrackTab 1
         * as an extra. Other events do nothing.
         */
        fun openAppliedScreen(
            context: Context,
            navigationEventData: NotificationNavigationEvent,
        ) {
            if (navigationEventData.isFromNotification && navigationEventData.screenName == "APPLIED_SCREEN") {

                val navigationIntent = Intent(context, HomeActivity::class.java)
                navigationIntent.putExtra(
                    "navigateTrackTab",
                    1
                )

                context.startActivity(navigationIntent)
            }
        }
        fun isNavigating(): Boolean = splashShown
        /**
         * Adds only CLEAR_TOP, so an existing home instance on the task is reused rather than the
         * whole task being cleared.
         */
        fun startHomeActivityWithClearTop(context: Context, isClearTop: Boolean) {
            val intent = Intent(context, HomeActivity::class.java)
            if (isClearTop) {
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        }
        fun isRefreshing(): Boolean = isBottomBarVisible
        fun isProfileLoaded(): Boolean = fragmentTransitioning
        fun isAppInForeground(): Boolean = refreshPending
        fun getSessionFlagValue(): Boolean? = showPopup
        fun isTrackingEnabled(): Boolean = splashDone
        fun isSplashDoneAlt(): Boolean = splashDone2
        fun isDeepLinkHandled(): Boolean = isCareerPageOpen
        fun isEventEnabled(): Boolean = verificationShown
        fun isAutoRefresh(): Boolean = profileBuildingShown
        fun isDarkMode(): Boolean = homeTabVisible
        fun isOfflineMode(): Boolean = jobDetailsPending
        fun hasUnread(): Boolean = skipHomeTabRestore
            // Backing fields of the accessors above.
        private var splashDone = false
        private var splashDone2 = false
        private var verificationShown = false
        private var profileBuildingShown = false
        private var jobDetailsPending = false
        private var homeTabVisible = false
        private var fragmentTransitioning = false
        private var flutterEngineMissing: Boolean? = false
        private var refreshPending = false
        private var pendingRequestCode = 0
        private var tabIndex = 0
        private var searchState = false
        private var filterState = false
        private var splashState = false
        private var locationChangedState = false
        private var visible = false

        /** Request code of the in-app update flow, handled in onActivityResult. */
        const val IN_APP_UPDATE_REQUEST_CODE = 22222

        // Accessors of instance state for the coroutines, listeners and helpers of this package.
        fun setNetworkConnected(activity: HomeActivity, connected: Boolean) {
            activity.isConnected = connected
        }
        fun setRecovering(activity: HomeActivity, recovering: Boolean) {
            activity.isRecovering = recovering
        }
        /**
         * The same as ConnectivityReceiver.isEngineAvailable: a cache lookup, not the throttled
         * health check.
         */
        fun isEngineReady(activity: HomeActivity): Boolean = activity.connectivityReceiver.isEngineAvailable()
        fun getConnectivityReceiver(activity: HomeActivity) = activity.connectivityReceiver
        /**
         * The fallback used after engine failures. It shows the native home footer without
         * touching the container.
         */
        fun runDeferredSetup(activity: HomeActivity) {
            activity.showNativeHomeTab()
        }
        fun getFlutterEngineHost(activity: HomeActivity): FlutterFragment? = activity.flutterFragment
        fun setFlutterFragment(activity: HomeActivity, fragment: FlutterFragment?) {
            activity.flutterFragment = fragment
        }
        fun setBottomTabsVisible(activity: HomeActivity, visible: Boolean) {
            activity.isBottomBarVisible = visible
        }
        fun setReferrerSource(activity: HomeActivity, tab: String?) {
            activity.currentTab = tab
        }
        fun navigateFlutterTab(activity: HomeActivity, method: String, params: HashMap<String, String>) {
            activity.sendDataToFlutter(method, params)
        }
        fun resetTabs(activity: HomeActivity) {
            activity.resetTabIcons()
        }
        fun resetEngineState(activity: HomeActivity) {
            activity.showProfileTabState()
        }
        fun refreshNotifications(activity: HomeActivity) {
            activity.updateUIData()
        }
        fun onStartTabChanged(activity: HomeActivity, position: Int) {
            activity.selectTab(position)
        }
        fun parseDeepLinkFrom(activity: HomeActivity) {
            activity.parseDeepLink()
        }
        fun onResumeParsedFrom(activity: HomeActivity, res: ResumeParserGetIndianRollerRes?) {
            activity.handleResumeParsed(res)
        }
        /**
         * True unless the activity is between onPause and onResume.
         */
        fun isActivityVisible(activity: HomeActivity): Boolean = !activity.isInBackground
        fun forwardTabChange(activity: HomeActivity, deepLinkSource: String?, pendingAction: String?) {
            activity.moveToProfileTab(deepLinkSource, pendingAction)
        }
        fun getPendingDeepLink(activity: HomeActivity): String = activity.automatePushKey
        fun getDeepLinkParams(activity: HomeActivity, deepLinkSource: String?, pendingAction: String?) =
            activity.buildNavigationData(deepLinkSource, pendingAction)
        /**
         * Runs checkAppUpdate. setupAppUpdate calls it after a 2 s delay.
         */
        fun clearTabState(activity: HomeActivity) {
            activity.checkAppUpdate()
        }
        fun callRefreshNativeTab(activity: HomeActivity) {
            activity.initializeFlutterEngineForRecovery()
        }
        /**
         * Null template and type become "" before RefreshFlutterAction runs with the fragment and
         * params.
         */
        fun callMethodChannel(activity: HomeActivity, fragment: FlutterFragment, template: String?, params: HashMap<String, String>, type: String?) {
            RefreshFlutterAction(activity, fragment, template ?: "", params, type ?: "")()
        }
        fun callHandleTabSelection(activity: HomeActivity) {
            activity.handleTabSelection()
        }
        fun callHandleMissingEngine(activity: HomeActivity) {
            activity.handleMissingFlutterEngine()
        }
        fun callHandleJobsRefresh(activity: HomeActivity) {
            activity.warmUpFlutterEngine()
        }
        /**
         * Equivalent to replaceFragmentSafely with no tag, so the callback may run before the
         * fragment is attached.
         */
        fun attachFragment(activity: HomeActivity, fragment: Fragment, containerId: Int, action: () -> Unit) {
            activity.replaceFragmentSafely(fragment, containerId, null, action)
        }
        fun getHomeNavigator(activity: HomeActivity): HomeHeaderViewModel? = activity.homeNavigator
        fun getCurrentTabName(activity: HomeActivity): String = activity.resolveCurrentTabName()
        fun setFcmToken(activity: HomeActivity, token: String?) {
            activity.fcmToken = token
        }
        fun refreshHomeTabs(activity: HomeActivity) {
            activity.showAppUpdateReadySnackbar()
        }
            // Shared state that other screens write or read through HomeActivity.
        @JvmField var darkMode = false
        /**
         * Plain JvmField flags that other screens set and read directly. Nothing in this class
         * resets them in onDestroy.
         */
        @JvmField var syncRequired = false
        @JvmField var hasAppliedJobs = false
        @JvmField var busy = false
        @JvmField var break_untill_onResume = false
        @JvmField var removeCrossButton = false
        @JvmField var isLocationChanged = false
        @JvmField var darkModeSet = false
        @JvmField var autoRefresh = false
        @JvmField var shouldRefreshJobDetail = false
        @JvmField var refreshPremiumCompanies = false
        @JvmField var offlineMode = false
        @JvmField var eventEnabled = false
        @JvmField var testDebug = false
        @JvmField var refreshing = false
        @JvmField var refreshProfile = false
        @JvmField var progressVisibility = false
        @JvmField var profileLoaded = false
        @JvmField var navigationHandled = false
        @JvmField var locationChanged = false
        @JvmField var jobsLoaded = false
        @JvmField var jobsFetched = false
        @JvmField var isSplashLoaded = false
        @JvmField var isShowSplash = false
        @JvmField var isHomeActivity = false
        @JvmField var ifJobSearchStageUpdated = false
        @JvmField var homeController = false
        @JvmField var fileOpenFlag = false
        @JvmField var downloadClicked = false
        @JvmField var deepLinkOpened = false
        @JvmField var darkModeEnabled = false
        @JvmField var SHOULD_REFRESH_HOME_SCREEN = false
        @JvmField var LOCATION_CHANGED = false
        /**
         * Reads showPopup, which setSessionFlagValue writes.
         */
        val notificationFlag: Boolean? get() = showPopup
        /** The jobs tab's page to open, as setCurrentNavItem sets it. */
        val totalCount: Int get() = activeMode
        @JvmField var appliedJobsTabIndex = 0
        @JvmField var savedCount = 0
        @JvmField var pendingRequestId = 0
        @JvmField var currentNavItem = 0
        @JvmField var jobForYouRes: JobsRes? = null
        @JvmField var cookies: MutableList<String> = ArrayList()
        @JvmField val cachedData: HashMap<String, Any> = HashMap()
        // Viewed, applied, saved and followed ids, each kept once whatever name a caller uses.
        @JvmField val notificationIds: MutableList<Long> = ArrayList()
        /**
         * The same list as notificationIds, so an id added under either name appears under both.
         */
        @JvmField val viewedJobIds: MutableList<Long> = notificationIds
        @JvmField val appliedJobIds: MutableList<Long> = ArrayList()
        /**
         * jobSavedMap and savedMap are both jobBookmarkStatus, so a change under any of the three
         * names shows under the others.
         */
        @JvmField val jobSavedMap: MutableMap<Long, Boolean> = jobBookmarkStatus
        @JvmField val savedMap: MutableMap<Long, Boolean> = jobBookmarkStatus
        @JvmField val companyFollowMap: MutableMap<Long, Boolean> = LinkedHashMap()
        @JvmField val followCompanyMap: MutableMap<Long, Boolean> = companyFollowMap
        @JvmField val companyFollowStates: MutableMap<Long, Boolean> = companyFollowMap
        /**
         * Property form of userProfile, sharing its field with setUserProfile, storeProfile and
         * getUserProfile.
         */
        var user_profile: Profile?
            get() = userProfile
            set(value) {
                userProfile = value
            }
        private var refreshRequired = false
        private var refreshNeeded = false
        private var profileUpdated = false
        private var profileRefreshPending = false
        private var apopChecked = false
        private var apopCompleted = false
        private var savedJobsChanged = false
        private var jobsChanged = false
        private var appliedJobsChanged = false
        private var profileSettingsOpened = false
        private var backToHome = false
        private var refreshPendingFlag = false
        private var refreshJobs = false
        private var refreshHomePage = false
        private var refreshHomeFlag = false
        private var profileChanged = false
        private var jobsRefreshing = false
        private var homeChanged = false
        private var followUpdated = false
        private var tabRefresh = false
        private var profileRefresh = false
        private var profileImageUpdated = false
        private var navigateToProfile = false
        private var flag = false
        private var covidTab = false
        private var autoApplyPending = false
        private var applyFailed = false
        private var deepLinkLaunch = false

        /**
         * All three return jobBookmarkStatus, the map onDestroy clears.
         */
        fun savedJobsMap(): MutableMap<Long, Boolean> = jobBookmarkStatus
        fun savedJobStates(): MutableMap<Long, Boolean> = jobBookmarkStatus
        fun getSavedJobsMap(): MutableMap<Long, Boolean> = jobBookmarkStatus
        fun appliedJobIds(): MutableList<Long> = appliedJobIds
        fun viewedJobIds(): MutableList<Long> = viewedJobIds
        fun getCookies(): MutableList<String> = cookies
        fun getSessionCache(): HashMap<String, Any> = cachedData
        fun getThorResponse(): HomeThorRes? = thorResponse
        fun getCachedHomeThorRes(): HomeThorRes? = homeThorRes
        fun setCachedHomeThorRes(res: HomeThorRes?) {
            homeThorRes = res
        }
        fun storeProfile(profile: Profile?) {
            userProfile = profile
        }
        fun setRefreshRequired(value: Boolean) {
            refreshRequired = value
        }
        fun isRefreshRequired(): Boolean = refreshRequired
        fun setRefreshNeeded(value: Boolean) {
            refreshNeeded = value
        }
        fun markRefreshNeeded(value: Boolean) {
            refreshNeeded = value
        }
        fun isRefreshNeeded(): Boolean = refreshNeeded
        fun shouldRefresh(): Boolean = refreshNeeded
        fun setProfileUpdated(value: Boolean) {
            profileUpdated = value
        }
        fun setIsProfileUpdated(value: Boolean) {
            profileUpdated = value
        }
        fun isProfileUpdated(): Boolean = profileUpdated
        fun setProfileRefreshPending(value: Boolean) {
            profileRefreshPending = value
        }
        fun isProfileRefreshPending(): Boolean = profileRefreshPending
        /** The profile-completion screens open once a session, and not after they were completed. */
        fun canShowApop(): Boolean = !apopChecked && !apopCompleted
        /**
         * Looks only at completion. For example, checked but not completed gives false here, while
         * canShowApop also gives false.
         */
        fun shouldSkipApop(): Boolean = apopCompleted
        fun setApopChecked(value: Boolean) {
            apopChecked = value
        }
        fun setApopCompleted(value: Boolean) {
            apopCompleted = value
        }
        /**
         * Reads the JvmField darkMode, which setDarkMode does not change.
         */
        fun isDarkModeOn(): Boolean = darkMode
        fun isProfileSettingsOpened(): Boolean = profileSettingsOpened
        fun setForeground(value: Boolean) {
            foreground = value
        }
        fun setSavedJobsChanged(value: Boolean) {
            savedJobsChanged = value
        }
        fun setJobsChanged(value: Boolean) {
            jobsChanged = value
        }
        fun setAppliedJobsChanged(value: Boolean) {
            appliedJobsChanged = value
        }
        fun setProfileSettingsOpened(value: Boolean) {
            profileSettingsOpened = value
        }
        fun setBackToHome(value: Boolean) {
            backToHome = value
        }
        fun setRefreshPending(value: Boolean) {
            refreshPendingFlag = value
        }
        fun setRefreshJobs(value: Boolean) {
            refreshJobs = value
        }
        fun setRefreshHomePage(value: Boolean) {
            refreshHomePage = value
        }
        fun setRefreshHome(value: Boolean) {
            refreshHomeFlag = value
        }
        fun setProfileChanged(value: Boolean) {
            profileChanged = value
        }
        fun setJobsRefreshing(value: Boolean) {
            jobsRefreshing = value
        }
        fun setHomeChanged(value: Boolean) {
            homeChanged = value
        }
        fun setFollowUpdated(value: Boolean) {
            followUpdated = value
        }
        fun setTabRefresh(value: Boolean) {
            tabRefresh = value
        }
        /**
         * setRefreshProfile and setProfileRefresh both write profileRefresh.
         */
        fun setRefreshProfile(value: Boolean) {
            profileRefresh = value
        }
        fun setProfileRefresh(value: Boolean) {
            profileRefresh = value
        }
        fun setProfileImageUpdated(value: Boolean) {
            profileImageUpdated = value
        }
        fun setNavigateToProfile(value: Boolean) {
            navigateToProfile = value
        }
        fun setFlag(value: Boolean) {
            flag = value
        }
        fun setCovidTab(value: Boolean) {
            covidTab = value
        }
        fun setAutoApplyPending(value: Boolean) {
            autoApplyPending = value
        }
        fun setApplyFailed(value: Boolean) {
            applyFailed = value
        }
        fun setDeepLinkLaunch(value: Boolean) {
            deepLinkLaunch = value
        }
        fun scheduleDelayedRefresh(activity: HomeActivity) {
            activity.refreshCurrentTab()
        }
        fun postNavigation(context: Context, event: NotificationNavigationEvent) {
            openAppliedScreen(context, event)
        }
        /**
         * All five forward to startHomeActivity with the same arguments. startActivityWithDefaults
         * passes no clicked item id.
         */
        fun openHome(context: Context, isClearTop: Boolean) = startHomeActivity(context, isClearTop)
        fun start(context: Context, isClearTop: Boolean) = startHomeActivity(context, isClearTop)
        fun launch(context: Context, isClearTop: Boolean) = startHomeActivity(context, isClearTop)
        fun launchHome(context: Context, isClearTop: Boolean) = startHomeActivity(context, isClearTop)
        fun newInstance(context: Context, isClearTop: Boolean) = startHomeActivity(context, isClearTop)
        fun startHomeActivityClearTop(context: Context, isClearTop: Boolean) = startHomeActivityWithClearTop(context, isClearTop)
        fun startActivityWithDefaults(context: Context, isClearTop: Boolean, isPhoneLogin: Boolean) =
            startHomeActivityWithPhone(context, isClearTop, isPhoneLogin)
    }
}
