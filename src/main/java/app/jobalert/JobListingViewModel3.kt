/*
 * Loads the autoApplied jobs ten at a time, starting at currentPage * pageSize, on the
 * application's scheduler, and handles each reply on the main thread. refresh() resets the paging
 * fields and loads page 0. The listener from createScrollListener asks for further pages only
 * while loadingNext and reachedEnd are both false. Each page is rebuilt as a JobsRes holding only
 * the jobs and sent to observers through notifyEvent, while the bound visibility fields follow the
 * first page. onActivityResult asks a JobApplyHelper to refresh a job that another screen changed.
 */
package app.jobalert

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.EndlessScrollListener
import app.config2.SessionStore
import app.jobapply.JobApplyHelper
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity.FetchType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * The auto-applied jobs list: the jobs the platform applied to for the seeker, a page at a time.
 * Pages are announced to observers as JobListingEvents; a finished refresh as STOP_SWIPE_REFRESH.
 */
class JobListingViewModel3(
    private val context: Context,
    private val title: String?,
    private val jobId: Long,
    private val source: String,
    private val spl: String,
    private val currentScreen: String,
    private val jobAlertInfo: JobAlertInfo?
) : Observable() {

    val loaderVisibility = ObservableInt(View.GONE)
    val emptyStateVisibility = ObservableInt(View.GONE)
    val countBadgeVisibility = ObservableInt(View.GONE)
    val filterBadgeVisibility = ObservableInt(View.GONE)
    val sortVisibility = ObservableInt(View.GONE)
    val filterCountText = ObservableField("")
    val loadComplete = MutableLiveData<Boolean>()
    val jobsLiveData = MutableLiveData<List<Job>>()

    /**
     * Zero-based page index; the request offset is currentPage * pageSize, so page 2 starts at job
     * 20.
     */
    var currentPage = 0
    /**
     * Set from each reply as derived in loadPage; refresh() puts it back to 0.
     */
    var lastPageIndex = 0
    var reachedEnd = false
    /**
     * Set by the scroll listener before a next-page request, and cleared by refresh() and by a
     * failed load.
     */
    var loadingNext = false

    val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener { refresh() }

    private val pageSize = 10
    private val disposables = CompositeDisposable()

    fun getScreenNameForTracking(isScreen: Boolean): String =
        currentScreen.ifEmpty { if (isScreen) "AUTO_APPLIED_JOB_SCREEN" else "AUTO_APPLIED_JOB_SECTION" }

    /**
     * The paging fields must be reset before loadPage, or a refresh would request the offset of
     * the last page scrolled to.
     */
    fun refresh() {
        currentPage = 0
        lastPageIndex = 0
        reachedEnd = false
        loadingNext = false
        loadPage(true)
    }

    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener =
        object : EndlessScrollListener(layoutManager) {
            override fun isLoading(): Boolean = loadingNext
            override fun isLastPage(): Boolean = reachedEnd
            override fun onLoadMore() {
                // Set before the request goes out, so the listener cannot ask for the same page
                // again while it is in flight.
                loadingNext = true
                currentPage += 1
                loadPage(false)
            }
        }

    private fun loadPage(isFirstLoad: Boolean) {
        val app = MSApplication().getAppFrom(context)
        if (isFirstLoad) loaderVisibility.set(View.VISIBLE)
        disposables.add(app.getApiService().getJobsByType(currentPage * pageSize, pageSize, "autoApplied")
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                loaderVisibility.set(View.GONE)
                // A null data list is treated as an empty page.
                val jobs = res.jobListingMacaw.data.orEmpty()
                // A full page means another may follow.
                lastPageIndex = if (jobs.size < pageSize) currentPage else currentPage + 1
                // Only the jobs are passed on, so observers get no paging meta with the page.
                val page = JobsRes(data = jobs.toMutableList())
                if (isFirstLoad) {
                    // The empty view shows only when the first page has no jobs; a later empty
                    // page leaves it unchanged.
                    emptyStateVisibility.set(if (jobs.isEmpty()) View.VISIBLE else View.GONE)
                    // The list itself shows under the name its layout binds it to.
                    sortVisibility.set(if (jobs.isEmpty()) View.GONE else View.VISIBLE)
                    // Observers tell a first page from a next page by its FetchType.
                    notifyEvent(JobListingEvent(FetchType.FIRST_TIME_LOAD, page))
                    notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
                    // Completes only on a first page, never on a next page.
                    loadComplete.setValue(true)
                } else {
                    notifyEvent(JobListingEvent(FetchType.NEXT_PAGE_LOAD, page))
                }
            }, {
                loaderVisibility.set(View.GONE)
                // Clearing the flag lets the scroll listener retry the failed page, since
                // currentPage has already moved on.
                loadingNext = false
                notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
                handleApiError(context, it)
            }))
    }

    /** A job applied to from a screen opened from this list is shown again as it is now. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing Intent or extra gives 0, which means no job changed.
        val changedJob = data?.extras?.getLong("jobId", 0L) ?: 0L
        // A new helper is created for each result.
        if (changedJob != 0L) JobApplyHelper(context).refreshJob(changedJob)
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it afterwards, so call this only
     * when the screen is done.
     */
    fun release() = disposables.dispose()

    /**
     * java.util.Observable sends nothing unless setChanged() runs first.
     */
    private fun notifyEvent(event: Any) {
        setChanged()
        notifyObservers(event)
    }
}
