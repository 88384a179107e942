/*
 * Shows saved jobs in a paged, swipe-to-refresh list fed by a JobListingViewModel2 that notifies
 * this fragment as a java.util.Observer. onCreateView inflates the binding first. onViewCreated
 * then creates the view model, wires the refresh and scroll listeners, builds the adapter, starts
 * the first fetch and registers for updates. In update, a first-load event replaces the items and
 * a next-page event appends them. Each then adds a trailing loading row or marks the end, based on
 * the view model's page counters. A STOP_SWIPE_REFRESH event hides the spinner, onResume prunes
 * jobs that are no longer saved, and onDestroyView releases the view model.
 */
package app.savedjobs

import activitybase.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.autoapply.JobListingViewModel2
import app.config2.SessionStore
import app.databinding.SwipeListBindingBase
import app.jobs.adapter.SavedJobsAdapter
import app.startup.Logger
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class SavedJobsFragment : BaseFragment(), Observer {
    /**
     * Assigned in onCreateView; any use before that throws.
     */
    private lateinit var binding: SwipeListBindingBase
    /**
     * Only assigned in onViewCreated, which is why onDestroyView checks isInitialized before
     * releasing it.
     */
    lateinit var viewModel: JobListingViewModel2
    /**
     * Assigned in setupRecyclerView. onResume relies on it, and onResume comes after onViewCreated
     * in the fragment lifecycle.
     */
    lateinit var savedJobsAdapter: SavedJobsAdapter
    override fun onResume() {
        super.onResume()
        // The adapter drops whatever entries its own check treats as unsaved, then the whole list
        // is redrawn rather than individual rows.
        savedJobsAdapter.removeUnsavedJobs()
        savedJobsAdapter.notifyDataSetChanged()
        Logger.error("SavedJobsFragment", "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model is created per view, so a recreated view starts with fresh paging
        // state.
        viewModel = JobListingViewModel2(mContext)
        binding.setViewModel(viewModel)
        // Pull gestures go to the view model. The spinner is only turned off when update receives
        // STOP_SWIPE_REFRESH.
        binding.swipeRefresh.setOnRefreshListener(viewModel.createRefreshListener())
        setupRecyclerView()
        // After registering, update receives the view model's notifications.
        observe(viewModel)
        binding.emptyStateBinding.titleText.text = getString(R.string.no_saved_found)
        binding.emptyStateBinding.subtitleText.text = getString(R.string.job_track_saved_msg)
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupRecyclerView() {
        savedJobsAdapter = SavedJobsAdapter(mContext, ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = savedJobsAdapter
        // The cast relies on the LinearLayoutManager set two lines above; a different manager type
        // would throw here.
        binding.recyclerView.addOnScrollListener(viewModel.createScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager))
        fetchSavedJobs()
    }

    fun fetchSavedJobs() {
        // When offline, the fetch is skipped and only a failure toast is shown.
        if (mContext.isNetworkConnected()) {
            viewModel.refresh()
        } else {
            val msg =
                resources.getString(R.string.pls_check_your_internet_connection)
            mContext.showToastMessage(msg, true, SessionStore.AlertStatus.FAIL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching so the fragment manager can add the root itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_saved_jobs,
                container,
                false
            )
        return binding.root
    }

    override fun onDestroyView() {
        if (::viewModel.isInitialized) {
            viewModel.release()
        }
        super.onDestroyView()
    }


    override fun update(observable: Observable?, arg: Any?) {
        // Notifications from other observables, and argument types other than the two handled
        // below, are ignored.
        if (observable is JobListingViewModel2) {
            if (arg is JobListingEvent) {
                when (arg.type) {
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        savedJobsAdapter.setItems(arg.jobsRes?.data)
                        // Example: startPage 1 and lastPage 3 append a loading row so scrolling
                        // can ask for more. startPage 3 and lastPage 3 remove the row and set
                        // isReachedEnd to true.
                        if (observable.startPage < observable.lastPage) savedJobsAdapter.addLoadingItem()
                        else {
                            savedJobsAdapter.removeLoadingItem()
                            observable.isReachedEnd = true
                        }
                    }
                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        // Removing the loading row first keeps it from staying between old and new
                        // items. Clearing isLoadingMore lets the scroll listener request the next
                        // page.
                        savedJobsAdapter.removeLoadingItem()
                        observable.isLoadingMore = false
                        savedJobsAdapter.addAll(arg.jobsRes?.data!!)
                        // Uses != rather than <. For example, startPage 2 and lastPage 3 add a new
                        // loading row, and only equal pages mark the end.
                        if (observable.startPage != observable.lastPage) savedJobsAdapter.addLoadingItem()
                        else observable.isReachedEnd = true
                    }
                    else -> {
                    }
                }
            } else if (arg is SessionStore.LoaderEvent) {
                when (arg) {
                    // This is the only loader event handled; all others fall through to the empty
                    // branch.
                    SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
