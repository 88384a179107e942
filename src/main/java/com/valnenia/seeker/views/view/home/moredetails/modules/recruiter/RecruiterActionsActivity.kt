/*
 * Shows a toolbar screen with a vertical list of recruiter actions, whose rows come from a
 * RecruiterListViewModel bound to the layout. onCreate builds the binding, view model, toolbar and
 * RecyclerView in that order. It then registers the activity as a java.util.Observer of the view
 * model, so each notification from it redraws the whole list. onDestroy passes the view model its
 * release call after the activity is torn down.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.recruiter

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AppBarListBinding
import app.recruiter.RecruiterListViewModel
import app.recruiter3.RecruiterActionsAdapter
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer

class RecruiterActionsActivity : ThemedActivity(), Observer {
    private lateinit var binding: AppBarListBinding
    private lateinit var viewModel: RecruiterListViewModel
    private lateinit var userAdapter: RecruiterActionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViews()
    }

    /**
     * View model & their observables are maintained here
     */
    private fun setUpViews() {
        // The binding is created first because the toolbar, list and observer steps below all read
        // it; touching this lateinit field earlier would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruiter_actions)
        viewModel = RecruiterListViewModel(this)
        binding.setData(viewModel)

        setSupportActionBar(binding.includedLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.includedLayout.title.text = resources.getString(R.string.recruiter_actions)
        setUpRecyclerView()
        // Registration comes last, after the adapter is set, so update always has an adapter to
        // refresh.
        observe(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    /**
     * Registers this activity as an observer of the given observable
     */
    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setUpRecyclerView() {
        val list = viewModel.getItems().toMutableList()
        userAdapter = RecruiterActionsAdapter(this, list)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this)
        binding.recyclerView.adapter = userAdapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Ignores which observable fired and the argument it sent; any notification redraws every row.
     */
    override fun update(o: Observable?, arg: Any?) {
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the toolbar up arrow enabled in setUpViews; it acts as back and returns
        // true to consume the click, while other items go to the superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
