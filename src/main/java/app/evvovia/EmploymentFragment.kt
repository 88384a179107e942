/*
 * Runs an employment-details screen inside a profile-building flow. It inflates a data-bound
 * layout and takes the profile model from its host activity. It then builds an EmploymentViewModel
 * over that profile's employment data, sharing one LinkedInUrlViewModel with the nested LinkedIn
 * URL layout. The fragment registers itself as a java.util.Observer on the view model and reacts
 * in update by refreshing the list or scrolling. viewModel exists only after onViewCreated, so
 * onResume, setupRecycler and outside callers depend on that order.
 */
package app.evvovia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.BaseActivity
import activitybase.BaseFragment
import app.balloon.listeners.TooltipUtils
import app.config2.SessionStore
import app.databinding.FragmentEmploymentV2Binding
import app.education2.EmploymentAdapter2
import app.otpverify.LinkedInUrlViewModel
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import app.startup.ResultCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import employment2.EmploymentListViewModel
import employment2.EmploymentViewModel
import java.util.Observable
import java.util.Observer

/**
 * onAdapterItemClick is handed on to the list adapter unchanged; showLinkedIn only affects the
 * verification container when the host is MandatoryDetailsActivity.
 */
class EmploymentFragment(
    private val onAdapterItemClick: ResultCallback? = null,
    private val showLinkedIn: Boolean = false,
) : BaseFragment(), Observer {

    lateinit var userAdapter: EmploymentAdapter2
    private lateinit var mBinding: FragmentEmploymentV2Binding
    lateinit var viewModel: EmploymentViewModel
    private lateinit var profileBuildingModel: ProfileBuildingModel
    private var linkedInUrlModel: LinkedInUrlViewModel? = null
    /**
     * Filled in by setupRecycler before the adapter is created, then passed to it.
     */
    private var periodLabel: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTrackingUtils.getTracker(mContext)
            .trackLoginScreen("REGISTER_EMPLOYMENT_SCREEN")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_employment_v2, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.setCurrentScreen("REGISTER_EMPLOYMENT_SCREEN")
        AnalyticsTrackingUtils.getTracker(mContext).sendEventTrack(
            mContext,
            "REGISTER_EMPLOYMENT",
            EventDataModel().apply { eventValue = "landing" },
            "REGISTER_EMPLOYMENT_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
        // Safe to call here because the fragment lifecycle runs onViewCreated, which assigns
        // viewModel, before onResume.
        viewModel.updateRemoveVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

// Initialize shared LinkedInUrlViewModel
        linkedInUrlModel = LinkedInUrlViewModel(requireContext())

        // The host must be one of these two activities; otherwise profileBuildingModel is never
        // assigned and reading it when building viewModel throws.
        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
            mBinding.verificationContainer.visibility = View.GONE
        } else if (activity is MandatoryDetailsActivity) {
            profileBuildingModel = (activity as MandatoryDetailsActivity).profileModel

            if (showLinkedIn) {
                mBinding.verificationContainer.visibility = View.VISIBLE
            } else {
                mBinding.verificationContainer.visibility = View.GONE
            }
        }

// Bind shared ViewModel to the nested LinkedIn URL layout
        mBinding.linkedInUrlLayout!!.setModel(linkedInUrlModel)

// Employment ViewModel using same shared LinkedInUrlViewModel
        viewModel = EmploymentViewModel(mContext, profileBuildingModel.employmentModel!!, linkedInUrlModel)
        mBinding.setViewModel(viewModel)

        // setupRecycler reads viewModel.isNewEntry(), so viewModel must be assigned before this
        // call.
        setupRecycler()
        observeModel(viewModel)
        mBinding.linkedInUrlLayout!!.trailingIcon.setOnClickListener {
            showInfoSheet()
        }
        mBinding.linkedInUrlLayout!!.iconImage.setOnClickListener {
            showLinkedInTooltip()
        }
        mBinding.addButton.setOnClickListener {
            scrollToTop()
        }
    }

    private fun showInfoSheet() {
        val bottomSheet = BottomsheetLinkedinKnowMore()

        // Requires the fragment's context to be a BaseActivity, or the cast throws
        // ClassCastException.
        val activityContext = requireContext() as BaseActivity
        bottomSheet.show(activityContext.supportFragmentManager, "bottomsheet")
    }

    private fun showLinkedInTooltip() {
        TooltipUtils.showTooltip(mBinding.linkedInUrlLayout!!.iconImage, linkedInUrlModel!!.createTooltip())
    }

    /**
     * fullScroll with FOCUS_DOWN moves the scroll view to the end of its content.
     */
    private fun scrollToTop() {

        mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
    }


    /**
     * Any Observable can be passed; its notifications arrive in update below.
     */
    private fun observeModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }


    private fun setupRecycler() {
        // For example, a site context of "rexmonster" gives the annual label, while any other
        // value, or no site at all, gives the monthly one.
        periodLabel =
            if (SessionStore.getSite()?.context == "rexmonster") getString(R.string.annual)
            else getString(R.string.monthly)

        userAdapter =
            EmploymentAdapter2(
                mContext, profileBuildingModel.employmentModel!!,
                viewModel.isNewEntry(), periodLabel,
                nestedScrollView = mBinding.scrollView, onAdapterItemClick = onAdapterItemClick
            )
        val layoutManager = LinearLayoutManager(mContext)
        mBinding.employmentRecycler.layoutManager = layoutManager
        // With nested scrolling off, the recycler lays out all rows inside the outer scroll view,
        // which does the scrolling.
        mBinding.employmentRecycler.isNestedScrollingEnabled = false
        mBinding.employmentRecycler.adapter = userAdapter
    }

    /**
     * Only an EmploymentListViewModel sending the Int 4 scrolls to the bottom; every other
     * notification, including a null or non-Int arg, redraws the whole list.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o is EmploymentListViewModel && arg is Int) {
            if (arg == 4) {
                mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
            } else
                mBinding.employmentRecycler.adapter?.notifyDataSetChanged()
        } else
            mBinding.employmentRecycler.adapter?.notifyDataSetChanged()
    }

    /**
     * Lets callers check before touching viewModel, since the lateinit property throws if read
     * before onViewCreated.
     */
    fun isViewModelInitialized(): Boolean {
        return this::viewModel.isInitialized
    }
}
