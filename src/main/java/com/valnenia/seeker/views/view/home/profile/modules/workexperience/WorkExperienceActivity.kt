/*
 * Shows and edits one employment entry of the user's profile. populateFromIntent reads a JSON
 * Employments object from a nested intent bundle and copies it into an EmploymentModel and several
 * observable fields. Only after that does it set the layout and build EmploymentViewModel from
 * those values, so the data must be filled in before the view model exists. Notice-period chips
 * are drawn from the view model's list, and every chip click rebuilds them. When the site's
 * default country ISO code is IN, a popup tooltip follows the salary field while its text is 1 to
 * 5 characters long.
 */
package com.valnenia.seeker.views.view.home.profile.modules.workexperience

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.userProfileReq.Employments
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.*
import activitybase.ThemedActivity
import app.config2.SessionStore as Constants
import app.databinding.ResumeFormBinding
import app.startup.DateUtils
import employment3.EmploymentViewModel
import ui.notice.NoticePeriodChipModel
import java.util.Observable
import java.util.Observer

/**
 * Registers itself as a java.util.Observer of the view model, but update does nothing, so changes
 * reach the screen through data binding and the scrollToDesignation LiveData.
 */
class WorkExperienceActivity : ThemedActivity(), Observer {

    private lateinit var mBinding: ResumeFormBinding
    private lateinit var viewModel: EmploymentViewModel
    /**
     * Compared case-insensitively with Constants.IntentData.typeKey to choose the save button
     * label: update when equal, save otherwise.
     */
    private var savedType: String? = ""
    /**
     * The single model that the intent data is copied into and that the view model then works on.
     */
    private val employmentModel = EmploymentModel()
    private val tempText: ObservableField<String?> = ObservableField()
    private val tempTextId: ObservableField<String?> = ObservableField()
    /**
     * Holds the listed designation text even when an otherText overrides the displayed job title.
     */
    private val designationText: ObservableField<String> = ObservableField("")
    private val noticePeriodValue: ObservableField<String> = ObservableField("")
    private val offeredCurrency: ObservableField<String> = ObservableField("")
    /**
     * Set only from a Float or Long offered salary and passed to the view model at construction,
     * so later changes to this field do not reach it.
     */
    private var offeredAmount: Long? = 0
    private val isCurrentlyWorking = ObservableBoolean(false)

    private var showMessage=false
    private var fromApop = false
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0
    /**
     * Stays 0 when there is no bundle or no id, and edit mode is on only when it is greater than
     * 0.
     */
    private var employmentId: Long = 0L

    /**
     * Selection is matched by text, so every list entry whose text equals the clicked chip's text
     * becomes selected. The chips are redrawn from the list before the view model is told of the
     * choice.
     */
    private val chipClickListener = View.OnClickListener { chip ->
        if (chip is Chip) {
            val nodeChipModel = chip.tag
            if (nodeChipModel != null && nodeChipModel is NoticePeriodChipModel) {
                viewModel.noticePeriodList.forEach { nodeChip ->
                    nodeChip.isSelected = nodeChip.text == nodeChipModel.text
                }
                renderNoticeChips()
                viewModel.onNoticePeriodSelected(nodeChipModel)
            }
        }
    }

    /**
     * Created only for IN sites. It is null elsewhere, so the show and dismiss helpers do nothing
     * there.
     */
    private var tooltipWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Used to show tooltip for salary input (currently only implemented for INDIA)
        val site = getSiteData(this)
        // The nullable String equals extension returns false when the ISO code is null, so no
        // tooltip is created.
        if (site?.default_country_details?.iso_code.equals("IN", true)){
            createTooltip()
        }

