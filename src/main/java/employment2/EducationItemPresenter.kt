/*
 * Drives one education entry of a profile form. It sets up the field backgrounds and the
 * education-type radio state, opens master-data, number and year pickers when a field is tapped,
 * and writes the chosen values back into the shared EducationModel. onFieldClick records which
 * field is being edited in currentField, and onActivityResult later reads it to decide where the
 * returned selection goes, so each pick depends on that call order. onSaveClick runs validate and
 * then either hands the model back to the calling Activity as JSON or, when the entry already has
 * an updateId, posts it to the server first and hands it back on success.
 */
package employment2

import com.google.gson.Gson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.profiebuilding.BoardReq
import com.valnenia.seeker.views.model.profiebuilding.CollegeReq
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EducationTypeReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.HighestQualificationReq
import com.valnenia.seeker.views.model.profiebuilding.MediumReq
import com.valnenia.seeker.views.model.profiebuilding.SepcializationReq
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import app.startup.Logger
import app.config2.SessionStore
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.Observable

/**
 * position is this entry's index among the user's entries. getQualificationHint treats 0 as the
 * highest qualification, and the value is returned as "count" beside the saved data. context must
 * be an Activity for the save paths, which cast it to finish with a result.
 */
class EducationItemPresenter(val context: Context, user: EducationModel, position: Int) : Observable() {
    val educationModel: EducationModel = user
    val position: Int = position
    /**
     * The field whose picker was opened last. onActivityResult picks its branch from this value
     * alone, so a result is applied to whichever field was tapped most recently. It starts at HQ,
     * so a result with no earlier tap is read as a qualification list.
     */
    private var currentField = ObservableField<ProfileBuildingActivity2.ProfileField>(ProfileBuildingActivity2.ProfileField.HQ)
    val progressVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Filled once at the end of init. The year picker's default year and its upper limit therefore
     * follow the date the presenter was built, not the date the picker opens.
     */
    private var calendar: Calendar
    var percentageScale =  ObservableField<Float>(0.0f)
        private set
    /**
     * Set to null by clear. Calls after that use ?. and add nothing, so later subscriptions are
     * not tracked or disposed.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    companion object {

    }

    /**
     * Runs on construction. It resets all field backgrounds to the default selector and maps the
     * model's stored education-type text back to a radio button id so the bound RadioGroup shows
     * the saved choice.
     */
    init{
        setFieldBackgrounds()
        setNextArrowRotation(context,percentageScale)
        // The text is compared with the localized strings, so it only matches when it was stored
        // in the same language. A non-empty text that matches none of the three leaves
        // eduTypeViewId as it was.
        if (!educationModel.educationType.get().isNullOrEmpty()) {
            if (educationModel.educationType.get() == context.resources.getString(R.string.fullTime)) {
                educationModel.eduTypeViewId.set(R.id.rbFullTime)
            } else if (educationModel.educationType.get() == context.resources.getString(R.string.partTime)) {
                educationModel.eduTypeViewId.set(R.id.rbPartTime)
            } else if (educationModel.educationType.get() == context.resources.getString(R.string.correspondence)) {
                educationModel.eduTypeViewId.set(R.id.rbCorrespondence)
            }
        } else {
            // 0 matches no radio button, so an entry without an education type shows nothing
            // checked.
            educationModel.eduTypeViewId.set(0)
        }
        calendar = Calendar.getInstance()
    }



