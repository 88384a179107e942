/*
 * Shows a bottom sheet for picking master-data items, with a single-row strip of chosen items
 * (firstList) above a filterable list of candidates (secondList). A caller builds it through
 * create, which stores every option in fields via configure. onViewCreated turns those fields into
 * a MasterDataSelector view model, binds it, seeds the preselected items, builds both adapters and
 * registers the sheet as the view model's Observer. From then on the view model drives the UI
 * through update: a list replaces the candidates, two command strings refresh rows after an add or
 * remove, and any other text filters the candidates.
 */
package selection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import app.filter.MasterDataSelector
import app.profile3.BaseSheetFragment
import app.startup.OnSelectionItemSelectedListener
import app.databinding.BottomSheetSelectionBinding
import java.util.Observable
import java.util.Observer

class MasterDataSelectionDialog : BaseSheetFragment(), Observer {
    private lateinit var binding: BottomSheetSelectionBinding

    /**
     * Passed to both the view model and the candidate adapter.
     */
    private var isSingleSelection: Boolean = false
    private var limit: Int = 2
    /**
     * Stays null unless configure ran, and onViewCreated closes the sheet in that case.
     */
    private var type: MasterDataType? = null
    /**
     * Only "CURRENTLY_LOOKING_FOR" and "NOTICE_PERIOD" change behaviour, by giving the candidate
     * adapter a fixed list.
     */
    private var dataType: String? = null

    /**
     * Raw preselection from the caller. It is copied into selectedItems only when its first item
     * has a non-empty name.
     */
    private var initialList: List<MasterDataItem>? = null
    private var selectedItems: List<MasterDataItem>? = null
    private var parentList: List<MasterDataItem>? = null
    private var excludedItemsList: List<MasterDataItem>? = null
    /**
     * Starts empty and is replaced by excludedItemsList only when that list's first item has a
     * non-empty name.
     */
    private var disableList: List<MasterDataItem> = mutableListOf()
    private lateinit var viewModel: MasterDataSelector

    private lateinit var selectionAdapter: SelectionItemAdapter
    private lateinit var selectedAdapter: SelectionAdapter
    /**
     * Set from create's isAddShow, which defaults to true.
     */
    private var isOther: Boolean = true

    /**
     * When null or empty, the view model receives an empty HashMap instead.
     */
    private var showOther: Map<String, String>? = null
    private var isWorkAuthorization = false
    private var isFromJobAlert: Boolean = false

    private var listener: OnSelectionItemSelectedListener? = null

    /**
     * Forwarded unchanged to the view model.
     */
    private var requestCode: Int = 0

    /**
     * When non-empty, the footer shows the preferred job title string instead of the type's title.
     */
    private var from: String? = null

    /**
     * Must run after viewModel is assigned. The fragment itself is passed as the owner of both
     * observations.
     */
    private fun observeViewModel() {
        viewModel.otherOptionSelected.observe(this) { isRequestFocus ->
            if (isRequestFocus) {
                binding.filterInput.requestFocus()

                // Posting defers the cursor move until the queued view work has run, so the cursor
                // lands after any text already in the field.
                binding.filterInput.post { binding.filterInput.setSelection(binding.filterInput.length()) }
            }
        }

        // INVISIBLE keeps the list's space in the layout, unlike GONE.
        viewModel.hintVisible.observe(this) { invisible ->
            if (invisible) binding.secondList.visibility = View.INVISIBLE
            else binding.secondList.visibility = View.VISIBLE
        }
    }


