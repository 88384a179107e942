/*
 * Backs a form for creating or editing one job alert through data-binding observables. It fills
 * its fields from an existing JobAlertInfo or from site-specific defaults, opens a picker activity
 * for each master-data type, and takes their results back in through onActivityResult. Selections
 * are kept as MutableLists of MasterDataItem and are turned into Functions and keyword strings
 * only when the request is built. onSaveClicked checks the keywords, then either posts a new alert
 * or updates the existing one, and finishes the hosting activity on success. Every Rx subscription
 * goes into one CompositeDisposable, and onCleared disposes it, so the host must call onCleared
 * when the screen goes away.
 */
package app.jobalert

import retrofit2.HttpException
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.network.MSApiService as APIService
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.jobalert.Experience
import com.valnenia.seeker.views.model.jobalert.Frequency
import com.valnenia.seeker.views.model.jobalert.Functions
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.jobalert.SalaryData
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsParams
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.debounceClick
import com.valnenia.seeker.views.utils.formatExperience
import com.valnenia.seeker.views.utils.formatFrequency
import com.valnenia.seeker.views.utils.formatSalary
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinFunctions
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinMasterDataSummary
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showStatusMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.RoleSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.CreateJobAlertActivity
import app.startup.Logger as DebugLog
import app.config2.SessionStore
import androidx.databinding.ObservableInt as AnalyticsHelper
import java.util.ArrayList
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The save paths cast context to CreateJobAlertActivity, so the model must be created with that
 * activity. It extends java.util.Observable so the view can be told which input to focus when
 * validation fails. Binding observables carry all other state.
 */
class JobAlertFormModel(private val context: Context, private val jobAlertInfo: JobAlertInfo?, private var size: Int, val alertType: String, private val activityResult: Boolean) : Observable() {

    private var progressVisibility: ObservableInt = ObservableInt(View.GONE)
    private var keywordsVisibility: ObservableInt = ObservableInt(View.GONE)
    private var frequencyVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private var salaryPeriodVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private var experienceVisibility: ObservableInt = ObservableInt(View.GONE)
    private var functionsVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * This is the key of the picker in use. openSelector and openSelection read it to choose the
     * limit and the master data type to load, so each click handler sets it before opening.
     */
    private var masterDataType: String = "LOCATION"

    internal var lookupVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private var salaryVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private val pageLoading: ObservableBoolean = ObservableBoolean(true)
    private var sliderProgress: ObservableField<Float> = ObservableField(0F)
    /**
     * onCleared sets this to null. After that, every later add goes through ?. and is skipped, so
     * a subscription made after clearing is held nowhere.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Only onActivityResult updates this. It is true exactly when the keywords text is non-empty,
     * and it is exposed both as validState and through getValidState.
     */
    private var isValid: MutableLiveData<Boolean> = MutableLiveData()
    internal val validState: MutableLiveData<Boolean> get() = isValid
    /** Shown when the site's default country is India; hidden otherwise. */
    internal val countryFieldVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Property initialisers run in order before init, so these texts are filled from jobAlertInfo
     * before init sets up frequency and selections.
     */
    private val name: ObservableField<String> = ObservableField(getAlertName())
    private val keywordsText: ObservableField<String> = ObservableField(formatKeywords())

    private val locationsText: ObservableField<String> = ObservableField(formatLocations())

    private val experienceLabelText: ObservableField<String> = ObservableField(formatExperience())
    private val salaryText: ObservableField<String> = ObservableField(formatSalary())
    private val frequencyText: ObservableField<String> = ObservableField(formatFrequency())
    private val functionsText: ObservableField<String> = ObservableField(formatFunctions())
    private val rolesText: ObservableField<String> = ObservableField(formatRoles())
    private val industriesText: ObservableField<String> = ObservableField(formatIndustries())
    /**
     * getProfileData fills this from the cached profile. Whether it is empty decides if init
     * fetches the profile, and how refreshProfile sets submitEnabled.
     */
    private var email: ObservableField<String> = ObservableField("")

    private var keywordsSearchSummaryText: ObservableField<String> = ObservableField("")
    private var locationsSearchSummaryText: ObservableField<String> = ObservableField("")
    private var functionsSearchSummaryText: ObservableField<String> = ObservableField("")
    private var rolesSearchSummaryText: ObservableField<String> = ObservableField("")
    private var industriesSearchSummaryText: ObservableField<String> = ObservableField("")
    /**
     * init sets these so that at most one is true, depending on the site and the stored frequency
     * text. For one site it sets none of them.
     */
    private var isDailyFrequency: ObservableBoolean = ObservableBoolean(false)
    private var isWeeklyFrequency: ObservableBoolean = ObservableBoolean(false)
    private var isOthersFrequency: ObservableBoolean = ObservableBoolean(false)

    private val functionsHint: ObservableField<String> = ObservableField("")

    private val keywordError: ObservableField<String> = ObservableField("")

    private val locationError: ObservableField<String> = ObservableField("")
    private val experienceError: ObservableField<String> = ObservableField("")
    private val rolesError: ObservableField<String> = ObservableField("")
    private val industriesError: ObservableField<String> = ObservableField("")
    private val functionsError: ObservableField<String> = ObservableField("")
    private val frequencyError: ObservableField<String> = ObservableField("")
    private val emailError: ObservableField<String> = ObservableField("")
    private val salaryError: ObservableField<String> = ObservableField("")

