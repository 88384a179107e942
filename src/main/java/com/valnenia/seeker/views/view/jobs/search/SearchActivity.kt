/*
 * Runs the job-search form where the user picks skills and locations, reading its setup from
 * intent extras and wiring a data-bound layout to a SearchViewModel. The view model reaches the
 * activity by two routes: LiveData streams handled in observeViewModel, and java.util.Observable
 * pushes handled in update(), which carry suggestion results or command strings that refresh the
 * adapters. Focus listeners on the two text fields switch helper views on and off, and
 * isIndiaLocation decides one of them. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, so SearchUpdateEvent posts reach handleEvent only between those two
 * calls.
 */
package com.valnenia.seeker.views.view.jobs.search

import activitybase.ThemedActivity
import search.adapters.AutoSuggestAdapter
import search.adapters.RecentSearchAdapter
import search.adapters.TopLocationAdapter
import app.advancedsearch.SearchViewModel
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.AutoSuggestRes
import com.valnenia.seeker.views.model.search.GetLocationsRes
import com.valnenia.seeker.views.model.search.RecentSearchItem
import com.valnenia.seeker.views.model.search.SearchUpdateEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.splitCsvNonEmpty
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import app.databinding.FormLayoutBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import selection.SelectionAdapter
import java.util.ArrayList
import java.util.HashMap
import java.util.Observable
import java.util.Observer
import java.util.regex.Pattern

class SearchActivity : ThemedActivity(), Observer {

    /**
     * Set from the "is_from_auto_attach" extra; when true, back navigation opens the home screen
     * instead of returning to the previous one.
     */
    private var fromAutoAttach: Boolean = false

    /**
     * Passed to the view model and to the recent-search adapter; stays empty when the extra is
     * absent.
     */
    private var fromScreenName: String = ""
    /**
     * "key_skill" switches the skill field's keyboard action from Search to Done; any other value,
     * including empty, keeps Search.
     */
    private var searchType = ""
    /**
     * True when the stored "userLocation" is "India", and a missing preference also counts because
     * "India" is the default; gates the recyclerpoweredby view on the location field.
     */
    private var isIndiaLocation = false

    companion object {
        /**
         * Lives in the companion, so one flag is shared by every instance of the activity.
         */
        private var sActive = false

        fun setActive(active: Boolean) {
            sActive = active
        }
    }

    private lateinit var newRecentSearchAdapter: RecentSearchAdapter
    private lateinit var suggestionsAdapter: AutoSuggestAdapter
    private lateinit var locationSuggestionsAdapter: AutoSuggestAdapter
    private lateinit var topLocationSuggestionsAdapter: TopLocationAdapter
    private lateinit var selectedAdapter: SelectionAdapter
    private lateinit var viewModel: SearchViewModel
    private lateinit var binding: FormLayoutBinding

