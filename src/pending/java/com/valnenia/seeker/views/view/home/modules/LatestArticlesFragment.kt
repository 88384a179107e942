/*
 * Shows a vertical list of articles from a JSON response passed in the arguments under "data".
 * onCreateView inflates the layout, creates a new view model, binds it to the layout, registers
 * this fragment as its observer and then fills the list. onDestroy disposes the view model, and
 * the Observer callback does nothing.
 */
package com.valnenia.seeker.views.view.home.modules

import ad.ResumeTemplateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentLatestArticlesBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.articles.LatestArticlesRes
import com.valnenia.seeker.views.view.BaseFragment
import viewmodel.LatestArticlesViewModel
import java.util.Observable
import java.util.Observer

class LatestArticlesFragment : BaseFragment(), Observer {

    private lateinit var binding: FragmentLatestArticlesBinding
    private lateinit var viewModel: LatestArticlesViewModel
    /**
     * Assigned only when arguments exist; without them the list gets no adapter and this field
     * stays unset.
     */
    private lateinit var adapter: ResumeTemplateAdapter

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_latest_articles, container, false)
        viewModel = LatestArticlesViewModel(appContext)
        binding.viewModel = viewModel
        observe(viewModel)
        setupList()
        return binding.root
    }

    private fun setupList() {
        arguments?.let { bundle ->
            val data = bundle.getString("data")
            // Gson parses the whole "data" string into the response object, and that object's data
            // list feeds the adapter.
            val articlesRes = Gson().fromJson(data, LatestArticlesRes::class.java)
            adapter = ResumeTemplateAdapter(appContext, articlesRes.data)
            binding.recyclerView.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
            // With nested scrolling off, the list does not scroll separately from a scrolling
            // parent.
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.adapter = adapter
        }
    }

    override fun update(o: Observable?, arg: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    companion object
}
