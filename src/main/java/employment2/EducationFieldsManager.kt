/*
 * Runs one education entry of a profile form on top of a shared EducationModel, writing
 * selections, error text and field backgrounds back into that model's observable fields. At
 * construction it styles the fields and prefills the model from the first education entry of a
 * parsed resume held statically on ProfileBuildingActivity2. A tap on a field records which field
 * is active and opens a picker. The picker starts directly as an activity, or goes as a parameter
 * map through the ResultCallback when the registration preference is set and the context is not
 * MandatoryDetailsActivity. Afterwards the host activity is told the page position and data type.
 * Master data lookups run on the io scheduler and deliver on the main thread, and deleting an
 * entry goes through a confirmation dialog, an API call and the adapter.
 */
package employment2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import app.config2.SessionStore
import app.education2.EducationAdapter
import app.startup.DialogActionListener2
import app.startup.ResultCallback
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.UtilsKt
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import listeners.ActivityResultListener
import listeners.DataTypeListener
import java.util.ArrayList
import java.util.Calendar
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import com.google.gson.JsonObject






/**
 * Holds one education row at adapter position pos and mutates user in place, so every view bound
 * to that model sees the changes. onAdapterItemClick may be null; in that case the map-based
 * picker path does nothing.
 */
class EducationFieldsManager(private val context: Context,
                             private var user: EducationModel,
                             private var pos: Int,
                             private val adapter: EducationAdapter, private val flow: String,
                             private val onAdapterItemClick: ResultCallback?) : Observable() {

    /**
     * Handed to UtilsKt.setNextArrowRotation during init. It is readable from outside, but only
     * this class can replace the field itself.
     */
    var progressLiveData: ObservableField<Float> = ObservableField(0.0f)
        private set

    /**
     * Set only inside onItemClick, right before setCurrentPage is called on it. Any use before a
     * first onItemClick would throw UninitializedPropertyAccessException.
     */
    private lateinit var callBackForRecycler: DataTypeListener
    /**
     * Assigned together with callBackForRecycler in onItemClick, and used there to pass the active
     * field through setDataType.
     */
    private lateinit var callBackForTag: ActivityResultListener

    /**
     * Starts as HQ and is overwritten by each recognised click in onItemClick. Every value written
     * is an enum constant, so the !! in onItemClick holds.
     */
    private var selectedField: ObservableField<ProfileBuildingActivity2.ProfileField> = ObservableField(ProfileBuildingActivity2.ProfileField.HQ)
    /**
     * Collects the master data lookup subscriptions from both selection openers. The delete
     * request in saveEducation does not use it.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Captured once at the end of init, so the year picker's current and maximum years come from
     * construction time, not from when the picker opens.
     */
    private var calendar: Calendar

    /**
     * Order matters: backgrounds are set from the model's current values before the resume prefill
     * writes new ones. eduTypeViewId becomes 0, which matches none of the three radio ids handled
     * in onEducationTypeChanged.
     */
    init {
        fieldBackgrounds()
        UtilsKt.setNextArrowRotation(context, progressLiveData)
        user.eduTypeViewId.set(0)
        try {
            fillFromParsedResume()
        } catch (e: Exception) {
            // prefill failures are ignored
        }
        calendar = Calendar.getInstance()
    }

    /**
     * Maps the checked radio id to three model fields: a resource-defined id string, the view id
     * and a display label. For example, checking rbPartTime stores part_time_uuid and partTime.
     * Any other checkedId leaves the model untouched.
     */
    fun onEducationTypeChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbCorrespondence -> {
                user.educationId.set(context.getString(R.string.correspondance_uuid))
                user.eduTypeViewId.set(R.id.rbCorrespondence)
                user.educationType.set(context.getString(R.string.correspondence))
            }
            R.id.rbFullTime -> {
                user.eduTypeViewId.set(R.id.rbFullTime)
                user.educationId.set(context.getString(R.string.full_time_uuid))
                user.educationType.set(context.getString(R.string.fullTime))
            }
            R.id.rbPartTime -> {
                user.eduTypeViewId.set(R.id.rbPartTime)
                user.educationId.set(context.getString(R.string.part_time_uuid))
                user.educationType.set(context.getString(R.string.partTime))
            }
        }
    }


    /**
     * Despite its name, this removes the entry. With an updateId it asks the server to delete that
     * record and removes the row from the adapter only after success. Without an updateId the row
     * exists only locally and is removed at once with a null response. isFromMasterData is cleared
     * in both cases.
     */
    fun saveEducation() {
        user.isFromMasterData.set(false)
        if (!user.updateId.isNullOrEmpty()) {
            // A local container, separate from the compositeDisposable field, holding only this
            // delete request's subscription.
            val disposables = CompositeDisposable()
            // Paired with ProgressEvent(0), which both the success and the failure path post, so
            // the progress state is closed either way.
            EventBus.getDefault().post(ProgressEvent(1))
            val params = JsonObject()
            // The request body is a JSON object with a single "id" property holding the stored
            // updateId.
            params.addProperty("id", user.updateId!!)
            val app = MSApplication().from(context)
            // Work runs on the application's scheduler and results come back on the main thread,
            // so the adapter and EventBus calls below run on the UI thread.
            val request = app.getApiService().deleteEducation(params).subscribeOn(app.getScheduler()).observeOn(AndroidSchedulers.mainThread())
            // On success the profile-update tracking call runs first, then progress ends, then the
            // adapter drops the row with the server response.
            val onSuccess: (FollowUnfollowRes) -> Unit = {response ->
                reloadEducation()
                EventBus.getDefault().post(ProgressEvent(0))
                adapter.removeEducation(user, response)
            }
            val successConsumer = Consumer<FollowUnfollowRes> { response -> dispatchFollowSuccess(onSuccess, response) }
            // On failure the row stays in the adapter; the error goes to UtilsKt.handleApiError
            // with this class's context.
            val onFailure: (Throwable) -> Unit = {e ->
                EventBus.getDefault().post(ProgressEvent(0))
                UtilsKt.handleApiError(getContext(), e)
            }
            val disposable: Disposable = request.subscribe(successConsumer, Consumer<Throwable> { error -> dispatchFollowError(onFailure, error) })
            disposables.add(disposable)
        } else {
            adapter.removeEducation(user, null)
        }
    }

    /**
     * Only calls fn with value. The same one-line pattern repeats in the Uuid and MasterData
     * dispatch helpers below.
     */
    private fun <T: Any> dispatchFollowSuccess(fn: (T) -> Unit, value: T) { fn(value) }

    private fun <T: Any> dispatchFollowError(fn: (T) -> Unit, value: T) { fn(value) }

    /**
     * Logs a REGISTER_EDUCATION analytics event with remove set to "click" before asking for
     * confirmation. Only the positive button leads to saveEducation; both buttons dismiss the
     * dialog first.
     */
    fun onDeleteClicked(view: View) {
        var eventModel = EventDataModel()
        eventModel.remove = "click"
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEventTrack(context, "REGISTER_EDUCATION", eventModel, "REGISTER_EDUCATION_SCREEN", AnalyticsUtils.getPreviousScreenName())
        DialogHelper.showConfirmationDialog(context,"",context.getString(R.string.are_you_sure_you_want_to_delete_this_detail),
                context.getString(R.string.no), context.getString(R.string.yes),false,object : DialogActionListener2{
            override fun onPositiveClick(dialog: DialogInterface) {
                dialog.dismiss()
                saveEducation()
            }

            override fun onNegativeClick(dialog: DialogInterface) {
                dialog.dismiss()
            }

        })
    }

    /**
     * Passes the click straight to the adapter without changing any state here.
     */
    fun onItemViewClick(view: View) {
        adapter.onClick(view)
    }

    /**
     * Each text-changed handler follows the same rule: it clears that field's error text, then
     * shows the black background when the model value is non-empty and the grey unfilled one
     * otherwise. The CharSequence and index arguments are not read; the model's value is checked
     * instead.
     */
    fun onYopTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.errorYOP.set("")
        if (!user.yearOfPassing.get().isNullOrEmpty()) user.yopBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black) else
            user.yopBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    fun onSpecialisationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.errorSpecialisation.set("")
        if (!user.specialisation.get().isNullOrEmpty()) user.specialisationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector_black) else
            user.specialisationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    /**
     * Looks up the MasterDataType stored under masterDataType and, once it loads, opens a
     * selection screen that also carries filterMap. Inside the lambda the name masterDataType
     * refers to the loaded object, not the String key, so the loaded object is what gets
     * forwarded.
     */
    private fun openMultiMasterDataSelection(masterDataType: String, isSingleSelection: Boolean, list: MutableList<MasterDataItem>?, limit: Int, filterMap: Map<String, String>) {
        val database: AppDB? = AppDB.getDatabase(context)

        val onMasterDataLoaded: (MasterDataType) -> Unit = {masterDataType ->
            if (MonsterPreferences.getInstance(context).getString("REG_VALUE").isNullOrEmpty() || MonsterPreferences.getInstance(context).getString("REG_VALUE") == "false" || context is MandatoryDetailsActivity) {
                SelectionActivity.startWithMap(context, isSingleSelection, masterDataType, list.orEmpty(), limit, filterMap, false)
            } else {
                val map = hashMapOf<String, Any?>()
                // Type "2" tells the receiver of the map which picker this is. The keys must match
                // what that receiver reads.
                map["type"] = "2" //SelectionActivity
                map["masterDataType"] = masterDataType
                map["isSingleSelection"] = isSingleSelection
                map["list"] = list
                map["limit"] = limit
                map["map"] = filterMap
                map["workAuth"] = false
                onAdapterItemClick?.onResult(map)
            }
        }
        // A failed lookup is dropped, so nothing opens and no message is shown.
        val onError: (Throwable) -> Unit = { t -> }
        // A null database or store leaves the chain null, nothing is subscribed, and nothing is
        // added to compositeDisposable.
        val disposable: Disposable? = database?.getMasterDataTypeStore()?.getByKey(masterDataType)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.let { source ->
                    source.subscribe(
                            Consumer<MasterDataType> { masterData -> dispatchUuidSuccess(onMasterDataLoaded, masterData) },
                            Consumer<Throwable> { error -> dispatchUuidError(onError, error) }
                    )
                }
        if (disposable != null) compositeDisposable?.add(disposable)
    }

    private fun <T: Any> dispatchUuidSuccess(fn: (T) -> Unit, value: T) { fn(value) }

    private fun <T: Any> dispatchUuidError(fn: (T) -> Unit, value: T) { fn(value) }

    /**
     * Same lookup and branching as openMultiMasterDataSelection, but without a filter map. The
     * direct path uses SelectionActivity.startWithJobAlert, and the forwarded map carries type "1"
     * with no map or workAuth keys.
     */
    private fun openMasterDataSelection(masterDataType: String, isSingleSelection: Boolean, list: MutableList<MasterDataItem>?, limit: Int) {

        val database: AppDB? = AppDB.getDatabase(context)

        val onMasterDataLoaded: (MasterDataType) -> Unit = {masterDataType ->
            if (MonsterPreferences.getInstance(context).getString("REG_VALUE").isNullOrEmpty() || MonsterPreferences.getInstance(context).getString("REG_VALUE") == "false" || context is MandatoryDetailsActivity) {
                SelectionActivity.startWithJobAlert(context, isSingleSelection, masterDataType, list.orEmpty(), limit)
            } else {
                val map = hashMapOf<String, Any?>()
                map["type"] = "1"
                map["masterDataType"] = masterDataType
                map["isSingleSelection"] = isSingleSelection
                map["list"] = list
                map["limit"] = limit
                onAdapterItemClick?.onResult(map)
            }
        }
        val onError: (Throwable) -> Unit = { t -> }
        val disposable: Disposable? = database?.getMasterDataTypeStore()?.getByKey(masterDataType)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.let { source ->
                    source.subscribe(
                            Consumer<MasterDataType> { masterData -> dispatchMasterDataSuccess(onMasterDataLoaded, masterData) },
                            Consumer<Throwable> { error -> dispatchMasterDataError(onError, error) }
                    )
                }
        if (disposable != null) compositeDisposable?.add(disposable)
    }

    private fun <T: Any> dispatchMasterDataSuccess(fn: (T) -> Unit, value: T) { fn(value) }

    private fun <T: Any> dispatchMasterDataError(fn: (T) -> Unit, value: T) { fn(value) }

    /**
     * Uses the same REG_VALUE and MandatoryDetailsActivity test as the selection openers. No
     * lookup is needed, so the choice is made immediately. In the map, type is "3", masterDataType
     * holds the Int type, and selectedData holds isfromDetailsScreen.
     */
    private fun launchNumberSelection(type: Int, isfromDetailsScreen: String) {
        if (MonsterPreferences.getInstance(context).getString("REG_VALUE").isNullOrEmpty() || MonsterPreferences.getInstance(context).getString("REG_VALUE") == "false" || context is MandatoryDetailsActivity) {
            NumberSelectionActivity.start(context, type, isfromDetailsScreen)
        } else {
            val map = hashMapOf<String, Any?>()
            map["type"] = "3" //NumberSelectionActivity
            map["masterDataType"] = type
            map["selectedData"] = isfromDetailsScreen
            onAdapterItemClick?.onResult(map)
        }
    }

    /**
     * Same clear-error-and-restyle rule as onYopTextChanged, applied to the percentage field.
     */
    fun onPercentageTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.errorPercentage.set("")
        if (!user.percentage.get().isNullOrEmpty()) user.percentageBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black) else
            user.percentageBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    /**
     * Same clear-error-and-restyle rule, applied to the medium field.
     */
    fun onMediumTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.errorMedium.set("")
        if (!user.medium.get().isNullOrEmpty()) user.mediumBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black) else
            user.mediumBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    /**
     * Same clear-error-and-restyle rule, applied to the institute name field.
     */
    fun onInstituteTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.errorIName.set("")
        if (!user.instituteName.get().isNullOrEmpty()) user.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black) else
            user.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    /**
     * Restyles like the other handlers, then also calls notifyDataSetChanged, because a change in
     * highestQualification can flip getHqVisibility for this row and the adapter has to rebind.
     */
    fun onHqTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.errorHq.set("")
        if (!user.highestQualification.get().isNullOrEmpty()) user.hqBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black) else
            user.hqBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        getHqVisibility()
        adapter.notifyDataSetChanged()
    }

    /**
     * Same clear-error-and-restyle rule, applied to the board field.
     */
    fun onBoardTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.errorBoard.set("")
        if (!user.board.get().isNullOrEmpty()) user.boardBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black) else
            user.boardBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    /**
     * Same clear-error-and-restyle rule, applied to the education type field.
     */
    fun onEducationTypeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.errorEType.set("")
        if (!user.educationType.get().isNullOrEmpty()) user.eTypeBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black) else
            user.eTypeBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    /**
     * Only the highest qualification background depends on its current value. Every other field
     * starts grey, even if the model already holds a value for it.
     */
    private fun fieldBackgrounds() {
        if (!user.highestQualification.get().isNullOrEmpty()) user.hqBg.setBackgroundRes(R.drawable.base_edittext_bg_selector_black) else
            user.hqBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)

        user.percentageBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        user.boardBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        user.mediumBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        user.specialisationBG.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        user.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        user.yopBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
        user.eTypeBg.setBackgroundRes(R.drawable.base_edittext_unfilled_grey)
    }

    /**
     * Prefills the form from the first education entry of a parsed resume. It prefers
     * defaultEdgeResume when that has education details and otherwise falls back to
     * defaultResume. The whole body is skipped while isFromMasterData is true, and the flag is
     * always left false at the end. Callers other than init get any exception from the !! and
     * index steps.
     */
    fun fillFromParsedResume() {
        if (!user.isFromMasterData.get()) {
            // Only the first element of educationDetails is read in every branch. If the edge
            // resume exists but has no education details, the else at the end of this block falls
            // back to defaultResume.
            if (ProfileBuildingActivity2.defaultEdgeResume != null) {
                if (!ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails.isNullOrEmpty()) {
                    val education = ProfileBuildingActivity2.defaultEdgeResume?.payload!!.educationDetails!![0]
                    // id is reused across steps, and the school step compares it. Example:
                    // qualification id "A" with a non-null educationType whose id is empty leaves
                    // id as "". A null educationType leaves id as "A".
                    var id = ""
                    if (education?.highestQualification != null) {
                        val hqName = if (!education.highestQualification?.name.isNullOrEmpty())
                            education.highestQualification?.name
                        else ""
                        id = if (!education.highestQualification?.id.isNullOrEmpty())
                            education.highestQualification?.id!!
                        else ""
                        // Name and list are written only when the id is non-empty, so an entry
                        // with a name but no id is skipped. When written, the name may be "", and
                        // the selection list is replaced by exactly one item.
                        if (id.isNotEmpty()) {
                            user.highestQualification.set(hqName!!)
                            user.highestQualificationID.set(id)
                            user.itemsListHQ.clear()
                            val listItem = MasterDataItem()
                            listItem.uuid = id
                            listItem.name = hqName
                            user.itemsListHQ.add(listItem)
                        }
                    }

                    // The resume's educationType feeds the specialisation fields, not the model's
                    // educationType fields.
                    if (education?.educationType != null) {
                        val specialisationName = if (!education.educationType?.name.isNullOrEmpty())
                            education.educationType?.name else ""
                        id = if (!education.educationType?.id.isNullOrEmpty())
                            education.educationType?.id!! else ""
                        if (id.isNotEmpty()) {
                            user.specialisation.set(specialisationName!!)
                            user.specialisationID.set(id)
                            user.itemsListSpecialization.clear()
                            val listItem = MasterDataItem()
                            listItem.uuid = id
                            listItem.name = specialisationName
                            user.itemsListSpecialization.add(listItem)
                        }
                    }

                    // The same school name and id go to either the board fields or the institute
                    // fields, never both, depending on the id comparison below.
                    if (education?.schoolName != null) {
                        val instituteName = if (!education.schoolName?.name.isNullOrEmpty())
                            education.schoolName?.name
                        else ""
                        val instituteId = if (!education.schoolName?.id.isNullOrEmpty())
                            education.schoolName?.id!!
                        else ""

                        // id is the last uuid assigned above
                        if (id == "ef02168e-7718-11e9-97c3-000c29344ed7" || id == "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
                            if (instituteId.isNotEmpty()) {
                                user.board.set(instituteName!!)
                                user.boardId.set(instituteId)
                                user.itemsListBoard.clear()
                                val listItem = MasterDataItem()
                                listItem.uuid = instituteId
                                listItem.name = instituteName
                                user.itemsListBoard.add(listItem)
                            }
                        } else {
                            if (instituteId.isNotEmpty()) {
                                user.instituteName.set(instituteName!!)
                                user.instituteNameID.set(instituteId)
                                user.itemsListIName.clear()
                                val listItem = MasterDataItem()
                                listItem.uuid = instituteId
                                listItem.name = instituteName
                                user.itemsListIName.add(listItem)
                            }
                        }
                    }

                    // yearOfPassing is written in every pass through this branch; a missing value
                    // stores an empty string and overwrites any earlier one.
                    val yearOfPassing = if (!education?.yearOfPassing.isNullOrEmpty())
                        education?.yearOfPassing
                    else ""

                    user.yearOfPassing.set(yearOfPassing!!)
                } else {
                    // Fallback for an edge resume without education details. This repeats the same
                    // field mapping against defaultResume.
                    if (ProfileBuildingActivity2.defaultResume != null) {
                        val educationDetails = ProfileBuildingActivity2.defaultResume?.payload?.educationDetails
                        if (!educationDetails.isNullOrEmpty()) {

                            val education = ProfileBuildingActivity2.defaultResume?.payload!!.educationDetails!![0]
                            var id = ""
                            if (education?.highestQualification != null) {
                                val hqName = if (!education.highestQualification?.name.isNullOrEmpty())
                                    education.highestQualification?.name
                                else ""
                                id = if (!education.highestQualification?.id.isNullOrEmpty())
                                    education.highestQualification?.id!!
                                else ""
                                if (id.isNotEmpty()) {
                                    user.highestQualification.set(hqName!!)
                                    user.highestQualificationID.set(id)
                                    user.itemsListHQ.clear()
                                    val listItem = MasterDataItem()
                                    listItem.uuid = id
                                    listItem.name = hqName
                                    user.itemsListHQ.add(listItem)
                                }
                            }

                            if (education?.educationType != null) {
                                val specialisationName = if (!education.educationType?.name.isNullOrEmpty())
                                    education.educationType?.name else ""
                                id = if (!education.educationType?.id.isNullOrEmpty())
                                    education.educationType?.id!! else ""
                                if (id.isNotEmpty()) {
                                    user.specialisation.set(specialisationName!!)
                                    user.specialisationID.set(id)
                                    user.itemsListSpecialization.clear()
                                    val listItem = MasterDataItem()
                                    listItem.uuid = id
                                    listItem.name = specialisationName
                                    user.itemsListSpecialization.add(listItem)
                                }
                            }

                            if (education?.schoolName != null) {
                                val instituteName = if (!education.schoolName?.name.isNullOrEmpty())
                                    education.schoolName?.name
                                else ""
                                val instituteId = if (!education.schoolName?.id.isNullOrEmpty())
                                    education.schoolName?.id!!
                                else ""

                                // id is the last uuid assigned above
                                if (id == "ef02168e-7718-11e9-97c3-000c29344ed7" || id == "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
                                    if (instituteId.isNotEmpty()) {
                                        user.board.set(instituteName!!)
                                        user.boardId.set(instituteId)
                                        user.itemsListBoard.clear()
                                        val listItem = MasterDataItem()
                                        listItem.uuid = instituteId
                                        listItem.name = instituteName
                                        user.itemsListBoard.add(listItem)
                                    }
                                } else {
                                    if (instituteId.isNotEmpty()) {
                                        user.instituteName.set(instituteName!!)
                                        user.instituteNameID.set(instituteId)
                                        user.itemsListIName.clear()
                                        val listItem = MasterDataItem()
                                        listItem.uuid = instituteId
                                        listItem.name = instituteName
                                        user.itemsListIName.add(listItem)
                                    }
                                }
                            }
                            val yearOfPassing = if (!education?.yearOfPassing.isNullOrEmpty())
                                education?.yearOfPassing
                            else ""
                            user.yearOfPassing.set(yearOfPassing!!)
                        }
                    }
                }
            } else {
                // Used when there is no edge resume at all, with the same mapping against
                // defaultResume.
                if (ProfileBuildingActivity2.defaultResume != null) {
                    val educationDetails = ProfileBuildingActivity2.defaultResume?.payload?.educationDetails
                    if (!educationDetails.isNullOrEmpty()) {

                        val education = ProfileBuildingActivity2.defaultResume?.payload!!.educationDetails!![0]
                        var id = ""
                        if (education?.highestQualification != null) {
                            val hqName = if (!education.highestQualification?.name.isNullOrEmpty())
                                education.highestQualification?.name
                            else ""
                            id = if (!education.highestQualification?.id.isNullOrEmpty())
                                education.highestQualification?.id!!
                            else ""
                            if (id.isNotEmpty()) {
                                user.highestQualification.set(hqName!!)
                                user.highestQualificationID.set(id)
                                user.itemsListHQ.clear()
                                val listItem = MasterDataItem()
                                listItem.uuid = id
                                listItem.name = hqName
                                user.itemsListHQ.add(listItem)
                            }
                        }

                        if (education?.educationType != null) {
                            val specialisationName = if (!education.educationType?.name.isNullOrEmpty())
                                education.educationType?.name else ""
                            id = if (!education.educationType?.id.isNullOrEmpty())
                                education.educationType?.id!! else ""
                            if (id.isNotEmpty()) {
                                user.specialisation.set(specialisationName!!)
                                user.specialisationID.set(id)
                                user.itemsListSpecialization.clear()
                                val listItem = MasterDataItem()
                                listItem.uuid = id
                                listItem.name = specialisationName
                                user.itemsListSpecialization.add(listItem)
                            }
                        }

                        if (education?.schoolName != null) {
                            val instituteName = if (!education.schoolName?.name.isNullOrEmpty())
                                education.schoolName?.name
                            else ""
                            val instituteId = if (!education.schoolName?.id.isNullOrEmpty())
                                education.schoolName?.id!!
                            else ""

                            // id is the last uuid assigned above
                            if (id == "ef02168e-7718-11e9-97c3-000c29344ed7" || id == "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
                                if (instituteId.isNotEmpty()) {
                                    user.board.set(instituteName!!)
                                    user.boardId.set(instituteId)
                                    user.itemsListBoard.clear()
                                    val listItem = MasterDataItem()
                                    listItem.uuid = instituteId
                                    listItem.name = instituteName
                                    user.itemsListBoard.add(listItem)
                                }
                            } else {
                                if (instituteId.isNotEmpty()) {
                                    user.instituteName.set(instituteName!!)
                                    user.instituteNameID.set(instituteId)
                                    user.itemsListIName.clear()
                                    val listItem = MasterDataItem()
                                    listItem.uuid = instituteId
                                    listItem.name = instituteName
                                    user.itemsListIName.add(listItem)
                                }
                            }
                        }

                        val yearOfPassing = if (!education?.yearOfPassing.isNullOrEmpty())
                            education?.yearOfPassing
                        else ""
                        user.yearOfPassing.set(yearOfPassing!!)
                    }
                }
            }
        }
        // Runs even when the guard skipped the prefill, so one call with the flag set consumes it.
        user.isFromMasterData.set(false)
    }

    fun getUniversityHint(): String = context.resources.getString(R.string.select_your_university)

    fun getFieldHint(): String = context.resources.getString(R.string.select_your_field)
    /**
     * Returns select_your_degree for every position.
     */
    fun getDegreeHint() : String {
        return if (pos == 0)
            context.resources.getString(R.string.select_your_degree)
        else
            context.resources.getString(R.string.select_your_degree)
    }

    /**
     * Shown only for entries after the first that already have a qualification. For example, pos 0
     * always gives GONE, and pos 2 with a filled qualification gives VISIBLE.
     */
    fun getHqVisibility() : Int {
        return if (pos != 0 && !user.highestQualification.get().isNullOrEmpty()) View.VISIBLE
        else View.GONE
    }

    fun getSelectDefault(): String = context.resources.getString(R.string.select)

    fun getBoardHint(): String = context.resources.getString(R.string.please_select_board)

    /**
     * Only the first entry, pos 0, shows the degree view.
     */
    fun getDegreeVisibility() : Int {
        return if (pos == 0) View.VISIBLE else View.GONE
    }

    fun getMediumHint(): String = context.resources.getString(R.string.please_select_medium)

    fun getYearHint(): String = context.resources.getString(R.string.please_select_years)

    /**
     * Each recognised view id records the active field and opens its picker. Then the host is cast
     * to find the listeners, which get this row's position and the active field. An unrecognised
     * id skips the picker but still reports pos and the previous selectedField.
     */
    fun onItemClick(view: View) {
        val selectedItems = ArrayList<MasterDataItem>()
        when (view.id) {
            R.id.etBoard -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.BOARD)
                openMasterDataSelection("BOARD", true, user.itemsListBoard, 1)
            }
            R.id.etEducationType -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.EDUCATION_TYPE)
                openMasterDataSelection("EDUCATION_TYPE", true, user.itemsListEducationType, 1)
            }
            R.id.etHq -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.HQ)
                openMasterDataSelection("HIGHEST_QUALIFICATION", true, user.itemsListHQ, 1)
            }
            R.id.etIName -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.I_NAME)
                openMasterDataSelection("COLLEGE", true, user.itemsListIName, 1)
            }
            R.id.etMedium -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.MEDIUM)
                openMasterDataSelection("MEDIUM", true, user.itemsListMedium, 1)
            }
            R.id.etPercentage -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.PERCENTAGE)
                launchNumberSelection(6, "")
            }
            R.id.etSpecialisation -> {
                val hqList = ArrayList<String>()
                // Returns before the host callbacks run, so a specialisation tap without a
                // qualification neither changes selectedField nor reports the page.
                if (user.itemsListHQ.isNullOrEmpty()) {
                    /*Show the error*/
                    UtilsKt.showToastResource(
                        context,
                        R.string.select_any_qualification_first,
                        false,
                        SessionStore.AlertStatus.FAIL
                    )
                    return
                }

                selectedField.set(ProfileBuildingActivity2.ProfileField.SPECIALISATION)
                val list = user.itemsListSpecialization
                // Joins the qualification uuids as parents for the filter. For example, uuids "a"
                // and "b" build "a,b," and trimEnd(',') turns it into "a,b". Empty uuids are
                // skipped, and if none remain, the map stays empty and no parentUuids filter is
                // sent.
                val qualificationUuids = StringBuilder()
                for (qualification in user.itemsListHQ) {
                    if (!qualification.uuid.isNullOrEmpty()) qualificationUuids.append(qualification.uuid + ",") }
                var parentIds = qualificationUuids.toString()
                parentIds = parentIds.trim()
                parentIds = parentIds.trimEnd(',')
                val map = mutableMapOf<String, String>()
                if (!parentIds.isNullOrEmpty()) map["parentUuids"] = parentIds
                // Specialisation allows one item and is filtered by the selected qualifications.
                openMultiMasterDataSelection("SPECIALIZATION", true, list, 1, map)
            }

            R.id.etYOP -> {
                selectedField.set(ProfileBuildingActivity2.ProfileField.YOP)
                showYearPicker(view)
            }
        }
        // Tries ProfileBuildingActivity2 first and, on ClassCastException,
        // MandatoryDetailsActivity. Either host must also implement ActivityResultListener. A host
        // of any other type makes the cast in the catch block throw.
        try {
            callBackForRecycler = context as ProfileBuildingActivity2
            callBackForTag = context as ActivityResultListener
        } catch (ex: ClassCastException) {
            ex.printStackTrace()
            callBackForRecycler = context as MandatoryDetailsActivity
            callBackForTag = context as ActivityResultListener
        }
        callBackForRecycler.setCurrentPage(pos)
        // Runs after the picker was started, since the lookups above are asynchronous and only the
        // number and year pickers open synchronously.
        callBackForTag.setDataType(selectedField.get()!!)
    }

    /**
     * Year-only picker from 1950 up to the captured year plus 5, opening on the captured year and
     * month. Only the chosen year is stored, as a string, and the month is ignored. For example, a
     * captured year Y allows Y+5 at most.
     */
    private fun showYearPicker(view: View) {
        MonthPickerDialog.Builder(
                context, { selectedMonth, selectedYear ->
            user.yearOfPassing.set(selectedYear.toString())
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
                .setActivatedMonth(calendar.get(Calendar.MONTH)).setMinYear(1950).setActivatedYear(calendar.get(Calendar.YEAR)).setMaxYear(calendar.get(Calendar.YEAR) + 5)
                .showYearOnly().build().show()
    }

    fun getSelectLabel(): String = context.resources.getString(R.string.select)

    fun getSelectHint(): String = context.resources.getString(R.string.select)

    /**
     * Exposes the same model instance this manager mutates, not a copy.
     */
    fun getEducationModel() = user

    fun getAdapter() = adapter

    fun getContext() = context

    /**
     * Reports an "EDUCATION" profile update for the stored profile-id, which defaults to "" before
     * UtilsKt.toProfileId converts it. Called only after a successful server delete.
     */
    private fun reloadEducation() {
        val arrayList = ArrayList<String>()
        arrayList.add("EDUCATION")
        if (arrayList.size > 0) AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendProfileUpdate(context, UtilsKt.toProfileId(
                MonsterPreferences.getInstance(context).getStringOrDefault("profile-id", "")), arrayList)
    }

    /**
     * Returns the callback given at construction, which may be null.
     */
    fun getItemListener(): ResultCallback? {
        return onAdapterItemClick
    }
}
