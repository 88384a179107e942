/*
 * Loads the user's saved jobs from the API one page at a time and exposes visibility flags for the
 * loading, error, empty and content states. Each non-empty page goes to observers as a
 * JobListingEvent marked as a first or next load, while the paging fields track the offset sent to
 * the server. Every successful response is stored as JSON in preferences, and an HTTP error that
 * is not a session expiry replays that stored response. refresh, the swipe listener and the scroll
 * listener all lead into loadJobs, and release disposes pending requests.
 */
package app.autoapply

import activitybase.EndlessScrollListener
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.handleSessionExpired
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.updateSavedJobs
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import app.config2.SessionStore
import java.util.Observable
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

class JobListingViewModel2(private val context: Context) : Observable() {

    private val initialPage = 0
    var lastPage = 0
    var pageSize = 10
    var isLoadingMore = false
    var isReachedEnd = false
    /**
     * startPage counts pages loaded beyond the first, and pageNumber is the item offset sent to
     * getSavedJobs. pageSize starts at 10 and is replaced by the server's limit after each
     * non-empty page.
     */
    var startPage = initialPage
    var pageNumber = 0
    val loadingVisibility = ObservableInt(View.GONE)
    val retryVisibility = ObservableInt(View.GONE)
    val emptyVisibility = ObservableInt(View.GONE)
    val contentVisibility = ObservableInt(View.GONE)
    val errorVisibility = ObservableInt(View.GONE)
    val statusText =  ObservableField("")
    private var pagingInfo: PagingInfo = PagingInfo()
    /**
     * This collects request subscriptions so release can cancel them; it is null after release.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    fun refresh() {
        showLoadingState()
        resetPaging()
        loadJobs(true)
    }

    private fun handleJobsResponse(firstTime: Boolean, res: JobsRes?) {
        if (res != null) {
            if (res.data != null && res.data!!.isNotEmpty()) {
                emptyVisibility.set(View.GONE)
                contentVisibility.set(View.VISIBLE)
                val version = res.meta?.version
                if (!version.isNullOrEmpty()) {
                    saveVersion(version)
                }
                if (res.meta?.paging != null) {
                    pagingInfo = res.meta?.paging!!
                }
                // The job-count event is sent only while on the first page, so scrolling does not
                // repeat it.
                if(startPage==0){
                    res.meta?.paging?.let {
                        AnalyticsTrackingUtils.getInstance(context).trackEvent(
                            "TrackJobs", TrackingConstants.EventBuilder.buildJobCountEventData(
                                "SAVED_SCREEN",it.total.toString()))
                    }                 }
                // limit and total are asserted non-null. lastPage is the zero-based index of the
                // final page: total 25 with limit 10 leaves a remainder, giving 25/10 = 2, and
                // total 30 divides evenly, giving 3 - 1 = 2.
                pageSize = pagingInfo.limit!!
                lastPage = if ((pagingInfo.total!!.toDouble() % pageSize).toInt() != 0) {
                    (pagingInfo.total!!.toDouble() / pageSize).toInt()
                } else {
                    (pagingInfo.total!!.toDouble() / pageSize).toInt() - 1
                }
                updateSavedJobs(res.data,true)
                // The fetch type tells observers whether this page came from a first load or from
                // scrolling.
                val fetchType = if (firstTime) JobListingActivity.FetchType.FIRST_TIME_LOAD else JobListingActivity.FetchType.NEXT_PAGE_LOAD
                val event = JobListingEvent(fetchType, res)
                setChanged()
                notifyObservers(event)
            } else {
                if(startPage==0){
                    res.meta?.paging?.let {
                        AnalyticsTrackingUtils.getInstance(context).trackEvent(
                            "TrackJobs", TrackingConstants.EventBuilder.buildJobCountEventData(
                                "SAVED_SCREEN",it.total.toString()))
                    }                 }
                // An empty later page leaves the current visibility as it is; only an empty first
                // load switches to the empty state.
                if (firstTime) {
                    contentVisibility.set(View.GONE)
                    emptyVisibility.set(View.VISIBLE)
                }
            }
        } else {
            // A null body is treated as an error.
            showErrorState()
        }
    }

    private fun resetPaging() {
        lastPage = 0
        // pageSize goes back to its default until the next response supplies a limit.
        pageSize = 10
        isLoadingMore = false
        isReachedEnd = false
        startPage = initialPage
        pageNumber = 0
    }

    private fun showLoadingState() {
        errorVisibility.set(View.GONE)
        loadingVisibility.set(View.VISIBLE)
    }

    private fun disposeRequests() {
        if (disposables!=null && !disposables!!.isDisposed) {
            disposables?.dispose()
        }
    }
    fun release() {
        disposeRequests()
        disposables = null
    }

    /**
     * Only errors of type HttpException that handleSessionExpired did not handle are acted on; other
     * throwables are dropped. Any exception while replaying the cache shows the server error
     * toast.
     */
    private fun handleError(context: Context, e: Throwable, firstTime:Boolean) {
        try {
            if (e is HttpException && !handleSessionExpired(
                    context,
                    e
                )
            ) {
                // falls back to the last cached response
                val jobsResponse = MonsterPreferences.getInstance(context).getStringWithDefault("saved_jobs_frag", "")
                if (!jobsResponse.isNullOrEmpty()) {
                    // The cached JSON goes through the same handler with the caller's firstTime,
                    // so it updates visibility, paging and observers the way a live response
                    // would.
                    handleJobsResponse(firstTime, Gson().fromJson(jobsResponse, JobsRes::class.java))
                } else {
                    handleApiError(context, e)
                }
            }
        } catch (ex: Exception) {
            showToastMessage(context, context.getString(R.string.server_error), true, SessionStore.ToastType.FAIL)
        }
    }

