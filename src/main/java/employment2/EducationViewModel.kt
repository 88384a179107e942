/*
 * Backs one row of an education form list, binding an EducationModel's fields to click,
 * radio-group and text-change handlers. A field click records which ProfileField is being edited
 * and then does one of two things: it hands a request map to the ResultCallback, or it starts a
 * selection screen. It then reports the row position and field to the hosting activity.
 * Text-change handlers clear the matching error and switch the background between the filled and
 * unfilled drawables. Construction prefills the model from a parsed resume held statically on
 * ProfileBuildingActivity2. Deletion either drops an unsaved row locally or calls the delete API
 * before removing it.
 */
package employment2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2.ProfileField
import app.education2.EducationAdapter2
import app.startup.DialogActionListener2
import app.startup.ResultCallback
import app.config2.SessionStore.AlertStatus
import org.greenrobot.eventbus.EventBus
import com.google.gson.JsonObject
import callbacks.ActivityResultListener
import callbacks.DataTypeListener
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers






/**
 * One instance exists per adapter row; position is that row's index, passed to setCurrentPage and
 * used by the visibility getters.
 */
class EducationViewModel(
    val context: Context,
    val model: EducationModel,
    private var position: Int,
    val myAdapter: EducationAdapter2,
    private val flow: String,
    val itemClickListener: ResultCallback?
) : Observable() {

    /**
     * Assigned only inside onClick, so any read before the first click would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var callBackForRecycler: DataTypeListener
    private lateinit var callBackForTag: ActivityResultListener
    /**
     * Remembers the last clicked field; onClick sends it to the host through setDataType, and it
     * starts as HQ so that call never sees null.
     */
    private var selectedField = ObservableField<ProfileField>(ProfileField.HQ)
    /**
     * Collects the master-data lookup subscriptions started by loadMasterData and
     * loadMasterDataWithMap.
     */
    private val disposables = CompositeDisposable()
    /**
     * Passed to setNextArrowRotation during construction.
     */
    val progress = ObservableField<Float>(0.0f)
    /**
     * Declared without an initializer, so init must assign it; showYearPicker reads it for the
     * picker's current and maximum year.
     */
    private var calendar: Calendar

    init {
        // Runs before the prefill, so the HQ background reflects the model as it was passed in,
        // not the resume values added afterwards.
        updateFieldBackgrounds()
        setNextArrowRotation(context, progress)
        // Zero matches none of the radio button ids, so no education-type option appears checked
        // until onEducationTypeChanged sets one.
        model.eduTypeViewId.set(0)
        try {
            // Wrapped so that malformed parsed-resume data cannot stop the row from being built;
            // any exception leaves the model partly prefilled.
            prefillFromResumeParse()
        } catch (e: Exception) {
        }

        calendar = Calendar.getInstance()
    }

    /**
     * Routes a numeric pick in one of two ways. If REG_VALUE is non-empty and not "false" and the
     * host is not MandatoryDetailsActivity, it sends {type "3", masterDataType, selectedData} to
     * itemClickListener. Otherwise it starts NumberSelectionActivity. For example, REG_VALUE
     * "true" inside ProfileBuildingActivity2 with a percentage click yields type "3",
     * masterDataType 6, selectedData "". If the listener is null, that branch does nothing.
     */
    private fun openNumberSelection(dataType: Int, value: String) {
        val pref = MonsterPreferences.holder.getInstance(context)
        val regValue = pref.getString("REG_VALUE")
        if (regValue != null && regValue.length != 0
            && MonsterPreferences.holder.getInstance(context).getString(
                "REG_VALUE"
            ) != "false" && context !is MandatoryDetailsActivity
        ) {
            val dataMap = HashMap<String, Any?>()
            dataMap["type"] = "3"
            dataMap["masterDataType"] = dataType
            dataMap["selectedData"] = value
            if (itemClickListener != null) itemClickListener.onResult(dataMap)
        } else {
            NumberSelectionActivity.start(context, dataType, value)
        }
    }

    /**
     * Shows a year-only picker. Its lower bound is 1950 and its upper bound is five years past the
     * current year: when the current year is Y, the choices run from 1950 to Y+5. The chosen year
     * is stored in yearOfPassing as text, and the month is ignored.
     */
    private fun showYearPicker(view: View) {
        MonthPickerDialog.Builder(
            context,
            MonthPickerDialog.OnDateSetListener { selectedMonth, selectedYear ->
                model.yearOfPassing.set(selectedYear.toString() + "")
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH)
        ).setActivatedMonth(calendar.get(Calendar.MONTH)).setMinYear(1950)
            .setActivatedYear(calendar.get(Calendar.YEAR)).setMaxYear(calendar.get(Calendar.YEAR) + 5).showYearOnly()
            .build().show()
    }

    /**
     * Only the HQ background depends on content here; every other field starts grey regardless of
     * its value until its text-change handler runs.
     */
    private fun updateFieldBackgrounds() {

        val qualification = model.highestQualification.get()
        if (qualification != null && qualification.isNotEmpty()) {
            model.hqBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            model.hqBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
        model.percentageBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        model.boardBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        model.mediumBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        model.specialisationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        model.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        model.yopBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        model.eTypeBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    /**
     * Looks up the MasterDataType for the key on the IO scheduler and delivers it on the main
     * thread. It then follows the same REG_VALUE rule as openNumberSelection: either it sends a
     * type "1" map (type, single-selection flag, current items, limit) to the listener, or it
     * starts SelectionActivity with a job alert. If the database or store is null, no lookup
     * happens.
     */
    private fun loadMasterData(
        type: String,
        isSingle: Boolean,
        items: MutableList<MasterDataItem>,
        depth: Int
    ) {
        var masterDataLookup = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(type)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

        // The empty error consumer means a failed lookup silently opens nothing.
        val disposable = masterDataLookup?.subscribe(
            { masterDataType: MasterDataType ->
                val pref = MonsterPreferences.holder.getInstance(context)
                val regValue = pref.getString("REG_VALUE")
                if (regValue != null && regValue.length != 0
                    && MonsterPreferences.holder.getInstance(context).getString(
                        "REG_VALUE"
                    ) != "false" && context !is MandatoryDetailsActivity
                ) {
                    val dataMap = HashMap<String?, Any?>()
                    dataMap["type"] = "1"
                    dataMap["masterDataType"] = masterDataType
                    dataMap["isSingleSelection"] = isSingle
                    dataMap["list"] = items
                    dataMap["limit"] = depth
                    if (itemClickListener != null) itemClickListener.onResult(dataMap)
                } else {
                    SelectionActivity.startWithJobAlert(
                        context, isSingle, masterDataType, items, depth
                    )
                }
            }, { })

        if (disposable != null)
            disposables.add(disposable)
    }

    /**
     * Same lookup and routing as loadMasterData, but the request also carries the parent-uuid
     * filter map and a workAuth flag of false. The callback receives type "2"; otherwise
     * SelectionActivity.startWithMap is used.
     */
    private fun loadMasterDataWithMap(
        type: String, isSingle: Boolean, items: MutableList<MasterDataItem>,
        depth: Int, parentUuids: Map<String, String>
    ) {
        val masterDataLookup = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(type)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())

        val disposable = masterDataLookup?.subscribe(
            { masterDataType: MasterDataType ->
                val pref = MonsterPreferences.holder.getInstance(context)
                val regValue = pref.getString("REG_VALUE")
                if (regValue != null && regValue.length != 0
                    && MonsterPreferences.holder.getInstance(context).getString(
                        "REG_VALUE"
                    ) != "false"
                    && context !is MandatoryDetailsActivity
                ) {
                    val dataMap = HashMap<String?, Any?>()
                    dataMap["type"] = "2"
                    dataMap["masterDataType"] = masterDataType
                    dataMap["isSingleSelection"] = isSingle
                    dataMap["list"] = items
                    dataMap["limit"] = depth
                    dataMap["map"] = parentUuids
                    dataMap["workAuth"] = false
                    // The null check on the line itself keeps the !! from throwing.
                    if (itemClickListener != null) itemClickListener!!.onResult(dataMap)
                } else {
                    SelectionActivity.startWithMap(
                        context, isSingle, masterDataType, items, depth,
                        parentUuids, false
                    )

                }
            }, { })

        if (disposable != null)
            disposables.add(disposable)
    }

    /**
     * Every branch except the specialisation early return falls through to the host notification
     * below. That includes unmatched ids, which then report whatever field was selected before.
     */
    fun onClick(view: View) {
        val cuzSpecs = ArrayList<Any>()
        when (view.id) {
            R.id.etHq -> {
                selectedField.set(ProfileField.HQ)
                loadMasterData("HIGHEST_QUALIFICATION", true, model.itemsListHQ, 1)
            }

            R.id.etBoard -> {
                selectedField.set(ProfileField.BOARD)
                loadMasterData("BOARD", true, model.itemsListBoard, 1)
            }

            R.id.etMedium -> {
                selectedField.set(ProfileField.MEDIUM)
                loadMasterData("MEDIUM", true, model.itemsListMedium, 1)
            }

            R.id.etSpecialisation -> {
                val itemsListHQ = ArrayList<Any>()
                val hqItems = model.itemsListHQ
                // A specialisation can only be chosen after a qualification. With no HQ items the
                // method returns here, before selectedField or the host is updated.
                if (hqItems.isNullOrEmpty()) {
                    showToastResource(
                        context, R.string.select_any_qualification_first, false,
                        AlertStatus.FAIL
                    )
                    return
                }
                selectedField.set(ProfileField.SPECIALISATION)
                val specialisationItems = model.itemsListSpecialization
                // Specialisations are filtered by the uuids of the chosen qualifications
                val qualificationUuids = StringBuilder()
                // Builds a comma-joined uuid list and skips items with a null or empty uuid. For
                // example, uuids "a", "" and "b" give "a,b," and then "a,b".
                for (item in hqItems) {
                    if (!item.uuid.isNullOrEmpty()) {
                        qualificationUuids.append(item.uuid + ",")
                    }
                }
                val parentIds = qualificationUuids.toString().trim().trimEnd(',')
                val parentUuids = LinkedHashMap<String, String>()
                // When no HQ item has a uuid, the map stays empty and the lookup is made without a
                // parent filter.
                if (parentIds.isNotEmpty()) {
                    parentUuids["parentUuids"] = parentIds
                }
                loadMasterDataWithMap(
                    "SPECIALIZATION",
                    true,
                    specialisationItems,
                    1,
                    parentUuids
                )
            }

            R.id.etIName -> {
                selectedField.set(ProfileField.I_NAME)
                loadMasterData("COLLEGE", true, model.itemsListIName, 1)
            }

            R.id.etYOP -> {
                selectedField.set(ProfileField.YOP)
                showYearPicker(view)
            }

            R.id.etEducationType -> {
                selectedField.set(ProfileField.EDUCATION_TYPE)
                loadMasterData(
                    "EDUCATION_TYPE",
                    true,
                    model.itemsListEducationType,
                    1
                )
            }

            R.id.etPercentage -> {
                selectedField.set(ProfileField.PERCENTAGE)
                // Percentage is picked from a number list rather than master data, starting with
                // no preselected value.
                openNumberSelection(6, "")
            }

            else -> {
            }
        }
        // The hosting screen is either ProfileBuildingActivity2 or MandatoryDetailsActivity
        try {
            callBackForRecycler = (context as ProfileBuildingActivity2)
            callBackForTag = (context as ActivityResultListener)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            callBackForRecycler = (context as MandatoryDetailsActivity)
            callBackForTag = (context as ActivityResultListener)
        }

        // Runs right after the asynchronous lookups are started, so the host learns the page and
        // field before any selection screen opens.
        callBackForRecycler.setCurrentPage(position)
        callBackForTag.setDataType(selectedField.get()!!)
    }

    /**
     * Maps the checked radio id to three model values: the uuid string resource, the view id and
     * the display label. Ids other than the three buttons leave the model unchanged.
     */
    fun onEducationTypeChanged(group: RadioGroup, viewId: Int) {
        when (viewId) {
            R.id.rbCorrespondence -> {
                model.educationId
                    .set(context.getString(R.string.correspondance_uuid))
                model.eduTypeViewId.set(R.id.rbCorrespondence)
                model.educationType.set(context.getString(R.string.correspondence))
            }

            R.id.rbFullTime -> {
                model.eduTypeViewId.set(R.id.rbFullTime)
                model.educationId
                    .set(context.getString(R.string.full_time_uuid))
                model.educationType.set(context.getString(R.string.fullTime))
            }

            R.id.rbPartTime -> {
                model.eduTypeViewId.set(R.id.rbPartTime)
                model.educationId
                    .set(context.getString(R.string.part_time_uuid))
                model.educationType.set(context.getString(R.string.partTime))
            }
        }
    }

    /**
     * A row without an updateId has never been saved, so it is removed locally with a null
     * response. Otherwise a progress event is posted and the delete API is called with {"id":
     * updateId}. On success, tracking is sent, progress is hidden and the row is removed with the
     * server response. On failure, progress is hidden and handleApiError runs, and the row stays.
     */
    fun deleteEducation() {
        model.isFromMasterData.set(false)
        if (model.updateId == null || model.updateId!!.length == 0) {
            myAdapter.removeItem(model, null)
        } else {
            EventBus.getDefault().post(ProgressEvent(1))
            val requestParams = JsonObject()
            requestParams.addProperty("id", model.updateId!!)
            val msApplication = MSApplication()
                .getAppFrom(context)
            val disposable = msApplication
                .getApiService().deleteEducationDetail(requestParams)
                .subscribeOn(msApplication.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ followUnfollowRes: FollowUnfollowRes ->
                    requestEducationDetails()
                    EventBus.getDefault().post(ProgressEvent(0))
                    myAdapter.removeItem(model, followUnfollowRes)
                }, { throwable: Throwable ->
                    EventBus.getDefault().post(ProgressEvent(0))
                    handleApiError(context, throwable)
                })
            CompositeDisposable().add(disposable)
        }
    }

    /**
     * The analytics event is sent on every tap, before the user confirms. Only the Yes button
     * reaches deleteEducation.
     */
    fun onDeleteClick(view: View) {
        val eventDataModel = EventDataModel()
        eventDataModel.remove = "click"
        AnalyticsTrackingUtils.holder.getInstance(context).sendEventTrack(
            context,
            "REGISTER_EDUCATION",
            eventDataModel,
            "REGISTER_EDUCATION_SCREEN",
            AnalyticsUtils.getPreviousScreenName()
        )
        DialogHelper.showAlertDialog(
            context, "", context.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
            context.getString(R.string.no),
            context.getString(R.string.yes), false, object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    dialog.dismiss()
                    deleteEducation()
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    dialog.dismiss()
                }
            }
        )
    }

    fun onItemClick(view: View) {
        myAdapter.attachView(view)
    }

    /**
     * Like the other text-change handlers below, this reads the model field rather than s. An
     * empty or null value switches back to the grey background.
     */
    fun onBoardTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        model.errorBoard.set("")
        val board = model.board.get()
        if (board != null && board.isNotEmpty()) {
            model.boardBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            model.boardBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onEducationTypeTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        model.errorEType.set("")
        val typeText = model.educationType.get()
        if (typeText != null && typeText.isNotEmpty()) {
            model.eTypeBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            model.eTypeBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onHqTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorHq.set("")
        val qualification = model.highestQualification.get()
        if (qualification != null && qualification.isNotEmpty()) {
            model.hqBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            model.hqBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
        // Rebinds every row, so getters such as hqVisibility are evaluated again after the
        // qualification text changes.
        myAdapter.notifyDataSetChanged()
    }

    fun onInstituteTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        model.errorIName.set("")
        val iName = model.instituteName.get()
        if (iName != null && iName.isNotEmpty()) {
            model.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            model.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onMediumTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorMedium.set("")
        val mediumName = model.medium.get()
        if (mediumName != null && mediumName.isNotEmpty()) {
            model.mediumBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            model.mediumBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onPercentageTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        model.errorPercentage.set("")
        val percentageText = model.percentage.get()
        if (percentageText != null && percentageText.isNotEmpty()) {
            model.percentageBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            model.percentageBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onSpecialisationTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        model.errorSpecialisation.set("")
        val sezText = model.specialisation.get()
        if (sezText != null && sezText.isNotEmpty()) {
            model.specialisationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            model.specialisationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    fun onYopTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        model.errorYOP.set("")
        val yopText = model.yearOfPassing.get()
        if (yopText != null && yopText.isNotEmpty()) {
            model.yopBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black)
        } else {
            model.yopBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        }
    }

    val pleaseSelectBoardText: String
        get() = context.resources
            .getString(R.string.please_select_board)

    /**
     * Prefills the education fields from the first education entry of the parsed resume,
     * unless the model was filled from master data.
     */
    fun prefillFromResumeParse() {

        // The resume is preferred when it has education details; otherwise the edge resume is
        // used. Either one is used alone when the other is null, and if both are null nothing is
        // filled.
        if (!model.isFromMasterData.get()) {
            val resumeData = ProfileBuildingActivity2.defaultResume
            val edgeData = ProfileBuildingActivity2.defaultEdgeResume
            if (resumeData != null) {
                if (!resumeData.payload?.educationDetails.isNullOrEmpty()) {
                    fillEducation(resumeData)
                } else if (edgeData != null) {
                    fillEducation(edgeData)
                }
            } else if (edgeData != null) {
                fillEducation(edgeData)
            }
        }
        // Cleared after every call, so a later call to this public method prefills even a row that
        // came from master data.
        model.isFromMasterData.set(false)
    }

    /**
     * Only the first education entry is used. Each group (qualification, specialisation, board or
     * institute) is written only when its id is non-empty, and its selection list is replaced with
     * a single item. A name may be empty.
     */
    private fun fillEducation(edgeData: ResumeParserGetIndianRollerRes) {
        if (edgeData.payload?.educationDetails.isNullOrEmpty())
            return

        var list = edgeData.payload?.educationDetails!!
        val edu = list[0]

        var qualificationId = ""
        edu?.highestQualification?.let {
            var hq = ""
            var hqId = ""
            if (!it.name.isNullOrEmpty()) {
                hq = it.name!!
            }
            if (!it.id.isNullOrEmpty()) {
                hqId = it.id!!
            }
            qualificationId = hqId
            if (hqId.isNotEmpty()) {
                run {
                    model.highestQualification.set(hq)
                    model.highestQualificationID.set(hqId)
                    model.itemsListHQ.clear()
                    val item = MasterDataItem()
                    item.uuid = hqId
                    item.name = hq
                    model.itemsListHQ.add(item)
                }
            }
        }

        edu?.educationType?.let {
            var spec: String
            var specId = ""
            if (!it.name.isNullOrEmpty()) {
                spec = it.name!!
            } else {
                spec = ""
            }
            if (!it.id.isNullOrEmpty()) {
                specId = it.id!!
            }
            // Overwrites the qualification id whenever educationType is present, even with an
            // empty id. For example, an HQ id "x" with an educationType id of "" leaves "", so the
            // school below is stored as an institute.
            qualificationId = specId
            if (specId.isNotEmpty()
            ) {
                run {
                    model.specialisation.set(spec)
                    model.specialisationID.set(specId)
                    model.itemsListSpecialization.clear()
                    val item = MasterDataItem()
                    item.uuid = specId
                    item.name = spec
                    model.itemsListSpecialization.add(item)
                }
            }
        }
        edu?.schoolName?.let {
            var spec: String
            var specId = ""
            if (!it.name.isNullOrEmpty()) {
                spec = it.name!!
            } else {
                spec = ""
            }
            if (!it.id.isNullOrEmpty()) {
                specId = it.id!!
            }

            // For these qualification ids the school is stored as a board, otherwise as an institute
            if (qualificationId.equals("ef02168e-7718-11e9-97c3-000c29344ed7", false) ||
                qualificationId.equals("b521765c-b4b2-4b92-8f8f-7862a5e0f315", false)
            ) {
                if (specId.isNotEmpty()) {
                    model.board.set(spec)
                    model.boardId.set(specId)
                    model.itemsListBoard.clear()
                    val item = MasterDataItem()
                    item.uuid = specId
                    item.name = spec
                    model.itemsListBoard.add(item)
                }
            } else {
                if (specId.isNotEmpty()) {
                    model.instituteName.set(spec)
                    model.instituteNameID.set(specId)
                    model.itemsListIName.clear()
                    val item = MasterDataItem()
                    item.uuid = specId
                    item.name = spec
                    model.itemsListIName.add(item)
                }
            }
        }

        var spec = ""
        edu?.yearOfPassing?.let {
            if (it.isNotEmpty()) {
                spec = it
            }
        }
        // Always written, so a missing year clears any earlier yearOfPassing to an empty string.
        model.yearOfPassing.set(spec)

        // The id is copied only when present, so an existing itemId survives an entry without one.
        if (edu?.id != null)
            model.itemId = edu.id
    }

    /**
     * The first row always hides it. Any other row shows it only when the highest qualification is
     * non-empty.
     */
    val hqVisibility: Int
        get() = if (position == 0) View.GONE else if (model.highestQualification.get()
                .isNullOrEmpty()
        ) View.GONE else View.VISIBLE

    val degreeHint: String
        get() = if (position == 0)
            context.resources.getString(R.string.select_your_degree)
        else
            context.resources.getString(R.string.select_your_degree)

    /**
     * Only the first row shows the education-type control.
     */
    val typeVisibility: Int
        get() = if (position == 0) View.VISIBLE else View.GONE

    val universityHint: String
        get() = context.resources.getString(R.string.select_your_university)

    val mediumHint: String
        get() = context.resources.getString(R.string.please_select_medium)

    val selectLabel: String
        get() = context.resources.getString(R.string.select)

    val selectHint: String
        get() = context.resources.getString(R.string.select)

    val selectText: String
        get() = context.resources.getString(R.string.select)

    val fieldHint: String
        get() = context.resources.getString(R.string.select_your_field)

    val profileBuildingVisibility: Int
        get() = if (flow == "profileBuilding") View.GONE else View.GONE

    val yearsHint: String
        get() = context.resources
            .getString(R.string.please_select_years)

    /**
     * Called after a successful delete. It sends field-level tracking for "EDUCATION" with the
     * stored profile-id, which defaults to an empty string before being passed to parseLongSafe.
     */
    private fun requestEducationDetails() {
        val profileBuildingFields = ArrayList<String>()
        profileBuildingFields.add("EDUCATION")
        if (profileBuildingFields.size > 0) {
            val profileId = MonsterPreferences.holder.getInstance(context)
                .getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.holder.getInstance(context).sendFieldLevelTracking(
                context,
                parseLongSafe(profileId),
                profileBuildingFields
            )
        }
    }
}
