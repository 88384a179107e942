/*
 * Shows a horizontally scrolling row of career-service cards, built from a JSON list in the
 * fragment arguments or from CareerServicesInfo.TEMP_DATA when the fragment has no arguments.
 * onCreateView inflates the layout, creates and binds a view model, registers the fragment as its
 * observer and then fills the list. onDestroy releases that view model. Because update is empty,
 * view-model notifications change nothing on screen.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.JobListBindingImpl
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.careerservices.CareerServicesInfo
import activitybase.BaseFragment
import ad.CareerServicesAdapter
import app.home.CareerServicesViewModel
import java.util.Observable
import java.util.Observer

class CareerServicesFragment : BaseFragment(), Observer {
    private lateinit var binding: JobListBindingImpl
    private lateinit var viewModel: CareerServicesViewModel

    /**
     * Stays null until setupRecyclerView runs, and is replaced each time the view is created.
     */
    private var adapter: CareerServicesAdapter? = null


    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: JobListBindingImpl =
            DataBindingUtil.inflate(inflater, R.layout.fragment_career_services, container, false)
        binding = view
        viewModel = CareerServicesViewModel(appContext)
        binding.setViewModel(viewModel)

        observe(viewModel)
        // Must come after binding is assigned, because setupRecyclerView reads
        // binding.recyclerView.
        setupRecyclerView()

        return binding.root
    }

    private fun observe(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    override fun update(o: Observable?, arg: Any?) {

    }

    private fun setupRecyclerView() {


        // Any arguments bundle counts as real data here, and one without "data" shows no cards.
        // Only a fragment created without arguments falls back to TEMP_DATA.
        if (arguments != null) {
            val jsonData = arguments?.getString("data")
            val type = object : TypeToken<List<CareerServicesInfo>>() {}.type
            // Gson returns null for a null string, so a missing "data" key yields an empty list
            // here, while malformed JSON throws.
            val dynamicArts: List<CareerServicesInfo> = Gson().fromJson(jsonData, type) ?: emptyList()
            adapter = CareerServicesAdapter(appContext, dynamicArts)
        } else {
            adapter = CareerServicesAdapter(appContext, CareerServicesInfo.TEMP_DATA)
        }


        // The final false keeps the items in normal order, with the first card at the start edge.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        // Turning off nested scrolling keeps this row's scrolling separate from any scrolling
        // parent.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter

    }

}
