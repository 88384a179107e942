/*
 * Shows a searchable, sticky-header list of master data items and a horizontal strip of the items
 * already picked. start packs the type, the prior selections, the parent items and the limit into
 * JSON and primitive extras. onCreate unpacks them, builds the layout and a
 * MasterDataSelectionViewModel, seeds it with the prior selections and wires both adapters to it.
 * The activity then listens to the view model as a java.util.Observer: a list argument replaces
 * the suggestions, two fixed strings redraw rows after a removal or an addition, and any other
 * text filters the suggestions.
 */
package com.valnenia.seeker.views.view.common.masterdataselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.customviews.stickyheader.StickyHeadersLinearLayoutManager
import app.filter.MasterDataSelectionViewModel
import activitybase.ThemedActivity
import selection.MasterDataAdapter
import selection.RoleSelectedAdapter
import app.databinding.AppBarRecyclerBinding
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class RoleSelectionActivity : ThemedActivity(), Observer {
    private lateinit var binding: AppBarRecyclerBinding

    private var singleSelection = false
    private lateinit var masterDataType: MasterDataType
    /**
     * Keeps this default unless all three of isSingleSelection, limit and masterDataType arrive
     * together.
     */
    private var limit = 2
    private var isAddShow = true

    private lateinit var viewModel: MasterDataSelectionViewModel
    private lateinit var selectionAdapter: MasterDataAdapter
    private lateinit var selectedAdapter: RoleSelectedAdapter

    private var savedSelectedItems: List<MasterDataItem> = ArrayList()
    private var parentList: List<MasterDataItem> = ArrayList()
    private var excludedItems: List<MasterDataItem> = ArrayList()
    private var pendingItems: List<MasterDataItem> = ArrayList()

    private fun readIntentExtras() {
        val bundle = intent?.extras
        if (bundle != null) {
            // The three keys are read only as a group. A caller must send all three, or
            // masterDataType is never set and reading it when the title is built throws.
            if (bundle.containsKey("isSingleSelection") &&
                bundle.containsKey("limit") &&
                bundle.containsKey("masterDataType")
            ) {
                singleSelection = bundle.getBoolean("isSingleSelection")
                limit = bundle.getInt("limit")
                val parser = Gson()
                masterDataType = parser.fromJson(bundle.getString("masterDataType"), MasterDataType::class.java)
            }
            if (bundle.containsKey("selectedItems")) {
                val itemsJson = bundle.getString("selectedItems")
                // A null or empty string leaves the list at its empty default.
                if (!itemsJson.isNullOrEmpty()) {
                    savedSelectedItems = itemsJson.parseMasterDataItems()

                }
            }

            if (bundle.containsKey("parentItems")) {
                val itemsJson = bundle.getString("parentItems")
                if (!itemsJson.isNullOrEmpty()) {
                    parentList = itemsJson.parseMasterDataItems()
                }
            }

            // start never puts excludedItems or isAddShow, so screens launched through it keep the
            // empty list and true.
            if (bundle.containsKey("excludedItems")) {
                val itemsJson = bundle.getString("excludedItems")
                excludedItems = if (!itemsJson.isNullOrEmpty()) {
                    itemsJson.parseMasterDataItems()
                } else {
                    ArrayList()
                }
            }

            if (bundle.containsKey("isAddShow")) {
                isAddShow = bundle.getBoolean("isAddShow")
            }
        }

        // The layout is inflated only after the extras are parsed, because the title and the view
        // model both need masterDataType.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_role_selection)
        setSupportActionBar(binding.toolbar)
        val supportActionBar = this.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setBackArrowIcon(this@RoleSelectionActivity, supportActionBar)

        // The title is looked up by the type's key in the map from loadTitles. A key that is
        // missing from the map gives null text.
        binding.counterView.text = MasterDataType.loadTitles(this)[masterDataType.key]

        viewModel = MasterDataSelectionViewModel(
            this@RoleSelectionActivity, masterDataType, singleSelection, limit, parentList, excludedItems
        )
        binding.setViewModel(viewModel)

        AnalyticsTrackingUtils.getInstance(this).trackScreenEvent("MASTER_DATA_SCREEN")

        // The view model is seeded before the adapters exist, so the selected strip shows the
        // prior choices on its first layout.
        if(!savedSelectedItems.isEmpty()) {
            viewModel.addSelectedItems(savedSelectedItems)
        }

        setupSelectionRecycler()
        setupSelectedRecycler()
        // The observer is registered last, so no update can reach the lateinit adapters before
        // they are assigned.
        observeViewModel(viewModel)
    }

    private fun setupSelectionRecycler() {
        val items = ArrayList<MasterDataItem>()
        selectionAdapter = MasterDataAdapter(
            this@RoleSelectionActivity, singleSelection,
            masterDataType.localCache, items, viewModel
        )

        binding.suggestionList.layoutManager = StickyHeadersLinearLayoutManager<MasterDataAdapter>(this)
        binding.suggestionList.isNestedScrollingEnabled = false
        binding.suggestionList.adapter = selectionAdapter
    }

    private fun setupSelectedRecycler() {
        // This adapter is given viewModel.selectedItems, and the position-based notifications in
        // update assume its rows match that list.
        selectedAdapter = RoleSelectedAdapter(this@RoleSelectionActivity, viewModel.selectedItems, viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = selectedAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is built directly in this activity rather than through a provider, so it
        // is cleared by hand here.
        viewModel.onCleared()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val handled: Boolean
        // The toolbar up arrow hides the keyboard and then acts like the back button.
        if (id == android.R.id.home) {
            hideKeyboard(this)
            onBackPressed()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Only notifications from MasterDataSelectionViewModel are handled. Their argument type and
     * text choose the refresh path.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is MasterDataSelectionViewModel) {
            if (arg is MutableList<*>) {
                // The cast is unchecked. The list is assumed to hold MasterDataItem and replaces
                // the suggestion rows.
                selectionAdapter.setItems(arg as MutableList<MasterDataItem>)
            } else if (arg is CharSequence) {
                if (arg == "refreshAdaptersRemove") {
                    // A negative selectedPosition means the removed row is unknown, so the whole
                    // strip is redrawn. At position 1, only row 1 is animated out.
                    if (viewModel.selectedPosition >= 0) {
                        selectedAdapter.notifyItemRemoved(viewModel.selectedPosition)
                    } else {
                        selectedAdapter.notifyDataSetChanged()
                    }
                    val filteredItems = selectionAdapter.getFilteredItems()
                    // The removed item is looked for in the currently filtered suggestions so that
                    // its row can redraw unchecked. If the current query hides it, every
                    // suggestion row is rebound.
                    val index = filteredItems.indexOf(viewModel.lastRemovedItem)
                    if (index >= 0) {
                        selectionAdapter.notifyItemChanged(index)
                    } else {
                        selectionAdapter.notifyDataSetChanged()
                    }
                } else if (arg == "refreshAdaptersAdd") {
                    // The newly added item is taken to be the last of selectedItems. For example,
                    // with 3 selected, row 2 is inserted and scrolled to.
                    selectedAdapter.notifyItemInserted(viewModel.selectedItems.size - 1)
                    val filteredItems = selectionAdapter.getFilteredItems()
                    // last() throws on an empty list, so this branch relies on the view model
                    // sending it only after adding at least one item.
                    val index = filteredItems.indexOf(viewModel.selectedItems.last())
                    if (index >= 0) {
                        selectionAdapter.notifyItemChanged(index)
                    } else {
                        selectionAdapter.notifyDataSetChanged()
                    }
                    // The strip scrolls to the new last row so the latest choice is visible.
                    binding.recyclerView.smoothScrollToPosition(viewModel.selectedItems.size - 1)
                } else {
                    // Any other text is a search query for the suggestion list
                    selectionAdapter.getFilter().filter(arg)
                }
            }
        }
    }

    companion object {
        /**
         * context must be an AppCompatActivity, or the cast below throws. The result comes back to
         * that activity's onActivityResult with request code 1000.
         */
        fun start(
            context: Context,
            singleSelection: Boolean,
            masterDataType: MasterDataType,
            selectedItems: List<MasterDataItem>,
            limit: Int,
            parentList: List<MasterDataItem>
        ) {
            val intent = Intent(context, RoleSelectionActivity::class.java)
            intent.putExtra("isSingleSelection", singleSelection)
            intent.putExtra("masterDataType", Gson().toJson(masterDataType))
            // Selected and parent items are filtered by filterValidItems before being serialized.
            intent.putExtra("selectedItems", Gson().toJson(filterValidItems(selectedItems)))
            intent.putExtra("parentItems", Gson().toJson(filterValidItems(parentList)))
            intent.putExtra("limit", limit)
            (context as AppCompatActivity).startActivityForResult(intent, 1000)
        }

        // Drops items whose uuid and name are both blank
        private fun filterValidItems(selectedItems: List<MasterDataItem>): List<MasterDataItem> {
            val items = ArrayList<MasterDataItem>()
            for (item in selectedItems) {
                // For example, uuid " " with name "Nurse" is kept, uuid "" with name "  " is
                // dropped, and uuid "a1" is kept whatever its name is.
                if (item.uuid.trim().isEmpty()) {
                    if (item.name.trim().isEmpty()) continue
                }
                items.add(item)
            }
            return items
        }
    }
}
