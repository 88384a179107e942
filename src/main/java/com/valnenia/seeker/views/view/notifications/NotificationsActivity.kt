/*
 * Shows a swipe-refreshable, paged list of notifications by tying a NotificationsViewModel to a
 * NotificationsAdapter. onCreate registers with EventBus, sets the running flag and builds the
 * views, and building the views asks the view model for the first page. Page results and loader
 * signals come back through the java.util.Observer update callback, which fills or extends the
 * adapter and collects each notification's sub-category into selectedKeys. Main-thread EventBus
 * events drive selection changes, filter picks and closing the screen. While
 * viewModel.notifications is non-empty, back clears it through resetList instead of leaving.
 */
package com.valnenia.seeker.views.view.notifications

import activitybase.ThemedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.config2.SessionStore
import app.databinding.RefreshableListBinding
import solsarel.NotificationsViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.RefreshUpSkillMyCartEvent
import com.valnenia.seeker.views.model.notifications.SolsaRelRefreshEvent
import com.valnenia.seeker.views.model.notifications.NotificationFilterEvent
import com.valnenia.seeker.views.model.notifications.NotificationsFilterModel
import com.valnenia.seeker.views.model.notifications.NotificationsListingEvent
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.filterNotificationsByType
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import notifications.NotificationsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

class NotificationsActivity : ThemedActivity(), Observer {

    private lateinit var binding: RefreshableListBinding
    private lateinit var viewModel: NotificationsViewModel
    private lateinit var notificationsAdapter: NotificationsAdapter

