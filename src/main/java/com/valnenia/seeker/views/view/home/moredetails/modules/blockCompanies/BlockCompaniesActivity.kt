/*
 * Screen where the user picks companies to block, shown as a vertical company list and a wrapping
 * chip list of currently blocked companies. Both lists are driven by a BlockCompaniesViewModel
 * built here around a search text field the activity owns. onCreate registers on EventBus, then
 * wires the binding, both adapters and the Observer link, and finally asks the view model to load.
 * The view model reports back through java.util.Observable with ViewEvent values that update()
 * turns into a selection launch, a first chip fill or a save. onDestroy undoes the EventBus
 * registration.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.blockCompanies

import activitybase.ThemedActivity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseFormBinding2
import app.profilesettings.BlockCompaniesViewModel
import ei.BlockCompaniesAdapter
import ei.BlockedCompaniesAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.blockcompanies.CompanyDetail
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BlockCompaniesActivity : ThemedActivity(), Observer {

    /**
     * Handed to the view model's constructor, so the view model and the activity share the same
     * field instance.
     */
    private val searchText = ObservableField<String>()
    private lateinit var viewModel: BlockCompaniesViewModel
    private lateinit var binding: BaseFormBinding2
    /**
     * Assigned in setupChipList; update() reads it, so a notification arriving before that call
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var blockChipAdapter : BlockedCompaniesAdapter
    private lateinit var recyclerDataAdapter : BlockCompaniesAdapter



    private fun setupBinding() {
        // The cast throws ClassCastException if the binding generated for activity_block_companies
        // is not a BaseFormBinding2.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_block_companies) as BaseFormBinding2
        setSupportActionBar(binding.sectionInfo.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.sectionInfo.toolbarTitle.text = resources.getString(R.string.block_company_title)
        viewModel = BlockCompaniesViewModel(this,searchText)
        binding.setViewModel(viewModel)
        AnalyticsTrackingUtils.getInstance(this).trackScreenView("BLOCK_COMPANIES_SCREEN")
        // setupChipList must run after the view model is created because the chip adapter takes it
        // as a constructor argument.
        setupCompanyList()
        setupChipList()
        // Observing before loadCompanies means any notification the load sends can reach update().
        observeViewModel(viewModel)
        viewModel.loadCompanies(false)
    }




    private fun setupCompanyList() {
        recyclerDataAdapter = BlockCompaniesAdapter(this)
        binding.firstRecycler.layoutManager = LinearLayoutManager(this)
        binding.firstRecycler.adapter = recyclerDataAdapter
    }

    private fun setupChipList() {
        // Starts empty; the FIRST_TIME event fills it from the view model.
        blockChipAdapter = BlockedCompaniesAdapter(this,ArrayList<CompanyDetail>(),viewModel)
        val layoutManagerTwo = FlexboxLayoutManager(this)
        // Chips are placed in rows starting from the start edge rather than as a single vertical
        // column.
        layoutManagerTwo.setFlexDirection(FlexDirection.ROW)
        layoutManagerTwo.setJustifyContent(JustifyContent.FLEX_START)
        binding.secondRecycler.layoutManager = layoutManagerTwo
        binding.secondRecycler.adapter = blockChipAdapter
    }




    @Subscribe
    fun messageEvent(event: EmptyEvent) {
        // Only type -1 is handled, and it only hides the empty state; every other EmptyEvent type
        // is ignored.
        if(event.type == -1){
            viewModel.emptyVisibility.set(View.GONE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go straight to the view model, which decides what each request code means.
        viewModel.onActivityResult(requestCode,resultCode,data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before setupBinding so events posted while the screen is being built reach
        // messageEvent; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setupBinding()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }




    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("BLOCK_COMPANIES_SCREEN")
    }


    fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    /**
     * Notifications from any other Observable, or with data that is not a ViewEvent, are ignored.
     */
    override fun update(observableModel: Observable?, data: Any?) {
        if (observableModel is BlockCompaniesViewModel) {
            if (data is BlockCompaniesViewModel.ViewEvent) {
                when (data) {
                    BlockCompaniesViewModel.ViewEvent.NAVIGATE_TO_COMPANIES -> {
                        // The chips currently shown are converted to master data items and passed
                        // along, so the selection starts from what is already blocked.
                        viewModel.openSelection("COMPANY", false, 10, false, viewModel.toMasterDataItems(blockChipAdapter.getItems()))
                    }
                    BlockCompaniesViewModel.ViewEvent.FIRST_TIME -> {
                            // Replaces the chip contents with the view model's blockedSkillList.
                            blockChipAdapter.setItems(viewModel.blockedSkillList)
                    }
                    BlockCompaniesViewModel.ViewEvent.BLOCK_COMPANY -> {
                        // Persisting is left to the view model; the activity only forwards the
                        // event.
                        viewModel.saveBlockedCompanies();
                    }
                    else -> {}
                }
            }
        }
    }
}
