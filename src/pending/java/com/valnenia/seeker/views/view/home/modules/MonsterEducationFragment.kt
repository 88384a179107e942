/*
 * Shows a horizontal list of education items decoded from a JSON array passed in the arguments
 * under "data". onCreateView inflates the layout, creates and binds a view model, registers this
 * fragment as its observer and then builds the list. onDestroy disposes the view model, and the
 * Observer callback is empty.
 */
package com.valnenia.seeker.views.view.home.modules

import ad.MonsterEducationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentMonsterEducationBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.monstereducation.MonsterEducationInfo
import com.valnenia.seeker.views.view.BaseFragment
import com.google.gson.reflect.TypeToken
import viewmodel.MonsterEducationViewModel
import java.util.Observable
import java.util.Observer

class MonsterEducationFragment : BaseFragment(), Observer {

    private lateinit var binding: FragmentMonsterEducationBinding
    private lateinit var viewModel: MonsterEducationViewModel
    private lateinit var adapter: MonsterEducationAdapter

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_monster_education, container, false)
        viewModel = MonsterEducationViewModel(appContext)
        binding.viewModel = viewModel
        observe(viewModel)
        setupList()
        return binding.root
    }

    private fun setupList() {
        // Without arguments the adapter gets an empty list, so the list always has an adapter.
        adapter = if (arguments != null) {
            val data = arguments?.getString("data")
            // The TypeToken carries the full List<MonsterEducationInfo> type, which erasure would
            // otherwise hide, so Gson builds MonsterEducationInfo elements.
            val list = Gson().fromJson<List<MonsterEducationInfo>>(
                data, object : TypeToken<List<MonsterEducationInfo>>() {}.type
            )
            MonsterEducationAdapter(appContext, list)
        } else {
            MonsterEducationAdapter(appContext, arrayListOf())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        // With nested scrolling off, the row does not take over scrolling from an enclosing scroll
        // container.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
    }

    override fun update(o: Observable?, arg: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    companion object
}
