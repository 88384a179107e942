/*
 * Drives the paged notifications screen: it fetches notifications for the chosen category, keeps
 * paging state, and passes each page to observers as a NotificationsListingEvent through
 * java.util.Observable. Screen state such as the title and the loading, content and empty
 * visibilities lives in data-binding observables. The category filter sheet and the per-item
 * option sheet are built here. Delete and mark-read go through one lazily created
 * NotificationRequester, and success is announced with a SolsaRelRefreshEvent on the EventBus. The
 * context must be an Activity for the dialogs and a BaseActivity for back navigation.
 */
package solsarel

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import activitybase.BaseActivity
import activitybase.EndlessScrollListener

import app.config2.SessionStore
import app.databinding.DialogNotificationFilterBinding
import app.databinding.ContentBinding
import app.network.SeekerApiService
import app.notifications.NotificationListener
import app.notifications.NotificationRequester
import app.startup.Logger

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.notifications.SolsaRelRefreshEvent
import com.valnenia.seeker.views.model.notifications.NotificationsFilterModel
import com.valnenia.seeker.views.model.notifications.NotificationsListingEvent
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.utils.getSectionTitle
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.sendSectionsToFlutter
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import com.valnenia.seeker.views.view.notifications.NotificationsActivity

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus

import okhttp3.ResponseBody

import notifications.NotificationsFilterAdapter

import java.util.ArrayList
import java.util.Locale
import java.util.Observable

import io.reactivex.android.schedulers.AndroidSchedulers

class NotificationsViewModel(private val context: Context) : Observable() {

    /**
     * Paging state shared with the scroll listener: loading blocks overlapping loads, lastPage
     * stops further ones, and offset is sent to the API as the page position.
     */
    var pageNumber: Int = 0
    var loadedCount = 0
        private set
    var loading = false
    var lastPage = false
    var offset: Int = 0
    /**
     * Requested page size, which is also the threshold that decides lastPage.
     */
    private var pageSize: Int = 0
    private var notificationRequester: NotificationRequester? = null
    var notifications: MutableList<NotificationsRes> = ArrayList()
    /** The screen hands the adapter's selection in here; notifications is what delete and mark-read act on. */
    var selectedItems: List<NotificationsRes>
        get() = notifications
        set(value) {
            notifications = value.toMutableList()
        }
    /**
     * Holds fetch subscriptions so that clear can dispose them. It is null after clear, so fetches
     * started later are not added to it.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var initialPage = 0

    val title = ObservableField<Spanned>()
    val backTitle = ObservableField<Spanned>()
    val filterLabel = ObservableField("")
    val loadingVisibility = ObservableInt(View.GONE)
    val contentVisibility = ObservableInt(View.VISIBLE)
    val emptyVisibility = ObservableInt(View.GONE)
    val errorVisibility = ObservableInt(View.VISIBLE)
    val bottomVisibility = ObservableInt(View.GONE)
    val buttonVisibility = ObservableInt(View.GONE)

    /**
     * Category keys offered in the filter sheet. The set keeps insertion order, and that order
     * becomes the order of the filter rows after the leading All entry.
     */
    val selectedKeys = mutableSetOf<String>()
    val filters: MutableList<NotificationsFilterModel> = ArrayList()

    var selectedFilterName: String

    init {
        pageNumber = initialPage
        pageSize = 500

        selectedFilterName = context.getString(R.string.all)
        backTitle.set(context.getString(R.string.back_to_home).toSpanned())
        backTitle.set(context.resources.getString(R.string.go_back_to_home).toSpanned())
        val size = filters.size
        for (i in 0 until size) {
            if (filters[i].isSelection == true) {
                selectedFilterName = filters[i].name.toString()
                break
            }
        }
        // The title is notification_all formatted with the selected filter name, which starts as
        // the localized all string.
        val title = context.resources.getString(R.string.notification_all, selectedFilterName)
        val formattedStr = String.format(title)
        this.title.set(formattedStr.toSpanned())
    }

