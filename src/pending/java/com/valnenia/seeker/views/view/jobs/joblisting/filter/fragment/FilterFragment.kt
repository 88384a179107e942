/*
 * Inflates the filter screen through data binding, hands the layout a new FilterViewModel as its
 * vm variable, then sets the experience list's RecyclerView to a vertical linear layout and copies
 * the view model's experience entries before returning the root view.
 */
package com.valnenia.seeker.views.view.jobs.joblisting.filter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import bc.FragmentFilterBinding

import bh.FilterViewModel

import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.view.BaseFragment

class FilterFragment : BaseFragment() {

    private lateinit var mBinding: FragmentFilterBinding
    private lateinit var viewModel: FilterViewModel
    private lateinit var experience: ArrayList<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false)
        viewModel = FilterViewModel()
        mBinding.vm = viewModel
        // Must run after mBinding and viewModel are assigned, because initList reads both.
        initList()
        return mBinding.root
    }

    private fun initList(){
        // A fresh list on each call keeps repeated calls from stacking duplicate entries.
        experience = ArrayList()
        mBinding.rvExperience.layoutManager = LinearLayoutManager(appContext)
        experience.addAll(viewModel.getExperienceList())
    }
}