    /**
     * Each of these holds a drawable resource id for its input's background. resetFieldStyles and
     * the keyword and skill handlers set it to R.drawable.base_edittext_bg_selector.
     */
    private var keywordField: AnalyticsHelper = AnalyticsHelper()
    private var locationField: AnalyticsHelper = AnalyticsHelper()
    private var functionsField: AnalyticsHelper = AnalyticsHelper()
    private var rolesField: AnalyticsHelper = AnalyticsHelper()
    private var skillsField: AnalyticsHelper = AnalyticsHelper()
    private var industryField: AnalyticsHelper = AnalyticsHelper()
    private var frequencyField: AnalyticsHelper = AnalyticsHelper()
    private var salaryField: AnalyticsHelper = AnalyticsHelper()
    private var experienceField: AnalyticsHelper = AnalyticsHelper()
    private var submitEnabled: ObservableBoolean = ObservableBoolean(false)
    /**
     * onSaveClicked returns at once unless this is true. setSaveEnabled or a direct assignment
     * changes it.
     */
    internal var saveEnabled: Boolean = false

    /**
     * These are the current picker selections for each type. handleSelectedMasterData replaces
     * their contents, and buildJobAlert and editAlert turn them into the request.
     */
    private var selectedKeywordsList: MutableList<MasterDataItem> = ArrayList()
    private var selectedLocations: MutableList<MasterDataItem> = ArrayList()
    private var selectedFunctions: MutableList<MasterDataItem> = ArrayList()
    private var selectedFrequencyList: MutableList<MasterDataItem> = ArrayList()
    private var selectedRoles: MutableList<MasterDataItem> = ArrayList()
    private var selectedIndustries: MutableList<MasterDataItem> = ArrayList()

    /**
     * null means experience was never set, so the request keeps JobAlertInfo's default experience.
     * A negative value with an existing alert reuses that alert's stored experience.
     */
    private var selectedExperienceYears: Int? = null
    /**
     * -1 means no salary has been picked, and openNumberPicker shows an empty preset for any
     * negative number. Salary reaches the request only through salaryData.
     */
    private var selectedSalaryLacs: Int = -1
    private var personalDetails: PersonalDetails? = null
    /**
     * This is the frequency sent with the alert. Every init branch gives it a value, and a
     * frequency pick that returns items replaces it.
     */
    private var frequency: Frequency? = null

    /**
     * This stays null until the salary picker returns. Requests then fall back to the existing
     * alert's salary, then to JobAlertInfo's default.
     */
    private var salaryData: SalaryData? = null


