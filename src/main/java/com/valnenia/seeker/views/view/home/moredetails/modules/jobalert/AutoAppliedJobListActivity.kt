/*
 * Shows a paged list of auto-applied jobs and keeps it in step with a JobListingViewModel3.
 * onCreate registers with EventBus, then readIntentExtras inflates the layout, builds the view
 * model and adapter, and subscribes to the view model. observeViewModel wires the LiveData
 * observers, and it must run after that because it uses the view model and adapter. Page results
 * arrive through the java.util.Observer update callback, which fills the adapter, toggles a
 * loading footer and copies the paging counters. A companion flag records whether an instance has
 * read its extras and has not yet been destroyed.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.jobalert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.SessionStore
import app.databinding.SwipeRefreshBinding3
import app.joblisting.JobListingAdapter2
import app.jobalert.JobListingViewModel3
import activitybase.ThemedActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.GenericSaveApplyViewEvent
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.track
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.Observable
import java.util.Observer

/**
 * to show list of Auto-Applied jobs
 */
class AutoAppliedJobListActivity : ThemedActivity(), Observer {


    /**
     * The three lateinit fields are assigned in readIntentExtras and setupRecyclerView, so any use
     * before onCreate finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SwipeRefreshBinding3
    private lateinit var jobListingAdapter: JobListingAdapter2
    private lateinit var viewModel: JobListingViewModel3

    /**
     * currentPage and lastPageIndex copy the view model's counters after each page load, and the
     * adapter receives whatever values they hold when it is built.
     */
    private var currentPage = 0
    private var lastPageIndex = 0
    /**
     * These names come from optional intent extras and stay empty when absent; sourceName is
     * passed on to applyToJob in onActivityResult.
     */
    private var currentScreenName = ""
    private var jobTitle = ""
    private var sourceName = ""
    private var splName = ""