        // Must run before any use of mBinding or viewModel, because it sets the content view and
        // builds the view model at its end.
        populateFromIntent()
        //show alert to user if current job affected due to covid-19
        if(showMessage){
            val message = getString(R.string.job_affected_by_covid_please_update_the_notice_period_in_your_profile)
            showToastMessage(this,message, true, Constants.AlertStatus.SUCCESS)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun populateFromIntent() {
        intent.extras?.let {
            // The companion start helpers do not put this bundle. When they are used, the model
            // keeps its defaults and employmentId stays 0, so the screen opens in add mode.
            val bundle = it.getBundle(Constants.IntentData.bundleKey)
            if (bundle != null) {
                showMessage=bundle.getBoolean("is_to_show_message")
                savedType = bundle.getString(Constants.IntentData.typeKey)
                val employments = Gson().fromJson(
                    bundle.getString(Constants.IntentData.employmentKey),
                    Employments::class.java
                ) as Employments
                // Missing nested objects become empty strings, so the bound fields never receive
                // null from these lines.
                employmentModel.workplace.set(employments.workplace?.text ?: "")
                employmentModel.workplaceId = employments.workplace?.id ?: ""
                employmentModel.employmentType.set(employments.employmentType?.text ?: "")
                employmentModel.employmentTypeId = employments.employmentType?.id ?: ""
                employmentModel.company.set(employments.company?.text ?: "")
                employmentModel.companyID.set(employments.company?.id ?: "")
                employmentId = employments.id?.toLong() ?: 0L
                // selectedCompany is nullable on the model, so these assignments are skipped if it
                // is null.
                employmentModel.selectedCompany?.id = employments.company?.id ?: ""
                employmentModel.selectedCompany?.name = employments.company?.text ?: ""

                employmentModel.isAutoUpdated = employments.isAutoUpdated
                employmentModel.listIndustries = ArrayList<IndustriesReq>()
                employments.industries?.let { it ->
                    for (i in it) {
                        employmentModel.listIndustries?.add(
                            IndustriesReq(
                                i.id,
                                i.text
                            )
                        )
                    }
                    // Joins the non-empty industry names with ", ", trimming each one. For
                    // example, "IT ", "" and " Banking" give "IT, Banking": the empty middle entry
                    // is skipped.
                    val sb = StringBuilder()
                    employmentModel.listIndustries?.let { listIndustries ->
                        listIndustries.indices.forEach { index ->
                            if (!listIndustries[index].text.isNullOrEmpty()) {
                                if (index == 0) {
                                    listIndustries[index].text?.let { it.trim() }?.let { sb.append(it) }
                                } else listIndustries[index].text?.let {
                                    ", ${it.trim()}".let {
                                        sb.append(
                                            it
                                        )
                                    }
                                }
                            }
                        }
                        //Remove trailing commas from the joined industry names
                        employmentModel.industry.set(sb.toString().trimEnd(','))
                    }
                }
                // A free-text company name replaces the displayed company, while selectedCompany
                // keeps the listed id and name.
                if (!employments.company?.otherText.isNullOrEmpty()) {
                    employmentModel.selectedCompany?.otherText = employments.company?.otherText ?: ""
                    employmentModel.company.set(employments.company?.otherText ?: "")
                }
                // Turns the API date pattern yyyy-MM-dd into the month-and-year display pattern,
                // and an empty or missing start date becomes an empty field.
                if (!employments.startDate.isNullOrEmpty()) {
                    employmentModel.from.set(DateUtils.convertDate(employments.startDate!!, "yyyy-MM-dd", "MMM, yyyy"))
                } else {
                    employmentModel.from.set("")
                }
                employmentModel.jobDesc.set(employments.title)
                // A null or empty end date means the job is current, so "till" shows the present
                // label. An end date equal to that localized label also counts as current.
                employments.endDate.let {
                    if (it.isNullOrEmpty()) {
                        employmentModel.till.set(resources.getString(R.string.present))
                        isCurrentlyWorking.set(true)
                    } else {
                        employmentModel.till.set(DateUtils.convertDate(it, "yyyy-MM-dd", "MMM, yyyy"))
                        if (employments.endDate.equals(resources.getString(R.string.present))) {
                            isCurrentlyWorking.set(true)
                        } else {
                            isCurrentlyWorking.set(false)
                        }
                    }
                }

                employmentModel.id = employments.id
                employments.salary?.let { salary ->

                    val absoluteValue = salary.absoluteValue
                    // The JSON number may arrive as different numeric types. Float and Double are
                    // rounded to a whole number, for example 45000.6 becomes "45001", and Int and
                    // Long are used as they are. Any other type leaves both fields unchanged.
                    if (absoluteValue is Float) {
                        employmentModel.salaryAmount.set(Math.round(absoluteValue).toLong().toString())
                        employmentModel.annualSalary.set(Math.round(absoluteValue).toLong().toString())
                    }
                    else if (absoluteValue is Long) {
                        employmentModel.salaryAmount.set(absoluteValue.toString())
                        employmentModel.annualSalary.set(absoluteValue.toString())
                    }
                    else if (absoluteValue is Int) {
                        employmentModel.salaryAmount.set(absoluteValue.toString())
                        employmentModel.annualSalary.set(absoluteValue.toString())
                    }
                    else if (absoluteValue is Double) {
                        employmentModel.salaryAmount.set(Math.round(absoluteValue).toString())
                        employmentModel.annualSalary.set(Math.round(absoluteValue).toString())
                    }

                    // Mode and confidential flag are copied only when present, so otherwise the
                    // model's defaults remain. Currency is set even when it is null.
                    if(salary.salaryMode!=null) {
                        employmentModel.salaryMode.set(employments.salary?.salaryMode?.text ?: "")
                        employmentModel.salaryModeId.set(employments.salary?.salaryMode?.id ?: "")
                    }
                    if (salary.confidential != null) {
                        employmentModel.isConfidentialEnable.set(salary.confidential!!)
                    }
                    employmentModel.curriencies.set(employments.salary?.currency)
                }
                employmentModel.jobTitle.set(employments.designation?.text)
                designationText.set(employments.designation?.text)
                employmentModel.designationId = employments.designation?.id
                employmentModel.selectedDesignation?.id = employments.designation?.id ?: ""
                employmentModel.selectedDesignation?.name = employments.designation?.text ?: ""
                // A free-text designation replaces the displayed job title, while designationText
                // and selectedDesignation keep the listed values.
                if (!employments.designation?.otherText.isNullOrEmpty()) {
                    employmentModel.selectedDesignation?.otherText =
                        employments.designation?.otherText ?: ""
                    employmentModel.jobTitle.set(employments.designation?.otherText ?: "")
                }
                employmentModel.nocurriencies.set(employments.offeredSalary?.currency ?: "")
                offeredCurrency.set(employments.offeredSalary?.currency ?: "")
                // Whatever the argument, this makes the salary amount field visible.
                hideSalaryAmount(employments)
                // Also fills salarynoAmount from the offered salary, which the non-INR branch
                // below may set again.
                bindNoSalaryAmount(employments)

                // A null notice period or a serving flag that is not true goes to the days branch
                // below.
                if (employments.noticePeriod?.serving == true) {
                    employments.noticePeriod?.let { noticePeriod ->
                        employmentModel.noticePeriodText.set(getString(R.string.serving_notice_period_key))
                        noticePeriodValue.set(getString(R.string.serving_notice_period_key))
                        employmentModel.visibleWorkingDay.set(View.VISIBLE)
                        employmentModel.serving.set(true)
                        // Last working day uses a day-month-year display pattern, unlike the
                        // month-and-year pattern of the start and end dates.
                        employmentModel.lastWorkingDay.set(
                            DateUtils.convertDate(
                                noticePeriod.lastWorkingDay,
                                "yyyy-MM-dd",
                                "dd MMM, yyyy"
                            )
                        )
                        employmentModel.offeredDesignation.set(
                            employments.offeredDesignation?.text ?: ""
                        )
                        employmentModel.offeredDesignationId.set(
                            employments.offeredDesignation?.id ?: ""
                        )
                        employmentModel.selectedOfferedDesignation?.id =
                            employments.offeredDesignation?.id ?: ""
                        employmentModel.selectedOfferedDesignation?.name =
                            employments.offeredDesignation?.text ?: ""
                        if (!employments.offeredDesignation?.otherText.isNullOrEmpty())
                            employmentModel.selectedOfferedDesignation?.otherText =
                                employments.offeredDesignation?.otherText ?: ""
                        employmentModel.newCompany.set(employments.newCompany?.text ?: "")
                        employmentModel.newCompanyId.set(employments.newCompany?.id ?: "")

                        employmentModel.selectedNewCompany?.id = employments.newCompany?.id ?: ""
                        employmentModel.selectedNewCompany?.name = employments.newCompany?.text ?: ""
                        if (!employments.newCompany?.otherText.isNullOrEmpty()) {
                            employmentModel.selectedNewCompany?.otherText =
                                employments.newCompany?.otherText ?: ""
                        }
                        // Only Float (rounded) and Long offered values update offeredAmount. Int
                        // or Double values leave it at 0.
                        if (employments.offeredSalary != null) {
                            val absoluteValue = employments.offeredSalary?.absoluteValue
                            if (absoluteValue is Float) {
                                offeredAmount = Math.round(absoluteValue).toLong()
                            } else if (absoluteValue is Long) {
                                offeredAmount = absoluteValue
                            }
                            if(employments.offeredSalary?.absoluteValue!=null) {
                                // INR amounts are split into lakhs and the remainder. For example,
                                // 1250000 gives noLacs "12" (1250000 / 100000) and noThousand
                                // "50000" (1250000 % 100000). Other numeric types leave both
                                // fields unset, and exceptions here are swallowed.
                                if (employments.offeredSalary?.currency == "INR") {
                                    try {
                                        if (absoluteValue != null) {
                                            if (absoluteValue is Long) {
                                                employmentModel.noLacs.set((absoluteValue.toInt() / 100000).toString())
                                                employmentModel.noThousand.set((absoluteValue.toInt() % 100000).toString())
                                            } else if (absoluteValue is Float) {
                                                employmentModel.noLacs.set((Math.round(absoluteValue).toLong() / 100000).toString())
                                                employmentModel.noThousand.set((Math.round(absoluteValue).toLong() % 100000).toString())
                                            }
                                        }
                                    } catch (ex: Exception) {

                                    }
                                } else {
                                    // Other currencies keep the raw number's string form, so a
                                    // Double such as 50000.0 is shown as "50000.0".
                                    val absoluteValue = employments.offeredSalary?.absoluteValue
                                    if (absoluteValue != null) {
                                        employmentModel.annualSalaryOffered.set("$absoluteValue")
                                        employmentModel.salarynoAmount.set("$absoluteValue")
                                    }
                                }
                            }
                            if(employments.offeredSalary?.salaryMode!=null) {
                                employmentModel.salaryModeOffered.set(
                                    employments.offeredSalary?.salaryMode?.text ?: ""
                                )
                                employmentModel.salaryModeOfferedId.set(
                                    employments.offeredSalary?.salaryMode?.id ?: ""
                                )
                            }
                        }
                    }

                } else {
                    // When not serving, the last-working-day row is hidden and the day count picks
                    // a fixed label.
                    employmentModel.visibleWorkingDay.set(View.GONE)
                    employmentModel.serving.set(false)
                    try {
                        employments.noticePeriod?.days?.let {
                            employmentModel.days.set(it.toLong())
                            // Only 1, 15, 30, 45, 60, 90 and 180 days have labels. For example, 60
                            // shows the two-month string, and any other count leaves
                            // noticePeriodText unchanged.
                            when (it) {
                                1 -> {
                                    employmentModel.noticePeriodText.set(
                                        resources.getString(
                                            R.string.immediately_available
                                        )
                                    )
                                }
                                15 -> {
                                    employmentModel.noticePeriodText.set(resources.getString(R.string.days15))
                                }
                                30 -> {
                                    employmentModel.noticePeriodText.set(resources.getString(R.string.days30))
                                }
                                45 -> {
                                    employmentModel.noticePeriodText.set(resources.getString(R.string.days45))
                                }
                                60 -> {
                                    employmentModel.noticePeriodText.set(resources.getString(R.string.Month2))
                                }
                                90 -> {
                                    employmentModel.noticePeriodText.set(resources.getString(R.string.Month3))
                                }
                                180 -> {
                                    employmentModel.noticePeriodText.set(resources.getString(R.string.Month6))
                                }
                            }
                            // Copies the label into noticePeriodValue, which the view model
                            // receives.
                            noticePeriodValue.set(employmentModel.noticePeriodText.get())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // These extras are read from the top level of the intent, outside the nested bundle.
        // Missing ones default to an empty string, 0 or false.
        val type = intent.extras?.getString("type") ?: ""
        val jobId = intent.extras?.getLong("jobId") ?: 0L
        currentWeightage = intent.extras?.getInt("current_weightage") ?: 0
        totalWeightage = intent.extras?.getInt("total_weightage") ?: 0
        fromApop=intent.extras?.getBoolean("is_from_apop") ?: false

        // The layout is bound only after the model is filled, so the first binding pass already
        // shows the copied values.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_work_experience)
        setSupportActionBar(mBinding.toolbarLayout.toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, ab, fromApop)
        if(fromApop) {
            mBinding.toolbarLayout.toolbarTitle.text=resources.getString(R.string.update_your_profile)
            // Progress texts and bar are filled only when the flag is set; the plain path just
            // sets the work-experience title.
            mBinding.apopView.tvAeadValue.text= resources.getString(R.string._8_ahead, "$currentWeightage")
            setupSeekBarPercent(fromApop, mBinding.apopView.pbWeightage, totalWeightage, currentWeightage, mBinding.apopView.tvProgress)
        }else{
            mBinding.toolbarLayout.toolbarTitle.text = resources.getString(R.string.work_experience)
        }
        // Receives the filled model, the observable fields and the values read above. It must
        // exist before renderNoticeChips, the chip listener and onDestroy use it.
        viewModel = EmploymentViewModel(
            this,
            employmentModel,
            designationText,
            offeredCurrency,
            noticePeriodValue,
            isCurrentlyWorking,
            offeredAmount,
            fromApop,
            currentWeightage,
            totalWeightage
        )
        viewModel.isEditMode.set(employmentId > 0)
        viewModel.updateType(type)
        viewModel.updateJobId(jobId)
        mBinding.setViewModel(viewModel)
        observeViewModel(viewModel)
        AnalyticsTrackingUtils.TrackerProvider.getInstance(this)
            .trackLoginScreen("EMPLOYMENT_SCREEN")
        if (savedType.equals(
                Constants.IntentData.typeKey,
                true
            )
        ) mBinding.btnSave.text =
            resources.getString(R.string.mns_update) else mBinding.btnSave.text = resources.getString(
            R.string.save
        )
        // While the description field has focus, the parent is asked not to intercept touches so
        // the field can scroll its own text inside the scroll view. Returning false lets the field
        // still handle the event.
        mBinding.etJobDescription.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (mBinding.etJobDescription.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })

        val site = getSiteData(this)
        //Show tooltip type of salary (currently only implemented for INDIA)
        if (site?.default_country_details?.iso_code.equals("IN", true)){
            // Show tooltip only for salary amount of length between 1-5.
            mBinding.etSalaryAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(str: CharSequence?, start: Int, before: Int, after: Int) {
                    val length= str?.length ?: 0
                    if (mBinding.etSalaryAmount.hasFocus()){
                        if (length!=0 && length <=5) {
                            if (tooltipWindow != null && !tooltipWindow!!.isShowing)
                                showTooltip()
                        }else{
                            dismissTooltip()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // The tooltip is placed at fixed screen coordinates, so any scroll would leave it away
            // from the field; it is dismissed instead.
            mBinding.etSalaryAmount.viewTreeObserver.addOnScrollChangedListener {
                if (tooltipWindow?.isShowing == true) {
                    dismissTooltip()
                }
            }
            mBinding.etSalaryAmount.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    dismissTooltip()
                }
            }
        }
        // Runs last because it needs both mBinding and viewModel.
        renderNoticeChips()
    }

    /**
     * Ignores its argument and always makes the salary amount field visible.
     */
    private fun hideSalaryAmount(employments: Employments?) {
        employmentModel.visSalaryAmount.set(View.VISIBLE)
    }

    /**
     * Always makes the offered-salary amount visible. It also copies the raw offered amount as
     * text when one exists.
     */
    private fun bindNoSalaryAmount(employments: Employments?) {
        employmentModel.apply {
            visNoSalaryAmount.set(View.VISIBLE)
            employments?.offeredSalary?.absoluteValue?.let { amount ->
                salarynoAmount.set(amount.toString())
            }
        }
    }

    private fun dismissTooltip() {
        tooltipWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Not focusable, so the keyboard and focus stay in the salary field. The transparent
     * background lets the inflated layout draw its own shape.
     */
    private fun createTooltip() {
        val inflater = LayoutInflater.from(this)
        val tooltipView = inflater.inflate(R.layout.layout_salary_tooltip, null)
        tooltipWindow = PopupWindow(
            tooltipView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            isFocusable = false
            isOutsideTouchable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    /** Displays the tooltip */
    private fun showTooltip() {
        // Post to ensure the layout is ready.
        mBinding.etSalaryAmount.post { positionTooltip(this) }
    }

    /**
     * Recreates the window if it is missing. It places the window at the field's left edge and
     * above it, at the field's screen top minus its height minus 110 px; for example, top 800 and
     * height 120 give y 570. A window that is already showing is moved with update, where -1 keeps
     * its current size. Otherwise it is shown with NO_GRAVITY, so the offsets count from the
     * top-left.
     */
    private fun positionTooltip(activity: WorkExperienceActivity) {
        if (activity.tooltipWindow == null) {
            activity.createTooltip()
        }

        // Calculate the screen position of the salary amount field.
        val location = IntArray(2)
        activity.mBinding.etSalaryAmount.getLocationOnScreen(location)
        val xOffset = location[0]
        // Place the tooltip above the salary amount field.
        val yOffset = location[1] - activity.mBinding.etSalaryAmount.height - 110

        if (activity.tooltipWindow == null || activity.tooltipWindow!!.isShowing) {
            activity.tooltipWindow?.update(xOffset, yOffset, -1, -1)
        } else {
            activity.tooltipWindow?.showAtLocation(
                activity.mBinding.etSalaryAmount,
                Gravity.NO_GRAVITY,
                xOffset,
                yOffset
            )
        }
    }



    /**
     * Selected chips get the accent stroke, the suggested background and accent text. Others get a
     * grey stroke, a white background and dark text.
     */
    private fun styleChip(isSelected: Boolean, chip: Chip) {
        if (isSelected) {
            chip.chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this
                    , R.color.colorAccent
                )
            )
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this
                    , R.color.skill_suggested_bg
                )
            )
            chip.setTextColor(resolveThemeAttr(this
                , R.attr.colorAccent))
        } else {
            chip.chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this
                    , R.color.button_bg_grey
                )
            )
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this
                    , R.color.white
                )
            )
            chip.setTextColor(resolveThemeAttr(this, R.attr.textColorDark))
        }
    }

    /**
     * The viewModel argument must be a java.util.Observable to be passed here. The LiveData
     * observer is tied to this activity's lifecycle and scrolls to the designation field's top
     * each time true is posted.
     */
    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
        viewModel.scrollToDesignation.observe(this) {
            if (it) mBinding.nestedScrollView.smoothScrollTo(0, mBinding.textInputEditTextDesignation.top)
        }

    }

