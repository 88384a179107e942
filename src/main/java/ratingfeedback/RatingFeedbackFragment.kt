/*
 * Inflates the rating-feedback layout and binds a FeedbackViewModel, created from mContext, as its
 * item. The fragment then registers itself as an observer of that view model, so notifications
 * from it arrive in update.
 */
package ratingfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import activitybase.BaseFragment
import app.databinding.TwoPanelBinding
import app.home.FeedbackViewModel
import com.valnenia.seeker.views.R
import java.util.Observable
import java.util.Observer

class RatingFeedbackFragment: BaseFragment(),Observer{


    private lateinit var binding: TwoPanelBinding
    private lateinit var viewModel: FeedbackViewModel

    companion object {
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_rating_feedback, container, false)
        viewModel = FeedbackViewModel(mContext)
        binding.setItem(viewModel)
        // Registration needs the view model created just above. Each onCreateView builds a new
        // view model, so the fragment is added once per instance.
        observe(viewModel)
        return binding.root
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }


    override fun update(observable: Observable?, data: Any?) {

    }
}
