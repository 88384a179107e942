/*
 * Drives a recruiter-reply flow: construction reads one-shot home-screen flags and either starts
 * user validation with a pending next-action check or opens the reply screen directly.
 * fetchNextAction asks the API for a required action and opens it. If none comes back while a
 * check is pending, it hands off to fetchResume, which loads the profile and passes its resume to
 * sendApplyReply. The progress dialog opens at the start of each chain and closes when the chain
 * ends or fails. Both Rx subscriptions made here are held in one CompositeDisposable that clear()
 * disposes and then drops.
 */
package app.autoapply

import android.content.Context
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.jobApply.JobInfoDict
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyReqModel
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyResModel
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyResModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Resume
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.showStatusToast
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.toggleDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.recruiterAction.ReplyRecruiterActivity
import app.calratro.RecruiterApplyState
import app.calratro.validateUser
import java.util.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.startup.Logger
import pg.ProfileCallback
import app.profile4.ProfileFetcher
import app.config2.SessionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class TrackJobsViewModel(private val context: Context) : Observable() {

    /**
     * Created lazily and reused, so each fetchResume call replaces its listener before fetching.
     */
    private var resumeFetcher: ProfileFetcher? = null

    private var countryName = ObservableField("India")
    /**
     * Nullable so clear() can drop it; once null, the later add calls keep new subscriptions in no
     * container.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * While true, fetchNextAction keeps the dialog open and either chains into fetchResume or
     * closes the dialog after a delay. It then resets this flag, so the chain runs once per splash
     * load.
     */
    var nextActionPending = false
    /**
     * Set to true only when a pending check found an action to open.
     */
    var nudgeShown = false
    var nudgeRequested = false

    /**
     * The splash branch wins over the profile branch. Each branch clears the static flags it read,
     * so a later view model does not repeat it.
     */
    init {
        if (HomeActivity.isSplashLoaded) {
            nextActionPending = true
            nudgeRequested = true
            context.validateUser(disposables, showProgress = false)
            HomeActivity.isShowSplash = false
            HomeActivity.isSplashLoaded = false
        } else if (HomeActivity.isProfileComplete) {
            ReplyRecruiterActivity.start(context, RecruiterApplyState.recruiterApplyReply, true)
            HomeActivity.isProfileComplete = false
        }
    }

    fun fetchNextAction() {
        toggleDialog(context, true, 0.8f)
        val application =
            MSApplication().getAppFrom(context)
        val disposable = application.getApiService().nextAction()
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if(!nextActionPending) {
                    toggleDialog(context, false, 0.8f)
                }
                val action = result.nextActionRequired?.actionType
                // A null nextActionRequired and a null or empty actionType both count as no
                // action.
                if (action.isNullOrEmpty()) {
                    if (nextActionPending) {
                        nextActionPending = false
                        // Passes false because the dialog is already showing from the start of
                        // this call.
                        fetchResume(false)
                    }
                } else {
                    if (nextActionPending) {
                        nudgeShown = true
                        nextActionPending = false
                        // The scope is not tied to this view model, so clear() does not cancel
                        // this close, which runs 2000 ms after openPendingAction below.
                        CoroutineScope(Dispatchers.Default).launch {
                            delay(2000)
                            toggleDialog(context, false, 0.8f)
                        }
                    }
                    // Runs for any non-empty action, whether or not a check was pending.
                    FlutterNavigationActivity.openPendingAction(
                        context,
                        result.nextActionRequired,
                        JobInfoDict(null, null, null)
                    )
                }
            }, { e ->
                toggleDialog(context, false, 0.8f)
                handleApiError(context, e)
            })
        disposables?.add(disposable)
    }

    fun fetchResume(showDialog: Boolean) {
        if (resumeFetcher == null) {
            resumeFetcher = ProfileFetcher(context)
        }

        if (resumeFetcher != null) {
            // fetchNextAction calls this with false because its own dialog is still open.
            if(showDialog==true) toggleDialog(context, true, 0.8f)
            resumeFetcher?.setListener(object : ProfileCallback {
                override fun onSuccess(response: Profile) {
                    // Continues only when a resume exists; sendApplyReply then closes the dialog
                    // itself, and every other outcome closes it here.
                    if ((response.resumeSection != null && response.resumeSection?.resume != null)) {
                        sendApplyReply(
                            response.resumeSection?.resume,
                            RecruiterApplyState.recruiterApplyReply
                        )
                    } else {
                        toggleDialog(context, false, 0.8f)
                    }
                }

                override fun onError(e: Throwable?) {
                    handleApiError(context, e)
                    toggleDialog(context, false, 0.8f)
                }
            })?.fetchProfile("resumes")
        }
    }

    fun clear() {
        disposeSubscriptions()
        disposables = null
    }

    /**
     * A null response leaves corpId, folderId, messageId and outreachMailEventId null and sets
     * messageCode, recruiterEmail and replyMessageSubject to empty strings.
     */
    fun sendApplyReply(
        primaryResume: Resume?,
        response: RecruiterApplyReplyResModel?,
    ) {
        val requestModel = RecruiterApplyReplyReqModel()
        requestModel.corpId = response?.corpId
        requestModel.folderId = response?.folderId
        requestModel.messageCode = response?.messageCode ?: ""
        requestModel.messageId = response?.messageId
        // Kotlin's nullable toString yields the text "null" when the resume or its path is null.
        requestModel.resumePath = primaryResume?.filePath.toString()
        requestModel.originalFileName = primaryResume?.fileName
        requestModel.updateResume = false

        requestModel.recruiterEmail = response?.email?.email ?: ""
        requestModel.replyMessageSubject = response?.subject ?: ""
        requestModel.outreachMailEventId = response?.outreach_mail_event_id

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().applyReply(requestModel)
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyResponse ->
                val jsonResponse = applyResponse.string()
                val recruiterApplyResModel = Gson().fromJson(
                    jsonResponse, RecruiterApplyResModel::class.java
                )
                val strResponse = Gson().toJson(recruiterApplyResModel)
                Logger.error("Response", strResponse)
                AnalyticsTrackingUtils.TrackerProvider.getTracker(context).sendEvent(
                    "Action",
                    TrackingConstants.EventBuilder.build("APPLY_SCREEN", "True", "")
                )
                // Fires two seconds later on an unscoped coroutine, so it still runs after
                // clear().
                CoroutineScope(Dispatchers.Default).launch {
                    delay(2000)
                    AnalyticsTrackingUtils.TrackerProvider.getTracker(context).trackProfileSaved()
                }
                toggleDialog(context, false, 0.8f)
                // alreadyApplied picks the failure toast; otherwise a short success toast is
                // shown.
                if (recruiterApplyResModel.alreadyApplied) {
                    showToastMessage(
                        context,
                        context.getString(R.string.You_have_already_applied_to_this_job),
                        true,
                        SessionStore.AlertStatus.FAIL
                    )
                } else {
                    showStatusToast(
                        context,
                        SessionStore.AlertStatus.JOB_ALERT_CREATED,
                        context.getString(R.string.apply_reply_toast_message),
                        isLong = false
                    )
                }
            }, { e ->
                toggleDialog(context, false, 0.8f)
                handleApiError(context, e)
            })
        disposables?.add(disposable)
    }

    /**
     * Null-safe, so it also does nothing when clear() has already dropped the container.
     */
    private fun disposeSubscriptions() {
        disposables?.let {
            // Dispose is skipped when isDisposed reports true.
            if (!it.isDisposed)
                it.dispose()
        }
    }
}
