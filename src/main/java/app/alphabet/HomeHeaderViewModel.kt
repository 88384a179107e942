/*
 * Holds the observable state of the home header and handles the View click callbacks bound to it.
 * Data binding reads the Observable fields, which are filled by updateProfile from a Profile and
 * by onFragmentChanged, which records the shown fragment, sets the nav, action and footer
 * visibility, and stores a screen name. onRecruiterChatClick sends that screen name with its
 * tracking event, so it reports "HOME_SCREEN" until onFragmentChanged has run. The other click
 * handlers start activities or post an EventBus event.
 */
package app.alphabet

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import di.MoreDetailsFragment
import app.config2.AppConfig
import app.savedjobs.TrackJobsFragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.CareerServiceActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.UpSkillFragment
import com.valnenia.seeker.views.view.notifications.NotificationsActivity
import io.flutter.embedding.android.FlutterFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class HomeHeaderViewModel(private val context: Context) {

  // --- UI state fields ---
  var initials = ObservableField("")
  var initialsVisibility = ObservableInt(View.GONE)

  var avatarVisibility = ObservableInt(View.GONE)
  var avatarUrl = ObservableField("")

  var headerVisibility = ObservableInt(View.GONE)
  val subtitle = ObservableField("")
  val titleText = ObservableField("")

  val secondaryText = ObservableField("")
  val secondaryVisibility = ObservableInt(View.GONE)

  val displayName = ObservableField("")

  val footerVisibility = ObservableInt(View.VISIBLE)

  val progressVisibility = ObservableInt(View.VISIBLE)

  private val indiaVisibility = ObservableInt(View.VISIBLE)

  var navVisibility = ObservableInt(View.VISIBLE)

  var actionVisibility = ObservableInt(View.GONE)

  // private fields
  private var site: Site? = null
  private var currentFragment: Fragment? = null
  /**
   * Defaults to "HOME_SCREEN" and changes only in onFragmentChanged, through resolveScreenName.
   */
  private var currentScreen: String = "HOME_SCREEN"

  fun getCurrentFragment(): Fragment? {
    return currentFragment
  }

  fun onNotificationsClick(view: View?) {
    NotificationsActivity.start(context)
  }

  fun onCartClick(view: View) {
    val tracker = AnalyticsTrackingUtils.TrackerProvider.getTracker(context)
    tracker.trackEvent(
      "MyCartClicked",
      TrackingConstants.EventBuilder.build("CAREER_SERVICES_SCREEN")
    )
    // Only a stored "hi" or "ar" is kept, so any other preference value, such as "fr", gives "en".
    var language = "en"
    if (MonsterPreferences.getInstance(context).getStringWithDefault("language", "en") == "hi") {
      language = "hi"
    } else if (MonsterPreferences.getInstance(context).getStringWithDefault("language", "en") == "ar") {
      language = "ar"
    }

    site = getSiteData(context)

    val isChecked = MonsterPreferences.getInstance(context).getBoolean("removeTrexCareerServices", false)!!

    val cartUrl =
      if (isChecked) {
        "<host-address>/android/<dynamic-language>/cart?app=true&platform=android"
      } else {
        "<host-address>/trex/android/<dynamic-language>/cart?app=true&platform=android"
      }

    var urlToPush = ""
    // When the site data or its domain is null, urlToPush stays empty and CareerServiceActivity is
    // still started with that empty URL.
    if (site?.domain != null) {
      val domain = removeUrlSegment(site!!.domain!!)
      val envPrefix = AppConfig.apiBaseUrl.substringBefore(".")
      // QA and RFS environments keep their own host prefix
      urlToPush =
        if (envPrefix != "https://qa1" && envPrefix != "http://rfs") {
          "https://www$domain"
        } else {
          envPrefix + domain
        }
      // Both placeholders are matched case-sensitively, the host first and then the language.
      urlToPush = cartUrl.replace("<host-address>", urlToPush, false)
      urlToPush = urlToPush.replace("<dynamic-language>", language, false)
    }

    CareerServiceActivity.start(
      context,
      urlToPush,
      context.getResources().getString(R.string.my_cart),
      false
    )
  }

  fun onProfileClick(view: View?) {
    // The HomeActivity flags are set before the event is posted, so a subscriber that reads them
    // while handling the event sees the new values.
    HomeActivity.setBusy(true)
    HomeActivity.setNavigating(false)
    EventBus.getDefault().post(NotificationNavigationEvent(true, "PROFILE_SCREEN"))
  }

  fun onRecruiterChatClick(view: View?) {
    val tracker = AnalyticsTrackingUtils.TrackerProvider.getTracker(context)
    tracker.trackEvent(
      "Recruiter Chat Icon Click",
      TrackingConstants.EventBuilder.build(currentScreen)
    )
    val endpoint = "<host-address>/v4/mychatpage?seekerId=profile_id&platform=seeker&app=true"
    WebViewActivity.openUrlWithTitleAndFlag(
      context,
      endpoint,
      context.getString(R.string.recruiter_my_chat),
      true
    )
  }

  fun onFlutterHomeClick(view: View) {
    FlutterNavigationActivity.openSearchScreen(
      context,
      fromScreen = "Home Page"
    )
  }

  /**
   * A null profile or section leaves displayName and the initials text unchanged and only shows
   * the initials view.
   */
  fun updateProfile(profileData: Profile?) {
    val personalDetails: PersonalDetails? =
      profileData?.personalDetailSection?.personalDetails
    if (personalDetails != null) {
      if (personalDetails.avatar.isNullOrEmpty()) {
        avatarVisibility.set(View.GONE)
        initialsVisibility.set(View.VISIBLE)
        // After trimming, an inner space means the collapsed split gives at least two non-empty
        // words, so splitName[1] exists. For example, "  alpha   beta gamma " gives
        // ["alpha","beta","gamma"] and initials "ab", keeping the original case.
        if (!personalDetails.fullName.isNullOrEmpty() &&
                personalDetails.fullName?.trim()!!.contains(" ")
        ) {
          val splitName =
            personalDetails.fullName?.trim()!!.replace("\\s+".toRegex(), " ").split(" ")
          val firstName = splitName[0].substring(0, 1)
          val lastName = splitName[1].substring(0, 1)
          initials.set(firstName + lastName)
        } else {
          // A single word such as "alpha" gives "a", and a null or blank name gives "S".
          val firstName = personalDetails.fullName?.trim()?.take(1)
          if (firstName.isNullOrEmpty()) {
            initials.set("S")
          } else {
            initials.set(firstName)
          }
        }
      } else {
        // The stored avatar path is appended directly to AppConfig.mediaBaseUrl.
        avatarUrl.set(AppConfig.mediaBaseUrl + personalDetails.avatar)
        // Swap the initials for the avatar after 500 ms
        CoroutineScope(Dispatchers.Main).launch {
          delay(500L)
          avatarVisibility.set(View.VISIBLE)
          initialsVisibility.set(View.GONE)
        }
      }
      // The literal text "null" counts as missing, so both it and an empty or null value show
      // "Seeker".
      if (personalDetails.displayName.isNullOrEmpty() ||
              personalDetails.displayName?.trim() == "null"
      ) {
        displayName.set("Seeker")
      } else {
        displayName.set(personalDetails.displayName)
      }
    } else {
      avatarVisibility.set(View.GONE)
      initialsVisibility.set(View.VISIBLE)
    }
  }

  fun onFragmentChanged(fragment: Fragment) {
    currentFragment = fragment
    updateVisibilityForFragment()
    currentScreen = resolveScreenName(currentFragment!!)
  }

  fun updateVisibilityForFragment() {
    // MoreDetailsFragment and FlutterFragment get the same state, with nav INVISIBLE so it still
    // takes up layout space. UpSkillFragment only hides the footer, and every other fragment,
    // TrackJobsFragment included, gets the default set.
    when (currentFragment) {
      is MoreDetailsFragment -> {
        navVisibility.set(View.INVISIBLE)
        actionVisibility.set(View.VISIBLE)
        footerVisibility.set(View.GONE)
      }
      is UpSkillFragment -> {
        navVisibility.set(View.VISIBLE)
        actionVisibility.set(View.GONE)
        footerVisibility.set(View.GONE)
      }
      is FlutterFragment -> {
        navVisibility.set(View.INVISIBLE)
        actionVisibility.set(View.VISIBLE)
        footerVisibility.set(View.GONE)
      }
      else -> {
        navVisibility.set(View.VISIBLE)
        actionVisibility.set(View.GONE)
        footerVisibility.set(View.VISIBLE)
      }
    }
  }

  fun updateCountryVisibility() {
    // A null site or iso code makes equals return false, so the view is GONE. The match ignores
    // case, so "in" also counts.
    val site = getSiteData(context)
    val countryCode = site?.default_country_details?.iso_code
    if (countryCode.equals("IN", ignoreCase = true)) {
      indiaVisibility.set(View.VISIBLE)
    } else {
      indiaVisibility.set(View.GONE)
    }
  }

  /**
   * TrackJobsFragment has its own screen name here, although updateVisibilityForFragment treats it
   * like any other fragment.
   */
  private fun resolveScreenName(fragment: Fragment): String {
    return when (fragment) {
      is MoreDetailsFragment -> "ACCOUNT_SCREEN"
      is UpSkillFragment -> "UPSKILL_SCREEN"
      is TrackJobsFragment -> "TRACK_SCREEN"
      else -> "HOME_SCREEN"
    }
  }
}
