/*
 * Backs a work experience update screen through data binding: observable fields hold each input's
 * background, error text and display text, and which of the fresher or years-and-months sections
 * is shown. Construction loads the saved value from experienceModel.data into fresher, years and
 * months, and a result from the selection screen in onActivityResult replaces them. onSaveClick
 * checks that the visible section has text, then submitExperience sends the value to the API on a
 * background scheduler and, on the main thread, sends analytics, reopens the dashboard card and
 * finishes the hosting Activity. onRemindMeLater ends the same way once a reminder is scheduled,
 * and release disposes any pending request. The context must be an Activity, because several paths
 * cast it.
 */
package app.dashboard.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import activitybase.BaseActivity
import app.binding.BackgroundObservable
import com.google.gson.Gson
import app.startup.Logger
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.WorkExperience
import com.valnenia.seeker.views.model.common.WorkExperienceReq
import com.valnenia.seeker.views.model.common.events.NewEngagementValueModel
import com.valnenia.seeker.views.model.common.events.OldEngagementValueModel
import com.valnenia.seeker.views.model.common.events.WorkExpModel
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateExperienceModel
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.register.JalteRelActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.config2.SessionStore.AlertStatus
import java.util.Date

/**
 * Holds the work experience form state and saves the selected experience.
 */
