/*
 * Lets the user mark their work experience as student, fresher or experienced, and pick years and
 * months for the experienced case. Two inputs drive it: choice and done clicks come from
 * ExpSelectionViewModel through java.util.Observer, and year and month picks come as EventBus
 * ClickType events. Both paths write the shared isFresher, isStudent, years and months fields and
 * set the tick icons on the view model. Choice clicks are also passed to the host when it
 * implements ExperienceCallback. The fragment joins the bus in onCreate and leaves it in
 * onDestroy; onViewCreated builds the view model, restores the ticks, then subscribes to it.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.ActivityExpSelectionBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.register.JalteRelActivity
import java.util.Observable
import java.util.Observer
import callbacks.ExperienceCallback
import viewmodels.ExpSelectionViewModel
import toasts.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import adapters.GenericSelectionAdapter

class JalteRelFragment : BaseFragment(), Observer {

    private lateinit var binding: ActivityExpSelectionBinding
    private lateinit var yearsAdapter: GenericSelectionAdapter
    private lateinit var monthsAdapter: GenericSelectionAdapter
    lateinit var viewModel: ExpSelectionViewModel
    /**
     * Null means no choice yet, which makes done stop with a toast; a student is stored as
     * isFresher true with isStudent true.
     */
    private var isFresher: Boolean? = null
    private var isStudent: Boolean? = null
    private var years: String = ""
    private var months: String = ""
    /**
     * While this holds "professionalDetails", the years and months layout stays hidden and the
     * click branches leave it alone.
     */
    private var screenName = "professionalDetails"
    private lateinit var callBackForExp: ExperienceCallback
    lateinit var profileBuildingModel: ProfileBuildingModel


    /**
     * Rebuilds the ticks from the stored flags: isFresher true with isStudent true ticks student,
     * with isStudent false ticks fresher, and isFresher false ticks experience; a null isFresher,
     * or a null isStudent with isFresher true, leaves the icons as they are.
     */
    private fun setupViews() {
        if (screenName == "professionalDetails") {
            binding.yearsMonthsLayout.visibility = View.GONE
            binding.separator.visibility = View.GONE
            viewModel.fresherIcon.setDrawable(R.drawable.ic_untick_new)
            viewModel.experienceIcon.setDrawable(R.drawable.ic_untick_new)
        }
        // Runs for every screenName, so the layout always starts hidden here.
        ViewUtils.hide(binding.yearsMonthsLayout)
        binding.titleText.text = resources.getString(R.string.professional_details)
        if (isFresher != null) {
            if (isFresher!!) {
                if (isStudent != null) {
                    if (isStudent!!) {
                        viewModel.studentIcon.setDrawable(R.drawable.ic_tick_new)
                        viewModel.fresherIcon.setDrawable(R.drawable.ic_untick_new)
                        viewModel.experienceIcon.setDrawable(R.drawable.ic_untick_new)
                    } else {
                        viewModel.studentIcon.setDrawable(R.drawable.ic_untick_new)
                        viewModel.fresherIcon.setDrawable(R.drawable.ic_tick_new)
                        viewModel.experienceIcon.setDrawable(R.drawable.ic_untick_new)
                    }
                }
            } else {
                viewModel.studentIcon.setDrawable(R.drawable.ic_untick_new)
                viewModel.fresherIcon.setDrawable(R.drawable.ic_untick_new)
                viewModel.experienceIcon.setDrawable(R.drawable.ic_tick_new)
            }
        }
        // Either value alone is enough to clear the error.
        if (years.isNotEmpty() || months.isNotEmpty())
            viewModel.clearError(null)
    }

    private fun registerObserver(observable: Observable) {
        observable.addObserver(this)
    }

    override fun update(observable: Observable?, data: Any?) {
        // Notifications from any other observable, or with other data, are ignored.
        if (observable is ExpSelectionViewModel && data is JalteRelActivity.ClickType) {
            when (data) {
                JalteRelActivity.ClickType.ON_FRESHER_CLICK -> {
                    // Choosing fresher drops any picked duration, so a later done adds only
                    // isFresher to the result.
                    years = ""
                    months = ""
                    isFresher = true
                    isStudent = false
                    Intent().putExtra("isFresher", true)
                    viewModel.studentIcon.setDrawable(R.drawable.ic_untick_new)
                    viewModel.fresherIcon.setDrawable(R.drawable.ic_tick_new)
                    viewModel.experienceIcon.setDrawable(R.drawable.ic_untick_new)
                    if (screenName == "professionalDetails") {

                    } else {
                        if (binding.yearsMonthsLayout.visibility == View.VISIBLE) {
                            viewModel.collapseLayout(binding.yearsMonthsLayout)
                        }
                    }
                    try {
                        // The cast throws ClassCastException when the host is not
                        // ProfileBuildingActivity2; the catch skips the callback and keeps the
                        // selection.
                        callBackForExp = context as ExperienceCallback
                        // isStudent was set to false a few lines above, so the non-null assertion
                        // holds.
                        callBackForExp.onExperienceTypeSelected(true, isStudent!!)
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }
                }
                JalteRelActivity.ClickType.ON_EXP_CLICK -> {

                    viewModel.studentIcon.setDrawable(R.drawable.ic_untick_new)
                    viewModel.fresherIcon.setDrawable(R.drawable.ic_untick_new)
                    viewModel.experienceIcon.setDrawable(R.drawable.ic_tick_new)
                    // Set before the callback below, whose non-null assertion reads it.
                    isStudent = false
                    isFresher = false
                    if (screenName == "professionalDetails") {

                    } else {
                        if (binding.yearsMonthsLayout.visibility == View.GONE) {
                            ViewUtils.show(binding.yearsMonthsLayout)
                        }
                    }
                    try {
                        // Same as the fresher branch: a host without ExperienceCallback only gets
                        // a printed stack trace.
                        callBackForExp = context as ExperienceCallback
                        callBackForExp.onExperienceTypeSelected(false, isStudent!!)
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }

                }
                JalteRelActivity.ClickType.ON_STUDENT_CLICK -> {
                    viewModel.studentIcon.setDrawable(R.drawable.ic_tick_new)
                    viewModel.fresherIcon.setDrawable(R.drawable.ic_untick_new)
                    viewModel.experienceIcon.setDrawable(R.drawable.ic_untick_new)
                    // Student sets isFresher true as well, so done reports a student as a fresher.
                    isStudent = true
                    isFresher = true
                    if (screenName == "professionalDetails") {

                    } else {
                        if (binding.yearsMonthsLayout.visibility == View.GONE) {
                            ViewUtils.show(binding.yearsMonthsLayout)
                        }
                    }
                    try {
                        callBackForExp = context as ExperienceCallback
                        callBackForExp.onExperienceTypeSelected(true, isStudent!!)
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }

                }
                JalteRelActivity.ClickType.ON_DONE_CLICK -> {
                    val resultIntent = Intent()
                    // Without any choice the method returns before anything goes into the intent.
                    if (isFresher == null) {
                        ToastUtils.with(appContext).show(R.string.please_select_work_exp)
                        return
                    }
                    // Years and months go in only when set; for example, after a fresher click
                    // both are empty and only isFresher is added.
                    resultIntent.putExtra("isFresher", isFresher!!)
                    if (years.isNotEmpty()) {
                        resultIntent.putExtra("years", ViewUtils.parseInt(years))
                    }
                    if (months.isNotEmpty()) {
                        resultIntent.putExtra("months", ViewUtils.parseInt(months))
                    }

                }
                else -> {

                }
            }
        }
    }

    /**
     * Runs on the main thread for ClickType events posted to the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdapterClick(event: JalteRelActivity.ClickType) {
        // Year and month clicks are dropped until both adapters are assigned.
        if (!::yearsAdapter.isInitialized || !::monthsAdapter.isInitialized) return
        when (event) {
            JalteRelActivity.ClickType.ON_YEAR_CLICK -> {
                isFresher = false
                viewModel.fresherIcon.setDrawable(R.drawable.ic_untick_new)
                // A negative selectedPosition means nothing is selected, so years keeps its last
                // value.
                if (yearsAdapter.selectedPosition >= 0) {
                    years = yearsAdapter.items[yearsAdapter.selectedPosition]
                }
                // 50 years is the maximum, so the months must go back to zero
                if (ViewUtils.parseInt(years) == 50 && ViewUtils.parseInt(months) > 0) {
                    // Moves the months list back to its first item and redraws it; for example,
                    // years "50" with months "6" leaves months "0".
                    monthsAdapter.selectedPosition = 0
                    monthsAdapter.selectedValue = "0"
                    monthsAdapter.notifyDataSetChanged()
                    months = "0"
                }

            }
            JalteRelActivity.ClickType.ON_MONTH_CLICK -> {
                // The check uses the list position, so any month after the first is refused while
                // years is 50; the toast shows and the method returns before months or isFresher
                // change.
                if (ViewUtils.parseInt(years) == 50 && monthsAdapter.selectedPosition > 0) {
                    monthsAdapter.selectedPosition = 0
                    monthsAdapter.selectedValue = "0"
                    monthsAdapter.notifyDataSetChanged()
                    ToastUtils.with(appContext).show(R.string.error_max_work_exp)
                    return
                }
                // Any accepted month pick makes the selection non-fresher.
                isFresher = false
                viewModel.fresherIcon.setDrawable(R.drawable.ic_untick_new)
                if (monthsAdapter.selectedPosition >= 0) {
                    months = monthsAdapter.items[monthsAdapter.selectedPosition]
                }
            }
            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts from onCreate to onDestroy, wider than the view's lifetime.
        EventBus.getDefault().register(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment manager attaches the view, so it is inflated without attaching to
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_exp_selection, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

Log.e("check","jalterel")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // profileBuildingModel is only assigned under a ProfileBuildingActivity2 host; reading it
        // under another host throws UninitializedPropertyAccessException.
        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel = ((activity as ProfileBuildingActivity2)).profileBuildingModel
        }
        // A new view model is built on each view creation; update, onAdapterClick and setupViews
        // all read viewModel, so they depend on this assignment.
        viewModel =
            ExpSelectionViewModel(appContext)
        binding.viewModel = viewModel


        // Called after binding.viewModel is set, so the icons it sets land in the bound view
        // model.
        setupViews()

        // Subscribed last, after the view model is built and its icons set, so update cannot run
        // before that.
        registerObserver(viewModel)
    }
}