    /**
     * Sets the empty and content visibilities, then tags the results as a first-page or next-page
     * load. One case hides the content, shows the empty view and clears the running flag: a
     * running NotificationsActivity, a first load and no results. In every other case the content
     * stays visible, and the empty view also shows when the activity is not running and a first
     * load returns nothing. Example: running, first load, 0 results gives empty VISIBLE and
     * content GONE; running, next page, 0 results gives empty GONE and content VISIBLE.
     */
    private fun publishListing(isFirstLoad: Boolean, results: MutableList<NotificationsRes>?) {
        var fetchType: JobListingActivity.FetchType?

        if (!NotificationsActivity.isRunning() || !isFirstLoad || !results.isNullOrEmpty()) {
            if (!NotificationsActivity.isRunning() && isFirstLoad) {
                if (results.isNullOrEmpty()) {
                    emptyVisibility.set(View.VISIBLE)
                    contentVisibility.set(View.VISIBLE)
                } else {
                    emptyVisibility.set(View.GONE)
                    contentVisibility.set(View.VISIBLE)

                }
            } else {
                emptyVisibility.set(View.GONE)
                contentVisibility.set(View.VISIBLE)
            }
        } else {
            NotificationsActivity.setRunning(false)
            emptyVisibility.set(View.VISIBLE)
            contentVisibility.set(View.GONE)
        }

        fetchType = if (isFirstLoad) {
            JobListingActivity.FetchType.FIRST_TIME_LOAD
        } else {
            JobListingActivity.FetchType.NEXT_PAGE_LOAD
        }

        val notificationsListingEvent = NotificationsListingEvent(fetchType, results)
        // java.util.Observable delivers notifyObservers only after setChanged, so the two calls
        // must stay together.
        setChanged()
        notifyObservers(notificationsListingEvent)
    }

    /**
     * Returns paging to page 0 with a page size of 500 so the next load starts over; refresh calls
     * it before the first-page fetch.
     */
    private fun reset() {
        loadedCount = 0
        offset = 0
        pageNumber = 0
        pageSize = 500
        loading = false
        lastPage = false
    }

    /**
     * Builds one row per selected key with its localized section title, then inserts a selected
     * All row (key ALL) at index 0. With keys {A, B} the list becomes All, A, B, and only All is
     * marked selected.
     */
    private fun buildFilters(create: Boolean) {

        if (create) {
            selectedKeys.forEach {
                val notificationsFilterModel = NotificationsFilterModel()
                notificationsFilterModel.name = getSectionTitle(context, it)
                notificationsFilterModel.nameKey = it
                notificationsFilterModel.isSelection = false
                filters.add(notificationsFilterModel)
            }
            filters.add(0, NotificationsFilterModel("All", "ALL", true))
        }

    }

