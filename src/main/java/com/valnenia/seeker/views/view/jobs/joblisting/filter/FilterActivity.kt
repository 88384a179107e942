/*
 * Runs a two-pane job filter picker, with categories on one side and the items of the current
 * category on the other, and returns the chosen filters to the activity that launched it. launch
 * serializes all filters and selected filters into JSON extras and starts the screen for a result.
 * For a "Walk-in Jobs" title it first adds a walk-in date category. onCreate registers on
 * EventBus, and readIntentExtras decodes the extras, builds categoryFilters and selectedItems,
 * then creates the adapters. Item clicks arrive as FiltersClickEvents and change selectedItems,
 * the same map object that both adapters hold. The view model reports apply, cancel or clear
 * through Observer.update.
 */
package com.valnenia.seeker.views.view.jobs.joblisting.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import activitybase.ThemedActivity
import app.databinding.ProfileToolbarBinding
import app.filter.adapter.FilterCategoryAdapter
import app.filter.adapter.FilterItemAdapter
import app.jobs.filter.FilterSelectionViewModel
import app.config2.SessionStore
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.model.joblisting.Filters
import com.valnenia.seeker.views.model.joblisting.FiltersClickEvents
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventPropertiesBuilder
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getFilterCategories
import com.valnenia.seeker.views.utils.putAtPosition
import com.valnenia.seeker.views.utils.showToastResource
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

/**
 * The companion's dateItems outlives each instance, so the walk-in date state carries over from
 * one launch to the next.
 */
class FilterActivity : ThemedActivity(), Observer {

    /**
     * Passed as the arg to update by FilterSelectionViewModel. APPLY_FILTER and CANCEL_FILTERS
     * finish the screen, while CLEAR_FILTERS resets the selection in place.
     */
    enum class FilterAction {
        APPLY_FILTER,
        CANCEL_FILTERS,
        CLEAR_FILTERS,
    }

    private lateinit var binding: ProfileToolbarBinding
    private lateinit var viewModel: FilterSelectionViewModel
    private var isReplace: Boolean = false
    lateinit var filterCatAdapter: FilterCategoryAdapter
    private lateinit var filterItemAdapter: FilterItemAdapter
    /**
     * Both Filters are rebuilt from the JSON extras, so they are copies of the caller's objects,
     * not shared references.
     */
    private var allFilters: Filters = Filters()
    private var selectedFilters: Filters = Filters()
    /**
     * Insertion-ordered: its key order is the category list order, and list positions from
     * filterCatAdapter are turned back into keys by indexing keys.toList().
     */
    private val categoryFilters = linkedMapOf<String, List<FilterItem>>()
    /**
     * Category key mapped to the chosen items. Categories with nothing chosen usually have no key,
     * though a single-select deselect leaves an empty list.
     */
    private val selectedItems = linkedMapOf<String, MutableList<FilterItem>>()
    /**
     * Category keys dropped from categoryFilters after it is assembled, whatever their source.
     */
    private var removedFilters = arrayListOf<String>()
    private var filterLabels =  HashMap<String , String>()
    private var title = ""
    private var query = ""
    /**
     * Category key to preselect and scroll to when the screen opens; empty means the default
     * position.
     */
    private var srpMoreKey = ""
    /**
     * Name of the custom date shown in the last walk-in date item; empty when no custom date is
     * picked.
     */
    private var selectedDate = ""

