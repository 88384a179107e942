package com.valnenia.seeker.views.view.home

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getCachedValue
import com.valnenia.seeker.views.utils.getFlagEnabled
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.setIsFlagSet
import com.valnenia.seeker.views.utils.setStoredString
import app.config2.AppConfig
import app.config2.SessionStore
import app.databinding.CardItemBinding2
import hv.e0_2
import io.flutter.embedding.android.FlutterFragment
import java.util.Observer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.strings.ActivityResultHandler
import app.strings.BottomNavListener
import app.jobs.request.ResponseListener
import app.jobs.request.UuidEmailRequest
import app.savedjobs.TrackJobsFragment
import update.AppUpdateManager
import app.alphabet.HomeViewModel

class HomeActivity : HiltHomeActivity(), Observer, BottomNavListener, ActivityResultHandler {

  private lateinit var binding: CardItemBinding2
  private lateinit var viewModel: HomeViewModel

  private var flutterFragment: FlutterFragment? = null
  private var currentTab: String? = null

  private var isInBackground = false

  private var flutterTabFallback = false

  private val connectivityReceiver = ConnectivityReceiver()

  private var adapterHelper: UuidEmailRequest? = null

  private var currentUrl: String = ""

  private var deepLinkSource2: String? = null


  private fun buildNavigationData(deepLinkSource: String?, deepLinkSource2: String?): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
      if (!deepLinkSource.isNullOrEmpty()) put("deeplink", deepLinkSource)
      if (!deepLinkSource2.isNullOrEmpty()) put("pendingAction", deepLinkSource2)
      // One-shot: only the first payload after launch asks for a refresh, because the flag is
      // cleared here.
      if (isAppLaunched) {
        put("refreshData", "true")
        isAppLaunched = false
      }
      SessionStore.getAiSummary()?.let {
        put("userEligibleForAi", it.isUserEligible.toString())
      }
      // Always present, so every payload differs from the previous one even when nothing else
      // does.
      put("timestamp", System.currentTimeMillis().toString())
    }
  }



  private fun showTrackTab(){
    viewModel.setSelectedTab(1)
    // Cleared so the next moveToProfileTab switches the tab instead of sending data to a fragment
    // that is no longer shown.
    currentTab = null
    binding.included.J().visibility =  View.VISIBLE
    setStatusBarColor2(this, ContextCompat.getColor(this, R.color.transparent))
    setLightStatusBar(this)
    binding.iconFive.setImageResource(R.drawable.ic_my_job_enable)
    setLabelColor(binding.tvTrackLabel, true)
    viewModel.cartCount.g(0)

    val trackJobsFragment = TrackJobsFragment()
    // Runs once the fragment has been placed in the container
    replaceFragment(trackJobsFragment, R.id.homeContainer) {
      getHomeNavigator(this)?.onFragmentChanged(trackJobsFragment)
      setFcmToken(this, "track")
      AnalyticsTrackingUtils.getInstance(this).trackTabChanged(AnalyticsKeys.Events.tabChanged, getCurrentTabName(this))
    }
  }

  private fun resetTabIcons() {
    binding.iconTwo.setImageResource(R.drawable.ic_home_disable)
    binding.iconFive.setImageResource(R.drawable.ic_my_job_disable)
    binding.iconOne.setImageResource(R.drawable.ic_service_disable)
    binding.iconThree.setImageResource(R.drawable.ic_account_disable)
    binding.iconFour.setImageResource(R.drawable.ic_profile_disable)
    setLabelColor(binding.tvHomeLabel, false)
    setLabelColor(binding.tvTrackLabel, false)
    setLabelColor(binding.tvProfileLabel, false)
    setLabelColor(binding.tvArticlesLabel, false)
    setLabelColor(binding.tvMoreLabel, false)
  }

  fun moveToProfileTab(
    deepLinkSource: String? = null,
    deepLinkSource2: String? = null
  ) {
    if (!canSwitchTab("profile")) {
      Log.w(TAG, "Cannot switch to profile tab, attempting recovery")
      // Outside these two states a refused switch is dropped with no retry.
      if (isInBackground || flutterTabFallback) {
        // Retry once the activity is visible again
        lifecycleScope.launch {
          // The retry runs once, after 500 ms, and goes through forwardTabChange rather than
          // calling this method again.
          delay(500)
          if (isActivityVisible(this@HomeActivity)) {
            forwardTabChange(this@HomeActivity, deepLinkSource, deepLinkSource2)
          }
        }
      }
      return
    }
    viewModel.setSelectedTab(2)
    if (deepLinkSource != null && deepLinkSource.isNotEmpty()) {
      deepLinkPending = true
    }
    resetDeepLinkState()
    // Stored first so that getCachedValue() below reads it back as the pending action.
    setStoredString(deepLinkSource2)
    val navData = buildNavigationData(deepLinkSource, getCachedValue())
    // Data is sent straight to Flutter only when the profile tab is already showing and not in
    // fallback; otherwise the tab is switched first and carries the data with it.
    if (currentTab == "profile" && flutterFragment?.M0() == true && !flutterTabFallback) {
      sendDataToFlutter("moveToProfileTab", navData)
    } else {
      switchToFlutterTabWithRecovery("profile", "moveToProfileTab", navData)
    }
    // With the flag set, the stored pending action is kept and only the flag is cleared; otherwise
    // the pending action is cleared after one use.
    if (getFlagEnabled()) {
      setIsFlagSet(false)
    } else {
      setStoredString(null)
    }
    hideBanner()
  }

  private fun onCropResult(cropResult: CropImageView.c_2) {
    if (cropResult.k()) {
      handleCropResult(cropResult)
    }
  }

  private fun handleVerifyEmail() {
    var earnedSource = ""
    var earnedSource2 = ""
    // For ".../verify-email/abc/def?x=1", earnedSource is "abc" and earnedSource2 is "def"; with
    // fewer than two segments, both stay empty and the request is still made.
    val split = currentUrl.split("/verify-email/")
    if (split.size > 1) {
      val splitV2 = Uri.parse(split[1]).getPath()
      val splitV3 = splitV2?.split("/")
      if (!splitV3.isNullOrEmpty() && splitV3.size > 1) {
        earnedSource = (Uri.parse(splitV3[0]).path).toString()
        earnedSource2 = (Uri.parse(splitV3[1]).path).toString()
      }
    }
    // One request object is reused across calls; only its listener is replaced each time.
    if (adapterHelper == null) {
      adapterHelper = UuidEmailRequest(this)
    }
      adapterHelper?.setListener(object : ResponseListener {
        override fun onFailure(t: Throwable) {
          handleApiError(this@HomeActivity, t)
        }

        override fun onSuccess(response: e0_2) {

        }
      })?.fetchProfile(earnedSource, earnedSource2)

    }

  private fun setLabelColor(view: TextView, isSelected: Boolean) {
    if (isSelected) {
      view.setTextColor(resolveThemeAttr(this, R.attr.colorAccent))
    } else {
      view.setTextColor(resolveThemeAttr(this, R.attr.iconColorDisabled))
    }
  }

  private fun buildCartUrl(): String {
    val language = MonsterPreferences.getInstance(this).getStringWithDefault("language", "en")
    // Any language other than Hindi or Arabic falls back to English.
    val langValue = when (language) {
      "hi" -> "hi"
      "ar" -> "ar"
      else -> "en"
    }
    // Refreshes the shared companion copy on every call.
    siteData =  getSiteData(this)
    val isRemovedTrex = MonsterPreferences.getInstance(this).getBoolean("removeTrexCareerServices", false)!!
    val urlTemp =  if(isRemovedTrex) "<host-address>/android/<dynamic-language>/cart?app=true&platform=android" else "<host-address>/trex/android/<dynamic-language>/cart?app=true&platform=android"
    siteData?.domain?.let { domain ->
      val cleadDomain = removeUrlSegment(domain)
      // QA and RFS environments keep their own host prefix
      val domainUrl = if (AppConfig.getSelectedValue().substringBefore(".") == "https://qa1" || AppConfig.getSelectedValue().substringBefore(".") == "http://rfs") AppConfig.getSelectedValue().substringBefore(".") + cleadDomain else "https://www" + cleadDomain
      return urlTemp.replace("<host-address>", domainUrl, ignoreCase = false).replace("<dynamic-language>", langValue, ignoreCase = false)
    } ?: return ""
  }

  /**
   * Shared by all instances and kept across activity recreation within the process.
   */
  companion object {
    private val TAG = HomeActivity::class.java.simpleName

    var recommendedJobs: JobsRes? = null
    var latestJobs: JobsRes? = null
    var cachedJobs: JobsRes? = null
    var notificationList: List<NotificationsRes>? = null
    var siteData: Site? = null
    var deepLinkPending = false
    var appUpdateManager: AppUpdateManager? = null
    var isAppLaunched = false
    var shouldRefreshJobs = false
    var isRestored = false
    var isUpdated = false
    var isFirstLoad = true
    var savedState: Boolean? = null
    var jobIds: MutableList<Long> = mutableListOf()
    var savedJobIds: MutableList<Long> = mutableListOf()
    /**
     * LinkedHashMap keeps selections in insertion order.
     */
    var jobSelection: MutableMap<Long, Boolean> = LinkedHashMap()
  }
}