    /**
     * Returns without showing anything when the dialog has no window. The adapter gets the same
     * filters list, so selections changed in the sheet are still there on the next opening. The
     * dialog is not shown once the activity is finishing, because showing a dialog on a finishing
     * activity can fail.
     */
    private fun showFilterDialog() {

        val dialog = BottomSheetDialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        val window = dialog.window

        if (window == null) {
            return
        } else {
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.dimAmount = 0.75f
            window.attributes = wlp
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        val binding = DataBindingUtil.inflate<DialogNotificationFilterBinding>(LayoutInflater.from(context),
                R.layout.dialog_notification_filter, null, false)

        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val adapter = NotificationsFilterAdapter(context, filters, dialog)

        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val itemAnimator = binding.list.itemAnimator
        (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false) // Disabling changeItemAnimator
        binding.list.adapter = adapter

        val activity = context as Activity
        if (!activity.isFinishing) {
            dialog.show()
        }

    }

    /**
     * The listener loads more only while loading and lastPage are both false. onLoadMore sets
     * loading first, so repeated scroll callbacks cannot start duplicate fetches until
     * loadNotifications clears the flag.
     */
    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener {


        val scrollListener = object : EndlessScrollListener(layoutManager) {

            override fun isLoading(): Boolean {
                return loading
            }

            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun onLoadMore() {
                loading = true
                pageNumber++
                offset = pageNumber
                loadNotifications(false)
            }
        }
        return scrollListener
    }

    /**
     * An empty selection sends no request.
     */
    fun onDeleteSelectedClick(view: View) {

        if (notifications?.size == 0) {

        } else {
            deleteNotifications(notifications)
        }
    }

    fun onMarkSelectedClick(view: View) {
        if (notifications?.size == 0) {

        } else {
            markAsRead(notifications)
        }

    }

    /**
     * Filter rows are built only on the first opening; later openings reuse the same list with its
     * current selection.
     */
    fun onFilterClick(view: View) {
        if (filters.size == 0)
            buildFilters(true)
        showFilterDialog()
    }

    /**
     * The stop event is sent right after the fetch starts, not when it returns, because
     * loadNotifications subscribes asynchronously.
     */
    fun getSwipeListener(): SwipeRefreshLayout.OnRefreshListener {
        return SwipeRefreshLayout.OnRefreshListener {
            refresh()
            setChanged()
            notifyObservers(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
        }
    }

    /**
     * Disposes every pending fetch and drops the container; call it when the screen is destroyed.
     */
    fun clear() {
        disposeRequest()
        disposables = null
    }

    private fun disposeRequest() {
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }


    /**
     * Offers delete (left) and mark-read (right) for a single notification, and each choice closes
     * the sheet first. The mark-read side also sends the homeNotificationCount section to Flutter
     * right after starting the request, without waiting for its result.
     */
    fun showItemOptions(item: NotificationsRes) {

        val list = arrayListOf<NotificationsRes>()
        list.add(item)
        val dialog = BottomSheetDialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        val window = dialog.window

        if (window == null) {
            return
        } else {
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.dimAmount = 0.75f
            window.attributes = wlp
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        val binding = DataBindingUtil.inflate<ContentBinding>(LayoutInflater.from(context), R.layout.dialog_notification_item_filter, null, false)

        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        binding.leftLayout.setOnClickListener {
            dialog.dismiss()
            if (list.size == 0) {

            } else {
                deleteNotifications(list)
            }

        }

        binding.rightLayout.setOnClickListener {
            dialog.dismiss()

            if (list.size == 0) {

            } else {
                markAsRead(list)
            }
            sendSectionsToFlutter(context, arrayListOf("homeNotificationCount"))

        }

        val activity = context as Activity
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * The whole list goes to the requester, but only notifications with a non-null _id add their
     * ids to the refresh event. The requester is created once and reused, and a new listener is
     * set before each request. Both success and error hide the loading view.
     */
    fun markAsRead(selectedItem: MutableList<NotificationsRes>) {
        val ids = ArrayList<String>()

        val size = selectedItem.size
        for (i in 0 until size) {
            selectedItem[i]._id?.let {
                ids.add(it)
            }
        }

        if (notificationRequester == null) {
            notificationRequester = NotificationRequester(context)
        }

        notificationRequester?.setListener(object : NotificationListener() {
            override fun onSuccess(response: ResponseBody) {
                loadingVisibility.set(View.GONE)
                EventBus.getDefault().post(SolsaRelRefreshEvent(true, true, ids))
            }

            override fun onError(e: Throwable?) {
                loadingVisibility.set(View.GONE)
                context.handleApiError(e)
            }
        })?.markNotificationsRead(selectedItem)
    }

    /**
     * Follows the same flow as markAsRead, but on success it also shows a deleted toast and posts
     * the refresh event with an extra flag set.
     */
    fun deleteNotifications(selectedItem: MutableList<NotificationsRes>) {

        val ids = ArrayList<String>()

        val size = selectedItem.size
        for (i in 0 until size) {
            selectedItem[i]._id?.let {
                ids.add(it)
            }
        }

        if (notificationRequester == null) {
            notificationRequester = NotificationRequester(context)
        }

        notificationRequester?.setListener(object : NotificationListener() {
            override fun onSuccess(response: ResponseBody) {
                loadingVisibility.set(View.GONE)
                context.showToastResource(R.string.bell_notification_deleted_successfully, false, SessionStore.AlertStatus.SUCCESS)
                EventBus.getDefault().post(SolsaRelRefreshEvent(true, true, true, ids))
            }

            override fun onError(e: Throwable?) {
                loadingVisibility.set(View.GONE)
                context.handleApiError(e)
            }
        })?.deleteNotifications(selectedItem)
    }


    /**
     * With no network, it shows a toast and clears loading so that a later scroll can try again.
     * The category is sent in upper snake case: a filter name of Job Alerts becomes JOB_ALERTS,
     * and All becomes ALL. The request runs on the application's scheduler, and results come back
     * on the main thread.
     */
    fun loadNotifications(isFirstLoad: Boolean) {

        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            loading = false
            return
        }

        if (isFirstLoad) {
            loadingVisibility.set(View.VISIBLE)
        }
        val application = MSApplication().getAppFrom(context)
        val apiService: SeekerApiService = application.getApiService()

        var searchKey = selectedFilterName
        searchKey = searchKey.replace(" ", "_")

        searchKey = searchKey.uppercase(Locale.ENGLISH)

        val observable = apiService.getNotificationsByCategory(searchKey, offset.toString(), pageSize.toString())
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable
                .subscribe({ results ->
                    loadingVisibility.set(View.GONE)
                    loading = false
                    // A short page ends paging. With pageSize 500, a result of 120 items sets
                    // lastPage to true, while exactly 500 leaves it false so that the next scroll
                    // fetches another page.
                    lastPage = results == null || results.size < pageSize
                    // A null body publishes nothing, so the visibilities stay as they were.
                    results?.let {
                        Logger.error("Response", Gson().toJson(results))
                        publishListing(isFirstLoad, results)
                    }
                }, { error ->
                    loadingVisibility.set(View.GONE)
                    loading = false
                    context.handleApiError(error)
                })

        disposables?.add(disposable)
    }

    /**
     * Starts again from page 0 and shows the loading view for the first-page fetch.
     */
    fun refresh() {
        reset()
        loadNotifications(true)
    }

    /**
     * Requires the context to be a BaseActivity.
     */
    fun onBackClick(view: View) {
        (context as BaseActivity).finish()
    }
}
