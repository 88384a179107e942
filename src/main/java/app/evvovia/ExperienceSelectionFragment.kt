/*
 * Collects a work-experience choice (fresher, student, or experienced with a years and months
 * count) and returns it to the host activity as an Intent result. Taps on the year and month lists
 * arrive through EventBus in onAdapterClick, and type and done taps arrive from JalteRelViewModel
 * through java.util.Observer in update. Both paths write the shared years, months, isFresher and
 * isStudent fields and the view model's icon fields. The done handler reads those fields to build
 * the result, and onViewCreated creates the view model and adapters that both handlers use.
 */
package app.evvovia

import selection.NumberSelectionAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import activitybase.BaseFragment
import callbacks.ExpCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.collapse
import com.valnenia.seeker.views.utils.expand
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.register.JalteRelActivity
import app.databinding.ExperienceBaseBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.config2.SessionStore
import com.valnenia.seeker.views.utils.showToastResource
import app.jalterel.JalteRelViewModel
import java.util.Observable
import java.util.Observer

/**
 * Number selection of Work Exp in Profile Build up
 * */
class ExperienceSelectionFragment : BaseFragment(), Observer {

    private lateinit var mBinding: ExperienceBaseBinding

    lateinit var viewModel: JalteRelViewModel

    lateinit var profileBuildingModel: ProfileBuildingModel

    private lateinit var yearsAdapter: NumberSelectionAdapter
    private lateinit var monthsAdapter: NumberSelectionAdapter

    /**
     * Selected list values kept as strings. An empty string means nothing was picked, and the done
     * handler then leaves out the matching extra.
     */
    private var years = ""
    private var months = ""
    private lateinit var callBackForExp: ExpCallback
    /**
     * Null until a choice is made, and the done handler refuses to finish while it is null.
     * Student sets both flags true, fresher sets true and false, and experienced, a year pick or
     * an accepted month pick set isFresher false.
     */
    private var isFresher: Boolean? = null
    private var isStudent: Boolean? = null

    /**
     * While it holds this value, updateSelectionUi hides the years and months panel and the type
     * handlers skip their expand and collapse steps.
     */
    private var selectedSection = "professionalDetails"


