/*
 * Drives the add-or-edit screen for one known language. It holds bindable state for the button
 * label, progress and proficiency choice, writes the user's picks into the shared
 * LanguageKnownModel, and on save sends a one-element list to either the add or the update
 * endpoint. A language pick first loads the master-data type from the local database and opens a
 * selection screen. Its result comes back through onActivityResult, which uses
 * pendingSelectionType to decide which model fields to fill. A successful save finishes the
 * hosting screen, sets HomeActivity flags and sends analytics events, and every subscription is
 * collected in one CompositeDisposable.
 */
package language

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.startup.Logger
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.languageKnown.LanguageAddReq
import com.valnenia.seeker.views.model.languageKnown.LanguageKnownModel
import com.valnenia.seeker.views.model.languageKnown.LanguageSend
import com.valnenia.seeker.views.model.languageKnown.LanguageUpdateReq
import com.valnenia.seeker.views.model.languageKnown.ProficiencySend
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.createMasterDataItemWithId
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.languageKnown.LanguageKnownActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The save paths cast context to LanguageKnownActivity to close the screen, so context must be
 * that activity whenever a save can succeed.
 */
class LanguageKnownViewModel(val context: Context,
                             val model: LanguageKnownModel,
                             val type: String?) {
    /**
     * Shows the save label for a new entry and the update label once model.id holds a nonzero
     * number.
     */
    val buttonText: ObservableField<String>
    /**
     * Set to VISIBLE while an add or update request is in flight and back to GONE on both success
     * and error.
     */
    val progressVisibility: ObservableInt
    val saveEnabled: ObservableBoolean

    val opacity: ObservableFloat
    val contentVisibility: ObservableInt
    /**
     * Passed to setNextArrowRotation during init. opacity and contentVisibility only receive their
     * starting values in this class.
     */
    val sliderValue: ObservableField<Float>

    /**
     * Only init sets these three, from the model's stored proficiency text, so at most one becomes
     * true and none does if the text matches no key.
     */
    val beginnerSelected: ObservableField<Boolean>
    val proficientSelected: ObservableField<Boolean>
    val expertSelected: ObservableField<Boolean>
    /**
     * Remembers which selection screen was opened last, so onActivityResult knows which model
     * fields the returned items belong to. Only "LANGUAGE" is handled.
     */
    private var pendingSelectionType: String = ""
    /**
     * Holds the network and database subscriptions this object starts.
     */
    private val disposables = CompositeDisposable()

    init {
        buttonText = ObservableField("")
        progressVisibility = ObservableInt(View.GONE)
        saveEnabled = ObservableBoolean(true)

        opacity = ObservableFloat(1f)
        contentVisibility = ObservableInt(View.VISIBLE)
        sliderValue = ObservableField(0f)

        beginnerSelected = ObservableField(false)
        proficientSelected = ObservableField(false)
        expertSelected = ObservableField(false)

        // Both input backgrounds are reset to the base selector before the button label and
        // proficiency are restored.
        applyBackgrounds()
        setNextArrowRotation(context, sliderValue)
        // Example: id null or 0 gives the save label, while id 42 gives the update label.
        if (model.id != null) {
            if (model.id == null || model.id!! == 0L) {
                buttonText.set(context.getString(R.string.save))
            } else {
                buttonText.set(context.getString(R.string.mns_update))
            }
        } else {
            buttonText.set(context.getString(R.string.save))
        }

        // Matching compares against localized key strings, so the stored text must equal one of
        // them exactly. For example, text equal to proficient_key sets only proficientSelected.
        val proficiency = model.proficiencyText.get()
        if (proficiency == context.getString(R.string.beginner_key)) {
            beginnerSelected.set(true)
        } else if (proficiency == context.getString(R.string.proficient_key)) {
            proficientSelected.set(true)
        } else if (proficiency == context.getString(R.string.expert_key)) {
            expertSelected.set(true)
        }
    }

    /**
     * Saving needs non-empty language text. Without it only a failure toast is shown and no
     * request is sent.
     */
    fun onSaveClicked(view: View) {
        if (hasLanguageText()) {
            // Entries without a saved id, and auto-updated ones, are added instead of updated
            if (model.id != null) {
                if (model.id == 0L || model.id == null) {
                    addLanguage()
                } else if (model.isAutoUpdated) {
                    addLanguage()
                } else {
                    updateLanguage()
                }
            } else {
                addLanguage()
            }
        } else {
            showToastResource(context, R.string.error_language_known, false, SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * Opens a single-choice picker seeded with the current language name and uuid, using blank
     * strings when they are unset. pendingSelectionType is set first so that the later result
     * fills the language fields.
     */
    fun onLanguagePick(view: View) {
        pendingSelectionType = "LANGUAGE"
        showMasterDataSelection(
            masterDataKey = "LANGUAGE",
            singleSelection = true,
            selectedItems = arrayOf(
                createMasterDataItemWithId(
                    if (model.languagetext.get().isNullOrEmpty()) "" else model.languagetext.get() as String,
                    if (model.languageId.get().isNullOrEmpty()) "" else model.languageId.get() as String
                )
            ).toList(),
            maxSelection = 1,
            applyRawDataFilter = false
        )
    }

    /**
     * Returns with a toast when offline, before progress is shown, so no request is made and the
     * indicator stays hidden.
     */
    private fun addLanguage() {
        if (!context.isNetworkConnected()) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        // The endpoint takes a list, so the single entry is wrapped in a one-element list. Unlike
        // the update request, the add request carries no model.id.
        val languageAddReqList = ArrayList<LanguageAddReq>()
        val languageAddReq = LanguageAddReq(
            LanguageSend(
                model.languageId.get(),
                model.languagetext.get()
            ),
            model.readId.get(),
            model.writeId.get(),
            model.speakId.get(),
            ProficiencySend(
                model.proficiencyId.get(),
                model.proficiencyText.get()
            )
        )
        languageAddReqList.add(languageAddReq)
        // The JSON string is built only to be written to the log; the request itself sends the
        // list object.
        val req = Gson().toJson(languageAddReqList)
        Logger.logError("req", req)

        // Work runs on the application's scheduler and results arrive on the main thread, because
        // the callbacks change bindable fields and finish the activity.
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().addLanguagesKnown(languageAddReqList)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { addLanguageResponse ->
                            progressVisibility.set(View.GONE)
                            // On success, field-level tracking for the language module is sent
                            // before the screen closes. The later analytics calls still run,
                            // because finish only schedules the activity to close.
                            refreshProfile()
                            (context as LanguageKnownActivity).finish()
                            // Both HomeActivity flags are set only after a successful save, never
                            // on an error.
                            HomeActivity.setBusy(true)
                            HomeActivity.setPendingNotifications(true)
                            if (type == "FROMREG") {
                                // The event carries the language, proficiency and the three read,
                                // write and speak statuses, each converted to text.
                                AnalyticsTrackingUtils.getInstance(context).trackEvent(
                                        "SaveAddedLanguagesKnown",
                                        TrackingConstants.buildLanguageParams(
                                                model.languagetext.get().toString(),
                                                model.proficiencyText.get().toString(),
                                                model.readStatus.get().toString(),
                                                model.writeStatus.get().toString(),
                                                model.speakStatus.get().toString(),
                                                "LANGUAGE_SCREEN"
                                        )
                                )
                            } else {
                                AnalyticsTrackingUtils.getInstance(context).trackEvent(
                                        "SaveAddedLanguagesKnown",
                                        TrackingConstants.buildLanguageParams(
                                                model.languagetext.get().toString(),
                                                model.proficiencyText.get().toString(),
                                                model.readStatus.get().toString(),
                                                model.writeStatus.get().toString(),
                                                model.speakStatus.get().toString(),
                                                "LANGUAGE_SCREEN"
                                        )
                                )
                            }
                            AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                                    AnalyticsKeys.FieldKeys.languageKnown(),
                                    AnalyticsKeys.FlowKeys.languageStep(),
                                    AnalyticsKeys.FlowKeys.languageScreen()
                            );
                            // The flag is true when the entry already had a nonzero id. An
                            // auto-updated entry that is re-added therefore still reports as an
                            // existing section.
                            AnalyticsTrackingUtils.getInstance(context).trackProfileSectionSaved(
                                    TrackingConstants.PageTitles.languageKnown(),
                                    model.id != null && model.id != 0L,
                                    TrackingConstants.EventGroup.languageSection()
                            );
                            // Only the add path reports enriched-data updates, because
                            // onSaveClicked always routes auto-updated entries to addLanguage.
                            if (model.isAutoUpdated) {
                                AnalyticsTrackingUtils.getInstance(context).trackEnrichedDataUpdated(
                                        TrackingConstants.EventGroup.languageAutoUpdate()
                                )
                            }
                        },
                        { throwable ->
                            progressVisibility.set(View.GONE)
                            // On failure the screen stays open with progress hidden, and the error
                            // is handed to handleApiError.
                            handleApiError(context, throwable)
                        }
                )
        // The subscription is kept with the others held by this object.
        disposables.add(disposable)
    }

    /**
     * Follows the same flow as addLanguage, except that the request carries model.id and the
     * events use the edited-entry name. It is reached only for a nonzero id on an entry that is
     * not auto-updated.
     */
    private fun updateLanguage() {
        if (!context.isNetworkConnected()) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val languageUpdateReqList = ArrayList<LanguageUpdateReq>()
        val languageUpdateReq = LanguageUpdateReq(
            model.id,
            LanguageSend(
                model.languageId.get(),
                model.languagetext.get()
            ),
            model.readId.get(),
            model.writeId.get(),
            model.speakId.get(),
            ProficiencySend(
                model.proficiencyId.get(),
                model.proficiencyText.get()
            )
        )
        languageUpdateReqList.add(languageUpdateReq)
        val req = Gson().toJson(languageUpdateReqList)
        // As in addLanguage, the serialized list is produced only for the log line.
        Logger.logError("req", req)

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().updateLanguagesKnown(languageUpdateReqList)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { addLanguageResponse ->
                            progressVisibility.set(View.GONE)
                            // Success handling matches the add path, except that no enriched-data
                            // event is sent.
                            refreshProfile()
                            (context as LanguageKnownActivity).finish()
                            HomeActivity.setBusy(true)
                            HomeActivity.setPendingNotifications(true)
                            if (type == "FROMREG") {
                                AnalyticsTrackingUtils.getInstance(context).trackEvent(
                                        "SaveEditedLanguagesKnown",
                                        TrackingConstants.buildLanguageParams(
                                                model.languagetext.get().toString(),
                                                model.proficiencyText.get().toString(),
                                                model.readStatus.get().toString(),
                                                model.writeStatus.get().toString(),
                                                model.speakStatus.get().toString(),
                                                "LANGUAGE_SCREEN"
                                        )
                                )
                            } else {
                                AnalyticsTrackingUtils.getInstance(context).trackEvent(
                                        "SaveEditedLanguagesKnown",
                                        TrackingConstants.buildLanguageParams(
                                                model.languagetext.get().toString(),
                                                model.proficiencyText.get().toString(),
                                                model.readStatus.get().toString(),
                                                model.writeStatus.get().toString(),
                                                model.speakStatus.get().toString(),
                                                "LANGUAGE_SCREEN"
                                        )
                                )
                            }
                            AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                                    AnalyticsKeys.FieldKeys.languageKnown(),
                                    AnalyticsKeys.FlowKeys.languageStep(),
                                    AnalyticsKeys.FlowKeys.languageScreen()
                            );
                            AnalyticsTrackingUtils.getInstance(context).trackProfileSectionSaved(
                                    TrackingConstants.PageTitles.languageKnown(),
                                    model.id != null && model.id != 0L,
                                    TrackingConstants.EventGroup.languageSection()
                            );
                        },
                        { throwable ->
                            progressVisibility.set(View.GONE)
                            handleApiError(context, throwable)
                        }
                )
        disposables.add(disposable)
    }

    /**
     * requestCode and resultCode are not checked, so any returned intent is read. With no "result"
     * extra, items is null and both language fields are set to null, which later blocks saving.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            val result = data.getStringExtra("result")
            val items = result?.let { parseMasterDataItems(it) }
            // A result that arrives while pendingSelectionType is still empty or unrecognised
            // changes nothing.
            when (pendingSelectionType) {
                "LANGUAGE" -> {
                    model.languagetext.set(items?.joinMasterDataNames())
                    model.languageId.set(items?.joinUuids())
                }
            }
        }
    }

    /**
     * Each choice sets a fixed proficiency uuid and key text and also overwrites the read, write
     * and speak flags. Beginner clears all three, proficient sets read and write but clears speak,
     * and expert sets all three. Any other id changes nothing.
     */
    fun onProficiencyChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbBeginner -> {
                model.proficiencyId.set("a80fca09-fc72-11e8-92d8-000c290b6677")
                model.proficiencyText.set(context.getString(R.string.beginner_key))
                model.readId.set(0)
                model.readStatus.set(false)
                model.writeId.set(0)
                model.writeStatus.set(false)
                model.speakId.set(0)
                model.speakStatus.set(false)
            }
            R.id.rbProficient -> {
                model.proficiencyId.set("b3b3fd7d-fc72-11e8-92d8-000c290b6677")
                model.proficiencyText.set(context.getString(R.string.proficient_key))
                model.readId.set(1)
                model.readStatus.set(true)
                model.writeId.set(1)
                model.writeStatus.set(true)
                model.speakId.set(0)
                model.speakStatus.set(false)
            }
            R.id.rbExpert -> {
                model.proficiencyId.set("bb8a31e1-fc72-11e8-92d8-000c290b6677")
                model.proficiencyText.set(context.getString(R.string.expert_key))
                model.readId.set(1)
                model.readStatus.set(true)
                model.writeId.set(1)
                model.writeStatus.set(true)
                model.speakId.set(1)
                model.speakStatus.set(true)
            }
        }
    }

    /**
     * Each checkbox handler keeps the boolean status and its 0 or 1 id in step, because the
     * request sends the ids. A later proficiency change overwrites whatever the boxes set.
     */
    fun onReadChecked(view: View) {
        val isChecked = (view as CheckBox).isChecked
        model.readStatus.set(isChecked)
        if (isChecked) {
            model.readId.set(1)
        } else {
            model.readId.set(0)
        }
    }

    fun onWriteChecked(view: View) {
        val isChecked = (view as CheckBox).isChecked
        model.writeStatus.set(isChecked)
        if (isChecked) {
            model.writeId.set(1)
        } else {
            model.writeId.set(0)
        }
    }

    fun onSpeakChecked(view: View) {
        val isChecked = (view as CheckBox).isChecked
        model.speakStatus.set(isChecked)
        if (isChecked) {
            model.speakId.set(1)
        } else {
            model.speakId.set(0)
        }
    }

    /**
     * Both null and empty text count as missing.
     */
    private fun hasLanguageText(): Boolean {
        return !model.languagetext.get().isNullOrEmpty()
    }

    /**
     * Looks up the master-data type by key on the io scheduler, then opens SelectionActivity on
     * the main thread. If the database or its store is null, nothing opens and no disposable is
     * stored. A lookup error is only printed.
     */
    private fun showMasterDataSelection(
        masterDataKey: String,
        singleSelection: Boolean,
        selectedItems: List<MasterDataItem>,
        maxSelection: Int,
        applyRawDataFilter: Boolean
    ) {
        val db = AppDB.getDatabase(context)
        val disposable = db?.getMasterDataTypeStore()?.getByKey(masterDataKey)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { masterDataType ->
                    SelectionActivity.startWithJobAlert(
                        context,
                        singleSelection,
                        masterDataType,
                        selectedItems,
                        maxSelection
                    )
                },
                { it.printStackTrace() }
            )
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /**
     * Sends field-level tracking for the single LANG_KNOWN module. The profile id comes from
     * preferences with an empty default and is passed through parseLongSafe.
     */
    private fun refreshProfile() {
        val module = ArrayList<String>()
        module.add("LANG_KNOWN")
        if (module.size > 0) {
            val profileId = MonsterPreferences.getInstance(context).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(
                    context,
                    profileId.parseLongSafe(),
                    module
            )
        }
    }

    /**
     * Called from init and also public, so both input fields can be reset to the base selector
     * drawable at any time.
     */
    fun applyBackgrounds() {
        model.languageBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        model.proficiencyBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

}
