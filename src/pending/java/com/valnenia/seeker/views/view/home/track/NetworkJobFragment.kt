/*
 * Shows a paged list of network jobs through a ResumeTemplateAdapter, with swipe-to-refresh and an
 * empty state. The view model supplies the refresh and scroll listeners, and this fragment
 * observes it. update handles first-page and next-page results and adds or removes a loading
 * footer from currentPage and totalPages. Unlike the plain first load, resuming also refetches
 * when HomeActivity reports that a refresh is required. Every fetch first checks network
 * availability and shows a failure toast when offline.
 */
package com.valnenia.seeker.views.view.home.track

import adapter.ResumeTemplateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FragmentNetworkJobsBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import constants.Keys
import java.util.Observable
import java.util.Observer
import logger.AppLogger
import viewmodel.NetworkJobsViewModel

class NetworkJobFragment : BaseFragment(), Observer {

    private lateinit var binding: FragmentNetworkJobsBinding
    lateinit var viewModel: NetworkJobsViewModel
    lateinit var networkJobsAdapter: ResumeTemplateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaced in onViewCreated. The instance bound, observed and cleared in onDestroy is the
        // one from the latest view creation.
        viewModel = NetworkJobsViewModel(appContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_network_jobs, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    override fun onResume() {
        super.onResume()
        // Needs the adapter built in setupRecyclerView during onViewCreated.
        networkJobsAdapter.notifyDataSetChanged()
        networkJobsAdapter.refreshItems()
        AppLogger.log("SavedJobsFragment", "onResume")
        // The fetch passes through loadNetworkJobs, so the network check and the offline toast
        // apply here too.
        if (HomeActivity.isRefreshRequired()) {
            loadNetworkJobs()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = NetworkJobsViewModel(appContext)
        binding.viewModel = viewModel
        binding.swipeRefresh.setOnRefreshListener(viewModel.getRefreshListener())
        setupRecyclerView()
        registerObserver(viewModel)

        // Empty State Data
        with(binding.emptyLayout) {
            emptyTitle.text = getString(R.string.no_network_found)
            emptyMessage.text = getString(R.string.job_track_network_msg)
        }

    }

    private fun setupRecyclerView() {
        networkJobsAdapter = ResumeTemplateAdapter(appContext, mutableListOf<Job>())
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext)
        binding.recyclerView.adapter = networkJobsAdapter
        // The scroll listener comes from the view model, which uses the LinearLayoutManager set
        // above to trigger next-page loads; the cast depends on that assignment.
        binding.recyclerView
            .addOnScrollListener(
                viewModel
                    .createScrollListener(
                        binding
                            .recyclerView
                            .layoutManager as LinearLayoutManager
                    )
            )
        // The initial fetch runs before this fragment is registered as an observer in
        // onViewCreated.
        loadNetworkJobs()
    }

    private fun registerObserver(observable: Observable) {
        observable.addObserver(this)
    }

    fun loadNetworkJobs() {
        if (ViewUtils.isNetworkAvailable(appContext)) {
            viewModel.fetchJobs()
        } else {
            // When offline nothing is fetched, so the list and any footer stay unchanged.
            ViewUtils.showToast(
                appContext,
                resources.getString(R.string.pls_check_your_internet_connection),
                true,
                Keys.ToastType.FAIL
            )
        }
    }

    override fun update(observable: Observable?, arg: Any?) {
        if (observable is NetworkJobsViewModel) {
            when (arg) {
                is JobListingEvent -> {
                    when (arg.type) {
                        JobListingActivity.JobListingEventType.FIRST_TIME_LOAD -> {
                            networkJobsAdapter.setJobs(arg.jobsRes?.data)
                            // The adapter gets the whole response as well as its job list.
                            networkJobsAdapter.setJobsResponse(arg.jobsRes)
                            // For example, page 1 of 2 shows the footer. Page 2 of 2 removes it
                            // and sets all-loaded, so further scrolling requests nothing.
                            if (observable.currentPage < observable.totalPages) {
                                networkJobsAdapter.addLoadingFooter()
                            } else {
                                networkJobsAdapter.removeLoadingFooter()
                                observable.setAllLoaded(true)
                            }
                        }
                        JobListingActivity.JobListingEventType.NEXT_PAGE_LOAD -> {
                            networkJobsAdapter.removeLoadingFooter()
                            // Resetting loading-more lets the scroll listener ask for the next
                            // page once this one is shown.
                            observable.setLoadingMore(false)
                            // Requires jobsRes and its data to be non-null, or the !! throws.
                            networkJobsAdapter.addJobs(arg.jobsRes?.data!!)
                            // This check uses inequality: page 1 of 3 re-adds the footer, and page
                            // 3 of 3 only marks all loaded, because the footer was already removed
                            // above.
                            if (observable.currentPage != observable.totalPages) {
                                networkJobsAdapter.addLoadingFooter()
                            } else {
                                observable.setAllLoaded(true)
                            }
                        }
                        else -> {
                        }
                    }
                }
                is Keys.RefreshEvent2 -> {
                    when (arg) {
                        // Only STOP_SWIPE_REFRESH stops the spinner; other values do nothing.
                        Keys.RefreshEvent2.STOP_SWIPE_REFRESH -> {
                            binding.swipeRefresh.isRefreshing = false
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
