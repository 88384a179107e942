/*
 * Shows the employment step of profile building. It takes the shared ProfileBuildingModel from the
 * host activity, wraps its employmentModel in an EmploymentViewModel bound to the layout, and
 * lists the entries through a ResumeTemplateAdapter in a RecyclerView inside a NestedScrollView.
 * onViewCreated builds the pieces in a fixed order: the form validator, then the view model, then
 * the adapter, then the observer subscription. The view model reports changes through update,
 * which either scrolls to the bottom or redraws the list. Each resume logs a landing event and
 * refreshes the view model.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import bc.FragmentEmploymentBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable
import java.util.Observer
import jh.EmploymentViewModel
import listeners.EducationCallback
import activitybase.BaseActivity
import app.balloon.listeners.TooltipUtils
import re.ResumeTemplateAdapter
import we.FormValidator
import xb.Keys

class EmploymentFragment(private val listener: EducationCallback?=null,private val showDetailsView:Boolean=false) : BaseFragment(), Observer {

    private lateinit var mBinding: FragmentEmploymentBinding
    private lateinit var profileBuildingModel: ProfileBuildingModel
    lateinit var userAdapter: ResumeTemplateAdapter
    lateinit var viewModel: EmploymentViewModel
    /**
     * Created in onViewCreated and stays null until then. The tooltip click handler uses it with
     * !!, and that handler is only attached after it is set.
     */
    var profileHelper: FormValidator? = null
        private set
    /**
     * Set in setupViews to the annual or monthly string resource and passed to the adapter.
     */
    private var salaryUnit: String = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.EventTracker.getInstance(appContext).startScreen("REGISTER_EMPLOYMENT_SCREEN");
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_employment, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.setCurrentScreen("REGISTER_EMPLOYMENT_SCREEN")
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "landing";

        AnalyticsTracker.EventTracker.getInstance(appContext).sendEvent(appContext,"REGISTER_EMPLOYMENT", eventDataModel, "REGISTER_EMPLOYMENT_SCREEN", ScreenTracker.getPreviousScreenName())
        // viewModel is lateinit. The fragment lifecycle runs onViewCreated before onResume, so it
        // is initialised by this point.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileHelper = FormValidator(requireContext())
        // Only these two hosts assign profileBuildingModel. Under any other activity it stays
        // uninitialised, and building the view model below throws.
        when (activity) {
            is ProfileBuildingActivity2 -> {
                profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
                mBinding.LLDetails.visibility = View.GONE
            }
            is MandatoryDetailsActivity ->{
                profileBuildingModel = (activity as MandatoryDetailsActivity).profileBuildingModel
                // showDetailsView only takes effect under MandatoryDetailsActivity. Under
                // ProfileBuildingActivity2 the details block is always hidden.
                if(showDetailsView){
                    mBinding.LLDetails.visibility = View.VISIBLE
                }else{
                    mBinding.LLDetails.visibility = View.GONE
                }

            }
        }
        mBinding.linkedInUrlLayout.helper = profileHelper
        // The !! throws if the host model has no employmentModel. The same FormValidator instance
        // goes to both the LinkedIn layout and the view model.
        viewModel = EmploymentViewModel(
            appContext, employmentModel = profileBuildingModel.employmentModel!!,
            viewHelper = profileHelper
        )
        mBinding.model = viewModel

        // Must come after the view model is created, because the adapter reads
        // viewModel.isDetailsEnabled.
        setupViews()

        observe(viewModel)
        mBinding.linkedInUrlLayout.showKnowMore.setOnClickListener{
            showKnowMoreSheet(it)
        }
        mBinding.linkedInUrlLayout.tooltipLinkedIn.setOnClickListener {
            showTooltip(it)
        }
    }

    /**
     * The clicked view is ignored. The tooltip always anchors on tooltipLinkedIn and takes its
     * text from profileHelper.
     */
    private fun showTooltip(view: View?) {
        TooltipUtils.showTooltip(
            mBinding.linkedInUrlLayout.tooltipLinkedIn,
            profileHelper!!.tooltipText()
        )
    }

    private fun showKnowMoreSheet(view: View){
        val knowMoreSheet = BottomsheetLinkedinKnowMore()
        // Casting the context to BaseActivity throws ClassCastException if the host is any other
        // kind of context.
        knowMoreSheet.show((requireContext() as BaseActivity).supportFragmentManager, "bottomsheet")
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupViews() {
        val site = Keys.site
        // A null site, or any site context other than "rexmonster", gives the monthly unit.
        if (site != null && site.context.equals("rexmonster")) {
            salaryUnit = getString(R.string.annual)
        } else {
            salaryUnit = getString(R.string.monthly)
        }
        userAdapter =
                ResumeTemplateAdapter(appContext, profileBuildingModel.employmentModel!!,viewModel.isDetailsEnabled,salaryUnit,nestedScrollView = mBinding.nestedScrollView,anydataListener = listener)


        mBinding.rvUsers.layoutManager = LinearLayoutManager(appContext)
        // The list does not handle nested scrolling itself, so the outer NestedScrollView (also
        // handed to the adapter) does the scrolling.
        mBinding.rvUsers.isNestedScrollingEnabled = false
        mBinding.rvUsers.adapter = userAdapter
    }

    override fun update(observable: Observable?, arg: Any?) {

        // An Int argument of 4 from an EmploymentViewModel scrolls to the bottom. Any other Int
        // from it redraws the list and returns. Anything else, such as a null argument, falls
        // through to the final redraw. The adapter?. call does nothing if no adapter is set.
        if (observable is EmploymentViewModel) {
            if (arg is Int) {
                when (arg) {
                    4 -> mBinding.nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN)

                    else -> mBinding.rvUsers.adapter?.notifyDataSetChanged()
                }
                return
            }
        }
        mBinding.rvUsers.adapter?.notifyDataSetChanged()
    }

    /**
     * Lets callers check whether onViewCreated has built viewModel before they touch the lateinit
     * property.
     */
    fun isViewModelReady(): Boolean {
        return this::viewModel.isInitialized
    }
}