    /**
     * running lives in the companion, so every instance of this screen reads and writes the same
     * flag.
     */
    companion object {
        // True while an instance of this screen is alive (between onCreate and onDestroy)
        private var running: Boolean = false

        fun isRunning(): Boolean {
            return running
        }

        fun setRunning(running: Boolean) {
            Companion.running = running
        }

        /**
         * Any exception from startActivity is printed and swallowed, so the caller gets no sign
         * that the screen failed to open.
         */
        fun start(context: Context) {
            try {
                context.startActivity(Intent(context, NotificationsActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Drops the adapter's selection and marks the given ids as viewed; an empty list skips the
     * marking. It then empties viewModel.notifications and switches to the error view with the
     * bottom bar and button hidden.
     */
    private fun resetList(selectedItems: List<String>) {
        notificationsAdapter.clearSelection()
        if (selectedItems.size == 0) {
        } else {
            notificationsAdapter.markItemsViewed(selectedItems)
        }
        viewModel.notifications.clear()
        viewModel.errorVisibility.set(View.VISIBLE)
        viewModel.bottomVisibility.set(View.GONE)
        viewModel.buttonVisibility.set(View.GONE)
    }


    private fun setupViews() {
        // The binding must exist before the view model is attached to it and before the refresh
        // layout and toolbar are read from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications)
        viewModel = NotificationsViewModel(this)
        binding.setViewModel(viewModel)
        binding.refreshLayout.setOnRefreshListener(viewModel.getSwipeListener())
        this.setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.subtitleView.text = resources.getString(R.string.notification)
        // Registers as observer before setupRecyclerView starts the first load, so that load's
        // result reaches update.
        observeViewModel(viewModel)
        setupRecyclerView()

        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("BELL_NOTIFICATION_SCREEN")
    }

    private fun setupRecyclerView() {
        notificationsAdapter = NotificationsAdapter(this, ArrayList())
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = notificationsAdapter
        binding.listView.isNestedScrollingEnabled = false
        binding.listView.setHasFixedSize(true)
        (binding.listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The scroll listener is built from the LinearLayoutManager set just above, so the layout
        // manager must be assigned first.
        binding.listView.addOnScrollListener(viewModel.createScrollListener(binding.listView.layoutManager as LinearLayoutManager))
        // Starts the initial fetch; its rows arrive later as a FIRST_TIME_LOAD event in update.
        viewModel.loadNotifications(true)
    }


    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    /**
     * A null event is ignored. For a refresh, clear-all resets with no ids, a non-empty
     * selectedItemList resets and marks those ids viewed (reloading when isForDelete), and
     * otherwise the view model takes the adapter's selection and shows the bottom bar unless
     * notifications is empty. For example, after clear-all the label reads the count for 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun solsaRelRefreshEvent(event: SolsaRelRefreshEvent?) {
        if (event != null) {
            if (event.isRefresh) {
                if (event.isClearAll) {
                    resetList(ArrayList())
                } else if (event.selectedItemList.size != 0) {
                    resetList(event.selectedItemList)

                    if (event.isForDelete) {
                        viewModel.loadNotifications(true)
                    }
                } else {
                    viewModel.selectedItems = notificationsAdapter.getSelectedItems()
                    if (viewModel.notifications.size != 0) {
                        viewModel.errorVisibility.set(View.GONE)
                        viewModel.bottomVisibility.set(View.VISIBLE)
                        viewModel.buttonVisibility.set(View.VISIBLE)
                    } else {
                        resetList(ArrayList<String>())
                    }
                }

                viewModel.filterLabel.set(getString(R.string.count_selected, viewModel.notifications.size.toString()))
            } else {
                // A non-refresh event only opens the item's options, and only when
                // isForItemReadDelete is set.
                if (event.isForItemReadDelete) {
                    viewModel.showItemOptions(event.item)
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myCartUpSkillCall(event: RefreshUpSkillMyCartEvent) {
        // Only when both flags are set is a new event, built with just the constructor's true,
        // posted to other subscribers before this screen closes.
        if (event.isRefresh && event.isClearProfilePendingScreen) {
            val event = RefreshUpSkillMyCartEvent(true)
            EventBus.getDefault().post(event)
            finish()
        }

    }

    /**
     * A non-empty notifications list is cleared first, so the screen only closes on a back press
     * with nothing in that list.
     */
    override fun onBackPressed() {
        if (viewModel.notifications.size != 0) {
            resetList(ArrayList<String>())
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        Companion.running = true
        setupViews()
    }

    override fun onDestroy() {
        // Unregistering before teardown stops EventBus from delivering events to a screen whose
        // view model is being cleared.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        viewModel.clear()
        Companion.running = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow is routed to the back dispatcher and reported as handled.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("BELL_NOTIFICATION_SCREEN")
        // Redraws every row on return.
        notificationsAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun titleEvent(event: NotificationFilterEvent) {

        hideKeyboard(this)
        // Nothing happens when position is null. Otherwise the filter at that index is replaced
        // with a selected model carrying the event's type and key, and the title is updated before
        // the refresh. For example, position 2 overwrites filters[2].
        event.position?.run {
            val pos = this.toInt()
            viewModel.selectedFilterName = event.type.toString()
            viewModel.title.set(toSpanned(String.format(resources.getString(R.string.notification_all, event.type))))
            val model = NotificationsFilterModel()
            model.name = event.type
            model.nameKey = event.typeKey
            model.isSelection = true
            viewModel.filters[pos] = model
            viewModel.refresh()
        }
    }

    /**
     * Only callbacks from a NotificationsViewModel are handled, and among their data only listing
     * events and loader events.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is NotificationsViewModel) {
            if (data is NotificationsListingEvent) {
                when (data.type) {
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        (data.notificationsRes as MutableList<NotificationsRes>?).also {
                            // selectedKeys is rebuilt on a first load, while a next-page load only
                            // adds to it.
                            viewModel.selectedKeys.clear()
                            if (it != null) {
                                it.forEach { notification ->
                                    notification.notificationSubCategory?.run { viewModel.selectedKeys.add(this) }
                                }
                                notificationsAdapter.replaceItems(filterNotificationsByType(this, it))
                            }
                        }

                        // The loader row is removed and paging stops once pageNumber reaches
                        // loadedCount. For example, pageNumber 1 with loadedCount 1 is the last
                        // page.
                        if (observable.pageNumber >= observable.loadedCount) {
                            notificationsAdapter.removeLoadingItem()
                            observable.lastPage = true
                        }
                    }

                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        notificationsAdapter.removeLoadingItem()
                        // Clearing loading lets the scroll listener request the following page.
                        observable.loading = false
                        (data.notificationsRes as MutableList<NotificationsRes>?).also {
                            if (it != null) {
                                it.forEach { notification ->
                                    notification.notificationSubCategory?.run { viewModel.selectedKeys.add(this) }
                                }
                                notificationsAdapter.addItems(filterNotificationsByType(this, it))
                            }
                        }
                        // When more pages remain, a loader row is shown and removed again after
                        // 5000 ms even if no page has arrived. Otherwise lastPage is set.
                        if (observable.pageNumber != observable.loadedCount) {
                            notificationsAdapter.addLoadingItem()
                            Handler(Looper.getMainLooper()).postDelayed({
                                notificationsAdapter.removeLoadingItem()
                            }, 5000)
                        } else {
                            observable.lastPage = true
                        }
                    }

                    else -> {
                    }
                }
            } else if (data is SessionStore.LoaderEvent) {
                when (data) {
                    // At the end of a swipe refresh, any leftover entries in notifications are
                    // cleared and the refresh spinner is hidden.
                    SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> {
                        if (viewModel.notifications.size != 0) {
                            resetList(ArrayList<String>())
                        }
                        binding.refreshLayout.isRefreshing = false
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
