/*
 * Shows the user's applied jobs in a paged list, together with the auto-apply description and
 * toggle. onCreateView inflates the binding, and onViewCreated then builds the AutoApplyViewModel,
 * hooks pull-to-refresh, sets up the list with its paging listener and first fetch, and starts
 * observing. Page results and loader events arrive through the java.util Observer callback update.
 * The auto-apply state and toggle results arrive as LiveData tied to the view lifecycle.
 */
package app.savedjobs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import activitybase.BaseActivity
import activitybase.BaseFragment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.autoapply.AutoApplyViewModel
import app.config2.SessionStore
import app.databinding.FragmentAppliedJobsBinding
import app.jobs.adapter.AppliedJobsAdapter
import app.profile3.ProfileFragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getThemeAttrData
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.styleAccentButton
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.Observable
import java.util.Observer

class AppliedJobsFragment : BaseFragment(), Observer {

    private lateinit var mBinding: FragmentAppliedJobsBinding
    private lateinit var appliedJobsAdapter: AppliedJobsAdapter
    /**
     * Null until onViewCreated runs; before that the safe calls do nothing and the force-unwraps
     * throw.
     */
    private var viewModel: AutoApplyViewModel? = null

    private fun observeAutoApplyState() {
        // Any toggle result, whatever its value, rebuilds the description text.
        viewModel?.toggleResult?.observe(viewLifecycleOwner) {
            setupAutoApplyText()
        }
    }

