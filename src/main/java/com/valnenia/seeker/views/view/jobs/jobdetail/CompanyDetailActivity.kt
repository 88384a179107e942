/*
 * Shows a company's detail screen for a Job handed in as JSON, with that company's job list fed by
 * CompanyDetailViewModel. onCreate registers with EventBus, sets the shared visible flag and calls
 * initialize, which must run before anything touches the lateinit binding, viewModel or
 * jobListingAdapter. The view model reports back through java.util.Observable to update(), which
 * fills the adapter by fetch type, stops the swipe refresh, or highlights and scrolls to a tab.
 * EventBus follow events patch the view model's job flags, and save/apply events are forwarded for
 * tracking. onDestroy clears visible, unregisters and releases the view model.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.companydetail.CompanyDetailViewModel
import app.config2.SessionStore
import app.databinding.ViewPagerActivityBinding
import app.joblisting.JobListingAdapter2
import activitybase.ThemedActivity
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

class CompanyDetailActivity : ThemedActivity(), Observer {

  private lateinit var viewModel: CompanyDetailViewModel

  private lateinit var binding: ViewPagerActivityBinding

  private lateinit var jobListingAdapter: JobListingAdapter2

  /**
   * Parsed from the "data" extra, or left as an empty Job when it is absent; onBackPressed returns
   * its isFollowedCompany and onResume binds its company.
   */
  private var job: Job = Job()

  /**
   * Replaced only on FIRST_TIME_LOAD; next pages go to the adapter alone. Its size drives the
   * collapse handling, and it is passed to trackJobEvent.
   */
  private var jobs = mutableListOf<Job>()

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun followEvent(event: FollowEvent) {

    if (event.type == 1) {
      if (viewModel?.job?.companyId == event?.companyId) {

        viewModel?.job?.isFollowedCompany = if (event?.isFollow == true) "true" else "false"
      }
    } else if (event.type == 2) {

      // The emptiness check matters because Kotlin's nullable equals treats two nulls as equal, so
      // a null recruiterId would otherwise match a job with no recruiter UUID.
      if (event.recruiterId.isNullOrEmpty().not() &&
          viewModel?.job?.recruiter?.recruiterUuid.equals(event.recruiterId,
              ignoreCase = true)) {

        viewModel?.job?.isFollowedRecruiter = if (event?.isFollow == true) "true" else "false"
      }
    }
  }

  /**
   * Without a threadMode, EventBus delivers on the posting thread. A null event is ignored.
   */
  @Subscribe
  fun messageEvent(event: JobSaveApplyViewEvent?) {
    if (event != null) {
      viewModel?.trackJobEvent(event.job, event.action, event.screenName, event.rankPos, jobs)
    }
  }

  /**
   * Highlights the tapped tab and dims the other. Any other TextView leaves both unchanged.
   */
  private fun updateTabSelection(view: TextView) {
    if (view == binding.titleView) {
      selectTab(binding.titleView)
      deselectTab(binding.subtitleView)
      return
    }
    if (view == binding.subtitleView) {
      deselectTab(binding.titleView)
      selectTab(binding.subtitleView)
      return
    }

  }

  /**
   * Posting defers the scroll to a later main-loop turn, after the tab restyle, so the target
   * view's top is read then.
   */
  private fun scheduleTabScroll(view: TextView) {
    binding?.scrollContainer?.post({ scrollToTab(view) })
  }

  private fun selectTab(view: TextView?) {
    view?.background = ContextCompat.getDrawable(this, R.drawable.bg_chip_view_opened)
    view?.setTextColor(ContextCompat.getColor(this, R.color.white))
  }

  private fun deselectTab(view: TextView?) {
    view?.background = null
    view?.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
  }

  /**
   * The title tab scrolls to footerView and the subtitle tab to recyclerList; any other view does
   * nothing.
   */
  private fun scrollToTab(view: TextView) {
    when (view) {
      binding.titleView -> binding.scrollContainer.scrollTo(0, binding.footerView.top)
      binding.subtitleView -> binding.scrollContainer.scrollTo(0, binding.recyclerList.top)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Paired with unregister in onDestroy.
    EventBus.getDefault().register(this)

    // The companion flag is shared by every instance. It is cleared in onDestroy and read by the
    // collapse branch below.
    visible = true

    initialize()

    // track screen
    val gaTracker = AnalyticsTrackingUtils.getTracker(this)
    gaTracker.trackLoginScreen("COMPANY_DETAIL_SCREEN")

    // Pull-to-refresh is enabled only at offset 0 (fully expanded). When |offset| reaches
    // totalScrollRange the bar counts as collapsed, and any offset in between disables refresh.
    binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

      if (verticalOffset == 0) {
        // Expanded
        viewModel.updateListVisibility()
        binding.refreshLayout.isEnabled = true
      } else if (Math.abs(verticalOffset) >= appBarLayout?.totalScrollRange!!) {
        // Collapsed
        if (visible) {
          // With visible true, 8 loaded jobs show the sort/filter bar, while 3 jobs call
          // updateListVisibility instead. With visible false, the bar is always shown.
          if (jobs.size > 5) {
            viewModel.showSortFilterBar()
          } else {
            viewModel.updateListVisibility()
          }
        } else {
          viewModel.showSortFilterBar()
        }
        binding.refreshLayout.isEnabled = false

      } else {
        //Intermediate stage
        binding.refreshLayout.isEnabled = false
      }
    })

  }

  private fun initialize() {

    var fromScreenName = ""

    intent?.extras?.let {

      if (it.containsKey("data")) {
        job = Gson().fromJson(it.getString("data"), Job::class.java)
      }

      if (it.containsKey("fromScreenName")) {
        fromScreenName = it.getString("fromScreenName", "")
      }
    }

    // binding is assigned here, so everything below, and the app bar listener in onCreate, depends
    // on this line.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_company_detail)

    ScreenTracker.trackScreen("COMPANY_DETAIL_SCREEN")

    // Must exist before setupJobList, which reads progressVisibility and calls reload.
    viewModel = CompanyDetailViewModel(this, job, binding, fromScreenName)

    binding.setViewModel(viewModel)

    // Refresh is handled by the view model, and its end comes back as STOP_SWIPE_REFRESH in
    // update.
    binding.refreshLayout.setOnRefreshListener(viewModel.refreshListener)

    setSupportActionBar(binding.loadingState.toolbar)

    val actionBar = supportActionBar
    actionBar?.setDisplayHomeAsUpEnabled(true)
    setBackArrowIcon(this, supportActionBar)
    binding.loadingState.toolbarTitle.text = resources.getString(R.string.company_detail_title)

    setupJobList(fromScreenName)

    // After this, every notifyObservers call on the view model reaches update.
    observeViewModel(viewModel)
  }

  private fun setupJobList(fromScreenName: String) {
    // The adapter starts empty; rows arrive later through replaceItems and addJobs in update.
    val jobList = mutableListOf<Job>()

    val progressVisibility = viewModel.progressVisibility

    jobListingAdapter = JobListingAdapter2(this, jobList, progressVisibility,
        "COMPANY_JOBS", "COMPANY_DETAIL_SCREEN", fromScreenName, null)

    jobListingAdapter.setViewModel(viewModel)

    binding.recyclerList.layoutManager = LinearLayoutManager(this)

    binding.recyclerList.adapter = jobListingAdapter
    // Starts the fetch, whose results come back as JobListingEvent in update.
    viewModel.reload()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The up arrow goes through onBackPressed, so it also returns the follow result.
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {

    private var visible: Boolean = false

    fun isVisible(): Boolean {
      return visible
    }

    fun setVisible(visible: Boolean) {
      this.visible = visible
    }

    /**
     * The job travels as Gson JSON under "data". A context that is not an AppCompatActivity starts
     * nothing.
     */
    fun start(context: Context, job: com.valnenia.seeker.views.model.common.jobinfo.Job?, fromScreen: String) {

      val intent = Intent(context, CompanyDetailActivity::class.java)

      intent.putExtra("data", Gson().toJson(job))

      intent.putExtra("fromScreenName", fromScreen)

      if (context is AppCompatActivity) {
        context.startActivity(intent)
      }
    }

    /**
     * Uses request code 1006, and the caller receives the followUnfollow extra set in
     * onBackPressed.
     */
    fun startForResult(context: Context, job: com.valnenia.seeker.views.model.common.jobinfo.Job?, fromScreen: String) {

      val intent = Intent(context, CompanyDetailActivity::class.java)

      intent.putExtra("fromScreenName", fromScreen)

      intent.putExtra("data", Gson().toJson(job))

      if (context is AppCompatActivity) {
        context.startActivityForResult(intent, 1006)
      }

    }
  }

  private fun observeViewModel(dataSource: Observable) {
    dataSource.addObserver(this)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


    // Non-OK results, and request codes other than 10015 and 10024, go to handleFilterResult. For
    // example, 10015 with RESULT_CANCELED goes there, while 10024 with RESULT_OK and a "type"
    // extra takes the job-matching branch.
    if ((requestCode != 10015 && requestCode != 10024)
        || resultCode != Activity.RESULT_OK) {
      viewModel.handleFilterResult(requestCode, resultCode, data)
    } else if (data?.extras != null) {
      if (data?.extras!!.containsKey("type")) {


        // 0 marks a missing jobId, which neither branch below accepts.
        val jobId: Long = data?.extras?.getLong("jobId", 0L)!!

        // The session job is matched first, and the activity's own job is the fallback.
        val sessionJob = SessionStore.job
        if (jobId != 0L
            && sessionJob?.jobId != null && jobId == sessionJob?.jobId) {

          jobListingAdapter.listener?.handleActivityResult(data, sessionJob,
              "COMPANY_DETAIL_SECTION")


        }

        // for prefetched job
        else if (jobId != 0L && job?.jobId != null && jobId == job?.jobId) {

          jobListingAdapter.listener?.handleActivityResult(data, job,
              "COMPANY_DETAIL_SECTION")
        }
      }
    }
    // Reached on every path.
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onBackPressed() {

    val intent = Intent()
    // Reads the activity's job, while followEvent writes viewModel.job; the value may be null.
    intent.putExtra("followUnfollow", job?.isFollowedCompany)
    setResult(Activity.RESULT_OK, intent)

    finish()
  }

  override fun onResume() {
    super.onResume()

    // Redraws every row on each resume.
    jobListingAdapter.notifyDataSetChanged()

    // Rebinds only when the job carries a company.
    job.company?.let {
      viewModel.bindCompany(it)
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    visible = false
    EventBus.getDefault().unregister(this)

    viewModel?.release()

  }

  /**
   * Ignores notifications from any source other than CompanyDetailViewModel, and responses of any
   * other type.
   */
  override fun update(dataSource: Observable?, response: Any?) {

    if (dataSource is CompanyDetailViewModel) {

      if (response is JobListingEvent) {

        when (response.type) {

          JobListingActivity.FetchType.FIRST_TIME_LOAD -> {

            // jobs is replaced only when data is non-null, yet replaceItems below runs even with
            // null data.
            response?.jobsRes?.data?.let {
              jobs?.clear()
              jobs.addAll(it)
            }

            jobListingAdapter.replaceItems(response?.jobsRes?.data)

            // With pageIndex 1 of totalPages 3, a loading row is added. With 3 of 3, or both null
            // (0 < 0), the row is removed and pendingReload is set.
            if ((dataSource?.pageIndex ?: 0) < (dataSource?.totalPages ?: 0)) {
              // initial load, add progress bar to bottom
              jobListingAdapter.addLoadingItem()
              // Removes the loading row after 5000 ms, whether or not another page has arrived.
              Handler(Looper.getMainLooper()).postDelayed({

                // remove progress bar on bottom once your data is loaded

                refreshJobListAfterLoad()

              }, 5000)
            } else {
              // follow up load, remove progress bar on bottom
              jobListingAdapter.removeLoadingItem()
              dataSource?.pendingReload = true
            }
          }

          JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {

            // remove progress bar on bottom after data loaded
            jobListingAdapter.removeLoadingItem()
            dataSource?.loadingMore = false

            // A page response without data throws here.
            jobListingAdapter.addJobs(response?.jobsRes?.data!!)


            // Compares with != rather than <. For example, page 2 of 4 re-adds the loading row,
            // and 4 of 4 sets pendingReload.
            if (dataSource?.pageIndex != dataSource?.totalPages) {
              // add progress bar on bottom
              jobListingAdapter.addLoadingItem()
              Handler(Looper.getMainLooper()).postDelayed({

                // remove progress bar on bottom once your data is loaded
                refreshJobListAfterPage()

              }, 5000)
            } else {
              dataSource?.pendingReload = true
            }
          }

          JobListingActivity.FetchType.LOAD_COMPANY_DATA -> {

            // Replaces the adapter rows but leaves jobs as it is.
            jobListingAdapter.replaceItems(response?.jobsRes?.data)

            jobListingAdapter.notifyDataSetChanged()
          }

          else -> {
          }
        }
      }
      // stop swipe refresh progress bar
      else if (response is SessionStore.LoaderEvent) {

        when (response) {
          // Other loader events are ignored.
          SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> {
            binding?.refreshLayout?.isRefreshing = false
          }

          else -> {
          }
        }
      }

      // scroll to the required section
      else if (response is View) {

        // Any View that is not a TextView throws ClassCastException here.
        val view = response as TextView

        updateTabSelection(view)
        scheduleTabScroll(view)
      }
    }
  }

  /**
   * Runs from the delayed runnable after the first load.
   */
  private fun refreshJobListAfterLoad() {
    jobListingAdapter.removeLoadingItem()
  }

  /**
   * Runs from the delayed runnable after a next-page load.
   */
  private fun refreshJobListAfterPage() {

    jobListingAdapter.removeLoadingItem()
  }
}