    /**
     * Chooses where the candidates come from. The two fixed dataTypes pass a ready list with true
     * as the third argument. Every other type passes an empty list with the type's localCache flag
     * and relies on update to push items later. This needs type to be non-null, which
     * onViewCreated guarantees before calling it.
     */
    private fun setupSelectionAdapter() {
        if (dataType == "CURRENTLY_LOOKING_FOR") {
            var list: MutableList<MasterDataItem> = ArrayList()
            list.add(MasterDataItem(name = "Job"))
            list.add(MasterDataItem(name = "Internship"))
            selectionAdapter = SelectionItemAdapter(
                requireContext(),
                isSingleSelection,
                true,
                list,
                viewModel,
                listener
            )
        } else if (dataType == "NOTICE_PERIOD") {
            // The notice-period choices come from string resources, so they follow the device
            // language in the order listed.
            var list: MutableList<MasterDataItem> = ArrayList()
            list.add(MasterDataItem(name = requireContext().getString(R.string.serving_notice_period)))
            list.add(MasterDataItem(name = requireContext().getString(R.string.immediately_available)))
            list.add(MasterDataItem(name = requireContext().getString(R.string.days15)))
            list.add(MasterDataItem(name = requireContext().getString(R.string.days30)))
            list.add(MasterDataItem(name = requireContext().getString(R.string.days45)))
            list.add(MasterDataItem(name = requireContext().getString(R.string.Month2)))
            list.add(MasterDataItem(name = requireContext().getString(R.string.Month3)))
            list.add(MasterDataItem(name = requireContext().getString(R.string.Month6)))
            selectionAdapter = SelectionItemAdapter(
                requireContext(),
                isSingleSelection,
                true,
                list,
                viewModel,
                listener
            )
        } else {
            // This list starts empty and is filled when the view model sends a MutableList to
            // update.
            selectionAdapter = SelectionItemAdapter(
                requireContext(),
                isSingleSelection,
                type!!.localCache,
                ArrayList(),
                viewModel,
                listener
            )
        }


        binding.secondList.layoutManager = LinearLayoutManager(context)
        binding.secondList.isNestedScrollingEnabled = false
        binding.secondList.adapter = selectionAdapter
    }

    /**
     * The strip is built on viewModel.selectedItems, which is the list whose indices update uses
     * for its notify calls.
     */
    private fun setupSelectedAdapter() {
        selectedAdapter =
            SelectionAdapter(requireContext(), viewModel.selectedItems, viewModel, listener)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        // NOWRAP keeps all chosen items on one scrolling row; update scrolls that row to the
        // newest item.
        layoutManager.setFlexWrap(FlexWrap.NOWRAP)
        binding.firstList.layoutManager = layoutManager
        binding.firstList.isNestedScrollingEnabled = false
        binding.firstList.adapter = selectedAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system re-creates (rotation, process restore) was never configured: it
        // has no type to list and no listener to report to, so it closes instead of staying blank.
        if (type == null) return dismiss()

        // findViewById looks up the Material sheet container. The !! on the next line throws if
        // the dialog is not a BottomSheetDialog or lacks that view.
        val bottomSheetDialog = dialog as BottomSheetDialog?

        val bottomSheetInternal = bottomSheetDialog?.findViewById<View>(com.language.R.id.design_bottom_sheet)
        // With dragging off, swipe gestures cannot move or collapse the sheet.
        BottomSheetBehavior.from(bottomSheetInternal!!).isDraggable = false

        // A list such as [""] counts as no preselection, so nothing is seeded.
        if (!initialList.isNullOrEmpty() && initialList!![0].name != "") {
            selectedItems = initialList
        }
        if (!excludedItemsList.isNullOrEmpty() && excludedItemsList!![0].name != "") {
            disableList = excludedItemsList!!
        }
        var map: Map<String, String> = HashMap()
        if (!showOther.isNullOrEmpty()) {
            map = showOther!!
        }

        // The order inside matters. viewModel must exist before it is bound, filled and passed to
        // the adapters, and update needs both adapters to be set before observeSource registers
        // the sheet.
        type?.let {
            viewModel = MasterDataSelector(
                context = requireContext(),
                type = type!!,
                singleSelection = isSingleSelection,
                limit = limit,
                isOther = isOther,
                showOther = map,
                disableList = disableList,
                parentList = parentList,
                isWorkAuthorization = isWorkAuthorization,
                sectionItemSelectedListener = listener,
                requestCode = requestCode
            )
            // Gives the layout's data binding access to the view model.
            binding.setItem(viewModel)

            val titleMap = MasterDataType.loadTitles(requireContext())
            // The title is looked up by the type's key; a key missing from the map leaves the text
            // null.
            binding.footerText.text = titleMap[type?.key]

            if (!from.isNullOrEmpty()) {
                binding.footerText.text = getString(R.string.preferred_job_title)
            }

            AnalyticsTrackingUtils.getInstance(requireContext())
                .trackLoginScreen("MASTER_DATA_SCREEN")

            // Seeding happens before setupSelectedAdapter, so the strip starts out showing these
            // items.
            if (!selectedItems.isNullOrEmpty()) {
                viewModel.addItems(selectedItems!!)
            }
            setupSelectionAdapter()
            setupSelectedAdapter()
            observeSource(viewModel)

            observeViewModel()
        }
    }


