/*
 * Loads the paged jobs list by offset from the API, caches each successful response as JSON in
 * preferences, and drives the screen through data-binding visibility flags and
 * java.util.Observable notifications. loadJobs subscribes on the app scheduler and delivers on the
 * main thread to handleJobsResponse. That method puts a header item (itemViewType 2) at the front
 * of a first page, updates paging, passes the list to refreshJobs and notifies observers with a
 * JobListingEvent. An HTTP failure that is not a session expiry replays the cached JSON instead.
 * The scroll listener advances page and offset, while reload and the refresh listener reset paging
 * and fetch from offset 0.
 */
package app.autoapply

import activitybase.EndlessScrollListener
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config2.SessionStore.AlertStatus
import app.config2.SessionStore.LoaderEvent
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.handleSessionExpired
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.refreshJobs
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import java.util.Observable

/**
 *
 * ViewModel that loads the paged jobs list of the network screen
 *
 */
class JobListingViewModel(private val context: Context) : Observable() {

    private var initialPage = 0
    /**
     * Zero-based index of the last page, recomputed from paging meta on every non-empty response.
     */
    var pageCount = 0
        get() = field
        private set(value) {
            field = value
        }
    /**
     * Replaced by each response's paging limit; onLoadMore multiplies it by page to get the next
     * offset.
     */
    var pageSize = 10
        get() = field
        private set(value) {
            field = value
        }
    /**
     * Set true by onLoadMore; within this class only resetPaging clears it.
     */
    var loading: Boolean = false
    var lastPage: Boolean = false
    /**
     * Page 0 is the only page that sends the TrackJobs event, so a reset makes the next response
     * tracked again.
     */
    var page: Int = initialPage
    var offset: Int = 0
    val loadingVisibility: ObservableInt = ObservableInt(View.GONE)
    val bottomVisibility: ObservableInt = ObservableInt(View.GONE)
    val errorVisibility: ObservableInt = ObservableInt(View.GONE)
    val emptyVisibility: ObservableInt = ObservableInt(View.GONE)
    val listVisibility: ObservableInt = ObservableInt(View.GONE)
    val title: ObservableField<String> = ObservableField("")
    /**
     * Last paging meta received; it keeps the previous value when a response carries none, and
     * pageSize and pageCount are derived from it.
     */
    private var paging = PagingInfo()
    /**
     * Nullable so dispose can drop it; after that, loadJobs still runs, but disposables?.add skips
     * tracking the new subscription.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Resets the [pageCount],[pageSize],[loading],[lastPage],[page] and [offset] for the pagination implementation
     */
    private fun resetPaging() {
        pageCount = 0
        pageSize = 10
        loading = false
        lastPage = false
        page = initialPage
        offset = 0
    }

    /**
     * Handles the initial view states while loading jobs
     * Show the loading progress bar view and hide other view
     */
    private fun showLoading() {
        errorVisibility.set(View.GONE)
        loadingVisibility.set(View.VISIBLE)
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it later, which is why
     * dispose then nulls the field.
     */
    private fun disposeRequests() {
        val disposable = disposables
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Only HttpException is acted on; any other throwable is silently dropped. A failure other
     * than session expiry replays the cached response with the same isFirstPage flag. Any
     * exception raised meanwhile, such as from parsing the cached JSON, ends in a generic server
     * error toast.
     */
    private fun handleError(context: Context, throwable: Throwable, isFirstPage: Boolean) {
        try {
            if (throwable is HttpException) {
                if (!handleSessionExpired(context, throwable)) {
                    val cache = MonsterPreferences.getInstance(context).getStringWithDefault("network_jobs_frag", "")
                    if (!cache.isNullOrEmpty()) {
                        val res = Gson().fromJson(cache, JobsRes::class.java)
                        handleJobsResponse(isFirstPage, res)
                    } else
                        handleApiError(context, throwable)
                }
            }
        } catch (exp: Exception) {
            val defaultMsg = context.getString(R.string.server_error)
            showToastMessage(context, defaultMsg, true, AlertStatus.FAIL)
        }
    }

    private fun showError() {
        errorVisibility.set(View.VISIBLE)
        loadingVisibility.set(View.GONE)
    }

    /**
     * Shows the loader before resetting so that offset is 0 when the first-page request is built.
     */
    fun reload() {
        showLoading()
        resetPaging()
        loadJobs(true)
    }

    fun dispose() {
        disposeRequests()
        disposables = null
    }

    /**
     * When offline, only a toast is shown and no paging or visibility state changes.
     */
    fun loadJobs(isFirstPage: Boolean) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().fetchJobs(offset.toString())
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { res ->
                            showError()
                            // Runs before caching, so a first page is stored with its header item
                            // already inserted, while later pages are stored without one.
                            handleJobsResponse(isFirstPage, res)
                            val jsonData = Gson().toJson(res)
                            // Overwritten on every success, so the cache holds whichever page was
                            // fetched last.
                            MonsterPreferences.getInstance(context).storeString("network_jobs_frag", jsonData)
                            if (isFirstPage) {
                                // Missing counts are reported as 0.
                                val companiesCount = res?.followedCompanyCount ?: 0
                                val recruitersCount = res?.followedRecruiterCount ?: 0
                                MonsterPreferences.getInstance(context).getInt("profilePercentage", 0)?.let { profilePercentage ->
                                    TrackingConstants.EventBuilder.buildScoresEvent("NETWORK_SCREEN",
                                            companiesCount,
                                            recruitersCount,
                                            profilePercentage)?.let { event ->
                                        AnalyticsTrackingUtils.getInstance(context).sendTrack("userScoresOnPageViewed", event)
                                    }
                                }
                            }
                            // Cleared on both success and failure paths. On failure this happens
                            // before the cache fallback.
                            HomeActivity.setJobsRefreshing(false)
                        },
                        { throwable ->
                            showError()
                            HomeActivity.setJobsRefreshing(false)
                            handleError(context, throwable, isFirstPage)
                        }
                )
        disposables?.add(disposable)
    }

