/*
 * Backs a job search results screen: it keeps a map of request parameters, turns it into a JSON
 * search body, calls the search API through RxJava and passes responses that carry meta to
 * java.util.Observable observers as a JobListingEvent. Parameters come from an empty base Bundle,
 * the filter screen's result in onActivityResult, and saved job alert details through
 * fillParamsFromAlert. applyParams prunes and reseeds the map before each change. reload resets
 * paging and fetches from offset zero, while PaginationListener advances currentPage and fetches
 * the next offset. The ObservableInt fields drive view visibility and are switched around each
 * request; onDestroy disposes pending requests and drops their container.
 */
package app.jobalert

import activitybase.EndlessScrollListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.SessionStore
import app.startup.Logger
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.model.joblisting.Filters
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinFunctionTexts
import com.valnenia.seeker.views.utils.joinStrings
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitCommaSeparated
import com.valnenia.seeker.views.utils.trackJobApply
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.JobAlertActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import com.valnenia.seeker.views.view.jobs.joblisting.filter.FilterActivity
import app.databinding.RecyclerAppBarBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

class JobListingViewModel2(
    val context: Context,
    private val title: String,
    private val binding: RecyclerAppBarBinding,
    private val jobAlertInfo: JobAlertInfo?
) : Observable() {

    /**
     * Page index that paging restarts from; resetPaging and the init-time start offset both
     * multiply it by pageSize, so it gives offset 0.
     */
    private var initialPage = 0
    /**
     * Zero-based index of the final page, recomputed from the response's paging total and limit in
     * handleJobsResponse.
     */
    var lastPage = 0
        private set
    var pagingOffset = 0
    /**
     * Defaults to 10 and is replaced by the server's paging limit on each response with meta;
     * resetPaging puts it back to 10.
     */
    var pageSize = 10
        private set
    var currentPage = initialPage
    var loading = false
    var endReached = false
    private var hasNextPage = false
    /**
     * Holds the latest paging block from a response and keeps the previous one when a response has
     * meta but no paging.
     */
    private var pagingInfo = PagingInfo()
    /**
     * Becomes null after onDestroy, so later fetches still subscribe but their disposables are no
     * longer tracked.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Number of applied filters excluding the sort entry, set from the filter screen result; zero
     * means only sort or nothing was chosen.
     */
    private var selectedFilterCount = 0
    private var filtersApplied = false

    /**
     * Parameter map sent to the search API; keys such as query, locations, start and sort are kept
     * or reseeded by applyParams.
     */
    private val requestFilters: HashMap<String, String> = hashMapOf()
    private var filters: Filters? = Filters()
    private var selectedFilters: Filters? = Filters()
    /**
     * Label texts from the server; onFilterClick needs at least one before opening the filter
     * screen.
     */
    private var filterLabels = hashMapOf<String, String>()

    /**
     * Numeric sort code: 1 relevance, 2 freshness, 3 walk-in date, derived from the sort parameter
     * in buildRequestBody.
     */
    private var sortType = 1
        set(value) {
            if (field != value) field = value
        }

    /**
     * Whitelist used by removeEmptyFilters; a key missing from it is dropped from requestFilters
     * on every applyParams call.
     */
    private var filterKeys: MutableList<String> = mutableListOf()
    /**
     * Empty base bundle, reused by init, onClearFilters and an empty filter result to rebuild the
     * default parameters.
     */
    private var bundle = Bundle()

    // ---- Observables ----
    private val filterVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.VISIBLE)
    val sortVisibility = ObservableInt(View.GONE)
    val listVisibility = ObservableInt(View.GONE)
    val emptyVisibility = ObservableInt(View.GONE)
    val loadMoreVisibility = ObservableInt(View.GONE)
    val refreshVisibility = ObservableInt(View.GONE)
    val titleField = ObservableField("")
    private val alertMessage = ObservableField<String>()
    private val alertSuccessVisibility = ObservableInt(View.GONE)

    init {
        MonsterPreferences.getInstance(context).putBoolean("srp_like_disble", false)
        // Seeds the parameter map with an empty query, start "0" and sort "1" before any fetch
        // runs.
        applyParams(bundle)
    }

    private fun handleJobsResponse(isFirstLoad: Boolean, res: JobsRes?) {
        if (res == null) {
            hideLoading()
            return
        }

        // Only the first page decides the empty state and whether more pages may exist; later
        // pages leave hasNextPage as it is.
        if (isFirstLoad) {
            val jobs = res.data
            if (jobs.isNullOrEmpty()) {
                showEmptyState()
                hasNextPage = false
            } else {
                hasNextPage = true
            }
        }

        val meta = res.meta
        meta?.version?.let { if (it.isNotEmpty()) saveVersion(it) }

        // Sort options are built locally and put first in both filter maps so the filter screen
        // lists sort ahead of server filters.
        val sortFilters = ArrayList<FilterItem>()
        sortFilters.add(0, FilterItem(0, context.getString(R.string.relevance), false))
        sortFilters.add(1, FilterItem(0, context.getString(R.string.freshness), false))

        if (res.filters != null) {
            val mergedFilters = Filters()
            // A linked map keeps insertion order, so "sort" stays first after the server's own
            // filters are added.
            val filterMap = linkedMapOf<String, List<FilterItem>>()
            filterMap["sort"] = sortFilters
            res.filters?.filterMap?.let { filterMap.putAll(it) }
            mergedFilters.filterMap?.putAll(filterMap)
            filters = mergedFilters
        }

        if (res.selectedFilters != null) {
            // Marks the chosen sort option: 2 selects freshness; 1, 3 and any other value select
            // relevance.
            when (sortType) {
                2 -> {
                    sortFilters[0] = FilterItem(0, context.getString(R.string.relevance), false)
                    sortFilters[1] = FilterItem(0, context.getString(R.string.freshness), true)
                }
                else -> {
                    sortFilters[0] = FilterItem(0, context.getString(R.string.relevance), true)
                    sortFilters[1] = FilterItem(0, context.getString(R.string.freshness), false)
                }
            }

            val mergedSelected = Filters()
            val selectedMap = linkedMapOf<String, List<FilterItem>>()
            selectedMap["sort"] = sortFilters
            res.selectedFilters?.filterMap?.let { selectedMap.putAll(it) }
            mergedSelected.filterMap?.putAll(selectedMap)
            selectedFilters = mergedSelected
        }

        // Labels are merged into the existing map, so labels from earlier responses persist unless
        // overwritten by the same key.
        res.filterLabels?.takeIf { it.isNotEmpty() }?.let { filterLabels.putAll(it) }

        if (meta != null) {
            meta.paging?.let { pagingInfo = it }
            // Limit and total are unwrapped with !!, so a paging block that lacks either throws
            // here.
            pageSize = pagingInfo.limit!!

            val total = pagingInfo.total!!
            // Zero-based index of the last page
            lastPage = if ((total.toDouble() % pageSize).toInt() != 0) {
                (total.toDouble() / pageSize).toInt()
            } else {
                (total.toDouble() / pageSize).toInt() - 1
            }

            val fetchType = if (isFirstLoad)
                JobListingActivity.FetchType.FIRST_TIME_LOAD
            else
                JobListingActivity.FetchType.NEXT_PAGE_LOAD

            // setChanged is required before notifyObservers, otherwise java.util.Observable skips
            // delivering the event.
            setChanged()
            notifyObservers(JobListingEvent(fetchType, res))
        } else {
            hideLoading()
        }
    }

    private fun resetPaging() {
        lastPage = 0
        pagingOffset = 0
        pageSize = 10
        loading = false
        endReached = false
        currentPage = initialPage
        // Writes the start offset straight into the map; with initialPage 0 this is always "0".
        requestFilters.put("start", (initialPage * pageSize).toString())
    }

    private fun showEmptyState() {
        listVisibility.set(View.VISIBLE)
        sortVisibility.set(View.GONE)
        showResults()
    }

    private fun disposeRequest() {
        // Disposing the composite cancels every request it tracks; a disposed composite also
        // disposes anything added later.
        disposables?.takeIf { !it.isDisposed }?.dispose()
    }

    private fun removeEmptyFilters() {
        // Keeps only whitelisted keys whose values are non-empty, in filterKeys order, then
        // replaces the map's contents.
        val keptFilters = linkedMapOf<String, String>()
        for (key in filterKeys) {
            if (requestFilters.containsKey(key) && !requestFilters[key].isNullOrEmpty()) {
                requestFilters[key]?.let { keptFilters[key] = it }
            }
        }
        requestFilters.clear()
        requestFilters.putAll(keptFilters)
    }

    private fun addBundleParams(bundle: Bundle) {
        // Only string values are copied; non-string entries such as the boolean "filter" flag read
        // back as null and are skipped.
        for (key in bundle.keySet()) {
            val value = bundle.getString(key)
            if (!value.isNullOrEmpty()) {
                requestFilters[key] = value
            }
        }
    }

    private fun buildRequestBody(filters: HashMap<String, String>): JsonObject {
        val params = JsonObject()

        // Case-sensitive key matching decides each JSON type: listed keys stay plain strings, sort
        // becomes a number, and other keys become arrays.
        for ((key, value) in filters) {
            when {
                key.equals("query", false) ||
                        key.equals("jobFreshness", false) ||
                        key.equals("start", false) ||
                        key.equals("latitude", false) ||
                        key.equals("longitude", false) ||
                        key.equals("radius", false) ||
                        key.equals("filter", false) -> {
                    params.addProperty(key, value)
                }
                key.equals("sort", false) -> {
                    // Also updates sortType as a side effect, so later selected-filter marking in
                    // handleJobsResponse follows the last built request.
                    sortType = when {
                        value.equals(context.getString(R.string.freshness), true) -> 2
                        value.equals(context.getString(R.string.walkin_date), true) -> 3
                        else -> 1
                    }
                    params.add(key, Gson().toJsonTree(sortType))
                }
                key.equals("isGptwCompany", false) -> {
                    params.add(key, Gson().toJsonTree(filters["isGptwCompany"]))
                }
                else -> {
                    // Comma-separated values such as "Pune,Delhi" are sent as a JSON array through
                    // splitCommaSeparated.
                    params.add(key, Gson().toJsonTree(splitCommaSeparated(value)))
                }
            }
        }
        return params
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 101 with data is handled; anything else is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101 && data != null) {
            val appliedFilters = data.getBundleExtra("result")
            if (appliedFilters != null) {
                showLoading()
                // Sort does not count as a filter: a result with sort, locations and industries
                // gives 2.
                selectedFilterCount = if (appliedFilters.containsKey("sort") && appliedFilters.size() != 0) {
                    appliedFilters.size() - 1
                } else {
                    appliedFilters.size()
                }

                JobAlertActivity.isAlertChanged = false
                filtersApplied = true

                if (selectedFilterCount != 0) {
                    titleField.set(selectedFilterCount.toString())
                    if (emptyVisibility.get() == View.VISIBLE) loadMoreVisibility.set(View.VISIBLE)
                    else loadMoreVisibility.set(View.GONE)
                } else {
                    loadMoreVisibility.set(View.GONE)
                }

                // An empty result restores the base defaults; otherwise the result's strings are
                // merged over the current parameters.
                if (appliedFilters.isEmpty) {
                    applyParams(bundle)
                } else {
                    // The filter flag is set only when real filters were chosen; applyParams turns
                    // it into the "filter" parameter.
                    if (selectedFilterCount != 0) appliedFilters.putBoolean("filter", true)
                    applyParams(appliedFilters)
                }

                binding.appBar.setExpanded(false)
                // reload resets paging, so filtered results always start again at offset 0.
                reload()
            }
        }
    }

    fun onClearFilters(v: View) {
        showLoading()
        JobAlertActivity.isAlertChanged = false
        filtersApplied = false
        selectedFilterCount = 0
        showResults()
        // Rebuilding from the empty base bundle drops filter-screen parameters, and the alert
        // values are then re-added so the search matches the alert.
        applyParams(bundle)
        jobAlertInfo?.let { fillParamsFromAlert(it) }
        reload()
    }

    fun onFilterClick(view: View) {
        // The filter screen opens only when the server has sent filter options and labels;
        // otherwise a failure toast is shown.
        if (filters?.filterMap != null && filters?.filterMap!!.isNotEmpty() && filterLabels.isNotEmpty()) {
            val query = if (requestFilters.isNotEmpty() && requestFilters.containsKey("query")) {
                requestFilters["query"] ?: ""
            } else ""

            FilterActivity.launch(
                context, filters!!, selectedFilters!!,
                filterKeys, filterLabels, false, title, query, ""
            )
        } else {
            showToastMessage(context, "No filters data available", false, SessionStore.AlertStatus.FAIL)
        }
    }

    fun onDestroy() {
        disposeRequest()
        // Nulling the container makes later disposables?.add calls do nothing.
        disposables = null
    }

    fun onJobAlertSaved(jobAlertInfo: JobAlertInfo) {
        var at = ""
        if (!jobAlertInfo.locations.isNullOrEmpty()) {
            // Location texts are joined, a trailing comma trimmed, and "at" prefixed only when
            // something remains.
            at = jobAlertInfo.locations.toMutableList().joinFunctionTexts().trimEnd(',')
            if (at.isNotEmpty()) at = context.getString(R.string.at_) + " " + at
        }

        // The title decides, ignoring case, whether the message reads as created or updated.
        if (title.equals("job_alert_add", true)) {
            alertMessage.set(
                context.resources.getString(
                    R.string.job_alert_created_success1,
                    jobAlertInfo.name,
                    at
                )
            )
        } else {
            alertMessage.set(
                context.resources.getString(
                    R.string.job_alert_updated_success1,
                    jobAlertInfo.name,
                    at
                )
            )
        }

        alertSuccessVisibility.set(View.VISIBLE)
        fillParamsFromAlert(jobAlertInfo)
    }

    fun updateLoadMoreVisibility() {
        // Once a first page had jobs, emptyVisibility stays visible; load-more follows it only
        // while filters are selected.
        if (hasNextPage) emptyVisibility.set(View.VISIBLE)
        if (selectedFilterCount != 0) {
            if (emptyVisibility.get() == View.VISIBLE) loadMoreVisibility.set(View.VISIBLE)
            else loadMoreVisibility.set(View.GONE)
        }
    }

    fun showLoading() {
        sortVisibility.set(View.VISIBLE)
        listVisibility.set(View.GONE)
    }

    fun putRequestParam(key: String, value: String) {
        requestFilters[key] = value
    }

    fun fillParamsFromAlert(jobAlertInfo: JobAlertInfo) {
        // Joined values use ", " and are rewritten with "," so the request holds a plain comma
        // list.
        val keywords = Regex(", ")
            .replace(joinStrings(jobAlertInfo.keywords), ",")
        if (keywords.trim().isNotEmpty()) {
            requestFilters["query"] = keywords
        }

        val functions = Regex(", ")
            .replace(jobAlertInfo.functions.joinFunctionTexts(), ",")
        if (functions.trim().isNotEmpty()) {
            requestFilters["functions"] = functions
        }

        val industries = Regex(", ")
            .replace(jobAlertInfo.industries.joinFunctionTexts(), ",")
        if (industries.trim().isNotEmpty()) {
            requestFilters["industries"] = industries
        }

        val locations = Regex(", ")
            .replace(jobAlertInfo.locations.joinFunctionTexts(), ",")
        if (locations.trim().isNotEmpty()) {
            requestFilters["locations"] = locations
        }

        // Experience is sent as an equal range, for example 5 years gives "5~5".
        if (jobAlertInfo.experience.years != null && jobAlertInfo.experience.years.toString().isNotEmpty()) {
            val exp = jobAlertInfo.experience.years
            requestFilters["experienceRanges"] = "$exp~$exp"
        }

        if (jobAlertInfo.salary != null && jobAlertInfo.salary?.absoluteValue.toString().isNotEmpty()) {
            val salary = jobAlertInfo.salary?.absoluteValue ?: 0L
            // A salary of zero or below adds no salary range.
            if (salary > 0L) {
                requestFilters["salaryRanges"] = "$salary~$salary"
            }
        }
    }

    fun applyParams(bundle: Bundle) {
        // Query and locations are saved first because removeEmptyFilters may drop them when they
        // are not in filterKeys.
        val query = if (requestFilters.isNotEmpty() && requestFilters.containsKey("query")) {
            requestFilters["query"]
        } else ""

        val location = if (requestFilters.isNotEmpty() && requestFilters.containsKey("locations")) {
            requestFilters["locations"]
        } else ""

        removeEmptyFilters()

        // The query is always written back, as "" when there was none, so the request always
        // carries a query key.
        requestFilters["query"] = query!!
        if (!location.isNullOrEmpty()) {
            requestFilters["locations"] = location
        }

        // Start offset follows the current page, for example page 2 with size 10 gives "20".
        requestFilters["start"] = (currentPage * pageSize).toString()
        requestFilters["sort"] = sortType.toString()

        if (bundle.getBoolean("filter")) {
            requestFilters["filter"] = "true"
        }

        // Bundle values are applied last, so they override query, locations, start and sort set
        // above.
        addBundleParams(bundle)
    }

    fun trackJobClick(job: Job?, type: String?, screenName: String?, rank: Int?) {
        val trackedJob = Job()
        trackedJob.id = job?.id

        val eventDataModel = EventDataModel().apply {
            // The list's page size, not the model's own pageSize field.
            val pageSize = this@JobListingViewModel2.pageSize
            // SET_ALERT events carry no page or rank; LANDING uses the current page shown as
            // 1-based.
            if (type != "SET_ALERT") {
                if (type == "LANDING") {
                    pageNo = currentPage + 1
                } else {
                    // Converts an overall rank into a page and in-page rank: rank 23, size 10
                    // gives page 3, rank 3; rank 20 gives page 2, rank 10; rank 5 gives page 1,
                    // rank 5.
                    val pageNum = if (rank != null && rank > pageSize) {
                        if (rank % pageSize == 0)
                            rank / pageSize
                        else
                            rank / pageSize + 1
                    } else 1

                    pageNo = pageNum
                    // A rank of 0 leaves jobRank unset, while a null rank sets it to null.
                    if (rank != 0) {
                        if (pageNum > 1) {
                            jobRank = if (rank == null || rank == 0) null else rank - (pageNum - 1) * pageSize
                        } else {
                            jobRank = if (rank == null || rank == 0) null else rank
                        }
                    }
                }
            }
        }

        // Only JOB_APPLY sends analytics; other types build the event model and discard it.
        if (type == "JOB_APPLY") {
            AnalyticsTrackingUtils.getInstance(context).trackEvent(
                context,
                "SRP",
                trackedJob,
                eventDataModel,
                "CREATE_JOB_ALERT_SUCCESS_SECTION",
                type.toString(),
                "JOB_ALERT_SCREEN",
                AnalyticsUtils.getPreviousScreenName(),
                ""
            )

            // The apply is tracked only when the job has a jobId.
            job?.jobId?.toLong()?.let { jobId ->
                trackJobApply(
                    context,
                    jobId,
                    "JOB_ALERT_SCREEN",
                    AnalyticsUtils.getPreviousScreenName(),
                    "CREATE_JOB_ALERT_SUCCESS_SECTION",
                    ""
                )
            }
        }
    }

    fun fetchJobs(isFirstLoad: Boolean) {
        // With no network the request is skipped, so loading is not reset here.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }

        if (isFirstLoad) showLoading()

        val json = Gson().toJson(requestFilters)
        Logger.error("Request", json)

        val application = MSApplication().getAppFrom(context)
        // The call runs on the application's scheduler and delivers on the main thread, where view
        // fields are updated.
        val disposable = application.getApiService()
            .searchJobs("", false, null, buildRequestBody(requestFilters))
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { jobsRes: JobsRes? ->
                    Logger.error("Response", Gson().toJson(jobsRes))
                    // Clearing loading lets the scroll listener request the next page again.
                    loading = false
                    hideLoading()
                    if (jobsRes != null) handleJobsResponse(isFirstLoad, jobsRes)
                },
                { error ->
                    loading = false
                    hideLoading()
                    handleApiError(context, error)
                }
            )

        disposables?.add(disposable)
    }

    fun createPaginationListener(linearLayoutManager: LinearLayoutManager): EndlessScrollListener =
        PaginationListener(linearLayoutManager)

    private inner class PaginationListener(manager: LinearLayoutManager) : EndlessScrollListener(manager) {
        override fun isLoading(): Boolean = loading
        override fun isLastPage(): Boolean = endReached

        // Moves to the next page and requests it: from currentPage 0 this sets start to "10".
        override fun onLoadMore() {
            loading = true
            currentPage += 1
            pagingOffset = currentPage * pageSize
            putRequestParam("start", (currentPage * pageSize).toString())
            fetchJobs(false)
        }
    }

    fun reload() {
        // Paging must be reset before fetching so the first-load request uses start "0".
        resetPaging()
        fetchJobs(true)
    }

    fun showResults() {
        emptyVisibility.set(View.GONE)
        loadMoreVisibility.set(View.GONE)
        // The refresh control shows only after filters were applied from the filter screen.
        if (filtersApplied) refreshVisibility.set(View.VISIBLE)
    }

    fun hideLoading() {
        // Both list and sort visibility end up hidden after each response or error.
        sortVisibility.set(View.GONE)
        listVisibility.set(View.GONE)
    }
}
