/*
 * A view model for a screen where the user confirms, updates or postpones their current notice
 * period. At construction it fills bindable text from the first entry of the model and reads the
 * active profile id from a stored profile JSON string. The verify action posts a confirmation
 * request: success opens a thank-you screen, and failure flags the dashboard manager, reopens the
 * card and finishes the activity. Remind-later calls the reminder helper, whose callbacks reopen
 * the card and finish the activity either way. Update launches a separate editing screen. The
 * loader is shown before the verify request and the reminder call, and is hidden in each of their
 * callbacks.
 */
package app.dashboard.cards

import android.app.Activity
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.startup.Logger
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifyNoticePeriodModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getActiveProfileId
import com.valnenia.seeker.views.utils.getGson
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.userEngagement.MobileVerificationThankYouActivity
import com.valnenia.seeker.views.view.common.userEngagement.UpdateNoticeActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import okhttp3.ResponseBody
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class UpdateVerifyNoticePeriodViewModel(
    val mContext: Activity,
    val model: UpdateVerifyNoticePeriodModel,
) : Observable() {

    /**
     * Copied from the first entry's notice period only when that value is non-null, so each one
     * stays null when the field is absent.
     */
    private var serving: Boolean? = null
    private var lastWorkingDay: String? = null
    private var noticeDays: Int? = null
    /**
     * Starts at 0 and keeps that value when no stored profile exists or when parsing throws.
     */
    private var manageProfileSectionId: Long? = 0L

    val companyText = ObservableField("")
    val designationText = ObservableField("")
    val noticePeriodText = ObservableField("")
    val confirmText = ObservableField<Spanned>("".toSpanned())
    val loaderVisibility = ObservableInt(View.GONE)

    /**
     * Holds the verify request's subscription.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    init {
        // The confirm label is set before populateFields runs.
        confirmText.set(mContext.resources.getString(R.string.yes_this_is_correct).toSpanned())
        populateFields()
        // The stored profile string defaults to empty, and the check below skips parsing in that
        // case.
        val profileDataString = MonsterPreferences
            .getInstance(mContext)
            .getStringWithDefault("user_home_profile_data", "")
        if (!profileDataString.isNullOrEmpty()) {
            // Any exception from parsing or from the id lookup is printed and swallowed, so
            // construction still finishes with the id left at 0.
            try {
                val userProfile = getGson().fromJson(profileDataString, Profile::class.java)
                manageProfileSectionId =
                    getActiveProfileId(userProfile?.manageProfileSection).toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun populateFields() {
        // Only the first entry is read; an empty data list leaves the fields unset.
        model.data?.takeIf { it.isNotEmpty() }?.let { dataList ->
            dataList[0].company?.text?.let {
                companyText.set(dataList[0].company?.text)
            }
            dataList[0].designation?.text?.let {
                designationText.set(dataList[0].designation?.text)
            }

            dataList[0].noticePeriod?.days?.let {
                noticeDays = dataList[0].noticePeriod?.days
            }
            dataList[0].noticePeriod?.serving?.let {
                serving = dataList[0].noticePeriod?.serving
            }
            dataList[0].noticePeriod?.lastWorkingDay?.let {
                lastWorkingDay = dataList[0].noticePeriod?.lastWorkingDay
            }

            // A zero day count or a true serving flag takes priority over the day mapping. For
            // example, days = 30 with serving = true shows the serving text. A null serving flag
            // counts as not serving.
            if (noticeDays == 0 || serving == true) {
                noticePeriodText.set(mContext.getString(R.string.serving_notice_period))
            } else {
                // The day count is mapped to a fixed label. Both 14 and 15 give the 15-day label.
                // Any other count, such as 20, or a null count, leaves noticePeriodText at its
                // initial empty string.
                when (noticeDays) {
                    1 -> {
                        noticePeriodText.set(mContext.getString(R.string.immediately_available))
                    }

                    14, 15 -> {
                        noticePeriodText.set(mContext.getString(R.string.days15))
                    }

                    30 -> {
                        noticePeriodText.set(mContext.getString(R.string.days30))
                    }

                    45 -> {
                        noticePeriodText.set(mContext.getString(R.string.days45))
                    }

                    60 -> {
                        noticePeriodText.set(mContext.getString(R.string.Month2))
                    }

                    90 -> {
                        noticePeriodText.set(mContext.getString(R.string.Month3))
                    }

                    180 -> {
                        noticePeriodText.set(mContext.getString(R.string.Month6))
                    }

                    else -> {
                    }
                }
            }
        }
    }


    private fun verifyNoticePeriod() {
        // When offline, only a toast is shown. The loader stays hidden and no request is made.
        if (!mContext.isNetworkConnected()) {
            mContext.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
        } else {
            loaderVisibility.set(View.VISIBLE)
            val jsonObject = JsonObject()
            jsonObject.addProperty("noticePeriodVerified", true)
            // This is the id of the first entry, so it is null when the data list is missing or
            // empty.
            jsonObject.addProperty("employmentProfileId", model.data?.getOrNull(0)?.id)
            // The serialized string is only logged. The request itself sends jsonObject.
            val jsonData = Gson().toJson(jsonObject)
            Logger.error("Request", jsonData)

            val application = MSApplication().getAppFrom(mContext)
            // app scheduler for the call, main-thread scheduler for the result
            val responseObservable =
                application.getApiService().postNoticePeriod(jsonObject)
                    .subscribeOn(application.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())

            // On success the loader is hidden, three analytics events are tracked, and the
            // thank-you screen is opened. Unlike the error path, this path does not finish the
            // current activity.
            val onSuccess = fun(response: ResponseBody) {
                loaderVisibility.set(View.GONE)

                AnalyticsTrackingUtils.getInstance(mContext).trackEvent(
                    "VerifyNoticePeriod",
                    TrackingConstants.screen("USER_ENGAGEMENT_REVIEW_NOTICE_PERIOD_SCREEN")
                )
                AnalyticsTrackingUtils.getInstance(mContext).trackProfileFlow(
                    AnalyticsKeys.ScreenKeys.getScreenKey(),
                    AnalyticsKeys.FlowKeys.getFlowSource(),
                    AnalyticsKeys.FlowKeys.getFlowTarget()
                )
                AnalyticsTrackingUtils.getInstance(mContext).trackFlow(
                    "Work Exp",
                    false,
                    TrackingConstants.EventGroup.getVerifiedEvent()
                )

                Logger.error("Response", response.toString())

                // lastActionFailed is set to false only when it is still null, so a value left by
                // an earlier action is kept.
                HomeActivity.setBusy(true)
                if (DashboardCardManager.lastActionFailed == null) {
                    DashboardCardManager.lastActionFailed = false
                }
                MobileVerificationThankYouActivity.start(
                    mContext,
                    "",
                    "fromNoticePeriod"
                )
            }

            // On failure, lastActionFailed is set to true before the card is reopened with
            // model.text, and then the activity is closed.
            val onError = fun(e: Throwable) {
                loaderVisibility.set(View.GONE)
                DashboardCardManager.lastActionFailed = true
                DashboardCardManager.openCard(mContext, model.text)

                mContext.finish()
            }
            // Because of the safe call, the subscribe argument is evaluated only when disposables
            // is non-null, so the request is sent only in that case.
            disposables?.add(responseObservable.subscribe(onSuccess, onError))
        }
    }

    /**
     * The CTA click is reported to the dashboard manager first. Then the reminder helper is called
     * with the card's text and type. Both callbacks hide the loader, reopen the card and finish
     * the activity. Only the success callback records analytics.
     */
    fun onRemindLaterClick(view: View) {
        loaderVisibility.set(View.VISIBLE)
        DashboardCardManager.onCtaClicked(
            mContext,
            model.text,
            "Remind me later"
        )
        ProfileVerificationHelper.showReminder(mContext, object : ReminderCallback {
            override fun onSuccess(t: Any?) {
                loaderVisibility.set(View.GONE)

                AnalyticsTrackingUtils.getInstance(mContext).trackEvent(
                    "RemindMeLaterReviewNoticePeriod",
                    TrackingConstants.screen("USER_ENGAGEMENT_REVIEW_NOTICE_PERIOD_SCREEN")
                )
                AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionClicked(
                    "Work Exp", false, TrackingConstants.EventGroup.getRemindLaterEvent(), true
                )

                DashboardCardManager.openCard(mContext, model.text)
                mContext.finish()
            }

            override fun onError(throwable: Throwable?) {
                loaderVisibility.set(View.GONE)
                DashboardCardManager.openCard(mContext, model.text)
                mContext.finish()
            }
        }, model.text, model.type)
    }

    /**
     * The click is tracked, then the editing screen is started with the whole model and the first
     * entry's id, which may be null. The current activity is left open.
     */
    fun onUpdateClick(view: View) {
        AnalyticsTrackingUtils.getInstance(mContext).trackEvent(
            "SmartCard",
            TrackingConstants.eventWithAction(
                "USER_ENGAGEMENT_REVIEW_NOTICE_PERIOD_SCREEN",
                "Update"
            )
        )
        UpdateNoticeActivity.start(
            mContext,
            model,
            model.data?.getOrNull(0)?.id
        )
    }

    /**
     * The click is tracked before the connectivity check in verifyNoticePeriod, so it is recorded
     * even when offline.
     */
    fun onVerifyClick(view: View) {
        AnalyticsTrackingUtils.getInstance(mContext)
            .trackProfileSectionClicked(
                "Work Exp",
                false,
                TrackingConstants.EventGroup.getVerifyClickEvent(),
                true
            )

        verifyNoticePeriod()
    }

}
