/*
 * Shows a four-tab pager of job lists (for-you, applied, saved, network) and reports tab views and
 * clicks to analytics. onCreateView inflates the binding, registers with EventBus, creates
 * TrackJobsViewModel, starts collecting FlutterEngineHolder.pairState and calls loadFailedJobs.
 * The pager adapter and tab strip are set up only from the ApplyJobStore callback, and the
 * failed-job list read there decides which fragment the applied tab gets. Selecting a tab reloads
 * its child fragment, throttled per tab by its own timestamp. NavigateEvent posts move the pager
 * to a named tab while the view exists.
 */
package app.savedjobs

import activitybase.BaseActivity
import activitybase.BaseFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import app.autoapply.TrackJobsViewModel
import app.databinding.TabbedPagerBinding
import app.currency.data.ApplyJobStore
import app.calratro.FlutterEngineHolder
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.NavigateEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.view.customviews.PagerSlidingTabStrip
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Date
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Added as an observer of the view model in onCreateView; update is empty, so those notifications
 * change nothing here.
 */
class TrackJobsFragment : BaseFragment(), Observer {
    private lateinit var mBinding: TabbedPagerBinding
    private lateinit var viewModel: TrackJobsViewModel
    /**
     * Last reload time of each tab, in epoch milliseconds. These start at construction time, so a
     * tab selected within refreshIntervalMs of the fragment being created is not reloaded.
     */
    private var jobsForYouTime = Date().time
    private var appliedTime = Date().time
    private var savedTime = Date().time
    private var networkTime = Date().time
    // Minimum time between two refreshes of the same tab
    val refreshIntervalMs = 1000
    /**
     * One EventDataModel is reused for every analytics event: source is set once in setupTabs, and
     * eventValue is overwritten before each send.
     */
    private var eventData: EventDataModel = EventDataModel()
    /**
     * Both callbacks call setupTabs, so the tabs are built whether or not the store load succeeds.
     * On error failedJobs keeps its current value, which starts empty, and any exception thrown by
     * setupTabs is discarded.
     */
    private fun loadFailedJobs() {
        ApplyJobStore.loadAll(mContext, object : ResultCallback {
            override fun onSuccess(result: Any?) {
                failedJobs = result as MutableList<ApplyJob>
                Log.e("Get Fail Job ", result.toString())
                try {
                    setupTabs()
                } catch (_: Exception) {
                }
            }

            override fun onError(e: Throwable?) {
                try {
                    setupTabs()
                } catch (_: Exception) {
                }
            }
        })
    }

    /**
     * Read by TrackPagerAdapter.getItem when the applied tab's fragment is first created, so it
     * must be assigned before setupTabs runs, as onSuccess does.
     */
    var failedJobs: List<ApplyJob> = ArrayList()

    private fun observeViewModel(viewModel: Observable) {
        // Observe viewModel attribute change
        viewModel.addObserver(this)
    }