    /**
     * Rebuilds the ticks and panel state from the current fields, so it must run after viewModel
     * and mBinding exist.
     */
    private fun updateSelectionUi() {
        if (selectedSection == "professionalDetails") {
            mBinding.yearsMonthsLayout.visibility = View.GONE
            mBinding.appBarLayout.visibility = View.GONE
            viewModel.expIcon.set(R.drawable.ic_untick_new)
            viewModel.fresherIcon.set(R.drawable.ic_untick_new)

        }

        collapse(mBinding.yearsMonthsLayout)
        mBinding.professionalDetailsText.text = resources.getString(R.string.professional_details)
        // Fresher plus student ticks studentIcon, fresher without student ticks expIcon, and
        // isFresher false ticks fresherIcon. A null isFresher, or a true isFresher with a null
        // isStudent, leaves the icons as they were set above.
        isFresher?.let {
            if (it) {
                isStudent?.let {
                    if (it) {
                        viewModel.studentIcon.set(R.drawable.ic_tick_new)
                        viewModel.expIcon.set(R.drawable.ic_untick_new)
                        viewModel.fresherIcon.set(R.drawable.ic_untick_new)

                    } else {
                        viewModel.studentIcon.set(R.drawable.ic_untick_new)
                        viewModel.expIcon.set(R.drawable.ic_tick_new)
                        viewModel.fresherIcon.set(R.drawable.ic_untick_new)

                    }

                }

            } else {
                viewModel.studentIcon.set(R.drawable.ic_untick_new)
                viewModel.expIcon.set(R.drawable.ic_untick_new)
                viewModel.fresherIcon.set(R.drawable.ic_tick_new)
            }

        }

        // Runs only if a year or month is already held, for example years "3".
        if (years.isNotEmpty() || months.isNotEmpty()) {
            viewModel.onExpClick(null)
        }
    }


    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)

    }

    override fun onResume() {
        super.onResume()
        Log.e("check", "jalterel")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // profileBuildingModel is assigned only for this host. With any other activity it stays
        // uninitialized, and reading it throws.
        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel =
                (activity as ProfileBuildingActivity2).profileModel
        }
        viewModel = JalteRelViewModel(requireContext())
        mBinding.setViewModel(viewModel)
        // Each adapter receives the current years or months string as its initial selection.
        yearsAdapter = NumberSelectionAdapter(requireContext(), viewModel.getYearOptions(), 8, years)
        monthsAdapter = NumberSelectionAdapter(requireContext(), viewModel.monthOptions, 9, months)
        mBinding.rvYears.adapter = yearsAdapter
        mBinding.rvMonths.adapter = monthsAdapter
        // The UI is restored before observeViewModel runs, so any notification raised during the
        // restore is not delivered to update.
        updateSelectionUi()
        observeViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered here and unregistered in onDestroy, so adapter events are
        // received for the fragment's whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = inflate(
            inflater,
            R.layout.activity_exp_selection,
            container, false
        )
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdapterClick(event: JalteRelActivity.AdapterEvent) {
        when (event) {
            JalteRelActivity.AdapterEvent.ON_MONTH_CLICK -> {


                // A month is accepted unless the years count is 50 and a non-first month is
                // chosen. For example, years "12" with month position 2 stores items[2]. With
                // years "50" and position 3, the code falls through to the reset below.
                if ((years.parseIntSafe() != 50) || monthsAdapter.getSelectedPosition() <= 0) {
                    isFresher = false
                    viewModel.expIcon.set(R.drawable.ic_untick_new)
                    if (monthsAdapter.getSelectedPosition() >= 0)
                        months = monthsAdapter.getItems()[monthsAdapter.getSelectedPosition()]
                    return
                }

                // A maximum of 50 years allows no extra months
                monthsAdapter.setSelectedPosition(0)
                // Only the adapter is reset here. The months field keeps its earlier value, and
                // isFresher is left unchanged.
                monthsAdapter.setSelectedData("0")
                monthsAdapter.notifyDataSetChanged()
                showToastResource(requireContext(), R.string.error_max_work_exp, false, SessionStore.AlertStatus.FAIL)
            }
            JalteRelActivity.AdapterEvent.ON_YEAR_CLICK -> {
                isFresher = false
                viewModel.expIcon.set(R.drawable.ic_untick_new)
                if (yearsAdapter.getSelectedPosition() >= 0)
                    years = yearsAdapter.getItems()[yearsAdapter.getSelectedPosition()]
                // The year cap also clears a month chosen earlier. For example, months "6"
                // followed by a tap on 50 sets months to "0" and moves the month list back to its
                // first item.
                if (years.parseIntSafe() == 50 && months.parseIntSafe() > 0) {
                    months = "0"
                    monthsAdapter.setSelectedPosition(0)
                    monthsAdapter.setSelectedData("0")
                    monthsAdapter.notifyDataSetChanged()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Receives type and done taps from the observed view model. The handlers change flags, icons
     * and panel visibility, and they notify the host through ExpCallback.
     */
    override fun update(observable: Observable?, arg: Any?) {
        // Only AdapterEvent notifications coming from an JalteRelViewModel are handled, and
        // anything else is ignored.
        if (observable is JalteRelViewModel && arg is JalteRelActivity.AdapterEvent) {
            when (arg) {

                // Builds the result only when a type is chosen. For example, isFresher false,
                // years "4" and months "" give the extras isFresher=false and years=4, with no
                // months extra. Then the host activity finishes with RESULT_OK.
                JalteRelActivity.AdapterEvent.ON_DONE_CLICK -> {
                    val intent = Intent()
                    if (isFresher == null) {
                        showToastResource(requireContext(), R.string.please_select_work_exp, false, SessionStore.AlertStatus.FAIL)
                        return
                    } else {
                        intent.putExtra("isFresher", isFresher!!)
                    }

                    if (years.isNotEmpty()) {
                        intent.putExtra("years", years.parseIntSafe())
                    }
                    if (months.isNotEmpty()) {
                        intent.putExtra("months", months.parseIntSafe())
                    }
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
                JalteRelActivity.AdapterEvent.ON_FRESHER_CLICK -> {
                    // Clearing the counts means a later done result carries only isFresher=true,
                    // unless a year or month is picked again.
                    years = ""
                    months = ""
                    isFresher = true
                    isStudent = false
                    Intent().putExtra("isFresher", true)
                    viewModel.expIcon.set(R.drawable.ic_tick_new)
                    viewModel.fresherIcon.set(R.drawable.ic_untick_new)
                    if (selectedSection != "professionalDetails") {
                        if (mBinding.yearsMonthsLayout.visibility == View.VISIBLE) viewModel.collapseView(
                            mBinding.yearsMonthsLayout
                        )
                    }

                    try {
                        // The callback is reached only when the context is a
                        // ProfileBuildingActivity2. Any other host throws ClassCastException, which
                        // is caught, and the callback is skipped.
                        callBackForExp = context as ExpCallback
                        // isStudent was assigned just above, so the non-null assertion has a value
                        // here.
                        callBackForExp.onExperienceTypeSelected(
                            true,
                            isStudent = isStudent!!
                        )
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }


                }
                // Marks an experienced choice and shows the panel for picking counts. Any years or
                // months already held are kept.
                JalteRelActivity.AdapterEvent.ON_EXP_CLICK -> {
                    viewModel.expIcon.set(R.drawable.ic_untick_new)
                    viewModel.fresherIcon.set(R.drawable.ic_tick_new)

                    isStudent = false
                    isFresher = false
                    if (selectedSection != "professionalDetails") {
                        if (mBinding.yearsMonthsLayout.visibility == View.GONE) expand(mBinding.yearsMonthsLayout)
                    }


                    try {
                        callBackForExp = context as ExpCallback
                        callBackForExp.onExperienceTypeSelected(
                            false,
                            isStudent = isStudent!!
                        )
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }

                }
                // A student is stored as isFresher true with isStudent true. The years and months
                // fields are kept, so a done result can still carry them.
                JalteRelActivity.AdapterEvent.ON_STUDENT_CLICK -> {
                    viewModel.expIcon.set(R.drawable.ic_untick_new)
                    viewModel.fresherIcon.set(R.drawable.ic_tick_new)
                    isStudent = true
                    isFresher = true
                    if (selectedSection != "professionalDetails") {
                        if (mBinding.yearsMonthsLayout.visibility == View.GONE) expand(mBinding.yearsMonthsLayout)
                    }

                    try {
                        callBackForExp = context as ExpCallback
                        callBackForExp.onExperienceTypeSelected(
                            true,
                            isStudent = isStudent!!
                        )
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }
                }
                else -> {
                }
            }


        }
    }
}
