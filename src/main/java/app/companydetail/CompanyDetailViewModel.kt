/*
 * Drives a data-bound company detail screen: bindCompany fills the company header, loadJobs pages
 * through job search results limited to the company's id, and followCompany toggles whether the
 * user follows the company. Search state lives in requestParams. buildRequestParams and
 * resetPaging rebuild it, toRequestJson turns it into the JSON body for searchJobs, and
 * processJobsResponse stores the returned filters, sort options and paging. The class extends
 * java.util.Observable, and each notifyObservers call comes after setChanged, since Observable
 * skips notification otherwise. Through it the host receives JobListingEvent results, the
 * swipe-refresh stop signal and clicked views. Rx subscriptions collect in financeDisposable until
 * release disposes them.
 */
package app.companydetail

import activitybase.ThemedActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.Button
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ViewPagerActivityBinding
import app.startup.Logger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Company
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.jobinfo.Location
import com.valnenia.seeker.views.model.common.jobinfo.PremiumCompanyRefreshEvent
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.model.joblisting.Filters
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.activeJobsText
import com.valnenia.seeker.views.utils.followUnfollow
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.showLoginPrompt
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitCommaSeparated
import com.valnenia.seeker.views.utils.styleAccentButton
import com.valnenia.seeker.views.utils.trackJobApply
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.PremiumCompaniesActivity
import com.valnenia.seeker.views.view.home.track.CountEvent
import com.valnenia.seeker.views.view.jobs.jobdetail.CompanyDetailActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import com.valnenia.seeker.views.view.jobs.joblisting.filter.FilterActivity
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import app.config2.SessionStore.LoaderEvent
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/**
 * context is cast to ThemedActivity when following and when binding the follow button, so it must
 * be that activity; job supplies the company id for every search, and fromScreen is compared with
 * "GPTW_COMPANIES_SCREEN" to decide the badge.
 */
