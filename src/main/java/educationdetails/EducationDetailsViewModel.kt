/*
 * Runs the add and edit education form: it fills the shared EducationModel from picker screens,
 * checks the required fields and posts a create or update request to the API. Click handlers
 * record which picker is open in pickerType and launch a master-data or number picker. The hosting
 * activity must pass its onActivityResult calls here, and pickerType, not the request code,
 * decides which model fields receive the result. The chosen highest qualification switches the
 * form between a specialisation and institute layout and a board and medium layout, and the checks
 * and request builders follow the same split. After a save succeeds, source and isFromAPOP choose
 * the analytics events and how the activity closes, and every Rx subscription is kept in
 * compositeDisposable.
 */
package educationdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.profiebuilding.BoardReq
import com.valnenia.seeker.views.model.profiebuilding.CollegeReq
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EducationTypeReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalCreateReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.HighestQualificationReq
import com.valnenia.seeker.views.model.profiebuilding.MediumReq
import com.valnenia.seeker.views.model.profiebuilding.SepcializationReq
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.createMasterDataItemWithId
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
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import app.startup.Logger
import java.util.Calendar
import app.config2.SessionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Form logic bound to the education screen. mContext is cast to Activity for error strings, finish
 * and setResult, so it must be an Activity. currentWeightage is shown in the APOP subtitle and
 * added to totalWeightage when the next APOP step opens.
 */
