/*
 * Backs one follow/unfollow row for a company or a recruiter, exposing an enabled flag, button
 * text and a caller-supplied progress visibility for data binding. A click on the follow button
 * chooses company or recruiter by mTitle, and follow or unfollow by comparing the button's current
 * text to the follow string. requestFollow then calls the API off the main thread, and on success
 * handleFollowChange updates the row's model, button style and text, and posts events. The button
 * is disabled while a request is in flight and re-enabled on both success and error. A detail
 * click either loads the company before opening its screen, or builds a recruiter Job from the
 * row's fields and opens the recruiter screen.
 */
package app.autoapply

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import org.greenrobot.eventbus.EventBus
import pg.CompanyCallback
import app.profile4.CompanyFetcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.config2.SessionStore
import activitybase.ThemedActivity
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.jobinfo.Company
import com.valnenia.seeker.views.model.common.jobinfo.CompanyRequriterModel
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.jobinfo.Recruiter
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.followUnfollow
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.styleStrokeButton
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.track.CountEvent
import com.valnenia.seeker.views.view.jobs.jobdetail.CompanyDetailActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.RecruiterDetailActivity
import java.util.Observable

/**
 * The layout reads its state from the androidx observable fields, not from the
 * java.util.Observable base. progressVis is passed in, so its visibility is owned and shared by
 * the caller.
 */