    /**
     * Entry point for taps on the form's fields. Each branch stores the field in currentField
     * before opening its picker, because the picker's answer comes back later through
     * onActivityResult. The list fields pass the model's current items so they open preselected;
     * an unknown view id does nothing.
     */
    fun onFieldClick(view: View) {
        var itemsHQ: MutableList<MasterDataItem>? = ArrayList()

        when (view.id) {
            R.id.etBoard -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.BOARD)
                loadMasterData("BOARD", true, educationModel.itemsListBoard, 1)
            }
            R.id.etEducationType -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.EDUCATION_TYPE)
                loadMasterData("EDUCATION_TYPE", true, educationModel.itemsListEducationType, 1)
            }
            R.id.etHq -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.HQ)
                loadMasterData("HIGHEST_QUALIFICATION", true, educationModel.itemsListHQ, 1)
            }
            R.id.etIName -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.I_NAME)
                loadMasterData("COLLEGE", true, educationModel.itemsListIName, 1)
            }
            R.id.etMedium -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.MEDIUM)
                loadMasterData("MEDIUM", true, educationModel.itemsListMedium, 1)
            }
            R.id.etPercentage -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.PERCENTAGE)
                // Opens the number picker with 6 and an empty colour code. The string it returns
                // is parsed in the PERCENTAGE branch of onActivityResult.
                openNumberSelection(6, "")
            }
            R.id.etSpecialisation -> {
                itemsHQ = ArrayList()
                // Specialisations are offered by parent qualification, so without a selected
                // qualification only a toast is shown and currentField is left unchanged.
                if (educationModel.itemsListHQ != null && !educationModel.itemsListHQ!!.isEmpty()) {
                    currentField.set(ProfileBuildingActivity2.ProfileField.SPECIALISATION)
                    var itemsSpecialisations: MutableList<MasterDataItem>? = educationModel.itemsListSpecialization
                    // Collects the uuid of each selected qualification, skipping empty ones, each
                    // followed by a comma.
                    val parentUUIDs = StringBuilder()
                    for (masterDataItem in educationModel.itemsListHQ!!) {
                        if (!masterDataItem!!.uuid.isNullOrEmpty()) {
                            parentUUIDs.append(masterDataItem!!.uuid + ",")
                        }
                    }

                    var extraData: MutableMap<String, String> = LinkedHashMap()
                    // Strips the trailing comma, for example qualifications A and B give "A,B,"
                    // and then "A,B". When every uuid was empty the result is empty and no
                    // parentUuids entry is passed to the picker.
                    val cPGA = parentUUIDs.toString().trim().toString().trim(',')

                    if (!cPGA.isNullOrEmpty()) {
                        extraData["parentUuids"] = cPGA!!
                    }

                    loadSpecializationData("SPECIALIZATION", true, itemsSpecialisations, 1, extraData)
                } else {
                    showToastResource(context, R.string.select_any_qualification_first, false, SessionStore.AlertStatus.FAIL)
                }
            }
            R.id.etYOP -> {
                currentField.set(ProfileBuildingActivity2.ProfileField.YOP)
                // Only the year is kept from the picker; see onYearPicked.
                showYearPicker(view)
            }

        }
    }


    /**
     * Starts the number selection screen; its result arrives in onActivityResult.
     */
    private fun openNumberSelection(maxValue: Int, colorCode: String) {
        NumberSelectionActivity.start(context, maxValue, colorCode)
    }

    /**
     * Year-only picker limited to 1950 through five years past the calendar year captured in init,
     * opened on that year.
     */
    private fun showYearPicker(view: View) {
        MonthPickerDialog.Builder(
            context, { selectedMonth: Int, selectedYear: Int -> onYearPicked(selectedMonth, selectedYear) },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH]
        )
            .setActivatedMonth(calendar[Calendar.MONTH])
            .setMinYear(1950)
            .setActivatedYear(calendar[Calendar.YEAR])
            .setMaxYear(calendar[Calendar.YEAR] + 5)
            .showYearOnly()
            .build()
            .show()

    }

    /**
     * The month argument is ignored; the model stores only the year as text, for example 2018
     * becomes "2018".
     */
    private fun onYearPicked(selectedMonth: Int, selectedYear: Int) {
        educationModel.yearOfPassing.set(selectedYear.toString())
    }


    /**
     * Gives every input its default selector background. The text-change handlers below restore
     * the same drawable for their own field after an error.
     */
    private fun setFieldBackgrounds() {
        educationModel.hqBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        educationModel.percentageBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        educationModel.boardBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        educationModel.mediumBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        educationModel.specialisationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        educationModel.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        educationModel.gradingSystemBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        educationModel.yopBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        educationModel.eTypeBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)

    }
    /**
     * Reads the master-data type for the key from the local database on the io scheduler, then
     * opens the multi-select screen on the main thread with the current items preselected (an
     * empty list when null). Read errors are swallowed, so a failed or empty lookup simply opens
     * nothing. The subscription is tracked only while disposables is not null.
     */
    private fun loadMasterData(masterDataTypes: String, isMulti:Boolean, mutableList: MutableList<MasterDataItem>?, i:Int) {
        var disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()

            ?.getByKey(masterDataTypes)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Consumer {
                SelectionActivity.startWithJobAlert(context,isMulti, it, mutableList.orEmpty(), i)
            },Consumer {})
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Same database read as loadMasterData, but the screen is opened with extraData, which carries
     * the parentUuids filter built in onFieldClick.
     */
    private fun loadSpecializationData(masterDataTypes: String, isMulti:Boolean, mutableList: MutableList<MasterDataItem>?, i:Int,extraData: MutableMap<String, String>) {
        var disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()

            ?.getByKey(masterDataTypes)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Consumer {
                SelectionActivity.startWithMap(context,isMulti, it, mutableList.orEmpty(), i,extraData,false)
            },Consumer {})
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Applies the value chosen in the picker opened by the last onFieldClick. Nothing happens
     * without an Intent carrying extras. For list fields the "result" extra is parsed into
     * MasterDataItems and stored three ways: the item list, the joined display names and the
     * joined uuids. A missing or unparsable result leaves the field as it was.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var selectedPositions: MutableList<MasterDataItem>? = null
        if(data!=null && data.getExtras()!=null) {
            when (currentField.get()) {
                ProfileBuildingActivity2.ProfileField.HQ -> {
                    val s = data.getStringExtra("result")
                    s?.let {
                        selectedPositions = parseMasterDataItems(it)
                    }
                    if (selectedPositions != null) {
                        // The list is replaced before the visibility and filtering steps below,
                        // which read the new selection and the joined uuid string.
                        educationModel.itemsListHQ = selectedPositions
                        educationModel.highestQualification.set(selectedPositions.joinMasterDataNames())
                        val compNames = joinUuids(selectedPositions)
                        educationModel.highestQualificationID.set(compNames)

                        // Switches the form between its two layouts according to the new
                        // qualification id string.
                        updateFieldVisibility(compNames, position)

                        //Keep only specialisations that belong to a selected qualification
                        filterSpecializations(selectedPositions!!, educationModel.itemsListSpecialization)

                        //These qualifications have no institute, so clear any selected one
                        if(compNames == "ef02168e-7718-11e9-97c3-000c29344ed7" || compNames == "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
                            educationModel.itemsListIName.clear()
                            educationModel.instituteName.set("")
                            educationModel.instituteNameID.set("")
                        }

                    }
                }
                // Unlike the HQ branch, picking specialisations changes no other field.
                ProfileBuildingActivity2.ProfileField.SPECIALISATION -> {
                    val s = data!!.getStringExtra("result")
                    s?.let {
                        selectedPositions = parseMasterDataItems(it)
                    }
                    if (selectedPositions != null) {
                        educationModel.itemsListSpecialization = selectedPositions
                        educationModel.specialisation.set(selectedPositions.joinMasterDataNames())
                        educationModel.specialisationID.set(joinUuids(selectedPositions))
                    }

                }

                ProfileBuildingActivity2.ProfileField.I_NAME -> {
                    val s = data!!.getStringExtra("result")
                    s?.let {
                        selectedPositions = parseMasterDataItems(it)
                    }
                    if (selectedPositions != null) {
                        // The institute list is cleared again by the HQ branch when one of the two
                        // fixed qualification ids is chosen.
                        educationModel.itemsListIName = selectedPositions
                        educationModel.instituteName.set(selectedPositions.joinMasterDataNames())
                        val compNames = joinUuids(selectedPositions)
                        educationModel.instituteNameID.set(compNames)
                    }
                }
                ProfileBuildingActivity2.ProfileField.EDUCATION_TYPE -> {
                    val s = data!!.getStringExtra("result")
                    s?.let {
                        selectedPositions = parseMasterDataItems(it)
                    }
                    if (selectedPositions != null) {
                        educationModel.itemsListEducationType = selectedPositions
                        educationModel.educationType.set(selectedPositions.joinMasterDataNames())
                        val compNames = joinUuids(selectedPositions)
                        // The chosen items' ids go into educationId, which saveEducation uses to
                        // build the education type of the request.
                        educationModel.educationId.set(compNames)
                    }

                }
                ProfileBuildingActivity2.ProfileField.BOARD -> {
                    val s = data!!.getStringExtra("result")
                    s?.let {
                        selectedPositions = parseMasterDataItems(it)
                    }
                    if (selectedPositions != null) {
                        educationModel.itemsListBoard = selectedPositions
                        educationModel.board.set(selectedPositions.joinMasterDataNames())
                        val compNames = joinUuids(selectedPositions)
                        educationModel.boardId.set(compNames)

                    }
                }
                ProfileBuildingActivity2.ProfileField.MEDIUM -> {
                    val s = data!!.getStringExtra("result")
                    s?.let {
                        selectedPositions = parseMasterDataItems(it)
                    }
                    if (selectedPositions != null) {
                        educationModel.itemsListMedium = selectedPositions
                        educationModel.medium.set(selectedPositions.joinMasterDataNames())
                        val compNames = joinUuids(selectedPositions)
                        educationModel.mediumID.set(compNames)
                    }
                }
                // The raw result is shown as is, and a number is taken from it. For "60-70%" the
                // text after the first "-" is "70%", and the text before "%" is "70", giving 70.0.
                // Without a "-" the whole string is used, so "85%" gives 85.0.
                ProfileBuildingActivity2.ProfileField.PERCENTAGE -> {
                    val s = data!!.getStringExtra("result")
                    educationModel.percentage.set(s)
                    val percentage = if (s != null) s.substringAfter("-") else null
                    val percentageStr = percentage?.let{ it.substringBefore("%") }
                    educationModel.percentageValue.set(percentageStr!!.toDouble())

                }
                else -> {}
            }
        }

    }

    /**
     * Disposes the pending database reads and save request so their callbacks no longer reach this
     * presenter or its context.
     */
    fun clear() {
        disposeRequests()
        disposables = null
    }

    /**
     * Calls dispose only once, on a container that is still live.
     */
    private fun disposeRequests() {
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
    }


    /**
     * Keeps the checked radio id and the education-type text in step. Ids other than the three
     * buttons are ignored. educationId is not touched here, so the request in saveEducation takes
     * its education type only from a list pick.
     */
    fun onEducationTypeChanged(radioGroup: RadioGroup, selectedId: Int) {

        when (selectedId) {
            R.id.rbCorrespondence -> {
                educationModel.eduTypeViewId.set(R.id.rbCorrespondence)
                educationModel.educationType.set(context.getString(R.string.correspondence))
            }
            R.id.rbFullTime -> {
                educationModel.eduTypeViewId.set(R.id.rbFullTime)
                educationModel.educationType.set(context.getString(R.string.fullTime))
            }
            R.id.rbPartTime -> {
                educationModel.eduTypeViewId.set(R.id.rbPartTime)
                educationModel.educationType.set(context.getString(R.string.partTime))
            }
        }
    }

    /**
     * Edits of an entry with a server id are saved remotely first. New entries are only returned
     * to the caller, which receives the whole model as JSON in "data" and its index in "count".
     * When validate fails, the error is already shown and nothing else happens.
     */
    fun onSaveClick(view: View) {
        if (validate(educationModel,position)) {
            if (!educationModel.updateId.isNullOrEmpty()) {
                saveEducation()
            } else {
                val cid = Intent()
                cid.putExtra("data", Gson().toJson(educationModel))
                cid.putExtra("count", position)
                (context as Activity).setResult(Activity.RESULT_OK, cid)
                (context as Activity).finish()
            }
        }
    }

    private fun saveEducation() {
        if (educationModel == null) {
            return
        }

        // Exits before the progress indicator is shown, so an offline tap leaves the form
        // unchanged.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        //call post api
        progressVisibility.set(View.VISIBLE)
        // The server takes a list, but it always holds just this one request.
        val body: MutableList<EducationalUpdateReq> = ArrayList()
        val suggestion:EducationalUpdateReq = EducationalUpdateReq()
        val model = educationModel

        // The numeric server id is parsed from updateId, which onSaveClick has already checked is
        // not empty.
        suggestion.id = parseLongSafe(model.updateId)
        val educationId = model.educationId.get()
        if (!educationId.isNullOrEmpty()) {
            suggestion.educationType = EducationTypeReq(educationId)

        }
        // Each pass replaces suggestion.specialization, so with several items the last one in the
        // list is what is sent. The same holds for the board, qualification, college and medium
        // loops below. An item with a blank uuid is sent with its name only.
        if (model.itemsListSpecialization != null && !model.itemsListSpecialization!!.isEmpty()) {
            for (masterDataEntity in model.itemsListSpecialization!!) {
                var suggestionSpecialisation = SepcializationReq()
                if (!masterDataEntity!!.uuid.isNullOrBlank()) {
                    suggestionSpecialisation.id = masterDataEntity!!.uuid
                }
                suggestionSpecialisation.text = masterDataEntity!!.name
                suggestion.specialization = suggestionSpecialisation

            }
        }
        if (model.itemsListBoard != null && !model.itemsListBoard!!.isEmpty()) {
            for (masterDataEntity in model.itemsListBoard!!) {
                var boardReq = BoardReq()
                if (!masterDataEntity!!.uuid.isNullOrBlank()) {
                    boardReq.id = masterDataEntity.uuid
                }
                boardReq.text = masterDataEntity.name
                suggestion.board = boardReq

            }
        }
        // Any exception while parsing the year is dropped, and the request is sent without a year
        // of passing.
        try {
            suggestion.yearOfPassing = parseIntSafe(model.yearOfPassing.get())
        } catch (io: Exception) {
        }
        if (model.itemsListHQ != null && !model.itemsListHQ!!.isEmpty()) {
            for (masterDataEntity in model.itemsListHQ!!) {
                val hqReq = HighestQualificationReq()
                if (!masterDataEntity!!.uuid.isNullOrBlank()) {
                    hqReq.id = masterDataEntity.uuid
                }
                hqReq.text = masterDataEntity.name
                suggestion.highestQualification = hqReq

            }
        }
        if (model.itemsListIName != null && !model.itemsListIName!!.isEmpty()) {

            for (masterDataEntity in model.itemsListIName!!) {
                val college = CollegeReq()
                if (!masterDataEntity!!.uuid.isNullOrBlank()) {
                    college.id = masterDataEntity.uuid
                } else {
                    if (suggestion.college != null) suggestion.college!!.id = null
                }
                college.text = masterDataEntity.name
                suggestion.college = college

            }
        }
        if (model.itemsListMedium != null && !model.itemsListMedium!!.isEmpty()) {

            for (masterDataEntity in model.itemsListMedium!!) {
                val medium = MediumReq()
                if (!masterDataEntity!!.uuid.isNullOrBlank()) {
                    medium.id = masterDataEntity.uuid
                }
                medium.text = masterDataEntity.name
                suggestion.medium = medium

            }
        }
        body.add(suggestion)

        // The JSON here is built only for the log line; the API call is given the list itself.
        val postData = Gson().toJson(body)
        Logger.log("Request",postData)

        val application = MSApplication().getAppFrom(context)
        // Sends the update with the engagement headers, running on the application's scheduler and
        // calling back on the main thread.
        val call = application.getApiService().updateEducation(body,getEngagementHeaders(context, false))
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())

        // callback
        val disposable = call.subscribe(Consumer { response -> // Success
                val responses = Gson().toJson(response)
                Logger.log("Response",responses)
                // On success the same Intent as an unsaved new entry is returned, so the caller
                // handles both save paths alike.
                progressVisibility.set(View.GONE)
                val cid = Intent()
                cid.putExtra("data", Gson().toJson(educationModel))
                cid.putExtra("count", position)
                (context as Activity).setResult(Activity.RESULT_OK, cid)
                (context as Activity).finish()
            },
            Consumer { error -> // Failure
                    progressVisibility.set(View.GONE)
                    // On failure the progress indicator is hidden and the form stays open for
                    // another try.
                    handleApiError(context, error)
                }
        )
        // Dropped without tracking if clear has already run.
        disposables?.add(disposable)

    }


    /**
     * These text-change handlers each clear one field's error message and restore its default
     * background, undoing what validate set, as soon as the user edits that field.
     */
    fun onBoardTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        educationModel.errorBoard.set("")
        educationModel.boardBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onEducationTypeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        educationModel.errorEType.set("")
        educationModel.eTypeBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onHqTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        educationModel.errorHq.set("")
        educationModel.hqBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onInstituteTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        educationModel.errorIName.set("")
        educationModel.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onMediumTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        educationModel.errorMedium.set("")
        educationModel.mediumBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onPercentageTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        educationModel.errorPercentage.set("")
        educationModel.percentageBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onSpecialisationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        educationModel.errorSpecialisation.set("")
        educationModel.specialisationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onYopTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        educationModel.errorYOP.set("")
        educationModel.yopBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }


    /**
     * Checks the fields in a fixed order and stops at the first empty one, so one call marks at
     * most one error. The two fixed qualification ids require board, medium, year and education
     * type; any other qualification requires specialisation, institute, year and education type.
     * For example, one of those ids with an empty board sets only errorBoard and returns false. A
     * missing education type is reported by toast instead of a field error.
     */
    fun validate(item: EducationModel, position: Int): Boolean {

        var isValid: Boolean = true
        if(item.highestQualification.get().isNullOrEmpty()){
            item.errorHq.set(context.resources.getString(R.string.please_select_hq))
            isValid =false
        }else if(item.highestQualificationID.get()=="ef02168e-7718-11e9-97c3-000c29344ed7" || item.highestQualificationID.get()=="b521765c-b4b2-4b92-8f8f-7862a5e0f315"){
            // Compared with the whole joined id string, as in updateFieldVisibility, so this path
            // is taken only when that string is exactly one of the two ids.
            if (item.board.get().isNullOrEmpty()){
                item.errorBoard.set(context.resources.getString(R.string.please_select_board))
                isValid = false
            }else if(item.medium.get().isNullOrEmpty()){
                item.errorMedium.set(context.resources.getString(R.string.please_select_medium))
                isValid = false
            }else if(item.yearOfPassing.get().isNullOrEmpty()){
                item.errorYOP.set(context.resources.getString(R.string.please_select_yop))
                isValid = false
            }else if(item.educationType.get().isNullOrEmpty()){
                showToastResource(context,R.string.please_select_education_type,false,SessionStore.AlertStatus.FAIL)
                isValid = false
            }else {
                isValid = true
            }
        }else if(item.specialisation.get().isNullOrEmpty()){
            // Reached only for qualifications outside the two fixed ids, matching the fields shown
            // by updateFieldVisibility.
            item.errorSpecialisation.set(context.resources.getString(R.string.please_select_specialization))
            isValid = false
        }else if(item.instituteName.get().isNullOrEmpty()){
            item.errorIName.set(context.resources.getString(R.string.please_select_institute_name))
            isValid = false
        }else if(item.yearOfPassing.get().isNullOrEmpty()){
            item.errorYOP.set(context.resources.getString(R.string.please_select_yop))
            isValid = false
        }else if(item.educationType.get().isNullOrEmpty()){
            showToastResource(context,R.string.please_select_education_type,false,SessionStore.AlertStatus.FAIL)
            isValid = false
        }else {
            isValid = true
        }
        return isValid
    }

    /**
     * Shows one of two field sets. The two fixed ids show board, percentage and medium; any other
     * value, including null or several joined ids, shows specialisation and institute name. The
     * check is on the whole string, so several selected ids always take the second layout.
     */
    fun updateFieldVisibility(compNames: String?, position: Int) {

        if(compNames == "ef02168e-7718-11e9-97c3-000c29344ed7" || compNames == "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
            educationModel.isVisibleBoard.set(View.VISIBLE)
            educationModel.isVisiblePercentage.set(View.VISIBLE)
            educationModel.isVisibleMedium.set(View.VISIBLE)
            educationModel.isVisibleSpecialisation.set(View.GONE)
            educationModel.isVisibleInstituteName.set(View.GONE)

        } else {
            educationModel.isVisibleBoard.set(View.GONE)
            educationModel.isVisiblePercentage.set(View.GONE)
            educationModel.isVisibleMedium.set(View.GONE)
            educationModel.isVisibleSpecialisation.set(View.VISIBLE)
            educationModel.isVisibleInstituteName.set(View.VISIBLE)

        }
    }
    /**
     * Drops specialisations that do not belong to any selected qualification, changing the given
     * list in place, then rebuilds the displayed names and ids from what is left. For example,
     * qualifications with uuids A and B keep a specialisation whose parentUuid contains A and drop
     * one whose parentUuid is C.
     */
    private fun filterSpecializations(selectedItems: MutableList<MasterDataItem>, list: MutableList<MasterDataItem>?) {
        var itemsToRemove = ArrayList<MasterDataItem?>()

        for (specialization in list!!) {
            var isMatch = false

            for (selectedItem in selectedItems) {
                // This is a substring test on parentUuid, so a parentUuid that holds several ids
                // matches if any of them contains the selected uuid. An item with an empty
                // parentUuid never matches and is always removed.
                if (!specialization.parentUuid.isNullOrEmpty() && !selectedItem.uuid.isNullOrEmpty() && specialization.parentUuid!!.contains(selectedItem.uuid)) {
                    isMatch = true
                    break
                }
            }
            if (!isMatch)
                itemsToRemove.add(specialization)

        }
        // Removal is done after the loop so the list is not changed while it is being iterated.
        list.removeAll(itemsToRemove)
        educationModel.specialisation.set(list.joinMasterDataNames())
        educationModel.specialisationID.set(joinUuids(list))
    }

    fun getSpecialisationLabel() = context.resources.getString(R.string.specialisation)
    fun getSpecialisationHint() = context.resources.getString(R.string.specialisation)

    fun getYearOfPassingLabel() = context.resources.getString(R.string.year_of_passing)
    fun getYearOfPassingHint() = context.resources.getString(R.string.year_of_passing)

    fun getBoardLabel() = context.resources.getString(R.string.board)
    fun getBoardHint() = context.resources.getString(R.string.board)

    fun getEducationTypeLabel() = context.resources.getString(R.string.education_type)
    fun getEducationTypeHint() = context.resources.getString(R.string.education_type)

    /**
     * The first entry is hinted as the highest qualification and every later one as another
     * qualification, using the same format string.
     */
    fun getQualificationHint() : String {
        if(position == 0)
            return context.resources.getString(R.string.hint_qualification, context.resources.getString(R.string.highest))
        else
            return context.resources.getString(R.string.hint_qualification, context.resources.getString(R.string.other))
    }


    fun getHighestQualificationLabel() = context.resources.getString(R.string.highest_qualification)
    fun getInstituteNameLabel() = context.resources.getString(R.string.institute_name)
    fun getUniversityInstituteLabel() = context.resources.getString(R.string.university_institute)

    fun getMediumLabel() = context.resources.getString(R.string.medium)
    fun getMediumHint() = context.resources.getString(R.string.medium)

    fun getPercentageLabel() = context.resources.getString(R.string.percentage)
    fun getPercentageHint() = context.resources.getString(R.string.percentage)
}
