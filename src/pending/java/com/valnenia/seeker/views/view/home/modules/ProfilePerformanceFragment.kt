/*
 * Shows profile performance from a Profile that is either handed in directly through setData or,
 * after recreation, decoded from the "data" JSON in the arguments. onCreateView resolves the
 * profile, inflates the layout, builds a view model with that profile, then binds and observes it.
 * onDestroy disposes the view model, and the Observer callback is empty.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import databinding.FragmentProfilePerformanceBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.view.BaseFragment
import viewmodel.ProfilePerformanceViewModel
import java.util.Observable
import java.util.Observer

class ProfilePerformanceFragment : BaseFragment(), Observer {

    private lateinit var binding: FragmentProfilePerformanceBinding
    private lateinit var viewModel: ProfilePerformanceViewModel
    /**
     * May stay null, in which case the view model receives null.
     */
    private var profile: Profile? = null

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    fun setData(_data: Profile) {
        profile = _data
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A profile set through setData takes priority and skips parsing. The arguments are read
        // only when the field is null, as on an instance the system recreates, and missing
        // arguments or a missing "data" key leave it null.
        if (profile == null) {
            profile = if (arguments != null && requireArguments().containsKey("data")) {
                Gson().fromJson(arguments?.getString("data"), Profile::class.java)
            } else null
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_performance, container, false)
        viewModel = ProfilePerformanceViewModel(appContext, profile)
        binding.viewModel = viewModel
        observe(viewModel)
        return binding.root
    }

    override fun update(o: Observable?, arg: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    companion object {

        /**
         * Passes the profile through setData, and as "data" JSON in the arguments for a fragment
         * that the system recreates.
         */
        fun newInstance(data: Profile): Fragment {
            return ProfilePerformanceFragment().apply {
                setData(data)
                arguments = Bundle().apply { putString("data", Gson().toJson(data)) }
            }
        }
    }
}
