/*
 * Shows a horizontal list of job categories with nested scrolling turned off. onCreateView
 * registers with the default EventBus and reads a JSON array under "data" into jobsByCategory. It
 * then builds the binding and a JobsByCategoryViewModel, and setupRecyclerView gives the list to
 * both the view model and a new JobsByCategoryAdapter. A FresherFilterEvent with isRemove set
 * pushes the list to both again and redraws every row. EventBus registration ends in
 * onDestroyView, while the view model is torn down in onDestroy.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ad.JobsByCategoryAdapter
import bc.FragmentJobsByCategoryBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.jobsbycategory.FresherFilterEvent
import com.valnenia.seeker.views.model.home.modules.jobsbycategory.JobsByCategoryInfo
import com.valnenia.seeker.views.view.BaseFragment
import com.google.gson.reflect.TypeToken
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pf.JobsByCategoryViewModel

class JobsByCategoryFragment : BaseFragment(), Observer {
    private lateinit var binding: FragmentJobsByCategoryBinding
    private lateinit var viewModel: JobsByCategoryViewModel
    private var adapter: JobsByCategoryAdapter? = null
    private var jobsByCategory: MutableList<JobsByCategoryInfo> = mutableListOf()

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupRecyclerView() {
        // With an empty list, the view model is not updated and no adapter is created. The
        // RecyclerView then gets whatever the adapter field holds, which is null on first
        // creation.
        if (jobsByCategory.isNotEmpty()) {
            viewModel.updateJobsByCategory(jobsByCategory)
            adapter = JobsByCategoryAdapter(appContext, jobsByCategory)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
    }

    override fun update(observable: Observable?, o: Any?) {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration is paired with the unregister in onDestroyView, so events arrive only while
        // a view exists. EventBus throws if a subscriber is registered twice without unregistering
        // in between.
        EventBus.getDefault().register(this)
        arguments?.let { bundle ->
            val jobsByCategoryString = bundle.getString("data")
            // The TypeToken keeps the generic element type, so Gson builds JobsByCategoryInfo
            // objects rather than maps. The cast that follows is unchecked.
            val type = object : TypeToken<MutableList<JobsByCategoryInfo>>() {}.type
            jobsByCategory = Gson().fromJson<Any>(jobsByCategoryString, type) as MutableList<JobsByCategoryInfo>
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobs_by_category, container, false)
        viewModel = JobsByCategoryViewModel(appContext)
        binding.setViewModel(viewModel)
        observe(viewModel)
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    // This method will be called when a FresherFilterEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeFresherJobs(event: FresherFilterEvent) {
        if (event.isRemove) {
            if (jobsByCategory.isNotEmpty()) {
                viewModel.updateJobsByCategory(jobsByCategory)
                adapter?.updateList(jobsByCategory)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object
}
