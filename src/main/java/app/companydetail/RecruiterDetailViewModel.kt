/*
 * Backs a recruiter detail screen with bindable state for the recruiter header and a paged,
 * filterable list of that recruiter's jobs, and passes results to screen code through
 * java.util.Observable notifications. The constructor binds the header from the job's recruiter,
 * builds the default request parameters and pins recruiterIds. loadJobs turns queryParams into a
 * JSON body and calls searchJobs. handleJobsResponse then updates paging, sort and filter options
 * and publishes a JobListingEvent. The scroll listener, the swipe refresh and filter results all
 * rewrite the shared queryParams and paging counters before calling loadJobs, so every request
 * reflects the latest of these. applyQueryParams drops recruiterIds, so each caller sets it again
 * before loading.
 */
package app.companydetail

import activitybase.BaseActivity
import activitybase.EndlessScrollListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.jobinfo.Recruiter
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.model.joblisting.Filters
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.buildAvatarUrl
import com.valnenia.seeker.views.utils.followUnfollow
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.saveSessionId
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitCommaSeparated
import com.valnenia.seeker.views.utils.styleAccentButton
import com.valnenia.seeker.views.utils.trackJobApply
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.track.CountEvent
import com.valnenia.seeker.views.view.jobs.jobdetail.RecruiterDetailActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import com.valnenia.seeker.views.view.jobs.joblisting.filter.FilterActivity
import app.config2.SessionStore.LoaderEvent
import app.config2.SessionStore.AlertStatus.FAIL
import app.config2.SessionStore.AlertStatus.SUCCESS
import app.databinding.CollapsingHeaderBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable
import org.greenrobot.eventbus.EventBus
import app.startup.Logger

/**
 * Observers receive LoaderEvent.STOP_SWIPE_REFRESH and JobListingEvent objects. context is cast to
 * BaseActivity and used for findViewById, so it has to be that activity, with its layout already
 * inflated when the constructor runs.
 */
