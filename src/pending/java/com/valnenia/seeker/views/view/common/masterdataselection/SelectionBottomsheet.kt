/*
 * A bottom sheet for picking master-data items from a searchable list, with the current picks
 * shown in a second, flowing list. The create factory builds the sheet and passes every setting to
 * configure, which only stores them in fields. onViewCreated then uses those fields to build a
 * MasterDataViewModel, seed it, attach both adapters and subscribe to it. The selection state
 * lives in the view model and both adapters read it. The sheet reacts to the view model's
 * Observable notifications by swapping the list, refreshing single rows or filtering, and
 * dismissing the sheet resets the view model.
 */
package com.valnenia.seeker.views.view.common.masterdataselection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bc.SelectionBottomsheetBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.resumebuilder.bottomsheet.BaseBottomsheetResumeBuilder
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.ScreenTracker
import df.MasterDataViewModel
import java.util.Observable
import java.util.Observer
import lc.OnItemSelectedListener
import pc.SelectedItemsAdapter
import pc.SelectionAdapter

/**
 * Implements java.util.Observer so that update receives the view model's notifications once
 * observe has registered this sheet.
 */
class SelectionBottomsheet: BaseBottomsheetResumeBuilder(), Observer {

    private lateinit var mBinding : SelectionBottomsheetBinding
    /**
     * Stays null unless initialItems is non-empty and its first item has a non-empty name. Only
     * then is it pushed into the view model in onViewCreated.
     */
    private var validInitialItems: MutableList<MasterDataItem>? = null
    /**
     * Stays an empty list unless defaultItems passes the same first-name check, so the view model
     * always receives a non-null list.
     */
    private var validDefaultItems: MutableList<MasterDataItem> = mutableListOf()
    private lateinit var viewModel: MasterDataViewModel
    private lateinit var selectionAdapter : SelectionAdapter
    private lateinit var selectedAdapter : SelectedItemsAdapter
    private var multiSelect = false
    /**
     * Forwarded unchanged to the view model. Both this field and create default it to 2.
     */
    private var limit = 2
    private lateinit var masterDataType: MasterDataType
    private var initialItems: MutableList<MasterDataItem>? = null
    private var defaultItems: MutableList<MasterDataItem>? = null
    private var options: Map<String, String>? = null
    private var isEditable: Boolean = false
    /**
     * Only "CURRENTLY_LOOKING_FOR" and "NOTICE_PERIOD" change behaviour here. Each gives the
     * selection adapter a fixed list instead of an empty one.
     */
    private var selectionType: String? = null
    private var isSingleChoice : Boolean = false
    private var selectionListener: OnItemSelectedListener? = null
    private var maxItems: Int = 0
    private var selectedItems: MutableList<MasterDataItem>? = null
    private var title: String? = null
    private var enableFilter: Boolean = true

    companion object {
        fun create(
            multiSelect: Boolean = false,
            limit: Int = 2,
            masterDataType: MasterDataType,
            initialItems: MutableList<MasterDataItem>? = null,
            defaultItems: MutableList<MasterDataItem>? = null,
            isFilterEnabled: Boolean = true,
            options: Map<String, String>? = null,
            isEditable: Boolean = false,
            selectionType: String? = null,
            isSingleChoice: Boolean = false,
            onSelectionItemSelected: OnItemSelectedListener,
            maxItems: Int,
            selectedItems: MutableList<MasterDataItem>? = null,
            title: String? = null
        ): SelectionBottomsheet = SelectionBottomsheet().apply {
        // Each factory parameter maps one to one onto configure, except isFilterEnabled, which is
        // stored in enableFilter.
        configure(multiSelect, limit, masterDataType, initialItems, defaultItems, isFilterEnabled, options, isEditable ,selectionType, isSingleChoice,onSelectionItemSelected, maxItems, selectedItems, title)
        }
    }

    private fun observeViewModel() {
        // The caret move is posted to the field's message queue, so it runs after the focus
        // request has been handled and leaves the caret after the last character of the query.
        viewModel.focusSearch().observe(this) {
            if(it) {
                mBinding.searchText.requestFocus()
                mBinding.searchText.post {
                    mBinding.searchText.setSelection(mBinding.searchText.length())
                }
            }
        }

        // INVISIBLE, unlike GONE, keeps the list's space in the layout while loading, so the
        // sheet's content does not collapse.
        viewModel.isLoading().observe(this) {
            if(it) mBinding.selectionRecyclerview.visibility = View.INVISIBLE
            else mBinding.selectionRecyclerview.visibility = View.VISIBLE
        }
    }

