/*
 * Loads a paged list of notifications for one recruiter-action category and keeps the stats count,
 * loading and empty-state fields that the layout binds to. reload resets paging and calls load,
 * which requests a page on the app scheduler and handles the reply on the main thread. Each reply
 * reaches java.util.Observable observers as a NotificationsListingEvent, then a STOP_SWIPE_REFRESH
 * event. The listener from createScrollListener fetches later pages through load(false), gated by
 * loadingMore and lastPageReached.
 */
package app.notifications.bindings

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.EndlessScrollListener
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.notifications.NotificationsListingEvent
import com.valnenia.seeker.views.model.notifications.ProfilePerformanceTitleModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.getSectionTitle
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.profilependingactions.ProfilePendingActionsActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * Profile performance: one tab per kind of recruiter action (profile viewed, contacted,
 * bookmarked), each listing its notifications page by page.
 */
class ProfilePerformanceViewModel(private val context: Context, private val profile: Profile?) : Observable() {

    /**
     * Zero-based page number sent with the next request; it is incremented after every successful
     * reply, including an empty one.
     */
    val currentPage = ObservableInt(0)
    /**
     * Set after each reply: a full page of 20 from page 0 gives currentPage 1 and pageIndex 2,
     * while 7 items gives pageIndex 1.
     */
    var pageIndex = 0
    /**
     * Set by the scroll listener before load(false) and cleared on success or error, so a second
     * page request is not started while one is pending.
     */
    var loadingMore = false
    /**
     * Only setLastPageReached sets this and reload clears it; load never changes it.
     */
    private var lastPageReached = false
    private var profileType = TYPES[0]
    /**
     * One title model per TYPES entry, in the same order, each created with false.
     */
    private val titleModels = TYPES.map { ProfilePerformanceTitleModel(getSectionTitle(context, it), it, false) }.toMutableList()
    private val disposables = CompositeDisposable()

    val loadingVisibility = ObservableInt(View.GONE)
    val emptyVisibility = ObservableInt(View.GONE)
    val statsText = ObservableField("")
    /** The empty state's picture (a drawable id; 0 shows none), as the header binding sets it on its icon. */
    val emptyIcon = ObservableInt(0)
    val emptyMessage = ObservableField("")
    /**
     * Visible only when the profile has at least one pending action; a null profile gives GONE.
     * This is evaluated once, at construction.
     */
    val profileIncompleteVisibility = ObservableInt(
        if (profile?.pendingActionSection?.pendingActions.isNullOrEmpty()) View.GONE else View.VISIBLE
    )

    val refreshListener = SwipeRefreshLayout.OnRefreshListener { reload() }

    init {
        // Shows the count for the default first type until setProfileType is called.
        updateStats()
        // The screen sets the tab it was opened with right after construction; the first page
        // is fetched after that.
        Handler(Looper.getMainLooper()).post { reload() }
    }

    fun getTitleModels(): MutableList<ProfilePerformanceTitleModel> = titleModels

    fun getProfileType(): String = profileType

    /**
     * This only changes the stats text; the list for the new type is fetched once reload is
     * called.
     */
    fun setProfileType(type: String) {
        profileType = type
        updateStats()
    }

    fun setLastPageReached(reached: Boolean) {
        lastPageReached = reached
    }

    private fun updateStats() {
        val stats = profile?.profileStatsSection?.stats
        // Any type other than the two named here falls back to recruiterConsidered, and missing
        // stats show 0.
        val count = when (profileType) {
            "PROFILE_VIEWED" -> stats?.profileViews
            "CONTACTED_YOU" -> stats?.contacted
            else -> stats?.recruiterConsidered
        } ?: 0
        statsText.set("$count")
    }

    fun reload() {
        currentPage.set(0)
        pageIndex = 0
        lastPageReached = false
        load(true)
    }

    private fun load(isFirstLoad: Boolean) {
        // Only a first load shows the loading indicator; later pages depend on loadingMore
        // instead.
        if (isFirstLoad) loadingVisibility.set(View.VISIBLE)
        val app = MSApplication().getAppFrom(context)
        disposables.add(
            app.getApiService().getNotificationsByCategory(profileType, currentPage.get().toString(), PAGE_SIZE.toString())
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ results ->
                    loadingVisibility.set(View.GONE)
                    loadingMore = false
                    currentPage.set(currentPage.get() + 1)
                    // A full page means another one may follow.
                    pageIndex = if (results.size >= PAGE_SIZE) currentPage.get() + 1 else currentPage.get()
                    // The empty state is judged only on the first page, so an empty later page
                    // leaves it unchanged.
                    if (isFirstLoad) {
                        val empty = results.isEmpty()
                        emptyVisibility.set(if (empty) View.VISIBLE else View.GONE)
                        emptyIcon.set(if (empty) R.drawable.ic_reports_index else 0)
                        emptyMessage.set(if (empty) context.getString(R.string.no_data_found) else "")
                    }
                    val type = if (isFirstLoad) JobListingActivity.FetchType.FIRST_TIME_LOAD else JobListingActivity.FetchType.NEXT_PAGE_LOAD
                    // java.util.Observable notifies only after setChanged, so each notifyObservers
                    // call needs one first.
                    setChanged()
                    notifyObservers(NotificationsListingEvent(type, results))
                    setChanged()
                    notifyObservers(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
                }, {
                    // On failure currentPage is left unchanged, so the next load requests the same
                    // page again.
                    loadingVisibility.set(View.GONE)
                    loadingMore = false
                    handleApiError(context, it)
                    setChanged()
                    notifyObservers(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
                })
        )
    }

    fun createScrollListener(layoutManager: LinearLayoutManager, pageWise: Boolean): EndlessScrollListener {
        return object : EndlessScrollListener(layoutManager) {
            override fun isLoading(): Boolean = loadingMore

            /**
             * When pageWise is false the list counts as complete and no further pages are
             * requested.
             */
            override fun isLastPage(): Boolean = lastPageReached || !pageWise

            override fun onLoadMore() {
                loadingMore = true
                load(false)
            }
        }
    }

    fun openHome(view: View) {
        HomeActivity.startHomeActivityWithClearTop(context, true)
    }

    fun openPendingActions(view: View) {
        ProfilePendingActionsActivity.start(context)
    }

    fun release() {
        // clear disposes the pending requests but keeps the container usable for later loads.
        disposables.clear()
    }

    companion object {
        private const val PAGE_SIZE = 20
        private val TYPES = listOf("PROFILE_VIEWED", "CONTACTED_YOU", "PROFILE_BOOKMARKED")
    }
}
