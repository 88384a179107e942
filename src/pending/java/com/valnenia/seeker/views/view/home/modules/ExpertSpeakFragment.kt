/*
 * Shows a horizontal row of expert-speak cards parsed from a JSON list under the "data" argument.
 * Parsing fills items before setupRecyclerView passes them to the adapter. Unlike that list, the
 * view model is built without any data; it is bound to the layout, observed by the fragment and
 * released in onDestroy. update is empty, so the adapter is never refreshed after creation.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import bc.FragmentExpertSpeakBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.expertspeaks.ExpertSpeakInfo
import com.valnenia.seeker.views.view.BaseFragment
import ad.ExpertSpeakAdapter
import pf.ExpertSpeakViewModel
import java.util.Observable
import java.util.Observer

class ExpertSpeakFragment : BaseFragment(), Observer {
    private lateinit var binding: FragmentExpertSpeakBinding
    private lateinit var viewModel: ExpertSpeakViewModel
    private var adapter: ExpertSpeakAdapter? = null

    companion object

    /**
     * Stays empty when the fragment has no arguments, and then the row shows no cards.
     */
    private var items: List<ExpertSpeakInfo> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        if (arguments != null) {
            val jsonData = arguments?.getString("data")
            val type = object : TypeToken<List<ExpertSpeakInfo>>() {}.type
            items = Gson().fromJson(jsonData, type)
        }

        val view: FragmentExpertSpeakBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_expert_speak, container, false)
        binding = view

        viewModel = ExpertSpeakViewModel(appContext)
        binding.viewModel = viewModel

        observe(viewModel)
        setupRecyclerView()

        return binding.root
    }

    private fun observe(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    /**
     * The view model is released when the fragment itself is destroyed, not when its view is torn
     * down.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    override fun update(o: Observable?, arg: Any?) {}

    private fun setupRecyclerView() {
        // Both branches give the adapter a list. When nothing was parsed, the adapter receives a
        // fresh empty ArrayList.
        adapter = if (items.isNotEmpty()) {
            ExpertSpeakAdapter(appContext, items)
        } else {
            ExpertSpeakAdapter(appContext, arrayListOf())
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
    }

}
