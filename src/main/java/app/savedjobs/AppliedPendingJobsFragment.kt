/*
 * Shows the applied-pending jobs in a list fed by a RecommendedJobsViewModel, which is created in
 * onViewCreated and then observed through java.util.Observer. Each list the view model publishes
 * arrives in update, where it is sorted by createdAt and handed to the adapter, or the empty view
 * is shown when the list is empty. EventBus is registered in onCreateView and unregistered in
 * onDestroyView, so events arrive only while a view exists.
 */
package app.savedjobs

import activitybase.BaseFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.autoapply.RecommendedJobsViewModel
import app.databinding.AppliedJobsBaseBinding
import app.jobs.adapter.AppliedPendingJobsAdapter
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.view.jobs.AppliedPendingJobsRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

class AppliedPendingJobsFragment : BaseFragment(), Observer {
    override fun update(observable: Observable?, data: Any?) {
        if (observable is RecommendedJobsViewModel && data != null) {

            if ((data as MutableList<*>).size > 0) {
                viewModel?.emptyVisibility?.set(View.GONE)
                val dataList = data as MutableList<ApplyJob>
                // The comparator compares from against to, which reverses natural order so larger
                // createdAt values come first: createdAt 1, 3, 2 becomes 3, 2, 1. The list is
                // sorted in place before the adapter receives it.
                dataList.sortWith(Comparator { to, from ->
                    from.createdAt.compareTo(to?.createdAt!!)
                })
                appliedPendingJobsAdapter.replaceJobs(dataList)
            } else {
                viewModel?.emptyVisibility?.set(View.VISIBLE)
            }
        }
    }

    private var viewModel: RecommendedJobsViewModel? = null
    /**
     * Set from the first email of the stored profile when the full chain exists; otherwise it
     * keeps its initial value.
     */
    private var emailAddress: String = ""
    private lateinit var mBinding: AppliedJobsBaseBinding
    /**
     * Replaced with a new, empty adapter each time setupRecyclerView runs; update and onResume
     * read it, so setupRecyclerView must run before either or the lateinit access throws.
     */
    private lateinit var appliedPendingJobsAdapter: AppliedPendingJobsAdapter

    /**
     * Runs one second after a refresh event; setupRecyclerView swaps in a new empty adapter and
     * calls fetchJobs itself, so the next update fills the new adapter.
     */
    private fun reloadAfterDelay() {
        viewModel?.fetchJobs()
        setupRecyclerView()
    }

    private fun observeViewModel(viewModel: Observable) {
        // Observe change in data list in the view model
        viewModel.addObserver(this)

    }

    private fun setupRecyclerView() {
        appliedPendingJobsAdapter = AppliedPendingJobsAdapter(mContext, arrayListOf())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = appliedPendingJobsAdapter
        viewModel?.fetchJobs()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is set up before the fragment registers as observer, so no update can reach
        // it before the adapter exists.
        viewModel = RecommendedJobsViewModel(mContext)
        mBinding.setViewModel(viewModel)
        setupRecyclerView()
        observeViewModel(viewModel!!)
        mBinding.trackJobErrorBinding?.titleText?.text = getString(R.string.no_applied_pending_found)
        mBinding.trackJobErrorBinding?.subtitleText?.text = getString(R.string.job_track_aplied_pending_msg)
        val profile: Profile? = Gson().fromJson(MonsterPreferences.getInstance(mContext).getStringWithDefault("user_home_profile_data", ""), Profile::class.java)

        if (profile != null && profile.personalDetailSection != null && profile.personalDetailSection?.personalDetails != null && profile.personalDetailSection?.personalDetails!!.emails != null && !profile.personalDetailSection?.personalDetails!!.emails!!.isEmpty()) {
            emailAddress = (profile.personalDetailSection?.personalDetails!!.emails)?.get(0)?.email.toString()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so this pairing lets the view be recreated.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_applied_pending_jobs, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.release()
    }

    override fun onResume() {
        super.onResume()
        appliedPendingJobsAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun messageEvent(event: EmptyEvent) {
        // Only events whose type equals 11 show the empty view. No threadMode is given, so this
        // runs on the posting thread.
        if (event.type == 11) {
            viewModel?.emptyVisibility?.set(View.VISIBLE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppliedPendingJobsRefreshEvent) {
        // Events with isRefresh false are ignored; otherwise the reload is posted to the main
        // looper 1000 ms later, one reload per event.
        if (event.isRefresh) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                reloadAfterDelay()
            }, 1000)
        }
    }

}
