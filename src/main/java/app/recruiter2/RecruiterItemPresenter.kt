/*
 * Presents one recruiter entry that viewed the user's profile. The getters turn nullable fields of
 * the held RecruiterViewedData into display strings, with an empty string for any null field. A
 * follow-button click compares the button's current label to the "follow" string resource to
 * choose follow or unfollow. It sends the request on the app scheduler and handles the result on
 * the main thread. On success, applyFollowState updates the data's followed flag, restyles and
 * relabels the button, and posts a FollowEvent on the default EventBus, while errors go to
 * handleApiError.
 */
package app.recruiter2

import android.content.Context
import android.view.View
import android.widget.Button
import activitybase.BaseActivity
import app.startup.RelativeTimeFormatter
import app.config2.SessionStore as AppEnums
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterViewedData
import com.valnenia.seeker.views.utils.buildAvatarUrl
import com.valnenia.seeker.views.utils.followUnfollow
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.styleSecondaryButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RecruiterItemPresenter(
    val mContext: Context,
    private var recruiterData: RecruiterViewedData,
    position: Int
) {

    /**
     * Collects the subscription of each follow request made from this item.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * followType is passed unchanged to followUnfollow and applyFollowState, and only the value 2
     * changes any state afterwards.
     */
    private fun followRecruiter(btn: Button, followType: Int, isFollow: Boolean, id: String) {
        val app = MSApplication().getAppFrom(mContext)
        disposables?.add(app.apiService().followUnfollow(followType, isFollow, id)
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            { baseRes ->
                applyFollowState(btn, followType, isFollow)
                // The button state has already been applied at this point, and a toast is added
                // only when the server returned a non-empty success message.
                if (!baseRes.successMessage.isNullOrEmpty()) {
                    mContext.showToastMessage(baseRes.successMessage!!, false, AppEnums.MessageType.SUCCESS)
                }
            }, { throwable -> mContext.handleApiError(throwable) })
        )
    }

    private fun applyFollowState(btn: Button, followType: Int, isFollow: Boolean) {
        // Any followType other than 2 leaves the data and the button unchanged and posts no event.
        if (followType == 2) {
            val followEvent = FollowEvent(2)
            followEvent.recruiterId = recruiterData.recruiterId.toString()
            when {
                isFollow -> {
                    recruiterData.followed = true
                    (mContext as BaseActivity).styleSecondaryButton(btn, small = true)
                    // onFollowClick compares against this label, so the label set here decides
                    // what the next click sends.
                    btn.text = mContext.resources.getString(R.string.following)
                    followEvent.isFollow = true
                }
                else -> {
                    recruiterData.followed = false
                    (mContext as BaseActivity).styleSecondaryButton(btn, small = false)
                    btn.text = mContext.resources.getString(R.string.follow)
                    followEvent.isFollow = false
                }
            }
            // Posted only after the model and the button are updated, carrying the recruiterId and
            // the new follow state.
            EventBus.getDefault().post(followEvent)
        }
    }

    /**
     * For example, a count of 5 gives "5 Jobs Posted", and null gives an empty string.
     */
    val jobPostedCount get() = when (recruiterData.jobPostedCount == null) {
        true -> ""
        else -> recruiterData.jobPostedCount.toString() + " Jobs Posted"
    }

    val companyName get() = when (recruiterData.companyName == null) {
        true -> ""
        else -> recruiterData.companyName.toString()
    }

    val designation get() = when (recruiterData.designation == null) {
        true -> ""
        else -> recruiterData.designation.toString()
    }

    /**
     * A non-null avatar path is expanded through buildAvatarUrl, while null yields "" instead of a
     * URL.
     */
    val mProfileImageUrl get() = when (recruiterData.avatarUrl == null) {
        true -> ""
        else -> mContext.buildAvatarUrl(recruiterData.avatarUrl.toString())
    }

    val name get() = when (recruiterData.name == null) {
        true -> ""
        else -> recruiterData.name.toString()
    }

    /**
     * A non-null timestamp is formatted as a relative "time ago" string by RelativeTimeFormatter.
     */
    val dueTime get() = when (recruiterData.actionTimestamp == null) {
        true -> ""
        else -> RelativeTimeFormatter.getTimeAgo(mContext, recruiterData.actionTimestamp!!)
    }

    fun onViewRecycled(v: View) {

    }

    /**
     * Clicks on views that are not a Button are ignored.
     */
    fun onFollowClick(v: View) {
        when (v) {
            is Button -> when (recruiterData.companyId == null) {
                // No request is made when companyId is null.
                true -> return
                else -> when (v.text == mContext.resources.getString(R.string.follow)) {
                    // A label equal to "follow" sends a follow, and any other label sends an
                    // unfollow. recruiterId!! throws if recruiterId is null.
                    true -> followRecruiter(
                            v,
                            2,
                            true,
                            recruiterData.recruiterId!!.toString()
                    )
                    else -> followRecruiter(
                            v,
                            2,
                            false,
                            recruiterData.recruiterId!!.toString()
                    )
                }
            }
        }
    }

}
