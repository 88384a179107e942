/*
 * Runs the education step of a profile form inside either a profile building activity or a
 * mandatory details activity, taking the shared profile model from whichever one hosts it.
 * onViewCreated builds the view model and the list adapter from that model's education list, then
 * listens for the view model's notifications, which redraw the list, scroll to the bottom or open
 * a tooltip. A touch-blocking overlay, whose visibility the view model holds, is shown while a
 * tooltip is open or when a progress event asks for it. On every resume the view model is
 * refreshed and each entry's field visibility is recomputed from its qualification ID.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.EducationAdapter
import activitybase.BaseActivity
import callbacks.EducationCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import databinding.FragmentEducationalBinding
import app.balloon.listeners.TooltipUtils
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.github.florent37.viewtooltip.ViewTooltip
import validation.FormValidator
import viewmodel.EducationViewModel

/**
 * callback is only handed to the adapter; fromMandatory matters only under
 * MandatoryDetailsActivity, where it decides whether the header shows.
 */
class EducationalFragment2(
    private val callback: EducationCallback? = null,
    private val fromMandatory: Boolean = false
) : BaseFragment(), Observer {

    private lateinit var mBinding: FragmentEducationalBinding
    lateinit var viewModel: EducationViewModel
    lateinit var profileBuildingModel: ProfileBuildingModel
    lateinit var userAdapter: EducationAdapter
    /**
     * tooltip is built once and reused for later showings until onStop clears it, while
     * tooltipView is the currently shown instance that onStop and the overlay close.
     */
    private var tooltip: ViewTooltip? = null
    private var tooltipView: ViewTooltip.TooltipView? = null
    private var linkedInTooltipHelper: FormValidator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so updateEvent can be
        // delivered at any point between the two.
        EventBus.getDefault().register(this)
        AnalyticsTracker.getInstance(appContext).trackScreen("REGISTER_EDUCATION_SCREEN")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_educational_2, container, false
        )
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        sendScreenEvent()
        // viewModel is assigned in onViewCreated, which runs before onResume, so it is set here;
        // the visibility pass is posted so it runs on a later main-thread turn, after this
        // refresh.
        viewModel.refresh()
        mBinding.rvEducation.post { refreshEducationList() }
    }

    override fun onStop() {
        super.onStop()
        try {
            tooltipView?.close()
            // Dropping both references after closing means the next showTooltip builds a new
            // tooltip instead of reusing one tied to the stopped screen.
            viewModel.overlayVisibility().set(View.GONE)
            tooltip = null
            tooltipView = null
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linkedInTooltipHelper = FormValidator(requireContext())
        // The host must be one of these two activities; with any other host profileBuildingModel
        // is never set and its first use below throws UninitializedPropertyAccessException.
        when (activity) {
            is ProfileBuildingActivity2 -> {
                profileBuildingModel =
                    (activity as ProfileBuildingActivity2).profileModel
                mBinding.headerLayout.setVisibility(View.GONE)
            }
            is MandatoryDetailsActivity -> {
                profileBuildingModel =
                    (activity as MandatoryDetailsActivity).profileBuildingModel
                if (fromMandatory) {
                    mBinding.headerLayout.setVisibility(View.VISIBLE)
                } else {
                    mBinding.headerLayout.setVisibility(View.GONE)
                }
            }
        }
        mBinding.linkedInUrlLayout.setValidator(linkedInTooltipHelper)
        // educationModel must be non-null here. The view model is created before setupAdapter
        // because the adapter takes it and its edit mode, and subscribe comes after so update
        // never runs before the adapter exists.
        viewModel = EducationViewModel(
            appContext,
            profileBuildingModel.educationModel!!,
            linkedInTooltipHelper
        )
        mBinding.viewModel = viewModel
        setupAdapter()
        subscribe(viewModel)
        setupTouchListener()

        // Scroll to the end of the form
        mBinding.scrollDownButton.setOnClickListener { v ->
            mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        mBinding.linkedInUrlLayout.knowMoreButton.setOnClickListener { v ->
            val bottomSheetDialogFragment = BottomsheetLinkedinKnowMore()
            // The host context is cast to BaseActivity to reach its fragment manager, so a host of
            // any other type would make this cast throw.
            val fragmentManager = (requireContext() as BaseActivity).supportFragmentManager
            bottomSheetDialogFragment.show(fragmentManager, "bottomsheet")
        }

        mBinding.linkedInUrlLayout.tooltipLinkedIn.setOnClickListener { v ->
            TooltipUtils.show(
                mBinding.linkedInUrlLayout.tooltipLinkedIn,
                linkedInTooltipHelper!!.linkedInTooltipText(),
                0,
                0
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Returning true from onTouchDismiss consumes every touch, so views under the overlay
        // receive nothing while it is visible.
        mBinding.touchOverlay.setOnTouchListener { v: View?, event: MotionEvent? ->
            this.onTouchDismiss(
                this,
                v,
                event
            )
        }
    }

    // Any touch on the overlay closes the open tooltip and hides the overlay
    private fun onTouchDismiss(fragment: EducationalFragment2, v: View?, motionEvent: MotionEvent?): Boolean {
        val popup: ViewTooltip.TooltipView? = fragment.tooltipView
        popup?.close()
        fragment.viewModel.overlayVisibility().set(View.GONE)
        return true
    }

    private fun setupAdapter() {
        userAdapter = EducationAdapter(
            appContext,
            profileBuildingModel.educationModel!!,
            viewModel,
            viewModel.isEditMode(),
            callback = callback
        )
        mBinding.rvEducation.setLayoutManager(LinearLayoutManager(appContext))
        mBinding.rvEducation.setNestedScrollingEnabled(false)
        mBinding.rvEducation.setAdapter(userAdapter)
    }

    private fun subscribe(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * An Int of 4 scrolls to the bottom, and any other Int redraws the list. A View argument is
     * taken as the tapped info icon, and anything else, null included, redraws the list.
     * Notifications from other observables are ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is EducationViewModel && arg is Int) {
            if (arg == 4) { mBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
            else mBinding.rvEducation.adapter?.notifyDataSetChanged()
        } else if (observable is EducationViewModel) {
            if (arg is View) {
                showTooltip(arg)
            } else {
                mBinding.rvEducation.adapter?.notifyDataSetChanged()
            }
        }
    }


    private fun showTooltip(view: View) {
        // The notified view must be an AppCompatImageView or this cast throws; the icon switches
        // to its selected image here and back in onHide.
        val ivTooltip = view as AppCompatImageView
        ivTooltip.setImageResource(R.drawable.ic_info_sel)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The tooltip opens away from the nearer screen edge: on a 2000 px tall screen an icon at
        // y = 1200 is past 1000, so it opens on TOP, while one at y = 400 opens on BOTTOM.
        val yPos: ViewTooltip.Position = if (location[1] > ViewUtils.getScreenHeight() / 2) ViewTooltip.Position.TOP else ViewTooltip.Position.BOTTOM
        if (tooltip == null) {
            tooltip = ViewTooltip.on(this, view)
                .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
                .clickToHide(true)
                .corner(ViewUtils.dpToPx(8, requireContext()))
                .autoHide(false, 0L)
                .position(yPos)
                .text(resources.getString(R.string.hq_tooltip_msg)) }

        // The hide listener is set on every call so it resets the icon passed in this call, not
        // the one from an earlier showing.
        tooltip?.onHide { v ->
            viewModel.overlayVisibility().set(View.GONE)
            ivTooltip.setImageResource(R.drawable.ic_info)
        }
        // A reused tooltip is shown again only if it is not already on screen, and its position is
        // recomputed because the icon may have moved since it was built.
        if (tooltip != null && !tooltip!!.isShowing()) {
            tooltip?.position(yPos)
            viewModel.overlayVisibility().set(View.VISIBLE)
            tooltipView = tooltip?.show()
        }
        // After the tooltip is shown, the message is set again on tvText inside its custom layout.
        val textView = tooltipView?.findViewById<TextView>(R.id.tvText)
        if (textView != null) {
            textView.text = resources.getString(R.string.hq_tooltip_msg)
        }

    }


    /**
     * childPosition must be a valid index into userAdapter.items, and the item there must be an
     * EducationModel. If the code equals either constant, board, percentage and medium become
     * VISIBLE while specialisation and institute name become GONE. Any other code, null included,
     * gives the opposite.
     */
    fun updateEducationVisibility(qualificationCode: String?, childPosition: Int) {
        val BOARD_LEVEL_ID = "ef02168e-7718-11e9-97c3-000c29344ed7"
        val BOARD_LEVEL_ALT_ID = "b521765c-b4b2-4b92-8f8f-7862a5e0f315"

        val visibility = if (qualificationCode == BOARD_LEVEL_ID || qualificationCode == BOARD_LEVEL_ALT_ID) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Update visibility of fields based on qualification code and child position
        (userAdapter.items[childPosition] as EducationModel).isVisibleBoard.set(visibility)
        (userAdapter.items[childPosition] as EducationModel).isVisiblePercentage.set(visibility)
        (userAdapter.items[childPosition] as EducationModel).isVisibleMedium.set(visibility)

        // Specialisation and Institute Name are shown only when the board fields are hidden
        val inverseVisibility = if (qualificationCode == BOARD_LEVEL_ID || qualificationCode == BOARD_LEVEL_ALT_ID) View.GONE else View.VISIBLE
        (userAdapter.items[childPosition] as EducationModel).isVisibleSpecialisation.set(inverseVisibility)
        (userAdapter.items[childPosition] as EducationModel).isVisibleInstituteName.set(inverseVisibility)
    }


    /**
     * The current screen name is set before the event is sent, and the previous screen name is
     * read from ScreenTracker only when the event is built.
     */
    private fun sendScreenEvent() {
        ScreenTracker.setCurrentScreenName("REGISTER_EDUCATION_SCREEN")
        val value = EventDataModel()
        value.eventValue = "landing"
        AnalyticsTracker.getInstance(appContext).trackEvent(
            appContext, "REGISTER_EDUCATION",
            value, "REGISTER_EDUCATION_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
    }

    /**
     * Delivered on the main thread because it changes the overlay's visibility; type 0 hides the
     * overlay, 1 shows it, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: ProgressEvent) {
        when (event.type) {
            0 -> viewModel.overlayVisibility().set(View.GONE)
            1 -> viewModel.overlayVisibility().set(View.VISIBLE)
        }
    }

    /**
     * Index i into educationModel is also used as the adapter index, so the adapter's items must
     * line up with this list. Entries with a null or empty qualification ID are skipped and keep
     * their current flags.
     */
    private fun refreshEducationList() {
        if (!profileBuildingModel.educationModel.isNullOrEmpty()) {
            for (i in 0 until profileBuildingModel.educationModel!!.size) {
                val model = profileBuildingModel.educationModel!![i]
                if (!model.highestQualificationID.get().isNullOrEmpty())
                    updateEducationVisibility(model.highestQualificationID.get(), i)
            }
        }
    }

    /**
     * viewModel is only assigned in onViewCreated, so callers can check this before touching it.
     */
    fun isViewModelInitialized() = ::viewModel.isInitialized
}
