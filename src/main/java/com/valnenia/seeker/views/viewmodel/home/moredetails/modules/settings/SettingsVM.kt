/*
 * Backs a settings screen. It publishes the list of setting entries and a version label, turns
 * taps on entries into analytics events and LiveData signals for the view, and runs the logout
 * request. A tapped title goes through onSettingClicked, which matches it against localized
 * strings, sends tracking calls and then sets titleEvent, or sets signOutState for sign-out.
 * logout() calls the API, and on success it clears local data and opens a Flutter start screen; a
 * failure is passed to the context's API error handler. The single eventData instance is shared
 * across clicks, and compositeDisposable holds the logout subscription.
 */
package com.valnenia.seeker.views.viewmodel.home.moredetails.modules.settings

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config2.AppConfig
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.settings.SettingsModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.viewmodel.common.sociallogin.SocialLogin
import androidx.work.WorkManager
import io.reactivex.disposables.CompositeDisposable
class SettingsVM(trackingUtils: AnalyticsTrackingUtils, mContext: Context) : ViewModel() {

    /**
     * Replaced as a whole on each loadSettings call, never appended to.
     */
    val settingsList = MutableLiveData<List<SettingsModel>>()
    val versionLabel = MutableLiveData<String>()
    val countryChanged = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, and only by the sign-out branch of onSettingClicked.
     */
    val signOutState = MutableLiveData<Boolean>()

    private var compositeDisposable: CompositeDisposable? = null
    private val trackingUtils: AnalyticsTrackingUtils
    private val context: Context
    /**
     * One instance reused for every click; each tracked branch overwrites eventValue before
     * sending, so a branch that does not set it would send whatever value the previous click left.
     */
    private var eventData: EventDataModel
    /**
     * Set to the tapped title for every matched entry except sign-out, so the view can tell which
     * entry was chosen.
     */
    val titleEvent: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Holds View.GONE or View.VISIBLE; setValue means these helpers must run on the main thread.
     */
    val progressVisibility: MutableLiveData<Int> = MutableLiveData<Int>()

    private fun hideProgress() {
        progressVisibility.setValue(View.GONE)
    }

    private fun showProgress() {
        progressVisibility.setValue(View.VISIBLE)
    }