    /**
     * Hands each chip click to the view model's onChipClick.
     */
    private val clickListener = View.OnClickListener { view -> viewModel.onChipClick(view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        readIntentAndBind()
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("SEARCH_SCREEN")
    }

    private fun readIntentAndBind() {
        // Reset first, so a missing "type" extra leaves the search type empty.
        searchType = ""

        intent?.extras?.let { bundle ->
            if (bundle.containsKey("type")) {
                searchType = bundle.getString("type", "")
            }
        }
        // Inflates the layout and returns the binding; every binding access below depends on this
        // running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        if (searchType == "key_skill") {
            binding.user.imeOptions = EditorInfo.IME_ACTION_DONE
        } else {
            binding.user.imeOptions = EditorInfo.IME_ACTION_SEARCH
        }
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("fromScreenName")) {
                fromScreenName = bundle.getString("fromScreenName", "")
            }
        }

        intent?.extras?.let { bundle ->
            if (bundle.containsKey("is_from_auto_attach")) {
                fromAutoAttach = bundle.getBoolean("is_from_auto_attach", false)
            }
        }
        // Built only after searchType and fromScreenName are read, so the view model receives the
        // intent values.
        viewModel = SearchViewModel(this, searchType, fromScreenName)

        binding.setViewModel(viewModel)
        // Registered before the adapters exist; this works because LiveData only delivers once the
        // activity is started, after onCreate has assigned the lateinit adapters.
        observeViewModel()
        // toolbar
        setSupportActionBar(binding.toolbarLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)

        // existing skills from intent
        var initialSkills: String? = ""
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("skills")) {
                initialSkills = bundle.getString("skills")
            }
        }
        // The comma-separated "skills" extra is split and turned into selected items; if the key
        // is present with a null value, initialSkills becomes null.
        viewModel.setSelectedSkills(viewModel.toAutoSuggestItems(splitCsvNonEmpty(initialSkills)))
        // The raw comma text also becomes the skill field's query, so the field shows what was
        // preselected.
        viewModel.skillQuery.set(initialSkills)
        if (viewModel.selectedSkills.isNotEmpty()) {
            viewModel.selectedSkillsVisibility.set(View.VISIBLE)
        }
        viewModel.loadSkillSuggestions()

        binding.user.setOnEditorActionListener { v, actionId, event ->
            viewModel.onEditorAction(v, actionId, event)
        }

        setupSuggestionAdapters()
        setupSelectedAdapter()
        setupRecentSearches(binding.rvBadgeList)

        // Subscribes this activity as a java.util.Observer so the view model's pushes arrive in
        // update().
        addViewModelObserver(viewModel)

        if(MonsterPreferences.getInstance(this)
                .getStringWithDefault("userLocation", "India") =="India") {
            isIndiaLocation = true
        }

        // split(",") always yields at least one element, so the last index is valid; the last
        // element is the text after the final comma, e.g. "java,ko" gives "ko" (length 2), so a
        // focused field shows recyclerujob.
        binding.user.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            val word = viewModel.skillQuery.get().toString().split(",")

            if(hasFocus && word.get(word.size - 1).length > 0) {
                binding.recyclerujob.visibility = View.VISIBLE
            }
            else {
                binding.mCardAllErrorsViewsContent.visibility = View.GONE
            }

            if(hasFocus){
                if(viewModel.skillQuery.get().toString().isNotEmpty()){
                    binding.userUseradd.visibility = View.VISIBLE
                    binding.recyclerpoweredby.visibility = View.GONE
                }
                else{
                    binding.userUseradd.visibility = View.GONE
                    binding.recyclerpoweredby.visibility = View.GONE
                }
            }
            else{
                binding.userUseradd.visibility = View.GONE
                binding.recyclerpoweredby.visibility = View.GONE
            }

        }

        // While the location field has focus, rlNameList is hidden; onOptionsItemSelected uses
        // that visibility to tell whether the location field is being edited.
        binding.userPassword.setOnFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->
            if(hasFocus){
                binding.rlNameList.visibility = View.GONE
            }
            else{
                binding.rlNameList.visibility = View.VISIBLE
            }
            val word = viewModel.locationQuery.get().toString().split(",")
            if(hasFocus && word.get(word.size - 1).length > 0) {
                binding.mCardAllErrorsViewsContent.visibility = View.VISIBLE
            }else{
                binding.mCardAllErrorsViewsContent.visibility = View.GONE
            }


            //check if the user refered from india/ global filter. Else hide the settings icon
            if(hasFocus && binding.userPassword.text.toString().isEmpty() && isIndiaLocation == true){
                binding.recyclerpoweredby.visibility = View.VISIBLE
                binding.userUserloc.visibility = View.GONE
            }
            else{
                binding.recyclerpoweredby.visibility = View.GONE
                binding.userUserloc.visibility = View.VISIBLE
            }

            if(!hasFocus){
                binding.userUserloc.visibility = View.GONE
            }



        })
        // filter: rejects the whole input when any character is outside the allowed set
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                // Each inserted character is tested on its own, e.g. pasting "abc<" fails on "<"
                // and the whole paste is dropped, because "<" is outside the allowed letters,
                // marks, digits, whitespace and listed symbols.
                val matcher = Pattern.compile(
                    "^[\\p{L}\\p{M}\\p{N}\\s'!@#$%^&*(),\\\\/]+",
                    Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
                )
                    .matcher(source[i].toString())
                if (!matcher.matches()) {
                    Log.d("", "invalid")
                    return@InputFilter ""
                }
            }
            // Returning null tells Android to keep the inserted text unchanged.
            null
        }
        // The same filter instance is applied to both the location and the skill field.
        binding.userPassword.filters = arrayOf<InputFilter>(filter)
        binding.user.filters = arrayOf<InputFilter>(filter)
        binding.user.requestFocus()

        // Pressing the keyboard action in the location field only drops focus and hides the
        // keyboard; returning true consumes the action.
        binding.userPassword.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            binding.userPassword.clearFocus()
            hideKeyboard(this)
            return@OnEditorActionListener true
        })

    }

    private fun observeViewModel() {

        // Skill suggestion lists from this stream are placed in topLocationSuggestionsAdapter.
        viewModel.skillSuggestionsLive.observe(this) { items ->
            topLocationSuggestionsAdapter.updateItems(items.toMutableList())
            suggestionsAdapter.notifyDataSetChanged()
        }

        // One list instance is reused for every emission: it is cleared and refilled, and the same
        // object is handed to the adapter each time.
        val groupedItems = ArrayList<RecentSearchItem>()
        viewModel.recentSearchesLive.observe(this) { items ->
            groupedItems.clear()
            for (item in items) {
                    // Entries whose query is null, empty or only whitespace (e.g. "  ") are
                    // dropped.
                    if (!item.query?.trim().isNullOrEmpty())
                        groupedItems.add(item)
                }
            newRecentSearchAdapter.updateItems(groupedItems)
            suggestionsAdapter.notifyDataSetChanged()

        }

        // The emitted value must be non-null; !! throws on null.
        viewModel.clearAllEvent.observe(this) { triggered -> updateSubmitButton(triggered!!) }

        viewModel.dismissEvent.observe(this) { triggered ->
            resetSearchFocus(triggered!!)
        }
        // The emitted value is ignored; any emission just recomputes the clear and helper views.
        viewModel.locationResetLive.observe(this){
            updateClearButton()
        }
    }

    /**
     * Acts only when triggered is true; searchButtonEnabled being false or null both count as
     * disabled, which greys the button with border_color.
     */
    private fun updateSubmitButton(triggered: Boolean) {
        if (triggered) {
            if (viewModel.searchButtonEnabled.get() == true) {
                binding.buttonProceed.setEnabled(true)
                binding.buttonProceed.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.purple_light))
            } else {
                binding.buttonProceed.setEnabled(false)
                binding.buttonProceed.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.border_color))
            }
        }
    }

    /**
     * Builds three vertical lists, each starting empty; the two AutoSuggestAdapter instances
     * differ only by their "skills" or "location" mode string, and nested scrolling is off on all
     * three.
     */
    private fun setupSuggestionAdapters() {
        suggestionsAdapter = AutoSuggestAdapter(this, ArrayList(), viewModel, "skills")
        binding.rvCategoryList.layoutManager = LinearLayoutManager(this)
        binding.rvCategoryList.isNestedScrollingEnabled = false
        binding.rvCategoryList.adapter = suggestionsAdapter

        locationSuggestionsAdapter = AutoSuggestAdapter(this, ArrayList(), viewModel, "location")
        binding.rvLinksList.layoutManager = LinearLayoutManager(this)
        binding.rvLinksList.isNestedScrollingEnabled = false
        binding.rvLinksList.adapter = locationSuggestionsAdapter

        topLocationSuggestionsAdapter = TopLocationAdapter(this, ArrayList(), viewModel)
        binding.rvButtonsList.layoutManager = LinearLayoutManager(this)
        binding.rvButtonsList.isNestedScrollingEnabled = false
        binding.rvButtonsList.adapter = topLocationSuggestionsAdapter

    }

    /**
     * The adapter gets the view model's skillsHeaderVisibility so it can drive the header
     * alongside the list contents.
     */
    private fun setupRecentSearches(recent: RecyclerView) {
        newRecentSearchAdapter = RecentSearchAdapter(
            this, ArrayList(), viewModel.skillsHeaderVisibility, fromScreenName
        )
        recent.layoutManager = LinearLayoutManager(this)
        recent.adapter = newRecentSearchAdapter
    }

    /**
     * Shares the view model's selectedSkills list directly; update() and onNewIntent notify it by
     * position after that list changes.
     */
    private fun setupSelectedAdapter() {
        selectedAdapter = SelectionAdapter(this, viewModel.selectedSkills, viewModel)
    }

    private fun addViewModelObserver(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Acts only when triggered is false: it hides both clear icons and drops focus from the skill
     * and location fields.
     */
    private fun resetSearchFocus(triggered: Boolean) {
        if (!triggered) {
            binding.userUserloc.visibility = View.GONE
            binding.userUseradd.visibility = View.GONE
            binding.user.clearFocus()

            binding.userPassword.clearFocus()
        }
    }

    /**
     * The clear icon shows only when the location field has text and focus; recyclerpoweredby is
     * hidden when there is text and shown when it is empty and isIndiaLocation holds, and is
     * otherwise left as it was.
     */
    private fun updateClearButton() {
        val hasText: Int = binding.userPassword.getText().toString().length

        if (hasText > 0 && binding.userPassword.hasFocus()) {
            binding.userUserloc.visibility = View.VISIBLE
        } else {
            binding.userUserloc.visibility = View.GONE
        }
        if(binding.userPassword.getText().toString().length > 0){
            binding.recyclerpoweredby.visibility = View.GONE
        }
        else if(isIndiaLocation == true){
            binding.recyclerpoweredby.visibility = View.VISIBLE
        }
    }

    // Reads the chip count; the value is not used
    private fun countSelectedChildren() {
        binding.chipRole.childCount
    }

    /**
     * Opens the job listing with the recent search's query and its locations joined with ", ",
     * e.g. ["Pune", "Delhi"] becomes "Pune, Delhi", then records the selection for analytics.
     */
    fun onRecentSearchClicked(item: RecentSearchItem) {
        val b = Bundle().apply {
            putString("query", item.query)
            putString("locations", item.locations.joinToString())
        }
        JobListingActivity.launchJobListing(
            this@SearchActivity, true, b,
            false, "", "SRP_SCREEN", "SEARCH_SCREEN", "HOMEPAGE",
            ""
        )

        item.query?.let {
            AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent(
                "search_screen", "recent_searches", it
            )
        }
         // The joined locations and the keyword are saved under preference keys; the keyword is
         // saved only when the query is non-null.
         MonsterPreferences.getInstance(this)
            .storeString("LocationForCleverTap", item.locations.joinToString())
        item.query?.let { MonsterPreferences.getInstance(this).storeString("KeywordForCleverTap", it) }
         val eventDataModel = EventDataModel()
         eventDataModel.eventValue = "click"

        AnalyticsTrackingUtils.getInstance(this)
            .sendEventTrack(this, "RECENT_SEARCHES", eventDataModel, "SEARCH_SCREEN",
                ScreenTracker.getPreviousScreenName())


        // The "Searched" event is sent only when the query is non-null, since the parameter map is
        // built from it.
        val params: HashMap<String, Any?>? =
            item.query?.let {
                TrackingConstants.buildSearchMap(
                    "SEARCH_SCREEN",
                    it, item.locations.joinToString()
                )
            }
        if (params != null) {
            AnalyticsTrackingUtils.getInstance(this).sendEvent("Searched", params)
        }
    }


    /**
     * Runs on the main thread, so it can touch the view model's observable fields directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: SearchUpdateEvent) {
        when (event.type) {
            // Hides recent searches, then recomputes the empty state from the current skill query.
            SearchUpdateEvent.SearchUpdateType.UPDATE_RECENT_SEARCH_VIS -> {
                viewModel.setRecentSearchesShown(false)
                viewModel.updateEmptyStateVisibility(viewModel.skillQuery.get())
            }
            SearchUpdateEvent.SearchUpdateType.REFRESH_RECENT_SEARCH -> viewModel.loadRecentSearches()
            else -> {}
        }
    }

    /**
     * The view model handles the result before the superclass does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (fromAutoAttach) {
            HomeActivity.openHome(this, true)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Mirrors onCreate: unregisters from EventBus and lets the view model release its requests.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.releaseRequests()
    }

    /**
     * Only the "skills" extra is read again; searchType, fromScreenName and the view model carry
     * over from the first launch, and locations are reloaded.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        var skills: String? = ""
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("skills")) {
                skills = bundle.getString("skills")
            }
        }
        viewModel.setSelectedSkills(viewModel.toAutoSuggestItems(splitCsvNonEmpty(skills)))
        viewModel.reloadLocations()
        selectedAdapter.notifyDataSetChanged()
        viewModel.skillQuery.set(skills)

        if (viewModel.selectedSkills.isNotEmpty()) {
            viewModel.selectedSkillsVisibility.set(View.VISIBLE)
        }
    }

    /**
     * Up navigation behaves like back only when rlNameList is visible, which means the location
     * field is not focused; otherwise it just leaves the location field and hides the keyboard,
     * and in both cases the item is consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (binding.rlNameList.visibility == View.VISIBLE) {
                onBackPressed()
            } else {
                binding.userPassword.clearFocus()
                hideKeyboard(this.applicationContext)
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Each time the screen returns to the foreground it logs a "landing" event, reloads recent
     * searches and puts the cursor at the end of the skill field.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.setCurrentScreen("SEARCH_SCREEN")

        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "landing"

        AnalyticsTrackingUtils.getInstance(this)
            .sendEventTrack(this, "SEARCH", eventDataModel, "SEARCH_SCREEN", ScreenTracker.getPreviousScreenName())
        viewModel.loadRecentSearches()

        binding.user.setSelection(binding.user.length())
        binding.user.requestFocus()
    }


    /**
     * Handles only pushes from a SearchViewModel: AutoSuggestRes fills the skill suggestions and
     * GetLocationsRes the location suggestions, while command strings are split by
     * isTextChangeAllowed, true meaning skill mode and false meaning location mode.
     */
    override fun update(o: Observable?, arg: Any?) {
        val isViewModel = o is SearchViewModel
        when {
            (isViewModel && arg is AutoSuggestRes) -> suggestionsAdapter.updateItems(
                arg.data as MutableList<AutoSuggestItem>, viewModel.skillInput
            )
            (isViewModel && arg is GetLocationsRes) -> locationSuggestionsAdapter.updateItems(
                arg.data as MutableList<AutoSuggestItem>, viewModel.locationInput
            )
            (isViewModel && arg is CharSequence && viewModel.isTextChangeAllowed) -> {

                // indexOf returns -1 when the removed item is not among the current suggestions.
                if (arg == "refreshAdaptersRemove") {
                    selectedAdapter.notifyItemRemoved(viewModel.removedIndex)
                    var items = suggestionsAdapter.getItems()
                    suggestionsAdapter.notifyItemChanged(items.indexOf(viewModel.lastRemovedSkill))
                    countSelectedChildren()
                } else if (arg == "refreshAdaptersAdd") {
                    try {
                        // The newest selected skill sits at the last position, so only that row is
                        // refreshed; any exception in this block is caught and printed.
                        selectedAdapter.notifyItemChanged(viewModel.selectedSkills.size - 1)
                        if (viewModel.selectedSkills.isNotEmpty()) {
                            var items = suggestionsAdapter.getItems()
                            suggestionsAdapter.notifyItemChanged(
                                items.indexOf(
                                    viewModel.selectedSkills.last()
                                )
                            )
                        }
                        countSelectedChildren()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            (isViewModel && arg is CharSequence && !viewModel.isTextChangeAllowed) -> {
                if (arg == "refreshAdaptersRemove") {
                    selectedAdapter.notifyItemRemoved(viewModel.removedIndex)
                    var items = suggestionsAdapter.getItems()
                    locationSuggestionsAdapter.notifyItemChanged(items.indexOf(viewModel.lastRemovedSkill))
                } else if (arg == "refreshAdaptersAdd") {

                    // In location mode the newest selection is taken as the last entry built by
                    // buildLocationItems.
                    selectedAdapter.notifyItemChanged(viewModel.buildLocationItems().size - 1)
                    var items = suggestionsAdapter.getItems()
                    locationSuggestionsAdapter.notifyItemChanged(
                        items.indexOf(
                            viewModel.buildLocationItems().last()
                        )
                    )

                } else if (arg == "refreshSelected") {
                    // Redraws the entire selected list; this command is handled only in location
                    // mode.
                    selectedAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
