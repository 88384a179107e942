/*
 * Backs a nationality form bound through data-binding observables. The user picks a value on a
 * master-data selection screen, and the result returns through onActivityResult into the text and
 * id fields. onNextClick checks that an id is present, then saveNationality posts it. On success
 * the code either moves on in the pending-profile flow or closes the update screen and sets flags
 * on the home screen, and the analytics it logs depend on type. Every subscription goes into one
 * shared disposables container, and progressVisibility is shown and hidden around each save.
 */
package app.nationality

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.startup.Logger
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataType
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.personalDetailReq.PersonalDetailReq
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.createMasterDataItemWithId
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateNationalityActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * type picks the analytics branch after a save, and isFromAPOP picks the success path.
 * currentWeightage is shown in the subtitle and added to totalWeightage when the next step opens.
 */
class NationalityViewModel(private val context: Context, val type: String?, val isFromAPOP: Boolean,
                           val currentWeightage: Int, val totalWeightage: Int) {
    val progressVisibility = ObservableInt(View.GONE)
    val nationalityText = ObservableField<String>("")
    /**
     * Holds the joined uuids of the selected items and is set only in onActivityResult. It is the
     * field onNextClick checks, so a display text with no id cannot be saved.
     */
    private val nationalityId = ObservableField<String>("")
    val nationalityError = ObservableField<String>("")
    /**
     * Nullable, so each add goes through a safe call and a null container drops the subscription.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val apopVisibility = ObservableInt(View.GONE)
    val title = ObservableField<String>("")
    val subtitle = ObservableField<Spanned>()

    init {
        if (isFromAPOP) {
            apopVisibility.set(View.VISIBLE)
            title.set(context.getString(R.string.pending_nationality_title))
            // currentWeightage becomes a string format argument of the resource text, and the
            // result is converted with toSpanned because subtitle holds a Spanned.
            subtitle.set(String.format(context.resources.getString(R.string.fill_details_to_reach_ahead, "" + currentWeightage)).toSpanned())
        } else {
            apopVisibility.set(View.GONE)
        }
    }

    private fun saveNationality() {
        // Returns before showProgress, so an offline tap shows a toast and never leaves the
        // spinner visible.
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        showProgress()
        val postData = PersonalDetailReq()
        val workAuthorizedText = nationalityText.get()
        val workAuthorizedtId = nationalityId.get()

        val nationality = Nationality()

        // A null or empty id or text is sent as an empty string rather than null, so both request
        // fields always carry a string.
        if (workAuthorizedtId != null && workAuthorizedtId.isNotEmpty()) {
            nationality.id = workAuthorizedtId
        } else {
            nationality.id = ""
        }

        if (workAuthorizedText != null && workAuthorizedText.isNotEmpty()) {
            nationality.text = workAuthorizedText
        } else {
            nationality.text = ""
        }

        postData.nationality = nationality

        // The JSON is built only for the log line; the API call receives the request object
        // itself.
        val responseModal = Gson().toJson(postData)
        Logger.error("Request", responseModal)
        val application = MSApplication().getAppFrom(context)
        // The work runs on the application's scheduler, and results come back on the main thread
        // because the callbacks update observables and finish the activity.
        val disposable = application.getApiService().savePersonalDetails(postData)
            .subscribeOn(application.getScheduler()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                   hideProgress()
                   HomeActivity.setDarkMode(true)
                   if (isFromAPOP) {
                       // The weightages are summed for the next step, for example 20 + 10 gives
                       // 30. The context must be an Activity for the finish below.
                       APOPHandler.openNextActivity(context, totalWeightage + currentWeightage, true)
                       AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.NATIONALITY, AnalyticsKeys.AnalyticsKeys.TRIGGEREDBY_APOP, AnalyticsKeys.AnalyticsKeys.SAVE_AND_NEXT)
                       AnalyticsTrackingUtils.getInstance(context).trackPageView(
                           TrackingConstants.PageTitles.NATIONALITY, true,
                           TrackingConstants.EventGroup.APOP
                       )
                       (context as Activity).finish()
                   } else {
                       // The branches below check type. If it contains "_HOME", for example
                       // "NATIONALITY_HOME", the save is tracked as STFDM. If it is exactly
                       // "NATIONALITY", it is tracked as an APOP save. A null or any other type
                       // falls through to the ACTIVE tracking.
                       refreshMasterData()
                       if (type?.contains("_HOME") == true) {
                           AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.NATIONALITY, AnalyticsKeys.AnalyticsKeys.TRIGGEREDBY_STFDM, AnalyticsKeys.AnalyticsKeys.SAVE)
                           AnalyticsTrackingUtils.getInstance(context).trackPageView(
                               TrackingConstants.PageTitles.NATIONALITY, true,
                               TrackingConstants.EventGroup.SAVE
                           )
                       } else {
                           if (type == "NATIONALITY") {
                               AnalyticsTrackingUtils.getInstance(context).trackEvent(
                                   "SaveAddedNationality", TrackingConstants.EventBuilder.buildEventProperties(
                                       "NATIONALITY_PENDING_SCREEN", true
                                   )
                               )
                               AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.NATIONALITY, AnalyticsKeys.AnalyticsKeys.TRIGGEREDBY_APOP, AnalyticsKeys.AnalyticsKeys.SAVE)
                               AnalyticsTrackingUtils.getInstance(context).trackPageView(
                                   TrackingConstants.PageTitles.NATIONALITY, true,
                                   TrackingConstants.EventGroup.SAVE
                               )
                           } else {
                               AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.NATIONALITY, AnalyticsKeys.AnalyticsKeys.TRIGGEREDBY_APOP, AnalyticsKeys.AnalyticsKeys.ACTIVE)
                               AnalyticsTrackingUtils.getInstance(context).trackPageView(
                                   TrackingConstants.PageTitles.NATIONALITY, true,
                                   TrackingConstants.EventGroup.ACTIVATED
                               )
                           }
                       }
                       (context as UpdateNationalityActivity).finish()
                       // These flags are set after the update screen finishes, and the context
                       // here must be an UpdateNationalityActivity or the cast throws.
                       HomeActivity.setDarkMode(true)
                       HomeActivity.setBusy(true)
                       HomeActivity.setLocationChanged(true)
                   }
               }, { throwable ->
                   if (type == "NATIONALITY") {
                       // Only the "NATIONALITY" type logs a failed SaveAddedNationality event,
                       // matching the success event logged above.
                       AnalyticsTrackingUtils.getInstance(context).trackEvent(
                           "SaveAddedNationality", TrackingConstants.EventBuilder.buildEventProperties(
                               "NATIONALITY_PENDING_SCREEN", false
                           )
                       )
                   }
                   // Progress is hidden before the error is handed to handleApiError, whichever
                   // error it is.
                   hideProgress()
                   context.handleApiError(throwable)
               })
        // The subscription is kept in the shared container alongside any selection lookups.
        disposables?.add(disposable)
    }

    /**
     * Sends field-level tracking for the single NATIONALITY field. The stored profile id defaults
     * to an empty string when it is missing and is converted with parseLongSafe.
     */
    private fun refreshMasterData() {
        val fields = mutableListOf<String>()
        fields.add("NATIONALITY")
        if (fields.size > 0) {
            val profileId = MonsterPreferences.getInstance(context).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(context, profileId.parseLongSafe(), fields)
        }
    }

    /**
     * Loads the MasterDataType for the key on the io scheduler, then opens SelectionActivity on
     * the main thread. If any step of the nullable chain returns null, nothing opens, and lookup
     * errors are only printed. Null entries in selectedItems are dropped before the screen starts.
     */
    private fun openMasterDataSelection(type: String, single: Boolean, selectedItems: List<MasterDataItem?>?, maxSelection: Int) {
        AppDB.getDatabase(context)
            ?.getMasterDataTypeStore()
            ?.getByKey(type)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { masterDataType: MasterDataType ->
                    SelectionActivity.startWithJobAlert(context, single, masterDataType, selectedItems.orEmpty().filterNotNull(), maxSelection)
                },
                { error: Throwable -> error.printStackTrace() })?.let { disposables?.add(it) }
    }

    /**
     * requestCode and resultCode are not checked. A null intent leaves both fields unchanged,
     * while a missing "result" extra sets both to null, which onNextClick treats as no selection.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            val selectionResult = data.getStringExtra("result")
            val selectedItems = selectionResult?.let { parseMasterDataItems(it) }
            nationalityText.set(selectedItems?.joinMasterDataNames())
            nationalityId.set(selectedItems?.joinUuids())
        }
    }

    fun onSaveClick(view: View) {
        // The current selection, or empty strings when there is none, becomes a single preselected
        // item. The picker then opens in single mode with a maximum of one.
        val text: String = if (nationalityText.get()?.isNotEmpty() == true) nationalityText.get()!! else ""
        val workAuthorizedValueId: String = if (nationalityId.get()?.isNotEmpty() == true) nationalityId.get()!! else ""
        val array = arrayOf(text.createMasterDataItemWithId(workAuthorizedValueId))
        val res = arrayListOf(*array)
        openMasterDataSelection("NATIONALITY", true, res, 1)
    }

    fun onNextClick(view: View) {
        // An empty id shows the error text instead of saving, even when nationalityText holds a
        // value.
        if (nationalityId.get().isNullOrEmpty())
            nationalityError.set(context.getString(R.string.error_nationality))
        else saveNationality()
    }

    fun onNationalityTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any edit to the bound text clears the error that onNextClick shows.
        nationalityError.set("")
    }

    /**
     * Shown by saveNationality only after the network check passes, and hidden again in both the
     * success and the failure callback.
     */
    fun showProgress() {
        progressVisibility.set(View.VISIBLE)
    }

    fun hideProgress() {
        progressVisibility.set(View.GONE)
    }
}
