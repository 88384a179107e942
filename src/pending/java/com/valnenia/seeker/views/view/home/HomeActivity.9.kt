package com.valnenia.seeker.views.view.home

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.report.LinkedInBottomSheetFragment
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.UtilsKt
import com.vincent.filepicker.filter.entity.ImageFile
import app.databinding.CardItemBinding2
import deeplink.DeepLinkData
import app.calratro.NativeChannelHelper
import io.flutter.embedding.android.FlutterFragment
import java.io.File
import java.util.HashMap
import java.util.Observer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.alphabet.HomeViewModel

class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler {
    private lateinit var binding: CardItemBinding2

    private var flutterFragment: FlutterFragment? = null
    private var flutterFragmentAttached = false

    private var campaignSource: String? = null
    private var deepLinkSource: String? = null

    private lateinit var cropImage: androidx.activity.result.ActivityResultLauncher<i4.j_2>

    companion object {
        private val TAG: String = HomeActivity::class.java.simpleName
        private var siteData: Site? = null
        private var isFirstLaunch = true

        private var resumeParserRes: ResumeParserGetIndianRollerRes? = null

        private var notifications: List<NotificationsRes>? = null
        private var appliedJobs2: JobsRes? = null
        private var savedJobIds = mutableListOf<Long>()

        private var cachedFlag: Boolean? = false

        private var cachedFlagDefault: Boolean? = false

        private var globalLayoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? =
                null

        private var homeTabInitialized = false

        private var homeTabReady = false

        private var foreground = false

        private var isDeepLinkHandled2 = false
        private var deepLinkPending2 = false

        private var isExpanded = false

        private var analyticsTracker: xq.a_2? = null

        private var appUpdateInfo: vb.b_2? = null
    }

    private lateinit var viewModel: HomeViewModel

    private var currentTab: String? = null

    private var isConnected = false

    private var flutterTabFallback = false

    private var currentNativeTab: String? = null

    private var job: Job? = null

    /**
     * On a fresh start without a connected engine, home is refreshed after 500 ms, and only if tab
     * 0 is still selected then. With an engine it moves straight to the home tab. On restore the
     * fragment is re-attached if it reports N0() or has no G0(). Otherwise it is refreshed only
     * while in the foreground.
     */
    private fun handleHomeFlutterRestoration(isRestore: Boolean) {
        if (!isRestore) {
            if (!isConnected) {
                lifecycleScope.launch {
                    delay(500)
                    // Re-checked after the delay, so switching away from home within those 500 ms
                    // skips the refresh.
                    if (viewModel.selectedTab == 0) {
                        refreshHome()
                    }
                }
            } else {
                moveToHomeTab()
            }
            return
        }

        // A restore on any other tab switches to home instead of repairing the fragment in place.
        if (currentTab != "home") {
            moveToHomeTab()
            return
        }

        if (isRestore) {
            if (flutterFragment?.N0() == true) {
                Log.d(TAG, "Home Flutter fragment detached, re-attaching")
                refreshFlutterFragment("home", "moveToHomeTab")
                return
            }
            if (flutterFragment?.G0() == null) {
                Log.d(TAG, "Home Flutter fragment detached, re-attaching")
                refreshFlutterFragment("home", "moveToHomeTab")
                return
            }
        }

        // foreground lives in the companion object, so every HomeActivity instance reads the same
        // flag.
        if (foreground == true) {
            refreshFlutterFragment("home", "moveToHomeTab")
        }
    }

    private fun showNativeHomeTab() {
        setStatusBarColor2(this, ContextCompat.getColor(this, R.color.transparent))
        setLightStatusBar(this)

        binding.iconTwo.setImageResource(R.drawable.ic_home_enable)
        setLabelColor(binding.tvHomeLabel, true)

        applyEdgeToEdge(this)
    }

    private fun handleImagePickResult(data: Intent) {
        // The !! throws if the result carries no "ResultPickImage" extra. An empty list launches
        // nothing. Only the first picked image is sent to the cropper.
        val list = data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")!!
        if (list.isNotEmpty()) {
            val uri = Uri.fromFile(File(list[0].o()))
            cropImage.launch(
                    i4.k_2.a(uri) {
                        it.c(getString(R.string.saveBtn))
                    }
            )
        }
    }

