/*
 * Drives the current-salary review card. On creation it turns the first salary entry of the model
 * into display text and reads an active profile id from stored profile JSON. The user can then
 * confirm, update or defer. Confirming posts a salaryVerified request for the first entry's id: on
 * success it tracks analytics and opens the thank-you screen; on failure it flags the failure in
 * DashboardCardManager, reopens the card and finishes. Remind-later requests a reminder through
 * ProfileVerificationHelper and, on either outcome, reopens the card and finishes, with
 * loadingVisibility shown while a call is pending.
 */
package app.dashboard.cards

import app.config2.SessionStore.AlertStatus
import android.app.Activity
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.startup.Logger
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifySalaryModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.FieldKeys
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getActiveProfileId
import com.valnenia.seeker.views.utils.getGson
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.userEngagement.MobileVerificationThankYouActivity
import com.valnenia.seeker.views.view.common.userEngagement.UpdateCurrentSalaryActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import java.math.BigDecimal
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class SalaryVerifyViewModel(
    val activity: Activity,
    val verifySalaryModel: UpdateVerifySalaryModel
) :
    Observable() {

    /**
     * Receives the verify-salary subscription through a null-safe add.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Stays 0 when the stored profile data is empty or fails to parse.
     */
    private var manageProfileSectionId: Long? = 0

    val salaryText = ObservableField("")
    val salaryModeText = ObservableField("")
    val companyText = ObservableField("")
    val confirmText = ObservableField("".toSpanned())

    val loadingVisibility = ObservableInt(View.GONE)

    init {
        confirmText.set(activity.resources.getString(R.string.yes_this_is_correct).toSpanned())
        bindSalaryInfo()

        // With the default "", parsing is skipped entirely.
        val profileData = MonsterPreferences.getInstance(activity)
            .getStringWithDefault("user_home_profile_data", "")
        if (!profileData.isNullOrEmpty()) {
            // Any parse or conversion exception is printed and swallowed, leaving
            // manageProfileSectionId unchanged.
            try {
                val profileSections =
                    getGson().fromJson(profileData, Profile::class.java)
                manageProfileSectionId = profileSections?.manageProfileSection.getActiveProfileId().toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the first entry of data is shown; null or empty data leaves all three texts as "".
     */
    private fun bindSalaryInfo() {
        verifySalaryModel.data?.let { salaryData ->
            if (salaryData.isNotEmpty()) {
                val currency = salaryData[0].salary?.currency
                val rawSalary = salaryData[0].salary?.absoluteValue
                // A null amount leaves salaryText as "", but mode and company are still bound
                // below.
                rawSalary?.let { salary ->
                    try {
                        if (currency == "INR") {
                            // INR: whole lakhs followed by the remainder below one lakh
                            when (salary) {
                                is Long -> {
                                    // Example: 1250000 gives 12.5, so wholeNumber is "12", the
                                    // remainder is 50000 and the text reads "INR 12 Lakh 50 K".
                                    val wholeNumber = (salary.toFloat() / 100000.0).toLong().toString()
                                    // Float % Double yields a Double remainder below one lakh.
                                    val remainder = salary.toFloat() % 100000.0
                                    val remValue = when {
                                        remainder <= 0 -> "0"
                                        // A remainder under 1000 shows as a fraction: 100500 gives
                                        // 1 lakh and 500 / 1000 = 0.5, so the text reads "INR 1
                                        // Lakh 0.5 K".
                                        remainder < 1000 -> (remainder / 1000).toString()
                                        else -> (remainder / 1000).toLong().toString()
                                    }
                                    salaryText.set("$currency $wholeNumber Lakh $remValue K")
                                }
                                is Float -> {
                                    // As for Long, the whole number counts lakhs, so
                                    // 1250000.0f gives "12" and the remainder shows as 50 K.
                                    val wholeNumber = (salary / 100000.0).toLong().toString()
                                    // Example: 150750.0f gives 1 lakh and a remainder of 50750,
                                    // which truncates to 50, giving "INR 1 Lakh 50 K".
                                    val remainder = salary.toDouble() % 100000.0
                                    val remValue = when {
                                        remainder <= 0 -> "0"
                                        remainder < 1000 -> (remainder / 1000).toString()
                                        else -> (remainder / 1000).toLong().toString()
                                    }
                                    salaryText.set("$currency $wholeNumber Lakh $remValue K")
                                }
                                else -> {
                                    // Any other numeric type, such as Int or Double, gets this
                                    // text with no lakh count.
                                    salaryText.set("$currency  Lakh 0 K")
                                }
                            }
                        } else {
                            // Non-INR: just show currency + absolute value
                            var display = ""
                            // A Long is shown as its digits, and a Float is rounded to the nearest
                            // whole number first, so 52000.6f becomes "52001"; any other type
                            // leaves display as "".
                            try {
                                if (salaryData[0].salary?.absoluteValue is Long) {
                                    display = BigDecimal.valueOf(salaryData[0].salary?.absoluteValue as Long)
                                        .toLong().toString()
                                } else if (salaryData[0].salary?.absoluteValue is Float) {
                                    display = BigDecimal.valueOf(
                                        Math.round(salaryData[0].salary?.absoluteValue as Float).toLong()
                                    ).toLong().toString()
                                }
                            } catch (e: Exception) {
                                // the amount stays empty when it cannot be converted
                            }
                            salaryText.set("$currency $display")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Mode and company are each set only when present; otherwise they stay "".
                if (salaryData[0].salary?.salaryMode != null) {
                    salaryModeText.set(salaryData[0].salary?.salaryMode?.text)
                }
                if (salaryData[0].company != null) {
                    companyText.set(salaryData[0].company?.text)
                }

            }
        }
    }


    /**
     * Sends the request only when the network is connected; offline, it shows a toast and sends
     * nothing.
     */
    private fun submitSalaryUpdate() {

        if (isNetworkConnected(activity)) {
            loadingVisibility.set(View.VISIBLE)

            val requestObject = JsonObject()
            requestObject.addProperty("salaryVerified", true)
            // Gson stores a null id as JSON null when data is null or empty.
            requestObject.addProperty("employmentProfileId", verifySalaryModel.data?.firstOrNull()?.id)

            val requestInJSONObjectFormat = Gson().toJson(requestObject)
            Logger.error("Request", requestInJSONObjectFormat)
            val appContext = MSApplication().getAppFrom(activity)
            // The request runs on appContext.scheduler and results are observed on the main
            // thread, so the observable field updates and activity starts below happen on the UI
            // thread.
            val profileObservable = appContext.apiService()
                .verifySalary(requestObject)
                .subscribeOn(appContext.scheduler)
                .observeOn(AndroidSchedulers.mainThread())


            // Success path: the spinner is hidden first, then analytics are sent and navigation
            // follows.
            val carrierMatchesDisposable = profileObservable.subscribe({ response ->
                loadingVisibility.set(View.GONE)

                val trackingUtils = AnalyticsTrackingUtils.getInstance(activity)
                trackingUtils.sendEvent(
                    "VerifyCurrentSalary",
                    TrackingConstants.eventBuilder(
                        "USER_ENGAGEMENT_REVIEW_CURRENT_SALARY_SCREEN"
                    )
                )
                Logger.error("Response", response.toString())
                trackingUtils.trackProfileFlow(
                    FieldKeys.USER_ENGAGED.value,
                    FieldKeys.Values.VALUE_CARD,
                    FieldKeys.Values.CARD_UPDATE_SALARY
                )
                AnalyticsTrackingUtils.getInstance(activity).trackProfileSaved(
                    "Work Exp",
                    false,
                    TrackingConstants.EventGroup.CURRENT_SALARY_VERIFIED
                )

                // Sets both HomeActivity static flags before leaving this screen.
                HomeActivity.setBusy(true)
                HomeActivity.setDarkMode(true)

                // The flag is defaulted to false only when it has never been set, so a true left
                // by an earlier failure is kept.
                if (DashboardCardManager.lastActionFailed == null) {
                    DashboardCardManager.lastActionFailed = false
                }
                // The "fromCurrentSalary" key makes MobileUpdateViewModel show the salary-updated
                // message, and the empty number leaves its number text as "". This activity is not
                // finished on this path.
                MobileVerificationThankYouActivity.start(
                    activity,
                    "",
                    "fromCurrentSalary"
                )

            }, {
                // Error path: marks the last action as failed, reopens the card named by
                // verifySalaryModel.text, and closes this screen.
                loadingVisibility.set(View.GONE)
                DashboardCardManager.lastActionFailed = true
                DashboardCardManager.openCard(activity, verifySalaryModel.text)
                activity.finish()
            })

            disposables?.add(carrierMatchesDisposable)
        } else {
            // Offline: no loading state is shown and the screen stays open.
            showToastResource(
                activity,
                R.string.pls_check_your_internet_connection,
                false,
                AlertStatus.FAIL
            )
        }
    }

    fun onRemindLaterClick(view: View) {
        // The spinner is shown and the CTA is reported to DashboardCardManager before the reminder
        // call starts.
        loadingVisibility.set(View.VISIBLE)
        val actionText = "Remind me later"
        val context = activity
        DashboardCardManager.onCtaClicked(
            context,
            verifySalaryModel.text,
            actionText
        )
        ProfileVerificationHelper.showReminder(
            activity,
            object : ReminderCallback {
                // Only the success callback sends analytics; both callbacks hide the spinner,
                // reopen the card and finish.
                override fun onSuccess(response: Any?) {
                    loadingVisibility.set(View.GONE)

                    AnalyticsTrackingUtils.getInstance(activity).sendEvent(
                        "RemindMeLaterReviewCurrentSalary",
                        TrackingConstants.eventBuilder(
                            "USER_ENGAGEMENT_REVIEW_CURRENT_SALARY_SCREEN"
                        )
                    )

                    AnalyticsTrackingUtils.getInstance(activity).trackProfileSectionClicked(
                        "Work Exp",
                        false,
                        TrackingConstants.EventGroup.REMIND_LATER,
                        true
                    )

                    DashboardCardManager.openCard(activity, verifySalaryModel.text)
                    activity.finish()

                }

                // A reminder failure is handled like a success minus the analytics, so the user
                // still leaves the screen.
                override fun onError(error: Throwable?) {
                    loadingVisibility.set(View.GONE)
                    DashboardCardManager.openCard(activity, verifySalaryModel.text)
                    activity.finish()
                }
            },
            verifySalaryModel.text,
            verifySalaryModel.type
        )
    }

    /**
     * Sends no request and shows no spinner; it tracks the click and hands the model and the first
     * entry's id to the editor screen.
     */
    fun onUpdateClick(view: View) {
        val actionText = "Update"

        AnalyticsTrackingUtils.getInstance(activity)
            .sendEvent(
                "SmartCard", TrackingConstants.eventBuilderWithAction(
                    "USER_ENGAGEMENT_REVIEW_CURRENT_SALARY_SCREEN", actionText
                )
            )
        // Null when data is null or empty.
        val salaryVerifyId = verifySalaryModel.data?.firstOrNull()?.id

        // Open the update salary activity
        UpdateCurrentSalaryActivity.start(activity, verifySalaryModel, salaryVerifyId)

    }

    fun onConfirmClick(view: View) {
        // Tracked before submitting, so the click is recorded even when the device is offline and
        // nothing is sent.
        AnalyticsTrackingUtils.getInstance(activity).trackProfileSectionClicked(
            "Work Exp",
            false,
            TrackingConstants.EventGroup.CONFIRM_CURRENT_SALARY,
            true
        )
        submitSalaryUpdate()
    }

}
