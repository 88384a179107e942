package com.valnenia.seeker.views.view.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import analytics.trackEvent
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import cropper.CropImageContract
import cropper.CropImageInput
import dagger.hilt.android.AndroidEntryPoint
import databinding.CardItemBinding
import io.flutter.embedding.android.j_2
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.home.events.NavigateEvent
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.home.events.ProfileEvent
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AppUpdateHelper
import com.valnenia.seeker.views.utils.fetchAppSetId
import com.valnenia.seeker.views.utils.showToastResource
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.HomeHeaderViewModel
import app.alphabet.HomeViewModel

@AndroidEntryPoint
class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler {


    private lateinit var binding: CardItemBinding
    private var authManager: HomeHeaderViewModel? = null
    private var bindingModel: Job? = null
    private var currentUrl: String = ""
    private var deepLinkSource: String? = null
    private lateinit var viewModel: HomeViewModel
    private var backPressArmed = false

    private var flutterTabFallback = false

    private lateinit var cropImageLauncher: ActivityResultLauncher<CropImageInput>

    private var currentTab: String? = null
    private var isConnected = false
    private var flutterFragment: j_2? = null

    /**
     * Delivered on the main thread. Only events flagged as coming from a notification act, and
     * unknown screen names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notificationNavigationCall(event: NotificationNavigationEvent) {
        if (event.isFromNotification) {
            when (event.screenName) {
                "PROFILE_SCREEN" -> lifecycleScope.launch {
                    // delay(1) suspends, so the tab switch runs in a later dispatch rather than
                    // inside the event callback.
                    delay(1)
                    withContext(Dispatchers.Main) {
                        viewModel.selectedTab = 2
                        showCurrentFragment()
                    }
                }
                "SAVED_SCREEN" -> lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        openSavedJobs()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            203 -> handleFlutterResult(resultCode, data)
            // Code 256 with a result goes to the profile screen through EventBus when tab 2 is
            // selected, otherwise it is handled here. A null result is dropped.
            256 -> if (data != null) {
                if (viewModel.selectedTab == 2) {
                    EventBus.getDefault().post(ProfileEvent(requestCode, data))
                } else {
                    handleImagePickResult(data)
                }
            }
            1006 -> handleCartResult(resultCode)
            1113 -> handleImagePickResult2(requestCode, data)
            10015, 10024 -> handleActivityResult(resultCode, data)
            // Only a non-OK result counts as a cancelled update. It sets homeTabInitialized, which
            // makes onResume run the force-update check.
            22222 -> if (resultCode != RESULT_OK) {
                AppUpdateHelper.onUpdateCancelled(this)
                homeTabInitialized = true
            }
            1003 -> handleFlutterResult2(resultCode, data)
            // Tracked only when the "data" extra is present and not empty.
            1004 -> if (resultCode == RESULT_OK && data?.extras?.containsKey("data") == true) {
                val uploadedData = data?.extras?.getString("data", "")
                if (!uploadedData.isNullOrEmpty()) {
                    trackEvent(this, "UPLOAD_RESUME")
                }
            }
            10025 -> viewModel.refreshData()
            else -> {
                // Request codes not handled here go to the fragment in the home container
                supportFragmentManager.findFragmentById(R.id.homeContainer)
                    ?.onActivityResult(requestCode, resultCode, data)
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        if (viewModel.selectedTab == 0) {
            // A second back press within 800 ms of the first, with an active session, leaves the
            // screen and reopens FlutterLaunchActivity.
            if (backPressArmed && SessionStore.accessor.isSessionActive()) {
                super.onBackPressed()
                FlutterLaunchActivity.open(this)
                return
            }
            // With no active session, the launch activity's task affinity is finished and the
            // session is marked active, so the next armed press can exit.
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
            // Disarms the exit after 800 ms. lifecycleScope cancels this if the activity is
            // destroyed first.
            lifecycleScope.launch {
                delay(800)
                withContext(Dispatchers.Main) {
                    backPressArmed = false
                }
            }
        } else {
            // On any tab other than 0, back returns to the dashboard instead of exiting.
            viewModel.onDashboardClick(null)
        }
        binding.cardView.visibility = View.VISIBLE
    }

    private var fcmToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered for the whole lifetime, so events arrive even while paused. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)

        // Bind & attach listeners
        setupBinding()

        setupEventHandlers()

        binding.cardView.visibility = View.VISIBLE

        // Init analytics
        viewModel.initAnalytics()

        fetchAppSetId(this)

        // Start timer
        AnalyticsTrackingUtils.trackerFor(this).trackHomeScreenDuration()

        // Flutter + layout setup
        setupFlutterEngineLayout()
        setupUiDataBinding()
        setupDeepLinkHandling()

        // Read Intent extras
        readIntentExtras()

        setupNavigationHandling()
        setupAppUpdate()
        setupFragments()
        setupListeners()

        // Launchers must be registered before the activity reaches STARTED, which is why this
        // happens in onCreate.
        cropImageLauncher =
            registerForActivityResult(CropImageContract()) { result ->
                onCropResult(this@HomeActivity, result)
            }

        // Navigate based on current tab
        refreshCurrentTab()

        // Monitoring runs between onCreate/onResume and onPause/onDestroy.
        startFlutterHealthMonitoring()
    }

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
        jobIds.clear()
        jobBookmarkStatus.clear()
        savedJobIds.clear()
        jobAlertStatus.clear()
        jobPositions.clear()
        jobTitles.clear()
        isDeepLinkOpened = false
        dataPending = false
        dialogShown = false
        foreground = false
        isCareerPageOpen = false
        isJobsLoaded2 = false
        isDeepLinkHandled2 = false
        isBottomBarVisible = false

        // Leaves the shared session with no pending tab, the flag set to ready and the engine
        // marked not alive.
        val accessor = SessionStore.accessor
        accessor.setPendingTab(null)
        accessor.setFlutterReady(true)
        accessor.setEngineAlive(false)

        AnalyticsTrackingUtils.trackerFor(this).setPushPrimeListener(this)
        EventBus.getDefault().unregister(this)
        viewModel.clearDisposables()
    }



//Track Job
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NavigateEvent) {
        if (event.tag1 == "TRACK") {
            viewModel.onTrackJobClick(null)
            lifecycleScope.launch {
                NavigateEventHandler(event)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val deepLinkUri = intent?.data
        // Set even when the intent carries no data, so onPause can consume it once.
        hasDeepLinkUri = true
        openActivitiesFromNotification(deepLinkUri)
        refreshCurrentTab()
    }

    private var isInBackground = false
    private var lastPauseTime: Long = 0
    override fun onPause() {
        super.onPause()
        isInBackground = true
        lastPauseTime = System.currentTimeMillis()
        // The listener is removed on pause and re-added by registerLayoutListener in onResume.
        globalLayoutListener?.let {
            window.decorView.rootView.viewTreeObserver
                .removeOnGlobalLayoutListener(it)
        }
        stopFlutterHealthMonitoring()

        // The literal "null" is treated like an empty URL. The deep link flag is consumed once
        // here.
        if (currentUrl.length > 0 && currentUrl != "null" && hasDeepLinkUri == true) {
            hasDeepLinkUri = false
            foreground = true
        }
        if(viewModel.selectedTab == 0){
            foreground = true
        }
    }

    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        // 5 * 60 * 1000 is 300000 ms, so five minutes or more since the last pause counts as idle.
        // lastPauseTime starts at 0, so the first onResume after creation always takes the
        // recovery path.
        val offlineTooLong = (now - lastPauseTime) > 5 * 60 * 1000
        isInBackground = false
        registerLayoutListener()

        binding.cardView.visibility = View.VISIBLE

        // Pending actions load once per opened deep link.
        if (isDeepLinkOpened) {
            viewModel.loadPendingActions()
            isDeepLinkOpened = false
        }


        // Recover when the app was idle too long or a memory trim flagged the fallback.
        if (offlineTooLong || flutterTabFallback) {
            Log.d(TAG, "Recovering from long idle or destroyed engine state")
            recoverFromIdleState()
        } else {
                showCurrentFragment()
        }

        if (deepLinkPending) deepLinkPending = false

        authManager?.updateCountryVisibility()

        if (homeTabInitialized) {
            viewModel!!.checkForceUpdate(this)
        }

        updateUIData()
        refreshCurrentTab(0L)

        // Tabs other than 0 and 2 skip the engine warm-up but still restart monitoring.
        if (viewModel.selectedTab != 0 && viewModel.selectedTab != 2) {
            startFlutterHealthMonitoring()

            return
        }

        if (isConnected) {
        } else {
            warmUpFlutterEngine()
        }

        startFlutterHealthMonitoring()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            TRIM_MEMORY_UI_HIDDEN -> {
                Log.d(TAG, "UI Hidden - light cleanup")
                // Light cleanup only runs when no tab is tracked.
                if (currentTab == null) cleanupFlutter(aggressive = false)
            }
            TRIM_MEMORY_BACKGROUND -> {
                Log.d(TAG, "Background - moderate cleanup")
                cleanupFlutter(aggressive = false)
            }
            TRIM_MEMORY_MODERATE, TRIM_MEMORY_COMPLETE -> {
                Log.d(TAG, "Severe memory pressure - aggressive cleanup")
                cleanupFlutter(aggressive = true)
                // After severe trimming the engine state cannot be trusted, so the next onResume
                // recovers instead of just showing the current fragment.
                flutterTabFallback = true
                System.gc()
            }
        }
    }

    /**
     * These fields are static, so they outlive this instance and are shared by the next
     * HomeActivity in the process. onDestroy clears most of them so a new instance does not start
     * with stale data.
     */
    companion object {
        private val TAG: String = HomeActivity::class.java.simpleName
        private var thorResponse: HomeThorRes? = null
        private var homeThorRes: HomeThorRes? = null
        private var userProfile: Profile? = null
        private var hasDeepLinkUri = true
        private var recommendedJobs: JobsRes? = null
        private var appliedJobs: JobsRes? = null
        private var appliedJobs2: JobsRes? = null
        private var jobsResponse: JobsRes? = null
        private var notificationsList: List<NotificationsRes>? = null
        private var unreadNotifications: List<NotificationsRes>? = null
        private var notifications: List<NotificationsRes>? = null
        private var jobIds: MutableList<Long> = ArrayList()
        private var savedJobIds: MutableList<Long> = ArrayList()
        private var jobTitles: MutableList<String> = ArrayList()
        private var jobBookmarkStatus: MutableMap<Long, Boolean> = LinkedHashMap()
        private var jobAlertStatus: MutableMap<Long, Boolean> = LinkedHashMap()
        private var jobPositions: MutableMap<Long, Int> = LinkedHashMap()
        private var lastSelectedTab = -1
        private var deepLinkPending = false
        private var isDeepLinkOpened = false
        private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        private var isHomeInitialized = false
        private var isCareerPageOpen = false
        private var isJobsLoaded2 = false
        private var isBottomBarVisible = false
        private var isRefreshPending = false
        private var isDeepLinkHandled2 = false
        private var foreground = false
        private var dataPending = false
        private var dialogShown = false
        private var homeTabInitialized = false
    }
}
