package app.jobalert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.EndlessScrollListener
import app.config2.SessionStore
import app.jobapply.JobApplyHelper
import app.jobapply.WalkInCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinFunctionTexts
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity.FetchType
import io.reactivex.Observable as RxObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * The generic job list: a job alert's matching jobs (searched with the alert's criteria), the
 * jobs similar to jobId, or the recommended jobs. Pages are announced to observers as
 * JobListingEvents; a finished refresh as STOP_SWIPE_REFRESH.
 */
class JobListingViewModel(
    private val context: Context,
    private val title: String?,
    private val jobId: Long,
    private val source: String,
    private val spl: String,
    private val category: String?,
    private val currentScreen: String,
    private val jobAlertInfo: JobAlertInfo?
) : Observable() {

    val loadingVisible = ObservableInt(View.GONE)
    val progressVisible = ObservableInt(View.GONE)
    val emptyViewVisible = ObservableInt(View.GONE)
    val pagingEmptyViewVisible = ObservableInt(View.GONE)
    val clearFilterVisible = ObservableInt(View.GONE)
    val listFilterVisible = ObservableInt(View.GONE)
    val filterCountText = ObservableField("")

    /** The search filters of a job alert list, sent as the search request's body. */
    internal val requestParams = HashMap<String, Any?>()
    var pageIndex = 0
    var totalPages = 0
    var lastPageReached = false
    var loadingInProgress = false
    var lastTrackingName = ""
        private set

    val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener { refreshJobs() }

    private val pageSize = 10
    private var disposables = CompositeDisposable()
    /** An apply finished here (after login, or after a step such as screening answers) is told and the list shown anew. */
    private val jobActions by lazy {
        JobApplyHelper(context).setApplyListener(object : WalkInCallback {
            override fun onVenueSelected(appliedJobId: Long, openAppliedScreen: Boolean, venue: WalkInVenueModel?) {
                showToastMessage(context, context.getString(R.string.job_applied_successfully), true, SessionStore.AlertStatus.SUCCESS)
                refreshJobs()
            }

            override fun onProgressChanged(show: Boolean) {}
        })
    }

    fun getTitle(): String? = title

    fun getRequestParams(): HashMap<String, Any?> = requestParams

    fun getTrackingName(isScreen: Boolean): String {
        lastTrackingName = when {
            jobAlertInfo != null && jobAlertInfo.keywords.isNotEmpty() -> if (isScreen) "JOB_ALERT_SCREEN" else "JOBS_ALERT_SECTION"
            jobId > 0 -> if (isScreen) "SIMILAR_JOBS" else "SIMILAR_JOBS_SECTION"
            else -> currentScreen.ifEmpty { "RECOMMENDED_JOB_SCREEN" }
        }
        return lastTrackingName
    }

    /** The alert's keywords, locations, functions and industries become the search filters. */
    fun buildFiltersFromAlert(info: JobAlertInfo?) {
        if (info == null) return
        info.keywords.filter { it.isNotBlank() }.joinToString(",").let { if (it.isNotEmpty()) requestParams["query"] = it }
        info.locations.joinFunctionTexts().replace(", ", ",").let { if (it.isNotBlank()) requestParams["locations"] = it }
        info.functions.joinFunctionTexts().replace(", ", ",").let { if (it.isNotBlank()) requestParams["functions"] = it }
        info.industries.joinFunctionTexts().replace(", ", ",").let { if (it.isNotBlank()) requestParams["industries"] = it }
        info.experience.years?.let { requestParams["experienceRanges"] = "$it~$it" }
    }

    fun refreshJobs() {
        pageIndex = 0
        totalPages = 0
        lastPageReached = false
        loadingInProgress = false
        fetchPage(true)
    }

    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener =
        object : EndlessScrollListener(layoutManager) {
            override fun isLoading(): Boolean = loadingInProgress
            override fun isLastPage(): Boolean = lastPageReached
            override fun onLoadMore() {
                loadingInProgress = true
                pageIndex += 1
                fetchPage(false)
            }
        }

    private fun fetchPage(isFirstLoad: Boolean) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
            return
        }
        if (isFirstLoad) progressVisible.set(View.VISIBLE)
        val app = MSApplication().getAppFrom(context)
        val api = app.getApiService()
        val search = {
            requestParams["start"] = (pageIndex * pageSize).toString()
            api.searchJobs(requestParams["query"]?.toString().orEmpty(), false, null, toRequestBody())
        }
        val request: RxObservable<JobsRes> = when {
            requestParams.isNotEmpty() -> search()
            // An alert named by its id alone (a bell notice) is searched as the seeker's alerts hold it.
            !jobAlertInfo?.id.isNullOrEmpty() -> api.getJobAlerts().flatMap { alerts ->
                buildFiltersFromAlert(alerts.data.firstOrNull { it.id == jobAlertInfo?.id })
                search()
            }
            jobId > 0 -> api.getSimilarJobs(jobId, pageSize * (pageIndex + 1))
                .map { res -> res.apply { data = data?.drop(pageIndex * pageSize)?.toMutableList() } }
            else -> api.getRecommendedJobs(pageIndex.toString(), pageSize, category ?: "", 0)
                .map { it.jobListingMacaw ?: JobsRes() }
        }
        disposables.add(request.subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> onPage(isFirstLoad, res) }, {
                progressVisible.set(View.GONE)
                loadingInProgress = false
                notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
                handleApiError(context, it)
            }))
    }

    private fun onPage(isFirstLoad: Boolean, res: JobsRes) {
        progressVisible.set(View.GONE)
        val total = res.meta?.paging?.total ?: res.data?.size ?: 0
        // Zero-based index of the last page: 25 jobs in pages of 10 give 2.
        totalPages = if (total <= 0) 0 else (total - 1) / pageSize
        if (isFirstLoad) {
            emptyViewVisible.set(if (res.data.isNullOrEmpty()) View.VISIBLE else View.GONE)
            pagingEmptyViewVisible.set(if (res.data.isNullOrEmpty()) View.GONE else View.VISIBLE)
            notifyEvent(JobListingEvent(FetchType.FIRST_TIME_LOAD, res))
            notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
        } else {
            notifyEvent(JobListingEvent(FetchType.NEXT_PAGE_LOAD, res))
        }
    }

    private fun toRequestBody(): JsonObject {
        val body = JsonObject()
        requestParams.forEach { (key, value) ->
            if (key == "query" || key == "start") body.addProperty(key, value?.toString())
            else body.add(key, Gson().toJsonTree(value.toString().split(",")))
        }
        return body
    }

    /** Saves the job the seeker chose before logging in. */
    fun onSaveJob(job: Job) {
        jobActions.toggleSaveJob(job, false, getTrackingName(true))
        SessionStore.accessor.loginEvent = null
    }

    /** Applies to the job the seeker chose before logging in. */
    fun onApplyJob(job: Job) {
        jobActions.applyToJob(job, source)
        SessionStore.accessor.loginEvent = null
    }

    fun trackJobEvent(job: Job?, action: String?, screenName: String?, rankPos: Int?) {
        AnalyticsTrackingUtils.getInstance(context).trackEvent(action ?: "JobAction",
            hashMapOf("jobId" to job?.jobId, "screenName" to (screenName ?: getTrackingName(true)), "rank" to rankPos, "spl" to spl))
    }

    /**
     * An apply step's answer (screening answers, walk-in slot) for the job being applied to goes on
     * with that apply, as on the search results; otherwise a job applied to or saved on a screen
     * opened from this list is shown again as it is now.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val changedJob = data?.extras?.getLong("jobId", 0L) ?: 0L
        val applying = SessionStore.job
        if (requestCode == 10015 && resultCode == Activity.RESULT_OK && data?.extras?.containsKey("type") == true
            && applying != null && changedJob == applying.jobId) {
            jobActions.handleActivityResult(data, applying, source)
            return
        }
        if (changedJob != 0L) jobActions.refreshJob(changedJob)
    }

    // The search and filter bar of the list layout stays hidden on this list.
    fun onSearchClick(view: View) {}

    fun onFilterClick(view: View) {}

    fun releaseRequest() = disposables.dispose()

    private fun notifyEvent(event: Any) {
        setChanged()
        notifyObservers(event)
    }
}
