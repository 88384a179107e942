package com.valnenia.seeker.views.view.home

import android.annotation.SuppressLint
import android.net.UrlQuerySanitizer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getSourceLabel
import com.valnenia.seeker.views.utils.getSplDisplayName
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.ResumeRegisterActivity
import app.databinding.CardItemBinding2
import io.flutter.embedding.android.FlutterFragment
import java.util.Locale
import java.util.Observer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import app.config2.SessionStore
import update.AppUpdateManager
import app.alphabet.HomeViewModel

class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler {

    private lateinit var binding: CardItemBinding2
    private lateinit var viewModel: HomeViewModel
    private var isSplashDone = false
    private var flutterFragment: FlutterFragment? = null
    private var jobFilterLocations = ""
    private var automatePushKey = ""
    private var addSourceParamToUrl = false
    private var currentUrl = ""
    private var action = ""
    private var deepLinkSource = ""
    private var campaignId = ""
    private var campaignSource = ""
    private var deepLinkSource2 = ""
    private var profileStatsClicked = ""
    private var jobId = ""

    private fun parseDeepLink() {
        if (currentUrl.isNotEmpty() && action.isNotEmpty()) {
            bottomTabIndex = -1
            val sanitizer: UrlQuerySanitizer
            var urlSplash = ""
            var source = ""
            var utmSource = ""
            var fetchedReturnUrl = ""
            sanitizer = UrlQuerySanitizer()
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
        } else if (deepLinkSource2 != "FromCleverTapPush") {
            viewModel.initAnalytics()
        }
    }

    companion object {
        private var thorResponse: HomeThorRes? = null
        private var isCareerPageOpen = false
        private var siteData: Site? = null
        private var isFlowActive = false
        private var isFlowAlreadyActive = false
        private var appUpdateManager: AppUpdateManager? = null
        private var resumeParserRes: ResumeParserGetIndianRollerRes? = null
        private var isJobsLoaded = false
        private var isRefreshing = false
        private var isErrorShown = false
        private var hasDeepLinkUri = true
        private var bottomTabIndex = -1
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

    private fun routeDeepLink(sanitizer: UrlQuerySanitizer, splValue: String, utmSource: String) {
        when (action.lowercase(Locale.ENGLISH)) {
            "seeker" -> handleSeekerLink(sanitizer, splValue)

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
                launchFlutterJobFilter(sanitizer, splValue)
            }

            "dashboard","home"->{}
            "career-services" -> openCareerServices()

            "career-advice" -> {
                val blogUrl = currentUrl.replace("monsterseeker://","https://www.")
                    .replace("founditseeker://","https://www.")
                WebViewActivity.start(this,blogUrl,"Blogs - Career Advice",false)
            }

            "jobs-during-covid19-coronavirus" -> openCovidPage()

            "pre-fill-cart" -> handleDomainLink(currentUrl,true)

            "cart" -> handleDomainLink(currentUrl,false)

            "middleware" -> {
                if(currentUrl.contains("/middleware/applyReply")) handleApplyReplyLink(currentUrl)
            }

            "rio" ->{
                if(utmSource.equals("VerifcationMail", true)) handleVerifyEmail()
                if(currentUrl.contains("/middleware/applyReply")) handleApplyReplyLink(currentUrl)
            }

            else -> handleDefaultRoute()
        }
    }

    private fun readIntentExtras() {
        if (intent?.data != null) {
            hasDeepLinkUri = true
            openActivitiesFromNotification(intent?.data)
        }
        if (intent?.extras != null) {

            currentUrl = intent?.extras?.getString("deeplink_url") ?: ""
            hasDeepLinkUri = currentUrl.isNotEmpty()
            action = (intent?.extras?.getString("deeplink_prefix") ?: "")

            deepLinkSource = intent?.extras?.getString("notification_data") ?: ""

            jobFilterLocations = intent?.extras?.getString("wzrk_acct_id") ?: ""
            automatePushKey = intent?.extras?.getString("automate_push_notification_key") ?: ""

            campaignId = intent?.extras?.getString("type") ?: ""
            deepLinkSource2 = intent?.extras?.getString("fromScreenName") ?: ""
            profileStatsClicked = intent?.extras?.getString("profileStatsClicked") ?: ""

            jobId = intent?.extras?.getString("jobId") ?: ""

            isFlowActive = intent?.extras?.getBoolean("isPhoneLogin", false) ?: false

            if (intent.extras!!.containsKey("magicCode")) {
                viewModel.setMagicCodeState(intent?.extras?.getString("magicCode") ?: "")

            }
        }
    }

    private fun handleResumeParsed(res: ResumeParserGetIndianRollerRes?) {
        val regActionType = "RESUME"
        if (currentUrl.isNotEmpty() && action.isNotEmpty()) {
            val sanitizer = UrlQuerySanitizer()
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(currentUrl)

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

    private fun setupEventHandlers() {
        if(deepLinkSource.isNotEmpty() && deepLinkSource.equals("TRACK_SCREEN", true)){
            lifecycleScope.launch {
                delay(1000)
                setPendingRequestId(1)
                viewModel.onTrackJobClick(null)
            }
        }
        val sessionStore = SessionStore
        sessionStore.getLoginEvent()?.let {
            sessionStore.setLoginEventPending(false)
            viewModel.handleLoginNavigation(this)
        }

        if (viewModel.getMagicCodeState() != "magicCodeIsNull") {
            if(currentUrl.contains("regRecovery")){
                viewModel.sendMagicCodeWithDefaults(viewModel.getMagicCodeState(), source = "regRecovery")
            }else{
                viewModel.loginWithMagicCode(viewModel.getMagicCodeState(), currentUrl, action, "deepLink")
            }

        } else {
            parseDeepLink()
        }

        handleCleverTapPush()


    }

    @SuppressLint("CheckResult")
    private fun showCurrentFragment() {

        // Only proceed if selected tab is 0 or 2
        if (viewModel.getSelectedTab() != 0 && viewModel.getSelectedTab() != 2) {
            handleTabSelection()
            return
        }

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
                handleFlutterTabRestore(flutterExists)
            }
        }
    }


    private fun hideBanner() {
        binding.included.root.visibility = View.GONE
        viewModel.getCartCount().set(8)
    }

}
