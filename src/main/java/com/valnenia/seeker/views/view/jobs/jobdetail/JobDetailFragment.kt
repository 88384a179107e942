/*
 * Shows a vertical list for one job-detail tab. The factory packs a job list, as Gson JSON, and
 * four strings into the fragment arguments, and onCreate unpacks them into fields. onCreateView
 * inflates the binding, and onViewCreated gives the RecyclerView a layout manager and the adapter
 * held in SessionStore.secondaryCallback. The binding exists only from onCreateView to
 * onDestroyView, where the adapter is detached and the binding cleared.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail

import com.google.gson.Gson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnenia.seeker.views.model.common.jobinfo.Job
import app.config2.SessionStore
import app.databinding.JobDetailBinding2
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class JobDetailFragment : Fragment() {
    private var binding: JobDetailBinding2? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws, because binding is null
     * outside that window.
     */
    private val requireBinding get() = binding!!
    private var jobs: MutableList<Job> = mutableListOf()
    private var jobId : String = ""
    private var currentScreenName : String = ""
    private var screenName : String = ""
    private var fromScreenName : String = ""

    companion object JobDetailFragmentFactory {
        /**
         * A Bundle cannot hold a list of Job objects directly, so the list travels as a JSON
         * string. The keys written here must match the ones onCreate reads.
         */
        fun newInstance(listJobs : List<Job>, jobId: String, currentScreenName: String, screenName: String, fromString: String) = JobDetailFragment().apply {
            arguments= Bundle().apply {
                putString("data",Gson().toJson(listJobs))
                putString("jobId",jobId)
                putString("currentScreenName",currentScreenName)
                putString("screenName",screenName)
                putString("fromScreenName", fromString)
            }
        }
    }

    private var disposables = CompositeDisposable()


    /**
     * Subclassing TypeToken keeps the generic List<Job> type at runtime, so Gson rebuilds each
     * element as a Job and not as a generic map.
     */
    class JobListTypeToken: TypeToken<List<Job>>()

    private fun setupRecyclerView(jobId: String) {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        requireBinding!!.recyclerView.layoutManager = layoutManager
        // The adapter comes from shared SessionStore state and is not created by this fragment,
        // which is why onDestroyView detaches it.
        requireBinding!!.recyclerView!!.adapter = SessionStore.secondaryCallback
    }

    override fun onStart() {
        super.onStart()
        // Asks the root view to measure and lay out again each time the fragment starts.
        requireBinding!!.root!!.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(jobId)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments!=null) {
            val strJobs = arguments?.getString("data")
            val gson = Gson()
            val type = JobListTypeToken().type
            // For a List target Gson builds an ArrayList, which lets the cast to MutableList
            // succeed.
            jobs = gson.fromJson(strJobs, type) as MutableList<Job>
            jobId = requireArguments().getString("jobId", "")
            currentScreenName = requireArguments().getString("currentScreenName", "")
            screenName = requireArguments().getString("screenName", "")
            fromScreenName = requireArguments().getString("fromScreenName", "")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JobDetailBinding2.inflate(inflater, container, false)
        val root = requireBinding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the adapter to null makes the RecyclerView drop its link to the shared adapter
        // before the views are released.
        requireBinding.recyclerView.adapter = null
        binding = null
    }

}
