/*
 * Shows profile performance as a horizontal row of tab titles above a paged vertical list that
 * fills from the view model's results. The companion functions put a JSON-serialized Profile and a
 * tab name into the intent, and initialize reads them back before it builds the view model and
 * both adapters. ProfilePerformanceViewModel is a java.util.Observable that this activity
 * observes: update fills the list from NotificationsListingEvent and stops the swipe refresh on
 * STOP_SWIPE_REFRESH. EventBus title and follow events switch the view model's profile type, and
 * this subscription lasts from onCreate to onDestroy.
 */
package com.valnenia.seeker.views.view.home.profile.modules.profileperformance

import com.google.gson.Gson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.appbar.AppBarLayout
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.KiwiIdFollowEvent
import com.valnenia.seeker.views.model.notifications.NotificationsListingEvent
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.notifications.ProfilePerformanceTitleEvent
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.filterNotificationsByType
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.ThreadMode
import activitybase.ThemedActivity
import app.databinding.CollapsingListBinding
import app.notifications.bindings.ProfilePerformanceViewModel
import app.config2.SessionStore
import performance.PerformanceAdapter
import performance.PerformanceTitleAdapter

class ProfilePerformanceActivity:ThemedActivity(),Observer {
  private lateinit var binding: CollapsingListBinding
  private lateinit var viewModel: ProfilePerformanceViewModel
  private lateinit var performanceAdapter: PerformanceAdapter
  private lateinit var titleAdapter: PerformanceTitleAdapter
  companion object {
    /**
     * A context that is not an Activity makes the cast throw ClassCastException, which is caught
     * and printed, so no screen is opened.
     */
    fun startWithProfile(context: Context, profile:Profile?,tabName:String) {
      try {
        val intent = Intent(context, ProfilePerformanceActivity::class.java)
        // The string written here is read back in initialize with Gson().l into Profile, so both
        // sides must use the same key.
        intent.putExtra("profileStatsSection", Gson().toJson(profile))
        intent.putExtra("profileStatsClicked", tabName)
        (context as Activity).startActivity(intent)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    /**
     * No profileStatsSection extra is written, so initialize passes a null profile to the view
     * model.
     */
    fun startWithTab(context: Context, tabName:String) {
      try {
        val intent = Intent(context, ProfilePerformanceActivity::class.java)
        intent.putExtra("profileStatsClicked", tabName)
        (context as Activity).startActivity(intent)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Paired with EventBus.getDefault().unregister(this) in onDestroy. The @Subscribe handlers below depend on this call.
    EventBus.getDefault().register(this)
    initialize()
    // Swipe-to-refresh is only enabled while the app bar is fully expanded
    binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
      if (verticalOffset == 0) {
        binding.refreshLayout.isEnabled = true
      } else {
        val offsetAbs = Math.abs(verticalOffset)
        when {
          offsetAbs >= appBarLayout?.totalScrollRange!! -> binding.refreshLayout.isEnabled =
            false
          else -> binding.refreshLayout.isEnabled =
            false
        }
      }

    })
  }


  /**
   * Extras are read before setContentView. The view model must exist before either recycler is set
   * up, because both read the profile type and title models from it.
   */
  private fun initialize() {
    var profile:Profile?=null
    // This stays "" when the extra is absent and becomes null only if the extra itself holds null,
    // which is why setProfileType is guarded below.
    var type:String?=""
    if (intent != null && intent.extras != null) {
      if (intent.extras!!.containsKey("profileStatsSection")) {
        profile = Gson().fromJson(intent.extras!!.getString("profileStatsSection"), Profile::class.java)
      }
      if (intent.extras!!.containsKey("profileStatsClicked")) {
        type = intent.extras!!.getString("profileStatsClicked")
      }
    }
    binding = DataBindingUtil.setContentView(this,
      R.layout.activity_profile_performance
    )
    setSupportActionBar(binding.footerInclude.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    setBackArrowIcon(this, supportActionBar)
    binding.footerInclude.titleView.text=getString(R.string.profile_performance)
    viewModel = ProfilePerformanceViewModel(this,profile)
    binding.setViewModel(viewModel)
    if (type != null) {
      viewModel.setProfileType(type)
    }
    binding.refreshLayout.setOnRefreshListener(viewModel.refreshListener)
    // Registering here means update can only receive events the view model sends after this point.
    observeViewModel(viewModel)
    setupTitleRecycler(type)
    setupPerformanceRecycler()
    AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("PROFILE_PERFORMANCE_SCREEN")
    AnalyticsTrackingUtils.getInstance(this).trackEvent("Pageviewed", TrackingConstants.screenViewProperties("PROFILE_PERFORMANCE_SCREEN"))

  }

  private fun observeViewModel(observable: Observable) {
    observable.addObserver(this)
  }
  private fun setupPerformanceRecycler() {
    // The list starts empty, and a FIRST_TIME_LOAD event replaces its contents.
    val userAppliedDataObject = ArrayList<NotificationsRes>()
    performanceAdapter = PerformanceAdapter(this, userAppliedDataObject,
      viewModel.getProfileType(),viewModel.loadingVisibility)
    binding.listView.layoutManager = LinearLayoutManager(this)
    binding.listView.adapter = performanceAdapter
    binding.listView.setHasFixedSize(true)
    (binding.listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    // The listener comes from the view model and uses the same layout manager as the list, so
    // paging is driven by this list's own scroll position.
    binding.listView.addOnScrollListener(viewModel.createScrollListener(binding.listView.layoutManager as LinearLayoutManager, true))
  }
  private fun setupTitleRecycler(type: String?) {
    val userAppliedDataObject = viewModel.getTitleModels()
    titleAdapter = PerformanceTitleAdapter(this, userAppliedDataObject)
    binding.gridView.layoutManager = LinearLayoutManager(this,
      LinearLayoutManager.HORIZONTAL,false)
    (binding.gridView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    binding.gridView.adapter = titleAdapter
    // Every title whose key_name equals the launch tab is marked selected, so duplicate keys are
    // all highlighted. With "" or null and no matching key, nothing starts selected.
    for(item in userAppliedDataObject.indices){
      if (userAppliedDataObject[item].key_name==type){
        val model=userAppliedDataObject[item]
        model.isSelection = true
        userAppliedDataObject[item]=model
        titleAdapter.notifyItemChanged(item)
      }
    }
  }
  /**
   * ThreadMode.MAIN delivers this on the UI thread, so adapters can be touched directly. An event
   * with a null position is ignored. Otherwise the title row is redrawn, the type changes only if
   * key_name is present, and the list reloads.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun titleEvent(event: ProfilePerformanceTitleEvent) {
    hideKeyboard(this)
    val selectedPosition = event.position
    if (selectedPosition != null) {
      titleAdapter.notifyItemChanged(selectedPosition.toInt())
      val title =  event.item
      title?.key_name?.let { viewModel.setProfileType(it) }
      viewModel.reload()
    }
  }

  /**
   * Unlike titleEvent, this changes the profile type without calling reload.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun followEvent(event: KiwiIdFollowEvent) {
    hideKeyboard(this)
    val selectedPosition = event.position
    if (selectedPosition != null) {
      titleAdapter.notifyItemChanged(selectedPosition.toInt())
      event.tabTypeName?.let { viewModel.setProfileType(it) }
    }
  }
    /**
     * Unregistering stops EventBus from delivering to a destroyed activity. release is handed to
     * the view model after that.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
      viewModel.release()
    }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }

  }

  override fun onResume() {
    super.onResume()
    ScreenTracker.trackScreen("PROFILE_PERFORMANCE_SCREEN")
  }

  /**
   * This runs when the view model calls notifyObservers. Arguments from any other Observable, and
   * any other argument types, are ignored.
   */
  override fun update(observable: Observable?, arg: Any?) {
    if (observable is ProfilePerformanceViewModel) {
      when {
        arg is NotificationsListingEvent -> {
          when (arg.type) {
            JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
              val data = arg.notificationsRes as MutableList<NotificationsRes>?
              data?.let {

                performanceAdapter.replaceItems(filterNotificationsByType(this@ProfilePerformanceActivity,
                  it), viewModel.getProfileType())
              }
              // With currentPage 2 and pageIndex 7, more pages remain, and because 7 > 5 the
              // loading row is shown. With currentPage 7 and pageIndex 7, the last page is marked
              // reached and no loading row appears.
              if (observable.currentPage.get() < observable.pageIndex) {
                if (observable.pageIndex > 5) performanceAdapter.showLoadingItem()
                // Hiding is scheduled 5000 ms later whether or not the loading row was shown, so a
                // shown row never outlives that delay.
                Handler(Looper.getMainLooper()).postDelayed({performanceAdapter.hideLoadingItem()}, 5000)
              } else {
                performanceAdapter.hideLoadingItem()
                observable.setLastPageReached(true)
              }
            }
            JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
              performanceAdapter.hideLoadingItem()
              // The loadingMore flag is cleared only once a next page has arrived.
              observable.loadingMore = false
              val data = arg.notificationsRes as MutableList<NotificationsRes>?
              data?.let {

                performanceAdapter.addItems(filterNotificationsByType(this@ProfilePerformanceActivity,
                  it), viewModel.getProfileType())
              }

              // This uses != where the first load uses <. For example, currentPage 4 with
              // pageIndex 4 ends paging, while any other pair shows the loading row for up to 5000
              // ms.
              if (observable.currentPage.get() != observable.pageIndex) {
                performanceAdapter.showLoadingItem()
                Handler(Looper.getMainLooper()).postDelayed({performanceAdapter.hideLoadingItem()}, 5000)
              } else {
                observable.setLastPageReached(true)
              }
            }
            else -> {}
          }
        }
        arg is SessionStore.LoaderEvent -> {
          when (arg) {
            // Every other LoaderEvent value is ignored here.
            SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> binding.refreshLayout.isRefreshing = false
            else -> {
            }
          }
        }
      }
    }
  }

}
