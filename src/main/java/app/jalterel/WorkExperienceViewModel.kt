/*
 * Backs a work-experience profile form with data-binding observables for texts, errors,
 * backgrounds and visibilities, and writes each user choice back into the WorkExperienceModel it
 * was built with. Clicks on the location, nationality and visa fields load a master-data type from
 * the local database and open a selection bottom sheet. The sheet's result returns through
 * onActivityResult with request code 1000, which updates the fields and then recomputes whether
 * the work-authorization question shows. Experience is picked in a separate dialog whose listener
 * sets years, months and the fresher flag. loadWorkExperience copies the model's saved values into
 * the form.
 */
package app.jalterel

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import activitybase.ThemedActivity
import app.config2.SessionStore.AlertStatus
import app.binding.BackgroundObservable
import app.startup.OnSelectionItemSelectedListener
import app.startup.PositionsListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.userProfileReq.CurrentLocation
import com.valnenia.seeker.views.model.userProfileReq.Experience
import com.valnenia.seeker.views.model.userProfileReq.WorkExperienceModel
import com.valnenia.seeker.views.model.userProfileReq.WorkVisaTypeModel
import com.valnenia.seeker.views.utils.PreferencesHolder
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.showToast
import com.valnenia.seeker.views.utils.splitToMasterDataItems
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import selection.ExperienceSelectionDialog
import selection.MasterDataSelectionDialog
import ui.notice.NoticePeriodChipModel

/**
 * The context is cast to ThemedActivity whenever a sheet or dialog is shown, so any other Context
 * type fails with ClassCastException on those clicks.
 */
class WorkExperienceViewModel(val context: Context, dataValue: WorkExperienceModel) {

    /**
     * Set once in init from the site's default country ISO code.
     */
    var workAuthVisibility = ObservableInt(View.VISIBLE)
        private set
    /**
     * Passed in by the caller and changed in place by every selection handler here, so the caller
     * sees the edits in its own reference.
     */
    var workExperienceModel: WorkExperienceModel = dataValue
        private set
    val totalExperienceError: ObservableField<String> = ObservableField("")
    val fullNameError: ObservableField<String> = ObservableField("")
    val genderVisibility = ObservableInt(View.VISIBLE)
    val genderError: ObservableField<String> = ObservableField("")
    val genderErrorVisibility = ObservableInt(View.GONE)
    var totalExperienceBackground: BackgroundObservable = BackgroundObservable()
        private set
    val locationError: ObservableField<String> = ObservableField("")
    val totalExperienceHint: ObservableField<String> = ObservableField("")
    val nationalityVisibility = ObservableInt(View.GONE)
    var experienceLevelText: ObservableField<String> = ObservableField("")
        private set
    var experienceSummary: ObservableField<String> = ObservableField("")
        private set
    var nationalityError: ObservableField<String> = ObservableField("")
        private set
    val nationalityBackground: BackgroundObservable = BackgroundObservable()
    var currentLocationText: ObservableField<String> = ObservableField("")
        private set
    var locationBackground: BackgroundObservable = BackgroundObservable()
        private set
    val nationalityVisibilityFlag = ObservableInt(View.VISIBLE)
    val nationalityErrorText: ObservableField<String> = ObservableField("")
    var nationalityBackgroundColor: BackgroundObservable = BackgroundObservable()
        private set
    var nationalityTextField: ObservableField<String> = ObservableField("")
        private set
    val visaQuestionVisibility = ObservableInt(View.GONE)
    var visaQuestionText: ObservableField<String> = ObservableField("")
        private set
    var visaTypeError: ObservableField<String> = ObservableField("")
        private set
    var visaTypeBackground: BackgroundObservable = BackgroundObservable()
        private set
    var workVisaType: ObservableField<String> = ObservableField("")
        private set
    /**
     * Ids of the chosen nationality, in the form joinUuids produces; they are passed back to the
     * sheet to preselect items. The preset value is copied into the model by init on sites whose
     * ISO code starts with IN.
     */
    private var nationalityId: String? = "20601099-fc81-11e8-92d8-000c290b6677"
    /**
     * Ids of the chosen visa type, set from the VISA_TYPE result and reused to preselect the visa
     * sheet.
     */
    private var visaTypeId: String? = ""
    /**
     * Collects the database subscriptions opened by the two sheet helpers.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Country name shown in the work-authorization question; LOCATION results fall back to the
     * previous value when the item carries none.
     */
    private var countryName: String? = ""
    /**
     * Ids of the chosen location, paired with currentLocationText to rebuild preselected items.
     */
    private var currentLocationId = ObservableField("")

