/*
 * Loads the user's followed companies (type 0) or followed recruiters (any other type) one page at
 * a time and publishes each result to java.util.Observable observers. A refresh, swipe, scroll or
 * activity result sets the paging state and then calls fetchPage. fetchPage runs the request on
 * the app scheduler, parses the body with Gson on the main thread, and passes it to
 * handleResponse. handleResponse updates the paging limits and the bound count and label fields,
 * then notifies observers. The paging fields are shared between the scroll listener and the fetch
 * code, and release cancels any requests still tracked.
 */
package app.autoapply

import activitybase.EndlessScrollListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.home.track.CompanyRecruiterEvent
import com.valnenia.seeker.views.model.home.track.CompanyRequiterRes
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.Observable
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Observers receive either a CompanyRecruiterEvent or a SessionStore.LoaderEvent, so they must
 * check the argument's type. The count parameter is only ever written, and only to 0.
 */
class CompanyRecruiterViewModel(private val context: Context, private val type: Int, private var count: Int) : Observable() {


    var maxPageIndex: Int = 0
        private set
    var loadingMore = false
    var lastPage = false

    private var total: Int = 0
    private var firstPage = 0
    private var offset = 0
    val loaderVisibility = ObservableInt(View.GONE)
    val countText = ObservableField("")
    val labelText = ObservableField("")
    private var subscription: CompositeDisposable? = CompositeDisposable()

    var limit: Int = 10
        private set

    var pageNumber = firstPage
    /**
     * Returns paging to page 0 with offset 0 before a reload; pagingInfo and total keep their last
     * values until the next response replaces them.
     */
    private fun resetPaging() {
        maxPageIndex = 0
        limit = 10
        loadingMore = false
        lastPage = false
        pageNumber = firstPage
        offset = 0
    }

    private var pagingInfo = PagingInfo()




    private fun showLoader() = loaderVisibility.set(View.VISIBLE)
    private fun hideLoader() = loaderVisibility.set(View.GONE)


    /**
     * Disposing the composite cancels every request still in flight, so no callback runs after
     * release.
     */
    private fun disposeSubscription() = subscription?.takeIf { !it.isDisposed }?.dispose()

    private fun handleResponse(isFirstLoad: Boolean, res: CompanyRequiterRes?) {
        if (res != null) {
            if (!res.data.isNullOrEmpty()) {
                // When a response has no paging block, the previous PagingInfo is kept, and its
                // limit and total must be non-null for the two lines below.
                res.meta?.paging?.let {
                    pagingInfo = it
                }
                limit = pagingInfo.limit!!
                // For example, total 25 with limit 10 leaves remainder 5, giving 25/10 = 2.5
                // truncated to 2. Total 30 leaves remainder 0, giving 3 - 1 = 2. Either way the
                // pages are 0 to 2.
                val totalCount = pagingInfo.total!!
                // zero-based index of the last page
                maxPageIndex = if ((totalCount.toDouble() % limit) != 0.0) {
                    (totalCount.toDouble() / limit).toInt()
                } else
                    (totalCount.toDouble() / limit).toInt() - 1
                total = totalCount
                updateCountLabel(type, total)
                val fetchType =
                    if (isFirstLoad) JobListingActivity.FetchType.FIRST_TIME_LOAD else JobListingActivity.FetchType.NEXT_PAGE_LOAD
                setChanged()
                notifyObservers(CompanyRecruiterEvent(fetchType, res))
            } else if (isFirstLoad) {
                count = 0
                updateCountLabel(type, 0)
                setChanged()
                notifyObservers(CompanyRecruiterEvent(JobListingActivity.FetchType.FIRST_TIME_LOAD, res))
            }
        } else {
            // A null response resets the count to 0 and still sends FIRST_TIME_LOAD, carrying a
            // null body. A non-null response with empty data notifies observers only on a first load.
            hideLoader()
            count = 0
            updateCountLabel(type, 0)
            setChanged()
            notifyObservers(CompanyRecruiterEvent(JobListingActivity.FetchType.FIRST_TIME_LOAD,res))
        }
    }

