/*
 * Shows the employment entries of a profile-building flow and a LinkedIn URL section, both bound
 * to one inflated layout. onCreateView inflates the binding. onViewCreated then takes the shared
 * profile model from the host activity and builds the tooltip view model, the list view model and
 * the adapter over the same employment model. It also registers the fragment as an observer of the
 * list view model. Notifications arriving through update either refresh the list or scroll to the
 * bottom, and onResume relies on viewModel having been set in onViewCreated.
 */
package app.evvovia

import activitybase.BaseFragment
import activitybase.ThemedActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.SessionStore
import app.balloon.listeners.TooltipUtils
import app.databinding.EmploymentBinding3
import app.education2.EmploymentAdapter
import employment2.EmploymentListViewModel
import app.otpverify.LinkedInUrlViewModel
import app.report.ConfirmationBottomSheetFragment
import app.startup.ResultCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable
import java.util.Observer

/**
 * Host activity must be ProfileBuildingActivity2 or MandatoryDetailsActivity. Otherwise
 * profileBuildingModel is never assigned and onViewCreated throws on first access.
 */
class EmploymentFragment2(private val itemClickListener: ResultCallback? = null,
private val showLinkedIn: Boolean = false) : BaseFragment(), Observer {

    private lateinit var binding: EmploymentBinding3

    @Suppress("PropertyName")
    lateinit var userAdapter: EmploymentAdapter

    /**
     * Lets callers check whether onViewCreated has run before they touch viewModel, since reading
     * an unassigned lateinit property throws.
     */
    fun isViewModelInitialized(): Boolean {
        return this::viewModel.isInitialized
    }

    @Suppress("PropertyName")
    lateinit var viewModel: EmploymentListViewModel

    private lateinit var profileBuildingModel: ProfileBuildingModel

    @Suppress("PropertyName")
    var tooltip: LinkedInUrlViewModel? = null
        private set


    /**
     * Unit label handed to the adapter; it stays empty until setupEmploymentList assigns it.
     */
    private var salaryUnit = ""
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_employment, container, false)
        return binding.root
    }

    /**
     * With java.util.Observable, update is only called when the observable marks itself changed
     * and then notifies its observers.
     */
    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupEmploymentList() {

        // A site whose context is "rexmonster" gets the annual label. Any other context, including
        // a null site, gets the monthly label, because null?.context never equals the string.
        salaryUnit = if (SessionStore.site?.context == "rexmonster") {
            getString(R.string.annual)
        } else
            getString(R.string.monthly)

        // The adapter and viewModel wrap the same employmentModel instance, and viewModel must
        // already be assigned here. The !! throws if the host's profile model has no employment
        // model.
        userAdapter =
                EmploymentAdapter(
                        mContext,
                        profileBuildingModel.employmentModel!!,
                        viewModel.isNewEmployment(),
                        salaryUnit, null, binding.scrollView,itemClickListener
                        )
        binding.employmentList.layoutManager = LinearLayoutManager(mContext)
        // Nested scrolling is disabled so the list moves with binding.scrollView, which the
        // adapter receives and which update scrolls.
        binding.employmentList.isNestedScrollingEnabled = false
        binding.employmentList.adapter = userAdapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTrackingUtils.get(mContext).trackLoginScreen("REGISTER_EMPLOYMENT_SCREEN")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created first because both the LinkedIn layout binding and the list view model take this
        // instance.
        tooltip = LinkedInUrlViewModel(requireContext(),TrackingConstants.EventGroup.getFlowName())
        val activity = activity
        // Only these two hosts assign profileBuildingModel. The header is visible only under
        // MandatoryDetailsActivity when showLinkedIn is true.
        when (activity) {
            is ProfileBuildingActivity2 -> {
                profileBuildingModel = activity.profileModel
                binding.headerView.visibility = View.GONE
            }
            is MandatoryDetailsActivity -> {
                profileBuildingModel = activity.profileBuildingModel
                if (showLinkedIn)
                    binding.headerView.visibility = View.VISIBLE
                else
                    binding.headerView.visibility = View.GONE
            }
        }

        binding.linkedInUrlLayout.viewModel =  tooltip
        viewModel = EmploymentListViewModel(mContext, profileBuildingModel.employmentModel!!,tooltip)
        binding.viewModel = viewModel
        setupEmploymentList()
        observe(viewModel)
        binding.linkedInUrlLayout.infoIcon.setOnClickListener { openBottomSheet() }
        binding.linkedInUrlLayout.tooltipLinkedIn.setOnClickListener { openLinkedInTooltip() }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.setCurrentScreen("REGISTER_EMPLOYMENT_SCREEN")
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "landing"
        AnalyticsTrackingUtils.get(mContext).sendEventTrack(
                mContext,
                "REGISTER_EMPLOYMENT",
                eventDataModel, "REGISTER_EMPLOYMENT_SCREEN",
                ScreenTracker.getPreviousScreenName())
        // Re-evaluates delete visibility each time the screen returns to the foreground.
        viewModel.updateDeleteVisibility()
    }


    private fun openBottomSheet() {
        val bottomSheet: ConfirmationBottomSheetFragment = ConfirmationBottomSheetFragment()
        // Requires the fragment's context to be a ThemedActivity; any other context makes this
        // cast throw.
        bottomSheet.show((requireContext() as ThemedActivity).supportFragmentManager, "bottomsheet")
    }

    private fun openLinkedInTooltip() {
        TooltipUtils.showTooltip(
                binding.linkedInUrlLayout.tooltipLinkedIn,
                tooltip!!.createTooltip()
        )
    }


    /**
     * From the list view model, an Int argument of 4 scrolls the page to the bottom. Any other
     * argument, such as 3 or null, refreshes the adapter, as does any other observable.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable !is EmploymentListViewModel) {
            binding.employmentList.adapter?.notifyDataSetChanged()
        } else {
            if (arg is Int) {
                if (arg == 4) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)

                } else
                    binding.employmentList.adapter?.notifyDataSetChanged()
            } else {
                binding.employmentList.adapter?.notifyDataSetChanged()
            }
        }
    }


}
