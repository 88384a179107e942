/*
 * Backs a search screen where the user builds a comma-separated skill query and a comma-separated
 * location query, gets suggestions while typing, picks suggestion or recent-search chips, and then
 * opens a job listing. Text-change handlers take the last comma-separated part of a field, send it
 * to a suggestion API through RxJava, and pass filtered responses to java.util.Observable
 * observers, along with string signals such as "refreshAdaptersAdd" and "refreshAdaptersRemove".
 * The selection lists and the two query ObservableFields are shared state that each add and remove
 * method keeps in step. ObservableInt and LiveData fields drive view visibility and one-shot UI
 * events.
 */
package app.advancedsearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.AutoSuggestRes
import com.valnenia.seeker.views.model.search.GetLocationsRes
import com.valnenia.seeker.views.model.search.NewRecentSearch
import com.valnenia.seeker.views.model.search.RecentSearchItem
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import com.valnenia.seeker.views.view.jobs.search.SearchActivity
import app.config2.AppConfig
import app.config2.SessionStore
import java.util.Locale
import java.util.Observable
import app.startup.AnalyticsTracker
import app.startup.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The type argument picks the layout: "key_skill" hides the skill parts and shows the location
 * header, and any other value loads recent searches. A fromScreen of "WELCOME_SCREEN" makes
 * analytics report the welcome screen name; any other value reports the search screen name.
 */
