/*
 * Shows a paginated list of jobs in a swipe-to-refresh RecyclerView driven by a
 * JobForYouViewModel, plus an empty-state panel whose description links to a ProfileFragment
 * bottom sheet. onCreateView inflates the binding. onViewCreated builds the view model, wires the
 * refresh and scroll listeners, starts the first load and registers the fragment as a
 * java.util.Observer of that model. From then on the model pushes JobListingEvent objects, which
 * replace or append adapter data and decide whether the loading footer stays. It also pushes
 * LoaderEvent values, of which only STOP_SWIPE_REFRESH is handled, ending the refresh spinner.
 */
package app.savedjobs

import activitybase.BaseFragment
import activitybase.ThemedActivity
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.autoapply.JobForYouViewModel
import app.config2.SessionStore
import app.config2.SessionStore.LoaderEvent
import app.databinding.SwipeRefreshBinding2
import app.jobs.adapter.JobForYouAdapter
import app.profile3.ProfileFragment
import app.startup.Logger
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.utils.getThemeAttrData
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class JobsForYouFragment : BaseFragment(), Observer {
    lateinit var viewModel: JobForYouViewModel
    lateinit var jobForYouAdapter: JobForYouAdapter
    private lateinit var mBinding: SwipeRefreshBinding2
    var autoApply = false
    companion object {
        /**
         * Sets autoApply as a plain field on the new instance rather than through fragment
         * arguments.
         */
        fun newInstance(enableAutoApply: Boolean): JobsForYouFragment {
            val jobsForYouFragment = JobsForYouFragment()
            jobsForYouFragment.autoApply = enableAutoApply
            return jobsForYouFragment
        }
    }

    /**
     * Colours one phrase of the description and makes it tappable. indexOf returns -1 when the
     * phrase is missing, so the text then stays plain. If the phrase started at 10 with length 15,
     * both spans would cover characters 10 to 24, because the end 25 is exclusive.
     */
    private fun setupAutoApplyText() {
        mBinding.emptyBinding!!.tvDesc1.setText(
            requireContext().getString(R.string.auto_apply_desc1),
            TextView.BufferType.SPANNABLE
        )

        // This cast only holds because the text was set with BufferType.SPANNABLE just above.
        val messageSpan = mBinding.emptyBinding!!.tvDesc1.text as Spannable
        val profileDetails = requireContext().getString(R.string.profile_details)
        val whatsAppStart: Int =
            messageSpan.indexOf(profileDetails)
        val whatsAppStop: Int = whatsAppStart + profileDetails.length
        if (whatsAppStart >= 0 && whatsAppStop >= 0) {
            messageSpan.setSpan(
                ForegroundColorSpan(getThemeAttrData(requireContext(), com.language.R.attr.colorAccent)),
                whatsAppStart,
                whatsAppStop,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            messageSpan.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                   val instance = ProfileFragment()
                    // Opens the bottom sheet through the host's fragment manager, so the host must
                    // be a ThemedActivity or the cast throws.
                    instance.show((context as ThemedActivity).supportFragmentManager,"bottomsheet"
                    )

                }

                // Not calling super leaves out the default link colour and underline that
                // ClickableSpan would apply.
                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the text style; the colour comes from the ForegroundColorSpan
                }
            },
                whatsAppStart,
                whatsAppStop,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mBinding.emptyBinding!!.tvDesc1.movementMethod = LinkMovementMethod.getInstance()
        mBinding.emptyBinding!!.ivCross.setOnClickListener {
            // The close icon hides the panel by setting the model's observable visibility field,
            // which the layout reads through data binding.
            viewModel.getAutoApplyUpdatedInOnResume().set(View.GONE)
        }
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * The adapter starts empty and is filled only by update(). The model's scroll listener
     * requests further pages, while loadJobs starts the first fetch.
     */
    private fun setupRecyclerView() {
        jobForYouAdapter = JobForYouAdapter(mContext, ArrayList())
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = jobForYouAdapter
        mBinding.recyclerView.addOnScrollListener(
            viewModel.createScrollListener(
                mBinding.recyclerView.layoutManager as LinearLayoutManager
            )
        )
        loadJobs()
    }

    /**
     * Each resume redraws every row and sets the auto-apply field to GONE, the same value the
     * close icon sets.
     */
    override fun onResume() {
        super.onResume()
        jobForYouAdapter.notifyDataSetChanged()
        jobForYouAdapter.toggleAllSaved()
        Logger.error("SavedJobsFragment", "onResume")
        viewModel.getAutoApplyUpdatedInOnResume().set(
            View.GONE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This replaces the instance made in onCreate. Only this one is bound, observed and given
        // the listeners, and it must exist before setupRecyclerView asks it for a scroll listener.
        viewModel = JobForYouViewModel(mContext)
        mBinding.setViewModel(viewModel)
        mBinding.swipeRefresh.setOnRefreshListener(viewModel.getRefreshListener())
        setupRecyclerView()
        observeViewModel(viewModel)
        // includedBinding is nullable, so these texts are set only when that included layout is
        // present.
        mBinding.includedBinding?.titleText?.text = this.getString(R.string.no_applied_found)
        mBinding.includedBinding?.subtitleText?.text = this.getString(R.string.job_track_aplied_msg)
        setupAutoApplyText()
        // Auto-apply status is fetched only for a logged-in session.
        if (SessionStore.isLoggedIn())
            viewModel.fetchAutoApplyStatusData()
    }

    /**
     * When there is no connection, the user gets a failure toast and no refresh is requested.
     */
    fun loadJobs() {
        if (isNetworkConnected(mContext)) {
            viewModel.refresh()
        } else {
            showToastMessage(
                mContext,
                resources.getString(R.string.pls_check_your_internet_connection),
                true, SessionStore.AlertStatus.FAIL
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = JobForYouViewModel(mContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobs_for_you, container, false)
        return mBinding.root
    }

    /**
     * Paging state in the model is cleared with the view, while the model itself stays referenced
     * by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearPaging()
    }

    /**
     * Ignores notifications from anything other than a JobForYouViewModel. On a first load with
     * currentPage 1 and lastPage 3 the footer is shown; with 3 of 3 the footer is removed and
     * setLoadingMore(true) is called.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is JobForYouViewModel) {
            if (arg is JobListingEvent) {
                when (arg.type) {
                    JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                        jobForYouAdapter.replaceJobs(arg.jobsRes?.data)
                        if (observable.getCurrentPage() < observable.getLastPage()) {
                            jobForYouAdapter.showLoadingFooter()
                        } else {
                            jobForYouAdapter.removeLoadingFooter()
                            observable.setLoadingMore(true)
                        }
                    }
                    JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                        jobForYouAdapter.removeLoadingFooter()
                        // setHasNextPage(false) runs on every next-page event, before the page
                        // check below.
                        observable.setHasNextPage(false)
                        // Unlike the first load, this path asserts non-null, so a next-page event
                        // without data throws.
                        arg.jobsRes?.data!!.let { jobForYouAdapter.addJobs(it) }
                        // Uses != rather than <. Page 2 of 3 keeps the footer, while 3 of 3 calls
                        // setLoadingMore(true) without showing it again.
                        if (observable.getCurrentPage() != observable.getLastPage()) {
                            jobForYouAdapter.showLoadingFooter()
                        } else {
                            observable.setLoadingMore(true)
                        }
                    }
                    else -> {}
                }
            } else if (arg is LoaderEvent) {
                when (arg) {
                    LoaderEvent.STOP_SWIPE_REFRESH -> {
                        mBinding.swipeRefresh.isRefreshing = false
                    }
                    else -> {}
                }
            }
        }
    }
}
