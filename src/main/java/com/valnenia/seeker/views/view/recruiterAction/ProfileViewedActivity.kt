/*
 * Shows a paged list of profile-view entries with swipe-to-refresh on a screen opened through
 * start. During onCreate, setupViews binds a RecruiterListViewModel to the layout and hands it the
 * refresh listener. setupRecyclerView attaches the adapter and the view model's scroll listener,
 * then triggers the first fetch. The activity observes the view model: each RecruiterActionEvent
 * either replaces or extends the adapter's rows and adjusts a trailing placeholder. The same
 * callback writes isLoading and isExhausted back onto the view model, and a LoaderEvent can stop
 * the refresh spinner.
 */
package com.valnenia.seeker.views.view.recruiterAction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.ThemedActivity
import app.databinding.RecyclerRefreshBinding2
import app.recruiter.adapters.ProfileViewedAdapter
import app.recruiter2.RecruiterListViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterActionEvent
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity.FetchType
import app.config2.SessionStore.AlertStatus
import app.config2.SessionStore.LoaderEvent
import java.util.Observable
import java.util.Observer

class ProfileViewedActivity : ThemedActivity(), Observer {

    /**
     * These are lateinit and are filled in during onCreate; they are not valid before setupViews
     * has run.
     */
    private lateinit var mBinding: RecyclerRefreshBinding2
    private lateinit var viewModel: RecruiterListViewModel
    private lateinit var profileViewedAdapter: ProfileViewedAdapter

    // --------------------------
    // Setup views
    // --------------------------
    private fun setupViews(){

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile_viewed)
        setSupportActionBar(mBinding.includedBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.includedBinding.toolbarTitle.text = getString(R.string.profile_viewed)

        // This view model is both the data source and the Observable that update listens to.
        viewModel = RecruiterListViewModel(this)
        mBinding.setViewModel(viewModel)
        // Pull-to-refresh is delegated to the view model; the spinner is only turned off when the
        // view model sends STOP_SWIPE_REFRESH.
        mBinding.refreshLayout.setOnRefreshListener(viewModel.getRefreshListener())

        // The first fetch is started inside setupRecyclerView, before observeViewModel registers
        // this activity.
        setupRecyclerView()
        observeViewModel(viewModel)
    }

    // --------------------------
    // Setup recycler view
    // --------------------------
    private fun setupRecyclerView() {
        profileViewedAdapter = ProfileViewedAdapter(this, ArrayList())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = profileViewedAdapter
        // The cast reads back the LinearLayoutManager just assigned, so the view model's scroll
        // listener measures the list the user actually sees.
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager

        mBinding.recyclerView.addOnScrollListener(viewModel.createScrollListener(layoutManager))

        fetchData()
    }


    // --------------------------
    // Fetch data from server
    // --------------------------
    private fun fetchData(){
        // Without a connection, a failure toast replaces the request, and the empty list stays
        // until the next refresh.
        if(isNetworkConnected(this))
            viewModel.refresh()
        else{
            val msg = resources.getString(R.string.pls_check_your_internet_connection)
            showToastMessage(this, msg, true, AlertStatus.FAIL)
        }
    }

    // ---------------------
    // Observe View model
    // ---------------------
    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    // ---------------------
    // Override methods
    // ---------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model once the activity is being destroyed.
        viewModel.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar home button is treated as back; other menu items go to the base class.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only RecruiterListViewModel events are handled; anything else passes through with no effect.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is RecruiterListViewModel) {
            if (arg is RecruiterActionEvent) {
                when (arg.type) {
                    FetchType.FIRST_TIME_LOAD -> {
                        // A first load discards existing rows before the new page is set. The
                        // clear step is skipped when the adapter holds nothing.
                        if (profileViewedAdapter.itemCount != 0) profileViewedAdapter.clearItems()

                        profileViewedAdapter.setItems(arg.recruiterActionRes?.data)

                        // Example: on page 1 of 4, a placeholder row is added for the pages still
                        // to come. On page 4 of 4, the placeholder is dropped and isExhausted is
                        // set on the view model.
                        if (observable.currentPage < observable.lastPage) profileViewedAdapter.addPlaceholder()
                        else {
                            profileViewedAdapter.removePlaceholder()
                            observable.isExhausted = true
                        }
                    }
                    FetchType.NEXT_PAGE_LOAD -> {
                        // Remove loading item
                        profileViewedAdapter.removePlaceholder()

                        // The loading placeholder has already been taken out, and isLoading is
                        // reset so another page may be requested. On page 3 of 4, the new rows get
                        // a placeholder after them; on page 4 of 4, isExhausted is set instead.
                        observable.isLoading = false

                        // Add items
                        profileViewedAdapter.addItems(arg.recruiterActionRes?.data!!)

                        // Check if there are more pages, if so add another placeholder
                        if (observable.currentPage != observable.lastPage) profileViewedAdapter.addPlaceholder()
                        else observable.isExhausted = true
                    }
                    else -> {}
                }
            } else if (arg is LoaderEvent) {
                when (arg) {
                    // Stops the swipe refresh indicator; every other loader event is ignored.
                    LoaderEvent.STOP_SWIPE_REFRESH -> {
                        mBinding.refreshLayout.isRefreshing = false
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // Starts the screen without extras.
            val intent = Intent(context, ProfileViewedActivity::class.java)
            context.startActivity(intent)
        }
    }
}