    private fun setupSelectionList() {
        // For the two fixed selection types, the adapter gets a hard-coded list and true in place
        // of masterDataType.localCache. NOTICE_PERIOD builds its eight entries from string
        // resources.
        if(selectionType == "CURRENTLY_LOOKING_FOR") {
            selectionAdapter = SelectionAdapter(
                requireContext(),multiSelect,true, mutableListOf(MasterDataItem(name = "Job"), MasterDataItem(name = "Internship")),
                viewModel, selectionListener
            )
        } else if (selectionType == "NOTICE_PERIOD") {
            selectionAdapter = SelectionAdapter(
                requireContext(),multiSelect,true, mutableListOf(MasterDataItem(name = requireContext().getString(R.string.serving_notice_period)),
                MasterDataItem(name = requireContext().getString(R.string.immediately_available)),
                MasterDataItem(name = requireContext().getString(R.string.days15)),
                MasterDataItem(name = requireContext().getString(R.string.days30)),
                MasterDataItem(name = requireContext().getString(R.string.days45)),
                MasterDataItem(name = requireContext().getString(R.string.Month2)),
                MasterDataItem(name = requireContext().getString(R.string.Month3)),
                MasterDataItem(name = requireContext().getString(R.string.Month6))),
                viewModel, selectionListener
            )
        } else {
            // Starts empty. Rows arrive when the view model publishes a list, which update passes
            // to selectionAdapter.setItems.
            selectionAdapter = SelectionAdapter(
                requireContext(),multiSelect, masterDataType.localCache, mutableListOf(),
                viewModel, selectionListener
            )
        }
        mBinding.selectionRecyclerview.layoutManager = LinearLayoutManager(context)
        mBinding.selectionRecyclerview.setNestedScrollingEnabled(false)
        mBinding.selectionRecyclerview.adapter = selectionAdapter
    }

    private fun setupSelectedList() {
        // Reads its items from viewModel.getSelectedItems(). The refresh branches in update notify
        // positions in that list.
        selectedAdapter = SelectedItemsAdapter(requireContext(), viewModel.getSelectedItems(), viewModel, selectionListener)
        val manager = FlexboxLayoutManager(context).apply {
            h3(FlexDirection.ROW)
            j3(JustifyContent.FLEX_START)
        }

        mBinding.selectedRecyclerview.layoutManager = manager
        mBinding.selectedRecyclerview.setNestedScrollingEnabled(false)
        mBinding.selectedRecyclerview.adapter = selectedAdapter
    }

    /**
     * Only stores values. Calling it again after onViewCreated does not change the view model or
     * adapters that were already built.
     */
    fun configure(
        multiSelect: Boolean,
        limit: Int,
        masterDataType: MasterDataType,
        initialItems: MutableList<MasterDataItem>?,
        defaultItems: MutableList<MasterDataItem>?,
        isFilterEnabled: Boolean,
        options: Map<String, String>?,
        isEditable: Boolean,
        selectionType: String?,
        isSingleChoice : Boolean,
        onSelectionItemSelected: OnItemSelectedListener,
        maxItems: Int,
        selectedItems: MutableList<MasterDataItem>?,
        title: String?
    ) {

        this.multiSelect = multiSelect
        this.limit = limit
        this.masterDataType = masterDataType
        this.initialItems = initialItems
        this.defaultItems = defaultItems
        this.enableFilter = isFilterEnabled
        this.options = options
        this.isEditable = isEditable
        this.selectionType = selectionType
        this.isSingleChoice = isSingleChoice
        this.selectionListener = onSelectionItemSelected
        this.maxItems = maxItems
        this.selectedItems = selectedItems
        this.title = title
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The bottom sheet dialog hosts the returned root view.
        mBinding = SelectionBottomsheetBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * The shared selection state is cleared on every dismissal of a sheet that made it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The isInitialized check covers a sheet dismissed before the view model existed,
        // including the early dismiss in onViewCreated when masterDataType was never set.
        if(::viewModel.isInitialized) viewModel.reset()
    }

