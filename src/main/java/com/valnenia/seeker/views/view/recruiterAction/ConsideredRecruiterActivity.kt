/*
 * Lists considered recruiters in a paged list that can also be pulled to refresh. The
 * RecruiterActionViewModel supplies the pull-to-refresh and scroll listeners and loads the data.
 * It tells this activity about results through Observer.update, with a RecruiterActionEvent for a
 * first or next-page load and a LoaderEvent to stop the refresh spinner. update fills the adapter,
 * keeps a placeholder footer while more pages remain, and writes lastPage and loading back to the
 * view model. The view model must exist before setupRecyclerView, because it gives the scroll
 * listener and fetchData calls its refresh.
 */
package com.valnenia.seeker.views.view.recruiterAction

import activitybase.ThemedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.SessionStore
import app.databinding.RecyclerRefreshBinding
import app.recruiter.adapters.ConsideredRecruiterAdapter
import app.recruiter2.RecruiterActionViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterActionEvent
import com.valnenia.seeker.views.utils.Utils
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.Observable
import java.util.Observer

class ConsideredRecruiterActivity : ThemedActivity(), Observer {

    private lateinit var viewModel: RecruiterActionViewModel
    private lateinit var binding: RecyclerRefreshBinding
    /**
     * Created empty in setupRecyclerView and filled only by update.
     */
    private lateinit var adapter: ConsideredRecruiterAdapter

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ConsideredRecruiterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_considered_recruiter)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        Utils.setBackArrowIcon(this, supportActionBar)
        binding.toolbar.toolbarTitle.text = getString(R.string.considered)
        // Must come before the refresh listener and setupRecyclerView, which both use the view
        // model.
        viewModel = RecruiterActionViewModel(this)
        binding.setModel(viewModel)
        val refreshLayout = binding.refreshLayout
        // A pull gesture is handled by the view model, and the spinner is cleared in update when
        // STOP_SWIPE_REFRESH arrives.
        refreshLayout.setOnRefreshListener(viewModel.onRefreshListener())
        setupRecyclerView()
        observeViewModel(viewModel)
    }

    private fun setupRecyclerView() {
        adapter = ConsideredRecruiterAdapter(this, ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The cast holds because a LinearLayoutManager was set on the recycler view just above.
        binding.recyclerView.addOnScrollListener(viewModel.createScrollListener(binding
                .recyclerView.layoutManager as LinearLayoutManager))
        // The first load starts as soon as the list is wired up.
        fetchData()
    }

    private fun fetchData() {
        // When offline, only a toast is shown, and the list stays empty until a pull to refresh.
        if (Utils.isNetworkConnected(this)) {
            viewModel.refresh()
        } else {
            val message = resources.getString(R.string.pls_check_your_internet_connection)
            Utils.showToastMessage(this, message, true, SessionStore.AlertStatus.FAIL)
        }
    }

    private fun observeViewModel(viewModel: RecruiterActionViewModel) {
        viewModel.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Gives the view model its own cleanup, since this activity does not use EventBus.
        viewModel.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // Notifications from any other Observable, or with an argument of another type, are
        // ignored.
        if (o is RecruiterActionViewModel) {
            if (arg != null && arg is RecruiterActionEvent) {
                when (arg.type) {
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        // Clearing first makes a refresh replace the rows instead of adding to
                        // them.
                        if (adapter.itemCount != 0) {
                            adapter.clearItems()
                        }
                        adapter.setItems(arg.recruiterActionRes?.data)
                        val mViewModel = o as RecruiterActionViewModel
                        // More results remain: keep the loading footer for paging
                        if (mViewModel.currentPage < mViewModel.pageCount) {
                            adapter.addPlaceholder()
                        } else {
                            // Reached when the first load already covers every page, for example
                            // page 1 of 1, so no footer is shown and paging stops.
                            adapter.removePlaceholder()
                            mViewModel.lastPage = true
                        }
                    }
                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        // The footer is removed before new rows are added, so it can be added back
                        // at the end of the list.
                        adapter.removePlaceholder()
                        val mViewModel = o as RecruiterActionViewModel
                        // Clears the view model's loading flag once the page has arrived.
                        mViewModel.loading = false
                        // The !! requires the response to hold data on every next-page load.
                        adapter.addItems(arg.recruiterActionRes?.data!!)
                        // Example: page 2 of 3 adds the footer again, and page 3 of 3 leaves it
                        // off and sets lastPage.
                        if (mViewModel.currentPage != mViewModel.pageCount) {
                            adapter.addPlaceholder()
                        } else {
                            mViewModel.lastPage = true
                        }
                    }
                    else -> {}
                }
            } else if(arg is SessionStore.LoaderEvent) {
                when (arg) {
                    SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> {
                        binding.refreshLayout.isRefreshing = false
                    }
                    else -> {}
                }
            }
        }
    }
}
