/*
 * Hosts a non-draggable bottom sheet with a list for picking a value of the kind named by
 * masterDataType. onCreateView inflates the binding; then onViewCreated builds the
 * FilterOptionsViewModel, sets the title, builds the adapter and registers the sheet as an
 * observer. The view model must exist before setupRecyclerView, because most branches read their
 * data from it. Later notifications either fill the country or currency list or pass a query to
 * the country filter.
 */
package selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.FilterOptionsViewModel
import app.databinding.BottomSheetNumberSelectionBinding
import app.profile3.BaseSheetFragment
import app.startup.OnSelectionItemSelectedListener
import activitybase.BindingRecyclerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.language.R
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.model.splash.sitedata.Curriences
import java.util.Observable
import java.util.Observer

class SelectionBottomSheet(
    private val masterDataType: Int = 0,
    private val initialSelectedItemsList: String = "",
    private val onSelectionItemSelected: OnSelectionItemSelectedListener? = null,
    private val requestCode: Int = 0
) : BaseSheetFragment(), Observer {

    private lateinit var mBinding: BottomSheetNumberSelectionBinding
    private lateinit var viewModel: FilterOptionsViewModel
    private lateinit var selectionAdapter: BindingRecyclerAdapter
    /**
     * The preselected value handed to the adapter; it stays empty unless initialSelectedItemsList
     * has text.
     */
    private var selectedItems: String = ""

    private fun setupRecyclerView() {
        // Country (5) and currency (7) lists start empty and are filled later in update()
        selectionAdapter = when (masterDataType) {
            5 -> CountryCodeAdapter(requireContext(), ArrayList(), masterDataType, selectedItems, onSelectionItemSelected, requestCode)
            7 -> NumberSelectionAdapter(requireContext(), ArrayList(), masterDataType, true, selectedItems, onSelectionItemSelected, requestCode)
            // Grading options (6) and percentage ranges (10) are read from the view model right
            // away. Any other type uses getValues() and the constructor without the boolean flag.
            6 -> NumberSelectionAdapter(requireContext(), viewModel.getGradingOptions().toMutableList(), masterDataType, true, selectedItems, onSelectionItemSelected, requestCode)
            10 -> NumberSelectionAdapter(requireContext(), viewModel.getPercentageRanges().toMutableList(), masterDataType, true, selectedItems, onSelectionItemSelected, requestCode)
            else -> NumberSelectionAdapter(requireContext(), viewModel.getValues(), masterDataType, selectedItems, onSelectionItemSelected, requestCode)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.adapter = selectionAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system re-creates (rotation, process restore) comes through the
        // no-argument constructor, with no listener to report to, so it closes.
        if (onSelectionItemSelected == null) return dismiss()

        // The dialog must be a BottomSheetDialog containing the design_bottom_sheet view, or the
        // cast or bottomSheet!! throws. Turning off dragging stops the user from swiping the
        // sheet.
        val bottomSheet = (dialog as BottomSheetDialog?)?.findViewById<View>(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(bottomSheet!!)
        behavior.isDraggable = false

        if (initialSelectedItemsList.isNotEmpty()) {
            selectedItems = initialSelectedItemsList
        }

        this.viewModel = FilterOptionsViewModel(requireContext(), masterDataType)
        mBinding.setViewModel(viewModel)
        mBinding.titleText.text = viewModel.getTitle()

        setupRecyclerView()
        observeViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = BottomSheetNumberSelectionBinding.inflate(inflater)
        return mBinding.getRoot()
    }

    override fun update(observable: Observable?, arg: Any?) {
        // The casts below depend on masterDataType matching the adapter chosen in
        // setupRecyclerView. Only the first element's type is checked, and an empty list leaves
        // the current rows in place.
        if (observable is FilterOptionsViewModel && arg is List<*>) {
            // A country list goes straight to CountryCodeAdapter, while currencies are first
            // turned into ISO code strings by the view model.
            if (masterDataType == 5 && arg.isNotEmpty() && arg[0] is Country) {
                (selectionAdapter as CountryCodeAdapter).setItems(arg as MutableList<Country>)
            } else if (masterDataType == 7 && arg.isNotEmpty() && arg[0] is Curriences) {
                (selectionAdapter as NumberSelectionAdapter).setItems(viewModel.getCurrencyIsoCodes(arg as MutableList<Curriences>))
            }
        } else if (observable is FilterOptionsViewModel && arg is CharSequence) {
            // A text argument filters the list only for the country type; other types ignore it.
            if (masterDataType == 5) {
                (selectionAdapter as CountryCodeAdapter).filter.filter(arg)
            }
        }
    }

    /**
     * Observable.addObserver skips an observer already registered, so a second call does not
     * double the updates.
     */
    fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }
}
