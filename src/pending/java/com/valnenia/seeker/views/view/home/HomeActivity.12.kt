package com.valnenia.seeker.views.view.home

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import app.calratro.FlutterEngineHolder
import app.alphabet.HomeViewModel
import viewmodel.HomeHeaderViewModel
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import com.valnenia.seeker.views.utils.UtillFunctions
import com.valnenia.seeker.views.utils._sessionFlagLiveData
import com.valnenia.seeker.views.utils.intLiveData
import com.valnenia.seeker.views.utils.loadingFlagLiveData
import com.valnenia.seeker.views.utils.loadingState
import com.valnenia.seeker.views.utils.showNotification
import com.valnenia.seeker.views.utils.stringLiveData
import com.valnenia.seeker.views.utils.visibilityLiveData
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngineCache
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Needed for the deprecated systemUiVisibility API used in clearLightStatusBar.
 */
@Suppress("DEPRECATION")
class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener,
    ActivityResultHandler {

    private lateinit var viewModel: HomeViewModel

    private lateinit var authManager: HomeHeaderViewModel

    private var isConnected: Boolean = false

    private var flutterFragment: FlutterFragment? = null

    private var lastCheckTime: Long = 0
    private val refreshIntervalMs: Long = 0
    private var flutterTabFallback: Boolean = false

    private var homeTabReady = true
    private fun warmUpFlutterEngine() {
        // Both flags stop a warm-up from starting, so once flutterTabFallback is set by
        // canSwitchTab, warm-up never runs again in this instance.
        if (isConnected || flutterTabFallback) return

        // The engine checks run on IO, and every UI callback below switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Check if engine exists
                if (!connectivityReceiver.isEngineAvailable()) {
                    Log.w(TAG, "Flutter engine not available for warming")
                    withContext(Dispatchers.Main) {
                        // Both failure paths end in warmUpCompleteSetter, and only success calls
                        // engineWarmUpLogger, so exactly one of the two runs per launch.
                        warmUpCompleteSetter()
                    }
                    return@launch
                }

                // Try to get engine and verify it's properly initialized
                val engine = FlutterEngineCache.getInstance().get("engine_id")
                    ?: throw Exception("Engine not found in cache")

                // Verify engine initialization
                if (engine.dartExecutor.k() == null) {
                    throw Exception("Engine components not properly initialized")
                }

                withContext(Dispatchers.Main) {
                    engineWarmUpLogger()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to warm up Flutter engine: ${e.message}")
                withContext(Dispatchers.Main) {
                    warmUpCompleteSetter()
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.regActionType.observe(this){
            // Any other action type is ignored.
            when(it){
                "RESUME","EDUCATION","JOB_PREFERENCE","EMPLOYMENT","BASIC_DETAILS"->{
                    viewModel.parseResumeHomeView()
                }

                "VERIFICATION"->{
                    ProfileBuildingActivity2.startVerificationFlow(this@HomeActivity,false, viewModel.verificationData,false)
                }
            }

        }
        viewModel.deepLinkTrigger.observe(this) {
            parseDeepLinkFrom(this@HomeActivity)
        }
        lifecycleScope.launch {
            FlutterEngineHolder.pairState.collect{
                syncFlutterState(this@HomeActivity)
            }
        }
        loadingState.observe(this) { show ->
                if (show) {
                    binding.cardView.visibility = View.VISIBLE
                    // Hiding the loader does not reset this flag, so it stays true once any load
                    // has been shown.
                    _sessionFlagLiveData.value = true
                } else {
                    binding.cardView.visibility = View.GONE
                }
        }
        intLiveData.observe(this){
            // The tracked job is cleared before the nav item changes.
            viewModel.onTrackJobClick(null)
            setCurrentNavItem(it)
        }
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
            // Null or empty strings never notify or touch the stored timestamp.
            if (it?.isNotEmpty() == true){
                lifecycleScope.launch {
                    // Check if already notified in the last 2 minutes
                    val TWO_MINUTES = 2 * 60 * 1000
                    val now = System.currentTimeMillis()
                    val timeDiff = now - UtillFunctions.getLong(UtillFunctions.TIME_CALCULATION_FOR_NOTIFICATION)

                    if (timeDiff > TWO_MINUTES) {
                        // The timestamp is stored before the notification is shown, so a failure
                        // in showNotification still suppresses retries for two minutes.
                        UtillFunctions.setLong(UtillFunctions.TIME_CALCULATION_FOR_NOTIFICATION, now)

                        withContext(Dispatchers.Main) {
                            // A value of "3" gives the body "3 jobs submitted successfully".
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
        loadingFlagLiveData.observe(this){
            if(it){
                viewModel.loadPendingActions()
            }
        }
    }

    private fun clearLightStatusBar(activity: Activity) {
        val window: Window = activity.getWindow()
        val decorView: View = window.decorView
        var systemUiVisibilityFlags = decorView.systemUiVisibility


        // Only the light-status-bar bit is cleared, and all other system UI flags are kept.
        systemUiVisibilityFlags =
            systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        decorView.systemUiVisibility = systemUiVisibilityFlags


    }

    private fun initializeFlutterEngine() {
        lifecycleScope.launch {
            try {
                // Building the fragment is deferred 100 ms on the main-thread scope instead of
                // happening synchronously in the caller.
                delay(100L)
                flutterFragment = FlutterFragment.withCachedEngine("engine_id")
                    .transparencyMode(TransparencyMode.transparent)
                    .shouldAttachEngineToActivity(true)
                    .build<FlutterFragment>()
                setRecovering(this@HomeActivity, true)
                setNetworkConnected(this@HomeActivity, false)
                // Only tab 0 or the unset value -1 syncs Flutter state right away.
                if (viewModel.selectedTab == 0 || viewModel.selectedTab == -1) {
                    syncFlutterState(this@HomeActivity)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error initializing Flutter engine: ${e.message}")
                // The failure path passes true where success passes false.
                setNetworkConnected(this@HomeActivity, true)
            }
        }
    }

    private fun canSwitchTab(targetTab: String): Boolean {
        val currentTime = System.currentTimeMillis()

        // Check debounce interval
        if (currentTime - lastCheckTime < refreshIntervalMs) {
            return false
        }

        // Tabs other than "home" and "profile" skip the engine checks entirely.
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
                        // This flag is never cleared here, so every later "home" or "profile"
                        // request is refused. A thrown lookup returns false without setting it.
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

}
