/*
 * Decides when to show an in-app rating sheet for three trigger types ("1", "2", "3", kept under
 * job_apply, app_share and job_share preference keys), builds that sheet, and acts on the user's
 * answer. The maybeShow checks read a shown flag and a pair of day counters from
 * MonsterPreferences, plus an apply counter for type "1", and post showRatingDialog to the main
 * thread. On the first show they also schedule a repeating AlarmManager broadcast to
 * AlarmReceiver. Inside the sheet, a high star rating goes to a store or Play review prompt, while
 * a lower one opens an improvement section with chips and a text box. Each button calls a
 * RatingTypeListener callback, which resets that type's day counters from site props, sends
 * analytics and, on submit, posts a FeedbackModel filled in from the stored profile.
 */
package com.valnenia.seeker.views.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import app.startup.DialogActionListener2
import app.startup.Logger
import app.startup.RatingDialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import app.databinding.EmptyStateBinding as DialogRatingBinding
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.feedback.FeedbackModel
import com.valnenia.seeker.views.model.feedback.Mobile
import com.valnenia.seeker.views.model.userProfileReq.Profile
import app.config2.SessionStore.HomeTab
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Keeps no fields of its own: lasting state sits in MonsterPreferences keys for each rating type,
 * and the state of one sheet lives in locals of showRatingDialog.
 */
object RatingDialogHelper {

