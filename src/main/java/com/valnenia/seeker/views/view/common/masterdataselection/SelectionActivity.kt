/*
 * Runs a screen for picking master-data items from a filterable list, with the chosen items shown
 * in a horizontal strip above it. The companion launchers pack the options into intent extras,
 * with the type and item lists as Gson JSON, and start the screen for a result with request code
 * 1000. onCreate reads those extras back, builds a MasterDataSelector from them and hands it to
 * both list adapters and the data binding. The selector then talks back two ways: LiveData fields
 * watched in observeViewModel, and java.util.Observer callbacks into update(), which carry either
 * a new item list, a refresh command after an add or remove, or filter text. initViews must run
 * before observeViewModel, update() and onDestroy, because it is what assigns the lateinit
 * viewModel, binding and adapters.
 */
package com.valnenia.seeker.views.view.common.masterdataselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ToolbarBaseBinding
import app.filter.MasterDataSelector
import activitybase.ThemedActivity
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setBackArrowIcon
import selection.SelectionAdapter
import selection.SelectionItemAdapter
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Observable
import java.util.Observer

/**
 * Implements Observer so the selector can push list, refresh and filter payloads into update().
 */
class SelectionActivity : ThemedActivity(), Observer {

    private lateinit var binding: ToolbarBaseBinding
    private lateinit var selectionAdapter: SelectionItemAdapter
    private lateinit var selectedAdapter: SelectionAdapter
    private lateinit var viewModel: MasterDataSelector
    private var isSingleSelection = false
    /**
     * Stays 2 only when the launching intent lacks isSingleSelection, limit or masterDataType,
     * because all three are read together or not at all.
     */
    private var limit = 2
    private var isAddShow = true
    private var isWorkAuthorization = false
    /**
     * Assigned only when the intent carries all three keys isSingleSelection, limit and
     * masterDataType, and initViews reads it unconditionally, so every launch must supply them.
     */
    private lateinit var masterDataType: MasterDataType
    private var dataType: String? = null
    private var selectedItems: List<MasterDataItem>? = ArrayList()
    private var excludedItems: List<MasterDataItem> = ArrayList()
    private var isFromJobAlert = false
    private var from: String? = null

