/*
 * Builds the recommended-jobs card from two job lists cached as JSON in MonsterPreferences, one of
 * applied jobs and one of preference jobs, each shown in its own horizontal RecyclerView.
 * setupViews parses both lists and binds the layout to a RecommendedJobsViewModel. It then sets
 * the view model's progress, content and empty visibilities from which lists hold jobs, in the
 * order applied first, then preference. The edit button logs an analytics event before forwarding
 * the click to the view model, and onResume refreshes both adapters.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.JobCardsBaseBinding
import app.home.RecommendedJobsViewModel
import app.jobs.adapters.AppliedHistoryAdapter
import app.jobs.adapters.PreferenceAdapter
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import java.util.Observable
import java.util.Observer

class RecommendedJobsFragment : BaseFragment(), Observer {

    /**
     * Starts as an empty JobsRes, but setupViews replaces it with the parsed value, or with null
     * when parsing throws.
     */
    private var preferenceJobs: JobsRes? = JobsRes()
    private var appliedJobsAdapter: AppliedHistoryAdapter? = null
    private var preferenceJobsAdapter: PreferenceAdapter? = null
    private var appliedJobs: JobsRes? = JobsRes()
    internal lateinit var binding: JobCardsBaseBinding
    private lateinit var viewModel : RecommendedJobsViewModel

    private fun setupViews(inflater: LayoutInflater, container: ViewGroup?) {


        try {
            // Any exception from reading or parsing is caught and leaves the list null. The checks
            // below treat that as a hidden section rather than a crash.
            appliedJobs = Gson().fromJson(MonsterPreferences.getInstance(mContext).getStringWithDefault("recommendedJobDataApplied", ""), JobsRes::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            appliedJobs = null
        }

        try {
            preferenceJobs = Gson().fromJson(MonsterPreferences.getInstance(mContext).getStringWithDefault("recommendedJobDataPreference", ""), JobsRes::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            preferenceJobs = null
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_job, container, false)

        viewModel = RecommendedJobsViewModel(mContext)
        binding.model = viewModel

        observe(viewModel)

        // A section is only shown when it holds at least one job
        if (appliedJobs != null &&
                appliedJobs!!.data != null && appliedJobs!!.data!!.isNotEmpty()) {
            // progressVisibility doubles as the record that the applied section is shown; the
            // preference branch below reads it back.
            viewModel.progressVisibility.set(View.VISIBLE)
            setupAppliedJobs()
            viewModel.emptyVisibility.set(View.GONE)
        } else {
            viewModel.progressVisibility.set(View.GONE)
            viewModel.emptyVisibility.set(View.GONE)
        }

        if (preferenceJobs != null && preferenceJobs!!.data != null
                && preferenceJobs!!.data!!.isNotEmpty()) {
            viewModel.contentVisibility.set(View.VISIBLE)
            setupPreferenceJobs()
            viewModel.emptyVisibility.set(View.GONE)
        } else {
            // The empty view appears only when neither section has a job.
            if (viewModel.progressVisibility.get()== View.GONE) {
                viewModel.emptyVisibility.set(View.VISIBLE)
            } else
                viewModel.emptyVisibility.set(View.GONE)
            viewModel.contentVisibility.set(View.GONE)
        }

        binding.headerLayout.editButton.setOnClickListener { view->
            val eventDataModel = EventDataModel()
            eventDataModel.eventValue = " editPreferences"
            eventDataModel.source = "HOME_SECTION"
            AnalyticsTrackingUtils.getInstance(mContext).sendEventTrack(mContext, "RECOMMENDED_JOBS", eventDataModel,
                    "HOME_SCREEN", AnalyticsUtils.getPreviousScreenName())
            viewModel.onEditPreferenceClick()
        }

    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupViews(inflater, container)
        return binding.root
    }

    private fun setupAppliedJobs() {

        // Reached only after the size check, so data holds at least one job here.
        appliedJobsAdapter = AppliedHistoryAdapter(mContext, appliedJobs?.data as MutableList<Job>, "","", "")
        binding.appliedJobsRecycler.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false))
        binding.appliedJobsRecycler.setNestedScrollingEnabled(false)
        binding.appliedJobsRecycler.setAdapter(appliedJobsAdapter)
        // Only the applied list gets this touch listener. It intercepts nothing, so scrolling and
        // clicks behave as they would without it.
        binding.appliedJobsRecycler.addOnItemTouchListener(RecommendedJobsTouchListener())


    }

    private fun setupPreferenceJobs() {

        // Same precondition as setupAppliedJobs: data holds at least one job.
        preferenceJobsAdapter = PreferenceAdapter(mContext, preferenceJobs?.data as MutableList<Job>, "","","")
        binding.preferenceJobsRecycler.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false))
        binding.preferenceJobsRecycler.setNestedScrollingEnabled(false)
        binding.preferenceJobsRecycler.setAdapter(preferenceJobsAdapter)

    }

    /**
     * Only a JobsRes sent by a RecommendedJobsViewModel passes these checks, and such an update
     * changes nothing on screen.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is RecommendedJobsViewModel) {
            if (arg != null && arg is JobsRes) {

            }
        }
    }

    /**
     * The adapters keep the lists parsed in onCreateView. Notifying them redraws the cards when
     * the screen returns, without rereading preferences.
     */
    override fun onResume() {
        super.onResume()
        appliedJobsAdapter?.notifyDataSetChanged()
        preferenceJobsAdapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(): Fragment {
            return RecommendedJobsFragment()
        }
    }
}
