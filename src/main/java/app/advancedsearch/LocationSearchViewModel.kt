/*
 * Backs a location search screen: it holds the typed query, the chosen location chips in
 * selectedItems and several data-binding visibility flags, and it tells registered
 * java.util.Observable observers about list changes through string tags or, for API suggestions, a
 * GetLocationsRes object. Typing two or more characters calls a suggestion API through RxJava,
 * whose subscriptions are kept in one CompositeDisposable that onCleared disposes. Three exits
 * finish the hosting BaseActivity with RESULT_OK and a "result" extra, and each first writes a
 * location string under "search_locations", which the next instance reads back as chips: Done or
 * Enter, the saved-preferences button, and a current-location lookup. The current-location path
 * runs from a permission request on LocationActivity to fetchCurrentLocation, then to a last-known
 * or one-off fused location, then through Geocoder to a city name.
 */
package app.advancedsearch

import activitybase.BaseActivity
import com.google.gson.Gson
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.AsyncTask
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.AppConfig
import app.config2.SessionStore
import app.startup.DismissListener
import app.startup.Logger
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.GetLocationsRes
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isGpsEnabled
import com.valnenia.seeker.views.utils.joinSuggestionNames
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.splitCsvNonEmpty
import com.valnenia.seeker.views.utils.updateNextArrowVertical
import com.valnenia.seeker.views.view.jobs.search.LocationActivity
import employment2.JobPreferenceViewModel
import java.io.IOException
import java.util.Locale
import java.util.Observable
import io.reactivex.Observable as Observable2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Handles current location flow, text change, selection and navigation.
 */
class LocationSearchViewModel(private val context: Context) : Observable() {

    /**
     * Bound to the search field; returnResult appends it after the chips, and toggleItem clears it
     * whenever a chip is added.
     */
    val query = ObservableField<String>("")
    /**
     * Starts VISIBLE and is set VISIBLE again when the text becomes empty; nothing in this class
     * hides it.
     */
    val clearVisibility = ObservableInt(android.view.View.VISIBLE)
    /**
     * Set VISIBLE when a suggestion response arrives and GONE when the text is shorter than two
     * characters; an API error leaves it unchanged.
     */
    val suggestProgress = ObservableInt(android.view.View.GONE)
    val selectedListVisibility = ObservableInt(android.view.View.GONE)
    /**
     * INVISIBLE rather than GONE keeps the button's layout space; only init can switch it to
     * VISIBLE, and only when the profile yields non-blank location text.
     */
    val savedLocationVisibility = ObservableInt(android.view.View.INVISIBLE)
    /**
     * Shown while a current-location lookup runs; geocode, reverseGeocode and the location-update
     * callback each set it back to GONE.
     */
    val currentLocationVisibility = ObservableInt(android.view.View.GONE)
    /**
     * One shared instance whose eventValue is overwritten before each sendEventTrack call.
     */
    private val eventDataModel = EventDataModel()

    //For multiple location selection
    val selectedItems: MutableList<AutoSuggestItem> = mutableListOf()
    val progressValue = ObservableField<Float>(0.0f)
    /**
     * Nullable so that onCleared can drop it; after that, the safe call in fetchSuggestions leaves
     * new subscriptions untracked. A disposed CompositeDisposable also disposes anything added to
     * it later.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Position the last removed chip held before removal, so observers handling
     * "refreshAdaptersRemove" can find the old slot; on the add path of toggleItem it ends up -1.
     */
    var selectedIndex = 0
        private set
    /**
     * Assigned just before each remove notification, so observers can read which item left the
     * list.
     */
    var lastRemovedItem = AutoSuggestItem("")
        private set

    /**
     * Set to true right before the system location settings screen is opened; this class never
     * reads it or resets it.
     */
    var locationSettingsRequested = false

