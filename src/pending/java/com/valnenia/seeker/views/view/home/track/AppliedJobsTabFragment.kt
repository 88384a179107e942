/*
 * Hosts a two-page ViewPager with a tab strip: page 0 shows the applied jobs list and page 1 shows
 * the pending applied jobs list. onCreateView inflates the binding, attaches the view model and
 * calls setupTabs. setupTabs sets up the adapter, styles the strip and picks the first page from a
 * static index on HomeActivity. It then registers a page listener that records screen names, sends
 * tracking events and limits how often reloads happen, using per-tab timestamps. onDestroy calls
 * the view model's cleanUp.
 */
package com.valnenia.seeker.views.view.home.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import databinding.AppliedTabJobsBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseActivity
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.home.HomeActivity
import viewmodel.AppliedJobsViewModel2
import java.util.Date

class AppliedJobsTabFragment : BaseFragment() {
    private lateinit var mBinding: AppliedTabJobsBinding
    private val viewModel: AppliedJobsViewModel2 by viewModels()
    /**
     * Per-tab times of the last refresh, in epoch millis. Both start at creation time, so
     * selecting a tab within the first window after creation triggers no reload.
     */
    private var appliedLastShown:Long = Date().time
    private var pendingLastShown:Long = Date().time

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_applied_tab_jobs, container, false
        )
        mBinding.viewModel = viewModel
        setupTabs()
        return mBinding.root
    }

    /**
     * One event payload is shared by both tabs; eventValue is overwritten before each send.
     */
    private var eventData: EventDataModel = EventDataModel()
    /**
     * Refresh window in milliseconds. Reselecting the applied tab 3000 ms after its last reload
     * skips it, while 6000 ms later it reloads.
     */
    val delayMillis= 5000

    private fun setupTabs() {
        mBinding.pager.adapter = TabPagerAdapter(childFragmentManager)
        mBinding.tabStrip.setViewPager(mBinding.pager)
        // The host activity is cast to BaseActivity, so any other host throws ClassCastException
        // here.
        mBinding.tabStrip.setTextColor(ViewUtils.getColorFromAttr(activity as BaseActivity, R.attr.textColorLight))
        mBinding.tabStrip.setSelectedTextColor(
            ViewUtils.getColorFromAttr(activity as BaseActivity, R.attr.textColorTheme)
        )
        mBinding.tabStrip.setTextSize(
            (activity as BaseActivity).resources.getDimensionPixelSize(R.dimen.letter_medium)
        )
        // Only the value 1 opens the pending tab, and it is then reset to 0 so later openings
        // default to page 0. Any other value shows page 0.
        val receivedAppliedJobsTab = HomeActivity.appliedJobsTabIndex
        if (receivedAppliedJobsTab == 1) {
            mBinding.pager.setCurrentItem(1, true)
            HomeActivity.appliedJobsTabIndex = 0
        } else mBinding.pager.setCurrentItem(0, true)
        // The listener is added after the initial setCurrentItem, so that first selection sends no
        // tracking event and triggers no reload.
        mBinding.pager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    if (mBinding.pager.currentItem == 0) {
                        ScreenTracker.setCurrentScreenName("APPLIED_SCREEN")
                        (AnalyticsTracker.getInstance(getAppContext()) as AnalyticsTracker).setScreenName("APPLIED_SCREEN")
                        // The applied event is skipped when the previous screen name equals
                        // TRACK_SCREEN.
                        if (ScreenTracker.getPreviousScreenName() != "TRACK_SCREEN") {
                            eventData.eventValue = "applied"
                            (AnalyticsTracker.getInstance(getAppContext()) as AnalyticsTracker).sendEvent(
                                getAppContext(), "TRACK_JOB", eventData,
                                "APPLIED_SCREEN", ScreenTracker.getPreviousScreenName()
                            )
                        }
                    }
                    // Reload the applied list at most once per delay window
                   if ((Date().time - appliedLastShown) > delayMillis) {
                    (mBinding.pager.adapter?.instantiateItem(mBinding.pager, position))?.let {
                       // For a page already added, FragmentPagerAdapter.instantiateItem returns
                       // the existing fragment. The type check keeps the timestamp unchanged
                       // unless the page really is the applied list.
                       if (it is AppliedJobsFragment) {
                           // The timestamp is updated before loading, so the window counts from
                           // this attempt whether or not the device is online.
                           appliedLastShown = (Date()).time
                           it.loadJobsIfOnline()
                       }
                    }
                   }
                } else if (position == 1) {
                    if (mBinding.pager.currentItem == 1) {
                        ScreenTracker.setCurrentScreenName("APPLIED_PENDING_SCREEN")
                        (AnalyticsTracker.getInstance(getAppContext()) as AnalyticsTracker).setScreenName("APPLIED_PENDING_SCREEN")
                        eventData.eventValue = "saved"
                        (AnalyticsTracker.getInstance(getAppContext()) as AnalyticsTracker).sendEvent(
                            getAppContext(), "TRACK_JOB", eventData,
                            "APPLIED_PENDING_SCREEN", ScreenTracker.getPreviousScreenName()
                        )
                    }
                    if ((Date().time - pendingLastShown) > delayMillis) {
                    (mBinding.pager.adapter?.instantiateItem(mBinding.pager, position))?.let {
                        if (it is AppliedPendingJobsFragment) {
                            pendingLastShown = (Date()).time
                        }
                    }
                    }
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cleanUp()
    }

    /**
     * It is an inner class so its init block can read the enclosing fragment's resources.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
     */
    inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val titles: Array<String>
        /**
         * The page count comes from the titles array, so that resource's length decides how many
         * pages exist.
         */
        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * Any position outside 0 and 1 falls back to another AppliedJobsFragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> AppliedJobsFragment()
                1 -> AppliedPendingJobsFragment()
                else -> AppliedJobsFragment()
            }
        }

        init {
            // Reading resources needs the fragment to be attached. This holds because the adapter
            // is built from onCreateView.
            titles = resources.getStringArray(R.array.applied_tab_jobs_page_titles)
        }
    }
}
