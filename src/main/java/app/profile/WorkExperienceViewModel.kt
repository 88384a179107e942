/*
 * Backs a profile form where the user enters gender, current location, years and months of work
 * experience, nationality and work visa, by binding observable fields to a WorkExperienceModel.
 * The constructor fills the fields from the model and sets which sections show from the site's and
 * the profile's country ISO codes. onClick opens master-data or number pickers, and
 * onActivityResult reads their results back into the observables and the model. Location and
 * nationality results both end in updateWorkAuthVisibility, which compares the two country uuids
 * to decide whether the visa question shows. Text and radio listeners clear error states and copy
 * gender and other-location text into the model.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.SessionStore
import listeners.ActivityResultListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.userProfileReq.CurrentLocation
import com.valnenia.seeker.views.model.userProfileReq.Experience
import com.valnenia.seeker.views.model.userProfileReq.Gender
import com.valnenia.seeker.views.model.userProfileReq.WorkExperienceModel
import com.valnenia.seeker.views.model.userProfileReq.WorkVisaTypeModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getDefaultCountryIsoCode
import com.valnenia.seeker.views.utils.getProfileCountryIsoCode
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.showToast
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitToMasterDataItems
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The context is used for resources, preferences, the database and starting activities, and
 * onClick casts it to MandatoryDetailsActivity to report the picker type.
 */
