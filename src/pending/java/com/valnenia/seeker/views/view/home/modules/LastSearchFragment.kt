/*
 * Shows a LastSearchData through a data-bound LastSearchViewModel. The data arrives in one of two
 * ways: newInstance stores it directly with setData, or onCreateView parses it with Gson from a
 * JSON string under the "data" argument. Unlike the other fragments in this package, this one does
 * not implement Observer or register with its view model.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import bc.FragmentLastSearchBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.LastSearchData
import com.valnenia.seeker.views.view.BaseFragment
import pf.LastSearchViewModel

class LastSearchFragment : BaseFragment() {
    private lateinit var mBinding: FragmentLastSearchBinding
    private lateinit var viewModel: LastSearchViewModel
    private var lastSearchData: LastSearchData? = null

    fun setData(_data: LastSearchData) {
        lastSearchData = _data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A value set through setData takes precedence over the bundle, and the bundle is read
        // only when nothing was set. Without either source, the view model receives null.
        if (lastSearchData == null) {
            lastSearchData = if (arguments != null && requireArguments().containsKey("data")) {
                val lastSearchString = arguments?.getString("data")
                Gson().fromJson(lastSearchString, LastSearchData::class.java)
            } else null
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_last_search, container, false)
        viewModel = LastSearchViewModel(appContext, lastSearchData)
        mBinding.setViewModel(viewModel)
        return mBinding.root
    }

    companion object {
        fun newInstance(data: LastSearchData): Fragment {
            val fragment = LastSearchFragment()
            fragment.setData(data)
            return fragment
        }
    }
}
