/*
 * Drives the screen shown after a job application. It fills data-binding observables from the
 * applied Job and an optional walk-in venue, and it loads related job lists. The constructor binds
 * the job details and may open a profile or contact visibility bottom sheet. When the stored
 * apply_success preference is "true", it also starts the recommended, applied-history and
 * preference listing requests. Listing responses go into lists held by SessionStore and are
 * signalled through resultLiveData, while similar jobs go to java.util.Observable observers.
 * Follow and unfollow calls update the button, the Job flags and post a FollowEvent, and every
 * subscription sits in one CompositeDisposable that release() disposes.
 */
package app.companydetail

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.databinding.ProfileScreenBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import app.jobapply.JobApplyHelper
import app.config2.SessionStore
import app.startup.BottomSheetDialogListener
import app.startup.DateUtils
import app.startup.Logger
import io.reactivex.disposables.CompositeDisposable
import visibility.VisibilityListener
import visibility.VisibilityPresenter
import com.google.gson.Gson
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.VisibilityDialogHelper
import com.valnenia.seeker.views.utils.*
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import java.util.Observable
import java.util.concurrent.TimeUnit

/**
 * context is used for resources, preferences and as a BaseActivity when follow buttons are styled,
 * so it must be that activity for the follow paths to work.
 */
class JobAppliedViewModel(
    private val context: Context,
    jobDetailRes: Job,
    private val walkInVenue: WalkInVenueModel?,
    private var binding: ProfileScreenBinding
) : Observable() {

    /**
     * Replaced by jobDetailRes in the constructor before any binding runs. Follow updates change
     * its isFollowedCompany and isFollowedRecruiter strings, and getJob() returns this same
     * object.
     */
    internal var job: Job = Job()
    private val title = ObservableField("")
    private val reachMessage = ObservableField("")
    private val companyLogo = ObservableField("")
    private val companyName = ObservableField("")
    private val industries = ObservableField("")
    private val recruiterAvatar = ObservableField("")
    private val recruiterName = ObservableField("")
    private val recruiterContactNumber = ObservableField("")
    private val recruiterEmail = ObservableField("")
    private val recruiterDesignation = ObservableField("")
    private val address = ObservableField("")
    private val city = ObservableField("")
    private val walkinDate = ObservableField("")
    private val timeSlot = ObservableField("")
    private val headerVisibility = ObservableInt(View.VISIBLE)
    private val walkinVisibility = ObservableInt(View.GONE)
    internal val companyVisibility = ObservableInt(View.GONE)
    private val companyInfoVisibility = ObservableInt(View.GONE)
    private val kiwiVisibility = ObservableInt(View.GONE)
    private val contactVisibility = ObservableInt(View.GONE)
    private val appliedMessage = ObservableField("")
    /**
     * Set to true by loadAppliedHistory, and by loadPreferenceJobs under an extra section check.
     * Either only does so while jobsEnabled holds and the response had jobs; it is never set to
     * false here.
     */
    internal val resultLiveData = MutableLiveData<Boolean>()
    private val companyNameVisibility = ObservableInt(View.GONE)
    private val appliedJobsVisibility = ObservableInt(View.GONE)
    private val recommendedVisibility = ObservableInt(View.GONE)
    private val moreJobsVisibility = ObservableInt(View.GONE)
    /**
     * Gates only the resultLiveData posts; the requests themselves run whatever its value.
     */
    private var jobsEnabled = true
    /**
     * One presenter shared by the contact and profile flows. Each show call replaces its listener,
     * so the last call decides which preference key onResult writes.
     */
    private var contactDialog: VisibilityPresenter? = null
    private val loadingVisibility = ObservableInt(View.GONE)
    /**
     * Starts visible. showLoading hides it, hideLoading shows it, and loadSimilarJobs and the
     * presenter listeners toggle it around their work.
     */
    internal val progressVisibility = ObservableInt(View.VISIBLE)
    private var contactButtonVisibility = ObservableInt(View.GONE)
    private var emailVisibility = ObservableInt(View.GONE)
    private var walkinTimeVisibility = ObservableInt(View.GONE)
    private var walkinCityVisibility = ObservableInt(View.GONE)
    /**
     * Holds every request subscription. release() sets it to null, after which the ?.add calls
     * drop new subscriptions without tracking them.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Appended to only by loadRecommendedJobs and never cleared here. loadPreferenceJobs reads its
     * size and contents to decide whether to post a result.
     */
    internal val sectionTitles = mutableListOf<String>()

    /**
     * Copied from the last successful recommended-listing response; both stay 0 until then.
     */
    var similarJobCount = 0
    var recommendedJobCount = 0

    /**
     * Page index sent by loadAppliedHistory and loadPreferenceJobs. Page 0 makes their handlers
     * clear the shared lists before adding; later pages append.
     */
    internal var page = 0
    private var jobHandler: JobApplyHelper? = null

    /**
     * job is assigned first because bindJobDetails and every later step read it.
     */
    init {
        job = jobDetailRes
        bindJobDetails()
        showLoading()
        val prefsHolder = MonsterPreferences.getInstance(context)

        // profileVisHide is written by the profile presenter's onResult. While it is false the
        // profile prompt is considered; otherwise the contact prompt is.
        val profileVisShown = prefsHolder.getBoolean("profileVisHide", false)!!

        if (!profileVisShown) {
            // Stored values are compared in seconds against the current time. A value 16 days old
            // gives diff 1,382,400, toDays 16, which is above 15, so true is passed. Exactly 15
            // days gives false, and an unset 0 gives true.
            val profileDate = getSiteLongValue("profilecheckfor15", context)
            val currTime = System.currentTimeMillis() / 1000
            val diff = currTime - profileDate
            val number = TimeUnit.SECONDS.toDays(diff)

            if (profileDate == 0L || number > 15) {
                showProfilePopup(true)
            } else {
                showProfilePopup(false)
            }
        } else {
            val contactDate = getSiteLongValue("contactcheckfor15", context)
            val currTime = System.currentTimeMillis() / 1000
            val diff = currTime - contactDate
            val number = TimeUnit.SECONDS.toDays(diff)

            if (contactDate == 0L || number > 15) {
                showContactPopup(true)
            } else {
                showContactPopup(false)
            }
        }

        // Uses the same hideCompanyName == 0 rule that bindJobDetails applies to the company info
        // section.
        if (job.hideCompanyName == 0) {
            companyNameVisibility.set(View.VISIBLE)
        } else {
            companyNameVisibility.set(View.GONE)
        }

        // Only the exact string "true" starts the listing loads; a missing, empty or other value
        // loads nothing at construction.
        val getApply_success = prefsHolder.getString("apply_success")

        if (!getApply_success.isNullOrEmpty()) {
            if (getApply_success == "true") {
                // On success, loadRecommendedJobs calls loadPreferenceJobs and loadAppliedHistory
                // again. These two are therefore requested here and once more after the
                // recommended response arrives.
                loadRecommendedJobs()

                loadAppliedHistory()
                loadPreferenceJobs()
            }

        }
    }

    /**
     * Acts only for a signed-out user. It stores a LoginNavigateEvent tagged from = 2 and carrying
     * this job in SessionStore, then fills it through the getter, whose !! depends on the setter
     * having just stored it.
     */
    private fun navigateToLogin(actionName: String) {
        if (!hasStoredUser()) {
            SessionStore.setLoginNavigateEvent(LoginNavigateEvent(actionName))
            SessionStore.getLoginNavigateEvent()!!.from = 2
            SessionStore.getLoginNavigateEvent()!!.job = job
        }
    }


    /**
     * Builds the contact text from the profile JSON cached under user_home_profile_data. With the
     * empty default, Gson yields null and the null-safe chains give empty parts. Only the first
     * mobile number and the first email are used.
     */
    private fun getContactInfo(): String {
        val response = Gson().fromJson(
            MonsterPreferences.getInstance(context).getStringOrDefault("user_home_profile_data", ""),
            Profile::class.java
        )

        val mobile =
            if (response?.personalDetailSection?.personalDetails?.mobileNumbers.isNullOrEmpty()) {
                ""
            } else {
                if (response?.personalDetailSection?.personalDetails?.mobileNumbers?.get(0)?.mobileNumber.isNullOrEmpty()) {
                    ""
                } else {
                    // Country code 91 and number 9876543210 give "+91-9876543210"; with no country
                    // code, the bare number is used.
                    if (response?.personalDetailSection?.personalDetails?.mobileNumbers?.get(0)?.countryCode.isNullOrEmpty()
                    )
                        response?.personalDetailSection?.personalDetails?.mobileNumbers?.get(
                            0
                        )?.mobileNumber!!
                    else
                        "+" + response?.personalDetailSection?.personalDetails?.mobileNumbers?.get(
                            0
                        )?.countryCode + "-" + response?.personalDetailSection?.personalDetails?.mobileNumbers?.get(
                            0
                        )?.mobileNumber
                }
            }

        val email =
            if (response?.personalDetailSection?.personalDetails?.emails.isNullOrEmpty()) {
                ""
            } else {
                if (response?.personalDetailSection?.personalDetails?.emails?.get(0)?.email.isNullOrEmpty()) {
                    ""
                } else {
                    response?.personalDetailSection?.personalDetails?.emails?.get(0)?.email!!
                }
            }

        val contactDetails = if (mobile.trim().isNotEmpty()) {
            "$mobile (or) $email"
        } else {
            "$email"
        }
        return contactDetails
    }


    /**
     * Disposes only when the container exists and is not yet disposed; release() then nulls it.
     */
    private fun releaseDisposables() {
        disposables?.let {
            if (!it.isDisposed) {
                disposables!!.dispose()
            }
        }
    }

    /**
     * Called once from the constructor. Each block writes a group of observables from job and
     * walkInVenue, and nothing here re-runs it when job changes later.
     */
    private fun bindJobDetails() {

        // A hidden company (hideCompanyName other than 0) hides company info, contact and the kiwi
        // section, and leaves appliedMessage empty. A visible company gets job_applied_msg2 when
        // the recruiter has a positive kiwiSocialId and job_applied_msg3 otherwise.
        if (job.hideCompanyName == 0) {
            companyInfoVisibility.set(View.VISIBLE)
            contactVisibility.set(View.VISIBLE)
            if ((job.recruiter != null && null != job.recruiter?.kiwiSocialId) && (job.recruiter?.kiwiSocialId!! > 0)) {
                kiwiVisibility.set(View.VISIBLE)
                appliedMessage.set(
                    context.resources.getString(
                        com.valnenia.seeker.views.R.string.job_applied_msg2
                    )
                )
            } else {
                kiwiVisibility.set(View.GONE)
                appliedMessage.set(
                    context.resources.getString(
                        com.valnenia.seeker.views.R.string.job_applied_msg3
                    )
                )
            }
        } else {
            companyInfoVisibility.set(View.GONE)
            kiwiVisibility.set(View.GONE)
            contactVisibility.set(View.GONE)
        }

        // Title "Engineer" with company "Foo" gives "Engineer at Foo". With the company hidden,
        // the suffix uses the confidential string instead of the name.
        val titleValue = job.title
        // A non-empty title gets " at <company>"; an empty one falls back to the company name alone
        val titleSuffix = if (!titleValue.isNullOrEmpty()) {
            " at ${getDisplayCompanyName()}"
        } else if (!job.company?.name.isNullOrEmpty()) {
            getDisplayCompanyName()
        } else {
            ""
        }
        // orEmpty keeps a null title out of the text; with neither a title nor a company name, the
        // title is empty.
        title.set(titleValue.orEmpty() + titleSuffix)

        // getContactInfo's text is placed into the job_apply_reach_you resource string.
        reachMessage.set(
            context.resources.getString(
                com.valnenia.seeker.views.R.string.job_apply_reach_you,
                getContactInfo()
            )
        )

        // The logo is set only when isSearchLogo is 1 and stays empty otherwise.
        // resolveCompanyLogo also returns "" for a hidden company.
        if (job.isSearchLogo != null && job.isSearchLogo == 1) {
            companyLogo.set(resolveCompanyLogo(job))
        }
        companyName.set(resolveCompanyName(job))

        val industriesText = joinStrings(job.company?.industries)
        industries.set(industriesText)

        recruiterAvatar.set(job.recruiter?.avatarUrl)

        recruiterName.set(resolveRecruiterName(job))

        // Both recruiter contact rows need showContactDetails == 1. The call button also needs a
        // non-empty number, and the email row needs a non-empty recruiter email. When a row is
        // hidden, its text field is not written and keeps "".
        if (job.recruiterContactNumber.isNullOrEmpty() || job.showContactDetails == null || job.showContactDetails != 1) {
            contactButtonVisibility.set(View.GONE)
        } else {
            recruiterContactNumber.set(job.recruiterContactNumber)
            contactButtonVisibility.set(View.VISIBLE)
        }
        if (job.recruiter != null && job.recruiter?.email?.isNotEmpty() == true && job.showContactDetails != null && job.showContactDetails == 1) {
            recruiterEmail.set(job.recruiter?.email!!)
            emailVisibility.set(View.VISIBLE)
        } else {
            emailVisibility.set(View.GONE)
        }

        val designationText = job.recruiter?.designation
        recruiterDesignation.set(designationText)

        // Walk-in rows show only when jobTypes contains the exact entry "Walkin Job". The venue
        // passed to the constructor takes priority over the job's own walkInVenue, and with
        // neither the section stays hidden.
        walkinVisibility.set(View.GONE)

        if (job.jobTypes != null && job.jobTypes!!.contains("Walkin Job")
        ) {
            if (walkInVenue != null) {
                walkinVisibility.set(View.VISIBLE)

                // An empty venue address leaves address at "" from construction.
                if (!walkInVenue.venueAddress.isNullOrEmpty()) {
                    address.set(
                        "Address: ${walkInVenue.venueAddress}"
                    )
                }

                walkinCityVisibility.set(View.GONE)
                // The passed venue has no city: the city comes from the job's venue, when it has one.
                if (!job.walkInVenue?.city.isNullOrEmpty()) {
                    walkinCityVisibility.set(View.VISIBLE)
                    city.set(
                        "City: ${job.walkInVenue?.city}"
                    )
                } else {
                    walkinCityVisibility.set(View.GONE)
                }

                // Dates arrive as yyyy-MM-dd and are shown as dd MMM, yyyy through
                // DateUtils.reformatDate.
                if (!walkInVenue.walkinDate.isNullOrEmpty()) {
                    walkinDate.set(
                        "Date: ${
                            DateUtils.reformatDate(
                                walkInVenue.walkinDate,
                                "yyyy-MM-dd",
                                "dd MMM, yyyy"
                            )
                        }"
                    )
                }

                // Each hyphen becomes " to ", so "10:00-13:00" shows as "Time: 10:00 to 13:00". In
                // this branch the time row is only switched on, never off.
                if (!walkInVenue.timeSlot.isNullOrEmpty()) {
                    timeSlot.set(
                        "Time: ${
                            walkInVenue.timeSlot!!.split("-").joinToString(" to ")
                        }"
                    )
                    walkinTimeVisibility.set(View.VISIBLE)
                }

            } else if (job.walkInVenue != null) {
                // This is the fallback using the job's own venue. Addresses are joined into one
                // line, and the date shows as a start-to-end range only when both ends exist.
                if (job.walkInVenue?.addresses != null) {
                    address.set("Address: ${joinStrings(job.walkInVenue?.addresses!!)}")
                }
                if (!job.walkInVenue?.city.isNullOrEmpty()) {
                    walkinCityVisibility.set(View.VISIBLE)
                    city.set("City: ${job.walkInVenue?.city}")
                }

                if (job.walkInVenue?.startDate != null && job.walkInVenue?.endDate != null) {
                    walkinDate.set("Date: ${formatDate(job.walkInVenue?.startDate!!)} to ${
                        formatDate(job.walkInVenue?.endDate!!)
                    }")
                }

                // The time row shows only when startTime and endTime are both present and
                // format to non-empty text.
                val startTime = job.walkInVenue?.startTime?.let { formatTime(it) }
                val endTime = job.walkInVenue?.endTime?.let { formatTime(it) }
                if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                    walkinTimeVisibility.set(View.VISIBLE)
                    timeSlot.set("Time: $startTime to $endTime")
                } else {
                    walkinTimeVisibility.set(View.GONE)
                }

                // Unlike the passed-venue branch, this branch shows the section even when every
                // row ended up empty.
                walkinVisibility.set(View.VISIBLE)
            } else {
                walkinVisibility.set(View.GONE)
            }
        } else {
            walkinVisibility.set(View.GONE)
        }
    }

    /**
     * Sends the contact-visibility choice through the shared presenter. onResult stores display
     * under contactVisHide and shows msg as a success toast; when that flag is true,
     * showContactPopup skips its sheet. setLoading maps onto progressVisibility.
     */
    private fun showContactDialog(show: Boolean) {
        if (contactDialog == null) {
            contactDialog = VisibilityPresenter(context)
        }
        contactDialog?.setListener(object : VisibilityListener() {
            override fun onResult(display: Boolean, msg: String) {
                MonsterPreferences.getInstance(context)
                    .putBoolean("contactVisHide", display)
                showToastMessage(context, msg, false, SessionStore.AlertStatus.SUCCESS)
            }

            override fun setLoading(show: Boolean) {
                if (show) {
                    progressVisibility.set(View.VISIBLE)
                } else {
                    progressVisibility.set(View.GONE)
                }
            }
        })?.setContactVisibility(show)
    }

    /**
     * Shows the contact sheet only while contactVisHide is false. Confirm forwards the chosen
     * display value to showContactDialog; cancel and the secondary action only close the sheet and
     * store nothing. The boolean is passed through unchanged from the constructor's 15-day check.
     */
    private fun showContactPopup(showcCompletePtofileState: Boolean) {
        val prefsHolder = MonsterPreferences.getInstance(context)
        val contactVisShown = prefsHolder.getBoolean("contactVisHide", false)!!
        if (!contactVisShown) {

            VisibilityDialogHelper.showContactVisibilityDialog(
                context,
                object : BottomSheetDialogListener {
                    override fun onConfirm(dialog: Dialog?, display: Boolean) {
                        showContactDialog(display)
                        dialog?.cancel()
                    }

                    override fun onCancel(dialog: Dialog?) {
                        dialog?.cancel()
                    }

                    override fun onSecondaryAction(dialog: Dialog?, checked: Boolean) {
                        dialog?.cancel()
                    }

                },
                showcCompletePtofileState,
                "JOB_APPLIED_SUCCESS_SCREEN"
            )
        }
    }

    /**
     * Profile counterpart of showContactDialog. It uses the same presenter, but its listener
     * writes profileVisHide and the call is setProfileVisibility. Once profileVisHide is true, the
     * next construction takes the contact branch.
     */
    private fun showProfileDialog(show: Boolean) {
        if (contactDialog == null) {
            contactDialog = VisibilityPresenter(context)
        }
        contactDialog?.setListener(object : VisibilityListener() {
            override fun onResult(display: Boolean, msg: String) {
                MonsterPreferences.getInstance(context)
                    .putBoolean("profileVisHide", display)
                showToastMessage(context, msg, false, SessionStore.AlertStatus.SUCCESS)
            }

            override fun setLoading(show: Boolean) {
                if (show) {
                    progressVisibility.set(View.VISIBLE)
                } else {
                    progressVisibility.set(View.GONE)
                }
            }
        })?.setProfileVisibility(show)
    }

    /**
     * Same sheet flow as showContactPopup, gated on profileVisHide and ending in showProfileDialog
     * on confirm.
     */
    private fun showProfilePopup(showcCompletePtofileState: Boolean) {
        val prefsHolder = MonsterPreferences.getInstance(context)
        val profileVisShown = prefsHolder.getBoolean("profileVisHide", false)!!

        if (!profileVisShown) {

            VisibilityDialogHelper.showProfileVisibilityDialog(
                context,
                object : BottomSheetDialogListener {
                    override fun onConfirm(dialog: Dialog?, display: Boolean) {
                        showProfileDialog(display)
                        dialog?.cancel()
                    }

                    override fun onCancel(dialog: Dialog?) {
                        dialog?.cancel()
                    }

                    override fun onSecondaryAction(dialog: Dialog?, checked: Boolean) {
                        dialog?.cancel()
                    }

                },
                showcCompletePtofileState,
                "JOB_APPLIED_SUCCESS_SCREEN"
            )
        }
    }

    /**
     * Written only on company (type 1) paths: the click handler and both update methods. Reading
     * it before any of them runs throws, since it is lateinit.
     */
    lateinit var followButtonText: String

    /**
     * Type 1 targets a company by companyId and type 2 a recruiter by recruiterUuid; follow picks
     * follow or unfollow. Work runs on the application's scheduler with results on the main
     * thread, where updateFollowState updates the button and posts a FollowEvent before the toast.
     */
    private fun sendFollowRequest(view: Button, type: Int, follow: Boolean, id: String) {

        var application = MSApplication().getAppFrom(context)
        val disposable = followUnfollow(
                application.getApiService(),
                type,
                follow,
                id
            )
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    updateFollowState(view, type, follow)
                    // HomeActivity is told about the change only when the server returned a
                    // non-empty success message.
                    if (!it.successMessage.isNullOrEmpty()) {
                        HomeActivity.setFollowUpdated(true)
                    }
                    showToastMessage(
                        context,
                        it.successMessage!!,
                        false,
                        SessionStore.AlertStatus.SUCCESS
                    )
                },
                { handleApiError(context, it) }
            )
        disposables?.add(disposable)
    }

    fun getKiwiVisibility(): ObservableInt {
        return kiwiVisibility
    }

    /**
     * Without a connection, it shows a toast and sends no request. Otherwise it requests similar
     * jobs for job.jobId with 30 as the size argument. It removes jobs already applied for and
     * hands the result to this object's observers.
     */
    fun loadSimilarJobs() {
        if (!isNetworkConnected(context)) {
            showToastResource(
                context,
                com.valnenia.seeker.views.R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        progressVisibility.set(View.VISIBLE)

        var application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().getSimilarJobs(
            job.jobId!!, 30
        )
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // setChanged is needed because java.util.Observable.notifyObservers does
                    // nothing unless the changed flag is set, and it clears the flag after
                    // notifying.
                    setChanged()
                    notifyObservers(filterAppliedJobs(it))
                    progressVisibility.set(View.GONE)
                },
                {
                    progressVisibility.set(View.GONE)
                    handleApiError(context, it)
                }
            )
        disposables?.add(disposable)
    }

    fun isJobsEnabled(): Boolean {
        return jobsEnabled
    }

    /**
     * Stores a fixed keyword and an empty location in preferences and sends a ViewAll tracking
     * event. It then opens the job list for job.id; with a null id, only the first steps happen.
     */
    fun onViewAllClicked(view: View) {

        MonsterPreferences.getInstance(context).putString("KeywordForCleverTap", "People also applied for Job");
        MonsterPreferences.getInstance(context).putString("LocationForCleverTap", "");

        TrackerProvider.get(context).sendEvent(
            "ViewAll",
            TrackingConstants.EventKeys.buildViewAllEvent(
                "JOB_APPLIED_SUCCESS_SCREEN", "People also applied for"
            )
        )

        job.id?.let {
            GenericJobListActivity.startWithJobAlert(
                context,
                null,
                context.getString(com.valnenia.seeker.views.R.string.job_apply_people_applied_for),
                it!!,
                "PEOPLE_ALSO_APPLIED_JOB_SCREEN",
                "JOB_DETAIL_SCREEN",
                "APPLIED_ALSO_SECTION",
                ""
            )

        }
    }

    /**
     * Forwards the result to jobHandler only when every check passes: request code 10015 or 10024,
     * RESULT_OK, and extras containing "type". The jobId extra must also be nonzero and equal to
     * the job currently held in SessionStore, and a handler must be set.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 10015 || requestCode == 10024) && resultCode == Activity.RESULT_OK && data != null && data.extras != null && data.extras!!.containsKey(
                "type"
            )) {
            val jobId = data.extras!!.getLong("jobId", 0)
            if (jobId != 0L) {
                val job = SessionStore.getJobDetail()
                if (null != job && jobId == job.jobId) {
                    if (jobHandler != null) {
                        jobHandler?.handleActivityResult(
                            data,
                            SessionStore.getJobDetail()!!,
                            "APPLIED_ALSO_SECTION"
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds a loading item to the SessionStore applied-history list and fetches 10 applied-history
     * jobs for page. The loading item is removed on both success and error, so it does not stay on
     * screen.
     */
    fun loadAppliedHistory() {
        SessionStore.threadUtils()?.addLoadingItem()

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .getJobListing(
                page,
                10,
                "appliedHistory"
            )
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    showLoading()
                    SessionStore.threadUtils()?.removeLoadingItem()
                    Logger.debug("Response", Gson().toJson(response))

                    response.jobListingMacaw.data?.let { data ->
                        if (data.isNotEmpty()) {
                            // Page 0 replaces the list and later pages append; null or empty data
                            // leaves the list untouched and posts nothing.
                            if (page == 0) {
                                SessionStore.threadUtils()?.clearItems()
                            }
                            SessionStore.threadUtils()?.addJobs(data)

                            if (jobsEnabled) {
                                resultLiveData.value = true
                            }
                        }
                    }

                },
                {
                    showLoading()
                    SessionStore.threadUtils()?.removeLoadingItem()
                    handleApiError(context, it);
                })

        disposables?.add(disposable)

    }

    /**
     * Does nothing when the job has no recruiter; otherwise the recruiter's email, possibly null,
     * goes to sendEmail.
     */
    fun onEmailClicked(view: View) {
        if (null != job.recruiter) {
            sendEmail(context, job.recruiter?.email)
        }
    }

    fun onCallClicked(view: View) {
        dialNumber(context, job.recruiterContactNumber)
    }

    fun onCloseClicked(view: View) {
    }

    fun getBinding(): ProfileScreenBinding {
        return binding
    }

    /**
     * The action is read from the button's current text: exactly the follow string means follow,
     * and any other text means unfollow. Nothing happens for a non-Button view or a job without
     * companyId. Signed-out users get the login prompt with a pending action_follow_com event
     * instead.
     */
    fun onFollowCompanyClicked(view: View) {
        if (hasStoredUser()) {
            if (view is Button) {
                if (null != job.companyId) {
                    if (view.text == context.resources.getString(com.valnenia.seeker.views.R.string.follow)) {
                        // Records the label the button had before the request; on success,
                        // updateFollowState overwrites it with the new state.
                        followButtonText =
                            context.resources.getString(com.valnenia.seeker.views.R.string.follow)

                        job.id?.let {
                            // The tracking event is sent only when job.id is set and the builder
                            // returns non-null; the follow request is sent either way.
                            val eventTrack =
                                TrackingConstants.EventKeys.buildCompanyActionEvent(
                                    job.company?.name.toString(),
                                    true,
                                    "JOB_APPLIED_SUCCESS_SCREEN",
                                    it!!,
                                )
                            if (eventTrack != null) {
                                TrackerProvider.get(context)
                                    .sendEvent("CompanyAction", eventTrack)
                            }
                        }

                        sendFollowRequest(view, 1, true, job.companyId!!.toString())
                    } else {
                        followButtonText =
                            context.resources.getString(com.valnenia.seeker.views.R.string.following)

                        job.id?.let {
                            val eventTrack =
                                TrackingConstants.EventKeys.buildCompanyActionEvent(
                                    job.company?.name.toString(),
                                    false,
                                    "JOB_APPLIED_SUCCESS_SCREEN",
                                    it!!,
                                )
                            if (eventTrack != null) {
                                TrackerProvider.get(context)
                                    .sendEvent("CompanyAction", eventTrack)
                            }
                        }

                        sendFollowRequest(view, 1, false, job.companyId!!.toString())
                    }
                }


            }
        } else {
            navigateToLogin("action_follow_com")
            showLoginPrompt(context)
        }
    }

    /**
     * Applies a confirmed follow change: it sets the Job's string flag, restyles and relabels the
     * button, and posts a FollowEvent carrying the company id or recruiter uuid on the default
     * EventBus. context must be a BaseActivity or the cast throws, and types other than 1 and 2 do
     * nothing.
     */
    fun updateFollowState(view: Button, type: Int, follow: Boolean) {
        if (type == 1) {
            val followEvent = FollowEvent(1)
            followEvent.companyId = job.companyId
            if (follow) {
                job.isFollowedCompany = "true"
                styleAccentButton(context as BaseActivity, view, true)
                view.text =
                    context.resources.getString(com.valnenia.seeker.views.R.string.following)
                followButtonText =
                    context.resources.getString(com.valnenia.seeker.views.R.string.following)
                followEvent.follow = true
            } else {
                job.isFollowedCompany = "false"
                styleAccentButton(context as BaseActivity, view, false)
                view.text =
                    context.resources.getString(com.valnenia.seeker.views.R.string.follow)
                followButtonText =
                    context.resources.getString(com.valnenia.seeker.views.R.string.follow)
                followEvent.follow = false
            }
            EventBus.getDefault()
                .post(followEvent)
        } else if (type == 2) {
            val followEvent = FollowEvent(2)
            followEvent.recruiterId = job.recruiter?.recruiterUuid
            if (follow) {
                job.isFollowedRecruiter = "true"
                styleAccentButton(context as BaseActivity, view, true)
                view.text =
                    context.resources.getString(com.valnenia.seeker.views.R.string.following)
                followEvent.follow = true
            } else {
                job.isFollowedRecruiter = "false"
                styleAccentButton(context as BaseActivity, view, false)
                view.text =
                    context.resources.getString(com.valnenia.seeker.views.R.string.follow)
                followEvent.follow = false
            }
            EventBus.getDefault()
                .post(followEvent)
        }
    }

    /**
     * Makes the same button and Job changes as updateFollowState but posts no FollowEvent. For
     * recruiters (type 2), followButtonText is left unchanged.
     */
    fun updateFollowUi(view: Button, type: Int, follow: Boolean) {
        if (type == 1) {
            if (follow) {
                job.isFollowedCompany = "true"
                styleAccentButton(context as BaseActivity, view, true)
                view.text =
                    context.resources.getString(com.valnenia.seeker.views.R.string.following)
                followButtonText =
                    context.resources.getString(com.valnenia.seeker.views.R.string.following)
            } else {
                job.isFollowedCompany = "false"
                styleAccentButton(context as BaseActivity, view, false)
                view.text =
                    context.resources.getString(com.valnenia.seeker.views.R.string.follow)
                followButtonText =
                    context.resources.getString(com.valnenia.seeker.views.R.string.follow)
            }
        } else if (type == 2) {
            if (follow) {
                job.isFollowedRecruiter = "true"
                styleAccentButton(context as BaseActivity, view, true)
                view.text =
                    context.resources.getString(com.valnenia.seeker.views.R.string.following)
            } else {

                job.isFollowedRecruiter = "false"
                styleAccentButton(context as BaseActivity, view, false)
                view.text =
                    context.resources.getString(com.valnenia.seeker.views.R.string.follow)
            }
        }
    }

    fun onDetailsClicked(view: View) {

    }

    /**
     * Returns the logo only for a visible company with a non-empty logo; a hidden company or a
     * missing logo gives "".
     */
    fun resolveCompanyLogo(job: Job): String {
        return if (job.hideCompanyName == 0) {
            if (job.company?.logo.isNullOrEmpty()) {
                ""
            } else {
                job.company?.logo!!
            }
        } else {
            ""
        }
    }

    /**
     * Recruiter version of onFollowCompanyClicked. It needs a non-empty recruiterUuid, uses the
     * same text check to pick follow or unfollow, and sends type 2 requests. It does not write
     * followButtonText before the request.
     */
    fun onFollowRecruiterClicked(view: View) {
        if (hasStoredUser()) {
            if (view is Button) {
                if (!job.recruiter?.recruiterUuid.isNullOrEmpty()) {
                    if (view.text == context.resources.getString(com.valnenia.seeker.views.R.string.follow)) {
                        job.id?.let {
                            val eventTrack =
                                TrackingConstants.EventKeys.buildRecruiterActionEvent(
                                    job.recruiter?.name.toString(),
                                    true,
                                    "JOB_APPLIED_SUCCESS_SCREEN",
                                    it!!,
                                )
                            if (eventTrack != null) {
                                TrackerProvider.get(context)
                                    .sendEvent("RecruiterAction", eventTrack)
                            }
                        }

                        sendFollowRequest(view, 2, true, job.recruiter?.recruiterUuid!!)
                    } else {
                        job.id?.let {
                            val eventTrack =
                                TrackingConstants.EventKeys.buildRecruiterActionEvent(
                                    job.recruiter?.name.toString(),
                                    false,
                                    "JOB_APPLIED_SUCCESS_SCREEN",
                                    it!!,
                                )
                            if (eventTrack != null) {
                                TrackerProvider.get(context)
                                    .sendEvent("RecruiterAction", eventTrack)
                            }
                        }

                        sendFollowRequest(view, 2, false, job.recruiter?.recruiterUuid!!)
                    }
                }
            }
        } else {
            navigateToLogin("action_follow_rec")
            showLoginPrompt(context)
        }
    }

    /**
     * Opens the generic job list with the recommended-jobs title and 0 as the id, where
     * onViewAllClicked passes job.id.
     */
    fun onRecommendedClicked(
    ) {
        GenericJobListActivity.startWithJobAlert(
            context,
            null,
            context.getString(com.valnenia.seeker.views.R.string.recommended_jobs),
            0,
            "PEOPLE_ALSO_APPLIED_JOB_SCREEN",
            "JOB_DETAIL_SCREEN",
            "APPLIED_ALSO_SECTION",
            ""
        )
    }

    /**
     * A hidden company always reads as the company_name_confidential string.
     */
    fun resolveCompanyName(job: Job): String {
        return if (job.hideCompanyName == 0) {
            if (job.company?.name.isNullOrEmpty()) {
                // If the company name is missing, the recruiter's company name is used instead.
                // When both are missing, the name is empty.
                job.recruiter?.companyName ?: ""
            } else {
                job.company!!.name!!
            }
        } else {
            context.getString(com.valnenia.seeker.views.R.string.company_name_confidential)
        }
    }

    /**
     * After this, disposables is null, so later subscriptions are not tracked, and a second call
     * does nothing.
     */
    fun release() {
        releaseDisposables()
        disposables = null
    }

    fun setJobsEnabled(jobsEnabled: Boolean) {
        this.jobsEnabled = jobsEnabled
    }

    fun getRecommendedVisibility(): ObservableInt {
        return recommendedVisibility
    }

    fun getJob(): Job {
        return job
    }

    /**
     * Requests page 0 of the appliedHistory listing with size 10, regardless of page. On success
     * it stores the counts, appends section titles, starts loadPreferenceJobs and
     * loadAppliedHistory, and shows binding.card only when at least one title exists. Titles are
     * appended before those loads, so loadPreferenceJobs can see them.
     */
    fun loadRecommendedJobs() {
        progressVisibility.set(View.VISIBLE)

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .getJobListing(
                0,
                10,
                "appliedHistory"
            )
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    progressVisibility.set(View.GONE)

                    recommendedJobCount = response.noOfRecommendedJobs;
                    similarJobCount = response.noOfSimilarApplicantJobs

                    // Each non-empty job group adds a section tab
                    if (response.noOfCollabrativeJobs > 0) {
                        sectionTitles.add("Apply History")
                    }

                    // Counts of 3 collaborative and 0 recommended give only "Apply History", so
                    // loadPreferenceJobs will not post a result.
                    if (response.noOfRecommendedJobs > 0) {
                        sectionTitles.add("Profile Details")
                    }

                    loadPreferenceJobs()
                    loadAppliedHistory()


                    if (sectionTitles.size >0) {
                        binding.card.visibility = View.VISIBLE
                    } else {
                        binding.card.visibility = View.GONE
                    }
                },
                {
                    // On error, progressVisibility is hidden through showLoading, and the card and
                    // titles are left as they were.
                    showLoading()
                    handleApiError(context, it)
                })
        disposables?.add(disposable)
    }

    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * Inverse of showLoading: loadingVisibility becomes GONE and progressVisibility VISIBLE.
     */
    fun hideLoading() {
        loadingVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
    }

    /**
     * Counterpart of loadAppliedHistory for the SessionStore userPerference list. It uses the same
     * loading-item handling and page rule, but its result post has an extra gate.
     */
    fun loadPreferenceJobs() {
        SessionStore.userPerference()?.addLoadingItem()

        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService()
            .getJobListing(
                page,
                10,
                "preference"
            )
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    showLoading()
                    SessionStore.userPerference()?.removeLoadingItem()
                    Logger.debug("Response", Gson().toJson(response))

                    response.jobListingMacaw.data?.let { data ->
                        if (data.isNotEmpty()) {
                            if (page == 0) {
                                SessionStore.userPerference()?.clearItems()
                            }
                            SessionStore.userPerference()?.addJobs(data)

                            // Posts only when sectionTitles holds exactly one entry, "Profile
                            // Details". With both titles, or none, it stays silent. A response
                            // arriving before loadRecommendedJobs has added titles sees an empty
                            // list.
                            if (sectionTitles.size == 1) {
                                if (sectionTitles.contains("Profile Details")) {
                                    if (jobsEnabled) {
                                        resultLiveData.value = true
                                    }
                                }
                            }
                        }
                    }

                },
                {
                    showLoading()
                    SessionStore.userPerference()?.removeLoadingItem()
                    handleApiError(context, it);
                })

        disposables?.add(disposable)
    }

    fun getProgressVisibility(): ObservableInt {
        return progressVisibility
    }

    fun getReachMessage(): ObservableField<String> {
        return reachMessage
    }

    fun getRecruiterDesignation(): ObservableField<String> {
        return recruiterDesignation
    }

    fun getRecruiterEmail(): ObservableField<String> {
        return recruiterEmail
    }

    fun getEmailVisibility(): ObservableInt {
        return emailVisibility
    }

    fun getRecruiterAvatar(): ObservableField<String> {
        return recruiterAvatar
    }

    fun getRecruiterName(): ObservableField<String> {
        return recruiterName
    }

    /**
     * Prefers recruiter.name, then the job-level recruiterName, else "". The first check is
     * isNullOrEmpty and the second isNullOrBlank, so a whitespace-only recruiter.name is returned
     * while a whitespace-only recruiterName gives "".
     */
    fun resolveRecruiterName(job: Job): String {
        return if (!job.recruiter?.name.isNullOrEmpty()) {
            job.recruiter?.name!!
        } else {
            if (!job.recruiterName.isNullOrBlank()) {
                job.recruiterName!!
            } else {
                ""
            }
        }
    }

    fun getRecruiterContactNumber(): ObservableField<String> {
        return recruiterContactNumber
    }

    fun getContactButtonVisibility(): ObservableInt {
        return contactButtonVisibility
    }

    fun getTitle(): ObservableField<String> {
        return title
    }

    fun getResultLiveData(): MutableLiveData<Boolean> {
        return resultLiveData
    }

    fun getPage(): Int {
        return page
    }

    /**
     * Returns the live list, so callers see titles that loadRecommendedJobs appends later.
     */
    fun getSectionTitles(): MutableList<String> {
        return sectionTitles
    }

    fun getHeaderVisibility(): ObservableInt {
        return headerVisibility
    }
    /**
     * Used for the title suffix. A visible company interpolates company.name, and a hidden one
     * uses the confidential resource, which differs from the one resolveCompanyName uses.
     */
    fun getDisplayCompanyName(): String {
        return "${
            if (job.hideCompanyName == 0) {
                job.company?.name
            } else {
                context.resources.getString(com.valnenia.seeker.views.R.string.confidential)
            }
        }"
    }

    fun getAddress(): ObservableField<String> {
        return address
    }

    /**
     * Keeps only jobs whose isApplied is not exactly "true" and writes the kept list back into the
     * same response, which it returns. isApplied values "true", "false" and null keep two jobs;
     * null or empty data becomes an empty list.
     */
    fun filterAppliedJobs(response: JobsRes): JobsRes {
        val jobsList: MutableList<Job> = mutableListOf()

        if (!response.data.isNullOrEmpty()) {
            for (job in response.data!!) {
                if (job.isApplied != "true") run {
                    jobsList.add(job)
                }
            }
        }

        response.data = jobsList.toMutableList()

        return response
    }

    fun getCity(): ObservableField<String> {
        return city
    }

    fun getWalkinCityVisibility(): ObservableInt {
        return walkinCityVisibility
    }

    fun getWalkinDate(): ObservableField<String> {
        return walkinDate
    }

    fun getWalkinVisibility(): ObservableInt {
        return walkinVisibility
    }

    fun getAppliedMessage(): ObservableField<String> {
        return appliedMessage
    }

    fun getContactVisibility(): ObservableInt {
        return contactVisibility
    }

    fun getWalkinTimeVisibility(): ObservableInt {
        return walkinTimeVisibility
    }

    fun getCompanyInfoVisibility(): ObservableInt {
        return companyInfoVisibility
    }

    /**
     * Called at construction and from each listing response or error. It makes loadingVisibility
     * VISIBLE and hides progressVisibility.
     */
    fun showLoading() {
        loadingVisibility.set(View.VISIBLE)
        progressVisibility.set(View.GONE)
    }

    fun getTimeSlot(): ObservableField<String> {
        return timeSlot
    }

    fun getCompanyVisibility(): ObservableInt {
        return companyVisibility
    }

    fun getIndustries(): ObservableField<String> {
        return industries
    }

    fun getCompanyLogo(): ObservableField<String> {
        return companyLogo
    }
    fun getCompanyName(): ObservableField<String> {
        return companyName
    }

    fun getCompanyNameVisibility(): ObservableInt {
        return companyNameVisibility
    }

    fun getMoreJobsVisibility(): ObservableInt {
        return moreJobsVisibility
    }

    fun getAppliedJobsVisibility(): ObservableInt {
        return appliedJobsVisibility
    }

    fun getLoadingVisibility(): ObservableInt {
        return loadingVisibility
    }
}