    private fun showErrorState() {
        errorVisibility.set(View.VISIBLE)
        loadingVisibility.set(View.GONE)
    }

    fun loadJobs( firstTime: Boolean) {
        // Offline shows a toast and the error state.
        if (!isNetworkConnected(context)) {
            showErrorState()
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.ToastType.FAIL)
        } else {
            // The request is subscribed on the application's scheduler and observed on the main
            // thread, so the bound fields and observers are updated on the UI thread.
            val appCtx = MSApplication().getAppFrom( context)
            appCtx.getApiService().getSavedJobs(pageNumber.toString()).subscribeOn(appCtx.getScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {jobsRes ->
                errorVisibility.set(View.GONE)
                loadingVisibility.set(View.GONE)
                handleJobsResponse(firstTime, jobsRes)
                // The response is cached after it is handled, under the key handleError reads, so
                // the cache holds the latest successful response, even an empty one.
                MonsterPreferences.getInstance(context).storeString("saved_jobs_frag", Gson().toJson(jobsRes))
            }, Consumer {error ->
                showErrorState()
                // The error state is shown first; handleError may then replay the cached response.
                handleError(context, error, firstTime)
            }).let {disposables?.add(it)  }
        }
    }

    fun createRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return SwipeRefreshLayout.OnRefreshListener {
            // Unlike refresh, this does not switch the loading flag. STOP_SWIPE_REFRESH is sent
            // right after the request starts, without waiting for its result.
            resetPaging()
            loadJobs( true)
            setChanged()
            notifyObservers(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
        }
    }

    fun createScrollListener(layoutManager:LinearLayoutManager):EndlessScrollListener {
        return object : EndlessScrollListener(layoutManager) {
            override fun isLastPage(): Boolean = isReachedEnd

            override fun isLoading(): Boolean = isLoadingMore

            override fun onLoadMore() {
                isLoadingMore = true
                // Offsets advance by the current pageSize: with a limit of 10, the first and
                // second calls request offsets 10 and 20.
                startPage += 1
                pageNumber = startPage * pageSize
                loadJobs( false)
            }
        }
    }
}
