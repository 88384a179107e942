/*
 * Runs the job apply, save, unsave and viewed-status requests and turns each apply response into
 * the next step the server asks for. applyToJob calls checkCanApply through applyJobRequest. A
 * success goes to handleApplyResponse, while a 400 body goes to routeApplyError, which opens a
 * screen or dialog or resends a built JSON body through forceApply with the same handling. Screens
 * opened for more data come back through handleActivityResult, which resumes with the matching
 * builder. SessionStore recommendation id, tag, rank and source feed the headers and are cleared
 * after each apply response, and failed applies are stored in ApplyJobStore.
 */
package app.jobapply

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.common.ErrorRes
import com.valnenia.seeker.views.model.common.ErrorResLogin
import com.valnenia.seeker.views.model.common.errors.ErrorResJobApply
import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.jobinfo.JobCanApplyRes
import com.valnenia.seeker.views.model.errorApply.PayloadJobApply
import com.valnenia.seeker.views.model.errorApply.RedirectUserDetailModel
import com.valnenia.seeker.views.model.errorApply.ScreeningQuestionnaireAnswer
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.model.home.track.JobDetail
import com.valnenia.seeker.views.model.jobApply.JobInfoDict
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.profiebuilding.SkillIdReq
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Profiles
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ApplySuccessUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.NotificationUtils
import com.valnenia.seeker.views.utils.UtilsKt
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.common.ItemMultipalProfileAdapter
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.errorApply.ErrorLoginActivity
import com.valnenia.seeker.views.view.errorApply.questinnaire.ScreeningQuestionnaireActivity
import com.valnenia.seeker.views.view.errorApply.venueDetail.VenueDetailsActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity
import com.valnenia.seeker.views.view.home.profile.modules.manageProfile.CreateProfileActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import com.truecaller.android.sdk.R as TruecallerR
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.startup.AnalyticsTracker
import app.startup.DialogActionListener2
import app.startup.Logger
import retrofit2.HttpException
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.jsonconverter.ResultCallback
import app.currency.data.ApplyJobStore
import app.databinding.MultipalProfileDialogBinding
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.addScreenName

/**
 * Applies to, saves and unsaves jobs and loads their viewed status, and opens the
 * follow-up screens and dialogs that the apply API asks for.
 */
class JobApplyHelper(val context: Context) {

    /**
     * Gets onProgressChanged(true) before each apply request and false when it ends, then
     * onVenueSelected after a successful response. It is null until setApplyListener is called,
     * and every use goes through ?., so an unset listener is skipped.
     */
    private var applyListener: WalkInCallback? = null
    /**
     * Gets onLoadingChanged(true) when toggleSaveJob starts a request, onStarted after a save
     * succeeds, onCompleted after an unsave succeeds and onFailure when either fails.
     */
    private var flowListener: ActionCallback? = null
    /**
     * Gets loading on and off around fetchViewedStatus, and the response itself through
     * onViewedJobs.
     */
    private var viewedListener: ViewedJobCallback? = null

    private var source: String = ""

    /**
     * Holds every Rx subscription started by this helper; the apply, force-apply, viewed, save and
     * unsave calls each add theirs here.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each setter returns the helper itself through apply, so they chain, for example
     * JobApplyHelper(ctx).setApplyListener(a).setViewedListener(b).
     */
    fun setApplyListener(_listener: WalkInCallback) = apply { applyListener = _listener }
    fun setFlowListener(_listener: ActionCallback) = apply { flowListener = _listener }
    fun setViewedListener(_listener: ViewedJobCallback) = apply { viewedListener = _listener }