    /**
     * Builds the adapter, styles the tab strip, picks the starting tab, then adds the page
     * listener that drives analytics and per-tab reloads.
     */
    private fun setupTabs() {
        try {
            // A new adapter is set on each call; an exception here is discarded, and the tab strip
            // setup below still runs.
            mBinding.pager.adapter = TrackPagerAdapter(childFragmentManager)
        } catch (_: Exception) {
        }
        // Bound after the adapter is set so the strip can read the page count and titles.
        mBinding.tabStrip.setViewPager(mBinding.pager)
        // Colours come from theme attributes of the host activity, which must be a BaseActivity or
        // the cast throws.
        mBinding.tabStrip.setTextColor(resolveThemeAttr(activity as BaseActivity, R.attr.textColorLightGrey))
        mBinding.tabStrip.setSelectedTextColor(resolveThemeAttr(activity as BaseActivity, R.attr.textColorTheme))
        mBinding.tabStrip.setTextSize((activity as BaseActivity).resources.getDimensionPixelSize(R.dimen.letter_small))

        // Logs the title of the tab about to be selected from HomeActivity.totalCount, the first
        // tab's for a value outside 0 to 3, as the when below selects.
        AnalyticsTrackingUtils.getInstance(mContext).trackJobFeed(mBinding.pager.adapter?.getPageTitle(HomeActivity.totalCount.takeIf { it in 0..3 } ?: 0)?.toString() ?: "")
        // The starting tab is set without animation and before the listener at 108 is added, so
        // this first selection triggers no onPageSelected reload or tab analytics.
        when (HomeActivity.totalCount) {
            0 -> mBinding.pager.setCurrentItem(0, false)
            1 -> mBinding.pager.setCurrentItem(1, false)
            2 -> mBinding.pager.setCurrentItem(2, false)
            3 -> mBinding.pager.setCurrentItem(3, false)
            else -> mBinding.pager.setCurrentItem(0, false)
        }

        // The opening event is always reported as TRACK_SCREEN with eventValue "click", whichever
        // tab was just selected.
        eventData.eventValue = "click"
        eventData.source = "TRACK_JOBS_SECTION"
        AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(
                mContext,
                "TRACK_JOB",
                eventData,
                "TRACK_SCREEN",
                ScreenTracker.getPreviousScreenName())
        mBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // For the selected position: if the pager still shows it, record the screen and send a
            // view event, then always send a tab click, then reload that tab's fragment if more
            // than refreshIntervalMs has passed since its last reload.
            override fun onPageSelected(position: Int) {

                AnalyticsTrackingUtils.getInstance(mContext).trackJobFeed(mBinding.pager.adapter?.getPageTitle(position)?.toString() ?: "")
                when (position) {
                    0 -> {
                        if (mBinding.pager.currentItem == 0) {
                            ScreenTracker.setCurrentScreen("JOB_FOR_YOU_SCREEN")
                            AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("JOB_FOR_YOU_SCREEN")
                            // On tabs 0 and 1 the view event is skipped when the previous screen
                            // is TRACK_SCREEN; tabs 2 and 3 send it with no such check.
                            if (ScreenTracker.getPreviousScreenName() != "TRACK_SCREEN") {
                                eventData.eventValue = "job_for_you"
                                AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(
                                        mContext,
                                        "TRACK_JOB",
                                        eventData,
                                        "JOB_FOR_YOU_SCREEN",
                                        ScreenTracker.getPreviousScreenName())
                            }
                        }
                        AnalyticsTrackingUtils.getInstance(mContext).trackTabClick("JobsForYouClick", TrackingConstants.EventBuilder.createEvent("JOB_FOR_YOU_SCREEN"))
                        // Example: last reload at 10 000 ms, tab selected at 10 800 gives 800, not
                        // over 1000, so no reload; selected at 11 200 gives 1200, so it reloads
                        // and the stamp becomes 11 200.
                        if ((Date().time - jobsForYouTime) > refreshIntervalMs) {
                            // instantiateItem returns the fragment already held for this position
                            // or creates it. The timestamp is updated only when the fragment has
                            // the expected type, so a mismatch leaves the tab eligible on its next
                            // selection.
                            val fragment = mBinding.pager.adapter?.instantiateItem(mBinding.pager, position)
                            if (fragment is JobsForYouFragment) {
                                jobsForYouTime = Date().time
                                fragment.loadJobs()
                            }
                        }
                    }
                    1 -> {
                        if (mBinding.pager.currentItem == 1) {
                            ScreenTracker.setCurrentScreen("APPLIED_SCREEN")
                            AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("APPLIED_SCREEN")
                            if (ScreenTracker.getPreviousScreenName() != "TRACK_SCREEN") {
                                eventData.eventValue = "applied"
                                AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(
                                        mContext,
                                        "TRACK_JOB",
                                        eventData,
                                        "APPLIED_SCREEN",
                                        ScreenTracker.getPreviousScreenName())
                            }
                        }
                        AnalyticsTrackingUtils.getInstance(mContext).trackTabClick("AppliedJobsClick", TrackingConstants.EventBuilder.createEvent("APPLIED_SCREEN"))
                        if ((Date().time - appliedTime) > refreshIntervalMs) {
                            val fragment = mBinding.pager.adapter?.instantiateItem(mBinding.pager, position)
                            // fetchJobs runs only if the fragment at position 1 is an
                            // AppliedJobsFragment; getItem may have created an
                            // AppliedTabJobsFragment instead, depending on failedJobs.
                            if (fragment is AppliedJobsFragment) {
                                appliedTime = Date().time
                                fragment.fetchJobs()
                            }
                        }
                    }
                    2 -> {
                        if (mBinding.pager.currentItem == 2) {
                            AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("SAVED_SCREEN")
                            ScreenTracker.setCurrentScreen("SAVED_SCREEN")
                            eventData.eventValue = "saved"
                            AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(
                                    mContext,
                                    "TRACK_JOB",
                                    eventData,
                                    "SAVED_SCREEN",
                                    ScreenTracker.getPreviousScreenName())
                        }
                        AnalyticsTrackingUtils.getInstance(mContext).trackTabClick("SavedJobsClick", TrackingConstants.EventBuilder.createEvent("SAVED_SCREEN"))
                        // Same throttle as tab 0, keyed on savedTime.
                        if ((Date().time - savedTime) > refreshIntervalMs) {
                            val fragment = mBinding.pager.adapter?.instantiateItem(mBinding.pager, position)
                            if (fragment is SavedJobsFragment) {
                                savedTime = Date().time
                                fragment.fetchSavedJobs()
                            }
                        }

                    }
                    3 -> {
                        if (mBinding.pager.currentItem == 3) {
                            ScreenTracker.setCurrentScreen("NETWORK_SCREEN")
                            AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("NETWORK_SCREEN")
                            eventData.eventValue = "network"
                            AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(
                                    mContext,
                                    "TRACK_JOB",
                                    eventData,
                                    "NETWORK_SCREEN",
                                    ScreenTracker.getPreviousScreenName())
                        }
                        AnalyticsTrackingUtils.getInstance(mContext).trackTabClick("NetworkJobsClick", TrackingConstants.EventBuilder.createEvent("NETWORK_SCREEN"))
                        // Same throttle, keyed on networkTime; tabs 0 and 3 both call loadJobs on
                        // their own fragment types.
                        if ((Date().time - networkTime) > refreshIntervalMs) {
                            val fragment = mBinding.pager.adapter?.instantiateItem(mBinding.pager, position)
                            if (fragment is NetworkJobsFragment) {
                                networkTime = Date().time
                                fragment.loadJobs()
                            }
                        }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}

        })
    }

