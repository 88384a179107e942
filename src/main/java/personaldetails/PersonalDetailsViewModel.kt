/*
 * Backs the personal-details edit screen through data binding. It turns the stored
 * PersonalDetailsModel into initial radio, checkbox and visibility states, and keeps observable
 * flags for progress, tooltip and field visibility. Each picker click records a key in
 * activeSelection and opens SelectionActivity with master data read from the local database.
 * handleSelectionResult then uses that same key to write the picked names and ids into the model
 * or into the in-memory country and opportunity lists. The disability type, subtype and detail
 * pickers form a chain: each level needs its parent's id and is cleared when it no longer matches.
 * validateAndSave checks the required fields, builds a PersonalDetailReq, posts it and, on
 * success, finishes the hosting activity.
 */
package personaldetails

import com.google.gson.Gson
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import activitybase.ThemedActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.github.florent37.viewtooltip.ViewTooltip
import app.startup.Logger
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.personalDetailModel.PersonalDetailsModel
import com.valnenia.seeker.views.model.personalDetailReq.AdditionalPersonalDetail
import com.valnenia.seeker.views.model.personalDetailReq.Category
import com.valnenia.seeker.views.model.personalDetailReq.DetailsDisability
import com.valnenia.seeker.views.model.personalDetailReq.Disability
import com.valnenia.seeker.views.model.personalDetailReq.Gender
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.personalDetailReq.PersonalDetailReq
import com.valnenia.seeker.views.model.personalDetailReq.SubType
import com.valnenia.seeker.views.model.personalDetailReq.TypeDisability
import com.valnenia.seeker.views.model.personalDetailReq.WorkStatusUSA
import com.valnenia.seeker.views.model.profiebuilding.EqualOpportunityDetails
import com.valnenia.seeker.views.model.profiebuilding.ResidentStatusReq
import com.valnenia.seeker.views.model.profiebuilding.WorkAuthorizedCountriesReq
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.personalDetails.PersonalDetailsActivity
import java.util.Calendar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The save success path casts context to PersonalDetailsActivity and the tooltip casts it to
 * ThemedActivity, so context must be that activity. The three initial lists are copied into
 * private lists in init. oldcountry keeps the nationality name the screen opened with, so
 * updateNationality can tell whether it changed.
 */
