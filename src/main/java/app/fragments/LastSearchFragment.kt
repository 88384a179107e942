/*
 * Shows the user's last search by passing a LastSearchData to a RecentSearchViewModel that is
 * bound as the layout's model. The data comes from setLastSearchData, usually called through
 * newInstance, or else from the JSON "data" argument. The field is read only in onCreateView, so
 * the setter must run before the view is created. A value set directly wins over the argument.
 */
package app.fragments

import activitybase.BaseFragment
import com.google.gson.Gson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ModelBinding
import app.home.RecentSearchViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.LastSearchData

class LastSearchFragment : BaseFragment() {
    private var lastSearchData: LastSearchData? = null
    private lateinit var viewModel: RecentSearchViewModel
    private lateinit var binding: ModelBinding

    fun setLastSearchData(_data:LastSearchData) {
        lastSearchData = _data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fall back to the JSON passed in the arguments when no data was set directly
        if (lastSearchData == null) {
            // With neither a set value nor a "data" argument, the view model receives null.
            lastSearchData = if (arguments != null && requireArguments().containsKey("data")) {
                Gson().fromJson(arguments?.getString("data"), LastSearchData::class.java)
            } else {
                null
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_last_search, container, false)
        viewModel = RecentSearchViewModel(mContext, lastSearchData)
        binding.setModel(viewModel)
        return binding.root
    }


    companion object {

        /**
         * Stores the data only in the field and sets no arguments. A fragment the system recreates
         * from scratch therefore finds lastSearchData null and builds its view model with null.
         */
        fun newInstance(data:LastSearchData):Fragment{
            val instance = LastSearchFragment()
            instance.setLastSearchData(data)
            return instance
        }
    }
}
