/*
 * Shows a selectable list for one master-data type and returns to the caller with request code
 * 1000. start passes the type and the trimmed current selection as extras. onCreate reads them and
 * builds a FilterOptionsViewModel for that type. It then picks an adapter by type and registers
 * this activity as the view model's observer. Later, update() fills the country list for type 5
 * and the currency list for type 7 when the view model sends data, and it filters countries for
 * type 5 when the view model sends text.
 */
package com.valnenia.seeker.views.view.common.masterdataselection

import activitybase.BindingRecyclerAdapter
import activitybase.ThemedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractEditTextRecyclerBinding
import app.filter.FilterOptionsViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.model.splash.sitedata.Curriences
import com.valnenia.seeker.views.utils.setBackArrowIcon
import selection.CountryCodeAdapter
import selection.NumberSelectionAdapter
import java.util.Observable
import java.util.Observer

class NumberSelectionActivity : ThemedActivity(), Observer{

    companion object Launcher {
        /**
         * The context must be an AppCompatActivity, or the cast below throws; the result is
         * delivered to that activity.
         */
        fun start(context: Context,masterDataType: Int,selectedItems: String?) {
            val intent = Intent(context, NumberSelectionActivity::class.java)
            intent.putExtra("masterDataType", masterDataType)
            intent.putExtra("selectedItems", selectedItems?.trim())
            (context as AppCompatActivity).startActivityForResult(intent, 1000)
        }
    }

    /**
     * These defaults, type 1 and an empty selection, stay in place when the extras are missing.
     */
    private var masterDataType = 1
    private var selectedItems: String = ""
    private lateinit var viewModel: FilterOptionsViewModel
    private lateinit var binding: AbstractEditTextRecyclerBinding
    private lateinit var selectionAdapter: BindingRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys must be present; if only one is, neither value is read.
        if (intent != null && intent.extras != null && intent.extras!!
                .containsKey("masterDataType") && intent.extras!!
                .containsKey("selectedItems")
        ) {
            masterDataType = intent.extras!!.getInt("masterDataType")
            // If the stored string is null, toString() produces the text "null" rather than an
            // empty string.
            selectedItems = intent.extras!!.getString("selectedItems").toString()
        }
        initBinding()
    }

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_number_selection
        )
        viewModel = FilterOptionsViewModel(this, masterDataType)
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.included.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setBackArrowIcon(this, supportActionBar)

        binding.included.toolbarTitle.text = viewModel.getTitle()

        // The adapter must exist before observing starts, because update() reads the lateinit
        // selectionAdapter.
        setupRecyclerView()
        observeViewModel(viewModel)
    }

    private fun setupRecyclerView(){
        // Type 5 gets a CountryCodeAdapter and every other type gets a NumberSelectionAdapter;
        // update() relies on this when it casts. Types 6, 7 and 10 pass an extra true argument,
        // while the else branch uses the shorter constructor.
        when (masterDataType) {
            // country codes, filled later through update()
            5 ->
                selectionAdapter = CountryCodeAdapter(
                    this,
                    ArrayList(),
                    masterDataType, selectedItems
                )

            6 ->
                selectionAdapter = NumberSelectionAdapter(
                    this, viewModel.getPercentageRanges().toMutableList(),
                    masterDataType, true, selectedItems
                )

            // currencies, filled later through update()
            7 -> {
                selectionAdapter = NumberSelectionAdapter(
                    this, ArrayList(),
                    masterDataType, true, selectedItems
                )
            }

            10 -> {
                selectionAdapter = NumberSelectionAdapter(
                    this,
                    viewModel.getGradingOptions().toMutableList(),
                    masterDataType,
                    true,
                    selectedItems
                )
            }

            else -> selectionAdapter = NumberSelectionAdapter(
                    this, viewModel.getValues(),
                    masterDataType, selectedItems
                )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = selectionAdapter

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun observeViewModel(observable: Observable) {
        // Registers this activity for updates from the view model.
        observable.addObserver(this)
    }

    /**
     * Only the element type at index 0 is checked before the whole list is cast, and an empty list
     * leaves the adapter unchanged. For example, with type 7 and a non-empty list of Curriences,
     * the list is first turned into ISO codes by the view model and then shown. With type 5, a
     * CharSequence is passed to the country adapter's filter. Any other combination of data and
     * type is ignored.
     */
    override fun update(observable: Observable?, data: Any?) {

        if (observable is FilterOptionsViewModel && data is List<*>) {
            if (masterDataType == 5 && data.isNotEmpty() && data[0] is Country) {
                (selectionAdapter as CountryCodeAdapter).setItems(data as MutableList<Country>)
                (selectionAdapter as CountryCodeAdapter).notifyDataSetChanged()

            }else if (masterDataType == 7 && data.isNotEmpty() && data[0] is Curriences) {
                (selectionAdapter as NumberSelectionAdapter).setItems(
                    viewModel.getCurrencyIsoCodes(
                    data as MutableList<Curriences>
                ))

                (selectionAdapter as NumberSelectionAdapter).notifyDataSetChanged()
            }
        }else if (observable is FilterOptionsViewModel && data is CharSequence && masterDataType == 5) {
            (selectionAdapter as CountryCodeAdapter).filter.filter(data)
            (selectionAdapter as CountryCodeAdapter).notifyDataSetChanged()
        }
    }
}
