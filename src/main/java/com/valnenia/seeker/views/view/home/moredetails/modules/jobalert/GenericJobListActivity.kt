/*
 * Shows a paged, swipe-refreshable list of jobs for a job alert or a single job, launched through
 * one of two companion starters that put their arguments into intent extras, objects as Gson JSON.
 * onCreate registers with EventBus, then loadIntentData reads the extras back, inflates the
 * layout, builds the view model and hands off to setupRecyclerView, which wires the adapter and
 * scroll listener and requests the first page. The activity observes the view model as a
 * java.util.Observer, and update turns first-page and next-page results into adapter changes and
 * stops the swipe spinner. After a first-page load, a save or apply left pending in
 * SessionStore.loginEvent is replayed. A companion flag marks whether an instance is alive between
 * loadIntentData and onDestroy.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.jobalert

import activitybase.ThemedActivity
import com.google.gson.Gson
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.GenericSaveApplyViewEvent
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.isNumeric2
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import app.config2.SessionStore
import app.databinding.RefreshListBinding2
import app.joblisting.JobListingAdapter2
import app.startup.Logger
import app.jobalert.JobListingViewModel as GenericJobListViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class GenericJobListActivity : ThemedActivity(), Observer {

    /**
     * Inflated in loadIntentData, so it cannot be touched before onCreate has run.
     */
    private lateinit var binding: RefreshListBinding2
    /**
     * Set from the "title" extra, then replaced by the alert keywords when a "data" extra is
     * present. It is compared with the recommended_jobs string to choose the tracked screen name.
     */
    private var title = ""
    private lateinit var viewModel: GenericJobListViewModel
    /**
     * source, spl and category default to empty and are filled only from extras of the same names.
     * source is also passed to applyToJob in onActivityResult.
     */
    private var source = ""
    private var spl = ""
    private var category = ""

    /**
     * Copied from the view model after each page load. They are passed to the adapter only at
     * setup, when both are still 0.
     */
    private var currentPage = 0
    private var totalPages = 0

    private lateinit var jobListingAdapter: JobListingAdapter2
    private var currentScreen = ""

    companion object {
        /**
         * Kept in the companion object, so one value is shared by every instance in the process.
         */
        private var running = false

        /**
         * category may be null; it is still put as the "Category" extra. Bundle.getString(key, "")
         * gives the default for an explicit null, so loadIntentData then reads it as "".
         */
        fun startWithJobAlert(
            context: Context, data: JobAlertInfo?, type: String, jobId: Long, currentScreen: String,
            fromScreen: String, source: String, spl: String, category: String? = null
        ) {
            Logger.log("GENERIC_DATA", "GENERIC_DATA " + type + " " + jobId + " " + Gson().toJson(data))
            val intent = Intent(context, GenericJobListActivity::class.java)
            intent.putExtra("fromScreenName", fromScreen)
            intent.putExtra("currentScreenName", currentScreen)
            if (data != null) {
                intent.putExtra("data", Gson().toJson(data))
            }
            intent.putExtra("title", type)
            intent.putExtra("jobId", jobId)
            intent.putExtra("source", source)
            intent.putExtra("spl", spl)
            intent.putExtra("Category", category)
            context.startActivity(intent)
        }

        /**
         * The Job goes under "job_data" rather than "data", so it does not replace the title.
         * jobId is added only when isNumeric2 accepts similarJobId; otherwise loadIntentData keeps
         * jobId at 0.
         */
        fun startWithJob(
            context: Context,
            data: Job?,
            type: String,
            similarJobId: String,
            action: String,
            currentScreen: String,
            fromScreen: String
        ) {
            Logger.log("GENERICDATA", "GENERICDATA " + type + " " + similarJobId + " " + Gson().toJson(data))
            val intent = Intent(context, GenericJobListActivity::class.java)
            intent.putExtra("fromScreenName", fromScreen)
            intent.putExtra("currentScreenName", currentScreen)
            if (data != null) {
                intent.putExtra("job_data", Gson().toJson(data))
            }
            intent.putExtra("title", type)
            intent.putExtra("loginNavigateAction", action)
            if (isNumeric2(similarJobId)) {
                intent.putExtra("jobId", similarJobId.toLong())
            }
            context.startActivity(intent)
        }

        fun isRunning(): Boolean {
            return running
        }

        fun setRunningState(running: Boolean) {
            this.running = running
        }
    }

    /**
     * Registers this activity so the view model's notifications arrive in update.
     */
    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Posted 5 seconds after a first load adds the loading row, and removes that row again.
     */
    private fun refreshAfterFirstLoad(acty: GenericJobListActivity) {
        acty.jobListingAdapter.removeLoadingItem()
    }

    /**
     * Same 5-second removal of the loading row, used after a next-page load.
     */
    private fun refreshAfterNextLoad(acty: GenericJobListActivity) {
        acty.jobListingAdapter.removeLoadingItem()
    }

    /**
     * Replays a save or apply that was started before login. If the pending job is in the loaded
     * list already saved (or applied to), it shows a toast and clears loginEvent instead of calling
     * the view model.
     */
    private fun handleLoginNavigateEvent() {
        val store = SessionStore.accessor
        // Acts only on a started login event that carries a job; otherwise nothing is replayed.
        if (store.loginEvent != null && store.loginEvent!!.isStarted && store.loginEvent!!.job != null) {
            val jobList: List<Job>? = jobListingAdapter.jobList
            // Only the two action strings below are handled. Any other action leaves loginEvent
            // unchanged.
            if (store.loginEvent!!.action == "action_save_job") {
                //Dont call save option if already saved
                if (store.loginEvent != null && store.loginEvent?.job != null && jobList != null && !jobList.isEmpty()) {
                    for (index in 0 until jobList.size) {
                        // The pending job's id is parsed to Long and matched against each loaded
                        // job; saved state is the string "true", not a boolean.
                        if (SessionStore.accessor.loginEvent!!.job!!.jobId!!.toLong() == jobList[index].jobId && jobList[index].isSaved == "true") {
                            val message = getString(R.string.job_saved_successfully)
                            showToastMessage(
                                this, message,
                                true, SessionStore.AlertStatus.SUCCESS
                            )
                            SessionStore.accessor.loginEvent = null
                            return
                        }
                    }
                }
                // Reached when no loaded job matches as saved, including when the list is empty.
                // This path does not clear loginEvent.
                viewModel.onSaveJob(store.loginEvent!!.job!!)
            } else if (store.loginEvent!!.action == "action_similar_apply") {
                //Dont call apply option if already applied
                if (store.loginEvent != null && store.loginEvent?.job != null && jobList != null && !jobList.isEmpty()) {
                    for (index in 0 until jobList.size) {
                        // Same match as the save branch, but on isApplied.
                        if (SessionStore.accessor.loginEvent!!.job!!.jobId!!.toLong() == jobList[index].jobId && jobList[index].isApplied == "true") {
                            val message = getString(R.string.you_have_already_applied_for_this_job)
                            showToastMessage(
                                this, message,
                                true, SessionStore.AlertStatus.SUCCESS
                            )
                            SessionStore.accessor.loginEvent = null
                            return
                        }
                    }
                }
                viewModel.onApplyJob(store.loginEvent!!.job!!)
            }
        }
    }

    /**
     * Reads the extras and also builds the whole screen, so it must run once from onCreate before
     * anything uses binding, viewModel or jobListingAdapter.
     */
    private fun loadIntentData() {
        var title: String? = ""
        var action: String? = ""
        var jobId: Long = 0
        var fromScreenName = ""

        var jobAlertInfo = JobAlertInfo()
        var dataJob = Job()

        running = true

        // With no extras every value keeps its default, and the screen is still built with an
        // empty title and jobId 0.
        if (intent == null || intent.extras == null) {
            title = ""
            fromScreenName = ""
            jobId = 0
        } else if (intent != null && intent.extras != null) {

            if (intent.extras!!.containsKey("title")) {
                title = intent.extras!!.getString("title")
                this.title = title.toString()
            }

            if (intent.extras!!.containsKey("loginNavigateAction")) {
                action = intent.extras!!.getString("loginNavigateAction")
            }

            if (intent.extras!!.containsKey("jobId")) {
                jobId = intent.extras!!.getLong("jobId")
            }

            // The alert's keywords become the title. For example, ["android", "kotlin"] gives
            // "android, kotlin", overriding any "title" extra read just above.
            if (intent.extras!!.containsKey("data")) {
                jobAlertInfo =
                    Gson().fromJson(
                        intent.extras!!.getString("data"),
                        JobAlertInfo::class.java
                    )
                title = jobAlertInfo.keywords.joinToString(", ")
                this.title = title
            }

            if (intent.extras!!.containsKey("job_data")) {
                dataJob =
                    Gson().fromJson(intent.extras!!.getString("job_data"), Job::class.java)
            }

            if (intent.extras!!.containsKey("fromScreenName")) {
                fromScreenName = intent.extras!!.getString("fromScreenName", "")
            }

            if (intent.extras!!.containsKey("currentScreenName")) {
                // Written straight into the field because setupRecyclerView and onBackPressed read
                // it later.
                currentScreen = intent.extras!!.getString("currentScreenName", "")
            }

            if (intent.extras!!.containsKey("source")) {
                source = intent.extras!!.getString("source", "")
            }

            if (intent.extras!!.containsKey("spl")) {
                spl = intent.extras!!.getString("spl", "")
            }

            if (intent.extras!!.containsKey("Category")) {
                category = intent.extras!!.getString("Category", "")
            }

        }

        // The layout is set only after all extras are parsed, because the view model and title
        // text built next depend on them.
        binding = DataBindingUtil.setContentView(
            this,
            com.valnenia.seeker.views.R.layout.activity_generic_job_list
        )
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)

        // Receives the local title, which is the keyword list when alert data was passed.
        viewModel = GenericJobListViewModel(this, title, jobId, source, spl, category, currentScreen,
            jobAlertInfo)
        binding.setData(viewModel)
        binding.titleText.text = title

        // Runs even without a "data" extra, in that case with the empty JobAlertInfo created
        // above.
        viewModel.buildFiltersFromAlert(jobAlertInfo)

        binding.refreshLayout.setOnRefreshListener(viewModel.swipeRefreshListener)

        // Recommended jobs get a fixed screen name. Every other list uses the screen name passed
        // in by the caller.
        if(this.title == getString(R.string.recommended_jobs)){
            ScreenTracker.setCurrentScreen("RECOMMENDED_JOB_SCREEN")
            (AnalyticsTrackingUtils.trackerFor(this)
                .trackScreenView("RECOMMENDED_JOB_SCREEN"))
        }
        else{
            ScreenTracker.setCurrentScreen(currentScreen)
            (AnalyticsTrackingUtils.trackerFor(this).trackScreenView(currentScreen))
        }

        // Must come after viewModel is assigned, since the adapter and scroll listener are built
        // from it.
        setupRecyclerView(jobId, currentScreen, fromScreenName)
        observe(viewModel)
    }

    /**
     * The adapter starts with an empty list; rows arrive later through update.
     */
    private fun setupRecyclerView(jobId: Long, currentScreenName: String, fromScreenName: String) {
        jobListingAdapter = JobListingAdapter2(
            this,
            ArrayList(),
            viewModel.loadingVisible,
            viewModel.getTrackingName(true),
            jobId,
            currentPage,
            totalPages,
            currentScreenName,
            fromScreenName,
            null
        )
        jobListingAdapter.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = jobListingAdapter
        // The scroll listener comes from the view model and shares the recycler's
        // LinearLayoutManager.
        binding.recyclerView.addOnScrollListener(
            viewModel.createScrollListener(
                binding.recyclerView.layoutManager
                        as LinearLayoutManager
            )
        )

        // Requests the first page; its result returns through update as a FIRST_TIME_LOAD event.
        viewModel.refreshJobs()
    }

    /**
     * Called by EventBus while the activity is registered, from onCreate to onDestroy. A null
     * event is ignored and any other event is forwarded to the view model for tracking.
     */
    @Subscribe
    fun messageEvent(event: GenericSaveApplyViewEvent?) {
        event?.let {
            viewModel.trackJobEvent(it.job, it.action, it.screenName, it.rankPos)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 1003 and 10024 are handled in the same way. Both retry an apply for the
        // returned jobId.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            if (data != null && data.extras != null) {
                val jobId = data.extras!!.getLong("jobId", 0)
                // A jobId of 0 means the extra was missing. This return also skips
                // super.onActivityResult.
                if (jobId == 0.toLong()) {
                    return
                }

                // A Job carrying only this jobId is used as a probe for contains and indexOf, so
                // finding a match depends on how Job defines equality.
                val random = Job(
                    jobId = jobId
                )
                if (jobListingAdapter.items.contains(random)) {
                    val job = jobListingAdapter.items[jobListingAdapter.items.indexOf(random)]
                    jobListingAdapter.listener?.applyToJob(job, source)
                }
            }
        } else if (requestCode == 10024 && resultCode == RESULT_OK) {
            if (data != null && data.extras != null) {
                val jobId = data.extras!!.getLong("jobId", 0)
                if (jobId == 0.toLong()) {
                    return
                }

                val random = Job(
                    jobId = jobId
                )
                if (jobListingAdapter.items.contains(random)) {
                    val job = jobListingAdapter.items[jobListingAdapter.items.indexOf(random)]
                    jobListingAdapter.listener?.applyToJob(job, source)
                }
            }
        } else {
            // Every other request code is delegated to the view model.
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Sets the tracked screen back to this list's name after the default back handling runs.
        if(this.title == getString(R.string.recommended_jobs))
            ScreenTracker.setCurrentScreen("RECOMMENDED_JOB_SCREEN")
        else
            ScreenTracker.setCurrentScreen(currentScreen)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before loadIntentData so EventBus events can reach messageEvent from the
        // start.
        EventBus.getDefault().register(this)
        loadIntentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared running flag and unregisters from EventBus, matching the registration
        // in onCreate.
        running = false
        EventBus.getDefault().unregister(this)
        // Lets the view model release its pending request.
        viewModel.releaseRequest()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on each resume. The adapter already exists here because onCreate built
        // it.
        jobListingAdapter.notifyDataSetChanged()
    }

    override fun update(observable: Observable?, data: Any?) {
        // Only notifications from the view model are handled. A JobListingEvent drives the list,
        // and a LoaderEvent controls the spinner.
        if (observable != null && observable is GenericJobListViewModel) {
            if (data != null && data is JobListingEvent?) {
                when ((data as JobListingEvent).type) {
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        jobListingAdapter.replaceItems(data.jobsRes?.data)
                        // If pages remain, a loading row is shown. For example, pageIndex 1 of
                        // totalPages 3 adds the row, and the posted callback removes it after 5 s.
                        // With 3 of 3 the row is removed and lastPageReached is set.
                        if (observable.pageIndex < observable.totalPages) {
                            jobListingAdapter.addLoadingItem()
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                refreshAfterFirstLoad(this)
                            }, 5000L)
                        } else {
                            jobListingAdapter.removeLoadingItem()
                            observable.lastPageReached = true
                        }
                        currentPage = observable.pageIndex
                        totalPages = observable.totalPages
                        // Runs after the first page is in the adapter, so the already-saved and
                        // already-applied checks can see the loaded jobs.
                        handleLoginNavigateEvent()
                    }
                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        jobListingAdapter.removeLoadingItem()
                        // Resetting loadingInProgress lets the view model's scroll listener
                        // request another page.
                        observable.loadingInProgress = false
                        // The !! throws if the response carries no data list.
                        jobListingAdapter.addJobs(data.jobsRes?.data!!)
                        // Uses != here, unlike the < test on first load. Equal values mark the
                        // last page.
                        if (observable.pageIndex != observable.totalPages) {
                            jobListingAdapter.addLoadingItem()
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                refreshAfterNextLoad(this)
                            }, 5000L)
                        } else {
                            observable.lastPageReached = true
                        }
                        currentPage = observable.pageIndex
                        totalPages = observable.totalPages
                    }
                    else -> {
                    }
                }
            } else if (data is SessionStore.LoaderEvent) {
                when (data) {
                    // Stops the swipe-to-refresh spinner; any other loader event is ignored.
                    SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> {
                        binding.refreshLayout.isRefreshing = false
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returns the view model's lastTrackingName, not this.title.
     */
    fun getListTitle(): String {
        return viewModel.lastTrackingName
    }
}
