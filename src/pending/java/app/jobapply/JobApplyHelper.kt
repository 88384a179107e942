package app.jobapply

import android.content.Context
import android.content.DialogInterface
import app.jsonconverter.ResultCallback
import app.config2.SessionStore
import app.currency.data.ApplyJobStore
import app.jsonconverter.JsonTypeToken
import app.startup.DialogActionListener2
import app.startup.Logger
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.common.errors.ErrorResJobApply
import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.errorApply.ScreeningQuestionnaireAnswer
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.addScreenName
import com.valnenia.seeker.views.view.MandatoryDetailsActivity

class JobApplyHelper {

    class LoginRedirectListener(private val job: Job, private val context: Context) :
        DialogActionListener2 {
        /**
         * The job is attached only when a pending login event exists; otherwise it is not stored
         * before the login screen opens.
         */
        override fun onPositiveClick(dialog: DialogInterface) {
            SessionStore.loginEvent?.job = job
            dialog.dismiss()
            FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
        }

        /**
         * Declining drops the pending login event together with any job attached to it.
         */
        override fun onNegativeClick(dialog: DialogInterface) {
            SessionStore.loginEvent = null
            dialog.dismiss()
        }

    }

    class ApplyErrorDialogListener(
        private val context: Context,
        private val applyError: ErrorResJobApply,
        private val jobApplyHelper: JobApplyHelper,
        private val job: Job
    ) :
        DialogActionListener2 {
        override fun onPositiveClick(dialog: DialogInterface) {
            addScreenName(
                TrackingConstants.ScreenParams.instance.screenName(),
                MSApplication.screenNames()
            )
            AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(
                applyError.payload?.result?.nextActionRequired?.actionType
                    ?: "",
                false,
                TrackingConstants.EventGroup.instance.groupName(),
                false
            )
            val nar = applyError.payload?.result?.nextActionRequired
             // An unverified email shows the verification dialog. A verified email with no mobile
             // number opens mobile entry with the email fields blanked and country code 91.
             // Anything else shows the dialog again.
             if (nar?.actionType == SessionStore.ProfileSections.verification) {
                if (!nar.userVerificationPrefill?.isEmailVerified!!) {
                    jobApplyHelper.showVerificationDialog(
                        nar.userVerificationPrefill!!,
                        job
                    )
                } else if (nar.userVerificationPrefill?.mobileNumber == null) {
                    val model = ProfileBuildingModel()
                    model.verificationData = nar.userVerificationPrefill!!
                    model.verificationData.addMobileNumber = true
                    model.verificationData.isEmail = false
                    model.verificationData.phoneOrEmail = ""
                    model.verificationData.email = ""
                    model.verificationData.countryCode = "91"
                    model.verificationData.mobileNumber?.countryCode = "91"
                    MandatoryDetailsActivity.startActivity(
                        context,
                        SessionStore.ProfileSections.verification,
                        model, "", job
                    )
                } else {
                    jobApplyHelper.showVerificationDialog(
                        nar.userVerificationPrefill!!,
                        job
                    )
                }
            } else {
                // Any other action type prefills a fresh model from the next action and opens the
                // details screen for that action type.
                val model1 = ProfileBuildingModel()
                jobApplyHelper.prefillProfile(
                    model1,
                    nar
                )
                // True when the next action carries no LinkedIn URL.
                val fromLinkdIn = nar?.linkedInResponse?.url.isNullOrEmpty()
                MandatoryDetailsActivity.startActivity(
                    context, nar?.actionType!!, model1, "", job,
                    fromLinkdIn
                )
            }
            // Every branch starts its next screen before the dialog is dismissed.
            dialog.dismiss()
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            dialog.dismiss()
        }

    }

    /**
     * Only logs the result of the delete.
     */
    class DeleteDataCallback : ResultCallback {
        override fun onSuccess(data: Any?) {
            Logger.error("TAG delete data ", data.toString())
        }

        override fun onError(throwable: Throwable?) {
            Logger.error("TAG delete data error", throwable.toString())
        }
    }

    class ScreeningAnswersTypeToken :
        JsonTypeToken<List<ScreeningQuestionnaireAnswer>>()

    inner class AppliedJobsCallback : ResultCallback {
        override fun onSuccess(data: Any?) {
            val list = data as MutableList<ApplyJob>
            // Newest first by createdAt, so last() is the oldest application.
            list.sortWith(Comparator { job1, job2 ->
                compareByCreatedAt(job1, job2)
            })
            // The oldest entry is deleted only when exactly six are stored. The delete result is
            // discarded.
            if (list.size == 6) {
                ApplyJobStore.deleteById(context, NoOpCallback(), list.last().jobId, false)
            }
        }

        override fun onError(throwable: Throwable?) {
        }

        /**
         * To sort the list based on job applied date
         */
        private fun compareByCreatedAt(job1: ApplyJob, job2: ApplyJob): Int {
            // Arguments are reversed so later dates sort first.
            return job2.createdAt.compareTo(job1.createdAt)
        }

        /**
         * Ignores both success and failure.
         */
        inner class NoOpCallback : ResultCallback {
            override fun onSuccess(data: Any?) {
            }

            override fun onError(throwable: Throwable?) {
            }
        }
    }
}
