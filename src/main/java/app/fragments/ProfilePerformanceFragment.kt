package app.fragments

import activitybase.BaseFragment
import com.google.gson.Gson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.JobsBinding
import app.home.ProfileSummaryViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Profile
import java.util.Observable
import java.util.Observer

class ProfilePerformanceFragment : BaseFragment(), Observer {

    private lateinit var binding: JobsBinding
    private lateinit var viewModel: ProfileSummaryViewModel
    private var profile: Profile? = null

    fun setProfile(_data: Profile)
    {
        profile = _data
    }


    override fun update(observable: Observable?, arg: Any?) {
    }



    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // Fall back to the JSON passed in the arguments when no profile was set directly
        if (profile == null)
        {
            profile = if(arguments != null && requireArguments().containsKey("data"))
            {
                Gson().fromJson(arguments?.getString("data"),Profile::class.java)
            }
            else
            {
                // Null reaches ProfileSummaryViewModel when neither source supplies a profile.
                null
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_performance, container, false)
        // A new view model is built every time the view is created, only after profile is
        // resolved.
        viewModel = ProfileSummaryViewModel(mContext,profile)
        binding.setModel(viewModel)
        observe(viewModel)
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is lateinit, so this requires onCreateView to have run first.
        viewModel.dispose()
    }





    companion object {
        /**
         * The profile is held in a field, so it takes precedence over the JSON copy in the
         * arguments, which a fragment recreated by the system falls back to.
         */
        fun newInstance(data:Profile):Fragment
        {
            val instance = ProfilePerformanceFragment()
            instance.setProfile(data)
            instance.arguments = Bundle().apply { putString("data", Gson().toJson(data)) }
            return instance
        }
    }
}
