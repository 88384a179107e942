/*
 * Drives a dashboard card screen that asks the user to keep or change their preferred locations,
 * exposing data-binding fields for the layout and click handlers for it to call. showConfirmation
 * seeds the prompt and the current choice, selection results come back through onActivityResult,
 * and release disposes pending work. A toggle switches between keeping the existing locations and
 * editing them. The continue handler validates and sends an update request. After that request, or
 * after a remind-later request, the handler reopens the dashboard card and finishes the activity,
 * and engagement and analytics events are sent along each path.
 */
package app.dashboard.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.binding.BackgroundObservable
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.events.NewEngagementValueModel
import com.valnenia.seeker.views.model.common.events.OldEngagementValueModel
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.profilePerformance.UpdatePrefLocModel
import com.valnenia.seeker.views.model.common.profilePerformance.UpdatePrefLocReq
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.LocationReq
import com.valnenia.seeker.views.model.userProfileReq.Locations
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.Date
import java.util.Observable

/**
 * Extends java.util.Observable so the screen receives the confirmation message as a Spanned
 * through notifyObservers. The context must be an Activity, because the success and error paths of
 * both the update request and the reminder cast it to one to finish it.
 */
class PreferredLocationViewModel(
    val context: Context,
    val prefLocModel: UpdatePrefLocModel
) : Observable() {

    val progressVisibility: ObservableInt = ObservableInt(View.GONE)
    val backgroundState: BackgroundObservable = BackgroundObservable()
    val errorMessage: ObservableField<String> = ObservableField("")
    val prefLocText: ObservableField<String> = ObservableField("")
    /**
     * The label starts as the continue text and is swapped with the update text by onToggleClick.
     */
    val buttonText: ObservableField<String> = ObservableField(context.resources.getString(R.string.pref_loc_btn_continue))
    val switchIcon: ObservableInt = ObservableInt(R.drawable.ic_ue_switch_off)
    /**
     * updateVisibility and contentVisibility both start hidden and become visible only while the
     * toggle is in edit mode.
     */
    val updateVisibility: ObservableInt = ObservableInt(View.GONE)
    // 0 keeps the current preferred locations; any other value means the user edits them
    val toggleState: ObservableInt = ObservableInt(0)
    val contentVisibility: ObservableInt = ObservableInt(View.GONE)

    /**
     * Nullable so that release can mark the view model finished. Once it is null, each
     * disposables?.add call is skipped, and because Kotlin does not evaluate the argument of a
     * skipped ?. call, submitLocations then never issues the request.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Creation time in milliseconds; every engagement track reports the seconds since then through
     * elapsedSeconds.
     */
    private val openedAt: Long = Date().time
    /**
     * Replaced wholesale by showConfirmation and by picker results. It seeds the picker's
     * pre-selection and is what submitLocations sends in edit mode.
     */
    var selectedLocations: MutableList<MasterDataItem> = mutableListOf()
        private set

    /**
     * Disposes first and then drops the reference, so later subscriptions in submitLocations and
     * openSelection are not added.
     */
    fun release() {
        disposeRequest()
        disposables = null
    }

    fun showConfirmation() {
        backgroundState.setBackgroundRes(R.drawable.base_edittext_bg_selector)

        // The saved locations joined with ", ", or "" when there are none with text.
        val replace: String = joinedLocationText()
        val resources: String = context.resources.getString(R.string.update_pref_loc_msg)

        // With no saved locations, the prompt names the default location instead, and prefLocText
        // and selectedLocations are left untouched.
        if (replace.isEmpty()) {
            setChanged()
            notifyObservers(
                (resources + " <b>" + context.resources.getString(R.string.default_pref_loc) + "?</b>").toSpanned()
            )
            return
        }

        // The message wraps the joined locations in bold and ends with a question mark, for
        // example the prompt text followed by "<b>Pune, Delhi?</b>".
        setChanged()
        notifyObservers((resources + " <b>" + replace + "?</b>").toSpanned())

        prefLocText.set(replace)
        // Seeds the selection from the saved data so that editing starts from the current
        // locations.
        selectedLocations = toMasterItems(prefLocModel.data).toMutableList()
    }

    fun onLocationClick(view: View) {
        // Opens the PREFERRED_LOCATION picker with multi-type off, at most 5 picks, and the
        // current selection pre-checked.
        openSelection("PREFERRED_LOCATION", false, selectedLocations, 5)
    }

    fun onToggleClick(view: View) {
        // The edit state is stored as View.GONE's value. Only 0 is checked elsewhere, so any
        // non-zero value counts as edit mode.
        if (toggleState.get() == 0) {
            toggleState.set(View.GONE)
            updateVisibility.set(View.VISIBLE)
            switchIcon.set(R.drawable.ic_ue_switch_on)
            contentVisibility.set(View.VISIBLE)
            buttonText.set(context.resources.getString(R.string.pref_loc_btn_update))
        } else {
            toggleState.set(0)
            updateVisibility.set(View.GONE)
            contentVisibility.set(View.GONE)
            switchIcon.set(R.drawable.ic_ue_switch_off)
            buttonText.set(context.resources.getString(R.string.pref_loc_btn_continue))
        }
    }

    fun onContinueClick(view: View) {
        // In keep mode nothing is validated; submitLocations sends a null location list.
        if (toggleState.get() == 0) {
            DashboardCardManager.onCtaClicked(context, prefLocModel.text, "Continue")
            submitLocations()
            return
        }

        // In edit mode an empty location text blocks the request and shows the validation message,
        // which onTextChanged clears.
        val currentText: String? = prefLocText.get()
        if (currentText.isNullOrEmpty()) {
            errorMessage.set(context.resources.getString(R.string.pref_loc_validation))
        } else {
            DashboardCardManager.onCtaClicked(context, prefLocModel.text, "Update")
            submitLocations()
        }
    }

    /**
     * Records a remind-later engagement with an empty new-value model and the saved locations as
     * old values, then asks ProfileVerificationHelper to schedule the reminder.
     */
    fun onRemindLaterClick(view: View) {
        progressVisibility.set(View.VISIBLE)
        DashboardCardManager.onCtaClicked(context, prefLocModel.text, "Remind me later")
        AnalyticsTrackingUtils.getInstance(context)
            .sendEngagementTrack(
                context,
                0,
                1,
                "LOCATION",
                NewEngagementValueModel(),
                buildOldEngagement(prefLocModel),
                DashboardCardManager.elapsedSeconds(openedAt)
            )

        ProfileVerificationHelper.showReminder(
            context,
            object : ReminderCallback {
                // On success, sends the remind-later analytics and then leaves the screen the same
                // way the error path does.
                override fun onSuccess(data: Any?) {
                    progressVisibility.set(View.GONE)
                    AnalyticsTrackingUtils.getInstance(context)
                        .sendEvent("RemindMeLaterUpdatePrefLocation", TrackingConstants.getEventKeys().keyFor("USER_ENGAGEMENT_PREFERRED_LOCATION_SCREEN"))
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackProfileSectionClicked("EditPersonalDetailsClicked", false, TrackingConstants.EventGroup.getInstance().getPersonalDetailsGroup(), true)
                    DashboardCardManager.openCard(context, prefLocModel.text)
                    (context as Activity).finish()
                }

                // On failure the reminder is not retried; the card is reopened and the activity
                // finishes anyway.
                override fun onError(throwable: Throwable) {
                    progressVisibility.set(View.GONE)
                    DashboardCardManager.openCard(context, prefLocModel.text)
                    (context as Activity).finish()
                }
            },
            prefLocModel.text,
            prefLocModel.type
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1000 with RESULT_OK and a non-null Intent is handled; anything else is
        // ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != 1000 || data == null) {
            return
        }

        val masterDataType = data.getStringExtra("masterDataType")
        if (masterDataType == "PREFERRED_LOCATION") {
            // The "result" extra must be present for this type, because !! throws if it is
            // missing.
            val selectedItems = parseMasterDataItems(data.getStringExtra("result")!!)
            selectedLocations = selectedItems.toMutableList()
            prefLocText.set(selectedItems.joinMasterDataNames())
        }
    }

    /**
     * Any edit clears the validation error and restores the normal field background.
     */
    fun onTextChanged(editable: Editable) {
        errorMessage.set("")
        backgroundState.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Sends the chosen locations, or null in keep mode, then reopens the dashboard card and
     * finishes the activity on both success and error.
     */
    private fun submitLocations() {
        // Without a network connection only a failure toast is shown; progress is never shown and
        // nothing is sent.
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }

        progressVisibility.set(View.VISIBLE)
        val request = UpdatePrefLocReq()
        var reminderLater = false

        // In keep mode the list is nulled and the first engagement argument becomes 0 instead of
        // 1.
        if (toggleState.get() == 0) {
            request.preferredLocations = null
            reminderLater = true
        } else {
            // Each selected item becomes a LocationReq of uuid and name. The !! requires a new
            // UpdatePrefLocReq to already hold a list.
            for (item in selectedLocations) {
                request.preferredLocations!!.add(LocationReq(item.uuid, item.name))
            }
        }

        val application = MSApplication().getAppFrom(context)
        AnalyticsTrackingUtils.getInstance(context)
            .sendEngagementTrack(
                context,
                if (reminderLater) 0 else 1,
                0,
                "LOCATION",
                buildNewEngagement(selectedLocations),
                buildOldEngagement(prefLocModel),
                DashboardCardManager.elapsedSeconds(openedAt)
            )

        // The request runs on the application's scheduler and its callbacks on the main thread.
        // The callbacks update bindings and finish the activity, so they need the main thread.
        disposables?.add(
            application.getApiService().updatePreferredLocation(request, context.getEngagementHeaders(true))
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<FollowUnfollowRes> {
                        // Success order: hide progress, report changed fields, send analytics,
                        // update HomeActivity flags, record the result, then reopen the card and
                        // finish.
                        progressVisibility.set(View.GONE)
                        reportChangedFields()
                        AnalyticsTrackingUtils.getInstance(context)
                            .trackProfileFlow(
                                AnalyticsKeys.FieldKeys.getInstance().getPreferredLocation(),
                                AnalyticsKeys.FlowKeys.getInstance().getFlowName(),
                                AnalyticsKeys.FlowKeys.getInstance().getSourceName()
                            )
                        AnalyticsTrackingUtils.getInstance(context)
                            .trackEventWithGroup(
                                "Job Preferences",
                                true,
                                TrackingConstants.EventGroup.getInstance().getJobPreferences()
                            )
                        HomeActivity.setBusy(true)
                        HomeActivity.setDarkMode(true)
                        // Sets false only when nothing is recorded yet, so an earlier true from a
                        // failed attempt is kept.
                        if (DashboardCardManager.lastActionFailed == null) {
                            DashboardCardManager.lastActionFailed = false
                        }

                        // Sends the submitted names joined with commas and no spaces, for example
                        // "Pune,Delhi".
                        AnalyticsTrackingUtils.getInstance(context)
                            .sendEvent(
                                "SaveAddedPreferredLocation",
                                TrackingConstants.getEventKeys().keyWithValue(
                                    "USER_ENGAGEMENT_PREFERRED_LOCATION_SCREEN",
                                    selectedLocations.map { it.name }.joinToString(",")
                                )
                            )
                        DashboardCardManager.openCard(context, prefLocModel.text)
                        (context as Activity).finish()
                    },
                    Consumer<Throwable> {
                        // Marks the last action as failed so the state can be read after this
                        // activity finishes.
                        progressVisibility.set(View.GONE)
                        DashboardCardManager.lastActionFailed = true
                        DashboardCardManager.openCard(context, prefLocModel.text)
                        (context as Activity).finish()
                    }
                )
        )
    }

    /**
     * Reports PREF_LOCATION as a field-level change only when the submitted text differs from the
     * saved locations.
     */
    private fun reportChangedFields() {
        val changedFields: MutableList<String> = mutableListOf()
        // The comparison ignores letter case, so a saved "Pune" and a current "PUNE" count as
        // unchanged.
        if (!joinedLocationText().equals(prefLocText.get(), ignoreCase = true)) {
            changedFields.add("PREF_LOCATION")
        }

        if (changedFields.size > 0) {
            // The profile id defaults to "" and is converted with parseLongSafe.
            val profileId = MonsterPreferences.getInstance(context).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context)
                .sendFieldLevelTracking(context, profileId.parseLongSafe(), changedFields)
        }
    }

    private fun openSelection(
        masterDataType: String,
        isMultiType: Boolean,
        selectedItems: List<MasterDataItem>,
        maxSelection: Int
    ) {
        // Loads the master data for the key on the io scheduler and launches SelectionActivity on
        // the main thread. If the database or store is unavailable, nothing opens, and load errors
        // are swallowed by the empty handler.
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(masterDataType)?.let {
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { masterData ->
                        SelectionActivity.launcher.startWithJobAlert(
                            context,
                            isMultiType,
                            masterData,
                            selectedItems,
                            maxSelection
                        )
                    },
                    {}
                )
        }

        // The lookup subscription is tracked only while disposables is non-null, so release can
        // cancel it.
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Guards against disposing an already-disposed or released container.
     */
    private fun disposeRequest() {
        val compositeDisposable = disposables
        if (compositeDisposable != null && !compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Joins the non-empty location texts with ", ", for example Pune and Delhi give "Pune, Delhi".
     * A null or empty list gives "".
     */
    private fun joinedLocationText(): String {
        val builder = StringBuilder()
        val locations = prefLocModel.data
        if (locations != null && locations.isNotEmpty()) {
            for (location in locations) {
                val text = location.text
                if (!text.isNullOrEmpty()) {
                    // The last element is found by equality with locations.last(), and it is the
                    // one written without the separator.
                    if (location == locations.last()) {
                        builder.append(location.text)
                    } else {
                        builder.append("${location.text}, ")
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * Converts saved locations into picker items. A null or empty input gives an empty list.
     */
    private fun toMasterItems(locations: List<Locations>?): List<MasterDataItem> {
        val items: MutableList<MasterDataItem> = mutableListOf()
        if (locations == null || locations.isEmpty()) {
            return items
        }

        for (location in locations) {
            val masterDataItem = MasterDataItem()
            // name is always set from the text, but uuid is set only when the id is non-empty, so
            // it otherwise keeps MasterDataItem's default.
            masterDataItem.name = location.text.toString()
            val id = location.id
            if (!id.isNullOrEmpty()) {
                masterDataItem.uuid = id.toString()
            }
            items.add(masterDataItem)
        }

        return items
    }

    /**
     * A null list leaves preLocation unset; otherwise it holds each item's name in order.
     */
    private fun buildNewEngagement(items: List<MasterDataItem>?): NewEngagementValueModel {
        val model = NewEngagementValueModel()
        if (items != null) {
            val values: MutableList<String> = mutableListOf()
            for (item in items) {
                values.add(item.name)
            }
            model.preLocation = values
        }
        return model
    }

    /**
     * Collects the saved location texts, skipping nulls; a null model leaves preLocation unset.
     */
    private fun buildOldEngagement(model: UpdatePrefLocModel?): OldEngagementValueModel {
        val engagementModel = OldEngagementValueModel()
        if (model != null) {
            val values: MutableList<String> = mutableListOf()
            for (location in model.data.orEmpty()) {
                val text = location.text
                if (text != null) {
                    values.add(text)
                }
            }
            engagementModel.preLocation = values
        }
        return engagementModel
    }
}