    /**
     * Empty, so notifications from the Observable view model have no effect here.
     */
    override fun update(o: Observable?, arg: Any?) {

    }



    /**
     * An empty list returns early and leaves any existing chips in place. Otherwise every chip is
     * removed and re-inflated from the list, which is why a click can just change isSelected and
     * call this again.
     */
    fun renderNoticeChips() {
        viewModel.noticePeriodList?.let {
            if (it.isEmpty()) {
                return
            }

            val childCount = mBinding.chipGroupNoticePeriod.childCount
            if (childCount > 0) {
                mBinding.chipGroupNoticePeriod.removeAllViews()
            }

            for (i in 0 until viewModel.noticePeriodList.size) {
                val chip =
                    LayoutInflater.from(this).inflate(R.layout.item_notice_period, null) as Chip

                chip.text = viewModel.noticePeriodList[i].text
                chip.isClickable = true
                chip.isCheckable = true


                Log.e("chip", viewModel.noticePeriodList[i].text + viewModel.noticePeriodList[i].isSelected)
                styleChip(viewModel.noticePeriodList[i].isSelected, chip)

                // The list entry stored as the tag is what chipClickListener reads back on a
                // click.
                chip.tag = viewModel.noticePeriodList[i]
                chip.setOnClickListener(chipClickListener)
                mBinding.chipGroupNoticePeriod.addView(chip)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model handles the result first, before the base class.
        viewModel.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // In the flagged flow the screen finishes and the handler's processing is suspended.
            // Otherwise the normal back path is used, which goes through the override below.
            if(fromApop) {
                finish()
                APOPHandler.instance.suspendHandling()
            }else{
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When the flag is set, the system back action is consumed and does nothing, so the
        // toolbar home button is the way out.
        if(!fromApop) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("EMPLOYMENT_SCREEN")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model free what it holds. This assumes onCreate reached the point where
        // the view model was built.
        viewModel.release()
    }

    companion object {
        /**
         * Passes only type and jobId. Without the nested bundle the screen opens empty in add
         * mode, and the result comes back through the caller's request code.
         */
        fun startForResult(
            context: ThemedActivity,
            requestCode: Int,
            type: String?,
            id: Long
        ) {
            try {
                val intent = Intent(context, WorkExperienceActivity::class.java).apply {
                    putExtra("type", type)
                    putExtra("jobId", id)
                }
                context.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * Starts without a result and passes the weightage values and the flag that switches the
         * toolbar title, the progress view and back handling. jobId is absent, so it is read as 0.
         */
        fun start(context: ThemedActivity,
                               type: String?,
                               currentWeightage: Int,
                               totalWeightage: Int,
                               isFromApop: Boolean) {
            try {
                val intent = Intent(context, WorkExperienceActivity::class.java).apply {
                    putExtra("type", type)
                    putExtra("current_weightage", currentWeightage)
                    putExtra("total_weightage", totalWeightage)
                    putExtra("is_from_apop", isFromApop)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
