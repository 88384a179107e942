/*
 * Runs one employment entry of a profile form, bound to an EmploymentModel. The constructor sets
 * currency, notice-period layout, salary titles and the "Till" state from currentPass and the
 * stored REG_VALUE preference, then overlays values from a parsed resume held statically on
 * ProfileBuildingActivity2. Text-change handlers clear field errors and switch backgrounds as the
 * user types, and the pickers write formatted dates back into the model. Field clicks record a
 * selection type, open master-data or number selection (through onAdapterItemClick or by starting
 * a selection activity), then push the page and type to the hosting activity so the result can be
 * routed back. Deletion runs confirmation, an analytics event and an API call before the adapter's
 * onEntryRemoved.
 */
package employment2

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.config2.SessionStore
import app.startup.DateUtils
import app.startup.DialogActionListener2
import app.startup.ResultCallback
import app.education2.EmploymentAdapter2
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getPeriodFactor
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.setEditFocusable
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import listeners.ActivityResultListener
import listeners.DataTypeListener
import ui.notice.NoticePeriodChipModel
import java.text.NumberFormat
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Observable
import java.util.concurrent.TimeUnit
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Extends java.util.Observable, but no method here calls setChanged or notifyObservers; form state
 * flows through the observable fields of employmentModel instead. A currentPass of 0 marks the
 * entry as the current job, and any other value marks a past job. When onAdapterItemClick is null,
 * the callback route in openMasterDataSelection and openNumberSelection opens nothing.
 */