    /**
     * Adds this activity to the observable's observer list, so its notifyObservers calls reach
     * update.
     */
    private fun registerObserver(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Runs after the first page loads to finish a pending login-triggered action. It scans the
     * adapter's jobs for the id of the pending job. On a match it shows the success toast for that
     * action and clears session.loginEvent so the toast is not repeated. With no match, or another
     * action, loginEvent is left as it was.
     */
    private fun handleLoginNavigateEvent() {
        val session = SessionStore
        if (session.loginEvent?.isStarted == true && session.loginEvent?.job != null) {
            val adapterList = jobListingAdapter.jobList
            // Example: the action is "action_save_job" for job id 42 and the list holds id 42 at
            // index 3; the loop stops there, shows the job-saved toast and returns.
            when (session.loginEvent!!.action) {
                "action_save_job" -> {
                    if (session.loginEvent?.job != null && adapterList != null && adapterList.isNotEmpty()) {
                        var i = 0
                        val jobCount: Int = adapterList.size
                        while (i < jobCount) {
                            // The pending job's jobId is force-unwrapped, so a null id throws
                            // here.
                            if (session.loginEvent!!.job!!.jobId!! == adapterList[i].jobId) {
                                showToastMessage(
                                    this@AutoAppliedJobListActivity,
                                    getString(R.string.job_saved_successfully), true,
                                    SessionStore.AlertStatus.SUCCESS
                                )
                                session.loginEvent = null
                                return
                            }
                            i++
                        }
                    }
                }

                "action_similar_apply" -> {
                    if (session.loginEvent?.job != null && adapterList != null && adapterList.isNotEmpty()) {
                        var i = 0
                        val jobCount: Int = adapterList.size
                        while (i < jobCount) {
                            if (session.loginEvent!!.job!!.jobId!! == adapterList[i].jobId) {
                                showToastMessage(
                                    this@AutoAppliedJobListActivity,
                                    getString(R.string.you_have_already_applied_for_this_job),
                                    true,
                                    SessionStore.AlertStatus.SUCCESS
                                )
                                session.loginEvent = null
                                return
                            }
                            i++
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the optional extras, then builds the screen. Without extras, title stays "", jobId
     * stays 0 and jobAlertInfo stays a default instance.
     */
    private fun readIntentExtras() {
        var jobAlertInfo = JobAlertInfo()
        var job = Job()
        // Sets the companion flag; onDestroy clears it.
        started = true

        var title: String? = ""
        var fromScreenName: String = ""
        var jobId: Long = 0
        if (intent != null && intent.extras != null) {
            if (intent.extras?.containsKey("title") == true) {
                title = intent.extras?.getString("title")
                jobTitle = title.toString()
            }

            if (intent.extras?.containsKey("loginNavigateAction") == true) {
                val action: String? = intent.extras?.getString("loginNavigateAction")
            }


            if (intent.extras?.containsKey("jobId") == true) {
                jobId = (intent.extras?.getLong("jobId") ?: 0)
            }

            // A "data" extra is parsed as a JobAlertInfo JSON string, and its keywords replace any
            // "title" extra: keywords ["java", "kotlin"] give "java, kotlin".
            if (intent.extras!!.containsKey("data")) {
                val data = intent.extras!!.getString("data")
                val parser = Gson()
                jobAlertInfo = parser.fromJson(data, JobAlertInfo::class.java)
                title = jobAlertInfo.keywords.joinToString(", ")
                jobTitle = title
            }
            if (intent.extras?.containsKey("fromScreenName") == true) {
                fromScreenName = intent.extras!!.getString("fromScreenName", "")
            }
            if (intent.extras?.containsKey("currentScreenName") == true) {
                currentScreenName = intent.extras!!.getString("currentScreenName", "")
            }
            if (intent.extras?.containsKey("source") == true) {
                sourceName = intent.extras!!.getString("source", "")
            }
            if (intent.extras?.containsKey("spl") == true) {
                splName = intent.extras!!.getString("spl", "")
            }
        }
        // The layout must be inflated before the toolbar, title and swipe-refresh views on the
        // binding are used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_applied_job_list)
        setSupportActionBar(binding.contentState.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        // The view model takes the parsed title, but the toolbar always shows the fixed
        // auto-applied string set below.
        viewModel = JobListingViewModel3(
            this,
            title,
            jobId,
            sourceName,
            splName,
            currentScreenName,
            jobAlertInfo
        )
        binding.setViewModel(viewModel)
        binding.contentState.toolbarTitle.text = resources.getString(R.string.auto_applied_jobs)
        binding.swipeRefresh.setOnRefreshListener(viewModel.swipeRefreshListener)
        track("AUTO_APPLIED_JOB_SCREEN")
        // The adapter is created before the activity is registered as an observer, so update never
        // runs without an adapter.
        setupRecyclerView(jobId, currentScreenName, fromScreenName)
        registerObserver(viewModel)
    }

    /**
     * When a load completes, reads the "SHOW_TARGET_APPLY_JOBS" preference with default 133. Any
     * value other than 144 schedules the delayed layout reset, including the default when nothing
     * is stored.
     */
    private fun observeViewModel() {
        viewModel.loadComplete.observe(this@AutoAppliedJobListActivity, androidx.lifecycle.Observer { loadComplete ->
            if (loadComplete) {
                val text_size = MonsterPreferences.getNewInstance(this)
                    .getInt("SHOW_TARGET_APPLY_JOBS", 133)
                if (text_size != 144) {
                    scheduleLayoutReset()
                }

            }
        })
        // Each list emitted by jobsLiveData replaces the adapter's items, alongside the
        // replacement made in update.
        viewModel.jobsLiveData.observe(
            this,
            androidx.lifecycle.Observer { jobs ->
                jobListingAdapter.replaceItems(jobs)
            })
    }

    /**
     * Builds the adapter over an empty list using the current paging counters, which are 0 on the
     * first call. It attaches a scroll listener that the view model creates for the same
     * LinearLayoutManager, then asks the view model to load the first page.
     */
    private fun setupRecyclerView(
        jobId: Long,
        currentScreenName: String,
        fromScreenName: String
    ) {
        val jobList = ArrayList<Job>()
        jobListingAdapter = JobListingAdapter2(
            this@AutoAppliedJobListActivity, jobList, viewModel.loaderVisibility,
            viewModel.getScreenNameForTracking(true), jobId,
            currentPage, lastPageIndex,
            currentScreenName, fromScreenName, null
        )
        jobListingAdapter.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = jobListingAdapter

        // The cast holds because a LinearLayoutManager was assigned two lines above.
        val layoutManager =
            binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(
            viewModel.createScrollListener(layoutManager)
        )

        viewModel.refresh()
    }


    /**
     * Re-applies the vertical orientation to the job list after a short delay.
     */
    fun scheduleLayoutReset() {
        // Runs 500 ms later on the main thread, and re-checks the layout manager's type because it
        // could have been replaced in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            if (binding.recyclerView.layoutManager is LinearLayoutManager) {
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            }
        }, 500)
    }

    companion object {

        /**
         * Kept in the companion object, so it is shared by every instance of this activity.
         */
        private var started: Boolean = false

        /**
         * Launches AutoAppliedJobListActivity with the given jobs, title and screen names.
         */
        fun start(context: Context, jobs: List<Job>?, title: String, currentScreen: String, fromScreen: String) {
            val intent = Intent(context, AutoAppliedJobListActivity::class.java)
            if (jobs != null) {
                val parser = Gson()
                val data = parser.toJson(jobs)
                intent.putExtra("job_data", data)
            }
            intent.putExtra("title", title)
            intent.putExtra("fromScreenName", fromScreen)
            intent.putExtra("currentScreenName", currentScreen)
            context.startActivity(intent)
        }
    }

    @Subscribe
    fun messageEvent(event: GenericSaveApplyViewEvent) {

    }


    /**
     * Request codes 1003 and 10024 are handled the same way. The returned jobId is looked up by
     * building a Job from it, and the adapter's matching item is re-applied with sourceName. A
     * missing extras bundle or an id of 0L returns early, which skips super.onActivityResult. All
     * other results are passed to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1003 &&
            resultCode == Activity.RESULT_OK
        ) {
            if (data != null && data.extras != null) {
                // getLong already defaults to 0L, so the elvis return fires only when extras is
                // null.
                val result: Long = data.extras?.getLong("jobId", 0L) ?: return
                if (result == 0L) return
                val job = Job(result)
                if (jobListingAdapter.items.contains(job)) {
                    val backedJob = jobListingAdapter.items[jobListingAdapter.items.indexOf(job)]
                    jobListingAdapter.listener?.applyToJob(backedJob, sourceName)
                }
            }

        } else if (requestCode == 10024 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null) {
                val result: Long = data.extras?.getLong("jobId", 0L) ?: return
                if (result == 0L) return
                val job = Job(result)
                if (jobListingAdapter.items.contains(job)) {
                    val backedJob = jobListingAdapter.items[jobListingAdapter.items.indexOf(job)]
                    jobListingAdapter.listener?.applyToJob(backedJob, sourceName)
                }
            }
        } else {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Tracks the screen being returned to after finishing. A title equal to the recommended-jobs
     * string tracks that screen; otherwise currentScreenName is tracked, which is "" when its
     * extra was absent.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (jobTitle == this@AutoAppliedJobListActivity.getString(R.string.recommended_jobs)) {
            track("RECOMMENDED_JOB_SCREEN")
        } else {
            track(currentScreenName)
        }

    }

    /**
     * The order matters: readIntentExtras creates the view model that observeViewModel uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        track("AUTO_APPLIED_JOB_SCREEN")
        readIntentExtras()
        observeViewModel()

    }

    /**
     * Clears the shared flag, stops EventBus delivery and lets the view model release its
     * resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        started = false
        EventBus.getDefault().unregister(this)
        viewModel.release()
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it also gets the screen tracking.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Redraws every row each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        jobListingAdapter.notifyDataSetChanged()
    }

    /**
     * Handles notifications from the view model only. FIRST_TIME_LOAD replaces the list. If
     * currentPage is below lastPageIndex it adds a loading footer that is removed after 5000 ms;
     * otherwise it marks the end. For example, page 1 of 3 adds the footer, while page 3 of 3 sets
     * reachedEnd.
     */
    override fun update(o: Observable?, arg: Any?) {

        if (o is JobListingViewModel3) {
            if (arg is JobListingEvent) {
                val event = arg as JobListingEvent

                when (event.type) {
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        jobListingAdapter.replaceItems(event.jobsRes?.data)
                        if (o.currentPage < o.lastPageIndex) {
                            jobListingAdapter.addLoadingItem()
                            Handler(Looper.getMainLooper()).postDelayed({
                                jobListingAdapter.removeLoadingItem()
                            }, 5000)
                        } else {
                            jobListingAdapter.removeLoadingItem()
                            o.reachedEnd = true
                        }
                        this.currentPage = o.currentPage
                        this.lastPageIndex = o.lastPageIndex
                        // The pending login action is checked only after the first page is in the
                        // adapter.
                        handleLoginNavigateEvent()
                    }
                    // Next pages are appended after the footer is removed and loadingNext is
                    // cleared on the view model. Here the end test uses != rather than <. Both
                    // jobsRes and data are force-unwrapped, so a null in either throws.
                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        jobListingAdapter.removeLoadingItem()
                        o.loadingNext = false
                        jobListingAdapter.addJobs(event.jobsRes?.data!!)
                        if (o.currentPage != o.lastPageIndex) {
                            jobListingAdapter.addLoadingItem()
                            Handler(Looper.getMainLooper()).postDelayed({
                                jobListingAdapter.removeLoadingItem()
                            }, 5000)
                        } else {
                            o.reachedEnd = true
                        }
                        this.currentPage = o.currentPage
                        this.lastPageIndex = o.lastPageIndex
                    }
                    else -> {}
                }
            } else if (arg is SessionStore.LoaderEvent) {
                when (arg) {
                    // Only STOP_SWIPE_REFRESH is acted on; it hides the pull-to-refresh spinner.
                    SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    else -> {}
                }
            }
        }
    }


}