    /**
     * Repeats the screen tracking for whichever tab is showing, then handles a nudge flagged by
     * the pairState collector.
     */
    override fun onResume() {
        super.onResume()
        Log.e("this", "resumed")
        // Tab 0, and also the state before setupTabs has run, falls to the else branch and is
        // reported as TRACK_SCREEN rather than JOB_FOR_YOU_SCREEN.
        if (mBinding.pager.currentItem == 1) {
            ScreenTracker.setCurrentScreen("APPLIED_SCREEN")
            AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("APPLIED_SCREEN")
            if (ScreenTracker.getPreviousScreenName() != "TRACK_SCREEN") {
                eventData.eventValue = "applied"
                AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(
                        mContext,
                        "TRACK_JOB",
                        eventData,
                        "APPLIED_SCREEN",
                        ScreenTracker.getPreviousScreenName())
            }
        } else if (mBinding.pager.currentItem == 2) {
            AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("SAVED_SCREEN")
            ScreenTracker.setCurrentScreen("SAVED_SCREEN")
            eventData.eventValue = "saved"
            AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(
                    mContext,
                    "TRACK_JOB",
                    eventData,
                    "SAVED_SCREEN",
                    ScreenTracker.getPreviousScreenName())
        } else if (mBinding.pager.currentItem == 3) {
            ScreenTracker.setCurrentScreen("NETWORK_SCREEN")
            AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("NETWORK_SCREEN")
            eventData.eventValue = "network"
            AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(
                    mContext,
                    "TRACK_JOB",
                    eventData,
                    "NETWORK_SCREEN",
                    ScreenTracker.getPreviousScreenName())
        } else {
            ScreenTracker.setCurrentScreen("TRACK_SCREEN")
            eventData.eventValue = "click"
            AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(
                    mContext,
                    "TRACK_JOB",
                    eventData,
                    "TRACK_SCREEN",
                    ScreenTracker.getPreviousScreenName())
        }

        // nudgeShown is set by the pairState collector; it is cleared here after one resume fetch,
        // so each nudge triggers fetchResume(true) once.
        if (viewModel.nudgeShown) {
            HomeActivity.darkMode = false
            viewModel.fetchResume(true)
            viewModel.nudgeShown = false
        }
    }