class SearchViewModel(
    private val context: Context,
    private val type: String,
    private var fromScreen: String
) : Observable() {
    /**
     * Set once recent searches have loaded and are non-empty; updateEmptyStateVisibility reads it
     * to decide whether the recent section may show.
     */
    private var recentSearchesShown = false
    /**
     * Index the last removed skill had in selectedSkills. It is taken before the removal, so it
     * refers to the list as it was.
     */
    var removedIndex = 0
        private set

    /**
     * Comma-separated skill text. The last part is whatever is being typed, and the earlier parts
     * are skills already chosen or typed.
     */
    val skillQuery = ObservableField("")
    /**
     * Posts true after clearAllSkills and after each skill text change, and false after a
     * suggestion or location is chosen.
     */
    val clearAllEvent = MutableLiveData<Boolean>()
    val dismissEvent = MutableLiveData<Boolean>()
    val locationQuery = ObservableField("")

    val skillsHeaderVisibility    = ObservableInt(View.GONE)
    val skillsListVisibility  = ObservableInt(View.GONE)
    private val keySkillVisibility        = ObservableInt(View.VISIBLE)
    val searchHintVisibility      = ObservableInt(View.VISIBLE)
    private val clearSkillsVisibility     = ObservableInt(View.VISIBLE)
    private val locationHeaderVisibility  = ObservableInt(View.GONE)
    private val locationLabelVisibility   = ObservableInt(View.VISIBLE)
    private val locationEmptyVisibility   = ObservableInt(View.GONE)
    private val locationChipsVisibility   = ObservableInt(View.VISIBLE)
    val recentSearchVisibility    = ObservableInt(View.GONE)
    private val recentEmptyVisibility     = ObservableInt(View.GONE)
    val skillSuggestionVisibility = ObservableInt(View.GONE)
    val locationSuggestionVisibility = ObservableInt(View.GONE)
    val selectedSkillsVisibility = ObservableInt(View.GONE)
    val clearLocationVisibility  = ObservableInt(View.GONE)
    /**
     * Reused by trackSearchError for every error event; its error list is cleared after each send.
     */
    private var eventData: EventDataModel = EventDataModel()
    val radiusProgress=ObservableField(0.0f)
    /**
     * Turned off after a selection writes into skillQuery, so the next onSkillTextChanged call
     * skips the fetch; that call turns it back on.
     */
    private var skillSuggestEnabled = true
    /**
     * Same role as skillSuggestEnabled, for the location field and onLocationTextChanged.
     */
    private var locationSuggestEnabled = true
    /**
     * Chosen suggestion items in the order they were picked, kept parallel to selectedSkillNames.
     */
    val selectedSkills: MutableList<AutoSuggestItem> = arrayListOf()
    val skillSuggestionsLive = MutableLiveData<List<String>>()
    val recentSearchesLive = MutableLiveData<List<RecentSearchItem>>()


    private val skillSuggestions = ArrayList<AutoSuggestItem>()
    /**
     * Names of selectedSkills in the same order; removeSelectedSkill rebuilds skillQuery from this
     * list, not from the items.
     */
    private val selectedSkillNames = arrayListOf<String>()
    private val selectedLocationNames = arrayListOf<String>()
    /**
     * Nullable so releaseRequests can drop it. After that, each disposables?.add call is skipped,
     * and later subscriptions are no longer held for disposal.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Item most recently taken out by removeSelectedSkill; it starts as an item with an empty
     * name.
     */
    var lastRemovedSkill = AutoSuggestItem("")
        private set

    /**
     * True after a skill text change, false after a location text change or a recent location is
     * added.
     */
    var isTextChangeAllowed = true
        private set

    val searchButtonEnabled = ObservableField(false)
    val skillInput = ObservableField("")
    val locationInput = ObservableField("")
    val locationResetLive = MutableLiveData<Boolean>()

    /**
     * Scratch state for addSelectedLocation and addLocationFromRecent while they rebuild
     * locationQuery.
     */
    private var locationNames: MutableList<String> = ArrayList()
    private var locationsText = ""


    /**
     * Saved locations are loaded before the type branch, so locationQuery is already filled when
     * the header visibility is set.
     */
    init {
        updateNextArrowVertical(context, radiusProgress)
        loadSearchLocations()

            if (type == "key_skill") {
                keySkillVisibility.set(View.GONE)
                clearSkillsVisibility.set(View.GONE)
                searchHintVisibility.set(View.GONE)
                locationHeaderVisibility.set(View.VISIBLE)
            }
            else {
                locationHeaderVisibility.set(View.GONE)
                loadRecentSearches()
            }
    }
    /**
     * Reads the saved comma-separated locations from preferences under "search_locations". A null
     * or empty value hides the label and chips and shows the empty state; otherwise the label and
     * chips show and locationQuery gets the raw string.
     */
    private fun loadSearchLocations() {
        val raw = MonsterPreferences.getInstance(context)
            .getStringWithDefault("search_locations", "")

        if (raw.isNullOrEmpty()) {
            locationLabelVisibility.set(View.GONE)
            locationChipsVisibility.set(View.GONE)
            locationEmptyVisibility.set(View.VISIBLE)
        } else {
            locationLabelVisibility.set(View.VISIBLE)
            locationChipsVisibility.set(View.VISIBLE)
            locationEmptyVisibility.set(View.GONE)
            locationQuery.set(raw)
        }
    }

    /**
     * A non-empty response is filtered, and the filtered object itself goes to the observers.
     * setChanged is needed because Observable.notifyObservers does nothing unless the changed flag
     * is set. A null or empty response only hides the suggestion list.
     */
    private fun handleAutoSuggest(res: AutoSuggestRes?) {
        if (res != null && res.data.isNotEmpty()) {
            skillSuggestionVisibility.set(View.VISIBLE)
            setChanged()
            notifyObservers(filterUniqueSuggestions(res = res))
        } else {
            skillSuggestionVisibility.set(View.GONE)
        }

    }

    /**
     * Same flow as handleAutoSuggest for locations, except the response goes to the observers
     * unfiltered.
     */
    private fun handleLocations(res: GetLocationsRes?) {
        if (res != null && res.data.isNotEmpty()) {
            locationSuggestionVisibility.set(View.VISIBLE)
            setChanged()
            notifyObservers(res)

        } else {
            locationSuggestionVisibility.set(View.GONE)
        }

    }

    /**
     * Sends a "SEARCH_BUTTON" event from "SEARCH_SECTION". A validation error is attached only
     * when message is non-empty. The list is cleared afterwards because eventData is a field
     * reused across calls, and errors would otherwise pile up from one call to the next.
     */
    private fun trackSearchError(eventValue: String, field: String, message: String) {
        eventData.eventValue = eventValue
        if (message.isNotEmpty()) {
            ErrorMessagesModel().apply {
                this.field = field
                this.message = message
            }.also { eventData.validationErrorMessages?.add(it) }
        }
        eventData.source = "SEARCH_SECTION"
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context, "SEARCH_BUTTON", eventData,
            "SEARCH_SCREEN", ScreenTracker.getPreviousScreenName()
        )
        eventData.validationErrorMessages?.clear()
    }


    // Drops suggestions without a name, case-insensitive duplicates and skills that are already selected.
    private fun filterUniqueSuggestions(res: AutoSuggestRes): AutoSuggestRes {
        // Holds names lowercased with Locale.ENGLISH, so the case folding does not change with the
        // device locale. For example, "Java", "java" and "JAVA" keep only the first. The
        // selectedSkills check relies on AutoSuggestItem equality.
        val encounteredValues = mutableListOf<String>()
        val filteredList = mutableListOf<AutoSuggestItem>()

        res.data?.takeIf { it.isNotEmpty() }?.forEach {
            if (!it.name.isNullOrEmpty() && !encounteredValues.contains(it.name!!
                    .lowercase(Locale.ENGLISH)) && !selectedSkills.contains(it)
            ) {
                encounteredValues.add(it.name!!.lowercase(Locale.ENGLISH))
                filteredList.add(it)

            }
        }

        // The response is changed in place, and the same object is returned.
        res.data = filteredList.toMutableList()
        return res
    }

    // Removes the last character when the trimmed text ends with a comma.
    private fun stripTrailingComma(text: String): String {
        // For example, "Pune,Delhi," becomes "Pune,Delhi". Blank text is returned unchanged.
        return if (text.trim().length > 0 && text.trim().toCharArray()[text.trim().length - 1] == ',') {
            text.substring(0, text.length - 1)
        } else text
    }

    /**
     * Picks the endpoint from the first language name of the site's default country. A name
     * containing "Gulf" uses the plain endpoints with that name. One containing "India" uses the
     * country-type endpoints with the name passed twice, and any other name uses them with "SEA".
     * For skills, every comma part of skillQuery is also sent. Results arrive on the main thread,
     * and errors go to handleApiError. Any type other than "skills" is handled as a location
     * lookup.
     */
    private fun fetchSuggestions(input: String, type: String) {
        val app = MSApplication().getAppFrom(context)
        MSApplication().getAppFrom(context).enableTracking()
        val api = app.getApiService(AppConfig.searchBaseUrl)
        val site = SessionStore.getSite()
        val langs = site?.default_country_details?.lang
        // An empty or missing language list, or a null name, gives "", which matches neither
        // "Gulf" nor "India" and so falls to the "SEA" branch.
        val lang = if (!langs.isNullOrEmpty()) langs[0].name ?: "" else ""

        if (type == "skills") {
            val source = if (lang.contains("Gulf")) api.getAutoSuggest(
                input.trim(),
                lang,
                splitSkillQuery()
            ) else if (lang.contains("India")) api.getCountryTypeAutoSuggest(
                input.trim(),
                lang,
                lang,
                splitSkillQuery()
            ) else api.getCountryTypeAutoSuggest(
                input.trim(),
                "SEA",
                lang,
                splitSkillQuery()
            )
            val disposable = source
                .subscribeOn(app.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.debug("Response", it.toString())
                    handleAutoSuggest(it)
                }, {
                    handleApiError(context, it)

                })
            disposables?.add(disposable)
        } else {
            val source = if (lang.contains("Gulf")) api.getLocations(
                input.trim(),
                lang
            ) else if (lang.contains("India")) api.getCountryTypeLocations(
                input.trim(),
                lang,
                lang
            ) else api.getCountryTypeLocations(
                input.trim(),
                "SEA",
                lang
            )
            val disposable = source
                .subscribeOn(app.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleLocations(it)
                }, {
                    handleApiError(context, it)

                })
            disposables?.add(disposable)
        }
    }

    /**
     * Includes the part still being typed. For example, "java,sql,sp" gives ["java","sql","sp"],
     * and an empty query gives [""].
     */
    private fun splitSkillQuery(): List<String> {
        return skillQuery.get().toString().split(",")
    }

    /**
     * Disposing cancels every request still in flight. A disposed CompositeDisposable also
     * disposes anything added to it later.
     */
    private fun disposeRequests() {
        disposables?.let { if (!it.isDisposed) it.dispose() }
    }

    /**
     * Fetches a list of up to 100 entries, logs it as JSON and posts it to skillSuggestionsLive on
     * the main thread.
     */
    fun loadSkillSuggestions() {
        val app = MSApplication().getAppFrom(context)
        val disposable = app.getApiService()
            .getPopularCities(100, "rexmonster")
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val json = Gson().toJson(it)
                    Logger.error("Response: ", json)
                    skillSuggestionsLive.setValue(it)
                },
                { handleApiError(context, it) }
            )
        disposables?.add(disposable)
    }

    /**
     * Posts the recent searches, marks the section as shown when the list is non-empty, and then
     * recomputes visibility against the current skill text. Errors are ignored, so on failure the
     * section stays hidden.
     */
    fun loadRecentSearches() {
        val app = MSApplication().getAppFrom(context)
        val disposable = app.getApiService().getRecentSearches(100)
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: NewRecentSearch ->
                    val json = Gson().toJson(response)
                    Logger.error("Response: ", json)
                    recentSearchesLive.setValue(response.data)
                    setRecentSearchesShown(
                        response.data.isNotEmpty() && response.data.isNotEmpty()
                    )
                    updateEmptyStateVisibility(skillQuery.get())
                },
                { }
            )
        disposables?.add(disposable)
    }

    /**
     * Only request code 1001 with RESULT_OK reloads the saved locations; every other result is
     * ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            reloadLocations()
        }
    }

    /**
     * The chip's tag must hold an AutoSuggestItem. If the item is not yet selected, the chip is
     * styled as checked and added with position -1, which skips the position analytics, and a
     * "SUGGESTIONS_CLICK" event is sent. If the item is already selected and the chip is checked
     * or selected, both are undone. An already-selected item on an unchecked, unselected chip
     * leaves everything unchanged.
     */
    fun onChipClick(view: View) {
        if (view is Chip) {
            val chip = view
            if (chip.getTag() != null && chip.getTag() is AutoSuggestItem) {
                val selected = chip.getTag() as AutoSuggestItem
                if (!selectedSkills.contains(selected)) {
                    styleChip(true, chip)
                    addSelectedSkill(selected, -1)
                    val eventData = EventDataModel().apply {
                        eventValue = "click"
                        source = "SEARCH_SECTION"
                    }

                    AnalyticsTrackingUtils.getInstance(context)
                        .sendEventTrack(
                            context, "SUGGESTIONS_CLICK", eventData,
                            "SEARCH_SCREEN", ScreenTracker.getPreviousScreenName()
                        )
                } else if (chip.isChecked() || chip.isSelected()) {
                    styleChip(false, chip)
                    removeSelectedSkill(selected)
                }
            }
        }
    }

    /**
     * A null event goes to the search branch only with IME_ACTION_SEARCH. The search passes
     * a null view, so IS_VALUE_ENTERED is not set. Returning false leaves the event unconsumed, so
     * the default editor handling still runs.
     */
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent("search_screen", "search_cta", "")
            onSearchClick(null)
            AnalyticsTrackingUtils.getInstance(context).sendEvent(
                "SearchScreenViaWelcome",
                EventBuilder.forScreen("SEARCH_SCREEN")
            )
        } else {
            // Any other editor action only hides the keyboard.
            hideKeyboard(context)
        }
        return false
    }

    /**
     * Records the item and its name, then replaces the partly typed last part of skillQuery with
     * the chosen name. For example, "java,sp" with "Spring" splits into ["java","sp"], drops "sp",
     * and becomes "java,Spring".
     */
    fun addSelectedSkill(selected: AutoSuggestItem, position: Int) {
        selectedSkills.add(selected)
        selectedSkillNames.add(selected.name.orEmpty())
        // The last comma-separated part is the text being typed; it is replaced by the chosen skill.
        val selectedSkillsList = skillQuery.get().toString().split(",").toMutableList()
        selectedSkillsList.remove(selectedSkillsList.last())
        var selectedSkillsText =
            (selectedSkillsList.plus(selected.name.toString()).joinToString(",") + ",")
        // The comma appended just above is always removed here, so the stored query never ends
        // with a comma.
        if (selectedSkillsText.last().toString() == ",") {
            selectedSkillsText = selectedSkillsText.dropLast(1)
        }
        skillQuery.set(selectedSkillsText)
        setChanged()
        // Observers receive this string signal rather than a response object, so they can tell a
        // selection apart from suggestion data.
        notifyObservers("refreshAdaptersAdd")

        skillSuggestionVisibility.set(View.GONE)
        locationSuggestionVisibility.set(View.GONE)
        hideKeyboard(context)
        skillSuggestEnabled = false

        // Chip taps pass -1 and return here, so they also skip the clearAllEvent and dismissEvent
        // posts below.
        if (position == -1) return

        val searchSuggestionClick = hashMapOf<String, Any?>()
        searchSuggestionClick[AnalyticsKeys.EventKeys.keywordKey()] = selected.name
        searchSuggestionClick[AnalyticsKeys.EventKeys.sourceKey()] = AnalyticsKeys.EventKeys.sourceValue()
        // position is zero-based, and the stored value is one-based: 0 becomes 1.
        searchSuggestionClick[AnalyticsKeys.EventKeys.positionKey()] = position + 1
         searchSuggestionClick[AnalyticsKeys.EventKeys.screenKey()] =  if (fromScreen.equals("WELCOME_SCREEN")) AnalyticsKeys.ScreenNames.welcomeScreenName() else AnalyticsKeys.ScreenNames.searchScreenName()

        clearAllEvent.setValue(false)
        dismissEvent.setValue(false)
    }

    /**
     * Resets only location state and the cached skill suggestions; the skill query and selected
     * skills are left as they are.
     */
    fun clearSearchFields(view: View?) {
        selectedLocationNames.clear()
        skillSuggestions.clear()
        locationQuery.set("")
        locationResetLive.setValue(false)
    }

    /**
     * Same splice as addSelectedSkill, applied to locationQuery. For example, "Pune,Mu" with
     * "Mumbai" becomes "Pune,Mumbai".
     */
    fun addSelectedLocation(selected: AutoSuggestItem) {
        selectedLocationNames.add(selected.name.orEmpty())
        locationNames = locationQuery.get().toString().split(",").toMutableList()
        locationNames.remove(locationNames.last())
        locationsText = (locationNames.plus(selected.name.toString()).joinToString(",") + ",")
        if (locationsText.last().toString() == ",") {
            locationsText = locationsText.dropLast(1)

        }
        locationQuery.set(locationsText)
        setChanged()
        notifyObservers("refreshAdaptersAdd")
        skillSuggestionVisibility.set(View.GONE)
        locationSuggestionVisibility.set(View.GONE)
        hideKeyboard(context)
        locationSuggestEnabled = false
        clearAllEvent.setValue(false)
        dismissEvent.setValue(false)
    }

    /**
     * Only the last comma part is looked up. For example, "Pune,Del" fetches "Del", while "Pune,"
     * has an empty last part and hides the list. The flag is re-enabled at the end, so only the
     * one change right after a selection is skipped.
     */
    fun onLocationTextChanged(s: Editable) {
        isTextChangeAllowed = false
        val filtered = s.toString().split(",")
        if (filtered[filtered.size - 1].length > 0 && locationSuggestEnabled) {
            if (filtered[filtered.size - 1].length > 0 && locationSuggestEnabled) {
                fetchSuggestions(filtered[filtered.size - 1], "location")
                locationInput.set(filtered[filtered.size - 1])
            }
        } else {
            locationSuggestionVisibility.set(View.GONE)
        }
        locationSuggestEnabled = true
        locationResetLive.setValue(false)
    }

    /**
     * A blank skill query sends an error event and shows a toast, with no navigation. Otherwise it
     * builds a Bundle of query, queryEntity and locations, records analytics, saves the keyword
     * and locations to preferences, and opens the job listing.
     */
    fun onSearchClick(view: View?) {
        SearchActivity.setActive(true)
        AnalyticsTrackingUtils.getInstance(context)
            .trackFirebaseSelectContent("search_screen", "search_cta", "")

        if (skillQuery.get().isNullOrBlank()) {
            trackSearchError(
                "click",
                context.getString(R.string.search_key),
                context.getString(R.string.please_enter_a_keyword_such_as_java_sales_or_name_of_the_city_key)
            )
            showToastMessage(
                context,
                context.getString(R.string.please_enter_a_keyword_such_as_java_sales_or_name_of_the_city),
                true,
                SessionStore.AlertStatus.FAIL
            )
        } else {
            // A fresh model is used here, so the shared eventData and its error list are not
            // touched.
            val eventData = EventDataModel().apply {
                validationErrorMessages?.clear()
                eventValue = "click"
                source = "SEARCH_SECTION"
            }

            AnalyticsTrackingUtils.getInstance(context)
                .sendEventTrack(
                    context, "SEARCH_BUTTON", eventData,
                    "SEARCH_SCREEN", ScreenTracker.getPreviousScreenName()
                )
            AnalyticsTrackingUtils.getInstance(context).trackEventWithMap(
                context, "af_search",
                AppsFlyerEvents.buildSearchParams(selectedSkills.joinSuggestionNames())
            )

            val args = Bundle()
            val map = HashMap<String, String?>()
            val locations: String

            if (skillQuery.get().isNullOrBlank()) {
                args.putString("query", skillQuery.get().toString())
                // queryEntity is built only from selected items whose type is non-empty.
                val selected = selectedSkills.filter { it.type.length > 0 } as ArrayList<AutoSuggestItem>
                args.putString("queryEntity", selected.buildSearchQuery())
                if (!selectedSkills.joinSuggestionNames().isNullOrEmpty())
                    map[AnalyticsKeys.EventKeys.queryKey()] = selectedSkills.joinSuggestionNames()
                MonsterPreferences.getInstance(context).storeString("KeywordForCleverTap", selectedSkills.joinSuggestionNames())
                AnalyticsTrackingUtils.getInstance(context)
                    .sendEvent(
                        "Searched",
                        EventBuilder.buildSearchEvent("SEARCH_SCREEN", selectedSkills.joinSuggestionNames(), stripTrailingComma(locationQuery.get().toString()))
                    )
                locations = stripTrailingComma(locationQuery.get().toString())
            } else {
                // With no selected skills, the raw text is both the query and the analytics
                // keyword.
                locations = stripTrailingComma(locationQuery.get().toString())
                if (selectedSkills.isEmpty()) {
                    args.putString("query", skillQuery.get().toString())
                    if (skillQuery.get().toString().isNotEmpty())
                        map[AnalyticsKeys.EventKeys.queryKey()] = skillQuery.get().toString()
                    MonsterPreferences.getInstance(context).storeString("KeywordForCleverTap", skillQuery.get().toString())
                    AnalyticsTrackingUtils.getInstance(context)
                        .sendEvent(
                            "Searched",
                            EventBuilder.buildSearchEvent("SEARCH_SCREEN", skillQuery.get().toString(), stripTrailingComma(locationQuery.get().toString()))
                        )
                } else {
                    // Both branches put the same query and queryEntity. They differ only in the
                    // analytics query value: the first uses the joined selected names, and the
                    // second adds the raw skill text after a comma.
                    if (selectedSkills.containsSuggestion(skillQuery.get().toString())) {
                        args.putString("query", skillQuery.get().toString())
                        val selected = selectedSkills.filter { it.type.length > 0 } as ArrayList<AutoSuggestItem>
                        args.putString("queryEntity", selected.buildSearchQuery())
                        if (!selectedSkills.joinSuggestionNames().isNullOrEmpty())
                            map[AnalyticsKeys.EventKeys.queryKey()] = selectedSkills.joinSuggestionNames()
                    } else {
                        args.putString("query", skillQuery.get().toString())
                        val selected = selectedSkills.filter { it.type.length > 0 } as ArrayList<AutoSuggestItem>
                        args.putString("queryEntity", selected.buildSearchQuery())
                        val query = selectedSkills.joinSuggestionNames() + "," + skillQuery.get().toString()
                        if (query.isNotEmpty())
                            map[AnalyticsKeys.EventKeys.queryKey()] = selectedSkills.joinSuggestionNames() + "," + skillQuery.get().toString()
                    }

                    // The saved keyword and the "Searched" event use the joined selected names,
                    // then a comma, then the raw skill text.
                    MonsterPreferences.getInstance(context).storeString("KeywordForCleverTap", selectedSkills.joinSuggestionNames() + "," + skillQuery.get().toString())
                    AnalyticsTrackingUtils.getInstance(context)
                        .sendEvent(
                            "Searched",
                            EventBuilder.buildSearchEvent("SEARCH_SCREEN", selectedSkills.joinSuggestionNames() + "," + skillQuery.get().toString(), stripTrailingComma(locationQuery.get().toString()))
                        )

                    AnalyticsTracker.getInstance(context).logSearch(selectedSkills.joinSuggestionNames() + "," + skillQuery.get().toString()
                    )
                }
            }

            // locations is always put, even when empty, but it enters the analytics map only when
            // non-empty.
            args.putString("locations", locations)
            if (locations.isNotEmpty())
                map[AnalyticsKeys.EventKeys.locationsKey()] = locations

            map[AnalyticsKeys.EventKeys.screenKey()] =  if (fromScreen.equals("WELCOME_SCREEN")) AnalyticsKeys.ScreenNames.welcomeScreenName() else AnalyticsKeys.ScreenNames.searchScreenName()
            map[AnalyticsKeys.EventKeys.sourceKey()] = AnalyticsKeys.EventKeys.sourceValue()

            MonsterPreferences.getInstance(context).storeString("LocationForCleverTap", stripTrailingComma(locationQuery.get().toString()))
            // Only a view-driven click marks the value as entered; onEditorAction passes null.
            if (view != null) args.putBoolean("IS_VALUE_ENTERED", true)
            JobListingActivity.launchJobListing(context, true, args, false, "", "SRP_SCREEN", "SEARCH_SCREEN", "HOMEPAGE", "")
            AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent("search_filter", "apply_filters", "")
        }
    }

    /**
     * Saves the item and its index before removing it, then rebuilds skillQuery from the remaining
     * names, which drops any partly typed text. For example, names ["java","sql","go"] with "sql"
     * removed give removedIndex 1 and skillQuery "java,go".
     */
    fun removeSelectedSkill(selected: AutoSuggestItem) {
        if (selectedSkills.contains(selected)) {
            lastRemovedSkill = selected
            removedIndex = selectedSkills.indexOf(selected)
            selectedSkills.remove(selected)
            selectedSkillNames.remove(selected.name)
            // ObservableField.set notifies only when the value changes. Setting "" first forces a
            // notification even when the rebuilt text equals the old value.
            skillQuery.set("")
            skillQuery.set(selectedSkillNames.joinToString(","))
            setChanged()
            notifyObservers("refreshAdaptersRemove")

        }
        // Runs whether or not the item was found, so the selected-skills visibility always matches
        // the list.
        if (selectedSkills.isNotEmpty()) {
            selectedSkillsVisibility.set(View.VISIBLE)
        } else {
            selectedSkillsVisibility.set(View.GONE)
        }
    }


    /**
     * Clears the text and both parallel lists, then posts true. Observers get no
     * "refreshAdaptersRemove" signal here.
     */
    fun clearAllSkills(view: View?) {
        skillQuery.set("")
        selectedSkillNames.clear()
        selectedSkills.clear()
        clearAllEvent.setValue(true)
    }

    /**
     * Looks up the last comma part when suggestions are enabled. For example, "java,sp" fetches
     * "sp", while "java," hides the list. The clear button and search button follow the whole
     * text, so "java," still enables search. Recent-search visibility is then recomputed, and
     * suggestions are re-enabled.
     */
    fun onSkillTextChanged(s: Editable) {
        isTextChangeAllowed = true
        val input = s.toString().let {
            it
        }

            val filtered: List<String> = input.split(",")


            if (filtered[filtered.size - 1].length > 0 && skillSuggestEnabled) {
                if (filtered[filtered.size - 1].length > 0 && skillSuggestEnabled) {
                    fetchSuggestions(filtered[filtered.size - 1], "skills")
                    skillInput.set(filtered[filtered.size - 1])
                }
            } else {
                skillSuggestionVisibility.set(View.GONE)
            }


        if (s.toString().length > 0) {
            clearLocationVisibility.set(View.VISIBLE)
            searchButtonEnabled.set(true)
        } else {
            clearLocationVisibility.set(View.GONE)
            searchButtonEnabled.set(false)
        }
        clearAllEvent.setValue(true)
        updateEmptyStateVisibility(input)
        skillSuggestEnabled = true
    }

    /**
     * Like addSelectedLocation, but it joins the plain string and also posts a location reset. For
     * example, "Pune,Ch" with "Chennai" becomes "Pune,Chennai".
     */
    fun addLocationFromRecent(item: String, position: Int) {
        isTextChangeAllowed = false
        selectedLocationNames.add(item)
        locationNames = locationQuery.get().toString().split(",").toMutableList()
        locationNames.remove(locationNames.last())
        locationsText = (locationNames.joinToString(",") + "," + item + ",")
        if (locationsText.last().toString() == ",") {
            locationsText = locationsText.dropLast(1)
        }
        locationQuery.set(locationsText)
        setChanged()
        notifyObservers("refreshAdaptersAdd")
        skillSuggestionVisibility.set(View.GONE)
        locationSuggestionVisibility.set(View.GONE)
        hideKeyboard(context)
        locationSuggestEnabled = false
        clearAllEvent.setValue(false)
        locationResetLive.setValue(false)
        dismissEvent.setValue(false)
    }


    /**
     * Wraps each string in a single-argument AutoSuggestItem and keeps the input order.
     */
    fun toAutoSuggestItems(list: List<String>): List<AutoSuggestItem> {
        val items = mutableListOf<AutoSuggestItem>()
        list.forEach {
            items.add(AutoSuggestItem(it))
        }
        return items
    }


    /**
     * Must run when the screen goes away. After it runs, later subscriptions are not added
     * anywhere.
     */
    fun releaseRequests() {
        disposeRequests()
        disposables = null
    }

    fun setRecentSearchesShown(shown: Boolean) {
        recentSearchesShown = shown
    }

    /**
     * Replaces only the items. selectedSkillNames and skillQuery are left as they are.
     */
    fun setSelectedSkills(list: List<AutoSuggestItem>) {
        selectedSkills.clear()
        selectedSkills.addAll(list)
    }


    /**
     * Casts context to AppCompatActivity, so the view model needs an activity context or this
     * throws ClassCastException. A checked chip gets accent-filled lists and white text. An
     * unchecked chip gets the background and accent-outline lists and the dark text color. The
     * checked and selected flags are set to match in both cases.
     */
    fun styleChip(isChecked: Boolean, chip: Chip) {
        val colorNormalBG = resolveThemeAttr(context as AppCompatActivity, com.valnenia.seeker.views.R.attr.bgColorPrimary)
        val colorNormalOutline = resolveThemeAttr(context as AppCompatActivity, com.language.R.attr.colorAccent)
        val colorSelected = resolveThemeAttr(context as AppCompatActivity, com.language.R.attr.colorAccent)

        val normalStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )

        val normalFillColors = intArrayOf(
            colorNormalBG, colorNormalBG, colorNormalBG,
            colorSelected, colorNormalBG, colorSelected
        )

        val normalOutlineColors = intArrayOf(
            colorNormalOutline, colorNormalOutline, colorNormalOutline,
            colorSelected, colorNormalOutline, colorSelected
        )

        val selectedStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )

        val selectedFillColors = intArrayOf(
            colorSelected, colorSelected, colorSelected,
            colorSelected, colorSelected, colorSelected
        )

        val selectedOutlineColors = intArrayOf(
            colorSelected, colorSelected, colorSelected,
            colorSelected, colorSelected, colorSelected
        )

        val normalFill = ColorStateList(normalStates, normalFillColors)
        val normalOutline = ColorStateList(normalStates, normalOutlineColors)
        val selectedFill = ColorStateList(selectedStates, selectedFillColors)
        val selectedOutline = ColorStateList(selectedStates, selectedOutlineColors)

        // The font is loaded from assets again on every call.
        chip.setTypeface(Typeface.createFromAsset((context as AppCompatActivity).assets, "fonts/notosans_regular.ttf"))

        if (!isChecked) {
            chip.setChecked(false)
            chip.setSelected(false)
            chip.setChipBackgroundColor(normalFill)
            chip.setChipStrokeColor(normalOutline)
            chip.setTextColor(resolveThemeAttr(context as AppCompatActivity, com.valnenia.seeker.views.R.attr.textColorDark))
        } else {
            chip.setChecked(true)
            chip.setSelected(true)
            chip.setChipBackgroundColor(selectedFill)
            chip.setChipStrokeColor(selectedOutline)
            chip.setTextColor(Color.WHITE)
        }
    }


    /**
     * A saved value of exactly "," is treated as nothing to apply. Any other value is set into
     * locationQuery, and loadSearchLocations then runs again so the visibility follows the new
     * value.
     */
    fun reloadLocations() {
        val latestLocations = MonsterPreferences.getInstance(context)
            .getStringWithDefault("search_locations", "")

        if (latestLocations != ",") {
            locationQuery.set(latestLocations)
            loadSearchLocations()
            val editMap = HashMap<String, String>()
            editMap[AnalyticsKeys.EventKeys.sourceScreenKey()] =
                if (fromScreen.equals("WELCOME_SCREEN")) AnalyticsKeys.ScreenNames.welcomeScreenName() else AnalyticsKeys.ScreenNames.searchScreenName()
        }
    }

    // Recent searches are shown only while nothing is selected or typed.
    fun updateEmptyStateVisibility(text: String?) {
        // For example, with no selected skills and empty text, the recent section shows only if
        // recentSearchesShown is true. Typing "j" hides it and shows the non-empty state.
        if (selectedSkills.isEmpty() && (text.isNullOrEmpty())) {
            if (recentSearchesShown) {
                recentSearchVisibility.set(View.VISIBLE)
            } else {
                recentSearchVisibility.set(View.GONE)
            }
            recentEmptyVisibility.set(View.GONE)
        } else {
            recentSearchVisibility.set(View.GONE)
            recentEmptyVisibility.set(View.VISIBLE)
        }
    }


    /**
     * One item per comma part. For example, "Pune,Delhi" gives two items, and an empty query gives
     * one item named "".
     */
    fun buildLocationItems(): List<AutoSuggestItem> {
        val items = mutableListOf<AutoSuggestItem>()
        locationQuery.get().toString().split(",")
            .forEach { items.add(AutoSuggestItem(it)) }
        return items
    }



}
