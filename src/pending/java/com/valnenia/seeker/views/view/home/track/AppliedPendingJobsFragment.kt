/*
 * Shows the user's applied-pending jobs as a list sorted newest first, with an empty-state layout
 * when there are none. After the view is created, a view model is built and bound, and this
 * fragment is added to it as a java.util.Observer. The view model's notifications reach update as
 * a list that is sorted and handed to the adapter. EventBus delivers two kinds of events: a
 * refresh event that reloads after a one-second delay, and an EmptyEvent that can show the empty
 * state. The first email in the cached profile JSON is copied into userEmail.
 */
package com.valnenia.seeker.views.view.home.track

import adapter.AppliedPendingJobsAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FragmentAppliedPendingJobsBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetailSection
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.PrefsHelper
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.jobs.AppliedPendingJobsRefreshEvent
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.AppliedPendingJobsViewModel

class AppliedPendingJobsFragment : BaseFragment(), Observer {

    private lateinit var binding: FragmentAppliedPendingJobsBinding
    private lateinit var appliedPendingJobsAdapter: AppliedPendingJobsAdapter
    private var viewModel: AppliedPendingJobsViewModel? = null
    private var userEmail = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering here and unregistering in onDestroyView ties the subscription to the view's
        // lifetime; EventBus rejects a second register of the same subscriber, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_applied_pending_jobs,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model lives until the fragment itself is destroyed, not just its view.
        viewModel?.release()
    }

    // Newest first: compares the second job's creation time with the first one's
    private fun compareByCreatedAt(jobOne: ApplyJob?, jobTwo: ApplyJob?): Int {
        // Both jobs and their createdAt must be non-null, or the !! operators throw. If jobOne is
        // older, jobTwo.createdAt compares greater, the result is positive and jobOne sorts after
        // jobTwo.
        return jobTwo?.createdAt?.compareTo(jobOne?.createdAt!!)!!
    }

    /**
     * With no threadMode, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun messageEvent(event: EmptyEvent) {
        // Only type 11 is acted on; every other type is ignored.
        when (event.type) {
            11 -> {
                viewModel?.emptyVisibility?.set(View.VISIBLE)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Relies on the adapter created in onViewCreated, which always runs before onResume.
        appliedPendingJobsAdapter.notifyDataSetChanged()
    }

    private fun refreshAfterDelay(fragment: AppliedPendingJobsFragment) {
        viewModel?.loadAppliedJobs()
        // setupRecyclerView builds a fresh empty adapter and calls loadAppliedJobs itself, so each
        // refresh requests two loads.
        setupRecyclerView()
    }

    /**
     * Refresh the job when apply for job
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppliedPendingJobsRefreshEvent) {
        if (event.isRefresh) {
            val fragment = this
            val handler = Handler(Looper.getMainLooper())
            val refreshAction = Runnable {
                refreshAfterDelay(fragment)
            }
            // The runnable runs on the main looper 1000 ms later, whatever the fragment's state is
            // by then.
            handler.postDelayed(refreshAction, 1000)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = AppliedPendingJobsViewModel(appContext)
        binding.viewModel = viewModel
        setupRecyclerView()
        // The observer is added only after setupRecyclerView has started a load, so update sees
        // only notifications that arrive after this line.
        registerObserver(viewModel!!)

        // Empty
        binding.emptyLayout.emptyTitle.text = getString(R.string.no_applied_pending_found)
        binding.emptyLayout.emptyMessage.text = getString(R.string.job_track_aplied_pending_msg)
        // PersonalDetailSection Data
        val personalSectionData = Gson().fromJson(
            PrefsHelper.getInstance(appContext).getString("user_home_profile_data", ""),
            Profile::class.java
        )
        // Any missing level in the ?. chain gives null, which leaves userEmail unchanged.
        val personalDetailSection: PersonalDetailSection? =
            personalSectionData?.personalDetailSection
        val personalDetails: PersonalDetails? = personalDetailSection?.personalDetails

        // Get mail Id
        when {
            personalDetails?.emails != null && personalDetails.emails!!.isNotEmpty() -> {
                for (i in personalDetails.emails!!) {
                    // Only the first entry is used; if that entry is null, toString on the null
                    // result stores the text "null".
                    userEmail = i?.email.toString()
                    break
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Each call replaces the adapter with an empty one, so items already shown disappear until
        // the next update.
        appliedPendingJobsAdapter =
            AppliedPendingJobsAdapter(
                appContext,
                mutableListOf<ApplyJob>()
            )
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext)
        binding.recyclerView.adapter = appliedPendingJobsAdapter
        viewModel?.loadAppliedJobs()
    }


    private fun registerObserver(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * A non-null list is cast without checks. A non-empty list hides the empty state and is sorted
     * in place before display. An empty list shows the empty state. A null arg changes nothing.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is AppliedPendingJobsViewModel) {
            if (arg != null) {
                if ((arg as MutableList<*>).size > 0) {
                    viewModel?.emptyVisibility?.set(View.GONE)
                    val newAppliedJobs = arg as MutableList<ApplyJob>
                    newAppliedJobs.sortWith(Comparator { o1, o2 -> compareByCreatedAt(o1, o2) })
                    appliedPendingJobsAdapter.setItems(newAppliedJobs)
                } else {
                    viewModel?.emptyVisibility?.set(View.VISIBLE)
                }
            }
        }
    }

}
