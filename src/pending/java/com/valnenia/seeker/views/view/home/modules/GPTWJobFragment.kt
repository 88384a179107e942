/*
 * Shows one job listing in a data-bound layout: the listing comes as a JSON string under the
 * "data" argument, Gson parses it into a JobsRes, and a new GPTWJobViewModel built from it becomes
 * the binding's view model. The fragment registers as an observer of that view model, though
 * update does nothing.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import bc.FragmentGptwJobBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.view.BaseFragment
import java.util.Observable
import java.util.Observer
import pf.GPTWJobViewModel

class GPTWJobFragment : BaseFragment(), Observer {
    private lateinit var mBinding: FragmentGptwJobBinding
    private lateinit var viewModel: GPTWJobViewModel
    private var jobsRes: JobsRes? = null

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun update(observable: Observable?, o: Any?) {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Parsing happens only while jobsRes is null, so a later onCreateView on the same instance
        // reuses the parsed value. With no bundle or no "data" key, the view model gets null.
        if (jobsRes == null) {
            jobsRes = if (arguments != null && requireArguments().containsKey("data")) {
                val gptwJobString = arguments?.getString("data")
                Gson().fromJson(gptwJobString, JobsRes::class.java)
            } else null
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gptw_job, container, false)
        viewModel = GPTWJobViewModel(appContext, jobsRes)
        mBinding.setViewModel(viewModel)
        observe(viewModel)
        return mBinding.root
    }

    companion object
}
