/*
 * Shows fraud-warning content that arrives as a list of DescriptionData serialized to JSON in the
 * fragment arguments. newInstance writes that JSON under "data", and onCreateView reads it back
 * before building the view model, which receives the parsed list. The fragment registers as the
 * view model's observer, but update is empty, so notifications have no effect.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import bc.FragmentBewareOfFraudBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.DescriptionData
import com.valnenia.seeker.views.view.BaseFragment
import java.util.Observable
import java.util.Observer
import pf.BewareOfFraudViewModel

class BewareOfFraudFragment : BaseFragment(), Observer {
    private lateinit var mBinding: FragmentBewareOfFraudBinding
    private lateinit var viewModel: BewareOfFraudViewModel

    // Store the data passed to the fragment
    private var descriptions: List<DescriptionData> = emptyList()

    companion object {
        // The same Gson serialization is read back in onCreateView, so any field Gson cannot
        // round-trip is lost on the way.
        fun newInstance(data: List<DescriptionData>): Fragment {
            val args = Bundle()
            args.putString("data", Gson().toJson(data))

            val fragment = BewareOfFraudFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Retrieve the arguments if available

        arguments?.let {
            val jsonData = it.getString("data")
            val type = object : TypeToken<List<DescriptionData>>() {}.type
            descriptions = Gson().fromJson(jsonData, type)
        }

        val view: FragmentBewareOfFraudBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_beware_of_fraud, container, false)
        mBinding = view
        viewModel = BewareOfFraudViewModel(appContext, descriptions)
        mBinding.viewModel = viewModel

        observe(viewModel)

        return mBinding.root
    }

    override fun update(observable: Observable?, data: Any?) {

    }

    private fun observe(viewModel: Observable) {
        viewModel.addObserver(this)
    }
}
