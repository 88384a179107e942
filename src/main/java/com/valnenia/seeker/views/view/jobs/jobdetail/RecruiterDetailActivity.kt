/*
 * Shows a recruiter's detail screen with a collapsing header, swipe-to-refresh and a paged job
 * list. The Job arrives as JSON in the launching intent and is handed to RecruiterDetailViewModel
 * together with the binding. The activity then observes that view model through java.util.Observer
 * and turns its JobListingEvent and LoaderEvent notifications into adapter and refresh-spinner
 * updates. The static loadingEnabled flag, set during setup and cleared on destroy, is read by the
 * app bar offset listener along with jobList's size to choose which views the view model resets.
 * Follow changes and job actions arrive over EventBus, and on back the parsed job's recruiter
 * follow state is returned as the activity result.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail

import activitybase.ThemedActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobSaveApplyViewEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import app.companydetail.RecruiterDetailViewModel
import app.config2.SessionStore
import app.databinding.CollapsingHeaderBinding
import app.joblisting.JobListingAdapter2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

class RecruiterDetailActivity : ThemedActivity(), Observer {

    private lateinit var binding: CollapsingHeaderBinding
    private lateinit var viewModel: RecruiterDetailViewModel
    private lateinit var jobListingAdapter: JobListingAdapter2
    /**
     * Replaced by the parsed "data" extra in initScreen; stays a default Job when that extra is
     * absent.
     */
    private var job: Job = Job()
    /**
     * Holds only the first page: NEXT_PAGE_LOAD adds rows to the adapter but not here, so its size
     * is the first-page count read by the offset listener.
     */
    private var jobList: MutableList<Job> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; followEvent and messageEvent receive posts only
        // while registered.
        EventBus.getDefault().register(this)
        // Must run before the listener below, which reads the lateinit binding and viewModel that
        // initScreen assigns.
        initScreen()

        binding.ab.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                // Offset 0 means the header is fully expanded; this is the only branch that
                // enables swipe-to-refresh.
                verticalOffset == 0 -> {
                    viewModel.resetFilterViews()
                    binding.swp.isEnabled = true
                }
                // Fully collapsed when the absolute offset reaches the scroll range, e.g. offset
                // -300 with a range of 300.
                Math.abs(verticalOffset) >= appBarLayout?.totalScrollRange!! -> {
                    if (loadingEnabled) {
                        // With five or fewer first-page jobs, e.g. 3, the filter views are reset
                        // as when expanded; with 6 or more the empty views are updated instead.
                        if (jobList.size <= 5)
                            viewModel.resetFilterViews()
                        else
                            viewModel.updateEmptyViews()
                    } else {
                        viewModel.updateEmptyViews()
                    }
                    binding.swp.isEnabled = false

                }
                else -> binding.swp.isEnabled = false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag lives in the companion, so it outlasts this instance and is cleared here.
        loadingEnabled = false
        EventBus.getDefault().unregister(this)
        viewModel.dispose()

    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    private fun initScreen() {
        loadingEnabled = true
        // Stays empty when the intent has no "fromScreenName" extra; it is passed on to the
        // adapter.
        var fromString = ""
        if (intent != null) {
            if (intent.extras != null) {
                if (intent.extras!!.containsKey("data")) {
                    job = Gson().fromJson(intent.extras!!.getString("data"), Job::class.java)
                }

                if (intent != null) {
                    if (intent.extras != null) {
                        if (intent.extras!!.containsKey("fromScreenName")) {
                            fromString = intent.extras!!.getString("fromScreenName", "")
                        }
                    }
                }
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruiter_detail) as CollapsingHeaderBinding

        val screenName = "RECRUITER_DETAIL_SCREEN"
        ScreenTracker.track(screenName)
        // The view model needs both the parsed job and the binding, so it is built only after
        // setContentView.
        viewModel = RecruiterDetailViewModel(this, job, binding)
        binding.setViewModel(viewModel)
        AnalyticsTrackingUtils.getInstance(this).trackScreen(screenName)

        // Pull-to-refresh is delegated to a listener owned by the view model.
        binding.swp.setOnRefreshListener(viewModel.getRefreshListener())
        setSupportActionBar(binding.headerBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.headerBinding.toolbarTitle.text = resources.getString(R.string.recruiter_detail_title)

        setupRecyclerView(fromString)
        // Registered last, after setupRecyclerView has already called refreshJobs.
        observeViewModel(viewModel)
    }

    private fun setupRecyclerView(fromString: String) {
        val jobs: MutableList<Job> = ArrayList()
        val listener = viewModel.getProgressVisibility()
        // The adapter starts empty and is filled through replaceItems in update(). The progress
        // listener passed here is what onActivityResult later reaches through
        // jobListingAdapter.listener.
        jobListingAdapter = JobListingAdapter2(this, jobs, listener, "RECRUITER_JOBS", "RECRUITER_DETAIL_SCREEN", fromString, null)
        jobListingAdapter.setViewModel(viewModel)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = jobListingAdapter
        // Paging is driven by the view model's scroll listener, which reads positions from this
        // LinearLayoutManager.
        binding.rv.addOnScrollListener(viewModel.createScrollListener(binding.rv.layoutManager as LinearLayoutManager))
        viewModel.refreshJobs()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on return, so state changed on other screens is shown.
        jobListingAdapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        // Returns the follow state to the caller, which start() launches with request code 1008.
        returnIntent.putExtra("followUnfollowRecruiter", job.isFollowedRecruiter)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun update(observable: Observable?, arg: Any?) {
        // Notifications from any other observable are ignored.
        if (observable !is RecruiterDetailViewModel) {
            return
        }
        if (arg is JobListingEvent) {
            when (arg.type) {
                JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                    // jobList is replaced only when the response and its data are non-null, yet
                    // the adapter below gets data even when it is null.
                    if (arg.jobsRes != null && arg.jobsRes!!.data != null) {
                        jobList.clear()
                        jobList.addAll(arg.jobsRes!!.data!!)
                    }
                    jobListingAdapter.replaceItems(arg.jobsRes?.data)
                    // While pages remain, a loading row is appended and then removed after 5000 ms
                    // on the main looper, whether or not the next page has arrived.
                    if (observable.getPageNumber() < observable.getLastPageIndex()) {
                        jobListingAdapter.addLoadingItem()
                        Handler(Looper.getMainLooper()).postDelayed({
                            jobListingAdapter.removeLoadingItem()
                        }, 5000)
                    } else {
                        jobListingAdapter.removeLoadingItem()
                        observable.setLoading(true)
                    }
                }
                JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                    jobListingAdapter.removeLoadingItem()
                    observable.setLoadingNextPage(false)
                    // The !! throws when the response or its data is null.
                    jobListingAdapter.addJobs(arg.jobsRes?.data!!)
                    // Uses != where the first-page branch uses <, so a loading row is added
                    // whenever the current page differs from the last index.
                    if (observable.getPageNumber() != observable.getLastPageIndex()) {
                        jobListingAdapter.addLoadingItem()
                        Handler(Looper.getMainLooper()).postDelayed({
                            jobListingAdapter.removeLoadingItem()
                        }, 5000)
                    } else {
                        observable.setLoading(true)
                    }
                }
                JobListingActivity.FetchType.LOAD_RECRUITER_DATA -> {
                    jobListingAdapter.replaceItems(arg.jobsRes?.data)
                    jobListingAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        } else if (arg is SessionStore.LoaderEvent) {
            when (arg) {
                // Stops the spinner that the refresh listener started.
                SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> binding.swp.isRefreshing = false
                else -> {}
            }
        }
    }

    /**
     * Type 1 updates company follow state, matched by companyId; type 2 updates recruiter follow
     * state, matched case-insensitively on recruiterUuid and only for a non-empty recruiterId.
     * isFollow is stored as its string form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followEvent(event: FollowEvent) {
        when (event.type) {
            1 -> {
                if (viewModel.getJob()?.companyId == event.companyId) {
                    viewModel.getJob()?.isFollowedCompany = (event.isFollow).toString()
                }
            }

            2 -> {
                if (event.recruiterId?.isNotEmpty() == true && (viewModel.getJob()?.recruiter?.recruiterUuid.equals(event.recruiterId, true))) {
                    viewModel.getJob()?.isFollowedRecruiter = event.isFollow.toString()
                }
            }
        }
    }

    /**
     * No thread mode is set, so EventBus delivers on the posting thread.
     */
    @Subscribe
    fun messageEvent(messageEvent: JobSaveApplyViewEvent?) {
        messageEvent?.run {
            // Null action and screenName are passed on as empty strings.
            viewModel.trackJobEvent(job, action.orEmpty(), screenName.orEmpty(), rankPos)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only codes 10015 and 10024 with RESULT_OK go to the adapter's listener; every other
        // result, including non-OK results for those codes, goes to viewModel.onFilterResult.
        if ((requestCode == 10015 || requestCode == 10024) && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null && data.extras!!.containsKey("type")) {
                val jobId = data.extras!!.getLong("jobId", 0)
                // 0 is the getLong default, so a missing jobId is skipped; the result is applied
                // only when it matches the jobId of the job held in SessionStore.accessor.
                if (jobId != 0L) {
                    val session = SessionStore.accessor
                    session.job?.run {
                        if (jobId == this.jobId) {
                            jobListingAdapter.listener
                                    ?.handleActivityResult(data, session.job!!, "RECRUITER_DETAIL_SECTION")
                        }
                    }
                }
            }
        } else {
            viewModel.onFilterResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Shared by all instances; set true in initScreen, false in onDestroy.
         */
        private var loadingEnabled = false

        fun isLoadingEnabled(): Boolean {
            return loadingEnabled
        }

        fun setLoadingEnabled(loadingEnabled: Boolean) {
            Companion.loadingEnabled = loadingEnabled
        }

        /**
         * The job is sent as Gson JSON under "data"; nothing is started when the context is not an
         * AppCompatActivity.
         */
        fun start(context: Context, job: Job?, fromScreen: String) {
            val intent = Intent(context, RecruiterDetailActivity::class.java)
            intent.putExtra("fromScreenName", fromScreen)
            intent.putExtra("data", Gson().toJson(job))
            if (context is AppCompatActivity) {
                context.startActivityForResult(intent, 1008)
            }
        }
    }
}