class PersonalDetailsViewModel(
    val context: Context,
    val model: PersonalDetailsModel,
    private var initialResidentCountries: List<ResidentStatusReq>?,
    private var initialEqualOpportunities: List<EqualOpportunityDetails>?,
    private var initialWorkAuthCountries: List<WorkAuthorizedCountriesReq>?,
   private val oldcountry:ObservableField<String>
) {
    /**
     * Only decides whether one extra analytics event is sent after a successful save; saving and
     * finishing happen either way.
     */
    var exitOnSave: Boolean = false

    /**
     * Reads and writes exitOnSave directly, so both names always hold the same value.
     */
    var exitOnSaveValue: Boolean
        get() = exitOnSave
        set(value) {
            exitOnSave = value
        }

    /**
     * These hold the item last picked at each disability level during this session and start null
     * even when the model is prefilled. Because of that, the reset functions treat a prefilled
     * subtype or detail as not picked: choosing a new type clears a subtype that was loaded with
     * the profile.
     */
    private var selectedType: MasterDataItem? = null
    private var selectedSubtype: MasterDataItem? = null
    private var selectedDetail: MasterDataItem? = null

    private var residentIdSet: Set<String> = emptyList<String>().toSet()
    private var workAuthIdSet: Set<String> = emptyList<String>().toSet()

    /**
     * Switched on by showProgress just before the save request and off by hideProgress in both of
     * its callbacks.
     */
    val progressVisibility = ObservableInt(View.GONE)
    /**
     * Controls the disability details field; validateAndSave requires details only while this is
     * VISIBLE.
     */
    val detailsVisibility = ObservableInt(View.GONE)
    val tooltipVisibility = ObservableInt(View.GONE)
    val nationalityVisibility = ObservableInt(View.VISIBLE)
    /**
     * Passed to setNextArrowRotation in init together with the context.
     */
    val textSize: ObservableField<Float> = ObservableField<Float>(0f)

    /**
     * Created once with the construction time; showDobPicker reads the current year and month from
     * it.
     */
    private val calendar = Calendar.getInstance()
    val dobVisibility = ObservableInt(View.VISIBLE)
    val careerBreakYes = ObservableBoolean()
    val careerBreakNo = ObservableBoolean()

    /**
     * Holds the master-data lookups and the save call, so they can be disposed together with this
     * object's work.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by each click handler just before a picker opens, and read by handleSelectionResult to
     * decide which field the result belongs to. The strings must match the when branches there
     * exactly; an empty or unmatched key makes a result change nothing.
     */
    private var activeSelection: String = ""
    /**
     * The view returned by the most recent tooltip show; it can be read from outside but is
     * written only in onDisabilityDetailTooltip.
     */
    var tooltipView: ViewTooltip.TooltipView? = null
        private set
    /**
     * Built on the first info tap and reused after that; later taps only update its position and
     * hide callback.
     */
    private var tooltip: ViewTooltip? = null
    // Work authorized countries
    private var workAuthCountries = mutableListOf<WorkAuthorizedCountriesReq>()

    // ── Resident countries / equal opportunities / work auth ──────
    private var residentCountries = mutableListOf<ResidentStatusReq>()
    /**
     * Filled from the initial list and replaced on every equal-opportunities pick; it is sent as
     * request.equalOpportunity.
     */
    private var equalOpportunities = mutableListOf<EqualOpportunityDetails>()

    /**
     * Background reset and arrow rotation run before any model-derived state is set; everything
     * below only reads or normalises values already in the model.
     */
    init {
        resetFieldBackgrounds()
        setNextArrowRotation(context, textSize)

        // Gender radio button — match by stored id, else by name
        val genderRname = model.genderSelection.get()
        // A stored gender id takes precedence over the stored name. An empty name sets
        // genderViewId to 0 so that no radio is checked, and a value that matches no branch leaves
        // genderViewId as it was.
        if (!genderRname.isNullOrEmpty()) {
            if (model.genderSelectionID?.get() != null) {
                when (model.genderSelectionID.get()) {
                    context.resources.getString(R.string.gender_male_uuid) ->
                        model.genderViewId?.set(R.id.rbMale)
                    context.resources.getString(R.string.gender_female_uuid) ->
                        model.genderViewId?.set(R.id.rbFemale)
                    context.resources.getString(R.string.gender_notspecify_uuid) ->
                        model.genderViewId?.set(R.id.rbOthers)
                }
            } else {
                // Both sides are lowercased, so a stored name of "MALE" still matches a male_key
                // resource of "Male".
                when (genderRname.lowercase()) {
                    context.resources.getString(R.string.male_key).lowercase() ->
                        model.genderViewId?.set(R.id.rbMale)
                    context.resources.getString(R.string.female_key).lowercase() ->
                        model.genderViewId?.set(R.id.rbFemale)
                    context.resources.getString(R.string.prefer_not_to_specify).lowercase() ->
                        model.genderViewId?.set(R.id.rbOthers)
                }
            }
        } else {
            model.genderViewId?.set(0)
        }

        // Career break
        model.careerBreak?.let {
            // A null careerBreak is shown as No, so exactly one of the two flags is always true
            // after init.
            if (it) {
                careerBreakYes.set(true)
                careerBreakNo.set(false)
            } else {
                careerBreakYes.set(false)
                careerBreakNo.set(true)
            }
        } ?: run {
            careerBreakYes.set(false)
            careerBreakNo.set(true)
        }

        // Disability visibility
        if (model.diability?.get() == true) {
            // A null flag is treated as false; the flag is written back as a plain boolean and the
            // disability section is hidden unless it was true.
            model.isVisibilityDisability?.set(View.VISIBLE)
            model.diability?.set(true)
        } else {
            model.isVisibilityDisability?.set(View.GONE)
            model.diability?.set(false)
        }

        // Prefill resident countries
        initialResidentCountries?.let {
            // New ResidentStatusReq objects are built from id and text, so later edits to these
            // lists do not touch the caller's list. The same copy is made for the other two lists
            // below.
            if (it.isNotEmpty()) {
                residentCountries.addAll(it.map { d -> ResidentStatusReq(d.id, d.text) })
            }
        }

        // Prefill equal opportunities
        initialEqualOpportunities?.let {
            if (it.isNotEmpty()) {
                equalOpportunities.addAll(it.map { d -> EqualOpportunityDetails(d.id, d.text) })
            }
        }

        // Prefill work authorized countries
        initialWorkAuthCountries?.let {
            if (it.isNotEmpty()) {
                workAuthCountries.addAll(it.map { d -> WorkAuthorizedCountriesReq(d.id, d.text) })
            }
        }

        // Country-specific field visibility
        val selectedCountry = getSiteData(context)
        // Only the site's default country ISO code matters here. If site data or the code is null,
        // every visibility keeps its earlier value. "IN" shows category, "SG" hides date of birth
        // in both the model and dobVisibility, and any other code shows date of birth.
        // nationalityVisibility is only ever set to VISIBLE here.
        selectedCountry?.default_country_details?.iso_code?.let { name ->
            if (name.equals("IN", true)) {
                model.isVisibilityCategory.set(View.VISIBLE)
            } else {
                model.isVisibilityCategory.set(View.GONE)
            }
            if (name.equals("SG", true)) {
                model.isVisibilitydob.set(View.GONE)
                dobVisibility.set(View.GONE)
            } else {
                model.isVisibilitydob.set(View.VISIBLE)
                dobVisibility.set(View.VISIBLE)
                nationalityVisibility.set(View.VISIBLE)
            }
        }

        // A prefilled disability detail keeps its field visible when the screen opens.
        if (!model.details.get().isNullOrEmpty()) {
            detailsVisibility.set(View.VISIBLE)
        } else {
            detailsVisibility.set(View.GONE)
        }
    }

    /**
     * Looks up the master-data type by key on the io scheduler and opens SelectionActivity on the
     * main thread. Lookup errors are only printed, and no picker opens.
     */
    private fun openMasterSelection(
        masterDataType: String,
        isSingle: Boolean,
        selectedDataItem: List<MasterDataItem>,
        limit: Int
    ) {
        // If the database, the store or the lookup gives null, the safe-call chain gives null and
        // "?: return" exits before add, so no picker opens and nothing is tracked.
        disposables.add(
            AppDB.getDatabase(context)
                ?.getMasterDataTypeStore()
                ?.getByKey(masterDataType)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    Consumer {
                        SelectionActivity.startWithJobAlert(context, isSingle, it, selectedDataItem, limit)
                    },
                    Consumer { it.printStackTrace() }
                ) ?: return
        )
    }

    /**
     * Same lookup as openMasterSelection, but it starts the picker through startWithAddShow and
     * also passes isShow.
     */
    private fun openMasterSelectionMulti(
        masterDataType: String,
        isSingle: Boolean,
        selectedDataItem: List<MasterDataItem>,
        limit: Int,
        isShow: Boolean
    ) {
        disposables.add(
            AppDB.getDatabase(context)
                ?.getMasterDataTypeStore()
                ?.getByKey(masterDataType)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    Consumer {
                        SelectionActivity.startWithAddShow(context, isSingle, it, selectedDataItem, limit, isShow)
                    },
                    Consumer { it.printStackTrace() }
                ) ?: return
        )
    }

    /**
     * Same lookup again, but the extra query parameters go to startWithMap, together with a fixed
     * false as its last argument.
     */
    private fun openMasterSelectionWithParams(
        masterDataType: String,
        isSingle: Boolean,
        selectedDataItem: List<MasterDataItem>,
        limit: Int,
        parameters: Map<String, String>
    ) {
        disposables.add(
            AppDB.getDatabase(context)
                ?.getMasterDataTypeStore()
                ?.getByKey(masterDataType)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    Consumer {
                        SelectionActivity.startWithMap(context, isSingle, it, selectedDataItem, limit, parameters, false)
                    },
                    Consumer { it.printStackTrace() }
                ) ?: return
        )
    }

    /**
     * The current nationality is preselected; a missing id is passed as an empty string so that
     * createMasterDataItemWithId always gets two strings.
     */
    fun onNationalityClick(view: View) {
        activeSelection = "Country"
        openMasterSelection(
            masterDataType = "NATIONALITY",
            isSingle = true,
            selectedDataItem = listOf(
                createMasterDataItemWithId(
                    model.country.get() ?: "",
                    if (!model.countryID.get().isNullOrEmpty()) model.countryID.get() as String else ""
                )
            ),
            limit = 1
        )
    }

    /**
     * Only the category name is passed as the preselected item; no id is given.
     */
    fun onCategoryClick(view: View) {
        activeSelection = "RESERVATION_CATEGORY"
        openMasterSelectionMulti("RESERVATION_CATEGORY", true, listOf(createMasterDataItem(model.category.get() ?: "")), 1, false)
    }

    /**
     * Turns the stored list into MasterDataItems; a blank id or text leaves that MasterDataItem
     * property at its default. The picker is opened in single mode with limit 1 even though the
     * stored list may hold several entries.
     */
    fun onEqualOpportunityClick(view: View) {
        activeSelection = "EQUAL_OPPORTUNITIES"
        val selectedItems = mutableListOf<MasterDataItem>()

        if (equalOpportunities.isNotEmpty()) {
            equalOpportunities.toList().forEach {
                selectedItems.add(MasterDataItem().apply {
                    if (!it.id.isNullOrEmpty()) uuid = it.id!!
                    if (!it.text.isNullOrEmpty()) name = it.text!!
                })
            }
        }
        openMasterSelectionMulti("EQUAL_OPPORTUNITIES", true, selectedItems, 1, false)
    }

    /**
     * Uses the same COUNTRY master data as work-authorised countries. The different
     * activeSelection key is what sends the result to residentCountries.
     */
    fun onResidentCountryClick(view: View) {
        activeSelection = "Resident_Country"

        val selectedItems = mutableListOf<MasterDataItem>()
        if (residentCountries.isNotEmpty()) {
            residentCountries.toList().forEach {
                selectedItems.add(MasterDataItem().apply {
                    if (!it.id.isNullOrEmpty()) uuid = it.id!!
                    if (!it.text.isNullOrEmpty()) name = it.text!!
                })
            }
        }
        // Multi-select with up to 10 countries.
        openMasterSelectionMulti("COUNTRY", false, selectedItems, 10, false)
    }

    /**
     * Preselects the current home town by name and id.
     */
    fun onLocationClick(view: View) {
        activeSelection = "LOCATION"
        openMasterSelection(
            masterDataType = "LOCATION",
            isSingle = true,
            selectedDataItem = listOf(
                createMasterDataItemWithId(
                    model.homeTown.get() ?: "",
                    if (!model.homeTownID.get().isNullOrEmpty()) model.homeTownID.get() as String else ""
                )
            ),
            limit = 1
        )
    }

    /**
     * Preselects the current marital status by name and id.
     */
    fun onMaritalStatusClick(view: View) {
        activeSelection = "MARITAL_STATUS"
        openMasterSelectionMulti(
            masterDataType = "MARITAL_STATUS",
            isSingle = true,
            selectedDataItem = listOf(
                createMasterDataItemWithId(
                    model.maritalStatus.get() ?: "",
                    if (!model.maritalStatusID.get().isNullOrEmpty()) model.maritalStatusID.get() as String else ""
                )
            ),
            limit = 1,
            isShow = false
        )
    }

    /**
     * The visa list is always filtered with the fixed country code "US", whatever the site country
     * is.
     */
    fun onVisaTypeClick(view: View) {
        activeSelection = "VISA_TYPE"
        val paramsMap = hashMapOf("countryIsoCode" to "US")
        openMasterSelectionWithParams(
            masterDataType = "VISA_TYPE",
            isSingle = true,
            selectedDataItem = listOf(
                createMasterDataItemWithId(
                    model.workPermitUSA.get() ?: "",
                    if (!model.workPermitUSAID.get().isNullOrEmpty()) model.workPermitUSAID.get() as String else ""
                )
            ),
            limit = 1,
            parameters = paramsMap
        )
    }

    /**
     * Preselects the current work-authorised countries; the result goes to workAuthCountries
     * through the "Countries" key.
     */
    fun onWorkAuthCountriesClick(view: View) {
        activeSelection = "Countries"
        val selectedItems = mutableListOf<MasterDataItem>()

        if (workAuthCountries.isNotEmpty()) {
            workAuthCountries.toList().forEach {
                selectedItems.add(MasterDataItem().apply {
                    if (!it.id.isNullOrEmpty()) uuid = it.id!!
                    if (!it.text.isNullOrEmpty()) name = it.text!!
                })
            }
        }
        openMasterSelectionMulti("COUNTRY", false, selectedItems, 10, false)
    }

    /**
     * Picks the top disability level; handleSelectionResult then runs resetSubtypeIfInvalid for
     * this key.
     */
    fun onDisabilityTypeClick(view: View) {
        activeSelection = "DISABILITY"
        openMasterSelection(
            masterDataType = "DISABILITY",
            isSingle = true,
            selectedDataItem = listOf(
                createMasterDataItemWithId(
                    model.type.get() ?: "",
                    if (!model.typeID.get().isNullOrEmpty()) model.typeID.get() as String else ""
                )
            ),
            limit = 1
        )
    }

    /**
     * The subtype list is filtered by the chosen type's id through parentUuids, so a type must be
     * picked first; without one a failure toast is shown and activeSelection is left unchanged.
     */
    fun onDisabilityTypeForSubtype(view: View) {
        val typeID = model.typeID.get()
        if (typeID.isNullOrEmpty()) {
            showToastResource(context, R.string.select_disability_first, false, SessionStore.AlertStatus.FAIL)
            return
        }
        activeSelection = "DISABILITY_SUBTYPE"
        val params = mutableMapOf("parentUuids" to typeID)
        openMasterSelectionWithParams(
            masterDataType = "DISABILITY_SUBTYPE",
            isSingle = true,
            selectedDataItem = listOf(
                createMasterDataItemWithId(
                    model.subtype.get() ?: "",
                    if (!model.subtypeID.get().isNullOrEmpty()) model.subtypeID.get() as String else ""
                )
            ),
            limit = 1,
            parameters = params
        )
    }

    /**
     * Clears type and subtype when no type was picked this session. Otherwise it keeps the subtype
     * only if a subtype was picked and its parentUuid contains the type's uuid. Example: if type T
     * is picked and the subtype's parentUuid contains T, it stays; if type U is picked next, the
     * subtype is cleared.
     */
    fun resetSubtypeIfInvalid() {
        val parentTypeId = selectedType
        if (parentTypeId == null) {
            model.type.set("")
            model.typeID.set("")
            if (selectedSubtype == null) {
                model.subtype.set("")
                model.subtypeID.set("")
            }
            return
        }
        if (selectedSubtype == null) {
            model.subtype.set("")
            model.subtypeID.set("")
            return
        }

        if (!selectedSubtype?.parentUuid.isNullOrEmpty()) {
            // A subtype with an empty parentUuid is cleared in the else branch, just like one
            // whose parentUuid does not contain the type's uuid.
            if (selectedSubtype?.parentUuid?.contains(parentTypeId.uuid) != true) {
                model.subtype.set("")
                model.subtypeID.set("")
            }
        } else {
            model.subtype.set("")
            model.subtypeID.set("")
        }
        // Reached only when both type and subtype are set, so the detail level is checked against
        // the subtype next.
        resetDetailsIfInvalid()
    }

    /**
     * Keeps the picked detail only if its parentUuid contains the subtype's uuid. When no subtype
     * was picked this session, the subtype fields are also cleared here, and the details are
     * cleared if no detail was picked either.
     */
    fun resetDetailsIfInvalid() {
        if (selectedSubtype == null) {
            model.subtype.set("")
            model.subtypeID.set("")
            if (selectedDetail == null) {
                model.details.set("")
                model.detailsId.set("")
            }
            return
        }
        if (!selectedDetail?.parentUuid.isNullOrEmpty()) {
            // The subtype uuid goes through toString, so the check compares text.
            if (selectedDetail?.parentUuid?.contains(selectedSubtype?.uuid.toString()) != true) {
                model.details.set("")
                model.detailsId.set("")
            }
        } else {
            model.details.set("")
            model.detailsId.set("")
        }
    }

    /**
     * The detail list is filtered by the subtype id, so a subtype must be chosen first; otherwise
     * only a toast is shown.
     */
    fun onDisabilityDetailClick(view: View) {
        val subtypeID = model.subtypeID.get()
        if (subtypeID.isNullOrEmpty()) {
            showToastResource(context, R.string.select_disability_sub_type_first, false, SessionStore.AlertStatus.FAIL)
            return
        }
        activeSelection = "DISABILITY_DETAIL"
        val params = mutableMapOf("parentUuids" to subtypeID)
        openMasterSelectionWithParams(
            masterDataType = "DISABILITY_DETAIL",
            isSingle = true,
            selectedDataItem = listOf(
                createMasterDataItemWithId(
                    model.details.get() ?: "",
                    if (!model.detailsId.get().isNullOrEmpty()) model.detailsId.get() as String else ""
                )
            ),
            limit = 1,
            parameters = params
        )
    }

    // ── Handle selection result from SelectionActivity ─────────────

    fun handleSelectionResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A null intent leaves every field unchanged.
        if (intent == null) return

        // The "result" extra is parsed into a list of MasterDataItems. If the extra is missing,
        // selectedList is null and the simple fields below are set to null.
        val result = intent.getStringExtra("result")
        val selectedList = result?.let { parseMasterDataItems(it) }

        // The branch is chosen by activeSelection, which was set by the click handler that opened
        // the picker.
        when (activeSelection) {
            "Country" -> {
                model.country.set(selectedList?.joinMasterDataNames())
                model.countryID.set(selectedList?.joinUuids())
            }
            "LOCATION" -> {
                model.homeTown.set(selectedList?.joinMasterDataNames())
                model.homeTownID.set(selectedList?.joinUuids())
            }
            "MARITAL_STATUS" -> {
                model.maritalStatus.set(selectedList?.joinMasterDataNames())
                model.maritalStatusID.set(selectedList?.joinUuids())
            }
            "GENDER" -> {
                model.genderSelection.set(selectedList?.joinMasterDataNames())
                model.genderSelectionID.set(selectedList?.joinUuids())
            }
            "RESERVATION_CATEGORY" -> {
                model.category.set(selectedList?.joinMasterDataNames())
                model.catsID.set(selectedList?.joinUuids())
            }
            "EQUAL_OPPORTUNITIES" -> {
                // The list is cleared before the null check, so a null result empties it while
                // model.equalOpportunity keeps its old text.
                equalOpportunities.clear()
                if (selectedList != null) {
                    selectedList.forEach { equalOpportunities.add(EqualOpportunityDetails(it.uuid, it.name)) }
                    model.equalOpportunity.set(selectedList.joinMasterDataNames())
                }
            }
            "DISABILITY" -> {
                if (selectedList != null) {
                    // These pickers run in single mode, so only the first item is kept for the
                    // reset logic.
                    selectedType = selectedList.firstOrNull()
                    model.type.set(selectedList.joinMasterDataNames())
                    model.typeID.set(selectedList.joinUuids())
                }
                // Runs even when the result list is null, so a type that was not picked this
                // session is cleared together with its subtype.
                resetSubtypeIfInvalid()
            }
            "DISABILITY_SUBTYPE" -> {
                if (selectedList != null) {
                    selectedSubtype = selectedList.firstOrNull()
                    model.subtype.set(selectedList.joinMasterDataNames())
                    model.subtypeID.set(selectedList.joinUuids())
                }

                // The details field appears only for one fixed type id and a subtype whose name is
                // not "other", compared without case.
                if (model.typeID.get() == "7b2486a2-fc74-11e8-92d8-000c290b6677" &&
                    !model.subtype.get().equals("other", ignoreCase = true)
                ) {
                    detailsVisibility.set(View.VISIBLE)
                } else {
                    detailsVisibility.set(View.GONE)
                    // Clearing selectedDetail makes the resetDetailsIfInvalid call below clear any
                    // stored detail, because a null detail has an empty parentUuid.
                    selectedDetail = null
                }
                resetDetailsIfInvalid()
            }
            "DISABILITY_DETAIL" -> {
                if (selectedList != null) {
                    selectedDetail = selectedList.firstOrNull()
                    model.details.set(selectedList.joinMasterDataNames())
                    model.detailsId.set(selectedList.joinUuids())
                }
            }
            "VISA_TYPE" -> {
                model.workPermitUSA.set(selectedList?.joinMasterDataNames())
                model.workPermitUSAID.set(selectedList?.joinUuids())
            }
            "Resident_Country" -> {
                // The list is rebuilt from the pick before validation. If it overlaps the
                // work-authorised countries, the list is emptied and the method returns without
                // updating model.residentStatus.
                residentCountries.clear()
                if (selectedList != null) {
                    selectedList.forEach {
                        residentCountries.add(ResidentStatusReq(id = it.uuid, text = it.name))
                    }
                    if (validateResidentAndWorkPermit()) {
                        residentCountries.clear()
                        return
                    }

                    model.residentStatus.set(selectedList.joinMasterDataNames())
                }
            }
            "Countries" -> {
                // Same order as the resident branch: rebuild, validate against residentCountries,
                // and on overlap clear and return without updating model.countries.
                workAuthCountries.clear()
                if (selectedList != null) {
                    selectedList.forEach {
                        workAuthCountries.add(WorkAuthorizedCountriesReq(id = it.uuid, text = it.name))
                    }
                    if (validateResidentAndWorkPermit()) {
                        workAuthCountries.clear()
                        return
                    }

                    model.countries.set(selectedList.joinMasterDataNames())
                }
            }
        }
    }

    // A country may not be both a resident country and a work-authorized country
    private fun validateResidentAndWorkPermit(): Boolean {
        // Works on ids only. Example: resident ids {A, B} and work ids {B, C} overlap in {B}, so a
        // failure toast names B's text and true is returned. Names are joined with "," when
        // several countries overlap.
        val residentIds = residentCountries.map { it.id }.toSet()
        val workAuthIds = workAuthCountries.map { it.id }.toSet()
        val overlap = residentIds.intersect(workAuthIds)
        if (overlap.isNotEmpty()) {
            val overlappingNames = residentCountries
                .filter { overlap.contains(it.id) }
                .map { it.text }
                .joinToString(",")
            val msg = context.getString(R.string.resident_and_work_permit_validation_msg, overlappingNames)
            showToastMessage(context, msg, true, SessionStore.AlertStatus.FAIL)
        }
        return overlap.isNotEmpty()
    }

    // ── Date picker ────────────────────────────────────────────────

    fun showDobPicker(view:View) {
        // Year-only picker. If the current year is Y, the range is 1950 to Y−18 and Y−18 is
        // preselected.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)

        // Picking 1990 stores "1990" for display and "1990-01-01" in dobToSend, which is the value
        // the request sends.
        MonthPickerDialog.Builder(context, { _, selectedYear ->
            model.dob.set(selectedYear.toString())
            model.dobToSend.set("$selectedYear-01-01")
        }, year, month)
            .setActivatedMonth(month)  // preselect current month
            .setMinYear(1950)
            .setActivatedYear(year - 18)
            .setMaxYear(year - 18)
            .showYearOnly()
            .build()
            .show()
    }

    // ── Radio button listeners ─────────────────────────────────────

    fun onCareerBreakChanged(group: RadioGroup, checkedId: Int) {
        // Any other checked id leaves careerBreak unchanged.
        when (checkedId) {
            R.id.rbNo -> model.careerBreak = false
            R.id.rbYes -> model.careerBreak = true
        }
    }

    fun onGenderChanged(group: RadioGroup, checkedId: Int) {
        // Each radio writes the view id, a display name and the matching uuid resource together,
        // so the name and id sent on save stay consistent.
        when (checkedId) {
            R.id.rbMale -> {
                model.genderViewId.set(R.id.rbMale)
                model.genderSelection.set(context.getString(R.string.male_key))
                model.genderSelectionID.set(context.getString(R.string.gender_male_uuid))
            }
            R.id.rbFemale -> {
                model.genderViewId.set(R.id.rbFemale)
                model.genderSelection.set(context.getString(R.string.female_key))
                model.genderSelectionID.set(context.getString(R.string.gender_female_uuid))
            }
            R.id.rbOthers -> {
                model.genderViewId.set(R.id.rbOthers)
                model.genderSelection.set(context.getString(R.string.other_key))
                model.genderSelectionID.set(context.getString(R.string.gender_notspecify_uuid))
            }
        }
    }

    fun onDisabilityCheckChanged(v:View) {
        // The bound view must be a CheckBox; the same visibility and flag pairs as in init are
        // applied.
        val checkBox = v as CheckBox
        if (checkBox.isChecked) {
            model.isVisibilityDisability?.set(View.VISIBLE)
            model.diability?.set(true)
        } else {
            model.isVisibilityDisability?.set(View.GONE)
            model.diability?.set(false)
        }
    }

    // ── Text change listeners ──────────────────────────────────────

    fun onNationalityTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // This and the following text handlers clear the field's error and restore the normal
        // background as soon as its content changes, undoing what validation set.
        model.errorNationality.set("")
        model.nationalityBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onMaritalStatusTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorMaritalStatus.set("")
        model.maritalStatusBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onHomeTownTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorHomeTown.set("")
        model.homeTownBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onPincodeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorPincode.set("")
        model.pinCodeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onPermanentAddressTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorPermanentAddress.set("")
        model.permanentAddressBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onDobTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorDob.set("")
        model.dobBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onCategoryTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorCategory.set("")
        model.categoryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onEqualOpportunityTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorEqualOpportunity.set("")
        model.equalOpportunityBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onTypeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorType.set("")
        model.typeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onSubTypeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorSubType.set("")
        model.subTypeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onDetailsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorDetails.set("")
        model.detailsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onDescriptionTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorDiscription.set("")
        model.descriptionBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    // ── Save ───────────────────────────────────────────────────────

    fun validateAndSave(view: View) {
        // Every check runs instead of stopping at the first failure, so all error messages appear
        // at once; nothing is sent unless all pass.
        var isValid = true


        // Nationality is required only while its field is visible.
        if (nationalityVisibility.get() == View.VISIBLE) {
            if (model.country.get().isNullOrEmpty()) {
                model.errorNationality.set(context.getString(R.string.error_nationality))
                isValid = false
            }
        }

        // Type and subtype are always required when the disability flag is set; details are
        // required only while their field is visible.
        if (model.diability.get() == true) {
            if (model.type.get().isNullOrEmpty()) {
                model.errorType.set(context.resources.getString(R.string.select_specially_abled_type))
                isValid = false
            }
            if (model.subtype.get().isNullOrEmpty()) {
                model.errorSubType.set(context.resources.getString(R.string.select_specially_abled_subtype))
                isValid = false
            }
            if (detailsVisibility.get() == View.VISIBLE && model.details.get().isNullOrEmpty()) {
                model.errorDetails.set(context.resources.getString(R.string.select_specially_abled_details))
                isValid = false
            }
            // A subtype named "Other", in any case, also needs a free-text description.
            if (model.subtype.get().equals("Other", ignoreCase = true)) {
                if (model.description.get().isNullOrEmpty()) {
                    model.errorDiscription.set(context.resources.getString(R.string.please_enter_description))
                    isValid = false
                }
            }
        }

        if (isValid) {
            savePersonalDetails()
        }
    }

    private fun savePersonalDetails() {
        // The network check comes before showProgress, so an offline save shows only a toast and
        // no spinner.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        showProgress()
        val request = PersonalDetailReq()
        // A null careerBreak is sent as false.
        request.careerBreak = model.careerBreak == true

        val countryName = model.country?.get()
        val countryUuid = model.countryID?.get()

        val nationality = Nationality()
        // Nationality is attached only when a uuid exists; a name without an id is not sent.
        if (!countryUuid.isNullOrEmpty()) {
            nationality?.id = countryUuid
            nationality?.text = countryName
            request.nationality = nationality
        }

        // Additional personal detail
        request.additionalPersonalDetail = AdditionalPersonalDetail()

        // Country code logic
        val selectedCountry = getSiteData(context)
        // Date of birth is sent unless the site country is "SG". If site data or its ISO code is
        // null, no date of birth is sent.
        selectedCountry?.default_country_details?.iso_code?.let {
            if (!it.equals("SG", ignoreCase = true)) {
                // DOB is not sent for Singapore
                request.additionalPersonalDetail?.dob = model.dobToSend?.get()
            }
        }

        // Gender
        val genderName = model.genderSelection?.get()
        val genderUuid = model.genderSelectionID?.get()
        val gender = Gender()
        // Gender and category are always attached; a missing id becomes an empty string and the
        // text may be null.
        gender.id = genderUuid ?: ""
        gender.text = genderName
        request.additionalPersonalDetail?.gender = gender

        val categoryName = model.category?.get()
        val categoryUuid = model.catsID?.get()
        val category = Category()
        category.id = categoryUuid ?: ""
        category.text = categoryName
        request.additionalPersonalDetail?.category = category

        val workStatusUSAName = model.workPermitUSA?.get()
        val workStatusUSAUuid = model.workPermitUSAID?.get()
        val workStatusUSA = WorkStatusUSA()
        // The visa id is set only when non-empty, while its text is always copied.
        if (!workStatusUSAUuid.isNullOrEmpty()) {
            workStatusUSA.id = workStatusUSAUuid
        }
        workStatusUSA.text = workStatusUSAName
        request.additionalPersonalDetail?.workStatusUSA = workStatusUSA

        if (residentCountries != null) {
            // Copies of the in-memory lists are sent, so they reflect the prefill or the last pick
            // that passed the overlap check.
            request.additionalPersonalDetail?.residentCountries = ArrayList<ResidentStatusReq>()
            request.additionalPersonalDetail?.residentCountries?.addAll(residentCountries)
        }

        if (equalOpportunities != null) {
            request.equalOpportunity = ArrayList<EqualOpportunityDetails>()
            request.equalOpportunity?.addAll(equalOpportunities)
        }

        if (workAuthCountries != null) {
            request.additionalPersonalDetail?.workAuthorizedCountries = ArrayList<WorkAuthorizedCountriesReq>()
            request.additionalPersonalDetail?.workAuthorizedCountries?.addAll(workAuthCountries)
        }

        // The flag is always sent; the disability object below is built only when it is true.
        request.additionalPersonalDetail?.differentlyAbled = model.diability?.get() ?: false

        if (model.diability?.get() == true) {

            // Each level is sent as an id and text pair, with an empty id where none is stored;
            // the description is copied as it is.
            val disability = Disability()
            val typeName = model.type?.get()
            val typeUuid = model.typeID?.get()
            val type = TypeDisability()
            type.id = typeUuid ?: ""
            type.text = typeName
            disability.type = type

            val subTypeName = model.subtype?.get()
            val subTypeUuid = model.subtypeID?.get()
            val subType = SubType()
            subType.id = subTypeUuid ?: ""
            subType.text = subTypeName
            disability.subType = subType

            val detailsName = model.details?.get()
            val detailsUuid = model.detailsId?.get()
            val detail = DetailsDisability()
            detail.id = detailsUuid ?: ""
            detail.text = detailsName
            disability.detail = detail

            disability.description = model.description?.get()

            request.additionalPersonalDetail?.disability = disability

        }

        Logger.error("Request", Gson().toJson(request))
        // The API service and the subscribe scheduler both come from the application object
        // obtained through context.
        val application = MSApplication().getAppFrom(context)
        disposables.add(
            application.getApiService()
                .updatePersonalDetails(request)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    hideProgress()
                   // Runs before the activity finishes, while oldcountry and the model can still
                   // be compared.
                   updateNationality()
                    AnalyticsTrackingUtils.getInstance(context).sendEvent(
                        "SaveEditedPersonalDetails",
                        TrackingConstants.buildEventParams("PERSONAL_DETAIL_SCREEN", request)
                    )
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackProfileFlow(
                            AnalyticsConstants.FieldKeys.personalDetails,
                            AnalyticsConstants.AnalyticsKeys.flowAction,
                            AnalyticsConstants.AnalyticsKeys.flowLabel)

                    AnalyticsTrackingUtils.getInstance(context)
                        .trackProfileSectionUpdate(TrackingConstants.PageTitles.personalDetails,
                            true,
                            TrackingConstants.EventGroup.sectionUpdated)
                    // The enriched-data event is sent only when exitOnSave is true; the other
                    // analytics above are sent on every successful save.
                    if (exitOnSave) {

                        AnalyticsTrackingUtils.getInstance(context).trackEnrichedDataUpdated(TrackingConstants.EventGroup.enrichedDataUpdated)
                    }

                    (context as PersonalDetailsActivity).finish()
                    // Runs after finish has been called on the hosting activity, setting two
                    // static flags on HomeActivity.
                    HomeActivity.setBusy(true)
                    HomeActivity.setDarkMode(true)
                }) { e ->
                    hideProgress()
                    // On failure the progress indicator is hidden and the activity stays open with
                    // the edited values.
                    handleApiError(context, e)
                },
        )
    }

    /**
     * Compares the opening nationality with the current one, ignoring case. Example: "India"
     * versus "india" records nothing, while "India" versus "Nepal" sends the header "NATIONALITY"
     * for the stored profile id.
     */
    private fun updateNationality() {
        val headers = ArrayList<String>()
        if (!oldcountry.get().equals(model.country.get(), true)) {
            headers.add("NATIONALITY")
        }
        if (headers.size > 0) {
            // A missing profile id falls back to an empty string, which is passed through
            // parseLongSafe.
            val id = MonsterPreferences.getInstance(context).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context).trackUpdatedSections(context, id.parseLongSafe(), headers)
        }
    }

    fun onDisabilityDetailTooltip(view: View) {
        // The bound view must be an AppCompatImageView; its icon switches to the selected version
        // while the tooltip is open.
        val infoImage = view as AppCompatImageView
        infoImage.setImageResource(R.drawable.ic_info_sel)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val yPos = location[1]
        // The tooltip opens on the side with more room. With a screen height of 2000 and the view
        // at y = 1200, 1200 > 1000, so it opens above.
        val position: ViewTooltip.Position = if (yPos > getScreenHeight() / 2) {
            ViewTooltip.Position.TOP
        } else {
            ViewTooltip.Position.BOTTOM
        }
        // The tooltip is built on the first tap only; later taps reuse it.
        if (tooltip == null) {
            tooltip = ViewTooltip.on(context as ThemedActivity, view)
                .customView(LayoutInflater.from(context).inflate(R.layout.layout_custom_tooltip, null))
                .clickToHide(true)
                .distanceWithView(dpToPx(8, context))
                .autoHide(false, 0L)
                .position(position)
                .text(context.resources.getString(R.string.resident_status_tooltip_message))
        }

        // The hide callback is set again on every tap, so it always restores the icon of the view
        // tapped most recently.
        tooltip?.onHide {
            tooltipVisibility.set(View.GONE)
            infoImage.setImageResource(R.drawable.ic_info)
        }

        // Only shown when it is not already showing; the position is refreshed first so that it
        // matches the view's current place on screen.
        tooltip?.isShowing().let {
            if (it == false) {
                tooltip?.position(position)
                tooltipVisibility.set(View.VISIBLE)
                tooltipView = tooltip?.show()
            }
        }

        // The message text is written into the custom layout's tvText, since the tooltip shows the
        // inflated custom view.
        tooltipView?.findViewById<TextView>(R.id.tvText)?.let { text ->
            text.text = context.resources.getString(R.string.resident_status_tooltip_message)
        }
    }

    // ── Helpers ────────────────────────────────────────────────────

    fun showProgress() { progressVisibility.set(View.VISIBLE) }

    fun hideProgress() { progressVisibility.set(View.GONE) }

    /**
     * Called first in init so that every field starts with the normal background before any
     * validation marks it.
     */
    fun resetFieldBackgrounds() {
        model.nationalityBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.passportBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.pinCodeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.rStatusBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.workPermitUSABG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.workPermitOthersBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.issuedByBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.typeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.subTypeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.detailsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.descriptionBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.certificationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.categoryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.dobBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.genderBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.equalOpportunityBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.maritalStatusBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.homeTownBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.permanentAddressBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
}
