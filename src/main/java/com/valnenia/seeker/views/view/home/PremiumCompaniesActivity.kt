/*
 * Shows a list of companies for a title passed in the launch intent, with a horizontal letter
 * filter bar above a vertical, paged company list. onCreate registers with EventBus, then
 * initFromIntent builds the binding, toolbar, screen tracking and CompanyListViewModel, then
 * setupRecyclerViews wires both lists and starts the first fetch. That order matters because
 * setupRecyclerViews reads viewModel. The activity observes the view model as a
 * java.util.Observer: update receives fetched pages and either replaces or appends them, adding a
 * loading footer while pages remain. EventBus subscribers handle letter taps, follow-status
 * changes and selection resets on the main thread.
 */
package com.valnenia.seeker.views.view.home

import activitybase.ThemedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.alphabet.CompanyListViewModel
import app.config2.SessionStore
import app.databinding.ToolbarListBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.AlphabetModel
import com.valnenia.seeker.views.model.common.jobinfo.CompanyRequriterModel
import com.valnenia.seeker.views.model.common.jobinfo.PremiumCompanyRefreshEvent
import com.valnenia.seeker.views.model.home.events.AlphabetEvent
import com.valnenia.seeker.views.model.home.events.RefreshEvent
import com.valnenia.seeker.views.model.home.track.CompanyRecruiterEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PremiumCompaniesActivity : ThemedActivity(), Observer {
    private lateinit var binding: ToolbarListBinding
    private lateinit var viewModel: CompanyListViewModel
    private lateinit var premiumCompaniesAlphabetAdapter: AlphabetAdapter
    private lateinit var premiumCompaniesAdapter: PremiumCompaniesAdapter
    /**
     * First entry of the letter bar; setupRecyclerViews marks it selected before the letters are
     * added.
     */
    private var selectedAlphabet: AlphabetModel = AlphabetModel()
    private var alphabetList: MutableList<AlphabetModel> = ArrayList()
    /**
     * Stays empty when the intent carries no "title" extra, which sends initFromIntent down its
     * non-premium branch.
     */
    private var title: String = ""

    companion object PremiumCompaniesLauncher {
        /**
         * Stores the title under the "title" key, the same key initFromIntent reads back.
         */
        fun launch(mContext: Context, title: String) {
            val intent = Intent(mContext, PremiumCompaniesActivity::class.java)
            intent.putExtra("title", title)
            mContext.startActivity(intent)
        }
    }

    private fun setupRecyclerViews() {
        // The bar starts with the selected "all companies" entry, then one entry per letter.
        selectedAlphabet.isSelction = true
        alphabetList.add(selectedAlphabet)
        ('A'..'Z').forEach { alphabetList.add(AlphabetModel(it.toString())) }
        premiumCompaniesAlphabetAdapter = AlphabetAdapter(this, alphabetList)
        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (binding.listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.listView.adapter = premiumCompaniesAlphabetAdapter
        // The company adapter starts empty and shares the view model's loaderVisibility; rows
        // arrive later through update.
        premiumCompaniesAdapter = PremiumCompaniesAdapter(this, arrayListOf<CompanyRequriterModel>(),  viewModel.loaderVisibility, title)
        binding.secondListView.layoutManager = LinearLayoutManager(this)
        (binding.secondListView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.secondListView.adapter = premiumCompaniesAdapter
        binding.secondListView.addOnScrollListener(viewModel.createScrollListener(binding.secondListView.layoutManager as LinearLayoutManager))
        // Touching the results while the query is empty hides the keyboard and clears the search
        // field; returning false lets the list still scroll on that touch.
        binding.secondListView.setOnTouchListener { _, _ ->
            if (viewModel.query == "") {
                hideKeyboard(this)
                viewModel.searchKeyword.set("")
            }
            false
        }
        loadCompanies()
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    private fun loadCompanies() {
        // With no connection only a toast is shown, and nothing here retries the fetch later.
        if (isNetworkConnected(this)) {
            viewModel.resetAndFetch()
        } else {
            showToastMessage(this, this.resources.getString(R.string.pls_check_your_internet_connection), true, SessionStore.AlertStatus.FAIL)
        }
    }

    private fun initFromIntent(intent: Intent?) {
        // The title must be read before the layout is set up, because it picks the heading and the
        // tracked screen name below.
        if(intent != null && intent.extras != null && intent.extras!!.containsKey("title")) {
            title = intent.extras!!.getString("title", "")
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premimum_companies)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        // The match ignores case; any other title, including an empty one, gets the second heading
        // and screen name.
        if(title.equals(this.resources.getString(R.string.premium_companies), true)) {
            binding.titleView.text = this.resources.getString(R.string.top_companies)
            ScreenTracker.trackScreen("PREMIUM_COMPANIES_SCREEN")
            AnalyticsTrackingUtils.getTracker(this).trackEvent(
                    "Pageviewed",
                    TrackingConstants.EventBuilder.build("PREMIUM_COMPANIES_SCREEN"))
        } else {
            binding.titleView.text = this.resources.getString(R.string.gptw_for_in_india)
            ScreenTracker.trackScreen("GPTW_COMPANIES_SCREEN")
            AnalyticsTrackingUtils.getTracker(this).trackEvent(
                    "Pageviewed",
                    TrackingConstants.EventBuilder.build("GPTW_COMPANIES_SCREEN"))
        }

        // Built after the binding exists and before setupRecyclerViews, which needs
        // viewModel.loaderVisibility and its scroll listener.
        viewModel = CompanyListViewModel(this, title)
        binding.setModel(viewModel)
        // Registers this activity so that the view model's notifications reach update.
        observeViewModel(viewModel)


        binding.includedLayout.noResultText.text = getString(R.string.no_result_found)
        binding.includedLayout.noDataView.visibility = View.GONE
        binding.includedLayout.progressView.visibility = View.GONE


        // The view model's Boolean result tells the editor whether the search action was consumed.
        binding.searchInput.setOnEditorActionListener { view, i, keyEvent ->
            viewModel.onSearchAction(view, i, keyEvent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun alphabetEvent(event: AlphabetEvent) {
        hideKeyboard(this)
        // event.position must be non-null here, or the !! throws; the letter is then passed to
        // filterByPrefix.
        premiumCompaniesAlphabetAdapter.notifyItemChanged(event.position!!)
        viewModel.filterByPrefix(true, event.type.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with unregister in onDestroy, so the subscriber methods stop
        // receiving events once the activity is destroyed.
        EventBus.getDefault().register(this)
        initFromIntent(intent)
        setupRecyclerViews()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up button in the action bar navigates back
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Every resume redraws all company rows, so data changed while the screen was hidden is
        // shown again.
        premiumCompaniesAdapter.notifyDataSetChanged()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun premimumCompanyRefreshEvent(event: PremiumCompanyRefreshEvent?) {
        // Null events and events whose status did not change are ignored.
        if (event != null && event.isStatusChanged) {
            premiumCompaniesAdapter.updateFollowStatus(event.job)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAlphabetSelction(event: RefreshEvent?) {
        if (event == null) {
            return
        }
        // Type 1 clears the letter selection, type 2 clears the search the same way the touch
        // listener does, and other types do nothing.
        if (event.type == 1) {
            premiumCompaniesAlphabetAdapter.clearSelection()
        } else if (event.type == 2) {
            if (viewModel.query == "") {
                hideKeyboard(this)
                viewModel.searchKeyword.set("")
            }
        }

    }

    /**
     * Only notifications from a CompanyListViewModel are handled; arg is either a page result or a
     * loader event, and anything else is ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is CompanyListViewModel) {
            val listViewModel = observable as CompanyListViewModel
            if (arg is CompanyRecruiterEvent) {
                when(arg.type) {
                    // A first-time load replaces the list contents rather than appending.
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        if (premiumCompaniesAdapter.itemCount != 0) {
                            premiumCompaniesAdapter.clearItems()
                        }
                        premiumCompaniesAdapter.setItems(arg.companyRequiterRes?.data)
                        // For example, page 1 of 3 adds a loading footer, while page 3 of 3
                        // removes it and marks the end as reached.
                        if (listViewModel.currentPage < listViewModel.totalPages) {
                            premiumCompaniesAdapter.addLoadingItem()
                            // Drop the loading footer if the next page does not arrive in time
                            Handler(Looper.getMainLooper()).postDelayed({ premiumCompaniesAdapter.removeLoadingItem() }, 5000)
                        } else {
                            premiumCompaniesAdapter.removeLoadingItem()
                            listViewModel.isEndReached = true
                        }
                        // Each fetched company whose companyId appears in viewModel.companies gets
                        // isFollowedCompany set to "true"; this compares every fetched row against
                        // every followed entry.
                        if (viewModel.companies != null) {
                            arg.companyRequiterRes?.data!!.forEach {
                                val company = it.companyId
                                val filtered = viewModel.companies!!.filter { it -> it.companyId == company }
                                if (filtered.isNotEmpty()) {
                                    it.isFollowedCompany = "true"
                                }
                            }
                        }
                    }
                    // The footer is removed before the new page is appended, so it never ends up
                    // between two pages.
                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        premiumCompaniesAdapter.removeLoadingItem()
                        listViewModel.isEndReached = false
                        if (viewModel.companies != null) {
                            // Followed flags are set before addItems, so appended rows carry them;
                            // a response without data makes the !! throw.
                            arg.companyRequiterRes?.data!!.forEach {
                                val company = it.companyId
                                val filtered = viewModel.companies!!.filter { it -> it.companyId == company }
                                if (filtered.isNotEmpty()) {
                                    it.isFollowedCompany = "true"
                                }
                            }
                        }
                        premiumCompaniesAdapter.addItems(arg.companyRequiterRes?.data!!)
                        // Uses != where the first load uses <; page 2 of 3 adds a footer, and page
                        // 3 of 3 marks the end.
                        if (listViewModel.currentPage != listViewModel.totalPages) {
                            premiumCompaniesAdapter.addLoadingItem()
                            Handler(Looper.getMainLooper()).postDelayed({ premiumCompaniesAdapter.removeLoadingItem() }, 5000)
                        } else {
                            listViewModel.isEndReached = true
                        }
                    }
                    else -> {}
                }
            } else if (arg is SessionStore.LoaderEvent) {
                when (arg) {
                    SessionStore.LoaderEvent.STOP_LOADER -> {
                        // STOP_LOADER removes the footer only after 5 seconds rather than at once;
                        // other loader events are ignored.
                        Handler(Looper.getMainLooper()).postDelayed({ premiumCompaniesAdapter.removeLoadingItem() }, 5000)
                    }
                    else -> {}
                }
            }
        }
    }
}
