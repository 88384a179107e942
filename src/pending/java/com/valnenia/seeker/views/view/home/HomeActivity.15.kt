package com.valnenia.seeker.views.view.home

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import app.jobs.request.UuidEmailRequest
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.errorApply.events.ProgressEvent
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.home.events.ProfileProgressUpdateEvent
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import app.login.OtpViewModel
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.jobapply.JobApplyHelper
import org.greenrobot.eventbus.ThreadMode
import app.alphabet.HomeHeaderViewModel
import app.alphabet.HomeViewModel
import app.databinding.CardItemBinding2

class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler {

    private var bindingModel: Job? = null
    private var adapterHelper: UuidEmailRequest? = null


    lateinit var viewModel: HomeViewModel
    lateinit var authManager: HomeHeaderViewModel

    lateinit var jobActionHandler: JobApplyHelper
    private lateinit var binding: CardItemBinding2
    private var cropImageLauncher: ActivityResultLauncher<i4.j_2>? = null
    private var flutterFragment: io.flutter.embedding.android.j_2? = null

    private var refreshIntervalMs: Long = 0L
    private var lastBackPressedAt: Long = 0L


    /**
     * Companion state is static, so it is shared by every HomeActivity instance. It survives
     * activity recreation but not process death.
     */
    companion object {
        private var appliedJobs: JobsRes? = null
        private var jobsResponse: JobsRes? = null
        private var notificationsList: List<NotificationsRes>? = null
        private var activeMode: Int = 0
        private var savedJobsOpen: Boolean = false
        private var busyState: Boolean = false
        private var retryState: Boolean = false
        private var isCareerPageOpen: Boolean = false
        private var appliedState: Boolean = false
        private var skipHomeTabRestore: Boolean = false
        private var isBottomBarVisible: Boolean = false
        val TAG: String = HomeActivity::class.java.simpleName
        private var splashShown: Boolean = true
        /**
         * Initialising showPopup also sets flutterEngineMissing to false as a side effect of also.
         */
        private var showPopup: Boolean? = false.also { flutterEngineMissing = it }
        private var jobIds: MutableList<Long> = mutableListOf()
        private var jobTitles: MutableList<String> = mutableListOf()
        private var jobBookmarkStatus: MutableMap<Long, Boolean> = mutableMapOf()
        private var jobAlertStatus: MutableMap<Long, Boolean> = mutableMapOf()
        private var jobPositions: MutableMap<Long, Int> = mutableMapOf()
        var cropImagePath: String = ""
        var pendingTabIndex = -1
        private var disposable: xq.a_2? = null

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

        fun setPendingRequestId(id: Int) {
            tabIndex = id
        }

        fun setSelectedTabIndex(id: Int) {
            pendingRequestCode = id
        }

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
        fun getJobDetails(): sb.b_2? {
            return flutterState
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

        fun startHomeActivity(context: Context, isClearTop: Boolean) {
            // With isClearTop false no NEW_TASK flag is added, so context should be an Activity.
            // Android rejects startActivity from other contexts without that flag.
            val intent = Intent(context, HomeActivity::class.java)
            if (isClearTop) {
                // Flags are combined with +, which equals a bitwise OR only while each bit is not
                // already set. A new Intent starts at 0, so here it does. NEW_TASK plus CLEAR_TASK
                // clears the existing task before HomeActivity starts.
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)

        }

        fun getUserProfile(): Profile? = userProfile

        fun startHomeActivityWithPhone(
            context: Context,
            isClearTop: Boolean,
            isPhoneLogin: Boolean,
            clickedItemId: String? = null,
        ) {
            val intent = Intent(context, HomeActivity::class.java)
            // These extra keys must match the names HomeActivity reads from its intent.
            intent.putExtra("isPhoneLogin", isPhoneLogin)
            // "wzrk_acct_id" is only added when clickedItemId is non-null, so readers must handle
            // its absence.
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

        fun startDeepLinkActivity(
            context: Context,
            appLinkString: String,
            prefixName: String,
            pushId: String,
        ) {

            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("is_from_deeplink", true)
            intent.putExtra("wzrk_acct_id", pushId)
            // Unlike the other starters, a deep link always clears the task, whatever the caller's
            // state.
            intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = intent.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("deeplink_url", appLinkString)
            intent.putExtra("deeplink_prefix", prefixName)
            context.startActivity(intent)
        }

        fun getSavedJobIds(): MutableList<Long> = savedJobIds

        fun openAppliedScreen(
            context: Context,
            navigationEventData: NotificationNavigationEvent,
        ) {
            // Both conditions must hold. For any other event nothing is started and the call does
            // nothing.
            if (navigationEventData.isFromNotification && navigationEventData.screenName == "APPLIED_SCREEN") {

                // No task flags are set, so the activity is launched in the caller's task and
                // context should be an Activity.
                val navigationIntent = Intent(context, HomeActivity::class.java)
                navigationIntent.putExtra(
                    "navigateTrackTab",
                    1
                )

                context.startActivity(navigationIntent)
            }
        }

        fun isNavigating(): Boolean = splashShown

        fun startHomeActivityWithClearTop(context: Context, isClearTop: Boolean) {
            val intent = Intent(context, HomeActivity::class.java)
            if (isClearTop) {
                // Only CLEAR_TOP is set: the task is kept and activities above an existing
                // HomeActivity are finished.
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
    }

    private var isFromNotificationClick: Boolean = false
    var isJobsLoaded: Boolean = false

    private var action: String? = null
    private var jobId: String? = null
    private var trackEventData: EventDataModel? = null
    private var deepLinkSource2: String? = null
    private var campaignId: String? = null
    private var automatePushKey: String? = null
    private var flutterFragmentAttached = false
    private var jobFilterLocations: String? = null
    private var backPressArmed = false
    private var currentTab: String? = null
    private var isFlutterReady: Boolean = false
    private var isHomeLoaded: Boolean = false
    private val initialDelayMs: Long = 0L
    private val connectivityReceiver = ConnectivityReceiver()

    private var campaignSource: String? = null
    private var deepLinkSource: String? = null
    private var profileBuildingData: ProfileBuildingModel? = null
    private var currentUrl: String? = null
    private var appLinkPath: String? = null
    private var deepLinkPrefix: String? = null

    /**
     * Reports Flutter engine state from FlutterEngineCache. Both methods catch every exception and
     * return false, so callers never see a throw.
     */
    inner class ConnectivityReceiver {
        private var lastHealthCheck: Long = 0
        private val healthCheckInterval = 30000L

        fun isEngineAvailable(): Boolean {
            return try {
                // Both checks look up the engine cached under "engine_id". A null here means no
                // engine was put in the cache under that id.
                val engine = FlutterEngineCache.getInstance().get("engine_id")
                engine != null && engine.dartExecutor != null
            } catch (e: Exception) {
                Log.e(TAG, "Engine availability check failed: ${e.message}")
                false
            }
        }

        fun checkEngineHealth(): Boolean {
            val now = System.currentTimeMillis()
            // Throttles real checks to one per 30 s: a call within 30000 ms of the last check
            // returns true without touching the engine. lastHealthCheck starts at 0, so the first
            // call always checks. For example, a check at 100000 followed by a call at 120000
            // gives 20000 < 30000, so the result is true.
            if (now - lastHealthCheck < healthCheckInterval) return true
            // The timestamp is stored before the check runs, so a failed check still opens a new
            // window, and calls in the next 30 s return true.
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

    @aw.m_2(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(progressUpdate: ProfileProgressUpdateEvent) {
        // EventBus delivers on the main thread. Running the work in lifecycleScope ties it to this
        // activity, and it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            handleProfileProgressUpdate(progressUpdate)
        }
    }

    @aw.m_2(threadMode = ThreadMode.MAIN)
    fun progressEvent(event: ProgressEvent) {
        lifecycleScope.launch {
            handleProgressEvent(event)
        }
    }

    @Suppress("DEPRECATION")
    override fun update(observable: Observable?, data: Any?) {
        // Callback for java.util.Observer. Only HomeViewModel with data of type sb.b_2 acts; any
        // other observable or payload is ignored.
        when (observable) {
            is OtpViewModel -> {
            }

            is HomeViewModel -> {
                when (data) {
                    is sb.b_2 -> {
                        showAppUpdateDownloadedSnackbar(data)
                    }
                }
            }

            else -> {
            }
        }

    }
}
