/*
 * Shows and edits a list of education entries, taking the list from the host activity's
 * profileModel. onViewCreated finds the host, builds EducationViewModel2 over that list and then
 * builds an EducationAdapter over the same list, so both read and write one shared list. The view
 * model reports back through java.util.Observable: an Int 4 scrolls to the bottom, a View opens
 * the qualification tooltip, and anything else refreshes the whole list. EventBus ProgressEvents
 * and the tooltip both set the view model's submitVisibility, and the touch listener and onStop
 * reset it to GONE. onCreateView must run before onViewCreated, because every later step reads
 * binding.
 */
package app.evvovia

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.BaseFragment
import com.github.florent37.viewtooltip.ViewTooltip
import app.balloon.listeners.TooltipUtils
import app.databinding.FragmentEducational2Binding
import app.education2.EducationAdapter
import app.otpverify.LinkedInUrlViewModel
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import app.startup.ResultCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.getScreenHeight
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import employment2.EducationViewModel2
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer
import activitybase.BaseActivity

/**
 * onAdapterItemClick is handed to the adapter unchanged, and showLinkedIn matters only when the
 * host is MandatoryDetailsActivity.
 */
class EducationFragment(
    private val onAdapterItemClick: ResultCallback? = null,
    private val showLinkedIn: Boolean = false
) : BaseFragment(), Observer {
    private lateinit var binding: FragmentEducational2Binding
    /**
     * userAdapter, viewModel and profileBuildingModel are all assigned in onViewCreated, so they
     * must not be read before it runs.
     */
    lateinit var userAdapter: EducationAdapter
    lateinit var viewModel: EducationViewModel2
    lateinit var profileBuildingModel: ProfileBuildingModel
    /**
     * tooltip is built at most once until onStop clears it, and tooltipHandle is the shown view,
     * kept so that it can be closed later.
     */
    private var tooltip: ViewTooltip? = null
    private var tooltipHandle: ViewTooltip.TooltipView? = null

    /**
     * Runs on every onResume, so each return to this screen records the screen and sends one
     * landing event along with the previous screen name.
     */
    private fun sendRegisterEducationEvent() {
        ScreenTracker.trackScreen("REGISTER_EDUCATION_SCREEN")
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "landing"
        val tracker = AnalyticsTrackingUtils.getInstance(mContext)
        tracker.sendEventTrack(
            mContext,
            "REGISTER_EDUCATION",
            eventDataModel,
            "REGISTER_EDUCATION_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
    }

    /**
     * For the two listed ids, the row at position shows the board, percentage and medium fields
     * and hides specialisation and institute name. Any other id, null included, does the reverse.
     * position must be a valid index into userAdapter.items.
     */
    fun updateEducationVisibility(highestQualificationId: String?, position: Int) {
        when (highestQualificationId) {
            "ef02168e-7718-11e9-97c3-000c29344ed7", "b521765c-b4b2-4b92-8f8f-7862a5e0f315" -> {
                userAdapter.items[position].isVisibleBoard.set(View.VISIBLE)
                userAdapter.items[position].isVisiblePercentage.set(View.VISIBLE)
                userAdapter.items[position].isVisibleMedium.set(View.VISIBLE)
                userAdapter.items[position].isVisibleSpecialisation.set(View.GONE)
                userAdapter.items[position].isVisibleInstituteName.set(View.GONE)
            }

            else -> {
                userAdapter.items[position].isVisibleBoard.set(View.GONE)
                userAdapter.items[position].isVisiblePercentage.set(View.GONE)
                userAdapter.items[position].isVisibleMedium.set(View.GONE)
                userAdapter.items[position].isVisibleSpecialisation.set(View.VISIBLE)
                userAdapter.items[position].isVisibleInstituteName.set(View.VISIBLE)
            }
        }
    }

    /**
     * Lets callers check whether onViewCreated has run before they touch viewModel.
     */
    fun hasViewModel() = (::viewModel.isInitialized)

    private fun observeModel(`object`: Observable) {
        `object`.addObserver(this)
    }

    /**
     * isShowInputCard reads viewModel, so viewModel has to be created first. Nested scrolling is
     * turned off so the list moves with the enclosing mScrollView.
     */
    private fun setupRecycler() {
        userAdapter = EducationAdapter(
            context = mContext,
            items = profileBuildingModel.educationModel!!,
            profileVM = viewModel,
            isShowInputCard = viewModel.isUpdateIdEmpty(),
            onItemClick = onAdapterItemClick
        )
        binding.mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.mRecyclerView.isNestedScrollingEnabled = false
        binding.mRecyclerView.adapter = userAdapter
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Any touch on the progress layout closes an open tooltip and hides the submit view.
        // Returning true consumes the touch.
        binding.mProgressLayout.setOnTouchListener { _, _ ->
            tooltipHandle?.close()
            viewModel.submitVisibility.set(View.GONE)
            true
        }
    }

    /**
     * v must be an AppCompatImageView. Its icon switches to the selected drawable while the
     * tooltip is open, and onHide restores it. The tooltip goes above the view when the view's top
     * lies below mid-screen. For example, with a screen height of 2000, a view at y 1200 is past
     * 1000 and gets TOP, while a view at y 400 gets BOTTOM.
     */
    private fun showTooltip(v: View) {
        val imageView = v as AppCompatImageView
        imageView.setImageResource(R.drawable.ic_info_sel)

        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val topScreenPosition = getScreenHeight() / 2
        val startingYPoint = location[1]
        val tooltipPosition = if (startingYPoint > topScreenPosition) {
            ViewTooltip.Position.TOP
        } else {
            ViewTooltip.Position.BOTTOM
        }

        // The tooltip is built only on the first call, and later calls only update its position.
        if (tooltip == null) {
            tooltip = ViewTooltip.on(this, v)
                .customView(
                    LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null)
                )
                .distanceWithView(dpToPx(8, requireContext())).autoHide(false, 0L)
                .position(tooltipPosition).text(resources.getString(R.string.hq_tooltip_msg))
        }
        // onHide is set again on every call, so it always restores the icon of the latest view.
        tooltip?.onHide {
            viewModel.submitVisibility.set(View.GONE)
            imageView.setImageResource(R.drawable.ic_info)
        }
        // The tooltip is shown only when it is not already showing, so repeated taps do not stack
        // it. submitVisibility stays VISIBLE while it is open.
        if (tooltip?.isShowing() == false) {
            tooltip?.position(tooltipPosition)
            viewModel.submitVisibility.set(View.VISIBLE)
            tooltipHandle = tooltip?.show()
        }
        // The text is written again into the custom layout's tvText, because the inflated custom
        // view shows that TextView.
        tooltipHandle?.findViewById<TextView>(R.id.tvText)?.text =
            resources.getString(R.string.hq_tooltip_msg)
    }

    override fun onResume() {
        super.onResume()
        sendRegisterEducationEvent()
        viewModel.updateEmptyVisibility()

        // The work is posted so it runs after the recycler's pending layout. Each row with a
        // non-empty qualification id has its field visibility reapplied, and rows with a null or
        // empty id are left as they are. Index i lines up with the adapter's items because both
        // use the same list.
        binding.mRecyclerView.post {
            if (!profileBuildingModel.educationModel.isNullOrEmpty()) {
                profileBuildingModel.educationModel?.forEachIndexed { i, model ->
                    if (model.highestQualificationID.get()
                            ?.isNotEmpty() == true
                    ) {
                        model.highestQualificationID.get()?.let { updateEducationVisibility(it, i) }
                    }
                }
            }
        }
    }

    /**
     * Clearing both references makes the next showTooltip build a fresh tooltip with a new
     * position.
     */
    override fun onStop() {
        super.onStop()
        try {
            tooltipHandle?.close()
            viewModel.submitVisibility.set(View.GONE)
            tooltip = null
            tooltipHandle = null
        } catch (e: Exception) {

        }

    }

    /**
     * Created anew in each onViewCreated and shared by the toolbar binding and the view model.
     */
    private var linkedInInfo: LinkedInUrlViewModel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linkedInInfo = LinkedInUrlViewModel(requireContext())
        // The host must be one of these two activities. Otherwise profileBuildingModel stays unset
        // and reading it below throws. educationModel must also be non-null because of the !!.
        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
            binding.mLayout.visibility = View.GONE
        } else if (activity is MandatoryDetailsActivity) {
            profileBuildingModel = (activity as MandatoryDetailsActivity).profileModel
            binding.mLayout.visibility = if (showLinkedIn) View.VISIBLE else View.GONE
        }
        binding.mIncludedToolbar.setModel(linkedInInfo)

        viewModel = EducationViewModel2(
            mContext,
            profileBuildingModel.educationModel!!, linkedInInfo
        )
        binding.setViewModel(viewModel)
        setupRecycler()
        // Registers this fragment so the view model's notifications reach update.
        observeModel(viewModel)
        setupTouchListener()
        // The fab jumps the scroll view to the bottom.
        binding.mFab.setOnClickListener { binding.mScrollView.fullScroll(View.FOCUS_DOWN) }


        // The bottom sheet is shown through the context's fragment manager, so the context must be
        // a BaseActivity.
        binding.mIncludedToolbar.trailingIcon.setOnClickListener {
            val jobDeleteBottomSheet = BottomsheetLinkedinKnowMore()
            jobDeleteBottomSheet.show(
                (requireContext() as BaseActivity).supportFragmentManager,
                "bottomsheet"
            )
        }

        binding.mIncludedToolbar.iconImage.setOnClickListener {
            TooltipUtils.showTooltip(it, linkedInInfo!!.createTooltip())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so updateEvent receives events for the
        // whole life of the fragment.
        EventBus.getDefault().register(this)
        AnalyticsTrackingUtils.getInstance(mContext).trackLoginScreen("REGISTER_EDUCATION_SCREEN")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_educational_2,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Notifications from any other Observable are ignored. For example, arg 4 scrolls to the
     * bottom, arg 2 refreshes the list, a View opens the tooltip, and null refreshes the list.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o is EducationViewModel2 && arg is Int) {
            when (arg) {
                4 -> {
                    binding.mScrollView.fullScroll(View.FOCUS_DOWN)
                }

                else -> {
                    binding.mRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        } else if (o is EducationViewModel2) {
            if (arg is View) {
                showTooltip(arg)
            } else {
                binding.mRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Delivered on the main thread, so the visibility change is safe for bound views. Type 0 hides
     * the submit view, type 1 shows it, and any other type changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: ProgressEvent) {
        when (event.type) {
            0 -> {
                viewModel.submitVisibility.set(View.GONE)
            }

            1 -> {
                viewModel.submitVisibility.set(View.VISIBLE)
            }
        }

    }
}
