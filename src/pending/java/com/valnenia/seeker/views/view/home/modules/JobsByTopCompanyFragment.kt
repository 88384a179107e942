/*
 * Shows top companies in a horizontal RecyclerView. The list does not travel through arguments:
 * newInstance hands it to setCompanies on the new instance. onCreateView reads that field to
 * decide the content layout's visibility and, when the list is non-empty, to create a
 * JobsByTopCompanyAdapter. The companion also holds topCompanyFlag, one value shared by every
 * instance.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ad.JobsByTopCompanyAdapter
import bc.FragmentJobsByTopCompanyBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Company
import com.valnenia.seeker.views.view.BaseFragment
import java.util.Observable
import java.util.Observer
import pf.JobsByTopCompanyViewModel

class JobsByTopCompanyFragment : BaseFragment(), Observer {
    private lateinit var binding: FragmentJobsByTopCompanyBinding
    private lateinit var viewModel: JobsByTopCompanyViewModel
    private var adapter: JobsByTopCompanyAdapter? = null
    /**
     * The field starts as an empty list, so an instance made without setCompanies hides the
     * content layout, because size 0 fails the != 0 check.
     */
    private var companies: List<Company>? = mutableListOf()

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupRecyclerView() {
        // Null and empty lists both skip adapter creation, but only an empty list hides the
        // content. A null list leaves the layout visible with no adapter.
        if (!companies.isNullOrEmpty()) {
            adapter = JobsByTopCompanyAdapter(appContext, companies)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
    }

    fun setCompanies(companies: List<Company>?) {
        this.companies = companies
    }

    override fun update(observable: Observable?, o: Any?) {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobs_by_top_company, container, false)
        viewModel = JobsByTopCompanyViewModel(appContext)
        binding.setViewModel(viewModel)
        observe(viewModel)
        // Hidden only when the list is present but empty
        if (companies?.size != 0) binding.contentLayout.visibility = View.VISIBLE
        else binding.contentLayout.visibility = View.GONE
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    companion object {
        /**
         * This lives in the companion, so it outlives any single fragment and is read and written
         * only through getTopCompanyFlag and setTopCompanyFlag.
         */
        private var topCompanyFlag = false
        fun newInstance(companies: List<Company>?): Fragment {
            val fragment = JobsByTopCompanyFragment()
            fragment.setCompanies(companies)
            return fragment
        }

        fun getTopCompanyFlag() = topCompanyFlag
        fun setTopCompanyFlag(flag: Boolean) {
            topCompanyFlag = flag
        }
    }
}
