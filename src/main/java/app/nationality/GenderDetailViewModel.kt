/*
 * Backs a gender selection screen through data-binding observables. Radio changes store the chosen
 * key and id, and submit checks that a choice exists before sending it in a personal-detail update
 * request. The request runs on the application's scheduler and its result is handled on the main
 * thread. There the progress indicator is hidden, and the screen either hands off to the APOP
 * next-activity flow or finishes and records analytics picked by flowType. Pending requests sit in
 * a CompositeDisposable until dispose() clears them.
 */
package app.nationality

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.startup.Logger
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.personalDetailReq.AdditionalPersonalDetail
import com.valnenia.seeker.views.model.personalDetailReq.Gender
import com.valnenia.seeker.views.model.personalDetailReq.PersonalDetailReq
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateGenderActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * currentWeightage is shown in the banner text and is also added to totalWeightage when a
 * successful APOP submit opens the next activity.
 */
class GenderDetailViewModel(    private val context: Context,
                                val flowType: String?,
                                private val fromApop: Boolean,
                                val currentWeightage: Int,
                                val totalWeightage: Int) {
    /**
     * Holds each request subscription so dispose() can cancel one still in flight; after dispose()
     * it is null, and the safe call makes later adds do nothing.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    //ProgressBar
    val progressVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Both are filled only by onGenderChecked and read by submitGenderDetails; genderId staying
     * empty is what marks "nothing chosen yet".
     */
    private val genderKey = ObservableField("")
    private val genderId = ObservableField("")
    // Title Banner
    val bannerVisibility: ObservableInt = ObservableInt(View.GONE)
    val title = ObservableField("")
    val message: ObservableField<Spanned> = ObservableField()
    val errorMessage = ObservableField("")
    /**
     * Holds the checked radio button's view id, not the gender id sent to the server.
     */
    val selectedGenderId = ObservableInt()

    init {
        if (fromApop) {
            bannerVisibility.set(View.VISIBLE)
            title.set(context.getString(R.string.pending_nationality_title))
            // currentWeightage is passed as a string argument, so a value of 10 is inserted as
            // "10" into the banner resource.
            val bannerText = String.format(context.resources.getString(R.string.fill_details_to_reach_ahead, "" + currentWeightage))
            message.set(bannerText.toSpanned())
        } else {
            bannerVisibility.set(View.GONE)
        }
    }

    /**
     * Each recognised button sets the key, the id and the selected view id together, and clears
     * any earlier validation error; an unrecognised checkedId leaves all earlier values as they
     * were.
     */
    fun onGenderChecked(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rbFemale) {
            selectedGenderId.set(checkedId)
            genderKey.set(context.getString(R.string.female_key))
            genderId.set(context.getString(R.string.gender_female_uuid))
            errorMessage.set("")
        } else if (checkedId == R.id.rbMale) {
            selectedGenderId.set(checkedId)
            genderKey.set(context.getString(R.string.male_key))
            genderId.set(context.getString(R.string.gender_male_uuid))
            errorMessage.set("")
        } else if (checkedId == R.id.rbOthers) {
            selectedGenderId.set(checkedId)
            genderKey.set(context.getString(R.string.other_key))
            genderId.set(context.getString(R.string.gender_notspecify_uuid))
            errorMessage.set("")
        }
    }

    fun onSubmitClick(view: View) {
        // Covers both null and "" so the request is never built without a selection; the error
        // text stays until a gender is checked.
        if (genderId.get().isNullOrEmpty()) {
            errorMessage.set(context.getString(R.string.gender_is_required))
        }
        else {
            submitGenderDetails()
        }
    }

    private fun submitGenderDetails() {
        // Returns before showProgress, so an offline tap shows a toast without leaving the
        // progress indicator visible.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        showProgress()
        val request = PersonalDetailReq()
        request.additionalPersonalDetail = AdditionalPersonalDetail()
        val genderKey = genderKey.get()
        val genderId = genderId.get()
        val gender = Gender()
        // Falls back to an empty id if the field is null.
        if (genderId != null) {
            gender.id = genderId
        } else {
            gender.id = ""
        }
        gender.text = genderKey
        request.additionalPersonalDetail?.gender = gender
        val json = Gson().toJson(request)
        Logger.debug("Request",json)
        val app: MSApplication = MSApplication().getAppFrom(context)
        val service = app.getApiService().updatePersonalDetails(request)
        // Work is subscribed on the app's scheduler, but callbacks are observed on the main thread
        // because they update bound fields and finish activities.
        val single = service.subscribeOn(app.getScheduler()).observeOn(AndroidSchedulers.mainThread())
        val subscription = single.subscribe(
                { response ->
                    hideProgress()
                    HomeActivity.setDarkMode(true)
                    // With fromApop false, context must be an UpdateGenderActivity or the cast
                    // throws; with fromApop true any Activity works. For example, totals of 40 and
                    // 10 open the next APOP step with 50.
                    if (fromApop) {
                        APOPHandler.openNextActivity(context, totalWeightage + currentWeightage, true)
                        val trackingGender = AnalyticsTrackingUtils.getInstance(context)
                        trackingGender.trackProfileFlow(AnalyticsKeys.FieldKeys.profileSection(),
                                AnalyticsKeys.ActionKeys.submitAction(),
                                AnalyticsKeys.ActionKeys.apopLabel())
                        trackingGender.trackEvent(
                                TrackingConstants.PageTitles.profilePage(),
                                true,
                                TrackingConstants.EventGroup.apopEvent())
                        (context as Activity).finish()
                    } else
                    {
                        (context as UpdateGenderActivity).finish()
                        HomeActivity.setDarkMode(true)
                        HomeActivity.setBusy(true)
                        HomeActivity.setLocationChanged(true)
                        // Analytics choice: a flowType such as "GENDER_HOME" uses the home-submit
                        // action with pending-action labels, exactly "GENDER" uses the plain
                        // submit action with pending-action labels, and anything else, null
                        // included, is logged as a profile submit.
                        if (flowType?.endsWith("_HOME") == true) {
                            val  trackingGender = AnalyticsTrackingUtils.getInstance(context)
                            trackingGender.trackProfileFlow(AnalyticsKeys.FieldKeys.profileSection(),
                                    AnalyticsKeys.ActionKeys.homeSubmitAction(),
                                    AnalyticsKeys.ActionKeys.pendingActionLabel())
                            trackingGender.trackEvent(
                                    TrackingConstants.PageTitles.profilePage(),
                                    true,
                                    TrackingConstants.EventGroup.pendingActionEvent())
                        } else if (flowType == "GENDER") {
                            val  trackingGender = AnalyticsTrackingUtils.getInstance(context)
                            trackingGender.trackProfileFlow(AnalyticsKeys.FieldKeys.profileSection(),
                                    AnalyticsKeys.ActionKeys.submitAction(),
                                    AnalyticsKeys.ActionKeys.pendingActionLabel())
                            trackingGender.trackEvent(
                                    TrackingConstants.PageTitles.profilePage(),
                                    true,
                                    TrackingConstants.EventGroup.pendingActionEvent())
                        } else {
                            val  trackingGender = AnalyticsTrackingUtils.getInstance(context)
                            trackingGender.trackProfileFlow(AnalyticsKeys.FieldKeys.profileSection(),
                                    AnalyticsKeys.ActionKeys.submitAction(),
                                    AnalyticsKeys.ActionKeys.profileLabel())
                            trackingGender.trackEvent(
                                    TrackingConstants.PageTitles.profilePage(),
                                    true,
                                    TrackingConstants.EventGroup.profileEvent())
                        }
                    }
                },
                { error ->
                    hideProgress()
                    // Errors also hide the progress first, then hand the throwable to the
                    // context's shared API error handling; the screen stays open.
                    context.handleApiError(error)
                })
        // The safe call means nothing is added once dispose() has set the container to null.
        disposables?.add(subscription)
    }

    fun hideProgress() {
        progressVisibility.set(View.GONE)
    }

    fun showProgress() {
        progressVisibility.set(View.VISIBLE)
    }

    /**
     * Exposes the constructor flag, which is otherwise private.
     */
    fun isFromApop(): Boolean {
        return fromApop
    }

    /**
     * Disposing cancels pending subscriptions so their callbacks no longer run; nulling the field
     * makes this a one-time teardown.
     */
    fun dispose() {
        disposables?.dispose()
        disposables = null
    }
}