    /**
     * Every launcher casts its context to AppCompatActivity and calls startActivityForResult with
     * 1000, so the caller must be an AppCompatActivity and must match 1000 when it handles the
     * result.
     */
    companion object launcher {
        // Drops items whose uuid and name are both blank.
        private fun filterBlankItems(selectedItems: List<MasterDataItem>): List<MasterDataItem> {
            // For example, uuid " " with name "" is dropped, while uuid "" with name "Java" is
            // kept, since both fields must trim to empty.
            return selectedItems.filterNot { item ->
                item.uuid.trim().isEmpty() && item.name.trim().isEmpty()
            }
        }

        /**
         * This is the only launcher that sends mapData and isWorkAuthorization. The map is cast to
         * Serializable before putExtra, so the caller must pass a Serializable map such as a
         * HashMap.
         */
        fun startWithMap(
            context: Context,
            isSingleSelection: Boolean,
            masterDataType: MasterDataType,
            selectedItems: List<MasterDataItem>,
            limit: Int,
            map: Map<String, String>,
            isWorkAuthorization: Boolean,
            from: String? = null
        ) {
            val intent = Intent(context, SelectionActivity::class.java)
            intent.putExtra("isSingleSelection", isSingleSelection)
            intent.putExtra("masterDataType", Gson().toJson(masterDataType))
            intent.putExtra("selectedItems", Gson().toJson(filterBlankItems(selectedItems)))
            intent.putExtra("limit", limit)
            intent.putExtra("mapData", map as Serializable)
            intent.putExtra("isWorkAuthorization", isWorkAuthorization)
            intent.putExtra("from", from)
            (context as AppCompatActivity).startActivityForResult(intent, 1000)
        }

        /**
         * Sends no excluded items and no from, so the subtitle comes from the type title unless
         * nothing else overrides it.
         */
        fun startWithAddShow(
            context: Context,
            isSingleSelection: Boolean,
            masterDataType: MasterDataType,
            selectedItems: List<MasterDataItem>,
            limit: Int,
            isAddShow: Boolean
        ) {
            val intent = Intent(context, SelectionActivity::class.java)
            intent.putExtra("isSingleSelection", isSingleSelection)
            intent.putExtra("masterDataType", Gson().toJson(masterDataType))
            intent.putExtra("selectedItems", Gson().toJson(filterBlankItems(selectedItems)))
            intent.putExtra("limit", limit)
            intent.putExtra("isAddShow", isAddShow)
            (context as AppCompatActivity).startActivityForResult(intent, 1000)
        }

        /**
         * The excluded items go through the same blank filter as the selected ones before they are
         * serialized.
         */
        fun startWithExcluded(
            context: Context,
            isSingleSelection: Boolean,
            masterDataType: MasterDataType,
            selectedItems: List<MasterDataItem>,
            limit: Int,
            isAddShow: Boolean = true,
            excludeItems: List<MasterDataItem> = ArrayList()
        ) {
            val intent = Intent(context, SelectionActivity::class.java)
            intent.putExtra("isSingleSelection", isSingleSelection)
            intent.putExtra("masterDataType", Gson().toJson(masterDataType))
            intent.putExtra("selectedItems", Gson().toJson(filterBlankItems(selectedItems)))
            intent.putExtra("excludedItems", Gson().toJson(filterBlankItems(excludeItems)))
            intent.putExtra("limit", limit)
            intent.putExtra("isAddShow", isAddShow)
            (context as AppCompatActivity).startActivityForResult(intent, 1000)
        }

        /**
         * dataType is read by setupSelectionList, where "CURRENTLY_LOOKING_FOR" and
         * "NOTICE_PERIOD" swap the list for a fixed set of choices.
         */
        fun startWithDataType(
            dataType: String,
            mContext: Context,
            isSingleSelection: Boolean,
            masterDataType: MasterDataType?,
            selectedItems: List<MasterDataItem>,
            limit: Int,
            from: String? = null
        ) {
            val intent = Intent(mContext, SelectionActivity::class.java)
            intent.putExtra("isSingleSelection", isSingleSelection)
            intent.putExtra("masterDataType", Gson().toJson(masterDataType))
            intent.putExtra("selectedItems", Gson().toJson(filterBlankItems(selectedItems)))
            intent.putExtra("limit", limit)
            intent.putExtra("dataType", dataType)
            intent.putExtra("from", from)
            (mContext as AppCompatActivity).startActivityForResult(intent, 1000)
        }

        /**
         * This is the only launcher that sends isFromJobAlert, which makes the subtitle read
         * select_keywords unless a non-empty from overrides it.
         */
        fun startWithJobAlert(
            context: Context,
            isSingleSelection: Boolean,
            masterDataType: MasterDataType,
            selectedItems: List<MasterDataItem>,
            limit: Int,
            isFromJobAlert: Boolean? = false,
            from: String? = null
        ) {
            val intent = Intent(context, SelectionActivity::class.java)
            intent.putExtra("isSingleSelection", isSingleSelection)
            intent.putExtra("masterDataType", Gson().toJson(masterDataType))
            intent.putExtra("selectedItems", Gson().toJson(filterBlankItems(selectedItems)))
            intent.putExtra("limit", limit)
            intent.putExtra("isFromJobAlert", isFromJobAlert)
            intent.putExtra("from", from)
            (context as AppCompatActivity).startActivityForResult(intent, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays an empty map unless the intent carries mapData, so the selector always gets a
        // non-null map.
        var data: Map<String, String> = HashMap()
        intent?.extras?.let {
            if (it.containsKey("isSingleSelection") && it.containsKey("limit") && it.containsKey(
                    "masterDataType"
                )
            ) {
                isSingleSelection = it.getBoolean("isSingleSelection")
                limit = it.getInt("limit")
                masterDataType =
                    Gson().fromJson(it.getString("masterDataType"), MasterDataType::class.java)
            }
            if (it.containsKey("selectedItems")) {
                val jsonSelectedItems = it.getString("selectedItems")
                // A null or empty JSON string leaves selectedItems as the initial empty list.
                if (!jsonSelectedItems.isNullOrEmpty()) {
                    selectedItems = parseMasterDataItems(jsonSelectedItems)
                }
            }
            // Falls back to an empty list both when the key is absent and when its value is null
            // or empty.
            excludedItems = if (it.containsKey("excludedItems")) {
                val jsonExcludedItems = it.getString("excludedItems")
                if (!jsonExcludedItems.isNullOrEmpty()) {
                    parseMasterDataItems(jsonExcludedItems)
                } else {
                    ArrayList()
                }
            } else {
                ArrayList()
            }
            if (it.containsKey("isAddShow")) {
                isAddShow = it.getBoolean("isAddShow")
            }
            if (it.containsKey("mapData")) {
                data = it.getSerializable("mapData") as MutableMap<String, String>
            }
            if (it.containsKey("isWorkAuthorization")) {
                isWorkAuthorization = it.getBoolean("isWorkAuthorization")
            }

            if (it.containsKey("dataType")) {
                dataType = it.getString("dataType")
            }
            // Bundle.getBoolean returns false for an absent key, so launchers that don't set this
            // flag get false without a containsKey check.
            isFromJobAlert = it.getBoolean("isFromJobAlert")
            if (it.containsKey("from")) {
                from = it.getString("from")
            }
        }
        // Must come first: initViews assigns viewModel and binding, which observeViewModel uses
        // right away.
        initViews(data)
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is assigned in onCreate through initViews, so it is always set by the time
        // this runs.
        viewModel.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Hides the soft keyboard before leaving, so it is not left open over the previous
                // screen.
                hideKeyboard(this@SelectionActivity)
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A list payload replaces the adapter's items. The strings "refreshAdaptersRemove" and
     * "refreshAdaptersAdd" trigger redraws after a change to the selection. Any other text is
     * treated as a filter query.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is MasterDataSelector && data is MutableList<*>) {
            selectionAdapter.setItems(data as MutableList<MasterDataItem>)
        } else if (observable is MasterDataSelector && data is CharSequence) {
            if (data == "refreshAdaptersRemove") {
                // When selectedIndex is negative there is no single position to animate, so the
                // whole strip is redrawn instead.
                if (viewModel.selectedIndex >= 0) {
                    selectedAdapter.notifyItemRemoved(viewModel.selectedIndex)
                } else {
                    selectedAdapter.notifyDataSetChanged()
                }
                // Finds where the removed item sits in the current filtered rows and redraws only
                // that row; when it is filtered out (index -1), all rows are redrawn.
                val idx = selectionAdapter.getFilteredItems().indexOf(viewModel.removedItem)
                if (idx >= 0) selectionAdapter.notifyItemChanged(idx) else selectionAdapter.notifyDataSetChanged()
            } else if (data == "refreshAdaptersAdd") {
                // The new item is taken to be the last entry in selectedItems. With 3 selected
                // items, position 2 is notified and the strip scrolls to position 2.
                selectedAdapter.notifyItemChanged(viewModel.selectedItems.size - 1)
                val idx = selectionAdapter.getFilteredItems().indexOf(viewModel.selectedItems.last())
                if (idx >= 0) selectionAdapter.notifyItemChanged(idx) else selectionAdapter.notifyDataSetChanged()
                binding.recyclerView.smoothScrollToPosition(viewModel.selectedItems.size - 1)
            } else {
                // Runs the adapter's Filter asynchronously with the text, for example the search
                // text typed by the user.
                selectionAdapter.filter.filter(data)
            }
        }
    }

    fun observe(observable: Observable) {
        // java.util.Observable does not add an observer it already holds, so a repeated call does
        // not double the callbacks.
        observable.addObserver(this)
    }

    private fun initViews(data: Map<String, String>) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selection)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        // The subtitle takes the first match from the bottom up. A non-empty from wins over
        // isFromJobAlert, which wins over the type's title. For example, from = "x" together with
        // isFromJobAlert = true shows preferred_job_title.
        val map = MasterDataType.loadTitles(this)
        binding.subtitleView.text = map[masterDataType.key]
        if (isFromJobAlert) {
            binding.subtitleView.text = getString(R.string.select_keywords)
        }
        if (!from.isNullOrEmpty()) {
            binding.subtitleView.text = getString(R.string.preferred_job_title)
        }
        viewModel = MasterDataSelector(
            this,
            masterDataType,
            isSingleSelection,
            limit,
            isAddShow,
            data,
            excludedItems,
            isWorkAuthorizationVisible = isWorkAuthorization
        )
        binding.setViewModel(viewModel)
        AnalyticsTrackingUtils.TrackerProvider.forContext(this).trackScreen("MASTER_DATA_SCREEN")
        // The preselected items go into the selector before setupSelectedList, so the strip
        // adapter is built over a list that already holds them. observe(viewModel) comes last, so
        // any notification raised here never reaches update() while the adapters are still
        // unassigned.
        if (!selectedItems.isNullOrEmpty()) {
            viewModel.addItems(selectedItems!!)
        }
        setupSelectionList()
        setupSelectedList()
        observe(viewModel)
    }

    private fun observeViewModel() {
        // When the "other" option is chosen, focus moves to the second text field. setSelection is
        // posted so the caret lands at the end after the focus change has been laid out.
        viewModel.otherOptionSelected.observe(this) {
            if (it) {
                binding.secondEditText.requestFocus()
                binding.secondEditText.post { binding.secondEditText.setSelection(binding.secondEditText.length()) }
            }
        }

        viewModel.hintVisible.observe(this) { isVisible ->
            if (isVisible) {
                // INVISIBLE rather than GONE keeps the list's space in the layout while the hint
                // shows.
                binding.filterRecyclerView.setVisibility(View.INVISIBLE)
            } else {
                binding.filterRecyclerView.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun setupSelectionList() {
        // Both fixed-choice branches pass true as the third argument together with a prefilled
        // list. The default branch passes the type's localCache flag and an empty list, which
        // update() later fills through setItems.
        if (dataType == "CURRENTLY_LOOKING_FOR") {
            val jobsList = ArrayList<MasterDataItem>()
            jobsList.add(MasterDataItem(name = "Job"))
            jobsList.add(MasterDataItem(name = "Internship"))
            selectionAdapter = SelectionItemAdapter(this, isSingleSelection, true, jobsList, viewModel, null)
        } else if (dataType == "NOTICE_PERIOD") {
            val jobsList = ArrayList<MasterDataItem>()
            // These names come from string resources, so the item names follow the device locale,
            // while the "Job" and "Internship" names above are fixed text.
            jobsList.add(MasterDataItem(name = this.getString(R.string.serving_notice_period)))
            jobsList.add(MasterDataItem(name = this.getString(R.string.immediately_available)))
            jobsList.add(MasterDataItem(name = this.getString(R.string.days15)))
            jobsList.add(MasterDataItem(name = this.getString(R.string.days30)))
            jobsList.add(MasterDataItem(name = this.getString(R.string.days45)))
            jobsList.add(MasterDataItem(name = this.getString(R.string.Month2)))
            jobsList.add(MasterDataItem(name = this.getString(R.string.Month3)))
            jobsList.add(MasterDataItem(name = this.getString(R.string.Month6)))
            selectionAdapter = SelectionItemAdapter(this, isSingleSelection, true, jobsList, viewModel, null)
        } else {
            val cache = masterDataType.localCache
            selectionAdapter = SelectionItemAdapter(this, isSingleSelection, cache, ArrayList(), viewModel, null)
        }
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off so the list does not scroll separately inside its parent.
        binding.filterRecyclerView.isNestedScrollingEnabled = false
        binding.filterRecyclerView.adapter = selectionAdapter
    }

    private fun setupSelectedList() {
        // update() never gives this adapter new data, only notify calls after adds and removes, so
        // it is built directly on viewModel.selectedItems.
        selectedAdapter = SelectionAdapter(this, viewModel.selectedItems, viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = selectedAdapter
    }

}
