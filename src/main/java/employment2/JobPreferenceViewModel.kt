/*
 * Drives the job-preference step of profile building. It loads the saved preferences, lets the
 * user pick industries, functions, roles, locations, workplaces and goals from master data, and
 * writes those picks into the shared JalveLioModel. On creation it sets the header and
 * backgrounds. Unless the model is flagged as signup, it also fetches the profile, fills the
 * display strings and local MasterDataItem lists, and then notifies Observable observers. A click
 * records the field in selectedField, reads that master data table off the main thread and opens
 * SelectionActivity. onActivityResult later reads the same selectedField to decide which list the
 * returned picks replace.
 */
package employment2

import com.google.gson.Gson
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import callbacks.ActivityResultListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.profiebuilding.EmploymentGoalReq
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.userProfileReq.Functions
import com.valnenia.seeker.views.model.userProfileReq.Industries
import com.valnenia.seeker.views.model.userProfileReq.Locations
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Roles
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import app.startup.Logger
import app.profile4.ProfileFetcher
import pg.ProfileCallback
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Extends java.util.Observable, not an Android ViewModel. Observers receive the fetched Profile as
 * the notify argument, and only after a fetch that contains a job-preference section. dataValue
 * may be null, and then every write to it is skipped by the safe calls.
 */
class JobPreferenceViewModel(
    val context: Context,
    val dataValue: JalveLioModel?,
    private val isFromAPOP: Boolean,
    private val currentWeightage: Int
) : Observable() {

    companion object {
        /**
         * Converts given [List] of [Industries]/[Functions]/[Roles]/[Locations] to String representing names of each item.
         */
        fun joinTexts(list: List<Any?>?):String {
            // Null or empty input returns an empty string without building anything.
            if(list == null || list.isEmpty()) {
                return ""
            }
            val builder = StringBuilder()
            // The separator depends on the position in the whole list. For two Roles with texts
            // Driver and Cook, index 0 appends "Driver, " and index 1 appends "Cook", giving
            // "Driver, Cook".
            for(i in list.indices) {
                val model = list[i]
                // Elements of any other type, including null, are skipped and add no text.
                val shouldProcess = model is Industries || model is Functions || model is Locations || model is Roles
                val text = when {
                    model is Industries -> model.text
                    model is Functions -> model.text
                    model is Locations -> model.text
                    model is Roles -> model.text
                    else -> ""
                }
                if(shouldProcess) {
                    if(i < list.size - 1) {
                        builder.append("$text, ")
                    } else {
                        builder.append(text)
                    }
                }
            }
            return builder.toString()
        }
    }

    /**
     * Created on the first fetch and reused after that; each fetch replaces its listener.
     */
    private var profileFetcher: ProfileFetcher? = null
    /**
     * Assigned from the context inside onClick and used only there.
     */
    private lateinit var callBackForTag: ActivityResultListener
    /**
     * The last field the user tapped, defaulting to PI. onClick sets it before opening the
     * selection screen, and onActivityResult reads it to pick the branch that stores the result,
     * so the two must run in that order.
     */
    private val selectedField = ObservableField<ProfileBuildingActivity2.ProfileField>(ProfileBuildingActivity2.ProfileField.PI)

    private val prefQuery = ObservableField<String>("")
    /**
     * In this class these queries are only ever reset to empty, by the text-change handlers.
     */
    val industryQuery = ObservableField<String>("")
    val functionQuery = ObservableField<String>("")
    val roleQuery = ObservableField<String>("")
    val locationQuery = ObservableField<String>("")
    private var signupVisibility = ObservableField<Int>(View.GONE)

    /**
     * Shown only when at least one function is held after the fetch.
     */
    val sectionVisibility = ObservableInt(View.GONE)

    val progressWeight = ObservableField<Float>(0.0f)
    /**
     * Holds master-data reads so that clear can cancel them. clear sets it to null, after which
     * new reads are no longer tracked.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * The current selections per field, passed to SelectionActivity as preselected items. The
     * fetch appends to these lists, while a selection result replaces the whole list.
     */
    var industries = mutableListOf<MasterDataItem>()
        private set
    var functions = mutableListOf<MasterDataItem>()
        private set
    var roles = mutableListOf<MasterDataItem>()
        private set
    var locations = mutableListOf<MasterDataItem>()
        private set
    val industriesText = ObservableField<String>("")
    val functionsText = ObservableField<String>("")
    val rolesText = ObservableField<String>("")
    val locationsText = ObservableField<String>("")


    val headerVisibility = ObservableInt(View.GONE)
    val titleText = ObservableField<String>("")
    val subtitle = ObservableField<Spanned>()

    /**
     * Selections kept only in this class for the single-value fields and the goal field. Each
     * result clears them and fills them again.
     */
    private val workPlaces = mutableListOf<MasterDataItem>()
    private val goals= mutableListOf<MasterDataItem>()
    private val employmentTypes= mutableListOf<MasterDataItem>()
    private val jobTypes= mutableListOf<MasterDataItem>()
    val goalQuery = ObservableField<String>("")
    private val pendingItems= mutableListOf<MasterDataItem>()

    init {
        if (isFromAPOP) {
            headerVisibility.set(View.VISIBLE)
            titleText.set(context.getString(R.string.job_preferences))
            // currentWeightage goes into the resource as its string form, so a value of 40 fills
            // the placeholder with 40.
            subtitle.set((context.resources.getString(R.string.fill_details_to_reach_ahead, "$currentWeightage").format().toSpanned()))
        } else {
            headerVisibility.set(View.GONE)
        }
        applyBackgrounds()
        setNextArrowRotation(context, progressWeight)
        // A signup model skips the fetch, so nothing is preloaded and the lists start empty. Any
        // other value, including a null model, triggers fetchJobPreferences.
        if (dataValue?.signup == true) {
            signupVisibility = ObservableField(View.VISIBLE)
        } else {
            signupVisibility = ObservableField(View.GONE)
            fetchJobPreferences()
        }
    }


    /**
     * Reads the master data stored under tableName on the io scheduler. On the main thread it then
     * opens SelectionActivity with those entries, the single or multiple choice mode, the current
     * selection, requestCode and preSource when given. A failed read reaches the empty error
     * handler, so no screen opens. If the database or store is absent, the chain yields null and
     * nothing happens.
     */
    private fun loadMasterData(tableName: String, isSingleSelection: Boolean, selectedItems: List<MasterDataItem>, requestCode: Int, preSource: String? = null) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(tableName)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe( { response ->
                    SelectionActivity.startWithDataType(tableName, context, isSingleSelection, response, selectedItems, requestCode, preSource)
                }, {
                })
        // Tracked so that clear can dispose the read if it is still pending. After clear the
        // composite is null and the disposable is dropped.
        disposable?.let { disposables?.add(it) }
    }

    private fun disposeRequests() {
        // Skips the call when the composite is already disposed.
        disposables?.takeIf { !it.isDisposed() }?.dispose()
    }

    //region Profile Fetch
    private fun fetchJobPreferences() {
        // Requests the job_preferences section of the profile. On success it copies that section
        // into both the shared model and this class's text fields and selection lists. When the
        // response has no job-preference section, nothing changes and no observer is notified.
        if (profileFetcher == null) {
            profileFetcher = ProfileFetcher(context)
        }
        profileFetcher?.setListener(object : ProfileCallback {
            override fun onSuccess(response: Profile) {
                // Logs the whole response as JSON through the error-level logger.
                Logger.error("Response", Gson().toJson(response))
                val jobPreference = response.jobPreferenceSection?.jobPreference
                jobPreference?.let { jobPreference ->
                    dataValue?.pi?.set(joinTexts(jobPreference.industries))
                    dataValue?.function?.set(joinTexts(jobPreference.functions))
                    dataValue?.role?.set(joinTexts(jobPreference.roles))
                    dataValue?.locationsText?.set(joinTexts(jobPreference.locations))

                    industriesText.set(joinTexts(jobPreference.industries))
                    functionsText.set(joinTexts(jobPreference.functions))
                    rolesText.set(joinTexts(jobPreference.roles))
                    locationsText.set(joinTexts(jobPreference.locations))


                    // Each fetched item becomes a MasterDataItem with its uuid from id and its
                    // name from text, appended to the existing list. The selection screen later
                    // receives these lists as prior picks.
                    jobPreference.industries?.let {
                        if(it.isNotEmpty()) {
                            it.forEach {
                                val item = MasterDataItem()
                                item.uuid = it.id
                                item.name = it.text
                                industries.add(item)
                            }
                        }
                    }
                    jobPreference.functions?.let {
                        if(it.isNotEmpty()) {
                            it.forEach {
                                val item = MasterDataItem()
                                // A null id or text leaves the MasterDataItem default in place
                                // instead of assigning null.
                                it.id?.let {
                                    item.uuid = it
                                }
                                it.text?.let {
                                   item.name = it
                                }
                                functions.add(item)
                            }

                        }
                    }
                    // Checks the accumulated functions list, so the section shows whenever any
                    // function is held.
                    if (functions.size == 0){
                        sectionVisibility.set(View.GONE)
                    }else
                        sectionVisibility.set(View.VISIBLE)
                    jobPreference.roles?.let {
                        if(it.isNotEmpty()) {
                            it.forEach {
                                val item = MasterDataItem()
                                item.uuid = it.id
                                item.name = it.text
                                roles.add(item)
                            }
                        }
                    }
                    jobPreference.locations?.let {
                        if(it.isNotEmpty()) {
                            it.forEach {
                                val item = MasterDataItem()
                                // The location id and text are asserted non-null, so a location
                                // missing either one throws a NullPointerException inside the
                                // callback.
                                item.uuid = it.id!!
                                item.name = it.text!!
                                locations.add(item)
                            }
                        }
                    }

                    // java.util.Observable ignores notifyObservers unless setChanged was called
                    // first, so this order is required for observers to receive the Profile.
                    setChanged()
                    notifyObservers(response)
                }
            }

            override fun onError(e: Throwable?) {
                // Errors go to the shared API error handler, and the lists and texts keep their
                // previous values.
                handleApiError(context, e)
            }
        })?.fetchProfile("job_preferences")
    }
    //endregion Profile Fetch

    //region Backgrounds
    fun applyBackgrounds() {
        // Resets each background holder in the model, including ptBG, to the base selector
        // drawable. The text-change handlers below do the same for one field at a time.
        dataValue?.ptBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataValue?.industryBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataValue?.functionBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataValue?.roleBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataValue?.goalBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataValue?.locationBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataValue?.workPlaceBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
    //endregion

    //region Click Handlings
    fun onClick(view: View) {
        // Maps the tapped view to a field, a master data table, a selection mode, the current
        // picks and a request code. Only the workplace field opens in single-choice mode, and only
        // the role table also receives the fromPreRole source. The read is asynchronous, so
        // setDataType below runs before SelectionActivity opens.
        val masterDataItemList = mutableListOf<MasterDataItem>()

        when (view.id) {
            R.id.etIndustry -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.PI)
                loadMasterData("INDUSTRY", false, industries, 2)
            }

            R.id.etFunction -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.FUNCTION)
                loadMasterData("FUNCTION", false, functions, 2)
            }
            R.id.etRole -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.ROLE)
                loadMasterData("DESIGNATION", false, roles, 2, "fromPreRole")
            }

            R.id.etWorkPlace -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.WORKPLACES)
                loadMasterData("WORKPLACES", true, workPlaces, 1)
            }


            R.id.etLocation -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.LOCATION)
                loadMasterData("PREFERRED_LOCATION", false, locations, 5)
            }

            R.id.etEmploymentGoals -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.CURRENTLY_LOOKING_FOR)
                loadMasterData("CURRENTLY_LOOKING_FOR", false, goals, 2)
            }
        }

        // The host must be a ProfileBuildingActivity2. Any other context fails the cast, which is
        // caught and only printed, and setDataType is then skipped. The call runs for every
        // click, even for ids not handled above, and reports the previous or default PI field.
        try {
            callBackForTag = context as ProfileBuildingActivity2
            callBackForTag.setDataType(selectedField.get()!!)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }


    /**
     * Called when the returning Activity with it's result
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on RESULT_OK with request code 1000 and non-null data. The picks arrive as a
        // string extra named result, which is parsed into MasterDataItems, and the branch is
        // chosen by the field stored by the last onClick.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            data?.let { intent ->
                when (selectedField.get()) {
                    ProfileBuildingActivity2.ProfileField.PI -> {
                        // For multi-select fields the local list is replaced outright, and the
                        // joined names go into the model. The model's request list is then rebuilt
                        // from scratch with one entry per item, carrying uuid and name. For
                        // example, picking two industries leaves exactly two IndustriesReq
                        // entries. A missing result extra makes the !! throw.
                        industries = intent.getStringExtra("result")?.let { parseMasterDataItems(it) }!!
                        dataValue?.pi?.set(industries.joinMasterDataNames())
                        dataValue?.listIndustries = ArrayList()
                        for (mList in industries) { // add selected industries in list
                            val industriesReq = IndustriesReq(mList.uuid, mList.name)
                            dataValue?.listIndustries?.add(industriesReq)
                        }
                    }

                    ProfileBuildingActivity2.ProfileField.FUNCTION -> {
                        functions = intent.getStringExtra("result")?.let { parseMasterDataItems(it) }!!
                        dataValue?.function?.set(functions.joinMasterDataNames())
                        dataValue?.listFunctions = ArrayList()
                        for (mList in functions) {
                            val functionsReq = FunctionsReq(mList.uuid, mList.name)
                            dataValue?.listFunctions?.add(functionsReq)
                        }
                    }

                    ProfileBuildingActivity2.ProfileField.ROLE -> {
                        roles = intent.getStringExtra("result")?.let { parseMasterDataItems(it) }!!
                        dataValue?.role?.set(roles.joinMasterDataNames())
                        dataValue?.listRoles = ArrayList()
                        for (mList in roles) {
                            val rolesReq = RolesReq(mList.uuid, mList.name)
                            dataValue?.listRoles?.add(rolesReq)
                        }
                    }

                    ProfileBuildingActivity2.ProfileField.LOCATION -> {
                        locations = intent.getStringExtra("result")?.let { parseMasterDataItems(it) }!!
                        dataValue?.locationsText?.set(locations.joinMasterDataNames())
                        dataValue?.listLocation = ArrayList()
                        for (mList in locations) {
                            val rolesReq = LocationReq(mList.uuid, mList.name)
                            dataValue?.listLocation?.add(rolesReq)
                        }
                    }
                    ProfileBuildingActivity2.ProfileField.WORKPLACES -> {
                        // Single-value fields clear the local list first. A missing result extra
                        // leaves the list empty and sets the model's name and id fields to null.
                        // The ids are combined by joinUuids into one value.
                        workPlaces.clear()
                        val pendingData = intent.getStringExtra("result")?.let { parseMasterDataItems(it) }
                        val namesList = pendingData?.let { it.joinMasterDataNames() }
                        val ids = pendingData?.let { joinUuids(it) }
                        pendingData?.let { workPlaces.addAll(it) }
                        dataValue?.workPlace?.set(namesList)
                        dataValue?.workPlaceId?.set(ids)

                    }
                    ProfileBuildingActivity2.ProfileField.EMPLOYMENT_TYPE -> {
                        employmentTypes.clear()
                        val pendingData = intent.getStringExtra("result")?.let { parseMasterDataItems(it) }
                        val namesList = pendingData?.let { it.joinMasterDataNames() }
                        val ids = pendingData?.let { joinUuids(it) }
                        pendingData?.let { employmentTypes.addAll(it) }
                        dataValue?.employmentType?.set(namesList)
                        dataValue?.employmentTypeID?.set(ids)

                    }
                    ProfileBuildingActivity2.ProfileField.CURRENTLY_LOOKING_FOR -> {
                        goals.clear()
                        val pendingData = intent.getStringExtra("result")?.let { parseMasterDataItems(it) }
                        val namesList = pendingData?.let { it.joinMasterDataNames() }

                        pendingData?.let { goals.addAll(it) }
                        dataValue?.employmentGoals?.set(namesList)
                        dataValue?.employmentGoals?.set(pendingData?.let { it.joinMasterDataNames() })
                        // Goal requests carry only the item name, and the list stays empty when
                        // nothing was returned.
                        dataValue?.listEmploymentGoals = ArrayList()
                        if(!pendingData.isNullOrEmpty()){
                            pendingData.forEach {
                                val r = EmploymentGoalReq(it.name)
                                dataValue?.listEmploymentGoals?.add(r)
                            }
                        }

                    }
                    ProfileBuildingActivity2.ProfileField.JOB_TYPE -> {
                        jobTypes.clear()
                        val pendingData = intent.getStringExtra("result")?.let { parseMasterDataItems(it) }
                        val namesList = pendingData?.let { it.joinMasterDataNames() }
                        val ids = pendingData?.let { joinUuids(it) }
                        pendingData?.let { jobTypes.addAll(it) }
                        dataValue?.jobType?.set(namesList)
                        dataValue?.jobTypeId?.set(ids)

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Maps the checked radio button to the model's view id, display label and uuid, all taken from
     * resources. The full-time option is labelled with the permanent string and the part-time
     * option with the temporary_contract string. Other ids leave the model unchanged, and
     * radioGroup is not read.
     */
    fun onEmploymentTypeChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbEmpBoth -> {
                dataValue?.empTypeViewId?.set(R.id.rbEmpBoth)
                dataValue?.employmentType?.set(context.getString(R.string.both))
                dataValue?.employmentTypeID?.set(context.getString(R.string.emp_type_both_pt_uuid))
            }
            R.id.rbFullTime -> {
                dataValue?.empTypeViewId?.set(R.id.rbFullTime)
                dataValue?.employmentType?.set(context.getString(R.string.permanent))
                dataValue?.employmentTypeID?.set(context.getString(R.string.emp_type_full_time_uuid))
            }
            R.id.rbPartTime -> {
                dataValue?.empTypeViewId?.set(R.id.rbPartTime)
                dataValue?.employmentType?.set(context.getString(R.string.temporary_contract))
                dataValue?.employmentTypeID?.set(context.getString(R.string.emp_type_part_time_uuid))
            }
        }
    }

    /**
     * The same mapping for job type: the both, permanent and temporary contract buttons each set
     * the view id, the label and the matching uuid resource. Other ids change nothing.
     */
    fun onJobTypeChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbBoth -> {
                dataValue?.jobTypeViewId?.set(R.id.rbBoth)
                dataValue?.jobType?.set(context.getString(R.string.both))
                dataValue?.jobTypeId?.set(context.getString(R.string.job_type_both_pt_uuid))
            }
            R.id.rbPermanent -> {
                dataValue?.jobTypeViewId?.set(R.id.rbPermanent)
                dataValue?.jobType?.set(context.getString(R.string.permanent))
                dataValue?.jobTypeId?.set(context.getString(R.string.job_type_permanent_uuid))
            }
            R.id.rbTC -> {
                dataValue?.jobTypeViewId?.set(R.id.rbTC)
                dataValue?.jobType?.set(context.getString(R.string.temporary_contract))
                dataValue?.jobTypeId?.set(context.getString(R.string.job_type_temporary_uuid))
            }
        }
    }

    /**
     * Each text-change handler clears a query and restores one field's base background. The
     * character-change arguments are not read.
     */
    fun onGoalTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        goalQuery.set("")
        dataValue?.goalBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
    fun onFunctionTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        functionQuery.set("")
        dataValue?.functionBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
    fun onLocationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        locationQuery.set("")
        dataValue?.locationBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
    fun onIndustryTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        industryQuery.set("")
        dataValue?.industryBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
    fun onRoleTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        roleQuery.set("")
        dataValue?.roleBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
    fun onWorkPlaceTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        functionQuery.set("")
        dataValue?.workPlaceBG?.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
    /**
     * Cancels pending master-data reads and drops the composite. After this, later loadMasterData
     * calls still subscribe, but their disposables are not kept.
     */
    fun clear() {
        disposeRequests()
        disposables = null
    }

    //endregion

    fun toFunctionRequests(data: List<Functions?>?): MutableList<FunctionsReq> {
        // Converts fetched Functions into request objects, skipping null items and returning an
        // empty list for null or empty input. An empty id is sent as null, so an item with an
        // empty id and text Sales becomes FunctionsReq(null, Sales).
        val functions = mutableListOf<FunctionsReq>()
        if(!data.isNullOrEmpty()) {
            for(item in data) {
                if (item != null) {
                    functions.add(FunctionsReq(item.id.takeIf { !it.isNullOrEmpty() } , item.text))
                }
            }
        }
        return functions
    }

    fun toIndustryRequests(data: List<Industries?>?): MutableList<IndustriesReq> {
        // The same conversion for industries: null items are dropped and empty ids become null.
        val industries = mutableListOf<IndustriesReq>()
        if(!data.isNullOrEmpty()) {
            for(item in data) {
                if (item != null) {
                    industries.add(IndustriesReq(item.id.takeIf { !it.isNullOrEmpty() } , item.text))
                }
            }
        }
        return industries
    }

    fun toLocationRequests(data: List<Locations?>?): MutableList<LocationReq> {
        // The same conversion for locations: null items are dropped and empty ids become null.
        val locations = mutableListOf<LocationReq>()
        if(!data.isNullOrEmpty()) {
            for(item in data) {
                if (item != null) {
                    locations.add(LocationReq(item.id.takeIf { !it.isNullOrEmpty() } , item.text))
                }
            }
        }
        return locations
    }

    fun toRoleRequests(data: List<Roles?>?): MutableList<RolesReq> {
        // The same conversion for roles: null items are dropped and empty ids become null.
        val roles = mutableListOf<RolesReq>()
        if(!data.isNullOrEmpty()) {
            for(item in data) {
                if (item != null) {
                    roles.add(RolesReq(item.id.takeIf { !it.isNullOrEmpty() } , item.text))
                }
            }
        }
        return roles
    }

}
