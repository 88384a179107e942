/*
 * Shows a list of education entries and an optional LinkedIn URL section inside one of two profile
 * activities, using the ProfileBuildingModel taken from whichever activity it is attached to.
 * onViewCreated sets things up in order: the LinkedIn helper, then the EducationFormViewModel over
 * the model's education list, then the adapter, the observer registration and the touch listener.
 * The view model reports back through java.util.Observable updates, which scroll the form, refresh
 * the list or open an anchored tooltip. EventBus ProgressEvents toggle the view model's
 * backVisibility overlay, and each resume recomputes which fields each row shows.
 */
package app.evvovia

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import activitybase.BaseFragment
import activitybase.ThemedActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.balloon.listeners.TooltipUtils
import com.github.florent37.viewtooltip.ViewTooltip
import app.databinding.RecyclerListBinding
import app.education2.EducationAdapter2
import app.otpverify.LinkedInUrlViewModel
import app.report.ConfirmationBottomSheetFragment
import app.startup.ResultCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.getScreenHeight
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import employment2.EducationFormViewModel
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode








/**
 * The optional callback is passed to the adapter for item clicks, and showLinkedIn controls the
 * LinkedIn section.
 */
class EducationalFragment(
    private val onAdapterItemClick: ResultCallback? = null,
    private val showLinkedIn: Boolean = false
) : BaseFragment(), Observer {

    private lateinit var mBinding: RecyclerListBinding
    /**
     * Built on the first showHqTooltip call and reused until onStop clears it.
     */
    private var tooltip: ViewTooltip? = null
    /**
     * Holds the shown tooltip so that onStop or a touch on the loading layout can close it.
     */
    private var tooltipView: ViewTooltip.TooltipView? = null
    lateinit var viewModel: EducationFormViewModel
    lateinit var profileBuildingModel: ProfileBuildingModel
    lateinit var userAdapter: EducationAdapter2
    /**
     * Assigned only in onViewCreated, so it is null until the view exists.
     */
    var profileHelper: LinkedInUrlViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so ProgressEvents reach updateEvent for the whole
        // fragment lifetime, including while no view exists.
        EventBus.getDefault().register(this);
        AnalyticsTrackingUtils.getTracker(mContext).trackLoginScreen("REGISTER_EDUCATION_SCREEN");
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_educational, container, false)
        return mBinding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created first because both the LinkedIn layout binding and EducationFormViewModel take
        // it.
        profileHelper = LinkedInUrlViewModel(requireContext(), TrackingConstants.EventGroup.current.flowName())
        when (activity) {
            is ProfileBuildingActivity2 -> {
                profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
                mBinding.contentLayout.visibility = View.GONE
            }
            is MandatoryDetailsActivity -> {
                profileBuildingModel = (activity as MandatoryDetailsActivity).profileBuildingModel
                // showLinkedIn only has an effect under MandatoryDetailsActivity;
                // ProfileBuildingActivity2 always hides this section.
                if (showLinkedIn) {
                    mBinding.contentLayout.visibility = View.VISIBLE
                } else {
                    mBinding.contentLayout.visibility = View.GONE
                }
            }
        }

        mBinding.linkedInUrlLayout.setViewModel(profileHelper)
        // Needs profileBuildingModel to be set by the activity branch above and its educationModel
        // to be non-null, or the !! throws.
        viewModel = EducationFormViewModel(
            mContext,
            profileBuildingModel.educationModel!!,
            profileHelper
        )
        mBinding.setViewModel(viewModel)
        setupRecyclerView()
        observeViewModel(viewModel)
        setupTouchListener()
        mBinding.linkedInUrlLayout.infoIcon.setOnClickListener {
            showInfoBottomSheet(it)
        }
        mBinding.linkedInUrlLayout.tooltipLinkedIn.setOnClickListener {
            showLinkedInTooltip(it)
        }
    }

    private fun showInfoBottomSheet(view: View?) {
        val bottomSheetFragment = ConfirmationBottomSheetFragment()
        bottomSheetFragment.show((requireContext() as ThemedActivity).supportFragmentManager, "bottomsheet")
    }

    private fun showLinkedInTooltip(it: View?) {
        TooltipUtils.show(
            mBinding.linkedInUrlLayout.tooltipLinkedIn,
            profileHelper!!.createTooltip()
        )
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("REGISTER_EDUCATION_SCREEN")
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "landing"
        AnalyticsTrackingUtils.getTracker(mContext).sendEventTrack(mContext, "REGISTER_EDUCATION", eventDataModel, "REGISTER_EDUCATION_SCREEN", ScreenTracker.getPreviousScreenName())
        // Runs on every resume, not just the first, so returning to the screen refreshes draft and
        // row visibility.
        viewModel.updateDraftVisibility()
        // Posted to the recycler view's queue, so the rules run on a later pass of the main loop
        // instead of inside onResume.
        mBinding.recyclerView.post {
            applyVisibilityRules()
        }
    }

    override fun onStop() {
        super.onStop()
        // Nulling both references makes the next showHqTooltip build a new tooltip instead of
        // reusing the one from the stopped screen.
        try {
            tooltipView?.close()
            viewModel.backVisibility.set(View.GONE)
            tooltip = null
            tooltipView = null
        } catch (e: Exception) {
            // Failures while tearing down the tooltip are ignored
        }
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupRecyclerView() {
        userAdapter = EducationAdapter2(
            mContext,
            profileBuildingModel.educationModel!!,
            viewModel,
            viewModel.isNewProfile(),
            clickListener = onAdapterItemClick
        )
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            this.isNestedScrollingEnabled = false
            adapter = userAdapter
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // onTooltipTouch returns true, so every touch on the loading layout is consumed and closes
        // the tooltip instead of passing through.
        mBinding.loadingLayout.setOnTouchListener { _, _ -> onTooltipTouch() }
    }

    private fun onTooltipTouch(): Boolean {
        tooltipView?.close()
        viewModel.backVisibility.set(View.GONE)
        return true
    }

    /**
     * Switches the anchor icon to its selected state, places the tooltip above or below the
     * anchor, shows it if hidden and resets its text.
     */
    private fun showHqTooltip(view: View) {
        val ivTooltip = view as AppCompatImageView
        ivTooltip.setImageResource(R.drawable.ic_info_sel)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val anchorYPosition: Int = location[1]
        // An anchor in the lower half gets the tooltip above it. On a 2000 px screen, an anchor at
        // y 1200 is past 1000 and gets TOP, and one at y 400 gets BOTTOM.
        val position: Position = if (anchorYPosition > getScreenHeight() / 2) {
            Position.TOP
        } else {
            Position.BOTTOM
        }
        if (tooltip == null) {
            tooltip = ViewTooltip.on(this, view)
                .customView(
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_custom_tooltip, null
                    )
                )
                .clickToHide(true)
                .distanceWithView(dpToPx(8, requireContext()))
                .autoHide(false, 0)
                .position(position)
                .text(resources.getString(R.string.hq_tooltip_msg))
        }
        // Set on every call, so hiding the tooltip always restores the plain icon and hides the
        // back overlay.
        tooltip?.onHide {
            onTooltipClick(ivTooltip)
        }
        // Showing only when not already showing avoids a second tooltip. The position is reapplied
        // because a reused tooltip still holds the one computed when it was built.
        if (tooltip?.isShowing() == false) {
            tooltip?.position(position)
            viewModel.backVisibility.set(View.VISIBLE)
            tooltipView = tooltip?.show()
        }
        // Runs even when the tooltip was already showing and sets the message again on the custom
        // layout's tvText.
        tooltipView?.findViewById<TextView>(R.id.tvText)
            ?.text = resources.getString(R.string.hq_tooltip_msg)
    }

    private fun onTooltipClick(ivTooltip: AppCompatImageView) {
        viewModel.backVisibility.set(View.GONE)
        ivTooltip.setImageResource(R.drawable.ic_info)
    }


    /**
     * An Int argument of 4 scrolls the outer scroll view to the end, and any other Int refreshes
     * the list. A View argument opens the tooltip anchored to it, and any other argument,
     * including null, refreshes the list. Other Observables are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o is EducationFormViewModel && arg is Int) {
            if (arg == 4) {
                mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
            } else {
                mBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
        } else if (o is EducationFormViewModel) {
            if (arg is View) {
                showHqTooltip(arg)
            } else {
                mBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs on the main thread. Type 0 hides the back overlay, type 1 shows it, and other types do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: ProgressEvent) {
        when (event.type) {
            0 -> viewModel.backVisibility.set(View.GONE)
            1 -> viewModel.backVisibility.set(View.VISIBLE)
        }
    }

    /**
     * Lets callers check that onViewCreated has run before they use viewModel, since reading an
     * uninitialized lateinit throws.
     */
    fun hasViewModel(): Boolean {
        return this::viewModel.isInitialized
    }

    /**
     * position must be a valid index into the adapter's items. A null ID or any other ID takes the
     * else branch, which hides board, percentage and medium and shows specialisation and institute
     * name.
     */
    fun updateEducationRowVisibility(hightQualificationId: String?, position: Int) {
        if (hightQualificationId == "ef02168e-7718-11e9-97c3-000c29344ed7" || hightQualificationId == "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
            // Board, percentage and medium apply only to these two qualifications
            userAdapter.items.get(position).isVisibleBoard.set(View.VISIBLE)
            userAdapter.items.get(position).isVisiblePercentage.set(View.VISIBLE)
            userAdapter.items.get(position).isVisibleMedium.set(View.VISIBLE)
            userAdapter.items.get(position).isVisibleSpecialisation.set(View.GONE)
            userAdapter.items.get(position).isVisibleInstituteName.set(View.GONE)
        } else {
            userAdapter.items.get(position).isVisibleBoard.set(View.GONE)
            userAdapter.items.get(position).isVisiblePercentage.set(View.GONE)
            userAdapter.items.get(position).isVisibleMedium.set(View.GONE)
            userAdapter.items.get(position).isVisibleSpecialisation.set(View.VISIBLE)
            userAdapter.items.get(position).isVisibleInstituteName.set(View.VISIBLE)
        }
    }


    /**
     * Uses each entry's index in the education list as the adapter position. Entries with an empty
     * or null highest qualification ID keep their current visibility, and a null or empty list
     * does nothing.
     */
    private fun applyVisibilityRules() {
        if (!profileBuildingModel.educationModel.isNullOrEmpty()) {
            for (index in profileBuildingModel.educationModel!!.indices) {
                val item = profileBuildingModel.educationModel!![index]
                if (!item.highestQualificationID.get().isNullOrEmpty()) {
                    updateEducationRowVisibility(item.highestQualificationID.get(), index)
                }
            }
        }
    }
}
