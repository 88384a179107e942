package com.valnenia.seeker.views.view.home

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import activitybase.BaseFragment
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.home.profile.modules.profileperformance.ProfilePerformanceActivity
import databinding.ActivityHomeBinding
import io.flutter.embedding.android.FlutterFragment
import java.util.Observer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.alphabet.HomeViewModel

class HomeActivity : HiltHomeActivity(),
    Observer,
    BottomNavListener,
    ActivityResultHandler {

    var action = ""
    private var pendingAction: String? = null
    private var campaignId = ""
    private var deepLinkSource = ""
    private lateinit var viewModel: HomeViewModel
    private lateinit var binding: ActivityHomeBinding
    private var flutterFragment: FlutterFragment? = null
    private var currentFlutterTab: String? = null
    private var isFlutterLoaded: Boolean = false
    private var flutterNeedsReload: Boolean = false
    private var isFlutterReady: Boolean = false
    private var isInBackground: Boolean = false
    private var pendingJob: Job? = null
    private val homeCallbacks = HomeCallbacks()

    /**
     * Handles navigation logic based on deep links/push notifications from CleverTap.
     */
    private fun claverTapPushNotification() {
        if (deepLinkSource?.isNotEmpty() == true) {
            // Only the push source is routed by campaignId. Any other non-empty source opens the
            // tab given by tabIndexOnStart.
            if (deepLinkSource == "FromCleverTapPush") {
                // A campaign id not listed here does nothing at all. Unlike the other branches, it
                // does not even fall back to the dashboard.
                when (campaignId) {
                    "FromCleverTapPushProfile" -> {
                        isDeepLinkOpened = true
                        // The coroutine belongs to lifecycleScope, so if the activity is destroyed
                        // during the delay, the navigation is cancelled.
                        lifecycleScope.launch {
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
                       // The dashboard is selected right away, and the new screen starts after the
                       // delay so it opens above the dashboard.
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
                            ProfilePerformanceActivity.startWithTab(
                                this@HomeActivity,
                                getAppLinkPath()
                            )
                        }
                    }
                    "FromCleverTapJobDetails" -> {
                       viewModel.onDashboardClick(null)
                        lifecycleScope.launch {
                            // Job details waits 1000 ms, ten times longer than the other delayed
                            // launches.
                            delay(1000)
                            FlutterNavigationActivity.openJobDetailScreen(
                                this@HomeActivity,
                                getSourceTag(),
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
                isFirstLaunchFromCleverTabPush = true
                // Only index 1 opens job tracking. Every other value, including the default of -1,
                // opens the dashboard.
                if (tabIndexOnStart == 1) {
                    viewModel.onTrackJobClick(null)
                } else {
                    viewModel.onDashboardClick(null)
                }
            }

        } else {
            // An empty source means a plain launch, which always lands on the dashboard.
            viewModel.onDashboardClick(null)
        }

    }

    private fun openArticlesTab() {
        viewModel.setSelectedTab(3)
        // Clearing this makes the next move to home take the recovery switch instead of the direct
        // message.
        currentFlutterTab = null
        binding.layoutHeader.root.visibility = View.VISIBLE
        setStatusBarColor2(this, ContextCompat.getColor(this, R.color.transparent))
        setLightStatusBar(this)
        binding.ivArticles.setImageResource(R.drawable.ic_service_enable)
        setLabelColor(binding.tvArticlesLabel, true)
        viewModel.articleBadge.set(0)
        // A missing preference reads as false, so the upskill articles are shown.
        val careerServicesEnabled =
            MonsterPreferences.getInstance(this).getValue("enableCareerServices", false)
        // Career services replace the upskill articles when enabled
        val fragment: BaseFragment = if (careerServicesEnabled == true) {
            CareerServicesFragment()
        } else {
            ArticlesFragment.newInstance("upskill")
        }
        // The navigator, the tab name and the career-services callback are updated inside the
        // callback passed to replaceFragment, not before the replacement.
        replaceFragment(fragment, R.id.homeContainer) {
            homeNavigator?.setCurrentFragment(fragment)
            updateCurrentTab("articles")
            onCareerServicesChanged(careerServicesEnabled)
        }
    }

    /**
     * Light cleanup only logs. Aggressive cleanup drops the fragment reference and resets the tab
     * and loaded flags. Every exception is logged and none is rethrown.
     */
    private fun cleanupFlutter(aggressive: Boolean) {
        try {
            if (aggressive) {
                Log.d(TAG, "Performing aggressive Flutter cleanup")
                val fragment: Fragment? = flutterFragment
                if (fragment != null && !fragment.W0() && fragment.M0()) {
                    try {
                        // A failed removal is caught here, so the references below are still
                        // cleared.
                        supportFragmentManager.beginTransaction().remove(fragment).i()
                    } catch (e: Exception) {
                        Log.e(TAG, "Error removing Flutter fragment: " + e.message)
                    }
                }
                // These fields are reset even when the fragment was not removed.
                flutterFragment = null
                currentFlutterTab = null
                isFlutterLoaded = false
            } else {
                Log.d(TAG, "Performing light Flutter cleanup")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error during Flutter cleanup: " + e.message)
        }
    }

    private fun moveToHomeTabInFlutter() {
        // When the switch is refused, a retry happens only if Flutter is ready or a reload is
        // pending. Otherwise the call returns without changing anything.
        if (!canSwitchTab("home")) {
            Log.w(TAG, "Cannot switch to home tab, attempting recovery")
            if (!isFlutterReady && !flutterNeedsReload) {
                return
            }
            lifecycleScope.launch {
                // After 500 ms, home is refreshed only if the home tab is still selected by then.
                delay(500)
                if (isHomeTabSelected()) {
                    refreshHome()
                }
            }
            // The recovery path returns early and never calls showNativeHomeTab.
            return
        }
        viewModel.setSelectedTab(0)
        hideBanner()
        val params = HashMap<String, String>()
        // A direct message is sent only when Flutter already shows home. Any other state goes
        // through the recovery switch.
        if (currentFlutterTab == "home") {
            val fragment: Fragment? = flutterFragment
            // An attached Flutter view can take the tab change directly
            if (fragment != null && fragment.M0() && !flutterNeedsReload) {
                sendDataToFlutter("moveToHomeTab", params)
            } else {
                switchToFlutterTabWithRecovery("home", "moveToHomeTab", params)
            }
        } else {
            switchToFlutterTabWithRecovery("home", "moveToHomeTab", params)
        }
        showNativeHomeTab()
    }

    /**
     * These fields live in the companion object, so they are shared by every HomeActivity instance
     * and outlive a recreated activity for the rest of the process.
     */
    companion object {
        private val TAG = HomeActivity::class.java.simpleName
        private var homeThorRes: HomeThorRes? = null
        private var profile: Profile? = null
        private var site: Site? = null
        private var isHomeDataLoaded: Boolean = false
        private var isDeepLinkOpened: Boolean = false
        private var isFirstLaunchFromCleverTabPush: Boolean = true
        private var isProfileComplete: Boolean? = null
        private var jobIds: MutableList<Long> = ArrayList()
        /**
         * LinkedHashMap keeps the statuses in the order the job ids were inserted.
         */
        private var jobStatusMap: MutableMap<Long, Boolean> = LinkedHashMap()
        private var tabIndexOnStart: Int = -1
        private var isPopupShown: Boolean = false
    }
}
