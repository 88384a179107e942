/*
 * Backs an education-details card screen through data-bound observable fields. It prefills them
 * from the first entry of the supplied model, lets the user pick each value from master-data
 * selection screens, validates the values and posts either an update or a create request to the
 * endpoint. Click handlers record the field being edited in activeField and open
 * SelectionActivity; the hosting screen must forward results to onActivityResult, which writes the
 * chosen items into the paired name and id fields. onSubmitClick compares the current
 * qualification and specialization ids with the ids captured at load time to choose between
 * updateEducation and createEducation. Every request outcome sets shared DashboardCardManager and
 * HomeActivity state, reopens the card and finishes the context, so the context must be an
 * Activity; all Rx subscriptions go into one CompositeDisposable that onCleared disposes.
 */
package app.dashboard.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import app.binding.BackgroundObservable
import app.startup.Logger
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import app.config2.SessionStore.AlertStatus
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.events.Education
import com.valnenia.seeker.views.model.common.events.NewEngagementValueModel
import com.valnenia.seeker.views.model.common.events.OldEngagementValueModel
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateAddEducationModel
import com.valnenia.seeker.views.model.profiebuilding.BoardReq
import com.valnenia.seeker.views.model.profiebuilding.CollegeReq
import com.valnenia.seeker.views.model.profiebuilding.EducationTypeReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalCreateReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.HighestQualificationReq
import com.valnenia.seeker.views.model.profiebuilding.MediumReq
import com.valnenia.seeker.views.model.profiebuilding.SepcializationReq
import com.valnenia.seeker.views.model.userProfileReq.Educations
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.createMasterDataItemWithId
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * mContext is used both as a Context and, in several places, cast to Activity, so a context that
 * is not an Activity fails with ClassCastException when a validation error is shown and when any
 * request completes.
 */
class EducationViewModel(mContext: Context, data: UpdateAddEducationModel) {

    val context: Context = mContext
    /**
     * Supplies the prefilled entry (only data[0] is ever read), the card text passed to
     * DashboardCardManager, and the type passed to the remind-later call.
     */
    val updateModel: UpdateAddEducationModel = data

    /**
     * Nullable so that onCleared can drop it; every add goes through a safe call, so a
     * subscription started after onCleared is neither tracked nor disposed by this class.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Handed to setNextArrowRotation during init; nothing else in this class writes it.
     */
    val progress = ObservableField<Float>(0f)

    // Background observables for validation UI
    val qualificationBackground = BackgroundObservable()
    val specializationBackground = BackgroundObservable()
    val boardBackground = BackgroundObservable()
    val instituteBackground = BackgroundObservable()
    val yearBackground = BackgroundObservable()
    val educationTypeBackground = BackgroundObservable()
    val mediumBackground = BackgroundObservable()

    // Error messages
    val qualificationError = ObservableField<String>("")
    val specializationError = ObservableField<String>("")
    val boardError = ObservableField<String>("")
    val instituteError = ObservableField<String>("")
    val yearError = ObservableField<String>("")
    val educationTypeError = ObservableField<String>("")
    val mediumError = ObservableField<String>("")

    // Field values
    val qualification = ObservableField("")
    val specialization = ObservableField("")
    val institute = ObservableField("")
    val yearOfPassing = ObservableField("")
    val board = ObservableField("")
    val medium = ObservableField("")
    val educationType = ObservableField("")

    // IDs for fields
    private val qualificationId = ObservableField("")
    /**
     * Unlike qualificationId, this is set only by populateFields, so it keeps the qualification id
     * that was loaded with the model and stays null when there was none. onSubmitClick compares it
     * with qualificationId to detect a changed qualification.
     */
    private val qualificationUuid = ObservableField<String>()
    private val specializationId = ObservableField("")
    /**
     * Baseline specialization id from the loaded entry, compared with specializationId in
     * onSubmitClick; it starts as an empty string, not null.
     */
    private val specializationUuid = ObservableField("")
    private val collegeId = ObservableField("")
    private val boardId = ObservableField("")
    private val mediumId = ObservableField("")
    private val educationTypeId = ObservableField("")
    /**
     * Server id of the loaded entry, sent by updateEducation; it stays 0 when the model has no
     * entry or the entry's id is null.
     */
    private val educationId = ObservableLong(0)

