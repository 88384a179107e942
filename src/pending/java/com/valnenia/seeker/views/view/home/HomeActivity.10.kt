package com.valnenia.seeker.views.view.home

import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getPendingActionInfo2
import com.valnenia.seeker.views.utils.getPushSourceName
import com.valnenia.seeker.views.utils.getScreenNames
import com.valnenia.seeker.views.utils.joinWithComma
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import app.databinding.CardItemBinding2
import events.EventDispatcher
import app.calratro.NativeChannelHelper
import app.calratro.RecruiterApplyState
import io.flutter.embedding.android.FlutterFragment
import java.util.Observer
import java.util.concurrent.TimeUnit
import app.jobapply.JobApplyHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.config2.SessionStore
import app.alphabet.HomeViewModel

class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler {

    companion object {

        private var deepLinkPending: Boolean = false
        private var isFlowActive: Boolean = false
        var isFlutterEngineReady: Boolean = false
        var isDeepLinkOpened: Boolean = false
        var isAppLaunched: Boolean = false

        var isBottomBarVisible: Boolean = false
        var homeTabReady: Boolean = false
        var isRefreshing: Boolean = false

        // "Data Pending"
        var dataPending: Boolean = false

        // Dialog Shown
        var dialogShown: Boolean = true

        private var jobsResponse: JobsRes? = null
        private var isJobsLoaded: Boolean = false
        var isJobsLoaded2: Boolean = false
        private var notifications: List<NotificationsRes>? = null

        // "Seeker Site Response"
        private var siteData: Site? = null

        private var hasDeepLinkUri: Boolean = false
        private val TAG: String = HomeActivity::class.java.simpleName

        private var cachedFlag: Boolean? = false
        private var previousFlag: Boolean? = false

       var isFragmentTransitioning: Boolean = false
        var homeTabInitialized: Boolean = false

    }

    private lateinit var binding: CardItemBinding2
    private lateinit var viewModel: HomeViewModel
    private var jobActionHandler: JobApplyHelper? = null

    //Flutter
    private var flutterTabFallback: Boolean = false
    private var campaignSource: String? = null
    private var currentUrl: String = ""
    private var action: String? = null
    private var jobFilterLocations: String = ""
    private var isInBackground = false
    private var isCleanupPending = false
    private var isConnected = false
    private var flutterFragment: FlutterFragment? = null
    private var currentTab: String? = null

    private fun setupNotifications() {
        lifecycleScope.launch {
            if (!isForeground(this@HomeActivity)) return@launch

            setSettingsPending(this@HomeActivity, false)

            delay(150)
            NativeChannelHelper.handleAutomatedNotification(this@HomeActivity, getPendingDeepLink(this@HomeActivity))

            delay(400)
            setSettingsPending(this@HomeActivity, true)
            setDarkMode(true)
        }
    }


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

                val sanitizedUrl = currentUrl
                    .replace("monsterseeker://", "https://www.")
                    .replace("founditseeker://", "https://www.")

                WebViewActivity.openUrlWithTitleAndFlag(this, sanitizedUrl, "", false)
            }

            // Case 4: Fallback -> init analytics
            else -> viewModel.initAnalytics()
        }
    }


    private fun registerObserver(observable: java.util.Observable) {
        observable.addObserver(this)
    }

    private fun handleActivityResult(resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK && intent?.extras?.containsKey("type") == true) {
            val actionType = intent.extras?.getString("type", "") ?: ""
            EventDispatcher.getInstance().post(
                PendingActionEvent(1).apply {
                    key = actionType.ifEmpty { "" }
                    info = getPendingActionInfo2(this@HomeActivity, actionType)
                }
            )
        }
    }

    private fun showProfileTabState() {
        clearLightStatusBar(this)
        applyEdgeToEdge(this)
        setStatusBarColor2(this, ContextCompat.getColor(this, R.color.transparent))
        binding.iconFour.setImageResource(R.drawable.ic_profile_enable)
        setLabelColor(binding.tvProfileLabel, selected = true)
    }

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
            if (flutterFragment?.N0() == true) {
                Log.d(TAG, "Profile Flutter fragment detached, re-attaching")
                refreshFlutterFragment("profile", "moveToProfileTab")
                return
            }
            if (flutterFragment?.G0() == null) {
                Log.d(TAG, "Profile Flutter fragment detached, re-attaching")
                refreshFlutterFragment("profile", "moveToProfileTab")
                return
            }
            if (isFlowActive) {
                refreshFlutterFragment("profile", "moveToProfileTab")
            }
        }
    }

    private fun showPushPrimerIfDue() {
        val preferences = MonsterPreferences.holder.getInstance(this) as MonsterPreferences
        val savedTimestamp = preferences.getLong("is_push_primer_check_for_7_day", value = 0L)
        val currentTimestamp = System.currentTimeMillis() / 1000

        val daysElapsed = TimeUnit.MILLISECONDS
            .toDays(currentTimestamp - savedTimestamp!!)
            .toString()

        val configDays = (MonsterPreferences.holder.getInstance(this) as MonsterPreferences)
            .getLong("push_primer_visibility_duration", value = 0L) ?: 0L

        val shouldShowPrimer = savedTimestamp.toInt() == 0 || daysElapsed >= configDays.toString()

        if (shouldShowPrimer) {
           AnalyticsTrackingUtils.getInstance(this).showPushPrimer(this, this, this)
        }
    }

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

                    GenericJobListActivity.start(
                        caller = context,
                        listener = null,
                        title = title,
                        screenId = 0L,
                        "HOME_SCREEN",
                        screenName,
                        "DEEPLINK",
                        ""
                    )
                }
            }
        }
    }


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
            arguments.putString("locations", locationList.joinWithComma().trim().trim(','))
        }

        FlutterNavigationActivity.startSearch(
            this,
            true,
            arguments,
            false,
            queryValue,
            campaignSource,
            screenName,
            pushSourceName = jobFilterLocations.getPushSourceName()
        )
    }

    private fun setupTabNavigation() {
        lifecycleScope.launch {
            RecruiterApplyState.getIndexState().collect(ScrollPositionCollector(this@HomeActivity))
        }
    }

}
