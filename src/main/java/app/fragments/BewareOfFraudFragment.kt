/*
 * Displays a list of fraud-warning descriptions that arrive as JSON in the fragment arguments.
 * newInstance serializes the list with Gson under the "data" key, and onCreateView parses it back.
 * The parsed list and the context go to FraudWarningViewModel, which is bound to the layout, and
 * the fragment registers itself as the view model's Observer.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import activitybase.BaseFragment
import app.databinding.TextItemBinding3
import app.home.FraudWarningViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.DescriptionData
import java.util.Observable
import java.util.Observer

class BewareOfFraudFragment : BaseFragment(), Observer {
    private lateinit var viewModel: FraudWarningViewModel
    private lateinit var mBinding: TextItemBinding3
    /**
     * Stays empty when the fragment has no arguments, so the view model then receives an empty
     * list.
     */
    private var descriptions: List<DescriptionData> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bundle=arguments;
        if(bundle!=null){
            val jsonString:String? = arguments?.getString("data")
            // A TypeToken keeps the generic element type, which erasure would drop, so Gson builds
            // DescriptionData objects rather than generic maps.
            var type = object : TypeToken<List<DescriptionData?>?>() {}.type
            descriptions=Gson().fromJson<List<DescriptionData?>>(jsonString, type) as List<DescriptionData>
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_beware_of_fraud, container, false)
        viewModel = FraudWarningViewModel(mContext, descriptions)
        mBinding.setViewModel(viewModel)
        observe(viewModel)
        return mBinding.root
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
    }

    companion object {
        fun newInstance(data: List<DescriptionData>): Fragment {
            var args = Bundle()
            // This key must match the one read back in onCreateView.
            args.putString("data",Gson().toJson(data))

            var fragment = BewareOfFraudFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