    init {
        val siteContext: String? = SessionStore.getSite()?.context

        // The site context decides the frequency setup. One site fixes frequency to daily and
        // hides the choice. Two sites default to weekly and hide the salary period. Every other
        // site offers daily, weekly or other, with daily as the default.
        when (siteContext) {
            "rexmonster" -> {
                frequencyVisibility.set(View.GONE)
                // The fixed id is paired with the daily label. selectedFrequencyList stays empty
                // in this branch.
                frequency = Frequency()
                frequency!!.text = context.getString(R.string.daily)
                frequency?.id = "3651c8e0-fc6f-11e8-92d8-000c290b6677"
            }
            "monstergulf", "monstersingapore" -> {

                frequencyVisibility.set(View.VISIBLE)
                salaryPeriodVisibility.set(View.GONE)

                // An existing alert keeps its stored frequency. Matching compares the stored text
                // with the localized weekly string, so any other label, a daily one for example,
                // sets the others flag.
                if (jobAlertInfo != null && !jobAlertInfo.frequency.text.isNullOrEmpty()) {
                    frequency = Frequency()
                    frequency!!.id = jobAlertInfo.frequency.id
                    frequency!!.text = jobAlertInfo.frequency.text

                    if (frequency!!.text.equals(context.getString(R.string.weekly))) {

                        isWeeklyFrequency.set(true)
                        isOthersFrequency.set(false)

                    } else {

                        isWeeklyFrequency.set(false)
                        isOthersFrequency.set(true)
                    }

                } else {

                    // A new alert defaults to weekly. The same item goes into
                    // selectedFrequencyList, so openSelector passes it to the single-select picker
                    // as the current choice.
                    frequency = Frequency()
                    frequency!!.text = context.getString(R.string.weekly)
                    frequency?.id = "500730bf-fc6f-11e8-92d8-000c290b6677"

                    selectedFrequencyList.clear()
                    val frequencyMasterDataItem = MasterDataItem().apply {
                        name = context.getString(R.string.weekly)
                        uuid = "500730bf-fc6f-11e8-92d8-000c290b6677"
                    }

                    selectedFrequencyList.add(frequencyMasterDataItem)

                    isWeeklyFrequency.set(true)
                }
            }
            else -> {

                frequencyVisibility.set(View.VISIBLE)
                salaryPeriodVisibility.set(View.VISIBLE)

                // This is the same restore as the branch above but with three flags: daily text,
                // weekly text, or anything else, each compared with its localized string.
                if (jobAlertInfo != null && !jobAlertInfo.frequency.text.isNullOrEmpty()) {
                    frequency = Frequency()
                    frequency!!.id = jobAlertInfo.frequency.id
                    frequency!!.text = jobAlertInfo.frequency.text

                    if (frequency!!.text.equals(context.getString(R.string.daily))) {

                        isDailyFrequency.set(true)
                        isWeeklyFrequency.set(false)
                        isOthersFrequency.set(false)

                    } else if (frequency!!.text.equals(context.getString(R.string.weekly))) {

                        isDailyFrequency.set(false)
                        isWeeklyFrequency.set(true)
                        isOthersFrequency.set(false)

                    } else {

                        isDailyFrequency.set(false)
                        isWeeklyFrequency.set(false)
                        isOthersFrequency.set(true)
                    }

                } else {

                    // A new alert on these sites defaults to daily, and the default is copied into
                    // selectedFrequencyList as the current single choice.
                    frequency = Frequency()
                    frequency!!.text = context.getString(R.string.daily)
                    frequency?.id = "3651c8e0-fc6f-11e8-92d8-000c290b6677"

                    selectedFrequencyList.clear()
                    val frequencyMasterDataItem = MasterDataItem().apply {
                        name = context.getString(R.string.daily)
                        uuid = "3651c8e0-fc6f-11e8-92d8-000c290b6677"
                    }


                    selectedFrequencyList.add(frequencyMasterDataItem)

                    isDailyFrequency.set(true)
                    isWeeklyFrequency.set(false)
                    isOthersFrequency.set(false)


                }
            }
        }

        // Every input starts with the base background before any selection is restored.
        resetFieldStyles()
        setNextArrowRotation(context, sliderProgress)

        // Existing selections are turned into MasterDataItem lists so the pickers and the request
        // builders work on one type. Keyword items carry only a name, with no uuid set.
        if (jobAlertInfo != null) {
            val keywordsList: List<String>? = jobAlertInfo.keywords
            selectedKeywordsList = keywordsToItems(keywordsList)

            val locations: List<Functions>? = jobAlertInfo.locations
            selectedLocations = functionsToItems(locations)

            val functions: List<Functions>? = jobAlertInfo.functions
            selectedFunctions = functionsToItems(functions)

            val roles: List<Functions>? = jobAlertInfo.roles
            selectedRoles = functionsToItems(roles)

            val industries: List<Functions>? = jobAlertInfo.industries
            selectedIndustries = functionsToItems(industries)

            val experienceYears = jobAlertInfo.experience.years
            // If the year count is missing, selectedExperienceYears stays null, and saving then
            // keeps JobAlertInfo's default experience.
            if (experienceYears != null) selectedExperienceYears = experienceYears


            if (selectedFunctions.size == 0) {
                functionsVisibility.set(View.GONE)
            } else {
                functionsVisibility.set(View.VISIBLE)
            }

        }

        // This must run before the email check below, because it is what fills email from the
        // cached profile.
        getProfileData()

        val email: String? = email.get()
        // With a cached email, the profile fetch is skipped. Otherwise the progress shows until
        // refreshProfile's response or error hides it.
        if (!email.isNullOrEmpty()) {
            submitEnabled.set(false)
        } else {
            showProgress()
            refreshProfile()
        }


        val name: String? = name.get()
        // An alert with no name takes the keywords text. For example, keywords [java, kotlin] give
        // the name "java, kotlin".
        if (name.isNullOrEmpty()) {
            this.name.set(keywordsText.get().toString())
        }
        // Salary always starts as unpicked, even for an existing alert. The alert's saved salary
        // still reaches the request through the salaryData fallback.
        selectedSalaryLacs = -1

    }


    /**
     * Any given jobAlertInfo must have a non-null name, or the !! throws NullPointerException.
     * Without an alert, the name starts empty.
     */
    private fun getAlertName(): String {
        if (jobAlertInfo != null) {
            return jobAlertInfo.name!!
        }
        return ""
    }

    /**
     * Strips the brackets from the list's toString, so ["sales", "retail"] becomes "sales,
     * retail".
     */
    private fun formatKeywords(): String {
        if (jobAlertInfo != null) {
            return jobAlertInfo.keywords.toString().replace("[", "")
                .replace("]", "")
        }
        return ""
    }

    /**
     * The four list formatters share joinFunctions. They pass null when there is no alert and
     * leave the empty case to that helper.
     */
    fun formatLocations(): String {
        return joinFunctions(jobAlertInfo?.locations)
    }

    fun formatFunctions(): String {
        return joinFunctions(jobAlertInfo?.functions)
    }

    fun formatIndustries(): String {
        return joinFunctions(jobAlertInfo?.industries)
    }

    fun formatRoles(): String {
        return joinFunctions(jobAlertInfo?.roles)
    }

    private fun formatFrequency(): String {
        if (jobAlertInfo != null) {
            return formatFrequency(jobAlertInfo.frequency)
        }
        return ""
    }

