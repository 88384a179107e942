/*
 * Binds a HomeRatingFeedbackViewModel, built only from the app context, to the rating-and-feedback
 * layout. It also subscribes the fragment as the view model's observer, though update ignores
 * every notification it receives.
 */
package com.valnenia.seeker.views.view.home.ratingandfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import bc.FragmentHomeRatingFeedbackBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.view.BaseFragment
import pf.HomeRatingFeedbackViewModel
import java.util.Observable
import java.util.Observer

class HomeRatingFeedbackFragment : BaseFragment(), Observer {
    companion object {
    }

    private lateinit var binding: FragmentHomeRatingFeedbackBinding
    private lateinit var viewModel: HomeRatingFeedbackViewModel

    override fun update(o: Observable?, arg: Any?) {

    }

    private fun observeViewModel(viewModel: HomeRatingFeedbackViewModel) {
        viewModel.addObserver(this)

    }

    /**
     * The view model is built before binding and observing, so the layout and the subscription
     * both see the same instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_rating_feedback, container, false )
        viewModel = HomeRatingFeedbackViewModel(appContext )
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        return binding.root
    }


}