    companion object Launcher {
        /**
         * Labels shown for each date option in the date-filter section.
         */
        val dateLabels = arrayOf(
            "Today",
            "Tomorrow",
            "This Week",
            "Next Week",
            "This Month",
            "Select Date   \uD83D\uDCC5"
        )

        /**
         * Category keys for which the item adapter is created in single-selection mode.
         */
        val singleSelectKeys = listOf("sort", "jobFreshness")

        /**
         * launch reads this flag and clears it; when it is true, the walk-in date options are
         * rebuilt unselected.
         */
        var walkInEnabled = false
        /**
         * Shared walk-in date options. The last entry starts as the Select Date placeholder and
         * can be renamed to a picked date.
         */
        var dateItems: List<FilterItem> = createDefaultDateItems()

        /**
         * Builds one unselected FilterItem per dateLabels entry (six in all), giving fresh objects
         * each call.
         */
        fun createDefaultDateItems(): List<FilterItem> {
            return dateLabels.map { label ->
                FilterItem().apply {
                    name = label
                    selected = false
                }
            }
        }

        fun launch(
            context: Context,
            allFilters: Filters,
            selectedFilters: Filters,
            removeFiltersList: List<String>,
            filterLabels: HashMap<String, String>,
            isReplace: Boolean,
            title: String,
            query: String,
            filterKey: String
        ) {
            // The title is trimmed before the comparison, so surrounding spaces still match. Here
            // selectedFilters.filterMap must be non-null, or the putAll below throws.
            if (title.trim() == "Walk-in Jobs") {
                filterLabels["walkInDateRanges"] = "WalkIn Date"
                // Removing any earlier entry first means the putAtPosition result with position 1
                // carries the current dateItems rather than a stale list.
                selectedFilters.filterMap?.remove("walkInDateRanges")
                if (walkInEnabled) {
                    walkInEnabled = false
                    dateItems = createDefaultDateItems()
                }
                val walkInDateRangeMap =
                    putAtPosition(selectedFilters.filterMap, 1, "walkInDateRanges", dateItems)
                selectedFilters.filterMap!!.putAll(walkInDateRangeMap)
            }
            // These extra keys must match those read in readIntentExtras.
            val intent = Intent(context, FilterActivity::class.java).apply {
                putExtra("filtersAll", Gson().toJson(allFilters))
                putExtra("filtersSelected", Gson().toJson(selectedFilters))
                putExtra("filterLabels", filterLabels)
                putExtra("isReplace", isReplace)
                putExtra("title", title)
                putExtra("query", query)
                putExtra("srpmorekey", filterKey)
                putStringArrayListExtra("filtersRemoved", ArrayList(removeFiltersList))
            }
            (context as Activity).startActivityForResult(intent, 101)
        }

    }

    /**
     * Copies each key whose list is non-empty into categoryFilters. Since categoryFilters is a
     * LinkedHashMap, a second call that repeats a key replaces its list but keeps the position
     * from the first insert.
     */
    private fun addNonEmptyFilters(
        filterMap: HashMap<String, List<FilterItem>>
    ) {
        // A snapshot of the keys is iterated.
        filterMap.keys.toList().forEach { key ->
            if (filterMap.containsKey(key) &&
                !filterMap[key].isNullOrEmpty()
            ) {
                // The copied list is new, but its FilterItem objects are the same instances as in
                // filterMap.
                categoryFilters[key] = filterMap[key]!!.toMutableList()
            }
        }
    }

    /**
     * Toggles a [FilterItem] for the supplied [filterId]. The [singleSelect]
     * flag indicates whether only one item can be selected under this
     * category. When single selection is enabled, selecting a new item
     * replaces the previous selection and selecting a selected item again
     * clears the category.
     */
    private fun toggleFilterItem(
        singleSelect: Boolean,
        filterId: String,
        filterItem: FilterItem
    ) {
        // Three cases: the item is already chosen (remove it, or empty the category if
        // single-select), the category exists without this item (add it, or replace the list if
        // single-select), or the category is new (start a list).
        if (selectedItems.containsKey(filterId) && selectedItems[filterId] != null) {
            // category already present in the selection
            val list = selectedItems[filterId]
            if (!list.isNullOrEmpty() && list.contains(filterItem)) {
                if (singleSelect) {
                    selectedItems[filterId]!!.clear()
                } else {
                    selectedItems[filterId]!!.remove(filterItem)
                }
            } else {
                if (!singleSelect) {
                    selectedItems[filterId]!!.add(filterItem)
                    // Analytics fire only when an item is added in multi-select or a new category
                    // is started; a single-select replacement sends nothing.
                    AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent(
                        "search_filter",
                        filterId,
                        filterItem.name.toString()
                    )
                } else {
                    selectedItems[filterId] = mutableListOf(filterItem)
                }
            }
        } else {
            selectedItems[filterId] = mutableListOf(filterItem)
            AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent(
                "search_filter",
                filterId,
                filterItem.name.toString()
            )
        }
    }