    /**
     * Runs Geocoder on an AsyncTask background thread and asks for at most one address. The
     * anonymous task keeps this view model and its context alive until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    fun geocode(location: Location, callback: GeocodeCallback?) {
        object : AsyncTask<Void, Int, List<Address>?>() {
            override fun doInBackground(vararg params: Void?): List<Address>? {
                // The English locale makes the returned locality names English whatever the device
                // language is.
                val geocoder = Geocoder(context, Locale.ENGLISH)
                return try {
                    // An IOException turns into null, and then the callback is skipped in
                    // onPostExecute.
                    geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1)
                } catch (e: IOException) {
                    // Catch network or other I/O problems.
                    null
                }
            }

            /**
             * Runs on the main thread. The lookup indicator is hidden in every case, and the
             * callback gets only a non-null list, which may be empty.
             */
            override fun onPostExecute(addresses: List<Address>?) {
                currentLocationVisibility.set(android.view.View.GONE)
                if (addresses != null) {
                    callback?.onResults(addresses)
                }
            }
        }.execute()
    }

    /**
     * Declared before init on purpose: Kotlin runs property initializers and init blocks in source
     * order, so if this line moved below init it would reset the profile text that init assigns.
     */
    private var selectedLocationsText = ""

    /**
     * Saved chips are loaded before the profile locations, and progressValue is passed to
     * updateNextArrowVertical.
     */
    init {
        loadSavedLocations()
        updateNextArrowVertical(context, progressValue)


        // Parses the profile JSON with Gson. A missing stored value, or any null along the
        // safe-call chain, leaves userProfileLocations null, and then the saved-location button
        // stays INVISIBLE and selectedLocationsText stays empty.
        val userProfileLocations = Gson().fromJson(
            MonsterPreferences.getInstance(context).getStringWithDefault(
                "user_home_profile_data", ""
            ), Profile::class.java
        )?.jobPreferenceSection?.jobPreference?.locations

        // The joined text is trimmed, so a list whose entries join to only whitespace still keeps
        // the button hidden.
        if (!userProfileLocations.isNullOrEmpty()) {
            selectedLocationsText =
                (JobPreferenceViewModel.joinTexts(userProfileLocations)).trim()
            if (selectedLocationsText.isEmpty()) {
                savedLocationVisibility.set(
                    android.view.View.INVISIBLE
                )
            } else {
                savedLocationVisibility.set(android.view.View.VISIBLE)
            }
        }
    }

    /**
     * onResults is called only with a non-null address list, which can be empty.
     */
    interface GeocodeCallback {
        fun onResults(addresses: List<Address>)
    }

    /**
     * The "result" extra carries only the raw query, while the stored string merges the chips with
     * the query. For example, if the chips join to "Pune, Delhi" and the query is "Goa", the
     * stored text is "Pune, Delhi, Goa".
     */
    private fun returnResult() {
        val retIntent = Intent()
        retIntent.putExtra("result", query.get())

        // trim runs before trimEnd(','), so a trailing comma is removed even when whitespace
        // followed it.
        val formattedText =
            StringBuilder(joinSuggestionNames(selectedItems).trim().trimEnd(','))
        // With no chips, the stored text is just the query; with an empty query, it is just the
        // chips and no separator is added.
        if (formattedText.length == 0 && !query.get().isNullOrEmpty()) {
            formattedText.append(query.get())

        } else if (!query.get().isNullOrEmpty()) {

            formattedText.append(", ").append(query.get())

        }

        // This is the string that loadSavedLocations splits on commas into chips the next time the
        // screen opens.
        MonsterPreferences.getInstance(context)
            .storeString("search_locations", formattedText.toString())

        // Track event of saved locations
        AnalyticsTrackingUtils.getInstance(context)
            .trackEvent(
                "SaveLocation",
                TrackingConstants.buildEventData(
                    "SEARCH_LOCATION_SCREEN",
                    formattedText.toString()
                )
            )

        (context as BaseActivity).setResult(Activity.RESULT_OK, retIntent)
        (context as BaseActivity).finish()
    }

    /**
     * Disposes only when not already disposed.
     */
    private fun disposeRequest() {
        if (disposable != null) {
            if (!disposable!!.isDisposed()) {
                disposable!!.dispose()
            }
        }
    }

    /**
     * Loads previously searched locations from preferences into [selectedItems].
     */
    private fun loadSavedLocations() {

        // Reads the key that all three exits write. Blank pieces are dropped twice, by
        // splitCsvNonEmpty and by the per-item check, so an entry such as "Pune,,Delhi" gives two
        // chips.
        val savedJobPreferences =
            MonsterPreferences.getInstance(context)
                .getStringWithDefault("search_locations", "")
        if (!savedJobPreferences.isNullOrEmpty()) {
            val selectedJobSuggestions = savedJobPreferences.splitCsvNonEmpty()
            if (!selectedJobSuggestions.isNullOrEmpty()) {

                selectedJobSuggestions.forEach { item ->
                    val autoSuggestItem = if (!item.isNullOrEmpty()) {
                        AutoSuggestItem(item)
                    } else {
                        null
                    }
                    autoSuggestItem?.let { selectedItems.add(it) }
                }

            }
        }

        // The selected list shows only when at least one chip was restored.
        if (selectedItems.isNotEmpty()) {
            selectedListVisibility.set(android.view.View.VISIBLE)
            setChanged()
            notifyObservers("refreshSelected")

        } else {
            selectedListVisibility.set(android.view.View.GONE)
        }
    }

    /**
     * Handles key events from the soft keyboard. Returns the selected locations back to the caller.
     */
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Either the Enter key or the keyboard "Done" action, which may arrive without a key event
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Done can arrive with a null event, which is why the Enter check comes second.
            returnResult()
        }
        // Returning false reports the action as not consumed, so the TextView still runs its own
        // default handling.
        return false
    }

    /**
     * Toggles selection of a suggestion item; updates [selectedItems].
     */
    fun toggleItem(item: AutoSuggestItem) {
        // contains, indexOf and remove all depend on AutoSuggestItem equality; when the item is
        // being added, indexOf returns -1.
        selectedIndex = selectedItems.indexOf(item)
        if (!selectedItems.contains(item)) {
            selectedItems.add(item)
            // Clearing the query keeps returnResult from appending the typed text next to the chip
            // that was just added.
            query.set("")
            setChanged()
            notifyObservers("refreshAdaptersAdd")

        } else {
            // Both fields are set before removal so that the remove notification can use them.
            lastRemovedItem = item
            selectedIndex = selectedItems.indexOf(item)
            selectedItems.remove(item)
            setChanged()
            notifyObservers("refreshAdaptersRemove")

        }
        if (selectedItems.isNotEmpty()) {
            selectedListVisibility.set(android.view.View.VISIBLE)

        } else {
            selectedListVisibility.set(android.view.View.GONE)

        }
    }

    /**
     * Returns the locations of the saved job preferences to the caller.
     */
    fun onAddLocationClick(view: android.view.View) {
        // Tracked as "clickAndSubmit", unlike the "click" value used for the current-location
        // button.
        eventDataModel.eventValue = "clickAndSubmit"
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context,
            "ADD_LOCATION", eventDataModel,
            "SEARCH_LOCATION_SCREEN", AnalyticsUtils.getPreviousScreenName()
        )

        val retIntent = Intent()
        // Returns only the profile text and ignores the chips and the typed query. Storing it
        // replaces the saved chips for the next visit.
        retIntent.putExtra("result", selectedLocationsText)

        MonsterPreferences.getInstance(context)
            .storeString("search_locations", selectedLocationsText)
        (context as BaseActivity).setResult(Activity.RESULT_OK, retIntent)
        (context as BaseActivity).finish()
    }

    /**
     * Removes an item from [selectedItems] and updates the chip area.
     */
    fun removeItem(item: AutoSuggestItem) {
        // An item that isn't selected is ignored without notification, but the list visibility is
        // still recomputed.
        if (selectedItems.contains(item)) {
            lastRemovedItem = item
            selectedIndex = selectedItems.indexOf(item)
            selectedItems.remove(item)
            setChanged()
            notifyObservers("refreshAdaptersRemove")

        }
        if (selectedItems.isNotEmpty()) {
            selectedListVisibility.set(android.view.View.VISIBLE)

        } else {
            selectedListVisibility.set(android.view.View.GONE)

        }
    }

    /**
     * Text watcher callback: manages clear icon visibility and triggers API suggestions.
     */
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val value = s.toString()
        // "a" calls nothing and "ab" calls the API. Each qualifying keystroke starts a new request
        // without cancelling the earlier ones, so responses can arrive out of order.
        if (value.length > 1) {
            fetchSuggestions(value)
        } else {
            suggestProgress.set(android.view.View.GONE)
        }
        // Empty text hides the progress indicator and shows the clear icon.
        if (value.isEmpty()) {
            clearVisibility.set(android.view.View.VISIBLE)
            suggestProgress.set(android.view.View.GONE)
        }
    }

    fun onDoneClick(view: android.view.View) {
        returnResult()
    }

    /**
     * The response goes out as the notifyObservers argument, so observers tell it apart from the
     * string tags by its type. A null response is ignored.
     */
    private fun onLocationsLoaded(res: GetLocationsRes?) {
        if (null != res) {
            suggestProgress.set(android.view.View.VISIBLE)
            setChanged()
            notifyObservers(res)
        }
    }

    /**
     * Calls API to fetch location suggestions based on the given [text].
     */
    private fun fetchSuggestions(text: String) {

        val locationNames: Observable2<GetLocationsRes>

        // The application object is looked up from the context, tracking is enabled, and the API
        // service is built for the search base URL.
        val application = MSApplication().getAppFrom(context)
        MSApplication().getAppFrom(context).enableTracking()
        val apiService = application.getApiService(AppConfig.getSearchApiBase())


        // Uses the name of the first language of the current site's default country, or an empty
        // string when any link in that chain is missing.
        val selectedLanguage = if (SessionStore.currentSite != null) {
            if (SessionStore.currentSite!!.default_country_details != null) {
                if (!SessionStore.currentSite!!.default_country_details.lang.isNullOrEmpty()) {
                    SessionStore.currentSite!!.default_country_details.lang[0].name
                } else ""
            } else ""
        } else ""


        // Matching is case-sensitive. A name containing "Gulf" uses the Gulf endpoint, one
        // containing "India" passes the name as both arguments, and any other name sends the fixed
        // "SEA" with the name, so "india" in lower case takes the last branch.
        locationNames = if (selectedLanguage?.contains(
                "Gulf",
                false
            ) == true
        ) {

            apiService.getGulfLocationSuggestions(text.trim(), selectedLanguage!!)
        } else if (selectedLanguage?.contains(
                "India",
                false
            ) == true
        ) {
            apiService.getLocationSuggestions(text.trim(), selectedLanguage!!, selectedLanguage)
        } else {
            apiService.getLocationSuggestions(text.trim(), "SEA", selectedLanguage!!)
        }

        // The request runs on the application's scheduler, and results and errors come back on the
        // main thread; errors go to handleApiError.
        val observable =
            locationNames.subscribeOn(application.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res: GetLocationsRes? ->
                    onLocationsLoaded(
                        res
                    )
                },
                    { e: Throwable? ->
                        handleApiError(
                            context,
                            e
                        )
                    })
        // Tracked so that onCleared can cancel any requests still in flight.
        disposable?.add(observable)
    }

    /**
     * Reverse‑geocodes device coordinates and returns a city result to the caller.
     */
    private fun reverseGeocode(location: Location) {
        // Only the first address's locality is used. A null or empty locality shows a failure
        // toast, and an empty address list does nothing except hide the indicator.
        geocode(location, object : GeocodeCallback {
            override fun onResults(addresses: List<Address>) {
                if (!addresses.isEmpty()) {
                    val city: String? = addresses[0].locality
                    if (city != null && city.isNotEmpty()) {
                        Logger.error("location results", city)

                        val retIntent = Intent()
                        retIntent.putExtra("result", city)

                        // The city replaces every saved chip as the only stored location.
                        MonsterPreferences.getInstance(context)
                            .storeString("search_locations", city)

                        // Track event of current location
                        AnalyticsTrackingUtils
                            .getInstance(context)
                            .trackEvent(
                                "CurrentLocation",
                                TrackingConstants.buildEventData(
                                    "SEARCH_LOCATION_SCREEN",
                                    city
                                )
                            )
                        (context as BaseActivity).setResult(Activity.RESULT_OK, retIntent)
                        (context as BaseActivity).finish()
                    } else {
                        showToastMessage(
                            context, context.getString(R.string.not_able_to_get_location), false,
                            SessionStore.AlertStatus.FAIL
                        )
                    }
                }
                // Runs on every outcome, so the indicator never stays on after a result arrives.
                currentLocationVisibility.set(android.view.View.GONE)
            }
        })
    }

    /**
     * Disposes any pending suggestion requests; because disposable is then null, later requests
     * are no longer tracked.
     */
    fun onCleared() {
        disposeRequest()
        disposable = null
    }

    /**
     * Retrieves the system location mode (accuracy); from Android 9 on, high accuracy is assumed.
     */
    fun getLocationMode(context: Context): Int {
        // Before Android 9 it reads the LOCATION_MODE secure setting, and Settings.Secure.getInt
        // without a default throws when that setting is absent. From Android 9 on, the
        // high-accuracy check in fetchCurrentLocation always passes.
        val locationMode: Int
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            locationMode = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
        } else {
            locationMode = Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
        }
        return locationMode
    }

    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation() {
        // With GPS off, or the mode below high accuracy, a dialog is shown instead, and dismissing
        // it opens the location settings screen.
        if (isGpsEnabled(context)) {

            if (getLocationMode(context) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {

                currentLocationVisibility.set(android.view.View.VISIBLE)
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                // The cached last location is tried first, and only a null result leads to
                // requesting a fresh fix.
                val locationTask = fusedLocationClient.getLastLocation()
                locationTask.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        reverseGeocode(location)

                    } else {
                        // Asks for high-accuracy updates every 1000 ms. The null looper delivers
                        // the callbacks on the calling thread's looper, which here is the main
                        // thread where the success listener runs.
                        val mLocationRequest = LocationRequest()
                        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        mLocationRequest.setInterval(1000)

                        fusedLocationClient.requestLocationUpdates(
                            mLocationRequest,
                            object : LocationCallback() {
                                override fun onLocationResult(locationResult: LocationResult) {
                                    super.onLocationResult(locationResult)
                                    // The callback removes itself after the first delivery, so at
                                    // most one fix is geocoded, and the indicator is hidden before
                                    // the geocoding finishes.
                                    if (locationResult.locations != null && locationResult.locations!!
                                            .isNotEmpty()
                                    ) {
                                        val curLoc = locationResult.locations!!
                                            .get(0)
                                        reverseGeocode(curLoc)
                                        fusedLocationClient.removeLocationUpdates(this)

                                    } else {
                                        fusedLocationClient.removeLocationUpdates(this)
                                    }
                                    currentLocationVisibility.set(android.view.View.GONE)
                                }
                            }, null
                        )
                    }
                }
            } else {
                // Shown when GPS is on but the mode isn't high accuracy. Its button sends the user
                // to the same settings screen as the GPS dialog.
                DialogHelper.showSimpleDialog(context,
                    "Change Location Mode",
                    "Please change location mode to High Accuracy to fetch Current Location.",
                    "Change",true,object: DismissListener{
                        override fun onDismissed(dialog: DialogInterface) {
                            locationSettingsRequested = true
                            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    })
            }
        } else {
            DialogHelper.showSimpleDialog(context,
                "Turn On GPS",
                "Please turn on GPS to fetch Current Location.",
                "Go to Settings",true,object: DismissListener{
                    override fun onDismissed(dialog: DialogInterface) {
                        locationSettingsRequested = true
                        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                })
        }
    }

    /**
     * Handles the 'Use current location' click. Triggers permission check & geocode flow.
     */
    fun onCurrentLocationClick(view: android.view.View) {
        // The click does not fetch a location itself. It asks the host to request permission, and
        // the cast throws ClassCastException unless the context is a LocationActivity.
        eventDataModel.eventValue = "click"
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context,
            "CURRENT_LOCATION", eventDataModel,
            "SEARCH_LOCATION_SCREEN", AnalyticsUtils.getPreviousScreenName()
        )
        (context as LocationActivity).requestLocationPermission()
    }

}
