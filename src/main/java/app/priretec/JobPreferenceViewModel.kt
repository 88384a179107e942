/*
 * Saves the user's job preferences through the API and, once the save succeeds, closes the screen
 * or returns a result while sending analytics events. savePreferences checks connectivity, builds
 * a request from the model's lists and optional type selections, runs the call on the app
 * scheduler and handles the result on the main thread. loadingVisibility is shown while the
 * request is pending and hidden on both success and error. The caller sets type before saving; it
 * decides whether the activity returns a result and which events are tracked.
 */
package app.priretec

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.startup.Logger
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.jobprfsreq.JalveLioReqUpdate
import com.valnenia.seeker.views.model.profiebuilding.EmploymentTypeReq
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.JobTypeReq
import com.valnenia.seeker.views.model.profiebuilding.WorkPlaceReq
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * context is cast to Activity when a save succeeds, so it must be one by then. currentWeightage
 * and totalWeightage are only used, as their sum, in the APOP path.
 */
class JobPreferenceViewModel(var context: Context, var isFromAPOP: Boolean, val currentWeightage: Int, val totalWeightage: Int) : Observable() {

    /**
     * Starts as GONE in init and is VISIBLE only while a save request is in flight.
     */
    var loadingVisibility: ObservableInt
    val contentVisibility = ObservableInt(View.VISIBLE)
    /**
     * Keeps each save subscription. It is nullable, and nothing is added if it is null.
     */
    private var subscriptions: CompositeDisposable?
    var type = ""

    init {
        this.loadingVisibility = ObservableInt(View.GONE)
        this.subscriptions = CompositeDisposable()
    }

    // Reports which preference fields differ from their previous values
    private fun trackChangedPreferences(jobModel: JalveLioModel, prevIndustry: ObservableField<String>, prevFunction: ObservableField<String>, prevRole: ObservableField<String>, prevLocations: ObservableField<String>) {
        // Holds the analytics keys of the fields that changed; it stays empty when nothing
        // differs.
        val trackFields = ArrayList<String>()

        // The comparison ignores case, so "Sales" against "sales" does not count as a change. Two
        // null values count as equal, but null against any text counts as a change.
        if (!prevIndustry.get().equals(jobModel.pi.get(), true))
            trackFields.add("PREF_INDUSTRY")

        if (!prevFunction.get().equals(jobModel.function.get(), true))
            trackFields.add("PREF_FUNCTION")

        if (!prevRole.get().equals(jobModel.role.get(), true))
            trackFields.add("PREF_ROLE")

        if (!prevLocations.get().equals(jobModel.locationsText.get(), true))
            trackFields.add("PREF_LOCATION")

        // Sends only when at least one field changed, keyed by the stored "profile-id" preference
        // read with an empty-string default and passed through parseLongSafe.
        if (trackFields.size > 0) {
            (AnalyticsTrackingUtils.getInstance(
                    this.context).sendFieldLevelTracking(this.context,
                    parseLongSafe(
                            MonsterPreferences.getInstance(this.context).getStringWithDefault("profile-id", "")),
                    trackFields))
        }
    }