    /**
     * Makes the profile_details phrase inside the description an accent-coloured tap target that
     * opens ProfileFragment as a bottom sheet. If the phrase starts at index 12 and is 15
     * characters long, both spans cover 12 up to 27, end excluded.
     */
    private fun setupAutoApplyText() {
        val text = requireContext().getString(R.string.auto_apply_desc1)
        // SPANNABLE makes the stored text a Spannable, which the cast below needs before spans can
        // be added.
        mBinding.textField1.setText(text, TextView.BufferType.SPANNABLE)

        val spannable = mBinding.textField1.text as Spannable
        val linkText = requireContext().getString(R.string.profile_details)
        val startIndex = spannable.indexOf(linkText)
        val endIndex = startIndex + linkText.length

        // indexOf returns -1 when the phrase is missing, so the text is then left without spans.
        if (startIndex >= 0 && endIndex >= 0) {
            val linkColor = getThemeAttrData(requireContext(), com.language.R.attr.colorAccent)

            spannable.setSpan(
                ForegroundColorSpan(linkColor),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bottomSheetFragment = ProfileFragment()
                    bottomSheetFragment.show(
                        (context as BaseActivity).supportFragmentManager,
                        "bottomsheet"
                    )
                }

                // Leaves the text style untouched (no default link colour or underline)
                override fun updateDrawState(ds: TextPaint) {}
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick.
        mBinding.textField1.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onResume() {
        super.onResume()
        // Redraws the list, hides progress, refetches the auto-apply state and pushes the stored
        // toggle value into the view model; that value is true when the preference is unset or
        // null.
        appliedJobsAdapter.notifyDataSetChanged()
        viewModel?.showProgress?.set(View.GONE)
        viewModel?.fetchAutoApplyState()
        viewModel?.syncToggleState(MonsterPreferences.getInstance(context as BaseActivity).getBoolean("auto_apply_active_toggle", true) ?: true, false, true, false, true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the navigate_to_applied flag each time the view is created.
        MonsterPreferences.getInstance(context as BaseActivity).putBoolean("navigate_to_applied", false)

        // Created before setupRecyclerView, because the paging listener and the first fetch both
        // go through the view model.
        viewModel = AutoApplyViewModel(requireContext(), mBinding.buttonEdit)
        mBinding.setModel(viewModel)
        mBinding.refreshLayout.setOnRefreshListener(viewModel!!.refreshListener)
        setupRecyclerView()
        observeAutoApplyState()
        observeViewModel(viewModel!!)
        mBinding.includedContent.tvTitle.text = getString(R.string.no_applied_found)
        mBinding.includedContent.tvSubtitle.text = getString(R.string.job_track_aplied_msg)

        styleAccentButton(context as BaseActivity, mBinding.buttonEdit, true)
    }

    private fun setupRecyclerView() {
        appliedJobsAdapter = AppliedJobsAdapter(mContext, ArrayList())
        mBinding.listItems.layoutManager = LinearLayoutManager(mContext)
        mBinding.listItems.adapter = appliedJobsAdapter

        // The scroll listener is added only when the view model returns one.
        viewModel?.createPagingListener((mBinding.listItems.layoutManager as LinearLayoutManager))
            ?.let { mBinding.listItems.addOnScrollListener(it) }
        fetchJobs()
    }

    fun fetchJobs() {
        // Offline, no request is made and a failure toast is shown instead.
        if (isNetworkConnected(mContext)) {
            viewModel?.refreshJobs()
        } else {
            showToastMessage(mContext, resources.getString(R.string.pls_check_your_internet_connection), true, SessionStore.AlertStatus.FAIL)
        }
    }

    private fun observeViewModel(observable: Observable) {
        // Registers for the update callback, then watches autoApplyState: null values are ignored,
        // true shows the purple on-switch and false shows the off-switch.
        observable.addObserver(this)
        this.viewModel?.autoApplyState?.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel?.autoApplyEnabled?.set(it)

                if (it == true) {
                    viewModel?.toggleSwitch?.setBackgroundRes(R.drawable.ic_switch_on_purple)
                } else {
                    viewModel?.toggleSwitch?.setBackgroundRes(R.drawable.ic_switch_off)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle? ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_applied_jobs, container, false)
        setToolbarVisible(false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.release()
    }


    override fun update(o: Observable?, arg: Any?) {
        // Only events from AutoApplyViewModel are handled; other observables and argument types
        // are ignored.
        if (o is AutoApplyViewModel) {
            if (arg is JobListingEvent) {
                arg.apply {
                    when (type) {
                        JobListingActivity.FetchType.FIRST_TIME_LOAD -> {
                            // The first page replaces the list. At pageNumber 1 of totalPages 3
                            // the loading footer is shown; at 3 of 3 the footer is removed and
                            // isLastPage is set.
                            appliedJobsAdapter.replaceJobs(jobsRes?.data)

                            if (o.pageNumber < o.totalPages) appliedJobsAdapter.showLoadingFooter()
                            else {
                                appliedJobsAdapter.removeLoadingFooter()
                                o.isLastPage = true
                            }
                        }
                        JobListingActivity.FetchType.NEXT_PAGE_LOAD -> {
                            // A next page first drops the old footer and clears loadingMore, then
                            // appends; the footer returns unless pageNumber equals totalPages, in
                            // which case isLastPage is set.
                            appliedJobsAdapter.removeLoadingFooter()
                            o.loadingMore = false
                            appliedJobsAdapter.addJobs(jobsRes?.data!!)

                            if (o.pageNumber != o.totalPages) appliedJobsAdapter.showLoadingFooter()
                            else o.isLastPage = true
                        }
                        else -> {}
                    }
                }
            } else if (arg is SessionStore.LoaderEvent) {
                arg.apply {
                    when (this) {
                        SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> {
                            // Ends the pull-to-refresh spinner once the view model signals the
                            // refresh is over.
                            mBinding.refreshLayout.isRefreshing = false
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)

        if (visible) {
            // When the page becomes visible, waits 10 ms on the main thread, then shows the loader
            // and refetches the auto-apply state. If the view model does not exist yet, the
            // force-unwrap throws and the exception is only printed.
            Handler(Looper.getMainLooper()).postDelayed({
                try {

                    viewModel!!.loaderVisibility.set(View.VISIBLE)
                    viewModel!!.fetchAutoApplyState()

                }catch (e: Exception){
                    e.printStackTrace()
                }
            }, 10)
        }
    }
}
