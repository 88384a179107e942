/*
 * Drives a screen that asks the user to pick a work visa type for an existing work-permit record,
 * then saves it or defers it. The user taps the visa field, which loads the VISA_TYPE master data
 * from the local database and opens a multi-select list; the chosen items come back through
 * onActivityResult into visaTypeId and visaTypeName. Submitting sends those values together with
 * the record's current location and nationality to the API. Remind-later goes through profile
 * verification instead. Both paths show the loader, report engagement with the elapsed time since
 * construction, reopen the dashboard card and finish the activity.
 */
package app.dashboard.cards

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.SessionStore
import app.startup.Logger
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.events.NewEngagementValueModel
import com.valnenia.seeker.views.model.common.events.OldEngagementValueModel
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.profilePerformance.CurrentLocationWorkVisa
import com.valnenia.seeker.views.model.common.profilePerformance.NationalityWorkVisa
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateWorkPermitModel
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateWorkVisaReq
import com.valnenia.seeker.views.model.common.profilePerformance.WorkVisaType
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitToMasterDataItems
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Date
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds the hosting activity for navigation, toasts and analytics, and the permit model whose data
 * supplies location and nationality and whose text and type identify the dashboard card.
 */
class WorkPermitViewModel(
    val activity: Activity,
    val workPermit: UpdateWorkPermitModel
) {

    /**
     * Bound loader visibility: VISIBLE while a save or reminder call runs, GONE again in every
     * callback.
     */
    val loadingVisibility = ObservableInt(View.GONE)
    /**
     * Validation message shown under the field; onSubmitClick sets it and onTextChanged clears it.
     */
    val errorMessage = ObservableField("")

    /**
     * Joined UUIDs of the selected visa types, kept alongside visaTypeName so both reach the
     * request.
     */
    private val visaTypeId = ObservableField("")
    val visaTypeName = ObservableField("")

    val backgroundState = BackgroundObservable().apply {
        setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Construction time in milliseconds, used by trackEngagement to report how long the screen was
     * open.
     */
    private val createdTime = Date().time
    /**
     * Collects the database and network subscriptions this class starts.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Sends field-level tracking for the WORK_AUTHORIZATION section, using the stored profile id
     * with an empty-string default.
     */
    private fun fetchWorkAuthSection() {
        val sections = arrayListOf("WORK_AUTHORIZATION")
        if (sections.size > 0) {
            val profileId = MonsterPreferences.getInstance(activity)
                .getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(activity)
                .sendFieldLevelTracking(activity, profileId.parseLongSafe(), sections)
        }
    }

    /**
     * Looks up the master-data type on an IO thread and opens SelectionActivity with it on the
     * main thread, passing the current selection and rules so the list opens pre-checked and
     * filtered.
     */
    private fun openSelectionList(
        masterDataType: String,
        isMultiSelect: Boolean,
        selectedItems: List<MasterDataItem>,
        reqCode: Int,
        rules: Map<String, String>
    ) {
        val db = AppDB.getDatabase(activity)
        val disposable = db?.getMasterDataTypeStore()
            ?.getByKey(masterDataType)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { model ->
                    SelectionActivity.launcher.startWithMap(
                        activity, isMultiSelect, model, selectedItems, reqCode, rules, true
                    )
                },
                { it.printStackTrace() }
            )
        // The chain is null-safe, so when no database or store is returned nothing is subscribed
        // and nothing is added here.
        disposable?.let { disposables?.add(it) }
    }

    private fun submitWorkAuth() {
        // Without a connection it only shows a failure toast; the loader stays hidden and no
        // engagement is tracked.
        if (!activity.isNetworkConnected()) {
            activity.showToastResource(
                R.string.pls_check_your_internet_connection,
                false, SessionStore.AlertStatus.FAIL
            )
            return
        }

        loadingVisibility.set(View.VISIBLE)

        val req = UpdateWorkVisaReq()
        req.currentLocation = CurrentLocationWorkVisa(
            workPermit.data.currentLocation.id, workPermit.data.currentLocation.text
        )
        req.nationality = NationalityWorkVisa(
            workPermit.data.nationality.id, workPermit.data.nationality.text
        )
        // Only the visa type comes from this screen; location and nationality are copied unchanged
        // from the existing record.
        req.workVisaType = WorkVisaType(visaTypeId.get(), visaTypeName.get())

        Logger.error("Request", Gson().toJson(req))
        // Engagement type 1 with new values included, so old and new work authorization are both
        // reported before the call is made.
        trackEngagement(1, 0, true)

        val application = MSApplication().getAppFrom(activity)
        val disposable = application.apiService()
            .updateWorkAuth(req, activity.getEngagementHeaders(true))
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resp ->
                    Logger.error("Response", Gson().toJson(resp))
                    // Success order: hide the loader, send tracking, set the HomeActivity flags
                    // and flow analytics, then reopen the card and finish.
                    loadingVisibility.set(View.GONE)

                    fetchWorkAuthSection()

                    HomeActivity.setBusy(true)
                    HomeActivity.setDarkMode(true)

                    val analytics = AnalyticsTrackingUtils.getInstance(activity)
                    analytics.trackProfileFlow(
                        AnalyticsKeys.FieldKeys.flowName,
                        AnalyticsKeys.FlowKeys.flowStart,
                        AnalyticsKeys.FlowKeys.flowEnd
                    )
                    AnalyticsTrackingUtils.getInstance(activity).trackProfileSettings(
                        TrackingConstants.PageTitles.pageTitle, true, TrackingConstants.EventGroup.profileEvent
                    )

                    // Set only when still null, so a true left by an earlier failure is kept after
                    // a later success.
                    if (DashboardCardManager.lastActionFailed == null) {
                        DashboardCardManager.lastActionFailed = false
                    }

                    AnalyticsTrackingUtils.getInstance(activity).trackScreenEvent(
                        "SaveAddedWorkAuth",
                        TrackingConstants.EventBuilder.buildEventKey(
                            "USER_ENGAGMENT_WORK_PERMIT_SCREEN",
                            visaTypeName.get().toString()
                        )
                    )

                    // Both outcomes end the same way: the dashboard card named by the permit text
                    // is reopened and this activity closes.
                    DashboardCardManager.openCard(activity, workPermit.text)
                    activity.finish()
                },
                {
                    loadingVisibility.set(View.GONE)
                    // Marks the failure for DashboardCardManager before reopening the card; no
                    // error message is shown here.
                    DashboardCardManager.lastActionFailed = true
                    DashboardCardManager.openCard(activity, workPermit.text)
                    activity.finish()
                }
            )
        disposables?.add(disposable)
    }

    fun onVisaTypeClick(view: View) {
        // A null or empty name becomes an empty string, so the selection list opens with nothing
        // pre-selected.
        val visaType = if (!visaTypeName.get().isNullOrEmpty()) visaTypeName.get().toString() else ""
        val visaTypeIdStr = visaTypeId.get().toString()
        val ruleMap = HashMap<String, String>()
        // If the current location has no extra info, the rule value becomes the text "null"
        // because toString is called on a nullable.
        ruleMap["countryIsoCode"] =
            workPermit.data.currentLocation.extraInfo?.countryIsoCode.toString()
        // Multi-select list of VISA_TYPE, request code 1, with the country rule limiting the
        // choices.
        openSelectionList(
            "VISA_TYPE", true,
            splitToMasterDataItems(visaType, visaTypeIdStr),
            1, ruleMap
        )
    }

    /**
     * Defers the update: tracks engagement type 0, action 1, without new values, records the CTA
     * click, then verifies the profile.
     */
    fun onRemindLaterClick(view: View) {
        loadingVisibility.set(View.VISIBLE)
        trackEngagement(0, 1, false)
        DashboardCardManager.onCtaClicked(activity, workPermit.text, "Remind me later")

        ProfileVerificationHelper.verifyProfile(
            activity,
            object : ReminderCallback {
                override fun onSuccess(resp: Any?) {
                    loadingVisibility.set(View.GONE)
                    AnalyticsTrackingUtils.getInstance(activity).trackScreenEvent(
                        "RemindMeLaterUpdateWorkPermit",
                        TrackingConstants.EventBuilder.buildScreenKey("USER_ENGAGMENT_WORK_PERMIT_SCREEN")
                    )
                    AnalyticsTrackingUtils.getInstance(activity).trackProfileSectionClicked(
                        "Work Exp", false,
                        TrackingConstants.EventGroup.remindLaterEvent, true
                    )
                    // Only the success callback sends analytics; both callbacks hide the loader,
                    // reopen the card and finish.
                    DashboardCardManager.openCard(activity, workPermit.text)
                    activity.finish()
                }

                override fun onError(e: Throwable) {
                    loadingVisibility.set(View.GONE)
                    DashboardCardManager.openCard(activity, workPermit.text)
                    activity.finish()
                }
            },
            workPermit.text, workPermit.type
        )
    }

    fun onSubmitClick(view: View) {
        // Null or empty both count as no selection, so a null set by onActivityResult also
        // triggers the prompt.
        if (visaTypeName.get().isNullOrEmpty()) {
            errorMessage.set(activity.getString(R.string.please_select_work_permit))
        } else {
            submitWorkAuth()
        }
    }

    /**
     * Any edit to the field clears the error and resets the default background; the change
     * arguments are ignored.
     */
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        errorMessage.set("")
        backgroundState.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onActivityResult(reqCode: Int, resCode: Int, data: Intent?) {
        // Acts only on an OK result, request code 1000, non-null data and the VISA_TYPE type; any
        // other result is ignored.
        if (resCode == Activity.RESULT_OK && reqCode == 1000 && data != null) {
            when (data.getStringExtra("masterDataType")) {
                "VISA_TYPE" -> {
                    // If the result extra is missing, list is null and both fields are set to
                    // null, so onSubmitClick then asks for a selection.
                    val list = data.getStringExtra("result")?.parseMasterDataItems()
                    visaTypeId.set(list?.joinUuids())
                    visaTypeName.set(list?.joinMasterDataNames())
                }
            }
        }
    }

    // Reports the previous and, when requested, the newly selected work authorization values.
    fun trackEngagement(engageType: Int, actionType: Int, includeNew: Boolean) {
        val oldModel = OldEngagementValueModel()
        val newModel = NewEngagementValueModel()

        // With no data on the permit, both models stay empty and only the counters and elapsed
        // time are sent.
        if (workPermit.data != null) {
            val prev = UpdateWorkVisaReq()
            prev.currentLocation = CurrentLocationWorkVisa(
                workPermit.data.currentLocation.id, workPermit.data.currentLocation.text
            )
            prev.nationality = NationalityWorkVisa(
                workPermit.data.nationality.id, workPermit.data.nationality.text
            )
            // The previous visa type is always reported as blank id and name.
            prev.workVisaType = WorkVisaType("", "")
            oldModel.workAuth = prev
        }

        if (includeNew && workPermit.data != null) {
            val curr = UpdateWorkVisaReq()
            curr.currentLocation = CurrentLocationWorkVisa(
                workPermit.data.currentLocation.id, workPermit.data.currentLocation.text
            )
            curr.nationality = NationalityWorkVisa(
                workPermit.data.nationality.id, workPermit.data.nationality.text
            )
            // The new value uses the current selection, for example two picked types give
            // comma-joined ids and names from the joiners.
            curr.workVisaType = WorkVisaType(visaTypeId.get(), visaTypeName.get())
            newModel.workAuth = curr
        }

        // The elapsed time is derived from createdTime, so it measures from when this view model
        // was built.
        AnalyticsTrackingUtils.getInstance(activity).sendEngagementTrack(
            activity, engageType, actionType,
            "WORK_AUTHORIZATION", newModel, oldModel,
            DashboardCardManager.elapsedSeconds(createdTime)
        )
    }
}
