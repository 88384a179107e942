package com.valnenia.seeker.views.view.home

import android.net.UrlQuerySanitizer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.strings.a0_2
import app.strings.u_2
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.RefreshEvent
import com.valnenia.seeker.views.model.home.events.RefreshUpSkillMyCartEvent
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import app.databinding.CardItemBinding2
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import java.util.Observer
import app.jobapply.JobApplyHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.startup.Logger
import di.MoreDetailsFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.alphabet.HomeViewModel

class HomeActivity : HiltHomeActivity(), Observer, u_2, a0_2 {

    private lateinit var viewModel: HomeViewModel
    private var jobActionHandler: JobApplyHelper? = null
    private lateinit var binding: CardItemBinding2

    private var profileBuildingData: ProfileBuildingModel?=null
    private var appLinkPath: String? = null
    private var campaignSource: String? = null
    private var campaignId: String? = null
    private var jobId: String? = null
    private var currentUrl: String? = null
    private var flutterFragment : FlutterFragment?=null
    private var currentTab: String? = null
    private var flutterTabFallback: Boolean = false

    companion object {
        @JvmStatic
        fun refreshHome(activity: HomeActivity) {
            // This only forwards to moveToHomeTab on the given instance.
            activity.moveToHomeTab()
        }

        /**
         * Companion state is shared by every HomeActivity instance and outlives a single activity
         * within the process.
         */
        private var unreadNotifications : List<NotificationsRes?>? = null

        private var appUpdateInfo: InstallStateUpdatedListener? = null
        private var appUpdateCode = 0



        private val TAG: String = HomeActivity::class.java.simpleName
        private var isFlutterEngineReady: Boolean = false

        private var savedJobIds: List<Long?>? = mutableListOf()

        private var jobBookmarkStatus: MutableMap<Long, Boolean> = mutableMapOf()


    }



    private fun initializeFlutterEngineForRecovery() {
        lifecycleScope.launch {
            try {
                Log.d(TAG, "Reinitializing Flutter engine for recovery")



                // Check if FlutterEngine exists in cache
                val engine = io.flutter.embedding.engine.b_2.c().b("engine_id")

                // With no cached engine, recovery stops here, and neither the fragment nor the
                // recovery flags are touched.
                if (engine == null) {
                    Log.e(TAG, "Flutter engine not found in cache")
                    callHandleMissingEngine(this@HomeActivity)
                    return@launch
                }

                delay(200)

                // Recreate FlutterFragment
                val fragment = FlutterFragment.S2("engine_id")
                    .h(TransparencyMode.transparent)
                    .f(true)
                    .a()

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


    private fun checkAppUpdate() {
        CoroutineScope(Dispatchers.IO).launch {
            // appUpdateInfo must be set before this runs, or the !! throws inside this IO
            // coroutine.
            getJobDetails()?.f(appUpdateInfo!!)

            val appUpdateInfoTask = getJobDetails()?.e()

            // A successful lookup is handed to AppUpdateListener. A failure is only logged.
            appUpdateInfoTask?.addOnSuccessListener(AppUpdateListener(this@HomeActivity))
            appUpdateInfoTask?.addOnFailureListener {
                Logger.info(TAG, "checkAppUpdate failed: ${it.message}")
            }
        }
    }




    private fun showMoreFragment() {
        // Index 4 is the More tab. currentTab is cleared because this tab is not tracked by name.
        viewModel.setSelectedTab(4)
        currentTab = null
        binding.included.J().visibility = View.VISIBLE
        setStatusBarColor2(this, ContextCompat.getColor(this, R.color.transparent))
        setLightStatusBar(this)
        binding.iconThree.setImageResource(R.drawable.ic_account_enable)

        setLabelColor(binding.tvMoreLabel, true)
        viewModel.getCartCount().g(0)
        val moreFrag = MoreDetailsFragment()
        // Navigator notification, FCM token tagging and analytics run in the callback passed to
        // replaceFragment.
        replaceFragment(moreFrag, R.id.homeContainer) {
            getHomeNavigator(this)?.onFragmentChanged(moreFrag)
            setFcmToken(this, "more")

            AnalyticsTrackingUtils.trackerFor(this).trackTabChanged(
                    AnalyticsKeys.ActionKeys.MORE,
                    getCurrentTabName(this)
            )
        }
    }



    fun getPushHandler(): JobApplyHelper? {
        return jobActionHandler
    }

    /**
     * Returns the jobId field.
     */
    fun getSourceTag(): String? {
        return jobId
    }

    fun getProfileBuilding(): ProfileBuildingModel? {
        return profileBuildingData
    }

    fun getAppLinkPath(): String? {
        return appLinkPath
    }

    fun getCampaignSource(): String? {
        return campaignSource
    }


    fun handleApplyReplyLink(appLinkString: String) {
        // This gate is case-sensitive, so only links containing "/middleware/applyReply" exactly
        // reach the case-insensitive action checks below.
        if (appLinkString.contains("/middleware/applyReply")) {
            val sanitizer = UrlQuerySanitizer()
            // Without this, UrlQuerySanitizer drops every parameter not registered beforehand, and
            // all four values below would come back empty.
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
            // "reply" is tested before "apply". If neither path matches, action stays empty and is
            // still passed on.
            if (appLinkString.contains("middleware/applyReply/mail/reply", true)) action = "reply"
            else if (appLinkString.contains("middleware/applyReply/mail/apply", true)) action = "apply"
            // The recruiter call is made only when all four parameters are present and non-empty.
            // For example,
            // "...applyReply/mail/reply?corpid=12&folderid=3&messagecode=ab&messageid=7" gives
            // applyToRecruiter(12L, 3, "ab", 7, "reply").
            if (corpId.isNotEmpty() && folderId.isNotEmpty() && messageCode.isNotEmpty() && messageId.isNotEmpty()) {
                viewModel.applyToRecruiter(corpId.toLong(), folderId.toInt(), messageCode, messageId.toInt(), action)
            }
        }
    }

fun handleBottomBarClicks(position: Int) {

    Log.d(TAG, "Bottom bar clicked: $position")

    when {
        // Tabs 0 and 2 in fallback mode refresh notifications first and wait 500 ms before
        // switching. Every other case goes straight to selectTab.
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

fun setPushHandler(mHandler: JobApplyHelper?) {
    jobActionHandler = mHandler
}

override fun a0(map: java.util.HashMap<String?, String?>?) {
    Logger.error(TAG, "Push primer permission button click: $map")
}

override fun d(acceptedValue: Boolean) {
    Logger.error(TAG, "Push primer permission accepted: $acceptedValue")
}

/**
 * With the default thread mode, this runs on the posting thread. Only event type 401 reloads
 * pending actions, and all other types are ignored.
 */
@Subscribe
fun messageEvent(event: RefreshEvent) {
    if (event.getType() == 401) {
        viewModel.loadPendingActions()
    }
}

@Subscribe(threadMode = ThreadMode.MAIN)
fun myCartUpSkillCall(event: RefreshUpSkillMyCartEvent) {
    if (event.isRefresh()) {
        // The coroutine starts on IO, but CartSkillResetter runs as the withContext block on the
        // main thread.
        lifecycleScope.launch(Dispatchers.IO){
            withContext(Dispatchers.Main, CartSkillResetter(this@HomeActivity))
        }
    }
}
}