    // Visibility fields
    val showDetailsVisibility = ObservableInt(View.GONE)
    val specializationVisibility = ObservableInt(View.VISIBLE)
    val instituteVisibility = ObservableInt(View.VISIBLE)
    val boardVisibility = ObservableInt(View.GONE)
    val mediumVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.GONE)

    // Dialog helper fields
    private var activeField = ""
    /**
     * Captured at construction, so the month picker's starting and maximum years come from the
     * time the view model was created.
     */
    private val calendar: Calendar = Calendar.getInstance()

    // Selected items storage
    private var masterDataItems: MutableList<MasterDataItem> = mutableListOf()

    // Tracking fields
    private val startTimeMillis: Long = Date().time
    /**
     * oldEngagement is rebuilt from the loaded entry on each sendEngagement call, while
     * newEngagement is replaced only when hasNewValues is true and otherwise keeps its previous
     * value.
     */
    private var oldEngagement: OldEngagementValueModel = OldEngagementValueModel()
    private var newEngagement: NewEngagementValueModel = NewEngagementValueModel()

    /**
     * Runs after every property above is initialized, so populateFields can write into the
     * observables; backgrounds are first reset to the default selector.
     */
    init {
        setBackgroundDefaults()
        setNextArrowRotation(context, progress)
        populateFields()
    }

    /**
     * Builds one EducationalUpdateReq from the current field values. Each object field is attached
     * when either its id or its text is non-empty, and an empty id is sent as null. For example,
     * institute text "X" with an empty collegeId yields CollegeReq with id null and text "X". When
     * offline, the method shows a toast and returns before any tracking is sent.
     */
    private fun updateEducation() {
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }

        // Shown before the request and hidden in both result handlers; the offline return above
        // never shows it.
        loadingVisibility.set(View.VISIBLE)
        val request = EducationalUpdateReq()

        // Education type is sent only by id; its text alone never produces an EducationTypeReq.
        if (!educationTypeId.get().isNullOrEmpty()) {
            request.educationType = EducationTypeReq(educationTypeId.get()!!)
        }

        // A specialization typed or shown without a picked id is still sent, as text with a null
        // id.
        val specId = specializationId.get()
        val specName = specialization.get()
        if (!specId.isNullOrEmpty() || !specName.isNullOrEmpty()) {
            request.specialization = SepcializationReq().also {
                it.id = if (!specId.isNullOrEmpty()) specId else null
                it.text = specName
            }
        }

        val medId = mediumId.get()
        val medName = medium.get()
        if (!medId.isNullOrEmpty() || !medName.isNullOrEmpty()) {
            request.medium = MediumReq().also {
                it.id = if (!medId.isNullOrEmpty()) medId else null
                it.text = medName
            }
        }

        val boardIdVal = boardId.get()
        val boardName = board.get()
        if (!boardIdVal.isNullOrEmpty() || !boardName.isNullOrEmpty()) {
            request.board = BoardReq().also {
                it.id = if (!boardIdVal.isNullOrEmpty()) boardIdVal else null
                it.text = boardName
            }
        }

        // Any exception from parseIntSafe is printed, and the year keeps the request's default
        // value.
        try {
            request.yearOfPassing = yearOfPassing.get().parseIntSafe()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // qualificationId holds either the prefilled id or the joined uuids of the items returned
        // by the qualification selection.
        val hqId = qualificationId.get()
        val hqName = qualification.get()
        if (!hqId.isNullOrEmpty() || !hqName.isNullOrEmpty()) {
            request.highestQualification = HighestQualificationReq().also {
                it.id = if (!hqId.isNullOrEmpty()) hqId else null
                it.text = hqName
            }
        }

        val collegeIdVal = collegeId.get()
        val collegeName = institute.get()
        if (!collegeIdVal.isNullOrEmpty() || !collegeName.isNullOrEmpty()) {
            request.college = CollegeReq().also {
                it.id = if (!collegeIdVal.isNullOrEmpty()) collegeIdVal else null
                it.text = collegeName
            }
        }

        // Ties the update to the loaded entry; without one, the 0 default is sent.
        request.id = educationId.get()

        // The endpoint takes a list, but exactly one entry is sent.
        val requestList = listOf(request)
        Logger.error("Request", Gson().toJson(requestList))

        // Tracking and the CTA event fire before the request, so they are sent even if the call
        // later fails.
        sendEngagement(1, 0, true)
        DashboardCardManager.onCtaClicked(context, updateModel.text, "Update")

        val app = MSApplication().getAppFrom(context)
        // Runs on the app's scheduler and delivers on the main thread, where the observables are
        // updated and the activity is finished.
        val disposable = app.endpoint().updateEducationDetails(requestList, context.getEngagementHeaders(true))
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Logger.error("Response", Gson().toJson(response))
                loadingVisibility.set(View.GONE)
                // Of the two result handlers, only success sends field-level tracking.
                fetchMasterData()
                HomeActivity.removeCrossButton = true
                HomeActivity.darkMode = true
                // lastActionFailed only moves from null to false here, so a true value left by an
                // earlier failed action is kept; the error handler always sets it to true.
                if (DashboardCardManager.lastActionFailed == null) {
                    DashboardCardManager.lastActionFailed = false
                }
                // The card is reopened and the screen finished whether the call succeeds or fails.
                DashboardCardManager.openCard(context, updateModel.text)
                (context as Activity).finish()
            }, {
                loadingVisibility.set(View.GONE)
                DashboardCardManager.lastActionFailed = true
                DashboardCardManager.openCard(context, updateModel.text)
                (context as Activity).finish()
            })
        // If onCleared has already run, this add does nothing and the subscription is not disposed
        // by this class.
        compositeDisposable?.add(disposable)
    }

    /**
     * Resends the entry as it was loaded, read from updateModel.data[0] and not from the edited
     * fields, so edits made on screen are not sent. The field mapping matches updateEducation,
     * including the rule that education type needs an id.
     */
    private fun submitWithoutChanges() {
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }

        loadingVisibility.set(View.VISIBLE)
        val request = EducationalUpdateReq()
        var requestList: MutableList<EducationalUpdateReq>? = mutableListOf()

        // Only the first entry of the model is resent; any further entries are ignored.
        val educationData = updateModel.data
        if (!educationData.isNullOrEmpty()) {
            val education = educationData[0]

            // Education Type
            if (!education.educationType?.id.isNullOrEmpty()) {
                // The two non-null assertions are covered by the isNullOrEmpty check on the same
                // safe-call chain.
                request.educationType = EducationTypeReq(education.educationType!!.id!!)
            }

            // Specialization
            val specId = education.specialization?.id
            val specText = education.specialization?.text
            if (!specId.isNullOrEmpty() || !specText.isNullOrEmpty()) {
                request.specialization = SepcializationReq().also {
                    it.id = if (!specId.isNullOrEmpty()) specId else null
                    it.text = specText
                }
            }

            // Medium
            val mediumId = education.medium?.id
            val mediumText = education.medium?.text
            if (!mediumId.isNullOrEmpty() || !mediumText.isNullOrEmpty()) {
                request.medium = MediumReq().also {
                    it.id = if (!mediumId.isNullOrEmpty()) mediumId else null
                    it.text = mediumText
                }
            }

            // Board
            val boardId = education.board?.id
            val boardText = education.board?.text
            if (!boardId.isNullOrEmpty() || !boardText.isNullOrEmpty()) {
                request.board = BoardReq().also {
                    it.id = if (!boardId.isNullOrEmpty()) boardId else null
                    it.text = boardText
                }
            }

            // Year of passing
            try {
                request.yearOfPassing = education.yearOfPassing.parseIntSafe()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Qualification
            val qualId = education.highestQualification?.id
            val qualText = education.highestQualification?.text
            if (!qualId.isNullOrEmpty() || !qualText.isNullOrEmpty()) {
                request.highestQualification = HighestQualificationReq().also {
                    it.id = if (!qualId.isNullOrEmpty()) qualId else null
                    it.text = qualText
                }
            }

            // College
            val collegeId = education.college?.id
            val collegeText = education.college?.text
            if (!collegeId.isNullOrEmpty() || !collegeText.isNullOrEmpty()) {
                request.college = CollegeReq().also {
                    it.id = if (!collegeId.isNullOrEmpty()) collegeId else null
                    it.text = collegeText
                }
            }

            // The loaded entry's own id is sent here and may be null, whereas updateEducation
            // sends educationId with its 0 default.
            request.id = education.id
            requestList?.add(request)
        } else {
            requestList = null
        }

        // The flags are update 0 and remind 0, and hasNewValues is false, so newEngagement keeps
        // whatever it already held.
        sendEngagement(0, 0, false)
        DashboardCardManager.onCtaClicked(context, updateModel.text, "No change required")

        val app = MSApplication().getAppFrom(context)
        val disposable = app.endpoint().updateEducationDetails(requestList, context.getEngagementHeaders(true))
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Logger.error("Response", Gson().toJson(response))
                // Unlike the update and create paths, success here sends no field-level tracking.
                loadingVisibility.set(View.GONE)
                HomeActivity.removeCrossButton = true
                HomeActivity.darkMode = true
                if (DashboardCardManager.lastActionFailed == null) {
                    DashboardCardManager.lastActionFailed = false
                }
                DashboardCardManager.openCard(context, updateModel.text)
                (context as Activity).finish()
            }, {
                loadingVisibility.set(View.GONE)
                DashboardCardManager.lastActionFailed = true
                DashboardCardManager.openCard(context, updateModel.text)
                (context as Activity).finish()
            })
        compositeDisposable?.add(disposable)
    }

    /**
     * These are the two qualification ids that switch the form from specialization and institute
     * to board and medium; null never matches. The same two literals are repeated in
     * sendEngagement and onActivityResult, so changing the set means editing all three places.
     */
    private fun isExemptQualification(id: String?): Boolean {
        return id == "ef02168e-7718-11e9-97c3-000c29344ed7" ||
                id == "b521765c-b4b2-4b92-8f8f-7862a5e0f315"
    }

    /**
     * Stops at the first failing field and sets only that field's error, in this order:
     * qualification, then specialization and institute (or board and medium for an exempt
     * qualification), then year of passing, then education type. For example, with details shown,
     * a non-exempt qualification, an empty institute and an empty year, only instituteError is set
     * and false is returned. The text-changed handlers clear these errors.
     */
    private fun validateFields(): Boolean {
        val qualText = qualification.get().orEmpty()
        if (qualText.isEmpty()) {
            qualificationError.set((context as Activity).getString(R.string.please_select_hq))
            return false
        }

        // The details are checked only after a qualification has been picked during this screen's
        // life; for a prefilled form with no new qualification pick, only the qualification text
        // is required.
        if (showDetailsVisibility.get() == View.VISIBLE) {
            val isExempt = isExemptQualification(qualificationId.get()) ||
                    isExemptQualification(qualificationId.get())

            if (!isExempt) {
                val specText = specialization.get().orEmpty()
                if (specText.isEmpty()) {
                    specializationError.set((context as Activity).getString(R.string.please_select_specialization))
                    return false
                }

                val instituteText = institute.get().orEmpty()
                if (instituteText.isEmpty()) {
                    instituteError.set((context as Activity).getString(R.string.please_select_institute_name))
                    return false
                }
            } else {
                val boardText = board.get().orEmpty()
                if (boardText.isEmpty()) {
                    boardError.set((context as Activity).getString(R.string.please_select_board))
                    return false
                }

                val mediumText = medium.get().orEmpty()
                if (mediumText.isEmpty()) {
                    mediumError.set((context as Activity).getString(R.string.please_select_medium))
                    return false
                }
            }

            val yearText = yearOfPassing.get().orEmpty()
            if (yearText.isEmpty()) {
                yearError.set((context as Activity).getString(R.string.please_select_yop))
                return false
            }

            val typeText = educationType.get().orEmpty()
            if (typeText.isEmpty()) {
                educationTypeError.set((context as Activity).getString(R.string.please_select_education_type))
                return false
            }
        }
        return true
    }

    /**
     * Uses the same mapping as updateEducation but fills an EducationalCreateReq with no entry id,
     * posts it through addEducationDetails and, on success, also sends add-education analytics.
     */
    private fun createEducation() {
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }

        loadingVisibility.set(View.VISIBLE)
        val request = EducationalCreateReq()

        val eduTypeId = educationTypeId.get()
        if (!eduTypeId.isNullOrEmpty()) {
            request.educationType = EducationTypeReq(eduTypeId)
        }

        val specId = specializationId.get()
        val specName = specialization.get()
        if (!specId.isNullOrEmpty() || !specName.isNullOrEmpty()) {
            request.specialization = SepcializationReq().also {
                it.id = if (!specId.isNullOrEmpty()) specId else null
                it.text = specName
            }
        }

        val medId = mediumId.get()
        val medName = medium.get()
        if (!medId.isNullOrEmpty() || !medName.isNullOrEmpty()) {
            request.medium = MediumReq().also {
                it.id = if (!medId.isNullOrEmpty()) medId else null
                it.text = medName
            }
        }

        val boardIdVal = boardId.get()
        val boardName = board.get()
        if (!boardIdVal.isNullOrEmpty() || !boardName.isNullOrEmpty()) {
            request.board = BoardReq().also {
                it.id = if (!boardIdVal.isNullOrEmpty()) boardIdVal else null
                it.text = boardName
            }
        }

        try {
            request.yearOfPassing = yearOfPassing.get().parseIntSafe()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val hqId = qualificationId.get()
        val hqName = qualification.get()
        if (!hqId.isNullOrEmpty() || !hqName.isNullOrEmpty()) {
            request.highestQualification = HighestQualificationReq().also {
                it.id = if (!hqId.isNullOrEmpty()) hqId else null
                it.text = hqName
            }
        }

        val collegeIdVal = collegeId.get()
        val collegeName = institute.get()
        if (!collegeIdVal.isNullOrEmpty() || !collegeName.isNullOrEmpty()) {
            request.college = CollegeReq().also {
                it.id = if (!collegeIdVal.isNullOrEmpty()) collegeIdVal else null
                it.text = collegeName
            }
        }

        // A mutable ArrayList, unlike the read-only list in updateEducation; both hold the single
        // request.
        val requestList = ArrayList<EducationalCreateReq>().apply { add(request) }
        Logger.error("Request", Gson().toJson(requestList))

        // The update flags are used here as well, so engagement tracking does not tell a create
        // apart from an update.
        sendEngagement(1, 0, true)
        DashboardCardManager.onCtaClicked(context, updateModel.text, "Update")

        val app = MSApplication().getAppFrom(context)
        val disposable = app.endpoint().addEducationDetails(requestList, context.getEngagementHeaders(true))
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Logger.error("Response", Gson().toJson(response))
                loadingVisibility.set(View.GONE)
                fetchMasterData()
                HomeActivity.removeCrossButton = true
                HomeActivity.darkMode = true
                // Screen and event analytics are sent only after a successful create.
                val analyticsUtils = AnalyticsTrackingUtils.getInstance(this.context)
                analyticsUtils.trackEvent(
                    TrackingConstants.Category.userEngagement(),
                    TrackingConstants.Action.addEducation(),
                    TrackingConstants.Action.educationLabel()
                )
                val screenName = AnalyticsKeys.PageTitles.engagementScreen()
                analyticsUtils.trackScreenAction(
                    screenName,
                    false,
                    AnalyticsKeys.EventGroup.saveEducation()
                )
                if (DashboardCardManager.lastActionFailed == null) {
                    DashboardCardManager.lastActionFailed = false
                }
                // Uses the name values captured when the request was built; a null year or
                // education type becomes the text "null" through toString.
                val eventAction = AnalyticsKeys.EventBuilder.forEducation(
                    "USER_ENGAGEMENT_EDUCATION_SCREEN",
                    hqName,
                    specName,
                    collegeName,
                    request.yearOfPassing.toString(),
                    educationType.get().toString()
                )
                analyticsUtils.logEvent(
                    "SaveAddedEducationalDetails",
                    eventAction
                )
                // Both handlers end the same way, by reopening the card and then finishing the
                // screen.
                DashboardCardManager.openCard(context, updateModel.text)
                (context as Activity).finish()
            }, {
                loadingVisibility.set(View.GONE)
                DashboardCardManager.lastActionFailed = true
                DashboardCardManager.openCard(context, updateModel.text)
                (context as Activity).finish()
            })
        compositeDisposable?.add(disposable)
    }

    /**
     * Fetches nothing itself. It sends field-level tracking for the EDUCATION key with the stored
     * profile id, which is read with an empty default and converted by parseLongSafe.
     */
    private fun fetchMasterData() {
        val keys = arrayListOf("EDUCATION")
        if (keys.isNotEmpty()) {
            val userId = MonsterPreferences.getInstance(context).getStringWithDefault("profile-id", "")
            val analyticsUtils = AnalyticsTrackingUtils.getInstance(context)
            analyticsUtils.sendFieldLevelTracking(context, userId.parseLongSafe(), keys)
        }
    }

    // Drops selected specializations whose parents are not among the chosen qualifications
    private fun filterDependentItems(parentItems: List<MasterDataItem>) {
        // An item is kept only if its parentUuid is non-empty and contains the uuid of some item
        // in parentItems, so items without a parentUuid are always dropped. For example, a
        // specialization whose parentUuid contains Q1 survives a choice of Q1 and is removed on a
        // choice of Q2.
        val dependentItems = mutableListOf<MasterDataItem>()

        masterDataItems.forEach { currentItem ->
            val parentUuids = currentItem.parentUuid

            val matchesAnyParent = !parentUuids.isNullOrEmpty() &&
                    parentItems.any { parentItem ->
                        parentItem.uuid.let { uuid -> !uuid.isNullOrEmpty() && parentUuids.contains(uuid) }
                    }

            if (!matchesAnyParent) dependentItems.add(currentItem)
        }

        // Removing after the loop avoids changing the list while it is being iterated.
        masterDataItems.removeAll(dependentItems)
        // Name and id are rebuilt from the remaining items, which also replaces a prefilled
        // specialization, because prefilled values never enter masterDataItems.
        specialization.set(masterDataItems.joinMasterDataNames())
        specializationId.set(masterDataItems.joinUuids())
    }

    // Helper functions
    private fun populateFields() {
        // Copies only the first entry of updateModel.data; with null or empty data every field
        // keeps its initial value and the default visibilities stay (specialization and institute
        // shown). The ids are also stored in the Uuid fields as the baseline for onSubmitClick.
        updateModel.data?.takeIf { it.isNotEmpty() }?.get(0)?.let { educationData ->
            qualification.set(educationData.highestQualification?.text)
            qualificationId.set(educationData.highestQualification?.id)
            qualificationUuid.set(educationData.highestQualification?.id)
            specialization.set(educationData.specialization?.text)
            specializationId.set(educationData.specialization?.id)
            specializationUuid.set(educationData.specialization?.id)
            board.set(educationData.board?.text)
            boardId.set(educationData.board?.id)
            institute.set(educationData.college?.text)
            collegeId.set(educationData.college?.id)
            medium.set(educationData.medium?.text)
            mediumId.set(educationData.medium?.id)
            yearOfPassing.set(educationData.yearOfPassing)
            educationType.set(educationData.educationType?.text)
            educationTypeId.set(educationData.educationType?.id)
            // Only a non-null id replaces the default 0.
            educationData.id?.let { educationId.set(it) }

            // Update UI visibility based on qualification type
            val hqId = qualificationId.get()
            // Matches the layout that onActivityResult applies after a selection, so a prefilled
            // exempt qualification opens with board and medium shown.
            if (isExemptQualification(hqId)) {
                specializationVisibility.set(View.GONE)
                instituteVisibility.set(View.GONE)
                mediumVisibility.set(View.VISIBLE)
                boardVisibility.set(View.VISIBLE)
            } else {
                specializationVisibility.set(View.VISIBLE)
                instituteVisibility.set(View.VISIBLE)
                mediumVisibility.set(View.GONE)
                boardVisibility.set(View.GONE)
            }
        }
    }

    private fun setBackgroundDefaults() {
        qualificationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        specializationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        boardBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        instituteBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        yearBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        educationTypeBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        mediumBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Builds the old-value snapshot for engagement tracking; isSchoolQualification chooses whether
     * board and medium or specialization and institute are copied from the loaded entry.
     */
    private fun setOldEngagement(educations: Educations, isSchoolQualification: Boolean) {
        val education = Education()
        education.highQualification = educations.highestQualification?.text
        if (isSchoolQualification) {
            education.board = educations.board?.text
            education.medium = educations.medium?.text
        } else {
            education.specializaiton = educations.specialization?.text
            education.institute = educations.college?.text
        }
        education.educationType = educations.educationType?.text
        education.percentage = educations.percentage.toString()
        education.specializaiton = ""
        education.passingYear = educations.yearOfPassing
        oldEngagement.education = education
    }

    // Master data selection
    private fun openSelection(field: String, isSearchable: Boolean, initialItems: List<MasterDataItem>, expectedCount: Int) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(field)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataType ->
                SelectionActivity.startWithJobAlert(
                    context, isSearchable, masterDataType, initialItems, expectedCount)
            }, { })
        if (disposable != null) {
            compositeDisposable?.add(disposable)
        }
    }

    /**
     * Works like openSelection but starts the screen through startWithMap with the extra params
     * and a false flag; only the specialization picker uses it, to pass the parent qualification
     * ids.
     */
    private fun openSelectionWithParams(
        field: String,
        isSearchable: Boolean,
        initialItems: List<MasterDataItem>,
        expectedCount: Int,
        params: Map<String, String>
    ) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(field)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ masterDataType ->
                SelectionActivity.startWithMap(
                    context,
                    isSearchable,
                    masterDataType,
                    initialItems,
                    expectedCount,
                    params,
                    false
                )
            }, { })
        if (disposable != null) {
            compositeDisposable?.add(disposable)
        }
    }

    // CTA handlers
    fun onRemindLaterClick(view: View) {
        loadingVisibility.set(View.VISIBLE)
        sendEngagement( 0, 1, false)
        DashboardCardManager.onCtaClicked(context, updateModel.text, "Remind me later")

        ProfileVerificationHelper.remindLater(
            context,
            object : ReminderCallback {
                override fun onSuccess(response: Any?) {
                    loadingVisibility.set(View.GONE)
                    val analyticsUtils = AnalyticsTrackingUtils.getInstance(context)
                    analyticsUtils.logEvent(
                        "RemindMeLaterUpdateAddEducation",
                        AnalyticsKeys.EventBuilder.forScreen("USER_ENGAGEMENT_EDUCATION_SCREEN")
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackCtaAction(
                        AnalyticsKeys.PageTitles.engagementScreen(),
                        false,
                        AnalyticsKeys.EventGroup.remindEducationLater(), true
                    )
                    DashboardCardManager.openCard(context, updateModel.text)
                    (context as Activity).finish()
                }

                override fun onError(throwable: Throwable) {
                    loadingVisibility.set(View.GONE)
                    DashboardCardManager.openCard(context, updateModel.text)
                    (context as Activity).finish()
                }
            },
            updateModel.text,
            updateModel.type
        )
    }

    /**
     * Dispatches on the clicked view: tvNoUpdate resends the loaded entry without validation,
     * btnUpdate validates and then chooses update or create, and any other view does nothing. A
     * save counts as an update only when the entry's identity is unchanged. For example, with
     * qualification A and specialization S loaded, switching the specialization to T makes the ids
     * differ, so a new entry is created instead.
     */
    fun onSubmitClick(view: View) {
        val id = view.id
        if (id != R.id.btnUpdate) {
            if (id == R.id.tvNoUpdate) {
                AnalyticsTrackingUtils.getInstance(context)
                    .trackCtaAction("EducationDetails", false, AnalyticsKeys.EventGroup.noEducationUpdate(), true)
                submitWithoutChanges()
            }
        } else if (validateFields()) {
            // With no loaded qualification there is no entry to update.
            if (qualificationUuid.get().isNullOrEmpty()) {
                createEducation()
            }
            else if(isExemptQualification(qualificationId.get()) ||
                isExemptQualification(qualificationUuid.get())){
                // Specialization is not compared here because exempt qualifications hide it.
                if (qualificationUuid.get().equals(qualificationId.get())){
                    updateEducation()
                }
                else{
                    createEducation()
                }
            }
            else{
                // For other qualifications, a changed specialization also counts as a different
                // entry.
                if (qualificationUuid.get().equals(qualificationId.get()) &&
                    specializationUuid.get().equals(specializationId.get())){
                    updateEducation()
                }
                else{
                    createEducation()
                }
            }
        }
    }

    /**
     * Skips an already disposed container; only onCleared calls it.
     */
    private fun disposeSubscriptions() {
        compositeDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Rebuilds oldEngagement from the loaded entry, replaces newEngagement from the current fields
     * only when hasNewValues is true, then sends both with the flags and the seconds elapsed since
     * construction. With no loaded entry, oldEngagement keeps its earlier value. Callers pass (1,
     * 0, true) for update and create, (0, 0, false) for no change, and (0, 1, false) for remind
     * later.
     */
    fun sendEngagement(updateFlag: Int, remindFlag: Int, hasNewValues: Boolean) {

        updateModel.data?.takeIf { it.isNotEmpty() }?.get(0)?.let { educationData ->

            if (educationData.highestQualification?.id == "ef02168e-7718-11e9-97c3-000c29344ed7")
            {
                setOldEngagement(educationData, true)
            }
            else if(educationData.highestQualification?.id == "b521765c-b4b2-4b92-8f8f-7862a5e0f315"){
                setOldEngagement(educationData, true)
            }
            else{
                setOldEngagement(educationData, false)
            }

        }
        if (hasNewValues)
        {
            val education = Education()
            education.highQualification = qualification.get()
            // Branches on the current qualification id, so switching to or from an exempt
            // qualification changes which fields are reported as new.
            if (qualificationId.get() == "ef02168e-7718-11e9-97c3-000c29344ed7")
            {
                education.board = board.get()
                education.medium = medium.get()
            }
            else if(qualificationId.get() == "b521765c-b4b2-4b92-8f8f-7862a5e0f315"){
                education.board = board.get()
                education.medium = medium.get()
            }
            else{
                education.specializaiton = specialization.get()
                education.institute = institute.get()
            }

            // Holds only a year, as set by the month picker or the loaded entry.
            education.passingYear = yearOfPassing.get()
            education.educationType = educationType.get()
            newEngagement.education = education
        }
            AnalyticsTrackingUtils.getInstance(context)
                .sendEngagementTrack(
                    context, updateFlag, remindFlag, "EDUCATION",
                    newEngagement, oldEngagement,
                    DashboardCardManager.elapsedSeconds(startTimeMillis)
                )
    }

    /**
     * Routes the returned "result" extra by activeField alone, not by requestCode or resultCode,
     * and does nothing for a null intent. Each branch parses the extra into master-data items and
     * stores their joined names and uuids in the matching pair of fields.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        intent?.let {
            when (activeField) {
                "HIGHEST_QUALIFICATION" -> {
                    val items = it.getStringExtra("result")?.parseMasterDataItems()
                    qualification.set(items?.joinMasterDataNames())
                    qualificationId.set(items?.joinUuids())
                    // Revealing the details here is what makes validateFields check the remaining
                    // fields on the next submit.
                    showDetailsVisibility.set(View.VISIBLE)

                    // Only the first returned item decides the layout. The exempt branch clears
                    // the specialization text, the institute text and collegeId; the other branch
                    // clears board and medium together with their ids.
                    items?.let { list ->
                        if (list.isNotEmpty() &&
                            (list[0].uuid == "ef02168e-7718-11e9-97c3-000c29344ed7" ||
                                    list[0].uuid == "b521765c-b4b2-4b92-8f8f-7862a5e0f315")) {
                            specializationVisibility.set(View.GONE)
                            instituteVisibility.set(View.GONE)
                            specialization.set("")
                            institute.set("")
                            collegeId.set("")
                            mediumVisibility.set(View.VISIBLE)
                            boardVisibility.set(View.VISIBLE)
                        } else {
                            specializationVisibility.set(View.VISIBLE)
                            instituteVisibility.set(View.VISIBLE)
                            mediumVisibility.set(View.GONE)
                            boardVisibility.set(View.GONE)
                            board.set("")
                            medium.set("")
                            boardId.set("")
                            mediumId.set("")
                        }
                    }

                    // Runs after the layout switch, so specialization and its id end up as the
                    // join of the picked specializations that still fit the new qualification.
                    items?.let { filterDependentItems(it) }
                }
                "SPECIALIZATION" -> {
                    val items = it.getStringExtra("result")?.parseMasterDataItems()
                    // Kept so that a later qualification change can prune these items against the
                    // new parents.
                    masterDataItems = items!!
                    specialization.set(items.joinMasterDataNames())
                    specializationId.set(masterDataItems.joinUuids())
                }
                "EDUCATION_TYPE" -> {
                    val items = it.getStringExtra("result")?.parseMasterDataItems()
                    educationType.set(items?.joinMasterDataNames())
                    educationTypeId.set(items?.joinUuids())
                }
                "BOARD" -> {
                    val items = it.getStringExtra("result")?.parseMasterDataItems()
                    board.set(items?.joinMasterDataNames())
                    boardId.set(items?.joinUuids())
                }
                "MEDIUM" -> {
                    val items = it.getStringExtra("result")?.parseMasterDataItems()
                    medium.set(items?.joinMasterDataNames())
                    mediumId.set(items?.joinUuids())
                }
                "COLLEGE" -> {
                    val items = it.getStringExtra("result")?.parseMasterDataItems()
                    institute.set(items?.joinMasterDataNames())
                    collegeId.set(items?.joinUuids())
                }
            }
        }
    }

    // Click handlers
    fun onQualificationClick(view: View) {
        activeField = "HIGHEST_QUALIFICATION"
        openSelection(
            "HIGHEST_QUALIFICATION",
            true,
            mutableListOf(
                createMasterDataItemWithId(
                    qualification.get().orEmpty(),
                    qualificationId.get().orEmpty()
                )
            ),
            1
        )
    }

    fun onEducationTypeClick(view: View) {
        activeField = "EDUCATION_TYPE"
        openSelection(
            "EDUCATION_TYPE", true, mutableListOf(
                createMasterDataItemWithId(
                    educationType.get().orEmpty(),
                    educationTypeId.get().orEmpty()
                )
            ), 1
        )
    }

    fun onBoardClick(view: View) {
        activeField = "BOARD"
        openSelection(
            "BOARD", true, mutableListOf(
                createMasterDataItemWithId(
                    board.get().orEmpty(),
                    boardId.get().orEmpty()
                )
            ), 1
        )
    }

    fun onSpecializationClick(view: View) {
        // A qualification id or name must be set first; otherwise a toast is shown and no screen
        // opens.
        if (qualificationId.get().isNullOrEmpty() && qualification.get().isNullOrEmpty()) {
            context.showToastResource(R.string.select_any_qualification_first, false, AlertStatus.FAIL)
            return
        }
        activeField = "SPECIALIZATION"

        val data = createMasterDataItemWithId(
            specialization.get().orEmpty(),
            specializationId.get().orEmpty()
        )
        // qualificationId holds the joined uuids from the qualification selection, and they are
        // passed unchanged under the parentUuids key only when non-empty.
        val parentUuids = qualificationId.get().toString()
        val params = mutableMapOf<String, String>().apply {
            if (parentUuids.isNotEmpty()) put("parentUuids", parentUuids)
        }
        openSelectionWithParams("SPECIALIZATION", true, mutableListOf(data), 1, params)
    }

    fun onCollegeClick(view: View) {
        activeField = "COLLEGE"
        openSelection(
            "COLLEGE", true,
            mutableListOf(
                createMasterDataItemWithId(
                    institute.get().orEmpty(),
                    collegeId.get().orEmpty()
                )
            ), 1
        )
    }

    fun onMediumClick(view: View) {
        activeField = "MEDIUM"
        openSelection(
            "MEDIUM", true,
            mutableListOf(createMasterDataItemWithId(medium.get().orEmpty(), mediumId.get().orEmpty())), 1
        )
    }

    // Text change handlers
    fun onQualificationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        qualificationError.set("")
        qualificationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onSpecializationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        specializationError.set("")
        specializationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onBoardTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        boardError.set("")
        boardBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onInstituteTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        instituteError.set("")
        instituteBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onYearTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        yearError.set("")
        yearBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onEducationTypeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        educationTypeError.set("")
        educationTypeBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onMediumTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        mediumError.set("")
        mediumBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    // Month picker
    fun showMonthPicker(view: View) {
        MonthPickerDialog.Builder(context, { selectedMonth, selectedYear ->
            yearOfPassing.set(selectedYear.toString())
        },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
            .setActivatedMonth(calendar.get(Calendar.MONTH))
            .setMinYear(1950)
            .setActivatedYear(calendar.get(Calendar.YEAR))
            .setMaxYear(calendar.get(Calendar.YEAR) + 5)
            .showYearOnly()
            .build()
            .show()
    }

    /**
     * The owner must call this when the screen goes away; afterwards compositeDisposable is null,
     * and later subscriptions are not tracked.
     */
    fun onCleared() {
        disposeSubscriptions()
        compositeDisposable = null
    }
}
