package com.valnenia.seeker.views.view.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProfileEvent
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getCachedValue
import com.valnenia.seeker.views.utils.setStoredString
import com.valnenia.seeker.views.utils.showToastMessage
import app.databinding.CardItemBinding2
import app.startup.FileUtils
import id.zelory.compressor.Compressor
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Observer
import app.jobapply.JobApplyHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.config2.SessionStore
import viewmodels.HomeHeaderViewModel
import app.alphabet.HomeViewModel

class HomeActivity : HiltHomeActivity(), ActivityResultHandler, BottomNavListener, Observer {

    private var isRecovering = false
    private var cardBinding: CardItemBinding2? = null
    private lateinit var viewModel: HomeViewModel
    private lateinit var homeHeaderViewModel: HomeHeaderViewModel
    private var jobActionHandler: JobApplyHelper? = null
    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>
    private var flutterFragment: FlutterFragment? = null
    private var flutterFragmentAttached = false
    private var trackEventData: EventDataModel = EventDataModel()
    private var campaignSource: String? = null
    private var deepLinkSource2: String? = null

    /**
     * These fields live in the companion, so they outlive each activity instance and are shared
     * across recreations.
     */
    companion object {
        val TAG: String = HomeActivity::class.java.simpleName
        private var cropImagePath: String = ""

        private var siteData: Site? = null
        private var appUpdateCode = 0
        private var activeMode = 0
        private var isFlutterEngineReady = false
        private var appUpdateManager: AppUpdateManager? = null
        private var appUpdateInfo: InstallStateUpdatedListener? = null
        private var pendingTabIndex = -1
        private var homeTabInitialized = false
        private var userProfile: Profile? = null
        private var resumeParserRes: ResumeParserGetIndianRollerRes? = null
        private var thorResponse: HomeThorRes? = null
        private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        var isAppLaunched: Boolean = false
        var homeTabReady = false
        private var recommendedJobs: JobsRes? = null
        private var notifications: List<NotificationsRes>? = null

        // Job Tracking
        var jobIds: MutableList<Long> = ArrayList()
        var savedJobIds: MutableList<Long> = ArrayList()
        var jobTitles: MutableList<String> = ArrayList()
        /**
         * LinkedHashMap keeps job ids in insertion order.
         */
        private var jobBookmarkStatus: MutableMap<Long, Boolean> = LinkedHashMap()
        private var jobAlertStatus: MutableMap<Long, Boolean> = LinkedHashMap()
        var jobPositions: MutableMap<Long, Int> = LinkedHashMap()
    }

