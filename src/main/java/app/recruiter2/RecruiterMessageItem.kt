/*
 * Item view model for one recruiter row that offers follow and message actions, and turns a
 * RecruiterViewedData into display strings. A follow tap goes to requestFollow, which calls the
 * API. On success, updateFollowState sets recruiter.followed, restyles and relabels the button,
 * and posts a FollowEvent on the default EventBus. A message tap opens RecruiterMessageActivity
 * with this recruiter, but only when a stored user exists. The success path casts the context to
 * ThemedActivity, so the row needs an activity of that type.
 */
package app.recruiter2

import android.content.Context
import android.view.View
import android.widget.Button
import activitybase.ThemedActivity
import app.config2.SessionStore
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.startup.RelativeTimeFormatter
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterViewedData
import com.valnenia.seeker.views.utils.buildAvatarUrl
import com.valnenia.seeker.views.utils.followUnfollow
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.styleSecondaryButton
import com.valnenia.seeker.views.view.recruiterAction.RecruiterMessageActivity

/**
 * Item view model for a recruiter entry with follow and message actions.
 */
class RecruiterMessageItem(
    val context: Context,
    private val recruiter: RecruiterViewedData,
    position: Int,
) {
    /**
     * Collects follow request subscriptions.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    // ── Click handlers ────────────────────────────────────────────────────────

    fun onFollowClick(view: View) {
        // Checking recruiterId here keeps the !! conversions below from ever throwing.
        if (view is Button && recruiter.recruiterId != null) {
            // The button label picks the direction: the follow string sends a follow request, and
            // any other label sends an unfollow. Does nothing if recruiterId is null.
            if (view.text == context.resources.getString(R.string.follow)) {
                requestFollow(view, FOLLOWING, true, recruiter.recruiterId!!.toString())
            } else {
                requestFollow(view, FOLLOWING, false, recruiter.recruiterId!!.toString())
            }
        }
    }

    /**
     * Does nothing when no stored user exists. Otherwise the whole recruiter object is passed to
     * the message screen.
     */
    fun onMessageClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (hasStoredUser()) {
            RecruiterMessageActivity.start(context, recruiter)
        }
    }

    // ── API call ──────────────────────────────────────────────────────────────

    private fun requestFollow(button: Button, type: Int, isFollow: Boolean, recruiterId: String) {
        val application = MSApplication().getAppFrom(context)
        // The request runs on the app scheduler and delivers its result on the main thread.
        val sc = followUnfollow(application.getApiService(), type, isFollow, recruiterId)
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
        // On success the button is updated before any toast. The toast appears only for a
        // non-empty successMessage. On failure, handleApiError runs and the button keeps its old
        // label, so a retry sends the same direction.
        val subscription = sc.subscribe(
            { response ->
                updateFollowState(button, type, isFollow)
                if (!response.successMessage.isNullOrEmpty())
                    showToastMessage(context, response.successMessage!!, false, SessionStore.AlertStatus.SUCCESS)
            },
            { throwable -> handleApiError(context, throwable) },
        )
        disposables?.add(subscription)
    }

    /**
     * Acts only when type is FOLLOWING (2), which is the value onFollowClick always passes.
     */
    private fun updateFollowState(button: Button, type: Int, isFollow: Boolean) {
        if (type == FOLLOWING) {
            val event = FollowEvent(FOLLOWING)
            event.recruiterId = recruiter.recruiterId.toString()
            if (isFollow) {
                recruiter.followed = true
                // The cast throws ClassCastException if the context is not a ThemedActivity.
                styleSecondaryButton(context as ThemedActivity, button, true)
                // This label feeds the next tap: following makes the next tap an unfollow, and
                // follow makes it a follow.
                button.text = (context as ThemedActivity).resources.getString(R.string.following)
                event.isFollow = true
            } else {
                recruiter.followed = false
                styleSecondaryButton(context as ThemedActivity, button, false)
                button.text = (context as ThemedActivity).resources.getString(R.string.follow)
                event.isFollow = false
            }
            // The event carries the recruiterId string and the new direction, and is posted after
            // the local state changes.
            EventBus.getDefault().post(event)
        }
    }

    // ── Display getters ───────────────────────────────────────────────────────

    fun getAvatarUrl(): String =
        if (recruiter.avatarUrl == null) "" else buildAvatarUrl(context, recruiter.avatarUrl.toString())

    fun getRecruiterName(): String =
        if (recruiter.name == null) "" else recruiter.name.toString()

    fun getDesignationText(): String =
        if (recruiter.designation == null) "" else recruiter.designation.toString()

    fun getCompanyNameText(): String =
        if (recruiter.companyName == null) "" else recruiter.companyName.toString()

    /**
     * Gives the count followed by the plural label, for example "5 " plus the jobs_posted string.
     */
    fun getJobPostedText(): String =
        if (recruiter.jobPostedCount == null) ""
        else "${recruiter.jobPostedCount} ${context.getString(R.string.jobs_posted)}"

    /**
     * Returns an empty string when the timestamp is missing or the formatter returns null.
     */
    fun getActionTimeText(): String =
        if (recruiter.actionTimestamp == null) ""
        else RelativeTimeFormatter.getTimeAgo(context, recruiter.actionTimestamp!!) ?: ""

    companion object {
        /**
         * The type code passed to followUnfollow and FollowEvent.
         */
        private const val FOLLOWING = 2
    }
}
