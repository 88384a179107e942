/*
 * Shows a paged list of jobs for the user, with swipe-to-refresh, an empty state and a loading
 * footer while more pages remain. The view model is bound to the layout and supplies both the
 * swipe-refresh listener and the RecyclerView scroll listener. This fragment observes it, and
 * update sorts each notification by event type. A first-time load replaces the adapter's jobs, and
 * a next-page load appends to them. Each time, currentPage and totalPages decide whether to add a
 * footer or to mark everything loaded. Fetches run only when the network is available; otherwise a
 * failure toast is shown.
 */
package com.valnenia.seeker.views.view.home.track

import adapter.JobForYouAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FragmentJobsForYouBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import constants.Keys
import java.util.Observable
import java.util.Observer
import logger.AppLogger
import viewmodel.JobForYouViewModel

class JobForYouFragment : BaseFragment(), Observer {

    private lateinit var binding: FragmentJobsForYouBinding
    lateinit var viewModel: JobForYouViewModel
    lateinit var jobForYouAdapter: JobForYouAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated replaces this instance. The one bound, observed and cleared in onDestroy
        // is the one from the latest view creation.
        viewModel = JobForYouViewModel(appContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_jobs_for_you, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    override fun onResume() {
        super.onResume()
        // Needs the adapter from setupRecyclerView, which runs in onViewCreated before the
        // fragment resumes.
        jobForYouAdapter.notifyDataSetChanged()
        jobForYouAdapter.refreshItems()
        AppLogger.log("SavedJobsFragment", "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = JobForYouViewModel(appContext)
        binding.viewModel = viewModel
        // Swipe-to-refresh is handled inside the view model; the fragment only stops the spinner
        // when told to in update.
        binding.swipeRefresh.setOnRefreshListener(viewModel.getRefreshListener())
        setupRecyclerView()
        registerObserver(viewModel)

        // Empty State Data
        with(binding.emptyLayout) {
            emptyIcon.visibility = View.GONE
            emptyTitle.text = getString(R.string.lets_find_your_job)
            emptyMessage.text = getString(R.string.job_msg)
        }
    }

    private fun setupRecyclerView() {
        jobForYouAdapter = JobForYouAdapter(appContext, mutableListOf<Job>())
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext)
        binding.recyclerView.adapter = jobForYouAdapter
        // The cast below depends on the LinearLayoutManager set two lines earlier. The view model
        // uses that layout manager to decide when a scroll should load the next page.
        binding.recyclerView
            .addOnScrollListener(
                viewModel
                    .createScrollListener(
                        binding
                            .recyclerView
                            .layoutManager as LinearLayoutManager
                    )
            )
        // The first fetch starts here, before registerObserver runs in onViewCreated.
        loadJobs()
    }

    private fun registerObserver(observable: Observable) {
        observable.addObserver(this)
    }

    fun loadJobs() {
        if (ViewUtils.isNetworkAvailable(appContext)) {
            viewModel.fetchJobs()
        } else {
            // When offline no fetch is made, so no event arrives and the list stays as it was.
            ViewUtils.showToast(
                appContext,
                resources.getString(R.string.pls_check_your_internet_connection),
                true,
                Keys.ToastType.FAIL
            )
        }
    }

    override fun update(observable: Observable?, arg: Any?) {
        if (observable is JobForYouViewModel) {
            when (arg) {
                is JobListingEvent -> {
                    when (arg.type) {
                        JobListingActivity.JobListingEventType.FIRST_TIME_LOAD -> {
                            jobForYouAdapter.setJobs(arg.jobsRes?.data)
                            // For example, page 1 of 3 adds the footer. Page 3 of 3 removes it and
                            // marks everything loaded, so scrolling asks for no more pages.
                            if (observable.currentPage < observable.totalPages) {
                                jobForYouAdapter.addLoadingFooter()
                            } else {
                                jobForYouAdapter.removeLoadingFooter()
                                observable.setAllLoaded(true)
                            }
                        }
                        JobListingActivity.JobListingEventType.NEXT_PAGE_LOAD -> {
                            jobForYouAdapter.removeLoadingFooter()
                            // Clearing the loading-more flag lets the scroll listener request the
                            // following page.
                            observable.setLoadingMore(false)
                            // Requires jobsRes and its data to be non-null, or the !! throws.
                            jobForYouAdapter.addJobs(arg.jobsRes?.data!!)
                            // For example, page 2 of 3 puts the footer back, and page 3 of 3 marks
                            // everything loaded.
                            if (observable.currentPage != observable.totalPages) {
                                jobForYouAdapter.addLoadingFooter()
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
                        // Only STOP_SWIPE_REFRESH is handled; other values are ignored.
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
