/*
 * Shows a horizontal list of top companies, taken from a list passed in through newInstance or
 * setCompanies before the view is created. onCreateView binds the layout to an observed
 * EmployersOfChoiceViewModel, hides the companies section only for an empty list, and fills the
 * RecyclerView. onDestroy releases the view model. The companion holds a loaded flag shared by
 * every instance.
 */
package app.fragments

import activitybase.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TopCompanyBinding
import app.home.EmployersOfChoiceViewModel
import app.jobs.adapters.TopCompanyAdapter
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Company
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class TopCompanyFragment : BaseFragment(), Observer {

    private var companies: List<Company>? = ArrayList()
    private var adapter: TopCompanyAdapter? = null
    private lateinit var viewModel: EmployersOfChoiceViewModel
    private lateinit var binding: TopCompanyBinding

    fun setCompanies(list: List<Company>?) {
        companies = list
    }

    override fun update(observable: Observable?, arg: Any?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobs_by_top_company, container, false)
        viewModel = EmployersOfChoiceViewModel(mContext)
        binding.model = viewModel
        observe(viewModel)
        // Hidden only when the list is known to be empty
        if (companies?.size != 0)
            binding.companiesLayout.setVisibility(View.VISIBLE)
        else
            binding.companiesLayout.setVisibility(View.GONE)
        setupRecycler()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupRecycler() {
        // For a null or empty list the adapter stays null, and setAdapter(null) leaves the list
        // without items.
        if (!companies.isNullOrEmpty())
            adapter = TopCompanyAdapter(mContext, companies?.toMutableList())
        binding.companiesRecycler.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false))
        binding.companiesRecycler.setNestedScrollingEnabled(false)
        binding.companiesRecycler.setAdapter(adapter)
    }


    companion object {
        /**
         * Because it lives in the companion, one value is shared by all instances. isLoaded,
         * getLoaded and setLoaded all read and write it.
         */
        private var loaded = false
        var isLoaded: Boolean
            /**
             * JvmName renames these accessors because the isLoaded setter would otherwise compile
             * to setLoaded(Boolean) and clash with the function below.
             */
            @JvmName("isLoadedFlag") get() = loaded
            @JvmName("setLoadedFlag") set(value) { loaded = value }

        fun getLoaded(): Boolean {
            return loaded
        }

        fun setLoaded(loaded: Boolean) {
            Companion.loaded = loaded
        }

        fun newInstance(data: List<Company>?): Fragment {
            val instance = TopCompanyFragment()
            instance.setCompanies(data)
            return instance
        }
    }
}