    /**
     * Only the binding and the view model are set up synchronously; the tabs appear later from the
     * loadFailedJobs callback.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Paired with unregister in onDestroyView, so onMessageEvent, which uses mBinding, is only
        // delivered while the view exists.
        EventBus.getDefault().register(this)

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_jobs, container, false)

        // A new view model is made on each view creation; its clear() call is in onDestroy.
        viewModel = TrackJobsViewModel(mContext)
        // Collection runs only while the view lifecycle is at least STARTED and restarts each time
        // it is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlutterEngineHolder.pairState.collect { (status, language) ->

                    if (status && language == null) {
                        viewModel.nudgeShown = false
                        viewModel.fetchNextAction()
                        FlutterEngineHolder.pairState.value = Pair(false, null)
                    } else if (status && !(language.isNullOrEmpty())) {
                        // The nudge is recorded only if one was requested; otherwise pairState is
                        // left unchanged.
                        if (viewModel.nudgeRequested) {
                            viewModel.nudgeShown = true
                            viewModel.nudgeRequested = false
                            FlutterEngineHolder.pairState.value = Pair(false, null)
                        }
                    }
                }
            }
        }

        // Binds the view model to the inflated layout's variable.
        mBinding.setViewModel(viewModel)
        AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("TRACK_SCREEN")
        observeViewModel(viewModel)
        // Runs last; setupTabs is called from its callback, not here.
        loadFailedJobs()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is lateinit and set in onCreateView, so it exists here only if a view was
        // created.
        viewModel.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the register call in onCreateView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. A tag changes tabs only if the adapter is set and its count
     * covers the target index; unknown tags are ignored. Setting currentItem goes through the page
     * listener, so analytics and the throttled reload follow as they do for a swipe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NavigateEvent) {
        when (event.tag1) {
            "NETWORK" -> mBinding.pager.adapter?.let {
                if (it.count > 3) {
                    mBinding.pager.currentItem = 3
                }
            }
            "APPLIED" -> mBinding.pager.adapter?.let {
                if (it.count > 1) {
                    mBinding.pager.currentItem = 1
                }
            }
            "SAVED" -> mBinding.pager.adapter?.let {
                if (it.count > 2) {
                    mBinding.pager.currentItem = 2
                }
            }
            "JOB_FOR_YOU" -> mBinding.pager.adapter?.let {
                if (it.count > 0) {
                    mBinding.pager.currentItem = 0
                }
            }
        }
    }

    override fun update(o: Observable?, arg: Any?) {
    }

    /**
     * Only the visible page's fragment is moved to RESUMED, as
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT requires. The page count comes from the title array.
     */
    inner class TrackPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Read when the adapter is constructed, so the fragment must be attached to a context by
         * then.
         */
        private val pageTitles = resources.getStringArray(R.array.track_jobs_page_titles)

        /**
         * With more than four titles, positions past 3 fall through getItem to a
         * JobsForYouFragment.
         */
        override fun getCount(): Int {
            return pageTitles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return JobsForYouFragment.newInstance(false)
                // FragmentPagerAdapter calls getItem only when it holds no fragment for the
                // position, so this choice is fixed once made; a later change to failedJobs does
                // not swap an existing applied fragment.
                1 -> return if (failedJobs.isNotEmpty()) AppliedTabJobsFragment() else AppliedJobsFragment()
                2 -> return SavedJobsFragment()
                3 -> return NetworkJobsFragment()
            }
            return JobsForYouFragment.newInstance(false)
        }
    }
}