    private fun formatSalary(): String {
        if (jobAlertInfo != null) {
            return formatSalary(jobAlertInfo.salary)
        }
        return ""
    }

    fun formatExperience(): String {
        if (jobAlertInfo != null) {
            return formatExperience(jobAlertInfo.experience)
        }
        return ""
    }


    /**
     * Maps each picker item to a Functions, with uuid as id and name as text. It gives one output
     * per input, in the same order, and an empty list for empty input.
     */
    private fun itemsToFunctions(items: List<MasterDataItem>): List<Functions> {
        val result = ArrayList<Functions>()
        for (item in items) {
            val fn = Functions()
            fn.id = if (item.uuid.isEmpty()) "" else item.uuid
            fn.text = if (item.name.isEmpty()) "" else item.name
            result.add(fn)
        }
        return result
    }

    /**
     * This is the reverse of itemsToFunctions. Null or empty input gives a new empty mutable list,
     * which callers store and later fill.
     */
    private fun functionsToItems(functions: List<Functions>?): MutableList<MasterDataItem> {
        val result = ArrayList<MasterDataItem>()
        if (functions == null || functions.isEmpty()) return result

        for (f in functions) {
            val item = MasterDataItem()
            item.name = f.text
            item.uuid = f.id
            result.add(item)
        }
        return result
    }

    /**
     * Keywords become items with only the name set.
     */
    private fun keywordsToItems(keywords: List<String>?): MutableList<MasterDataItem> {
        val result = ArrayList<MasterDataItem>()
        if (keywords == null || keywords.isEmpty()) return result


        for (keyword in keywords) {
            val item = MasterDataItem().apply {
                name = keyword
            }

            result.add(item)
        }
        return result
    }

    /**
     * Keeps only the names, one string per item, in selection order.
     */
    private fun getKeywordsList(items: List<MasterDataItem>): List<String> {
        val result = ArrayList<String>()

        for (item in items) {
            result.add(if (item.name.isEmpty()) "" else item.name)
        }
        return result
    }

    /**
     * Checks the displayed keywords text, not selectedKeywordsList. setChanged must come before
     * notifyObservers, or java.util.Observable skips the notification. Observers receive the
     * keyword input's view id, and the error text is set for binding.
     */
    private fun isValidKeyword(): Boolean {
        var valid = true

        val text = keywordsText.get()

        if (text.isNullOrEmpty()) {

            valid = false
            setChanged()
            notifyObservers(R.id.etKeywordAlert)
            keywordError.set(context.getString(R.string.please_select_keyword))
        }
        return valid
    }


