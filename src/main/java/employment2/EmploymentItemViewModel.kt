/*
 * Backs one employment entry in a profile form: it wraps an EmploymentModel and that entry's
 * position in the list, and turns clicks, text edits and picker results into writes on the model's
 * observable fields. The init block seeds the model's currency, end date, industries,
 * confidentiality and notice-period chip state. A field click stores which field is being chosen
 * in activityType and opens a selection screen; the result later given to onActivityResult is
 * routed by that stored value, so each click must come before its matching result. onSave runs
 * validate and then either returns the model as JSON to the calling activity, or first sends it to
 * the server when it already has a nonzero updateId. All RxJava subscriptions go into one
 * CompositeDisposable, which onDetach disposes.
 */
package employment2

import app.config2.SessionStore.AlertStatus
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.View.GONE
import android.widget.DatePicker
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.databinding.FormActivityBinding
import app.startup.DateUtils
import app.startup.Logger
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.profiebuilding.CompanyReq
import com.valnenia.seeker.views.model.profiebuilding.DesignationReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.NoticePeriodReq
import com.valnenia.seeker.views.model.profiebuilding.OfferedSalaryReq
import com.valnenia.seeker.views.model.profiebuilding.SalaryModeReq
import com.valnenia.seeker.views.model.profiebuilding.SalaryReq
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
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.text.ParseException
import java.util.Calendar
import java.util.Observable
import java.util.concurrent.TimeUnit
import ui.notice.NoticePeriodChipModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Position 0 is handled as the most recent job: it gets the "most recent" hints and labels, and it
 * is the only position whose "present" end date init keeps when currently working.
 */