class EducationDetailsViewModel(
    val mContext: Context,
    val dataModel: EducationModel,
    val isFromAPOP: Boolean,
    val currentWeightage: Int,
    val totalWeightage: Int
) {

    /**
     * Read once when the view model is built; the year picker takes its starting year and month
     * and its upper year bound from this instance.
     */
    private var calendar = Calendar.getInstance()
    val progressVisibility = ObservableInt(View.GONE)
    /**
     * Name of the picker opened last; onActivityResult matches on it. While it is still empty, no
     * branch matches and any result is ignored.
     */
    private var pickerType = ""
    val saveButtonText = ObservableField<String>("")
    private val compositeDisposable = CompositeDisposable()
    /**
     * Specialisations returned by the last specialisation pick. It starts empty rather than from
     * dataModel, so a qualification change before any specialisation pick makes
     * removeChildSpecialisations rewrite the specialisation fields from an empty list.
     */
    private var specialisations = mutableListOf<MasterDataItem>()
    /**
     * Sent back under the "jobId" extra when a save returns RESULT_OK to the opener.
     */
    var jobId: Long = 0L
    /**
     * Picks the exit path after a save: empty just finishes, an APOP launch opens the next step,
     * and anything else returns RESULT_OK with this value under "type".
     */
    var source = ""
    /**
     * Passed to setNextArrowRotation in init; the view reads it through binding.
     */
    val weightageProgress = ObservableField<Float>(0f)
    val headerVisibility = ObservableInt(View.GONE)
    val title = ObservableField<String>("")
    val subtitle = ObservableField<Spanned>()

    /**
     * The header with title and weightage subtitle is shown only for APOP launches and hidden in
     * every other case.
     */
    init {
        if (isFromAPOP) {
            headerVisibility.set(View.VISIBLE)
            title.set(mContext.getString(R.string.educational_experience))
            // currentWeightage is turned into text before formatting; for example 15 fills the
            // resource placeholder as "15", and the result is converted to a Spanned.
            val subTitle = String.format(
                mContext.resources.getString(
                    R.string.fill_details_to_reach_ahead, "" + currentWeightage
                )
            )
            subtitle.set(subTitle.toSpanned())
        } else {
            headerVisibility.set(View.GONE)
        }

        // Puts all nine field backgrounds back to the base selector, so no error look is kept when
        // the screen opens.
        resetEditTextBackgrounds()
        mContext.setNextArrowRotation(weightageProgress)

        // Initialize education type selection
        val educationTypeText = dataModel.educationType.get()
        // An eduTypeViewId of 0 matches no radio button, so the group starts with nothing checked.
        if (educationTypeText.isNullOrEmpty()) {
            dataModel.eduTypeViewId.set(0)
        } else {
            // The radio button is chosen from educationId, compared with the three UUID resources.
            // If educationType has text but the id matches none of them, eduTypeViewId keeps
            // whatever value it held before.
            when (dataModel.educationId.get()) {
                mContext.resources.getString(R.string.full_time_uuid) -> {
                    dataModel.eduTypeViewId.set(R.id.rbFullTime)
                }
                mContext.resources.getString(R.string.part_time_uuid) -> {
                    dataModel.eduTypeViewId.set(R.id.rbPartTime)
                }
                mContext.resources.getString(R.string.correspondance_uuid) -> {
                    dataModel.eduTypeViewId.set(R.id.rbCorrespondence)
                }
            }
        }

        // An educationsId of 0 marks a new record, so the button reads Save; any other id is an
        // existing record and it reads Update.
        if (dataModel.educationsId.get() == 0L) {
            saveButtonText.set(mContext.getString(R.string.save))
        } else {
            saveButtonText.set(mContext.getString(R.string.mns_update))
        }
    }

    /**
     * Sets the normal selector on every field's background holder; the text-changed handlers below
     * do the same one field at a time.
     */
    private fun resetEditTextBackgrounds() {
        dataModel.hqBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.specialisationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.gradingSystemBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.boardBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.mediumBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.yopBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.eTypeBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dataModel.percentageBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * code goes to NumberSelectionActivity.start together with marks as the preset; both callers
     * pass an empty preset.
     */
    private fun openNumberSelection(code: Int, marks: String) {
        NumberSelectionActivity.start(mContext, code, marks)
    }

    /**
     * Looks up the stored master data for key, then opens the selection screen with items holding
     * the current value. If AppDB.getDatabase or getMasterDataTypeStore is null, nothing opens. Every caller
     * passes code 1, and onActivityResult tells results apart by pickerType.
     */
    private fun openMasterDataSelection(
        key: String,
        singleSelection: Boolean,
        items: List<MasterDataItem>,
        code: Int
    ) {
        // The error handler is empty, so a failed lookup also opens nothing and shows nothing to
        // the user.
        val disposable = AppDB.getDatabase(mContext)?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                SelectionActivity.launcher.startWithJobAlert(mContext, singleSelection, it, items, code)
            }, {})
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Same as openMasterDataSelection, but it launches through startWithMap with the extra params
     * and a false flag. Only the specialisation picker uses it, to pass parentUuids.
     */
    private fun openMasterDataSelectionWithParams(
        key: String,
        singleSelection: Boolean,
        items: List<MasterDataItem>,
        code: Int,
        params: Map<String, String>
    ) {
        val disposable = AppDB.getDatabase(mContext)?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                SelectionActivity.launcher.startWithMap(
                    mContext,
                    singleSelection,
                    it,
                    items,
                    code,
                    params,
                    false
                )
            }, {})
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * code and result are never read: any non-null data is applied to the fields that pickerType
     * names, and null data changes nothing.
     */
    fun onActivityResult(code: Int, result: Int, data: Intent?) {
        if (data != null) {
            when (pickerType) {
                "HIGHEST_QUALIFICATION" -> {
                    // A missing "result" extra gives null items, which writes null into both the
                    // name and id fields.
                    val items = data.getStringExtra("result")?.parseMasterDataItems()
                    dataModel.highestQualification.set(items?.joinMasterDataNames())
                    dataModel.highestQualificationID.set(items?.joinUuids())

                    if (items != null) {
                        // Only the first item's uuid is checked against the two hard-coded
                        // qualification UUIDs. Those two show board and medium and hide
                        // specialisation and institute; any other value does the reverse. The same
                        // pair appears in onSubmitClick, both submit builders and
                        // updateVisibilityForQualification, so all of them must change together.
                        if (items.isNotEmpty() && (items[0].uuid == "ef02168e-7718-11e9-97c3-000c29344ed7" || items[0].uuid == "b521765c-b4b2-4b92-8f8f-7862a5e0f315")) {
                            dataModel.isVisibleSpecialisation.set(View.GONE)
                            dataModel.isVisibleInstituteName.set(View.GONE)
                            dataModel.isVisibleBoard.set(View.VISIBLE)
                            dataModel.isVisibleMedium.set(View.VISIBLE)
                            dataModel.isEnabledBoard.set(true)
                            dataModel.isEnabledMedium.set(true)
                            dataModel.isEnabledInstituteName.set(false)
                            dataModel.isEnabledSpecialization.set(false)
                        } else {
                            dataModel.isVisibleSpecialisation.set(View.VISIBLE)
                            dataModel.isVisibleInstituteName.set(View.VISIBLE)
                            dataModel.isVisibleBoard.set(View.GONE)
                            dataModel.isVisibleMedium.set(View.GONE)
                            dataModel.isEnabledBoard.set(false)
                            dataModel.isEnabledMedium.set(false)
                            dataModel.isEnabledInstituteName.set(true)
                            dataModel.isEnabledSpecialization.set(true)
                        }
                        // Runs for every non-null result, including an empty list, so the
                        // specialisation fields are recomputed whenever the qualification is
                        // picked again.
                        removeChildSpecialisations(items)
                    }
                }

                "BOARD" -> {
                    val items = data.getStringExtra("result")?.parseMasterDataItems()
                    dataModel.board.set(items?.joinMasterDataNames())
                    dataModel.boardId.set(items?.joinUuids())
                }

                // The branch label is the value returned by percentageKey(), so this branch
                // matches only while pickerType holds that same value, as set by
                // onPercentageClick.
                SessionStore.WorkExperienceKeys.percentageKey() -> {
                    val percentage = data.getStringExtra("result")
                    dataModel.percentage.set(percentage)
                    // The numeric value is the text before the first "-" and then before "%":
                    // "60-70%" gives "60" and so 60.0, and "75%" gives 75.0.
                    dataModel.percentageValue.set(
                        percentage?.substringBefore("-")?.substringBefore("%")!!.toDouble()
                    )
                }

                "COLLEGE" -> {
                    val items = data.getStringExtra("result")?.parseMasterDataItems()
                    dataModel.instituteName.set(items?.joinMasterDataNames())
                    dataModel.instituteNameID.set(items?.joinUuids())
                }

                "EDUCATION_TYPE" -> {
                    val items = data.getStringExtra("result")?.parseMasterDataItems()
                    dataModel.educationType.set(items?.joinMasterDataNames())
                    dataModel.educationId.set(items?.joinUuids())
                }

                "MEDIUM" -> {
                    val items = data.getStringExtra("result")?.parseMasterDataItems()
                    dataModel.medium.set(items?.joinMasterDataNames())
                    dataModel.mediumID.set(items?.joinUuids())
                }

                "SPECIALIZATION" -> {
                    // Replaces the whole kept list with the new pick; the joined names and ids in
                    // dataModel are rebuilt from it.
                    specialisations = data.getStringExtra("result")?.parseMasterDataItems()!!.toMutableList()
                    dataModel.specialisation.set(specialisations.joinMasterDataNames())
                    dataModel.specialisationID.set(specialisations.joinUuids())
                }

                "GRADING_SYSTEM" -> {
                    val grading = data.getStringExtra("result")
                    dataModel.gradingSystem.set(grading)
                    // An exact text match: only "Course only require a pass" hides marks, and any
                    // other grading text, null included, shows them.
                    if (grading != "Course only require a pass") {
                        dataModel.isVisibleMarks.set(View.VISIBLE)
                    } else {
                        dataModel.isVisibleMarks.set(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Same pattern as every master-data click: the current name and id are wrapped into one
     * preselected item, and both are empty strings when nothing has been chosen yet.
     */
    fun onBoardClick(view: View) {
        pickerType = "BOARD"
        val label = dataModel.board?.let {
            if (!it.get().isNullOrEmpty()) dataModel.board.get() ?: "" else ""
        } ?: ""
        val value = dataModel.boardId?.let {
            if (!it.get().isNullOrEmpty()) dataModel.boardId.get() ?: "" else ""
        } ?: ""
        openMasterDataSelection(
            "BOARD",
            true,
            arrayListOf(createMasterDataItemWithId(label, value)),
            1
        )
    }

    /**
     * Any checkedId other than the three buttons, such as the -1 a cleared group reports, leaves
     * the model unchanged.
     */
    fun onEducationTypeChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbFullTime -> {
                dataModel.eduTypeViewId.set(R.id.rbFullTime)
                dataModel.educationId.set(mContext.getString(R.string.full_time_uuid))
                dataModel.educationType.set(mContext.getString(R.string.fullTime))
            }

            R.id.rbPartTime -> {
                dataModel.eduTypeViewId.set(R.id.rbPartTime)
                dataModel.educationId.set(mContext.getString(R.string.part_time_uuid))
                dataModel.educationType.set(mContext.getString(R.string.partTime))
            }

            // The setters run in a different order than in the other two branches, but the model
            // ends up in the same kind of state.
            R.id.rbCorrespondence -> {
                dataModel.educationId.set(mContext.getString(R.string.correspondance_uuid))
                dataModel.eduTypeViewId.set(R.id.rbCorrespondence)
                dataModel.educationType.set(mContext.getString(R.string.correspondence))
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, setting only that
     * error. For example, a qualification outside the pair with both specialisation and institute
     * empty sets errorSpecialisation alone, and the institute error appears only on the next tap.
     */
    fun onSubmitClick(view: View) {
        var isValid = false
        when {
            dataModel.highestQualification.get().isNullOrEmpty() -> {
                dataModel.errorHq.set((mContext as Activity).getString(R.string.please_select_hq))
            }

            // A null id also falls into this branch, because null differs from both UUIDs, so a
            // qualification with a name but no id is checked for specialisation and institute.
            dataModel.highestQualificationID.get() != "ef02168e-7718-11e9-97c3-000c29344ed7" &&
                    dataModel.highestQualificationID.get() != "b521765c-b4b2-4b92-8f8f-7862a5e0f315" -> {
                // Qualifications that need specialisation and institute
                when {
                    dataModel.specialisation.get().isNullOrEmpty() -> {
                        dataModel.errorSpecialisation.set((mContext as Activity).getString(R.string.please_select_specialization))
                    }

                    dataModel.instituteName.get().isNullOrEmpty() -> {
                        dataModel.errorIName.set((mContext as Activity).getString(R.string.please_select_institute_name))
                    }

                    dataModel.yearOfPassing.get().isNullOrEmpty() -> {
                        dataModel.errorYOP.set((mContext as Activity).getString(R.string.please_select_yop))
                    }

                    // Education type has no inline error field, so a toast is shown instead.
                    dataModel.educationType.get().isNullOrEmpty() -> {
                        showToastResource(mContext, R.string.please_select_education_type, false, SessionStore.AlertStatus.FAIL)
                    }

                    else -> {
                        isValid = true
                    }
                }
            }

            else -> {
                // Qualifications that need board and medium
                when {
                    dataModel.board.get().isNullOrEmpty() -> {
                        dataModel.errorBoard.set((mContext as Activity).getString(R.string.please_select_board))
                    }

                    dataModel.medium.get().isNullOrEmpty() -> {
                        dataModel.errorMedium.set((mContext as Activity).getString(R.string.please_select_medium))
                    }

                    dataModel.yearOfPassing.get().isNullOrEmpty() -> {
                        dataModel.errorYOP.set((mContext as Activity).getString(R.string.please_select_yop))
                    }

                    dataModel.educationType.get().isNullOrEmpty() -> {
                        showToastResource(mContext, R.string.please_select_education_type, false, SessionStore.AlertStatus.FAIL)
                    }

                    else -> {
                        isValid = true
                    }
                }
            }
        }

        // Chooses the request: an existing record marked isAutoUpdated goes through create, any
        // other existing record goes through update, and a new record always goes through create.
        if (isValid) {
            if (dataModel.educationsId.get() != 0L) {
                dataModel.educationsId.get().let {
                    if (dataModel.isAutoUpdated) {
                        submitCreateEducation()
                    } else {
                        submitUpdateEducation()
                    }
                }
            } else {
                submitCreateEducation()
            }
        }
    }

    /**
     * Opens the number picker with code 10 and no preset, after storing the marks key as
     * pickerType.
     */
    fun onMarksClick(view: View) {
        pickerType = SessionStore.WorkExperienceKeys.marksKey()
        openNumberSelection(10, "")
    }

    /**
     * The current qualification is preselected; whatever is picked is applied in the
     * HIGHEST_QUALIFICATION branch, which also resets the layout and the specialisations.
     */
    fun onHighestQualificationClick(view: View) {
        pickerType = "HIGHEST_QUALIFICATION"
        val label = dataModel.highestQualification?.let {
            if (!it.get().isNullOrEmpty()) dataModel.highestQualification.get() ?: "" else ""
        } ?: ""
        val value = dataModel.highestQualificationID?.let {
            if (!it.get().isNullOrEmpty()) dataModel.highestQualificationID.get() ?: "" else ""
        } ?: ""
        openMasterDataSelection(
            "HIGHEST_QUALIFICATION",
            true,
            arrayListOf(createMasterDataItemWithId(label, value)),
            1
        )
    }

    /**
     * The institute picker fills instituteName and instituteNameID through the COLLEGE branch.
     */
    fun onCollegeClick(view: View) {
        pickerType = "COLLEGE"
        val label = dataModel.instituteName?.let {
            if (!it.get().isNullOrEmpty()) dataModel.instituteName.get() ?: "" else ""
        } ?: ""
        val value = dataModel.instituteNameID?.let {
            if (!it.get().isNullOrEmpty()) dataModel.instituteNameID.get() ?: "" else ""
        } ?: ""
        openMasterDataSelection(
            "COLLEGE",
            true,
            arrayListOf(createMasterDataItemWithId(label, value)),
            1
        )
    }

    /**
     * The medium picker is used only by the board and medium layout; its result fills medium and
     * mediumID.
     */
    fun onMediumClick(view: View) {
        pickerType = "MEDIUM"
        val label = dataModel.medium?.let {
            if (!it.get().isNullOrEmpty()) dataModel.medium.get() ?: "" else ""
        } ?: ""
        val value = dataModel.mediumID?.let {
            if (!it.get().isNullOrEmpty()) dataModel.mediumID.get() ?: "" else ""
        } ?: ""
        openMasterDataSelection(
            "MEDIUM",
            true,
            arrayListOf(createMasterDataItemWithId(label, value)),
            1
        )
    }

    /**
     * Code 6 opens the number picker; its text result is read by the percentage branch of
     * onActivityResult.
     */
    fun onPercentageClick(view: View) {
        pickerType = SessionStore.WorkExperienceKeys.percentageKey()
        openNumberSelection(6, "")
    }

    /**
     * Specialisation needs a qualification name or id first; with neither, a toast is shown and
     * pickerType is left as it was.
     */
    fun onSpecialisationClick(view: View) {
        if (dataModel.highestQualificationID.get().isNullOrEmpty() && dataModel.highestQualification.get().isNullOrEmpty()) {
            showToastResource(mContext, R.string.select_any_qualification_first, false, SessionStore.AlertStatus.FAIL)
            return
        }

        pickerType = "SPECIALIZATION"
        val label = dataModel.specialisation?.let {
            if (!it.get().isNullOrEmpty()) dataModel.specialisation.get() ?: "" else ""
        } ?: ""
        val value = dataModel.specialisationID?.let {
            if (!it.get().isNullOrEmpty()) dataModel.specialisationID.get() ?: "" else ""
        } ?: ""
        val parentId = dataModel.highestQualificationID.get().toString()

        val params = mutableMapOf<String, String>()
        // parentUuids is added to the picker params only when the text is non-empty, and is sent
        // as the full qualification id string.
        if (parentId.isNotEmpty()) {
            params["parentUuids"] = parentId
        }

        openMasterDataSelectionWithParams(
            "SPECIALIZATION",
            true,
            arrayListOf(createMasterDataItemWithId(label, value)),
            1,
            params
        )
    }

    /**
     * Each text-changed handler clears one field's error text and puts back its base background.
     * They run on any text change, including a value written by a picker through binding, so
     * choosing a value clears the error that onSubmitClick set.
     */
    fun onBoardTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dataModel.errorBoard.set("")
        dataModel.boardBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onGradingTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dataModel.errorGradingSystem.set("")
        dataModel.gradingSystemBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onHighestQualificationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dataModel.errorHq.set("")
        dataModel.hqBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onInstituteTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dataModel.errorIName.set("")
        dataModel.instituteNameBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onMediumTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dataModel.errorMedium.set("")
        dataModel.mediumBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Only clears the percentage error and background; the number in percentageValue is set by
     * onActivityResult, not here.
     */
    fun onPercentageTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dataModel.errorPercentage.set("")
        dataModel.percentageBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onSpecialisationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dataModel.errorSpecialisation.set("")
        dataModel.specialisationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Year of passing is filled only by the month picker below, so this runs each time a year is
     * chosen.
     */
    fun onYopTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dataModel.errorYOP.set("")
        dataModel.yopBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * The picker opens on the current year and month and allows 1950 through the current year plus
     * five, so with current year Y the top is Y+5. Only the chosen year is stored, as text; the
     * month is dropped.
     */
    fun onYearOfPassingClick(view: View) {
        val dialog = MonthPickerDialog.Builder(
            mContext,
            { _, selectedYear -> dataModel.yearOfPassing.set(selectedYear.toString()) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH)
        )
        .setSelectedMonth(calendar.get(Calendar.MONTH))
        .setMinYear(1950)
        .setSelectedYear(calendar.get(Calendar.YEAR))
        .setMaxYear(calendar.get(Calendar.YEAR) + 5)
        .build()
        dialog.show()
    }

    /**
     * With no network, a toast is shown and the method returns before the progress indicator
     * appears, so nothing needs resetting.
     */
    private fun submitUpdateEducation() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(
                mContext,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        progressVisibility.set(View.VISIBLE)

        // Built the same way as the create request, except that it carries the record id and
        // leaves out percentageRange.
        val request = EducationalUpdateReq()

        dataModel.educationId.get()?.let {
            if (it.isNotEmpty()) {
                request.educationType = EducationTypeReq(it)
            }
        }

        when {
            // The grading text is mapped to the API value by comparing it with localized strings.
            // The three scale systems also send marks, pass/fail sends no marks, and text matching
            // none of the four leaves gradingSystem unset.
            dataModel.gradingSystem.get() == mContext.getString(R.string.scale_10_grading) -> {
                request.gradingSystem = "SCALE_OF_10"
                request.marks = dataModel.marks
            }
            dataModel.gradingSystem.get() == mContext.getString(R.string.scale_4_grading) -> {
                request.gradingSystem = "SCALE_OF_4"
                request.marks = dataModel.marks
            }
            dataModel.gradingSystem.get() == mContext.getString(R.string.marks_100) -> {
                request.gradingSystem = "SCALE_OF_100"
                request.marks = dataModel.marks
            }
            dataModel.gradingSystem.get() == mContext.getString(R.string.pass_fail) -> {
                request.gradingSystem = "PASS_FAIL"
            }
        }

        // Each master-data field is sent as an id and text pair. The id is null when only free
        // text exists, and the whole object is left out when both id and text are empty.
        if (!dataModel.specialisationID.get().isNullOrEmpty() || !dataModel.specialisation.get().isNullOrEmpty()) {
            request.specialization = SepcializationReq()
            request.specialization?.let {
                it.id = if (dataModel.specialisationID.get().isNullOrEmpty()) null else dataModel.specialisationID.get()
                it.text = dataModel.specialisation.get()
            }
        }

        if (!dataModel.mediumID.get().isNullOrEmpty() || !dataModel.medium.get().isNullOrEmpty()) {
            request.medium = MediumReq()
            request.medium?.let {
                it.id = if (dataModel.mediumID.get().isNullOrEmpty()) null else dataModel.mediumID.get()
                it.text = dataModel.medium.get()
            }
        }

        if (!dataModel.boardId.get().isNullOrEmpty() || !dataModel.board.get().isNullOrEmpty()) {
            request.board = BoardReq()
            request.board?.let {
                it.id = if (dataModel.boardId.get().isNullOrEmpty()) null else dataModel.boardId.get()
                it.text = dataModel.board.get()
            }
        }

        // Any exception during parsing is caught, leaving yearOfPassing at the request's default
        // value.
        try {
            request.yearOfPassing = dataModel.yearOfPassing.get().parseIntSafe()
        } catch (e: Exception) {
            // Ignore error
        }

        if (!dataModel.highestQualificationID.get().isNullOrEmpty() || !dataModel.highestQualification.get().isNullOrEmpty()) {
            request.highestQualification = HighestQualificationReq()
            request.highestQualification?.let {
                it.id = if (dataModel.highestQualificationID.get().isNullOrEmpty()) null else dataModel.highestQualificationID.get()
                it.text = dataModel.highestQualification.get()
            }
        }

        val highestQualificationText = dataModel.highestQualification.get()
        val highestQualificationId = dataModel.highestQualificationID.get()
        // College is attached only outside the two board and medium qualifications. A null or
        // empty id already differs from both, so an unset qualification also sends the college.
        if ((highestQualificationId.isNullOrEmpty() && highestQualificationText.isNullOrEmpty()) ||
            (highestQualificationId != "ef02168e-7718-11e9-97c3-000c29344ed7" && highestQualificationId != "b521765c-b4b2-4b92-8f8f-7862a5e0f315")
        ) {
            if (!dataModel.instituteNameID.get().isNullOrEmpty() || !dataModel.instituteName.get().isNullOrEmpty()) {
                request.college = CollegeReq()
                request.college?.let {
                    it.id = if (dataModel.instituteNameID.get().isNullOrEmpty()) null else dataModel.instituteNameID.get()
                    it.text = dataModel.instituteName.get()
                }
            }
        }
        // Tells the server which existing record to replace; onSubmitClick only reaches this
        // method when the id is non-zero.
        request.id = dataModel.educationsId.get()

        // The API takes a list, so the single request is wrapped in a one-item list.
        val educationList = mutableListOf<EducationalUpdateReq>()
        educationList.add(request)

        val gson = Gson()
        val requestStr = gson.toJson(educationList)
        // Logs the serialized request JSON through Logger.error.
        Logger.error("Request", requestStr)

        // The API service and the subscribe scheduler both come from the application instance
        // resolved from mContext.
        val app = MSApplication().getAppFrom(mContext)
        val disposable = app.apiServiceFor()
            .updateEducation(educationList, mContext.getEngagementHeaders(false))
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val responseStr = Gson().toJson(response)
                    Logger.error("Response", responseStr)
                    // The progress indicator is hidden before any branch below finishes or hands
                    // off the activity.
                    progressVisibility.set(View.GONE)
                    // Sends field-level tracking that marks EDUCATION as the changed profile
                    // section.
                    refreshProfileSections()
                    SessionStore.setSessionFlag(true)
                    HomeActivity.setDarkMode(true)
                    // The exit after a save depends on source and isFromAPOP. An empty source just
                    // finishes. An APOP launch moves to the next step. Any other source returns
                    // RESULT_OK to the opener with type and jobId.
                    if (source.isNullOrEmpty()) {
                        AnalyticsTrackingUtils.getInstance(mContext).sendEvent(
                            "SaveEditedEducationalDetails",
                            TrackingConstants.EventBuilder.educationDetailsProperties(
                                dataModel.highestQualification.get(),
                                dataModel.specialisation.get(),
                                dataModel.instituteName.get(),
                                dataModel.yearOfPassing.get(),
                                dataModel.educationType.get(),
                                "EDUCATION_SCREEN"
                            )
                        )
                        (mContext as Activity).finish()
                        // Runs after finish() has been called; finish only asks for the activity
                        // to close, so the analytics calls after it still run.
                        HomeActivity.setBusy(true)
                        AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                            AnalyticsKeys.FieldKeys.profileCategory(),
                            AnalyticsKeys.ScreenKeys.buildProfile(),
                            AnalyticsKeys.ScreenKeys.educationDetails()
                        )
                        AnalyticsTrackingUtils.getInstance(mContext).trackEducationEvent(
                            TrackingConstants.PageTitles.instance.education(),
                            dataModel.educationsId.get() != 0L,
                            TrackingConstants.EventGroup.EventItem.profileSource()
                        )
                    } else if (isFromAPOP) {
                        // The next step receives the sum of both weightages; for example 40 total
                        // plus 15 current passes 55.
                        APOPHandler.openNextStep(mContext, totalWeightage + currentWeightage, true)
                        AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                            AnalyticsKeys.FieldKeys.profileCategory(),
                            AnalyticsKeys.ScreenKeys.buildProfile(),
                            AnalyticsKeys.ScreenKeys.apopFlow()
                        )
                        // The three notification and deeplink source strings are reported under
                        // their own names; every other APOP source is reported as the APOP source.
                        if (source == "NOTIFICATION" || source == "Push Notification" || source == "Deeplink") {
                            AnalyticsTrackingUtils.getInstance(mContext).trackEducationEvent(
                                TrackingConstants.PageTitles.instance.education(),
                                dataModel.educationsId.get() != 0L,
                                source
                            )
                        } else {
                            AnalyticsTrackingUtils.getInstance(mContext).trackEducationEvent(
                                TrackingConstants.PageTitles.instance.education(),
                                dataModel.educationsId.get() != 0L,
                                TrackingConstants.EventGroup.EventItem.apopSource()
                            )
                        }
                        (mContext as Activity).finish()
                    } else {
                        AnalyticsTrackingUtils.getInstance(mContext).sendEvent(
                            "SaveAddedEducationalDetails",
                            TrackingConstants.EventBuilder.saveStatusProperties(
                                "EDUCATION_SCREEN",
                                true
                            )
                        )
                        val data = Intent()
                        // A source containing "_HOME" anywhere is tracked as the home flow, while
                        // only the exact "EDUCATION" is tracked as build-profile. Other sources
                        // send just the save-status event.
                        if (source.contains("_HOME")) {
                            AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                                AnalyticsKeys.FieldKeys.profileCategory(),
                                AnalyticsKeys.ScreenKeys.homeFlow(),
                                AnalyticsKeys.ScreenKeys.apopScreen()
                            )
                            AnalyticsTrackingUtils.getInstance(mContext).trackEducationEvent(
                                TrackingConstants.PageTitles.instance.education(),
                                dataModel.educationsId.get() != 0L,
                                TrackingConstants.EventGroup.EventItem.homeSource()
                            )
                        } else if (source == "EDUCATION") {
                            AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                                AnalyticsKeys.FieldKeys.profileCategory(),
                                AnalyticsKeys.ScreenKeys.buildProfile(),
                                AnalyticsKeys.ScreenKeys.apopScreen()
                            )
                            AnalyticsTrackingUtils.getInstance(mContext).trackEducationEvent(
                                TrackingConstants.PageTitles.instance.education(),
                                dataModel.educationsId.get() != 0L,
                                TrackingConstants.EventGroup.EventItem.homeSource()
                            )
                        }
                        // The opener receives the source under "type" and jobId under "jobId" with
                        // RESULT_OK.
                        data.putExtra("type", source)
                        data.putExtra("jobId", jobId)
                        (mContext as Activity).setResult(Activity.RESULT_OK, data)
                        (mContext as Activity).finish()
                        HomeActivity.setBusy(true)
                        HomeActivity.setDarkMode(true)
                    }
                },
                { throwable ->
                    progressVisibility.set(View.GONE)
                    // On failure the activity stays open with the form intact, so the user can
                    // submit again after handleApiError reports the error.
                    mContext.handleApiError(throwable)
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Public, and also used for existing records marked isAutoUpdated. It builds the same fields
     * as the update request plus percentageRange and no id, and its success path also sets the
     * location-changed flag and can log an enriched-data event.
     */
    fun submitCreateEducation() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(mContext, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val request = EducationalCreateReq()
        // The percentage picker's text is sent unchanged as the range, for example "60-70%".
        request.percentageRange = dataModel.percentage.get()

        dataModel.educationId.get()?.let {
            if (it.isNotEmpty()) {
                request.educationType = EducationTypeReq(it)
            }
        }

        when {
            dataModel.gradingSystem.get() == mContext.getString(R.string.scale_10_grading) -> {
                request.gradingSystem = "SCALE_OF_10"
                request.marks = dataModel.marks
            }
            dataModel.gradingSystem.get() == mContext.getString(R.string.scale_4_grading) -> {
                request.gradingSystem = "SCALE_OF_4"
                request.marks = dataModel.marks
            }
            dataModel.gradingSystem.get() == mContext.getString(R.string.marks_100) -> {
                request.gradingSystem = "SCALE_OF_100"
                request.marks = dataModel.marks
            }
            dataModel.gradingSystem.get() == mContext.getString(R.string.pass_fail) -> {
                request.gradingSystem = "PASS_FAIL"
            }
        }

        if (!dataModel.specialisationID.get().isNullOrEmpty() || !dataModel.specialisation.get().isNullOrEmpty()) {
            request.specialization = SepcializationReq()
            request.specialization?.let {
                it.id = if (dataModel.specialisationID.get().isNullOrEmpty()) null else dataModel.specialisationID.get()
                it.text = dataModel.specialisation.get()
            }
        }

        if (!dataModel.mediumID.get().isNullOrEmpty() || !dataModel.medium.get().isNullOrEmpty()) {
            request.medium = MediumReq()
            request.medium?.let {
                it.id = if (dataModel.mediumID.get().isNullOrEmpty()) null else dataModel.mediumID.get()
                it.text = dataModel.medium.get()
            }
        }

        if (!dataModel.boardId.get().isNullOrEmpty() || !dataModel.board.get().isNullOrEmpty()) {
            request.board = BoardReq()
            request.board?.let {
                it.id = if (dataModel.boardId.get().isNullOrEmpty()) null else dataModel.boardId.get()
                it.text = dataModel.board.get()
            }
        }

        try {
            request.yearOfPassing = dataModel.yearOfPassing.get().parseIntSafe()
        } catch (e: Exception) {
            // Ignore error
        }

        if (!dataModel.highestQualificationID.get().isNullOrEmpty() || !dataModel.highestQualification.get().isNullOrEmpty()) {
            request.highestQualification = HighestQualificationReq()
            request.highestQualification?.let {
                it.id = if (dataModel.highestQualificationID.get().isNullOrEmpty()) null else dataModel.highestQualificationID.get()
                it.text = dataModel.highestQualification.get()
            }
        }

        val highestQualificationText = dataModel.highestQualification.get()
        val highestQualificationId = dataModel.highestQualificationID.get()
        if ((highestQualificationId.isNullOrEmpty() && highestQualificationText.isNullOrEmpty()) ||
            (highestQualificationId != "ef02168e-7718-11e9-97c3-000c29344ed7" && highestQualificationId != "b521765c-b4b2-4b92-8f8f-7862a5e0f315")
        ) {
            if (!dataModel.instituteNameID.get().isNullOrEmpty() || !dataModel.instituteName.get().isNullOrEmpty()) {
                request.college = CollegeReq()
                request.college?.let {
                    it.id = if (dataModel.instituteNameID.get().isNullOrEmpty()) null else dataModel.instituteNameID.get()
                    it.text = dataModel.instituteName.get()
                }
            }
        }

        // Wrapped in a one-item list like the update request, then logged as JSON before sending.
        val educationList = mutableListOf<EducationalCreateReq>()
        educationList.add(request)
        val gson = Gson()
        val requestStr = gson.toJson(educationList)
        Logger.error("Request", requestStr)

        val app = MSApplication().getAppFrom(mContext)
        val disposable = app.apiServiceFor()
            .createEducation(educationList, mContext.getEngagementHeaders(false))
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val responseStr = Gson().toJson(response)
                    Logger.error("Response", responseStr)
                    progressVisibility.set(View.GONE)
                    refreshProfileSections()
                    // These HomeActivity flags are set on every successful create, before the
                    // branch on source.
                    HomeActivity.setBusy(true)
                    HomeActivity.setLocationChanged(true)
                    if (source.isNullOrEmpty()) {
                        AnalyticsTrackingUtils.getInstance(mContext).sendEvent(
                            "SaveAddedEducationalDetails",
                            TrackingConstants.EventBuilder.educationDetailsProperties(
                                dataModel.highestQualification.get(),
                                dataModel.specialisation.get(),
                                dataModel.instituteName.get(),
                                dataModel.yearOfPassing.get(),
                                dataModel.educationType.get(),
                                "EDUCATION_SCREEN"
                            )
                        )
                        HomeActivity.setDarkMode(true)
                        HomeActivity.setBusy(true)

                        AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                            AnalyticsKeys.FieldKeys.profileCategory(),
                            AnalyticsKeys.ScreenKeys.buildProfile(),
                            AnalyticsKeys.ScreenKeys.educationDetails()
                        )

                        AnalyticsTrackingUtils.getInstance(mContext)
                            .trackEducationEvent(
                                TrackingConstants.PageTitles.instance.education(),
                                dataModel.educationsId.get() != 0L,
                                TrackingConstants.EventGroup.EventItem.profileSource()
                            )

                        // The enriched-data event is sent only on the empty-source path, when the
                        // record was marked isAutoUpdated.
                        if (dataModel.isAutoUpdated) {
                            AnalyticsTrackingUtils.getInstance(mContext)
                                .trackEnrichedDataUpdated(TrackingConstants.EventGroup.EventItem.enrichedData())
                        }
                        (mContext as Activity).finish()
                    } else if (isFromAPOP) {
                        APOPHandler.openNextStep(mContext, totalWeightage + currentWeightage, true)
                        AnalyticsTrackingUtils.getInstance(mContext)
                            .trackProfileFlow(
                                AnalyticsKeys.FieldKeys.profileCategory(),
                                AnalyticsKeys.ScreenKeys.buildProfile(),
                                AnalyticsKeys.ScreenKeys.apopFlow()
                            )

                        // Same split as in the update flow: notification and deeplink sources are
                        // reported under their own names, and all other APOP sources as the APOP
                        // source.
                        if (source == "NOTIFICATION" || source == "Push Notification" || source == "Deeplink") {
                            AnalyticsTrackingUtils.getInstance(mContext)
                                .trackEducationEvent(
                                    TrackingConstants.PageTitles.instance.education(),
                                    dataModel.educationsId.get() != 0L,
                                    source
                                )
                        } else {
                            AnalyticsTrackingUtils.getInstance(mContext)
                                .trackEducationEvent(
                                    TrackingConstants.PageTitles.instance.education(),
                                    dataModel.educationsId.get() != 0L,
                                    TrackingConstants.EventGroup.EventItem.apopSource()
                                )
                        }
                        (mContext as Activity).finish()
                    } else {
                        AnalyticsTrackingUtils.getInstance(mContext)
                            .sendEvent(
                                "SaveAddedEducationalDetails",
                                TrackingConstants.EventBuilder.saveStatusProperties(
                                    "EDUCATION_SCREEN",
                                    true
                                )
                            )

                        // With a "_HOME" or "EDUCATION" source an extra flow event is sent before
                        // the result intent is returned; any other source goes straight to the
                        // result.
                        if (source.contains("_HOME")) {
                            AnalyticsTrackingUtils.getInstance(mContext)
                                .trackProfileFlow(
                                    AnalyticsKeys.FieldKeys.profileCategory(),
                                    AnalyticsKeys.ScreenKeys.homeFlow(),
                                    AnalyticsKeys.ScreenKeys.apopScreen()
                                )
                            AnalyticsTrackingUtils.getInstance(mContext)
                                .trackEducationEvent(
                                    TrackingConstants.PageTitles.instance.education(),
                                    dataModel.educationsId.get() != 0L,
                                    TrackingConstants.EventGroup.EventItem.homeSource()
                                )
                        } else if (source == "EDUCATION") {
                            AnalyticsTrackingUtils.getInstance(mContext)
                                .trackProfileFlow(
                                    AnalyticsKeys.FieldKeys.profileCategory(),
                                    AnalyticsKeys.ScreenKeys.buildProfile(),
                                    AnalyticsKeys.ScreenKeys.apopScreen()
                                )
                            AnalyticsTrackingUtils.getInstance(mContext)
                                .trackEducationEvent(
                                    TrackingConstants.PageTitles.instance.education(),
                                    dataModel.educationsId.get() != 0L,
                                    TrackingConstants.EventGroup.EventItem.homeSource()
                                )
                        }
                        // The result intent carries the same two extras as the update flow: source
                        // as "type" and jobId as "jobId".
                        val d = Intent()
                        d.putExtra("type", source)
                        d.putExtra("jobId", jobId)
                        HomeActivity.setDarkMode(true)
                        HomeActivity.setBusy(true)
                        (mContext as Activity).setResult(Activity.RESULT_OK, d)
                        (mContext as Activity).finish()
                    }
                },
                { throwable ->
                    if (!source.isNullOrEmpty()) {
                        AnalyticsTrackingUtils.getInstance(mContext).sendEvent(
                            "SaveAddedEducationalDetails",
                            TrackingConstants.EventBuilder.saveStatusProperties(
                                "EDUCATION_SCREEN",
                                false
                            )
                        )
                    }
                    progressVisibility.set(View.GONE)
                    mContext.handleApiError(throwable)
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The list always holds exactly one entry, EDUCATION, so the size check always passes. The
     * profile id comes from preferences under "profile-id", with an empty default, and is
     * converted with parseLongSafe.
     */
    private fun refreshProfileSections() {
        val changedField = arrayListOf<String>()
        changedField.add("EDUCATION")
        if (changedField.size > 0) {
            val profileId =
                MonsterPreferences.getInstance(mContext).getStringWithDefault(
                    "profile-id", ""
                )
            AnalyticsTrackingUtils.getInstance(mContext)
                .sendFieldLevelTracking(mContext, profileId.parseLongSafe(), changedField)
        }
    }

    /**
     * Keeps only the specialisations whose parentUuid contains the uuid of one of the new
     * qualification items, found with a substring match. Entries with an empty parentUuid are
     * dropped. For example, parentUuid "A,B" is kept when "B" is picked and dropped when "C" is
     * picked. The name and id fields are then rebuilt from the kept list.
     */
    private fun removeChildSpecialisations(list: List<MasterDataItem>) {
        val elementsToRemove = mutableListOf<MasterDataItem>()
        for (specialisation in specialisations) {
            var shouldRemove = false
            val uuid = specialisation.parentUuid
            if (!uuid.isNullOrEmpty()) {
                for (item in list) {
                    val uid = item.uuid
                    // Qualification items with no uuid are skipped, so they can never keep a
                    // specialisation.
                    if (uid.isNullOrEmpty()) {
                        continue
                    }
                    if (uuid.contains(item.uuid)) {
                        shouldRemove = true
                        break
                    }
                }
            }
            if (!shouldRemove) {
                elementsToRemove.add(specialisation)
            }
        }
        specialisations.removeAll(elementsToRemove)
        dataModel.specialisation.set(specialisations.joinMasterDataNames())
        dataModel.specialisationID.set(specialisations.joinUuids())
    }

    /**
     * Applies the same layout rule as the HIGHEST_QUALIFICATION result, but from the stored id
     * alone. A null or empty id differs from both UUIDs and gives the specialisation and institute
     * layout.
     */
    fun updateVisibilityForQualification() {
        if (dataModel.highestQualificationID.get() != "ef02168e-7718-11e9-97c3-000c29344ed7" && dataModel.highestQualificationID.get() != "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
            dataModel.isVisibleSpecialisation.set(View.VISIBLE)
            dataModel.isVisibleInstituteName.set(View.VISIBLE)
            dataModel.isVisibleBoard.set(View.GONE)
            dataModel.isVisibleMedium.set(View.GONE)
            dataModel.isEnabledBoard.set(false)
            dataModel.isEnabledMedium.set(false)
            dataModel.isEnabledInstituteName.set(true)
            dataModel.isEnabledSpecialization.set(true)
        } else {
            dataModel.isVisibleSpecialisation.set(View.GONE)
            dataModel.isVisibleInstituteName.set(View.GONE)
            dataModel.isVisibleBoard.set(View.VISIBLE)
            dataModel.isVisibleMedium.set(View.VISIBLE)
            dataModel.isEnabledBoard.set(true)
            dataModel.isEnabledMedium.set(true)
            dataModel.isEnabledInstituteName.set(false)
            dataModel.isEnabledSpecialization.set(false)
        }
    }
}