class EmploymentFormViewModel2(
    val context: Context,
    val employmentModel: EmploymentModel,
    private val currentPass: Int,
    val employmentAdapter2: EmploymentAdapter2,
    private val Flow: String,
    val onAdapterItemClick: ResultCallback?
)  : Observable() {

    /**
     * Assigned in init through createNoticePeriodDialog, so it is initialized before any handler
     * runs, and it is replaced with a new Dialog on each onCurrentlyWorkingToggled.
     */
    private lateinit var dialog: Dialog
    /**
     * Assigned only in onFieldClick, by casting the context to the hosting activity; any read
     * before the first field click would throw UninitializedPropertyAccessException.
     */
    private lateinit var callBackForRecycler: DataTypeListener
    /**
     * Also set only in onFieldClick, always from the same context cast to ActivityResultListener.
     */
    private lateinit var callBackForTag: ActivityResultListener

    // Bindable properties
    private var salaryModeText: String = ""
    /**
     * onFieldClick overwrites this with the field that was tapped, and setDataType passes it to
     * the host. A tap on an unmatched view id therefore sends whatever type was recorded before,
     * starting with MONTHS.
     */
    private val selectionType = ObservableField(ProfileBuildingActivity2.ProfileField.MONTHS)

    /**
     * Handed to setNextArrowRotation in init, which receives the context together with this field.
     */
    val sliderValue = ObservableField(0f)
    /**
     * Collects the master-data lookup subscriptions made in openMasterDataSelection.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    private val mutableNoticeVisible = ObservableBoolean(true)

    private val isLoading = ObservableField(false)
    /**
     * Eight chips, all unselected, in the order onNoticePeriodSelected maps to day counts.
     * onCurrentlyWorkingToggled replaces the list with a fresh unselected one when the flag turns
     * on.
     */
    var noticePeriodItems: List<NoticePeriodChipModel>

    val formEnabled = ObservableBoolean(true)

    val tillClickable = ObservableField(false)

    // expose serving status
    val servingStatus = MutableLiveData(false)

    /**
     * The order matters: chips, currency, working flag, notice layout, Till, salary mode and
     * titles, pass-specific visibility, dialog and backgrounds. The resume prefill runs last so
     * its values override these defaults.
     */
    init {
        // Initialize static notice period items (chips)
        noticePeriodItems = listOf(
            NoticePeriodChipModel(
                context.getString(R.string.serving_notice_period),
                false
            ),
            NoticePeriodChipModel(context.getString(R.string.immediately_available), false),
            NoticePeriodChipModel(context.getString(R.string.days15), false),
            NoticePeriodChipModel(context.getString(R.string.days30), false),
            NoticePeriodChipModel(context.getString(R.string.days45), false),
            NoticePeriodChipModel(context.getString(R.string.Month2, false)),
            NoticePeriodChipModel(context.getString(R.string.Month3), false),
            NoticePeriodChipModel(context.getString(R.string.Month6), false)
        )
        // Receives the context and sliderValue together, before any currency or visibility is set.
        setNextArrowRotation(context, sliderValue)
        val siteData = getSiteData(context)

        var currCode: String? = null
        // Only when site data carries a default currency with a non-null ISO code are both the
        // current and the offered currency set to that code. The amount rows are then shown and
        // their lakh and thousand parts cleared; otherwise these fields keep whatever the model
        // already held.
        if (siteData != null && siteData.default_currency_details != null) {
            val currency = siteData.default_currency_details.currency
            currCode = currency?.iso_code


            if (siteData.default_currency_details.currency != null && currCode != null) {
                employmentModel.curriencies.set(currCode)
                employmentModel.nocurriencies.set(currCode)
                employmentModel.visSalaryAmount.set(View.VISIBLE)
                employmentModel.lacs.set("")
                employmentModel.thousands.set("")
                employmentModel.visNoSalaryAmount.set(View.VISIBLE)
                employmentModel.noLacs.set("")
                employmentModel.noThousand.set("")
            }


        }


        // Every non-zero pass is treated as a past job, so the Till branch below always matches
        // one case while Till is empty.
        if (currentPass == 0) {
            employmentModel.isCurrentlyWorking.set(true)
        } else {
            employmentModel.isCurrentlyWorking.set(false)
        }
        // The notice-period layout rule, repeated in onCurrentlyWorkingToggled: a null, empty or
        // "false" REG_VALUE shows the chips. Any other value shows the chips only inside
        // MandatoryDetailsActivity and the single notice-period field elsewhere.
        val reScreening =
            MonsterPreferences.getInstance(context).getString("REG_VALUE")
        if (reScreening.isNullOrEmpty() || MonsterPreferences.getInstance(context)
                .getString("REG_VALUE") == "false"
        ) {
            employmentModel.visibilityNoticePeriodChips.set(View.VISIBLE)
            employmentModel.visibilityNoticePeriod.set(View.GONE)
        } else {
            if (context is MandatoryDetailsActivity) {
                employmentModel.visibilityNoticePeriodChips.set(View.VISIBLE)
                employmentModel.visibilityNoticePeriod.set(View.GONE)
            } else {
                employmentModel.visibilityNoticePeriodChips.set(View.GONE)
                employmentModel.visibilityNoticePeriod.set(View.VISIBLE)
            }
        }
        // An empty "Till" is filled from the currently-working state
        if (employmentModel.till.get().isNullOrEmpty()) {
            // Because isCurrentlyWorking was just derived from currentPass, pass 0 always lands
            // here and shows "Present" with the Till field hidden and not clickable. A non-zero
            // pass always takes the editable branch below.
            if (currentPass == 0 && employmentModel.isCurrentlyWorking.get()) {
                employmentModel.till.set(context.resources.getString(R.string.present))
                employmentModel.tillVis.set(View.GONE)
                employmentModel.isEtTillClickableEnable.set(false)  // disable by default
            } else if (currentPass != 0 && !employmentModel.isCurrentlyWorking.get()) {
                employmentModel.till.set("")
                employmentModel.tillVis.set(View.VISIBLE)
                employmentModel.isEtTillClickableEnable.set(true)
            }
        }
        // The converted-salary hint stays hidden until updateSalaryInfo computes a positive
        // converted amount.
        employmentModel.salaryCountVis.set(View.GONE)
        val site = SessionStore.getSite()
        // The site context chooses the wording: salaryModeText is the lowercase word put into
        // titles, while salaryMode and salaryModeOffered hold the capitalised mode that
        // getPeriodFactor later reads in the companion functions.
        if (site?.context == "rexmonster") {
            salaryModeText = context.getString(R.string.annual)
            employmentModel.salaryMode.set(context.getString(R.string.annually_cap))
            employmentModel.salaryModeOffered.set(context.getString(R.string.annually_cap))
        } else {
            salaryModeText = context.getString(R.string.monthly)
            employmentModel.salaryMode.set(context.getString(R.string.monthly_cap))
            employmentModel.salaryModeOffered.set(context.getString(R.string.monthly_cap))
        }
        // The offered-salary title is formatted once here with salaryModeText and is not rebuilt
        // when the working toggle changes.
        employmentModel.offerSalaryTitle.set(
            context.resources.getString(
                R.string.new_offered_salary_optional,
                salaryModeText
            )
        )

        // The title reads as the current salary for pass 0 and as a plain salary for other passes;
        // onCurrentlyWorkingToggled rebuilds it by concatenation instead of these format strings.
        if (currentPass == 0) {
            employmentModel.salaryTitle.set(
                context.resources.getString(
                    R.string.current_salary_mode,
                    salaryModeText
                )
            )
        } else {
            employmentModel.salaryTitle.set(
                context.resources.getString(
                    R.string.salary_mode,
                    salaryModeText
                )
            )
        }
        // For pass 0 the main item is forced visible only when no edge resume exists, so a later
        // prefill can still set it; the currently-working row is always hidden for pass 0.
        if (currentPass == 0) {
            if (ProfileBuildingActivity2.defaultEdgeResume == null) {
                employmentModel.mainItemVis.set(View.VISIBLE)
                employmentModel.endLabelVis.set(View.GONE)
            }
            employmentModel.currentlyWorkingVis.set(View.GONE)
        } else {

            // For a past job both notice-period controls are hidden no matter what the REG_VALUE
            // rule above chose, and the salary-confidential option is shown.
            employmentModel.visibilityNoticePeriod.set(View.GONE)
            employmentModel.visibilityNoticePeriodChips.set(View.GONE)
            employmentModel.visibilitySalaryConfidential.set(View.VISIBLE)
            employmentModel.visibilitySalaryOfferedConfidential.set(View.GONE)
            employmentModel.mainItemVis.set(View.GONE)
            employmentModel.endLabelVis.set(View.VISIBLE)
        }
        // The dialog is built with context cast to Activity, so creating this view model from a
        // non-Activity context throws here.
        createNoticePeriodDialog()

        // Backgrounds start neutral (grey)
        resetFieldBackgrounds()

        // Any exception from the prefill (for example a null isCurrent on a resume employment) is
        // swallowed, and fields not yet filled keep their defaults.
        try {
            prefillFromResume()
        } catch (ignored: Exception) {

        }
    }

    /**
     * Returns the list as it is now; after a toggle to working this is a new list, not the one
     * built in init.
     */
    fun getNoticePeriodSelection() = noticePeriodItems


    /**
     * Both branches resolve to the same string resource, so currentPass does not change this
     * message.
     */
    fun addCompanyRequiredMessage(): String {
        return if (currentPass == 0) {
            context.resources.getString(R.string.please_enter_company_name)
        } else {
            context.resources.getString(R.string.please_enter_company_name)
        }
    }

    /**
     * Both branches return the same designation message whatever the pass.
     */
    fun addDesignationRequiredMessage(): String {
        return if (currentPass == 0) {
            context.resources.getString(R.string.please_select_your_designation)
        } else {
            context.resources.getString(R.string.please_select_your_designation)
        }
    }

    /**
     * Shown only for a non-zero pass that already has a designation id or a company name. For
     * example, pass 1 with a company name gives VISIBLE, and pass 0 always gives GONE.
     */
    fun getCompanyVisibility(): Int {
        return if (currentPass != 0 && (!employmentModel.designationId.isNullOrEmpty() || !employmentModel.company.get().isNullOrEmpty())) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Both branches resolve to the same salary prompt.
     */
    fun getSalaryRequiredMessage(): String {
        return if (currentPass == 0) {
            context.resources.getString(R.string.enter_salary)
        } else {
            context.resources.getString(R.string.enter_salary)
        }
    }

    // Reset all field backgrounds to the neutral (unfilled/grey) state.
    private fun resetFieldBackgrounds() {
        // The text-change handlers below switch each of these backgrounds to the black selector
        // once its field is non-empty, and back to this grey drawable when it empties.
        val bg = R.drawable.base_edittext_unfilled_grey
        employmentModel.jobTitleBg.setBackgroundRes(bg)
        employmentModel.companyBg.setBackgroundRes(bg)
        employmentModel.startDateBG.setBackgroundRes(bg)
        employmentModel.endDateBG.setBackgroundRes(bg)
        employmentModel.currencyBG.setBackgroundRes(bg)
       employmentModel.lacsBG.setBackgroundRes(bg)
        employmentModel.thousandBG.setBackgroundRes(bg)
        employmentModel.salaryBG.setBackgroundRes(bg)
        employmentModel.noticePeriodBG.setBackgroundRes(bg)
        employmentModel.lastDayBG.setBackgroundRes(bg)
        employmentModel.noCurrencyBG.setBackgroundRes(bg)
        employmentModel.noLakhBG.setBackgroundRes(bg)
        employmentModel.noThousandBG.setBackgroundRes(bg)
        employmentModel.noSalaryBG.setBackgroundRes(bg)
        employmentModel.offeredDesignationBG.setBackgroundRes(bg)
        employmentModel.newCompanyBG.setBackgroundRes(bg)
    }

    /**
     * Picks the last working day for a serving notice period. The result is written as "dd MMM,
     * yyyy" into lastWorkingDay, and days holds the number of whole days from today.
     */
    fun showLastWorkingDayPicker(view: View) {
        val cal = Calendar.getInstance()
        val currentYear = cal[Calendar.YEAR]
        val currentMonth = cal[Calendar.MONTH]
        val currentDay = cal[Calendar.DAY_OF_MONTH]
        val date = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = month
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0

            val todayCal = Calendar.getInstance()
            todayCal[Calendar.HOUR_OF_DAY] = 0
            todayCal[Calendar.MINUTE] = 0
            todayCal[Calendar.SECOND] = 0
            todayCal[Calendar.MILLISECOND] = 0
            val today = todayCal.time

            try {
                // Both dates are taken at the start of their day, so the difference counts whole
                // calendar days. Rounding absorbs daylight-saving shifts, and picking today
                // gives 0.
                val diffInMillisec = cal.time.time - today.time
                val dayCount = Math.round(diffInMillisec / TimeUnit.DAYS.toMillis(1).toDouble())
                employmentModel.days.set(dayCount)
                employmentModel.lastWorkingDay.set(
                    DateUtils.formatDate(
                        cal.time,
                        "dd MMM, yyyy"
                    )
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // The picker opens on today's date.
        val datePickerDialog = DatePickerDialog(context, date, currentYear, currentMonth, currentDay)
        val maxdate = Calendar.getInstance()
        maxdate[Calendar.MONTH] = currentMonth
        // The upper bound is the day before today's date one year ahead. For example, opened on 15
        // June it is 14 June next year; on the 1st of a month, day 0 makes the lenient Calendar
        // roll back to the last day of the previous month.
        maxdate[Calendar.DATE] = currentDay - 1
        maxdate[Calendar.YEAR] = currentYear + 1
        datePickerDialog.datePicker.maxDate = maxdate.timeInMillis
        // Subtracting a second keeps today selectable, because the lower bound then falls just
        // before the picker's current time.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }


    /**
     * Sends the removal analytics event before the dialog appears, so it is recorded even when the
     * user answers no. Only the positive button reaches deleteEmployment.
     */
    fun onDeleteClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val model = EventDataModel().apply {
            remove = "click"
        }
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context,
            "REGISTER_EMPLOYMENT",
            model,
            "REGISTER_EMPLOYMENT_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
        DialogHelper.showDialogWithImage(
            context,
            "",
            context.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
            context.getString(R.string.no),
            context.getString(R.string.yes),
            false,
            object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    dialog.dismiss()
                    deleteEmployment()
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Flips isCurrentlyWorking and rearranges the form to match. Turning it on resets the
     * notice-period and offered-job inputs and shows "Present". Turning it off reopens the Till
     * field and hides notice and offered-salary controls.
     */
    fun onCurrentlyWorkingToggled(@Suppress("UNUSED_PARAMETER") view: View) {
        createNoticePeriodDialog()

        // Toggle the currently-working flag
        employmentModel.isCurrentlyWorking.set(!employmentModel.isCurrentlyWorking.get())


        // Branch for the flag now on: the chip or field visibility follows the same REG_VALUE rule
        // as init, but only the chosen control is made visible here and the other is left
        // unchanged.
        if (employmentModel.isCurrentlyWorking.get()) {
            employmentModel.checkBoxImage.set(R.drawable.ic_group)

            // Disable EditText clickable when checkbox checked
            employmentModel.isEtTillClickableEnable.set(false)

            val reScreening = MonsterPreferences.getInstance(context).getString("REG_VALUE")
            if (reScreening.isNullOrEmpty() || MonsterPreferences.getInstance(context).getString("REG_VALUE") == "false") {
                employmentModel.visibilityNoticePeriodChips.set(View.VISIBLE)
            } else {
                if (context is MandatoryDetailsActivity) {
                    employmentModel.visibilityNoticePeriodChips.set(View.VISIBLE)
                } else {
                    employmentModel.visibilityNoticePeriod.set(View.VISIBLE)
                }
            }

            // Recreate static items
            noticePeriodItems = listOf(
                NoticePeriodChipModel(context.getString(R.string.serving_notice_period), false),
                NoticePeriodChipModel(context.getString(R.string.immediately_available), false),
                NoticePeriodChipModel(context.getString(R.string.days15), false),
                NoticePeriodChipModel(context.getString(R.string.days30), false),
                NoticePeriodChipModel(context.getString(R.string.days45), false),
                NoticePeriodChipModel(context.getString(R.string.Month2, false)),
                NoticePeriodChipModel(context.getString(R.string.Month3), false),
                NoticePeriodChipModel(context.getString(R.string.Month6), false)
            )

            // Clear the chip selection
            employmentAdapter2.refreshChips()

            // Both the current and the offered confidential options are shown for a current job,
            // unlike init, which hides the offered one.
            employmentModel.visibilitySalaryConfidential.set(View.VISIBLE)
            employmentModel.visibilitySalaryOfferedConfidential.set(View.VISIBLE)
            employmentModel.till.set("")
            employmentModel.noticePeriodText.set("")
            createNoticePeriodDialog()
            // Clearing the last working day, offered designation, new company and offered amount
            // parts drops any data entered during an earlier working state.
            employmentModel.lastWorkingDay.set("")
            employmentModel.offeredDesignation.set("")
            employmentModel.newCompany.set("")

            employmentModel.noLacs.set("")
            employmentModel.noThousand.set("")

            // "Till" shows present
            employmentModel.till.set(context.getString(R.string.present))
            employmentModel.tillVis.set(View.GONE)
            employmentModel.mainItemVis.set(View.VISIBLE)
            employmentModel.endLabelVis.set(View.GONE)
            employmentModel.currentlyWorkingVis.set(View.GONE)

            employmentModel.errorNoticePeriod.set("")

            // The title is rebuilt by concatenation, giving for example "<current salary>
            // (monthly)" for a monthly site.
            val suffix = "(" + salaryModeText + ")"
            employmentModel.salaryTitle.set(
                context.resources.getString(R.string.current_salary) + " " + suffix
            )

        } else {

            // Branch for the flag now off: the notice-period control selected by the REG_VALUE
            // rule is hidden again.
            employmentModel.checkBoxImage.set(R.drawable.ic_checkbox_inactive)

            // Enable EditText clickable when checkbox unchecked
            employmentModel.isEtTillClickableEnable.set(true)
            val reScreening =
                MonsterPreferences.getInstance(context).getString("REG_VALUE")
            if (reScreening.isNullOrEmpty() || MonsterPreferences.getInstance(context)
                    .getString("REG_VALUE") == "false"
            ) {
                employmentModel.visibilityNoticePeriodChips.set(View.GONE)
            } else {
                if (context is MandatoryDetailsActivity) {
                    employmentModel.visibilityNoticePeriodChips.set(View.GONE)
                } else {
                    employmentModel.visibilityNoticePeriod.set(View.GONE)
                }
            }

            employmentModel.visibilitySalaryConfidential.set(View.GONE)
            employmentModel.visibilitySalaryOfferedConfidential.set(View.GONE)
            // Confidential is also switched off, so a past job does not keep a confidential choice
            // made while it was current.
            employmentModel.isConfidentialEnable.set(false)
            // Editable till date
            employmentModel.till.set("")
            employmentModel.tillVis.set(View.VISIBLE)
            employmentModel.mainItemVis.set(View.GONE)
            employmentModel.endLabelVis.set(View.VISIBLE)
            employmentModel.currentlyWorkingVis.set(View.VISIBLE)
            // The last-working-day row is hidden along with the notice-period controls.
            employmentModel.visibleWorkingDay.set(View.GONE)

            val suffix = "(" + salaryModeText + ")"

            employmentModel.salaryTitle.set(
                context.resources.getString(R.string.salary) + " " + suffix
            )
        }
    }


    /**
     * Each text-change handler reads the bound model field rather than the CharSequence argument,
     * so the background reflects what the model holds at call time. The company and job-title
     * handlers also call getCompanyVisibility.
     */
    fun onCompanyTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Clearing the error on every keystroke removes a validation message as soon as the user
        // edits the field.
        employmentModel.errorCompany.set("")
        if(!employmentModel.company.get().isNullOrEmpty()){
            employmentModel.companyBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.companyBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
        getCompanyVisibility()
    }

    fun onStartDateTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // The start date changes only through the month picker, so this runs when applyMonthPicked
        // or the prefill sets "from".
        employmentModel.errorDateFrom.set("")
        if(!employmentModel.from.get().isNullOrEmpty()){
            employmentModel.startDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.startDateBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onEndDateTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Runs when Till is set to "Present" as well, so a current job also gets the filled
        // background.
        employmentModel.errorDateTill.set("")
        if(!employmentModel.till.get().isNullOrEmpty()){
            employmentModel.endDateBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.endDateBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }


    }

    fun onJobTitleTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Clears the job-title error and updates the background from jobTitle, which is set by the
        // prefill or by a selection result.
        employmentModel.errorJTitle.set("")
        if(!employmentModel.jobTitle.get().isNullOrEmpty()){
            employmentModel.jobTitleBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.jobTitleBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
        getCompanyVisibility()
    }

    fun onLastDayTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Fires when showLastWorkingDayPicker writes the formatted date, and clears any
        // last-working-day error at the same time.
        employmentModel.errorLastWorkingDay.set("")
        if(!employmentModel.lastWorkingDay.get().isNullOrEmpty()){
            employmentModel.lastDayBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.lastDayBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onNewCompanyTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Unlike the other handlers, this one and onOfferedDesignationTextChanged have no error
        // field to clear and only switch the background.
        if(!employmentModel.newCompany.get().isNullOrEmpty()){
            employmentModel.newCompanyBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.newCompanyBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onNoticePeriodTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Also runs when onNoticePeriodSelected writes the chip text into noticePeriodText.
        employmentModel.errorNoticePeriod.set("")
        if(!employmentModel.noticePeriodText.get().isNullOrEmpty()){
            employmentModel.noticePeriodBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.noticePeriodBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onOfferedDesignationTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Updates only the background; the offered designation text comes from a selection result.
        if(!employmentModel.offeredDesignation.get().isNullOrEmpty()){
            employmentModel.offeredDesignationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.offeredDesignationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * After the error and background are updated, the shared companion routine recomputes the
     * converted-salary hint and the confidential option from the new amount.
     */
    fun onSalaryAmountChanged(e: Editable) {
        employmentModel.errorSalaryAmount.set("")
        if(!employmentModel.salaryAmount.get().isNullOrEmpty()){
            employmentModel.salaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.salaryBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
        updateSalaryInfo(context, employmentModel)
    }

    /**
     * Same flow for the offered salary, through updateOfferedSalaryInfo and the offered currency.
     */
    fun onNoSalaryAmountChanged(e: Editable) {
        employmentModel.errorNoSalaryAmount.set("")
        if(!employmentModel.salarynoAmount.get().isNullOrEmpty()){
            employmentModel.noSalaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        }else{
            employmentModel.noSalaryBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
        updateOfferedSalaryInfo(context, employmentModel)
    }

    /**
     * Only an entry with a non-null, non-zero updateId is deleted on the server. Any other entry
     * is removed at once through onEntryRemoved with a null response. The ProgressEvent values 1
     * and 0 bracket the call, and 0 is posted on both success and error.
     */
    fun deleteEmployment() {
        // Cleared first, so a later prefill of this model is not blocked by a stale master-data
        // flag.
        employmentModel.isFromMasterData.set(false)
        if (employmentModel.updateId != null && employmentModel.updateId != 0L) {
            EventBus.getDefault().post(ProgressEvent(1))
            // The id is sent as a string property; the non-null assertion holds because the branch
            // condition has just checked updateId.
            val mParams = JsonObject().apply {
                addProperty("id", employmentModel.updateId!!.toString())
            }
            val mSelectedApp = MSApplication().getApp(context)
            mSelectedApp.getApiService()
                .deleteEmployment(mParams)
                .subscribeOn(mSelectedApp.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { res: FollowUnfollowRes ->
                        EventBus.getDefault().post(ProgressEvent(0))
                        // The adapter receives both this model and the server response, which lets
                        // it remove the matching row.
                        employmentAdapter2.onEntryRemoved(employmentModel, res)
                    },
                    { error: Throwable ->
                        EventBus.getDefault().post(ProgressEvent(0))
                        handleApiError(context, error)
                    }
                )
                .let(CompositeDisposable()::add)
        } else {
            employmentAdapter2.onEntryRemoved(employmentModel, null)
        }
    }

    /**
     * Copies the first resume employment into the form: designation, company, end state and start
     * date. Each value is applied only when its source is non-empty, and isFromMasterData is
     * always cleared at the end, so a later call prefills again unless the flag is set once more.
     */
    fun prefillFromResume() {
        // Values picked from master data are not overwritten by the parsed resume
        if (!employmentModel.isFromMasterData.get()) {

            // The edge resume is used first, the default resume when the edge one has no employments
            val edgeResume = ProfileBuildingActivity2.defaultEdgeResume
            val edgeEmployments = edgeResume?.payload?.employments
            // An edge resume with an empty employments list falls through to the default resume.
            // For example, edge resume present with no employments plus default resume with two
            // gives the default's list, and if both are empty the result is null and nothing is
            // filled.
            val employments = if (edgeResume != null && !edgeEmployments.isNullOrEmpty()) {
                edgeEmployments
            } else if (ProfileBuildingActivity2.defaultResume != null) {
                val defaultEmployments = ProfileBuildingActivity2.defaultResume?.payload!!.employments
                if (!defaultEmployments.isNullOrEmpty()) defaultEmployments else null
            } else {
                null
            }

            if (employments != null) {
                // Only index 0 is read; further employments in the resume are ignored.
                val emp = employments[0]

                // Designation to job title
                if (emp?.designation != null) {
                    val designationName =
                        if (!emp.designation!!.name.isNullOrEmpty()) {
                            emp.designation?.name
                        } else ""
                    val designationId =
                        if (!emp.designation!!.id.isNullOrEmpty()) {
                            emp.designation?.id
                        } else ""

                    val otherText =
                        if (!emp.designation!!.otherText.isNullOrEmpty()) {
                            emp.designation?.otherText
                        } else ""
                    // The designation is applied only when it has an id. The selection list is
                    // then reset to that single item, so the designation picker opens with it
                    // preselected.
                    if (!designationId.isNullOrEmpty()) {
                        employmentModel.jobTitle.set(designationName)
                        employmentModel.designationId = designationId
                        employmentModel.itemsListJobTitle.clear()
                        val item = MasterDataItem()
                        item.uuid = designationId
                        item.name = designationName!!
                        item.otherText = otherText!!
                        employmentModel.itemsListJobTitle.add(item)
                        employmentModel.selectedDesignation = item
                    }
                }


                // Company to company name
                if (emp?.company != null) {
                    val companyName =
                        if (!emp.company!!.name.isNullOrEmpty()) {
                            emp.company?.name
                        } else ""
                    val companyId =
                        if (!emp.company!!.id.isNullOrEmpty()) emp.company?.id else ""
                    var otherText: String? = ""
                    if (!emp.company!!.otherText.isNullOrEmpty()) {
                        otherText = emp.company?.otherText
                    }
                    // Same rule for the company: without an id, neither the name nor the selection
                    // list is touched.
                    if (!companyId.isNullOrEmpty()) {
                        employmentModel.company.set(companyName)
                        employmentModel.companyID.set(companyId)
                        employmentModel.itemsListCompany.clear()
                        val item = MasterDataItem()
                        item.uuid = companyId
                        item.name = companyName!!
                        item.otherText = otherText!!
                        employmentModel.itemsListCompany.add(item)
                        employmentModel.selectedCompany = item
                    }
                }


                // Populate the end date as well
                val endDate = emp?.endDate
                // The working state changes only when the resume gives an end date. An empty
                // endDate leaves the state set from currentPass in init.
                if (!endDate.isNullOrEmpty()) {
                    val isCurrent = emp?.isCurrent

                    // A null isCurrent throws here; when the call comes from init, the exception
                    // is swallowed and the start date below stays unset.
                    if (isCurrent!!) {
                        employmentModel.till.set(context.getString(R.string.present))
                        employmentModel.tillVis.set(View.GONE)
                        employmentModel.isEtTillClickableEnable.set(false)
                        employmentModel.mainItemVis.set(View.VISIBLE)
                        employmentModel.endLabelVis.set(View.GONE)
                        employmentModel.currentlyWorkingVis.set(View.GONE)
                        employmentModel.isCurrentlyWorking.set(true)
                    } else {
                        employmentModel.tillVis.set(View.VISIBLE)
                        employmentModel.mainItemVis.set(View.GONE)
                        employmentModel.endLabelVis.set(View.VISIBLE)
                        employmentModel.isEtTillClickableEnable.set(true)
                        employmentModel.currentlyWorkingVis.set(View.VISIBLE)
                        employmentModel.isCurrentlyWorking.set(false)
                        // Converts the resume's "yyyy-MM-dd" form into the picker's "MMM, yyyy"
                        // form, so a value such as "Y-03-01" becomes "Mar, Y" and the day is
                        // dropped.
                        employmentModel.till.set(
                            DateUtils.reformatDate(
                                emp!!.endDate!!,
                                "yyyy-MM-dd",
                                "MMM, yyyy"
                            )
                        )
                    }
                }

                // Format dates to MMM, yyyy for pickers
                val startDate = emp?.startDate
                // The start date is filled even when the end date was empty, using the same format
                // conversion.
                if (!startDate.isNullOrEmpty()) {
                    employmentModel.from.set(
                        DateUtils.reformatDate(
                            emp?.startDate!!,
                            "yyyy-MM-dd",
                            "MMM, yyyy"
                        )
                    )
                }
            }
        }
        // Runs whether or not anything was filled, so the master-data flag never outlives one
        // prefill call.
        employmentModel.isFromMasterData.set(false)
    }


    /**
     * Serves both the From and Till fields, told apart by view id in applyMonthPicked. The picker
     * opens on the current month and year, and years run from 50 years back to the current year.
     */
    fun onSecondaryMonthPickerClick(view: View) {
        val calendar = Calendar.getInstance()
        // Years range from 50 years back to the current year
        val minYear = calendar[Calendar.YEAR] - 50
        val maxYear = calendar[Calendar.YEAR]

        MonthPickerDialog.Builder(
            context,
            { month, year -> applyMonthPicked(calendar, view, year, month) },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH]
        )
            .setActivatedMonth(calendar[Calendar.MONTH])
            .setMinYear(minYear)
            .setActivatedYear(calendar[Calendar.YEAR])
            .setMaxYear(maxYear)
            .build()
            .show()
    }

    /**
     * The picker month is 0-based, and selectedMonth converts it to 1-based for the date string.
     * For example, if the current month index is 5, picking index 7 in the current year is
     * rejected with a toast and changes nothing.
     */
    private fun applyMonthPicked(calendar: Calendar, view: View, year: Int, month: Int) {
        val selectedMonth = month + 1
        // Prevent selecting future months in the current year
        if (year == calendar[Calendar.YEAR] && month > calendar[Calendar.MONTH]) {
            showToastMessage(
                context,
                context.getString(R.string.date_valid_error), true,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        when (view.id) {
            // A new From is stored first. Then, for a past job with a Till, the two are checked
            // with compareDates; a negative result clears Till and shows the from-before-till
            // message.
            R.id.etFrom -> {
                val selectedDate = buildMonthDate(selectedMonth, year)
                employmentModel.from.set(DateUtils.reformatDate(selectedDate, "yyyy-MM-dd", "MMM, yyyy"))
                // if current "Till" exists and is earlier than new From, clear Till to avoid invalid range
                if (!employmentModel.isCurrentlyWorking.get() && !employmentModel.till.get()
                        .isNullOrEmpty() && DateUtils.compareDates(
                        employmentModel.from.get(),
                        employmentModel.till.get(),
                        "MMM, yyyy"
                    ) < 0
                ) {
                    employmentModel.till.set("")
                    showToastMessage(
                        context,
                        context.getString(R.string.from_date_should_smaller_till_date), true,
                        SessionStore.AlertStatus.FAIL
                    )
                }
            }

            // Till is refused until From is set, and it is stored only when compareDates(from,
            // till) returns zero or more, which includes picking the same month as From.
            R.id.etTill -> {
                // if from is not set, prompt user and do nothing
                if (employmentModel.from.get().isNullOrEmpty()) {
                    showToastMessage(
                        context,
                        context.getString(R.string.please_select_from_date_first),true,
                        SessionStore.AlertStatus.FAIL
                    )
                    return
                }

                val selectedDate = buildMonthDate(selectedMonth, year)
                val tillFormatted = DateUtils.reformatDate(selectedDate, "yyyy-MM-dd", "MMM, yyyy")

                if (DateUtils.compareDates(
                        employmentModel.from.get(),
                        tillFormatted,
                        "MMM, yyyy"
                    ) >= 0
                ) {
                    employmentModel.till.set(tillFormatted)
                } else {
                    showToastMessage(
                        context,
                        context.getString(R.string.till_date_should_before_from_date),true,
                        SessionStore.AlertStatus.FAIL
                    )
                }
            }
            else -> {
                // No action for other view IDs
            }
        }
    }

    /**
     * Zero-pads single-digit months, so month 3 of year Y gives "Y-03-01" and month 11 gives
     * "Y-11-01"; the day is always 01 and disappears after reformatting.
     */
    private fun buildMonthDate(monthNo: Int, selectedYear: Int): String {
        // First day of the selected month
        return if (monthNo < 10) {
            "$selectedYear-0$monthNo-01"
        } else {
            "$selectedYear-$monthNo-01"
        }
    }

/**
 * Records which field was tapped and opens its selection, then tells the host activity the page
 * and data type. The host calls run for every view, including unmatched ids, and before the
 * asynchronous master-data lookup has opened anything.
 */
fun onFieldClick(view: View) {
    val items: MutableList<MasterDataItem> = ArrayList()

    when (view.id) {
        /* --- Company --- */
        R.id.etCompany -> {
            selectionType.set(ProfileBuildingActivity2.ProfileField.COMPANY)
            openMasterDataSelection("COMPANY", employmentModel.itemsListCompany)
        }

        /* --- Job Title --- */
        R.id.etJobTitle -> {
            selectionType.set(ProfileBuildingActivity2.ProfileField.JOB_TITLE)
            openMasterDataSelection("DESIGNATION", employmentModel.itemsListJobTitle)
        }
        /* --- Offered Designation --- */
        R.id.etOfferedDesignation -> {
            selectionType.set(ProfileBuildingActivity2.ProfileField.OFFERED_DESIGNATION)
            openMasterDataSelection("DESIGNATION", employmentModel.itemsListOfferedDesignation)
        }
        /* --- New Company --- */
        R.id.etNewCompany -> {
            selectionType.set(ProfileBuildingActivity2.ProfileField.NEW_COMPANY)
            openMasterDataSelection("COMPANY", employmentModel.itemsListNewCompany)
        }
        /* --- Notice Period --- */
        R.id.etNoticePeriod -> {
            selectionType.set(ProfileBuildingActivity2.ProfileField.NOTICE_PERIOD)
            openMasterDataSelection("NOTICE_PERIOD", employmentModel.itemsListNoticePeriod)
        }
        /* --- Currency (salary) --- */
        R.id.ivCurrency, R.id.tvCurrency -> {
            // A currency choice is allowed only once a salary mode exists. Currency uses
            // number-selection type code 7, months code 1 and years code 2, each with the
            // currently stored value as the preselection.
            if (!employmentModel.salaryMode.get().isNullOrEmpty()) {
                selectionType.set(ProfileBuildingActivity2.ProfileField.CURRENCY)
                openNumberSelection(
                    7,
                    employmentModel.curriencies.get().toString()
                )
            } else {
                showToastMessage(
                    context,
                    context.getResources()
                        .getString(R.string.please_select_payment_mode_first),  true,
                    SessionStore.AlertStatus.FAIL
                )
            }
        }
        /* --- Currency (offered) --- */
        R.id.ivCurrencyOffered, R.id.tvCurrencyOffered -> {
            if (!employmentModel.salaryModeOffered.get().isNullOrEmpty()) {
                selectionType.set(ProfileBuildingActivity2.ProfileField.NEW_CURRENCY)
                openNumberSelection(
                    7,
                    employmentModel.nocurriencies.get().toString()
                )
            } else {
                showToastMessage(
                    context,
                    context.getResources()
                        .getString(R.string.please_select_payment_mode_first),  true,
                    SessionStore.AlertStatus.FAIL
                )
            }
        }
        /* --- Months --- */
        R.id.etMonths -> {
            selectionType.set(ProfileBuildingActivity2.ProfileField.MONTHS)
            openNumberSelection(
                1,
                employmentModel.monthsint.get().toString()
            )
        }
        /* --- Years --- */
        R.id.etYears -> {
            selectionType.set(ProfileBuildingActivity2.ProfileField.YEARS)
            openNumberSelection(
                2,
                employmentModel.yearsInt.get().toString()
            )
        }
    }
    // A host that is not ProfileBuildingActivity2 falls back to MandatoryDetailsActivity; a
    // context that is neither makes the second cast throw, and the calls below are not reached.
    try {
        callBackForRecycler = context as ProfileBuildingActivity2
        callBackForTag = context as ActivityResultListener
    } catch (ex: ClassCastException) {
        ex.printStackTrace()
        callBackForRecycler = context as MandatoryDetailsActivity
        callBackForTag = context as ActivityResultListener
    }
    // The current page and the selection type let the host route the returned selection back to
    // this entry and field.
    callBackForRecycler.setCurrentPage(currentPass)
    callBackForTag.setDataType(selectionType.get()!!)
}

    /**
     * Loads the master-data type for the key from the local database on the io scheduler, then on
     * the main thread either hands a single-selection request to onAdapterItemClick or starts
     * SelectionActivity with limit 1. A failed lookup opens nothing, and so does a null database
     * or store.
     */
    private fun openMasterDataSelection(dataType: String, items: List<MasterDataItem>) {
        val disposable = AppDB.getDatabase(context)
            ?.getMasterDataTypeStore()
            ?.getByKey(dataType)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataType ->
                val reScreening =
                    MonsterPreferences.getInstance(context).getString("REG_VALUE")
                // The opposite of the chip condition in init: the callback route is taken only
                // when REG_VALUE is set to something other than "false" and the host is not
                // MandatoryDetailsActivity, which is the layout with the single notice-period
                // field.
                if ((!reScreening.isNullOrEmpty() && MonsterPreferences.getInstance(context).getString("REG_VALUE") != "false") && (context !is MandatoryDetailsActivity)) {
                    val map = HashMap<String, Any>()
                    // Type "1" marks a master-data request in the map, while openNumberSelection
                    // sends "2" for number pickers.
                    map["type"] = "1"
                    map["masterDataType"] = masterDataType
                    map["isSingleSelection"] = true
                    map["list"] = items
                    map["limit"] = 1
                    map["dataType"] = dataType
                    onAdapterItemClick?.onResult(map)
                } else {
                    SelectionActivity.startWithDataType(
                        dataType,
                        context,
                        true,
                        masterDataType,
                        items,
                        1
                    )
                }

            }, { ignored: Throwable? -> })
        disposable?.let { compositeDisposable?.add(it) }
    }

    /**
     * Uses the same routing rule as openMasterDataSelection, but synchronously, with no database
     * lookup.
     */
    private fun openNumberSelection(type: Int, selectedData: String) {
        val reScreening =
            MonsterPreferences.getInstance(context).getString("REG_VALUE")
        if ((!reScreening.isNullOrEmpty() && MonsterPreferences.getInstance(context).getString("REG_VALUE") != "false") && (context !is MandatoryDetailsActivity)){
            val map = HashMap<String, Any>()
            map["type"] = "2"
            map["masterDataType"] = type
            map["selectedData"] = selectedData
            onAdapterItemClick?.onResult(map)
        } else {
            NumberSelectionActivity.start(context, type, selectedData)
        }
    }


    /**
     * Matches the chip text against the same string resources that built the chips. Serving notice
     * shows the last-working-day row and leaves days as the date picker sets it. Every other chip
     * hides that row and sets days, for example 1 for immediately available and 60 for the
     * two-month chip. A text that matches no chip leaves days unchanged.
     */
    fun onNoticePeriodSelected(selectedItem: NoticePeriodChipModel) {
        employmentModel.errorNoticePeriod.set("")
        employmentModel.noticePeriodText.set(selectedItem.text)
        if (selectedItem.text == context.getString(R.string.serving_notice_period)) {
            employmentModel.visibleWorkingDay.set(View.VISIBLE)
            employmentModel.serving.set(true)
            // update reactive flag
            servingStatus.value = true
        } else {
            employmentModel.visibleWorkingDay.set(View.GONE)
            employmentModel.errorLastWorkingDay.set("")
            employmentModel.serving.set(false)
            if (selectedItem.text == context.getString(R.string.immediately_available)) {
                employmentModel.days.set(1)
            } else if (selectedItem.text == context.getString(R.string.days15)) {
                employmentModel.days.set(15)
            } else if (selectedItem.text == context.getString(R.string.days30)) {
                employmentModel.days.set(30)
            } else if (selectedItem.text == context.getString(R.string.days45)) {
                employmentModel.days.set(45)
            } else if (selectedItem.text == context.getString(R.string.Month2)) {
                employmentModel.days.set(60)
            } else if (selectedItem.text == context.getString(R.string.Month3)) {
                employmentModel.days.set(90)
            } else if (selectedItem.text == context.getString(R.string.Month6)) {
                employmentModel.days.set(180)
            }
            // update reactive flag
            servingStatus.value = false
        }
    }

    /**
     * The view has to be an EditText; any other view type makes the cast throw.
     */
    fun focusEditText(view: View) {
        setEditFocusable(view as EditText, true)
    }

    /**
     * Builds, but does not show, a centred, title-less dialog. The no-title feature has to be
     * requested before setContentView, and the width is set to match the parent afterwards.
     */
    private fun createNoticePeriodDialog() {
        dialog = Dialog(context as Activity, R.style.CustomAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.gravity = Gravity.CENTER
        // Clears the dim flag so the screen behind the dialog stays undimmed; only the dialog's
        // own background drawable shades it.
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(0x7000000))
        dialog.setContentView(R.layout.dialog_notice_period)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * Computes the period factor from the salary mode. A factor of 2 picks the annual label
         * and multiplies by 12; any other factor picks the monthly label and divides by 12 with
         * Long division. For example, 50000 gives 600000 or 4166, and 11 under division gives 0,
         * which hides the hint.
         */
        fun updateSalaryInfo(context: Context, user: EmploymentModel) {
            val factor = getPeriodFactor(context, user.salaryMode.get().toString())
            val periodLabel =
                if (factor == 2) context.getString(R.string.annual_bold) else context.getString(R.string.monthly_bold)

            val amount = parseLongSafe(user.salaryAmount.get())
            if (amount > 0) {
                user.visibilitySalaryConfidential.set(View.VISIBLE)
            } else {
                user.visibilitySalaryConfidential.set(View.GONE)
                // With no positive amount, confidential is switched off as well as hidden, so an
                // empty salary cannot stay confidential.
                user.isConfidentialEnable.set(false)
            }

            // The hint appears only for a positive converted value, formatted with the default
            // locale's grouping.
            val converted = if (factor == 2) amount * 12 else amount / 12
            if (converted > 0) {
                user.salaryCountVis.set(View.VISIBLE)
                user.salaryCount.set(
                    context.resources.getString(
                        R.string.calculated_salary_message,
                        periodLabel,
                        user.curriencies.get(),
                        NumberFormat.getInstance().format(converted)
                    ).toSpanned()
                )
            } else {
                user.salaryCountVis.set(View.GONE)
            }
        }

        /**
         * Mirrors updateSalaryInfo for the offered salary, using the offered mode, amount and
         * currency. With no positive amount it hides the offered confidential option but leaves
         * isConfidentialEnable unchanged.
         */
        fun updateOfferedSalaryInfo(context: Context, user: EmploymentModel) {
            val factor = getPeriodFactor(context, user.salaryModeOffered.get().toString())
            val periodLabel =
                if (factor == 2) context.getString(R.string.annual_bold) else context.getString(R.string.monthly_bold)

            val amount = parseLongSafe(user.salarynoAmount.get())
            if (amount > 0) {
                user.visibilitySalaryOfferedConfidential.set(View.VISIBLE)
            } else {
                user.visibilitySalaryOfferedConfidential.set(View.GONE)
            }

            // Same conversion as for the current salary: a factor of 2 multiplies by 12, and any
            // other factor divides by 12 and truncates.
            val converted = if (factor == 2) amount * 12 else amount / 12
            if (converted > 0) {
                user.salaryOfferedCountVis.set(View.VISIBLE)
                user.salaryOfferedCount.set(
                    context.resources.getString(
                        R.string.calculated_salary_message,
                        periodLabel,
                        user.nocurriencies.get(),
                        NumberFormat.getInstance().format(converted)
                    ).toSpanned()
                )
            } else {
                user.salaryOfferedCountVis.set(View.GONE)
            }
        }
    }
}
