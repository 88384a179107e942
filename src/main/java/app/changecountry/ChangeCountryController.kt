/*
 * Handles the confirm action for one country row: it compares the row's site with the stored
 * "userLocation", sends a tracking event when they differ, and pushes the site JSON to the native
 * channel. It then either saves the site and finishes the hosting Activity, or, when opened from
 * settings, first loads the user's imported profiles. If an imported profile matches the site, the
 * site is saved; otherwise the profile-creation screen opens with the country and site JSON.
 * Saving stores "site_data" and "userLocation", clears cached data and returns the country name as
 * the Activity result. The context must be an Activity, because several methods cast it.
 */
package app.changecountry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import activitybase.BindingViewHolder
import com.google.gson.Gson
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import app.databinding.ItemChangecountryBinding as ItemChangeCountryBinding
import app.calratro.NativeChannelHelper
import app.startup.Logger
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProfileProgressUpdateEvent
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profileImport.ProfileImport
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.clearSavedData
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.manageProfile.CreateProfileActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The site may be null; then the selected country stays "" and the native channel is not updated.
 */
class ChangeCountryController(
    val context: Context,
    private val site: Site?,
    private val holder: BindingViewHolder,
    private val fromSettings: Boolean,
    private val binding: ItemChangeCountryBinding
) {
    private val eventData = EventDataModel()
    /**
     * Collects the profile-import subscription started in fetchImportedProfiles.
     */
    private var disposeableProfile: CompositeDisposable? = CompositeDisposable()

    // Handle the “Done” click – either save & finish, or fetch profiles
    fun onContinueClickEvent(view: View) {
        // The stored country defaults to "". If nothing is stored and the site has no lang entry,
        // both values are "" and no change event is sent.
        val previousCountry = MonsterPreferences.getInstance(context as Activity).getStringWithDefault("userLocation", "")
        var selectedCountry: String? = ""
        // The country name comes from the first lang entry only; a null or empty list leaves it as
        // "".
        if (!site?.default_country_details?.lang.isNullOrEmpty()) {
            selectedCountry = site?.default_country_details?.lang!![0].name
        }
        // The event is tracked only for a real change. The two branches differ only in the
        // previous-screen name: fixed for settings, otherwise taken from AnalyticsUtils.
        if (selectedCountry != previousCountry) {
            if (fromSettings) {
                eventData.eventValue = "clickAndChange"
                eventData.source = "CHANGE_COUNTRY_SECTION"
                AnalyticsTrackingUtils.TrackerProvider.get(context).sendEventTrack(
                        context, "CHANGE_COUNTRY", eventData, "CHANGE_COUNTRY_SCREEN", "SETTINGS_SCREEN"
                )
            } else {
                eventData.eventValue = "clickAndChange"
                eventData.source = "CHANGE_COUNTRY_SECTION"
                AnalyticsTrackingUtils.TrackerProvider.get(context).sendEventTrack(
                        context, "CHANGE_COUNTRY", eventData, "CHANGE_COUNTRY_SCREEN", AnalyticsUtils.getPreviousScreenName()
                )
            }
        }
        val siteJson = Gson().toJson(site)
        // This runs before either branch, so the native side sees the new site even when the
        // settings path later opens profile creation instead of saving.
        site?.let { NativeChannelHelper.updateSiteContext(siteJson,context) }
        if (fromSettings) {
            // From settings, we first fetch imported profiles
            fetchImportedProfiles(siteJson)
        } else {
            saveSiteAndFinish(siteJson)
        }
    }

    fun fetchImportedProfiles(siteData: String) {
        // When offline, this shows a toast and returns before any progress event is posted, so no
        // spinner is left showing.
        if(!isNetworkConnected(context)){
            showToastMessage(context, context.resources.getString(R.string.pls_check_your_internet_connection), true, AlertStatus.FAIL)
            return
        }
        // ProgressEvent(1) starts the progress indicator. Both the success and the error callbacks
        // post ProgressEvent(0), so it is cleared either way.
        EventBus.getDefault().post(ProgressEvent(1))
        val application = MSApplication().getAppFrom(context)
        // The request runs on the application's scheduler, and results come back on the main
        // thread because the handlers show UI and start activities.
        val disposable: Disposable = application.getApiService().fetchProfileImports().subscribeOn(application.scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { profileImportList ->
                            EventBus.getDefault().post(ProgressEvent(0))
                            Logger.debug("Response", profileImportList.toString())
                            handleImportedProfiles(profileImportList, siteData)
                        },
                        { t ->
                            EventBus.getDefault().post(ProgressEvent(0))
                            handleApiError(context, t)

                        })
        disposeableProfile?.add(disposable)
    }

    private fun handleImportedProfiles(profileImportList: MutableList<ProfileImport>?, siteJson: String) {
        // A null list does nothing: the site is not saved and no screen is opened.
        profileImportList?.let { it ->
            val filteredList = it.filter { profile ->
                profile.siteContext != "" && profile.siteContext == site?.context
            }
             if (filteredList.isNotEmpty()) {
                saveSiteAndFinish(siteJson)
            } else {
                // With no matching profile, the site is not stored here and this Activity stays
                // open while profile creation starts with the country name and site JSON.
                val intent = Intent(context, CreateProfileActivity::class.java)
                var country: String? = ""
                if (!site?.default_country_details?.lang.isNullOrEmpty()) {
                    country = site?.default_country_details?.lang!![0].name
                }
                intent.putExtra("result_country", country)
                intent.putExtra("result_country_data", siteJson)
                context.startActivity(intent)
            }
        }
    }

    private fun saveSiteAndFinish(siteJson: String) {
        // The JSON must be stored first, because getSiteData reads it back for SessionStore on the
        // next line.
        MonsterPreferences.getInstance(context).storeString("site_data", siteJson)
        SessionStore.setSiteData(getSiteData(context))
        MSApplication().getAppFrom(this.context).clearApiService()
        // This uses the same first-lang-entry rule as the other methods; the name becomes both the
        // Activity result and the new "userLocation".
        val country = if (!site?.default_country_details?.lang.isNullOrEmpty()) site?.default_country_details?.lang!![0].name else ""
        val returnIntent = Intent()
        returnIntent.putExtra("result", country)
        // Tracking
        if (fromSettings) {
            AnalyticsTrackingUtils.TrackerProvider.get(context).trackScreenEvent(
                    "ChangeCountry",
                    TrackingConstants.EventBuilder.eventNameFor(country.toString(), "CHANGE_COUNTRY_SCREEN")
            )
        } else {
            AnalyticsTrackingUtils.TrackerProvider.get(context).trackScreenEvent(
                    "ChangeCountry",
                    TrackingConstants.EventBuilder.eventNameFor(country.toString(), "CHANGE_COUNTRY_SCREEN")
            )
        }

        // These flags and preferences mark the change for other screens before cached data is
        // cleared and the Activity finishes.
        SessionStore.setCountryChanged(true)
        HomeActivity.setBusy(true)
        HomeActivity.setDarkMode(true)
        MonsterPreferences.getInstance(context).putBoolean("isCountrySelected", true)
        MonsterPreferences.getInstance(context).storeString("userLocation", country.toString())
        clearSavedData(context)
        val progressEvent = ProfileProgressUpdateEvent()
        // Posts a progress value of -1 to subscribers of ProfileProgressUpdateEvent.
        progressEvent.profileProgress = -1
        EventBus.getDefault().post(progressEvent)
        (context as Activity).setResult(Activity.RESULT_OK, returnIntent)
        (context as Activity).finish()
    }

    // Update the check-icon based on the currently-selected vs. stored country
    fun updateCountryIcon(): String {
        // This compares the row's country with the stored one to decide whether the row shows the
        // tick.
        val currentStored = MonsterPreferences.getInstance(context as Activity).getStringWithDefault("userLocation", "")
        var selectedCountry: String? = ""
        if (!site?.default_country_details?.lang.isNullOrEmpty()) {
            selectedCountry = site?.default_country_details?.lang!![0].name
        }

        // With no stored value and a site without lang entries, both sides are "" and that row
        // shows the tick.
        if (selectedCountry == currentStored) {
            // Show a check icon on the right
            binding.countryText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_tick_selection_new,
                0
            )
        } else {
            // Show no icons
            binding.countryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // The method returns the row's country name, or "" when the site has no lang entry.
        return selectedCountry!!
    }
}
