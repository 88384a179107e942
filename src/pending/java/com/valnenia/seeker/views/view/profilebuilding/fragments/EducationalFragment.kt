/*
 * Runs the education step of profile building: a list of education entries taken from the host
 * activity's profile model, plus a LinkedIn URL field checked by a FormValidator. onViewCreated
 * picks that model from the host, builds an EducationViewModel over the list, gives the same list
 * and view model to an EducationAdapter, and subscribes to the view model as a java.util Observer.
 * From then on the view model drives the screen through update(): the Int 4 scrolls to the bottom,
 * a View opens a tooltip on it, and any other value redraws the list. The view model's
 * overlayVisibility flag is shared state: tooltips and progress events turn it on, while touches,
 * tooltip hide, onStop and progress events turn it off.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentEducationalBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.ViewUtils
import viewmodels.EducationViewModel
import listeners.EducationCallback
import activitybase.BaseActivity
import app.balloon.listeners.TooltipUtils
import com.github.florent37.viewtooltip.ViewTooltip
import adapters.EducationAdapter
import validators.FormValidator
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * argument is only passed on to the adapter; showDetails only matters under
 * MandatoryDetailsActivity, where it decides whether the subheading shows.
 */
class EducationalFragment(private val argument: EducationCallback? =null,private val showDetails: Boolean = false) : BaseFragment(), Observer {
    private var tooltip: ViewTooltip? = null
    private var tooltipPopup: ViewTooltip.TooltipView? = null
    private lateinit var mBinding: FragmentEducationalBinding
    lateinit var viewModel: EducationViewModel
    lateinit var userAdapter: EducationAdapter
    lateinit var profileBuildingModel: ProfileBuildingModel
    /**
     * Created in onViewCreated and shared by the LinkedIn layout, the view model and the tooltip
     * click handler; outside code can read it but not replace it.
     */
    var linkedInHelper: FormValidator? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy, so updateEvent gets ProgressEvent posts
        // for the fragment's whole lifetime, not just while the view exists.
        EventBus.getDefault().register(this)
        val eventTracker = AnalyticsTracker.getInstance(appContext)
        eventTracker.startScreen("REGISTER_EDUCATION_SCREEN")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_educational, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lets callers check that onViewCreated has already set viewModel before they touch it.
     */
    val hasViewModel: Boolean get() = this::viewModel.isInitialized
    override fun onResume() {
        super.onResume()
        trackEducationEvent()
        viewModel.refresh()
        // Posting waits until the RecyclerView has handled its pending work, so the adapter items
        // exist when their field visibility is set; entries with a null or empty qualification ID
        // keep their current visibility.
        mBinding.rvUserExp.post {
            val list = profileBuildingModel.educationModel
            if (list != null)
                if (list.isNotEmpty()) {
                    val size = list.size
                    for (i in 0 until size) {
                        val data = list.get(i).highestQualificationID.get()
                        if (!data.isNullOrEmpty()) {
                            setItemVisibility(list.get(i).highestQualificationID.get(), i)
                        }
                    }
                }
        }
    }

