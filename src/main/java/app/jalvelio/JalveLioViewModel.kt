/*
 * Backs a job-preferences edit screen through data binding. It holds a JalveLioModel and the
 * observable fields the layout reads, and at construction it fills selection lists and
 * radio-button states from that model. Picking industries, functions, roles, locations, workplaces
 * or goals looks up a master data type in the local database and opens SelectionActivity; the
 * chosen items come back through onActivityResult, which uses the remembered selectionType to
 * decide which list and model fields to overwrite. onSaveClick checks four required fields in a
 * fixed order, then saveJobPreferences builds a JalveLioReqUpdate from the model and sends it with
 * RxJava. On success it reports changed preferences, finishes the activity and sends analytics;
 * subscriptions share one CompositeDisposable that clearRequests tears down.
 */
package app.jalvelio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.model.jobprfsreq.JalveLioReqUpdate
import com.valnenia.seeker.views.model.personaldetailsupdate.CurrentSalary
import com.valnenia.seeker.views.model.userProfileReq.SalaryMode
import com.valnenia.seeker.views.model.profiebuilding.EmploymentGoalReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentTypeReq
import com.valnenia.seeker.views.model.profiebuilding.ExpectedSalaryReq
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.JobTypeReq
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.PreferredShiftReq
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.profiebuilding.WorkPlaceReq
import com.valnenia.seeker.views.model.splash.sitedata.Currency
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventGroup
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getPeriodFactor
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import app.startup.Logger
import app.config2.SessionStore
import java.text.NumberFormat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The function, role, industry, location and employmentGoals fields are written alongside the
 * model whenever a matching selection returns, so the caller sees the new display text. The old*
 * fields hold the values the screen opened with and are read only by reportChangedPrefs, which
 * compares them with the model after a successful save. context is cast to Activity in onSaveClick
 * and in the save success handler, so it must be an Activity there.
 */
