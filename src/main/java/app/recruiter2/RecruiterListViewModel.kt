/*
 * Loads pages of recruiter profile-view actions and reports them to java.util.Observable
 * observers. fetchRecruiters requests the current offset and pageSize when the device is online.
 * handleResponse then reads the paging meta to recompute pageSize and lastPage, updates countText,
 * and notifies a RecruiterActionEvent tagged as a first-time or next-page load. refresh and the
 * swipe listener reset paging and fetch from offset 0, while the scroll listener advances
 * currentPage and offset before fetching the next page. release disposes the pending requests and
 * drops their container.
 */
package app.recruiter2

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.EndlessScrollListener
import app.config2.SessionStore as AppEnums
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RecruiterListViewModel(var context: Context) : Observable() {

    /**
     * currentPage restarts from this index on every reset.
     */
    private var initial_page = 0
    var currentPage = initial_page

    /**
     * Index of the final page, recomputed in handleResponse from the paging total and limit.
     */
    var lastPage = 0
    var pageSize = 10

    /**
     * Size of the latest response's data list only, not a running total across pages.
     */
    private var loadedCount = 0
    var isLoading = false
    var isExhausted = false

    /**
     * Replaced only when a response carries meta paging, otherwise the previous value is reused.
     */
    var paging: PagingInfo = PagingInfo()
    /**
     * Item offset sent to the API, set to currentPage * pageSize when loading more.
     */
    var offset = 0

    val loaderVisibility = ObservableInt(View.GONE)

    /**
     * Unlike refresh(), this path does not show the loader.
     */
    fun getRefreshListener() = SwipeRefreshLayout.OnRefreshListener {
        refreshData()
    }

    private val subtitle = ObservableField("")
    val countText = ObservableField("")

    private fun showLoader() {
        loaderVisibility.set(View.VISIBLE)
    }

    private fun hideLoader() {
        loaderVisibility.set(View.GONE)
    }

    private var disposables: CompositeDisposable? = CompositeDisposable()

    private fun disposeRequests() {
        disposables?.apply {
            // Skips a container that is already disposed. dispose() cancels the pending requests.
            when (isDisposed) {
                true -> return
                else -> dispose()
            }
        }
    }

    /**
     * Restores the first page, offset 0 and page size 10, and clears both flags. The stored paging
     * object is left as it is.
     */
    private fun resetPaging() {
        lastPage = 0
        pageSize = 10
        isLoading = false
        isExhausted = false
        currentPage = initial_page
        offset = 0
    }

    private fun refreshData() {
        resetPaging()
        fetchRecruiters(true)
        setChanged()
        // Observers are told to stop the swipe animation as soon as the request starts, before any
        // response arrives.
        notifyObservers(AppEnums.LoaderEvent.STOP_SWIPE_REFRESH)
    }

    private fun handleResponse(firstTimeload: Boolean, res: RecruiterActionRes?) {
        when {
            // A null response still notifies observers with a first-time-load event carrying null,
            // and sets the count text to 0.
            res == null -> {
                hideLoader()
                loadedCount = 0
                countText.set("0 Recruiters view your profile")
                val recruiterActionEvent = RecruiterActionEvent(JobListingActivity.FetchType.FIRST_TIME_LOAD, res)
                setChanged()
                notifyObservers(recruiterActionEvent)
            }
            else -> when {
                // Null or empty data returns without notifying observers or touching countText.
                res.data == null -> return
                else -> when (res.data!!.isNotEmpty()) {
                    false -> return
                    else -> {
                        if (res.meta != null && res.meta?.paging != null)
                            paging = res.meta!!.paging!!
                        // The !! operators throw if limit or total is null in the current paging.
                        pageSize = paging.limit!!
                        val total = paging.total!!
                        val pages = total.toDouble() / pageSize.toDouble()
                        // For total 25 and limit 10, pages is 2.5 and the remainder is 5, so
                        // lastPage is 2 (pages 0 to 2). For total 20, the remainder is 0 and pages
                        // is 2.0, so lastPage is 1.
                        lastPage = if ((total.toDouble() % pageSize).toInt() != 0) pages.toInt() else pages.toInt() - 1
                        loadedCount = res.data!!.size
                        countText.set("$loadedCount Recruiters view your profile")
                        // The caller's flag decides which fetch type the event carries.
                        val fetchtype = if (firstTimeload) JobListingActivity.FetchType.FIRST_TIME_LOAD else JobListingActivity.FetchType.NEXT_PAGE_LOAD

                        val recruiterActionEvent = RecruiterActionEvent(fetchtype, res)
                        setChanged()
                        notifyObservers(recruiterActionEvent)
                    }
                }
            }
        }
    }

    /**
     *  Scroll listener for looking for more recruiters while scrolling
     */
    class RecruiterListScrollListener(manager: LinearLayoutManager, private val viewModel: RecruiterListViewModel) : EndlessScrollListener(manager) {

        override fun isLoading(): Boolean {
            return viewModel.isExhausted
        }

        override fun isLastPage(): Boolean {
            return viewModel.isLoading
        }

        /**
         * For example, moving currentPage from 0 to 1 with pageSize 10 sends offset 10. isLoading
         * is set here, and only the error path clears it again.
         */
        override fun onLoadMore() {
            viewModel.isLoading = true
            viewModel.currentPage += 1
            viewModel.offset = viewModel.currentPage * viewModel.pageSize
            viewModel.fetchRecruiters(false)
        }

    }

    fun createScrollListener(scrollManger: LinearLayoutManager): EndlessScrollListener {
        return RecruiterListScrollListener(scrollManger, this)
    }

    /**
     * Fetching current recruiters from remote server
     */
    fun fetchRecruiters(firstTimeLoad: Boolean) {
        // When offline, a toast is shown and no request is made. The loader and isLoading keep
        // their current values.
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, AppEnums.MessageType.FAIL)
            return
        }
        val app = MSApplication().getAppFrom(context)
        // offset and pageSize are read at call time, so paging updates must happen before this
        // call.
        val snippet = app.apiService().recruiterAction(offset, pageSize)
                .subscribeOn(app.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            hideLoader()
                            handleResponse(firstTimeLoad, it)
                        },
                        {
                            hideLoader()
                            isLoading = false
                            context.handleApiError(it)
                        }
                )
        // After release() disposables is null, so the subscription is not kept anywhere.
        disposables?.add(snippet)
    }

    fun refresh() {
        showLoader()
        resetPaging()
        fetchRecruiters(true)
    }

    /**
     * After this call, fetches still run but their subscriptions are not collected.
     */
    fun release() {
        disposeRequests()
        disposables = null
    }
}