    /**
     * Only a count of exactly 1 gets the singular label, so 0 shows the plural form, as in "0
     * companies".
     */
    fun updateCountLabel(type: Int, count: Int) {
        if (type == 0) {
            countText.set(count.toString())
            if (count == 1) {
                labelText.set(context.getString(R.string.company))
            } else {
                labelText.set(context.getString(R.string.companies))
            }
        } else {
            countText.set(count.toString())
            if (count == 1) {
                labelText.set(context.getString(R.string.recruiter))
            } else {
                labelText.set(context.getString(R.string.recruiters))
            }
        }
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    /**
     * When offline this shows a toast and hides the loader. It does not notify observers.
     */
    fun fetchPage(isFirstLoad: Boolean) {
        if (!context.isNetworkConnected()) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            hideLoader()
            return
        }

        // The offset goes to the service as a string, and its value comes from setOffset or
        // resetPaging.
        val app = MSApplication().getAppFrom(context)
        val apiService = app.apiService()
        val fetch = if (type == 0) {
            apiService.getFollowingCompanies(offset.toString())
        } else {
            apiService.getFollowingRecruiters(offset.toString())
        }

        // Results are observed on the main thread, so the bound fields and observers are updated
        // there.
        val disposable = fetch
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoader()
                HomeActivity.setEventEnabled(false)
                HomeActivity.setAutoRefresh(false)

                // Gson returns null for an empty body, and that null goes through handleResponse's
                // null branch as a first-load event.
                val res = Gson().fromJson(response.string(), CompanyRequiterRes::class.java)
                handleResponse(isFirstLoad, res)

            }, { throwable ->
                hideLoader()
                HomeActivity.setEventEnabled(false)
                HomeActivity.setAutoRefresh(false)
                // On failure, observers get STOP_LOADER before the error is reported, and no
                // CompanyRecruiterEvent is sent.
                setChanged()
                notifyObservers(SessionStore.LoaderEvent.STOP_LOADER)
                handleApiError(context, throwable)
            })

        // The request is tracked only while subscription is non-null, which stops being true after
        // release.
        subscription?.add(disposable)
    }


    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener =
        object : EndlessScrollListener(layoutManager) {

            override fun isLoading(): Boolean = lastPage

            override fun isLastPage(): Boolean = loadingMore

            // Each call moves one page forward. With limit 10, page 2 requests offset 20. The
            // fetch reports NEXT_PAGE_LOAD.
            override fun onLoadMore() {
                loadingMore = true
                pageNumber += 1
                setOffset(pageNumber * limit)
                fetchPage(false)
            }
        }

    fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            resetPaging()
            fetchPage(true)
            // STOP_SWIPE_REFRESH goes out as soon as the request starts, without waiting for the
            // response.
            setChanged()
            notifyObservers(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
        }

    fun refresh() {
        // The loader shown here is hidden in the success callback, the error callback, or the
        // offline check.
        showLoader()
        resetPaging()
        fetchPage(true)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // For request code 1006 with RESULT_OK, the list reloads from page 0 unless the
        // followUnfollow extra is exactly "true". A missing extra is null, so it also reloads.
        if (intent != null && requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            if (intent.getStringExtra("followUnfollow") != "true") {
                resetPaging()
                fetchPage(true)
                setChanged()
                HomeActivity.setSyncRequired(true)
            }
        }

        // This is the same flow for request code 1008, keyed on the followUnfollowRecruiter extra.
        if (intent != null && requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            if (intent.getStringExtra("followUnfollowRecruiter") != "true") {
                resetPaging()
                fetchPage(true)
                setChanged()
                HomeActivity.setSyncRequired(true)
            }
        }
    }

    fun release() {
        disposeSubscription()
        subscription = null
    }
}
