/*
 * Drives a dashboard card screen where the user confirms or edits their current job: designation,
 * company, start month and year, notice period and last working day. The constructor copies the
 * first loaded employment into two EmploymentModel instances. One is bound to the editable form
 * and the other is kept unchanged. The constructor also builds the notice-period dialog. Field
 * taps open pickers, the dialog or a master-data selection screen whose result returns through
 * onActivityResult, and text-change handlers clear errors. Submitting sends either an update or an
 * add request, records analytics, reopens the card and finishes the activity on success or
 * failure.
 */
package app.dashboard.cards

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.events.CurrentEmployment
import com.valnenia.seeker.views.model.common.events.NewEngagementValueModel
import com.valnenia.seeker.views.model.common.events.OldEngagementValueModel
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateCurrentEmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.CompanyReq
import com.valnenia.seeker.views.model.profiebuilding.DesignationReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.NoticePeriodReq
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.createMasterDataItem
import com.valnenia.seeker.views.utils.createMasterDataItemWithId
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import app.config2.SessionStore
import app.databinding.NoticePeriodDialogBinding
import app.network.SeekerApiService
import app.startup.DateUtils
import app.startup.Logger
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * The activity supplies resources, dialogs, launches and finishing. employmentModel supplies the
 * loaded employment list plus the card text and type passed to the card manager and the reminder
 * helper.
 */
