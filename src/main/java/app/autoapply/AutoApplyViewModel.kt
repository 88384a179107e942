/*
 * Loads the user's applied jobs in pages of ten and hands each page to observers as a
 * JobListingEvent tagged as a first load or a next page. It also keeps the page counters that the
 * endless-scroll listener reads. A swipe refresh restarts from page zero and at once notifies
 * STOP_SWIPE_REFRESH. The auto-apply status call records only whether it succeeded, in
 * autoApplyState, and syncToggleState mirrors a given state onto the switch flag and drawable. All
 * requests share one CompositeDisposable, which release clears.
 */
package app.autoapply

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.EndlessScrollListener
import app.binding.BackgroundObservable
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * The applied-jobs tab: the jobs the user applied to, page by page, and the auto-apply switch with
 * its explanation. Pages reach the fragment as JobListingEvent, the end of a swipe refresh as
 * LoaderEvent.STOP_SWIPE_REFRESH.
 */
class AutoApplyViewModel(private val context: Context, private val profilePreviewButton: View) : Observable() {

    private val disposables = CompositeDisposable()
    /**
     * Serves both as the page length and as the offset step: page 2 is requested with offset 20
     * and limit 10.
     */
    private val pageSize = 10

    val showProgress = ObservableInt(View.GONE)
    val loaderVisibility = ObservableInt(View.GONE)
    val autoApplyEnabled = ObservableBoolean(false)
    val toggleSwitch = BackgroundObservable()
    val autoApplyState = MutableLiveData<Boolean?>()
    val toggleResult = MutableLiveData<Boolean>()

    /** One-based number of the last page loaded; totalPages is one more while pages come full. */
    var pageNumber = 0
    var totalPages = 0
    var isLastPage = false
    /**
     * While true, the scroll listener requests no further page; onLoadMore sets it and a failed
     * load sets it back to false.
     */
    var loadingMore = false

    val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        // The reload is only started here, so STOP_SWIPE_REFRESH goes out before its response
        // arrives.
        refreshJobs()
        setChanged()
        notifyObservers(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
    }

    fun createPagingListener(layoutManager: LinearLayoutManager): EndlessScrollListener {
        return object : EndlessScrollListener(layoutManager) {
            override fun isLoading(): Boolean = loadingMore
            override fun isLastPage(): Boolean = isLastPage
            override fun onLoadMore() {
                loadingMore = true
                // pageNumber counts the pages loaded so far, which is also the zero-based index of
                // the next page: after the first page it is 1, so offset 10 is requested.
                loadPage(pageNumber, JobListingActivity.FetchType.NEXT_PAGE_LOAD)
            }
        }
    }

    fun refreshJobs() {
        // Starts over from offset 0 as a first-time load, which is the only kind that shows the
        // loader.
        isLastPage = false
        loadPage(0, JobListingActivity.FetchType.FIRST_TIME_LOAD)
    }

    private fun loadPage(page: Int, type: JobListingActivity.FetchType) {
        val application = MSApplication().getAppFrom(context)
        if (type == JobListingActivity.FetchType.FIRST_TIME_LOAD) loaderVisibility.set(View.VISIBLE)
        disposables.add(
            application.getApiService()
                .getJobsByType(page * pageSize, pageSize, "applied")
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    loaderVisibility.set(View.GONE)
                    // A missing data list is treated as an empty page.
                    val jobs = res.jobListingMacaw.data.orEmpty()
                    pageNumber = page + 1
                    // Example: page 1 returning 10 jobs gives pageNumber 2 and totalPages 3;
                    // returning 4 jobs gives totalPages 2, equal to pageNumber.
                    totalPages = if (jobs.size < pageSize) pageNumber else pageNumber + 1
                    setChanged()
                    notifyObservers(JobListingEvent(type, JobsRes(data = jobs.toMutableList())))
                }, {
                    loaderVisibility.set(View.GONE)
                    loadingMore = false
                    handleApiError(context, it)
                })
        )
    }

    /** Asks the server whether auto apply is on for this user. */
    fun fetchAutoApplyState() {
        val application = MSApplication().getAppFrom(context)
        disposables.add(
            application.getApiService()
                .getAutoApplyStatus()
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loaderVisibility.set(View.GONE)
                    // Any successful response counts as enabled and any error as disabled; the
                    // response body is not read.
                    autoApplyState.value = true
                }, {
                    loaderVisibility.set(View.GONE)
                    autoApplyState.value = false
                })
        )
    }

    /** Shows the stored switch state; the explanation text is rebuilt through toggleResult. */
    fun syncToggleState(enabled: Boolean, animate: Boolean, notify: Boolean, track: Boolean, fromResume: Boolean) {
        autoApplyEnabled.set(enabled)
        toggleSwitch.setBackgroundRes(if (enabled) R.drawable.ic_switch_on_purple else R.drawable.ic_switch_off)
        // toggleResult is posted only when notify is true, so a silent sync leaves its observers
        // untouched.
        if (notify) toggleResult.value = enabled
    }

    fun release() {
        // Uses clear rather than dispose, so the model can still issue requests after release.
        disposables.clear()
    }
}