    /**
     * The old* fields hold the text values from before editing. They are read only on the non-APOP
     * success path, for change tracking.
     */
    fun savePreferences(data: JalveLioModel, oldInd: ObservableField<String>, oldFun: ObservableField<String>, oldRole: ObservableField<String>, oldLoc: ObservableField<String>) {
        // When offline, only a toast is shown: no loading state, no request and no navigation.
        if (!isNetworkConnected(this.context)) {
            showToastResource(this.context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        } else {
            this.loadingVisibility.set(View.VISIBLE)
            val jalveLioReqUpdate = JalveLioReqUpdate()

            // Each list in the request is always a new non-null list. For example, a null or empty
            // listLocation gives locations = [].
            jalveLioReqUpdate.locations = ArrayList()
            if (!data.listLocation.isNullOrEmpty()) {
                jalveLioReqUpdate.locations!!.addAll(data.listLocation!!)
            }


            jalveLioReqUpdate.employmentGoals = ArrayList()
            if (!data.listEmploymentGoals.isNullOrEmpty()) {
                jalveLioReqUpdate.employmentGoals!!.addAll(data.listEmploymentGoals!!)
            }

            jalveLioReqUpdate.functions = ArrayList()
            if (!data.listFunctions.isNullOrEmpty()) {
                jalveLioReqUpdate.functions!!.addAll(data.listFunctions!!)
            }

            jalveLioReqUpdate.roles = ArrayList()
            if (!data.listRoles.isNullOrEmpty()) {
                jalveLioReqUpdate.roles!!.addAll(data.listRoles!!)
            }

            // These three are set only when their text is non-empty; otherwise they keep whatever
            // JalveLioReqUpdate gives by default.
            if (!data.jobType.get().isNullOrEmpty()) {
                // Only the text is checked, but the id is sent with it. When the text is empty,
                // jobType stays as the request object set it.
                jalveLioReqUpdate.jobType = JobTypeReq(data.jobTypeId.get(), data.jobType.get())
            }

            if (!data.employmentType.get().isNullOrEmpty()) {
                jalveLioReqUpdate.employmentType = EmploymentTypeReq(data.employmentTypeID.get(), data.employmentType.get())
            }

            if (!data.workPlace.get().isNullOrEmpty()) {
                jalveLioReqUpdate.workplace = WorkPlaceReq(data.workPlaceId.get(), data.workPlace.get())
            }

            // The request JSON is built only for the log line below and is not what gets sent.
            val jsonParser = Gson()
            val `object` = jsonParser.toJson(jalveLioReqUpdate)
            Logger.error("Request", `object`)
            val application = MSApplication().getAppFrom(this.context)
            // Handlers run on the main thread because they change the observable fields and finish
            // the activity.
            val subscription = application.getApiService().saveJobPreferences(jalveLioReqUpdate)
                    .subscribeOn(application.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe({ jobPrefSaveResponse ->
                        val responseString = Gson().toJson(jobPrefSaveResponse)
                        Logger.error("Response", responseString)
                        // The loading indicator is hidden before any navigation so it never stays
                        // visible.
                        this@JobPreferenceViewModel.loadingVisibility.set(View.GONE)

                        HomeActivity.setDarkMode(true)

                        // In the APOP path there is no change tracking and no setResult. The next
                        // step gets the summed weightage: for example, 10 and 20 give 30.
                        if (this@JobPreferenceViewModel.isFromAPOP) {
                            APOPHandler.openNextActivity(context, currentWeightage + totalWeightage, true)
                            AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.getFieldKey(), AnalyticsKeys.ProfileFlowKeys.getSourceKey(), AnalyticsKeys.ProfileFlowKeys.getPageKey())
                            AnalyticsTrackingUtils.getInstance(context).trackScreenView("Job Preferences", false, AnalyticsKeys.ProfileFlowKeys.getPageKey())
                            HomeActivity.setBusy(true)
                            HomeActivity.setLocationChanged(true)
                            (context as Activity).finish()

                        } else {
                            // Change tracking runs only when the screen was not opened from APOP.
                            trackChangedPreferences(data, oldInd, oldFun, oldRole, oldLoc)
                            HomeActivity.setBusy(true)
                            HomeActivity.setLocationChanged(true)
                            // An empty type closes the screen with no result. Any other value
                            // returns RESULT_OK with the type in the "type" extra.
                            if (type.isEmpty()) {
                                (context as Activity).finish()
                            } else {

                                AnalyticsTrackingUtils.getInstance(context).trackEvent("EditedJobPreferenceSaved", TrackingConstants.EventBuilder.buildEvent("JOB_PREFERENCES_SCREEN", true))

                                HomeActivity.setDarkMode(true)
                                val intent = Intent()
                                intent.putExtra("type", type)
                                (context as Activity).setResult(Activity.RESULT_OK, intent)
                                (context as Activity).finish()
                            }
                            // These checks still run after finish(), because finish() does not
                            // stop this handler. "HOME_EDIT_PREFERENCE" matches here but not the
                            // "_HOME" test below, since it has no underscore before HOME.
                            if (type == "HOME_EDIT_PREFERENCE") {
                                AnalyticsTrackingUtils.getInstance(context).trackScreenView("Job Preferences", true, "Home Page")
                                AnalyticsTrackingUtils.getInstance(context).trackEvent("RecommendedJobsEditJobPreference", TrackingConstants.EventBuilder.buildWithRequest("JOB_PREFERENCES_SCREEN", jalveLioReqUpdate))

                            }
                            // Because of else-if, a type such as "JOB_PREFERENCES_HOME" takes only
                            // the "_HOME" branch.
                            if (type.contains("_HOME")) {
                                AnalyticsTrackingUtils.getInstance(context).trackScreenView("Job Preferences", false, TrackingConstants.EventGroup.getGroupName())
                                AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.getFieldKey(), AnalyticsKeys.ProfileFlowKeys.getDestinationKey(), AnalyticsKeys.ProfileFlowKeys.getActionKey())
                            } else if (type.contains("JOB_PREFERENCES")) {
                                AnalyticsTrackingUtils.getInstance(context).trackScreenView("Job Preferences", false, TrackingConstants.EventGroup.getGroupName())
                                AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.getFieldKey(), AnalyticsKeys.ProfileFlowKeys.getSourceKey(), AnalyticsKeys.ProfileFlowKeys.getActionKey())
                            }
                            try {
                                // The flag is reset first, so it ends true only if some function
                                // in this save qualifies.
                                SessionStore.setItFunctionSelected(false)
                                val functions = jalveLioReqUpdate.functions!!
                                // The test is case-sensitive and applied after trimming. For
                                // example, " IT Services" sets the flag, while "it support" does
                                // not.
                                for (i in functions.indices) {
                                    // Null entries and entries with empty text are skipped rather
                                    // than ending the loop.
                                    if (functions[i] != null) {
                                        if (!functions[i].text.isNullOrEmpty()) {
                                            if (functions[i].text!!.trim().startsWith("IT")) {
                                                SessionStore.setItFunctionSelected(true)
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Failures here only affect the IT-function flag
                            }

                        }


                    }, { throwable ->
                        if (!type.isBlank()) {
                            // A failed save is tracked only when type is not blank. The success
                            // event uses the same name with true.
                            AnalyticsTrackingUtils.getInstance(context).trackEvent("EditedJobPreferenceSaved", TrackingConstants.EventBuilder.buildEvent("JOB_PREFERENCES_SCREEN", false))
                        }
                        // On error the screen stays open. The loading state is cleared and the
                        // error is passed to handleApiError.
                        this@JobPreferenceViewModel.loadingVisibility.set(View.GONE)
                        handleApiError(this@JobPreferenceViewModel.context, throwable)
                    })
            // Added so the pending request is held with the other subscriptions. If subscriptions
            // is null, it is not retained.
            this.subscriptions?.add(subscription)
        }
    }

}