class WorkExperienceViewModel(val context: Context,
                              dataValue: WorkExperienceModel
) {

    /**
     * Variables
     */
    var workExperience: WorkExperienceModel = dataValue
        private set
    /**
     * Experience values stay null until they are loaded from the model or a number picker returns,
     * and the fresher check treats null the same as 0.
     */
    private var expYears: Int? = null
    private var expMonths: Int? = null
    /**
     * Both uuids are country uuids that updateWorkAuthVisibility compares, and the visa question
     * only shows when both are set and differ.
     */
    private var nationalityUuid: String? = null
    private var locationUuid: String? = null
    /**
     * Assigned on every onClick from the context, so it is only valid when the host is a
     * MandatoryDetailsActivity.
     */
    private lateinit var callBack: ActivityResultListener
    /**
     * Must be set by a location load or pick before the visa picker opens, because it is passed to
     * that picker as the countryIsoCode parameter.
     */
    private var countryIsoCode: String? = null

    val genderValue = ObservableField("")
    val genderChecked = ObservableInt()
    /**
     * genderKey and genderUuid are kept together and written as a Gender into the model on each
     * radio change.
     */
    private val genderKey = ObservableField("")
    val genderUuid = ObservableField("")
    val jobCityText = ObservableField("")
    val jobCityBackground = BackgroundObservable()
    val jobLocationBackground = BackgroundObservable()
    val currentLocationBackground = BackgroundObservable()
    val fullName = ObservableField("")
    val visaBackground = BackgroundObservable()
    val monthsBackground = BackgroundObservable()
    val nationalityBackground = BackgroundObservable()
    val jobTitleText = ObservableField("")
    val monthsErrorText = ObservableField("")
    val jobCityErrorText = ObservableField("")
    val locationErrorText = ObservableField("")
    val otherText = ObservableField("")
    val otherVisibility = ObservableInt(View.GONE)
    val otherLocationBackground = BackgroundObservable()
    val currentLocationText = ObservableField("")
    /**
     * Holds the joined uuid(s) of the chosen nationality and is also used as the id when
     * nationality is forced to "Indian"; a nationality pick replaces it and an India location pick
     * clears it to "".
     */
    private var nationalityValue: String = "20601099-fc81-11e8-92d8-000c290b6677"
    val nationalityText = ObservableField("")
    val authText = ObservableField("")
    val authVisibility = ObservableInt(View.GONE)
    /**
     * The joined uuid(s) of the chosen visa type, passed back as the preselected item when the
     * visa picker reopens.
     */
    private var visaId: String = ""
    val otherErrorText = ObservableField("")
    val otherPlaceholder = ObservableField("")
    private var yearsUnit: String = " years"
    private var monthsUnit: String = " months"
    val monthsText = ObservableField("")
    val yearsText = ObservableField("")
    /**
     * Despite its name, this holds the joined uuids of the last location result and is used as the
     * preselected uuid for the location pickers.
     */
    private val currentLocationName = ObservableField("")
    val visaText = ObservableField("")
    private val otherHint = ObservableField("")
    /**
     * The country name shown in the work-authorization question, and it also drives the India
     * check after a location pick.
     */
    private var countryName: String? = ""
    val countryVisibility = ObservableInt(View.VISIBLE)
    val nationalityVisibility = ObservableInt(View.VISIBLE)

    /**
     * Collects the database subscriptions made when pickers open.
     */
    private val disposables = CompositeDisposable()
    /**
     * Tells onActivityResult whether a number result is years or months, and the value is reported
     * to the host activity after each click, so it must be set before the picker opens.
     */
    val profileBuildingType = ObservableField(ProfileBuildingActivity2.ProfileField.MONTHS)

    /**
     * Backgrounds and existing data load first; the country checks below then override the
     * visibilities that loadExistingData set through updateWorkAuthVisibility.
     */
    init {
        setBackgroundDrawables()
        loadExistingData()
        // A missing site or ISO code gives the text "null", which matches neither test below and
        // falls to the else branch.
        val isoCode = getSiteData(context)?.default_country_details?.iso_code.toString()
        // The tests use contains with ignoreCase rather than equality, so any code containing "SG"
        // or "IN" takes that branch; an SG site only hides the country row and leaves
        // authVisibility as it was.
        when {
            isoCode.contains("SG", true) -> {
                countryVisibility.set(View.GONE)
            }
            isoCode.contains("IN", true) -> {
                countryVisibility.set(View.VISIBLE)
                authVisibility.set(View.GONE)
            }
            else -> {
                countryVisibility.set(View.VISIBLE)
                authVisibility.set(View.GONE)
            }
        }
        // On an IN default site, nationality is hidden and forced to "Indian" with
        // nationalityValue when the profile country is empty or contains "IN"; any other profile
        // country shows the nationality row.
        if (getDefaultCountryIsoCode(context).contains("IN")) {
            if (getProfileCountryIsoCode(context).isEmpty()) {
                nationalityVisibility.set(View.GONE)
                workExperience.nationality = Nationality("Indian", nationalityValue)
            } else {
                if (getProfileCountryIsoCode(context).contains("IN")) {
                    nationalityVisibility.set(View.GONE)
                    workExperience.nationality = Nationality("Indian", nationalityValue)
                } else {
                    nationalityVisibility.set(View.VISIBLE)
                }
            }
        } else {
            nationalityVisibility.set(View.VISIBLE)
        }
    }

    /**
     * The task number goes to the picker unchanged; onClick uses 1 for months and 2 for years.
     */
    private fun openNumberSelection(task: Int, value: String) {
        NumberSelectionActivity.start(context, task, value)
    }

    /**
     * Copies the model into the observables and also writes experienceLevel and the isFresher
     * preference back, so loading has side effects on the model.
     */
    private fun loadExistingData() {
        workExperience.fullName?.apply {
            fullName.set(this)
        }

        val apd = workExperience.additionalPersonalDetail
        // Gender is matched by its uuid from resources; an unknown or missing id leaves
        // genderChecked at 0 and the key and uuid empty.
        when (apd?.gender?.id) {
            context.getString(R.string.gender_male_uuid) ->
            {
                genderChecked.set(R.id.rbMale)
                genderKey.set(context.getString(R.string.male_key))
                genderUuid.set(context.getString(R.string.gender_male_uuid))
                genderValue.set("")
            }
            context.getString(R.string.gender_female_uuid) -> {
                genderChecked.set(R.id.rbFemale)
                genderKey.set(context.getString(R.string.female_key))
                genderUuid.set(context.getString(R.string.gender_female_uuid))
                genderValue.set("")
            }
            context.getString(R.string.gender_notspecify_uuid) -> {
                genderChecked.set(R.id.rbOthers)
                genderKey.set(context.getString(R.string.other_key))
                genderUuid.set(context.getString(R.string.gender_notspecify_uuid))
                genderValue.set("")
            }
        }
        currentLocationText.set(workExperience.additionalPersonalDetail?.currentLocation?.text)

        // Stored experience numbers are truncated with toInt, and each is shown with a plural
        // unit, so 1 year loads as "1 years".
        val exp = workExperience.additionalPersonalDetail?.experience
        exp?.let {
            it.years?.let { years ->
                expYears = years.toInt()
                val year = "${years.toInt()} years"
                yearsText.set(year)
            }

            it.months?.let { months ->
                expMonths = months.toInt()
                val month = "${months.toInt()} months"
                monthsText.set(month)
            }
        }
        // Counts as fresher only when years and months are both exactly 0; for example, years 0
        // with months null takes the else branch and is stored as key_exp with isFresher false.
        if (workExperience.additionalPersonalDetail?.experience?.years == 0 && workExperience.additionalPersonalDetail?.experience?.months == 0) {
            MonsterPreferences.holder.get(context).putBoolean("isFresher", true)
            workExperience.experienceLevel = context.resources.getString(R.string.key_fresher)
        } else {
            MonsterPreferences.holder.get(context).putBoolean("isFresher", false)
            workExperience.experienceLevel = context.resources.getString(R.string.key_exp)
        }

        nationalityText.set(workExperience.nationality?.text)

        visaText.set(workExperience.additionalPersonalDetail?.workVisaType?.text)
        // toString on a missing visa type gives the text "null", which is non-empty and is then
        // used as the preselected uuid in the visa picker.
        visaId = workExperience.additionalPersonalDetail?.workVisaType?.id.toString()

        countryIsoCode = workExperience.additionalPersonalDetail?.currentLocation?.extraInfo?.countryIsoCode
        locationUuid = workExperience.uuidLocation
        // The stored nationality uuid is only loaded on sites whose default ISO code is not "IN",
        // so on IN sites the visa question stays hidden until a nationality is picked.
        if (!getSiteData(context)?.default_country_details!!.iso_code.equals("IN", true)){
            nationalityUuid = workExperience.uuidNationality
        }

        // The free-text "other" location row only shows when the stored other text is non-empty.
        if (!workExperience.additionalPersonalDetail?.currentLocation?.otherText.isNullOrEmpty()) {
            otherVisibility.set(View.VISIBLE)
            otherText.set(workExperience.additionalPersonalDetail?.currentLocation?.otherText)
        } else {
            otherVisibility.set(View.GONE)
        }

        countryName = workExperience.additionalPersonalDetail?.currentLocation?.text
        // Must run after locationUuid, nationalityUuid and countryName are set above, since it
        // reads all three.
        updateWorkAuthVisibility()
    }

    private fun setBackgroundDrawables() {
        currentLocationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jobCityBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        jobLocationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        visaBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        otherLocationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        monthsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        nationalityBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Looks up the master-data type by key on the IO scheduler, then opens the selection screen on
     * the main thread with the current items preselected; a missing database does nothing and
     * lookup errors are only printed.
     */
    private fun openMasterDataSelection(key: String, isSingleSelection: Boolean, selectedItems: List<MasterDataItem>, selectionLimit: Int) {
        AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({

                SelectionActivity.launcher.startWithJobAlert(context, isSingleSelection, it, selectedItems, selectionLimit)


            }, { it.printStackTrace() })?.apply { disposables.add(this) }
    }

    /**
     * Same lookup as openMasterDataSelection, but it passes extra query params and skips a null
     * result; the last flag is false only for the "ROLE" key.
     */
    private fun openMasterDataSelectionWithParams(key: String, isSingleSelection: Boolean,
                                                  selectedItems: List<MasterDataItem>, selectionLimit: Int,
                                                  params: Map<String, String>) {
        AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it != null) {
                    if (it.key == "ROLE") {
                        SelectionActivity.launcher.startWithMap(context, isSingleSelection,
                            it, selectedItems, selectionLimit, params, false)
                    } else {
                        SelectionActivity.launcher.startWithMap(context, isSingleSelection,
                            it, selectedItems, selectionLimit, params, true)
                    }
                }
            }, { it.printStackTrace() })?.apply { disposables.add(this) }
    }

    /**
     * Example: location uuid "A" with nationality uuid "B" shows the question with countryName,
     * while "a" with "A" (compared ignoring case) or either one empty hides it; hiding also clears
     * the shown visa text but not visaId or the model's visa type.
     */
    private fun updateWorkAuthVisibility() {
            if (!locationUuid.isNullOrEmpty() && !nationalityUuid.isNullOrEmpty()) {
                if (!locationUuid.equals(nationalityUuid, true)) {
                    authVisibility.set(View.VISIBLE)
                    authText.set(context.getString(R.string.do_you_have_work_authorization, countryName))
                } else {
                    authVisibility.set(View.GONE)
                    visaText.set("")
                }
            } else {
                authVisibility.set(View.GONE)
                visaText.set("")
            }
    }

    /**
     * Click listeners
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.etCurrentLocation -> {
                // Null and empty both become "", so splitToMasterDataItems always gets non-null
                // text and uuid.
                val location = if(currentLocationText.get().isNullOrEmpty()) "" else currentLocationText.get() ?: ""
                val uuid = if(currentLocationName.get().isNullOrEmpty()) "" else currentLocationName.get() ?: ""
                openMasterDataSelection("LOCATION", true, location.splitToMasterDataItems(uuid), 1)
            }
            R.id.etWorkAuth, R.id.etWorkAuthExp -> {
                // The visa picker is filtered by the location's country, so it is blocked until a
                // location with an ISO code is known; the early return also skips the host
                // callback below.
                if(countryIsoCode.isNullOrEmpty()) {
                    context.showToast("Please select Location first", true, SessionStore.AlertStatus.FAIL)
                    return
                }
                val work = if(visaText.get().isNullOrEmpty()) "" else visaText.get() ?: ""
                val visa = if(visaId.isNotEmpty()) visaId else ""
                val map: HashMap<String, String> = HashMap<String, String>()
                map["countryIsoCode"] = countryIsoCode.toString()
                openMasterDataSelectionWithParams("VISA_TYPE", true, work.splitToMasterDataItems(visa), 1, map)
            }
            R.id.etMonths -> {
                // Non-digits are stripped, so "12 years" becomes 12; a years value of 50 shows
                // error_max_work_exp instead of opening the months picker.
                val years = yearsText.get().toString().replace("[^0-9]".toRegex(), "").parseIntSafe()
                if(years != 50) {
                    profileBuildingType.set(ProfileBuildingActivity2.ProfileField.MONTHS)
                    val months = monthsText.get().toString().replace("[^0-9]".toRegex(), "")
                    openNumberSelection(1, months)
                }else{
                    context.showToastResource(R.string.error_max_work_exp, false, SessionStore.AlertStatus.FAIL)
                }
            }
            R.id.etYears -> {
                profileBuildingType.set(ProfileBuildingActivity2.ProfileField.YEARS)
                val years = yearsText.get().toString().replace("[^0-9]".toRegex(), "")
                // Years are never blocked, and they reuse the same digit stripping as the months
                // branch.
                openNumberSelection(2, years)
            }
            R.id.etYourNationality, R.id.etYourNationalityExp -> {
                val work = if(nationalityText.get().isNullOrEmpty()) "" else nationalityText.get() ?: ""
                val nationality = if(nationalityValue.isNotEmpty()) nationalityValue else ""
                openMasterDataSelection("NATIONALITY", true, work.splitToMasterDataItems(nationality), 1)
            }
            // etCurrentJobLocation opens the same single LOCATION picker with the same
            // preselection as etCurrentLocation.
            R.id.etCurrentJobLocation -> {
                val location = if(currentLocationText.get().isNullOrEmpty()) "" else currentLocationText.get() ?: ""
                val uuid = if(currentLocationName.get().isNullOrEmpty()) "" else currentLocationName.get() ?: ""
                openMasterDataSelection("LOCATION", true, location.splitToMasterDataItems(uuid), 1)
            }
            // The job-city picker preselects the free "other" text paired with the location uuids,
            // but its result returns as LOCATION and goes through the same handling.
            R.id.etCurrentJobCity -> {
                val other = if(otherText.get().isNullOrEmpty()) "" else otherText.get() ?: ""
                val uuid = if(currentLocationName.get().isNullOrEmpty()) "" else currentLocationName.get() ?: ""
                openMasterDataSelection("LOCATION", true, other.splitToMasterDataItems(uuid), 1)
            }
        }
        // A host that is not a MandatoryDetailsActivity throws ClassCastException, which is caught
        // and printed, so clicks still work there without the callback.
        try {
            callBack = context as MandatoryDetailsActivity
            callBack.setDataType(profileBuildingType.get()!!)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles only request code 1000 with non-null data; the masterDataType extra selects the
     * branch, and any other value, including a missing one, is treated as a number-picker result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000) {
            data?.apply {
                val masterDataKey = this.getStringExtra("masterDataType")
                when (masterDataKey) {
                    "VISA_TYPE" -> {
                        // Master-data branches require a "result" string extra and throw if it is
                        // missing; parseMasterDataItems turns it into items whose names and uuids
                        // are joined back for display.
                        val itemsString = this@apply.getStringExtra("result")!!
                        val items = itemsString.parseMasterDataItems()
                        visaText.set(items.joinMasterDataNames())
                        visaId = items.joinUuids()

                        AnalyticsTrackingUtils.getTracker(context)
                            .trackFirebaseSelectContent("registration_screen", "work_visa", items.joinMasterDataNames())

                        // The model's visa type only changes while the visa question is visible;
                        // picking the "don't have work authorization" key stores null with
                        // workVisaTypeUpdated false, and anything else stores the uuid and text
                        // with the flag true.
                        if (authVisibility.get() == View.VISIBLE) {
                            val apd = workExperience.additionalPersonalDetail
                            if (visaText.get().equals(context.getString(R.string.i_dont_have_work_auth_key), true)) {
                                apd?.workVisaType = null
                                workExperience.additionalPersonalDetail?.workVisaTypeUpdated = false
                            } else {
                                apd?.workVisaType = WorkVisaTypeModel(visaId, visaText.get())
                                workExperience.additionalPersonalDetail?.workVisaTypeUpdated = true
                            }
                        }
                    }
                    "LOCATION" -> {
                        val itemsString = this@apply.getStringExtra("result")!!
                        val items = itemsString.parseMasterDataItems()
                        // The ISO code prefers the nested country's isoCode and falls back to the
                        // item's own countryIsoCode.
                        if (items.size > 0) {
                            countryIsoCode = if (items[0].country?.isoCode.isNullOrEmpty()) {
                                items[0].countryIsoCode
                            } else {
                                items[0].country?.isoCode
                            }
                            currentLocationName.set(items.joinUuids())
                            currentLocationText.set(items.joinMasterDataNames())
                            // countryName keeps its old value when neither the nested country name
                            // nor countryName is set.
                            if (items[0].country?.name.isNullOrEmpty()) {
                                if (!items[0].countryName.isNullOrEmpty()) {
                                    countryName = items[0].countryName
                                }
                            } else {
                                countryName = items[0].country?.name
                            }
                            // Only the nested country uuid counts for the comparison; an item
                            // without it clears locationUuid, which hides the visa question.
                            locationUuid = if (items[0].country?.uuid.isNullOrEmpty()) {
                                null
                            } else {
                                items[0].country?.uuid
                            }

                            // On IN default sites, a location whose country name contains "India"
                            // hides nationality and stores "Indian" with the current
                            // nationalityValue before that value is cleared; clearing
                            // nationalityUuid then hides the visa question.
                            if (getDefaultCountryIsoCode(context).contains("IN")) {
                                if (countryName?.contains("India") == true) {
                                    nationalityVisibility.set(View.GONE)
                                    workExperience.nationality = Nationality("Indian", nationalityValue)
                                    nationalityUuid = null
                                    nationalityValue = ""
                                    nationalityText.set("")
                                } else {
                                    nationalityVisibility.set(View.VISIBLE)
                                }
                            } else {
                                nationalityVisibility.set(View.VISIBLE)
                            }
                        } else {
                            countryIsoCode = null
                            countryName = null
                            locationUuid = null
                            currentLocationText.set("")
                        }

                        val currentLocation = currentLocationText.get()
                        // Example: a location named "Others" or "other city" (any case) shows the
                        // free-text row, and any other name hides it.
                        if (!currentLocation.isNullOrEmpty() && currentLocation.startsWith("other", true)) {
                            otherVisibility.set(View.VISIBLE)
                        } else {
                            otherVisibility.set(View.GONE)
                        }
                        // Every location pick resets the free text and writes a new
                        // CurrentLocation into the model with the uuids and names, so earlier
                        // other text is dropped.
                        otherText.set("")
                        workExperience.additionalPersonalDetail?.currentLocation = CurrentLocation(
                                currentLocationName.get(), currentLocationText.get(), null, null)
                        // Runs last so it sees the new locationUuid and countryName.
                        updateWorkAuthVisibility()
                    }
                    "NATIONALITY" -> {
                        val itemsString = this@apply.getStringExtra("result")!!
                        val items = itemsString.parseMasterDataItems()
                        if (items.size > 0) {
                            nationalityText.set(items.joinMasterDataNames())
                            nationalityValue = items.joinUuids()
                        } else {
                            nationalityValue = ""
                            nationalityText.set("")
                        }
                        // An empty selection clears the fields but leaves the model's previous
                        // nationality, because the model is only replaced when the new id is
                        // non-empty.
                        val nat = Nationality()
                        nat.id = if (nationalityValue.isNotEmpty()) nationalityValue else null
                        nat.text = nationalityText.get()

                        if (!nat.id.isNullOrEmpty()) {
                            workExperience.nationality = nat
                        }

                        if (items.size == 0) {
                            authVisibility.set(View.GONE)
                            nationalityUuid = null
                        } else {
                            // The visibility set here is final only until updateWorkAuthVisibility
                            // runs below, which sets authVisibility again from the two country
                            // uuids.
                            val countryIsoCode = items[0].countryIsoCode
                            val defaultCountryIsoCode = getSiteData(context)?.default_country_details?.iso_code
                            authVisibility
                                .set(if (countryIsoCode == defaultCountryIsoCode) View.GONE else View.VISIBLE)

                            nationalityUuid = if (items[0].country?.uuid.isNullOrEmpty()) {
                                null
                            } else {
                                items[0].country?.uuid
                            }
                        }
                        updateWorkAuthVisibility()
                    }
                    else -> {
                        // Result of the number picker for years or months of experience
                        when (profileBuildingType.get()) {
                            // Years of 0 or 1 use the singular unit; 50 also resets the shown
                            // months text to "0 month".
                            ProfileBuildingActivity2.ProfileField.YEARS -> {
                                expYears = this@apply.getIntExtra("result", 0)
                                when(expYears) {
                                    0, 1 -> {
                                        yearsUnit = " year"
                                        yearsText.set("$expYears year")
                                    }
                                    50 -> {
                                        yearsUnit = " years"
                                        yearsText.set("$expYears years")
                                        monthsUnit = " month"
                                        monthsText.set("0 month")
                                    }
                                    else -> {
                                        yearsUnit = " years"
                                        yearsText.set("$expYears years")
                                    }
                                }
                            }
                            // Months of 0 or 1 use the singular unit, and every other value uses
                            // the plural.
                            ProfileBuildingActivity2.ProfileField.MONTHS -> {
                                expMonths = this@apply.getIntExtra("result", 0)
                                when(expMonths) {
                                    0, 1 -> {
                                        monthsUnit = " month"
                                        monthsText.set("$expMonths month")
                                    }
                                    else -> {
                                        monthsUnit = " months"
                                        monthsText.set("$expMonths months")
                                    }
                                }
                            }
                            else -> {
                            }
                        }

                        // Fresher when both values are null or 0. Example: years 2 with months
                        // never picked builds Experience(months 0, years 2). The fresher branch
                        // leaves the model's existing experience object untouched.
                        val value = if ((expYears == null || expYears == 0) && (expMonths == null || expMonths == 0)) {
                            workExperience.isFresher = true
                           MonsterPreferences.holder.get(context).putBoolean("isFresher",true)
                            context.resources.getString(R.string.key_fresher)
                        } else {
                            val experience = Experience()
                            experience.months = expMonths ?: 0
                            experience.years = expYears ?: 0
                            workExperience.additionalPersonalDetail?.experience = experience
                            workExperience.isFresher = false
                            MonsterPreferences.holder.get(context).putBoolean("isFresher",false)
                            context.resources.getString(R.string.key_exp)
                        }
                        // experienceLevel gets the same key_fresher or key_exp resource key that
                        // loadExistingData uses.
                        workExperience.experienceLevel = value
                    }
                }
            }
        }
    }

    /**
     * ****************** Textwatcher Implementation Goes Here ********************
     */

    fun onGenderChanged(radioGroup: RadioGroup, id: Int) {
        if (id == R.id.rbFemale) {
            genderChecked.set(R.id.rbFemale)
            genderKey.set(context.getString(R.string.female_key))
            genderUuid.set(context.getString(R.string.gender_female_uuid))
            genderValue.set("")
        } else if (id == R.id.rbMale) {
            genderChecked.set(R.id.rbMale)
            genderKey.set(context.getString(R.string.male_key))
            genderUuid.set(context.getString(R.string.gender_male_uuid))
            genderValue.set("")
        } else if (id == R.id.rbOthers) {
            genderChecked.set(R.id.rbOthers)
            genderKey.set(context.getString(R.string.other_key))
            genderUuid.set(context.getString(R.string.gender_notspecify_uuid))
            genderValue.set("")
        }
        // Runs only when the model has additionalPersonalDetail; otherwise the choice lives only
        // in the observables.
        workExperience.additionalPersonalDetail?.gender = Gender(genderUuid.get(), genderKey.get())
    }

    /**
     * Copies the bound otherText observable rather than the Editable into the existing
     * currentLocation; nothing is written when there is no current location.
     */
    fun onOtherLocationChanged(s: Editable) {
        otherErrorText.set("")
        otherLocationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        workExperience.additionalPersonalDetail?.currentLocation?.otherText = otherText.get()
    }

    /**
     * Each text listener below clears one error text and resets one background to the default
     * selector, in the exact pairs written here.
     */
    fun onCurrentJobCityChanged(s: Editable) {
        jobCityErrorText.set("")
        currentLocationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onOtherTextChanged(s: Editable) {
        jobTitleText.set("")
        jobCityBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onCityEditChanged(s: Editable) {
        monthsErrorText.set("")
        jobLocationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onWorkAuthChanged(s: Editable) {
        otherPlaceholder.set("")
        visaBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        jobCityText.set("")
        monthsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Does the same as onTextChanged, and also clears locationErrorText and resets the nationality
     * background.
     */
    fun onTextChangedAll(s: CharSequence, start: Int, before: Int, count: Int) {
        jobCityText.set("")
        monthsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        locationErrorText.set("")
        nationalityBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
}
