/*
 * Shows the job listings for one job alert and pages in more as the user scrolls. onCreate
 * registers with EventBus and calls initialize. initialize reads the intent extras, parsing the
 * JSON "data" extra into a JobAlertInfo with Gson. It then inflates the layout, builds
 * JobListingViewModel2, wires the RecyclerView and subscribes this activity as the view model's
 * java.util.Observer. The view model reports fetches through update with a JobListingEvent: a
 * first load replaces the adapter's jobs and a next-page load appends them. In both cases a
 * loading footer is shown, or endReached is set once currentPage reaches lastPage.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.jobalert

import activitybase.ThemedActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobSaveApplyViewEvent
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import app.databinding.RecyclerAppBarBinding
import app.jobalert.JobListingViewModel2
import app.joblisting.JobListingAdapter
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import kotlin.math.abs

class JobAlertActivity : ThemedActivity(), Observer {
    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance of this activity; it is
         * set true in initialize and false in onDestroy.
         */
        private var isActive = false
        var isAlertChanged = false
        fun setActive(active: Boolean) {
            isActive = active
        }
    }



    /**
     * These lateinit fields are assigned during onCreate, so later callbacks such as onResume,
     * onActivityResult and onDestroy can use them.
     */
    private lateinit var jobListingAdapter: JobListingAdapter
    private lateinit var binding: RecyclerAppBarBinding
    private lateinit var viewModel: JobListingViewModel2
    private var jobs: List<Job> = ArrayList()

    /**
     * The order matters: the binding must exist before the view model is built from it, and the
     * view model must exist before setupRecyclerView reads listVisibility and its pagination
     * listener.
     */
    private fun initialize() {
        // Starts from a default JobAlertInfo so the view model gets an alert even without a "data"
        // extra; Gson returns null for a null string, hence the nullable type.
        var jobAlertInfo: JobAlertInfo? = JobAlertInfo()
        setActive(true)

        // When the "title" key is present but holds null, toString turns it into the text "null";
        // when the key is absent the title is empty.
        val actionBarTitle = if (intent?.extras?.containsKey("title") == true) intent?.extras?.getString("title").toString() else ""
        // May still be null here; setupRecyclerView falls back to an empty string.
        val fromScreenName = if (intent?.extras?.containsKey("fromScreenName") == true) intent?.extras?.getString("fromScreenName", "") else ""
        if (intent?.extras?.containsKey("data") == true) {
            jobAlertInfo = Gson().fromJson(intent?.extras?.getString("data"), JobAlertInfo::class.java)
        }

        // setContentView must run before the toolbar and view model, which both read views from
        // this binding.
        binding = DataBindingUtil.setContentView(this@JobAlertActivity, R.layout.activity_job_alerts)

        setSupportActionBar(binding.footerInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this@JobAlertActivity, supportActionBar)

        binding.footerInclude.toolbarTitle.text = resources.getString(R.string.job_alert_title)
        viewModel = JobListingViewModel2(this@JobAlertActivity, actionBarTitle, binding, jobAlertInfo)
        binding.setViewModel(viewModel)

        ScreenTracker.trackScreen("JOB_ALERT_SCREEN")
        TrackerProvider.getInstance(this).logScreen("JOB_ALERT_SCREEN")

        // Skipped only when Gson produced null from the extra.
        jobAlertInfo?.let {
            viewModel.onJobAlertSaved(it)
            bindAlertInfo(it)

        }
        // When a "data" extra is present, it is parsed again and handed to onJobAlertSaved and
        // bindAlertInfo a second time.
        if (intent?.extras?.containsKey("data") == true) {
            val alertInfo: JobAlertInfo? = Gson().fromJson(intent?.extras?.getString("data"), JobAlertInfo::class.java)
            alertInfo?.let {
                viewModel.onJobAlertSaved(it)
            }

            alertInfo?.let { bindAlertInfo(it) }
        }

        setupRecyclerView(fromScreenName)
        observeViewModel(viewModel)
    }

    private fun bindAlertInfo(jobAlertInfo: JobAlertInfo) {
    }

    private fun observeViewModel(viewModel: JobListingViewModel2) {
        viewModel.addObserver(this)
    }

    /**
     * The adapter starts empty; rows arrive later through update.
     */
    private fun setupRecyclerView(fromScreenName: String?) {
        val jobList = ArrayList<Job>()
        val visibility = viewModel.listVisibility
        jobListingAdapter = JobListingAdapter(this, jobList, visibility, "JOBALERT_JOBS", "JOB_ALERT_SCREEN", fromScreenName ?: "", null)

        binding.recyclerView.layoutManager = LinearLayoutManager(this@JobAlertActivity)
        binding.recyclerView.adapter = jobListingAdapter
        // The pagination listener watches the same LinearLayoutManager; reload is called last so
        // the first result finds the adapter already attached.
        binding.recyclerView.addOnScrollListener(viewModel.createPaginationListener(binding.recyclerView.layoutManager as LinearLayoutManager))
        viewModel.reload()
    }

    /**
     * EventBus handler, live between register in onCreate and unregister in onDestroy; a null
     * event is ignored.
     */
    @Subscribe
    fun messageEvent(jobSaveApplyViewEvent: JobSaveApplyViewEvent?) {
        jobSaveApplyViewEvent?.run { viewModel.trackJobClick(job, action, screenName, rankPos) }
    }

    /**
     * Request codes 1003 and 10024 are handled the same way; every other result goes to the view
     * model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            if (data?.extras != null) {
                // A missing id reads as the default 0 and ends the method early, which also skips
                // the super call at the end.
                val jobId = data.extras!!.getLong("jobId", 0)
                if (jobId == 0L) return
                val selectedJob = Job(jobId)
                // Matches by Job equality against a Job built from the id alone; for example, id
                // 42 becomes Job(42), and its index fetches the full adapter item.
                if (jobListingAdapter.items.contains(selectedJob)) {
                    val job = jobListingAdapter.items[jobListingAdapter.items.indexOf(selectedJob)]
                    jobListingAdapter.jobListingListener?.applyToJob(job, "JOBS_ALERT_SECTION")
                }
            }
        } else if (requestCode == 10024 && resultCode == Activity.RESULT_OK) {
            if (data?.extras != null) {
                val jobId = data.extras!!.getLong("jobId", 0)
                if (jobId == 0L) return
                val selectedJob = Job(jobId)
                if (jobListingAdapter.items.contains(selectedJob)) {
                    val job = jobListingAdapter.items[jobListingAdapter.items.indexOf(selectedJob)]
                    jobListingAdapter.jobListingListener?.applyToJob(job, "JOBS_ALERT_SECTION")
                }
            }
        } else {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initialize()
        // Reacts only at the extremes. With a totalScrollRange of 300, offset 0 calls showResults,
        // offset -300 calls updateLoadMoreVisibility, and offsets in between do nothing.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // app bar fully expanded
                viewModel.showResults()
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // app bar fully collapsed
                viewModel.updateLoadMoreVisibility()
            }
        })
    }

    /**
     * Clears the shared active flag and stops EventBus delivery before the view model is told to
     * clean up.
     */
    override fun onDestroy() {
        super.onDestroy()
        setActive(false)
        EventBus.getDefault().unregister(this)
        viewModel.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false

        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on return, so changes made on another screen show up.
        jobListingAdapter.notifyDataSetChanged()
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only events from a JobListingViewModel2 that carry a JobListingEvent are handled;
        // anything else is ignored.
        if (o is JobListingViewModel2) {
            if (arg is JobListingEvent) {
                val jobListingEvent = arg
                when (jobListingEvent.type) {
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        jobListingAdapter.replaceJobs(jobListingEvent.jobsRes?.data)

                        // For example, with currentPage 1 and lastPage 3 the footer is added and a
                        // posted runnable removes it after 5000 ms; when the pages are equal,
                        // endReached is set instead.
                        if (o.currentPage < o.lastPage) {
                            jobListingAdapter.addLoadingFooter()
                            Handler(Looper.getMainLooper()).postDelayed({
                                jobListingAdapter.removeLoadingFooter()
                            }, 5000)
                        } else {
                            jobListingAdapter.removeLoadingFooter()
                            o.endReached = true
                        }
                    }

                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        jobListingAdapter.removeLoadingFooter()
                        // Clears the view model's loading flag once the page has arrived.
                        o.loading = false
                        jobListingAdapter.addJobs(jobListingEvent.jobsRes?.data!!)
                        // Uses inequality here where the first-load branch uses less-than.
                        if (o.currentPage != o.lastPage) {
                            jobListingAdapter.addLoadingFooter()
                            Handler(Looper.getMainLooper()).postDelayed({
                                jobListingAdapter.removeLoadingFooter()
                            }, 5000)
                        } else {
                            o.endReached = true
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
