/*
 * Shows survey reports as a horizontal list in the home screen. onCreateView inflates the binding,
 * creates the view model, registers the fragment as its observer, then fills the list from
 * SurveyReportInfo.TEMP_DATA through SurveyReportAdapter. update ignores every notification, so
 * the list keeps the content it was built with. The view model is released in onDestroy.
 */
package com.valnenia.seeker.views.view.home.modules

import adapters.SurveyReportAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.surveyreports.SurveyReportInfo
import com.valnenia.seeker.views.view.BaseFragment
import databinding.FragmentSurveyReportBinding
import viewmodel.SurveyReportViewModel
import java.util.Observable
import java.util.Observer

class SurveyReportFragment : BaseFragment(), Observer {

    private lateinit var binding: FragmentSurveyReportBinding
    private lateinit var viewModel: SurveyReportViewModel
    private var adapter: SurveyReportAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_report, container, false)
        viewModel = SurveyReportViewModel(getAppContext())
        binding.viewModel = viewModel
        observeViewModel(viewModel)

        setupReportList()

        return binding.root
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Must follow the inflate in onCreateView, because it reads binding.surveyList; each call
     * builds a new adapter.
     */
    private fun setupReportList() {
        adapter = SurveyReportAdapter(getAppContext(), SurveyReportInfo.TEMP_DATA)
        binding.surveyList.layoutManager = LinearLayoutManager(getAppContext(), RecyclerView.HORIZONTAL, false)
        // Keeps this horizontal list out of nested scrolling with its scrolling parent.
        binding.surveyList.isNestedScrollingEnabled = false;
        binding.surveyList.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    override fun update(o: Observable?, arg: Any?) {
    }
}