    /**
     * The settings applied by configure are read here, so configure must run before the view is
     * created. A sheet that the system re-creates (rotation, process restore) was never
     * configured: it sets nothing up and closes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The design_bottom_sheet view inside the dialog gives access to its BottomSheetBehavior.
        // bottomSheet!! throws when there is no dialog or no such view.
        val d = getDialog() as BottomSheetDialog?
        val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
        behavior.p0(false)

        // This local map shadows the field, so the view model always gets a non-null map, which is
        // empty when no options were configured.
        var options: Map<String, String> = HashMap()

        // Items whose first entry has an empty name are treated as not provided
        if(!initialItems.isNullOrEmpty() && initialItems!![0].name != "") {
            validInitialItems = initialItems
        }
        if(!defaultItems.isNullOrEmpty() && defaultItems!![0].name != "") {
            validDefaultItems = defaultItems!!
        }
        if(!this.options.isNullOrEmpty()) {
            options = this.options!!
        }
        if(!::masterDataType.isInitialized) return dismiss()

        viewModel = MasterDataViewModel(
            requireContext(),
            masterDataType,
            multiSelect,
            limit,
            enableFilter,
            options,
            validDefaultItems,
            selectedItems,
            isEditable,
            selectionListener,
            maxItems
        )
        mBinding.viewModel = viewModel

        // The default title is looked up in MasterDataType.getTitleMap by masterDataType.key and
        // is left empty-less only if the map has that key.
        mBinding.title.text = MasterDataType.getTitleMap(requireContext())[masterDataType.key]
        if(!title.isNullOrEmpty()) {
            mBinding.title.text = getString(R.string.preferred_job_title)
        }

        ScreenTracker.trackScreen("MASTER_DATA_SCREEN")
        (AnalyticsTracker.EventTracker.getInstance(requireContext())).sendEvent("MASTER_DATA_SCREEN")

        if(!validInitialItems.isNullOrEmpty()) viewModel.setItems(validInitialItems!!)
        setupSelectionList()
        setupSelectedList()
        // Registration comes after both adapters are built, because update dereferences the
        // lateinit selectionAdapter and selectedAdapter.
        observe(viewModel)
        observeViewModel()
    }

    fun observe(observable : Observable) {
        observable.addObserver(this)
    }

    // The view model publishes either a new item list, a refresh command or a filter query
    override fun update(observable: Observable?, obj: Any?) {
        when (observable) {
            is MasterDataViewModel -> {
                when (obj) {
                    is MutableList<*> -> {
                        // The cast is unchecked because generic types are erased at runtime. The
                        // element type is not verified here.
                        selectionAdapter.setItems(obj as MutableList<MasterDataItem>)
                    }

                    is CharSequence -> {
                        // The two command strings are matched by equality. Any other text is taken
                        // as a search query and passed to the selection adapter's filter.
                        when(obj) {
                            "refreshAdaptersRemove" -> {
                                // A non-negative getSelectedIndex is notified as a removed chip
                                // row, for example index 1 when the second of three chips goes. A
                                // negative value falls back to a full rebind.
                                if(viewModel.getSelectedIndex() >= 0) selectedAdapter.notifyItemRemoved(viewModel.getSelectedIndex()) else selectedAdapter.notifyDataSetChanged()
                                // indexOf finds the item's row in the current result list by
                                // equals. If the item is not there, the whole list is rebound
                                // instead of one row.
                                val index = selectionAdapter.getItems().indexOf(viewModel.getCurrentItem())
                                if(index >= 0) {
                                    selectionAdapter.notifyItemChanged(index)
                                } else {
                                    selectionAdapter.notifyDataSetChanged()
                                }
                            }
                            "refreshAdaptersAdd" -> {
                                // The new pick is taken to be the last entry of the selected list,
                                // so its position is size minus one. For example, three picks
                                // notify position 2.
                                selectedAdapter.notifyItemChanged(viewModel.getSelectedItems().size - 1)
                                // last() throws NoSuchElementException if the selected list is
                                // empty when this command arrives.
                                val index = selectionAdapter.getItems().indexOf(viewModel.getSelectedItems().last())
                                if(index >= 0) {
                                    selectionAdapter.notifyItemChanged(index)
                                } else {
                                    selectionAdapter.notifyDataSetChanged()
                                }
                                mBinding.selectedRecyclerview.r1(viewModel.getSelectedItems().size - 1)
                            }
                            else -> selectionAdapter.filter.filter(obj)
                        }
                    }
                }
            }
        }
    }

}