    /**
     * Rebuilds the home container after idle: resets state, drops the current fragment, refreshes
     * jobs, waits for the Flutter engine, then restores the selected tab.
     */
    private fun recoverFromIdleState() {
        lifecycleScope.launch {
            try {
                Log.d(TAG, "Starting idle state recovery")

                // 1. Reset critical states
                isRecovering = false
                setNetworkConnected(this@HomeActivity, false)
                setReferrerSource(this@HomeActivity, null)

                // 2. Remove the fragment currently shown in the home container
                supportFragmentManager.findFragmentById(R.id.homeContainer)?.let { currentFragment ->
                    supportFragmentManager.beginTransaction().remove(currentFragment).commitNowAllowingStateLoss()
                }

                delay(100)

                callHandleJobsRefresh(this@HomeActivity)

                // 3. Wait briefly for the Flutter engine
                var attempts = 0
                // Polls at most 20 times, 100 ms apart, so it gives up after about 2 seconds.
                while (!isEngineReady(this@HomeActivity) && attempts < 20) {
                    delay(100)
                    attempts++
                }

                // Tab restoration is skipped and deferred setup runs instead.
                if (!isEngineReady(this@HomeActivity)) {
                    Log.e(TAG, "Failed to recover Flutter engine after idle")
                    runDeferredSetup(this@HomeActivity)
                    return@launch
                }

                // 4. Restore the selected tab
                val currentTab = viewModel.getSelectedTab()
                // -1 is handled like 0, so an unset selection recovers as the home tab.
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

    private fun unregisterAppUpdateListener() {
        val manager = appUpdateManager
        if (manager != null) {
            // Assumes the listener is set whenever the manager is, because the !! throws on null.
            manager.unregisterListener(appUpdateInfo!!)
        }
    }

    private fun trackFooterTabClick(isEnableCareerService: Boolean?) {
        // null is treated like false and is tracked as the upskill footer link.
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
        try {
            // When the activity is finishing or destroyed, nothing is committed and action is
            // never invoked.
            if (!isFinishing && !isDestroyed) {
                val transaction = supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    .replace(containerId, fragment, tag)

                // Handle state loss scenario
                if (supportFragmentManager.isStateSaved) {
                    transaction.commitAllowingStateLoss()
                } else {
                    transaction.commit()
                }

                // Run the callback from a coroutine
                lifecycleScope.launch {
                    try {
                        action?.invoke()
                    } catch (e: Exception) {
                        Log.e(TAG, "Safe coroutine execution failed: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            // If the transaction itself throws, action still runs, but directly, so any exception
            // from it is not caught here.
            Log.e(TAG, "Safe fragment transaction failed: ${e.message}")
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
        if (result!!.isSuccessful) {
            try {
                val resultUri = result.uriContent
                var file = File(result.getUriFilePath(this))
                // A file that fails the 1 limit is recompressed at quality 85. It then must pass
                // the 6 limit, which matches the 6 MB message.
                if (!FileUtils.checkFileSize(file, 1)) {
                    file = Compressor(this).setQuality(85).compressToFile(file)
                }
                val checkFileSize: Boolean = FileUtils.checkFileSize(file, 6)
                if (checkFileSize) {
                    // If uriContent is null, the upload is skipped and no message is shown.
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
                val sourceUri = Uri.fromFile(File(cropImagePath))
                val cropOptions = options(sourceUri) {
                    setCropMenuCropButtonTitle(this@HomeActivity.getString(R.string.saveBtn))
                }
                cropImage.launch(cropOptions)
                // Cleared after a launch so the same path is not cropped twice. If launch throws,
                // the path is kept.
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
        // Results other than RESULT_OK are dropped and not forwarded.
        if (resultCode == RESULT_OK) {
            // The "type" extra routes the result to the job apply flow.
            if (data != null && data.extras != null && data.extras!!.containsKey("type")) {
                val jobId = data.extras!!.getLong("jobId", 0L)
                // A jobId of 0 means the extra is missing, and the result is ignored.
                if (jobId != 0L) {
                    if (SessionStore.getJob() != null) {
                        val storedJobId = SessionStore.getJob()!!.jobId
                        // The result is applied only when it matches the job stored in
                        // SessionStore.
                        if (storedJobId != null && jobId == storedJobId) {
                            jobActionHandler?.handleActivityResult(data, SessionStore.getJob()!!, campaignSource)
                        }
                    }
                }
            } else {
                val currentFragmentId = supportFragmentManager.findFragmentById(R.id.homeContainer)
                // Forwarded with the fixed request code 10015, whatever request produced the
                // result.
                currentFragmentId?.onActivityResult(10015, resultCode, data)
            }
        }
    }

    private fun setLightStatusBar(activity: Activity) {
        // Assigning replaces every other systemUiVisibility flag on the decor view.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // This makes status bar icons dark
    }

    private fun selectTab(i: Int) {
        resetTabIcons()
        // Only 0 to 4 map to tabs. Other values only reset the icons.
        when (i) {
            0 -> moveToHomeTab()
            1 -> showTrackTab()
            2 -> refreshFlutterFragment()
            3 -> showUpskillTab()
            4 -> showMoreFragment()
        }
    }

    private fun refreshFlutterFragment(type: String? = null, template: String? = null) {
        lifecycleScope.launch {
            try {
                // Engine check with retry
                if (!isEngineReady(this@HomeActivity)) {
                    // First wait attempt
                    delay(300)

                    // Check again
                    if (!isEngineReady(this@HomeActivity)) {
                        Log.w(TAG, "Flutter engine not ready, forcing re-initialization")
                        callRefreshNativeTab(this@HomeActivity)

                        // Extended wait for initialization
                        delay(500)
                    }
                }

                flutterFragment = FlutterFragment.withCachedEngine("engine_id")
                    .transparencyMode(TransparencyMode.transparent).shouldAttachEngineToActivity(true).build()

                // Only "profile" passes deep link params to Flutter. Every other type sends an
                // empty map.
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
                Log.e(TAG, "Error refreshing Flutter fragment: ${e.message}")

                // Fallback mechanism
                when (type) {
                    "profile" -> refreshFlutterFragment()
                    "home" -> refreshHome(this@HomeActivity)
                }
            }
        }
        // This runs as soon as launch returns, so it can happen before the fragment swap whenever
        // the coroutine suspends on a delay.
        setStoredString(null)
    }
}
