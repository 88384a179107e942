/*
 * Supplies ViewPager2 with one page for each entry in tabList and picks the page type by the tab's
 * title text. "Profile Details" gets a JobDetailFragment over profileDetailListJobs, and "Apply
 * History" gets a RecruiterJobsFragment over applyHistoryListJobs. Any other title falls back to a
 * JobDetailFragment over the profile list. Every page receives the same jobId and screen-name
 * strings.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valnenia.seeker.views.model.common.jobinfo.Job

class JobDetailPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                            private var applyHistoryListJobs : List<Job>, private var profileDetailListJobs : List<Job>, private var jobId : String,
                            private var tabList: MutableList<String>,private val viewPager2: ViewPager2,
                            private val screenName: String, private val currentScreenName : String, private val fromString : String)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Holds the most recent fragment made for each tab. A later createFragment call for that page
     * replaces the reference.
     */
    private var profileDetailFragment : JobDetailFragment? = null
    private var applyHistoryFragment : RecruiterJobsFragment? = null
    /**
     * The count is read from the mutable tabList on every call, so any change to that list needs a
     * matching adapter notification.
     */
    override fun getItemCount(): Int = tabList.size

    override fun createFragment(position: Int): Fragment {
        // The match is exact and case-sensitive. A title that differs in any way falls through to
        // the default page.
        if (tabList[position] == "Profile Details"){
            profileDetailFragment = JobDetailFragment.newInstance(profileDetailListJobs, jobId, currentScreenName, screenName, fromString)
            return profileDetailFragment!!
        }
        if (tabList[position] == "Apply History"){
            applyHistoryFragment = RecruiterJobsFragment.newInstance(applyHistoryListJobs, jobId, currentScreenName, screenName, fromString)
            return applyHistoryFragment!!
        }
        return JobDetailFragment.newInstance(profileDetailListJobs, jobId,currentScreenName, screenName, fromString)
    }

}
