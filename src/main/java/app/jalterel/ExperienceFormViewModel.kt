/*
 * Backs a profile-building form for current location, nationality, work authorization and years
 * and months of experience, and writes each choice into the WorkExperienceModel passed in. onClick
 * opens a choice UI, either a bottom sheet or a separate selection activity depending on the
 * stored "REG_VALUE" preference. Sheet listeners send their results into onActivityResult with
 * request code 1000. onActivityResult updates the bound observable fields, then recomputes
 * work-authorization visibility from the location and nationality country uuids, and after every
 * non-null result it recalculates the experience level. populateFromModel refills the fields from
 * the model, while the text-change handlers only swap field backgrounds and clear error or input
 * texts. Master-data lookups run on the io scheduler, and their subscriptions are collected in one
 * CompositeDisposable.
 */
package app.jalterel

import activitybase.ThemedActivity
import app.config2.SessionStore
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.startup.OnSelectionItemSelectedListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.userProfileReq.CurrentLocation
import com.valnenia.seeker.views.model.userProfileReq.Experience
import com.valnenia.seeker.views.model.userProfileReq.WorkExperienceModel
import com.valnenia.seeker.views.model.userProfileReq.WorkVisaTypeModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.showToast
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitToMasterDataItems
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable
import io.reactivex.schedulers.Schedulers
import selection.MasterDataSelectionDialog
import selection.SelectionBottomSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * ViewModel for the location, nationality, work authorization and experience form in profile building.
 */