    fun onClick(view: View) {
        when (view.id) {
            // The shown names and stored ids are split back into MasterDataItems so the sheet
            // opens with the current choice selected, in single mode with at most one item.
            R.id.etCurrentJobLocation, R.id.etCurrentLocation, R.id.etCurrentLocationStu -> {
                openMasterDataSheet(
                    "LOCATION",
                    true,
                    currentLocationText.get().orEmpty().splitToMasterDataItems(
                        currentLocationId.get().orEmpty()
                    ),
                    1
                )
            }
            R.id.etTotalExperience -> {
                // Runs when the user confirms the experience dialog, updating the shared counters
                // that also seed the next dialog.
                val listener = object : PositionsListener {
                    override fun onPositionsChanged(years: Int, months: Int) {
                        experienceYears = years
                        experienceMonths = months
                        var experienceLevel: String
                        // For example, 0 years and 0 months marks the user a fresher; in that
                        // branch the model's stored Experience is left as it was, so an earlier
                        // value stays in additionalPersonalDetail.
                        if (experienceYears == 0 && experienceMonths == 0) {
                            workExperienceModel.isFresher = true
                            val preferencesHolder = PreferencesHolder.getInstance(context)
                            preferencesHolder.putBoolean("isFresher", true)
                            experienceLevel = context.resources.getString(R.string.key_fresher)
                        } else {
                            val experience = Experience()
                            experience.months = experienceMonths
                            experience.years = experienceYears
                            val additionalPersonalDetail = workExperienceModel.additionalPersonalDetail
                            // The new Experience is stored only if additionalPersonalDetail
                            // already exists; otherwise only the fresher flag and level change.
                            if (null != additionalPersonalDetail) additionalPersonalDetail.experience = experience
                            workExperienceModel.isFresher = false
                            val preferencesHolder = PreferencesHolder.getInstance(context)
                            preferencesHolder.putBoolean("isFresher", false)
                            experienceLevel = context.resources.getString(R.string.key_exp)
                        }
                        workExperienceModel.experienceLevel = experienceLevel
                        // For example, 2 years and 5 months becomes "2 Years 5 Months".
                        experienceSummary.set("$experienceYears Years $experienceMonths Months")
                    }
                }
                // The dialog opens at the current counters; if create returns null nothing is
                // shown.
                ExperienceSelectionDialog.create(experienceYears, experienceMonths, listener)
                    ?.show((context as ThemedActivity).supportFragmentManager, "bottomsheet")
            }
            R.id.etWorkAuth, R.id.etWorkAuthExp, R.id.etWorkAuthStu -> {
                // The visa sheet is filtered by the location's country, so no sheet opens until a
                // LOCATION result has set isoCodeLocation.
                if (isoCodeLocation.isNullOrEmpty()) {
                    showToast(context, "Please select Location first", alert = true, messageType = AlertStatus.FAIL)
                } else {
                    val visaType = workVisaType.get().orEmpty()
                    val visaTypeId = this.visaTypeId.orEmpty()
                    // Passed as mapData so the sheet can restrict visa types to the countryIsoCode
                    // entry.
                    val maminusValue = HashMap<String, String>()
                    maminusValue["countryIsoCode"] = isoCodeLocation.toString()
                    openMasterDataSheetWithParams(
                        "VISA_TYPE",
                        true,
                        visaType.splitToMasterDataItems(visaTypeId),
                        1,
                        maminusValue
                    )
                }
            }
            R.id.etYourNationality, R.id.etYourNationalityExp, R.id.etYourNationalityStu -> {
                openMasterDataSheet(
                    "NATIONALITY",
                    true,
                    nationalityTextField.get().orEmpty().splitToMasterDataItems(
                        nationalityId.orEmpty()
                    ),
                    1
                )
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1000, used by both sheet helpers, is handled, and resultCode is not
        // checked; the "result" extra is force-unwrapped, so a missing extra throws.
        if (requestCode == 1000 && data != null) {
            when (data.getStringExtra("masterDataType")) {
                "NATIONALITY" -> {
                    val listItem = data.getStringExtra("result")!!.parseMasterDataItems()
                    // An empty pick clears both the id and the shown text.
                    if (listItem.size > 0) {
                        nationalityTextField.set(listItem.joinMasterDataNames())
                        nationalityId = listItem.joinUuids()
                    } else {
                        nationalityId = ""
                        nationalityTextField.set("")
                    }
                    val nationality = Nationality()
                    nationality.id = if (!nationalityId.isNullOrEmpty()) nationalityId else null
                    nationality.text = nationalityTextField.get()
                    // The model's nationality is replaced only when an id exists, so an empty pick
                    // leaves the previous nationality in the model.
                    if (!nationality.id.isNullOrEmpty()) workExperienceModel.nationality = nationality
                    if (listItem.size == 0) {
                        visaQuestionVisibility.set(View.GONE)
                        nationalityUuid = null
                    } else {
                        // Compares the first item's ISO code with the site's default country; both
                        // branches store the same uuid and differ only in visibility.
                        // updateWorkAuthVisibility then recomputes visibility from uuids and can
                        // override this.
                        val mCountryISOCode = listItem[0].countryIsoCode
                        val sessionModel = getSiteData(context)
                        val sessionCountryISOCode = sessionModel?.default_country_details?.iso_code
                        if (mCountryISOCode == sessionCountryISOCode) {
                            visaQuestionVisibility.set(View.GONE)
                            nationalityUuid = listItem[0].country?.uuid.takeIf { !it.isNullOrEmpty() }
                        } else {
                            visaQuestionVisibility.set(View.VISIBLE)
                            nationalityUuid = listItem[0].country?.uuid.takeIf { !it.isNullOrEmpty() }
                        }
                    }
                    updateWorkAuthVisibility()
                }
                "LOCATION" -> {
                    val listItem = data.getStringExtra("result")!!.parseMasterDataItems()
                    if (listItem.isNotEmpty()) {
                        // The nested country's ISO code wins when non-empty, else the item's own
                        // countryIsoCode is used.
                        isoCodeLocation = listItem[0].country?.isoCode.takeIf { !it.isNullOrEmpty() }
                            ?: listItem[0].countryIsoCode
                        // For example, a blank country name and an item countryName of "India"
                        // gives "India"; if both are blank the old countryName stays.
                        countryName = listItem[0].country?.name.takeIf { !it.isNullOrEmpty() }
                            ?: listItem[0].countryName.takeIf { !it.isNullOrEmpty() }
                            ?: countryName
                        locationUuid = listItem[0].country?.uuid.takeIf { !it.isNullOrEmpty() }
                    } else {
                        // Clearing the location also clears the ISO code, so a later visa click
                        // shows the toast instead of a sheet.
                        isoCodeLocation = null
                        countryName = null
                        locationUuid = null
                    }
                    locationText = listItem.joinMasterDataNames()
                    currentLocationId.set(listItem.joinUuids())
                    currentLocationText.set(locationText)
                    // The model gets a fresh CurrentLocation with only id and text; if
                    // additionalPersonalDetail is null nothing is stored.
                    workExperienceModel.additionalPersonalDetail?.currentLocation =
                        CurrentLocation(currentLocationId.get(), currentLocationText.get(), null, null)
                    updateWorkAuthVisibility()
                }
                "VISA_TYPE" -> {
                    val listItem = data.getStringExtra("result")!!.parseMasterDataItems()
                    // The visa error is cleared as soon as a choice arrives, whatever the
                    // question's visibility.
                    workVisaType.set(listItem.joinMasterDataNames())
                    visaTypeError.set("")
                    visaTypeId = listItem.joinUuids()
                    TrackerProvider.getInstance(context).trackFirebaseSelectContent("registration_screen", "work_visa", listItem.joinMasterDataNames())
                    // The model's visa is changed only while the question is visible; otherwise
                    // only the form fields update.
                    if (visaQuestionVisibility.get() == View.VISIBLE) {
                        // The "no authorization" option clears the model's visa and its updated
                        // flag instead of storing that option as a visa type.
                        if (workVisaType.get().equals(context.getString(R.string.i_dont_have_work_auth_key), ignoreCase = true)) {
                            workExperienceModel.additionalPersonalDetail?.workVisaType = null
                            workExperienceModel.additionalPersonalDetail?.workVisaTypeUpdated = false
                        } else {
                            workExperienceModel.additionalPersonalDetail?.workVisaType =
                                WorkVisaTypeModel(visaTypeId, workVisaType.get())
                            workExperienceModel.additionalPersonalDetail?.workVisaTypeUpdated = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Each edit of the experience text drops its error and restores the default selector
     * background.
     */
    fun onExperienceChanged(s: Editable) {
        totalExperienceError.set("")
        totalExperienceBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * The background reflects whether a location is set: black selector when filled, grey when
     * empty.
     */
    fun onLocationChanged(s: Editable) {
        locationError.set("")
        if (!currentLocationText.get().isNullOrEmpty()) {
            locationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            locationBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    /**
     * Same filled/empty rule as the location field, applied to the nationality field.
     */
    fun onNationalityChanged(s: Editable) {
        nationalityErrorText.set("")
        if (!nationalityTextField.get().isNullOrEmpty()) {
            nationalityBackgroundColor.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            nationalityBackgroundColor.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onTotalExperienceChanged(s: Editable) {
        nationalityError.set("")
        nationalityBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Editing the visa field drops its error and resets its background.
     */
    fun onVisaTypeChanged(s: Editable) {
        visaTypeError.set("")
        visaTypeBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Gender chips, assigned in init and built unselected.
     */
    var masterDataItems: MutableList<NoticePeriodChipModel>
        private set

    init {
        // Three chips, each pairing a display string with a uuid string from resources.
        masterDataItems = mutableListOf(
            NoticePeriodChipModel(
                context.getString(R.string.male_key),
                false,
                context.getString(R.string.gender_male_uuid)
            ),
            NoticePeriodChipModel(
                context.getString(R.string.female_key),
                false,
                context.getString(R.string.gender_female_uuid)
            ),
            NoticePeriodChipModel(
                context.getString(R.string.prefer_not_to_say),
                false,
                context.getString(R.string.gender_notspecify_uuid)
            )
        )
        // Backgrounds are set before any load so fields start in their unfilled look.
        initBackgrounds()
        val data = getSiteData(context)
        // toString on a null code gives "null", which matches neither prefix, so both work
        // authorization and nationality stay visible.
        val isoCode = data?.default_country_details?.iso_code.toString()
        // The prefix test ignores case, so "SG" and "sg" both hide work authorization.
        if (isoCode.startsWith("SG", true)) {
            workAuthVisibility.set(View.GONE)
        } else {
            workAuthVisibility.set(View.VISIBLE)
        }
        // On IN sites the nationality field is hidden and the preset nationalityId is written into
        // the model as its nationality.
        if (isoCode.startsWith("IN", true)) {
            nationalityVisibilityFlag.set(View.GONE)
            val nationality = Nationality()
            nationality.id = if (!nationalityId.isNullOrEmpty()) nationalityId else null
            nationality.text = nationalityTextField.get()
            if (!nationality.id.isNullOrEmpty()) workExperienceModel.nationality = nationality
        } else {
            nationalityVisibilityFlag.set(View.VISIBLE)
        }
    }

    /**
     * Set by loadWorkExperience only when the saved gender has both id and text.
     */
    var genderLabel: MutableLiveData<String> = MutableLiveData()
        private set

    /**
     * Sets the starting drawable for every field background, including the unfilled grey for
     * location and nationality.
     */
    private fun initBackgrounds() {
        totalExperienceBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        locationBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        nationalityBackgroundColor.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        visaTypeBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        nationalityBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Holds the latest sheet; its result listener dismisses whatever sheet this field references
     * when the result arrives.
     */
    var bottomSheet: MasterDataSelectionDialog? = null

    /**
     * Reads the master-data type off the main thread, then builds and shows the sheet on the main
     * thread; if the database is null no sheet opens, and errors are only printed.
     */
    private fun openMasterDataSheet(type: String?, isSingle: Boolean, data: List<MasterDataItem>?, maxSelectionSize: Int) {
        val db = AppDB.getDatabase(context)
        val single = db?.getMasterDataTypeStore()?.getByKey(type.orEmpty())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { masterDataType ->
                    bottomSheet = MasterDataSelectionDialog.create(
                        isSingle,
                        maxSelectionSize,
                        masterDataType,
                        data,
                        onSelectionItemSelected = object : OnSelectionItemSelectedListener {
                            override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                                bottomSheet?.dismiss()
                                onActivityResult(requestCode, resultCode, data)
                            }
                        },
                        requestCode = 1000
                    )
                    // Showing is skipped when the activity is finishing, since the fragment
                    // manager would reject the transaction.
                    if (!((context as ThemedActivity).isFinishing)) {
                        bottomSheet?.show(context.supportFragmentManager, "bottomsheet")
                    }
                }
            ) { e -> e.printStackTrace() }
        // The subscription is kept in disposables only when a database was found.
        if (single != null) {
            disposables?.add(single)
        }
    }

    /**
     * Same flow as openMasterDataSheet, but forwards maminusValue as mapData and shows the sheet
     * without checking isFinishing.
     */
    private fun openMasterDataSheetWithParams(
        type: String?,
        isSingle: Boolean,
        data: List<MasterDataItem>,
        maxSelectionSize: Int,
        maminusValue: Map<String, String>
    ) {
        val db = AppDB.getDatabase(context)
        val single = db?.getMasterDataTypeStore()?.getByKey(type.orEmpty())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataType ->
                if (masterDataType != null) {
                    // For the key ROLE the sheet is built with isWorkAuthorization false; every
                    // other key, such as VISA_TYPE, gets true.
                    if (masterDataType.key == "ROLE") {
                        bottomSheet = MasterDataSelectionDialog.create(
                            isSingle,
                            maxSelectionSize,
                            masterDataType,
                            data,
                            onSelectionItemSelected = object : OnSelectionItemSelectedListener {
                                override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                                    bottomSheet?.dismiss()
                                    onActivityResult(requestCode, resultCode, data)
                                }
                            },
                            mapData = maminusValue,
                            isWorkAuthorization = false,
                            requestCode = 1000
                        )
                        bottomSheet?.show(
                            (context as ThemedActivity).supportFragmentManager, "bottomsheet"
                        )
                    } else {
                        bottomSheet = MasterDataSelectionDialog.create(
                            isSingle, maxSelectionSize, masterDataType, data,
                            mapData = maminusValue,
                            isWorkAuthorization = true,
                            onSelectionItemSelected = object : OnSelectionItemSelectedListener {
                                override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                                    bottomSheet?.dismiss()
                                    onActivityResult(requestCode, resultCode, data)
                                }
                            },
                            requestCode = 1000
                        )
                        bottomSheet?.show((context as ThemedActivity).supportFragmentManager, "bottomsheet")
                    }
                }
            }) { e -> e.printStackTrace() }
        if (single != null) {
            disposables?.add(single)
        }
    }

    /**
     * locationUuid and nationalityUuid are the country uuids that updateWorkAuthVisibility
     * compares.
     */
    private var locationUuid: String? = null
    private var locationText: String? = null
    private var nationalityUuid: String? = null
    /**
     * Shared by the experience dialog listener and loadWorkExperience; both start at 0.
     */
    var experienceMonths = 0
    var experienceYears = 0
    /**
     * Set by LOCATION results or loadWorkExperience and required before the visa sheet opens.
     */
    private var isoCodeLocation: String? = null

    /**
     * Fills the form from the model: name, gender, experience, location and nationality, writing
     * normalized copies back into the model and fresher state into preferences.
     */
    fun loadWorkExperience() {
        // The model's fullName is shown through experienceLevelText.
        if (null != workExperienceModel.fullName) experienceLevelText.set(workExperienceModel.fullName)
        val gender = workExperienceModel.additionalPersonalDetail?.gender
        if (gender != null && !gender.id.isNullOrEmpty() && !gender.text.isNullOrEmpty()) genderLabel.value =
            gender.text!!

        val experienceMonthsData = workExperienceModel.additionalPersonalDetail?.experience?.months
        val experience_years = workExperienceModel.additionalPersonalDetail?.experience?.years
        var experience_level: String
        // Both months and years must be present; if either is missing the else branch treats the
        // user as a fresher with 0 and 0.
        if (experienceMonthsData != null && experience_years != null) {
            experienceYears = experience_years
            experienceMonths = experienceMonthsData
            if (experienceYears == 0 && experienceMonths == 0) {
                workExperienceModel.isFresher = true
                val preferencesHolder = PreferencesHolder.getInstance(context)
                preferencesHolder.putBoolean("isFresher", true)
                preferencesHolder.storeString("experiment_level", context.getString(R.string.key_fresher))
                experience_level = context.resources.getString(R.string.key_fresher)
            } else {
                val experience = Experience()
                experience.months = experienceMonths
                experience.years = experienceYears
                workExperienceModel.additionalPersonalDetail?.experience = experience
                workExperienceModel.isFresher = false
                val preferencesHolder = PreferencesHolder.getInstance(context)
                preferencesHolder.storeString("experiment_level", context.getString(R.string.key_exp))
                // Only the experienced branch sets is_job_alert_show; the fresher branches leave
                // it untouched.
                preferencesHolder.putBoolean("is_job_alert_show", true)
                preferencesHolder.putBoolean("isFresher", false)
                experience_level = context.resources.getString(R.string.key_exp)
            }
            workExperienceModel.experienceLevel = experience_level
            experienceSummary.set("$experienceYears Years $experienceMonths Months")
        } else {
            experienceYears = 0
            experienceMonths = 0
            workExperienceModel.isFresher = true
            val preferencesHolder = PreferencesHolder.getInstance(context)
            preferencesHolder.putBoolean("isFresher", true)
            preferencesHolder.storeString("experiment_level", context.getString(R.string.key_fresher))
            experience_level = context.resources.getString(R.string.key_fresher)
            workExperienceModel.experienceLevel = experience_level
            experienceSummary.set("$experienceYears Years $experienceMonths Months")
        }
        val currentLocation = workExperienceModel.additionalPersonalDetail?.currentLocation
        // The location is restored only when it has an id. Its uuid and ISO code come from the
        // model's separate uuidLocation and isoCodeLocation fields, its country name from its own
        // extraInfo.
        if (currentLocation != null && currentLocation.id != null) {
            currentLocationId.set(currentLocation?.id)
            currentLocationText.set(currentLocation?.text)
            locationText = currentLocation?.text
            locationUuid = workExperienceModel.uuidLocation
            isoCodeLocation = workExperienceModel.isoCodeLocation
            countryName = currentLocation.extraInfo?.countryName ?: countryName
            // The stored location is rebuilt from id and text with the last two arguments null, so
            // its extraInfo is not kept after the country name is read.
            workExperienceModel.additionalPersonalDetail?.currentLocation =
                CurrentLocation(currentLocationId.get(), currentLocationText.get(), null, null)
        }
        // Nationality is restored only with a non-empty id, and then the work-authorization
        // visibility is recomputed with the restored uuids.
        if (!workExperienceModel.nationality?.id.isNullOrEmpty()) {
            nationalityId = workExperienceModel.nationality?.id.toString()
            nationalityTextField.set(workExperienceModel.nationality?.text)
            nationalityUuid = workExperienceModel.uuidNationality
            // toString on a null text stores the string "null" as the nationality text.
            workExperienceModel.nationality = Nationality(workExperienceModel.nationality?.text.toString(), workExperienceModel.nationality?.id.toString())
            updateWorkAuthVisibility()
        }
    }

    // The work authorization question is shown only when location and nationality countries differ
    private fun updateWorkAuthVisibility() {
        // A missing uuid on either side hides the question and clears the shown visa, for example
        // before any location is chosen.
        if (locationUuid.isNullOrEmpty() || nationalityUuid.isNullOrEmpty()) {
            visaQuestionVisibility.set(View.GONE)
            workVisaType.set("")
        } else if (!locationUuid.equals(nationalityUuid, true)) {
            visaQuestionVisibility.set(View.VISIBLE)
            // The question text inserts countryName, which may be null if no location gave a name.
            visaQuestionText.set(context.getString(R.string.do_you_have_work_authorization, countryName))
        } else {
            visaQuestionVisibility.set(View.GONE)
            workVisaType.set("")
        }
    }
}