    /**
     * Order matters here. Selected categories go in first, then supported categories from
     * allFilters overwrite their lists, then sort moves last, and removed keys are stripped at the
     * end.
     */
    private fun prepareFilters() {
        selectedFilters.filterMap?.let { filterMap ->
            addNonEmptyFilters(filterMap)
        }

        // Only keys listed in filterSupportedKeys come from allFilters, so sort and
        // walkInDateRanges can enter only through selectedFilters.
        allFilters.filterMap?.let { addNonEmptyFilters(filterSupportedKeys(it)) }

        // Move the sort category to the end
        if (categoryFilters.containsKey("sort")) {
            val selectedList = categoryFilters["sort"]
            categoryFilters.remove("sort")
            // Reassigning an existing key keeps its old slot, which is why it is removed first.
            // Re-putting it appends it at the end.
            categoryFilters["sort"] = selectedList!!
        }


        // If a previous session left a picked date as the last item's name, the match is
        // case-insensitive, and that name is restored into selectedDate.
        if (!dateItems.isNullOrEmpty() && !dateItems.last().name.equals(
                "Select Date   \uD83D\uDCC5", true
            )
        ) {
            selectedDate = dateItems.last().name.toString()

        }


        // This runs last, so a removed key disappears even if both sources supplied it, sort
        // included.
        categoryFilters.keys.toList().forEach { filterId ->
            if (removedFilters.contains(filterId)) {
                categoryFilters.remove(filterId)
            }
        }

    }


