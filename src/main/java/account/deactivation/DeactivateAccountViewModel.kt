/*
 * Drives the account deactivation screen: it loads the deactivation reasons from the master-data
 * endpoint, checks the reason the user picked, and posts the deactivation request. Reason lists
 * reach the screen through java.util.Observable notifications. Progress and result visibility are
 * exposed as bindable ints. The screen must pass the chosen reason in through setSelectedReason
 * before onSubmitClick can succeed. Both network calls run on the application's scheduler, deliver
 * their results on the main thread, and are held in one CompositeDisposable that clearDisposables
 * tears down.
 */
package account.deactivation

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import activitybase.ThemedActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.common.masterdata.DeActiveAccountModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import app.config2.AppConfig
import app.config2.SessionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable
import app.startup.Logger

class DeactivateAccountViewModel(val context: Context) : Observable() {

  val resultVisibility = ObservableInt(View.GONE)
  val progressVisibility = ObservableInt(View.GONE)
  /**
   * Holds both API subscriptions. It is set to null by clearDisposables, after which the ?. calls
   * skip tracking any new request.
   */
  private var disposables: CompositeDisposable? = null
  /**
   * Starts as a default-constructed model. onSubmitClick refuses to submit while its uuid is null
   * or empty, and passing null to setSelectedReason gives the same result.
   */
  private var selectedReason: DeActiveAccountModel? = DeActiveAccountModel()

  init {
    disposables = CompositeDisposable()
  }

  /**
   * Unsubscribe to the disposables
   */
  private fun disposeSubscriptions() {
    // Disposing cancels any in-flight fetch or deactivation, so their success and error callbacks
    // do not run afterwards.
    disposables?.apply {
      if (!isDisposed) {
        dispose()
      }
    }
  }