class CurrentEmploymentController(
    val activity: Activity,
    val employmentModel: UpdateCurrentEmploymentModel
) {

    /**
     * Form state edited by the user and bound to the layout; submitEmployment sends it when the
     * user chooses to update.
     */
    val currentModel = EmploymentModel()
    /**
     * Snapshot of the loaded employment that the form handlers never touch; it is submitted as is
     * when the user reports no change.
     */
    private val originalModel = EmploymentModel()

    /**
     * Shown while a reminder or submit request is in flight and hidden again in both the success
     * and error callbacks.
     */
    val progressVisibility = ObservableInt(View.GONE)

    /**
     * Section visibilities start hidden, and onActivityResult and the month picker reveal them.
     * noticePeriodVisibility and lastDayVisibility also decide whether validateFields checks those
     * two fields.
     */
    val designationVisibility = ObservableInt(View.GONE)
    val companyVisibility = ObservableInt(View.GONE)
    val noticePeriodVisibility = ObservableInt(View.GONE)
    val lastDayVisibility = ObservableInt(View.GONE)

    /**
     * Captured once at construction; its year and month bound the month and year pickers and the
     * future-month check.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Year chosen in the year picker. It stays 0 until that picker is used, so the future-month
     * check in showMonthPicker applies only to a year picked on this screen.
     */
    private var selectedYear = 0
    /**
     * Ids of the loaded company and designation as text. submitEmployment compares them with the
     * submitted ids to choose between updating the existing record and adding a new one. A missing
     * company or designation becomes the text "null" through toString.
     */
    private var companyId: String = ""
    private var remark = ""
    private var designationId: String = ""
    private val searchQuery = ObservableField("")
    /**
     * Collects the master-data lookup and submit subscriptions.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var defaultDate = ""
    /**
     * Created once in setupDialog during init and reused for every notice-period selection.
     */
    private lateinit var dialog: Dialog
    lateinit var dialogBinding: NoticePeriodDialogBinding
    /**
     * Remembers which field launched the selection screen so onActivityResult knows where to store
     * the result; it starts as MONTHS.
     */
    private val selectedField = ObservableField(ProfileBuildingActivity2.ProfileField.MONTHS)
    /**
     * Construction time, used to report how many seconds the user spent on the screen.
     */
    private val createdTime: Long = Date().time
    /**
     * Before and after snapshots sent with engagement tracking. The old one is filled while
     * loading and the new one only in submitEmployment, so a remind-later event carries the
     * default new value.
     */
    private var oldEngagement = OldEngagementValueModel()
    private var newEngagement = NewEngagementValueModel()

    /**
     * Passed to setNextArrowRotation during init and not otherwise changed in this class.
     */
    val totalExperience = ObservableField(0F)
    /**
     * Loaded display values that reportMissingSections compares against the form to list which
     * sections changed.
     */
    private val originalCompany = ObservableField("")
    private val originalDesignation = ObservableField("")
    private val originalMonth = ObservableField("")
    private val originalYear = ObservableField("")
    private val originalNoticePeriod = ObservableField("")

    /**
     * Order matters here. Both populate steps read employmentModel.data before the backgrounds are
     * reset. setupDialog must run in init because dialog and dialogBinding are lateinit and
     * showNoticePeriodDialog uses both.
     */
    init {
        setNextArrowRotation(activity, totalExperience)
        populateCurrentEmployment()
        populateOldEmployment()
        resetFieldBackgrounds()
        setupDialog()
    }

    /**
     * Gives every input field the default selector background, the same reset each text-change
     * handler applies to its own field.
     */
    private fun resetFieldBackgrounds() {
        currentModel.jobTitleBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        currentModel.companyBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        currentModel.startYearBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        currentModel.startMonthBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        currentModel.noticePeriodBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        currentModel.lastDayBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Copies the first employment entry into currentModel and into the original* fields used for
     * change reporting; with null or empty data the form stays blank.
     */
    private fun populateCurrentEmployment() {
        val data = employmentModel.data
        if (data == null || data.isEmpty()) return

        // Only the first entry is read; any further entries are ignored.
        val employment = data[0]

        companyId = employment.company?.id.toString()
        designationId = employment.designation?.id.toString()

        currentModel.company.set(employment.company?.text)
        originalCompany.set(employment.company?.text)
        currentModel.companyID.set(employment.company?.id)

        // The start date is expected as yyyy-MM-dd and yields its four-digit year, the full month
        // name and the month number 1 to 12 for monthsint. A null or empty date leaves all three
        // unset.
        employment.startDate?.takeIf { it.isNotEmpty() }?.let {
            currentModel.years.set(DateUtils.reformatDate(employment.startDate, "yyyy-MM-dd", "yyyy"))
            currentModel.months.set(DateUtils.reformatDate(employment.startDate, "yyyy-MM-dd", "MMMM"))
            originalMonth.set(DateUtils.reformatDate(employment.startDate, "yyyy-MM-dd", "MMMM"))
            originalYear.set(DateUtils.reformatDate(employment.startDate, "yyyy-MM-dd", "yyyy"))

            val monthNumber = DateUtils.reformatDate(employment.startDate, "yyyy-MM-dd", "MM")
            currentModel.monthsint.set(monthNumber.parseIntSafe())
        }

        currentModel.id = employment.id
        currentModel.jobTitle.set(employment.designation?.text)
        originalDesignation.set(employment.designation?.text)
        currentModel.designationId = employment.designation?.id

        // A serving notice period shows the last-working-day row and converts that day from
        // yyyy-MM-dd to day, short month and year form. Days are not read in this case.
        if (employment.noticePeriod?.serving == true) {
            currentModel.noticePeriodText.set(activity.getString(R.string.serving_notice_period_key))
            currentModel.visibleWorkingDay.set(View.VISIBLE)
            currentModel.serving.set(true)
            currentModel.lastWorkingDay.set(
                DateUtils.reformatDate(
                    employment.noticePeriod?.lastWorkingDay,
                    "yyyy-MM-dd",
                    "dd MMM, yyyy"
                )
            )
        } else {
            // When not serving, days are stored but mapped to a label only for 1, 15, 30, 45, 60,
            // 90 and 180. Any other count keeps the numeric days but leaves the label as it was,
            // and originalNoticePeriod copies that unchanged label.
            currentModel.visibleWorkingDay.set(View.GONE)
            currentModel.serving.set(false)

            try {
                employment.noticePeriod?.days?.let { days ->
                    currentModel.days.set(days.toLong())
                    // The same seven day counts appear in populateOldEmployment,
                    // showNoticePeriodDialog and its listener, so adding an option means updating
                    // every one of these mappings.
                    when (days) {
                        1 -> currentModel.noticePeriodText.set(activity.resources.getString(R.string.immediately_available))
                        15 -> currentModel.noticePeriodText.set(activity.resources.getString(R.string.days15))
                        30 -> currentModel.noticePeriodText.set(activity.resources.getString(R.string.days30))
                        45 -> currentModel.noticePeriodText.set(activity.resources.getString(R.string.days45))
                        60 -> currentModel.noticePeriodText.set(activity.resources.getString(R.string.Month2))
                        90 -> currentModel.noticePeriodText.set(activity.resources.getString(R.string.Month3))
                        180 -> currentModel.noticePeriodText.set(activity.resources.getString(R.string.Month6))
                    }
                    // Set after the when, so the baseline for change reporting matches whatever
                    // label the form starts with.
                    originalNoticePeriod.set(currentModel.noticePeriodText.get())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Fills originalModel from the same first entry and builds the old engagement snapshot. It
     * runs after populateCurrentEmployment and writes the same values into companyId and
     * designationId again.
     */
    private fun populateOldEmployment() {
        val data = employmentModel.data
        if (data == null || data.isEmpty()) return

        val employment = data[0]
        val employementmodel = CurrentEmployment()

        companyId = employment.company?.id.toString()
        designationId = employment.designation?.id.toString()

        originalModel.company.set(employment.company?.text)
        originalModel.companyID.set(employment.company?.id)

        employementmodel.designation = employment.designation?.text
        employementmodel.company = employment.company?.text

        // The engagement snapshot stores the month as the two-digit MM text and the year as yyyy
        // text.
        employment.startDate?.takeIf { it.isNotEmpty() }?.let {
            originalModel.years.set(DateUtils.reformatDate(employment.startDate, "yyyy-MM-dd", "yyyy"))
            originalModel.months.set(DateUtils.reformatDate(employment.startDate, "yyyy-MM-dd", "MMMM"))

            val monthNumber = DateUtils.reformatDate(employment.startDate, "yyyy-MM-dd", "MM")
            originalModel.monthsint.set(monthNumber.parseIntSafe())

            employementmodel.month = monthNumber
            employementmodel.year  = DateUtils.reformatDate(employment.startDate, "yyyy-MM-dd", "yyyy")
        }

        originalModel.id = employment.id
        originalModel.jobTitle.set(employment.designation?.text)
        originalModel.designationId = employment.designation?.id

        // The serving branch sets the label and last day but never assigns oldEngagement, so the
        // old snapshot keeps its default value in that case.
        if (employment.noticePeriod?.serving == true) {
            originalModel.noticePeriodText.set(activity.getString(R.string.serving_notice_period_key))
            originalModel.serving.set(true)
            originalModel.lastWorkingDay.set(
                DateUtils.reformatDate(
                    employment.noticePeriod?.lastWorkingDay,
                    "yyyy-MM-dd",
                    "dd MMM, yyyy"
                )
            )
        } else {
            originalModel.serving.set(false)
            try {
                // oldEngagement is replaced only inside this block, so a missing days value also
                // leaves the default snapshot.
                employment.noticePeriod?.days?.let { days ->
                    originalModel.days.set(days.toLong())
                    // Use days=0 when serving, otherwise the actual notice period days
                    employementmodel.noticePeriod = if (originalModel.serving.get()) 0 else employment.noticePeriod?.days

                    when (days) {
                        1 -> currentModel.noticePeriodText.set(activity.resources.getString(R.string.immediately_available))
                        15 -> originalModel.noticePeriodText.set(activity.resources.getString(R.string.days15))
                        30 -> originalModel.noticePeriodText.set(activity.resources.getString(R.string.days30))
                        45 -> originalModel.noticePeriodText.set(activity.resources.getString(R.string.days45))
                        60 -> originalModel.noticePeriodText.set(activity.resources.getString(R.string.Month2))
                        90 -> originalModel.noticePeriodText.set(activity.resources.getString(R.string.Month3))
                        180 -> originalModel.noticePeriodText.set(activity.resources.getString(R.string.Month6))
                    }

                    oldEngagement.curEmployment = employementmodel
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Preselects the radio button that matches the form, installs a new change listener that
     * replaces any previous one, and shows the dialog. Choosing an option updates the form and
     * closes the dialog.
     */
    private fun showNoticePeriodDialog() {
        when {
            currentModel.serving.get() -> checkRadioOption(R.id.servingNoticePeriod, dialog)
            else -> when (currentModel.days.get()) {
                1L   -> checkRadioOption(R.id.immediateAvailable, dialog)
                15L  -> checkRadioOption(R.id.days15, dialog)
                30L  -> checkRadioOption(R.id.days30, dialog)
                45L  -> checkRadioOption(R.id.days45, dialog)
                60L  -> checkRadioOption(R.id.months2, dialog)
                90L  -> checkRadioOption(R.id.months3, dialog)
                180L -> checkRadioOption(R.id.months6, dialog)
            }
        }

        // The listener is attached after preselection, so on the first open the programmatic check
        // does not run it.
        dialogBinding.noticeSelectionGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedRadioButton = dialog.findViewById<RadioButton>(checkedId)
            // The label comes from the radio button's own text, so the dialog layout's strings
            // define what is shown and later compared in reportMissingSections.
            currentModel.noticePeriodText.set(selectedRadioButton.text.toString())

            // Serving keeps the previous days value and shows the last-day row. The last working
            // day is picked separately and then overwrites days.
            if (checkedId == R.id.servingNoticePeriod) {
                lastDayVisibility.set(View.VISIBLE)
                currentModel.serving.set(true)
            } else {
                lastDayVisibility.set(View.GONE)
                currentModel.errorLastWorkingDay.set("")
                currentModel.serving.set(false)
                // Any other option hides the last-day row and clears its error, so validateFields
                // stops requiring a last working day.
                when (checkedId) {
                    R.id.immediateAvailable -> currentModel.days.set(1)
                    R.id.days15             -> currentModel.days.set(15)
                    R.id.days30             -> currentModel.days.set(30)
                    R.id.days45             -> currentModel.days.set(45)
                    R.id.months2            -> currentModel.days.set(60)
                    R.id.months3            -> currentModel.days.set(90)
                    R.id.months6            -> currentModel.days.set(180)
                }
            }
            // Any selection closes the dialog at once; there is no confirm step.
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Looks up the master-data type for key on an IO thread, then on the main thread passes it and
     * items to startWithExcluded. A lookup error is ignored and nothing opens.
     */
    private fun openMasterDataSelection(key: String, items: List<MasterDataItem>) {
        val db = AppDB.getDatabase(activity)
        val disposable = db?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { masterDataType -> SelectionActivity.launcher.startWithExcluded(activity, true, masterDataType, items, 1) },
                { }
            )

        // getDatabase or its store may give null, in which case there is no subscription to track.
        if (disposable != null) disposables?.add(disposable)
    }

    /**
     * Zero-pads single-digit months: (3, 2020) gives "2020-03-01" and (11, 2020) gives
     * "2020-11-01". Months are expected as 1 to 12.
     */
    private fun buildStartDate(monthNo: Int, selectedYear: Int): String =
        if (monthNo < 10) "$selectedYear-0$monthNo-01" else "$selectedYear-$monthNo-01"

    /**
     * Checks the button with id i and unchecks the other seven; an id outside the list leaves all
     * eight unchecked.
     */
    private fun checkRadioOption(i: Int, dialog: Dialog) {
        intArrayOf(
            R.id.servingNoticePeriod,
            R.id.immediateAvailable,
            R.id.days15,
            R.id.days30,
            R.id.days45,
            R.id.months2,
            R.id.months3,
            R.id.months6
        ).forEach { id ->
            dialog.findViewById<RadioButton>(id).isChecked = id == i
        }
    }

    /** Setup notice period dialog. */
    private fun setupDialog() {
        dialog = Dialog(activity, R.style.CustomAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window!!
        val params = window.attributes

        params.gravity = Gravity.CENTER
        // Clears the dim-behind flag so the screen behind the dialog is not darkened.
        params.flags = params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()

        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(117440512))

        // Inflated once; its noticeSelectionGroup is what showNoticePeriodDialog attaches its
        // listener to.
        dialogBinding = NoticePeriodDialogBinding.inflate(LayoutInflater.from(activity))

        dialog.setContentView(dialogBinding.root)
        // The layout is set after the content view, so the dialog spans the full width with its
        // content's height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Checks the fields in a fixed order and returns false at the first failure, setting only that
     * field's error. For example, an empty title and an empty company show just the title error.
     * Errors are cleared by the text-change handlers, not here.
     */
    fun validateFields(): Boolean {
        // 1) Job Title
        if (currentModel.jobTitle.get().isNullOrEmpty()) {
            currentModel.errorJTitle.set(activity.getString(R.string.error_most_recent_designation))
            return false
        }

        // 2) Company
        if (currentModel.company.get().isNullOrEmpty()) {
            currentModel.errorCompany.set(activity.getString(R.string.error_most_recent_company))
            return false
        }

        // 3) Years
        if (currentModel.years.get().isNullOrEmpty()) {
            currentModel.errorYears.set(activity.getString(R.string.please_select_years))
            return false
        }

        // 4) Months
        if (currentModel.months.get().isNullOrEmpty()) {
            currentModel.errorMonths.set(activity.getString(R.string.please_select_months))
            return false
        }

        // 5) Notice period (only if visible)
        if (noticePeriodVisibility.get() == View.VISIBLE) {
            if (currentModel.noticePeriodText.get().isNullOrEmpty()) {
                currentModel.errorNoticePeriod.set(activity.getString(R.string.please_select_notice_period))
                return false
            }
        }

        // 6) Last working day (only if visible)
        if (lastDayVisibility.get() == View.VISIBLE) {
            if (currentModel.lastWorkingDay.get().isNullOrEmpty()) {
                currentModel.errorLastWorkingDay.set(activity.getString(R.string.please_select_lat_working_day))
                return false
            }
        }

        return true
    }

    /**
     * Routes taps on the six form fields. The selection screen handles title and company; local
     * pickers and the dialog handle the rest.
     */
    fun onFieldClicked(view: View) {
        when (view.id) {
            R.id.etJobTitle -> {
                // selectedField must be set before launching so that onActivityResult stores the
                // result in the right field.
                selectedField.set(ProfileBuildingActivity2.ProfileField.JOB_TITLE)
                val displayName = if (!currentModel.jobTitle.get().isNullOrEmpty()) currentModel.jobTitle.get()!! else ""
                // The current title, or an empty name, is passed as a single item to the selection
                // screen.
                openMasterDataSelection("DESIGNATION", arrayListOf(createMasterDataItem(displayName)))
            }
            R.id.etCompany -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.COMPANY)
                val displayName = if (!currentModel.company.get().isNullOrEmpty()) currentModel.company.get()!! else ""
                // The company item also carries its id, or an empty one, together with the name.
                val uuid = if (!currentModel.companyID.get().isNullOrEmpty()) currentModel.companyID.get()!! else ""
                openMasterDataSelection("COMPANY", arrayListOf(createMasterDataItemWithId(displayName, uuid)))
            }
            R.id.etYears -> showYearPicker()
            R.id.etMonths -> showMonthPicker()
            R.id.etNoticePeriod -> showNoticePeriodDialog()
            R.id.etLastDay -> showLastDayPicker()
        }
    }

    /**
     * Accepts only request code 1000 with RESULT_OK and non-null data; anything else is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || requestCode != 1000) return

        if (data == null) return

        when (selectedField.get()) {
            // Integer results default to 0 when the extra is missing, which gives for example "0
            // months".
            ProfileBuildingActivity2.ProfileField.MONTHS -> {
                val result = data.getIntExtra("result", 0)
                currentModel.months.set("$result months")
                currentModel.monthsint.set(result)
                noticePeriodVisibility.set(View.VISIBLE)
            }

            ProfileBuildingActivity2.ProfileField.YEARS -> {
                val result = data.getIntExtra("result", 0)
                currentModel.years.set("$result years")
            }

            ProfileBuildingActivity2.ProfileField.JOB_TITLE -> {
                val jsonString = data.getStringExtra("result")
                // The result is a JSON string of master-data items whose names and uuids are
                // joined into single values. The first item is kept as selectedDesignation, which
                // submitEmployment reads for the request body.
                val parsed = jsonString?.parseMasterDataItems()
                currentModel.jobTitle.set(parsed?.joinMasterDataNames())
                currentModel.designationId = parsed?.joinUuids()
                if (!parsed.isNullOrEmpty()) {
                    currentModel.selectedDesignation = parsed[0]
                }
                // With loaded data all three sections become visible; without it, only the
                // designation section appears.
                if (employmentModel.data != null) {
                    resetVisibilities()
                } else {
                    designationVisibility.set(View.VISIBLE)
                }
            }

            ProfileBuildingActivity2.ProfileField.COMPANY -> {
                val jsonString = data.getStringExtra("result")
                val parsed = jsonString?.parseMasterDataItems()
                currentModel.company.set(parsed?.joinMasterDataNames())
                currentModel.companyID.set(parsed?.joinUuids())
                if (!parsed.isNullOrEmpty()) {
                    currentModel.selectedCompany = parsed[0]
                }
                // Unlike the title branch, only the company section is revealed here.
                companyVisibility.set(View.VISIBLE)
            }

            else -> Unit
        }
    }

    private fun resetVisibilities() {
        designationVisibility.set(View.VISIBLE)
        companyVisibility.set(View.VISIBLE)
        noticePeriodVisibility.set(View.VISIBLE)
    }

    /**
     * Records a skipped engagement and asks the reminder helper to snooze this card by its text
     * and type. In both outcomes it hides progress, reopens the card and finishes the activity.
     * Only success sends the extra analytics events.
     */
    fun onRemindLater(view: View) {
        progressVisibility.set(View.VISIBLE)
        trackEmploymentUpdate(0, 1)
        DashboardCardManager.onCtaClicked(activity, employmentModel.text, "Remind me later")
        ProfileVerificationHelper.remindLater(
            activity,
            object : ReminderCallback {
                override fun onSuccess(time: Any?) {
                    progressVisibility.set(View.GONE)
                    AnalyticsTrackingUtils.getInstance(activity).trackEventWithData("RemindMeLaterUpdateCurrentEmployment",
                        TrackingConstants.EventBuilder.screenData("USER_ENGAGMENT_EMPLOYMENT_SCREEN")
                    )
                    AnalyticsTrackingUtils.getInstance(activity).trackProfileSectionClicked("Work Exp",
                        false,
                        TrackingConstants.EventGroup.remindLaterAction(),
                        true
                    )
                    DashboardCardManager.openCard(activity, employmentModel.text)
                    activity.finish()
                }

                override fun onError(throwable: Throwable?) {
                    progressVisibility.set(View.GONE)
                    DashboardCardManager.openCard(activity, employmentModel.text)
                    activity.finish()
                }
            },
            employmentModel.text,
            employmentModel.type
        )
    }

    /**
     * "No change" submits originalModel without validation and reports isUpdated false. "Update"
     * submits currentModel only after validateFields passes.
     */
    fun onUpdateClicked(view: View) {
        when (view.id) {
            R.id.btnNoUpdate -> {
                DashboardCardManager.onCtaClicked(activity, employmentModel.text, "No change required")
                AnalyticsTrackingUtils.getInstance(activity).trackProfileSectionClicked("Work Exp",
                    false,
                    TrackingConstants.EventGroup.noChangeAction(),
                    true
                )
                submitEmployment(originalModel, false)
            }
            R.id.btnUpdate -> {
                if (validateFields()) {
                    DashboardCardManager.onCtaClicked(activity, employmentModel.text, "Update")
                    submitEmployment(currentModel, true)
                }
            }
        }
    }

    /**
     * Offers dates from today onwards. The chosen date fills the last working day and also
     * replaces days with the whole-day distance from today; for example, a date three days ahead
     * stores 3.
     */
    fun showLastDayPicker() {
        val c = Calendar.getInstance()
        val year  = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day   = c.get(Calendar.DAY_OF_MONTH)

        // The callback mutates c, the same Calendar whose fields opened the picker at today's
        // date.
        val dpd = DatePickerDialog(activity, { _, selectedYear, selectedMonth, selectedDay ->
            c.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0)
            val today = Calendar.getInstance()
            today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            val currentDate = today.time
            try {
                // For example, midnight today to midnight three days later is 259200000 ms, and
                // dividing by 86400000 gives 3.0.
                val diffInMillis = c.time.time - currentDate.time

                // Whole calendar days from today to the chosen date: both are taken at the start
                // of their day, and rounding absorbs daylight-saving shifts.
                currentModel.days.set(Math.round(diffInMillis / TimeUnit.DAYS.toMillis(1).toDouble()))
                val dateToShow = DateUtils.formatDate(c.time, "dd MMM, yyyy")
                currentModel.lastWorkingDay.set(dateToShow)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }, year, month, day)

        // Set one second before now so that today itself stays selectable.
        dpd.datePicker.minDate = System.currentTimeMillis() - 1000
        dpd.show()
    }

    /**
     * Each text-change handler clears its field's error and restores the default background; the
     * edit positions are not used.
     */
    fun onCompanyTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        currentModel.errorCompany.set("")
        currentModel.companyBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)

    }

    fun onJobTitleTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        currentModel.errorJTitle.set("")
        currentModel.jobTitleBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onLastDayTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        currentModel.errorLastWorkingDay.set("")
        currentModel.lastDayBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onNoticePeriodTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        currentModel.errorNoticePeriod.set("")
        currentModel.noticePeriodBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onMonthTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        currentModel.errorMonths.set("")
        currentModel.startMonthBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onYearTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        currentModel.errorYears.set("")
        currentModel.startYearBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Month-only picker. When the year picked on this screen is the current year, a month after
     * the current month is rejected with an error and months is cleared. An accepted month is
     * stored as the full month name and as monthsint 1 to 12, and reveals the notice-period
     * section.
     */
    fun showMonthPicker() {
        val monthPickerDialog =
            MonthPickerDialog.Builder(
                activity,
                { selectedMonth, selectedYearInt ->
                    if (selectedYear == calendar.get(Calendar.YEAR)) {
                        if (selectedMonth > calendar.get(Calendar.MONTH)) {
                            currentModel.months.set("")
                            currentModel.errorMonths.set(activity.getString(R.string.please_select_valid_months))
                        } else {
                            // selectedMonth is zero-based like Calendar.MONTH. For example, 2
                            // becomes buildStartDate(3, 1) = "1-03-01", which reformats to the
                            // month name for March, with monthsint 3. Only the month part of that
                            // string is used.
                            currentModel.months.set("${selectedMonth}1")
                            val myDate = buildStartDate(selectedMonth + 1, 1)
                            currentModel.months.set(DateUtils.reformatDate(myDate, "yyyy-MM-dd", "MMMM"))
                            currentModel.monthsint.set(selectedMonth + 1)
                            noticePeriodVisibility.set(View.VISIBLE)
                            currentModel.errorMonths.set("")
                        }
                    } else {
                        currentModel.months.set("${selectedMonth}1")
                        val myDate = buildStartDate(selectedMonth + 1, 1)
                        currentModel.months.set(DateUtils.reformatDate(myDate, "yyyy-MM-dd", "MMMM"))
                        currentModel.monthsint.set(selectedMonth + 1)
                        noticePeriodVisibility.set(View.VISIBLE)
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)
            )

        // The picker range is 1950 to the current year and opens at the current month and year.
        monthPickerDialog.setActivatedMonth(calendar.get(Calendar.MONTH))
            .setMinYear(1950)
            .setActivatedYear(calendar.get(Calendar.YEAR))
            .setMaxYear(calendar.get(Calendar.YEAR))
            .showMonthOnly()
            .build()
            .show()
    }

    /**
     * Year-only picker over 1950 to the current year; the pick is stored as plain digits.
     */
    fun showYearPicker() {
        val monthPickerDialog =
            MonthPickerDialog.Builder(
                activity,
                { _, selectedYearInt ->
                    currentModel.years.set(selectedYearInt.toString())
                    // Stored so that showMonthPicker can compare it with the current year.
                    this.selectedYear = selectedYearInt
                    // Clearing months forces a fresh month choice for the new year, so
                    // validateFields fails until one is picked.
                    currentModel.months.set("")
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)
            )

        monthPickerDialog.setActivatedMonth(calendar.get(Calendar.MONTH))
            .setMinYear(1950)
            .setActivatedYear(calendar.get(Calendar.YEAR))
            .setMaxYear(calendar.get(Calendar.YEAR))
            .showYearOnly()
            .build()
            .show()
    }

    // ------------------------------------------------------------------
    // логика
    // ------------------------------------------------------------------

    /** Reports which sections differ from the originally loaded values. */
    private fun reportMissingSections() {
        // Each section is added at most once, and WORK_HISTORY means the company, start year or
        // start month differs. For example, the same title, a new notice label and a changed month
        // give NOTICE_PERIOD and WORK_HISTORY. A null years value throws at the !! and the catch
        // keeps the sections already added.
        val missingSections = ArrayList<String>()
        try {
            if (!currentModel.jobTitle.get().equals(originalDesignation.get())) {
                missingSections.add("CUR_DESIGNATION")
            }
            if (!currentModel.noticePeriodText.get().equals(originalNoticePeriod.get())) {
                missingSections.add("NOTICE_PERIOD")
            }
            if (currentModel.company.get().equals(originalCompany.get())) {
                if (currentModel.years.get()?.equals(originalYear.get())!!) {
                    if (!currentModel.months.get()?.equals(originalMonth.get())!!) {
                        missingSections.add("WORK_HISTORY")
                    }
                } else {
                    missingSections.add("WORK_HISTORY")
                }
            } else {
                missingSections.add("WORK_HISTORY")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Nothing is sent when no section changed; the stored profile id is parsed to a long for
        // the call.
        if (missingSections.size > 0) {
            val userId = MonsterPreferences.holder.getInstance(activity).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(activity).sendFieldLevelTracking(
                activity, parseLongSafe(userId), missingSections
            )
        }
    }

    /**
     * isUpdated and isSkipped flag the action: 1,0 for an update, 0,0 for a no-change submit and
     * 0,1 for remind later. The elapsed time is measured from construction.
     */
    fun trackEmploymentUpdate(isUpdated: Int, isSkipped: Int) {
        AnalyticsTrackingUtils.getInstance(activity).sendEngagementTrack(
            activity,
            isUpdated,
            isSkipped,
            "DESIGNATION",
            newEngagement,
            oldEngagement,
            DashboardCardManager.elapsedSeconds(createdTime)
        )
    }

    /**
     * Builds one EmploymentDetailsUpdateReq from userData and sends it as a single-item list;
     * without a network connection it only shows a toast. Success and failure both reopen the card
     * and finish the activity.
     */
    fun submitEmployment(userData: EmploymentModel, isUpdated: Boolean) {
        if (!isNetworkConnected(activity)) {
            showToastResource(activity, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val empFormData = ArrayList<EmploymentDetailsUpdateReq>()
        val data = EmploymentDetailsUpdateReq()

        val designationReq = DesignationReq()
        // The id is copied only when the selected item has a uuid. The name is always copied and
        // is null when nothing was selected.
        if (userData.selectedDesignation?.uuid.isNullOrEmpty().not()) {
            designationReq.id = userData.selectedDesignation?.uuid
        }
        designationReq.text = userData.selectedDesignation?.name

        // A free-text designation replaces the selected name and clears the id
        if (userData.selectedDesignation?.otherText.isNullOrEmpty().not()) {
            designationReq.text = userData.selectedDesignation?.otherText
            designationReq.otherText = null
            designationReq.id = null
        }

        data.designation = designationReq

        val companyReq = CompanyReq()
        if (userData.selectedCompany?.uuid.isNullOrEmpty().not()) {
            companyReq.id = userData.selectedCompany?.uuid
        }
        companyReq.text = userData.selectedCompany?.name

        // A free-text company replaces the selected name and clears the id
        if (userData.selectedCompany?.otherText.isNullOrEmpty().not()) {
            companyReq.text = userData.selectedCompany?.otherText
            companyReq.otherText = null
            companyReq.id = null
        }

        data.company = companyReq

        // When serving, lastWorkingDay must be non-null and in dd MMM, yyyy form, and it is
        // converted back to yyyy-MM-dd for the request. Otherwise an empty last day is sent with
        // the stored days.
        if (userData.serving.get()) {
            val noticePeriodReq = NoticePeriodReq(userData.days.get(), userData.serving.get(), DateUtils.reformatDate(userData.lastWorkingDay.get()!!, "dd MMM, yyyy", "yyyy-MM-dd"))
            data.noticePeriod = noticePeriodReq
        } else {
            val noticePeriodReq = NoticePeriodReq(userData.days.get(), userData.serving.get(), "")
            data.noticePeriod = noticePeriodReq
        }

        // The month is not zero-padded here: monthsint 3 gives a month part of 3, not 03.
        data.startDate = "${userData.years.get()}-${userData.monthsint.get()}-01"

        // Snapshot for engagement tracking, built from the submitted model and assigned before
        // trackEmploymentUpdate so the event carries it.
        val employmentDataScale = CurrentEmployment()
        employmentDataScale.designation = userData.jobTitle.get()
        employmentDataScale.company = userData.company.get()
        employmentDataScale.month = userData.monthsint.get().toString()
        employmentDataScale.year = userData.years.get()
        // The engagement notice period is 0 whenever the loaded employment was serving, whatever
        // userData holds.
        employmentDataScale.noticePeriod = if (originalModel.serving.get()) 0 else userData.days.get().toInt()
        newEngagement.curEmployment = employmentDataScale

        if (isUpdated) trackEmploymentUpdate(1, 0) else trackEmploymentUpdate(0, 0)

        val app = MSApplication().getAppFrom(activity)
        val apiService: SeekerApiService = app.getApiService()
        val observable: Observable<ResponseBody>

        // An unchanged company id and designation id update the existing record, carrying its id
        // when known. Any change sends an add request instead; for example, picking a new company
        // gives a different companyID and so addEmployment.
        if (companyId == userData.companyID.get() && designationId == userData.designationId) {
            if (userData.id != null) data.id = userData.id
            empFormData.add(data)
            observable = apiService.updateEmployment(empFormData, activity.getEngagementHeaders(true))
        } else {
            empFormData.add(data)
            observable = apiService.addEmployment(empFormData, activity.getEngagementHeaders(true))
        }

        // The request and response bodies are logged as JSON.
        Logger.error("Request : ", Gson().toJson(empFormData))
        // The request runs on the application's scheduler, and the result is handled on the main
        // thread.
        val disposable = observable.subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Logger.error("Response", Gson().toJson(it))
                    progressVisibility.set(View.GONE)
                    // Change reporting runs only after a successful save.
                    reportMissingSections()
                    HomeActivity.setBusy(true)
                    HomeActivity.setDarkMode(true)
                    AnalyticsTrackingUtils.getInstance(activity).trackProfileFlow(
                        AnalyticsKeys.FieldKeys.profileFlowName(),
                        AnalyticsKeys.EventKeys.flowCategory(),
                        AnalyticsKeys.EventKeys.flowAction()
                    )
                    AnalyticsTrackingUtils.getInstance(activity).trackFlowEvent("Work Exp",
                        false,
                        TrackingConstants.EventGroup.updateAction()
                    )
                    // Sets false only when no earlier outcome is recorded; a previous true is
                    // kept.
                    if (DashboardCardManager.lastActionFailed == null) {
                        DashboardCardManager.lastActionFailed = false
                    }
                    AnalyticsTrackingUtils.getInstance(activity).trackEventWithData("SaveAddedCurrentDesignation", TrackingConstants.EventBuilder.employmentData(data,
                        "USER_ENGAGMENT_EMPLOYMENT_SCREEN"))
                    DashboardCardManager.openCard(activity, employmentModel.text)
                    activity.finish()
                },
                {
                    progressVisibility.set(View.GONE)
                    // Failure marks the last action as failed, then leaves the screen the same way
                    // as success.
                    DashboardCardManager.lastActionFailed = true
                    DashboardCardManager.openCard(activity, employmentModel.text)
                    activity.finish()
                }
            )

        disposables?.add(disposable)
    }
}