class JalveLioViewModel(
    private val context: Context,
    private val function: ObservableField<String>,
    private val role: ObservableField<String>,
    private val industry: ObservableField<String>,
    private val location: ObservableField<String>,
    private val shift: ObservableField<String>,
    private val salary: ObservableField<String>,
    private val employmentType: ObservableField<String>,
    private val jalveLio: JalveLioModel,
    private val oldPreferredIndustries: ObservableField<String>,
    private val oldPreferredFunction: ObservableField<String>,
    private val oldPreferredRole: ObservableField<String>,
    private val oldPreferredLocation: ObservableField<String>,
    private val oldJobType: ObservableField<String>,
    private val oldCurrency: ObservableField<String>,
    private val oldSalaryAmount: ObservableField<String>,
    private val employmentGoals: ObservableField<String>
) {
    /**
     * Each list mirrors the items currently chosen for one picker as MasterDataItems. It is handed
     * to SelectionActivity as the preselected list, and a returning result replaces its whole
     * content.
     */
    private val industriesList: MutableList<MasterDataItem>
    private val jobTypesList: MutableList<MasterDataItem>
    private val employmentGoalsList: MutableList<MasterDataItem>
    private val employmentTypesList: MutableList<MasterDataItem>
    private val workplacesList: MutableList<MasterDataItem>
    private val shiftsList: MutableList<MasterDataItem>
    private val rolesList: MutableList<MasterDataItem>
    private val functionsList: MutableList<MasterDataItem>
    private val locationsList: MutableList<MasterDataItem>

    /**
     * Nullable so clearRequests can drop it; once it is null, the safe-call adds in showSelection
     * and saveJobPreferences do nothing, so later subscriptions are no longer tracked for
     * disposal.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Set by each click handler just before its picker opens. onActivityResult routes on this
     * value alone, so a result is always applied to the picker opened last.
     */
    private var selectionType: String? = ""
    /**
     * Read only after a successful save, where true sends one extra enriched-data analytics event.
     */
    private var editedFromDetail: Boolean = false

    /**
     * Error texts shown under the required fields; onSaveClick sets them and the text-change
     * handlers clear them to an empty string.
     */
    private val industryError: ObservableField<String>
    private val locationError: ObservableField<String>
    private val functionError: ObservableField<String>
    private val roleError: ObservableField<String>
    private val goalError: ObservableField<String>

    /**
     * Shown while a save request runs and hidden again in both the success and the error callback.
     */
    private val progressVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Controlled only by init: VISIBLE when the model starts with at least one function, otherwise
     * GONE.
     */
    private val emptyFunctionsVisibility: ObservableInt = ObservableInt(View.GONE)
    private val shiftError: ObservableField<String> = ObservableField("")
    private val employmentTypeError: ObservableField<String> = ObservableField("")
    private val jobTypeError: ObservableField<String> = ObservableField("")
    private val workplaceError: ObservableField<String> = ObservableField("")

    /**
     * Each pair drives a yes/no choice. Both stay false when the model value is null, so neither
     * option looks selected.
     */
    private val sixDayWeekSelected: ObservableBoolean = ObservableBoolean()
    private val sixDayWeekUnselected: ObservableBoolean = ObservableBoolean()
    private val startUpSelected: ObservableBoolean = ObservableBoolean()
    private val startUpUnselected: ObservableBoolean = ObservableBoolean()
    /**
     * The expected salary amount sent by the last save. reportChangedPrefs compares it with
     * oldSalaryAmount; it stays 0 when no save has built a salary because the currency was empty.
     */
    private var salaryValue: Long = 0
    /**
     * 180 when the stored language is "ar", otherwise 0; applyLayoutDirection sets it.
     */
    private val layoutRotation = ObservableField<Float>(0f)
    private val enabled: ObservableBoolean = ObservableBoolean(true)
    private val saving: ObservableField<Boolean> = ObservableField(false)
    /**
     * Localized mode word put into the expected-salary title, chosen in init from the site
     * context.
     */
    private var salaryModeLabel: String = ""

    /**
     * Backgrounds and layout direction are set first, then every selection list is rebuilt from
     * the matching list on the model. A list item with a null id or text leaves that property of
     * MasterDataItem at its default.
     */
    init {
        resetFieldBackgrounds()
        applyLayoutDirection()

        this.functionsList = ArrayList()
        if (!jalveLio.listFunctions.isNullOrEmpty()) {
            for (item in jalveLio.listFunctions!!) {
                val model = MasterDataItem()
                item.id?.let { model.uuid = it }
                item.text?.let { model.name = it }
                functionsList.add(model)
            }
        }

        this.industriesList = ArrayList()
        if (!jalveLio.listIndustries.isNullOrEmpty()) {
            for (item in jalveLio.listIndustries!!) {
                val model = MasterDataItem()
                item.id?.let { model.uuid = it }
                item.text?.let { model.name = it }
                industriesList.add(model)
            }
        }

        // These four lists start empty; only shiftsList gets a seed, further down, when the model
        // already has a preferred shift.
        this.jobTypesList = ArrayList()
        this.employmentTypesList = ArrayList()
        this.workplacesList = ArrayList()
        this.shiftsList = ArrayList()
        this.employmentGoalsList = ArrayList()

        this.locationsList = ArrayList()
        if (!jalveLio.listLocation.isNullOrEmpty()) {
            for (item in jalveLio.listLocation!!) {
                val model = MasterDataItem()
                item.id?.let { model.uuid = it }
                item.text?.let { model.name = it }
                locationsList.add(model)
            }
        }

        // Employment goals carry only a name here, so their MasterDataItems never get a uuid,
        // matching EmploymentGoalReq, which is later built from the name alone.
        if (!jalveLio.listEmploymentGoals.isNullOrEmpty()) {
            for (item in jalveLio.listEmploymentGoals!!) {
                val model = MasterDataItem()
                item.text?.let { model.name = it }
                employmentGoalsList.add(model)
            }
        }

        // Example: a model with two functions gives VISIBLE, a null or empty function list gives
        // GONE.
        if (functionsList.size == 0) {
            emptyFunctionsVisibility.set(View.GONE)
        } else {
            emptyFunctionsVisibility.set(View.VISIBLE)
        }

        this.rolesList = ArrayList()
        if (!jalveLio.listRoles.isNullOrEmpty()) {
            for (item in jalveLio.listRoles!!) {
                val model = MasterDataItem()
                item.id?.let { model.uuid = it }
                item.text?.let { model.name = it }
                rolesList.add(model)
            }
        }

        // All five required-field errors start empty, so nothing is shown until onSaveClick fails
        // a check.
        industryError = ObservableField("")
        locationError = ObservableField("")
        functionError = ObservableField("")
        roleError = ObservableField("")
        goalError = ObservableField("")

        // Only an empty model currency is replaced. The site's default currency ISO code is copied
        // in when every link from site data to iso_code is non-null; otherwise the currency stays
        // empty and onSaveClick will stop on the currency check.
        if (jalveLio.currency.get().isNullOrEmpty()) {
            val siteData: Site? = getSiteData(context)
            if (siteData != null && siteData.default_currency_details != null &&
                siteData.default_currency_details!!.currency != null
            ) {
                val currency: Currency? = siteData.default_currency_details!!.currency
                if (currency?.iso_code != null) {
                    jalveLio.currency.set(siteData.default_currency_details!!.currency?.iso_code)
                }
            }
        }
        // The site context picks annual or monthly, and both the title label and the model's
        // salaryMode are overwritten regardless of what the model held. saveJobPreferences later
        // compares salaryMode with annually_cap to choose the salary mode id, and
        // updateSalaryCount passes it to getPeriodFactor.
        val siteContext = SessionStore.getSite()?.context
        if (siteContext == "rexmonster") {
            salaryModeLabel = context.getString(R.string.annual)
            jalveLio.salaryMode.set(context.getString(R.string.annually_cap))
        } else {
            salaryModeLabel = context.getString(R.string.monthly)
            jalveLio.salaryMode.set(context.getString(R.string.monthly_cap))
        }
        jalveLio.expectedSalaryTitle.set(
            context.getResources().getString(R.string.expected_salary_mode, salaryModeLabel)
        )


        // Turns the nullable Boolean into the two bound flags. Example: true gives selected=true
        // and unselected=false, false gives the reverse, and null leaves both false.
        if (jalveLio.sixDayWeek != null) {
            if (jalveLio.sixDayWeek!!) {
                sixDayWeekSelected.set(true)
                sixDayWeekUnselected.set(false)
            } else {
                sixDayWeekSelected.set(false)
                sixDayWeekUnselected.set(true)
            }
        } else {
            sixDayWeekSelected.set(false)
            sixDayWeekUnselected.set(false)
        }
        // Same three-way mapping as sixDayWeek, for the startUp pair.
        if (jalveLio.startUp != null) {
            if (jalveLio.startUp!!) {
                startUpSelected.set(true)
                startUpUnselected.set(false)
            } else {
                startUpSelected.set(false)
                startUpUnselected.set(true)
            }
        } else {
            startUpSelected.set(false)
            startUpUnselected.set(false)
        }

        // The radio button is chosen by comparing jobTypeId with the uuid strings kept in
        // resources. When the label is set but the id matches none of the three, jobTypeViewId is
        // left as it was.
        if (!jalveLio.jobType.get().isNullOrEmpty()) {


            if (jalveLio.jobTypeId.get() ==
                context.getResources().getString(R.string.job_type_permanent_uuid)
            ) {
                jalveLio.jobTypeViewId.set(R.id.rbPermanent)
            } else if (jalveLio.jobTypeId.get() ==
                context.getResources().getString(R.string.job_type_temporary_uuid)
            ) {
                jalveLio.jobTypeViewId.set(R.id.rbTC)
            } else if (jalveLio.jobTypeId.get() ==
                context.getResources().getString(R.string.job_type_both_pt_uuid)
            ) {
                jalveLio.jobTypeViewId.set(R.id.rbBoth)
            }
        }
        // Same id-to-radio mapping for employment type; an unmatched id leaves empTypeViewId
        // unchanged.
        if (!jalveLio.employmentType.get().isNullOrEmpty()) {

            if (jalveLio.employmentTypeID.get() ==
                context.getResources().getString(R.string.emp_type_full_time_uuid)
            ) {
                jalveLio.empTypeViewId.set(R.id.rbFullTime)
            } else if (jalveLio.employmentTypeID.get() ==
                context.getResources().getString(R.string.emp_type_part_time_uuid)
            ) {
                jalveLio.empTypeViewId.set(R.id.rbPartTime)
            } else if (jalveLio.employmentTypeID.get() ==
                context.getResources().getString(R.string.emp_type_both_pt_uuid)
            ) {
                jalveLio.empTypeViewId.set(R.id.rbEmpBoth)
            }
        }

        // The current shift becomes the single preselected item. Its uuid is filled only when an
        // id exists, but the name is always taken from preferredShift, which the outer check has
        // made non-empty.
        if (!jalveLio.preferredShift.get().isNullOrEmpty()) {
            shiftsList.clear()
            val selectedShiftItem = MasterDataItem()
            if (!jalveLio.preferredShiftID.get().isNullOrEmpty()) {
                selectedShiftItem.uuid = jalveLio.preferredShiftID.get()!!
            }
            selectedShiftItem.name = jalveLio.preferredShift.get()!!
            shiftsList.add(selectedShiftItem)
        }
    }

    private fun applyLayoutDirection() {
        // Reads the language preference, with "en" when none is stored; only the exact value "ar"
        // rotates the layout.
        val language = MonsterPreferences.getInstance(context).getString("language", "en")
        if (language == "ar") {
            layoutRotation.set(180f)
        } else {
            layoutRotation.set(0f)
        }
    }

    fun getFunctionError(): ObservableField<String> {
        return functionError
    }

    fun getGoalError(): ObservableField<String> {
        return goalError
    }

    fun getLocationError(): ObservableField<String> {
        return locationError
    }

    fun getIndustryError(): ObservableField<String> {
        return industryError
    }

    fun getRoleError(): ObservableField<String> {
        return roleError
    }

    fun getJalveLio(): JalveLioModel {
        return jalveLio
    }

    fun getContext(): Context {
        return context
    }

    fun getLayoutRotation(): ObservableField<Float> {
        return layoutRotation
    }

    fun getProgressVisibility(): ObservableInt {
        return progressVisibility
    }

    /**
     * Loads the master data type stored under tag on the IO scheduler, then opens
     * SelectionActivity on the main thread with it, the single-choice flag, the current list, the
     * type number and the optional preselection marker. An error from the lookup is swallowed, so
     * no picker opens and the user sees nothing.
     */
    private fun showSelection(
            tag: String,
            single: Boolean,
            prevList: List<MasterDataItem>,
            type: Int,
            preSelectedItem: String? = null
    ) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(tag)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { masterDataType: MasterDataType -> SelectionActivity.startWithDataType(tag, context, single, masterDataType, prevList, type, preSelectedItem) },
                { }
            )
        // The chain yields null when the database or its master data store is null; then nothing
        // is subscribed and nothing is tracked.
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Each text-change handler runs as soon as the user edits its field: it clears an error
     * message and resets the field's background to the default selector, undoing any error look.
     */
    fun onWorkPlaceTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        functionError.set("")
        jalveLio.workPlaceBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onFunctionTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        functionError.set("")
        jalveLio.functionBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onIndustryTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        industryError.set("")
        jalveLio.industryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onLocationTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        locationError.set("")
        jalveLio.locationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onGoalTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        goalError.set("")
        jalveLio.goalBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onRoleTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        roleError.set("")
        jalveLio.roleBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Maps the checked radio id to a display string and a uuid resource and stores both, plus the
     * view id, on the model. An id outside the three buttons changes nothing. saveJobPreferences
     * sends these as EmploymentTypeReq.
     */
    fun onEmploymentTypeChanged(radioGroup: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rbEmpBoth) {
            jalveLio.empTypeViewId.set(R.id.rbEmpBoth)
            jalveLio.employmentType.set(context.getString(R.string.both))
            jalveLio.employmentTypeID.set(context.getString(R.string.emp_type_both_pt_uuid))
        } else if (checkedId == R.id.rbFullTime) {
            jalveLio.empTypeViewId.set(R.id.rbFullTime)
            jalveLio.employmentType.set(context.getString(R.string.permanent))
            jalveLio.employmentTypeID.set(context.getString(R.string.emp_type_full_time_uuid))
        } else if (checkedId == R.id.rbPartTime) {
            jalveLio.empTypeViewId.set(R.id.rbPartTime)
            jalveLio.employmentType.set(
                context.getString(R.string.temporary_contract)
            )
            jalveLio.employmentTypeID.set(context.getString(R.string.emp_type_part_time_uuid))
        }
    }

    /**
     * Same mapping for job type, feeding JobTypeReq at save time; an unknown checked id leaves the
     * model untouched.
     */
    fun onJobTypeChanged(radioGroup: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rbBoth) {
            jalveLio.jobTypeViewId.set(R.id.rbBoth)
            jalveLio.jobType.set(context.getString(R.string.both))
            jalveLio.jobTypeId.set(context.getString(R.string.job_type_both_pt_uuid))
        } else if (checkedId == R.id.rbPermanent) {
            jalveLio.jobTypeViewId.set(R.id.rbPermanent)
            jalveLio.jobType.set(context.getString(R.string.permanent))
            jalveLio.jobTypeId.set(context.getString(R.string.job_type_permanent_uuid))
        } else if (checkedId == R.id.rbTC) {
            jalveLio.jobTypeViewId.set(R.id.rbTC)
            jalveLio.jobType.set(context.getString(R.string.temporary_contract))
            jalveLio.jobTypeId.set(context.getString(R.string.job_type_temporary_uuid))
        }
    }


    /**
     * Each click handler first records its tag in selectionType and then opens the picker. The tag
     * is also the master data key, and only the workplaces picker opens in single-choice mode.
     */
    fun onIndustryClick(v: View) {
        selectionType = "INDUSTRY"
        showSelection("INDUSTRY", false, industriesList, 2)
    }

    fun onFunctionClick(v: View) {
        selectionType = "FUNCTION"
        showSelection("FUNCTION", false, functionsList, 2)
    }

    fun onDesignationClick(v: View) {
        selectionType = "DESIGNATION"
        // The extra "fromPreRole" value is passed to SelectionActivity as the preselected item
        // marker; no other picker passes one.
        showSelection("DESIGNATION", false, rolesList, 2, "fromPreRole")
    }

    fun onWorkplacesClick(v: View) {
        selectionType = "WORKPLACES"
        showSelection("WORKPLACES", true, workplacesList, 1)
    }

    fun onLocationClick(v: View) {
        selectionType = "PREFERRED_LOCATION"
        showSelection("PREFERRED_LOCATION", false, locationsList, 5)
    }

    fun onEmploymentGoalsClick(v: View) {
        selectionType = "CURRENTLY_LOOKING_FOR"
        showSelection("CURRENTLY_LOOKING_FOR", false, employmentGoalsList, 2)
    }

    /**
     * Checks run in order role, locations, currency, employment goals, and only the first empty
     * one gets an error; the rest keep their previous text. Example: with no role and no location
     * only roleError is set, and the location error appears on the next tap once a role is chosen.
     * Nothing is sent unless all four pass.
     */
    fun onSaveClick(v: View) {
        var isValid = false
        if (jalveLio.role.get().isNullOrEmpty()) {
            roleError.set((context as Activity).getString(R.string.please_select_preferred_job_title))
        } else if (jalveLio.locationsText.get().isNullOrEmpty()) {
            locationError.set((context as Activity).getString(R.string.please_select_location_error))
        } else if (jalveLio.currency.get().isNullOrEmpty()) {
            jalveLio.errorCurrency.set(context.getString(R.string.error_currency))
        } else if (jalveLio.employmentGoals.get().isNullOrEmpty()) {
            goalError.set((context as Activity).getString(R.string.error_employment_goal))
        } else {
            isValid = true
        }
        if (isValid) {
            saveJobPreferences()
        }
    }

    fun isEditedFromDetail(): Boolean {
        return editedFromDetail
    }

    fun setEditedFromDetail(editedFromDetail: Boolean) {
        this.editedFromDetail = editedFromDetail
    }

    /**
     * requestCode and resultCode are ignored, so any non-null Intent is treated as a result for
     * the current selectionType. A null Intent, which a cancelled picker may return, leaves
     * everything unchanged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            when (selectionType) {
                "FUNCTION",
                "INDUSTRY",
                "ROLE",
                "DESIGNATION",
                "JOB_TYPE",
                "EMPLOYMENT_TYPE",
                "CURRENTLY_LOOKING_FOR",
                "EDUCATION_TYPE",
                "EMPLOYMENT_SHIFT",
                "PREFERRED_LOCATION",
                "WORKPLACES" -> {
                    // The "result" extra holds the serialized chosen items. If it is missing,
                    // masterDataItems is null, so the matching branch still clears the lists and
                    // sets the display fields to null.
                    val masterDataItems = data.getStringExtra("result")?.let { parseMasterDataItems(it) }
                    // names and ids are joined strings built from the same items, so they keep the
                    // same order.
                    val names = masterDataItems?.let { it.joinMasterDataNames() }
                    val commaSeparatedIds = masterDataItems?.let { joinUuids(it) }
                    when (selectionType) {
                        "FUNCTION" -> {
                            // The old model list is cleared and then replaced by a fresh
                            // ArrayList, so the request built at save time holds exactly the newly
                            // picked functions.
                            functionsList.clear()
                            jalveLio.listFunctions?.clear()
                            masterDataItems?.let { functionsList.addAll(it) }
                            function.set(names)
                            jalveLio.function.set(names)
                            jalveLio.listFunctions = ArrayList()
                            if (!masterDataItems.isNullOrEmpty()) {
                                for (item in masterDataItems) {
                                    jalveLio.listFunctions?.add(
                                        FunctionsReq(item.uuid, item.name)
                                    )
                                }
                            }
                        }

                        "JOB_TYPE" -> {
                            // Single-value pickers such as job type keep both the joined names and
                            // the comma-separated ids on the model; nothing is rebuilt into a
                            // request list.
                            jobTypesList.clear()
                            masterDataItems?.let { jobTypesList.addAll(it) }
                            jalveLio.jobType.set(names)
                            jalveLio.jobTypeId.set(commaSeparatedIds)
                        }

                        "ROLE" -> {
                            // Handled the same way as DESIGNATION below: both write the same role
                            // fields.
                            rolesList.clear()
                            masterDataItems?.let { rolesList.addAll(it) }
                            role.set(names)
                            jalveLio.role.set(names)
                            jalveLio.listRoles = ArrayList()
                            if (!masterDataItems.isNullOrEmpty()) {
                                for (item in masterDataItems) {
                                    jalveLio.listRoles?.add(
                                        RolesReq(item.uuid, item.name)
                                    )
                                }
                            }
                        }

                        "PREFERRED_LOCATION" -> {
                            // Locations feed locationsText, which onSaveClick checks, and
                            // listLocation, which saveJobPreferences copies into the request.
                            locationsList.clear()
                            masterDataItems?.let { locationsList.addAll(it) }
                            location.set(names)
                            jalveLio.locationsText.set(names)
                            jalveLio.listLocation = ArrayList()
                            if (!masterDataItems.isNullOrEmpty()) {
                                for (item in masterDataItems) {
                                    jalveLio.listLocation?.add(
                                        LocationReq(item.uuid, item.name)
                                    )
                                }
                            }
                        }

                        "WORKPLACES" -> {
                            workplacesList.clear()
                            masterDataItems?.let { workplacesList.addAll(it) }
                            jalveLio.workPlace.set(names)
                            jalveLio.workPlaceId.set(commaSeparatedIds)
                        }

                        "EMPLOYMENT_TYPE" -> {
                            employmentTypesList.clear()
                            masterDataItems?.let { employmentTypesList.addAll(it) }
                            jalveLio.employmentType.set(names)
                            jalveLio.employmentTypeID.set(commaSeparatedIds)
                        }

                        "INDUSTRY" -> {
                            // The joined industry names go to jalveLio.pi, the field
                            // reportChangedPrefs compares with oldPreferredIndustries.
                            industriesList.clear()
                            masterDataItems?.let { industriesList.addAll(it) }
                            industry.set(names)
                            jalveLio.pi.set(names)
                            jalveLio.listIndustries = ArrayList()
                            if (!masterDataItems.isNullOrEmpty()) {
                                for (item in masterDataItems) {
                                    jalveLio.listIndustries?.add(
                                        IndustriesReq(item.uuid, item.name)
                                    )
                                }
                            }
                        }

                        "CURRENTLY_LOOKING_FOR" -> {
                            // The picked goal names feed the employmentGoals text, which
                            // onSaveClick requires, and listEmploymentGoals, which is rebuilt from
                            // names only.
                            employmentGoalsList.clear()
                            masterDataItems?.let { employmentGoalsList.addAll(it) }
                            jalveLio.employmentGoals.set(names)
                            employmentGoals.set(names)
                            jalveLio.employmentGoals.set(names)
                            jalveLio.listEmploymentGoals = ArrayList()
                            if (!masterDataItems.isNullOrEmpty()) {
                                for (item in masterDataItems) {
                                    jalveLio.listEmploymentGoals?.add(
                                        EmploymentGoalReq(item.name)
                                    )
                                }
                            }
                        }

                        "DESIGNATION" -> {
                            // The role picker opened by onDesignationClick returns here; rolesList
                            // and listRoles are replaced so the next picker opening and the next
                            // save both use the new roles.
                            rolesList.clear()
                            masterDataItems?.let { rolesList.addAll(it) }
                            role.set(names)
                            jalveLio.role.set(names)
                            jalveLio.listRoles = ArrayList()
                            if (!masterDataItems.isNullOrEmpty()) {
                                for (item in masterDataItems) {
                                    jalveLio.listRoles?.add(
                                        RolesReq(item.uuid, item.name)
                                    )
                                }
                            }
                        }

                        "EMPLOYMENT_SHIFT" -> {
                            // Shift results replace the seed item set in init and update the name
                            // and id that build PreferredShiftReq at save time.
                            shiftsList.clear()
                            masterDataItems?.let { shiftsList.addAll(it) }
                            jalveLio.preferredShift.set(names)
                            jalveLio.preferredShiftID.set(commaSeparatedIds)
                        }
                    }
                }

                "CURRENCY" -> {
                    // The currency result is a plain string, not a master data list. It is stored
                    // as the model currency, and the salary hint is recomputed because its message
                    // includes the currency.
                    val result = data.getStringExtra("result")
                    jalveLio.currency.set(result)
                    updateSalaryCount(jalveLio)
                }
            }
        }
    }

    /**
     * Disposes every tracked subscription, which stops pending callbacks, then drops the container
     * so later requests are not tracked.
     */
    fun clearRequests() {
        disposeRequests()
        this.disposables = null
    }

    private fun disposeRequests() {
        // The isDisposed check skips a second dispose when the container was already disposed.
        if (disposables != null && !disposables!!.isDisposed()) {
            disposables!!.dispose()
        }
    }

    /**
     * Stops with a toast when there is no network. Otherwise it shows progress, copies the model
     * into a JalveLioReqUpdate and subscribes to updateJobPreferences.
     */
    fun saveJobPreferences() {
        if (!isNetworkConnected(context)) {
            showToastResource(
                context, R.string.pls_check_your_internet_connection, false, SessionStore.ToastType.FAIL
            )
            return
        }

        progressVisibility.set(View.VISIBLE)

        val request = JalveLioReqUpdate()
        // locations, employmentGoals, functions and roles are always set, so an empty selection is
        // sent as an empty list rather than left unset.
        request.locations = ArrayList()
        if (!jalveLio.listLocation.isNullOrEmpty()) {
            request.locations!!.addAll(jalveLio.listLocation!!)
        }

        // Optional single-value parts (workplace, job type, employment type, shift) are added only
        // when their label is non-empty, each paired with its stored id.
        if (!jalveLio.workPlace.get().isNullOrEmpty()) {
            request.workplace =
                WorkPlaceReq(
                    jalveLio.workPlaceId.get(), jalveLio.workPlace.get()
                )
        }

        request.employmentGoals = ArrayList()
        if (!jalveLio.listEmploymentGoals.isNullOrEmpty()) {
            request.employmentGoals!!.addAll(jalveLio.listEmploymentGoals!!)
        }

        request.functions = ArrayList()
        if (!jalveLio.listFunctions.isNullOrEmpty()) {
            request.functions!!.addAll(jalveLio.listFunctions!!)
        }

        // Roles are sent with only their ids; each text is set to null on a fresh RolesReq, so the
        // model's role names are not included.
        request.roles = ArrayList()
        if (!jalveLio.listRoles.isNullOrEmpty()) {
            val rolesWithoutNames = ArrayList<RolesReq>()
            for (role in jalveLio.listRoles!!) {
                val roleWithoutName = RolesReq()
                roleWithoutName.id = role.id
                roleWithoutName.text = null
                rolesWithoutNames.add(roleWithoutName)
            }
            request.roles?.addAll(rolesWithoutNames)
        }
        if (!jalveLio.jobType.get().isNullOrEmpty()) {
            request.jobType =
                JobTypeReq(
                    jalveLio.jobTypeId.get(), jalveLio.jobType.get()
                )
        }
        if (!jalveLio.employmentType.get().isNullOrEmpty()) {
            request.employmentType =
                EmploymentTypeReq(
                    jalveLio.employmentTypeID.get(), jalveLio.employmentType.get()
                )
        }
        if (!jalveLio.preferredShift.get().isNullOrEmpty()) {
            request.preferredShift =
                PreferredShiftReq(
                    jalveLio.preferredShiftID.get(), jalveLio.preferredShift.get()
                )
        }
        // sixDayWeek and startUp are copied only when the model has an answer; a null leaves the
        // request field at its default.
        if (jalveLio.sixDayWeek != null) {
            request.sixDayWeek = jalveLio.sixDayWeek!!
        }
        if (jalveLio.startUp != null) {
            request.startUp = jalveLio.startUp!!
        }
        // An expected salary is built only when a currency is set. A salary amount that makes
        // parseLongSafe throw is logged and sent as 0.
        if (!jalveLio.currency.get().isNullOrEmpty()) {
            var amount: Long
            try {
                amount = parseLongSafe(jalveLio.salaryAmount.get())
            } catch (e: Exception) {
                e.printStackTrace()
                amount = 0L
            }
            val currentSalary = CurrentSalary(jalveLio.currency.get()!!)
            val salaryMode = jalveLio.salaryMode.get()
            // Case-sensitive match: salaryMode equal to annually_cap gets one fixed mode id, and
            // every other value, the monthly label included, gets the other.
            if (salaryMode.equals(context.getString(R.string.annually_cap), false)) {
                currentSalary.salaryMode =
                    SalaryMode("7cad9bf9-222e-11e9-9330-1418775c7275", salaryMode)
            } else {
                currentSalary.salaryMode =
                    SalaryMode("69a8f26e-222e-11e9-9330-1418775c7275", salaryMode)
            }
            // Stored before the request is sent so reportChangedPrefs, which runs on success,
            // compares the amount that was actually submitted.
            salaryValue = amount
            request.expectedSalary =
                ExpectedSalaryReq(amount, jalveLio.currency.get(), currentSalary.salaryMode)
        }

        // The request is serialized with Gson only to write it to the log.
        val requestString = Gson().toJson(request)
        Logger.error("Request", requestString)

        val application = MSApplication().getAppFrom(context)
        // The call runs on the scheduler supplied by the application, and its result is observed
        // on the main thread because the callbacks update bindings and finish the activity.
        val disposable = application.getApiService()
            .updateJobPreferences(request)
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val responseString = Gson().toJson(response)
                    Logger.error("Response", responseString)

                    // Changes are reported before finish(), while the model still holds the saved
                    // values.
                    reportChangedPrefs()
                    (context as Activity).finish()
                    progressVisibility.set(View.GONE)
                    run {
                        HomeActivity.setBusy(true)
                        HomeActivity.setDarkMode(true)
                    }

                    // Resets the IT flag, then sets it when any function text, trimmed, contains
                    // the capital letters "IT" (the check is case-sensitive). An exception here is
                    // only logged, so the analytics below still run.
                    try {
                        SessionStore.setItFunctionSelected(false)
                        for (i in request.functions!!.indices) {
                            if (request.functions!![i] != null && !request.functions!![i]!!.text.isNullOrEmpty()) {
                                if (request.functions!![i]!!.text!!.trim().contains("IT", false)) {
                                    SessionStore.setItFunctionSelected(true)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Three analytics calls always follow a successful save; the enriched-data
                    // event is added only when editedFromDetail is true.
                    AnalyticsTrackingUtils.getInstance(context).sendEvent(
                        "EditedJobPreferenceSaved",
                        EventGroup.buildJobPreferencesProperties(request, "JOB_PREFERENCES_SCREEN")
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                        AnalyticsKeys.Events.getJobPreferencesUpdated(),
                        AnalyticsKeys.AnalyticsValues.getFlowKey(),
                        AnalyticsKeys.AnalyticsValues.getFlowSource()
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackScreen(
                        "Job Preferences",
                        true,
                        EventGroup.EventItem.getScreenName()
                    )
                    if (isEditedFromDetail()) {
                        AnalyticsTrackingUtils.getInstance(context)
                            .trackEnrichedDataUpdated(EventGroup.EventItem.getEnrichedKey())
                    }
                },
                { throwable ->
                    progressVisibility.set(View.GONE)
                    handleApiError(context, throwable)
                }
            )
        // Adding the disposable lets clearRequests cancel the callback if the screen closes while
        // the request is in flight.
        disposables?.add(disposable)
    }

    /**
     * Builds the hint that shows the salary in the other period. A factor of 2 from
     * getPeriodFactor picks the annual label and multiplies by 12; any other factor picks the
     * monthly label and divides by 12 with Long truncation. Example: 600000 with factor 2 shows
     * 7,200,000; 600000 otherwise shows 50,000; 11 otherwise gives 0.
     */
    private fun updateSalaryCount(model: JalveLioModel) {
        val salaryMode = model.salaryMode.get().toString()
        val periodFactor = getPeriodFactor(context, salaryMode)
        val modeBold = if (periodFactor == 2) {
            context.getString(R.string.annual_bold)
        } else {
            context.getString(R.string.monthly_bold)
        }
        val amount = parseLongSafe(model.salaryAmount.get())
        val calculated = if (periodFactor == 2) {
            amount * 12
        } else {
            amount / 12
        }
        // A result of 0 or less hides the hint, so an empty or zero amount never shows a message.
        if (calculated > 0) {
            model.salaryCountVis.set(View.VISIBLE)
            // Formatted with the default locale's grouping, then placed in the message string and
            // turned into a Spanned for display.
            val formatted = NumberFormat.getInstance().format(calculated)
            val message = context.getResources().getString(
                R.string.calculated_salary_message,
                modeBold,
                model.currency.get(),
                formatted
            )
            model.salaryCount.set(message.toSpanned())
        } else {
            model.salaryCountVis.set(View.GONE)
        }
    }

    /**
     * Sets every field background on the model to the default selector; init calls it first so a
     * reused model never starts with an error look.
     */
    fun resetFieldBackgrounds() {
        jalveLio.industryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.functionBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.workPlaceBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.goalBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.roleBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.jobTypeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.empTypeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.preferredShiftBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.locationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.currencyBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.lacsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.thousandBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jalveLio.salaryAmountBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    // Tracks which preferences differ from the values the screen was opened with.
    private fun reportChangedPrefs() {
        // Each comparison ignores case, and Kotlin's nullable equals treats two nulls as equal, so
        // null against null counts as unchanged while null against "" counts as changed. Example:
        // old "Banking" and current "banking" add nothing.
        val changedFields = ArrayList<String>()

        if (!oldPreferredIndustries.get().equals(jalveLio.pi.get(), true)) {
            changedFields.add("PREF_INDUSTRY")
        }
        if (!oldPreferredFunction.get().equals(jalveLio.function.get(), true)) {
            changedFields.add("PREF_FUNCTION")
        }
        if (!oldPreferredRole.get().equals(jalveLio.role.get(), true)) {
            changedFields.add("PREF_ROLE")
        }
        if (!oldPreferredLocation.get().equals(jalveLio.locationsText.get(), true)) {
            changedFields.add("PREF_LOCATION")
        }
        if (!oldJobType.get().equals(jalveLio.jobType.get(), true)) {
            changedFields.add("PREF_JOB_TYPE")
        }
        // The salary counts as changed when either the submitted amount or the currency differs.
        // Example: old "50000" with salaryValue 50000 and the same currency adds nothing; a
        // currency change alone adds EXP_SALARY.
        if (!oldSalaryAmount.get().equals(salaryValue.toString(), true) ||
            !oldCurrency.get().equals(jalveLio.currency.get(), true)
        ) {
            changedFields.add("EXP_SALARY")
        }
        // Analytics are sent only when at least one field changed, using the stored profile id
        // parsed with parseLongSafe, with "" passed when no id is stored.
        if (changedFields.size > 0) {
            val profileId = MonsterPreferences.getInstance(context)
                .getString("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context)
                .trackChangedFields(context, parseLongSafe(profileId), changedFields)
        }
    }
}
