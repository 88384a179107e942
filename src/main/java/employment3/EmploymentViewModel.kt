/*
 * Drives the add-or-edit form for one employment, keeping all form state in the bound
 * EmploymentModel plus a few caller-owned observable fields it writes back to. Init fills empty
 * fields from site data and caller values and selects the stored notice period chip. A picker
 * click records pendingField and opens SelectionActivity or NumberSelectionActivity; the host must
 * forward results to handleActivityResult, which routes them by that field. Saving runs validate,
 * builds one request and calls add or update depending on isEditMode, then finishes the activity.
 * release must be called when the screen goes away.
 */
package employment3

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spanned
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.SessionStore.AlertStatus
import app.startup.DateUtils
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.profiebuilding.CompanyReq
import com.valnenia.seeker.views.model.profiebuilding.DesignationReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentTypeReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.NewCompanyReq
import com.valnenia.seeker.views.model.profiebuilding.NoticePeriodReq
import com.valnenia.seeker.views.model.profiebuilding.OfferedDesignationReq
import com.valnenia.seeker.views.model.profiebuilding.OfferedSalaryReq
import com.valnenia.seeker.views.model.profiebuilding.SalaryModeReq
import com.valnenia.seeker.views.model.profiebuilding.SalaryReq
import com.valnenia.seeker.views.model.profiebuilding.WorkPlaceReq
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import employment2.EmploymentFormViewModel2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ui.notice.NoticePeriodChipModel
import java.util.Calendar
import java.util.Observable
import java.util.concurrent.TimeUnit

/**
 * View model of the work experience screen: one employment, added or edited. Pickers fill the
 * master data fields, the month pickers the dates; saving validates the form and sends the entry
 * to the server, then hands on to the next profile step (from APOP) or returns to the caller.
 */