    /**
     * Sends the apply only when job.isApplied is not "true" ignoring case, so "TRUE" blocks it
     * while "false", any other text or null lets it through. recommendationId is passed on and
     * only matters later, when a 400 response asks for a redirect stage.
     */
    fun applyToJob(job: Job, extra: String?, recommendationId: String? = null) {
        if (!job.isApplied.equals("true", ignoreCase = true)) {
            // The lead analytics call sits in its own try, so an exception there is printed and
            // the apply request still goes out.
            try {
                AnalyticsTracker.getInstance(context).logGenerateLead(
                    UtilsKt.formatSalary(job.industries),
                    UtilsKt.formatSalary(job.functions)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            applyJobRequest(job, extra, recommendationId)
        } else {
            // When the job is already applied, only a failure toast is shown and no request is
            // made.
            UtilsKt.showToastMessage(
                context,
                context.getString(R.string.alredy_applied),
                false,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    /**
     * Results come back through viewedListener, not as a return value.
     */
    fun getViewedStatus(job: Job) {
        hitViewedStatusApi(job)
    }

    /**
     * isSaved is the job's current state: false sends a save and true sends an unsave. When
     * hasStoredUser() is false, neither call is made and the login prompt opens instead, with no
     * loading state shown.
     */
    fun toggleSaveJob(job: Job, isSaved: Boolean, screenName: String?, trackingData: String? = null) {
        if (UtilsKt.hasStoredUser()) {
            flowListener?.onLoadingChanged(true)
            if (!isSaved) {
                hitSaveApi(job, trackingData)
            } else {
                hitUnSaveApi(job)
            }
        } else {
            requireLogin(context, job)
        }
    }

    // ─── core apply network call ─────────────────────────────────────────────

    private fun applyJobRequest(job: Job, extra: String?, recommendationId: String?) {
        // When offline, the job is recorded as a failed apply with type 0, which makes
        // saveApplyJob show the internet-failure toast and schedules the pending-job notifier; no
        // request is sent.
        if (!UtilsKt.isNetworkConnected(context)) {
            recordApplyFailure(job, 0, "No internet")
            return
        }
        applyListener?.onProgressChanged(true)
        val jobId = job.jobId ?: return
        // The recommendation tag is sent only for the job it belongs to. With a stored
        // recommendation id of "1234" and jobId 1234 this is true; an empty stored id or a
        // different job gives false and an empty tag.
        val isRecommended = SessionStore.getRecommendationId().isNotEmpty() &&
            SessionStore.getRecommendationId() == jobId.toString()
        // Source precedence: a non-empty session source wins, then a non-empty extra, then the
        // organic string resource. For example, session source "" and extra null send the organic
        // label.
        val source = if (SessionStore.getSource().isNotEmpty()) SessionStore.getSource()
        else if (extra.isNullOrEmpty()) context.getString(R.string.organic)
        else extra
        // The check body carries only the job id, and it is logged as JSON before sending.
        val request = JobDetail(jobId)
        Logger.debug("Request", Gson().toJson(request))

        val application = MSApplication().getAppFrom(context)
        // Headers are the tag, source, A/B testing id and value, and rank from SessionStore. The
        // work runs on the application's scheduler and results are observed on the main thread,
        // since both callbacks show toasts or dialogs or start activities.
        val disposable = application.getApiService()
            .checkCanApply(getTagOrEmpty(isRecommended),
                source,
                SessionStore.getabTestingId(), SessionStore.getabTesting(), SessionStore.getRank(), request)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                Logger.debug("response", Gson().toJson(res))
                // Session recommendation state is cleared first so the next apply does not reuse
                // this job's tag or rank. refreshJob then drops any locally stored failed record
                // for this job before the response is routed.
                resetApplyCache()
                refreshJob(jobId)
                applyListener?.onProgressChanged(false)
                handleApplyResponse(res, jobId, null, job)
                // Raised here on success and below on error, so either outcome marks applied jobs
                // as changed.
                HomeActivity.setAppliedJobsChanged(true)
            },
            { throwable ->
                HomeActivity.setAppliedJobsChanged(true)
                resetApplyCache()
                applyListener?.onProgressChanged(false)
                try {
                    // Routing by status: a 400 carries an ErrorResJobApply whose next step picks a
                    // screen or a retry, a 404 goes to showHttpError for the profile-not-found
                    // case, and any other throwable goes to handleApplyFailure.
                    if (throwable is HttpException && throwable.code() == 400) {
                        // ResponseBody.string() consumes the body, so it is read once and parsed
                        // once here.
                        val errorResJobApply = Gson().fromJson(
                            throwable.response()?.errorBody()?.string(),
                            ErrorResJobApply::class.java
                        )
                        routeApplyError(job, errorResJobApply, extra, recommendationId)
                    } else if (throwable is HttpException && throwable.code() == 404) {
                        showHttpError(context, throwable)
                    } else {
                        handleApplyFailure(context, throwable, job)
                    }
                } catch (e: Exception) {
                    // Any exception while reading, parsing or routing the error, such as a body
                    // that is not valid JSON, ends as a type 1 failure record plus a server-error
                    // toast.
                    recordApplyFailure(job, 1, context.getString(R.string.server_error))
                    UtilsKt.showToastMessage(context, context.getString(R.string.server_error), true, SessionStore.AlertStatus.FAIL)
                }
            })
        disposables.add(disposable)
    }

    // ─── helpers ─────────────────────────────────────────────────────────────

    private fun getTagOrEmpty(isRecommended: Boolean): String {
        // Returns the stored tag only for the recommended job; any other job sends an empty tag
        // header.
        val tag = SessionStore.getRecommendationTag()
        return if (isRecommended) tag else ""
    }

    /**
     * Clears the last applied job id, recommendation tag, recommendation id and rank, so these
     * values travel with one apply request only. The session source is left as it is.
     */
    private fun resetApplyCache() {
        SessionStore.setLastAppliedJobId("")
        SessionStore.setRecommendationTag("")
        SessionStore.setRecommendationId("")
        SessionStore.setRank("")
    }

    fun refreshJob(jobId: Long?) {
        // Deletes this job's row from the local failed-apply store; the outcome is only logged by
        // DeleteDataCallback.
        ApplyJobStore.deleteById(context, DeleteDataCallback(), jobId, false)
    }

    private fun dismissDialog(bsd: BottomSheetDialog, v: View) {
        // Closes the verification sheet from its cross icon.
        bsd.dismiss()
    }

    /**
     * type 0 marks the offline case from applyJobRequest and 1 marks every other failure; it only
     * picks the toast in saveApplyJob. The copied ApplyJob gets createdAt in current millis, which
     * AppliedJobsCallback later uses to keep the newest entries.
     */
    private fun recordApplyFailure(job: Job, type: Int, message: String) {
        val applyJob = ApplyJob()
        applyJob.hideCompanyName = job.hideCompanyName
        applyJob.id = job.id
        applyJob.jobId = job.jobId
        applyJob.title = job.title
        // Null skill entries are dropped into a new mutable list; a null skills list stays null.
        applyJob.skills = job.skills?.filterNotNull()?.toMutableList()
        applyJob.locations = job.locations
        applyJob.company = job.company
        applyJob.description = job.description
        applyJob.minimumExperience = job.minimumExperience
        applyJob.maximumExperience = job.maximumExperience
        applyJob.searchLogo = job.isSearchLogo
        applyJob.viewed = job.isViewed
        applyJob.jobAppliedDate = job.jobAppliedDate
        applyJob.createdAt = System.currentTimeMillis()

        // After flagging HomeActivity, the record is stored and the pending-job notifier is
        // scheduled. The toast and analytics happen only once the insert succeeds.
        HomeActivity.setApplyFailed(true)
        saveApplyJob(applyJob, type, message)
        NotificationUtils.schedulePendingJobNotifier(context)
    }

    // Stores the failed apply locally, then reports the failure to the user and analytics.
    private fun saveApplyJob(applyJob: ApplyJob, type: Int, message: String) {
        // If the insert fails, onError does nothing, so no toast or analytics event follows.
        ApplyJobStore.insertJob(context, applyJob, object : ResultCallback {
            override fun onError(e: Throwable?) {}

            override fun onSuccess(result: Any?) {
                // Reloading every stored record lets AppliedJobsCallback sort them and trim the
                // store.
                ApplyJobStore.loadAll(context, AppliedJobsCallback())

                // The stored home profile is read only to find an email for the analytics label.
                val profile = Gson().fromJson(
                    MonsterPreferences.getInstance(context).getString("user_home_profile_data", ""),
                    Profile::class.java
                )

                var email = ""
                val personalDetails = profile?.personalDetailSection?.personalDetails
                if (personalDetails != null && personalDetails.emails != null) {
                    if (personalDetails.emails!!.isNotEmpty()) {
                        email = personalDetails.emails?.get(0)?.email.toString()
                    }
                }

                // Type 0 shows the internet-failure message; any other type shows the generic
                // failure message.
                if (type == 0) {
                    UtilsKt.showToastMessage(context, context.getString(R.string.internet_fail_job_msg), true, SessionStore.AlertStatus.FAIL)
                    AnalyticsTrackingUtils.getTracker(context)
                        .trackFirebaseSelectContent("job_apply_failed", "job_apply", email + "_" + applyJob.jobId + "_" + message)
                } else {
                    UtilsKt.showToastMessage(context, context.getString(R.string.fail_job_msg), true, SessionStore.AlertStatus.FAIL)
                }

                AnalyticsTrackingUtils.getTracker(context)
                    .trackFirebaseSelectContent("job_apply_failed", "job_apply", email + "_" + applyJob.jobId + "_" + message)
            }
        })
    }

    // ─── error handling ──────────────────────────────────────────────────────

    private fun handleApplyFailure(context: Context, t: Throwable, job: Job) {
        try {
            // Only HTTP errors that handleSessionExpired does not take over are processed; other
            // throwables get no toast or record here.
            if (t is HttpException && !UtilsKt.handleSessionExpired(context, t)) {
                val errorBody = t.response()?.errorBody()?.string()
                // Decision order: an errorCode of "401 UNAUTHORIZED" asks the user to log in.
                // Another errorCode with a message records and toasts after 500 ms. No errorCode
                // but a message records and toasts at once. Neither falls back to the
                // ErrorResLogin shape.
                val error = Gson().fromJson(errorBody, ErrorRes::class.java)
                if (!error?.errorCode.isNullOrEmpty()) {
                    if (error.errorCode.equals("401 UNAUTHORIZED", ignoreCase = true)) {
                        requireLogin(context, job)
                    } else if (!error.errorMessage.isNullOrEmpty()) {
                        // The delayed Runnable uses a Handler on the current thread's looper,
                        // which is the main thread because the subscriber observes there.
                        Handler().postDelayed({
                            showRetryFailure(this, job, error, context)
                        }, 500)
                    }
                } else if (!error?.errorMessage.isNullOrEmpty()) {
                    recordApplyFailure(job, 1, error.errorMessage!!)
                    UtilsKt.showToastMessage(context, error.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
                } else {
                    // The same body string is parsed again as the login-error shape; a null
                    // error_description shows nothing.
                    val loginError = Gson().fromJson(errorBody, ErrorResLogin::class.java)
                    if (loginError?.error_description != null) {
                        recordApplyFailure(job, 1, loginError.error_description!!)
                        UtilsKt.showToastMessage(context, loginError.error_description!!, true, SessionStore.AlertStatus.FAIL)
                        Logger.debug("Error", loginError.error_description!!)
                    }
                }
            }
        } catch (e: Exception) {
            // A parse or read exception becomes a type 1 failure record and a server-error toast.
            recordApplyFailure(job, 1, context.getString(R.string.server_error))
            UtilsKt.showToastMessage(context, context.getString(R.string.server_error), true, SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * Handles the 404 path without storing a failure record. A PROFILE_NOT_FOUND code opens the
     * change-country or create-profile dialog, other codes with a message show it as a toast, and
     * a body with no message falls back to ErrorResLogin's error_description.
     */
    private fun showHttpError(context: Context, throwable: Throwable) {
        try {
            if (throwable is HttpException && !UtilsKt.handleSessionExpired(context, throwable)) {
                val errorBody = throwable.response()?.errorBody()?.string()
                val error = Gson().fromJson(errorBody, ErrorRes::class.java)
                if (!error?.errorMessage.isNullOrEmpty()) {
                    if (!error.errorCode.isNullOrEmpty()) {
                        if (error.errorCode.equals("PROFILE_NOT_FOUND", ignoreCase = true)) {
                            showProfileNotFoundDialog(context, error.errorMessage!!)
                        } else {
                            UtilsKt.showToastMessage(context, error.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
                        }
                    }
                } else {
                    val loginError = Gson().fromJson(errorBody, ErrorResLogin::class.java)
                    if (loginError?.error_description != null) {
                        UtilsKt.showToastMessage(context, loginError.error_description!!, true, SessionStore.AlertStatus.FAIL)
                        Logger.debug("Error", loginError.error_description!!)
                    }
                }
            }
        } catch (e: Exception) {
            // Parsing errors here end in a server-error toast only.
            UtilsKt.showToastMessage(context, context.getString(R.string.server_error), true, SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * The dialog is not cancelable, so the user must pick: the positive button changes country and
     * the negative one starts profile creation.
     */
    private fun showProfileNotFoundDialog(context: Context, errorMessage: String) {
        AlertDialog.Builder(context)
            .setMessage(errorMessage)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.change_country)) { dialog, which ->
                onChangeCountryClicked(context, dialog, which)
            }
            .setNegativeButton(context.getString(R.string.create_profile)) { dialog, which ->
                onCreateProfileClicked(context, dialog, which)
            }
            .show()
    }

    private fun onChangeCountryClicked(context: Context, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // context has to be a ThemedActivity here, or the cast throws.
        ChangeCountryActivity.start(context as ThemedActivity, 1, true, "")
    }

    private fun onCreateProfileClicked(context: Context, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Home and profile are flagged as changed before CreateProfileActivity starts. The country
        // comes from the stored "userLocation" preference, or "India" when absent, and is passed
        // along with the site data as JSON.
        HomeActivity.setProfileChanged(true)
        HomeActivity.setHomeChanged(true)
        val selectedCountry = MonsterPreferences.getInstance(context).getString("userLocation", "India")
        val intent = Intent(context, CreateProfileActivity::class.java)
        intent.putExtra("result_country", selectedCountry)
        intent.putExtra("result_country_data", Gson().toJson(UtilsKt.getSiteData(context)))
        context.startActivity(intent)
    }

    /**
     * Runs 500 ms after handleApplyFailure. The caller checked that errorMessage is non-empty,
     * which the !! reads rely on.
     */
    private fun showRetryFailure(self: JobApplyHelper, job: Job, error: ErrorRes, context: Context) {
        self.recordApplyFailure(job, 1, error.errorMessage!!)
        UtilsKt.showToastMessage(context, error.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
    }

    /**
     * Copies the prefill sent with nextActionRequired into the ProfileBuildingModel section named
     * by actionType: verification, job preference, basic details, employment or education. Any
     * other or null actionType leaves the model unchanged. ApplyErrorDialogListener calls this
     * before opening MandatoryDetailsActivity.
     */
    internal fun applyPrefill(viewModel: ProfileBuildingModel, nextActionRequired: NextActionRequired?) {
        val actionType = nextActionRequired?.actionType
        if (actionType == SessionStore.ProfileSections.getVerification()) {
            viewModel.verificationData = nextActionRequired!!.userVerificationPrefill
        } else if (actionType == SessionStore.ProfileSections.getJobPreference()) {
            try {
                // Entries with a null or empty id are skipped. If jalveLioModel or one of its
                // lists is null, the adds are dropped through ?.
                viewModel.jalveLioModel = nextActionRequired!!.jobPreferencesPrefill
                // Skills are walked by index with the size read once up front. Each kept entry
                // becomes a SkillsReq wrapping a SkillIdReq of id and text.
                if (nextActionRequired.jobPreferencesPrefill?.skills != null) {
                    var i = 0
                    val n = nextActionRequired.jobPreferencesPrefill!!.skills!!.size
                    while (i < n) {
                        val setGetSkill = nextActionRequired.jobPreferencesPrefill!!.skills!![i]
                        if (setGetSkill != null && !setGetSkill.skill.id.isNullOrEmpty()) {
                            val baseSkills = SkillIdReq(setGetSkill.skill.id, setGetSkill.skill.text)
                            val skill = SkillsReq()
                            skill.skill = SkillIdReq()
                            skill.skill = baseSkills
                            viewModel.jalveLioModel?.listSkills?.add(skill)
                        }
                        i++
                    }
                }

                // Roles, locations, industries and functions follow the same rule: each entry with
                // a non-empty id becomes its request type carrying id and text.
                if (nextActionRequired.jobPreferencesPrefill?.roles != null) {
                    for (role in nextActionRequired.jobPreferencesPrefill!!.roles!!) {
                        if (!role.id.isNullOrEmpty()) {
                            val rolesReq = RolesReq(role.id, role.text)
                            viewModel.jalveLioModel?.listRoles?.add(rolesReq)
                        }
                    }
                }

                if (nextActionRequired.jobPreferencesPrefill?.locations != null) {
                    for (location in nextActionRequired.jobPreferencesPrefill!!.locations!!) {
                        if (!location.id.isNullOrEmpty()) {
                            val locationReq = LocationReq(location.id, location.text)
                            viewModel.jalveLioModel?.listLocation?.add(locationReq)
                        }
                    }
                }

                if (nextActionRequired.jobPreferencesPrefill?.industries != null) {
                    for (industry in nextActionRequired.jobPreferencesPrefill!!.industries!!) {
                        if (!industry.id.isNullOrEmpty()) {
                            val industriesReq = IndustriesReq(industry.id, industry.text)
                            viewModel.jalveLioModel?.listIndustries?.add(industriesReq)
                        }
                    }
                }

                if (nextActionRequired.jobPreferencesPrefill?.functions != null) {
                    for (function in nextActionRequired.jobPreferencesPrefill!!.functions!!) {
                        if (!function.id.isNullOrEmpty()) {
                            val functionsReq = FunctionsReq(function.id, function.text)
                            viewModel.jalveLioModel?.listFunctions?.add(functionsReq)
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception here stops the remaining lists, but entries already added stay in
                // the model.
                e.printStackTrace()
            }
        } else if (actionType == SessionStore.ProfileSections.getBasicDetails()) {
            viewModel.profDetails = nextActionRequired!!.basicDetailsPrefill
        } else if (actionType == SessionStore.ProfileSections.getEmployment()) {
            // Employment and education prefills become new mutable lists via toMutableList; a null
            // prefill leaves the field null.
            viewModel.employmentModel = nextActionRequired!!.employmentPrefill?.toMutableList()
        } else if (actionType == SessionStore.ProfileSections.getEducation()) {
            viewModel.educationModel = nextActionRequired!!.educationPrefill?.toMutableList()
        }
    }

    /**
     * Returns the index of the first profile whose active is "true" ignoring case, or -1 when none
     * is or the list is empty. For actives ["false", "TRUE", "true"] it returns 1.
     */
    private fun findActiveProfileIndex(profiles: List<Profiles>): Int {
        var selectedPos = -1
        for (i in profiles.indices) {
            if (profiles[i].active.equals("true", ignoreCase = true)) {
                selectedPos = i
                break
            }
        }
        return selectedPos
    }

    /**
     * Turns a 400 apply error into its next step. A non-null error with a message and a non-empty
     * payload.result.next is dispatched below. A message without next is shown as a toast and
     * nothing is stored. A null error or empty message shows the server error and records a type 1
     * failure.
     */
    private fun routeApplyError(job: Job, errorResJobApply: ErrorResJobApply?, extra: String?, recommendationId: String?) {
        if (errorResJobApply != null && !errorResJobApply.errorMessage.isNullOrEmpty()) {
            if (errorResJobApply.payload != null
                && errorResJobApply.payload!!.result != null
                && !errorResJobApply.payload!!.result!!.next.isNullOrEmpty()) {

                // WALKIN_PRO, SCREENING_QUESTIONNAIRE and, without a stored user,
                // APPLY_REDIRECT_STAGE_NONE open screens that get the whole payload;
                // handleActivityResult has matching "apply_..._type" cases that resume these
                // flows. MULTIPLE_PROFILES opens a profile picker, and any unknown next value
                // retries with the stored profile.
                when (errorResJobApply.payload!!.result!!.next!!) {
                    "WALKIN_PRO" ->
                        VenueDetailsActivity.start(context, errorResJobApply.payload!!)
                    "APPLY_REDIRECT_STAGE_NONE" -> {
                        // With a stored user, the redirect only needs a confirmation before
                        // applying with the stored profile's details. Without one,
                        // ErrorLoginActivity opens with the payload.
                        if (UtilsKt.hasStoredUser()) {
                            showRedirectConfirmation(context, job, extra)
                        } else {
                            ErrorLoginActivity.start(context, errorResJobApply.payload!!)
                        }
                    }
                    "SCREENING_QUESTIONNAIRE" ->
                        ScreeningQuestionnaireActivity.start(context, errorResJobApply.payload!!)
                    "INCOMPLETE_PROFILE" -> {
                        // A missing nextActionRequired makes this !! throw, which the subscriber's
                        // catch turns into a server-error record and toast.
                        val nextActionRequired = errorResJobApply.payload!!.result!!.nextActionRequired!!
                        // An empty actionType means there is nothing to fill in, so the apply is
                        // resent with the stored profile.
                        if (nextActionRequired.actionType.isNullOrEmpty()) {
                            applyWithStoredProfile(job, extra)
                        } else {
                            val actionType = errorResJobApply.payload?.result?.nextActionRequired?.actionType
                            // needsVerificationDialog keeps the two dialogs exclusive. The
                            // verification sheet opens only for a verification action whose
                            // prefill has isEmailVerified true and no mobile number; every other
                            // action shows the update-profile dialog.
                            var needsVerificationDialog = false
                            if (actionType == SessionStore.ProfileSections.getVerification()) {
                                val prefill = errorResJobApply.payload?.result?.nextActionRequired?.userVerificationPrefill
                                if (prefill != null && prefill.isEmailVerified
                                    && prefill.mobileNumber == null) {
                                    showVerificationDialog(
                                        errorResJobApply.payload?.result?.nextActionRequired?.userVerificationPrefill,
                                        job
                                    )
                                    needsVerificationDialog = true
                                }
                            }
                            if (!needsVerificationDialog) {
                                showUpdateProfileDialog(
                                    context,
                                    context.getString(R.string.apply_job_incomplete_profile_msg),
                                    errorResJobApply, job
                                )
                            }
                        }
                    }
                    "APPLY_REDIRECT_STAGE_ONE", "APPLY_REDIRECT_STAGE_TWO", "APPLY_REDIRECT_STAGE_THREE" -> {
                        // A recommendationId of "SRP_JOBS" skips the confirmation and applies at
                        // once with the stored profile details. Any other value, including null
                        // from forceApply, asks first.
                        if (recommendationId != "SRP_JOBS") {
                            showRedirectConfirmation(context, job, extra)
                        } else {
                            applyWithProfileDetails(job, extra)
                        }
                    }
                    "MULTIPLE_PROFILES" ->
                        showMultipleProfilesDialog(job, errorResJobApply.payload!!, extra)
                    else ->
                        applyWithStoredProfile(job, extra)
                }
                // Dispatch ends the method, so the fallback toast below is not shown as well.
                return
            }
            UtilsKt.showToastMessage(context, errorResJobApply.errorMessage!!, false, SessionStore.AlertStatus.FAIL)
            return
        }
        UtilsKt.showToastMessage(context, context.getString(R.string.server_error), false, SessionStore.AlertStatus.FAIL)
        recordApplyFailure(job, 1, context.getString(R.string.server_error))
    }

    // ─── redirect confirmation ────────────────────────────────────────────────

    private fun showRedirectConfirmation(context: Context, job: Job, extra: String?) {
        val content = context.resources.getString(R.string.job_redirect_confirmation_msg)
        val cancel = context.getString(TruecallerR.string.cancel)
        val ok = context.getString(TruecallerR.string.ok)
        // Only the positive button does anything: it resends the apply with the stored profile
        // details. The negative button just closes the dialog.
        DialogHelper.showDialogWithImage(
            context, "", content, cancel, ok, true,
            object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    applyWithProfileDetails(job, extra)
                }

                override fun onNegativeClick(dialog: DialogInterface) {}
            }
        )
    }

    // ─── multiple-profiles dialog ─────────────────────────────────────────────

    private fun showMultipleProfilesDialog(job: Job, payload: PayloadJobApply, extra: String?) {
        // context must be an Activity for this cast; the dialog slides in with the DialogSlideAnim
        // style.
        val dialog = Dialog(context as Activity, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = MultipalProfileDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        val window = dialog.window
        val windowLayoutParams = window!!.attributes
        var isCheckedStatus = false
        // The window is centred, dims what is behind it to 0.75, spans the full width with wrapped
        // height, and gets a transparent background.
        windowLayoutParams.gravity = Gravity.CENTER
        windowLayoutParams.dimAmount = 0.75f
        window.attributes = windowLayoutParams

        dialog.setCancelable(true)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val checkBox = dialog.findViewById<View>(R.id.cbOption) as CheckBox

        // A null profiles list makes this cast throw, which the subscriber's catch reports as a
        // server error. The adapter gets this list, while the selection is computed from the same
        // profiles with an empty list as fallback.
        val profileList = payload.result?.profiles as MutableList<Profiles>
        val adapter = ItemMultipalProfileAdapter(context, profileList)
        // Preselects the active profile. A result of -1 leaves nothing selected, and Done then
        // only hides progress.
        adapter.selectedPosition = (findActiveProfileIndex(
            if (payload.result?.profiles.isNullOrEmpty()) emptyList()
            else payload.result?.profiles!!
        ))
        binding.profileList.layoutManager = LinearLayoutManager(context)
        binding.profileList.adapter = adapter

        checkBox.setOnCheckedChangeListener { _, isChecked -> isCheckedStatus = isChecked }
        // Done hands the dialog, adapter and job to onProfileSelected.
        binding.doneButton.setOnClickListener { onProfileSelected(dialog, this, adapter, job, extra, it) }
        dialog.show()
    }

    /**
     * Closes the picker, flags home as changed and applies with the chosen profile. A selection
     * outside 0 until the adapter size, such as -1, just hides progress. A null or non-numeric id
     * is caught and printed, and no request is sent.
     */
    private fun onProfileSelected(dialog: Dialog, self: JobApplyHelper, adapter: ItemMultipalProfileAdapter, job: Job, extra: String?, v: View) {
        dialog.dismiss()
        self.applyListener?.onProgressChanged(true)
        HomeActivity.setHomeChanged(true)
        if (adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.item.size) {
            try {
                val profileId = adapter.item[adapter.selectedPosition].id!!
                // false is sent as multipleProfilePopUpVisible alongside the chosen profile id.
                self.applyWithProfile(job, profileId.toLong(), false, extra)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            self.applyListener?.onProgressChanged(false)
        }
    }

    /**
     * Builds {"job":{"jobId":…},"profileId":…} for forceApply, adding multipleProfilePopUpVisible
     * only when the flag is non-null. For example, jobId 1234, profile 56 and false give
     * {"job":{"jobId":1234},"profileId":56,"multipleProfilePopUpVisible":false}. source is passed
     * on as forceApply's extra.
     */
    private fun applyWithProfile(job: Job, profileId: Long, isMultipalProfile: Boolean?, source: String?) {
        // Logged here too, so profile-based retries that start from handleActivityResult also
        // record a lead.
        try {
            AnalyticsTracker.getInstance(context).logGenerateLead(
                UtilsKt.formatSalary(job.industries),
                UtilsKt.formatSalary(job.functions)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A job without an id ends the retry with no request.
        val jobId = job.jobId ?: return
        val nRequestParams = JsonObject()
        val requestParams = JsonObject()
        requestParams.addProperty("jobId", jobId)
        nRequestParams.add("job", requestParams)
        nRequestParams.addProperty("profileId", profileId)
        if (isMultipalProfile != null) {
            nRequestParams.addProperty("multipleProfilePopUpVisible", isMultipalProfile)
        }
        forceApply(jobId, nRequestParams, job, null, source)
    }

    /**
     * Reads the profile id from the stored "user_home_profile_data" JSON via getPostedLabel on its
     * manageProfileSection. If nothing is stored, or the id fails to parse, no request is made.
     */
    private fun applyWithStoredProfile(job: Job, extra: String?) {
        val userHomeProfileData = MonsterPreferences.getInstance(context).getString("user_home_profile_data", "")
        if (!userHomeProfileData.isNullOrEmpty()) {
            try {
                val profile = UtilsKt.getGson().fromJson(userHomeProfileData, Profile::class.java)
                val profileId = UtilsKt.getPostedLabel(profile?.manageProfileSection).toLong()
                applyWithProfile(job, profileId, null, extra)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resends the apply with a prebuilt JSON body through forceApplyJob, deriving tag and source
     * exactly as applyJobRequest does and sharing its success and error routing. Unlike
     * applyJobRequest, it has no connectivity check. Every call in this class leaves
     * recommendationId null, so a redirect stage one to three error from here always asks for
     * confirmation.
     */
    private fun forceApply(jobId: Long, requestParams: JsonObject, job: Job, walkInVenueModel: WalkInVenueModel?, extra: String?, recommendationId: String? = null) {
        applyListener?.onProgressChanged(true)
        val application = MSApplication().getAppFrom(context)
        val obForceApply = application.getApiService()
        val isRecommended = !SessionStore.getRecommendationId().isNullOrEmpty() &&
            SessionStore.getRecommendationId() == jobId.toString()
        val source = if (SessionStore.getSource().isNotEmpty()) SessionStore.getSource()
        else if (extra.isNullOrEmpty()) context.getString(R.string.organic)
        else extra
        val observable = obForceApply.forceApplyJob(getTagOrEmpty(isRecommended), source,
            SessionStore.getabTestingId(), SessionStore.getabTesting(), SessionStore.getRank(), requestParams)

        Logger.debug("RequestForceApply", Gson().toJson(requestParams))
        val disposable = observable.subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                refreshJob(jobId)
                resetApplyCache()
                applyListener?.onProgressChanged(false)
                // walkInVenueModel reaches handleApplyResponse, so the listener learns which venue
                // the apply used.
                handleApplyResponse(res, jobId, walkInVenueModel, job)
                HomeActivity.setAppliedJobsChanged(true)
            },
            { throwable ->
                HomeActivity.setAppliedJobsChanged(true)
                resetApplyCache()
                applyListener?.onProgressChanged(false)
                try {
                    // Same routing as applyJobRequest, so a further 400 can lead to another screen
                    // or another force-apply, one response at a time.
                    if (throwable is HttpException && throwable.code() == 400) {
                        val errorResJobApply = Gson().fromJson(
                            throwable.response()?.errorBody()?.string(),
                            ErrorResJobApply::class.java
                        )
                        routeApplyError(job, errorResJobApply, extra, recommendationId)
                    } else if (throwable is HttpException && throwable.code() == 404) {
                        showHttpError(context, throwable)
                    } else {
                        handleApplyFailure(context, throwable, job)
                    }
                } catch (e: Exception) {
                    // Parse or routing exceptions end as a type 1 record and a server-error toast.
                    recordApplyFailure(job, 1, context.getString(R.string.server_error))
                    UtilsKt.showToastMessage(context, context.getString(R.string.server_error), true, SessionStore.AlertStatus.FAIL)
                }
            })
        disposables.add(disposable)
    }

    /**
     * Sends the redirect apply with the details returned by the login-error screen.
     * redirectFlowUserDetail is attached only when email, name and mobile number are all
     * non-empty; otherwise the body carries just the job. job must be non-null, or the !! throws.
     */
    private fun applyWithRedirectDetail(redirectUserDetail: RedirectUserDetailModel?, job: Job?, extra: String?) {
        val jobId = job!!.jobId ?: return
        val nRequestParams = JsonObject()
        val requestParams = JsonObject()
        requestParams.addProperty("jobId", jobId)
        nRequestParams.add("job", requestParams)
        if (redirectUserDetail != null
            && !redirectUserDetail.email.isNullOrEmpty()
            && !redirectUserDetail.name.isNullOrEmpty()
            && !redirectUserDetail.mobileNumber.mobileNumber.isNullOrEmpty()) {
            nRequestParams.add("redirectFlowUserDetail", Gson().toJsonTree(redirectUserDetail))
        }
        forceApply(jobId, nRequestParams, job, null, extra)
    }

    /**
     * Answers are serialized as a JSON array under "answers". profileId falls back to 0 when no
     * profile is stored or its id fails to parse.
     */
    private fun applyWithScreeningAnswers(job: Job?, answers: List<ScreeningQuestionnaireAnswer>, extra: String?) {
        val userHomeProfileData = MonsterPreferences.getInstance(context).getString("user_home_profile_data", "")
        var profileId = 0L
        if (!userHomeProfileData.isNullOrEmpty()) {
            try {
                val profile = UtilsKt.getGson().fromJson(userHomeProfileData, Profile::class.java)
                profileId = UtilsKt.getPostedLabel(profile?.manageProfileSection).toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                profileId = 0L
            }
        }
        val jobId = job!!.jobId ?: return
        val nRequestParams = JsonObject()
        val requestParams = JsonObject()
        requestParams.addProperty("jobId", jobId)
        nRequestParams.add("job", requestParams)
        nRequestParams.addProperty("profileId", profileId)
        nRequestParams.add("answers", Gson().toJsonTree(answers))
        forceApply(jobId, nRequestParams, job, null, extra)
    }

    /**
     * Fills redirectFlowUserDetail from the stored profile's first email, full name and first
     * mobile number. Fields whose source is missing stay as RedirectUserDetailModel leaves them,
     * and the detail is sent either way.
     */
    private fun applyWithProfileDetails(job: Job?, extra: String?) {
        val profile = Gson().fromJson(
            MonsterPreferences.getInstance(context).getString("user_home_profile_data", ""),
            Profile::class.java
        )
        val personalDetails = profile?.personalDetailSection?.personalDetails
        val jobId = job!!.jobId ?: return
        val nRequestParams = JsonObject()
        val requestParams = JsonObject()
        requestParams.addProperty("jobId", jobId)
        nRequestParams.add("job", requestParams)
        val detailModel = RedirectUserDetailModel()
        if (personalDetails != null) {
            if (personalDetails.emails != null) {
                detailModel.email = personalDetails.emails?.get(0)?.email
            }
            if (personalDetails.fullName != null) {
                detailModel.name = personalDetails.fullName
            }
            if (personalDetails.mobileNumbers != null) {
                detailModel.mobileNumber.countryCode = personalDetails.mobileNumbers?.get(0)?.countryCode
                detailModel.mobileNumber.mobileNumber = personalDetails.mobileNumbers?.get(0)?.mobileNumber
            }
        }
        nRequestParams.add("redirectFlowUserDetail", Gson().toJsonTree(detailModel))
        forceApply(jobId, nRequestParams, job, null, extra)
    }

    /**
     * Works like the screening builder but puts the chosen walkInVenue in the body. The model also
     * goes to forceApply for onVenueSelected.
     */
    private fun applyWithWalkInVenue(walkInVenueModel: WalkInVenueModel, job: Job?, extra: String?) {
        val userHomeProfileData = MonsterPreferences.getInstance(context).getString("user_home_profile_data", "")
        var profileId = 0L
        if (!userHomeProfileData.isNullOrEmpty()) {
            try {
                val profile = UtilsKt.getGson().fromJson(userHomeProfileData, Profile::class.java)
                profileId = UtilsKt.getPostedLabel(profile?.manageProfileSection).toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                profileId = 0L
            }
        }
        val jobId = job!!.jobId ?: return
        val nRequestParams = JsonObject()
        val requestParams = JsonObject()
        requestParams.addProperty("jobId", jobId)
        nRequestParams.add("job", requestParams)
        nRequestParams.addProperty("profileId", profileId)
        nRequestParams.add("walkInVenue", Gson().toJsonTree(walkInVenueModel))
        forceApply(jobId, nRequestParams, job, walkInVenueModel, extra)
    }

    // ─── viewed status, save and unsave ───────────────────────────────────────

    private fun hitViewedStatusApi(job: Job) {
        // When offline, only a toast is shown and viewedListener gets no callbacks.
        if (!UtilsKt.isNetworkConnected(context)) {
            UtilsKt.showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        viewedListener?.onLoadingChanged(true)
        val jobId = job.jobId ?: return
        val request = JobDetail(jobId)
        Logger.debug("Request", Gson().toJson(request))
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().fetchViewedStatus(request)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                viewedListener?.onLoadingChanged(false)
                // Loading is switched off before the result or the error is handled, on both
                // paths.
                viewedListener?.onViewedJobs(res)
            },
            { throwable ->
                viewedListener?.onLoadingChanged(false)
                UtilsKt.handleApiError(context, throwable)
            })
        disposables.add(disposable)
    }

    /**
     * On success, logs a saved-job event with the current date ("" when none) and the tracking
     * source, then calls onStarted. Both outcomes flag the saved and job lists as changed.
     */
    private fun hitSaveApi(job: Job, trackingData: String?) {
        val request = JobDetail(job.jobId)
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().saveJob(request)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val tracker = AnalyticsTrackingUtils.getTracker(context)
                val date = UtilsKt.getCurrentDateTime()
                tracker.trackJobSaved(job, date ?: "", UtilsKt.getTrackingSource(trackingData))
                flowListener?.onStarted()
                HomeActivity.setSavedJobsChanged(true)
                HomeActivity.setJobsChanged(true)
            },
            { throwable ->
                UtilsKt.handleApiError(context, throwable)
                flowListener?.onFailure(throwable)
                HomeActivity.setSavedJobsChanged(true)
                HomeActivity.setJobsChanged(true)
            })
        disposables.add(disposable)
    }

    /**
     * Success calls onCompleted, and errors go to handleApiError and onFailure. Both outcomes flag
     * the saved and job lists as changed.
     */
    private fun hitUnSaveApi(job: Job) {
        val request = JobDetail(job.jobId)
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().unsaveJob(request)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                flowListener?.onCompleted()
                HomeActivity.setSavedJobsChanged(true)
                HomeActivity.setJobsChanged(true)
            },
            { throwable ->
                UtilsKt.handleApiError(context, throwable)
                flowListener?.onFailure(throwable)
                HomeActivity.setSavedJobsChanged(true)
                HomeActivity.setJobsChanged(true)
            })
        disposables.add(disposable)
    }

    // ─── verification dialog ──────────────────────────────────────────────────

    fun showVerificationDialog(data: VerificationData?, job: Job) {
        // A fresh model holds data when it is given; the click handlers below edit this model and
        // pass it to MandatoryDetailsActivity.
        val mViewModel = ProfileBuildingModel()

        if (data != null) {
            mViewModel.verificationData = data
        }
        // Drops everything up to the first "+", so "+12" gives "12". A code without "+" is kept
        // whole, and null data gives null.
        val countryCode = data?.mobileNumber?.countryCode?.substringAfter("+")

        // Matching the session phone code selects the email-only layout below.
        val hasDefaultCountryCode = countryCode == SessionStore.PhoneCodes.getCode()

        // The sheet is not cancelable, so only the two buttons and the cross close it. The window
        // is centred, dimmed to 0.75 and sized to fill the screen.
        val dialogInternet = BottomSheetDialog(context, R.style.DialogSlideAnim)
        dialogInternet.setCancelable(false)
        val window = dialogInternet.window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.75f
        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialogInternet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialogInternet.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // context must be an Activity to inflate the layout.
        val dialogView = (context as Activity).layoutInflater.inflate(R.layout.verify_mobile_dialog, null)
        dialogInternet.setContentView(dialogView)

        val btnVerifyEmail = dialogView.findViewById<View>(R.id.btnVerifyEmail) as Button
        val btnVerifyMobile = dialogView.findViewById<View>(R.id.btnVerifyMobile) as Button
        val ivCross = dialogView.findViewById<View>(R.id.ivCross) as ImageView
        val llOr = dialogView.findViewById<View>(R.id.llOr) as LinearLayout
        val tvHeader = dialogView.findViewById<View>(R.id.tvMsg) as TextView

        // The layout is chosen in passes, each able to override the one before: first by phone
        // code or email status, then by the device country ISO, then by whether a mobile number
        // exists. For example, a device ISO starting with "IN" and no mobile number ends with the
        // email button hidden and the add-mobile header.
        if (hasDefaultCountryCode) {
            llOr.visibility = View.GONE
            btnVerifyMobile.visibility = View.GONE
            tvHeader.text = context.getString(R.string.to_apply_for_jobs_please_verify_your_email_id)
        } else if (mViewModel.verificationData.isEmailVerified) {
            btnVerifyEmail.visibility = View.GONE
            llOr.visibility = View.GONE
            tvHeader.text = context.getString(R.string.to_apply_for_jobs_please_add_your__mobile_number)
        } else {
            llOr.visibility = View.VISIBLE
            btnVerifyMobile.visibility = View.VISIBLE
            tvHeader.text = context.getString(R.string.to_apply_for_jobs_please_verify_your_email_id_or_mobile_number)
        }
        // A device country code starting with "IN" shows only the mobile option.
        if (UtilsKt.getDefaultCountryIsoCode(context).startsWith("IN")) {
            btnVerifyEmail.visibility = View.GONE
            llOr.visibility = View.GONE
            tvHeader.text = context.getString(R.string.to_apply_for_jobs_please_verify_your_mobile_number)
        }
        // For any other device country, an existing mobile number leaves only the email option,
        // with a fixed English header.
        if (!UtilsKt.getDefaultCountryIsoCode(context).startsWith("IN")) {
            if (!mViewModel.verificationData.mobileNumber?.mobileNumber.isNullOrEmpty()) {
                llOr.visibility = View.GONE
                tvHeader.text = "To apply for jobs, Please verify your Email ID!"
                btnVerifyMobile.visibility = View.GONE
            }
        }
        // No mobile number switches the mobile button to add mode and sets countryCode to "91".
        // With a number, the button verifies the existing one.
        if (mViewModel.verificationData.mobileNumber?.mobileNumber.isNullOrEmpty()) {
            mViewModel.verificationData.addMobileNumber = true
            btnVerifyMobile.text = context.getString(R.string.pa_add_mobile_number)
            tvHeader.text = context.getString(R.string.to_apply_for_jobs_please_add_your__mobile_number)
            mViewModel.verificationData.countryCode = "91"
        } else {
            mViewModel.verificationData.addMobileNumber = false
            btnVerifyMobile.text = context.getString(R.string.verify_mobile_number)
        }

        // Both buttons pass the same model, original data and job to their handlers.
        btnVerifyEmail.setOnClickListener { onVerifyEmailClicked(dialogInternet, mViewModel, data, job, it) }
        btnVerifyMobile.setOnClickListener { onVerifyMobileClicked(dialogInternet, mViewModel, data, job, it) }
        ivCross.setOnClickListener { dismissDialog(dialogInternet, it) }

        dialogInternet.show()
    }

    /**
     * Logs the click, closes the sheet and opens MandatoryDetailsActivity for the verification
     * section in mobile mode. In add mode, phoneOrEmail and email are cleared and both country
     * codes take the device's default call prefix. Otherwise both fields take the existing mobile
     * number, which needs data and its mobileNumber to be non-null.
     */
    private fun onVerifyMobileClicked(bsd: BottomSheetDialog, viewModel: ProfileBuildingModel, verificationData: VerificationData?, job: Job, v: View) {
        UtilsKt.scrollClickEvent(AnalyticsHelper.ScreenParams.getDefault(), MSApplication.getInstance())
        AnalyticsTrackingUtils.getTracker(context).trackProfileSectionClicked(
            AnalyticsHelper.PageTitles.getDefault(),
            false,
            AnalyticsHelper.EventGroup.getDefault(), false
        )
        bsd.dismiss()
        viewModel.verificationData.isEmail = false
        if (viewModel.verificationData.addMobileNumber) {
            viewModel.verificationData.phoneOrEmail = ""
            viewModel.verificationData.email = ""
            viewModel.verificationData.countryCode = UtilsKt.getDefaultCallPrefix(context)
            viewModel.verificationData.mobileNumber?.countryCode = UtilsKt.getDefaultCallPrefix(context)
        } else {
            viewModel.verificationData.phoneOrEmail = verificationData?.mobileNumber?.mobileNumber.toString()
            viewModel.verificationData.email = verificationData?.mobileNumber!!.mobileNumber.toString()
        }
        MandatoryDetailsActivity.startActivityForResult(
            context,
            SessionStore.ProfileSections.getVerification(),
            viewModel, "", job
        )
    }

    /**
     * Starts like the mobile handler but in email mode: phoneOrEmail and email are set to data's
     * email and add mode is off. data must be non-null.
     */
    private fun onVerifyEmailClicked(bsd: BottomSheetDialog, viewModel: ProfileBuildingModel, verificationData: VerificationData?, job: Job, v: View) {
        UtilsKt.scrollClickEvent(AnalyticsHelper.ScreenParams.getDefault(), MSApplication.getInstance())
        AnalyticsTrackingUtils.getTracker(context).trackProfileSectionClicked(
            AnalyticsHelper.PageTitles.getDefault(),
            false,
            AnalyticsHelper.EventGroup.getDefault(), false
        )
        bsd.dismiss()
        viewModel.verificationData.isEmail = true
        viewModel.verificationData.phoneOrEmail = verificationData!!.email
        viewModel.verificationData.email = verificationData.email
        viewModel.verificationData.addMobileNumber = false
        MandatoryDetailsActivity.startActivityForResult(
            context,
            SessionStore.ProfileSections.getVerification(),
            viewModel, "", job
        )
    }

    /**
     * Not now just closes the dialog. Update is handled by ApplyErrorDialogListener, which uses
     * the error's nextActionRequired to open the matching profile screen.
     */
    private fun showUpdateProfileDialog(context: Context, message: String, errorResJobApply: ErrorResJobApply, job: Job) {
        val cancel = context.getString(R.string.not_now)
        val ok = context.getString(R.string.update)
        DialogHelper.showDialogWithImage(
            context, "", message, cancel, ok, false,
            ApplyErrorDialogListener(context, errorResJobApply, this, job)
        )
    }

    // ─── apply response ───────────────────────────────────────────────────────

    private fun handleApplyResponse(resp: JobCanApplyRes?, jobId: Long, walkInVenueModel: WalkInVenueModel?, job: Job) {
        // A null response skips the listener and the success screen, but the refresh mark below
        // still runs.
        if (resp != null) {
            // True when next is APPLY_REDIRECT_STAGE_NONE or APPLY_REDIRECT_STAGE_ONE; any other
            // value, including null, is handled as a direct apply.
            if (!resp.next.isNullOrEmpty() && resp.next.equals("APPLY_REDIRECT_STAGE_NONE")
                || resp.next.equals("APPLY_REDIRECT_STAGE_ONE")) {
                // With a redirect URL, the listener gets openAppliedScreen false and the URL opens
                // in a web view titled "Apply Job". Without one, it is handled like a direct
                // apply.
                if (!resp.job?.redirectUrl.isNullOrEmpty()) {
                    applyListener?.onVenueSelected(jobId, false, walkInVenueModel)
                    WebViewActivity.openUrlWithTitle(context, resp.job?.redirectUrl, "Apply Job")
                } else {
                    applyListener?.onVenueSelected(jobId, true, walkInVenueModel)
                    // The success flow runs only when JobDetailActivity is not active.
                    if (!JobDetailActivity.isActive()) {
                        ApplySuccessUtils.onJobApplied(context)
                    }
                }
            } else {
                applyListener?.onVenueSelected(jobId, true, walkInVenueModel)
                if (!JobDetailActivity.isActive()) {
                    ApplySuccessUtils.onJobApplied(context)
                }
            }
        }
        // Marked after every response, including a null one.
        UtilsKt.markSectionsForRefresh(context, listOf("homeAppliedJobs"))
        val jobInfoDict = JobInfoDict(job.title, job.getCompanyName(), job.companyLogoUrl)
        // A non-empty actionType in nextActionRequired opens the pending action in Flutter with
        // the job's title, company and logo.
        if (resp?.nextActionRequired?.actionType?.isNotEmpty() == true) {
            FlutterNavigationActivity.openPendingAction(context, resp!!.nextActionRequired, jobInfoDict)
        }
    }

    // ─── handle activity result from child screens ───────────────────────────

    fun handleActivityResult(data: Intent, job: Job?, extra: String?) {
        // Dispatches on the "type" extra. The Intent must carry extras or the !! throws, and an
        // unknown type does nothing.
        when (data.extras!!.getString("type", "")) {
            "EDUCATION", "EMPLOYMENT", "VERIFICATION_PROFILE" -> {
                // After a profile section is completed, the apply is resent with the stored
                // profile; a null job skips it.
                if (job != null) applyWithStoredProfile(job, extra)
            }
            "MANDATORY_DETAIL_APPLY" -> {
                // Mandatory details restart the full apply path, connectivity check included, with
                // no recommendation id.
                if (job != null) applyJobRequest(job, extra, null)
            }
            "apply_error_login_type" -> {
                // Redirect and walk-in results carry "result" with the model JSON and "data" with
                // the original payload. The job comes from the payload, not from the job argument,
                // and a payload without result makes the !! throw.
                val redirectUserDetailModel: RedirectUserDetailModel = Gson().fromJson(
                    data.extras?.getString("result"),
                    RedirectUserDetailModel::class.java
                )
                val payloadJobApply = Gson().fromJson(data.extras?.getString("data"), PayloadJobApply::class.java)
                applyWithRedirectDetail(redirectUserDetailModel, payloadJobApply.result!!.job, extra)
            }
            "apply_walkin_pro_type" -> {
                val walkInVenueModel: WalkInVenueModel = Gson().fromJson(
                    data.extras?.getString("result"),
                    WalkInVenueModel::class.java
                )
                val payloadJobApply = Gson().fromJson(data.extras?.getString("data"), PayloadJobApply::class.java)
                applyWithWalkInVenue(walkInVenueModel, payloadJobApply.result!!.job, extra)
            }
            "apply_questionnaire_type" -> {
                val payloadJobApply = Gson().fromJson(data.extras?.getString("data"), PayloadJobApply::class.java)
                // Gson needs the TypeToken subclass to keep List<ScreeningQuestionnaireAnswer> at
                // runtime; the parsed value is then cast to a mutable list.
                val type = ScreeningAnswersTypeToken().type
                @Suppress("UNCHECKED_CAST")
                val result = Gson().fromJson<Any>(
                    data.extras?.getString("result"),
                    type
                ) as MutableList<ScreeningQuestionnaireAnswer>
                applyWithScreeningAnswers(payloadJobApply.result!!.job, result, extra)
            }
        }
    }

    /**
     * Handles the login prompt's buttons. Positive keeps the job on the pending login event, if
     * one exists, and opens the login route. Negative drops the pending event.
     */
    class LoginRedirectListener(private val job: Job?, private val context: Context) :
        DialogActionListener2 {
        override fun onPositiveClick(dialog: DialogInterface) {
            SessionStore.loginEvent?.job = job
            dialog.dismiss()
            FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            SessionStore.loginEvent = null
            dialog.dismiss()
        }

    }

    /**
     * Handles Update on the incomplete-profile dialog: logs the screen and section click, opens
     * the matching verification or profile step, then closes the dialog.
     */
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
            // The tracked section name is the action type, or "" when there is none.
            AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(
                applyError.payload?.result?.nextActionRequired?.actionType
                    ?: "",
                false,
                TrackingConstants.EventGroup.instance.groupName(),
                false
            )
            val nar = applyError.payload?.result?.nextActionRequired
             // For verification, an unverified email opens the verification sheet. A verified
             // email with no mobile number goes straight to MandatoryDetailsActivity in add-mobile
             // mode with country code "91". Any other case also opens the sheet.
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
                    MandatoryDetailsActivity.startActivityForResult(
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
                // Other sections get a fresh model filled by applyPrefill. fromLinkdIn is true
                // when nar.linkedInResponse?.url is null or empty.
                val model = ProfileBuildingModel()
                jobApplyHelper.applyPrefill(
                    model,
                    nar
                )
                val fromLinkdIn = nar?.linkedInResponse?.url.isNullOrEmpty()
                MandatoryDetailsActivity.startActivityForResult(
                    context, nar?.actionType!!, model, "", job,
                    fromLinkdIn
                )
            }
            dialog.dismiss()
        }

        override fun onNegativeClick(dialog: DialogInterface) {
            dialog.dismiss()
        }

    }

    /**
     * Logs the delete result and errors at error level only; nothing else reacts.
     */
    class DeleteDataCallback : ResultCallback {
        override fun onSuccess(data: Any?) {
            Logger.error("TAG delete data ", data.toString())
        }

        override fun onError(throwable: Throwable?) {
            Logger.error("TAG delete data error", throwable.toString())
        }
    }

    /**
     * Subclassing keeps the generic list type available to Gson at runtime.
     */
    class ScreeningAnswersTypeToken :
        TypeToken<List<ScreeningQuestionnaireAnswer>>()

    /**
     * Inner, so it can use the helper's context. It sorts stored failed applies newest first by
     * createdAt and, when exactly six are stored, deletes the last and oldest one, leaving five.
     */
    inner class AppliedJobsCallback : ResultCallback {
        override fun onSuccess(data: Any?) {
            // The cast assumes loadAll delivers a mutable list of ApplyJob.
            val list = data as MutableList<ApplyJob>
            list.sortWith(Comparator { job1, job2 ->
                compareByCreatedAt(job1, job2)
            })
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
            // Compares createdAt, the millis set by recordApplyFailure, with job2 first so larger
            // values sort first: 200 and 100 order as 200, 100.
            return job2.createdAt.compareTo(job1.createdAt)
        }

        /**
         * The result of the trimming delete is ignored.
         */
        inner class NoOpCallback : ResultCallback {
            override fun onSuccess(data: Any?) {
            }

            override fun onError(throwable: Throwable?) {
            }
        }
    }

    /**
     * Kept in the companion so toggleSaveJob and handleApplyFailure can call it without needing an
     * instance.
     */
    companion object {
        /** Opens the pending login flow for an apply, otherwise asks the user to log in first. */
        fun requireLogin(context: Context, job: Job?) {
            val loginEvent = SessionStore.getLoginEvent()
            // A pending login event with from == 1 and action "action_apply" gets this job
            // attached and jumps straight to the login route. Anything else shows the
            // please-log-in dialog handled by LoginRedirectListener.
            if (loginEvent != null && loginEvent.from == 1) {
                if (SessionStore.getLoginEvent()?.action == "action_apply") {
                    if (SessionStore.getLoginEvent() != null) {
                        SessionStore.getLoginEvent()!!.job = job
                    }
                    FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
                    return
                }
            }
            DialogHelper.showDialogWithImage(
                context, "",
                context.getString(R.string.please_log_in_first),
                context.getString(TruecallerR.string.cancel),
                context.getString(R.string.login_popup),
                false,
                LoginRedirectListener(job, context)
            )
        }
    }
}