class EmploymentItemViewModel(
    val context: Context,
    val employment: EmploymentModel,
    val position: Int,
    binding: FormActivityBinding
) : Observable() {


    /**
     * Nullable so that onDetach can drop it; after that, every later add through ?. is skipped.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Passed to setNextArrowRotation in init; only this class can replace the field itself.
     */
    var progress: ObservableField<Float> = ObservableField(0f)
        private set
    /**
     * Set to VISIBLE while submitEmployment waits for the server, and set back to GONE on success
     * and on error alike.
     */
    val progressVisibility: ObservableInt = ObservableInt(GONE)
    /**
     * The shown code only ever sets this to true, when the serving-notice chip is picked in
     * onNoticePeriodSelected.
     */
    var servingNoticeLive = MutableLiveData<Boolean>()
        private set

    /**
     * Holds the field whose picker was opened last; onActivityResult switches on it. The default
     * is MONTHS, so a result that arrives before any click is read as a months count.
     */
    private var activityType = ObservableField(ProfileBuildingActivity2.ProfileField.MONTHS)

    /**
     * The order of this list matters: init selects chips by index, with 0 for serving notice, 1
     * for immediately available (stored as 1 day), and 2 to 7 for 15, 30, 45, 60, 90 and 180 days.
     */
    var noticePeriodItems: List<NoticePeriodChipModel> = arrayListOf(
        NoticePeriodChipModel(context.getString(R.string.serving_notice_period), false),
        NoticePeriodChipModel(context.getString(R.string.immediately_available), false),
        NoticePeriodChipModel(context.getString(R.string.days15), false),
        NoticePeriodChipModel(context.getString(R.string.days30), false),
        NoticePeriodChipModel(context.getString(R.string.days45), false),
        NoticePeriodChipModel(context.getString(R.string.Month2, false)),
        NoticePeriodChipModel(context.getString(R.string.Month3), false),
        NoticePeriodChipModel(context.getString(R.string.Month6), false)
    )
        private set

    /**
     * Mirrors employment.listIndustries as MasterDataItems so the industry picker opens with the
     * current choices preselected; onActivityResult rebuilds it whenever an industry result
     * arrives.
     */
    private var industryItems = mutableListOf<MasterDataItem>()


    init {
        // The site data supplies the fallback currency for both the current and the offered salary
        // below.
        val site = getSiteData(context)

        // A currency already on the model is kept and its amount field shown. Otherwise the site's
        // default iso_code is used, but only when both the currency object and its code are
        // non-null. If neither applies, the amount visibility is left unchanged.
        if (!employment.curriencies.get().isNullOrEmpty()) {
            employment.curriencies.set(employment.curriencies.get())
            employment.visSalaryAmount.set(View.VISIBLE)
        } else if (site?.default_currency_details != null) {
            val newCurrencyObj = site.default_currency_details.currency?.iso_code
            if (site.default_currency_details.currency != null) {
                if (newCurrencyObj != null) {
                    employment.curriencies.set(newCurrencyObj)
                    employment.visSalaryAmount.set(View.VISIBLE)
                }
            }
        }

        // Same rule for the offered salary's currency and amount field, using the same site
        // default.
        if (!employment.nocurriencies.get().isNullOrEmpty()) {
            employment.nocurriencies.set(employment.nocurriencies.get())
            employment.visNoSalaryAmount.set(View.VISIBLE)

        } else if (site?.default_currency_details != null) {
            val currencyObj = site.default_currency_details.currency?.iso_code
            if (site.default_currency_details.currency != null) {
                if (currencyObj != null) {
                    employment.nocurriencies.set(currencyObj)
                    employment.visNoSalaryAmount.set(View.VISIBLE)
                }
            }
        }

        // Only entries whose till text equals the "present" string are adjusted. Position 0 while
        // currently working keeps "present", locks the till field and shows the notice section. A
        // later position that is not currently working gets an empty, editable till. Any other
        // combination is left as it is.
        if (employment.till.get() == context.resources.getString(R.string.present)) {
            if (position == 0 && employment.isCurrentlyWorking.get()) {
                employment.till.set(context.resources.getString(R.string.present))
                employment.tillVis.set(GONE)
                employment.isEtTillClickableEnable.set(false)
                employment.salaryTitle.set(context.resources.getString(R.string.current_salary))
                employment.visibilityNoticePeriod.set(View.VISIBLE)
            } else if (position != 0 && !employment.isCurrentlyWorking.get()) {
                employment.till.set("")
                employment.tillVis.set(View.VISIBLE)
                employment.isEtTillClickableEnable.set(true)
                employment.salaryTitle.set(context.resources.getString(R.string.salary_optional))
                employment.visibilityNoticePeriod.set(GONE)
            }
        }
        // Converts the model's industry entries (id/text) into MasterDataItems; a null id or text
        // leaves that property of the new item at its default.
        if (!employment.listIndustries.isNullOrEmpty()) {
            for (i in employment.listIndustries!!) {
                val item = MasterDataItem()
                if (i.id != null)
                    item.uuid = i.id
                if (i.text != null)
                    item.name = i.text
                industryItems.add(item)
            }
        }
        // Chooses the confidentiality checkbox icon from the flag; writing the flag back keeps the
        // same value.
        if (employment.isConfidentialEnable.get()) {
            employment.checkBoxConfidential.set(com.vincent.filepicker.R.drawable.ic_checkbox_check)
            employment.isConfidentialEnable.set(true)
        } else {
            employment.checkBoxConfidential.set(R.drawable.ic_checkbox_inactive)
            employment.isConfidentialEnable.set(false)
        }

        // Serving notice takes precedence over the day count. Otherwise the stored days pick a
        // chip: for example, 30 selects index 3. A count not in the list, such as 7, selects no
        // chip.
        if (employment.serving.get()) {
            noticePeriodItems[0].isSelected = true
        } else {
            val value = employment.days.get()
            when (value) {
                1L -> noticePeriodItems[1].isSelected = true
                15L -> noticePeriodItems[2].isSelected = true
                30L -> noticePeriodItems[3].isSelected = true
                45L -> noticePeriodItems[4].isSelected = true
                60L -> noticePeriodItems[5].isSelected = true
                90L -> noticePeriodItems[6].isSelected = true
                180L -> noticePeriodItems[7].isSelected = true
            }
        }
        // Starts every field with the default background before the view shows it.
        bindFieldBackgrounds()
        setNextArrowRotation(context, progress)
    }

    /**
     * The type codes come from onFieldClicked: 1 for months, 2 for years, 3 for lakhs, 4 for
     * thousands and 7 for both currency fields.
     */
    private fun showNumberSelection(type: Int, value: String) {
        NumberSelectionActivity.start(context, type, value)
    }

    /**
     * Called from the dialog that showLastWorkingDayPicker builds; calendar is that method's own
     * instance and is overwritten here with the picked date.
     */
    private fun onDatePicked(
        calendar: Calendar,
        here: EmploymentItemViewModel,
        view: DatePicker,
        year: Int,
        month: Int, day: Int
    ) {
        // Hour, minute and second are zeroed on both sides, so the difference below is a whole
        // number of days apart from leftover milliseconds, which the rounding removes.
        calendar.set(year, month, day, 0, 0, 0)

        val today = Calendar.getInstance()
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        val currentTime = today.time

        try {
            val diff = calendar.time.time - currentTime.time
            // Both dates are taken at the start of their day, so this counts whole calendar days;
            // rounding absorbs daylight-saving shifts.
            val days = Math.round(diff / TimeUnit.DAYS.toMillis(1).toDouble())
            // This replaces any day count set earlier by a chip. For example, picking the day 15
            // days after today stores 15, and serving stays true.
            here.employment.days.set(days)
            // The "dd MMM, yyyy" pattern written here is the one submitEmployment parses when it
            // builds the notice period.
            here.employment.lastWorkingDay.set(DateUtils.formatDate(calendar.time, "dd MMM, yyyy"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Resets each of the seventeen field backgrounds to the default selector; each text-change
     * handler below resets only its own field.
     */
    private fun bindFieldBackgrounds() {
        employment.jobTitleBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.companyBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.industryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.startDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.endDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.currencyBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.lacsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.thousandBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.salaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.noticePeriodBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.lastDayBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.noCurrencyBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.noLakhBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.noThousandBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.noSalaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.offeredDesignationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        employment.newCompanyBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * monthNo is compared against Calendar.MONTH, so it is zero-based; calMonth is the one-based
     * month used to build the date text. calendar holds the moment the picker was opened.
     */
    private fun onMonthPicked(
        calendar: Calendar,
        here: EmploymentItemViewModel,
        view: View,
        monthNo: Int,
        selectedYear: Int
    ) {
        val calMonth = monthNo + 1
        // Rejects any month after the current one within the current year, with a toast, and
        // stores nothing. The picker's year limits alone cannot prevent this.
        if (selectedYear == calendar.get(Calendar.YEAR)) {
            if (monthNo > calendar.get(Calendar.MONTH)) {
                showToastMessage(
                    context,
                    context.getString(R.string.date_valid_error),
                    true,
                    AlertStatus.FAIL
                )
                return
            }
        }
        // The view that opened the picker decides whether the start date or the end date is being
        // set.
        when (view.id) {
            R.id.etFrom -> {
                // Builds a first-of-month "yyyy-MM-dd" string and converts it to "MMM, yyyy", the
                // display format that compareDates and submitEmployment both expect.
                val text = formatFirstOfMonth(calMonth, selectedYear)
                val gg = DateUtils.reformatDate(text, "yyyy-MM-dd", "MMM, yyyy")
                here.employment.from.set(gg)
                // When an end date already exists and the job is not current, a negative
                // compareDates result for (from, till) clears the end date. The till branch
                // accepts only a non-negative result for the same argument order, so both branches
                // enforce one ordering rule.
                if (!here.employment.isCurrentlyWorking.get()) {
                    if (!here.employment.till.get().isNullOrEmpty()) {
                        if (DateUtils.compareDates(
                                here.employment.from.get(),
                                here.employment.till.get(), "MMM, yyyy"
                            ) < 0
                        ) {
                            here.employment.till.set("")
                            showToastMessage(
                                context,
                                context.getString(R.string.from_date_should_smaller_till_date),
                                true,
                                AlertStatus.FAIL
                            )
                        }
                    }

                }
            }
            R.id.etTill -> {
                // An end date can only be chosen after a start date exists; otherwise the user
                // gets a toast and till is unchanged.
                if (!here.employment.from.get().isNullOrEmpty()) {
                    val text = formatFirstOfMonth(calMonth, selectedYear)
                    val date = DateUtils.reformatDate(text, "yyyy-MM-dd", "MMM, yyyy")
                    if (DateUtils.compareDates(
                            here.employment.from.get(),
                            date, "MMM, yyyy"
                        ) >= 0
                    ) {
                        here.employment.till.set(date)
                    } else showToastMessage(
                        context,
                        context.getString(R.string.till_date_should_before_from_date),
                        true,
                        AlertStatus.FAIL
                    )

                } else {
                    showToastMessage(
                        context,
                        context.getString(R.string.please_select_from_date_first),
                        true,
                        AlertStatus.FAIL
                    )
                }
            }
        }
    }


    /**
     * Reads the stored master data for type on the io scheduler, then opens SelectionActivity on
     * the main thread with the current selection and request id. Only INDUSTRY (id 2, single
     * choice) uses this path. If the database or its store is null, the chain yields null and
     * nothing opens.
     */
    private fun loadMasterData(
        type: String,
        isMulti: Boolean,
        selectedItems: MutableList<MasterDataItem>,
        id: Int,
        removeSelectedUuid: String? = null
    ) {
        val disposable = AppDB.getDatabase(context)
            ?.getMasterDataTypeStore()?.getByKey(type)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    SelectionActivity.startWithDataType(
                        type,
                        context,
                        isMulti,
                        response,
                        selectedItems,
                        id,
                        removeSelectedUuid
                    )
                },
                { }
            )
        // Only non-null subscriptions are tracked, so a missing database adds nothing.
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Same database read as loadMasterData, but opens the job-alert style selection with
     * multi-select on and id 1. Company, new company, designation and offered designation all use
     * this path.
     */
    private fun loadSelectionList(type: String, selectedItems: MutableList<MasterDataItem>) {
        val disposable = AppDB.getDatabase(context)
            ?.getMasterDataTypeStore()?.getByKey(type)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    SelectionActivity.startWithJobAlert(
                        context,
                        true,
                        response,
                        selectedItems,
                        1
                    )
                },
                { }
            )
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added afterwards at once, which is why
     * onDetach also drops the reference.
     */
    private fun clearDisposable() {
        if (disposables != null && !disposables!!.isDisposed()) {
            disposables!!.dispose()
        }
    }

    /**
     * Builds a one-element list holding an EmploymentDetailsUpdateReq for this entry and sends it
     * with updateEmployment. On success it finishes the activity with the same extras as onSave's
     * local path. from, till and curriencies are unwrapped with !!, which validate makes non-empty
     * before onSave calls this method: till is either filled or set to "present" by
     * toggleCurrentlyWorking.
     */
    private fun submitEmployment() {
        if (employment == null) {
            return
        }

        // Without a network the method returns before the progress indicator is shown, so nothing
        // needs to be undone.
        if (!isNetworkConnected(context)) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                AlertStatus.FAIL
            )
            return
        }

        progressVisibility.set(View.VISIBLE)

        val requestList = ArrayList<EmploymentDetailsUpdateReq>()
        val model = employment
        val request = EmploymentDetailsUpdateReq().apply {
            id = model.updateId
            // A chosen designation sends its uuid as the id and its name as text. A non-empty
            // otherText replaces the text and clears the id, so free text is sent without an id.
            designation = DesignationReq().apply {
                if (!model.selectedDesignation?.uuid.isNullOrEmpty()) {
                    id = model.selectedDesignation?.uuid
                }
                text = model.selectedDesignation?.name

                if (!model.selectedDesignation?.otherText.isNullOrEmpty()) {
                    text = model.selectedDesignation?.otherText
                    otherText = null
                    id = null
                }
            }
            // An end date equal to "present" marks a current job: the end date is sent empty and a
            // notice period is attached, with the last working day converted from the picker's "dd
            // MMM, yyyy" into "yyyy-MM-dd".
            if (model.till.get()!! == context.getString(R.string.present)) {
                endDate = ""
                val daysServing = model.days.get()
                val serving = model.serving.get()
                val lwd = model.lastWorkingDay.get()!!
                val formattedLwd =
                    DateUtils.reformatDate(lwd, "dd MMM, yyyy", "yyyy-MM-dd")
                noticePeriod = NoticePeriodReq(daysServing, serving, formattedLwd)
            } else {
                // A past job sends its "MMM, yyyy" end date converted to the "yyyy-MM-dd" API
                // format.
                endDate = DateUtils.reformatDate(
                    model.till.get()!!, "MMM, yyyy", "yyyy-MM-dd"
                )
            }
            startDate = DateUtils.reformatDate(
                model.from.get()!!, "MMM, yyyy", "yyyy-MM-dd"
            )
            // industries is always a non-null list, and it stays empty when the model has no
            // industries.
            industries = ArrayList()
            if (!employment.listIndustries.isNullOrEmpty()) {
                industries!!.addAll(employment.listIndustries!!)
            }
        }

        val salary = SalaryReq(model.curriencies.get()!!)

        // A mode text equal, case-sensitively, to the "annually" string gets one fixed mode id;
        // any other text, including null, gets the other.
        val salaryModeText = model.salaryMode.get()
        salary.salaryMode = if (salaryModeText.equals(context.getString(R.string.annually_cap), false)) {
            SalaryModeReq("7cad9bf9-222e-11e9-9330-1418775c7275", salaryModeText)
        } else {
            SalaryModeReq("69a8f26e-222e-11e9-9330-1418775c7275", salaryModeText)
        }

        // A parse failure falls back to 0 rather than aborting the request.
        val absoluteValue = try {
            model.salaryAmount.get().parseLongSafe()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        salary.absoluteValue = absoluteValue

        // Attach salary to request
        if (model.visLacThou.get() == View.VISIBLE &&
            (!model.lacs.get().isNullOrEmpty() || !model.thousands.get().isNullOrEmpty())
        ) {
            request.salary = salary
        } else if (!model.salaryAmount.get().isNullOrEmpty()) {
            request.salary = salary
        }

        // Offered salary
        if (model.visibleWorkingDay.get() == View.VISIBLE) {
            val offeredSalary = OfferedSalaryReq(model.nocurriencies.get()!!)
            val offeredMode = model.salaryModeOffered.get()
            offeredSalary.salaryMode = if (offeredMode.equals(context.getString(R.string.annually_cap), false)) {
                SalaryModeReq("7cad9bf9-222e-11e9-9330-1418775c7275", offeredMode)
            } else {
                SalaryModeReq("69a8f26e-222e-11e9-9330-1418775c7275", offeredMode)
            }
            val noAbs = try {
                model.salarynoAmount.get().parseLongSafe()
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            offeredSalary.absoluteValue = noAbs

            if (model.visNoLacThou.get() == View.VISIBLE &&
                (!model.noLacs.get().isNullOrEmpty() || !model.noThousand.get().isNullOrEmpty())
            ) {
                request.offeredSalary = offeredSalary
            } else if (!model.salarynoAmount.get().isNullOrEmpty()) {
                request.offeredSalary = offeredSalary
            }
        }
        // Company follows the same id/otherText rule as the designation above.
        request.company = CompanyReq().apply {
            if (!model.selectedCompany?.uuid.isNullOrEmpty()) {
                id = model.selectedCompany?.uuid
            }
            text = model.selectedCompany?.name

            if (!model.selectedCompany?.otherText.isNullOrEmpty()) {
                text = model.selectedCompany?.otherText
                otherText = null
                id = null
            }
        }

        requestList.add(request)
        val jsonParser = Gson()
        // The whole request is serialized and written to the log at error level.
        val parameterObject: String = jsonParser.toJson(requestList)
        Logger.error("Request : ", parameterObject)

        // Requests run on the application's scheduler, and results are handled on the main thread.
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().updateEmployment(
            requestList, getEngagementHeaders(context, false)
        )
            .subscribeOn(
                application.scheduler
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ response ->
                val jsonParserResponse = Gson()
                val responseJson: String = jsonParserResponse.toJson(response)
                Logger.error("Response", responseJson)
                // On success the progress indicator is hidden before the activity finishes.
                progressVisibility.set(View.GONE)
                val intent = Intent()
                // The "data" and "count" extras match onSave's local path, so the caller receives
                // the same result for saved and unsaved entries.
                intent.putExtra("data", jsonParser.toJson(employment))
                intent.putExtra("count", position)
                (context as Activity).setResult(Activity.RESULT_OK, intent)
                (context as Activity).finish()
            }, { throwable: Throwable? ->
                progressVisibility.set(View.GONE)
                // On failure only the progress indicator is reset; the form stays open for another
                // attempt.
                handleApiError(context, throwable)
            })
        // Tracked so that onDetach disposes a pending request.
        disposables?.add(disposable)
    }

    /**
     * Zero-pads a one-based month: month 3 gives "<year>-03-01" and month 11 gives "<year>-11-01".
     */
    private fun formatFirstOfMonth(monthNo: Int, selectedYear: Int) =
        if (monthNo < 10) "$selectedYear-0$monthNo-01"
        else "$selectedYear-$monthNo-01"

    /**
     * Chips are matched by their displayed text. Serving notice shows the last-working-day section
     * and leaves days unchanged until a date is picked. Every other chip hides that section,
     * clears its error and stores a fixed day count, for example 1 for immediately available and
     * 60 for two months. Text that matches no chip changes nothing beyond the flags.
     */
    fun onNoticePeriodSelected(selectedItem: NoticePeriodChipModel) {
        employment.noticePeriodText.set(selectedItem.text)
        if (selectedItem.text == context.getString(R.string.serving_notice_period)) {
            employment.visibleWorkingDay.set(View.VISIBLE)
            employment.serving.set(true)
            servingNoticeLive.setValue(true)
        } else {
            employment.visibleWorkingDay.set(View.GONE)
            employment.errorLastWorkingDay.set("")
            employment.serving.set(false)
            when (selectedItem.text) {
                context.getString(R.string.immediately_available) -> {
                    employment.days.set(1L)
                }
                context.getString(R.string.days15) -> {
                    employment.days.set(15L)

                }
                context.getString(R.string.days30) -> {
                    employment.days.set(30L)

                }
                context.getString(R.string.days45) -> {
                    employment.days.set(45L)
                }
                context.getString(R.string.Month2) -> {
                    employment.days.set(60L)
                }
                context.getString(R.string.Month3) -> {
                    employment.days.set(90L)

                }
                context.getString(R.string.Month6) -> {
                    employment.days.set(180L)
                }
            }
        }
    }

    /**
     * requestCode and resultCode do not affect routing; only activityType does. Without data or
     * extras the method returns and changes nothing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (data == null || data.extras == null) return
        when (activityType.get()) {
            ProfileBuildingActivity2.ProfileField.MONTHS -> {
                // A missing extra reads as 0, so the field shows "0 months" with monthsint 0.
                val result = data.getIntExtra("result", 0)
                employment.months.set("$result months")
                employment.monthsint.set(result)
            }

            ProfileBuildingActivity2.ProfileField.YEARS -> {
                val result = data.getIntExtra("result", 0)
                employment.years.set("$result years")
                employment.yearsInt.set(result)
            }

            ProfileBuildingActivity2.ProfileField.JOB_TITLE -> {
                val jobResult = data.getStringExtra("result")
                // The joined names become the display text and the joined uuids the id. The first
                // item becomes selectedDesignation, which submitEmployment sends. An empty list
                // clears the text but keeps the previous selection.
                val list = jobResult?.parseMasterDataItems()
                if (list != null) {
                    employment.itemsListJobTitle = list
                    employment.jobTitle.set(list.joinMasterDataNames())
                    employment.designationId = list.joinUuids()
                    if (list.isNotEmpty())
                        employment.selectedDesignation = list[0]
                }
            }

            ProfileBuildingActivity2.ProfileField.COMPANY -> {
                val companyResult = data.getStringExtra("result")
                val list = companyResult?.parseMasterDataItems()
                if (list != null) {
                    employment.itemsListCompany = list
                    employment.company.set(list.joinMasterDataNames())
                    employment.companyID.set(list.joinUuids())
                    if (list.isNotEmpty())
                        employment.selectedCompany = list[0]
                }
            }

            // Industries are replaced in full: industryItems and listIndustries are rebuilt from
            // the result. A null result leaves both empty and sets the display text to null.
            ProfileBuildingActivity2.ProfileField.INDUSTRY -> {
                industryItems.clear()
                val resultJson = data.getStringExtra("result")
                val list = resultJson?.parseMasterDataItems()
                list?.joinMasterDataNames()
                list?.joinUuids()
                list?.let { industryItems.addAll(it) }
                employment.industry.set(list?.joinMasterDataNames())
                employment.listIndustries = arrayListOf()
                if (!list.isNullOrEmpty()) {
                    for (i in list) {
                        val industriesReq = IndustriesReq(i.uuid, i.name)
                        employment.listIndustries?.add(industriesReq)
                    }
                }
            }

            // Lakh and thousand results are stored as digit strings, the form onFieldClicked
            // passes back when the picker is opened again.
            ProfileBuildingActivity2.ProfileField.LACS -> {
                val result = data.getIntExtra("result", 0)
                employment.lacs.set("$result")
            }

            ProfileBuildingActivity2.ProfileField.THOUSAND -> {
                val result = data.getIntExtra("result", 0)
                employment.thousands.set("$result")
            }

            ProfileBuildingActivity2.ProfileField.OFFERED_DESIGNATION -> {
                val offeredResult = data.getStringExtra("result")
                val list = offeredResult?.parseMasterDataItems()
                if (list != null) {
                    employment.itemsListOfferedDesignation = list
                    employment.offeredDesignation.set(list.joinMasterDataNames())
                    employment.offeredDesignationId.set(list.joinUuids())
                    if (list.isNotEmpty())
                        employment.selectedOfferedDesignation = list[0]
                }
            }

            ProfileBuildingActivity2.ProfileField.NEW_COMPANY -> {
                val newCompanyResult = data.getStringExtra("result")
                val list = newCompanyResult?.parseMasterDataItems()
                if (list != null) {
                    employment.itemsListNewCompany = list
                    employment.newCompany.set(list.joinMasterDataNames())
                    employment.newCompanyId.set(list.joinUuids())
                    if (list.isNotEmpty())
                        employment.selectedNewCompany = list[0]
                }
            }

            ProfileBuildingActivity2.ProfileField.NEW_LACS -> {
                val result = data.getIntExtra("result", 0)
                employment.noLacs.set("$result")
            }

            ProfileBuildingActivity2.ProfileField.NEW_THOUSAND -> {
                val result = data.getIntExtra("result", 0)
                employment.noThousand.set("$result")
            }

            // A new currency switches the entry to the single amount field and clears lakhs and
            // thousands. After that, submitEmployment attaches the salary only when an amount was
            // typed.
            ProfileBuildingActivity2.ProfileField.CURRENCY -> {
                val curreny = data.getStringExtra("result")
                employment.curriencies.set(curreny)
                employment.visLacThou.set(GONE)
                employment.visSalaryAmount.set(View.VISIBLE)
                employment.lacs.set("")
                employment.thousands.set("")
            }

            ProfileBuildingActivity2.ProfileField.NEW_CURRENCY -> {
                val newCurrency = data.getStringExtra("result")
                employment.nocurriencies.set(newCurrency)
                employment.visNoLacThou.set(GONE)
                employment.visNoSalaryAmount.set(View.VISIBLE)
                employment.noLacs.set("")
                employment.noThousand.set("")
            }
            else -> {}
        }
    }

    /**
     * Allows dates from today (the minimum is now minus one second, so today stays selectable) to
     * one day short of a year ahead. Calendar is lenient, so when the picker is opened on the 1st,
     * day 0 rolls to the last day of the previous month of next year.
     */
    fun showLastWorkingDayPicker(view: View) {
        val c = Calendar.getInstance()
        val y = c.get(Calendar.YEAR)
        val m = c.get(Calendar.MONTH)
        val d = c.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(
            context,
            { view, year, month, dayOfMonth ->
                onDatePicked(
                    c,
                    this,
                    view,
                    year,
                    month,
                    dayOfMonth
                )
            },
            y, m, d
        )

        val cal = Calendar.getInstance()
        cal.set(Calendar.MONTH, m)
        cal.set(Calendar.DAY_OF_MONTH, d - 1)
        cal.set(Calendar.YEAR, y + 1)
        dialog.datePicker.maxDate = cal.timeInMillis
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dialog.show()
    }

    /**
     * Flips the currently-working flag. Turning it on clears the end date, notice text, last
     * working day and offered-job fields, then sets till to "present", the string that init and
     * submitEmployment compare against. A notice period must therefore be chosen again, because
     * validate requires one while working.
     */
    fun toggleCurrentlyWorking(view: View) {
        employment.isCurrentlyWorking.set(!employment.isCurrentlyWorking.get())
        if (employment.isCurrentlyWorking.get()) { // check on
            employment.checkBoxImage.set(R.drawable.ic_group)
            employment.isEtTillClickableEnable.set(false)
            employment.visibilitySalaryConfidential.set(View.VISIBLE)
            employment.visibilityNoticePeriod.set(View.VISIBLE)
            employment.till.set("")
            employment.noticePeriodText.set("")
            employment.lastWorkingDay.set("")

            employment.offeredDesignation.set("")
            employment.newCompany.set("")
            employment.noLacs.set("")
            employment.noThousand.set("")

            employment.till.set(context.getString(R.string.present))
            employment.tillVis.set(GONE)
            employment.errorNoticePeriod.set("")
            employment.salaryTitle.set(context.resources.getString(R.string.current_salary))
        } else {// check off
            employment.checkBoxImage.set(R.drawable.ic_checkbox_inactive)
            employment.isEtTillClickableEnable.set(true)
            employment.visibilityNoticePeriod.set(GONE)
            employment.visibilitySalaryConfidential.set(GONE)
            employment.isConfidentialEnable.set(false)

            employment.till.set("")
            employment.tillVis.set(View.VISIBLE)
            employment.visibleWorkingDay.set(GONE)
            employment.salaryTitle.set(context.resources.getString(R.string.salary_optional))
        }
    }

    /**
     * Nothing happens unless validate passes. A null or zero updateId means the entry is only
     * returned to the calling activity as JSON. Any other id goes to the server first.
     */
    fun onSave(view: View) {
        if (validate(employment, position)) {
            if (employment.updateId != null && employment.updateId != 0L) {
                submitEmployment()
            } else {
                val intent = Intent()
                val jsonParser = Gson()
                val parameterObject: String = jsonParser.toJson(employment)
                intent.putExtra("data", parameterObject)
                intent.putExtra("count", position)
                (context as Activity).setResult(Activity.RESULT_OK, intent)
                (context as Activity).finish()
            }
        }
    }

    /**
     * Each text-change handler clears its own field's error and background, which validate set;
     * the two salary handlers also pass the model to EmploymentFormViewModel2.
     */
    fun onCompanyTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        employment.errorCompany.set("")
        employment.companyBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onStartDateTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        employment.errorDateFrom.set("")
        employment.startDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onEndDateTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        employment.errorDateTill.set("")
        employment.endDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onIndustryTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        employment.errorPIndustry.set("")
        employment.industryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onJobTitleTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        employment.errorJTitle.set("")
        employment.jobTitleBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onLastDayTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        employment.errorLastWorkingDay.set("")
        employment.lastDayBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onSalaryTextChanged(text: Editable) {
        employment.errorSalaryAmount.set("")
        employment.salaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        EmploymentFormViewModel2.updateSalaryInfo(context, employment)
    }

    fun onNoSalaryTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        employment.errorNoSalaryAmount.set("")
        employment.noSalaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        EmploymentFormViewModel2.updateOfferedSalaryInfo(context, employment)
    }

    /**
     * Must run when the view goes away. After it, subscriptions started by later clicks are not
     * tracked.
     */
    fun onDetach() {
        clearDisposable()
        disposables = null
    }

    /**
     * Offers the current year and the 50 years before it, starting on the current month. Future
     * months in the current year pass this picker and are rejected in onMonthPicked. The clicked
     * view is forwarded so that the result goes to from or till.
     */
    fun showMonthYearPicker(view: View) {
        val c = Calendar.getInstance()
        val y = c.get(Calendar.YEAR)
        val m = c.get(Calendar.MONTH)
        val builder: MonthPickerDialog.Builder =
            MonthPickerDialog.Builder(context, { month, year ->
                onMonthPicked(
                    c,
                    this, view, month, year
                )
            },
                y, m
            )
        builder.setSelectedMonth(m)
            .setMinYear(y - 50)
            .setMaxYear(y)
            .setSelectedYear(y)
            .build().show()
    }

    /**
     * Sets error text on the model but never clears any; the text-change handlers do that. Returns
     * true only when the chain reaches a positive salary and neither later check fails.
     */
    fun validate(item: EmploymentModel, employmentCount: Int): Boolean {
        // Only the first failing basic field gets an error; notice period and last working day are checked regardless
        var isValid = false
        if (item.jobTitle.get().isNullOrEmpty()) {
            item.errorJTitle.set(context.resources.getString(R.string.please_select_job_title))
        } else if (item.company.get().isNullOrEmpty()) {
            item.errorCompany.set(context.resources.getString(R.string.please_select_organization))
        } else if (item.from.get().isNullOrEmpty()) {
            item.errorDateFrom.set(context.resources.getString(R.string.please_select_date))
        } else if (!item.isCurrentlyWorking.get() && item.till.get().isNullOrEmpty()) {
            item.errorDateTill.set(context.resources.getString(R.string.please_select_date_end))
        } else if (item.curriencies.get().isNullOrEmpty()) {
            item.errorCurrency.set(context.getString(R.string.please_select_currency))
        } else if (item.salaryAmount.get().isNullOrEmpty()) {
            item.errorSalaryAmount.set(context.getString(R.string.enter_salary))
        } else {
            // A salary of "0" or a non-numeric value such as "abc" becomes 0 here and fails with
            // the zero-salary error.
            var salary = item.salaryAmount.get()?.toLongOrNull() ?: 0L
            if (salary > 0) {
                isValid = true
            } else {
                item.errorSalaryAmount.set(context.getString(R.string.salary_value_cannot_be_0))
            }
        }

        // This check can turn an otherwise valid entry invalid, and it still runs when an earlier
        // field already failed.
        if (item.isCurrentlyWorking.get()) {
            if (item.noticePeriodText.get().isNullOrEmpty()) {
                item.errorNoticePeriod.set(context.resources.getString(R.string.please_select_notice_period))
                isValid = false
            }

        }
        // A visible last-working-day section with no date fails at once, whatever the checks above
        // decided.
        if (item.visibleWorkingDay.get() == View.VISIBLE) {
            if (item.lastWorkingDay.get().isNullOrEmpty()) {
                item.errorLastWorkingDay.set(context.resources.getString(R.string.please_select_lat_working_day))
                return false
            }


        }

        return isValid
    }

    /**
     * Position 0 fills the hint template with the "most recent" text; later positions use a plain
     * prompt.
     */
    fun getCompanyHint(): String {
        return if (position == 0) {
            context.resources.getString(
                R.string.hint_company,
                context.resources.getString(R.string.most_recent)
            )
        } else {
            context.resources.getString(R.string.please_enter_company_name)
        }
    }

    /**
     * Later positions fill the same template with an empty argument.
     */
    fun getCompanyLabel(): String {
        return if (position == 0) {
            context.resources.getString(R.string.current_company)
        } else {
            context.resources.getString(R.string.hint_company, "")
        }
    }

    fun getJobTitleHint(): String {
        return if (position == 0) {
            context.resources.getString(
                R.string.job_title,
                context.resources.getString(R.string.most_recent)
            )
        } else {
            context.resources.getString(R.string.job_title, "")
        }
    }

    fun getDesignationHint(): String {
        return if (position == 0) {
            context.resources.getString(
                R.string.job_title,
                context.resources.getString(R.string.most_recent)
            )
        } else {
            context.resources.getString(R.string.please_select_your_designation)
        }
    }

    /**
     * Returns VISIBLE only for position 0. For later positions every call also hides the notice
     * section, shows the confidential section and resets the confidential flag.
     */
    fun updateVisibilityForPosition(): Int {
        var docNoteVisibility = View.VISIBLE
        if (position != 0) {
            docNoteVisibility = View.GONE
            employment.visibilityNoticePeriod.set(View.GONE)
            employment.visibilitySalaryConfidential.set(View.VISIBLE)
            employment.isConfidentialEnable.set(false)
        }
        return docNoteVisibility
    }

    fun getSalaryHint(): String {
        return if (position == 0) {
            context.resources.getString(R.string.enter_salary)
        } else {
            context.resources.getString(R.string.enter_salary)
        }
    }

    /**
     * Each branch stores the field type before opening its picker, so onActivityResult can route
     * the result that comes back.
     */
    fun onFieldClicked(view: View) {
        val items = ArrayList<MasterDataItem?>()
        when (view.id) {
            R.id.etCompany -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.COMPANY)
                loadSelectionList("COMPANY", employment.itemsListCompany)
            }

            R.id.etIndustry -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.INDUSTRY)
                loadMasterData("INDUSTRY", false, industryItems, 2)
            }

            R.id.etJobTitle -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.JOB_TITLE)
                loadSelectionList(
                    "DESIGNATION",
                    employment.itemsListJobTitle
                )
            }

            R.id.etLacs -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.LACS)
                val salaryLac = employment.lacs.get().toString()
                // Non-digits are stripped first; a null field turns into the text "null", which
                // this reduces to an empty string.
                showNumberSelection(3, salaryLac.replace("[^0-9]".toRegex(), ""))
            }

            R.id.etMonths -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.MONTHS)
                showNumberSelection(1, employment.monthsint.get().toString())
            }

            R.id.etNewCompany -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.NEW_COMPANY)
                loadSelectionList("COMPANY", employment.itemsListNewCompany)
            }

            R.id.etOfferedDesignation -> {
                activityType.set(
                    ProfileBuildingActivity2.ProfileField.OFFERED_DESIGNATION
                )
                loadSelectionList(
                    "DESIGNATION",
                    employment.itemsListOfferedDesignation
                )
            }

            R.id.etThousands -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.THOUSAND)
                val salaryThousand = employment.thousands.get().toString()
                showNumberSelection(4, salaryThousand.replace("[^0-9]".toRegex(), ""))
            }

            R.id.etYears -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.YEARS)
                showNumberSelection(2, employment.yearsInt.get().toString())
            }

            // The icon and the text view share one handler, and the chosen currency comes back as
            // a string extra.
            R.id.ivCurrency, R.id.tvCurrency -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.CURRENCY)
                showNumberSelection(7, employment.curriencies.get().toString())
            }

            R.id.ivCurrencyOffered, R.id.tvCurrencyOffered -> {
                activityType.set(ProfileBuildingActivity2.ProfileField.NEW_CURRENCY)
                showNumberSelection(7, employment.nocurriencies.get().toString())
            }
        }
    }
}
