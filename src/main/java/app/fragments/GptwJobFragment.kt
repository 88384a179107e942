/*
 * Shows a job listing through a data-bound layout. onCreateView uses the JobsRes already held in
 * the field or, if it is null, parses one from the "data" argument string with Gson. It then hands
 * that value to a PremiumCompaniesViewModel, which becomes the layout's model. The fragment
 * registers as an observer of that view model, but its update callback does nothing.
 */
package app.fragments

import activitybase.BaseFragment
import com.google.gson.Gson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SingleTextBinding
import app.home.PremiumCompaniesViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobsRes
import java.util.Observable
import java.util.Observer

class GptwJobFragment : BaseFragment(), Observer {
    private var jobsRes: JobsRes? = null
    private lateinit var binding: SingleTextBinding
    private lateinit var viewModel: PremiumCompaniesViewModel

    override fun update(observable: Observable?, arg: Any?) {
    }


    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Fall back to the JSON passed in the arguments when no data was set directly
        if (jobsRes == null) {
            // Without a "data" key the value stays null, and the view model is built with null.
            jobsRes = if (arguments != null && requireArguments().containsKey("data")) {
                Gson().fromJson(arguments?.getString("data"), JobsRes::class.java)
            } else {
                null
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gptw_job, container, false)
        viewModel = PremiumCompaniesViewModel(mContext, jobsRes)
        binding.setModel(viewModel)
        // Registration must follow the view model's creation because it attaches to that exact
        // instance.
        observe(viewModel)
        return binding.root
    }


    companion object {
    }
}
