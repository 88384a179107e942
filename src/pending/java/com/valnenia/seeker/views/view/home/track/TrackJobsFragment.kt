/*
 * Shows the user's job lists in a tabbed pager. It first calls ApiClient.getFailJobs, and only
 * when that call returns, by success or error, does it build the pager, so the type of the second
 * page depends on that result. Selecting a page updates ScreenTracker and analytics, then reloads
 * that page's fragment if more than refreshInterval ms have passed since its last reload, using
 * one timestamp per page. NavigateEvent messages from EventBus switch the visible page while the
 * view exists, and onResume re-reports the current page as the active screen.
 */
package com.valnenia.seeker.views.view.home.track

import ac.ApiClient
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import bc.TrackJobsBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.NavigateEvent
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.customviews.PagerSlidingTabStrip
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.ArrayList
import java.util.Date
import java.util.Observable
import java.util.Observer
import nc.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import yg.TrackJobsViewModel
import zb.ApiCallback

/**
 * Implements Observer only to subscribe to the view model; the update callback does nothing, so
 * the view model's notifications have no effect here.
 */
class TrackJobsFragment : BaseFragment(), Observer {

    private lateinit var mBinding: TrackJobsBinding
    private lateinit var viewModel: TrackJobsViewModel
    /**
     * The four page timestamps start at fragment creation time. So a page selected within
     * refreshInterval of creation is not reloaded. For example, created at t=10000 and selected at
     * t=10500 gives diff 500, which does not exceed 1000.
     */
    private var jobForYouTime: Long = Date().time
    private var appliedTime: Long = Date().time
    private var savedTime: Long = Date().time
    private var networkTime: Long = Date().time
    /**
     * One shared model whose eventValue is overwritten just before each logScreenEvent call. Its
     * source is set once, in setupViewPager.
     */
    private var eventModel: EventDataModel = EventDataModel()
    // Minimum time in milliseconds between two refreshes of a tab
    val refreshInterval = 1 * 1000

