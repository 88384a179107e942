/*
 * Backs a recruiter card with display strings built from one Job, and a follow button that
 * switches the follow state on the server. onFollowClick reads the button label to choose follow
 * or unfollow, restyles and relabels the button at once, then calls sendFollowRequest. That call
 * runs on the app scheduler and delivers its result on the main thread. On success it updates the
 * Job's isFollowedRecruiter string and posts count and follow events on the default EventBus. The
 * lateinit job and context fields must be set before any getter or click handler runs.
 */
package app.jobalert2

import activitybase.ThemedActivity
import android.content.Context
import android.view.View
import android.widget.Button
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableField
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.track.CountEvent
import app.config2.SessionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RecruiterFollowViewModel {
    lateinit var followLabel: ObservableField<String>
    lateinit var followStatusLabel: ObservableField<String>
    lateinit var followTextVisibility: ObservableInt
    lateinit var countVisibility: ObservableInt
    lateinit var followersVisibility: ObservableInt
    lateinit var employeesVisibility: ObservableInt
    private var disposables: CompositeDisposable? = null
    lateinit var context: Context
    private lateinit var job: Job
    private var followCount = 0


	fun getCompanyName(): String {
		val hideCompanyName = job.hideCompanyName
		// A null flag counts the same as a set one, so the name is shown only when hideCompanyName
		// is exactly 0.
		if (hideCompanyName == null || hideCompanyName != 0) {
			return "Company name confidential"
		} else {
			// Falls back to the recruiter's companyName, or "" when that is missing too.
			if (!job.company?.name.isNullOrEmpty()) return job.company?.name!!
			return job.recruiter?.companyName ?: ""
		}
	}

	fun getRecruiterName(): String {
		// Uses the nested recruiter's name first. The flat recruiterName field is used only when
		// that name is null or empty, and a blank flat name gives an empty string.
		if (!job.recruiter?.name.isNullOrEmpty()) {
			return job.recruiter?.name!!
		} else {
			return if (!job.recruiterName.isNullOrBlank()) job.recruiterName!! else ""
		}
	}

	fun getFollowersText(): String {
		return "${job.recruiter?.followersCount} Followers"
	}

	fun getFunctionsText(): String {
		// Strips every square bracket from the string form, so a value printing as [Sales,
		// Marketing] becomes Sales, Marketing. The next three getters work the same way.
		val string = "${job.recruiter?.functions}"
		return string.replace("[", "").replace("]", "")
	}

	fun getRolesText(): String {
		val string = "${job.recruiter?.roles}"
		return string.replace("[", "").replace("]", "")
	}

	fun getLevelHiringForText(): String {
		val string = "${job.recruiter?.levelHiringFor}"
		return string.replace("[", "").replace("]", "")
	}

	fun getIndustriesText(): String {
		val string = "${job.recruiter?.industries}"
		return string.replace("[", "").replace("]", "")
	}

	private fun sendFollowRequest(button: Button, id: Int, isFollowed: Boolean, recruiterUuid: String) {
		val app = MSApplication().getAppFrom(context)
		val apiService = app.getApiService()
		// The network work runs on the app scheduler, and results arrive on the main thread so the
		// handler can show toasts.
		val observable = followUnfollow(apiService, id, isFollowed, recruiterUuid)
				.subscribeOn(app.scheduler)
				.observeOn(AndroidSchedulers.mainThread())

		val onEventSubscribe: (res: FollowUnfollowRes) -> Unit = { res ->
			val event = FollowEvent(2)
			event.recruiterId = job.recruiter?.recruiterUuid
			HomeActivity.setEventEnabled(true)
			if (isFollowed) { // follow
				job.isFollowedRecruiter = "true"
				event.isFollow = true
				// followCount is 0 after a follow and 1 after an unfollow, and each value is
				// posted as a CountEvent of kind 1.
				followCount = 0
				EventBus.getDefault().post(CountEvent(1, followCount))
			} else { // unfollow
				job.isFollowedRecruiter = "false"
				event.isFollow = false
				followCount = 1
				EventBus.getDefault().post(CountEvent(1, followCount))
			}
			HomeActivity.setAutoRefresh(true)

			EventBus.getDefault().post(event)

			if (!res.successMessage.isNullOrEmpty()) {
				showToastMessage(context, res.successMessage!!, false, SessionStore.AlertStatus.SUCCESS)
			}
		}
		val onError: (e: Throwable) -> Unit = { e ->
			handleApiError(context, e) }
		val observableDisposable = observable.subscribe({ onEventSubscribe(it) }, { onError(it) })
		disposables?.add(observableDisposable)
	}

	fun onCardClick(view: View) {
	}

	fun onLinkClick(view: View) {
	}

	fun onFollowClick(view: View) {
		if (view is Button) {
			val button = view
			// The current label sets the direction: a button reading the follow string sends a
			// follow, and any other label sends an unfollow. The button is restyled and relabelled
			// before the response arrives. context must be a ThemedActivity and job.recruiter must
			// be non-null, or the cast or the !! throws.
			if (button.text == context.resources.getString(R.string.follow)) {
				styleAccentButton(context as ThemedActivity, button, true)
				button.text = context.resources.getString(R.string.following)
				sendFollowRequest(button, 2, true, "${job.recruiter!!.recruiterUuid}")
			} else {
				styleAccentButton(context as ThemedActivity, button, false)
				sendFollowRequest(button, 2, false, job.recruiter?.recruiterUuid!!.toString())
				button.text = context.resources.getString(R.string.follow)
			}
		}
	}
}
