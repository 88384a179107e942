/*
 * Backs a screen where a job seeker answers a recruiter's outreach, exposing observable text and
 * visibility fields for data binding. Construction starts an asynchronous resume load through
 * ProfileFetcher and fills the recruiter details from the reply model. A resume can come from the
 * profile or from a fresh upload, which the host activity passes in through onUploadResult. The
 * file fields those paths set are read by submitReply. onSendClicked gates submission on a resume
 * or a non-blank message, and once a reply succeeds the same button finishes the activity. Network
 * subscriptions are collected in compositeDisposable.
 */
package app.recruiter2

import com.google.gson.Gson
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import app.calratro.NativeChannelHelper
import app.profile4.ProfileFetcher
import app.startup.Logger
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserRes
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyReqModel
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyResModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Resume
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.RatingDialogHelper
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.toSpanned
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivity
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import java.util.Observable
import pg.ProfileCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * mContext is cast to Activity and BaseActivity by several handlers, so it must be an Activity
 * that is also a BaseActivity. A null replyData leaves every field at its default, and submitReply
 * then sends zeros and empty strings.
 */
class RecruiterReplyViewModel(
    val mContext: Context,
    private var replyData: RecruiterApplyReplyResModel?,
    private val isFromDeeplink: Boolean
) : Observable() {
    private var downloadFileName: String? = ""
    /**
     * fileName, filePath and bucketName form the resume reference sent with the reply. An empty
     * value means that field is left out of the request.
     */
    private var fileName: String? = ""
    private var filePath: String? = ""
    private var bucketName: String? = ""
    private var uploadStatus: String? = ""
    private var uploadMessage: String? = ""

    val seekerNameText = ObservableField("")
    val interestText = ObservableField(toSpanned(""))
    val userPackageText = ObservableField("")
    val locationText = ObservableField("")
    val requiredExpText = ObservableField("")
    val emailText = ObservableField("")
    val companyNameText = ObservableField("")
    val subjectText = ObservableField("")
    val messageText = ObservableField("")
    val resumeNameText = ObservableField("")

    /**
     * Shared by the resume fetch and the reply submission, so whichever finishes first hides the
     * spinner even if the other is still running.
     */
    val progressVisibility = ObservableInt(View.GONE)
    val emailVisibility = ObservableInt(View.VISIBLE)
    val companyVisibility = ObservableInt(View.VISIBLE)
    val subjectVisibility = ObservableInt(View.VISIBLE)
    val extraInfoVisibility = ObservableInt(View.VISIBLE)
    val uploadButtonVisibility = ObservableInt(View.INVISIBLE)
    val resumeLayoutVisibility = ObservableInt(View.INVISIBLE)
    val resumeAddedVisibility = ObservableInt(View.GONE)
    val submitVisibility = ObservableInt(View.VISIBLE)
    val sendingVisibility = ObservableInt(View.VISIBLE)
    /**
     * Holds the button label and also acts as screen state. onSendClicked compares it with the
     * from_close string to choose between finishing and submitting.
     */
    val actionButtonText = ObservableField(mContext.getString(R.string.from_reply))
    val checkboxIcon = ObservableInt(R.drawable.ic_group)

    /**
     * Starts true, matching the initial ic_group checkbox icon. onUpdateResumeToggled flips it
     * together with checkboxIcon, and submitReply sends it as updateResume.
     */
    private val updateResumeChecked = ObservableField(true)
    val resumeCheckVisibility = ObservableInt(View.INVISIBLE)

    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    private var resumeRepository: ProfileFetcher? = null

    /**
     * Both steps run on construction. fetchResume only starts an asynchronous request, so its
     * result can arrive before or after the binding, and it can overwrite resume fields later.
     */
    init {
        fetchResume()
        bindReplyData(replyData)
    }

    /**
     * Builds the request from replyData, using 0 or an empty string for missing values, plus any
     * resume reference held at this moment. It posts the request on the application scheduler and
     * handles the result on the main thread.
     */
    private fun submitReply() {
        progressVisibility.set(View.VISIBLE)
        val replyRequest = RecruiterApplyReplyReqModel()
        replyRequest.corpId = replyData?.corpId ?: 0L
        replyRequest.folderId = replyData?.folderId ?: 0
        replyRequest.messageCode = replyData?.messageCode ?: ""
        replyRequest.messageId = replyData?.messageId ?: 0
        replyRequest.outreachMailEventId = replyData?.outreach_mail_event_id ?: 0
        // A resume taken from the profile through applyResume sets path and name but not
        // bucketName, so in that case only resumePath and originalFileName are sent.
        if (!bucketName.isNullOrEmpty()) {
            replyRequest.bucketName = bucketName.toString()
        }
        if (!filePath.isNullOrEmpty()) {
            replyRequest.resumePath = filePath.toString()
        }
        if (!fileName.isNullOrEmpty()) {
            replyRequest.originalFileName = fileName.toString()
        }
        // Not null at this point, because the field starts as true and is only ever set to true or
        // false.
        replyRequest.updateResume = updateResumeChecked.get()!!
        replyRequest.recruiterEmail = replyData?.email?.email ?: ""
        replyRequest.replyMessageSubject = replyData?.subject ?: ""
        replyRequest.replyMessageBody = messageText.get().toString()

        Logger.error("RecruiterReply", "Request= ${Gson().toJson(replyRequest)}")

        val application = MSApplication().getAppFrom(mContext)
        val replyResponseCall =
            application.apiService().recruiterApplyReply(replyRequest)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = replyResponseCall.subscribe({ response ->
            progressVisibility.set(View.GONE)
            resumeAddedVisibility.set(View.VISIBLE)
            submitVisibility.set(View.GONE)
            sendingVisibility.set(View.GONE)
            uploadButtonVisibility.set(View.GONE)
            resumeLayoutVisibility.set(View.GONE)
            messageText.set("")
            actionButtonText.set(mContext.getString(R.string.from_close))
            AnalyticsTrackingUtils.getInstance(mContext)
                .sendEvent("Action", TrackingConstants.actionEventParams("REPLY_SCREEN", "", "True"))
            // When opened from a deep link, the user is validated and the activity finishes in
            // that callback, without waiting for a button click.
            if (isFromDeeplink) {
                AnalyticsTrackingUtils.getInstance(mContext).trackProfileSaved()
                NativeChannelHelper.validateUser(mContext, compositeDisposable, {
                    (mContext as Activity).finish()
                }, true)
            }
            // The rating prompt appears only when JobDetailActivity is not active.
            if (!JobDetailActivity.isActive()) {
                RatingDialogHelper.maybeShowJobApplyRating(mContext)
            }
            val messageString =
                mContext.getString(R.string.response_shared_with_the_recruiter_successfully)
            showToastMessage(mContext, messageString, true, AlertStatus.SUCCESS)
        }) {
            // On failure only the spinner is hidden, so the form and its inputs stay as they were
            // and the user can send again.
            handleApiError(mContext, it)
            progressVisibility.set(View.GONE)
        }
        compositeDisposable?.add(disposable)
    }

    /**
     * Applies the resume already stored in the profile. With no resume, the upload button is shown
     * in its place. bucketName is left unchanged here.
     */
    private fun applyResume(res: Resume?) {
        if (res != null) {
            downloadFileName = res.downloadFileName
            fileName = res.fileName
            filePath = res.filePath
            resumeNameText.set(fileName)
            resumeLayoutVisibility.set(View.VISIBLE)
            uploadButtonVisibility.set(View.GONE)
        } else {
            uploadButtonVisibility.set(View.VISIBLE)
            resumeLayoutVisibility.set(View.GONE)
        }
    }

    /**
     * Fills the header and detail rows, and each empty field falls back to a default. For example,
     * an empty companyName uses the recruiter string in the interest line and hides the company
     * row.
     */
    private fun bindReplyData(data: RecruiterApplyReplyResModel?) {
        if (data != null) {
            if (data.companyName.length > 0) {
                interestText.set(
                    toSpanned(
                        mContext.getString(
                            R.string.has_show_interest_in_your_profile, data.companyName
                        )
                    )
                )
            } else {
                interestText.set(
                    toSpanned(
                        mContext.getString(
                            R.string.has_show_interest_in_your_profile,
                            mContext.getString(R.string.recruiter)
                        )
                    )
                )
            }

            // The extra info block is hidden only when all three values are empty. Otherwise each
            // empty value shows not_specified. For example, an empty package with a filled
            // location shows not_specified for the package and the location text for the location.
            if (data.extra_info.user_package.isEmpty() &&
                data.extra_info.location.isEmpty() &&
                data.extra_info.required_exp.isEmpty()
            ) {
                extraInfoVisibility.set(View.GONE)
            } else {
                if (data.extra_info.user_package.length > 0) {
                    userPackageText.set(data.extra_info.user_package)
                } else {
                    userPackageText.set(mContext.getString(R.string.not_specified))
                }

                if (data.extra_info.location.length > 0) {
                    locationText.set(data.extra_info.location)
                } else {
                    locationText.set(mContext.getString(R.string.not_specified))
                }

                if (data.extra_info.required_exp.length > 0) {
                    requiredExpText.set(data.extra_info.required_exp)
                } else {
                    requiredExpText.set(mContext.getString(R.string.not_specified))
                }
                extraInfoVisibility.set(View.VISIBLE)
            }

            // Each optional row is hidden when its value is empty, not shown blank.
            if (data.email.email.length > 0) {
                emailText.set(data.email.email)
                emailVisibility.set(View.VISIBLE)
            } else {
                emailVisibility.set(View.GONE)
            }

            if (data.companyName.length > 0) {
                companyNameText.set(data.companyName)
                companyVisibility.set(View.VISIBLE)
            } else {
                companyVisibility.set(View.GONE)
            }

            if (data.subject.length > 0) {
                subjectText.set(data.subject)
                subjectVisibility.set(View.VISIBLE)
            } else {
                subjectVisibility.set(View.GONE)
            }

            if (data.seeker_name.length > 0) {
                seekerNameText.set(mContext.getString(R.string.seeker_name, data.seeker_name))
            } else {
                seekerNameText.set(mContext.getString(R.string.seeker_user))
            }
        }
    }

    /**
     * Creates the fetcher on first use and requests only the "resumes" profile section. The second
     * null check is always true once the first has run.
     */
    private fun fetchResume() {
        if (resumeRepository == null) {
            resumeRepository = ProfileFetcher(mContext)
        }
        if (resumeRepository != null) {
            progressVisibility.set(View.VISIBLE)
            resumeRepository!!.setListener(object : ProfileCallback {
                override fun onError(e: Throwable?) {
                    handleApiError(mContext, e)
                    progressVisibility.set(View.GONE)
                }
                override fun onSuccess(response: Profile) {
                    progressVisibility.set(View.GONE)
                    val builder = Gson().toJson(response)
                    Logger.error("Response", builder)

                    // A missing resumeSection or a missing resume inside it falls through to the
                    // upload prompt, the same as applyResume with null.
                    if (response.resumeSection != null && response.resumeSection!!.resume != null) {
                        applyResume(response.resumeSection!!.resume)
                    } else {
                        uploadButtonVisibility.set(View.VISIBLE)
                        resumeLayoutVisibility.set(View.GONE)
                    }
                }
            }).fetchProfile("resumes")
        }
    }

    /**
     * The host must forward its activity result here. An upload is accepted only with this
     * screen's request code, RESULT_OK and a "data" extra holding ResumeParserRes JSON.
     */
    fun onUploadResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UPLOAD_RESUME_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.extras != null && data.extras!!.containsKey(
                "data"
            )
        ) {
            val response = data.extras!!.getString("data", "")
            if (!response.isNullOrEmpty()) {
                val resumeResponse = Gson().fromJson(response, ResumeParserRes::class.java)
                // The result is used only if fileName is present and bucket and path are
                // non-empty. Otherwise the current resume state stays unchanged.
                if (resumeResponse.fileName != null && !resumeResponse.bucket.isNullOrEmpty() &&
                    !resumeResponse.path.isNullOrEmpty()
                ) {
                    val downloadFileName = resumeResponse.resume?.path?.let {
                        it.substring(it.lastIndexOf("/") + 1)
                    }
                    bucketName = resumeResponse.bucket
                    filePath = resumeResponse.path
                    fileName = resumeResponse.fileName
                    resumeNameText.set(fileName)
                    // The update-resume checkbox row becomes visible only after a fresh upload,
                    // not for a resume taken from the profile.
                    resumeCheckVisibility.set(View.VISIBLE)
                    resumeLayoutVisibility.set(View.VISIBLE)
                    uploadButtonVisibility.set(View.GONE)
                    AnalyticsTrackingUtils.getInstance(mContext)
                        .sendEvent("SaveUploadResume", TrackingConstants.saveUploadResumeParams("REPLY_SCREEN"))
                }
            }
        }
    }

    /**
     * Clears the resume reference so submitReply leaves it out. The empty resumeNameText also
     * means onSendClicked will then require a message.
     */
    fun onDeleteResumeClicked(view: View) {
        AnalyticsTrackingUtils.getInstance(mContext).sendEvent(
            "DeleteResumeClicked ", TrackingConstants.deleteResumeParams(
                "REPLY_SCREEN", "Yes"
            )
        )
        uploadButtonVisibility.set(View.VISIBLE)
        resumeLayoutVisibility.set(View.GONE)
        resumeNameText.set("")
        bucketName = ""
        filePath = ""
        fileName = ""
    }

    /**
     * Submits when a resume name is present, otherwise when the trimmed message is non-empty. For
     * example, a resume plus a blank message submits, while no resume and a message of only spaces
     * trims to empty and shows the failure toast.
     */
    fun onSendClicked(view: View) {
        if (actionButtonText.get().equals(mContext.getString(R.string.from_close))) {
            (mContext as Activity).finish()
        } else {
            val resume = resumeNameText.get()
            if (!resume.isNullOrEmpty()) {
                submitReply()
            } else {
                val message = messageText.get()?.trim()
                if (!message.isNullOrEmpty()) {
                    submitReply()
                } else {
                    val messageString =
                        mContext.getString(R.string.You_need_to_compose_a_message_to_be_shared_with_the_recruiter)
                    showToastMessage(mContext, messageString, true, AlertStatus.FAIL)
                }
            }
        }
    }

    /**
     * The upload screen reports back through onUploadResult, which checks for this same request
     * code.
     */
    fun onUploadResumeClicked(view: View) {
        UploadResumeActivity.launch(
            mContext as BaseActivity,
            UPLOAD_RESUME_REQUEST_CODE,
            SessionStore.WorkExperienceKeys.resumeUploadSource()
        )
    }

    /**
     * Flips between checked (ic_group, true) and unchecked (ic_checkbox_inactive, false), keeping
     * the icon and the flag in step.
     */
    fun onUpdateResumeToggled(view: View) {
        if (updateResumeChecked.get()!!) {
            checkboxIcon.set(R.drawable.ic_checkbox_inactive)
            updateResumeChecked.set(false)
        } else {
            checkboxIcon.set(R.drawable.ic_group)
            updateResumeChecked.set(true)
        }
    }

    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    companion object {
        // Request code used when launching the resume upload screen
        private const val UPLOAD_RESUME_REQUEST_CODE = 1009
    }
}
