/*
 * Shows a paged, pull-to-refresh list of either followed companies (type 0) or followed recruiters
 * (any other type), with loading and paging state held in CompanyRecruiterViewModel. onCreate
 * reads the extras, binds the layout and creates the view model, then builds the adapter and
 * starts the first load. The view model reports back through the java.util.Observer update method,
 * passing either a CompanyRecruiterEvent carrying a page of data or a SessionStore.LoaderEvent.
 * CountEvent posts on the default EventBus adjust the follow count shown by the view model.
 * onDestroy releases the view model and unregisters from EventBus.
 */
package com.valnenia.seeker.views.view.home.track

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.ThemedActivity
import app.autoapply.CompanyRecruiterViewModel
import app.config2.SessionStore
import app.databinding.RefreshListBinding3
import app.jobs.adapter.CompaniesRecruiterAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.track.CompanyRecruiterEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.Observable
import java.util.Observer

class CompaniesRecruiterListActivity : ThemedActivity(), Observer {

    private lateinit var viewModel: CompanyRecruiterViewModel

    private lateinit var binding: RefreshListBinding3
    /**
     * Follow count taken from the "count" extra; it is handed to the view model and adapter at
     * creation, and countEvent changes it afterwards.
     */
    private var companyCount = 0
    /**
     * 0 selects the companies title and screen name; any other value selects recruiters.
     */
    private var type = 0
    private var pendingCount: Int = 0
    private lateinit var adapter: CompaniesRecruiterAdapter


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the view model, which was created in onCreate before any result can
        // arrive.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so CountEvent posts are received until onDestroy unregisters.
        EventBus.getDefault().register(this)
        // Must run before setupRecyclerView, because the adapter and scroll listener read
        // viewModel and binding, which are lateinit and assigned here.
        readIntentAndBind()
        setupRecyclerView()
    }

    /**
     * Reads intent data and binds layout
     */
    private fun readIntentAndBind() {
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("type")) {
                type = intent.extras!!.getInt("type", 0)
            }
        }
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("count")) {
                // Launcher.start stores the count as a String, so it is parsed here and must hold
                // a whole number.
                companyCount = intent.extras!!.getString("count", "").toInt()
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_companies_recruiter)
        setSupportActionBar(binding.included.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        setBackArrowIcon(this, supportActionBar)

        if (type == 0) {
            binding.included.titleText.text = getString(R.string.companies_you_are_following)
            ScreenTracker.trackScreen("COMPANY_YOU_FOLLOW")
            AnalyticsTrackingUtils.TrackerProvider.getTracker(this).trackLoginScreen("COMPANY_YOU_FOLLOW")
        } else {
            binding.included.titleText.text = getString(R.string.recruiter_you_are_following)
            ScreenTracker.trackScreen("RECRUITER_YOU_FOLLOW")
            AnalyticsTrackingUtils.TrackerProvider.getTracker(this).trackLoginScreen("RECRUITER_YOU_FOLLOW")
        }

        // Both extras are read before this, so a missing extra reaches the view model as 0.
        viewModel = CompanyRecruiterViewModel(this, type, companyCount)
        binding.setItem(viewModel)

        binding.refreshLayout.setOnRefreshListener(viewModel.getRefreshListener())

        observeViewModel(viewModel)

    }

    /**
     * Sets up Recycler View
     */
    private fun setupRecyclerView() {
        adapter = CompaniesRecruiterAdapter(this, ArrayList(), type,
                companyCount, viewModel.loaderVisibility)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.recyclerView.adapter = adapter
        // The scroll listener comes from the view model, which keeps the paging state; the cast
        // holds because a LinearLayoutManager was set above.
        binding.recyclerView.addOnScrollListener(viewModel.createScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager))
        loadCompaniesIfOnline()
    }


    /**
     * Loads company recruiters if network is available
     */
    private fun loadCompaniesIfOnline() {
        if (isNetworkConnected(this)) {
            viewModel.refresh()
        } else {
            // Offline, no request is made and the list stays as it is.
            showToastMessage(this, resources.getString(R.string.pls_check_your_internet_connection), true, SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * Observes the view model.
     */
    private fun observeViewModel(viewModel: Observable) {
        // Observe company recruiters list
        viewModel.addObserver(this)
    }

    override fun update(observable: Observable?, arg: Any?) {
        // Only notifications from CompanyRecruiterViewModel are handled; anything else is ignored.
        if (observable is CompanyRecruiterViewModel) {
            if (arg is CompanyRecruiterEvent) {

                when (arg.type) {
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        // A first load replaces the list, so rows from an earlier refresh are
                        // cleared first.
                        if (adapter.itemCount != 0) {
                            adapter.clearItems()
                        }
                        adapter.replaceItems(arg.companyRequiterRes?.data)
                        // Example: page 1 of 3 shows the loading footer, while page 3 of 3 hides
                        // it and sets lastPage. Either way, a shown footer is removed after 5
                        // seconds on the main thread.
                        if (observable.pageNumber < observable.maxPageIndex) {
                            adapter.showLoadingFooter()
                            Handler(Looper.getMainLooper()).postDelayed({ adapter.removeLoadingFooter() }, 5000)
                        } else {
                            adapter.removeLoadingFooter()
                            observable.lastPage = true
                        }
                    }

                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        adapter.removeLoadingFooter()
                        // The footer and loadingMore flag from the pending request are reset
                        // before the new page is appended.
                        observable.loadingMore = false
                        adapter.addItems(arg.companyRequiterRes?.data!!)
                        // Unlike the first-load check, this test uses !=, so lastPage is set only
                        // when pageNumber equals maxPageIndex exactly.
                        if (observable.pageNumber != observable.maxPageIndex) {
                            adapter.showLoadingFooter()
                            Handler(Looper.getMainLooper()).postDelayed({ adapter.removeLoadingFooter() }, 5000)
                        } else {
                            observable.lastPage = true
                        }
                    }

                    else -> {
                        //no-op
                    }
                }
            } else if (arg is SessionStore.LoaderEvent) {
                when (arg) {
                    SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> binding.refreshLayout.isRefreshing = false
                    SessionStore.LoaderEvent.STOP_LOADER -> {
                        // The footer is not removed immediately on STOP_LOADER; it goes 5 seconds
                        // later.
                        Handler(Looper.getMainLooper()).postDelayed({ adapter.removeLoadingFooter() }, 5000)
                    }
                    else -> {
                        //no-op
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
        EventBus.getDefault().unregister(this)
    }


    companion object Launcher {
        /**
         * count travels as a String extra, which readIntentAndBind parses with toInt.
         */
        fun start(context: Context, type: Int, count: String?) {
            val starter = Intent(context, CompaniesRecruiterListActivity::class.java)
            starter.putExtra("type", type)
            starter.putExtra("count", count)
            context.startActivity(starter)

        }
    }

    @Subscribe
    fun countEvent(event: CountEvent) {
        // An event count of 0 adds one to the follow count, and any other value subtracts one. For
        // example, with companyCount 5, count 0 gives 6 and count 1 gives 4.
        pendingCount = if (event.count == 0) companyCount.plus(1) else companyCount.minus(1)
        // The new total is stored back so that the next event builds on it.
        companyCount = pendingCount
        viewModel.updateCountLabel(event.title, pendingCount)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts like the back button.
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // A reload happens only when HomeActivity reports that one is needed, and only if the
        // device is online.
        if (HomeActivity.isRefreshRequired()) {
            loadCompaniesIfOnline()
        }
    }
}
