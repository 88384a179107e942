/*
 * Turns one Job into values for a data-bound job card and handles the card's clicks. Observable
 * visibility and icon fields are set once in init from the job's saved, applied, tag and company
 * flags. Computed getters derive labels, spanned text and visibility each time they are read. Two
 * of those getters also set observable fields, so the bound layout must read salaryText and
 * applyButtonText for salaryVisibility and quickApplyVisibility to be current. Click handlers open
 * a web view or a Flutter job detail screen, send analytics, and save or unsave the job through
 * the app's API service with RxJava. Results update the adapter, the save icon and static state on
 * HomeActivity, and each request is added to this instance's CompositeDisposable.
 */
package app.autoapply

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.jobapply.JobApplyHelper
import app.jobapply.ViewedJobCallback
import app.jobs.adapter.JobForYouAdapter
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes
import com.valnenia.seeker.views.model.home.track.JobDetail
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.checkJobSkillMatch
import com.valnenia.seeker.views.utils.currentScreenName
import com.valnenia.seeker.views.utils.formatSalaryRange
import com.valnenia.seeker.views.utils.getPostedLabel
import com.valnenia.seeker.views.utils.getTimeAgo2
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.isSyndicatedJobEnabled
import com.valnenia.seeker.views.utils.joinLocations
import com.valnenia.seeker.views.utils.sendSectionsToFlutter
import com.valnenia.seeker.views.utils.showLoginPrompt
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.utils.trackSavedJob
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Observable

/**
 * actionPosition is the card's position and is passed to analytics and to the job detail screen.
 * jobForYouAdapter is the source of truth for whether the job is saved, and it is told whenever a
 * save or unsave succeeds.
 */
