/*
 * Shows the user's saved jobs in a paged list that refreshes on swipe. onViewCreated builds a
 * SavedJobsViewModel, binds it to the layout, sets up the swipe-refresh and scroll-pagination
 * listeners, and registers the fragment as a java.util.Observer of the view model. loadJobs starts
 * the first request only when the network is connected. Results come back through update(): a
 * first-time load replaces the adapter's list, and a next-page load appends to it. After each
 * load, update() either shows a loading footer or marks the last page. The view model must exist
 * before setupRecyclerView runs, because the pagination listener and loadJobs both use it.
 */
package com.valnenia.seeker.views.view.home.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import bindings.SavedJobsBinding

import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity

import adapters.SavedJobsAdapter

import java.util.ArrayList
import java.util.Observable
import java.util.Observer

import logging.AppLogger

import constants.Keys

import viewmodels.SavedJobsViewModel

class SavedJobsFragment : BaseFragment(), Observer {
    /**
     * Assigned in onViewCreated, so it stays uninitialized if the fragment is destroyed before a
     * view was ever created.
     */
    lateinit var viewModel: SavedJobsViewModel
    private lateinit var mBinding: SavedJobsBinding
    /**
     * Assigned in setupRecyclerView; onResume depends on that having happened, which the lifecycle
     * ensures because onViewCreated runs before onResume.
     */
    lateinit var savedJobsAdapter: SavedJobsAdapter

    // region override values
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_jobs, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        // The isInitialized guard prevents UninitializedPropertyAccessException when onDestroy
        // runs for a fragment whose view was never created.
        if (this::viewModel.isInitialized) viewModel.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The adapter is refreshed and fully redrawn each time the fragment returns to the
        // foreground, not only on the first display.
        savedJobsAdapter.refresh()
        savedJobsAdapter.notifyDataSetChanged()

        AppLogger.log("SavedJobsFragment", "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new view model is built each time the view is created. It has to exist before
        // setupRecyclerView, which calls paginationListener and loadJobs on it.
        viewModel = SavedJobsViewModel(appContext)
        mBinding.setViewModel(viewModel)

        // setup swipe-to-refresh behavior
        mBinding.swipeRefreshLayout.setOnRefreshListener(viewModel.refreshListener())

        setupRecyclerView()
        // Adds this fragment to the view model's observers, so its notifications are routed to
        // update().
        observe(viewModel)

        mBinding.emptyLayout.title.setText(getString(R.string.no_saved_found))
        mBinding.emptyLayout.message.setText(getString(R.string.job_track_saved_msg))
    }

    // endregion override values

    // region custom values
    private fun observe(observable: Observable) { observable.addObserver(this) }

    private fun setupRecyclerView() {
        // The adapter starts with an empty list; rows arrive later through setJobs or addJobs in
        // update().
        savedJobsAdapter = SavedJobsAdapter(appContext, ArrayList())
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(appContext))
        mBinding.recyclerView.setAdapter(savedJobsAdapter)

        // hook the view model's listener, built on the layout manager, to the list
        mBinding.recyclerView.addOnScrollListener(viewModel.paginationListener(mBinding.recyclerView.getLayoutManager() as LinearLayoutManager))

        // load initial data
        loadJobs()
    }

    /**
     * Offline, this shows a failure toast and never calls the view model, so no event is raised
     * and the list stays unchanged.
     */
    fun loadJobs() {
        when {
            ViewUtils.isNetworkConnected(appContext) -> { viewModel.loadSavedJobs() }
            else -> ViewUtils.showToast(appContext, resources.getString(R.string.pls_check_your_internet_connection), true, Keys.ToastType.FAIL)
        }
    }
    // endregion custom values

    override fun update(observable: Observable?, arg: Any?) {
        // Only notifications from SavedJobsViewModel are handled; any other Observable is ignored.
        when (observable) {
            is SavedJobsViewModel -> {
                when {
                    arg != null && arg is JobListingEvent -> {
                        when (arg.type) {
                            // For example, with currentPage 1 of totalPages 3 a footer is added
                            // for more data; with page 3 of 3 the footer is removed and the view
                            // model is told this is the last page.
                            JobListingActivity.JobListingEventType.FIRST_TIME_LOAD -> {
                                // populate the data in fresh UI
                                savedJobsAdapter.setJobs(arg.jobsRes?.data)

                                /**
                                 * Infinite loading - read & get ready for next page data.
                                 */
                                if (observable.currentPage() < observable.totalPages()) {
                                    savedJobsAdapter.addLoadingFooter()
                                } else {
                                    savedJobsAdapter.removeLoadingFooter()
                                    observable.setLastPage(true)
                                }
                            }

                            // The footer is removed and the loading flag cleared before appending,
                            // so the new rows do not land below a stale progress row.
                            JobListingActivity.JobListingEventType.NEXT_PAGE_LOAD -> {
                                // remove current ProgressBar loading UI state
                                savedJobsAdapter.removeLoadingFooter()
                                observable.setLoading(false)

                                // append data into previous UI list
                                savedJobsAdapter.addJobs(arg.jobsRes?.data!!)

                                /**
                                 * Infinite loading - read & get ready for next page data.
                                 */
                                if (observable.currentPage() != observable.totalPages()) {
                                    savedJobsAdapter.addLoadingFooter()
                                } else {
                                    observable.setLastPage(true)
                                }
                            }

                            else -> { }
                        }
                    }

                    // STOP_SWIPE_REFRESH hides the swipe spinner; every other RefreshEvent2 value
                    // is ignored.
                    arg is Keys.RefreshEvent2 -> { when (arg) { Keys.RefreshEvent2.STOP_SWIPE_REFRESH -> mBinding.swipeRefreshLayout.setRefreshing(false)
                        else -> { }
                    }}
                }
            }

            else -> { }
        }
    }
}