    /**
     * Any edit clears the keyword error and restores the base background, whatever the change was.
     */
    fun onKeywordTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        keywordError.set("")
        keywordField.set(R.drawable.base_edittext_bg_selector)
    }


    fun getKeywordError(): ObservableField<String> {
        return keywordError
    }

    /**
     * Opens the picker for masterDataType with a limit per type: 5 locations, 2 functions, 2
     * roles, 2 industries, 30 skills and one frequency. While nothing is selected, functions,
     * industries and skills fall back to the saved alert's values. An unhandled type, such as
     * EXPERIENCE, does nothing.
     */
    fun openSelector() {
        val selectedData = ArrayList<MasterDataItem>()
        debounceClick(pageLoading)
        when (masterDataType) {
            "LOCATION" -> {
                openSelection(selectedLocations, false, 5)
            }
            "FUNCTION" -> {
                var selectionList: List<MasterDataItem>? = selectedFunctions
                if (selectedFunctions.size <= 0) {
                    if (jobAlertInfo != null) {
                        selectionList = functionsToItems(jobAlertInfo.functions)
                    }
                }
                selectedData.clear()
                // selectionList starts as a non-null list and is only replaced by the non-null
                // result of functionsToItems.
                selectedData.addAll(selectionList!!)
                openSelection(selectedData, false, 2)
            }
            "ROLE" -> {
                // Roles depend on functions. With no function selected, a failure toast shows and
                // no picker opens.
                if (selectedFunctions.isEmpty()) {
                    showToastResource(context, R.string.select_any_function_first, false, SessionStore.AlertStatus.FAIL)
                    return
                }
                var selectionList: List<MasterDataItem>? = selectedRoles
                if (selectedRoles.size <= 0) {
                    if (jobAlertInfo != null) selectionList =
                        functionsToItems(jobAlertInfo.roles)
                }
                selectedData.clear()
                selectedData.addAll(selectionList!!)
                // The role picker gets the current roles and the selected functions as its parent
                // list. It loads the ROLE type directly rather than through masterDataType.
                openMasterDataPicker(
                    "ROLE",
                    false,
                    selectedRoles,
                    2,
                    selectedFunctions
                )
            }
            "INDUSTRY" -> {
                var selectionList: List<MasterDataItem>? = selectedIndustries
                if (selectedIndustries.size <= 0) {
                    if (jobAlertInfo != null) selectionList =
                        functionsToItems(jobAlertInfo.industries)
                }
                selectedData.clear()
                selectedData.addAll(selectionList!!)
                openSelection(selectedData, false, 2)
            }
            "SKILL" -> {
                var selectionList: List<MasterDataItem>? = selectedKeywordsList
                if (selectedKeywordsList.size <= 0) {
                    if (jobAlertInfo != null) {
                        selectionList = keywordsToItems(jobAlertInfo.keywords)
                    }
                }
                selectedData.clear()
                selectedData.addAll(selectionList!!)
                openSelection(selectedData, false, 30)
            }
            "JOB_ALERT_FREQUENCY" -> {
                // Frequency is single-select over the list that init seeds.
                openSelection(selectedFrequencyList, true, 1)
            }
        }
    }


    /**
     * Loads the master data type for masterDataType on the IO scheduler, then opens
     * SelectionActivity on the main thread. If the database or the store is missing, it returns
     * with nothing opened. IgnoreErrorHandler drops lookup errors.
     */
    private fun openSelection(
        items: List<MasterDataItem>,
        singleSelect: Boolean,
        limit: Int
    ) {
        val appDB = AppDB.getDatabase(context)
        val observable = appDB?.getMasterDataTypeStore()?.getByKey(masterDataType)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?: return

        val disposable = observable.subscribe({ mst ->
            if (mst.key == "SKILL") {
                SelectionActivity.startWithJobAlert(context, singleSelect, mst, items, limit, true)
            } else {
                SelectionActivity.startWithJobAlert(context, singleSelect, mst, items, limit)
            }
        }, { IgnoreErrorHandler.ignoreError(it) })

        disposables?.add(disposable)
    }

    /**
     * A negative number opens the picker with an empty preset, as with the -1 salary default.
     * Experience uses type 2, and onActivityResult reads results tagged "2" as experience years.
     */
    private fun openNumberPicker(type: Int, number: Int) {
        NumberSelectionActivity.start(context, type, if (number < 0) "" else number.toString())
    }

    /**
     * Builds the request from the current selections. Frequency falls back from the picked value
     * to the new JobAlertInfo's default. Salary falls back from salaryData to the existing alert's
     * salary, then to that default. For experience, null keeps the default, negative years with an
     * existing alert reuse the stored experience, and otherwise 4 years becomes Experience(0, 4).
     * The existing id is carried over when present.
     */
    private fun buildJobAlert(): JobAlertInfo {
        var jobAlert: JobAlertInfo? = JobAlertInfo(name.get().toString())
        jobAlert!!.keywords = getKeywordsList(selectedKeywordsList)
        jobAlert.locations = itemsToFunctions(selectedLocations)
        jobAlert.functions = itemsToFunctions(selectedFunctions)
        jobAlert.roles = itemsToFunctions(selectedRoles)
        jobAlert.industries = itemsToFunctions(selectedIndustries)
        jobAlert.frequency = frequency ?: jobAlert.frequency
        jobAlert.salary = salaryData ?: jobAlertInfo?.salary ?: jobAlert.salary
        if (selectedExperienceYears != null) {
            if (selectedExperienceYears!! < 0 && jobAlertInfo != null) {
                jobAlert.experience = jobAlertInfo.experience
            } else {
                jobAlert.experience = Experience(0, selectedExperienceYears)
            }
        }

        jobAlert.email = email.get()

        if (jobAlertInfo != null && jobAlertInfo.id != null) {
            jobAlert.id = jobAlertInfo.id
        }
        return jobAlert
    }

    /**
     * Creates a new alert. When offline it shows a toast and returns before any progress, and it
     * clears the id, so the create request never carries an existing id.
     */
    private fun addJobAlert(jobAlert: JobAlertInfo) {
        if (!isNetworkConnected(context)) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL
            )
            return
        }

        showProgress()
        jobAlert.id = null

        val application = MSApplication().getAppFrom(context)
        val apiService = application.getApiService()
        val gson = Gson()
        // The Gson JSON here is built only for the debug log.
        val request = gson.toJson(jobAlert)
        DebugLog.log("Request", request)

        val disposable = apiService.createJobAlert(jobAlert)
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Progress hides first. The create is then tracked with keywords, location texts
                // and years (0 when unset), and the activity returns RESULT_OK and finishes. The
                // casts require context to be a CreateJobAlertActivity.
                hideProgress()

                val trackingUtils = AnalyticsTrackingUtils.getInstance(context)
                trackingUtils.trackJobAlertAction(
                    jobAlert.keywords,
                    jobAlert.locations.map { it.text },
                    jobAlert.experience.years ?: 0,
                    "Create"
                )
                AnalyticsTrackingUtils.getInstance(context).trackEvent(jobAlert, AnalyticsKeys.ScreenNames.jobAlertScreen())

                (context as CreateJobAlertActivity).setResult(Activity.RESULT_OK, Intent())
                (context as CreateJobAlertActivity).finish()
            }, {
                hideProgress()
                // Only HttpException failures show a message, with status 400 reported as a
                // similar existing alert. Any other failure only hides the progress.
                if (it is HttpException) {
                    val statusCode = it.response()?.code()
                    if (statusCode != null && statusCode == 400) {
                        showStatusMessage(
                            context,
                            SessionStore.AlertStatus.SIMILIAR_JOB_EXISTS,
                            "Similar job alert already exists"
                        )
                    } else {
                        handleApiError(context, it)
                    }
                }
            })
        disposables?.add(disposable)
    }

    /**
     * Works like openSelection but takes an explicit type and parent list and opens
     * RoleSelectionActivity. A null type result opens nothing, and PrintErrorHandler prints lookup
     * errors.
     */
    private fun openMasterDataPicker(
        type: String, isMulti: Boolean, selectionList: List<MasterDataItem>,
        selectionLimit: Int, parentList: List<MasterDataItem>
    ) {
        val appDB = AppDB.getDatabase(context)
        val observable = appDB?.getMasterDataTypeStore()?.getByKey(type)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?: return

        val disposable = observable.subscribe({ masterDataType ->
            if (masterDataType != null) {
                RoleSelectionActivity.start(
                    context,
                    isMulti,
                    masterDataType,
                    selectionList,
                    selectionLimit,
                    parentList
                )
            }
        }, { PrintErrorHandler.printError(it) })
        disposables?.add(disposable)
    }

    /**
     * Reads the cached profile JSON that refreshProfile saves. Gson parses an empty cache to null,
     * which leaves personalDetails null and email unchanged. Only the first email entry is used,
     * and only when its email is non-null.
     */
    private fun getProfileData() {
        val profileData = MonsterPreferences.getInstance(context)
            .getString("user_home_profile_data", "")
        var res: Profile? = Gson().fromJson(profileData, Profile::class.java)
        personalDetails = res?.personalDetailSection?.personalDetails
        if (personalDetails?.emails != null && personalDetails?.emails?.isNotEmpty()!!) {
            if (personalDetails?.emails?.get(0)?.email != null) {
                email.set(personalDetails?.emails?.get(0)?.email)
            }
        }
    }

    /**
     * Sets each listed input back to the base selector background. init calls this before
     * restoring selections.
     */
    private fun resetFieldStyles() {
        keywordField.set(R.drawable.base_edittext_bg_selector)
        locationField.set(R.drawable.base_edittext_bg_selector)
        functionsField.set(R.drawable.base_edittext_bg_selector)
        rolesField.set(R.drawable.base_edittext_bg_selector)
        skillsField.set(R.drawable.base_edittext_bg_selector)
        industryField.set(R.drawable.base_edittext_bg_selector)
        frequencyField.set(R.drawable.base_edittext_bg_selector)
        salaryField.set(R.drawable.base_edittext_bg_selector)
    }

    // Drops every selected role whose parent function is not among the selected functions.
    private fun removeUnwantedRoles() {
        // Roles with no parent uuids are always dropped, and functions with empty uuids never
        // match. For example, a role with parents [f1] stays while f1 is selected and goes once
        // the functions become [f2]. Removals are collected first, so selectedRoles is not changed
        // while it is being iterated.
        val remove = ArrayList<MasterDataItem>()

        for (selectedRole in selectedRoles) {
            var hasParentFunction = false
            val parentUuids: List<String>? = selectedRole.parentUuid
            if (parentUuids != null && !parentUuids.isEmpty()) {
                for (selectedFunction in selectedFunctions) {
                    val functionUuid: String? = selectedFunction.uuid
                    if (functionUuid != null && !functionUuid.isEmpty()) {
                        if (parentUuids.contains(selectedFunction.uuid)) {
                            hasParentFunction = true
                            break
                        }
                    }
                }
            }
            if (!hasParentFunction) {
                remove.add(selectedRole)
            }
        }
        selectedRoles.removeAll(remove)
        rolesText.set(joinMasterDataNames(selectedRoles))
    }

    /**
     * Fetches the listed profile sections, caches the response as JSON under the key
     * getProfileData reads, and reads it back so email reflects the server. submitEnabled ends
     * false when an email is found and true otherwise. Any exception while caching or parsing is
     * caught and leaves both as they were, and progress hides on either outcome.
     */
    private fun refreshProfile() {
        val application: MSApplication = MSApplication().getAppFrom(context)
        val apiService: APIService = application.getApiService()

        val disposable = apiService.getProfileSetting("personal_details,pending_actions,skills,it_skills,additional_profiles,job_preferences")
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                try {
                    MonsterPreferences.getInstance(context)
                        .putString(
                            "user_home_profile_data",
                            Gson().toJson(it)
                        )

                    getProfileData()

                    if (!email.get().isNullOrEmpty()) {
                        submitEnabled.set(false)
                    } else {
                        submitEnabled.set(true)
                    }

                } catch (e: Exception) {
                }
            }, {
                hideProgress()
                handleApiError(context, it)
            })

        disposables?.add(disposable)
    }


    /**
     * Unset experience is set to 0 before the picker opens. Even a cancelled pick then sends
     * Experience(0, 0) rather than the default.
     */
    fun onExperienceClicked(view: View) {
        masterDataType = "EXPERIENCE"

        if (selectedExperienceYears != null) {
            openNumberPicker(2, selectedExperienceYears!!)
        } else {
            selectedExperienceYears = 0
            openNumberPicker(2, 0)
        }
        experienceError.set("")
    }

    /**
     * The type is set before openSelector, which reads it. The location error clears as soon as
     * the picker is requested.
     */
    fun onLocationsClicked(view: View) {
        masterDataType = "LOCATION"
        openSelector()
        locationError.set("")
    }

    /**
     * These getters return the same observable instances the model updates, so the binding layer
     * sees every later set.
     */
    fun getLocationError(): ObservableField<String> {
        return locationError
    }

    fun getExperienceError(): ObservableField<String> {
        return experienceError
    }

    fun getKeywordsText(): ObservableField<String> {
        return keywordsText
    }

    fun getLocationsText(): ObservableField<String> {
        return locationsText
    }

    fun getExperienceLabelText(): ObservableField<String> {
        return experienceLabelText
    }

    fun getSliderProgress(): ObservableField<Float> {
        return sliderProgress
    }

    fun getProgressVisibility(): ObservableInt {
        return progressVisibility
    }

    fun getKeywordsVisibility(): ObservableInt {
        return keywordsVisibility
    }

    fun getLookupVisibility(): ObservableInt {
        return lookupVisibility
    }

    fun getKeywordField(): AnalyticsHelper {
        return keywordField
    }

    fun getLocationField(): AnalyticsHelper {
        return locationField
    }

    fun getFunctionsField(): AnalyticsHelper {
        return functionsField
    }

    fun getSubmitEnabled(): ObservableBoolean {
        return submitEnabled
    }

    fun setSaveEnabled(saveEnabled: Boolean) {
        this.saveEnabled = saveEnabled
    }

    fun getEmailText(): ObservableField<String> {
        return email
    }

    /**
     * Only RESULT_OK with request code 1000 and a masterDataType extra changes selections. List
     * types are parsed from the "result" string extra, which must be present or the !! throws. "2"
     * and "3" carry int experience and salary results.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1000) {

                if (data != null) {
                    val dataType = data.getStringExtra("masterDataType")
                    if (dataType != null) {
                        when (dataType) {
                            "FUNCTION", "LOCATION", "ROLE", "SKILL", "INDUSTRY", "JOB_ALERT_FREQUENCY" -> {
                                val result = data.getStringExtra("result")!!
                                handleSelectedMasterData(
                                    dataType,
                                    parseMasterDataItems(result)
                                )
                            }
                            "2" -> {

                                // A missing int extra counts as 0, so the label reads "0 Years". A
                                // result of 7 gives "7 Years".
                                val experienceYears = data.getIntExtra("result", 0)
                                selectedExperienceYears = experienceYears
                                experienceLabelText.set(selectedExperienceYears.toString() + " Years")
                            }
                            "3" -> {

                                val lacs = data.getIntExtra("result", 0)
                                selectedSalaryLacs = lacs
                                // Lacs are converted to rupees by multiplying by 100000 as a Long.
                                // For example, 12 becomes SalaryData("INR", 1200000) with the
                                // label "12 Lacs".
                                salaryData = SalaryData("INR", selectedSalaryLacs * 100000L)
                                salaryText.set("$lacs Lacs")

                            }
                        }

                    }

                }

            }
        }

        // Validity is recomputed on every call, including cancelled results, from the keywords
        // text alone.
        val keywords = keywordsText.get()
        if (keywords.isNullOrEmpty()) {
            isValid.setValue(false)
        } else {
            isValid.setValue(true)
        }
    }


    /**
     * Skills are stored as the alert's keywords, so this also clears the keyword error and
     * background.
     */
    fun onSkillsClicked(view: View) {
        masterDataType = "SKILL"
        openSelector()
        keywordError.set("")
        keywordField.set(R.drawable.base_edittext_bg_selector)
    }


    /**
     * Each branch replaces the stored selection, then refreshes its display text and, for most
     * types, a summary text. An empty frequency list keeps the previous frequency.
     */
    private fun handleSelectedMasterData(dataType: String, list: List<MasterDataItem>) {

        when (dataType) {
            "LOCATION" -> {
                selectedLocations.clear()
                selectedLocations.addAll(list)
                locationsText.set(joinMasterDataNames(list))
                locationsSearchSummaryText.set(joinMasterDataSummary(list))
            }
            "FUNCTION" -> {
                selectedFunctions.clear()
                selectedFunctions.addAll(list)
                functionsText.set(joinMasterDataNames(list))
                functionsSearchSummaryText.set(joinMasterDataSummary(list))
                if (list.size == 0) {
                    functionsVisibility.set(View.GONE)
                } else {
                    functionsVisibility.set(View.VISIBLE)
                }
                // This must run after selectedFunctions is updated, since pruning checks the roles
                // against the new functions.
                removeUnwantedRoles()
            }
            "ROLE" -> {
                selectedRoles.clear()
                selectedRoles.addAll(list)
                rolesText.set(joinMasterDataNames(list))
                rolesSearchSummaryText.set(joinMasterDataSummary(list))
            }
            "INDUSTRY" -> {
                selectedIndustries.clear()
                selectedIndustries.addAll(list)
                industriesText.set(joinMasterDataNames(list))
                industriesSearchSummaryText.set(joinMasterDataSummary(list))
            }
            "JOB_ALERT_FREQUENCY" -> {
                selectedFrequencyList.clear()
                selectedFrequencyList.addAll(list)
                frequencyText.set(joinMasterDataNames(list))
                // Only the first item is used, to match the single-select frequency picker.
                if (selectedFrequencyList.size > 0) frequency = Frequency(
                    selectedFrequencyList[0].uuid,
                    selectedFrequencyList[0].name
                )
            }
            "SKILL" -> {
                selectedKeywordsList.clear()
                selectedKeywordsList.addAll(list)
                keywordsText.set(joinMasterDataNames(list))
                keywordsSearchSummaryText.set(joinMasterDataSummary(list))
                keywordField.set(R.drawable.base_edittext_bg_selector)
            }
        }
    }

    /**
     * Disposes all tracked requests and drops the container. Any later add is skipped by the ?.
     * calls.
     */
    fun onCleared() {
        disposeRequests()
        disposables = null
    }

    /**
     * These toggle the progress view. Every network path hides it on both success and failure.
     */
    fun showProgress() {
        progressVisibility.set(View.VISIBLE)
    }

    fun hideProgress() {
        progressVisibility.set(View.GONE)
    }

    fun getValidState(): MutableLiveData<Boolean> {
        return isValid
    }

    /**
     * Does nothing unless saveEnabled is true. The alert is built and tracked before the keyword
     * check. With valid keywords, alertType "job_alert_add" in any case creates a new alert, and
     * any other value updates the existing one through editAlert.
     */
    fun onSaveClicked(view: View) {
        if (!saveEnabled) {
            return
        }
        hideKeyboard(context)
        debounceClick(pageLoading)
        val trackUtils = AnalyticsTrackingUtils.getInstance(this.context)
        trackUtils.trackEventWithMap("search_screen", "create_job_alert", "save")
        val jobAlert: JobAlertInfo = buildJobAlert()
        val validKeywords: Boolean = isValidKeyword()
        if (validKeywords) {
            if (alertType.equals("job_alert_add", true)) {
                trackUtils.trackJobAlertCreated(jobAlert)
                // addJobAlert receives its own fresh build, whose id it then clears.
                addJobAlert(buildJobAlert())
            } else {
                trackUtils.trackJobAlertReplace(jobAlert)
                editAlert()
            }
        }
    }

    /**
     * Skips a container that is already disposed. A disposed CompositeDisposable also disposes
     * anything added to it later.
     */
    private fun disposeRequests() {
        if (disposables != null) {
            if (!disposables!!.isDisposed()) disposables!!.dispose()
        }
    }

    /**
     * Builds the same request as buildJobAlert and keeps the existing alert's id, so
     * updateJobAlert targets that alert. When offline it shows a toast and returns before any
     * progress.
     */
    private fun editAlert() {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        showProgress()

        val jobAlert: JobAlertInfo = JobAlertInfo(name.get().toString())

        jobAlert.keywords = getKeywordsList(selectedKeywordsList)
        jobAlert.locations = itemsToFunctions(selectedLocations)
        jobAlert.functions = itemsToFunctions(selectedFunctions)
        jobAlert.roles = itemsToFunctions(selectedRoles)
        jobAlert.industries = itemsToFunctions(selectedIndustries)
        jobAlert.frequency = frequency ?: jobAlert.frequency
        jobAlert.salary = salaryData ?: jobAlertInfo?.salary ?: jobAlert.salary
        if (selectedExperienceYears != null) {
            if (selectedExperienceYears!! < 0 && jobAlertInfo != null) {
                jobAlert.experience = jobAlertInfo.experience
            } else {
                jobAlert.experience = Experience(0, selectedExperienceYears)
            }
        }

        jobAlert.email = email.get()

        if (jobAlertInfo != null && jobAlertInfo.id != null) {
            jobAlert.id = jobAlertInfo.id
        }

        val trackUtils = AnalyticsTrackingUtils.getInstance(context)

        // Logs an edit event with the screen name and the built alert before the request goes out.
        trackUtils.logEvent("EditJobAlert", AnalyticsParams.jobAlertParams("CREATE_JOB_ALERT_SCREEN", jobAlert))
        val stringRequest = Gson().toJson(jobAlert)
        DebugLog.log("Request", stringRequest)
        val application = MSApplication().getAppFrom(context)
        val apiService = application.getApiService()
        val disposable = apiService.updateJobAlert(jobAlert).subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideProgress()

                val trackUtils = AnalyticsTrackingUtils.getInstance(context)
                trackUtils.trackJobAlertAction(
                    jobAlert.keywords,
                    jobAlert.locations.map { it.text },
                    jobAlert.experience.years ?: 0,
                    "Edit"
                )

                // With alertType "job_alert_replace" in any case, the activity finishes without
                // setting a result. Otherwise it sets RESULT_OK first.
                if (alertType.equals("job_alert_replace", true)) {
                    (context as CreateJobAlertActivity).finish()
                } else {
                    (context as CreateJobAlertActivity).setResult(Activity.RESULT_OK, Intent())
                }
                (context as CreateJobAlertActivity).finish()
            }, {
                // Every failure hides progress and goes to handleApiError. addJobAlert, by
                // contrast, handles status 400 separately.
                hideProgress()
                handleApiError(context, it)
            })

        disposables?.add(disposable)
    }
}