class CompanyDetailViewModel(
    private val context: Context,
    val job: Job?,
    private val binding: ViewPagerActivityBinding,
    private val fromScreen: String
) : Observable(){
    /**
     * Collects every Rx subscription started here; once release sets it to null, later
     * subscriptions are no longer added to it.
     */
    private var financeDisposable: CompositeDisposable? = CompositeDisposable()

    val progressVisibility = ObservableInt(View.GONE)
    /**
     * String parameters for the job search, converted per key by toRequestJson; "companyIds" has
     * to be re-added after every buildRequestParams because pruning clears the map.
     */
    private val requestParams = HashMap<String, String>()

    val companyLogo: ObservableField<String> = ObservableField("")
    val companyName: ObservableField<String> = ObservableField("")
    val companyAbout: ObservableField<String> = ObservableField("")
    val companyLocation: ObservableField<String> = ObservableField("")
    val companyIndustries: ObservableField<String> = ObservableField("")
    private val moreLabel: ObservableField<String> = ObservableField("")
    val followLabel: ObservableField<String> = ObservableField(context.getString(R.string.follow))
    val aboutVisibility = ObservableInt(View.GONE)
    val locationVisibility = ObservableInt(View.GONE)

    /**
     * Start page; resetPaging copies it into pageIndex, so the "start" offset becomes 0 * pageSize
     * = 0.
     */
    private var initialPageIndex = 0
    var pageIndex = initialPageIndex
        private set

    // 1 = relevance, 2 = freshness, 3 = walk-in date
    private var sortType = 1

    /**
     * Both flags are set from outside through their setters and cleared by resetPaging.
     */
    internal var loadingMore = false
    internal var pendingReload = false

    val emptyVisibility = ObservableInt(View.GONE)
    val sortFilterVisibility = ObservableInt(View.GONE)
    val filterClearVisibility = ObservableInt(View.GONE)
    val filterResultVisibility = ObservableInt(View.GONE)

    /**
     * Number of non-sort entries in the last filter result; nonzero makes the clear-filters
     * control eligible to show.
     */
    private var filterCount: Int = 0
    /**
     * Set only when a first-load response arrives; gates the sort/filter bar in showSortFilterBar.
     */
    private var hasJobs = false

    private var pageOffset: Int = 0
    /**
     * Replaced by meta.paging when a response carries it, otherwise the previous value stays and
     * feeds totalPages.
     */
    private var paging: PagingInfo = PagingInfo()

    /**
     * Filter options handed to FilterActivity; openFilters refuses to launch while its map is
     * empty.
     */
    private var availableFilters: Filters? = Filters()
    private var selectedFilters: Filters? = Filters()

    val filterCountText: ObservableField<String> = ObservableField("")
    /**
     * Only keys listed here survive pruneEmptyFilters; it is also passed to FilterActivity.
     */
    private var filterKeys: ArrayList<String> = ArrayList()
    /**
     * Accumulated with putAll across responses, so labels from earlier pages stay; openFilters
     * requires it non-empty.
     */
    private var filterLabels: HashMap<String, String> = HashMap()
    /**
     * Set by a filter result and cleared by onClearFilters; when true, updateListVisibility shows
     * the filter-result view.
     */
    private var filtersApplied = false

    /**
     * Derived in processJobsResponse from paging total and limit.
     */
    var totalPages = 0
        private set

    /**
     * Default 10 after every resetPaging, then overwritten by paging.limit from each response with
     * meta.
     */
    private var pageSize = 10
    val gptwVisibility = ObservableInt(View.GONE)
    val followersVisibility = ObservableInt(View.GONE)

    // Visibility for views
    val followButtonVisibility = ObservableInt(View.VISIBLE)
    val logoVisibility = ObservableInt(View.VISIBLE)

    /**
     * 0 after a follow and 1 after an unfollow; sent as the second CountEvent argument.
     */
    private  var followState = 0
    // Observable UI states
    val followEnabled = ObservableBoolean(true)
    val activeJobsText: ObservableField<Spanned> = ObservableField(activeJobsText(""))
    val followersText: ObservableField<String> = ObservableField("")
    val activeJobsVisibility = ObservableInt(View.VISIBLE)
    val detailsVisibility = ObservableInt(View.GONE)

    /**
     * Empty Bundle used to rebuild default parameters; applyBundle adds nothing from it.
     */
    private val defaultArgs = Bundle()

    /**
     * companyIds is written after buildRequestParams because its pruning clears the map; if job or
     * its company is null the stored text is "null".
     */
    init {
        buildRequestParams(defaultArgs)
        requestParams["companyIds"] = job?.company?.companyId.toString()
    }
    /**
     * onFollowClick disables the button before calling, so the offline path and the error path
     * re-enable it. On success the job, HomeActivity.jobSavedMap, the button style and its label
     * are updated, and events are posted. cId!! throws if job or its company is null.
     */
    private fun followCompany(followButton: Button, judgeContentType: Int, follow: Boolean, companyId: String) {

        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            followEnabled.set(true)
            return
    }


        // Shown before the request; both the success and the error handlers hide it again.
        progressVisibility.set(View.VISIBLE)
        val application = MSApplication().getAppFrom(context)
        val disposable = followUnfollow(application.getApiService(), judgeContentType, follow, companyId)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { followReponse: FollowUnfollowRes ->
                    progressVisibility.set(View.GONE)
                    // The event's companyId comes from job.companyId, while jobSavedMap below is
                    // keyed by job.company.companyId.
                    val followEvent = FollowEvent(1)
                    followEvent.companyId = this.job?.companyId
                    HomeActivity.eventEnabled = true
                    this.followEnabled.set(true)
                    val cId = this.job?.company?.companyId
                    // Following stores false in jobSavedMap and "true" on the job; unfollowing
                    // stores the opposite values.
                    if (follow) {
                        HomeActivity.jobSavedMap[cId!!] = false
                        this.job?.isFollowedCompany = "true"
                        val activity = this.context as ThemedActivity
                        styleAccentButton(activity, followButton, true)
                        followLabel.set(context.resources.getString(R.string.following))
                        followEvent.isFollow = true
                        followState = 0
                        EventBus.getDefault().post(job?.let { PremiumCompanyRefreshEvent(true, it) })
                        EventBus.getDefault().post(CountEvent(0,followState))

                    } else {
                        HomeActivity.jobSavedMap[cId!!] = true
                        this.job?.isFollowedCompany = "false"
                        val activity = this.context as ThemedActivity
                        styleAccentButton(activity, followButton, false)
                        followLabel.set(context.resources.getString(R.string.follow))
                        followEvent.isFollow = false
                        followState = 1
                        EventBus.getDefault().post(job?.let { PremiumCompanyRefreshEvent(true, it) })
                        EventBus.getDefault().post(CountEvent(0,followState))
                    }
                    (HomeActivity::class).let { HomeActivity.autoRefresh = true }
                    // Posted after the branch, so isFollow is already set for either outcome.
                    EventBus.getDefault().post(followEvent)
                    val followMessage = followReponse.successMessage
                    // A toast appears only when the server returns a non-empty success message.
                    if (!followMessage.isNullOrEmpty()) {
                        showToastMessage(context, followMessage, false, AlertStatus.SUCCESS)
                    }
                },
                { throwable: Throwable ->
                    followEnabled.set(true)
                    progressVisibility.set(View.GONE)
                    handleApiError(context, throwable)
                }
            )
        financeDisposable?.add(disposable)
    }


    /**
     * showLoading doubles as the first-load flag for processJobsResponse, so true means the
     * results replace the list rather than add a page. Offline, it only shows a toast and returns
     * without touching the progress view.
     */
    fun loadJobs(showLoading: Boolean) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        if (showLoading) {
            showLoading()
        }
        val application = MSApplication().getAppFrom(context)

        val service = application.getApiService()
        // Built from requestParams at call time, so callers must finish changing the map before
        // calling.
        val requestJson = toRequestJson(requestParams)

        val requestLog = Gson().toJson(requestJson)
        Logger.error("Request", requestLog)

        val disposable = service.searchJobs("", false, null, requestJson)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { jobsResponse: JobsRes? ->
                    val responseLog = Gson().toJson(jobsResponse)
                    Logger.error("Response", responseLog)
                    // Hides both progress and the empty view first; processJobsResponse may show
                    // the empty view again. The error handler only hides them, and nothing reaches
                    // observers.
                    hideProgress()
                    if (jobsResponse != null) {
                        processJobsResponse(showLoading, jobsResponse)
                    }
                },
                { throwable: Throwable? -> hideProgress() }
            )
        financeDisposable?.add(disposable)
    }
    /**
     * Each get builds a new listener. It notifies STOP_SWIPE_REFRESH straight after reload starts
     * the request, not when the response arrives.
     */
    val refreshListener: SwipeRefreshLayout.OnRefreshListener
        get() = SwipeRefreshLayout.OnRefreshListener {
            reload()
            setChanged()
            notifyObservers(LoaderEvent.STOP_SWIPE_REFRESH)
        }

    /**
     * Listed keys go in as plain string properties. "sort" becomes an int, "isGptwCompany" a JSON
     * string, and every other key, such as "companyIds", goes through splitCommaSeparated as a
     * JSON tree.
     */
    private fun toRequestJson(filters: HashMap<String, String>): JsonObject {
        val json = JsonObject()

        for ((key, value) in filters) {

            when (key) {
                "query",
                "jobFreshness",
                "start",
                "latitude",
                "longitude",
                "radius",
                "filter" -> json.addProperty(key, value)

                "sort" -> {
                    // Compared case-insensitively with the localized labels: text equal to the
                    // freshness label gives 2, the walk-in label gives 3, and any other text gives
                    // 1. The result also updates sortType, which processJobsResponse reads.
                    val sortValue = when {
                        value.equals(context.getString(R.string.freshness), true) -> 2
                        value.equals(context.getString(R.string.walkin_date), true) -> 3
                        else -> 1
                    }
                    setSortOption(sortValue)
                    json.add(key, Gson().toJsonTree(sortValue))
                }

                "isGptwCompany" -> {
                    json.add(key, Gson().toJsonTree(filters["isGptwCompany"]))
                }

                else -> {
                    json.add(key, Gson().toJsonTree(value.splitCommaSeparated()))
                }
            }
        }

        return json
    }
    private fun setSortOption(type: Int) {
        if (sortType == type) return
        sortType = type
    }
    /**
     * The isFirstLoad checks run only on a first load. The filter, label and paging updates run
     * for every response, and observers get a JobListingEvent only when meta is present.
     */
    private fun processJobsResponse(isFirstLoad: Boolean, jobsResponse: JobsRes?) {
        if (jobsResponse != null) {
            if (isFirstLoad) {
                val jobs = jobsResponse.data
                if (jobs.isNullOrEmpty()) {
                    showEmptyState()
                    hasJobs = false
                } else {
                    hasJobs = true
                    // With five or fewer jobs while CompanyDetailActivity reports visible, the
                    // sort/filter bar is hidden.
                    if (CompanyDetailActivity.isVisible() && jobsResponse.data!!.size <= 5) {
                        updateListVisibility()
                    }
                }
            }

            val meta = jobsResponse.meta
            if (meta != null) {
                val version = meta.version
                if (!version.isNullOrEmpty()) {
                    saveVersion(version)
                }
            }

            // Only relevance and freshness are offered as sort options, even though sortType can
            // be 3.
            val sortOptions: MutableList<FilterItem> = ArrayList()
            sortOptions.add(0, FilterItem(0, context.getString(R.string.relevance), false))
            sortOptions.add(1, FilterItem(0, context.getString(R.string.freshness), false))
            if (jobsResponse.filters != null) {
                val apiFilters = Filters()
                val map = LinkedHashMap<String, List<FilterItem>>()
                // "sort" goes in first so the LinkedHashMap lists it first; an API entry also
                // keyed "sort" would replace its value but keep that position.
                map["sort"] = sortOptions
                jobsResponse.filters?.filterMap?.let { map.putAll(it) }
                apiFilters.filterMap?.putAll(map)
                availableFilters = apiFilters
            }

            if (jobsResponse.selectedFilters != null) {
                // The same sortOptions list object sits in availableFilters' map, so these
                // replacements mark the selection there too. sortType 2 selects freshness; 1 or 3
                // selects relevance.
                if (sortType == 2) {
                    sortOptions[0] = FilterItem(0, context.getString(R.string.relevance), false)
                    sortOptions[1] = FilterItem(0, context.getString(R.string.freshness), true)
                } else {
                    sortOptions[0] = FilterItem(0, context.getString(R.string.relevance), true)
                    sortOptions[1] = FilterItem(0, context.getString(R.string.freshness), false)
                }

                val selectedFiltersLocal = Filters()
                val selectedFiltersMap = LinkedHashMap<String, List<FilterItem>>()
                selectedFiltersMap["sort"] = sortOptions
                jobsResponse.selectedFilters?.filterMap?.let { selectedFiltersMap.putAll(it) }
                selectedFiltersLocal.filterMap?.putAll(selectedFiltersMap)
                selectedFilters = selectedFiltersLocal
            }

            if (!jobsResponse.filterLabels.isNullOrEmpty()) {
                filterLabels.putAll(jobsResponse.filterLabels!!)
            }

            if (jobsResponse.meta != null) {
                if (jobsResponse.meta?.paging != null) {
                    paging = jobsResponse.meta!!.paging!!
                }
                // limit!! and total!! throw when the paging object lacks them.
                pageSize = paging.limit!!

                // totalPages ends up as the last zero-based page index: total 25, limit 10 gives a
                // remainder of 5, so 25 / 10 = 2. Total 30 has no remainder, so 3 - 1 = 2. Total 0
                // gives -1.
                totalPages = if ((paging.total!!.toDouble() % pageSize).toInt() != 0)  (paging.total!!.toDouble() / pageSize).toInt() else (paging.total!!.toDouble() / pageSize).toInt() - 1

                val fetchType = if (isFirstLoad) JobListingActivity.FetchType.FIRST_TIME_LOAD else JobListingActivity.FetchType.NEXT_PAGE_LOAD
                val event = JobListingEvent(fetchType, jobsResponse)
                setChanged()
                notifyObservers(event)
            } else {
                hideProgress()
            }
        } else {
            hideProgress()
        }
    }

    /**
     * SET_ALERT skips all page fields. LANDING uses pageIndex + 1. Other types derive the page
     * from a position counted from 1, and only JOB_APPLY actually sends anything.
     */
    fun trackJobEvent(job: Job?, type: String?, screenName: String?, position: Int?, jobs: List<Job>?) {
        val item = Job()
        item.id = job?.id
        val trackingModel = EventDataModel()
        if (type != "SET_ALERT") {
            if (type == "LANDING") {
                trackingModel.pageNo = pageIndex + 1
            } else {
                var pageNumber = 1
                if (position != null) {
                    // With pageSize 10, position 25 gives page 3 and rank 25 - 20 = 5. Position 20
                    // divides evenly, giving page 2 and rank 10. Position 10 or less stays on page
                    // 1 with rank equal to position.
                    if (position > pageSize) {
                        pageNumber =
                            if (position % pageSize == 0) position / pageSize else position / pageSize + 1
                    }
                }
                trackingModel.pageNo = pageNumber
                // Position 0 leaves jobRank unset; a null position sets it to null.
                if (position == null || position != 0) {
                    trackingModel.jobRank = if (pageNumber > 1) {
                        position?.let { it - (pageNumber - 1) * pageSize }
                    } else {
                        position
                    }
                }
            }
            trackingModel.pageSize = pageSize
        }
        if (type == "JOB_APPLY") {

            // Only the job id is copied into item, so the tracked request carries no other job
            // fields.
            AnalyticsTrackingUtils.getInstance(context)
                .trackAbTestingRequest(
                    context,
                    "SRP",
                    item,
                    trackingModel,
                    "COMPANY_DETAIL_SECTION",
                    type.toString(),
                    "COMPANY_DETAIL_SCREEN",
                    ScreenTracker.getPreviousScreenName(),
                    "",
                    jobs
                )

            val jobId = job?.jobId
            // The apply is tracked only when the job has a jobId.
            jobId?.let {
                trackJobApply(
                    context,
                    it,
                    "COMPANY_DETAIL_SCREEN",
                    ScreenTracker.getPreviousScreenName(),
                    "COMPANY_DETAIL_SECTION",
                    ""
                )
            }
        }
    }

    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }


    /**
     * Rebuilds requestParams in filterKeys order, keeping only those keys whose value is
     * non-empty; any key not in filterKeys, such as "companyIds", is dropped.
     */
    private fun pruneEmptyFilters() {
        val pruned = LinkedHashMap<String, String>()
        for (key in filterKeys) {
            if (requestParams.containsKey(key)) {
                val value = requestParams[key]
                if (!value.isNullOrEmpty()) {
                    pruned[key] = value
                }
            }
        }
        requestParams.clear()
        requestParams.putAll(pruned)
    }

    /**
     * "start" is written here and again in buildRequestParams; with pageIndex reset it is always
     * "0".
     */
    private fun resetPaging() {
        totalPages = 0
        pageOffset = 0
        pageSize = 10
        loadingMore = false
        pendingReload = false
        pageIndex = initialPageIndex
        val startIndex = pageIndex * pageSize
        requestParams["start"] = startIndex.toString()
    }

    /**
     * query and locations are read before pruneEmptyFilters because pruning may drop them. query
     * is always restored (possibly as ""), and locations only when non-empty. applyBundle runs
     * last, so string values in the bundle override query, start and sort.
     */
    fun buildRequestParams(bundle: Bundle) {
        resetPaging()

        val keyword = if (requestParams.isNotEmpty() && requestParams.containsKey("query")) requestParams["query"] else ""
        var locations: String? = ""
        if (requestParams.isNotEmpty() && requestParams.containsKey("locations")) {
            locations = requestParams["locations"]
        }

        pruneEmptyFilters()

        requestParams["query"] = keyword!!
        if (!locations.isNullOrEmpty()) {
            requestParams["locations"] = locations
        }

        requestParams["start"] = (pageIndex * pageSize).toString()
        requestParams["sort"] = sortType.toString()

        // The Boolean "filter" is handled here because applyBundle uses getString, which yields
        // null for non-String values and so skips it.
        if (bundle.getBoolean("filter")) {
            requestParams["filter"] = "true"
        }

        applyBundle(bundle)
    }

    fun setPendingReload(pendingReload: Boolean) {
        this.pendingReload = pendingReload
    }

    /**
     * When filterCount is 0, filterClearVisibility is left as it was.
     */
    fun showSortFilterBar() {
        if (hasJobs) {
            sortFilterVisibility.set(View.VISIBLE)
        }
        if (filterCount != 0) {
            if (sortFilterVisibility.get() == View.VISIBLE) {
                filterClearVisibility.set(View.VISIBLE)
            } else {
                filterClearVisibility.set(View.GONE)
            }
        }
    }

    fun showLoading() {
        progressVisibility.set(View.VISIBLE)
        emptyVisibility.set(View.GONE)
    }

    private fun showEmptyState() {
        emptyVisibility.set(View.VISIBLE)
        progressVisibility.set(View.GONE)
        updateListVisibility()
    }

    /**
     * filterResultVisibility is only ever set to VISIBLE here, never back to GONE.
     */
    fun updateListVisibility() {

        sortFilterVisibility.set(View.GONE)
        filterClearVisibility.set(View.GONE)
        if (filtersApplied) {
            filterResultVisibility.set(View.VISIBLE)
        }
    }

    fun hideProgress() {
        progressVisibility.set(View.GONE)
        emptyVisibility.set(View.GONE)
    }

    /**
     * Disposes the outstanding requests, then drops the container.
     */
    fun release() {
        cancelRequests()
        financeDisposable = null
    }

    private fun cancelRequests() {
        val disposable = financeDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * resetPaging puts "start" back to "0" before the request, and loadJobs(true) makes the
     * response count as a first load.
     */
    fun reload() {
        resetPaging()
        loadJobs(true)
    }

    /**
     * Copies only non-empty String values; other value types and empty strings are ignored.
     */
    private fun applyBundle(bundle: Bundle) {
        for (key in bundle.keySet()) {
            val value = bundle.getString(key)
            if (!value.isNullOrEmpty()) {
                requestParams[key] = value
            }
        }
    }

    /**
     * Acts only on RESULT_OK for request code 101 with a "result" bundle. It recounts filters,
     * rebuilds parameters, re-adds companyIds, collapses the app bar and reloads.
     */
    fun handleFilterResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 101 && data != null) {
            val result = data.getBundleExtra("result")
            result?.let {
                showLoading()

                // The sort entry is not counted: {sort, location, industry} gives 2, {sort} gives
                // 0, and {location, industry} gives 2.
                filterCount = if (result.containsKey("sort") && result.size() != 0) result.size() - 1 else result.size()
                CompanyDetailActivity.setVisible(false)
                filtersApplied = true

                if (filterCount != 0) {
                    filterCountText.set(filterCount.toString())
                    if (sortFilterVisibility.get() == View.VISIBLE) {
                        filterClearVisibility.set(View.VISIBLE)
                    } else {
                        filterClearVisibility.set(View.GONE)
                    }
                } else {
                    filterClearVisibility.set(View.GONE)
                }

                if (result.isEmpty) {
                    buildRequestParams(defaultArgs)
                } else {
                    if (filterCount != 0) {
                        // Turns into requestParams["filter"] = "true" through the getBoolean check
                        // in buildRequestParams.
                        result.putBoolean("filter", true)
                    }
                    buildRequestParams(result)
                }

                // Needed because buildRequestParams pruned the map, which removed companyIds.
                requestParams["companyIds"] = job?.company?.companyId.toString()

                binding.appBar.setExpanded(false)
                reload()
            }
        }
    }
    /**
     * Formats a list such as [IT, Finance] as "IT, Finance". A null list prints as "null", so it
     * is hidden and "" returned, as is any list whose text contains "null". Because bindCompany
     * calls this after its own check, this visibility decides the final state.
     */
    private fun formatIndustries(industries: List<String>?): String {
        val value = industries.toString()

        return if (value.isEmpty() || value.replace("[", "").replace("]", "")
                .contains("null")
        ) {
            industriesVisibility.set(View.GONE)
            ""
        } else {
            industriesVisibility.set(View.VISIBLE)
            value.replace("[", "").replace("]", "")
        }
    }
    val industriesVisibility = ObservableInt(View.GONE)

    /**
     * Prefers city, falls back to country, and returns "" when both are empty.
     */
    private fun getLocationText(location: Location?): String {
        if (!location?.city.isNullOrEmpty()) {
            return location?.city!!
        } else if (!location?.country.isNullOrEmpty()) {
            return location?.country!!
        }
        return ""
    }

    /**
     * Every field and visibility is set on each call, so calling it again fully refreshes the
     * header. A null company hides the optional sections, and companyLocation becomes null.
     */
    fun bindCompany(company: Company?) {
        companyName.set(company?.name)

        // The badge can show only when there is no logo, either because the job's company has
        // isGptw == 1 or because the screen was opened from "GPTW_COMPANIES_SCREEN".
        if (company?.logo.isNullOrEmpty()) {
            logoVisibility.set(View.GONE)
            if (job?.company?.isGptw == 1) {
                gptwVisibility.set(View.VISIBLE)
            } else if (fromScreen == "GPTW_COMPANIES_SCREEN") {
                gptwVisibility.set(View.VISIBLE)
            } else {
                gptwVisibility.set(View.GONE)
            }
        } else {
            gptwVisibility.set(View.GONE)
            logoVisibility.set(View.VISIBLE)
            companyLogo.set(company?.logo)
        }

        if (company?.activeJobsCount.isNullOrEmpty()) {
            activeJobsVisibility.set(View.GONE)
        } else {
            activeJobsVisibility.set(View.VISIBLE)

            company?.activeJobsCount?.let {
                // "0" and "1" use the singular resource and other counts the plural; "1" is
                // singular for followers below.
                if (it == "0" || it == "1"){
                    activeJobsText.set(activeJobsText(context.getString(R.string.active_job_count, it)))
                }else{
                    activeJobsText.set(activeJobsText(context.getString(R.string.active_jobs_count,it)))

                }
            }
        }

        if (company?.followCount.isNullOrEmpty()) {
            followersVisibility.set(View.GONE)
        } else {
            followersVisibility.set(View.VISIBLE)
            company?.followCount?.let {
                if (it == "1") {
                    followersText.set(context.getString(R.string.follower, it))
                } else {
                    followersText.set(context.getString(R.string.followers, it))
                }
            }
        }
        if (company?.about.isNullOrEmpty()) {
            aboutVisibility.set(View.GONE)
        } else {
            aboutVisibility.set(View.VISIBLE)
        }
        companyAbout.set(company?.about)
        moreLabel.set(context.getString(R.string.more))
        if (company?.industries.isNullOrEmpty()) {
            industriesVisibility.set(View.GONE)
        } else {
            industriesVisibility.set(View.VISIBLE)
        }

        companyIndustries.set(formatIndustries(company?.industries))
        // The location row shows when either city or country is present, matching
        // getLocationText's fallback.
        if (company?.location?.city.isNullOrEmpty() && company?.location?.country.isNullOrEmpty()) {
            locationVisibility.set(View.GONE)
        } else {
            locationVisibility.set(View.VISIBLE)
        }
        companyLocation.set(company?.location?.let { getLocationText(it) })

        if (company?.isFollowedCompany.isNullOrEmpty()) {
            followButtonVisibility.set(View.GONE)
        } else {
            followButtonVisibility.set(View.VISIBLE)
            val activity = context as ThemedActivity
            // The button is looked up in the activity by id, so the binding must already have
            // inflated it.
            val mFollowUnfollow = activity.findViewById<Button>(R.id.follow_unfollow_btn)
            if (company?.isFollowedCompany == "true"){
                styleAccentButton(activity,mFollowUnfollow,true)
                followLabel.set(context.resources.getString(R.string.following))
            }else{
                styleAccentButton(activity,mFollowUnfollow,false)
                followLabel.set(context.resources.getString(R.string.follow))
            }
        }
    }

    /**
     * Mirrors the empty-result path of handleFilterResult: state is reset, defaults rebuilt,
     * companyIds re-added, then reload.
     */
    fun onClearFilters(view: android.view.View) {
        showLoading()

        CompanyDetailActivity.setVisible(false)
        filtersApplied = false
        filterCount = 0
        updateListVisibility()
        buildRequestParams(defaultArgs)
        requestParams["companyIds"] = job?.company?.companyId.toString()
        reload()
    }

    /**
     * Without a stored user, this records a login event (from = 6) carrying the job. A logged-in
     * user leaves SessionStore.loginEvent untouched.
     */
    private fun requireLogin(from: String) {
        if (!hasStoredUser()) {
            SessionStore.loginEvent = LoginNavigateEvent(from)
            SessionStore.loginEvent!!.from = 6
            SessionStore.loginEvent!!.job = job
        }
    }

    /**
     * Launches only when both availableFilters' map and filterLabels are non-empty; otherwise it
     * shows a toast.
     */
    fun openFilters(view: android.view.View) {
        if (!availableFilters?.filterMap.isNullOrEmpty()) {
            if (!filterLabels.isNullOrEmpty()) {
                val keyword: String? = if (requestParams.isNotEmpty() && requestParams.containsKey("query"))
                    requestParams["query"] ?: ""
                else
                    ""
                val source = context.getString(R.string.company_detail)
                FilterActivity.launch(context, availableFilters!!, selectedFilters!!, filterKeys, filterLabels,  false, source, keyword ?: "", "")
                return
            }
        }
        showToastMessage(context, "No filters data available", false, AlertStatus.FAIL)
    }
    fun openPremiumCompanies(view: android.view.View) {
        val source = context.getString(R.string.gptw_for_in_india)

        PremiumCompaniesActivity.launch(context, source)
    }

    /**
     * Disables the button first; only a Button view goes on, and the logged-out path re-enables
     * it. The button's current text decides the action: the follow label means follow, anything
     * else unfollow.
     */
    fun onFollowClick(view: android.view.View) {
        followEnabled.set(false)
        var companyId: Long = 0L
        // A zero job.companyId falls back to the nested company id, and stays 0 if that is missing
        // or zero. When job is null the comparison is false, and the else branch's !! throws.
        if (job?.companyId == 0L) {
            if (job?.company != null && job.company?.companyId != 0L) {
                companyId = job.company!!.companyId!!
            }
        } else {
            companyId = job?.companyId!!
        }

        if (view is Button) {
            if (hasStoredUser()) {
                val followButton = view as Button
                if (followButton.text == context.resources.getString(R.string.follow)) {
                    followCompany(followButton, 1, true, companyId.toString())
                    AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("company_details_screen", "follow", "")
                } else {
                    followCompany(followButton, 1, false, companyId.toString())
                    AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("company_details_screen", "unfollow", "")
                }
            } else {
                requireLogin("action_follow_com")
                showLoginPrompt(context)
                followEnabled.set(true)
            }
        }
    }


    /**
     * Forwards any clicked view to observers, which decide what to do by the view.
     */
    fun notifyViewClick(view: View) {
        setChanged()
        notifyObservers(view)
    }
}
