/*
 * Shows a job list in a vertical RecyclerView whose adapter is taken from SessionStore.accessor
 * instead of being built here. newInstance packs the jobs as JSON and several screen-name strings
 * into the arguments, and onCreate reads them back into fields. onViewCreated attaches the shared
 * adapter, and onDestroyView detaches it and drops the binding.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail

import activitybase.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.model.common.jobinfo.Job
import app.config2.SessionStore
import app.databinding.JobDetailBinding2

class RecruiterJobsFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: JobDetailBinding2? = null
    private var jobId = ""
    private var currentScreenName = ""
    private var screenName = ""
    private var fromScreenName = ""
    private var jobs: MutableList<Job> = ArrayList()

    private fun setupJobList(fromString: String) {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.isNestedScrollingEnabled = true
        // The rows come from the session store's adapter, not from the jobs argument.
        binding!!.recyclerView.adapter = SessionStore.accessor.getJobsAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.root.requestLayout()
        // Clearing the adapter before dropping the binding detaches the shared adapter from this
        // fragment's RecyclerView once the view is gone.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupJobList(jobId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val jobsJson = arguments?.getString("data")
            // The TypeToken keeps the List<Job> element type, so Gson builds Job objects instead
            // of generic maps.
            val type = object : TypeToken<List<Job>>() {}.type
            jobs = Gson().fromJson<Any>(jobsJson, type) as MutableList<Job>
            // Missing keys read as empty strings.
            jobId = requireArguments().getString("jobId", "")
            currentScreenName = requireArguments().getString("currentScreenName", "")
            screenName = requireArguments().getString("screenName", "")
            fromScreenName = requireArguments().getString("fromScreenName", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = JobDetailBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    companion object {

        fun newInstance(listJobs: List<Job>, jobId: String, currentScreenName: String,
                        screenName: String, fromString: String): RecruiterJobsFragment {
            val args = Bundle()
            // The list is stored as a JSON string and decoded again in onCreate.
            args.putString("data", Gson().toJson(listJobs))
            args.putString("jobId", jobId)
            args.putString("currentScreenName", currentScreenName)
            args.putString("screenName", screenName)
            args.putString("fromScreenName", fromString)
            val fragment = RecruiterJobsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
