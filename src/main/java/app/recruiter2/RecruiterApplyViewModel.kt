/*
 * Drives a screen where a job seeker answers a recruiter's outreach by applying with a resume. On
 * construction it starts an asynchronous profile fetch for the stored resume and fills observable
 * text and visibility fields from the reply model, and a data-bound layout reads those fields. The
 * seeker can upload a different resume through another screen, whose result arrives in
 * onActivityResult and replaces the bucket, path and file name that sendApplication later sends.
 * Apply clicks do one of three things: close the screen once the success state has changed the
 * label, send the request when a resume name is shown, or warn that a resume is required.
 */
package app.recruiter2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import activitybase.ThemedActivity
import app.callbacks.ProfileCallback
import app.config2.SessionStore
import app.profile4.ProfileFetcher
import app.startup.Logger
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserRes
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyReqModel
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyResModel
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyResModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Resume
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.RatingDialogHelper
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivity
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Built with the screen's Context, which must also be an Activity (and a ThemedActivity for
 * uploads) because the click handlers cast it.
 */
class RecruiterApplyViewModel(
    val context: Context,
    private var recruiterApplyReplyResData: RecruiterApplyReplyResModel
) : Observable() {

    /**
     * Created on first use in loadResume and reused after that, so repeated loads share one
     * fetcher.
     */
    private var profileClient: ProfileFetcher? = null
    /**
     * When this is true at the moment the profile fetch succeeds, submitApply runs right after the
     * resume is bound and the flag is cleared; a failed fetch leaves it set.
     */
    var isUploadPending = false
    /**
     * The resume location fields start empty and are filled either from the profile (bindResume,
     * which does not set bucketName) or from an upload result; sendApplication converts them with
     * toString(), so a null is sent as the text "null".
     */
    private var bucketName: String? = ""
    private var downloadFileName: String? = ""
    private var fileName: String? = ""
    private var filePath: String? = ""
    private var resumeMessageText: String = ""
    private var resumeStatus: String = ""

    private val seekerName = ObservableField("")
    val interestMessage = ObservableField("".toSpanned())
    val userPackage = ObservableField("")
    val location = ObservableField("")
    val requiredExperience = ObservableField("")
    val email = ObservableField("")
    val companyName = ObservableField("")
    val subject = ObservableField("")
    val resumeFileNameView = ObservableField("")
    /**
     * Starts as the apply text; a successful send swaps it for the close text, which the click
     * handlers detect with contains() and then finish the Activity.
     */
    val applyLabel = ObservableField(context.getString(R.string.from_apply))

    val progressVisibility = ObservableInt(View.GONE)
    val emailVisibility = ObservableInt(View.VISIBLE)
    val companyVisibility = ObservableInt(View.VISIBLE)
    val subjectVisibility = ObservableInt(View.VISIBLE)
    val extraInfoVisibility = ObservableInt(View.VISIBLE)
    /**
     * uploadPromptVisibility and resumeSectionVisibility are always shown or hidden together, and
     * resumeAttachedVisibility takes the opposite state.
     */
    val uploadPromptVisibility = ObservableInt(View.GONE)
    val resumeAttachedVisibility = ObservableInt(View.GONE)
    val resumeSectionVisibility = ObservableInt(View.GONE)
    val successVisibility = ObservableInt(View.GONE)
    val actionVisibility = ObservableInt(View.VISIBLE)
    /**
     * Visible from the start and hidden only when an application succeeds.
     */
    val resumeErrorVisibility = ObservableInt(View.VISIBLE)
    val parsedResumeVisibility = ObservableInt(View.GONE)
    /**
     * checkboxIcon and consentChecked are flipped together by onConsentClick; ic_group is the icon
     * for the checked state, which is also the default.
     */
    val checkboxIcon = ObservableInt(R.drawable.ic_group)
    private val consentChecked = ObservableField(true)

    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * loadResume only starts the fetch and returns, so bindModel fills the recruiter fields before
     * any resume data arrives.
     */
    init {
        loadResume()
        bindModel(recruiterApplyReplyResData)
    }

    /**
     * Builds the reply request from the recruiter model plus the current resume fields and consent
     * flag, runs it on the app scheduler and handles the result on the main thread. The progress
     * indicator is hidden again on success, on the already-applied path and on error.
     */
    private fun sendApplication() {
        progressVisibility.set(View.VISIBLE)

        val reqModel = RecruiterApplyReplyReqModel()
        reqModel.corpId = recruiterApplyReplyResData.corpId
        reqModel.folderId = recruiterApplyReplyResData.folderId
        reqModel.messageCode = recruiterApplyReplyResData.messageCode
        reqModel.messageId = recruiterApplyReplyResData.messageId
        reqModel.bucketName = bucketName.toString()
        reqModel.resumePath = filePath.toString()
        reqModel.originalFileName = fileName.toString()
        reqModel.updateResume = consentChecked.get()!!
        reqModel.recruiterEmail = recruiterApplyReplyResData.email.email
        reqModel.replyMessageSubject = recruiterApplyReplyResData.subject
        reqModel.outreachMailEventId = recruiterApplyReplyResData.outreach_mail_event_id

        val appInstance = MSApplication().getAppFrom(context)
        val disposable = appInstance.getApiService().recruiterApplyReply(reqModel)
            .subscribeOn(appInstance.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultResponse ->
                val strResponse = resultResponse.string()
                // The raw response body is parsed by hand; it is serialised again only so it can
                // be logged.
                val model = Gson().fromJson(strResponse, RecruiterApplyResModel::class.java)
                val gson = Gson().toJson(model)
                Logger.error("Response", gson)

                // Logged before alreadyApplied is checked, so the event fires for both outcomes.
                AnalyticsTrackingUtils.TrackerProvider.getInstance(context).logEvent(
                    "Action",
                    TrackingConstants.EventBuilder.applyEvent(
                        "APPLY_SCREEN",
                        "True",
                        ""
                    )
                )

                // Only an explicit true counts as already applied; a null or false flag takes the
                // success path. On this path no view state changes, so the user can tap apply
                // again.
                if (model.alreadyApplied == true) {
                    showToastMessage(
                        context,
                        context.getString(R.string.You_have_already_applied_to_this_job),
                        true,
                        SessionStore.AlertStatus.FAIL
                    )
                } else {
                    // Switches to the success state: upload, action and error views are hidden,
                    // and the label change makes the next apply click close the screen.
                    successVisibility.set(View.VISIBLE)
                    uploadPromptVisibility.set(View.GONE)
                    resumeAttachedVisibility.set(View.GONE)
                    resumeSectionVisibility.set(View.GONE)
                    actionVisibility.set(View.GONE)
                    resumeErrorVisibility.set(View.GONE)
                    applyLabel.set(context.getString(R.string.from_close))

                    // The rating prompt is offered only when the job detail screen is not active.
                    if (!JobDetailActivity.isActive()) {
                        RatingDialogHelper.maybeShowJobApplyRating(context)
                    }

                    showToastMessage(
                        context,
                        context.getString(R.string.profile_details_shared_with_the_recruiter_successfully),
                        true,
                        SessionStore.AlertStatus.SUCCESS
                    )
                }

                progressVisibility.set(View.GONE)
            }, { throwable ->
                handleApiError(context, throwable)
                progressVisibility.set(View.GONE)
            })

        // If disposables is null, the subscription is not tracked.
        disposables?.add(disposable)
    }

    /**
     * A null resume shows the upload prompt. Otherwise the profile's file name becomes
     * resumeFileNameView, and the apply handlers check that value, so a resume whose file name is
     * null or empty still blocks sending.
     */
    private fun bindResume(resume: Resume?) {
        if (resume != null) {
            downloadFileName = resume.downloadFileName
            fileName = resume.fileName
            filePath = resume.filePath
        }
        if (resume != null) {
            resumeFileNameView.set(fileName)
            resumeAttachedVisibility.set(View.VISIBLE)
            uploadPromptVisibility.set(View.GONE)
            resumeSectionVisibility.set(View.GONE)
        } else {
            uploadPromptVisibility.set(View.VISIBLE)
            resumeSectionVisibility.set(View.VISIBLE)
            resumeAttachedVisibility.set(View.GONE)
        }
    }

    /**
     * A null model leaves every field at its initial value.
     */
    private fun bindModel(model: RecruiterApplyReplyResModel?) {
        model?.let {
            // The interest sentence uses the company name when one is present and otherwise the
            // generic recruiter string as its format argument.
            if (it.companyName.isNotEmpty()) {
                interestMessage.set(
                    context.getString(
                        R.string.has_show_interest_in_your_profile,
                        it.companyName
                    ).toSpanned()
                )
            } else {
                interestMessage.set(
                    context.getString(
                        R.string.has_show_interest_in_your_profile,
                        context.getString(R.string.recruiter)
                    ).toSpanned()
                )
            }

            // The extra-info block is hidden only when all three values are empty. If any value is
            // present, each missing one shows not_specified; for example, a location alone shows
            // that location with package and experience as not_specified.
            if (it.extra_info.user_package.isEmpty() &&
                it.extra_info.location.isEmpty() &&
                it.extra_info.required_exp.isEmpty()
            ) {
                extraInfoVisibility.set(View.GONE)
            } else {
                if (it.extra_info.user_package.isNotEmpty()) {
                    userPackage.set(it.extra_info.user_package)
                } else {
                    userPackage.set(context.getString(R.string.not_specified))
                }

                if (it.extra_info.location.isNotEmpty()) {
                    location.set(it.extra_info.location)
                } else {
                    location.set(context.getString(R.string.not_specified))
                }

                if (it.extra_info.required_exp.isNotEmpty()) {
                    requiredExperience.set(it.extra_info.required_exp)
                } else {
                    requiredExperience.set(context.getString(R.string.not_specified))
                }

                extraInfoVisibility.set(View.VISIBLE)
            }

            // When the email is empty the field keeps its previous value (initially empty) and
            // only its view is hidden.
            if (it.email.email.isNotEmpty()) {
                email.set(it.email.email)
                emailVisibility.set(View.VISIBLE)
            } else {
                emailVisibility.set(View.GONE)
            }

            if (it.companyName.isNotEmpty()) {
                companyName.set(it.companyName)
                companyVisibility.set(View.VISIBLE)
            } else {
                companyVisibility.set(View.GONE)
            }

            if (it.subject.isNotEmpty()) {
                subject.set(it.subject)
                subjectVisibility.set(View.VISIBLE)
            } else {
                subjectVisibility.set(View.GONE)
            }

            if (it.seeker_name.isNotEmpty()) {
                seekerName.set(context.getString(R.string.seeker_name, it.seeker_name))
            } else {
                seekerName.set(context.getString(R.string.seeker_user))
            }
        }
    }

    /**
     * Handles only the upload screen's request code with RESULT_OK and extras that hold a
     * non-empty "data" JSON; any other result, or a parsed result without a file name, bucket or
     * path, changes nothing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1009 is the request code used when opening the resume upload screen
        if (requestCode == 1009 &&
            resultCode == Activity.RESULT_OK && data != null && data.extras != null
        ) {
            if (data.extras!!.containsKey("data")) {
                val jsonString = data.extras!!.getString("data", "")
                if (!jsonString.isNullOrEmpty()) {
                    val res = Gson().fromJson(jsonString, ResumeParserRes::class.java)
                    if (res.fileName != null &&
                        !res.bucket.isNullOrEmpty() &&
                        !res.path.isNullOrEmpty()
                    ) {
                        val originalFileName =
                            res.resume?.path?.let { it.substring(it.indexOf("/") + 1) }
                        // Replaces the resume the profile supplied; downloadFileName keeps its
                        // earlier value.
                        bucketName = res.bucket
                        filePath = res.path
                        fileName = res.fileName
                        resumeFileNameView.set(fileName)
                        // parsedResumeVisibility becomes visible only here, after an upload, and
                        // never for a resume that came from the profile.
                        parsedResumeVisibility.set(View.VISIBLE)
                        resumeAttachedVisibility.set(View.VISIBLE)
                        uploadPromptVisibility.set(View.GONE)
                        resumeSectionVisibility.set(View.GONE)

                        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).logEvent(
                            "SaveUploadResume",
                            TrackingConstants.EventBuilder.saveUploadResumeEvent("APPLY_SCREEN")
                        )
                    }
                }
            }
        }
    }

    /**
     * The View argument exists for data binding and is unused; the logic matches submitApply.
     */
    fun onApplyClick(view: View) {
        if (applyLabel.get()!!.contains(context.getString(R.string.from_close))) {
            (context as Activity).finish()
        } else if (!resumeFileNameView.get().isNullOrEmpty()) {
            sendApplication()
        } else {
            showToastMessage(
                context,
                context.getString(R.string.attaching_resume_is_mandatory),
                true,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    /**
     * The request code 1009 must match the check in onActivityResult, or the upload result is
     * ignored.
     */
    fun onUploadClick(view: View) {
        UploadResumeActivity.launch(
            context as ThemedActivity,
            1009,
            SessionStore.WorkExperienceKeys.uploadSource()
        )
    }

    /**
     * Toggles the consent that is sent as updateResume: checked (true) becomes unchecked with the
     * inactive icon, and the reverse.
     */
    fun onConsentClick(view: View) {
        if (consentChecked.get()!!) {
            checkboxIcon.set(R.drawable.ic_checkbox_inactive)
            consentChecked.set(false)
        } else {
            checkboxIcon.set(R.drawable.ic_group)
            consentChecked.set(true)
        }
    }

    /**
     * Same branching as onApplyClick without a View, so loadResume can call it when an apply was
     * waiting for the profile.
     */
    fun submitApply() {
        if (applyLabel.get()!!.contains(context.getString(R.string.from_close))) {
            (context as Activity).finish()
        } else if (!resumeFileNameView.get().isNullOrEmpty()) {
            sendApplication()
        } else {
            showToastMessage(
                context,
                context.getString(R.string.attaching_resume_is_mandatory),
                true,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    /**
     * Registers the callback before calling fetchProfile("resumes"), and the progress indicator
     * stays visible until either callback runs.
     */
    private fun loadResume() {
        if (profileClient == null) {
            profileClient = ProfileFetcher(context)
        }

        profileClient?.let {
            progressVisibility.set(View.VISIBLE)
            it.setListener(object : ProfileCallback {
                override fun onSuccess(resultResponse: Profile) {
                    progressVisibility.set(View.GONE)
                    val gson = Gson().toJson(resultResponse)
                    Logger.error("Response", gson)
                    // A missing resume section, or a section without a resume, shows the same
                    // upload prompt as bindResume does for null.
                    if (resultResponse.resumeSection != null && resultResponse.resumeSection!!.resume != null) {
                        bindResume(resultResponse.resumeSection!!.resume)
                    } else {
                        uploadPromptVisibility.set(View.VISIBLE)
                        resumeSectionVisibility.set(View.VISIBLE)
                        resumeAttachedVisibility.set(View.GONE)
                    }
                    // Runs after the resume is bound so that submitApply sees the file name; the
                    // flag is cleared only after the call.
                    if (isUploadPending) {
                        submitApply()
                        isUploadPending = false
                    }
                }

                override fun onError(throwable: Throwable?) {
                    handleApiError(context, throwable)
                    progressVisibility.set(View.GONE)
                }
            }).fetchProfile("resumes")
        }
    }
}
