/*
 * Shows a paged, swipe-to-refresh list of recruiter actions on a screen opened through start.
 * onCreate builds the layout and toolbar, creates the view model, wires its refresh and scroll
 * listeners and asks for the first page. Results come back through the java.util.Observer callback
 * update, as either a RecruiterActionEvent or a LoaderEvent. update reads the view model's
 * currentPage and lastPage to decide whether a trailing placeholder row stays in the adapter, and
 * writes isLoading and isLastPageReached back onto the view model. onDestroy releases the view
 * model.
 */
package com.valnenia.seeker.views.view.recruiterAction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.ThemedActivity
import app.databinding.AbstractRecyclerRefreshBinding
import app.recruiter.adapters.ContactedRecruiterAdapter
import app.recruiter2.RecruiterActionsViewModel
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

class ContactedRecruiterActivity : ThemedActivity(), Observer {

    /**
     * All three are lateinit and are assigned during onCreate, in setupViews and
     * setupRecyclerView, so nothing may read them before that.
     */
    private lateinit var mBinding: AbstractRecyclerRefreshBinding
    private lateinit var viewModel: RecruiterActionsViewModel
    private lateinit var contactedRecruiterAdapter: ContactedRecruiterAdapter

    // --------------------------
    // Setup views
    // --------------------------
    private fun setupViews(){

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contacted_recruiter)
        setSupportActionBar(mBinding.included.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.included.toolbarTitle.text = getString(R.string.contacted)

        // The view model receives this activity as its context. It is also the Observable whose
        // events drive update.
        viewModel = RecruiterActionsViewModel(this)
        mBinding.setItem(viewModel)
        // Pull-to-refresh is handled entirely by the view model's own listener; this activity only
        // hides the spinner when STOP_SWIPE_REFRESH arrives.
        mBinding.refreshLayout.setOnRefreshListener(viewModel.getRefreshListener())

        // setupRecyclerView already starts the first refresh through fetchData, so that request
        // begins before this activity is registered as an observer on the next line.
        setupRecyclerView()
        observeViewModel(viewModel)
    }

    // --------------------------
    // Setup recycler view
    // --------------------------
    private fun setupRecyclerView() {
        // The adapter starts empty; the first FIRST_TIME_LOAD event fills it.
        contactedRecruiterAdapter = ContactedRecruiterAdapter(this,ArrayList())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = contactedRecruiterAdapter
        // The layout manager is read back from the RecyclerView and handed to the view model, so
        // its scroll listener works against the same instance the list uses.
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager

        mBinding.recyclerView.addOnScrollListener(viewModel.createScrollListener(layoutManager))

        fetchData()
    }


    // --------------------------
    // Fetch data from server
    // --------------------------
    private fun fetchData(){
        // When offline, no request is made and a failure toast is shown instead, so the list stays
        // empty until the user pulls to refresh.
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
        // Releases the view model after the base class has finished tearing down the activity.
        viewModel.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow behaves exactly like the system back action.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Events from any other Observable, and arguments that are neither a RecruiterActionEvent nor
     * a LoaderEvent, are ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is RecruiterActionsViewModel) {
            if (arg is RecruiterActionEvent) {
                when (arg.type) {
                    FetchType.FIRST_TIME_LOAD -> {
                        // A first load replaces the whole list, so old rows are cleared first;
                        // clearing is skipped when the adapter is already empty.
                        if (contactedRecruiterAdapter.itemCount != 0) contactedRecruiterAdapter.clearItems()

                        contactedRecruiterAdapter.setItems(arg.recruiterActionRes?.data)

                        // With currentPage 1 and lastPage 3, a placeholder row is appended to
                        // stand for more pages. With currentPage 3 and lastPage 3, any placeholder
                        // is removed and the view model is marked as having reached its last page.
                        if (observable.currentPage < observable.lastPage) contactedRecruiterAdapter.addPlaceholder()
                        else {
                            contactedRecruiterAdapter.removePlaceholder()
                            observable.isLastPageReached = true
                        }
                    }
                    FetchType.NEXT_PAGE_LOAD -> {
                        // Remove loading item
                        contactedRecruiterAdapter.removePlaceholder()

                        // The placeholder is removed before the new rows are appended, so it never
                        // ends up in the middle of the list. Clearing isLoading allows the next
                        // page request. Afterwards, page 2 of 3 gets a fresh placeholder, while
                        // page 3 of 3 sets isLastPageReached instead.
                        observable.isLoading = false

                        // Add items
                        contactedRecruiterAdapter.addItems(arg.recruiterActionRes?.data!!)

                        // Check if there are more pages, if so add another placeholder
                        if (observable.currentPage != observable.lastPage) contactedRecruiterAdapter.addPlaceholder()
                        else observable.isLastPageReached = true
                    }
                    else -> {}
                }
            } else if (arg is LoaderEvent) {
                when (arg) {
                    // Hides the swipe spinner; all other loader events are ignored here.
                    LoaderEvent.STOP_SWIPE_REFRESH -> {
                        mBinding.refreshLayout.isRefreshing = false
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Opens the screen with no extras, because everything it shows comes from the view model's
         * own requests.
         */
        fun start(context: Context) {
            val intent = Intent(context, ContactedRecruiterActivity::class.java)
            context.startActivity(intent)
        }
    }
}
