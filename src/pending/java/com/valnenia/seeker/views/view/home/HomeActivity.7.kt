package com.valnenia.seeker.views.view.home

import android.app.Activity
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProfileEvent
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getCountryFromDomain
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity
import com.theartofdev.edmodo.cropper.CropImage
import app.calratro.NativeChannelHelper
import java.net.URI
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.alphabet.HomeViewModel

class HomeActivity() : HiltHomeActivity(), Observer, BottomNavListener,
    ActivityResultHandler {
  private lateinit var viewModel: HomeViewModel

  private var flutterFragment: io.flutter.embedding.android.j_2? = null

  private var isCleanupPending: Boolean = false

  private var currentUrl: String = ""

  private var action: String = ""

  private fun openCareerServices() {
    if (currentUrl.contains("career-services/prep-ai", false)) {
      val modifiedUrl = currentUrl.replace("monsterseeker://", "https://www.", false)
          .replace("founditseeker://", "https://www.", false)
      WebViewActivity.openUrlWithTitleAndFlag(this, modifiedUrl, "Interview with PrepAI", false)
    } else if (currentUrl.contains("career-services/featured-profile-services", false)) {
      WebViewActivity.openUrlWithTitleAndFlag(this,
          currentUrl.replace("monsterseeker://", "https://www.", false)
              .replace("founditseeker://", "https://www.", false),
          "Featured Profile Services", false)
    } else if (currentUrl.contains("career-services/profile-highlighter", false)) {
      WebViewActivity.openUrlWithTitleAndFlag(this,
          currentUrl.replace("monsterseeker://", "https://www.", false)
              .replace("founditseeker://", "https://www.", false),
          "Profile Highlighter", false)
    } else {
      val url = "<host-address>/trex/android/en/career-services?app=true&platform=android"
      WebViewActivity.openUrlWithTitleAndFlag(this, url,
          getString(R.string.career_services_title), true)
    }
  }

  private fun sendDataToFlutter(methodName: String, data: HashMap<String, String?>) {
    try {
      val jsonData = ag.e_2().u(data)
      NativeChannelHelper.invokeFlutterMethodWithData(this, jsonData, methodName)
    } catch (e: Exception) {
      Log.e(TAG, "Error sending data to Flutter: ${e.message}")
    }
  }

  // Opens the link on the current site's domain, otherwise asks the user to change the country
  private fun handleDomainLink(decodedUrl: String, isExploreURL: Boolean) {
    val uri = URI(decodedUrl)
    val domain = uri.host
    siteData = getSiteData(this@HomeActivity)
    val currDomain = siteData!!.domain!!
    isDeepLinkHandled = true

    if (domain == currDomain) {
      if (isExploreURL) {
        val url = decodedUrl + "?app=true&platform=android"
        val title = resources.getString(R.string.career_services)
        CareerServiceActivity.start(this@HomeActivity, url, title, false)
      } else {
        val url = buildCartUrl()
        val title = resources.getString(R.string.my_cart)
        CareerServiceActivity.start(this@HomeActivity, url, title, false)
      }
    } else {
      val title = resources.getString(R.string.my_cart_country_change_msg,
          getCountryFromDomain(domain))
      ChangeCountryActivity.start(this@HomeActivity, country = 0, isFromDeepLink = true,
          changeCountryMesage = title)
    }
  }

  private fun handleCartResult(data: Int) {
    isDeepLinkHandled = false
    if (data == Activity.RESULT_OK) {
      val decodedUrl = try {
        URI(currentUrl)
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
      val domain = decodedUrl?.host
      siteData = getSiteData(this@HomeActivity)
      val currDomain = siteData?.domain ?: ""
      if (domain == currDomain) {
        if (action == "cart") {
          val url = buildCartUrl()
          val title = resources.getString(R.string.my_cart)
          CareerServiceActivity.start(this@HomeActivity, url, title, false)
        } else {
          val url = currentUrl + "?app=true&platform=android"
          val title = resources.getString(R.string.career_services)
          CareerServiceActivity.start(this@HomeActivity, url, title, false)
        }
      }
    }
  }

  private fun setStatusBarColor(activity: Activity, color: Int) {
    try {
      activity.window.statusBarColor = color
    } catch (e: Exception) {
    }
  }

  private fun openCovidPage() {
    val language =
        MonsterPreferences.get(this).getStringWithDefault("language", "en")
    val url = when (language) {
      "hi" -> {
        "https://<host-address>/trex/android/hi/covid-19"
      }
      "ar" -> {
        "https://<host-address>/trex/android/ar/covid-19"
      }
      else -> {
        "https://<host-address>/trex/android/en/covid-19"
      }
    }
    val title = resources.getString(R.string.covid)
    WebViewActivity.openUrlWithTitleAndFlag(this@HomeActivity, url, title, false)
  }

  private fun applyEdgeToEdge(activity: Activity) {
    try {
      val view = activity.window.decorView
      view.systemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    } catch (e: Exception) {
    }
  }

  private fun handleImagePickResult2(data: Int, result: android.content.Intent?) {
    val currentTab = viewModel.getSelectedTab()

    if (currentTab == 2) {
      if (data == Activity.RESULT_OK) {
        val postEvent = ProfileEvent(203, result)
        aw.c_2.c().k(postEvent)
      }
    } else {
      if (data == Activity.RESULT_OK) {
        val imageResult = CropImage.a(result)
        val uri = imageResult.g()
        uploadPickedFile(uri)
      }
    }
  }

  private fun setupAppUpdate() {
    appUpdateManager = sb.c_2.a(this)
    val activity = this
    appUpdateInfo =
        vb.b_2 { installState -> onInstallStateChanged(activity, installState) }
    lifecycle.coroutineScope.launch(Dispatchers.Main) {
      delay(2000)
      clearTabState(this@HomeActivity)
    }
  }

  private fun handleDashboardNavigation(sanitizedUrl: UrlQuerySanitizer) {
    if (sanitizedUrl.hasParameter("activeTab")) {
      val param = sanitizedUrl.getValue("activeTab")
      if (param != null) {
        when (param) {
          "jobforyou" -> {
            lifecycleScope.launch {
              delay(1000)
              viewModel.setSelectedTab(null)
              setCurrentNavItem(0)
            }
          }

          "applied" -> {
            lifecycleScope.launch {
              delay(1000)
              viewModel.setSelectedTab(null)
              setCurrentNavItem(1)
            }
          }

          "saved" -> {
            lifecycleScope.launch {
              delay(1000)
              viewModel.setSelectedTab(null)
              setCurrentNavItem(2)
            }
          }

          "recommended" -> {
            handleRecommendedNavigation(sanitizedUrl)
          }

          "network" -> {
            lifecycleScope.launch {
              delay(1000)
              viewModel.setSelectedTab(null)
              setCurrentNavItem(3)
            }
          }
        }
      }
    }
  }

  private fun onInstallStateChanged(activity: HomeActivity, installState: InstallState) {
    if (installState.c() == InstallStatus.DOWNLOADED) {
      activity.showAppUpdateReadySnackbar()
    } else if (installState.c() == InstallStatus.INSTALLED) {
      activity.removeDataObserver()
    }
  }

  companion object {
    private val TAG: String = HomeActivity::class.java.simpleName

    private var homeThorRes: HomeThorRes? = null

    private var userProfile: Profile? = null

    private var cachedCount: Int = 0

    private var cachedIndex: Int = 0

    private var siteData: Site? = null

    private var isDeepLinkHandled: Boolean = false

    private var isFlowActive = false

    private var isFlowStarted = false

    private lateinit var appUpdateManager: sb.b_2

    private lateinit var appUpdateInfo: vb.b_2

    private var pendingFlag: Boolean? = false

    private var jobIds: MutableList<Long> = ArrayList()

    private var jobIdStates: MutableMap<Long, Boolean> = LinkedHashMap()

    private var cachedText: String = ""

    private var cachedPosition: Int = -1
  }
}
