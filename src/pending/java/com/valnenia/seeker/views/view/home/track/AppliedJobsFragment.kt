/*
 * Lists the jobs the user has applied to, with paging, swipe-to-refresh and an auto-apply toggle.
 * The view model is created in onViewCreated because it needs the inflated profile-preview button.
 * setupRecyclerView then creates an empty adapter, attaches the view model's scroll listener and
 * requests the first page when the network is available. The view model answers through update:
 * page events fill the adapter and adjust its loading footer and the paging flags, and a refresh
 * event stops the spinner. Lists are reloaded on resume and whenever the fragment becomes
 * menu-visible.
 */
package com.valnenia.seeker.views.view.home.track

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import bc.FragmentAppliedJobsBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.utils.PrefsHelper
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import fe.AppliedJobsAdapter
import nc.BaseActivity
import xb.Keys
import yg.AppliedJobsViewModel
import java.util.Observable
import java.util.Observer

class AppliedJobsFragment : BaseFragment(), Observer {

    private lateinit var binding: FragmentAppliedJobsBinding
    private var viewModel: AppliedJobsViewModel? = null
    private lateinit var adapter: AppliedJobsAdapter

    /**
     * Resetting the page counter to 0 first makes the reload start from the first page. A call
     * before onViewCreated meets a null viewModel, and the NullPointerException is caught and only
     * printed.
     */
    private fun refreshJobs() {
        try {
            viewModel!!.getPageCounter().set(0)
            viewModel!!.reloadJobs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeJobs(viewModel: AppliedJobsViewModel) {
        viewModel.addObserver(this)

        // Observed with the view lifecycle, so updates stop when the view is destroyed. Null
        // values leave the switch unchanged.
        this.viewModel?.getSwitchState()?.observe(viewLifecycleOwner) { isShowFilter ->
            isShowFilter?.let { binding.switchToggle.setChecked(it) }
        }
    }

    private fun setupRecyclerView() {
        adapter = AppliedJobsAdapter(appContext, arrayListOf())
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext)
        binding.recyclerView.adapter = adapter

        viewModel?.let { vm ->
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // A scroll listener is attached only if the view model returns one.
            vm.createScrollListener(layoutManager)?.let { binding.recyclerView.addOnScrollListener(it) }
        }

        loadJobsIfOnline()
    }


    /**
     * When offline, no fetch is made and a failure toast asks the user to check the connection.
     */
    fun loadJobsIfOnline() {
        if (ViewUtils.isNetworkAvailable(appContext )) {
            viewModel?.fetchJobs()
        }
        else {
            ViewUtils.showToast(appContext , resources.getString(R.string.pls_check_your_internet_connection), true, Keys.ToastType.FAIL)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_applied_jobs, container, false )
        setUserVisibleHint(false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released when the fragment itself is destroyed, not when its view is.
        viewModel?.release()
    }

    override fun onResume() {
        super.onResume()
        // adapter is initialised in onViewCreated, which runs before onResume.
        adapter.notifyDataSetChanged()
        viewModel?.reloadJobs()
        // The toggle state comes from preferences and defaults to true when no value has been
        // saved.
        viewModel?.setAutoApplyState(
            PrefsHelper.getInstance(context as BaseActivity).get("auto_apply_active_toggle", true),
            false,
            true, false, true
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the flag each time the view is created.
        PrefsHelper.getInstance(context as BaseActivity).put("navigate_to_applied", false)
        viewModel = AppliedJobsViewModel(requireContext(), binding.btnProfilePreview)
        binding.setViewModel(viewModel)
        binding.swipeRefreshLayout.setOnRefreshListener(viewModel!!.getRefreshListener())
        setupRecyclerView()
        observeJobs(viewModel!!)
        binding.emptyLayout.tvTitle.text = getString(R.string.no_applied_found)
        binding.emptyLayout.tvMessage.text = getString(R.string.job_track_aplied_msg)
        ViewUtils.setupProfilePreviewButton(context as BaseActivity, binding.btnProfilePreview, true)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Posting with a 10 ms delay on the main looper runs the refresh after the current
            // visibility change has finished.
            Handler(Looper.getMainLooper()).postDelayed({
                refreshJobs()
            }, 10)
        }
    }


    override fun update(o: Observable?, arg: Any?) {
        if (o is AppliedJobsViewModel) {
            when (arg) {
                is JobListingEvent -> {
                    when (arg.type) {
                        JobListingActivity.JobListingEventType.FIRST_TIME_LOAD -> {
                            // Replaces the adapter's list. For example, page 1 of 3 keeps the
                            // footer, while page 3 of 3 removes it and marks the last page.
                            adapter.setJobs(arg.jobsRes?.data)
                            // More pages remain: keep the loading footer
                            if (o.getCurrentPage() < o.getTotalPages()) {
                                adapter.addLoadingFooter()
                            } else {
                                adapter.removeLoadingFooter()
                                o.setLastPage(true)
                            }
                        }
                        JobListingActivity.JobListingEventType.NEXT_PAGE_LOAD -> {
                            // The footer is removed before the new jobs are added, so they are
                            // placed after the existing jobs rather than after the footer.
                            adapter.removeLoadingFooter()
                            o.setLoading(false)
                            adapter.addJobs(arg.jobsRes?.data!!)
                            // Here lastPage is set only when the current page equals the total;
                            // for example, page 2 of 3 re-adds the footer.
                            if (o.getCurrentPage() != o.getTotalPages()) {
                                adapter.addLoadingFooter()
                            } else {
                                o.setLastPage(true)
                            }
                        }
                        else -> {

                        }
                    }
                }
                is Keys.RefreshEvent2 -> {
                    when (arg) {
                        Keys.RefreshEvent2.STOP_SWIPE_REFRESH -> {
                            // Only STOP_SWIPE_REFRESH is handled; other refresh events and other
                            // event types are ignored.
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
