/*
 * Hosts a two-tab ViewPager whose first tab is AppliedJobsFragment and second
 * AppliedPendingJobsFragment, picking the starting tab from HomeActivity.savedCount. Each page
 * selection records the screen with ScreenTracker and sends analytics using one shared
 * EventDataModel. Selecting the applied tab asks it to refetch when more than pageSwitchDelay
 * milliseconds have passed since its last refetch. The pager is built in onCreateView and the
 * DisposableViewModel is cleared in onDestroy.
 */
package app.savedjobs

import activitybase.BaseFragment
import activitybase.ThemedActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.autoapply.DisposableViewModel
import app.databinding.ToolbarPagerBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Date

class AppliedTabJobsFragment : BaseFragment() {
    private val viewModel: DisposableViewModel by viewModels()
    /**
     * Minimum gap in milliseconds between refetches caused by switching tabs: returning to the
     * applied tab 3000 ms after its last refetch does nothing, while after 6000 ms it refetches
     * and restarts the clock.
     */
    val pageSwitchDelay = 5000
    /**
     * Both start at the fragment's construction time, so a switch within five seconds of creation
     * does not refetch.
     */
    private var appliedScreenEnteredAt = Date().time
    private var pendingScreenEnteredAt = Date().time

    private lateinit var mBinding: ToolbarPagerBinding
    /**
     * One instance is reused for every analytics event; only eventValue is overwritten before each
     * send.
     */
    private var eventData: EventDataModel = EventDataModel()


    private fun setupViewPager() {
        mBinding.viewPager.adapter = TabsAdapter(childFragmentManager)
        mBinding.tabStrip.setViewPager(mBinding.viewPager)
        mBinding.tabStrip.setTextColor(resolveThemeAttr(activity as ThemedActivity, R.attr.textColorLight))
        mBinding.tabStrip.setSelectedTextColor(resolveThemeAttr(activity as ThemedActivity, R.attr.textColorTheme))
        mBinding.tabStrip.setTextSize((activity as ThemedActivity).resources.getDimensionPixelSize(R.dimen.letter_medium))
        // A savedCount of 1 opens the second tab and resets pendingRequestId; any other value
        // opens the first.
        if (HomeActivity.savedCount == 1) {
            mBinding.viewPager.setCurrentItem(1, true)
            HomeActivity.pendingRequestId = 0
        } else
            mBinding.viewPager.setCurrentItem(0, true)


        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Do nothing

            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        // Analytics fire only while the pager's current item matches the selected
                        // position.
                        if (mBinding.viewPager.currentItem == 0) {
                            ScreenTracker.setCurrentScreen("APPLIED_SCREEN")
                            AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("APPLIED_SCREEN")
                            // The applied event is skipped when the previous screen was
                            // TRACK_SCREEN, whereas the pending tab sends its event whatever the
                            // previous screen.
                            if (ScreenTracker.getPreviousScreenName() != "TRACK_SCREEN") {
                                eventData.eventValue = "applied"
                                AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(mContext, "TRACK_JOB", eventData, "APPLIED_SCREEN", ScreenTracker.getPreviousScreenName())
                            }
                        }
                        if (Date().time - appliedScreenEnteredAt > pageSwitchDelay) {
                            // On a FragmentPagerAdapter, instantiateItem returns the fragment
                            // already held for this position when there is one, so fetchJobs runs
                            // on the existing page rather than on a new instance.
                            val fragment = mBinding.viewPager.adapter?.instantiateItem(mBinding.viewPager, position)
                            if (fragment is AppliedJobsFragment) {
                                appliedScreenEnteredAt = Date().time
                                (fragment as AppliedJobsFragment).fetchJobs()
                            }
                        }

                    }
                    1 -> {
                        if (mBinding.viewPager.currentItem == 1) {
                            ScreenTracker.setCurrentScreen("APPLIED_PENDING_SCREEN")
                            AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("APPLIED_PENDING_SCREEN")
                            eventData.eventValue = "saved"
                            AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(mContext, "TRACK_JOB", eventData, "APPLIED_PENDING_SCREEN", ScreenTracker.getPreviousScreenName())
                        }
                        if (Date().time - pendingScreenEnteredAt > pageSwitchDelay) {
                            val fragment = mBinding.viewPager.adapter?.instantiateItem(mBinding.viewPager, position)
                            if (fragment is AppliedPendingJobsFragment) {
                                pendingScreenEnteredAt = Date().time
                            }
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_applied_tab_jobs, container, false)
        mBinding.setViewModel(viewModel)
        setupViewPager()
        return mBinding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }


    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches RESUMED, so each
     * page's onResume runs when its tab becomes current. Titles come from a string array, and the
     * page count follows that array's length.
     */
    inner class TabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val tabTitles: Array<String> = resources.getStringArray(R.array.applied_tab_jobs_page_titles)

        override fun getCount() = tabTitles.size

        override fun getPageTitle(position: Int) = tabTitles[position]

        /**
         * Positions other than 0 and 1 fall back to AppliedJobsFragment, which matters only if the
         * title array holds more than two entries.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return AppliedJobsFragment()
                1 -> return AppliedPendingJobsFragment()
            }
            return AppliedJobsFragment()

        }
    }

}