    /**
     * Each callback first re-arms the day counters for its type. It zeroes the
     * my_rating_days_count key and stores the site-prop day count in rating_days_count; the show
     * checks compare these two values. The store button reads the minimumRatingDays props, while
     * submit, not-now and close read the maximumRatingDays props.
     */
    private class RatingTypeListener(
        private val type: String,
        private val context: Context
    ) : RatingDialogListener {

        /**
         * Bound to the sheet's saveButton: resets the counters, logs the choice, then opens the
         * store page.
         */
        override fun onRatingChanged(dialog: Dialog, rating: Float?) {
            dialog?.dismiss()
            when (type) {
                "1" -> {
                    val siteProp = getSiteProp("minimumRatingDaysForJobApply")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        // With minimumRatingDaysForJobApply set to "7", the job-apply pair becomes
                        // days 7 and mine 0, so maybeShowJobApplyRating's equality check fails
                        // until the mine value equals 7 again. A non-numeric prop still zeroes the
                        // mine count but leaves the days count as it was.
                        setMyRatingDaysCount(context, 0, "1")
                        getSiteProp("minimumRatingDaysForJobApply")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "1") }
                        }
                    }
                }

                "2" -> {
                    val siteProp = getSiteProp("minimumRatingDaysForAppShare")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "2")
                        getSiteProp("minimumRatingDaysForAppShare")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "2") }
                        }
                    }
                }

                "3" -> {
                    val siteProp = getSiteProp("minimumRatingDaysForJobShare")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "3")
                        getSiteProp("minimumRatingDaysForJobShare")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "3") }
                        }
                    }
                }
            }
            /// Track analytics here

            val eventDataModel = EventDataModel()
            eventDataModel.eventValue = " ok"

            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
                context,
                "RATE_YOUR_EXPERIENCE",
                eventDataModel,
                "RATING_SCREEN",
                AnalyticsUtils.getPreviousScreenName()
            )
            AnalyticsTrackingUtils.getInstance(context).trackActionEvent(
                "app_rating_store",
                "rate_now",
                ""
            )

            // The context comes from showRatingDialogDelayed, where it has already been cast to
            // Activity for the sheet.
            openPlayStore(context as Activity)
            dialog?.cancel()
        }

        /**
         * Bound to the sheet's cancelButton: receives the current stars, the checked chip labels
         * and the trimmed text from feedEdit.
         */
        override fun onRatingSubmitted(
            dialog: Dialog,
            rating: Float?,
            ratingCategoryList: List<String>,
            bio: String
        ) {
            when (type) {
                "1" -> {
                    val siteProp = getSiteProp("maximumRatingDaysForJobApply")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "1")
                        getSiteProp("maximumRatingDaysForJobApply")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "1") }
                        }
                    }
                }

                "2" -> {
                    val siteProp = getSiteProp("maximumRatingDaysForAppShare")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "2")
                        getSiteProp("maximumRatingDaysForAppShare")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "2") }
                        }
                    }
                }

                "3" -> {
                    val siteProp = getSiteProp("maximumRatingDaysForJobShare")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "3")
                        getSiteProp("maximumRatingDaysForJobShare")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "3") }
                        }
                    }
                }
            }
            /// Track analytics here

            val eventDataModel = EventDataModel()
            eventDataModel.eventValue = " submit"
            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
                context,
                "RATE_YOUR_EXPERIENCE",
                eventDataModel,
                "RATING_SCREEN",
                AnalyticsUtils.getPreviousScreenName()
            )

            AnalyticsTrackingUtils.getInstance(context).trackActionEvent(
                "app_rating_feedback",
                "submit",
                ""
            )

            AnalyticsTrackingUtils.getInstance(context).setUserProperty("App Experiece", rating.toString())


            val feedbackModel = FeedbackModel()
            // toInt truncates, so 3.5 stars is sent as 3; a null rating leaves the field null.
            feedbackModel.rating = rating?.toInt()
            feedbackModel.category = "RATING"
            feedbackModel.feedbackTags = ratingCategoryList
            feedbackModel.details = bio

            // Passing true shows the thanks dialog once the request ends, whether it succeeds or
            // fails.
            submitFeedbackModel(context, feedbackModel, true)

            dialog?.dismiss()
        }

        /**
         * Bound to the sheet's subtitleText: treated like a submit for the counters (maximum
         * props) but logged as Not_Now, and nothing is sent to the server.
         */
        override fun onDialogDismissed(dialog: Dialog) {
            when (type) {
                "1" -> {
                    val siteProp = getSiteProp("maximumRatingDaysForJobApply")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "1")
                        getSiteProp("maximumRatingDaysForJobApply")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "1") }
                        }
                    }
                }

                "2" -> {
                    val siteProp = getSiteProp("maximumRatingDaysForAppShare")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "2")
                        getSiteProp("maximumRatingDaysForAppShare")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "2") }
                        }
                    }
                }

                "3" -> {
                    val siteProp = getSiteProp("maximumRatingDaysForJobShare")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "3")
                        getSiteProp("maximumRatingDaysForJobShare")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "3") }
                        }
                    }
                }
            }
            /// Track analytics here
            val eventDataModel = EventDataModel()
            eventDataModel.eventValue = "Not_Now"
            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
                context,
                "RATE_YOUR_EXPERIENCE",
                eventDataModel,
                "RATING_SCREEN",
                AnalyticsUtils.getPreviousScreenName()
            )
            AnalyticsTrackingUtils.getInstance(context).trackActionEvent(
                "app_rating_store",
                "not_now",
                ""
            )
            dialog?.dismiss()
        }

        /**
         * Bound to the sheet's badgeImage. dialogType reflects the stars at the moment of the
         * click and only selects which analytics category records the close.
         */
        override fun onDetailsSubmitted(dialog: Dialog, dialogType: String) {
            /// Track analytics here
            val eventDataModel = EventDataModel()
            eventDataModel.eventValue = " cancel"
            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
                context,
                "RATE_YOUR_EXPERIENCE",
                eventDataModel,
                "RATING_SCREEN",
                AnalyticsUtils.getPreviousScreenName()
            )

            when (type) {
                "1" -> {
                    val siteProp = getSiteProp("maximumRatingDaysForJobApply")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "1")
                        getSiteProp("maximumRatingDaysForJobApply")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "1") }
                        }
                    }
                }

                "2" -> {
                    val siteProp = getSiteProp("maximumRatingDaysForAppShare")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "2")
                        getSiteProp("maximumRatingDaysForAppShare")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "2") }
                        }
                    }
                }

                "3" -> {
                    val siteProp = getSiteProp("maximumRatingDaysForJobShare")
                    if (!siteProp?.value.isNullOrEmpty()) {
                        setMyRatingDaysCount(context, 0, "3")
                        getSiteProp("maximumRatingDaysForJobShare")?.value?.let {
                            it.toIntOrNull()
                                ?.let { days -> setRatingDaysCount(context, days, "3") }
                        }
                    }
                }
            }

            // Example with a threshold of 4: 4.5 stars gives "3" (store category), 2.0 gives "2"
            // (feedback category), 0 gives "1" (popup category). Any other value logs nothing
            // here.
            when (dialogType) {
                "1" -> AnalyticsTrackingUtils.getInstance(context).trackActionEvent("APP_RATING_POPUP", "close", "")
                "2" -> AnalyticsTrackingUtils.getInstance(context).trackActionEvent("app_rating_feedback", "close", "")
                "3" -> AnalyticsTrackingUtils.getInstance(context).trackActionEvent("app_rating_store", "close", "")
            }

            dialog?.dismiss()
        }
    }

    /**
     * Handles every rating-bar change in the sheet built by showRatingDialog. At or above
     * ratingValue stars it locks the bar, hands off to a store prompt, closes the sheet and sends
     * a rating-only feedback with no thanks dialog. Below the threshold it keeps the sheet open,
     * shows the improvement section and picks an avatar and label by star count. The new rating
     * goes into ratingCount last, and the button handlers read it from there.
     */
    private fun onRatingChanged(
        ratingValue: Int,
        dialogBinding: DialogRatingBinding,
        activity: Activity,
        sourceValue: HomeTab,
        ratingCount: Ref.FloatRef,
        dialog: BottomSheetDialog,
        ratingCategoryList: MutableList<String>,
        seekBar: RatingBar,
        rating: Float,
        fromUser: Boolean
    ) {
        // With the default threshold of 4, ratings from 4.0 to 5.0 take this branch and 3.5 or
        // lower take the else branch; a star_rating_playstore of 3 moves 3.0 here too.
        if (rating >= ratingValue) {
            dialogBinding.ratingBar.setIsIndicator(true)
            dialogBinding.ratingBar.isFocusable = false
            dialogBinding.dateText.text = activity.getString(R.string.excellent)
            dialogBinding.titleText.visibility = View.GONE
            dialogBinding.infoLayout.visibility = View.GONE

            // A HOME source gets the app's own confirmation dialog, whose positive button opens
            // the store; any other source asks Play for the in-app review.
            if (sourceValue == HomeTab.HOME) {
                showPositiveFeedbackDialog(activity)
            } else {
                showInAppReview(activity, dialogBinding)
            }

            AnalyticsTrackingUtils.getInstance(activity).setUserProperty("App Experiece", ratingCount.element.toString())
            dialog.dismiss()
            // Drops chip picks made at a lower rating; the feedback sent below carries only the
            // rating and the category.
            if (ratingCategoryList.size != 0) {
                ratingCategoryList.clear()
            }

            val feedbackModel = FeedbackModel()
            feedbackModel.rating = rating.toInt()
            feedbackModel.category = "RATING"

            submitFeedbackModel(activity, feedbackModel, false)

        } else {
            dialogBinding.ratingBar.setIsIndicator(false)
            dialogBinding.ratingBar.isFocusable = true
            dialogBinding.dateText.text = activity.getString(R.string.enjoying_monster_jobs_)
            dialogBinding.titleText.visibility = View.VISIBLE
            dialogBinding.infoLayout.visibility = View.VISIBLE
            // actionsLayout is hidden for low ratings; the positive branch leaves it as it is, and
            // showInAppReview shows it when the review request fails.
            dialogBinding.actionsLayout.visibility = View.GONE
            // Exact float comparisons: only 1.0 and 2.0 get their own avatar and label. Every
            // other value below the threshold, such as 3.0, 0 or a half star if the bar allows
            // one, falls to the average label.
            if (rating == 1.0f) {
                dialogBinding.avatarImage.setImageResource(R.drawable.ic_frame_avatar1)
                dialogBinding.ratingLabel.visibility = View.VISIBLE
                dialogBinding.ratingLabel.setText(R.string.very_poor)
            } else if (rating == 2.0f) {
                dialogBinding.avatarImage.setImageResource(R.drawable.ic_frame_avatar2)
                dialogBinding.ratingLabel.visibility = View.VISIBLE
                dialogBinding.ratingLabel.setText(R.string.poor)
            } else {
                dialogBinding.avatarImage.setImageResource(R.drawable.ic_frame_avatar3)
                dialogBinding.ratingLabel.visibility = View.VISIBLE
                dialogBinding.ratingLabel.setText(R.string.average)
            }

            if (ratingCategoryList.size != 0) {
                ratingCategoryList.clear()
            }
            // A cleared bar (0 stars) is set back to one star, so the bar never rests below 1
            // while the sheet is open.
            if (rating < 1) {
                seekBar.rating = 1.toFloat()
            }
        }

        // Stored after both branches so the submit, store and close buttons act on the latest
        // change.
        ratingCount.element = rating
    }

    /**
     * Posts to the main looper after 100 ms, so the sheet is built on the UI thread after the
     * caller has returned. The context must be an Activity, because it is cast here and again for
     * the store launch in RatingTypeListener.
     */
    fun showRatingDialogDelayed(context: Context, type: String, sourceValue: HomeTab) {
        Handler(Looper.getMainLooper()).postDelayed({
            showRatingDialog(context as Activity, RatingTypeListener(type, context), sourceValue)
        }, 100)
    }

    /**
     * The apply is counted first, so the comparisons below see the updated total.
     */
    // The names other screens use for the two checks below.
    fun showRatingDialog(context: Context) = maybeShowJobApplyRating(context)

    /**
     * Shares its name with the Activity and RatingDialogListener overload below, but it only runs
     * the type "2"/"3" checks, which may or may not show the sheet.
     */
    fun showRatingDialog(context: Context, type: String, sourceValue: HomeTab) = maybeShowRating2_3(context, type, sourceValue)

    /**
     * Same checks as the overload above, under a second name.
     */
    fun onRatingTypeTriggered(context: Context, type: String, sourceValue: HomeTab) = maybeShowRating2_3(context, type, sourceValue)

    /**
     * Shows the job-apply sheet only when the apply count, turned into a decimal string, equals
     * minimumJobAppliesForRating exactly. With "5", the fifth apply stores 5 and matches; the
     * sixth stores 6 and does not, and a value such as " 5" or "05" never matches. The first match
     * sets the shown flag and schedules the alarm. Later matches also need the two job-apply day
     * counts to be equal and non-zero.
     */
    fun maybeShowJobApplyRating(context: Context) {
        incrementJobApplyCount(context)

        val monsterPreferences = MonsterPreferences.getInstance(context)
        val isRatingDialogShow: Boolean = monsterPreferences.getBoolean("is_rating_dialog_shown_for_job_apply", false)!!
        if (isRatingDialogShow) {
            val daysCount = monsterPreferences.getInt("rating_days_count_for_job_apply", 0)
            val myDaysCount = monsterPreferences.getInt("my_rating_days_count_for_job_apply", 0)

            // A days count of 0 means RatingTypeListener has not stored one yet, so the
            // equal-and-non-zero rule blocks a repeat until a count is set and matched.
            if (daysCount != 0 && daysCount == myDaysCount) {
                if (!getSiteProp("minimumJobAppliesForRating")?.value.isNullOrEmpty()) {
                    if (getSiteProp("minimumJobAppliesForRating")?.value == monsterPreferences.getInt("job_apply_count", 0).toString()) {
                        showRatingDialogDelayed(context, "1", HomeTab.RATING)
                    }
                }
            }

        } else {
            val minimumJobAppliesForRating = getSiteProp("minimumJobAppliesForRating")
            if (!minimumJobAppliesForRating?.value.isNullOrEmpty()) {
                if (getSiteProp("minimumJobAppliesForRating")?.value == monsterPreferences.getInt("job_apply_count", 0).toString()) {
                    if (!monsterPreferences.getBoolean("is_rating_dialog_shown_for_job_apply", false)!!) {
                        monsterPreferences.putBoolean("is_rating_dialog_shown_for_job_apply", true)
                    }
                    // Scheduled before the show is posted. This alarm's interval comes from
                    // minimumRatingDaysForJobApply, not from the stored days count.
                    scheduleJobApplyRatingAlarm(context)
                    showRatingDialogDelayed(context, "1", HomeTab.RATING)
                }
            }
        }
    }

    /**
     * Handles types "2" and "3"; any other type does nothing. The first call for a type sets its
     * shown flag, schedules its alarm and shows the sheet. Later calls show it only when that
     * type's days and my-days counts are equal and non-zero. The exception is type "2" from
     * HomeTab.HOME, which skips the day check and passes HOME on, so a high rating goes to the
     * positive-feedback dialog rather than in-app review.
     */
    fun maybeShowRating2_3(context: Context, type: String, sourceValue: HomeTab) {
        if (type == "2") {
            val monsterPreferences = MonsterPreferences.getInstance(context)
            val isRatingDialogShow = monsterPreferences.getBoolean("is_rating_dialog_shown_for_app_share", false)!!

            if (isRatingDialogShow) {
                val daysCount = monsterPreferences.getInt("rating_days_count_for_app_share", 0)
                val myDaysCount = monsterPreferences.getInt("my_rating_days_count_for_app_share", 0)

                if (sourceValue == HomeTab.HOME) {
                    showRatingDialogDelayed(context, "2", HomeTab.HOME)
                } else if (daysCount != 0 && daysCount == myDaysCount) {
                    showRatingDialogDelayed(context, "2", HomeTab.RATING)
                }

            } else {
                monsterPreferences.putBoolean("is_rating_dialog_shown_for_app_share", true)
                // Reads rating_days_count_for_app_share, which defaults to 0, so no alarm is set
                // while that key is still 0 or unset.
                scheduleAppShareRatingAlarm(context)
                showRatingDialogDelayed(context, "2", HomeTab.RATING)
            }
        } else if (type == "3") {
            val monsterPreferences = MonsterPreferences.getInstance(context)
            val isRatingDialogShow = monsterPreferences.getBoolean("is_rating_dialog_shown_for_job_share", false)!!

            if (isRatingDialogShow) {

                val daysCount = monsterPreferences.getInt("rating_days_count_for_job_share", 0)
                val myDaysCount = monsterPreferences.getInt("my_rating_days_count_for_job_share", 0)
                if (daysCount != 0 && daysCount == myDaysCount) {
                    showRatingDialogDelayed(context, "3", HomeTab.RATING)
                }

            } else {
                monsterPreferences.putBoolean("is_rating_dialog_shown_for_job_share", true)
                // Like the app-share alarm, this one depends on a stored days count that may still
                // be 0 on a first show, and then nothing is scheduled.
                scheduleJobShareRatingAlarm(context)
                showRatingDialogDelayed(context, "3", HomeTab.RATING)
            }
        }
    }

    /**
     * A missing value is read as 0, so the first apply stores 1; a null from getInt skips the
     * write.
     */
    fun incrementJobApplyCount(context: Context) {
        val monsterPreferences = MonsterPreferences.getInstance(context)
        val count = monsterPreferences.getInt("job_apply_count", 0)?.plus(1)
        if (count != null) {
            monsterPreferences.putInt("job_apply_count", count)
        }
    }

    /**
     * Only "1", "2" and "3" map to keys; a null or any other type writes nothing. The show checks
     * compare this value with the matching my_ value.
     */
    fun setRatingDaysCount(context: Context, daysCount: Int, type: String?) {
        when (type) {
            "1" -> MonsterPreferences.getInstance(context).putInt("rating_days_count_for_job_apply", daysCount)
            "2" -> MonsterPreferences.getInstance(context).putInt("rating_days_count_for_app_share", daysCount)
            "3" -> MonsterPreferences.getInstance(context).putInt("rating_days_count_for_job_share", daysCount)
        }
    }

    /**
     * Paired with setRatingDaysCount; RatingTypeListener sets this to 0 each time it stores a new
     * days count.
     */
    fun setMyRatingDaysCount(context: Context, daysCount: Int, type: String?) {
        when (type) {
            "1" -> MonsterPreferences.getInstance(context).putInt("my_rating_days_count_for_job_apply", daysCount)
            "2" -> MonsterPreferences.getInstance(context).putInt("my_rating_days_count_for_app_share", daysCount)
            "3" -> MonsterPreferences.getInstance(context).putInt("my_rating_days_count_for_job_share", daysCount)
        }
    }

    /**
     * Builds and shows the rating sheet for one activity. ratingCategoryList and ratingCount are
     * shared by the star listener, the chip listeners and the button handlers, so each button
     * sends the current stars and the checked chips to dialogListener, which closes the sheet.
     * Back presses and outside taps are turned off, so the sheet closes through its buttons or
     * through a rating at or above the threshold.
     */
    fun showRatingDialog(activity: Activity, dialogListener: RatingDialogListener, sourceValue: HomeTab) {
        val ratingCategoryList: MutableList<String> = ArrayList()
        // A Ref so the lambdas below can both read and replace the last rating; it starts at 0
        // until a star is picked.
        val ratingCount = Ref.FloatRef()
        val dialog = BottomSheetDialog(activity, R.style.DialogSlideAnim)
        // When the sheet has no window, nothing is inflated and nothing is shown.
        dialog.window?.let { window ->
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.dimAmount = 0.75f
            window.attributes = wlp
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Fills the screen with a transparent background, so only the inflated layout's views
            // are drawn over the 75% dim.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            val dialogBinding = DataBindingUtil.inflate<DialogRatingBinding>(
                LayoutInflater.from(activity), R.layout.dialog_rating, null, false
            )
            dialog.setContentView(dialogBinding.root)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            AnalyticsTrackingUtils.getInstance(activity)
                .trackScreenView("RATING_SCREEN")

            // Star threshold for the positive path: 4 unless star_rating_playstore is set, in
            // which case stringToInt's result is used as it stands.
            var ratingValue = 4
            if (!getSiteProp("star_rating_playstore")?.value.isNullOrEmpty()) {
                ratingValue = stringToInt(getSiteProp("star_rating_playstore")?.value)
            }
            dialogBinding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                onRatingChanged(
                    ratingValue, dialogBinding, activity, sourceValue, ratingCount, dialog,
                    ratingCategoryList, ratingBar, rating, fromUser
                )
            }

            // Chip labels come from the ratingFeedbacks prop through getListFromString. With no
            // prop or an empty list, the group keeps the children the layout already has.
            if (!getSiteProp("ratingFeedbacks")?.value.isNullOrEmpty()) {

                val fields: List<String>? =
                    getListFromString(getSiteProp("ratingFeedbacks")?.value)
                if (!fields.isNullOrEmpty()) {
                if (dialogBinding.skillsGroup.childCount > 0) {
                    dialogBinding.skillsGroup.removeAllViews()
                }

                for (i in fields.indices) {
                    val chip =
                        LayoutInflater.from(activity).inflate(R.layout.item_row_rating_category, null) as Chip
                    chip.text = fields[i]
                    chip.isClickable = true
                    chip.isCheckable = true
                    chip.tag = fields[i]

                    // Checking a chip adds its label and logs it; unchecking removes one matching
                    // entry from the shared list.
                    chip.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
                        if (isChecked) {
                            ratingCategoryList.add(chip.text.toString())
                            // The regex turns each run of whitespace or of the ASCII characters
                            // from ! to / into one underscore, then uppercases in the English
                            // locale so device language cannot change the letters. Example: "App
                            // is slow!" becomes "APP_IS_SLOW_".
                            AnalyticsTrackingUtils.getInstance(activity).trackActionEvent(
                                "app_rating_feedback",
                                "improve_actions",
                                chip.text.toString().replace(Regex("[\\s!-/]+"), "_").uppercase(Locale.ENGLISH)
                            )
                        } else {
                            ratingCategoryList.remove(chip.text.toString())
                        }
                    }

                    dialogBinding.skillsGroup.addView(chip)
                }
                }
            }

            // Submit path: sends the current stars, the checked chips and the trimmed text to
            // onRatingSubmitted, then logs the same values as SubmitRating.
            val onClickListener =
                View.OnClickListener {
                    dialogListener.onRatingSubmitted(
                        dialog,
                        ratingCount.element,
                        ratingCategoryList,
                        dialogBinding.feedEdit.text.trim().toString()
                    )
                    /// Track analytics here

                    AnalyticsTrackingUtils.getInstance(activity).trackEventWithData(
                        "SubmitRating", AnalyticsHelper.getSubmitRatingData(
                            ratingCount.element.toString(),
                            ratingCategoryList,
                            dialogBinding.feedEdit.text.trim().toString(), "RATING_SCREEN"
                        )
                    )
                }

            // The view named cancelButton carries the submit action.
            dialogBinding.cancelButton.setOnClickListener(onClickListener)
            // The view named saveButton carries the store action
            // (RatingTypeListener.onRatingChanged).
            dialogBinding.saveButton.setOnClickListener { v: View? ->
                dialogListener.onRatingChanged(dialog, ratingCount.element)
            }

            // Tapping subtitleText is the not-now action.
            dialogBinding.subtitleText.setOnClickListener { v: View? ->
                dialogListener.onDialogDismissed(dialog)
            }

            // The close action sorts the current rating against the same threshold as the star
            // listener to pick the dialogType logged in onDetailsSubmitted.
            dialogBinding.badgeImage.setOnClickListener { v: View? ->
                if (ratingCount.element >= ratingValue) {
                    dialogListener.onDetailsSubmitted(dialog, "3")
                } else if (ratingCount.element >= 1.0f) {
                    dialogListener.onDetailsSubmitted(dialog, "2")
                } else {
                    dialogListener.onDetailsSubmitted(dialog, "1")
                }
            }

            // Swallows drags on the rating bar; a release counts only if it stays near the touch-down point
            val touchX = Ref.FloatRef()
            dialogBinding.ratingBar.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Records the press position and returns false, so the bar still receives the
                    // press.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        touchX.element = event.x

                        return false
                    } else if (event.action == MotionEvent.ACTION_MOVE) {
                        // Every move is consumed, so the bar never tracks a drag.
                        return true
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        val x = event.x
                        val diff: Float
                        if (x < touchX.element) {
                            diff = touchX.element - x
                        } else if (x > touchX.element) {
                            diff = x - touchX.element
                        } else {
                            diff = 0.0f
                        }

                        // The distance is in pixels. A press at 120 and a release at 126 give 6,
                        // so false passes the release on to the bar. A release at 135 gives 15, so
                        // true consumes it and it never reaches the bar.
                        return diff >= 10.0f
                    }
                    // Other actions, such as a cancel, go to the bar unchanged.
                    return false
                }
            })

            // A finishing activity can no longer host the sheet's window, so showing is skipped
            // and the built sheet is simply dropped.
            if (!activity.isFinishing) {
                dialog.show()
            }
        }
    }

    /**
     * Launches the Play in-app review flow; if the request fails, the dialog's action buttons are shown.
     */
    fun showInAppReview(context: Context, dialogBinding: DialogRatingBinding) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        // The listener runs once the request task finishes; launching needs the ReviewInfo from
        // that task, so the flow cannot start any earlier.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                Log.v("InAppRating reviewInfo", reviewInfo.toString())
                // The flow's completion callback carries no result about whether a review was
                // left, so only a log line follows.
                val flow = manager.launchReviewFlow(context as Activity, reviewInfo)
                flow.addOnCompleteListener {
                    Log.v("InAppRating ", "The flow has finished")
                }
            } else {
                Log.v("InAppRating exception", task.exception.toString())
                dialogBinding.actionsLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Used in place of in-app review when the high rating came from HomeTab.HOME. Its positive
     * button opens the store and its negative button only dismisses.
     */
    private fun showPositiveFeedbackDialog(context: Context) {
        DialogHelper.showConfirmationDialog(context,
            context.getString(R.string.positive_feedback), context.getString(R.string.rate_this_app), true,
            object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    openPlayStore(context as Activity)
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Called only from submitFeedbackModel when its flag is true, after the request ends either
     * way.
     */
    private fun showThanksDialog(context: Context) {
        DialogHelper.showMessageDialog(context,
            context.getString(R.string.thanks_for_submitting_your_review), context.getString(R.string.done),
            false, object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Fills in the sender's identity from the profile JSON stored under user_home_profile_data. It
     * then posts the feedback on the application's scheduler and handles the result on the main
     * thread.
     */
    private fun submitFeedbackModel(context: Context, feedbackModel: FeedbackModel, isShowThanksDialog: Boolean) {
        val gson = Gson()
        val monsterPreferences = MonsterPreferences.getInstance(context)
        var mobileNumber = ""
        // Gson returns null for an empty string, so with no stored profile every field below is
        // read through null-safe calls.
        val profile = gson.fromJson(monsterPreferences.getString("user_home_profile_data", ""), Profile::class.java)
        val personalDetails = profile?.personalDetailSection?.personalDetails
        // toString on a null name gives the text "null", so a missing profile or name sends that
        // text as the name.
        val name = personalDetails?.fullName.toString()
        // Only an empty email list gives "". A missing list or profile makes the size check null,
        // which fails, and the else branch then yields "null" in the same way.
        val email = if (personalDetails?.emails?.size == 0) {
            ""
        } else {
            personalDetails?.emails?.get(0)?.email.toString()
        }
        val countryCode: String
        // The same rule applies to the phone: an empty list leaves mobileNumber and countryCode
        // empty, while a missing list sets both to "null".
        if (personalDetails?.mobileNumbers?.size == 0) {
            countryCode = ""
        } else {
            mobileNumber = personalDetails?.mobileNumbers?.get(0)?.mobileNumber.toString()
            countryCode = personalDetails?.mobileNumbers?.get(0)?.countryCode.toString()
        }
        // seekerUuid is left unset when the uuid is missing or empty.
        if (personalDetails != null && !personalDetails.uuid.isNullOrEmpty()) {
            feedbackModel.seekerUuid = personalDetails.uuid
        }
        feedbackModel.mainCategory = "rating"
        feedbackModel.email = email
        val mobile = Mobile()
        mobile.countryCode = countryCode
        mobile.mobileNumber = mobileNumber
        feedbackModel.name = name
        feedbackModel.mobile = mobile
        Logger.debug("Request: ", Gson().toJson(feedbackModel))

        val application = MSApplication().get(context)
        val apiService = application.getApiService()
        val compositeDisposable = CompositeDisposable()
        // The success and error handlers both run on the main thread and do the same thing, so a
        // requested thanks dialog appears whatever the server answers.
        compositeDisposable.add(
            apiService.submitFeedback(feedbackModel)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isShowThanksDialog) {
                        showThanksDialog(context)
                    }
                }, {
                    if (isShowThanksDialog) {
                        showThanksDialog(context)
                    }
                })
        )
    }

    /**
     * Sets a repeating RTC_WAKEUP alarm that broadcasts to AlarmReceiver with rating_type "2",
     * first at the current time and then every rating_days_count_for_app_share days; a stored 0
     * sets nothing.
     */
    fun scheduleAppShareRatingAlarm(context: Context) {

        val daysCount =
            MonsterPreferences.getInstance(context).getInt("rating_days_count_for_app_share", 0)
        if (daysCount != null) {
            if (daysCount != 0) {
                // Example: 7 days gives 24*60*60*1000*7 = 604,800,000 ms. The Long literal keeps
                // the product from overflowing Int, which would happen for 25 days or more.
                val daysInMillis = 24 * 60 * 60 * 1000L * daysCount

                // The first trigger is the current time, so the receiver fires almost at once and
                // then once per interval.
                val calendar = Calendar.getInstance()

                val alarmIntent = Intent(context, AlarmReceiver::class.java)
                alarmIntent.putExtra("rating_type", "2")
                val pendingIntent: PendingIntent?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Request code 1 belongs to this type alone (0 is job apply, 2 is job share).
                    // The three intents differ only in extras, which do not make PendingIntents
                    // distinct, so a shared code would let one type's alarm replace another's.
                    // Android 12 and later require an explicit mutability flag, hence
                    // FLAG_IMMUTABLE there.
                    pendingIntent = PendingIntent.getBroadcast(
                        context, 1, alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    pendingIntent = PendingIntent.getBroadcast(
                        context, 1, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Setting an alarm with an equal PendingIntent replaces the earlier one, so
                // calling this again restarts the schedule from now.
                manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, daysInMillis, pendingIntent)
            }
        }

    }

    /**
     * Unlike the other two, this one takes its interval from the minimumRatingDaysForJobApply
     * prop; a missing, non-numeric or zero value sets no alarm. It uses request code 0 and
     * rating_type "1".
     */
    fun scheduleJobApplyRatingAlarm(context: Context) {

        val daysCount = getSiteProp("minimumRatingDaysForJobApply")?.value?.toIntOrNull()
        if (daysCount != null) {

            if (daysCount != 0) {
                val daysInMillis = 24 * 60 * 60 * 1000L * daysCount

                val calendar = Calendar.getInstance()

                val alarmIntent = Intent(context, AlarmReceiver::class.java)
                alarmIntent.putExtra("rating_type", "1")

                val pendingIntent: PendingIntent?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(
                        context, 0, alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    pendingIntent = PendingIntent.getBroadcast(
                        context, 0, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, daysInMillis, pendingIntent)
            }
        }
    }

    /**
     * Same as the app-share alarm but reads rating_days_count_for_job_share, sends rating_type "3"
     * and uses request code 2.
     */
    fun scheduleJobShareRatingAlarm(context: Context) {
        val daysCount =
            MonsterPreferences.getInstance(context).getInt("rating_days_count_for_job_share", 0)
        if (daysCount != null) {
            if (daysCount != 0) {
                val daysInMillis = 24 * 60 * 60 * 1000L * daysCount

                val calendar = Calendar.getInstance()

                val alarmIntent = Intent(context, AlarmReceiver::class.java)
                alarmIntent.putExtra("rating_type", "3")
                val pendingIntent: PendingIntent?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(
                        context, 2, alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    pendingIntent = PendingIntent.getBroadcast(
                        context, 2, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, daysInMillis, pendingIntent)
            }
        }

    }

}

// dialog_rating's views (its binding's fields) under the names this helper reads them by.
private val DialogRatingBinding.ratingBar get() = rb
private val DialogRatingBinding.ratingLabel get() = skippedTxt
private val DialogRatingBinding.infoLayout get() = ll1
private val DialogRatingBinding.skillsGroup get() = chipGroup
/**
 * Its trimmed text is the details field sent on submit.
 */
private val DialogRatingBinding.feedEdit get() = cl
/**
 * Its click submits through onRatingSubmitted.
 */
private val DialogRatingBinding.cancelButton get() = bt1
/**
 * Hidden for low ratings and shown again when the in-app review request fails.
 */
private val DialogRatingBinding.actionsLayout get() = llAction
/**
 * Its click runs the not-now action, onDialogDismissed.
 */
private val DialogRatingBinding.subtitleText get() = tvSubtitle
/**
 * Its click opens the store through the listener's onRatingChanged.
 */
private val DialogRatingBinding.saveButton get() = bt
private val DialogRatingBinding.dateText get() = tvTitle
private val DialogRatingBinding.titleText get() = txt
private val DialogRatingBinding.avatarImage get() = cg
/**
 * Its click closes the sheet through onDetailsSubmitted.
 */
private val DialogRatingBinding.badgeImage get() = imgIcon
