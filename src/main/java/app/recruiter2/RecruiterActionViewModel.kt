/*
 * Loads recruiter-action results page by page from the API service and passes each response to
 * java.util.Observable observers as a RecruiterActionEvent marked as a first or next-page load.
 * refresh, the swipe-refresh listener and the endless scroll listener all go through fetchPage.
 * The scroll listener advances currentPage and offset, while resetPaging restores first-page state
 * before a fresh load. Paging data in each response updates pageSize and pageCount. Subscriptions
 * are kept in one CompositeDisposable that onDestroy disposes and then drops.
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
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterActionEvent
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterActionRes
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity.FetchType
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class RecruiterActionViewModel(val context: Context) : Observable() {

    val emptyViewVisibility: ObservableInt = ObservableInt(View.GONE)
    private val title: ObservableField<String> = ObservableField("")
    val message: ObservableField<String> = ObservableField("")

    /**
     * Nullable so onDestroy can drop it; the safe call in fetchPage then skips adding later
     * subscriptions.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    private var paging: PagingInfo = PagingInfo()
    private var recruiterCount = 0
    var pageSize = 10
        private set
    private val firstPage = 0
    var currentPage: Int = firstPage
    var pageCount: Int = 0
        private set
    var loading: Boolean = false
        set(loading) {
            field = loading
        }
    var lastPage: Boolean = false
    var offset: Int = 0

    private fun showEmptyView() {
        emptyViewVisibility.set(View.VISIBLE)
    }

    private fun hideEmptyView() {
        emptyViewVisibility.set(View.GONE)
    }

    private fun disposeRequest() {
        if (disposables != null) {
            if (!disposables!!.isDisposed())
                disposables!!.dispose()
        }
    }

    /**
     * A null response resets the count to 0, shows the zero message and still sends
     * FIRST_TIME_LOAD with the null response, whatever isFirstLoad is. A non-null response with
     * null or empty data returns without changing the message or sending an event.
     */
    private fun handleResponse(isFirstLoad: Boolean, res: RecruiterActionRes?) {
        if (res == null) {
            hideEmptyView()
            recruiterCount = 0
            val msg = "$recruiterCount Recruiters considered your profile"
            message!!.set(msg)
            recruiterActionEvent(RecruiterActionEvent(FetchType.FIRST_TIME_LOAD, res))
            return
        }
        val searchResData = res.data
        if (searchResData == null || searchResData.isEmpty())
            return

        // If meta or its paging is missing, the PagingInfo from an earlier response, or from
        // construction, is used.
        if (res.meta != null && res.meta!!.paging != null) {
            paging = res.meta!!.paging!!
        }

        //Calculate page number
        //If the total divides evenly by the page size, subtract 1 from the page count
        pageSize = paging.limit!!
        // pageCount is the zero-based index of the last page. With limit 10, a total of 25 gives
        // 25 % 10 = 5, so 25 / 10 = 2. A total of 30 gives remainder 0, so 3 - 1 = 2. The !! calls
        // throw if limit or total is null.
        pageCount = if ((paging.total!!.toDouble() % pageSize).toInt() != 0)
            (paging.total!!.toDouble() / pageSize.toDouble()).toInt()
        else
            (paging.total!!.toDouble() / pageSize.toDouble()).toInt() - 1

        // This is the size of the current page only, not paging.total.
        recruiterCount = searchResData.size

        val msg = "$recruiterCount Recruiters considered your profile"
        message!!.set(msg)

        val type = if (isFirstLoad) FetchType.FIRST_TIME_LOAD
        else FetchType.NEXT_PAGE_LOAD
        recruiterActionEvent(RecruiterActionEvent(type, res))
    }

    private fun resetPaging() {
        pageCount = 0
        pageSize = 10
        loading = false
        lastPage = false
        currentPage = firstPage
        offset = 0
    }

    /**
     * With no network, only a toast is shown and no request is made. Both the success and error
     * paths hide the empty view. Only the error path clears loading before passing the error to
     * handleApiError.
     */
    fun fetchPage(isFirstLoad: Boolean) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
                .recruiterActions(offset, pageSize)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    hideEmptyView()
                    handleResponse(isFirstLoad, res)
                }) {
                    hideEmptyView()
                    loading = false
                    handleApiError(context, it)
                }
        disposables?.add(disposable)
    }

    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener {
        return object : EndlessScrollListener(layoutManager) {
            override fun isLoading(): Boolean = loading

            override fun isLastPage(): Boolean = lastPage

            /**
             * Example: currentPage goes from 0 to 1, and with pageSize 10 the request is made at
             * offset 10.
             */
            override fun onLoadMore() {
                loading = true
                currentPage += 1
                offset = currentPage * pageSize
                fetchPage(false)
            }
        }
    }

    fun onRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return SwipeRefreshLayout.OnRefreshListener {
            resetPaging()
            fetchPage(true)
            // This is sent as soon as the request is subscribed, not when the response arrives.
            loaderEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
        }
    }

    fun refresh() {
        // The empty view stays visible until the request succeeds or fails, so it stays up when
        // there is no network.
        showEmptyView()
        resetPaging()
        fetchPage(true)
    }

    fun onDestroy() {
        disposeRequest()
        disposables = null
    }

    private fun recruiterActionEvent(event: RecruiterActionEvent) {
        // setChanged is needed because Observable.notifyObservers does nothing unless the changed
        // flag is set. Observers tell the two events apart by the type of the argument.
        setChanged()
        notifyObservers(event)
    }

    private fun loaderEvent(event: SessionStore.LoaderEvent) {
        setChanged()
        notifyObservers(event)
    }

}
