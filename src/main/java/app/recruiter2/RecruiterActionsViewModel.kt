/*
 * Loads recruiter actions from the API one page at a time and hands each result to observers
 * through java.util.Observable. A scroll listener moves currentPage and offset forward and calls
 * fetchRecruiters(false). refresh and swipe refresh reset paging and then fetch with isFirstLoad
 * true. Responses come back on the main thread, hide the progress indicator, update headerText and
 * lastPage, and reach observers as a RecruiterActionEvent tagged as a first load or a next-page
 * load. Each subscription goes into a CompositeDisposable that release() disposes and then nulls.
 */
package app.recruiter2

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.EndlessScrollListener
import app.config2.SessionStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterActionEvent
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterActionRes
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.Observable

class RecruiterActionsViewModel(val context: Context) : Observable() {
    /**
     * Holds every fetch subscription. Once release() sets it to null, later subscriptions are no
     * longer added to it.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * onLoadMore sets this to true, and PagingScrollListener reads it. onError and resetPaging set
     * it back to false.
     */
    var isLoading = false
    /**
     * The scroll listener reads this, and resetPaging clears it.
     */
    var isLastPageReached = false
    /**
     * The record offset sent to the API, worked out as currentPage * pageSize. For example, page 2
     * with a pageSize of 10 gives an offset of 20.
     */
    var offset = 0
    private val firstPage = 0
    /**
     * A response's meta paging replaces this only when present. Otherwise the last value is kept,
     * and its limit and total are still read.
     */
    private var paging = PagingInfo()

    var currentPage: Int
    var pageSize: Int
        private set
    /**
     * Zero-based index of the final page, computed in handleResponse from the server's total and
     * limit.
     */
    var lastPage: Int
        private set
    private var itemCount: Int

    // ── View state ────────────────────────────────────────────────────────────
    val loadingVisibility = ObservableInt(View.GONE)
    private val titleText = ObservableField("")
    /**
     * Bound header that shows how many items the latest non-empty response returned.
     */
    val headerText = ObservableField("")

    init {
        currentPage = firstPage
        pageSize = 10
        lastPage = 0
        itemCount = 0
    }

    // ── Scroll listener ───────────────────────────────────────────────────────

    inner class PagingScrollListener(
        layoutManager: LinearLayoutManager,
        private val viewModel: RecruiterActionsViewModel
    ) : EndlessScrollListener(layoutManager) {

        override fun isLoading(): Boolean = viewModel.isLoading
        override fun isLastPage(): Boolean = viewModel.isLastPageReached

        /**
         * isLoading is set before the page moves forward, so the listener does not start a second
         * load while this one runs. For example, currentPage 0 becomes 1, and with pageSize 10 the
         * offset becomes 10.
         */
        override fun onLoadMore() {
            viewModel.isLoading = true
            viewModel.currentPage++
            viewModel.offset = viewModel.currentPage * viewModel.pageSize
            viewModel.fetchRecruiters(false)
        }
    }

    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener =
        PagingScrollListener(layoutManager, this)

    fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { onRefresh() }

    // ── Data fetching ─────────────────────────────────────────────────────────

    fun fetchRecruiters(isFirstLoad: Boolean) {
        // When offline, only a failure toast is shown and no request is made.
        if (isNetworkConnected(context)) {
            val application = MSApplication().getAppFrom(context)
            // Uses the current offset and pageSize, so callers must set both before calling. The
            // work runs on the app scheduler, and results arrive on the main thread.
            val sc = application.getApiService().fetchRecruiterActions(offset, pageSize)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())

            // isFirstLoad is passed through to the response handler unchanged.
            val subscription = sc.subscribe(
                { response -> dispatchResponse(response, isFirstLoad) },
                { throwable -> onError(throwable) },
            )

            disposables?.add(subscription)
        } else {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * Shows progress before resetting. dispatchResponse or onError hides it again.
     */
    fun refresh() {
        showProgress()
        resetPaging()
        fetchRecruiters(true)
    }

    // ── Swipe refresh ─────────────────────────────────────────────────────────

    private fun onRefresh() {
        // Unlike refresh, this shows no progress. Observers are told to stop the swipe indicator
        // right after the request starts, not when it finishes.
        resetPaging()
        fetchRecruiters(true)
        setChanged()
        notifyObservers(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
    }

    // ── Response processing ───────────────────────────────────────────────────

    private fun dispatchResponse(response: RecruiterActionRes?, isFirstLoad: Boolean) {
        hideProgress()
        handleResponse(isFirstLoad, response)
    }

    /**
     * Clearing isLoading lets the scroll listener try the next page again.
     */
    private fun onError(throwable: Throwable) {
        hideProgress()
        isLoading = false
        handleApiError(context, throwable)
    }

    private fun handleResponse(isFirstLoad: Boolean, apiResponse: RecruiterActionRes?) {
        // A null response sets the header to zero and notifies observers with a FIRST_TIME_LOAD
        // event whose payload is null, whatever isFirstLoad was.
        if (apiResponse == null) {
            hideProgress()
            itemCount = 0
            headerText.set("0 Recruiters contacted you")
            val response = RecruiterActionEvent(JobListingActivity.FetchType.FIRST_TIME_LOAD, apiResponse)
            setChanged()
            notifyObservers(response)
            return
        }

        // Missing or empty data returns without notifying anyone, and header, pageSize and
        // lastPage stay as they were.
        if (apiResponse.data == null || apiResponse.data!!.isEmpty()) return

        if (apiResponse.meta != null && apiResponse.meta?.paging != null) {
            paging = apiResponse.meta!!.paging!!
        }

        // The server's limit replaces the default of 10. A null limit or total throws here.
        pageSize = paging.limit!!
        // For total 25 and limit 10, the remainder is 5, so lastPage = 2 (pages 0 to 2). For total
        // 20, the remainder is 0, so lastPage = 2 - 1 = 1.
        lastPage = if ((paging.total!!.toDouble() % pageSize).toInt() != 0) {
            (paging.total!!.toDouble() / pageSize).toInt()
        } else {
            (paging.total!!.toDouble() / pageSize).toInt() - 1
        }

        // This counts only the items on this page, not the server total.
        itemCount = apiResponse.data!!.size
        headerText.set("$itemCount Recruiters contacted you")

        val fetchType = if (isFirstLoad) JobListingActivity.FetchType.FIRST_TIME_LOAD else JobListingActivity.FetchType.NEXT_PAGE_LOAD
        val response = RecruiterActionEvent(fetchType, apiResponse)
        setChanged()
        notifyObservers(response)
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun showProgress() {
        loadingVisibility.set(View.VISIBLE)
    }

    private fun hideProgress() {
        loadingVisibility.set(View.GONE)
    }

    /**
     * Restores the values set in init. paging and itemCount are left as they are.
     */
    private fun resetPaging() {
        currentPage = firstPage
        pageSize = 10
        lastPage = 0
        isLoading = false
        isLastPageReached = false
        offset = 0
    }

    /**
     * Disposes only if the container is not already disposed.
     */
    private fun disposeRequests() {
        disposables?.let {
            if (!it.isDisposed()) it.dispose()
        }
    }

    fun release() {
        disposeRequests()
        disposables = null
    }
}