class WorkExperienceViewModel(
    val context: Context,
    val experienceModel: UpdateExperienceModel
) {

    /**
     * Backgrounds for the three inputs; each is set to the default selector at construction and
     * again whenever its text changes.
     */
    val experienceBackground = BackgroundObservable()
    val yearsBackground = BackgroundObservable()
    val monthsBackground = BackgroundObservable()

    /**
     * Validation messages; onSaveClick fills them and the matching text-change handler clears them
     * back to the empty string.
     */
    val experienceError = ObservableField("")
    val yearsError = ObservableField("")
    val monthsError = ObservableField("")

    /**
     * Display texts that onSaveClick checks; an empty string counts as "not selected" and blocks
     * submission.
     */
    val experienceText = ObservableField("")
    val yearsText = ObservableField("")
    val monthsText = ObservableField("")

    /**
     * Fresher starts visible and details hidden, so with no loaded data the screen opens on the
     * fresher section with an empty experienceText.
     */
    val fresherVisibility = ObservableInt(View.VISIBLE)
    val experienceDetailsVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)

    /**
     * Passed to setNextArrowRotation during init; this class never reads it.
     */
    val dimAmount = ObservableField(0f)

    /**
     * Construction time in milliseconds, used by trackEngagement to report elapsed seconds on this
     * screen.
     */
    private val startTime = Date().time

    /**
     * Nullable so that release can drop it after disposing; the add in submitExperience uses a
     * safe call for that reason.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Stays null until loadExperience or the selection screen sets it. Passed as-is to
     * JalteRelActivity.
     */
    var fresher: Boolean? = null
        private set
    /**
     * Null means no value; a fresher selection clears both, so only a non-fresher load or result
     * gives them numbers.
     */
    var years: Int? = null
        private set
    var months: Int? = null
        private set

    /**
     * Backgrounds are reset before loadExperience, which only touches visibility and text fields.
     */
    init {
        resetBackgrounds()
        context.setNextArrowRotation(dimAmount)
        loadExperience()
    }

    private fun resetBackgrounds() {
        experienceBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        yearsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        monthsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Returns early when release has already nulled the container, and skips a second dispose.
     */
    private fun disposeSubscription() {
        val d = disposables ?: return
        if (!d.isDisposed) {
            d.dispose()
        }
    }

    /**
     * Does nothing but show a toast when offline, so the progress indicator is never shown in that
     * case.
     */
    private fun submitExperience() {
        if (!context.isNetworkConnected()) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }

        progressVisibility.set(View.VISIBLE)

        val workExperience = WorkExperience()
        workExperience.experience = WorkExperienceReq()
        // A fresher is sent as 0 years and 0 months; otherwise the current years and months go as
        // they are, even when fresher is still null after a non-fresher load.
        if (fresher == true) {
            workExperience.experience?.years = 0
            workExperience.experience?.months = 0
        } else {
            workExperience.experience?.years = years
            workExperience.experience?.months = months
        }

        val jsonRequest = Gson().toJson(workExperience)
        Logger.error("Request", jsonRequest)

        // Sent before the request, with update true so the new value is included when both numbers
        // are set.
        trackEngagement(1, 0, true)

        DashboardCardManager.onCtaClicked(context, experienceModel.text, "Update")

        val app = MSApplication().getAppFrom(context)
        val disposable = app.apiService().updateExperience(workExperience, context.getEngagementHeaders(true))
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ apiResponse ->
                val response = Gson().toJson(apiResponse)
                Logger.error("Response", response)

                // The success path runs on the main thread because of observeOn, so the bound
                // observables are set from the UI thread.
                progressVisibility.set(View.GONE)

                // Compares against the loaded data; for example, loaded 0/0 then saved as fresher
                // leaves years and months null, so 0 != null and the field is reported.
                reportMissingFields()

                HomeActivity.busy = true
                HomeActivity.darkMode = true

                val analytics = AnalyticsTrackingUtils.TrackerProvider.getInstance(context)
                analytics.trackProfileFlow(
                    AnalyticsKeys.FieldKeys.getName(),
                    AnalyticsKeys.ProfileKeys.getScreenValue(),
                    AnalyticsKeys.ProfileKeys.getPageSource()
                )
                analytics.trackFeatureEvent(
                    "Work Exp",
                    false,
                    TrackingConstants.EventGroup.getDefaultGroup()
                )

                // Only fills in a missing value; an earlier true is left unchanged.
                if (DashboardCardManager.lastActionFailed == null) {
                    DashboardCardManager.lastActionFailed = false
                }
                DashboardCardManager.openCard(context, experienceModel.text)

                // For a non-fresher save of 2 years 3 months, the label is "2 Year 3 Month" and
                // the values are "2" and "3".
                if (fresher == true) {
                    analytics.trackEventWithModel(
                        "SaveAddedExperience",
                        TrackingConstants.EventBuilder.buildEvent(
                            "USER_ENGAGMENT_WORK_EXPERIENCE_SCREEN",
                            "Fresher",
                            "0",
                            "0"
                        )
                    )
                } else {
                    analytics.trackEventWithModel(
                        "SaveAddedExperience",
                        TrackingConstants.EventBuilder.buildEvent(
                            "USER_ENGAGMENT_WORK_EXPERIENCE_SCREEN",
                            "${years} Year ${months} Month",
                            years?.toString() ?: "",
                            months?.toString() ?: ""
                        )
                    )
                }
                (context as Activity).finish()
            }, { error ->
                progressVisibility.set(View.GONE)
                // The failure path flags the last action as failed, then reopens the card and
                // finishes just as success does, but sends no analytics.
                DashboardCardManager.lastActionFailed = true
                DashboardCardManager.openCard(context, experienceModel.text)
                (context as Activity).finish()
            })

        // Tracked so that release can cancel an in-flight request.
        disposables?.add(disposable)
    }

    /**
     * Each text-change handler clears only its own error and background; its arguments are not
     * read.
     */
    fun onExperienceTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        experienceError.set("")
        experienceBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onMonthsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        monthsError.set("")
        monthsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onYearsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        yearsError.set("")
        yearsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Afterwards disposables is null, so a later subscription is not added to any container.
     */
    fun release() {
        disposeSubscription()
        disposables = null
    }

    /**
     * Returns without changes when there is no saved data, which leaves the fresher section
     * visible with empty text.
     */
    fun loadExperience() {
        val data = experienceModel.data ?: return
        val exp = data

        // Only an exact 0/0 counts as fresher; 0 years with 3 months goes on to show "0 year" and
        // "3 months".
        if (exp.years == 0 && exp.months == 0) {
            fresherVisibility.set(View.VISIBLE)
            experienceDetailsVisibility.set(View.GONE)
            experienceText.set("Fresher")
            fresher = true
            years = null
            months = null
            return
        }

        fresherVisibility.set(View.GONE)
        experienceDetailsVisibility.set(View.VISIBLE)

        // fresher is not set on this path and stays null, which submitExperience treats as not
        // fresher.
        years = exp.years
        months = exp.months

        // Numbers below 2 take the singular, so 1 gives "1 year" and 5 gives "5 years"; a null
        // number gives "", which makes onSaveClick report that field as missing.
        val yearsText = if (years == null) "" else if (years!! < 2) "$years year" else "$years years"
        val monthsText = if (months == null) "" else if (months!! < 2) "$months month" else "$months months"

        this.yearsText.set(yearsText.trim())
        this.monthsText.set(monthsText.trim())
    }

    /**
     * Submit passes type 1, event 0 and update true; remind-me-later passes type 0, event 1 and
     * update false.
     */
    fun trackEngagement(type: Int, event: Int, update: Boolean) {
        val old = OldEngagementValueModel()
        val newModel = NewEngagementValueModel()

        // The old value always comes from the loaded data, not from later edits.
        if (experienceModel.data != null) {
            val w = WorkExpModel()
            w.month = experienceModel.data.months
            w.year = experienceModel.data.years
            old.workExp = w
        }

        // The new value is filled only when both numbers are set, so a fresher selection or
        // remind-me-later sends an empty new model.
        if (update && years != null && months != null) {
            val w = WorkExpModel()
            w.month = months
            w.year = years
            newModel.workExp = w
        }

        // Seconds elapsed since this view model was built.
        val rc = DashboardCardManager.elapsedSeconds(startTime)

        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEngagementTrack(
            context,
            type,
            event,
            "EXPERIENCE",
            newModel,
            old,
            rc
        )
    }

    /**
     * Sends the "TOTAL_WORK_EXP" field only when years or months differ from the loaded data; a
     * missing data object counts as null on both.
     */
    private fun reportMissingFields() {
        val missingFields = ArrayList<String>()

        // Reports the total experience field when the saved value differs from the loaded one
        if (experienceModel.data?.months == months) {
            if (experienceModel.data?.years != years) {
                missingFields.add("TOTAL_WORK_EXP")
            }
        } else {
            missingFields.add("TOTAL_WORK_EXP")
        }

        if (missingFields.size > 0) {
            // The stored profile id (empty by default) is turned into a number by parseLongSafe
            // for the tracking call.
            val uid = MonsterPreferences.getInstance(context).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.TrackerProvider.getInstance(context)
                .sendFieldLevelTracking(
                    context,
                    parseLongSafe(uid),
                    missingFields
                )
        }
    }

    /**
     * Hands the current fresher, years and months to the selection screen; context must be a
     * BaseActivity.
     */
    fun openExperienceSelection(view: View) {
        JalteRelActivity.start(context as BaseActivity, fresher, years, months)
    }

    /**
     * Only request code 10001 is handled, and a null data Intent leaves the state unchanged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the experience selection screen
        if (requestCode == 10001) {
            if (data == null) {
                return
            }
            // A result without the flag counts as not fresher and goes through the
            // years-and-months branch.
            val isFresher = data.getBooleanExtra("isFresher", false)

            if (isFresher) {
                fresher = true
                years = null
                months = null

                fresherVisibility.set(View.VISIBLE)
                experienceDetailsVisibility.set(View.GONE)

                experienceText.set("Fresher")
            } else {
                fresher = false

                // A missing key gives null rather than 0, so that field's text becomes empty and
                // onSaveClick then asks for it.
                years = if (data.extras != null && data.extras!!.containsKey("years"))
                    data.extras!!.getInt("years", 0) else null
                months = if (data.extras != null && data.extras!!.containsKey("months"))
                    data.getIntExtra("months", 0) else null

                val yearsText = if (years == null) "" else if (years!! < 2) "$years year" else "$years years"
                val monthsText = if (months == null) "" else if (months!! < 2) "$months month" else "$months months"

                fresherVisibility.set(View.GONE)
                experienceDetailsVisibility.set(View.VISIBLE)

                this.yearsText.set(yearsText.trim())
                this.monthsText.set(monthsText.trim())
            }
        }
    }

    /**
     * Shows progress until the reminder callback runs; both callbacks hide it, reopen the card and
     * finish the Activity.
     */
    fun onRemindMeLater(view: View) {
        progressVisibility.set(View.VISIBLE)

        // update is false, so only the loaded value is sent as the old value.
        trackEngagement(0, 1, false)

        DashboardCardManager.onCtaClicked(context, experienceModel.text, "Remind me later")

        ProfileVerificationHelper.scheduleReminder(context, object : ReminderCallback {
            override fun onSuccess(result: Any?) {
                progressVisibility.set(View.GONE)
                AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackEventWithModel(
                    "RemindMeLaterUpdateWorkExperience",
                    TrackingConstants.EventBuilder.buildScreenEvent("USER_ENGAGMENT_WORK_EXPERIENCE_SCREEN")
                )
                AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackProfileSectionClicked(
                    "Work Exp",
                    false,
                    TrackingConstants.EventGroup.getReminderGroup(),
                    true
                )
                DashboardCardManager.openCard(context, experienceModel.text)
                (context as Activity).finish()
            }

            // On failure no analytics are sent and the card flag is left as it was, unlike the
            // submit failure path.
            override fun onError(error: Throwable) {
                progressVisibility.set(View.GONE)
                DashboardCardManager.openCard(context, experienceModel.text)
                (context as Activity).finish()
            }
        }, experienceModel.text, experienceModel.type)
    }

    /**
     * Only the visible section is checked: the fresher section needs experienceText, the details
     * section needs both years and months text. For example, with only years set, monthsError is
     * filled and nothing is sent.
     */
    fun onSaveClick(view: View) {
        var isValid = true
        if (fresherVisibility.get() == View.VISIBLE) {
            if (experienceText.get().isNullOrEmpty()) {
                experienceError.set((context as Activity).getString(R.string.please_select_experience))
                isValid = false
            }
        } else {
            // When neither section is visible, isValid stays true and the value is submitted
            // without checks.
            if (experienceDetailsVisibility.get() == View.VISIBLE) {
                if (yearsText.get().isNullOrEmpty()) {
                    yearsError.set((context as Activity).getString(R.string.please_select_years))
                    isValid = false
                }
                if (monthsText.get().isNullOrEmpty()) {
                    monthsError.set((context as Activity).getString(R.string.please_select_months))
                    isValid = false
                }
            }
        }
        if (isValid) {
            submitExperience()
        }
    }
}
