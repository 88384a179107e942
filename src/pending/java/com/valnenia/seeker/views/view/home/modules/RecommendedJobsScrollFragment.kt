/*
 * Shows a horizontal list of recommended job cards in a home screen module, seeded from JSON
 * passed in the "data" argument. onCreateView parses that argument, inflates the binding, builds
 * the adapter, then picks the list or empty state, and asks the view model to load jobs when
 * nothing usable was passed. Loaded results come back through the java.util.Observer update
 * callback, which pushes them into the adapter. EventBus events can force the empty state or start
 * a load, and the fragment is on the bus from onCreateView until its view or itself is destroyed.
 */
package com.valnenia.seeker.views.view.home.modules

import adapters.RecommendedJobsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.RecommendedJobsUpdateEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.view.BaseFragment
import databinding.FragmentRecommendedJobsScrollBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.RecommendedJobsScrollViewModel
import java.util.Observable
import java.util.Observer

class RecommendedJobsScrollFragment : BaseFragment(), Observer {

    private lateinit var mBinding: FragmentRecommendedJobsScrollBinding
    private lateinit var viewModel: RecommendedJobsScrollViewModel
    /**
     * Stays null until setupJobsList runs, so update drops any result that arrives before then.
     */
    private var adapter: RecommendedJobsAdapter? = null
    /**
     * Null when no "data" argument was given; it decides the first visible state and whether
     * updateEvent may start a load.
     */
    private var jobsRes: JobsRes? = null

    companion object {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        // Missing arguments or a missing key give null; Gson exceptions on malformed JSON are not
        // caught here.
        jobsRes = if (arguments != null && requireArguments().containsKey("data")) arguments?.getString("data")?.let {  Gson().fromJson(it, JobsRes::class.java) } else null

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_jobs_scroll, container, false)
        viewModel = RecommendedJobsScrollViewModel(getAppContext())
        mBinding.viewModel = viewModel
        observeViewModel(viewModel)

        // Must run after the inflate, because it reads mBinding.jobsList.
        setupJobsList("")
        // Null jobsRes, null data or an empty list all show the empty state and start a load; data
        // holding 3 jobs shows the list and skips the load.
        if (jobsRes == null || !(jobsRes!!.data?.isNotEmpty() == true))
        {
            viewModel.getListVisibility().set(View.GONE)
            viewModel.getEmptyVisibility().set(View.VISIBLE)

            // Clicks on the retry button are consumed without further action
            mBinding.errorView.retryButton.setOnClickListener {
            }
            // The response reaches the adapter through update.
            viewModel.loadJobs()
        } else {
            viewModel.getListVisibility().set(View.VISIBLE)
            viewModel.getEmptyVisibility().set(View.GONE)
        }

        return mBinding.root
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Copies the parsed jobs into a new mutable list, so the adapter starts with an empty list
     * when there is nothing to show.
     */
    private fun setupJobsList(jobCardFrom:String) {
        val jobs: MutableList<Job> = mutableListOf()
        jobsRes?.let {
            it.data?.let {
                if (it.isNotEmpty())
                {
                    jobs.addAll(it)
                }
            }
        }
        adapter = RecommendedJobsAdapter(getAppContext(), jobs,"RECOMMENDED_JOBS",jobCardFrom,"")
        mBinding.jobsList.layoutManager = LinearLayoutManager(getAppContext(), RecyclerView.HORIZONTAL, false)
        // Keeps this horizontal list out of nested scrolling with its scrolling parent.
        mBinding.jobsList.isNestedScrollingEnabled = false;
        mBinding.jobsList.adapter = adapter
    }

    @Subscribe
    fun messageEvent(event: EmptyEvent) {

        // Only type 1 switches to the empty state; every other type is ignored. With the default
        // thread mode, this runs on the thread that posted the event.
        if(event.type == 1)
        {
            viewModel.getEmptyVisibility().set(View.VISIBLE)
            viewModel.getListVisibility().set(View.GONE)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The view model is released after the fragment leaves the bus.
        viewModel.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reacts only to a JobsRes sent by this fragment's view model; arg.data goes to the adapter as
     * is, and the visibility flags are left unchanged.
     */
    override fun update(o: Observable?, arg: Any?) {
        if ((o is RecommendedJobsScrollViewModel) && (arg is JobsRes)) {

            adapter?.updateJobs(arg.data)


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: RecommendedJobsUpdateEvent) {
        // Loads only for type 1 and only when no jobs were passed in the arguments.
        if((event.type == 1) && (jobsRes == null))
        {
            viewModel.loadJobs()
        }
    }
}