class JobCardViewModel(
    private val context: Context,
    job: Job,
    private var actionPosition: Int,
    val jobForYouAdapter: JobForYouAdapter
) : Observable() {

    /**
     * Created on the first call to loadViewedStatus and reused on later calls.
     */
    private var jobActionController: JobApplyHelper? = null

    /**
     * setData reads this only from init. Assigning a new job later leaves the init-set fields with
     * the old job's values, while the getters follow the new job.
     */
    var job: Job = job

    var tagVisibility = ObservableInt(View.GONE)
    var subtitleVisibility = ObservableInt(View.VISIBLE)
    private var viewedStatusVisibility = ObservableInt(View.GONE)
    private var tagText = ObservableField<String?>("")
    private var walkInTagVisibility2 = ObservableInt(View.GONE)
    val logoVisibility = ObservableInt(View.GONE)
    val gptwBadgeVisibility = ObservableInt(View.GONE)
    var salaryVisibility = ObservableInt(View.GONE)
    private val topicListVisibility = ObservableInt(View.GONE)
    val locationVisibility = ObservableInt(View.VISIBLE)
    private val tagsListVisibility = ObservableInt(View.GONE)
    private var skillsMatchText = ObservableField<String?>(context.getString(R.string.skills_are_not_mentioned_for_this_job))
    /**
     * Holds the save and unsave subscriptions started from this card.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()
    private var saveText = ObservableField<String?>(context.resources.getString(R.string.save))
    private val viewedIcon = ObservableInt(R.drawable.ic_viewed_job)
    private val freshIcon: ObservableInt  = ObservableInt(R.drawable.ic_job_post_fresh)
    var saveIcon = ObservableInt(R.drawable.ic_unsave_newone)
    var matchVisibility = ObservableInt(View.VISIBLE)
    val applyButtonVisibility = ObservableInt(View.GONE)
    var quickApplyVisibility = ObservableInt(View.GONE)
    val statusVisibility = ObservableInt(View.GONE)
    val appliedVisibility = ObservableInt(View.GONE)

    /**
     * Runs after the property initializers declared above it, so every field setData writes
     * already exists.
     */
    init {
        setData()
    }

    /**
     * Returns green when the time-ago label contains the h_ago string and grey otherwise; a null
     * freshness also gives grey. For example, a label built with h_ago turns green, while a label
     * without it stays grey.
     */
    val freshnessIcon: Int
        get() {
            val age = job.freshness?.let { getTimeAgo2(context, it) } ?: return R.drawable.ic_clock_unfilled_grey
            return if (age.contains(context.getString(R.string.h_ago))) {
                R.drawable.ic_clock_unfilled_green
            } else {
                R.drawable.ic_clock_unfilled_grey
            }
        }

    /**
     * checkJobSkillMatch returns a count, and any value above zero shows the skills row.
     */
    val skillsVisibility: Int
        get() = if (job.checkJobSkillMatch(context) > 0) View.VISIBLE else View.GONE

    /**
     * Matches the exact entry "Walkin Job" in jobTypes; a null list hides the tag.
     */
    val walkInTagVisibility: Int
        get() = if (job.jobTypes != null && job.jobTypes?.contains("Walkin Job") == true) View.VISIBLE
        else View.GONE

    /**
     * Reads the job's flags once and writes the observable fields the layout binds to.
     */
    private fun setData(){
        if (job.isSaved == "true")
            saveIcon.set(R.drawable.ic_save_newone)
        else
            saveIcon.set(R.drawable.ic_unsave_newone)

        // The apply button is hidden in both branches; only appliedVisibility depends on isApplied
        // being the string "true".
        if (job.isApplied == "true") {
            appliedVisibility.set(View.VISIBLE)
            applyButtonVisibility.set(View.GONE)
        }
        else{
            appliedVisibility.set(View.GONE)
            applyButtonVisibility.set(View.GONE)
        }

        // The sponsored tag takes precedence over walk-in pro, so a job that matches both shows
        // only the sponsored text.
        if (app.jobalert2.JobCardViewModel.hasSjsJobType(job.jobTypes) == 1) {
            tagText.set(context.resources.getString(R.string.job_tag_sponsered)
            )
            tagVisibility.set(View.VISIBLE)
        } else if (job.walkInPro) {
            tagText.set(
                context.resources.getString(R.string.job_tag_walkin_pro)
            )
            tagVisibility.set(View.VISIBLE)
        } else {
            tagVisibility.set(View.GONE)
        }

        val isGptwCompany = job.isGptwCompany
        // The logo shows only when isGptwCompany is exactly 0 and hideCompanyName is exactly 0. A
        // null or non-zero isGptwCompany hides the logo and shows the badge instead.
        if (isGptwCompany != null && isGptwCompany == 0) {
            val hideCompanyName = job.hideCompanyName
            if (hideCompanyName == null || hideCompanyName != 0) {
                logoVisibility.set(View.GONE)
            } else {
                logoVisibility.set(View.VISIBLE)
            }
        } else {
            logoVisibility.set(View.GONE)
            gptwBadgeVisibility.set(View.VISIBLE)
        }
    }

    /**
     * Returns an empty string when the company name is hidden (hideCompanyName null or non-zero)
     * or when isSearchLogo is not 1. Otherwise it returns the company's logo, which can itself be
     * null.
     */
    val companyLogo: String?
        get() {
            val hideCompanyName = job.hideCompanyName
            val companyLogoUrl: String? = if (hideCompanyName == null || hideCompanyName != 0) "" else {
                if (job.isSearchLogo == 1) {
                    job.company?.logo
                } else {
                    ""
                }
            }
            return companyLogoUrl
        }

    /**
     * Shows the confidential label unless hideCompanyName is exactly 0. In that case it uses the
     * company name, falls back to the recruiter's company name when that is null or empty, and
     * ends with an empty string.
     */
    val companyName: String
        get() {
            val hideCompanyName = job.hideCompanyName
            val companyName: String = if (hideCompanyName == null || hideCompanyName != 0) {
                context.getString(R.string.company_name_confidential)
            } else {
                val companyName = job.company?.name
                if (companyName.isNullOrEmpty()) {
                    job.recruiter?.companyName ?: ""
                } else {
                    companyName
                }
            }
            return companyName
        }

    /**
     * Does nothing when there is no microsite URL. A leading "//" is removed before opening, so
     * "//host/page" opens as "host/page".
     */
    fun openMicrosite(view: View) {
        val micrositeUrl = job.micrositeUrl
        if (micrositeUrl.isNullOrEmpty()) {
            return
        }
        var urlToOpen = micrositeUrl
        if (micrositeUrl.startsWith("//")) {
            urlToOpen = micrositeUrl.drop(2)
        }
        val title = context.getString(R.string.company_detail)
        WebViewActivity.openUrlWithTitle(context, urlToOpen, title)
    }

    /**
     * Uses the same null-or-empty test as openMicrosite, so the link is hidden exactly when
     * clicking it would do nothing.
     */
    val micrositeVisibility: Int
        get() {
            val micrositeUrl = job.micrositeUrl
            return if (micrositeUrl.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    val earlyApplicantVisibility: Int
        get() = if (job.earlyApplicant) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Only the value 1 shows the tag; null or any other number hides it.
     */
    val quickApplyJobVisibility: Int
        get() = if (job.quickApplyJob != null && job.quickApplyJob == 1) View.VISIBLE else View.GONE

    /**
     * Years 0 and 0 read as fresher, and 0 and 50 read as not specified. Any other pair prints as
     * a range, for example 2 and 5 gives "2-5 yrs".
     */
    val experienceText: Spanned
        get() {
            //  fresher | not specified | otherwise the range "min-max yrs"
            val experienceText =
                if ((job.minimumExperience?.years == 0) && (job.maximumExperience?.years == 0)) {
                    context.getString(R.string.fresher)
                } else if ((job.minimumExperience?.years == 0) && (job.maximumExperience?.years == 50)) {
                    context.getString(R.string.not_specified)
                } else {
                    val min = job.minimumExperience?.years
                    val max = job.maximumExperience?.years
                    "$min-$max yrs"
                }
            return experienceText.toSpanned()
        }

    val locationsText: String
        get() = job.locations.joinLocations()

    /**
     * Reading this property also sets salaryVisibility. A confidential salary yields empty text
     * and hides the row. Otherwise the formatted range is returned even when hidden. The row is
     * hidden when the range contains "Not Specified", or when, after removing spaces and
     * lowercasing, it contains "0-0". For example, "0 - 0" becomes "0-0" and is hidden.
     */
    val salaryText: Spanned
        get() {
            val salaryText: String
            if (job.jobSalaryConfidential) {
                salaryVisibility.set(View.GONE)
                salaryText = ""

            } else {
                salaryText = formatSalaryRange(job.minimumSalary, job.maximumSalary).let {
                    if (!it.contains("Not Specified")) {
                        if (it.replace(" ", "").lowercase().contains("0-0")) {
                            salaryVisibility.set(View.GONE)
                        } else {
                            salaryVisibility.set(View.VISIBLE)
                        }
                    } else {
                        salaryVisibility.set(View.GONE)

                    }
                    it
                }


            }
            return salaryText.toSpanned()
        }

    /**
     * Empty when the job has no freshness value.
     */
    val freshnessText: String
        get() = job.freshness?.let { getPostedLabel(context, it) } ?: ""


    /**
     * Reading this property also sets quickApplyVisibility. With no stored user, the label is the
     * login prompt and quick apply is hidden. With syndicated jobs enabled, quickApplyJob 1 picks
     * quick apply. Otherwise, an empty or null redirectUrl picks quick apply and any redirect
     * picks apply now.
     */
    val applyButtonText: String
        get() {
            val buttonText: String

            if (hasStoredUser()) {
                if (isSyndicatedJobEnabled(context)) {
                    if (job.quickApplyJob == 1){
                        buttonText =  context.getString(R.string.quick_apply)
                        quickApplyVisibility.set(View.VISIBLE)
                    }else{
                        buttonText =  context.getString(R.string.apply_now)
                        quickApplyVisibility.set(View.GONE)
                    }

                } else {
                    if (job.redirectUrl.isNullOrEmpty()) {
                        buttonText =  context.getString(R.string.quick_apply)
                        quickApplyVisibility.set(View.VISIBLE)
                    } else {
                        buttonText =  context.getString(R.string.apply_now)
                        quickApplyVisibility.set(View.GONE)

                    }
                }
            } else {
                quickApplyVisibility.set(View.GONE)
                buttonText = context.getString(R.string.login_to_apply)

            }
            return buttonText
        }

    /**
     * Jobs with isCJT 1 or a matching SJS job type open in a web view at the URL built for the
     * job. All other jobs go to the Flutter detail screen with analytics.
     */
    fun openSavedJob(view: View) {
        if (job.isCJT == 1 || app.jobalert2.JobCardViewModel.hasSjsJobType(job.jobTypes) == 1){
                // Starts the viewed-status request but does not wait for it; the web view opens
                // right away.
                loadViewedStatus()

        val jobDetailUrl = app.jobalert2.JobCardViewModel.buildJobUrl(job)
        val screenName = context.resources.getString(R.string.job_detail_title)
        WebViewActivity.openUrlWithTitle(
            context,
            jobDetailUrl,
            screenName
        )
        } else {
            // Uses the numeric jobId when present, falls back to kiwiJobId, and uses "0" when both
            // are missing.
            var jobId = job.jobId?.toString().orEmpty()
            if (jobId.isEmpty()) jobId = job.kiwiJobId ?: "0"
            AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent(
                    "track_screen",
                    "saved",
                    "card_detail"
                )
            var jobSourceType = ""

            // A blank jobSource gives "WSG" when jobFrom lowercases to "mosea_wsg", and "Non
            // Scrapped" otherwise. A non-blank jobSource gives "Scrapped" when it contains
            // SCRAPPING in any case, and an empty string otherwise.
            if (job.jobSource.isNullOrBlank()){
                jobSourceType = if (job.jobFrom.lowercase() == "mosea_wsg")"WSG" else "Non Scrapped"
            } else {
                jobSourceType = if (job.jobSource?.contains("SCRAPPING", ignoreCase = true) == true) "Scrapped" else ""
            }
            val source = "Jobs for you"
            val feature = "Home"
            AnalyticsTrackingUtils.getInstance(context)
                .trackApplyCtaClick(
                    TrackingConstants.ScreenParams.jobsForYou.screenName(),
                    actionPosition,
                    "",
                    "",
                    source,
                    feature)
            AnalyticsTrackingUtils.getInstance(context)
                .trackCardClicked(actionPosition,jobSourceType)
            
            FlutterNavigationActivity.openJobDetailWithSource(
                context,
                jobId,
                "SAVED_JOBS",
                false,
                actionPosition.toString(),
                "SAVED_SCREEN",
                "SAVED_JOBS_SECTION",
                ""
            )
            // Records the opened id in the same HomeActivity.notificationIds collection that
            // ViewedJobObserver adds to.
            HomeActivity.notificationIds.add(jobId.toLong())
        }

    }

    /**
     * Toggles the saved state based on the adapter's isJobSaved, not on job.isSaved. A user with
     * no stored login gets the login prompt instead.
     */
    fun onApplyClick(view: View) {

        if (hasStoredUser()){
            if (!jobForYouAdapter.isJobSaved(job)) {
                saveJob(view)
                // saveJob has already started by this point; a null jobId only skips the saved-job
                // tracking.
                val jobId = job.jobId ?: return
                val sourceScreen = ScreenTracker.getPreviousScreenName()

                // Track saved job analytics
                trackSavedJob(context, jobId, "JOB_FOR_YOU_SCREEN", sourceScreen)

            } else {
                unsaveJob(view)

            }
        }else{showLoginPrompt(context)}

    }

    /**
     * Runs the request on app.scheduler and delivers results on the main thread, so the icon and
     * adapter updates happen on the UI thread.
     */
    private fun saveJob(view: View){
        val jobId = job.jobId
        val jobDetail = JobDetail(jobId)
        val app: MSApplication =  MSApplication().getAppFrom(context)


        val observable = app.apiService().saveJob(jobDetail)
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())


        val saveRequest = observable.subscribe(
            {
                AnalyticsTrackingUtils.getInstance(context).trackSaveJob(job, currentScreenName() ?: "")
                sendSectionsToFlutter(context, arrayListOf("homeSavedJobs", "homeRecommendedJobs"))
                // Marks the job saved in the shared map before the adapter toggles, so other
                // screens reading the map see the new state.
                HomeActivity.getSavedJobsMap()[jobId!!] = true
                jobForYouAdapter.toggleSaved(job)
                saveIcon.set(R.drawable.ic_save_newone)
                HomeActivity.hasAppliedJobs = true
                HomeActivity.syncRequired = true
                HomeActivity.setHasUnread(true)
            },
            {
                // On failure the icon is reset to unsaved, but the HomeActivity flags are still
                // set as they are on success.
                saveIcon.set(R.drawable.ic_unsave_newone)
                handleApiError(context,it)
                HomeActivity.hasAppliedJobs = true
                HomeActivity.syncRequired = true
                HomeActivity.setHasUnread(true)
            }
        )
        disposable?.add(saveRequest)

    }

    /**
     * Mirrors saveJob. On failure it only reports the error, so the icon and adapter keep their
     * current state.
     */
    private fun unsaveJob(view: View){
        val jobId = job.jobId
        val jobDetail = JobDetail(jobId)
        val app: MSApplication =  MSApplication().getAppFrom(context)

        val observable = app.apiService().unsaveJob(jobDetail)
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())

        val unsaveRequest = observable.subscribe(
            {
                HomeActivity.getSavedJobsMap()[jobId!!] = false
                jobForYouAdapter.toggleSaved(job)
                saveIcon.set(R.drawable.ic_unsave_newone)
                sendSectionsToFlutter(context, arrayListOf("homeSavedJobs", "homeRecommendedJobs"))
                HomeActivity.hasAppliedJobs = true
                HomeActivity.syncRequired = true
                HomeActivity.setHasUnread(true)
            },
            {
                handleApiError(context,it)
            }
        )


        disposable?.add(unsaveRequest)
    }

    /**
     * Registers a new ViewedJobObserver on each call, then requests the viewed status for the
     * current job.
     */
    private fun loadViewedStatus() {

        if (jobActionController == null) {
            jobActionController = JobApplyHelper(context)
        }
            jobActionController?.setViewedListener(ViewedJobObserver())?.getViewedStatus(job)
    }

    /**
     * A nested class with no reference to the view model. It only adds the reported jobId to
     * HomeActivity.notificationIds and ignores loading changes.
     */
    class ViewedJobObserver : ViewedJobCallback {
        override fun onViewedJobs(res: ViewedJobRes?) {
            res?.run {
                jobId?.let {
                    HomeActivity.notificationIds.add(it)
                }
            }
        }

        override fun onLoadingChanged(isLoading: Boolean) {

        }

    }




}