    init {
        compositeDisposable = CompositeDisposable()
        this.trackingUtils = trackingUtils
        this.context = mContext
        eventData = EventDataModel()

        try {
            // The prefix is "RFS " when AppConfig.apiBaseUrl contains "rfs", else "QA1 " when
            // it contains "qa1", else empty. "rfs" is checked first, so a value containing both
            // gets "RFS ".
            val prefix = if (Regex("rfs") in AppConfig.apiBaseUrl) "RFS " else if (Regex("qa1") in AppConfig.apiBaseUrl) "QA1 " else ""
            // Logs the same version text that is appended to the label below.
            Log.e("gg", "6.0.87")
            // The label is built as prefix, a space, the localized version string, then " 6.0.87";
            // with an empty prefix it starts with a single space.
            versionLabel.setValue(
                prefix + " " +
                context.getString(R.string.version_) + " 6.0.87"
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    fun loadSettings() {
        val list = ArrayList<SettingsModel>()

        // The list has three entries in this order, each built from a localized string.
        // onSettingClicked compares against these same strings, so the titles passed back must
        // match them exactly.
        list.add(SettingsModel(context.getString(R.string.change_country)))
        list.add(SettingsModel(context.getString(R.string.privacy_policy)))
        list.add(SettingsModel(context.getString(R.string.term_conditions)))

        settingsList.value = list
    }

    fun onSettingClicked(title: String, screenName: String) {
        // Titles are matched with equals against the localized strings, and only the first
        // matching branch runs. A title that matches none of them, such as one from a different
        // locale, produces no event and no LiveData change.
        if (title.equals(context.getString(R.string.profile_visibility))) {
            trackingUtils.trackEvent(
                "ProfileVisibilityClicked",
                TrackingConstants.EventBuilder.buildEvent("SETTINGS_SCREEN")
            )
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.contact_visibility))) {
            trackingUtils.trackEvent(
                "ContactVisibilityClicked",
                TrackingConstants.EventBuilder.buildEvent("SETTINGS_SCREEN")
            )
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.manage_subscription))) {
            trackingUtils.trackEvent(
                "ManageSubscriptionClicked",
                TrackingConstants.EventBuilder.buildEvent("SETTINGS_SCREEN")
            )
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.block_companies))) {
            trackingUtils.trackEvent(
                "BlockCompaniesClicked",
                TrackingConstants.EventBuilder.buildEvent("SETTINGS_SCREEN")
            )
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.change_country))) {
            // This branch uses buildSettingsEvent, while the visibility, subscription and block
            // branches above use buildEvent.
            trackingUtils.trackEvent(
                "ChangeCountryClicked",
                TrackingConstants.EventBuilder.buildSettingsEvent("SETTINGS_SCREEN")
            )
            eventData.eventValue = "changeCountry"
            // Both paths of this check pass AnalyticsUtils.getPreviousScreenName() as the source
            // screen, so screenName does not change what is sent here.
            if (screenName.contains(
                    "PROFILE_SCREEN",
                    true
                )
            ) {
                this.trackingUtils.sendEventTrack(
                    context,
                    "SETTINGS",
                    eventData,
                    "SETTINGS_SCREEN",
                    AnalyticsUtils.getPreviousScreenName()
                )
            } else {
                this.trackingUtils.sendEventTrack(
                    context,
                    "SETTINGS",
                    eventData,
                    "SETTINGS_SCREEN",
                    AnalyticsUtils.getPreviousScreenName()
                )
            }
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.change_password))) {
            eventData.eventValue = "changePassword"
            // The match ignores case and accepts any substring. For example, "profile_screen_v2"
            // reports PROFILE_SCREEN as the source, while "ACCOUNT" or an empty string falls to
            // ACCOUNT_SCREEN.
            if (screenName.contains(
                    "PROFILE_SCREEN",
                    true
                )
            ) {
                this.trackingUtils.sendEventTrack(
                    context,
                    "SETTINGS",
                    eventData,
                    "SETTINGS_SCREEN",
                    "PROFILE_SCREEN"
                )
            } else {
                this.trackingUtils.sendEventTrack(
                    context,
                    "SETTINGS",
                    eventData,
                    "SETTINGS_SCREEN",
                    "ACCOUNT_SCREEN"
                )
            }
            // For change password, trackEvent runs after sendEventTrack; the other branches call
            // trackEvent first.
            trackingUtils.trackEvent(
                "ChangePasswordClicked",
                TrackingConstants.EventBuilder.buildAccountEvent("SETTINGS_SCREEN")
            )
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.change_language))) {
            trackingUtils.trackEvent(
                "AppLanguageClicked",
                TrackingConstants.EventBuilder.buildSettingsEvent("SETTINGS_SCREEN")
            )
            eventData.eventValue = "changeLanguage"
            if (screenName.contains(
                    "PROFILE_SCREEN",
                    true
                )
            ) {
                this.trackingUtils.sendEventTrack(
                    context,
                    "SETTINGS",
                    eventData,
                    "SETTINGS_SCREEN",
                    "PROFILE_SCREEN"
                )
            } else {
                this.trackingUtils.sendEventTrack(
                    context,
                    "SETTINGS",
                    eventData,
                    "SETTINGS_SCREEN",
                    "ACCOUNT_SCREEN"
                )
            }
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.privacy_policy))) {
            trackingUtils.trackEvent(
                "PrivacyPolicyClicked",
                TrackingConstants.EventBuilder.buildSettingsEvent("SETTINGS_SCREEN")
            )
            // The third argument is an empty string here; saveCountry passes the country name in
            // the same position.
            trackingUtils.trackFirebaseSelectContent(
                "settings_screen",
                "privacy_policy",
                ""
            )
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.term_conditions))) {
            trackingUtils.trackEvent(
                "TermsConditionClicked",
                TrackingConstants.EventBuilder.buildSettingsEvent("SETTINGS_SCREEN")
            )
            trackingUtils.trackFirebaseSelectContent(
                "settings_screen",
                "t&c",
                ""
            )
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.manage_social_accounts))) {
            trackingUtils.trackEvent(
                "ManageSocialAccountClicked",
                TrackingConstants.EventBuilder.buildSettingsEvent("SETTINGS_SCREEN")
            )
            titleEvent.value = title
        } else if (title.equals(context.getString(R.string.sign_out))) {
            trackingUtils.trackEvent(
                "LogoutClicked",
                TrackingConstants.EventBuilder.buildSettingsEvent("SETTINGS_SCREEN")
            )
            eventData.eventValue = "signOut"
            // The current screen is set to SETTINGS_SCREEN before the login-screen tracking and
            // the event send that follow.
            AnalyticsUtils.setCurrentScreen("SETTINGS_SCREEN")
            trackingUtils.trackLoginScreen("SETTINGS_SCREEN")
            if (screenName.contains(
                    "PROFILE_SCREEN",
                    true
                )
            ) {
                this.trackingUtils.sendEventTrack(
                    context, "SETTINGS", eventData,
                    "SETTINGS_SCREEN",
                    "PROFILE_SCREEN"
                )
            } else {
                this.trackingUtils.sendEventTrack(
                    context,
                    "SETTINGS",
                    eventData,
                    "SETTINGS_SCREEN",
                    "ACCOUNT_SCREEN"
                )
            }
            trackingUtils.trackFirebaseSelectContent(
                "settings_screen",
                "sign_out",
                ""
            )

            // Sign-out does not set titleEvent and does not call logout itself; it only signals
            // the view through signOutState.
            signOutState.value = true
        }
    }

    fun logout() {
        // Progress is shown before the request, and both the success and error callbacks hide it,
        // so it does not stay visible after either result.
        showProgress()

        val application = MSApplication().getAppFrom(context)
        // subscribe on the app scheduler, observe on the main thread
        val disposable = application.getApiService().logout()
            .subscribeOn(application.scheduler)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // This runs on the main thread because of observeOn above, which LiveData's
                // setValue in hideProgress requires. Everything below runs only after the server
                // call succeeds, so a failed logout leaves local data untouched.
                hideProgress()
                // The database, session, preferences, home cache, Google login and pending work
                // tagged "pending_job_notifier" are cleared in turn.
                AppDB.reset(context)

                SessionStore.clearSession(context)

                MonsterPreferences.getInstance(context).clearKeepingSiteData()
                HomeActivity.cachedData.clear()
                SocialLogin.logout(context, SocialLogin.LoginType.GOOGLE)
                WorkManager.getInstance(context).cancelAllWorkByTag("pending_job_notifier")
                trackingUtils.trackEvent(
                    "Logout",
                    TrackingConstants.EventBuilder.buildScreenEvent("Settings", true)
                )

                // Written after clearKeepingSiteData, so the clear cannot remove this flag.
                MonsterPreferences.getInstance(context).putBoolean("isFromLogout", true)


                // Removes every notification this app has posted, so none from the signed-out
                // account remain.
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancelAll()

                // The value is read after clearKeepingSiteData, so it is whatever that call left;
                // if the key is absent, the default false sends the user to the login route.
                if (MonsterPreferences.getInstance(context).getBoolean("isCountrySelected", false)==true) {
                    FlutterLaunchActivity.start(context, "ntfOpenWelcomeAsStartScreen")
                } else {
                    FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
                }

            }, { throwable ->
                hideProgress()
                // On failure only the progress indicator is reset; session and preferences stay as
                // they were.
                context.handleApiError(throwable)
            })

        // The subscription is kept in the composite so it can be disposed together with any others
        // added to it.
        this.compositeDisposable?.add(disposable)
    }


    fun saveCountry(name: String) {

        // The country name is passed as the third argument of the tracking call.
        trackingUtils.trackFirebaseSelectContent(
            "settings_screen",
            "change_country",
            name
        )

        // Stored under "userLocation"; an empty or repeated name is stored as given, with no
        // check.
        MonsterPreferences.getInstance(context)
            .storeString("userLocation", name)
        // Every call posts true, even when the same country is saved again, so observers are
        // triggered each time.
        countryChanged.value = true
    }
}
