/*
 * Shows recruiter action counts through a data-bound JobTrackCountViewModel. The counts come as
 * JSON under the "data" argument and are parsed with Gson. When there is no bundle or no such key,
 * an empty RecruiterActionCountRes is used instead. onDestroy calls the view model's onDestroy
 * after the fragment's own teardown.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import bc.FragmentJobsTrackCountBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterActionCountRes
import com.valnenia.seeker.views.view.BaseFragment
import java.util.Observable
import java.util.Observer
import pf.JobTrackCountViewModel

class JobTrackCountFragment : BaseFragment(), Observer {
    private lateinit var mBinding: FragmentJobsTrackCountBinding
    private lateinit var viewModel: JobTrackCountViewModel
    /**
     * This starts as an empty response rather than null, so a fragment created without arguments
     * still has an object to pass on.
     */
    private var recruiterActionCount: RecruiterActionCountRes? = RecruiterActionCountRes()

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun update(observable: Observable?, o: Any?) {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let { bundle ->
            bundle.takeIf { it.containsKey("data") }
                ?.let {
                    val responseString = it.getString("data")
                    recruiterActionCount =
                        Gson().fromJson(responseString, RecruiterActionCountRes::class.java)
                }
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobs_track_count, container, false)
        // The elvis fallback covers a "data" value that Gson parses to null, which would otherwise
        // have replaced the default. As a result, the view model always receives a non-null
        // response.
        viewModel = JobTrackCountViewModel(appContext, recruiterActionCount ?: RecruiterActionCountRes())
        mBinding.setViewModel(viewModel)
        observe(viewModel)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    companion object
}