class FollowButtonModel(
    private val context: Context,
    private var job: CompanyRequriterModel,
    private var pos: Int,
    private var mTitle: Int,
    private var listCount: Int,
    val progressVis: ObservableInt) : Observable() {

    /**
     * Each follow request's subscription is added here so they can all be disposed together.
     */
    private val disposables = CompositeDisposable()
    val enabled = ObservableBoolean(true)
    /**
     * Starting as the unfollow string means a freshly bound row counts as followed. The
     * follow-or-unfollow decision in onFollowClick and onDetailClick is made by comparing text
     * against the follow string.
     */
    val buttonText = ObservableField(context.resources.getString(R.string.unfollow))
    val name: String
        get() = job.name ?: ""

            /**
             * Created on the first company detail click and reused afterwards. Its listener is
             * replaced on every call.
             */
            private var companyLoader: CompanyFetcher? = null

    /**
     * Set to 0 after a successful follow and 1 after a successful unfollow. It is posted together
     * with mTitle in a CountEvent.
     */
    private var countState = 0

    /**
     * followed is the target state, not the current one. The button is disabled and progress shown
     * before subscribing. Results are observed on the main thread because the success path
     * restyles the button and changes bound fields.
     */
    private fun requestFollow(button: Button, listType: Int, followed: Boolean, id: String) {
        enabled.set(false)
        progressVis.set(View.VISIBLE)
        val application = MSApplication().getAppFrom(context)
        val disposable = followUnfollow(application.getApiService(),listType,followed,id)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progressVis.set(View.GONE)
                    handleFollowChange(button, listType, followed)
                    HomeActivity.setFollowUpdated(true)
                    if (!it.successMessage.isNullOrEmpty()) {
                        showToastMessage(context, it.successMessage!!, false, SessionStore.AlertStatus.SUCCESS)
                    }
                },{
                    progressVis.set(View.GONE)
                    handleApiError(context, it)
                    enabled.set(true)
                })

        this.disposables.add(disposable)
    }

    /**
     * Progress stays visible until the loader reports back through one of the two callbacks below,
     * each of which hides it first.
     */
    private fun openCompanyDetails(companyId: Long?) {
        progressVis.set(View.VISIBLE)
        if (companyLoader == null) {
            companyLoader = CompanyFetcher(context)
        }
        companyLoader?.setListener(object : CompanyCallback {
            override fun onError(error: Throwable?) {
                progressVis.set(View.GONE)
                handleApiError(context, error)
            }

            // CompanyDetailActivity.start takes a Job, so the loaded company is wrapped in a new
            // one carrying only that company.
            override fun onSuccess(company: Company) {
                progressVis.set(View.GONE)
                val detailJob = Job()
                detailJob.company = company
                CompanyDetailActivity.start(context, detailJob, "COMPANY_YOU_FOLLOW")
            }
        })?.loadCompany(companyId.toString())
    }

    /**
     * Called only after a successful request. The company and recruiter branches mirror each
     * other: store the new state as a "true"/"false" string on job, restyle the button, swap its
     * text, post a CountEvent and then a FollowEvent. For example, unfollowing a recruiter sets
     * isFollowedRecruiter to "false", the text to follow, and countState to 1.
     */
    private fun handleFollowChange(button: Button, listType: Int, followed: Boolean) {
        val followEvent: FollowEvent

        this.enabled.set(true)

        when (listType) {
            REQ_FOLLOW_COMPANY -> {
                followEvent = FollowEvent(REQ_FOLLOW_COMPANY)

                followEvent.companyId = job.companyId

                if (followed) {

                    // companyId!! cannot throw here, because onFollowClick only issues requests
                    // when companyId is non-null.
                    HomeActivity.companyFollowStates.put(job.companyId!!, false)

                    job.isFollowedCompany = "true"
                    styleStrokeButton(context as ThemedActivity, button, true)
                    buttonText.set((context as ThemedActivity).getResources().getString(R.string.unfollow))

                    followEvent.isFollow = true
                    countState = 0
                    EventBus.getDefault().post(CountEvent(mTitle, countState))
                } else {

                    HomeActivity.companyFollowStates.put(job.companyId!!, true)

                    job.isFollowedCompany = "false"
                    styleStrokeButton(context as ThemedActivity, button, false)
                    buttonText.set((context as ThemedActivity).getResources().getString(R.string.follow))

                    followEvent.isFollow = false
                    countState = 1
                    EventBus.getDefault().post(CountEvent(mTitle, countState))
                }
                EventBus.getDefault().post(followEvent)
            }
            // Unlike the company branch, this one leaves HomeActivity.companyFollowStates
            // untouched.
            REQ_FOLLOW_RECRUITER -> {
                followEvent = FollowEvent(REQ_FOLLOW_RECRUITER)
                followEvent.recruiterId = job.recruiterUuid

                if (followed) {
                    job.isFollowedRecruiter = "true"

                    styleStrokeButton(context as ThemedActivity, button, true)
                    buttonText.set((context as ThemedActivity).getResources().getString(R.string.unfollow))

                    followEvent.isFollow = true
                    countState = 0
                    EventBus.getDefault().post(CountEvent(mTitle, countState))
                } else {
                    job.isFollowedRecruiter = "false"

                    styleStrokeButton(context as ThemedActivity, button, false)
                    buttonText.set((context as ThemedActivity).getResources().getString(R.string.follow))

                    followEvent.isFollow = false
                    countState = 1
                    EventBus.getDefault().post(CountEvent(mTitle, countState))
                }
                EventBus.getDefault().post(followEvent)
            }

        }
    }

    /**
     * Clicks from views that are not Buttons are ignored. So are rows with a null companyId, and
     * that holds for recruiter rows too. A button reading follow sends a follow request; any other
     * text sends an unfollow. Recruiter requests use recruiterUuid!!, which throws if the uuid is
     * null.
     */
    fun onFollowClick(view: View) {
        val recruiterId: String?

        if (view is Button) {
            val btnFollow = view

            if (null != job.companyId) {
                if (btnFollow.text == context.resources.getString(R.string.follow)) {
                    // 0 is the followed companies list, anything else the followed recruiters list
                    if (mTitle == 0) {
                        val companyId = job.companyId

                        requestFollow(btnFollow, REQ_FOLLOW_COMPANY, true, companyId!!.toString())

                        AnalyticsTrackingUtils.getInstance(context).trackEventWithDefaults("CompanyAction", TrackingConstants.companyFollowParams(job.name.toString(), true, "TRACK_COMPANIES_SCREEN", job.id))
                    } else {
                        recruiterId = job.recruiterUuid

                        requestFollow(btnFollow, REQ_FOLLOW_RECRUITER, true, recruiterId!!)
                        AnalyticsTrackingUtils.getInstance(context).trackEventWithDefaults("RecruiterAction", TrackingConstants.recruiterFollowParams(job.name.toString(), true, "TRACK_COMPANIES_SCREEN", job.id))
                    }
                } else {
                    // Unfollow path: the same company/recruiter split as above, with followed
                    // false.
                    if (mTitle == 0) {
                        val companyId = job.companyId

                        requestFollow(btnFollow, REQ_FOLLOW_COMPANY, false, companyId!!.toString())

                        AnalyticsTrackingUtils.getInstance(context).trackEventWithDefaults("CompanyAction", TrackingConstants.companyFollowParams(job.name.toString(), false, "TRACK_COMPANIES_SCREEN", job.id))
                    } else {
                        recruiterId = job.recruiterUuid
                        requestFollow(btnFollow, REQ_FOLLOW_RECRUITER, false, recruiterId!!)
                        AnalyticsTrackingUtils.getInstance(context).trackEventWithDefaults("RecruiterAction", TrackingConstants.recruiterFollowParams(job.name.toString(), false, "TRACK_COMPANIES_SCREEN", job.id))
                    }
                    AnalyticsTrackingUtils.getInstance(context).trackEventWithDefaults("CompanyAction", TrackingConstants.companyFollowParams(job.companyName.toString(), false, "TRACK_COMPANIES_SCREEN", job.id))
                }
            }
        }
    }

    /**
     * Does nothing unless a user is stored. mTitle 0 goes through the company loader; any other
     * value opens the recruiter screen directly, without a network call.
     */
    fun onDetailClick(view: View) {
        if (hasStoredUser()) {
            if (mTitle == 0) {
                openCompanyDetails(job.companyId)
            } else {
                val detailJob = Job()

                detailJob.id = job.id
                // The recruiter's followed state is taken from the bound text. A button reading
                // follow means the recruiter is not currently followed, so the detail screen opens
                // in that state.
                if (buttonText.get() == context.resources.getString(R.string.follow)) {
                    detailJob.isFollowedRecruiter = "false"
                } else {
                    detailJob.isFollowedRecruiter = "true"
                }
                detailJob.recruiter = Recruiter()

                // Only these fields are copied from the row into the recruiter passed to the
                // detail screen. Anything else on Recruiter keeps its default.
                val recruiter = Recruiter()
                recruiter.recruiterId = job.recruiterId?.toInt()
                recruiter.recruiterUuid = job.recruiterUuid
                recruiter.name = job.name
                recruiter.followersCount = job.followersCount
                recruiter.industries = job.industries
                recruiter.functions = job.functions
                recruiter.levelHiringFor = job.levelHiringFor
                recruiter.companyName = job.companyName
                recruiter.avatarUrl = job.avatarUrl
                recruiter.profileStatus = job.profileStatus

                detailJob.recruiter = recruiter

                RecruiterDetailActivity.start(context, detailJob, "RECRUITER_YOU_FOLLOW")
            }
        }
    }

    companion object {

        /**
         * These listType codes go to followUnfollow, select the branch in handleFollowChange, and
         * are the type of the posted FollowEvent.
         */
        private const val REQ_FOLLOW_COMPANY = 1
        private const val REQ_FOLLOW_RECRUITER = 2
    }
}
