/*
 * Inflates the search banner layout and binds a new SearchBannerViewModel to it. The fragment
 * keeps no other state and registers no observers, so whatever the banner shows or does comes
 * through the layout's bindings to that view model.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.view.BaseFragment
import databinding.FragmentSearchBannerBinding
import viewmodel.SearchBannerViewModel

class SearchBannerFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSearchBannerBinding
    private lateinit var viewModel: SearchBannerViewModel

    companion object {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_banner, container, false)
        viewModel = SearchBannerViewModel(getAppContext())
        mBinding.viewModel = viewModel

        return mBinding.root
    }
}
