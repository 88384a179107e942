/*
 * Shows a bottom sheet that cannot be hidden and lists master-data values in a RecyclerView,
 * choosing the adapter by the numeric selectionType. onViewCreated seeds the preselected values,
 * builds and binds a MasterDataSelectionViewModel, fills the list, then registers the sheet as a
 * java.util Observer of that view model. Lists the view model pushes later replace the country or
 * currency rows, and a pushed CharSequence filters the country list. setupSelectionList must run
 * before observation starts, because update casts the adapter field.
 */
package com.valnenia.seeker.views.view.common.masterdataselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BottomSheetNumberSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.model.splash.sitedata.Curriences
import com.valnenia.seeker.views.resumebuilder.bottomsheet.BaseBottomsheetResumeBuilder
import viewmodel.MasterDataSelectionViewModel
import listener.OnItemSelectedListener
import adapter.SelectionAdapter
import selection.CountrySelectionAdapter
import selection.GenericSelectionAdapter
import java.util.Observable
import java.util.Observer

class NumberSelectionBottomsheet(private val selectionType: Int, private val initialSelectedItemsList: String, private val onSelectionItemSelected: OnItemSelectedListener, private val maxSelection : Int) :
    BaseBottomsheetResumeBuilder(), Observer {

    /**
     * Starts empty and takes initialSelectedItemsList only when that string is non-empty; the
     * adapter receives it as the preselection.
     */
    private var selectedValues = ""
    private lateinit var viewModel: MasterDataSelectionViewModel
    private lateinit var selectionAdapter: SelectionAdapter
    private lateinit var mBinding: BottomSheetNumberSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = BottomSheetNumberSelectionBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog?
        val bottomSheet =
            bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
        // The !! throws if the dialog is not a BottomSheetDialog or has no design_bottom_sheet
        // view.
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet!!)
        // Stops the user from dragging the sheet down to a hidden state.
        bottomSheetBehavior.isHideable = false

        if (initialSelectedItemsList.isNotEmpty()) {
            selectedValues = initialSelectedItemsList
        }
        viewModel = MasterDataSelectionViewModel(requireContext(), selectionType)
        mBinding.setViewModel(viewModel)
        mBinding.tvTitle.text = viewModel.getTitle()
        setupSelectionList()
        observeViewModel(viewModel)
    }

    private fun setupSelectionList() {
        // Types 5 and 7 start with empty lists that update fills later. Types 6 and 10 load string
        // or display items now and pass an extra true. Any other type loads integer items without
        // that flag.
        selectionAdapter = when (selectionType) {
            5 -> {
                CountrySelectionAdapter(requireContext(), arrayListOf(), selectionType, selectedValues, onSelectionItemSelected,
                    maxSelection)
            }
            6 ->
                GenericSelectionAdapter(requireContext(), viewModel.getStringItems(), selectionType,
                    true, selectedValues, onSelectionItemSelected, maxSelection)
            7 ->
                GenericSelectionAdapter(requireContext(), arrayListOf<String>(), selectionType,
                    true, selectedValues, onSelectionItemSelected, maxSelection)
            10 ->
                GenericSelectionAdapter(requireContext(), viewModel.getDisplayItems(), selectionType,
                    true, selectedValues, onSelectionItemSelected, maxSelection)
            else -> {
                GenericSelectionAdapter(
                    requireContext(),
                    viewModel.getIntegerItems(),
                    selectionType,
                    selectedValues,
                    onSelectionItemSelected,
                    maxSelection,
                )
            }
        }

        mBinding.rvSelectionView.layoutManager = LinearLayoutManager(requireContext())
        // Turns off nested scrolling so the list does not pass scroll gestures to an enclosing
        // scrolling parent.
        mBinding.rvSelectionView.isNestedScrollingEnabled = false
        mBinding.rvSelectionView.adapter = selectionAdapter

    }

    fun observeViewModel(observable: Observable) {
        // java.util.Observable ignores an observer that is already registered, so a repeated call
        // does not cause double updates.
        observable.addObserver(this)
    }

    /**
     * For type 5, a non-empty list whose first element is a Country replaces the adapter's
     * countries. For type 7, a list that starts with Curriences is converted to display strings
     * first. Empty lists are ignored, so the existing rows stay. Only the first element is checked
     * before the unchecked cast. A CharSequence is used as a filter query only for type 5.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is MasterDataSelectionViewModel && data is List<*>) {
            if (selectionType == 5 && data.isNotEmpty() && data[0] is Country) {
                (selectionAdapter as CountrySelectionAdapter).updateCountries(
                    data as MutableList<Country>
                )
            } else if (selectionType == 7 && data.isNotEmpty() && data[0] is Curriences) {
                (selectionAdapter as GenericSelectionAdapter).updateItems(
                    viewModel.toDisplayValues(data as MutableList<Curriences>)
                )
            }
        } else if (observable is MasterDataSelectionViewModel && data is CharSequence && selectionType == 5) {
            (selectionAdapter as CountrySelectionAdapter).getFilter().filter(data as CharSequence?)
        }
    }

}