    /**
     * Registers this fragment with a java.util.Observable. This is called from onCreateView after
     * the view model is created.
     */
    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Inner class so that it can read the fragment's resources and its jobs list. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches RESUMED; the
     * others stop at STARTED.
     */
    inner class TrackJobsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The page count is the length of this string array. Any position above 3 falls back to
         * JobForYouFragment in getItem.
         */
        private val titles: Array<String> = resources.getStringArray(R.array.track_jobs_page_titles)
        override fun getCount(): Int = titles.size
        override fun getPageTitle(position: Int): CharSequence = titles[position]
        override fun getItem(position: Int): Fragment {
            return when(position) {
                0 -> JobForYouFragment()
                // Reads jobs when the page is first created, which happens after the loadJobs
                // callback has stored the result. For example, two returned jobs give
                // AppliedJobsTabFragment, while an empty list or an error gives
                // AppliedJobsFragment.
                1 -> if(jobs.size > 0) AppliedJobsTabFragment() else AppliedJobsFragment()
                2 -> SavedJobsFragment()
                3 ->NetworkJobFragment()
                else -> JobForYouFragment()
            }
        }
    }
    private fun setupViewPager() {
        try {
            // Building the adapter reads resources, which needs the fragment to be attached. If it
            // throws, the exception is swallowed and the pager keeps whatever adapter it had,
            // while the tab strip setup below still runs.
            mBinding.viewPager.adapter = TrackJobsPagerAdapter(childFragmentManager)
        } catch (e: Exception) {
        }
        mBinding.tabStrip.setViewPager(mBinding.viewPager)
        // The cast needs a non-null BaseActivity host. Both callers wrap setupViewPager in try, so
        // a failed cast ends setup silently at this point.
        mBinding.tabStrip.setTextColor(ViewUtils.getThemeColor(activity as BaseActivity, R.attr.textColorLightGrey))
        mBinding.tabStrip.setSelectedTextColor(ViewUtils.getThemeColor(activity as BaseActivity, R.attr.textColorTheme))

        mBinding.tabStrip.setTextSize((activity as BaseActivity).resources
                .getDimensionPixelSize(R.dimen.letter_small))
        // HomeActivity.tabIndex chooses the first page shown. Any value outside 0..3 opens page 0.
        when(HomeActivity.tabIndex) {
            0 -> mBinding.viewPager.setCurrentItem(0, true)
            1 -> mBinding.viewPager.setCurrentItem(1, true)
            2 -> mBinding.viewPager.setCurrentItem(2, true)
            3-> mBinding.viewPager.setCurrentItem(3, true)
            else -> mBinding.viewPager.setCurrentItem(0, true)
        }

        // Logs entry to TRACK_SCREEN with the value "click" each time the pager is set up.
        eventModel.eventValue = "click"
        eventModel.source = "TRACK_JOBS_SECTION"

        AnalyticsTracker.EventTracker.getInstance(appContext).logScreenEvent(appContext, "TRACK_JOB",
            eventModel, "TRACK_SCREEN", ScreenTracker.getPreviousScreenName())



        // The listener is attached after the initial setCurrentItem above, so that first selection
        // produces no onPageSelected analytics or reload here.
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                when(position) {
                    0 -> {
                        if (mBinding.viewPager.currentItem == position) {
                            ScreenTracker.setCurrentScreen("JOB_FOR_YOU_SCREEN")
                            AnalyticsTracker.EventTracker.getInstance(appContext).setScreenName("JOB_FOR_YOU_SCREEN")
                            // The screen event is logged only when the previous screen is not
                            // TRACK_SCREEN. Pages 2 and 3 log without this check.
                            if (ScreenTracker.getPreviousScreenName() != "TRACK_SCREEN") {
                                eventModel.eventValue = "job_for_you"
                                AnalyticsTracker.EventTracker.getInstance(appContext)
                                    .logScreenEvent(
                                        appContext, "TRACK_JOB",
                                        eventModel, "JOB_FOR_YOU_SCREEN", ScreenTracker.getPreviousScreenName()
                                    )
                            }
                        }
                        // The click event is tracked on every selection, whether or not the screen
                        // bookkeeping above ran.
                        AnalyticsTracker.EventTracker.getInstance(appContext).trackEvent("JobsForYouClick", AnalyticsUtils.screenParams("JOB_FOR_YOU_SCREEN"))
                        val diff = Date().time - jobForYouTime
                        if (diff > refreshInterval){
                            // On a FragmentPagerAdapter, instantiateItem returns the fragment
                            // already added for this position, or creates one through getItem.
                            val fragment = (mBinding.viewPager.adapter?.let { mBinding.viewPager.adapter?.instantiateItem(mBinding.viewPager, position) })
                            if(fragment is JobForYouFragment){
                                // The timestamp moves only when a reload actually happens. With
                                // refreshInterval 1000, a reload at t=5000 followed by selections
                                // at t=5800 (diff 800, skipped) and t=6200 (diff 1200) reloads
                                // again only at t=6200.
                                jobForYouTime = Date().time
                                fragment.loadJobs()
                            }
                        }
                    }
                    1-> {
                        if (mBinding.viewPager.currentItem == position) {
                            ScreenTracker.setCurrentScreen("APPLIED_SCREEN")
                            AnalyticsTracker.EventTracker.getInstance(appContext).setScreenName("APPLIED_SCREEN")

                            if (ScreenTracker.getPreviousScreenName() != "TRACK_SCREEN") {
                                eventModel.eventValue = "applied"
                                AnalyticsTracker.EventTracker.getInstance(appContext).logScreenEvent(appContext, "TRACK_JOB",
                                    eventModel, "APPLIED_SCREEN", ScreenTracker.getPreviousScreenName())
                            }
                        }
                        AnalyticsTracker.EventTracker.getInstance(appContext).trackEvent("AppliedJobsClick", AnalyticsUtils.screenParams("APPLIED_SCREEN"))
                        val diff = Date().time - appliedTime
                        if (diff > refreshInterval){
                            val fragment = (mBinding.viewPager.adapter?.let { mBinding.viewPager.adapter?.instantiateItem(mBinding.viewPager, position) })
                            // Only an AppliedJobsFragment instance is reloaded here. When jobs was
                            // non-empty, getItem produced an AppliedJobsTabFragment for this
                            // position instead.
                            if(fragment is AppliedJobsFragment){
                                appliedTime = Date().time
                                fragment.loadJobsIfOnline()
                            }
                        }
                    }
                    2 -> {
                        if (mBinding.viewPager.currentItem == position) {
                            AnalyticsTracker.EventTracker.getInstance(appContext).setScreenName("SAVED_SCREEN")
                            ScreenTracker.setCurrentScreen("SAVED_SCREEN")

                            // Saved and network selections log their screen event whenever the
                            // pager's current item matches, regardless of the previous screen.
                            eventModel.eventValue = "saved"
                            AnalyticsTracker.EventTracker.getInstance(appContext).logScreenEvent(appContext, "TRACK_JOB",
                                eventModel, "SAVED_SCREEN", ScreenTracker.getPreviousScreenName())
                        }
                        AnalyticsTracker.EventTracker.getInstance(appContext).trackEvent("SavedJobsClick", AnalyticsUtils.screenParams("SAVED_SCREEN"))
                        val diff= Date().time - savedTime
                        if (diff > refreshInterval){
                            val fragment = (mBinding.viewPager.adapter?.let { mBinding.viewPager.adapter?.instantiateItem(mBinding.viewPager, position) })
                            if(fragment is SavedJobsFragment){
                                savedTime = Date().time
                                fragment.loadJobs()
                            }
                        }
                    }
                    3 -> {
                        if (mBinding.viewPager.currentItem == position) {
                            ScreenTracker.setCurrentScreen("NETWORK_SCREEN")
                            AnalyticsTracker.EventTracker.getInstance(appContext).setScreenName("NETWORK_SCREEN")

                            eventModel.eventValue = "network"
                            AnalyticsTracker.EventTracker.getInstance(appContext).logScreenEvent(appContext, "TRACK_JOB",
                                eventModel, "NETWORK_SCREEN", ScreenTracker.getPreviousScreenName())
                        }
                        AnalyticsTracker.EventTracker.getInstance(appContext).trackEvent("NetworkJobsClick", AnalyticsUtils.screenParams("NETWORK_SCREEN"))
                        val diff= Date().time - networkTime
                        if (diff > refreshInterval){
                            val fragment = (mBinding.viewPager.adapter?.let { mBinding.viewPager.adapter?.instantiateItem(mBinding.viewPager, position) })
                            if(fragment is NetworkJobFragment){
                                networkTime = Date().time
                                fragment.loadNetworkJobs()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts empty and is replaced by the onSuccess result. TrackJobsPagerAdapter.getItem reads it
     * to choose the second page.
     */
    var jobs: List<ApplyJob> = ArrayList()
    private fun loadJobs() {
        // Both outcomes call setupViewPager, so the pager is built whether or not the request
        // succeeds. Only a success can change jobs first.
        ApiClient.getFailJobs(appContext, object : ApiCallback {
            override fun onError(throwable: Throwable?) {
                try {
                    setupViewPager()
                } catch (ex: Exception) {
                }
            }
            override fun onSuccess(model: Any?) {
                // The cast expects the callback to pass a list of ApplyJob. Element types are not
                // checked at runtime.
                val result: List<ApplyJob> = model as MutableList<ApplyJob>
                jobs = result
                Log.e("Get Fail Job ", model.toString())
                try {
                    setupViewPager()
                } catch (ex: Exception) {
                }
            }
        })
    }


    /**
     * The order matters: mBinding and viewModel are set before loadJobs, because its callbacks and
     * the EventBus handler both use mBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration here is paired with unregister in onDestroyView, so events are delivered
        // only while the view exists.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_jobs, container, false)
        viewModel = TrackJobsViewModel(appContext)
        mBinding.viewModel = viewModel
        ScreenTracker.setCurrentScreen("TRACK_SCREEN")
        AnalyticsTracker.EventTracker.getInstance(appContext).setScreenName("TRACK_SCREEN")
        observeViewModel(viewModel)
        loadJobs()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model in onDestroy, which runs after onDestroyView, once the fragment
        // itself is finished.
        viewModel.clear()
    }

    /**
     * Notifications from the observed view model are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Each branch requires an adapter whose count exceeds the target
     * index, so events that arrive before the pager is built, or that target a page the titles
     * array lacks, are ignored. For example, with three titles, "NETWORK" does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NavigateEvent) {
        when(event.tag1) {
            "NETWORK" -> {
                mBinding.viewPager.adapter?.let {
                    if(it.count>3){
                        mBinding.viewPager.currentItem = 3
                    }
                }
            }
            "APPLIED" -> {
                mBinding.viewPager.adapter?.let {
                    if(it.count>1){
                        mBinding.viewPager.currentItem = 1
                    }
                }
            }
            "SAVED" -> {
                mBinding.viewPager.adapter?.let {
                    if(it.count>2){
                        mBinding.viewPager.currentItem = 2
                    }
                }
            }
            "JOB_FOR_YOU" -> {
                mBinding.viewPager.adapter?.let {
                    if(it.count>0){
                        mBinding.viewPager.currentItem = 0
                    }
                }
            }
        }
    }

    /**
     * Re-reports the visible page as the current screen whenever the fragment resumes. Page 0 and
     * a pager without an adapter both fall to the else branch and report TRACK_SCREEN rather than
     * JOB_FOR_YOU_SCREEN.
     */
    override fun onResume() {
        super.onResume()
        if(mBinding.viewPager.currentItem == 1){
            ScreenTracker.setCurrentScreen("APPLIED_SCREEN")
            AnalyticsTracker.EventTracker.getInstance(appContext).setScreenName("APPLIED_SCREEN")

            // As in onPageSelected, the applied screen event is skipped when the previous screen
            // was TRACK_SCREEN.
            if(ScreenTracker.getPreviousScreenName() != "TRACK_SCREEN") {
                eventModel.eventValue = "applied"
                AnalyticsTracker.EventTracker.getInstance(appContext).logScreenEvent(appContext, "TRACK_JOB",
                    eventModel, "APPLIED_SCREEN", ScreenTracker.getPreviousScreenName())
            }
        }
        else if(mBinding.viewPager.currentItem == 2){
            AnalyticsTracker.EventTracker.getInstance(appContext).setScreenName("SAVED_SCREEN")
            ScreenTracker.setCurrentScreen("SAVED_SCREEN")

            eventModel.eventValue = "saved"
            AnalyticsTracker.EventTracker.getInstance(appContext).logScreenEvent(appContext, "TRACK_JOB",
                eventModel, "SAVED_SCREEN", ScreenTracker.getPreviousScreenName())
        }
        else if(mBinding.viewPager.currentItem == 3){
            ScreenTracker.setCurrentScreen("NETWORK_SCREEN")
            AnalyticsTracker.EventTracker.getInstance(appContext).setScreenName("NETWORK_SCREEN")


            eventModel.eventValue = "network"
            AnalyticsTracker.EventTracker.getInstance(appContext).logScreenEvent(appContext, "TRACK_JOB",
                eventModel, "NETWORK_SCREEN", ScreenTracker.getPreviousScreenName())
        }
        else{
            // Unlike the other branches, this one does not call setScreenName, so the analytics
            // screen name keeps its previous value.
            ScreenTracker.setCurrentScreen("TRACK_SCREEN")
            eventModel.eventValue = "click"
            AnalyticsTracker.EventTracker.getInstance(appContext).logScreenEvent(appContext, "TRACK_JOB",
                eventModel, "TRACK_SCREEN", ScreenTracker.getPreviousScreenName())
        }
    }
}
