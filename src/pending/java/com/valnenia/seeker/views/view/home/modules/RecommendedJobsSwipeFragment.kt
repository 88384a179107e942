/*
 * Shows recommended jobs as a swipeable card stack, reading the job list cached in preferences
 * under "recommandedJobData" rather than from arguments. onCreateView parses that JSON, inflates
 * the binding, hands the card view and the parsed data (or null) to the view model, and sets the
 * cards, empty and header flags together. The empty layout's edit-preferences button records an
 * analytics event and then hands the click to the view model. The view model is refreshed on every
 * resume and released on destroy.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.PrefsHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.BaseFragment
import databinding.FragmentRecommendedJobsSwipeBinding
import viewmodel.RecommendedJobsSwipeViewModel
import java.util.Observable
import java.util.Observer

class RecommendedJobsSwipeFragment : BaseFragment(), Observer {

    private lateinit var mBinding: FragmentRecommendedJobsSwipeBinding
    private lateinit var viewModel: RecommendedJobsSwipeViewModel
    /**
     * Replaced in onCreateView by the parsed preference value, or by null on failure.
     */
    private var jobsRes: JobsRes? = JobsRes()

    companion object {

        // No arguments are needed, since the data is read from preferences.
        fun newInstance(): Fragment {
            return RecommendedJobsSwipeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        try {
            // Any exception from reading or parsing is printed and leaves jobsRes null, which
            // leads to the empty state below.
            jobsRes = Gson().fromJson(PrefsHelper.getInstance(this.getAppContext()).getString("recommandedJobData",""),JobsRes::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            jobsRes = null
        }
        try {
            jobsRes = Gson().fromJson(PrefsHelper.getInstance(this.getAppContext()).getString("recommandedJobData",""),JobsRes::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            jobsRes = null
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_jobs_swipe, container, false)
        viewModel = RecommendedJobsSwipeViewModel(getAppContext())
        mBinding.viewModel = viewModel
        observeViewModel(viewModel)

        // A cached list with 2 jobs shows the cards and header; null data or an empty list shows
        // only the empty layout.
        if (jobsRes != null && jobsRes!!.data?.isNotEmpty() == true)
        {
            viewModel.bindCards(mBinding.csvRecommendedJobs, jobsRes!!)
            viewModel.getCardsVisibility().set(View.VISIBLE)
            viewModel.getEmptyVisibility().set(View.GONE)
            viewModel.getHeaderVisibility().set(View.VISIBLE)
        } else {
            // The card view is still bound, with null data, so the view model is attached to it in
            // both branches.
            viewModel.bindCards(mBinding.csvRecommendedJobs, null)
            viewModel.getCardsVisibility().set(View.GONE)
            viewModel.getEmptyVisibility().set(View.VISIBLE)
            viewModel.getHeaderVisibility().set(View.GONE)
        }

        mBinding.emptyLayout.editPreferencesButton.setOnClickListener {
            onEditPreferencesClick(it)
        }

        return mBinding.root
    }

    private fun onEditPreferencesClick(view: View) {
        // Records the click under RECOMMENDED_JOBS with source HOME_SECTION and the previous
        // screen name, before the view model acts on it.
        var eventDataModel = EventDataModel()
        eventDataModel.eventValue = " editPreferences"
        eventDataModel.source = "HOME_SECTION"

        AnalyticsTracker.EventTracker.getInstance(this.getAppContext()).trackEvent(this.getAppContext(), "RECOMMENDED_JOBS",eventDataModel,"HOME_SCREEN", ScreenTracker.getPreviousScreenName())

        viewModel.onEditPreferencesClicked()
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun update(o: Observable?, arg: Any?) {
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume right after onCreateView.
        viewModel.refresh()
    }
}