    /**
     * Besides reading the extras, this sets the layout and builds all screen state. onCreate must
     * call it before it touches binding.
     */
    private fun readIntentExtras() {
        if (intent != null && intent.extras != null) {
            intent.extras!!.run {
                if (containsKey("filtersAll"))
                    allFilters = Gson().fromJson(getString("filtersAll"), Filters::class.java)
                if (containsKey("filtersSelected"))
                    selectedFilters = Gson().fromJson(getString("filtersSelected"), Filters::class.java)
                if (containsKey("filtersRemoved"))
                    // If the key exists, the list must be non-null, or the !! throws.
                    removedFilters = getStringArrayList("filtersRemoved")!!
                if (containsKey("filterLabels"))
                    filterLabels = getSerializable("filterLabels") as HashMap<String, String>
                if (containsKey("isReplace"))
                    isReplace = getBoolean("isReplace")
                if (containsKey("title"))
                    title = getString("title", "")
                if (containsKey("query"))
                    query = getString("query", "")
                if (containsKey("srpmorekey"))
                    srpMoreKey = getString("srpmorekey", "")
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        viewModel = FilterSelectionViewModel(this)
        binding.setViewModel(viewModel)
        ScreenTracker.trackScreen("FILTER_SCREEN")
        // prepareFilters and initSelectedItems must both run before setupCategoryList, because the
        // adapters are handed categoryFilters and selectedItems.
        prepareFilters()
        initSelectedItems()
        try {
            setupCategoryList()
        } catch (e: Exception) {
        }
        observeViewModel(viewModel)
    }

    /**
     * Seeds selectedItems from items flagged selected in selectedFilters. It returns early if the
     * map is already populated and requires filterMap to be non-null.
     */
    private fun initSelectedItems() {
        if (!selectedItems.isEmpty()) {
            return
        }
        selectedFilters.filterMap!!.keys.toList().forEach { key ->
            val list = selectedFilters.filterMap!!.get(key)
            val selectFilters = mutableListOf<FilterItem>()
            list?.let { listResults ->
                listResults.forEach { filterItem ->
                    if (filterItem.selected) {
                        selectFilters.add(filterItem)
                    }
                }

                // A category with no flagged items gets no entry, so selectedItems never starts
                // with empty lists.
                if (selectFilters.size > 0) {
                    selectedItems[key] = selectFilters
                }
            }
        }

    }

    private fun setupCategoryList() {
        filterCatAdapter = FilterCategoryAdapter(
            this,
            categoryFilters.keys.toList(),
            selectedItems,
            filterLabels
        )
        binding.secondaryRecycler.layoutManager = LinearLayoutManager(this)
        binding.secondaryRecycler.adapter = filterCatAdapter
        // The item list is built after filterCatAdapter exists, because it reads the category
        // position from that adapter.
        setupFilterItemList()

        var indexOfFilter = 0
        try {
            if (srpMoreKey.isNotEmpty() && categoryFilters.isNotEmpty()) {
                // If srpMoreKey is not a category key, indexOf returns -1 and that value is what
                // gets passed on.
                indexOfFilter = categoryFilters.keys.indexOf(srpMoreKey)
                filterCatAdapter.setSelectedPosition(indexOfFilter)
            }
            // The scroll waits 500 ms on the main looper, giving the list time to lay out the new
            // adapter.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    if (binding.secondaryRecycler.adapter != null) {
                        binding.secondaryRecycler.adapter!!.itemCount
                        // bring the preselected category into view
                        binding.secondaryRecycler.scrollToPosition(indexOfFilter)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 500)

        } catch (ex: Exception) {

        }

    }

    /**
     * Rebuilds the item adapter for the category at filterCatAdapter's current position. With no
     * categories it shows an empty list with an empty category id.
     */
    private fun setupFilterItemList() {
        try {
            var categoryId = ""
            var items: List<FilterItem> = arrayListOf()
            if (categoryFilters.isNotEmpty() && categoryFilters.keys.isNotEmpty()) {
                categoryId = categoryFilters.keys.toList()[filterCatAdapter.getSelectedPosition()]
                items = categoryFilters[categoryId] as List<FilterItem>
            }
            filterItemAdapter = FilterItemAdapter(
                this,
                items,
                categoryId,
                selectedItems,
                singleSelectKeys.contains(categoryId)
            )
            binding.primaryRecycler.layoutManager = LinearLayoutManager(this)
            binding.primaryRecycler.adapter = filterItemAdapter
        } catch (e: Exception) {

        }
    }


    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Keeps only the supported filter categories, in a fixed order.
     */
    private fun filterSupportedKeys(
        filterMap: HashMap<String, List<FilterItem>>
    ): HashMap<String, List<FilterItem>> {

        // A LinkedHashMap keeps the order of the keys array, and keys missing from filterMap are
        // skipped. For example, a map holding only roles and jobCities comes back as jobCities,
        // roles.
        val map = linkedMapOf<String, List<FilterItem>>()
        val keys = arrayOf("jobCities", "experienceRanges", "salaryRanges", "functions", "industries", "roles", "jobTypes", "jobFreshness", "qualifications", "companies", "employerTypes", "isGptwCompany")
        keys.forEach { key ->
            if (filterMap.containsKey(key)) {
                map[key] = filterMap[key]!!
            }
        }
        return map
    }

    /**
     * Copies the walk-in date choice from selectedItems into the shared dateItems, so the next
     * launch shows the same state. Each option is selected if its name matches a chosen item. The
     * last option becomes selectedDate only if a chosen item carries that name, and otherwise
     * reverts to the placeholder. The final loop pass decides this.
     */
    private fun resetDateItems() {
        if (selectedItems.containsKey("walkInDateRanges") && !selectedItems.get("walkInDateRanges").isNullOrEmpty()) {
            val dateItemss = selectedItems.get("walkInDateRanges")!!
            for (index in 0..dateItems.size - 1) {
                var isSelected = false
                var isDateSelected = false
                for (items in dateItemss) {
                    if (dateItems[index].name.equals(items.name, true)) {
                        dateItems[index].selected = true
                        isSelected = true
                    }
                    // The check only runs while the last option is being visited, so the earlier
                    // passes always reset it and the last pass sets it.
                    if(index == dateItems.size -1 && items.name.equals(selectedDate, true)){
                        isDateSelected = true
                    }
                }
                if (!isSelected) {
                    dateItems[index].selected = false
                }
                if (isDateSelected) {
                    dateItems.last().name = selectedDate
                    dateItems.last().selected = true
                } else {
                    dateItems.last().name = "Select Date   \uD83D\uDCC5";
                    dateItems.last().selected = false
                }
            }
        } else {
            // With no walk-in date chosen, every option is cleared and the last option goes back
            // to the placeholder.
            for (index in 0..dateItems.size - 1) {
                dateItems[index].selected = false
            }
            dateItems.last().name = "Select Date   \uD83D\uDCC5"
            dateItems.last().selected = false
        }
    }



    /**
     * Delivered on the main thread. Type 1 switches category, 2 toggles an item, 3 applies a
     * picked custom date, and 4 toggles a date while dropping the custom date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickEvents(event: FiltersClickEvents) {
        when (event.type) {
            1 -> {
                setupFilterItemList()
                // Clearing the search fires afterTextChanged, which rebuilds the item list again
                // from the category's full list.
                binding.searchInput.text.clear()
            }

            2 -> {
                event.filterCat?.let { cat ->
                    if (event.filterItem != null) {
                        if (!event.isSingleSelection) {
                            toggleFilterItem(
                                event.isSingleSelection,
                                cat,
                                event.filterItem!!
                            )
                            filterItemAdapter.notifyItemChanged(event.filterItemPos)
                        } else {
                            toggleFilterItem(
                                event.isSingleSelection,
                                cat,
                                event.filterItem!!
                            )
                            // For single selection, the previously chosen row is refreshed too, so
                            // its checked state clears.
                            filterItemAdapter.notifyItemChanged(event.filterItemPrevPos)
                            filterItemAdapter.notifyItemChanged(event.filterItemPos)
                        }

                        // Refreshing the category row lets it reflect the changed selection for
                        // that key.
                        val index = categoryFilters.keys.toList().indexOf(cat)
                        filterCatAdapter.notifyItemChanged(index)
                    }
                }
            }

            3 -> {
                if(categoryFilters.containsKey("walkInDateRanges") && !categoryFilters.get("walkInDateRanges").isNullOrEmpty()) {
                    // This renames the last item in categoryFilters, the deserialized copy.
                    // dateItems is synced later by resetDateItems.
                    categoryFilters.get("walkInDateRanges")!!.last().name = event.filterItem?.name
                    selectedDate = event.filterItem?.name.toString()
                    // The same event is reposted as type 2, so the picked date is toggled through
                    // the normal selection path.
                    event.type = 2
                    EventBus.getDefault().post(event)
                }
            }

            4 -> {
                if(categoryFilters.containsKey("walkInDateRanges") && !categoryFilters.get("walkInDateRanges").isNullOrEmpty()
                    && event.filterCat != null && event.filterItem != null) {
                        toggleFilterItem(
                            event.isSingleSelection,
                            event.filterCat!!,
                            event.filterItem!!
                        )
                        // After the toggle, the custom date slot goes back to the placeholder and
                        // is unselected, with selectedDate cleared to match.
                        categoryFilters.get("walkInDateRanges")!!.last().name = "Select Date   \uD83D\uDCC5";
                        categoryFilters.get("walkInDateRanges")!!.last().selected = false
                        selectedDate = ""
                        filterItemAdapter.notifyItemChanged(event.filterItemPrevPos)
                        filterItemAdapter.notifyItemChanged(event.filterItemPos)
                        val index = categoryFilters.keys.toList().indexOf(event.filterCat!!)
                        filterCatAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration comes before readIntentExtras, and onDestroy unregisters.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        readIntentExtras()
        // Listeners use binding, so they are attached only after readIntentExtras has set the
        // content view.
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("FILTER_SCREEN")


        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Rebuilds the item list from the current category, keeping names that contain the
            // text, ignoring case. For example, "del" keeps "Delhi", and empty text keeps every
            // item.
            override fun afterTextChanged(s: Editable?) {
                if (!categoryFilters.isEmpty() && categoryFilters.keys.isNotEmpty()) {
                    val categoryId =
                        categoryFilters.keys.toList()[filterCatAdapter.getSelectedPosition()]

                    var listOfItems = mutableListOf<FilterItem>()
                    (categoryFilters.get(categoryId) as List<FilterItem>).forEachIndexed { i, item ->
                        if (item.name?.contains(s.toString(), true) == true) {
                            listOfItems.add(item)
                        }
                    }
                    filterItemAdapter = FilterItemAdapter(
                        this@FilterActivity,
                        listOfItems,
                        categoryId,
                        selectedItems,
                        singleSelectKeys.contains(categoryId)
                    )
                    binding.primaryRecycler.layoutManager = LinearLayoutManager(this@FilterActivity)
                    binding.primaryRecycler.adapter = filterItemAdapter
                }
                // The clear icon shows only while there is search text.
                if (binding.searchInput.text == null || binding.searchInput.text.length == 0) {
                    binding.leftIcon.visibility = View.INVISIBLE
                } else {
                    binding.leftIcon.visibility = View.VISIBLE
                }
            }
        })

        binding.leftIcon.setOnClickListener {
            binding.searchInput.text.clear()

        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        viewModel.release()
    }

    /**
     * Notifications from any other observable, or without a FilterAction arg, are ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is FilterSelectionViewModel) {
            if (arg is FilterAction) {
                when (arg) {
                    FilterAction.APPLY_FILTER -> {
                        // Syncs the shared date options before the result is built, so a later
                        // launch starts from this selection.
                        resetDateItems()
                        val eventDataModel = EventDataModel()
                        eventDataModel.eventValue = "click"
                        eventDataModel.filters = selectedItems.getFilterCategories()
                        eventDataModel.source = "FILTER_SECTION"
                        AnalyticsTrackingUtils.getInstance(this).sendEventTrack(
                            this@FilterActivity,
                            "FILTER_APPLY",
                            eventDataModel,
                            "FILTER_SCREEN",
                            ScreenTracker.getPreviousScreenName()
                        )
                        AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent(
                            "search_filter",
                            "apply_filters",
                            ""
                        )
                        AnalyticsTrackingUtils.getInstance(this).sendEvent(
                            "FilterJobsBy",
                            EventPropertiesBuilder.build("FILTER_SCREEN", selectedItems)
                        )
                        val intent = Intent()
                        // The result bundle is built from selectedItems alone. A caller reads it
                        // under the "result" extra with RESULT_OK.
                        val result = viewModel.buildFilterBundle(selectedItems)
                        intent.putExtra("result", result)
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    FilterAction.CANCEL_FILTERS -> {
                        AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent(
                            "search_filter",
                            "cross",
                            ""
                        )
                        val intent = Intent()
                        // Nothing is returned on cancel, and the selection changes made on this
                        // screen are dropped.
                        setResult(RESULT_CANCELED, intent)
                        finish()
                    }

                    FilterAction.CLEAR_FILTERS -> {
                        AnalyticsTrackingUtils.getInstance(this).trackFirebaseSelectContent(
                            "search_filter",
                            "clear_all",
                            ""
                        )
                        showToastResource(
                            this@FilterActivity,
                            R.string.filter_cleared,
                            true,
                            SessionStore.AlertStatus.SUCCESS
                        )

                        // Clears the custom date in both the deserialized category list and the
                        // shared dateItems.
                        if(categoryFilters.containsKey("walkInDateRanges") && !categoryFilters.get("walkInDateRanges").isNullOrEmpty()) {
                            categoryFilters.get("walkInDateRanges")!!.last().name = "Select Date   \uD83D\uDCC5";
                            selectedDate = ""
                            dateItems.last().name = "Select Date   \uD83D\uDCC5";
                            dateItems.last().selected = false
                        }

                        // After clearing, the first sort option is chosen again as the default.
                        // For example, with sort options [Relevance, Date], selectedItems becomes
                        // {sort: [Relevance]}.
                        selectedItems.clear()
                        if (categoryFilters.containsKey("sort") && !categoryFilters.get("sort").isNullOrEmpty() && categoryFilters.get("sort")?.size != 0) {
                            val sort = categoryFilters.get("sort")!!.get(0)
                            val sortSelection = mutableListOf<FilterItem>()
                            sortSelection.add(sort)
                            selectedItems.put("sort", sortSelection)
                        }
                        // Both lists are refreshed fully, since every category's selection may
                        // have changed.
                        filterCatAdapter.notifyDataSetChanged()
                        filterItemAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