    companion object {
        /**
         * Requires a type, a listener and a requestCode; every other option has a default. The
         * returned sheet is configured but not shown.
         */
        fun create(
            isSingleSelection: Boolean = false,
            limit: Int = 2,
            masterDataType: MasterDataType,
            initialSelectedItemsList: List<MasterDataItem>? = null,
            excludedItemsList: List<MasterDataItem>? = null,
            isAddShow: Boolean = true,
            mapData: Map<String, String>? = null,
            isWorkAuthorization: Boolean = false,
            dataType: String? = null,
            isFromJobAlert: Boolean = false,
            onSelectionItemSelected: OnSelectionItemSelectedListener,
            requestCode: Int,
            parentList: List<MasterDataItem>? = null,
            from: String? = null,
        ): MasterDataSelectionDialog {
            return MasterDataSelectionDialog().apply {
                configure(
                    isSingleSelection,
                    limit,
                    masterDataType,
                    initialSelectedItemsList,
                    excludedItemsList,
                    isAddShow,
                    mapData,
                    isWorkAuthorization,
                    dataType,
                    isFromJobAlert,
                    onSelectionItemSelected,
                    requestCode,
                    parentList,
                    from,
                )
            }
        }
    }

    /**
     * Only stores values and must be called before the view is created. The parameter disableList
     * goes to excludedItemsList, and isOther receives create's isAddShow.
     */
    fun configure(
        isSingleSelection: Boolean,
        limit: Int,
        masterDataType: MasterDataType,
        initialList: List<MasterDataItem>?,
        disableList: List<MasterDataItem>?,
        isOther: Boolean,
        showOther: Map<String, String>?,
        isWorkAuthorization: Boolean,
        dataType: String?,
        isFromJobAlert: Boolean,
        onSelectionItemSelected: OnSelectionItemSelectedListener,
        requestCode: Int,
        parentList: List<MasterDataItem>?,
        from: String?,
    ) {
        this.isSingleSelection = isSingleSelection
        this.limit = limit
        this.type = masterDataType
        this.initialList = initialList
        this.excludedItemsList = disableList
        this.isOther = isOther
        this.showOther = showOther
        this.isWorkAuthorization = isWorkAuthorization
        this.dataType = dataType
        this.isFromJobAlert = isFromJobAlert
        this.listener = onSelectionItemSelected
        this.requestCode = requestCode
        this.parentList = parentList
        this.from = from
    }

    /**
     * Registers this sheet with the view model so its notifications reach update.
     */
    fun observeSource(observable: Observable) = observable.addObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated without the container, so parent layout params are not applied at
        // inflation.
        binding = BottomSheetSelectionBinding.inflate(inflater)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The check covers sheets closed in onViewCreated before viewModel was assigned, for
        // example when type is null.
        if (::viewModel.isInitialized) viewModel.release()
    }

    // The view model sends either a new item list, a refresh command or a filter query.
    override fun update(observable: Observable?, data: Any?) {
        when {
            // The list is cast to MasterDataItem without a check and replaces the candidate
            // adapter's items.
            observable is MasterDataSelector && data is MutableList<*> -> {
                selectionAdapter.setItems(data as MutableList<MasterDataItem>)
            }
            observable is MasterDataSelector && data is CharSequence -> {
                when (data) {
                    "refreshAdaptersRemove" -> {
                        // selectedIndex is where the removed item sat in the strip. A negative
                        // value falls back to redrawing the whole strip.
                        if (viewModel.selectedIndex >= 0) {
                            selectedAdapter.notifyItemRemoved(viewModel.selectedIndex)
                        } else {
                            selectedAdapter.notifyDataSetChanged()
                        }

                        // The removed item is searched for only among the currently filtered
                        // candidates. If a filter hides it, the whole candidate list is redrawn.
                        val index =
                            selectionAdapter.getFilteredItems().indexOf(viewModel.removedItem)
                        if (index >= 0) {
                            selectionAdapter.notifyItemChanged(index)
                        } else {
                            selectionAdapter.notifyDataSetChanged()
                        }
                    }
                    "refreshAdaptersAdd" -> {
                        // Assumes the newest pick is appended last. For example, with 3 selected
                        // items, row 2 is refreshed and the strip scrolls to position 2.
                        selectedAdapter.notifyItemChanged(viewModel.selectedItems.size - 1)
                        val index =
                            selectionAdapter.getFilteredItems().indexOf(viewModel.selectedItems.last())
                        if (index >= 0) {
                            selectionAdapter.notifyItemChanged(index)
                        } else {
                            selectionAdapter.notifyDataSetChanged()
                        }
                        binding.firstList.smoothScrollToPosition(viewModel.selectedItems.size - 1)
                    }
                    else -> {
                        // Any other text is treated as a search query and passed to the candidate
                        // adapter's filter.
                        selectionAdapter.filter.filter(data)
                    }
                }
            }
        }
    }
}