    private fun setupInitialHomeTab() {
        try {
            viewModel.selectedTab = 0

            setStatusBarColor2(this, ContextCompat.getColor(this, R.color.transparent))
            setLightStatusBar(this)

            binding.iconTwo.setImageResource(R.drawable.ic_home_enable)
            setLabelColor(binding.tvHomeLabel, true)

            applyEdgeToEdge(this)

            val fragmentTag = HashMap<String, Any?>()

            // With no Flutter fragment this returns after the status bar and home icon are already
            // styled, and selectedTab is already 0.
            val ff = flutterFragment ?: return

            replaceFragment(ff, R.id.homeContainer) {
                val navigator = homeNavigator
                navigator?.onFragmentChanged(ff)

                lifecycleScope.launch {
                    SetupInitialHomeTabCoroutine(fragmentTag, this@HomeActivity)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error in setupInitialHomeTab: ${e.message}")
        }
    }

    private fun handleJobDetailsNavigation(
            query: android.net.UrlQuerySanitizer,
            eventData: String
    ) {

        // Set before the query is read, so the key is "jd" even when no id parameter is present.
        DeepLinkData.flutterKey = "jd"

        // Absent parameters stay empty strings, and an empty id is still passed on to the job
        // screen.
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

        // Compared ignoring case, so "TRUE" or "True" also auto-apply.
        if (autoApply.length > 0 && autoApply.equals("true", true)) {

            // Both branches show the loader for 2000 ms and set isApply before opening the job
            // screen.
            lifecycleScope.launch {
                viewModel.showLoader()
                delay(2000)
                viewModel.hideLoader()
                isApply = true

                FlutterNavigationActivity.openDeepLinkJob(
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

                // Unlike autoApply, this match is case-sensitive: only "email" opens the email
                // variant.
                if (utmMedium == "email") {
                    FlutterNavigationActivity.openDeepLinkEmail(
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
                    FlutterNavigationActivity.openDeepLinkJob(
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
     * The listener reference is kept in the companion object, so all instances share one slot and
     * a new registration replaces it.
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

    private fun showUtmBottomSheet(query: android.net.UrlQuerySanitizer) {

        // A link without utm_source gives the bottom sheet an empty string.
        val utmSource = if (query.hasParameter("utm_source")) {
            query.getValue("utm_source")
        } else {
            ""
        }

        val bottomSheet = LinkedInBottomSheetFragment.newInstance(utmSource, true)
        bottomSheet.Z2(supportFragmentManager, "bottomsheet")
    }

    /**
     * The flags are set before the coroutine starts, so they are already in place when the
     * deferred setup runs 100 ms later.
     */
    private fun handleMissingFlutterEngine() {
        Log.w(TAG, "Flutter engine missing from cache, falling back to native tab")
        isConnected = false
        flutterTabFallback = true

        lifecycleScope.launch {
            delay(100)

            runDeferredSetup()
        }
    }

    /**
     * A new msuid is made only when none is stored or it is empty. It is stored first and then
     * sent to Flutter via "ntfSaveMsuid", so an existing id is never re-sent.
     */
    private fun saveMsuidToNotifications() {
        val storedMsuid =
                MonsterPreferences.getInstance(this)
                        .getStringWithDefault(
                                key = "msuid",
                                value = "",
                        )

        if (storedMsuid.isNullOrEmpty()) {
            val newMsuid = UtilsKt.generateUuid()

            MonsterPreferences.getInstance(this)
                    .storeString(key = "msuid", value = newMsuid)

            val map = HashMap<String, String>()
            map["msuid"] = newMsuid
            val params = ag.e_2().u(map)
            NativeChannelHelper.invokeFlutterMethod(this, params, "ntfSaveMsuid")
        }
    }

    private fun handleTabSelection() {

        // Tabs 0 and 2 do nothing here, and values outside 0–4 are ignored. Tabs 1, 3 and 4 are
        // rebuilt only when a different native tab is showing.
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
                    showUpskillTab()
                }
            }
            4 -> {
                if (currentNativeTab != "more") {
                    showMoreFragment()
                }
            }
        }
    }
}
