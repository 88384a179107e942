/*
 * Backs a company follow button: onFollowClicked works out the company id, then either sends a
 * follow or unfollow request for a signed-in user, or stores a pending login event and shows the
 * login prompt. followCompany runs the request on the application's scheduler and handles the
 * reply on the main thread. On success it sets job.isFollowedCompany, restyles and relabels the
 * button, and posts a CountEvent and a FollowEvent on the default EventBus. The button's current
 * text decides the direction of each click, so the label set on success drives the next request.
 */
package app.jobalert2

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.followUnfollow
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showLoginPrompt
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.styleAccentButton
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.track.CountEvent
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class CompanyFollowViewModel {
    /**
     * The context is cast to ThemedActivity when the button is restyled, so it must be a
     * ThemedActivity.
     */
    val context: Context
    private var disposables: CompositeDisposable? = null
    private var job: Job
    val companyName: ObservableField<String> = ObservableField()
    val companyLocation: ObservableField<String> = ObservableField()
    val companyIndustry: ObservableField<String> = ObservableField()
    val companySize: ObservableField<String> = ObservableField()
    val companyWebsite: ObservableField<String> = ObservableField()
    val viewCountField: ObservableInt = ObservableInt()
    val followerCountField: ObservableInt = ObservableInt()
    val jobCountField: ObservableInt = ObservableInt()
    val reviewCountField: ObservableInt = ObservableInt()
    val ratingCountField: ObservableInt = ObservableInt()
    val isLoading: ObservableBoolean = ObservableBoolean()
    /**
     * Set to 0 after a successful follow and 1 after a successful unfollow, then sent as the
     * second argument of CountEvent.
     */
    private var followState: Int = 0

    constructor(context: Context, job: Job) {
        this.context = context
        this.job = job
    }

    /**
     * When offline, only a toast is shown and no request is made; from is passed unchanged to the
     * API, and followUnfollow true means follow, false unfollow.
     */
    private fun followCompany(button: Button, from: Int, followUnfollow: Boolean, companyId: String) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
        } else {
            val application = MSApplication().appFrom(context)
            // Results are observed on the main thread because the success handler changes the
            // button and observable fields.
            val disposable = application.getApiService().followUnfollow(from, followUnfollow, companyId)
                    .subscribeOn(application.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<FollowUnfollowRes> { followUnfollowRes ->
                        val followEvent =
                                FollowEvent(1)
                                // The event carries job.companyId as stored, which is 0 when
                                // onFollowClicked fell back to the company's own id for the
                                // request.
                                followEvent.companyId = job.companyId

                                HomeActivity.eventEnabled = true
                                // isLoading is set to false when a click starts and set to true on
                                // both the success and error paths.
                                isLoading.set(true)
                                // The branch follows the requested direction, not a value read
                                // from the response.
                                if (followUnfollow) {
                                    job.isFollowedCompany = "true"
                                    styleAccentButton(context as ThemedActivity, button, true)
                                    button.text = context.resources.getString(R.string.following)
                                    followEvent.isFollow = true
                                    followState = 0
                                    EventBus.getDefault().post(CountEvent(0, followState))
                                } else {
                                    job.isFollowedCompany = "false"
                                    styleAccentButton(context as ThemedActivity, button, false)
                                    button.text = context.resources.getString(R.string.follow)
                                    followEvent.isFollow = false
                                    followState = 1
                                    EventBus.getDefault().post(CountEvent(0, followState))
                                }

                                HomeActivity.autoRefresh = true
                                EventBus.getDefault().post(followEvent)
                                // A toast is shown only when the response carries a non-empty
                                // success message.
                                if (!followUnfollowRes.successMessage.isNullOrEmpty()) {
                                    showToastMessage(context, followUnfollowRes.successMessage!!, false, AlertStatus.SUCCESS)
                                }
                            },Consumer { error ->
                                isLoading.set(true)
                                // On error, job.isFollowedCompany and the button stay as they
                                // were.
                                handleApiError(context, error)
                            })
            disposables?.add(disposable)
        }

    }
    /**
     * Records a LoginNavigateEvent in SessionStore with from = 6 and the current job, only when no
     * user is stored; it does not navigate itself.
     */
    private fun navigateToLogin(action: String) {
        if (!hasStoredUser()) {
            SessionStore.loginEvent = LoginNavigateEvent(action)
            SessionStore.loginEvent!!.from = 6
            SessionStore.loginEvent!!.job = job
        }
    }

    /**
     * Views that are not a Button are ignored.
     */
    fun onFollowClicked(companyView: View) {
        isLoading.set(false)
        var tempCompanyId = 0L
        // A job id of 0 falls back to the id of the job's company
        if (job.companyId != null && job.companyId == 0L) {
            // Example: job.companyId 0 and job.company.companyId 42 gives "42"; if the company or
            // its id is missing or 0, the id sent is "0".
            tempCompanyId = if (job.company != null && job.company!!.companyId != null && job.company!!.companyId != 0L) {

                job.company!!.companyId!!
            } else {
                0
            }
        } else {
            // Any non-zero job.companyId is used as is.
            tempCompanyId = job.companyId!!
        }

        if (companyView is Button) {
            if (hasStoredUser()) {
                // Only the exact follow string sends a follow; any other label, such as the
                // following string, sends an unfollow.
                if (companyView.text == context.resources.getString(R.string.follow)) {
                    followCompany(companyView, 1, true, tempCompanyId.toString())

                    AnalyticsTrackingUtils.get(context)
                            .trackFirebaseSelectContent("company_details_screen", "follow", "")
                } else {
                    followCompany(companyView, 1, false, tempCompanyId.toString())

                    AnalyticsTrackingUtils.get(context)
                            .trackFirebaseSelectContent("company_details_screen", "unfollow", "")
                }
            } else {
                // Without a stored user, the pending event is saved before the login prompt is
                // shown.
                navigateToLogin("action_follow_com")
                showLoginPrompt(context)
            }
        }
    }
}