    /**
     * A null res skips the header step (res?.data assignment does nothing) and ends in showError.
     */
    private fun handleJobsResponse(isFirstPage: Boolean, res: JobsRes?) {
        // Add a header item view above the recycler view to display the header
        // information of jobs list
        if (isFirstPage) {
            // An empty first page becomes a list holding only the header, so it reaches the
            // empty-view branch below with size 1.
            if (res?.data.isNullOrEmpty()) {
                // Add header if jobs list is empty
                val header = Job()
                header.itemViewType = 2
                res?.data = arrayListOf<Job>().apply { add(0, header) }.toMutableList()
            } else {
                // Add the header item to a jobs list that has none, e.g. one restored from cache
                val data: MutableList<Job> = res?.data!!.toMutableList()
                // Safe to index because this branch is only reached with a non-empty list.
                val header = data[0]
                if (header.itemViewType != 2) {
                    val toAddHeader = Job()
                    toAddHeader.itemViewType = 2
                    data.add(0, toAddHeader)
                    res.data = data.toMutableList()
                }
            }
        }

        if (res != null && !res.data.isNullOrEmpty()) {
            // A size above 1 means at least one entry besides the header. A header-only list shows
            // the empty view instead.
            if (res.data!!.size > 1) {
                emptyVisibility.set(View.GONE)
                listVisibility.set(View.VISIBLE)
                res.meta?.apply {
                    version?.let {
                        if (it.isNotEmpty()) saveVersion(it)
                    }
                }
                res.meta?.paging?.let { paging = it }
                if (page == 0) {
                    res.meta?.paging?.let {
                        val total = it.total
                        AnalyticsTrackingUtils.getInstance(context).sendTrack("TrackJobs",
                                TrackingConstants.EventBuilder.buildEvent("NETWORK_SCREEN", total.toString()))
                    }
                }
                // For example, total 25 and limit 10 gives 25 % 10 = 5, so pageCount = 2. Total 20
                // gives a remainder of 0, so pageCount = 2 - 1 = 1.
                pageSize = paging.limit!!
                val total = paging.total!!
                // Computed in floating point, so a page size of 0 does not throw
                pageCount = if ((total.toDouble() % pageSize).toInt() != 0) {
                    (total.toDouble() / pageSize).toInt()
                } else {
                    (total.toDouble() / pageSize).toInt() - 1
                }
                // The list passed on still contains the header item at index 0 for first pages.
                refreshJobs(res.data)
                val updateType = if (isFirstPage) JobListingActivity.FetchType.FIRST_TIME_LOAD else JobListingActivity.FetchType.NEXT_PAGE_LOAD
                val event = JobListingEvent(updateType, res)
                // java.util.Observable only notifies observers after setChanged, so dropping this
                // call would silence the event.
                setChanged()
                notifyObservers(event)
            } else {
                listVisibility.set(View.GONE)
                emptyVisibility.set(View.VISIBLE)
            }
        } else if (res != null) {
            // Only reached for later pages, since a non-null first page always has at least the
            // header.
            if (page == 0) {
                res.meta?.paging?.let {
                    val total = it.total
                    AnalyticsTrackingUtils.getInstance(context).sendTrack("TrackJobs",
                            TrackingConstants.EventBuilder.buildEvent("NETWORK_SCREEN", total.toString()))
                }
            }
            listVisibility.set(View.GONE)
            emptyVisibility.set(View.VISIBLE)
        } else showError()
    }

    /**
     * Creates and returns the instance of the [EndlessScrollListener]
     */
    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener {
        return object : EndlessScrollListener(layoutManager) {
            override fun isLoading(): Boolean {
                return lastPage
            }

            override fun isLastPage(): Boolean {
                return loading
            }

            /**
             * For example, page 1 with pageSize 10 requests offset 10, and the response is handled
             * as a NEXT_PAGE_LOAD.
             */
            override fun onLoadMore() {
                loading = true
                page++
                offset = page * pageSize
                loadJobs(false)
            }
        }
    }

    /**
     * returns the instance of [androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener]
     */
    fun createRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        // Unlike reload, this does not show the loader. STOP_SWIPE_REFRESH is posted right after
        // the request is started, not when it completes.
        return SwipeRefreshLayout.OnRefreshListener {
            resetPaging()
            loadJobs(true)
            setChanged()
            notifyObservers(LoaderEvent.STOP_SWIPE_REFRESH)
        }
    }

}
