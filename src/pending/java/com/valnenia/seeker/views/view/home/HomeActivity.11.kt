package com.valnenia.seeker.views.view.home

import alphabet.HomeHeaderViewModel
import app.alphabet.HomeViewModel
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.ViewIds
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumes
import com.valnenia.seeker.views.utils.getPushSourceName
import com.valnenia.seeker.views.utils.joinWithComma
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CardItemBinding2
import app.calratro.RecruiterApplyState
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import tracking.AnalyticsTracker

@AndroidEntryPoint
class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler {

    private var bindingModel : Job? = null
    private var flutterFragment: FlutterFragment? = null
    private var isCleanupPending = false
    private lateinit var binding: CardItemBinding2
    private lateinit var viewModel: HomeViewModel
    private var authManager: HomeHeaderViewModel? = null
    private var jobFilterLocations: String = ""
    private var campaignSource: String = ""
    private var currentUrl: String = ""
    private lateinit var fcmToken: String

    private fun routeDeepLink(sanitizer: UrlQuerySanitizer, referrer: String) {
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
                    handleSearchNavigation(sanitizer, referrer)
                }

                segments[1].contains("linkedin_capture") -> {
                    showUtmBottomSheet(sanitizer)
                }

                segments[1].contains("regOptedOut=true") -> {
                    WebViewActivity.open(this, currentUrl, "", false)
                }
            }
        }

        if (currentUrl.contains("seeker/interview-questions")) {
            WebViewActivity.open(this,
                currentUrl.replace("monsterseeker://", "https://www.")
                    .replace("founditseeker://", "https://www."),
                "Interview Questions", false
            )
        }

        if (currentUrl.contains("seeker/resume-builder")) {
            startActivity(Intent(this, ActivityResumeBuilderResumes::class.java))
        }

        viewModel.initAnalytics()

    }


    private fun setupUserNameObserver() {
        lifecycleScope.launch {
            RecruiterApplyState.keywordState.collect(InitialsCollector(this@HomeActivity))
        }
    }

    private fun handleSettingsNavigation(sanitizer: UrlQuerySanitizer) {
        var subMenu = ""
        var active = ""
        if (sanitizer.hasParameter("active")) {
            val c = sanitizer.getValue("active")
            active = c
        }
        if (sanitizer.hasParameter("subMenu")) {
            val c = sanitizer.getValue("subMenu")
            subMenu = c
        }

        lifecycleScope.launch {
            delay(1000)
            viewModel.onAccountClick(null)
            if (active.isNotEmpty()) {
                SettingsActivity.openWithSection(
                    this@HomeActivity,
                    "ACCOUNT_SCREEN",
                    active
                )
            } else if (subMenu.isNotEmpty()) {
                SettingsActivity.openWithSection(
                    this@HomeActivity,
                    "ACCOUNT_SCREEN",
                    subMenu
                )
            } else {
                SettingsActivity.open(this@HomeActivity, "ACCOUNT_SCREEN")
            }
        }
    }
    private fun startFlutterHealthMonitoring() {
        bindingModel?.cancel()
        bindingModel = lifecycleScope.launch {
            while (isActive) {
                delay(30000)
                if (viewModel.getSelectedTab() == 0 || viewModel.getSelectedTab() == 2) {
                    val engineHealth = getConnectivityReceiver(this@HomeActivity).checkEngineHealth()
                    val isEngineAvailable = getConnectivityReceiver(this@HomeActivity).isEngineAvailable()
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
    private fun launchFlutterJobFilter(sanitizer: UrlQuerySanitizer, referrer: String) {
        val args = Bundle()
        if (sanitizer.hasParameter("query")) {
            args.putString(
                "query",
                sanitizer.getValue("query").toString().replace("_", " ")
            )
        }
        if (sanitizer.hasParameter("locations")) {
            val l = sanitizer.getValue("locations")

            val locations = l.replace("_", " ")
            args.putString("locations", joinWithComma(mutableListOf(locations)).trim().toString().trim(','))
        }

        FlutterNavigationActivity.openJobFilter(
            this,
            isSimpleJob = true,
            args,
            false,
            args.getString("query", ""),
            campaignSource,
            referrer,
            pushSource = getPushSourceName(jobFilterLocations)
        )
    }

    private fun stopFlutterHealthMonitoring() {
        bindingModel?.cancel()
        bindingModel = null
    }

    fun refreshCurrentTab(delayMillis: Long = 1300L) {
        if (pendingTabIndex >= 0 && pendingTabIndex != viewModel.getSelectedTab()) {
            lifecycleScope.launch {
               tabNavigationDispatch(delayMillis, this@HomeActivity)
            }
        }
    }

    private fun switchToFlutterTabWithRecovery(tab: String, destination: String, extras: HashMap<String, String>) {
        lifecycleScope.launch {
            try {
                if (getFlutterEngineHost(this@HomeActivity) == null || getFlutterEngineHost(this@HomeActivity)?.isAdded == true) {
                    Log.d(TAG, "Creating new Flutter fragment for tab: $tab")

                    setFlutterFragment(this@HomeActivity,
                        FlutterFragment.withCachedEngine("engine_id")
                            .transparencyMode(TransparencyMode.transparent)
                            .shouldAttachEngineToActivity(true).build()
                    )
                }
                val fragment = getFlutterEngineHost(this@HomeActivity)!!
                attachFragment(this@HomeActivity, fragment, R.id.homeContainer) {

                    TabSwitchLauncher(this@HomeActivity, fragment, destination, extras, tab).launchTabSwitch()
                }

            } catch (e: Exception) {
                Log.e(TAG, "Error switching to Flutter tab $tab: ${e.message}")
                runDeferredSetup(this@HomeActivity)
            }
        }
    }

    private fun updateUIData() {
        try {
            CoroutineScope(Dispatchers.Default).launch {
                val deferred = async { uiDataUpdater(this@HomeActivity) }
                deferred.await()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error updating UI data: ${e.message}")
        }
    }



    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        authManager = HomeHeaderViewModel(this)
        viewModel = HomeViewModel(this, authManager!!)
        binding.item = viewModel

        binding.included.item = authManager
        initObserver()
        observeState(viewModel)
        setupUserNameObserver()
        updateServicesLabel()
        setupBottomNavigation()
    }

    companion object {
        private var notifications: MutableList<NotificationsRes>? = null
        private var siteData: Site? = null
        private var isDeepLinkOpened: Boolean = false
        private var homeTabReady: Boolean = false
        private var deepLinkPending2: Boolean = false
        private var foreground: Boolean = false
        private var isDialogShown = false
        private var dataPending = false
        private val TAG = HomeActivity::class.java.simpleName
        private var isExpanded = false
        private var cachedFlag : Boolean? = false
        private var cachedFlagDefault : Boolean? = false
        private var pendingTabIndex : Int = -1
        private var analyticsTracker: AnalyticsTracker? = null

        fun isRecovering(): Boolean = dataPending

        fun isLoaded(): Boolean = isDeepLinkOpened

        fun isStarted(): Boolean = isExpanded

        fun isForeground(): Boolean = foreground

        fun setVisible(visible: Boolean) { isDialogShown = visible }

        fun isPaused(): Boolean = deepLinkPending2

        fun syncFlutterState(activity: HomeActivity) {
            activity.setupInitialHomeTab()
        }

        fun resetFlutterEngine(activity: HomeActivity) {
            activity.hideBanner()
        }

        fun setSettingsPending(activity: HomeActivity, pending: Boolean) {
            activity.isCleanupPending = pending
        }

        fun releaseFlutterView(activity: HomeActivity) {
           activity.showNativeHomeTab()
        }
    }

    class TabSwitchLauncher(val activity: HomeActivity, val fragment: FlutterFragment, val destination: String, val extras: HashMap<String, String>, val tab: String) {
        fun launchTabSwitch() {

            when (destination) {
                "jobs" -> {
                    activity.updateServicesLabel()
                    activity.binding.currentPagePosition = 1
                    fragment.flutterEngine?.let {
                        val removeNativeView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            SdkVersionWrapper.getIsShimmer()
                        } else { false }

                        if(!removeNativeView) {
                            MethodChannelWrapper.setNativeView()
                        }
                        navChannel =
                            MethodChannel(it.dartExecutor, Constants.Method_jobs)
                        if (extras.size > 2) {
                            pendingTabIndex = -1

                            if (extras["name"] == Constants.RECOMMENDATION) {
                                navChannel!!.invokeMethod(
                                    "jobSetter",
                                    mapOf(
                                        "tabChanger" to "jobs",
                                        Constants.RECOMMENDATIONS to true,
                                        Constants.NEWEST_JOBS to false,
                                        Constants.SIMILAR_JOBS to false
                                    )
                                )
                            } else if (extras["name"] == "newest") {
                                navChannel!!.invokeMethod(
                                    "jobSetter",
                                    mapOf(
                                        "tabChanger" to "jobs",
                                        Constants.RECOMMENDATIONS to false,
                                        Constants.NEWEST_JOBS to true,
                                        Constants.SIMILAR_JOBS to false
                                    )
                                )
                            } else if (extras["name"] == Constants.SIMILAR) {
                                navChannel!!.invokeMethod(
                                    "jobSetter",
                                    mapOf(
                                        "tabChanger" to "jobs",
                                        Constants.RECOMMENDATIONS to false,
                                        Constants.NEWEST_JOBS to false,
                                        Constants.SIMILAR_JOBS to true,
                                        Constants.JOB_ID to extras["jobID"]
                                    )
                                )
                            }
                        } else if (pendingTabIndex == ViewIds.jobsIndex && !removeNativeView && tab == ViewIds.jobsDefaultIndex) {

                            navChannel!!.invokeMethod(
                                "tabChanger", mapOf(
                                    Constants.TAB to Constants.JOBS
                                )
                            )
                        } else {
                            when (tab) {
                                "cache" -> {
                                    Log.d("JobsFragment", "Loading Flutter from cache, refreshing data")
                                    pendingTabIndex = -1
                                    val flag = if (salaryFilterHashMap.isNotEmpty() ||
                                        cityFilterArrayHashMap.isNotEmpty() ||
                                        experienceFilterArrayHashMap.isNotEmpty() ||
                                        functionType.isNotEmpty() ||
                                        recommendedJobs.isNotEmpty() ||
                                        salaryFilter.isNotEmpty() ||
                                        city.isNotEmpty() ||
                                        jobExperience.isNotEmpty() ||
                                        broadRoleCategory.isNotEmpty() ||
                                        sortBy.isNotEmpty() ||
                                        isRemote
                                    ) true else false
                                    for (i in salaryFilterHashMap) {
                                        val params = i["Params"] as Map<String?, Any?>
                                        if (params["current"] == 1L) {
                                            return@launchTabSwitch
                                        }
                                    }
                                    navChannel!!.invokeMethod(
                                        "tabChanger",
                                        mapOf(
                                            "tabChanger" to "jobs",
                                            Constants.IS_FROM_HOME_BANNER to false,
                                            "isFilterApplied" to flag,
                                            "salaryFilterHashMap" to salaryFilterHashMap,
                                            "cityFilterArrayHashMap" to cityFilterArrayHashMap,
                                            "experienceFilterArrayHashMap" to experienceFilterArrayHashMap,
                                            "salaryFilter" to salaryFilter,
                                            "city" to city,
                                            "jobExperience" to jobExperience,
                                            "broadRoleCategory" to broadRoleCategory,
                                            "functionType" to functionType,
                                            "recommendedJobs" to recommendedJobs,
                                            "isRemote" to isRemote,
                                            "sortBy" to sortBy
                                        )
                                    )

                                    handleFilterCleanup()
                                    shouldHideFilter = true
                                }

                                "scope" -> {
                                    pendingTabIndex = -1
                                    if (currentPagePosition != 1) {
                                        Log.d(
                                            "JobsFragment",
                                            "Loading Flutter from scope, refreshing data with jobExperience: $jobExperience"
                                        )
                                        val flag = if ((salaryFilterHashMap.isNotEmpty()) ||
                                            (cityFilterArrayHashMap.isNotEmpty()) ||
                                            (experienceFilterArrayHashMap.isNotEmpty()) ||
                                            (functionType.isNotEmpty()) ||
                                            (recommendedJobs.isNotEmpty()) ||
                                            (salaryFilter.isNotEmpty()) ||
                                            (city.isNotEmpty()) ||
                                            (jobExperience.isNotEmpty()) ||
                                            (broadRoleCategory.isNotEmpty()) ||
                                            (sortBy.isNotEmpty()) ||
                                            isRemote
                                        ) true else false

                                        var checkFilter = false
                                        for (i in salaryFilterHashMap) {
                                            val params = i["Params"] as Map<String?, Any?>
                                            if (params["current"] == 1L) {
                                                checkFilter = true
                                                break
                                            }
                                        }
                                        if (!checkFilter) {
                                            val args = hashMapOf(
                                                "tabChanger" to "jobs",
                                                Constants.IS_FROM_HOME_BANNER to false,
                                                "isFilterApplied" to flag,
                                                "salaryFilterHashMap" to salaryFilterHashMap,
                                                "cityFilterArrayHashMap" to cityFilterArrayHashMap,
                                                "experienceFilterArrayHashMap" to experienceFilterArrayHashMap,
                                                "salaryFilter" to salaryFilter,
                                                "city" to city,
                                                "jobExperience" to jobExperience,
                                                "broadRoleCategory" to broadRoleCategory,
                                                "functionType" to functionType,
                                                "recommendedJobs" to recommendedJobs,
                                                "isRemote" to isRemote,
                                                "sortBy" to sortBy
                                            )

                                            navChannel!!.invokeMethod("tabChanger", args)
                                            args.clear()
                                            handleFilterCleanup()
                                            shouldHideFilter = true
                                        } else {
                                            navChannel!!.invokeMethod(
                                                "tabChanger",
                                                mapOf(
                                                    "tabChanger" to "jobs"
                                                )
                                            )
                                        }
                                    } else {
                                        navChannel!!.invokeMethod(
                                            "tabChanger",
                                            mapOf(
                                                "tabChanger" to "jobs"
                                            )
                                        )
                                    }
                                }

                                "keyword" -> {
                                    if(pendingTabIndex == ViewIds.jobsIndex){
                                        pendingTabIndex = -1
                                        navChannel!!.invokeMethod("tabChanger", mapOf(
                                            Constants.TAB to Constants.JOBS
                                        ))
                                    }
                                }
                            }

                        }
                    }
                }

                Constants.INTERACTIONS -> {

                    activity.updateServicesLabel()
                    activity.binding.currentPagePosition = 3
                    navChannel = MethodChannel(
                        fragment.flutterEngine!!.dartExecutor, Constants.Method_jobs
                    )

                    navChannel!!.invokeMethod(
                        "tabChanger", mapOf("tabChanger" to Constants.INTERACTIONS)
                    )

                    if(pendingTabIndex == ViewIds.interactionsIndex){
                        pendingTabIndex = -1
                    }
                }

                Constants.RECOMMENDED, "similar" -> {

                    activity.updateServicesLabel()
                    activity.binding.currentPagePosition = 1
                    val flutterEngine = FlutterEngineCache.getInstance().get("engine_id")
                    flutterEngine?.let {
                        navChannel = MethodChannel(it.dartExecutor, Constants.Method_jobs)
                        if (tab == "recommendations") {
                            pendingTabIndex = -1

                            navChannel!!.invokeMethod(
                                "jobSetter", mapOf(
                                    "tabChanger" to "jobs",
                                    Constants.RECOMMENDATIONS to true,
                                    Constants.NEWEST_JOBS to false,
                                    Constants.SIMILAR_JOBS to false
                                )
                            )

                        } else if (tab == "newest") {
                            pendingTabIndex = -1

                            navChannel!!.invokeMethod(
                                "jobSetter", mapOf(
                                    "tabChanger" to "jobs",
                                    Constants.RECOMMENDATIONS to false,
                                    Constants.NEWEST_JOBS to true,
                                    Constants.SIMILAR_JOBS to false
                                )
                            )
                        } else if (tab == Constants.SIMILAR) {
                            pendingTabIndex = -1


                            navChannel!!.invokeMethod(
                                "jobSetter", mapOf(
                                    "tabChanger" to "jobs",
                                    Constants.RECOMMENDATIONS to false,
                                    Constants.NEWEST_JOBS to false,
                                    Constants.SIMILAR_JOBS to true,
                                    Constants.JOB_ID to extras["jobID"]
                                )
                            )
                        }

                    }

                }
                Constants.PROFILE -> {
                    activity.updateServicesLabel()
                    activity.binding.currentPagePosition = 2
                    navChannel = MethodChannel(
                        fragment.flutterEngine!!.dartExecutor, Constants.Method_jobs
                    )

                    pendingTabIndex = -1
                    navChannel!!.invokeMethod(
                        "tabChanger",
                        mapOf("tabChanger" to Constants.PROFILE)
                    )
                }
            }
        }
    }

    class InitialsCollector(val activity: HomeActivity) : FlowCollector<List<String?>> {
        override suspend fun emit(value: List<String?>) {
            if (activity.viewModel.userName?.get() != (value[0] + value[1])) {
                activity.viewModel.userName?.set((value[0] + value[1]))
            }
        }
    }
}
