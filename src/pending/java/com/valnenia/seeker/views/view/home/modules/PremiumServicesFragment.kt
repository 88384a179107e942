/*
 * Inflates the premium services layout and binds a new view model, created from the app context,
 * to it. Unlike the other modules, it reads no arguments, registers no observer and disposes
 * nothing.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.FragmentPremiumServiceBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.view.BaseFragment
import viewmodel.PremiumServicesViewModel

class PremiumServicesFragment : BaseFragment() {

    private lateinit var mBinding: FragmentPremiumServiceBinding
    private lateinit var viewModel: PremiumServicesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_service, container, false)
        // A new view model is built on each onCreateView call.
        viewModel = PremiumServicesViewModel(appContext)
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    companion object
}