  /**
   * Retrieves the different reasons for deactivation from server
   */
  fun fetchReasons() {
    // Without a connection only a failure toast is shown. The progress indicator has not been
    // turned on yet, so there is nothing to reset.
    if (!context.isNetworkConnected()) {
      context.showToastResource(
        R.string.pls_check_your_internet_connection,
        false,
        SessionStore.AlertStatus.FAIL
      )
      return
    }
    progressVisibility.set(View.VISIBLE)
    val monsterSeekApp = MSApplication().getAppFrom(context)
    MSApplication().getAppFrom(context).enableTracking()
    // Uses the search base URL service with the DEACTIVATION_QUESTION master-data code, not the
    // default API service that the deactivation call uses.
    val disposable =
      monsterSeekApp
        .getApiServiceFor(AppConfig.getSearchBaseUrl())
        .fetchMasterData("DEACTIVATION_QUESTION")
        .subscribeOn(monsterSeekApp.scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            progressVisibility.set(View.GONE)
            Logger.error("Response", "$it")
            // setChanged must come first because java.util.Observable ignores notifyObservers
            // unless its changed flag is set. Observers receive the raw response object.
            setChanged()
            notifyObservers(it)
            resultVisibility.set(View.VISIBLE)
          },
          {
            progressVisibility.set(View.GONE)
            // On failure the result area keeps its previous visibility. Only the progress
            // indicator is hidden, and the error goes to the shared API error handler.
            context.handleApiError(it)
          }
        )
    disposables?.add(disposable)
  }

  /**
   * Requires the context to be a ThemedActivity; any other context type makes the cast throw.
   */
  fun onCloseClick(view: View){
    (context as ThemedActivity).finish()
  }

  fun onSubmitClick(view: View) {
    // The checks run in order and stop at the first failure. First the reason needs a non-empty
    // uuid. Then, only for the reason named Others in any letter case, the free text must be
    // non-empty and at least 30 characters long. For example, 29 typed characters show the
    // 30-character toast, while 30 characters submit.
    if (selectedReason?.uuid.isNullOrEmpty()) {
      context.showToastResource(
        R.string.please_select_at_least_one_reason,
        false,
        SessionStore.AlertStatus.FAIL
      )
    } else if (selectedReason?.name.equals("Others", true)) {
      if (selectedReason?.otherText.isNullOrEmpty()) {
        context.showToastResource(
          R.string.please_mention_your_issue_detail_here,
          false,
          SessionStore.AlertStatus.FAIL
        )
      }
      else if (selectedReason?.otherText.toString().length < 30){
        context.showToastResource(
          R.string.please_enter_at_least_30_characters,
          false,
          SessionStore.AlertStatus.FAIL
        )
      }
      else{
        submitDeactivation(selectedReason)
      }
    } else {
      submitDeactivation(selectedReason)
    }
  }

  /**
   * Disposes the pending requests and drops the container
   */
  fun clearDisposables() {
    // Requests started after this are not added to any container, so this method can no longer
    // cancel them.
    disposeSubscriptions()
    disposables = null
  }

  fun setSelectedReason(reason: DeActiveAccountModel?) {
    selectedReason = reason
  }

  /**
   * Calls the deactivate account API
   * @param selectedReason Selected reason for deactivation
   */
  private fun submitDeactivation(selectedReason: DeActiveAccountModel?) {

    if (!context.isNetworkConnected()) {
      context.showToastResource(
        R.string.pls_check_your_internet_connection,
        false,
        SessionStore.AlertStatus.FAIL
      )
      return
    }
    progressVisibility.set(View.VISIBLE)
    // Builds a body of the form {"reason":{"id":…,"text":…},"reasonDetail":…}. reasonDetail
    // carries the typed text for Others and the reason's own response text for every other reason.
    val jsonBody = JsonObject()
    val jsonObject = JsonObject()
    jsonObject.addProperty("id", selectedReason?.id)
    jsonObject.addProperty("text", selectedReason?.name)
    jsonBody.add("reason", jsonObject)
    if (selectedReason?.name.equals("Others", true))
      jsonBody.addProperty("reasonDetail", selectedReason?.otherText)
    else
      jsonBody.addProperty("reasonDetail", selectedReason?.deactivationResponse)
    val gson = Gson()
    // The serialized string is only logged; the JsonObject itself is what gets sent.
    val request: String = gson.toJson(jsonBody)
    Logger.error("Request", request)
    val monsterSeekApp = MSApplication().getAppFrom(context)
    MSApplication().getAppFrom(context).enableTracking()
    val disposable =
      monsterSeekApp
        .getApiService()
        .deactivateAccount(jsonBody)
        .subscribeOn(monsterSeekApp.scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            progressVisibility.set(View.GONE)
            // The tracked screen parameter mirrors reasonDetail: the typed text for Others,
            // otherwise the response text.
            AnalyticsTrackingUtils.getInstance(context)
              .trackEvent(
                "DeactivateAccount",
                TrackingConstants.EventBuilder.withScreenParam(
                  "DEACTIVATE_ACCOUNT_SCREEN",
                  if (selectedReason?.name.equals(
                      "Others",
                      true
                    )
                  ) selectedReason?.otherText.toString() else selectedReason?.deactivationResponse.toString()
                )
              )
            // Local data is wiped in this order before navigating: database, then session, then
            // preferences except site data. The isCountrySelected flag is read after that clear,
            // so it reflects whatever the clear kept.
            AppDB.reset(context)
            SessionStore.clearSession(context)
            MonsterPreferences.getInstance(context).clearKeepingSiteData()
            val isViewVisit: Boolean? =
              MonsterPreferences.getInstance(context).getBoolean("isCountrySelected", false)
            AnalyticsTrackingUtils.getInstance(context).trackEvent(
              "DeactivateAndLogout",
              TrackingConstants.EventBuilder.withManageFlag(
                "MANAGE_SUBSCRIPTION_SCREEN", true
              )
            )
            // A null or false flag starts the Flutter screen with an empty route. A true flag
            // passes the ntfMoveToLoginScreen route instead.
            if (isViewVisit != null && isViewVisit) {
              FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
            } else {
              FlutterLaunchActivity.start(context, "")
            }
            (context as ThemedActivity).finishAffinity()
          },
          {
            // A failed deactivation leaves the database, session and preferences untouched.
            progressVisibility.set(View.GONE)
            context.handleApiError(it)
          }
        )
    disposables?.add(disposable)
  }

}