    override fun onStop() {
        super.onStop()

        // Closes any open tooltip and clears the overlay; nulling both references makes
        // showTooltip build a new ViewTooltip the next time.
        try {
            tooltipPopup?.let {
                tooltipPopup!!.close()
            }
            viewModel.overlayVisibility.set(View.GONE)
            tooltipPopup = null
            tooltip = null

        } catch (ex: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linkedInHelper = FormValidator(requireContext())
        // The model comes from whichever host activity holds it: under ProfileBuildingActivity2
        // the subheading is always hidden.
        when (activity) {
            is ProfileBuildingActivity2 -> {
                profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
                mBinding.screenSubheading.visibility = View.GONE
            }
            is MandatoryDetailsActivity -> {
                profileBuildingModel = (activity as MandatoryDetailsActivity).profileBuildingModel
                mBinding.screenSubheading.visibility = if (showDetails) View.VISIBLE else View.GONE
            }
        }
        mBinding.linkedInUrlLayout.setFormValidator(linkedInHelper)
        val list = profileBuildingModel.educationModel
        // Order matters: the view model must exist before setupRecycler, which hands it and its
        // isEditable() value to the adapter, and before observe subscribes to it.
        viewModel = EducationViewModel(appContext, list!!,linkedInHelper)
        mBinding.viewModel = viewModel
        setupRecycler()
        observe(viewModel)
        setupTouchListener()

        mBinding.linkedInUrlLayout.ivKnowMore.setOnClickListener {
            val btmSheetLinkedinKnowMore=BottomsheetLinkedinKnowMore()
            // The context is cast to BaseActivity to reach its fragment manager for the bottom
            // sheet.
            btmSheetLinkedinKnowMore.show((requireContext() as BaseActivity).supportFragmentManager,
                "bottomsheet")
        }

        mBinding.linkedInUrlLayout.tooltipLinkedIn.setOnClickListener {
            TooltipUtils.show(mBinding.linkedInUrlLayout.tooltipLinkedIn,linkedInHelper!!.tooltipText)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // A touch anywhere on the container closes the popup and hides the overlay; returning true
        // consumes the touch.
        mBinding.flEduContainer.setOnTouchListener { _, e ->
            tooltipPopup?.close()
            viewModel.overlayVisibility.set(View.GONE)
            true
        }
    }

    private fun setupRecycler() {
        val list = profileBuildingModel.educationModel
        userAdapter = EducationAdapter(appContext, list!!, viewModel,viewModel.isEditable(),argument= argument)
        mBinding.rvUserExp.layoutManager = LinearLayoutManager(appContext)
        mBinding.rvUserExp.isNestedScrollingEnabled = false
        mBinding.rvUserExp.adapter = userAdapter
    }

    /**
     * The two fixed IDs select one field set (board, percentage, medium shown; specialisation and
     * institute hidden), and any other ID, null included, gives the reverse; for example, an
     * unmatched ID at pos 2 shows specialisation and institute on item 2. pos must be a valid
     * index into userAdapter.items.
     */
    fun setItemVisibility(id: String?, pos: Int) {
        if (id.equals("ef02168e-7718-11e9-97c3-000c29344ed7") || id.equals("b521765c-b4b2-4b92-8f8f-7862a5e0f315")) {
            userAdapter.items[pos].isVisibleBoard().set(View.VISIBLE)
            userAdapter.items[pos].isVisiblePercentage().set(View.VISIBLE)
            userAdapter.items[pos].isVisibleMedium().set(View.VISIBLE)
            userAdapter.items[pos].isVisibleSpecialisation().set(View.GONE)
            userAdapter.items[pos].isVisibleInstituteName().set(View.GONE)
        } else {
            userAdapter.items[pos].isVisibleBoard().set(View.GONE)
            userAdapter.items[pos].isVisiblePercentage().set(View.GONE)
            userAdapter.items[pos].isVisibleMedium().set(View.GONE)
            userAdapter.items[pos].isVisibleSpecialisation().set(View.VISIBLE)
            userAdapter.items[pos].isVisibleInstituteName().set(View.VISIBLE)
        }
    }

    /**
     * Only notifications from EducationViewModel are handled; a null arg falls through to a full
     * list redraw.
     */
    override fun update(obs: Observable?, arg: Any?) {
        if (obs is EducationViewModel) {
            if (arg is Int) {
                when (arg) {
                    4 -> {
                        mBinding.svWrapper.fullScroll(View.FOCUS_DOWN)
                    }
                    else -> mBinding.rvUserExp.adapter?.notifyDataSetChanged()
                }
            } else {
                if (arg is View) {
                    showTooltip(arg)
                } else {
                    mBinding.rvUserExp.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun observe(observable: Observable) = observable.addObserver(this)

    private fun showTooltip(v: View?) {
        // The anchor must be an AppCompatImageView; its icon switches to the selected drawable
        // while the tooltip is open and is restored in onHide.
        val tooltipIcon = v as AppCompatImageView
        tooltipIcon.setImageResource(R.drawable.ic_info_sel)
        val xy = IntArray(2)
        v.getLocationOnScreen(xy)
        // Side is chosen by the icon's on-screen y: with a 1920 px screen height, y = 1200 is past
        // 960 and gives TOP, while y = 400 gives BOTTOM.
        val yPos: Int = xy[1]
        val tooltipPos: ViewTooltip.Position =
            if (yPos > ViewUtils.getScreenHeight() / 2) {
                ViewTooltip.Position.TOP
            } else {
                ViewTooltip.Position.BOTTOM
            }
        // The builder is made once and reused; with autoHide off, the tooltip stays until it is
        // clicked or closed by a touch or onStop.
        if (tooltip == null) {
            val layoutInflater = LayoutInflater.from(context)
            val customView: View? = layoutInflater.inflate(R.layout.layout_custom_tooltip, null)
            tooltip = ViewTooltip.on(this, v)
                .customView(customView)
                .clickToHide(true)
                .distanceWithView(ViewUtils.dpToPx(8, requireContext()))
                .autoHide(false, 0)
                .position(tooltipPos)
                .text(resources.getString(R.string.hq_tooltip_msg))
        }
        // The hide callback is set again on every call, so it always restores the icon passed in
        // this time.
        tooltip?.onHide {
            viewModel.overlayVisibility.set(View.GONE)
            tooltipIcon.setImageResource(R.drawable.ic_info)
        }
        tooltip?.let {
            // Only when it is not already showing: update the side for the current scroll
            // position, raise the overlay, and keep its view in tooltipPopup so onStop and touches
            // can close it.
            if (!it.isShowing) {
                tooltip?.position(tooltipPos)
                viewModel.overlayVisibility.set(View.VISIBLE)
                tooltipPopup = tooltip?.view
            }
        }
        /* refresh the tooltip text every time the tooltip is shown */
        tooltipPopup?.let {
            it.findViewById<TextView>(R.id.tvText)?.text = resources.getString(R.string.hq_tooltip_msg)
        }
    }

    /**
     * Delivered on the main thread; type 0 hides the overlay, 1 shows it, and any other type
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: ProgressEvent) {
        when (event.type) {
            0 -> viewModel.overlayVisibility.set(View.GONE)
            1 -> viewModel.overlayVisibility.set(View.VISIBLE)
        }
    }
    /**
     * Called from every onResume; the current screen is set first, then the previous screen name
     * is read and sent with a "landing" event.
     */
    private fun trackEducationEvent() {
        ScreenTracker.setCurrentScreen("REGISTER_EDUCATION_SCREEN")
        val eventModel = EventDataModel()
        eventModel.eventValue = "landing"
        val eventTracker= AnalyticsTracker.getInstance(appContext)
        val previousScreenName=ScreenTracker.getPreviousScreenName()
        eventTracker.trackEvent(
            appContext,
            "REGISTER_EDUCATION",
            eventModel,
            "REGISTER_EDUCATION_SCREEN",
            previousScreenName
        )
    }

}
