/*
 * Shows a vertical list backed by the shared SessionStore.preferenceAdapter, which is created
 * elsewhere. newInstance stores a job list as Gson JSON, plus four strings, in the fragment's
 * arguments, and onCreate decodes them into fields. onCreateView inflates the view binding, and
 * onViewCreated connects the RecyclerView to that shared adapter.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import bindings.ProfileDetailsBinding

import com.google.gson.Gson
import com.valnenia.seeker.views.model.common.jobinfo.Job

import com.google.gson.reflect.TypeToken

import state.DetailsState

import app.config2.SessionStore

class ProfileDetailsFragment : Fragment() {
    private var binding: ProfileDetailsBinding? = null
    private var jobId: String = ""
    private var listJobs: MutableList<Job> = mutableListOf()
    private var currentScreenName: String = ""
    private var screenName: String = ""
    private var fromScreenName: String = ""
    /**
     * Starts as a fresh DetailsState for each fragment instance.
     */
    private var detailsState: DetailsState = DetailsState()
    /**
     * Reading this before onCreateView assigns binding throws NullPointerException.
     */
    private val getBinding: ProfileDetailsBinding get() = binding!!

    companion object {
        fun newInstance(
            listJobs: List<Job>,
            jobId: String,
            currentScreenName: String,
            screenName: String,
            fromString: String
        ): ProfileDetailsFragment {
            val fragment = ProfileDetailsFragment()
            val args = Bundle()
            // Bundles hold strings but not job objects, so the list is converted to JSON here and
            // parsed again in onCreate.
            args.putString("data", Gson().toJson(listJobs))
            args.putString("jobId", jobId)
            args.putString("currentScreenName", currentScreenName)
            args.putString("screenName", screenName)
            // The value passed as fromString ends up under the "fromScreenName" key.
            args.putString("fromScreenName", fromString)
            fragment.arguments = args
            return fragment
        }
    }


    private fun setupRecyclerView(s: String) {

        getBinding.recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        // The list content is whatever SessionStore.preferenceAdapter currently holds.
        getBinding.recyclerView.setAdapter(SessionStore.preferenceAdapter)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If we need to get the job data from arguments
        if (getArguments() != null) {

            val string = arguments?.getString("data")
            // Without the TypeToken, Gson would lose the List<Job> element type at runtime.
            val listType = object : TypeToken<List<Job>>() {}.getType()
            val fromJson = Gson().fromJson<List<Job>?>(string, listType)
            // The cast needs a non-null parse result, so the "data" argument has to exist.
            listJobs = fromJson as MutableList<Job>
            // Absent keys fall back to an empty string.
            jobId = requireArguments().getString("jobId","")
            currentScreenName = requireArguments().getString("currentScreenName","")
            screenName = requireArguments().getString("screenName","")
            fromScreenName = requireArguments().getString("fromScreenName","")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileDetailsBinding.inflate(inflater, container, false)
        return getBinding.root
    }


    override fun onResume() {
        super.onResume()

        // re-measure and layout the current view
        getBinding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView(jobId)
    }

}