class RecruiterDetailViewModel(
    private val context: Context,
    private val job: Job?,
    private val binding: CollapsingHeaderBinding
) : Observable() {

    /**
     * Set to null by dispose(), after which the ?.add calls quietly stop tracking new
     * subscriptions.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var progressVisibility: ObservableInt = ObservableInt(View.GONE)
    private val emptyVisibility: ObservableInt = ObservableInt(View.GONE)
    private var noJobsVisibility: ObservableInt = ObservableInt(View.GONE)
    private val clearFilterVisibility: ObservableInt = ObservableInt(View.GONE)
    private val filterAppliedVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Number of non-sort entries in the last filter result bundle; 0 after clearing.
     */
    private var filterCount = 0
    private var hasJobs = false
    private var filtersApplied = false
    private var filterCountLabel = ObservableField<String>("")
    /**
     * Starts at 10 and is replaced by the paging limit of each response; resetPaging puts it back
     * to 10.
     */
    private var pageSize = 10
    /**
     * Zero-based page index; the request's "start" is pageNumber * pageSize.
     */
    private var pageNumber = startPage
    private var startOffset = 0
    private var lastPageIndex = 0
    private var loading = false
    private var loadingNextPage = false
    private var pagingInfo = PagingInfo()
    /**
     * True until a response has been handled; decides whether a response is a first load or a next
     * page, and whether scrolling may trigger a request.
     */
    private var firstLoad = true
    /**
     * Request parameters shared by loadJobs, the scroll listener and the filter handlers; exposed
     * as the same map by getQueryParams.
     */
    private val queryParams = HashMap<String, String>()
    /**
     * Filter options offered in FilterActivity, with a "sort" entry placed first.
     */
    private var appliedFilters = Filters()
    private var selectedFilters = Filters()
    private var filterLabels = HashMap<String, String>()
    /**
     * Keys that removeEmptyParams keeps. As initialized it is empty, so that step keeps nothing.
     */
    private var filterKeys: List<String> = ArrayList<String>()
    /**
     * 1 = relevance, 2 = freshness, 3 = walk-in date, as mapped in createJsonFromFilterMap.
     */
    private var sortOrder: Int = 1

    /**
     * Empty bundle passed to applyQueryParams to go back to the unfiltered request.
     */
    private var defaultBundle = Bundle()

    private var recruiterAvatar = ObservableField<String>("")
    private var followLabel = ObservableField<String>("")
    private var avatarVisibility = ObservableInt(View.VISIBLE)
    private var detailsVisibility = ObservableInt(View.GONE)
    private var loadingVisibility = ObservableInt(View.VISIBLE)
    private var profileStatusVisibility = ObservableInt(View.GONE)
    /**
     * 0 after a successful follow and 1 after an unfollow; sent in CountEvent.
     */
    private var followStatus: Int = 0

    init {
        // With no recruiter, the header keeps its initial visibility values.
        if (job?.recruiter != null) bindRecruiter(job?.recruiter)

        applyQueryParams(defaultBundle)
        // Set after applyQueryParams because that call clears keys it does not restore. A null
        // recruiter or id gives the string "null".
        queryParams["recruiterIds"] = job?.recruiter?.recruiterId.toString()

    }

    /**
     * After this the view model should not start new requests it expects to be tracked.
     */
    fun dispose() {
        disposeSubscriptions()
        disposables = null
    }

    fun getJob(): Job? {
        return job
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun isLoadingNextPage(): Boolean {
        return loadingNextPage
    }

    /**
     * loadJobs is asynchronous, so STOP_SWIPE_REFRESH is sent right after the request starts, not
     * when its response arrives.
     */
    fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        refreshJobs()
        setChanged()
        notifyObservers(LoaderEvent.STOP_SWIPE_REFRESH)
    }

    fun getIndustriesText(): String {
        // A list's toString looks like "[A, B]", and removing the brackets gives "A, B". A null
        // list gives "null", and an empty one gives "".
        return job?.recruiter?.industries.toString().replace("[", "").replace("]", "")
    }

    fun getRolesText(): String {
        return job?.recruiter?.roles.toString().replace("[", "").replace("]", "")
    }

    fun getFunctionsText(): String {
        return job?.recruiter?.functions.toString().replace("[", "").replace("]", "")
    }

    fun getFollowersText(): String {
        // A missing count renders as "null Followers".
        return "${job?.recruiter?.followersCount} Followers"
    }

    fun getLevelHiringForText(): String {
        return job?.recruiter?.levelHiringFor.toString().replace("[", "").replace("]", "")
    }

    private fun getSortOrder(): Int {
        return sortOrder
    }


    fun getCompanyName(): String {
        // When job is null the comparison is false and the confidential label is shown. When the
        // company name is empty, recruiter.companyName is used, or "" when it is missing too.
        return if (job?.hideCompanyName == 0) {
            if (!job.company?.name.isNullOrEmpty()) {
                job.company?.name!!
            } else {
                job.recruiter?.companyName ?: ""
            }

        } else {
            context.getString(R.string.company_name_confidential)
        }

    }

    fun getRecruiterName(): String {
        // The recruiter's own name wins. The job-level recruiterName is only used when it has
        // non-whitespace text.
        return if (!job?.recruiter?.name.isNullOrEmpty()) {
            job?.recruiter?.name!!
        } else if (!job?.recruiterName.isNullOrBlank()) {
            job?.recruiterName!!
        } else {
            ""
        }
    }

    /**
     * Branches on the firstLoad field. A next-page response skips the empty-state checks and still
     * refreshes paging, filters and labels.
     */
    private fun handleJobsResponse(isFirstLoad: Boolean, jobsRes: JobsRes?) {
        if (jobsRes != null) {
            when {
                firstLoad && (jobsRes.data.isNullOrEmpty()) -> {
                    showEmptyState()
                    hasJobs = false
                }

                firstLoad && (!jobsRes.data.isNullOrEmpty()) -> {
                    hasJobs = true

                    // With loading enabled, a first page of 5 jobs or fewer hides the no-jobs and
                    // clear-filter views.
                    if (RecruiterDetailActivity.isLoadingEnabled() && jobsRes.data!!.size <= 5) {
                        resetFilterViews()
                    }
                }
            }
            if (!jobsRes.meta?.version.isNullOrEmpty()) {
                saveVersion(jobsRes.meta?.version!!)
            }
            // When the response has no paging, the previous pagingInfo is kept. The !! on limit
            // and total below then apply to that value.
            if (jobsRes.meta != null && jobsRes.meta?.paging != null) this.pagingInfo = jobsRes.meta?.paging!!
            pageSize = pagingInfo.limit!!

            // lastPageIndex is zero-based. With total 25 and limit 10, 25 % 10 = 5, so 25/10 = 2.5
            // truncates to 2, covering pages 0 to 2. With total 20, the remainder is 0, so 2 - 1 =
            // 1. With total 0 the result is -1. A limit of 0 makes rem throw.
            val total = pagingInfo.total!!
            lastPageIndex =
                if (total.rem(pageSize) != 0) {
                    (total.toDouble() / pageSize).toInt()
                } else {
                    ((total.toDouble() / pageSize).toInt()) - 1
                }

            // Two sort choices, neither selected yet, prepended under "sort" to both the available
            // and the selected filter maps.
            val arrayList = arrayListOf<FilterItem>()
            arrayList.add(
                0, FilterItem(
                    0,
                    context.getString(R.string.relevance),
                    false
                )
            )
            arrayList.add(
                1, FilterItem(
                    0,
                    context.getString(R.string.freshness),
                    false
                )
            )
            if (jobsRes.filters != null) {
                val modFilters = Filters()
                val filterMap = linkedMapOf<String, List<FilterItem>>()
                // The same arrayList instance is stored here. The element replacements below
                // therefore also change the sort entry in appliedFilters built in this call.
                filterMap["sort"] = arrayList

                if (jobsRes.filters?.filterMap != null)
                    filterMap.putAll(jobsRes.filters?.filterMap!!)
                modFilters.filterMap?.putAll(filterMap)
                appliedFilters = modFilters
            }

            if (jobsRes.selectedFilters != null) {
                // sortOrder 2 marks freshness as selected; any other value (1 or 3) marks
                // relevance.
                if (getSortOrder() == 2) {
                    arrayList[0] = FilterItem(
                        0,
                        context.getString(R.string.relevance),
                        false
                    )
                    arrayList[1] = FilterItem(
                        0,
                        context.getString(R.string.freshness),
                        true
                    )
                } else {
                    arrayList[0] = FilterItem(
                        0,
                        context.getString(R.string.relevance),
                        true
                    )
                    arrayList[1] = FilterItem(
                        0,
                        context.getString(R.string.freshness),
                        false
                    )
                }

                val modSelectedFilters = Filters()
                val filterMap = linkedMapOf<String, List<FilterItem>>()
                filterMap["sort"] = arrayList

                if (jobsRes.selectedFilters?.filterMap != null)
                    filterMap.putAll(jobsRes.selectedFilters?.filterMap!!)
                modSelectedFilters.filterMap?.putAll(filterMap)
                selectedFilters = modSelectedFilters
            }

            // Labels accumulate across responses; nothing here removes old keys.
            if (!jobsRes.filterLabels.isNullOrEmpty()) filterLabels.putAll(jobsRes.filterLabels!!)

            val fetchType = if (firstLoad) {
                JobListingActivity.FetchType.FIRST_TIME_LOAD
            } else {
                JobListingActivity.FetchType.NEXT_PAGE_LOAD
            }
            // Cleared before notifying, so later responses are reported as NEXT_PAGE_LOAD until
            // refreshJobs sets it again.
            firstLoad = false
            val jobListingEvent = JobListingEvent(fetchType, jobsRes)
            setChanged()
            notifyObservers(jobListingEvent)
        } else {
            // A null response only hides the progress and empty views; paging and filters stay as
            // they were.
            hideLoading()
        }
    }

    /**
     * Returns to page 0 with offset 0 and page size 10, clears both loading flags and writes start
     * "0".
     */
    private fun resetPaging() {
        lastPageIndex = startPage
        startOffset = startPage
        pageSize = 10
        loadingNextPage = false
        loading = false
        pageNumber = startPage
        queryParams["start"] = startOffset.toString()
    }

    /**
     * Order matters. Paging is reset first, then query and locations are saved because
     * removeEmptyParams wipes every key not in filterKeys. After that the fixed keys are written,
     * and the bundle's string values are applied last so they override any earlier value with the
     * same key.
     */
    fun applyQueryParams(bundle: Bundle) {
        resetPaging()
        val query: String = if (queryParams.isNotEmpty() && queryParams.containsKey("query")) {
            queryParams["query"]!!
        } else {
            ""
        }

        var locations: CharSequence? = ""

        if (!(queryParams.isEmpty()) && queryParams.containsKey("locations")) {
            locations = queryParams["locations"]
        }

        removeEmptyParams()

        queryParams["query"] = query
        if (!locations.isNullOrEmpty()) queryParams["locations"] =
            locations.toString()

        // After resetPaging this is always "0".
        queryParams["start"] =
            (pageNumber * pageSize).toString()
        queryParams["sort"] = sortOrder.toString()
        // getBoolean returns false when the key is absent. The flag is set here because
        // putBundleParams only copies string values.
        if (bundle.getBoolean("filter")) {
            queryParams["filter"] = "true"
        }

        putBundleParams(bundle)

    }


    /**
     * Only changes the index; queryParams["start"] is not updated until applyQueryParams or
     * onLoadMore runs.
     */
    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }


    /**
     * Keeps a key only if it is listed in filterKeys and has a non-empty value, then replaces the
     * map's contents with those entries.
     */
    private fun removeEmptyParams() {
        val cleanMap = mutableMapOf<String, String>()
        for (key in filterKeys) {
            if (queryParams.containsKey(key)) {
                val value = queryParams[key]
                if (!value.isNullOrEmpty()) {
                    cleanMap[key] = queryParams[key]!!
                }
            }

        }
        queryParams.clear()
        queryParams.putAll(cleanMap)
    }


    private fun showEmptyState() {
        emptyVisibility.set(View.VISIBLE)
        progressVisibility.set(View.GONE)
        resetFilterViews()
    }

    /**
     * Hides the no-jobs and clear-filter views. It only ever turns the filter-applied indicator
     * on, never off.
     */
    fun resetFilterViews() {
        noJobsVisibility.set(View.GONE)
        clearFilterVisibility.set(View.GONE)
        if (filtersApplied) {
            filterAppliedVisibility.set(View.VISIBLE)
        }
    }

    private fun putBundleParams(bundle: Bundle) {
        // Bundle.getString returns null for non-string values, such as the "filter" boolean, and
        // those entries are skipped along with empty strings.
        val keys = bundle.keySet()
        for (key in keys) {
            val value = bundle.getString(key)
            if (!value.isNullOrEmpty()) queryParams[key] = value
        }
    }

    private fun bindRecruiter(recruiter: Recruiter?) {
        val isIndustriesNullOrEmpty = recruiter?.industries.isNullOrEmpty()
        val isFunctionsNullOrEmpty = recruiter?.functions.isNullOrEmpty()
        val isRolesNullOrEmpty = recruiter?.roles.isNullOrEmpty()
        val isLevelHiringForNullOrEmpty = recruiter?.levelHiringFor.isNullOrEmpty()

        // The details section shows when at least one of the four lists has entries.
        detailsVisibility.set(if (!isFunctionsNullOrEmpty || !isIndustriesNullOrEmpty || !isLevelHiringForNullOrEmpty || !isRolesNullOrEmpty) View.VISIBLE else View.GONE)

        if (!recruiter?.avatarUrl.isNullOrEmpty())
        {
            avatarVisibility.set(View.VISIBLE)
            // The avatar URL is published one second later on the main thread, so recruiterAvatar
            // stays "" until then.
            Handler(Looper.getMainLooper()).postDelayed({
                loadRecruiterAvatar(recruiter)
            }, 1000)
        }

        else
            avatarVisibility.set(View.GONE)


        // Only the exact string "true" counts as followed; null or any other value styles the
        // button as Follow.
        if (job?.isFollowedRecruiter == "true") {
            styleAccentButton(context as BaseActivity, context.findViewById(R.id.follow_unfollow_btn),
                true)
            followLabel.set(context.resources.getString(R.string.following))
        } else {
            styleAccentButton(context as BaseActivity, context.findViewById(R.id.follow_unfollow_btn),
                false)
            followLabel.set(context.resources.getString(R.string.follow))
        }
        // A null status compares as false and hides the indicator.
        if (recruiter?.profileStatus.equals("A", ignoreCase = true)) {
            profileStatusVisibility.set(View.VISIBLE)
        } else {
            profileStatusVisibility.set(View.GONE)
        }
    }

    private fun loadRecruiterAvatar(recruiter: Recruiter?) {
        // The !! holds because this is only scheduled when avatarUrl is non-empty.
        val url = buildAvatarUrl(context, recruiter?.avatarUrl!!)
        recruiterAvatar.set(url)
    }

    fun getQueryParams(): HashMap<String, String> {
        return queryParams
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setLoadingNextPage(loadingNextPage: Boolean) {
        this.loadingNextPage = loadingNextPage
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun getPageNumber(): Int {
        return pageNumber
    }

    /**
     * Also called as a side effect of building the request body, which is how a chosen sort is
     * remembered for the next response.
     */
    private fun setSortOrder(sortOrder: Int) {
        if (this.sortOrder == sortOrder)
            return
        this.sortOrder = sortOrder
    }

    fun setStartOffset(startOffset: Int) {
        this.startOffset = startOffset
    }

    // Paging and search keys go out as plain strings; sort becomes its numeric code,
    // other filters are sent as JSON values.
    private fun createJsonFromFilterMap(filters: HashMap<String, String>): JsonObject {
        // Every entry of the map is sent; empty values still become properties.
        val body = JsonObject()
        for ((key, value) in filters) {
            when {
                key in listOf(
                    "query",
                    "jobFreshness", "start", "latitude", "longitude", "radius", "filter"
                ) -> {
                    body.addProperty(key, value)
                }
                key == "sort" -> {
                    // Compared case-insensitively with localized labels. For example, the
                    // freshness label becomes 2 and the walk-in date label becomes 3. Anything
                    // else becomes 1, including a numeric string such as "2" written by
                    // applyQueryParams.
                    var sortOrder = 1
                    if (value.equals(context.getString(R.string.freshness), true)) {
                        sortOrder = 2
                    } else if (value.equals(context.getString(R.string.walkin_date), true)) {
                        sortOrder = 3
                    }
                    setSortOrder(sortOrder)
                    body.add(key, Gson().toJsonTree(sortOrder))
                }
                // Sent as a JSON string, not split into a list.
                key == "isGptwCompany" -> body.add(
                    key,
                    Gson().toJsonTree(filters["isGptwCompany"])
                )

                else -> {
                    // Comma-separated values become a JSON array, e.g. "a,b" as two elements.
                    body.add(key, Gson().toJsonTree(splitCommaSeparated(value)))
                }
            }
        }
        return body
    }

    fun createScrollListener(
        linearLayoutManager: LinearLayoutManager
    ): EndlessScrollListener {
        return JobsScrollListener(linearLayoutManager)
    }


    companion object {
        private const val startPage = 0
    }

    /**
     * isLastPage reports loadingNextPage, not lastPageIndex.
     */
    private inner class JobsScrollListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager) {

        override fun isLoading(): Boolean {
            return loading
        }

        override fun isLastPage(): Boolean {
            return loadingNextPage
        }

        /**
         * Advances one page before requesting it. From page 0 with page size 10, pageNumber
         * becomes 1 and start becomes "10". During the first load the counters still advance, but
         * no request is sent.
         */
        override fun onLoadMore() {
            loadingNextPage = true
            pageNumber += 1
            startOffset = pageNumber * pageSize
            queryParams["start"] =
                (pageNumber * pageSize).toString()

            if (!firstLoad) loadJobs()

        }
    }

    fun loadJobs() {

        // Offline: a toast is shown and nothing is requested or changed.
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, FAIL)
            return
        }
        // The progress view is shown only for a first load; next pages rely on loadingNextPage.
        if (firstLoad) showLoading()


        val app = MSApplication().getAppFrom(context)
        val apiService = app.getApiService()

        // Builds the JSON body for the log line; the call below builds it again, so setSortOrder
        // runs twice with the same value.
        val request =
            Gson().toJson(
                createJsonFromFilterMap(
                    queryParams
                )
            )
        Logger.error("Request",request)
        val observable =
            apiService.searchJobs("", false, null, createJsonFromFilterMap(queryParams))
        val disposable = observable.subscribeOn(app.getScheduler()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.error("Response",Gson().toJson(it))
                saveSessionId(context, it.meta?.sessionId)
                if (it.meta != null && !it.meta?.version.isNullOrEmpty())
                    saveVersion(it.meta?.version!!)
                hideLoading()
                handleJobsResponse(firstLoad, it)
            }, {
                // For a next page, the increment from onLoadMore is undone so a later scroll asks
                // for the same page again. For example, pageNumber 2 goes back to 1 with start
                // "10".
                hideLoading()
                if (!firstLoad) {
                    pageNumber -= 1
                    startOffset = pageNumber * pageSize
                    queryParams["start"] = startOffset.toString()
                    loadingNextPage = false
                }
                context.handleApiError(it)
            })
        disposables?.add(disposable)
    }


    /**
     * Also hides the empty state, so a later empty first page has to show it again.
     */
    fun hideLoading() {
        progressVisibility.set(View.GONE)
        emptyVisibility.set(View.GONE)
    }

    private fun disposeSubscriptions() {
        if (disposables != null)
            if (!disposables?.isDisposed!!) disposables?.dispose()
    }

    /**
     * Shows the progress view while the follow or unfollow request runs.
     */
    private fun followUnfollow(button: Button, status: Int, isFollow: Boolean, recruiterId: String) {
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val app = MSApplication().getAppFrom(context)

        val disposable = (app.getApiService().followUnfollow(status, isFollow, recruiterId))
            .subscribeOn(app.getScheduler()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success the job's follow flag is updated, and a CountEvent and a FollowEvent
                // carrying the recruiter uuid are posted on the default EventBus.
                progressVisibility.set(View.GONE)
                val followEventNew =
                    FollowEvent(2)
                followEventNew.recruiterId = job?.recruiter?.recruiterUuid
                HomeActivity.autoRefresh = true
                if (isFollow) {
                    job?.isFollowedRecruiter = "true"
                    followEventNew.isFollow = true
                    followStatus = 0
                    EventBus.getDefault().post(CountEvent(1, followStatus))
                } else {
                    job?.isFollowedRecruiter = "false"
                    followEventNew.isFollow = false
                    followStatus = 1
                    EventBus.getDefault().post(CountEvent(1, followStatus))
                }
                HomeActivity.testDebug = true
                EventBus.getDefault().post(followEventNew)
                if (it.successMessage.isNullOrEmpty().not())
                    context.showToastMessage(it.successMessage!!, false, SUCCESS)
            }, {
                // On failure only the progress view is reset; the button text and style switched
                // by onFollowClick stay as they are.
                progressVisibility.set(View.GONE)
                context.handleApiError(it)
            })
        disposables?.add(disposable)

    }

    fun getEmptyVisibility(): ObservableInt {
        return emptyVisibility
    }

    fun getNoJobsVisibility(): ObservableInt {
        return noJobsVisibility
    }

    fun getClearFilterVisibility(): ObservableInt {
        return clearFilterVisibility
    }

    fun getFilterAppliedVisibility(): ObservableInt {
        return filterAppliedVisibility
    }

    fun getProgressVisibility(): ObservableInt {
        return progressVisibility
    }


    fun getDetailsVisibility(): ObservableInt {
        return detailsVisibility
    }

    fun getAvatarVisibility(): ObservableInt {
        return avatarVisibility
    }

    fun getRecruiterAvatar(): ObservableField<String> {
        return recruiterAvatar
    }


    fun getLastPageIndex(): Int {
        return lastPageIndex
    }

    fun getFollowLabel(): ObservableField<String> {
        return followLabel
    }

    fun getLoadingVisibility(): ObservableInt {
        return loadingVisibility
    }

    fun getFilterCountLabel(): ObservableField<String> {
        return filterCountLabel
    }

    /**
     * The no-jobs view is shown when hasJobs is true. The clear-filter view follows it only while
     * filterCount is non-zero.
     */
    fun updateEmptyViews() {
        if (hasJobs) noJobsVisibility.set(View.VISIBLE)
        if (filterCount != 0) {
            if (noJobsVisibility.get() == View.VISIBLE)
                clearFilterVisibility.set(View.VISIBLE)
            else
                clearFilterVisibility.set(View.GONE)
        }
    }

    fun showLoading() {
        progressVisibility.set(View.VISIBLE)
        emptyVisibility.set(View.GONE)
    }

    fun getProfileStatusVisibility(): ObservableInt {
        return profileStatusVisibility
    }

    fun onFilterResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only acts on request code 101 with RESULT_OK and an Intent carrying a "result" bundle.
        if (Activity.RESULT_OK == resultCode && 101 == requestCode && data != null) {

            val result = data.getBundleExtra("result")

            if (result != null) {
                showLoading()

                // The sort choice is not counted as a filter. For example, a bundle with sort,
                // locations and industries gives 2.
                filterCount = if (result.containsKey("sort") && result.size() != 0)
                    result.size() - 1
                else result.size()
                // Turns off the small-first-page reset in handleJobsResponse for the filtered
                // loads that follow.
                RecruiterDetailActivity.setLoadingEnabled(false)
                filtersApplied = true

                if (filterCount != 0) {
                    filterCountLabel.set(filterCount.toString())
                    if (noJobsVisibility.get() == View.VISIBLE)
                        clearFilterVisibility.set(View.VISIBLE)
                    else
                        clearFilterVisibility.set(View.GONE)
                } else {
                    clearFilterVisibility.set(View.GONE)
                }

                // An empty result restores the unfiltered request. Otherwise the bundle's values
                // become request parameters, and the "filter" flag is added only when a non-sort
                // filter is present.
                if (result.isEmpty) {
                    applyQueryParams(defaultBundle)

                } else {
                    if (filterCount != 0) result.putBoolean("filter", true)
                    applyQueryParams(result)

                }
                // Re-added because applyQueryParams drops it.
                queryParams["recruiterIds"] = job?.recruiter?.recruiterId.toString()

                binding.ab.setExpanded(false)

                // The response is handled as a first load, replacing the list.
                refreshJobs()

            }
        }
    }

    fun onFilterClick(view: View) {
        // Filter data only exists after a response has supplied filters and labels, so before that
        // only a toast is shown.
        if (appliedFilters.filterMap.isNullOrEmpty() || filterLabels.isEmpty()) {
            context.showToastMessage("No filters data available", false, FAIL)
            return
        }
        // Current search text passed on to the filter screen; "" when no query is set.
        val filterKeyword = when {
            queryParams.isNotEmpty() && queryParams.containsKey("query") -> queryParams["query"]
            else -> ""
        }.orEmpty()

        val activityTitle = context.getString(R.string.recruiter_detail)

        FilterActivity.launch(context, appliedFilters, selectedFilters, filterKeys, filterLabels, false,
            activityTitle, filterKeyword, "")
    }

    /**
     * Resets the count and flag, rebuilds the default request with recruiterIds, and reloads from
     * page 0.
     */
    fun onClearFilters(view: View) {
        showLoading()
        RecruiterDetailActivity.setLoadingEnabled(false)
        filtersApplied = false
        filterCount = 0
        resetFilterViews()
        applyQueryParams(defaultBundle)
        queryParams["recruiterIds"] = job?.recruiter?.recruiterId.toString()

        refreshJobs()
    }

    /**
     * Setting firstLoad makes the next response a FIRST_TIME_LOAD and re-enables the empty-state
     * checks.
     */
    fun refreshJobs() {
        resetPaging()
        firstLoad = true
        loadJobs()

    }

    fun onFollowClick(view: View) {
        if (view is Button) {
            // The button's current text decides the action. The label and style change right away,
            // before the request answers.
            if (view.text == context.resources.getString(R.string.follow)) {
                styleAccentButton(context as BaseActivity, view, true)
                view.text = context.resources.getString(R.string.following)
                followUnfollow(
                    view,
                    2,
                    true,
                    job?.recruiter!!.recruiterUuid.toString()
                )
            } else {
                styleAccentButton(context as BaseActivity, view, false)
                followUnfollow(
                    view,
                    2,
                    false,
                    job?.recruiter?.recruiterUuid!!
                )
                view.text = context.resources.getString(R.string.follow)
            }
        }
    }

    /**
     * Only the job id is copied into the audit job sent with the event.
     */
    fun trackJobEvent(job: Job?, type: String, screenName: String, rankPos: Int?) {
        val auditJobDetails = Job()
        auditJobDetails.id = job?.id
        val eventDataModel = EventDataModel()

        if (type == "LANDING")
            // Landing events report the current zero-based page as one-based.
            eventDataModel.pageNo = pageNumber + 1
        else if (type != "SET_ALERT") {
            // Derives the page from a rank. With page size 10, rank 25 gives 25/10 = 2 with
            // remainder 5, so page 3. Rank 20 gives page 2. Any rank up to 10, or a null rank,
            // gives page 1.
            val currentPage: Int = if (rankPos != null && rankPos > pageSize) {
                if (rankPos.rem(pageSize) == 0) {
                    rankPos.div(pageSize)
                } else {
                    rankPos.div(pageSize) + 1
                }
            } else 1
            eventDataModel.pageNo = currentPage

            // A rank of 0 leaves jobRank unset. Otherwise the rank is made relative to its page:
            // rank 25 on page 3 becomes 25 - 20 = 5, and rank 20 on page 2 becomes 10.
            if (rankPos != 0) {
                eventDataModel.jobRank =
                    when {
                        rankPos == null -> null
                        currentPage > 1 -> rankPos - ((currentPage - 1) * pageSize)
                        else -> rankPos
                    }
            }

        }



        if (type != "SET_ALERT") {
            eventDataModel.pageSize = pageSize

        }

        // Job applies are reported twice: an analytics event always, and trackJobApply only when
        // the job has a jobId.
        if (type == "JOB_APPLY") {
            AnalyticsTrackingUtils.getInstance(context).trackJobApplyEvent(context,
                "SRP",
                auditJobDetails,
                eventDataModel,
                "RECRUITER_DETAIL_SECTION",
                type,
                "RECRUITER_DETAIL_SCREEN",
                ScreenTracker.getPreviousScreenName(),
                "")

            if (job != null && job.jobId != null) {
                context.trackJobApply(
                    job.jobId!!,
                    "RECRUITER_DETAIL_SCREEN",
                    ScreenTracker.getPreviousScreenName(),
                    "RECRUITER_DETAIL_SECTION",
                    "")
            }
        }

    }

}