class ExperienceFormViewModel(
    private val context: Context,
    private val fresher: Boolean,
    private val student: Boolean,
    private val workExperience: WorkExperienceModel
) : Observable() {

    /**
     * Collects the subscriptions made by the two master-data lookup methods. It is nullable, and a
     * lookup's subscription is simply not kept when this is null.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    // Field backgrounds, switched between filled and unfilled
    val locationBackground = BackgroundObservable()
    val otherLocationBackground = BackgroundObservable()
    val nationalityBackground = BackgroundObservable()
    val workAuthBackground = BackgroundObservable()
    val yearsBackground = BackgroundObservable()
    val monthsBackground = BackgroundObservable()

    // Fields
    val locationField = ObservableField("")
    /**
     * Joined uuids of the selected location items. It is passed back as the selected ids when the
     * picker reopens, and it is stored as the id of the model's CurrentLocation.
     */
    private val locationId = ObservableField("")
    val locationInput = ObservableField("")
    /**
     * Joined names of the last location selection. It is checked case-insensitively for "other" to
     * decide whether the extra city field is shown.
     */
    private var locationText: String? = null
    /**
     * Country uuid of the first selected location, or null when the selection is empty or has no
     * country uuid. updateWorkAuthVisibility compares it with nationalityUuid.
     */
    private var locationUuid: String? = null
    /**
     * Must be non-empty before the work-authorization picker can open. It is sent to that picker
     * in the map under "countryIsoCode".
     */
    private var countryIsoCode: String? = null

    /**
     * Country name shown in the work-authorization hint. A new location result keeps the previous
     * value when neither name source on the first item is filled.
     */
    private var countryName: String? = ""
    val otherLocationText = ObservableField("")
    val otherLocationInput = ObservableField("")

    val nationalityField = ObservableField("")
    val nationalityInput = ObservableField("")
    /**
     * Starts as a fixed uuid string. The nationality picker receives it as the selected id until a
     * nationality result or populateFromModel replaces it.
     */
    private var nationalityId = "20601099-fc81-11e8-92d8-000c290b6677"
    /**
     * Country uuid of the first selected nationality. With locationUuid, it decides whether the
     * work-authorization field is shown.
     */
    private var nationalityUuid: String? = null

    val workVisaField = ObservableField("")
    val workVisaErrorText = ObservableField("")
    /**
     * Joined uuids of the chosen visa types. It is sent as the selected ids when the picker
     * reopens and written into WorkVisaTypeModel.
     */
    private var workVisaId = ""

    private val experienceTextInput = ObservableField("")
    /**
     * Null until a years result or populateFromModel sets it. The experience-level check treats
     * null and 0 the same way.
     */
    private var experienceYears: Int? = null
    private var experienceMonths: Int? = null

    val yearsField = ObservableField("")
    val yearsErrorText = ObservableField("")
    /**
     * Kept in step with the text in yearsField: " year" for 0 or 1 and " years" for any other
     * count.
     */
    var yearsSuffix = " years"
        private set

    val monthsField = ObservableField("")
    val monthsErrorText = ObservableField("")
    var monthsSuffix = " months"
        private set

    /**
     * Records which number picker was opened last, so onActivityResult knows whether the integer
     * "result" extra is years or months. It is cleared after a number result is read and on every
     * master-data result.
     */
    private val unitType = ObservableField<ProfileBuildingActivity2.ProfileField?>()

    // Visibilities
    val workAuthVisibility = ObservableInt(View.GONE)
    val workAuthHint = ObservableField("")
    val otherLocationVisibility = ObservableInt(View.GONE)
    val otherLocationHintVisibility = ObservableInt(View.GONE)
    val experienceTipVisibility = ObservableInt(View.VISIBLE)

    // Dialogs
    var bottomSheet: SelectionBottomSheet? = null
        /**
         * Number-picker sheet from the most recent openNumberPicker call. Its own listener
         * dismisses it before passing the result on.
         */
        private set
    /**
     * Master-data sheet from the most recent selection call. Each listener dismisses it before
     * forwarding the result.
     */
    var selectionSheet: MasterDataSelectionDialog? = null

    init {
        // Starts every field grey and copies the fresher flag into the model before any result can
        // arrive.
        resetBackgrounds()
        workExperience.isFresher = fresher
        
        val siteData = getSiteData(context)
        val defaultCountry = siteData?.default_country_details?.iso_code
    }

    // --- Logic ---

    private fun resetBackgrounds() {
        // All six fields start with the unfilled grey drawable. The text-change handlers switch
        // each one to the black selector once its field holds text.
        locationBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        otherLocationBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        nationalityBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        workAuthBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        yearsBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        monthsBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    // --- Dialog Openers ---

    private fun openNumberPicker(type: Int, value: String) {
        // Chooses the sheet only when the stored "REG_VALUE" string is non-empty and is not
        // exactly "false". A missing or empty value opens the full-screen activity instead.
        val shouldShowSheet = MonsterPreferences.getInstance(context).getString("REG_VALUE")?.isNotEmpty() == true &&
                MonsterPreferences.getInstance(context).getString("REG_VALUE") != "false"
        
        if (shouldShowSheet) {
            // The sheet is given 1000 as its request code and a listener that dismisses the sheet
            // first. It then hands the result to onActivityResult, the same path a picker activity
            // result takes.
            bottomSheet = SelectionBottomSheet(type, value, object : OnSelectionItemSelectedListener {
                override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    bottomSheet?.dismiss()
                    this@ExperienceFormViewModel.onActivityResult(requestCode, resultCode, data)
                }
            }, 1000)
            // The sheet branch requires the context to be a ThemedActivity. Any other context
            // fails this cast.
            bottomSheet?.show((context as ThemedActivity).supportFragmentManager, "bottomsheet")
        } else {
            // No listener is attached here, so the picked number reaches this view model only if
            // the caller passes the activity result to onActivityResult.
            NumberSelectionActivity.start(context, type, value)
        }
    }

    /**
     * Loads the master-data type for the key off the main thread, then opens the choice UI on the
     * main thread. The current selection is passed as items so it appears preselected, and
     * selectionLimit caps how many can be picked. If the database or its store is null, nothing
     * opens.
     */
    private fun openMasterDataSelection(key: String, multiple: Boolean, items: List<MasterDataItem>, selectionLimit: Int) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataList ->
                val shouldShowSheet = MonsterPreferences.getInstance(context).getString("REG_VALUE")?.isNotEmpty() == true &&
                        MonsterPreferences.getInstance(context).getString("REG_VALUE") != "false"

                if (shouldShowSheet) {
                    val listener = object : OnSelectionItemSelectedListener {
                        override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                            selectionSheet?.dismiss()
                            this@ExperienceFormViewModel.onActivityResult(requestCode, resultCode, data)
                        }
                    }
                    // Takes the same argument pattern as the visa sheets in
                    // openVisaOrRoleSelection, except that the map argument is null here.
                    selectionSheet = MasterDataSelectionDialog.create(
                        multiple, selectionLimit, masterDataList, items, null,
                        false, null, false, null, false, listener, 1000
                    )
                    selectionSheet?.show((context as ThemedActivity).supportFragmentManager, "bottomsheet")
                } else {
                    SelectionActivity.startWithJobAlert(context, multiple, masterDataList, items, selectionLimit)
                }
            }, { it.printStackTrace() })
        // The chain gives null when the database or store is missing, so only a real subscription
        // is kept.
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Works like openMasterDataSelection but also forwards the map. One flag depends on the loaded
     * list: it is false for a "ROLE" list and true for any other. Within this class it is only
     * called with "VISA_TYPE", for work authorization.
     */
    private fun openVisaOrRoleSelection(
        key: String,
        multiple: Boolean,
        items: List<MasterDataItem>,
        selectionLimit: Int,
        map: Map<String, String>?
    ) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataList ->
                if (masterDataList != null) {
                    // True only when the loaded list's own key is "ROLE". It selects false for the
                    // eighth create argument and for the last startWithMap argument.
                    val isValuesList = "ROLE" == masterDataList.key
                    
                    if (isValuesList) {
                        val shouldShowSheet = MonsterPreferences.getInstance(context).getString("REG_VALUE")?.isNotEmpty() == true &&
                                MonsterPreferences.getInstance(context).getString("REG_VALUE") != "false"
                        if (shouldShowSheet) {
                            val listener = object : OnSelectionItemSelectedListener {
                                override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                                    selectionSheet?.dismiss()
                                    this@ExperienceFormViewModel.onActivityResult(requestCode, resultCode, data)
                                }
                            }
                            selectionSheet = MasterDataSelectionDialog.create(
                                multiple, selectionLimit, masterDataList, items, null,
                                false, map, false, null, false, listener, 1000
                            )
                            selectionSheet?.show((context as ThemedActivity).supportFragmentManager, "bottomsheet")
                        } else {
                            // orEmpty turns a null map into an empty one for the activity route.
                            // The sheet route receives the map as it is.
                            SelectionActivity.startWithMap(context, multiple, masterDataList, items, selectionLimit, map.orEmpty(), false)
                        }
                    } else {
                        val shouldShowSheet = MonsterPreferences.getInstance(context).getString("REG_VALUE")?.isNotEmpty() == true &&
                                MonsterPreferences.getInstance(context).getString("REG_VALUE") != "false"

                        if (shouldShowSheet) {
                            val listener = object : OnSelectionItemSelectedListener {
                                override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                                    selectionSheet?.dismiss()
                                    this@ExperienceFormViewModel.onActivityResult(requestCode, resultCode, data)
                                }
                            }
                            selectionSheet = MasterDataSelectionDialog.create(
                                multiple, selectionLimit, masterDataList, items, null,
                                false, map, true, null, false, listener, 1000
                            )
                            selectionSheet?.show((context as ThemedActivity).supportFragmentManager, "bottomsheet")
                        } else {
                            SelectionActivity.startWithMap(context, multiple, masterDataList, items, selectionLimit, map.orEmpty(), true)
                        }
                    }
                }
            }, { it.printStackTrace() })
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }
    
    // --- Actions ---

    fun onClick(view: View) {
        // Dispatches on the clicked view's id. Ids that share a branch open the same picker and
        // write to the same fields.
        when (view.id) {
            R.id.etCurrentJobLocation, R.id.etCurrentLocation, R.id.etCurrentLocationStu -> {
                openMasterDataSelection(
                    "LOCATION",
                    true,
                    ((if (!locationField.get().isNullOrEmpty()) locationField.get()!! else "")).splitToMasterDataItems((if (!locationId.get().isNullOrEmpty()) locationId.get()!! else "")),
                    1
                )
            }
            R.id.etCurrentJobCity -> {
                openMasterDataSelection(
                    "LOCATION",
                    true,
                    ((if (!otherLocationText.get().isNullOrEmpty()) otherLocationText.get()!! else "")).splitToMasterDataItems((if (!locationId.get().isNullOrEmpty()) locationId.get()!! else "")),
                    1
                )
            }
            R.id.etYourNationality, R.id.etYourNationalityExp, R.id.etYourNationalityStu -> {
                 openMasterDataSelection(
                    "NATIONALITY",
                    true,
                    ((if (!nationalityField.get().isNullOrEmpty()) nationalityField.get()!! else "")).splitToMasterDataItems((if (!nationalityId.isNullOrEmpty()) nationalityId else "")),
                    1
                )
            }
            R.id.etWorkAuth, R.id.etWorkAuthExp, R.id.etWorkAuthStu -> {
                // Work authorization depends on the location's country, so this branch stops with
                // a toast until a location result or populateFromModel has set an iso code.
                if (countryIsoCode.isNullOrEmpty()) {
                    showToast(context, "Please select Location first", true, SessionStore.AlertStatus.FAIL)
                    return
                }
                val text = if (!workVisaField.get().isNullOrEmpty()) workVisaField.get()!! else ""
                val selectedId = if (!workVisaId.isNullOrEmpty()) workVisaId else ""
                val map: MutableMap<String, String> = HashMap()
                // The guard above means countryIsoCode is non-empty here, so toString gives the
                // code itself.
                map["countryIsoCode"] = countryIsoCode.toString()
                openVisaOrRoleSelection("VISA_TYPE", true, text.splitToMasterDataItems(selectedId), 1, map)
            }
            R.id.etYears -> {
                // Set before the picker opens, so the later result is read as years.
                unitType.set(ProfileBuildingActivity2.ProfileField.YEARS)
                // Strips non-digits to get the current value, for example "12 years" becomes "12".
                // An empty field gives an empty string.
                openNumberPicker(2, Regex("[^0-9]").replace(yearsField.get().toString(), ""))
            }
            R.id.etMonths -> {
                // When the years text reduces to 50, for example "50 years", the months picker
                // does not open and a maximum-experience toast is shown instead.
                if (parseIntSafe(Regex("[^0-9]").replace(yearsField.get().toString(), "")) == 50) {
                    showToastResource(context, R.string.error_max_work_exp, false, SessionStore.AlertStatus.FAIL)
                } else {
                    unitType.set(ProfileBuildingActivity2.ProfileField.MONTHS)
                    openNumberPicker(1, Regex("[^0-9]").replace(monthsField.get().toString(), ""))
                }
            }
        }
    }

    // --- OnActivityResult Data Handling ---

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every picker and selection sheet here reports back with request code 1000. Both number
        // results and master-data results arrive through this one path. A master-data result
        // clears `unitType`, so it is never read as a number result.
        if (requestCode == 1000) {
            // A result with no intent, such as a cancelled picker, changes nothing. `unitType`
            // then stays set until the next number or master-data result.
            if (data == null) return
            
            // A "masterDataType" extra marks a master-data result. Clearing unitType stops the
            // number handling below from also reading this intent.
            data.getStringExtra("masterDataType")?.let { type ->
                unitType.set(null)
                when (type) {
                    "LOCATION" -> {
                        val resultJson = data.getStringExtra("result")
                        // The "result" extra must be present, because the non-null assertion
                        // throws otherwise.
                        val masterDataItems = parseMasterDataItems(resultJson!!)
                        
                        if (masterDataItems.size > 0) {
                            // Only the first item is used. It prefers the nested country's isoCode
                            // and falls back to the item's own countryIsoCode when that is null or
                            // empty.
                            countryIsoCode = if (masterDataItems[0].country?.isoCode.isNullOrEmpty()) 
                                masterDataItems[0].countryIsoCode else masterDataItems[0].country?.isoCode
                            
                            // Changed only when one of the two names is non-empty. Otherwise the
                            // previous countryName stays for the hint.
                            if (!masterDataItems[0].country?.name.isNullOrEmpty()) {
                                countryName = masterDataItems[0].country?.name
                            } else if (!masterDataItems[0].countryName.isNullOrEmpty()) {
                                countryName = masterDataItems[0].countryName
                            }

                            // Takes the nested country's uuid or null. A null value later hides
                            // the work-authorization field.
                            locationUuid = if (!masterDataItems[0].country?.uuid.isNullOrEmpty()) 
                                masterDataItems[0].country?.uuid else null
                        } else {
                            // An empty selection clears all three values, so
                            // updateWorkAuthVisibility hides the work-authorization field and
                            // clears its text.
                            countryIsoCode = null
                            countryName = null
                            locationUuid = null
                        }

                        locationText = masterDataItems.joinMasterDataNames()
                        // Ids and names are both rebuilt from the full result list, even though
                        // only the first item feeds the country values above.
                        locationId.set(joinUuids(masterDataItems))
                        locationField.set(locationText)

                        // The check ignores case. For example, "Other City" shows the extra city
                        // field and its hint, while "Delhi" hides them.
                        if (!locationText.isNullOrEmpty() && locationText!!.contains("other", true)) {
                            otherLocationVisibility.set(View.VISIBLE)
                            otherLocationHintVisibility.set(View.VISIBLE)
                        } else {
                            otherLocationVisibility.set(View.GONE)
                            otherLocationHintVisibility.set(View.GONE)
                        }
                        // Cleared on every location result, so an earlier city text never carries
                        // over to a new location.
                        otherLocationText.set("")
                        
                        // Replaces the model's current location with the new id and text. Any
                        // otherText set earlier is dropped. Nothing is written when
                        // additionalPersonalDetail is null.
                        workExperience.additionalPersonalDetail?.currentLocation = CurrentLocation(locationId.get(), locationField.get(), null, null)
                        updateWorkAuthVisibility()
                    }
                    "NATIONALITY" -> {
                         val resultJson = data.getStringExtra("result")
                         // The "result" extra must be present, as in the location branch.
                         val items = parseMasterDataItems(resultJson!!)
                         
                         if (items.size > 0) {
                            nationalityField.set(items.joinMasterDataNames())
                            // Ids of all selected items are joined. An empty result sets the id to
                            // an empty string, which replaces the fixed starting value.
                            nationalityId = joinUuids(items)
                         } else {
                            nationalityId = ""
                            nationalityField.set("")
                         }
                         
                         val nationality = Nationality()
                         nationality.id = if (!nationalityId.isNullOrEmpty()) nationalityId else null
                         nationality.text = nationalityField.get()
                         
                         // The model is updated only when there is an id. Clearing the nationality
                         // leaves the model's earlier nationality unchanged.
                         if (!nationality.id.isNullOrEmpty()) {
                             workExperience.nationality = nationality
                         }

                         if (items.isEmpty()) {
                             workAuthVisibility.set(View.GONE)
                             nationalityUuid = null
                         } else {
                             // Compares the first item's iso code with the site's default country.
                             // The visibility set in this block is provisional, because
                             // updateWorkAuthVisibility below sets it again from the two uuids.
                             val isoChecks = items[0].countryIsoCode
                             if (isoChecks == getSiteData(context)?.default_country_details?.iso_code) {
                                 workAuthVisibility.set(View.GONE)
                                 nationalityUuid = if (!items[0].country?.uuid.isNullOrEmpty()) items[0].country?.uuid else null
                             } else {
                                 workAuthVisibility.set(View.VISIBLE)
                                 nationalityUuid = if (!items[0].country?.uuid.isNullOrEmpty()) items[0].country?.uuid else null
                             }
                         }
                         updateWorkAuthVisibility()
                    }
                    "VISA_TYPE" -> {
                        val resultJson = data.getStringExtra("result")
                        val items = parseMasterDataItems(resultJson!!)
                        // Names and ids are both rebuilt from the result, and any earlier
                        // validation error is cleared.
                        workVisaField.set(items.joinMasterDataNames())
                        workVisaErrorText.set("")
                        workVisaId = joinUuids(items)
                        
                        // Sends an analytics select-content event with the chosen visa names.
                        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("registration_screen", "work_visa", items.joinMasterDataNames())

                        // The model changes only while the work-authorization field is visible. A
                        // choice that matches the "no work authorization" string, ignoring case,
                        // clears the visa type and sets the updated flag to false.
                        if (workAuthVisibility.get() == View.VISIBLE) {
                            if (workVisaField.get().equals(context.getString(R.string.i_dont_have_work_auth_key), true)) {
                                workExperience.additionalPersonalDetail?.workVisaType = null
                                workExperience.additionalPersonalDetail?.workVisaTypeUpdated = false
                            } else {
                                workExperience.additionalPersonalDetail?.workVisaType = WorkVisaTypeModel(workVisaId, workVisaField.get())
                                workExperience.additionalPersonalDetail?.workVisaTypeUpdated = true
                            }
                        }
                    }
                }
            }

            // Reached for every non-null result. After a master-data result unitType is null, so
            // neither number branch runs.
            when (unitType.get()) {
                ProfileBuildingActivity2.ProfileField.YEARS -> {
                     // A missing "result" extra reads as 0.
                     val years = data.getIntExtra("result", 0)
                     experienceYears = years
                     unitType.set(null)
                     // Example: 7 gives "7 years", while 0 and 1 give "0 year" and "1 year", with
                     // the matching suffix.
                     if (years != 0 && years != 1) {
                         yearsSuffix = " years"
                         yearsField.set("$years years")
                         // Choosing 50 years sets the months text to "0 month". experienceMonths
                         // is not changed here.
                         if (years == 50) {
                             monthsSuffix = " month"
                             monthsField.set("0 month")
                         }
                     } else {
                         yearsSuffix = " year"
                         yearsField.set("$years year")
                     }
                }
                ProfileBuildingActivity2.ProfileField.MONTHS -> {
                    // A missing extra reads as 0, and the singular-or-plural rule follows the
                    // years branch.
                    val months = data.getIntExtra("result", 0)
                    experienceMonths = months
                    unitType.set(null)
                    if (months != 0 && months != 1) {
                        monthsSuffix = " months"
                        monthsField.set("$months months")
                    } else {
                        monthsSuffix = " month"
                        monthsField.set("$months month")
                    }
                }
                else -> {}
            }

            // Fresher/Experience logic
            var expKey: String
            // True when both values are null or 0. For example, 0 years and 3 months is not empty.
            val isYearMonthEmpty = (experienceYears == null || experienceYears == 0) && (experienceMonths == null || experienceMonths == 0)
            
            // Runs after every non-null result, including location, nationality and visa results.
            // A fresher form always ends as student or fresher, whatever the years and months are.
            // The student flag chooses between those two keys and the stored preference.
            if (fresher || isYearMonthEmpty) {
                if (student) {
                    MonsterPreferences.getInstance(context).putBoolean("isStudent", true)
                    AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("registration_screen", "total_experience", "fresher")
                    expKey = context.resources.getString(R.string.key_student)
                } else {
                     MonsterPreferences.getInstance(context).putBoolean("isFresher", true)
                     AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("registration_screen", "total_experience", "fresher")
                     expKey = context.resources.getString(R.string.key_fresher)
                }
            } else {
                MonsterPreferences.getInstance(context).putBoolean("isFresher", false)
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("registration_screen", "total_experience", "experienced")
                 // An Experience object is written only on this branch. The fresher and student
                 // branches leave any experience already in the model.
                 val experience = Experience()
                 experience.months = experienceMonths ?: 0
                 experience.years = experienceYears ?: 0
                 workExperience.additionalPersonalDetail?.experience = experience
                 expKey = context.resources.getString(R.string.key_exp)
            }
            // The experience level is overwritten with the chosen key after every processed
            // result.
            workExperience.experienceLevel = expKey
        }
    }
    
    // Logic helpers
    private fun updateWorkAuthVisibility() {
        // Shown only when both uuids are present and differ, ignoring case. For example, a
        // location uuid equal to the nationality uuid hides the field.
        if (!locationUuid.isNullOrEmpty() && !nationalityUuid.isNullOrEmpty()) {
            if (!locationUuid.equals(nationalityUuid, true)) {
                 workAuthVisibility.set(View.VISIBLE)
                 // The hint includes countryName from the latest location result or from the
                 // model.
                 workAuthHint.set(context.getString(R.string.do_you_have_work_authorization, countryName))
            } else {
                 workAuthVisibility.set(View.GONE)
                 // Hiding clears only the displayed visa text. workVisaId and the model's visa
                 // type are left as they are.
                 workVisaField.set("")
            }
        } else {
            workAuthVisibility.set(View.GONE)
            workVisaField.set("")
        }
    }

    // TextWatchers
    fun afterLocationChanged(s: Editable) {
        // Clears the input text. The background follows locationField rather than the Editable
        // passed in.
        locationInput.set("")
        if (!locationField.get().isNullOrEmpty()) {
            locationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            locationBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun afterOtherLocationChanged(s: Editable) {
        otherLocationInput.set("")
        // The background follows otherLocationText, whatever the Editable holds.
        if (!otherLocationText.get().isNullOrEmpty()) {
            otherLocationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            otherLocationBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
        // Writes the typed city into the model's current location, but only when both
        // additionalPersonalDetail and currentLocation exist.
        workExperience.additionalPersonalDetail?.currentLocation?.otherText = otherLocationText.get()
    }

    fun afterNationalityChanged(s: Editable) {
        nationalityInput.set("")
         if (!nationalityField.get().isNullOrEmpty()) {
            nationalityBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            nationalityBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun afterWorkVisaChanged(s: Editable) {
        // Any edit of the visa field clears its error text before the background is updated.
        workVisaErrorText.set("")
        if (!workVisaField.get().isNullOrEmpty()) {
            workAuthBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            workAuthBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }
    
    fun onYearsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A change in years refreshes both the years and months fields, because choosing 50 years
        // also rewrites the months text.
        yearsErrorText.set("")
         if (!yearsField.get().isNullOrEmpty()) {
            yearsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            yearsBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
        
        monthsErrorText.set("")
         if (!monthsField.get().isNullOrEmpty()) {
            monthsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            monthsBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }
    
    fun onMonthsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
         // The years field is refreshed here as well, so both backgrounds follow the latest
         // values.
         yearsErrorText.set("")
         if (!yearsField.get().isNullOrEmpty()) {
            yearsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            yearsBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
        
        // The months error and background are updated only when the months text is non-empty.
        // Clearing the field leaves the last background in place.
        if (!monthsField.get().isNullOrEmpty()) {
             monthsErrorText.set("")
             if (!monthsField.get().isNullOrEmpty()) {
                monthsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
            } else {
                monthsBackground.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
            }
        }
    }

    /**
     * Restores the form from the model. Months are handled before years, so 50 years can overwrite
     * the months text with "0 month". Work-authorization visibility is recomputed only when
     * hasNationalityChanged is true.
     */
    fun populateFromModel(hasNationalityChanged: Boolean) {
        if (workExperience.expMonths != null) {
            val months = workExperience.expMonths
            experienceMonths = months
            // Uses the same rule as the number results: 0 or 1 is singular and any other count is
            // plural.
            if (months == 0 || months == 1) {
                monthsSuffix = " month"
                monthsField.set("$months month")
            } else {
                monthsSuffix = " months"
                monthsField.set("$months months")
            }
        }

        if (workExperience.expYears != null) {
             val years = workExperience.expYears
             experienceYears = years
             if (years == 0 || years == 1) {
                 yearsSuffix = " year"
                 yearsField.set("$years year")
             } else {
                 yearsSuffix = " years"
                 yearsField.set("$years years")
                 if (years == 50) {
                     monthsSuffix = " month"
                     monthsField.set("0 month")
                 }
             }
        }
        
        // Location is restored only when the saved location has an id. Its uuid and iso code come
        // from separate model fields, not from the location object.
        workExperience.additionalPersonalDetail?.currentLocation?.let { loc ->
            if (loc.id != null) {
                locationId.set(loc.id)
                locationField.set(loc.text)
                locationText = loc.text
                locationUuid = workExperience.uuidLocation
                countryIsoCode = workExperience.isoCodeLocation
                // Falls back to the current countryName when the saved location has no extra
                // country name.
                countryName = loc.extraInfo?.countryName ?: countryName
                // Rebuilds the model's location from the id and text only, so a saved otherText or
                // extra info is not kept.
                workExperience.additionalPersonalDetail?.currentLocation = CurrentLocation(locationId.get(), locationField.get(), null, null)
                
                if (!locationText.isNullOrEmpty() && locationText!!.contains("other", true)) {
                    otherLocationVisibility.set(View.VISIBLE)
                    otherLocationHintVisibility.set(View.VISIBLE)
                } else {
                    otherLocationVisibility.set(View.GONE)
                    otherLocationHintVisibility.set(View.GONE)
                }
            }
        }

        // Nationality is restored only when the saved id is non-empty. Its uuid comes from the
        // model's separate uuidNationality field.
        if (!workExperience.nationality?.id.isNullOrEmpty()) {
             workExperience.nationality?.id?.let { nId ->
                 nationalityId = nId
                 nationalityField.set(workExperience.nationality?.text)
                 nationalityUuid = workExperience.uuidNationality
                 // Replaces the model's nationality with a new object built from the same text and
                 // id.
                 workExperience.nationality = Nationality(
                     workExperience.nationality?.text.toString(),
                     workExperience.nationality?.id.toString()
                 )
                 
                 if (hasNationalityChanged) {
                     updateWorkAuthVisibility()
                 }
             }
        }

        val siteData = getSiteData(context)
        // This line requires site data with default country details, because the non-null
        // assertion throws otherwise.
        val defaultCountry = siteData?.default_country_details!!.iso_code
        
        // When the site's default iso code equals "IN", ignoring case, the model's nationality is
        // rebuilt from this view model's current id and text, and only when that id is non-empty.
        if (defaultCountry.equals("IN", true)) {
             val nat = Nationality()
             nat.id = if (!nationalityId.isNullOrEmpty()) nationalityId else null
             nat.text = nationalityField.get()
             if (!nat.id.isNullOrEmpty()) {
                 workExperience.nationality = nat
             }
        }
    }
}