class EmploymentViewModel(
    private val context: Context,
    private val employmentModel: EmploymentModel,
    private val designationText: ObservableField<String>,
    private val offeredCurrency: ObservableField<String>,
    private val noticePeriodValue: ObservableField<String>,
    private val isCurrentlyWorking: ObservableBoolean,
    private val offeredAmount: Long?,
    private val fromApop: Boolean,
    private val currentWeightage: Int,
    private val totalWeightage: Int
) : Observable() {

    /**
     * Also decides whether buildRequest sends the model id and whether save calls updateEmployment
     * or addEmployment.
     */
    val isEditMode = ObservableBoolean(false)
    /**
     * Only validate posts to this, always true when the job title is missing; nothing here resets
     * it to false.
     */
    private val scrollToDesignationData = MutableLiveData<Boolean>()
    val scrollToDesignation: LiveData<Boolean> = scrollToDesignationData

    /**
     * Order matters: chip 0 is "serving" and chip i ≥ 1 pairs with noticePeriodDays[i - 1], e.g.
     * the days30 chip (index 3) with 30.
     */
    val noticePeriodList: List<NoticePeriodChipModel> = listOf(
        NoticePeriodChipModel(context.getString(R.string.serving_notice_period)),
        NoticePeriodChipModel(context.getString(R.string.immediately_available)),
        NoticePeriodChipModel(context.getString(R.string.days15)),
        NoticePeriodChipModel(context.getString(R.string.days30)),
        NoticePeriodChipModel(context.getString(R.string.days45)),
        NoticePeriodChipModel(context.getString(R.string.Month2)),
        NoticePeriodChipModel(context.getString(R.string.Month3)),
        NoticePeriodChipModel(context.getString(R.string.Month6))
    )
    /** Day counts of the chips after the first (serving), in the same order. */
    private val noticePeriodDays = longArrayOf(1L, 15L, 30L, 45L, 60L, 90L, 180L)

    val title = ObservableField(context.getString(R.string.work_experience))
    val subtitle = ObservableField<Spanned>("".toSpanned())
    val buttonText = ObservableField(context.getString(R.string.save))
    val arrowRotation = ObservableField(0f)
    /**
     * The step header shows only when the screen is part of the APOP chain.
     */
    val headerVisibility = ObservableInt(if (fromApop) View.VISIBLE else View.GONE)
    val progressVisibility = ObservableInt(View.GONE)

    /**
     * type and jobId are only echoed back in the result intent on a non-APOP save; the host sets
     * them through updateType and updateJobId.
     */
    private var type: String? = null
    private var jobId: Long = 0L
    /** The field whose picker is open; its result comes back through handleActivityResult. */
    private var pendingField = ""
    /**
     * The current industry selection: it is seeded from the model, given to the industry picker as
     * preselection, and replaced by each industry result.
     */
    private val industryItems = mutableListOf<MasterDataItem>()
    /**
     * Nullable so release can drop it; after release, later subscriptions are not collected.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    init {
        setNextArrowRotation(context, arrowRotation)
        // Fires on each change of isEditMode, so the button reads update once edit mode is set and
        // save again if it is cleared.
        isEditMode.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                buttonText.set(context.getString(if (isEditMode.get()) R.string.mns_update else R.string.save))
            }
        })
        // The site's default currency ISO code. When site data or any step is missing it is null,
        // and the currency fields are left as they are.
        val currency = getSiteData(context)?.default_currency_details?.currency?.iso_code
        if (employmentModel.curriencies.get().isNullOrEmpty() && currency != null) {
            employmentModel.curriencies.set(currency)
        }
        // A currency passed in by the caller wins over the stored offered currency; the site
        // default only fills an empty one.
        if (!offeredCurrency.get().isNullOrEmpty()) {
            employmentModel.nocurriencies.set(offeredCurrency.get())
        } else if (employmentModel.nocurriencies.get().isNullOrEmpty() && currency != null) {
            employmentModel.nocurriencies.set(currency)
        }
        // Only a positive amount is copied: null or 0 leaves the offered salary blank.
        if (employmentModel.salarynoAmount.get().isNullOrEmpty() && offeredAmount != null && offeredAmount > 0) {
            employmentModel.salarynoAmount.set(offeredAmount.toString())
        }
        if (employmentModel.jobTitle.get().isNullOrEmpty() && !designationText.get().isNullOrEmpty()) {
            employmentModel.jobTitle.set(designationText.get())
        }
        // Both salary modes default to the "annually" label, which salaryMode later maps to its
        // id.
        if (employmentModel.salaryMode.get().isNullOrEmpty()) {
            employmentModel.salaryMode.set(context.getString(R.string.annually_cap))
        }
        if (employmentModel.salaryModeOffered.get().isNullOrEmpty()) {
            employmentModel.salaryModeOffered.set(context.getString(R.string.annually_cap))
        }
        // Null ids or texts of stored industries become empty strings on the picker items.
        employmentModel.listIndustries?.forEach { industry ->
            val item = MasterDataItem()
            item.uuid = industry.id ?: ""
            item.name = industry.text ?: ""
            industryItems.add(item)
        }
        // The chip of the stored notice period starts selected.
        if (employmentModel.serving.get()) {
            noticePeriodList[0].isSelected = true
        } else {
            // For example, days = 45 gives index 3 and selects chip 4 (days45). A day count not in
            // the table, such as 20 from a last working day, selects no chip.
            val index = noticePeriodDays.indexOf(employmentModel.days.get())
            if (index >= 0) noticePeriodList[index + 1].isSelected = true
        }
        // The caller's notice text is used only when the model has none.
        if (noticePeriodValue.get().isNullOrEmpty().not() && employmentModel.noticePeriodText.get().isNullOrEmpty()) {
            employmentModel.noticePeriodText.set(noticePeriodValue.get())
        }
        // Run with the caller's flag so the radio buttons, end date, notice section and salary
        // title agree from the start.
        setCurrentlyWorking(isCurrentlyWorking.get())
        // Runs last so every field starts with the normal background.
        resetBackgrounds()
    }

    fun getModel(): EmploymentModel = employmentModel

    fun updateType(type: String?) {
        this.type = type
    }

    fun updateJobId(jobId: Long) {
        this.jobId = jobId
    }

    private fun resetBackgrounds() {
        val bg = R.drawable.base_edittext_bg_selector
        employmentModel.jobTitleBg.setBackgroundRes(bg)
        employmentModel.companyBg.setBackgroundRes(bg)
        employmentModel.industryBG.setBackgroundRes(bg)
        employmentModel.startDateBG.setBackgroundRes(bg)
        employmentModel.endDateBG.setBackgroundRes(bg)
        employmentModel.salaryBG.setBackgroundRes(bg)
        employmentModel.noSalaryBG.setBackgroundRes(bg)
        employmentModel.lastDayBG.setBackgroundRes(bg)
        employmentModel.jobDescBG.setBackgroundRes(bg)
        employmentModel.newCompanyBG.setBackgroundRes(bg)
        employmentModel.offeredDesignationBG.setBackgroundRes(bg)
    }

    /** A current job ends "present" and has a notice period; a past one needs an end date. */
    private fun setCurrentlyWorking(working: Boolean) {
        isCurrentlyWorking.set(working)
        employmentModel.isCurrentlyWorking.set(working)
        // The checked radio id is kept in the model so the bound RadioGroup reflects the state.
        employmentModel.currentCompantyId.set(if (working) R.id.rbYes else R.id.rbNo)
        if (working) {
            employmentModel.till.set(context.getString(R.string.present))
            employmentModel.tillVis.set(View.GONE)
            employmentModel.isEtTillClickableEnable.set(false)
            employmentModel.visibilityNoticePeriod.set(View.VISIBLE)
            employmentModel.salaryTitle.set(context.getString(R.string.current_salary))
        } else {
            // Only the "present" placeholder is cleared, so switching to a past job leaves an
            // empty end field that must be picked.
            if (employmentModel.till.get() == context.getString(R.string.present)) employmentModel.till.set("")
            employmentModel.tillVis.set(View.VISIBLE)
            employmentModel.isEtTillClickableEnable.set(true)
            employmentModel.visibilityNoticePeriod.set(View.GONE)
            employmentModel.visibleWorkingDay.set(View.GONE)
            // serving and the last-working-day row are reset here, and switching back to a current
            // job does not restore them, so the serving chip must be picked again.
            employmentModel.serving.set(false)
            employmentModel.salaryTitle.set(context.getString(R.string.salary_optional))
        }
    }

    fun onCurrentCompanyChanged(group: RadioGroup, checkedId: Int) {
        // Any other checked id, such as -1 when the group is cleared, changes nothing.
        if (checkedId == R.id.rbYes) setCurrentlyWorking(true)
        else if (checkedId == R.id.rbNo) setCurrentlyWorking(false)
    }

    fun onNoticePeriodSelected(selectedItem: NoticePeriodChipModel) {
        // Clearing the notice error first lets a new pick remove a shown validation message.
        employmentModel.errorNoticePeriod.set("")
        employmentModel.noticePeriodText.set(selectedItem.text)
        noticePeriodValue.set(selectedItem.text)
        // Chips are matched by text. For example, the Month2 chip is index 5 and sets days to
        // noticePeriodDays[4] = 60. Text not in the list gives -1: serving is cleared and days is
        // left unchanged.
        val index = noticePeriodList.indexOfFirst { it.text == selectedItem.text }
        if (index == 0) {
            employmentModel.visibleWorkingDay.set(View.VISIBLE)
            employmentModel.serving.set(true)
        } else {
            employmentModel.visibleWorkingDay.set(View.GONE)
            employmentModel.errorLastWorkingDay.set("")
            employmentModel.serving.set(false)
            if (index > 0) employmentModel.days.set(noticePeriodDays[index - 1])
        }
    }

    fun onViewClick(view: View) {
        // NEW_COMPANY reads the COMPANY master data (see openSelection). Industry allows several
        // items, up to 2. Employment type and workplace rebuild their preselection from the stored
        // id and name.
        when (view.id) {
            R.id.nameEdit, R.id.titleLayout -> openSelection("COMPANY", employmentModel.itemsListCompany)
            R.id.zipEdit -> openSelection("DESIGNATION", employmentModel.itemsListJobTitle)
            R.id.addressEdit -> openSelection("INDUSTRY", industryItems, false, 2)
            R.id.phoneEdit -> openSelection("EMPLOYMENT_TYPE", selectedItem(employmentModel.employmentTypeId, employmentModel.employmentType.get()))
            R.id.fieldEdit4 -> openSelection("WORKPLACES", selectedItem(employmentModel.workplaceId, employmentModel.workplace.get()))
            R.id.fieldEdit1 -> openSelection("NEW_COMPANY", employmentModel.itemsListNewCompany)
            // The number pickers get their current value as text, e.g. monthsint 0 is sent as "0".
            R.id.countryEdit, R.id.monthsLayout -> openNumberSelection("MONTHS", 1, employmentModel.monthsint.get().toString())
            R.id.fieldEdit5, R.id.yearsLayout -> openNumberSelection("YEARS", 2, employmentModel.yearsInt.get().toString())
            R.id.headerText, R.id.iconImage -> openNumberSelection("CURRENCY", 7, employmentModel.curriencies.get().toString())
            R.id.subtitleText, R.id.closeImage -> openNumberSelection("NEW_CURRENCY", 7, employmentModel.nocurriencies.get().toString())
        }
    }

    private fun selectedItem(id: String?, name: String?): MutableList<MasterDataItem> {
        // Without a stored id the picker opens with nothing preselected.
        if (id.isNullOrEmpty()) return mutableListOf()
        val item = MasterDataItem()
        item.uuid = id
        item.name = name ?: ""
        return mutableListOf(item)
    }

    private fun openSelection(field: String, selected: List<MasterDataItem>, isSingle: Boolean = true, limit: Int = 1) {
        // Set before the asynchronous lookup, since the result is routed by it. Only one field is
        // pending at a time: a second click replaces it.
        pendingField = field
        val key = if (field == "NEW_COMPANY") "COMPANY" else field
        // The master data type is read from the local database on the io scheduler and the picker
        // starts on the main thread. If there is no database or the lookup fails, no picker opens.
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataType ->
                SelectionActivity.startWithDataType(key, context, isSingle, masterDataType, selected, limit)
            }, { })
        if (disposable != null) disposables?.add(disposable)
    }

    private fun openNumberSelection(field: String, type: Int, value: String) {
        pendingField = field
        NumberSelectionActivity.start(context, type, value)
    }

    /** emailEdit holds the start month, fieldEdit3 the end month. */
    fun onDateClick(view: View) {
        val calendar = Calendar.getInstance()
        // The dialog opens at the current month and offers years from 50 years back up to the
        // current year.
        MonthPickerDialog.Builder(context, { month, year -> onMonthPicked(view, calendar, month, year) },
            calendar[Calendar.YEAR], calendar[Calendar.MONTH])
            .setActivatedMonth(calendar[Calendar.MONTH])
            .setMinYear(calendar[Calendar.YEAR] - 50)
            .setActivatedYear(calendar[Calendar.YEAR])
            .setMaxYear(calendar[Calendar.YEAR])
            .build()
            .show()
    }

    private fun onMonthPicked(view: View, calendar: Calendar, month: Int, year: Int) {
        // Months after the current month of the current year are rejected; earlier years are
        // already capped by the maximum year.
        if (year == calendar[Calendar.YEAR] && month > calendar[Calendar.MONTH]) {
            showToastMessage(context, context.getString(R.string.date_valid_error), true, AlertStatus.FAIL)
            return
        }
        // month is zero-based and padded only up to the ninth month: month 8 gives "-09-01" and
        // month 10 gives "-11-01". The result is in the "MMM, yyyy" form that from and till hold.
        val picked = DateUtils.reformatDate(if (month < 9) "$year-0${month + 1}-01" else "$year-${month + 1}-01", "yyyy-MM-dd", "MMM, yyyy")
        // For the end month the start must be set first. The pick is kept when compareDates(from,
        // picked) is 0 or more; otherwise the till-before-from message shows.
        if (view.id == R.id.fieldEdit3) {
            if (employmentModel.from.get().isNullOrEmpty()) {
                showToastMessage(context, context.getString(R.string.please_select_from_date_first), true, AlertStatus.FAIL)
            } else if (DateUtils.compareDates(employmentModel.from.get(), picked, "MMM, yyyy") >= 0) {
                employmentModel.till.set(picked)
            } else {
                showToastMessage(context, context.getString(R.string.till_date_should_before_from_date), true, AlertStatus.FAIL)
            }
        } else {
            // The start is always stored. For a past job, an end date that now compares below the
            // new start is cleared, so start and end stay in order.
            employmentModel.from.set(picked)
            if (!employmentModel.isCurrentlyWorking.get() && !employmentModel.till.get().isNullOrEmpty() &&
                DateUtils.compareDates(picked, employmentModel.till.get(), "MMM, yyyy") < 0
            ) {
                employmentModel.till.set("")
                showToastMessage(context, context.getString(R.string.from_date_should_smaller_till_date), true, AlertStatus.FAIL)
            }
        }
    }

    /** The last working day lies between today and a year ahead; days counts the days left. */
    fun onLastWorkingDayClick(view: View) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day, 0, 0, 0)
            val today = Calendar.getInstance().apply { set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0) }
            employmentModel.days.set(Math.round((calendar.timeInMillis - today.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()))
            employmentModel.lastWorkingDay.set(DateUtils.formatDate(calendar.time, "dd MMM, yyyy"))
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        val max = Calendar.getInstance()
        max.add(Calendar.YEAR, 1)
        dialog.datePicker.maxDate = max.timeInMillis
        // One second before now, so today itself can still be chosen.
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dialog.show()
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1000 with RESULT_OK and data is handled; otherwise pendingField stays
        // as it was.
        if (resultCode != Activity.RESULT_OK || data == null || requestCode != 1000) return
        when (pendingField) {
            "MONTHS" -> {
                // The "result" int defaults to 0 and is shown as "N months", with the number kept
                // separately for the next picker.
                val result = data.getIntExtra("result", 0)
                employmentModel.months.set("$result months")
                employmentModel.monthsint.set(result)
            }
            "YEARS" -> {
                val result = data.getIntExtra("result", 0)
                employmentModel.years.set("$result years")
                employmentModel.yearsInt.set(result)
            }
            "CURRENCY" -> employmentModel.curriencies.set(data.getStringExtra("result"))
            "NEW_CURRENCY" -> {
                employmentModel.nocurriencies.set(data.getStringExtra("result"))
                // The new offered currency is also written to the caller's field.
                offeredCurrency.set(data.getStringExtra("result"))
            }
            else -> {
                // Selection results come as a string parsed into items; a missing or unparsable
                // result returns without change. The names and the uuids are each joined into one
                // value, and the first item is kept as the selection buildRequest reads.
                val list = data.getStringExtra("result")?.parseMasterDataItems() ?: return
                val names = list.joinMasterDataNames()
                val first = list.firstOrNull()
                when (pendingField) {
                    "COMPANY" -> {
                        employmentModel.itemsListCompany = list
                        employmentModel.company.set(names)
                        employmentModel.companyID.set(list.joinUuids())
                        if (first != null) employmentModel.selectedCompany = first
                    }
                    "DESIGNATION" -> {
                        employmentModel.itemsListJobTitle = list
                        employmentModel.jobTitle.set(names)
                        // The designation is mirrored into the caller's designationText as well.
                        designationText.set(names)
                        employmentModel.designationId = list.joinUuids()
                        if (first != null) employmentModel.selectedDesignation = first
                    }
                    "NEW_COMPANY" -> {
                        employmentModel.itemsListNewCompany = list
                        employmentModel.newCompany.set(names)
                        employmentModel.newCompanyId.set(list.joinUuids())
                        if (first != null) employmentModel.selectedNewCompany = first
                    }
                    "INDUSTRY" -> {
                        // Replaces both the picker preselection and the model list that is sent as
                        // industries.
                        industryItems.clear()
                        industryItems.addAll(list)
                        employmentModel.industry.set(names)
                        employmentModel.listIndustries = ArrayList(list.map { IndustriesReq(it.uuid, it.name) })
                    }
                    "EMPLOYMENT_TYPE" -> {
                        employmentModel.employmentType.set(names)
                        employmentModel.employmentTypeId = list.joinUuids()
                    }
                    "WORKPLACES" -> {
                        employmentModel.workplace.set(names)
                        employmentModel.workplaceId = list.joinUuids()
                    }
                }
            }
        }
    }

    fun onCompanyTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Each text handler clears its field's error and restores the normal background; the
        // months and years handlers only clear the error.
        employmentModel.errorCompany.set("")
        employmentModel.companyBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onFieldTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        employmentModel.errorJTitle.set("")
        employmentModel.jobTitleBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onIndustryTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        employmentModel.errorPIndustry.set("")
        employmentModel.industryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onJobDescTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        employmentModel.errorJdesc.set("")
        employmentModel.jobDescBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onFromTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        employmentModel.errorDateFrom.set("")
        employmentModel.startDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onTillTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        employmentModel.errorDateTill.set("")
        employmentModel.endDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onLastWorkingDayTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        employmentModel.errorLastWorkingDay.set("")
        employmentModel.lastDayBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onMonthsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        employmentModel.errorMonths.set("")
    }

    fun onYearsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        employmentModel.errorYears.set("")
    }

    fun afterSalaryAmountChanged(e: Editable) {
        employmentModel.errorSalaryAmount.set("")
        employmentModel.salaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        // Runs on every edit, so the derived salary info follows the amount as it is typed.
        EmploymentFormViewModel2.updateSalaryInfo(context, employmentModel)
    }

    fun afterNoSalaryAmountChanged(e: Editable) {
        employmentModel.errorNoSalaryAmount.set("")
        employmentModel.noSalaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        EmploymentFormViewModel2.updateOfferedSalaryInfo(context, employmentModel)
    }

    /** Every failing field shows its error; a missing designation also scrolls the form to it. */
    private fun validate(): Boolean {
        var valid = true
        // Checks run without early return. A current job needs a notice period (and a last working
        // day when serving) and a salary above 0, so "" or "0" fails; a past job needs an end date
        // instead.
        if (employmentModel.jobTitle.get().isNullOrEmpty()) {
            employmentModel.errorJTitle.set(context.getString(R.string.please_select_job_title))
            scrollToDesignationData.value = true
            valid = false
        }
        if (employmentModel.company.get().isNullOrEmpty()) {
            employmentModel.errorCompany.set(context.getString(R.string.please_select_organization))
            valid = false
        }
        if (employmentModel.from.get().isNullOrEmpty()) {
            employmentModel.errorDateFrom.set(context.getString(R.string.please_select_date))
            valid = false
        }
        if (employmentModel.isCurrentlyWorking.get()) {
            if (employmentModel.noticePeriodText.get().isNullOrEmpty()) {
                employmentModel.errorNoticePeriod.set(context.getString(R.string.please_select_notice_period))
                valid = false
            } else if (employmentModel.serving.get() && employmentModel.lastWorkingDay.get().isNullOrEmpty()) {
                employmentModel.errorLastWorkingDay.set(context.getString(R.string.please_select_lat_working_day))
                valid = false
            }
            if (employmentModel.salaryAmount.get().parseLongSafe() <= 0) {
                employmentModel.errorSalaryAmount.set(context.getString(R.string.enter_salary))
                valid = false
            }
        } else if (employmentModel.till.get().isNullOrEmpty()) {
            employmentModel.errorDateTill.set(context.getString(R.string.please_select_date_end))
            valid = false
        }
        return valid
    }

    /**
     * The label is compared case-sensitively (ignoreCase false). Any other text, including null,
     * gets the second id.
     */
    private fun salaryMode(text: String?): SalaryModeReq =
        if (text.equals(context.getString(R.string.annually_cap), false)) SalaryModeReq("7cad9bf9-222e-11e9-9330-1418775c7275", text)
        else SalaryModeReq("69a8f26e-222e-11e9-9330-1418775c7275", text)

    private fun buildRequest(): EmploymentDetailsUpdateReq {
        val model = employmentModel
        val request = EmploymentDetailsUpdateReq()
        // The id goes only on updates; without it the server receives a new entry.
        if (isEditMode.get()) request.id = model.id
        request.title = model.jobDesc.get()
        // The id is the selected uuid or null when it is empty; the text is the selected name or
        // else the typed job title. A non-empty otherText replaces the text and drops the id.
        request.designation = DesignationReq(model.selectedDesignation?.uuid?.takeIf { it.isNotEmpty() }).apply {
            text = model.selectedDesignation?.name?.takeIf { it.isNotEmpty() } ?: model.jobTitle.get()
            if (!model.selectedDesignation?.otherText.isNullOrEmpty()) {
                text = model.selectedDesignation?.otherText
                id = null
            }
        }
        // Same rule as the designation, with the name going through the constructor.
        request.company = CompanyReq(model.selectedCompany?.name?.takeIf { it.isNotEmpty() } ?: model.company.get()).apply {
            id = model.selectedCompany?.uuid?.takeIf { it.isNotEmpty() }
            if (!model.selectedCompany?.otherText.isNullOrEmpty()) {
                text = model.selectedCompany?.otherText
                id = null
            }
        }
        // validate guarantees a start date, and the "MMM, yyyy" form is converted to "yyyy-MM-dd".
        request.startDate = DateUtils.reformatDate(model.from.get()!!, "MMM, yyyy", "yyyy-MM-dd")
        if (model.isCurrentlyWorking.get()) {
            // A current job sends an empty end date plus the notice period; the last day is sent
            // only while serving, otherwise as "".
            request.endDate = ""
            val lastDay = model.lastWorkingDay.get()
            request.noticePeriod = NoticePeriodReq(
                model.days.get(), model.serving.get(),
                if (model.serving.get() && !lastDay.isNullOrEmpty()) DateUtils.reformatDate(lastDay, "dd MMM, yyyy", "yyyy-MM-dd") else ""
            )
            // Offered designation, new company and offered salary are sent only while serving,
            // each only when filled; an empty id becomes null.
            if (model.serving.get()) {
                if (!model.offeredDesignation.get().isNullOrEmpty()) {
                    request.offeredDesignation = OfferedDesignationReq(model.offeredDesignationId.get()?.takeIf { it.isNotEmpty() }).apply {
                        text = model.offeredDesignation.get()
                    }
                }
                if (!model.newCompany.get().isNullOrEmpty()) {
                    request.newCompany = NewCompanyReq(model.newCompanyId.get()?.takeIf { it.isNotEmpty() }).apply {
                        text = model.newCompany.get()
                    }
                }
                if (model.salarynoAmount.get().parseLongSafe() > 0) {
                    request.offeredSalary = OfferedSalaryReq(model.nocurriencies.get()).apply {
                        salaryMode = salaryMode(model.salaryModeOffered.get())
                        absoluteValue = model.salarynoAmount.get().parseLongSafe()
                    }
                }
            }
        } else {
            // validate guarantees an end date for a past job.
            request.endDate = DateUtils.reformatDate(model.till.get()!!, "MMM, yyyy", "yyyy-MM-dd")
        }
        // Industries default to an empty list; employment type and workplace are sent only when
        // named; the current salary goes only when its amount is above 0.
        request.industries = model.listIndustries ?: ArrayList()
        if (!model.employmentType.get().isNullOrEmpty()) request.employmentType = EmploymentTypeReq(model.employmentTypeId, model.employmentType.get())
        if (!model.workplace.get().isNullOrEmpty()) request.workplace = WorkPlaceReq(model.workplaceId, model.workplace.get())
        if (model.salaryAmount.get().parseLongSafe() > 0) {
            request.salary = SalaryReq(model.curriencies.get()).apply {
                salaryMode = salaryMode(model.salaryMode.get())
                absoluteValue = model.salaryAmount.get().parseLongSafe()
            }
        }
        return request
    }

    fun onActionButtonClick(view: View) {
        // Validation comes before the network check, so errors show even offline.
        if (!validate()) return
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        // The API takes a list; this screen sends a single entry.
        val requests = arrayListOf(buildRequest())
        val application = MSApplication().getAppFrom(context)
        val service = application.getApiService()
        // The engagement headers get true for an update and false for an add.
        val call = if (isEditMode.get()) service.updateEmployment(requests, getEngagementHeaders(context, true))
        else service.addEmployment(requests, getEngagementHeaders(context, false))
        val disposable = call.subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.set(View.GONE)
                // Sets HomeActivity's static refreshProfile flag before leaving.
                HomeActivity.refreshProfile = true
                if (fromApop) {
                    // From APOP the next step gets the summed weightage; otherwise the caller gets
                    // type and jobId.
                    APOPHandler.openNextActivity(context, totalWeightage + currentWeightage, true)
                } else {
                    // context is cast to Activity here and for finish, so the view model must be
                    // built with an Activity.
                    val result = Intent().putExtra("type", type).putExtra("jobId", jobId)
                    (context as Activity).setResult(Activity.RESULT_OK, result)
                }
                (context as Activity).finish()
            }, { error ->
                progressVisibility.set(View.GONE)
                // On failure the form stays open with its input, and handleApiError reports the
                // error.
                handleApiError(context, error)
            })
        disposables?.add(disposable)
    }

    fun release() {
        // Cancels a pending lookup or save so no callback runs after the screen is gone.
        disposables?.dispose()
        disposables = null
    }
}
