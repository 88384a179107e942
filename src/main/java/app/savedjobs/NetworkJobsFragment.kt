/*
 * Shows a paginated job list in a pull-to-refresh RecyclerView driven by a JobListingViewModel,
 * with a fixed empty-state title and subtitle. onViewCreated builds the model, wires its refresh
 * and scroll listeners, starts the first load and registers the fragment as its Observer. update()
 * turns JobListingEvent objects into adapter changes and footer decisions, and
 * LoaderEvent.STOP_SWIPE_REFRESH into ending the spinner. On resume the list is reloaded only when
 * HomeActivity reports that a refresh is needed.
 */
package app.savedjobs

import activitybase.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.autoapply.JobListingViewModel
import app.config2.SessionStore
import app.config2.SessionStore.LoaderEvent
import app.databinding.RefreshListBinding
import app.jobs.adapter.ViewedJobsAdapter
import app.startup.Logger
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class NetworkJobsFragment : BaseFragment(), Observer {


    lateinit var viewModel: JobListingViewModel
    lateinit var networkJobsAdapter: ViewedJobsAdapter
    private lateinit var mBinding: RefreshListBinding

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * The adapter starts empty. Pages after the first are requested by the model's scroll
     * listener, and loadJobs starts the first fetch.
     */
    private fun setupRecyclerView() {
        networkJobsAdapter = ViewedJobsAdapter(mContext, ArrayList())
        mBinding.list.layoutManager =
            LinearLayoutManager(mContext)
        mBinding.list.adapter = networkJobsAdapter
        mBinding.list.addOnScrollListener(
            viewModel.createScrollListener(
                mBinding.list.layoutManager as LinearLayoutManager
            )
        )
        loadJobs()
    }

    override fun onResume() {
        super.onResume()
        // Rows are always redrawn here, but data is fetched again only when the HomeActivity flag
        // is set.
        networkJobsAdapter.notifyDataSetChanged()
        networkJobsAdapter.toggleAllSaved()
        Logger.error("SavedJobsFragment", "onResume")
        if (HomeActivity.isRefreshNeeded()) {
            loadJobs()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This replaces the instance made in onCreate. It must exist before setupRecyclerView,
        // which takes its scroll listener.
        viewModel = JobListingViewModel(mContext)
        mBinding.setItem(viewModel)
        mBinding.refreshLayout.setOnRefreshListener(viewModel.createRefreshListener())
        setupRecyclerView()
        observeViewModel(viewModel)
        // emptyState is accessed without null checks, so the layout must include it.
        mBinding.emptyState.titleText.text = this.getString(R.string.no_network_found)
        mBinding.emptyState.subtitleText.text = this.getString(R.string.job_track_network_msg)
    }

    /**
     * reload runs only with a connection. Otherwise a failure toast is shown and the list is left
     * as it is.
     */
    fun loadJobs() {
        if (isNetworkConnected(mContext)) {
            viewModel.reload()
        } else {
            showToastMessage(
                mContext,
                resources.getString(R.string.pls_check_your_internet_connection),
                true, SessionStore.AlertStatus.FAIL
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = JobListingViewModel(mContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_network_jobs, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The model is disposed when the view goes, while the fragment keeps the reference until
        // onViewCreated builds a new one.
        viewModel.dispose()
    }

    /**
     * Only a JobListingViewModel is handled. A first load replaces the rows and passes the whole
     * response to updateCounts. With page 1 and pageCount 1 the footer is removed and lastPage is
     * set to true.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is JobListingViewModel) {
            if (arg is JobListingEvent) {
                when (arg.type) {
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        networkJobsAdapter.replaceJobs(arg.jobsRes?.data)
                        networkJobsAdapter.updateCounts(arg.jobsRes)
                        if (observable.page < observable.pageCount) {
                            networkJobsAdapter.showLoadingFooter()
                        } else {
                            networkJobsAdapter.removeLoadingFooter()
                            observable.lastPage = true
                        }
                    }
                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        networkJobsAdapter.removeLoadingFooter()
                        // The model's loading flag is cleared before the new page is appended.
                        observable.loading = false
                        // The non-null assertion makes a next-page event without data throw.
                        arg.jobsRes?.data!!.let { networkJobsAdapter.addJobs(it) }
                        // Uses != rather than <. Page 2 of 4 keeps the footer, while 4 of 4 only
                        // sets lastPage.
                        if (observable.page != observable.pageCount) {
                            networkJobsAdapter.showLoadingFooter()
                        } else {
                            observable.lastPage = true
                        }
                    }
                    else -> {}
                }
            } else if (arg is LoaderEvent) {
                when (arg) {
                    LoaderEvent.STOP_SWIPE_REFRESH -> {
                        mBinding.refreshLayout.isRefreshing = false
                    }
                    else -> {}
                }
            }
        }
    }
}
