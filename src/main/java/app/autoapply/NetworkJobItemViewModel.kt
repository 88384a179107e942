/*
 * Backs one job card in the network-jobs list with data-binding values derived from a single Job.
 * The constructor sets the tag, saved, applied, company-name and GPTW flags once, while most
 * getters compute their text or visibility from the job each time they are called. Save and unsave
 * send API requests through Rx and, on success, update HomeActivity's shared saved-jobs map, the
 * adapter and the save icon, then mark a sync as needed. Opening a card goes either to a web view
 * or to the Flutter job-detail screen, with analytics events. getApplyButtonText and getSalaryText
 * also set observable fields, so those fields are only current after the getter has run.
 */
package app.autoapply

import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.jobalert2.JobCardViewModel
import app.jobapply.JobApplyHelper
import app.jobapply.ViewedJobCallback
import app.jobs.adapter.ViewedJobsAdapter
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes
import com.valnenia.seeker.views.model.home.track.JobDetail
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * Position is the card's index in the list. It is sent with analytics events and passed as a
 * string to the Flutter detail screen.
 */
class NetworkJobItemViewModel(private val context: Context, private var job: Job, private var position: Int, private val networkJobsAdapter: ViewedJobsAdapter) :
    Observable() {

    private var jobTypeVisibility= ObservableInt(View.GONE)
    private var tagVisibility = ObservableInt(View.GONE)
    /**
     * Starts VISIBLE, and no method in this class changes it.
     */
    private var sponsoredVisibility = ObservableInt(View.VISIBLE)
    private var experienceVisibility = ObservableInt(View.GONE)
    private var salaryVisibility = ObservableInt(View.GONE)
    private var tagText = ObservableField("")
    private var skillsText = ObservableField(context.getString(R.string.skills_are_not_mentioned_for_this_job))
    /**
     * The initial icon is always replaced in init, based on job.isSaved.
     */
    private var saveIcon = ObservableInt(R.drawable.ic_unsave_newone)
    private var distanceVisibility = ObservableInt(View.VISIBLE)
    private var saveButtonText = ObservableField(context.resources.getString(R.string.save))
    private var quickApplyVisibility = ObservableInt(View.GONE)
    /**
     * Holds the subscriptions created by saveJob and unsaveJob. Because the field is nullable, add
     * is skipped if it is null.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    private val viewedVisibility = ObservableInt(View.VISIBLE)

    private val viewedIcon = ObservableInt(R.drawable.ic_viewed_job)

    private val freshIcon = ObservableInt(R.drawable.ic_job_post_fresh)

    private val applyVisibility = ObservableInt(View.GONE)

    private val walkInVisibility = ObservableInt(View.GONE)

    private val status_visibility = ObservableInt(View.GONE)

    private val appliedVisibility = ObservableInt(View.GONE)

    private val micrositeVisibility = ObservableInt(View.GONE)

    private val companyNameVisibility = ObservableInt(View.GONE)

    private val gptwVisibility = ObservableInt(View.GONE)


    init {
        // isSaved is compared to the literal string "true". Null or any other value shows the
        // unsaved icon.
        if (job.isSaved == "true") {
            // Use the API's saved status to pick the icon
            saveIcon.set(R.drawable.ic_save_newone)
        } else {
            saveIcon.set(R.drawable.ic_unsave_newone)
        }

        // An applied job shows the applied label. The apply button stays GONE in both branches.
        if (job.isApplied =="true") {
            appliedVisibility.set(View.VISIBLE)
            applyVisibility.set(View.GONE)
        }
        else {
            appliedVisibility.set(View.GONE)
            applyVisibility.set(View.GONE)
        }

        // The sponsored tag takes precedence: a walk-in pro job that also has the sponsored job
        // type gets the sponsored label.
        if (JobCardViewModel.hasSjsJobType(job.jobTypes)==1){
            tagText.set(context.resources.getString(R.string.job_tag_sponsered))
            tagVisibility.set(View.VISIBLE)
        }
        else if(job.walkInPro) {
            tagText.set(context.resources.getString(R.string.job_tag_walkin_pro))
            tagVisibility.set(View.VISIBLE)
        }else {
            tagVisibility.set(View.GONE)
        }
        // The company name shows only when isGptwCompany and hideCompanyName are both exactly 0.
        // For example, with isGptwCompany = 1, or null, the name is hidden and the GPTW badge is
        // shown whatever hideCompanyName is.
        if(job.isGptwCompany != null && job.isGptwCompany == 0){
            if((job.hideCompanyName != null && job.hideCompanyName == 0)){
                companyNameVisibility.set(View.VISIBLE)
            }else {
                companyNameVisibility.set(View.GONE)
            }
        }else {
            companyNameVisibility.set(View.GONE)
            gptwVisibility.set(View.VISIBLE)
        }
    }

    /**
     * The view argument is not used. The request runs on the application's scheduler, and its
     * callbacks run on the main thread.
     */
    private fun saveJob(view: View) {
        val jobDetail = JobDetail(job.jobId)

        val application = MSApplication().appFrom(context)
        val disposable = application.apiService()
            .saveJob(jobDetail)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response ->
                    // Success
                    AnalyticsTrackingUtils.getInstance(context).trackSaveJob(job,
                        safeCurrentScreenName() ?: ""
                    )
                    sendSectionsToFlutter(
                        context,
                        listOf(
                            "homeSavedJobs",
                            "homeRecommendedJobs"
                        )
                    )
                    // This requires a non-null jobId, because !! throws otherwise. The shared map
                    // is updated before the adapter is told to toggle the job.
                    HomeActivity.getSavedJobsMap()[job.jobId!!] = true
                    networkJobsAdapter.toggleSaved(job)
                    saveIcon.set(R.drawable.ic_save_newone)
                    HomeActivity.hasAppliedJobs = true
                    HomeActivity.syncRequired = true

                },
                { error ->
                    // Save failed, revert UI to unsaved state
                    saveIcon.set(R.drawable.ic_unsave_newone)
                    handleApiError(context, error)
                    HomeActivity.hasAppliedJobs = true
                    HomeActivity.syncRequired = true


                }
            )
        disposables?.add(disposable)
    }

    /**
     * Unlike saveJob, this method draws the unsaved image straight onto the view and does not
     * touch saveIcon. The caller must therefore pass an ImageView, or the cast throws.
     */
    private fun unsaveJob(view : View) {
        val jobDetail = JobDetail(job.jobId)

        val application = MSApplication().appFrom(context)
        val disposable =
            application.apiService()
                .unsaveJob(jobDetail)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {

                        HomeActivity.getSavedJobsMap()[job.jobId!!] = false
                        networkJobsAdapter.toggleSaved(job)
                        (view as ImageView).setImageResource(R.drawable.ic_new_unsaved)
                        // The save button label is reset to the save text, so the card shows the
                        // save action again after an unsave.
                        saveButtonText.set(context.resources.getString(R.string.save))
                        sendSectionsToFlutter(
                            context,
                            listOf(
                                "homeSavedJobs",
                                "homeRecommendedJobs"
                            )
                        )
                        HomeActivity.hasAppliedJobs = true
                        HomeActivity.syncRequired = true
                    },
                    {
                        handleApiError(context,it)
                        HomeActivity.hasAppliedJobs = true
                        HomeActivity.syncRequired = true
                    }
                )
        disposables?.add(disposable)
    }

    private var jobApplyHelper: JobApplyHelper? = null

    /**
     * The helper is created on the first call and reused afterwards. Each call registers a new
     * observer and starts a new viewed-status request.
     */
    private fun loadViewedStatus() {
        if (jobApplyHelper == null) {
            jobApplyHelper = JobApplyHelper(context)
        }
        jobApplyHelper?.setViewedListener(ViewedJobObserver())?.getViewedStatus(job)
    }

    /**
     * Records the id of each viewed job in HomeActivity.notificationIds. A null response or a null
     * id is ignored, and loading changes do nothing.
     */
    internal class ViewedJobObserver : ViewedJobCallback {
        override fun onLoadingChanged(isLoading: Boolean) {
        }
        override fun onViewedJobs(viewedJobRes: ViewedJobRes?) {
            if (viewedJobRes != null) {
                viewedJobRes.jobId?.let { HomeActivity.notificationIds.add(it) }
            }
        }
    }

    /**
     * Chooses the green clock when the relative-time text from timeAgo2 contains the localized
     * hours-ago marker. Any other age, or a null freshness, gives the grey clock.
     */
    fun getFreshnessIcon(): Int {
        val freshnessIcon: Int = if (job.freshness != null) {
            // Green clock when the job was posted hours ago
            val isFirstNewlyPostedJob =
                context.timeAgo2(job.freshness!!).contains(context.getString(R.string.h_ago))

            if (isFirstNewlyPostedJob) {
                R.drawable.ic_clock_unfilled_green
            } else {
                R.drawable.ic_clock_unfilled_grey
            }
        } else {
            R.drawable.ic_clock_unfilled_grey
        }
        return freshnessIcon
    }

    fun getSponsoredVisibility(): ObservableInt {
        return sponsoredVisibility
    }

    fun getNearbyVisibility(): Int {
        // The nearby badge shows only when checkJobSkillMatch returns a positive value.
        return if (checkJobSkillMatch(job, context) > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getJobTypeVisibility(): Int {
        // This is a case-sensitive check for the exact text "Walkin Job" among the job types. A
        // null jobTypes hides the label.
        return if (job.jobTypes!=null&&job.jobTypes!!.contains("Walkin Job")){
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun openMicrosite(view: View) {
        if (job.micrositeUrl.isNullOrEmpty()){
            return;
        }
        // A leading "//" is removed before opening, so "//host/page" is opened as "host/page".
        // Null or empty URLs have already returned above.
        val micrositeUrl = if (job.micrositeUrl?.let { it.startsWith("//") } == true) {
            job.micrositeUrl?.drop(2)
        } else {
            job.micrositeUrl
        }
        context.let { WebViewActivity.openUrlWithTitle(it, micrositeUrl, it.getString(R.string.company_detail)) }
    }


    fun openJobDetail(@Suppress("UNUSED_PARAMETER") view: View) {
        // CJT jobs and sponsored jobs first request the viewed status and then open the built job
        // URL in a web view. All other jobs open the Flutter detail screen.
        if (job.isCJT == 1  || JobCardViewModel.hasSjsJobType(job.jobTypes) == 1) {
            loadViewedStatus()
            WebViewActivity.openUrlWithTitle(context, JobCardViewModel.buildJobUrl(job), context.resources.getString(R.string.job_detail_title))
        } else {
            val jobId = job.jobId?.toString() ?: ""
            // A null jobId becomes an empty string, so the kiwi id is used, or "0" when that is
            // also null.
            val finalJobId = if (jobId.isEmpty()) {
                job.kiwiJobId ?: "0"
            } else {
                jobId
            }

            val jobSource = job.jobSource
            // If jobSource is set, only "SCRAPPING" (in any letter case) maps to "Scrapped", and
            // other non-blank sources map to an empty string. jobFrom is checked only when
            // jobSource is null or blank.
            val jobSourceTxt = if (jobSource != null && !jobSource.isBlank()) {
                if (jobSource.equals("SCRAPPING", true)) {
                    "Scrapped"
                } else
                    ""
            } else if (job.jobFrom.lowercase() == "mosea_wsg") {
                "WSG"
            } else {
                "Non Scrapped"
            }
            val screenParams = TrackingConstants.ScreenParams.defaults()
            AnalyticsTrackingUtils.getInstance(context).trackApplyCtaClick(
                screenParams,
                position,
                "",
                "",
                "Network Jobs",
                "Home"
            )
            AnalyticsTrackingUtils.getInstance(context)
                .trackCardClicked(position, jobSourceTxt)

            // Open Flutter Job Details module
            FlutterNavigationActivity.openJobDetailWithSource(context,
                finalJobId,
                "NETWORK_JOBS",
                false,
                position.toString(),
                "NETWORK_SCREEN",
                "NETWORK_JOBS_SECTION",
                "")
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("track_screen","network","card_detail")
            // finalJobId must be numeric here, because toLong throws on any other text, for
            // example a non-numeric kiwi id.
            HomeActivity.notificationIds.add(finalJobId.toLong())
        }
    }

    /**
     * Whether to save or unsave is decided by the adapter's saved state, not by the icon. Users
     * who are not logged in only get the login prompt.
     */
    fun toggleFollow(view : View) {
        if (hasStoredUser()) {
            if (!networkJobsAdapter.isJobSaved(job)) {
                saveJob(view)
                // Requires a non-null jobId, because the !! throws otherwise.
                context.trackSavedJob(
                    job.jobId!!,
                    "NETWORK_SCREEN",
                    AnalyticsUtils.getPreviousScreenName()
                )
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("track_screen","network","follow")
            } else {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("track_screen","network","unfollow")
                AnalyticsTrackingUtils.getInstance(context).sendEvent(
                    "UnSaveJobs",
                    TrackingConstants.buildEventMap("NETWORK_SCREEN", job.jobId.toString())
                )
                unsaveJob(view)
            }
            // This runs in both branches right after the request starts, before its result is
            // known.
            AnalyticsTrackingUtils.getInstance(context)
                .trackSaveJob(job , "NETWORK_SCREEN")
        } else {
            showLoginPrompt(context)
        }
    }

    fun getAppliedVisibility(): ObservableInt {
        return appliedVisibility
    }

    /**
     * For a logged-in user with syndicated jobs enabled, quickApplyJob == 1 selects quick apply.
     * With syndicated jobs disabled, an empty redirectUrl selects it instead. quickApplyVisibility
     * is set to match as a side effect.
     */
    fun getApplyButtonText(): String {
        return if (hasStoredUser()) {
            if (isSyndicatedJobEnabled(context)) {
                if (job.quickApplyJob == 1) {
                    quickApplyVisibility.set(View.VISIBLE)
                    context.getString(R.string.quick_apply)
                } else {
                    quickApplyVisibility.set(View.GONE)
                    context.getString(R.string.apply_now)
                }
            } else {
                if (job.redirectUrl.isNullOrEmpty()) {
                    quickApplyVisibility.set(View.VISIBLE)
                    context.getString(R.string.quick_apply)
                } else {
                    quickApplyVisibility.set(View.GONE)
                    context.getString(R.string.apply_now)
                }
            }
        } else {
            quickApplyVisibility.set(View.GONE)
            context.getString(R.string.login_to_apply)
        }
    }

    fun getApplyVisibility(): ObservableInt {
        return applyVisibility
    }

    fun getWalkInVisibility(): ObservableInt {
        return walkInVisibility
    }

    fun getCompanyLogo(): String? {
        // The result is an empty string, not null, unless the company name is shown
        // (hideCompanyName == 0) and isSearchLogo is 1. In that case it is the company's logo,
        // which may itself be null.
        var logoUrl: String? = ""
        if(job.hideCompanyName == 0 && job.isSearchLogo != null && job.isSearchLogo == 1) {
            logoUrl = job.company?.logo
        }
        return  logoUrl
    }

    fun getCompanyName(): String? {
        val companyName: String?
        if(job.hideCompanyName == null || job.hideCompanyName != 0){
            companyName = context.getString(R.string.company_name_confidential)
        }else {
            if ((job.company?.name).isNullOrEmpty()) {
                // Falls back to the recruiter's company name, or an empty string if both names
                // are missing.
                companyName = job.recruiter?.companyName ?: ""
            } else {
                companyName = job.company?.name!!
            }
        }
        return  companyName
    }

    fun getEarlyApplicantVisibility(): Int {
        return if (job.earlyApplicant) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getGptwVisibility(): ObservableInt {
        return gptwVisibility
    }

    

    fun getJob(): Job {
        return job
    }

    fun getLocationText(): String {
        return job.locations.joinLocations()
    }

    fun getDistanceVisibility(): ObservableInt {
        return distanceVisibility
    }

    fun getNetworkJobsAdapter(): ViewedJobsAdapter {
        return networkJobsAdapter
    }

    fun getQuickApplyVisibility(): ObservableInt {
        return quickApplyVisibility
    }

    fun getQuickApplyVisibilityFlag(): Int {
        // This is computed from the job alone and is independent of the quickApplyVisibility
        // field.
        return if(job.quickApplyJob != null && job.quickApplyJob == 1){
            View.VISIBLE
        }else {
            View.GONE
        }
    }

    fun getExperienceText(): Spanned {
        // An experience range of 0-0 years reads as fresher, and 0-50 as not specified. Any other
        // pair is shown as "min-max yrs", so 2 and 5 give "2-5 yrs". A missing years value prints
        // as "null".
        val experience = if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 0) {
            context.getString(R.string.fresher).toSpanned()
        } else if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 50) {
                context.getString(R.string.not_specified).toSpanned()
        } else {
            val minExp = job.minimumExperience?.years
            val maxExp = job.maximumExperience?.years
            (minExp.toString() + "-" + maxExp + " yrs").toSpanned()
        }
        return experience

    }

    fun getMicrositeVisibility(): Int {
        return if (job.micrositeUrl.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun getSalaryText(): Spanned {
        var salary = ""
        // A confidential salary always returns empty text and hides the salary row, without
        // formatting the range.
        if (job.jobSalaryConfidential){
            salary = ""
            salaryVisibility.set(View.GONE)
            return salary.toSpanned()
        }
        salary = formatSalaryRange2(job.minimumSalary , job.maximumSalary)
        // The row is hidden whenever the formatted range contains "Not Specified"; otherwise it is
        // shown.
        if (salary.contains("Not Specified")) {
            salaryVisibility.set(View.GONE)
        }else {
            salaryVisibility.set(View.VISIBLE)
        }
        return salary.toSpanned()
    }

    fun getSalaryVisibilityField(): ObservableInt {
        return salaryVisibility
    }

    fun getSaveIcon(): ObservableInt {
        return saveIcon
    }

    fun getFreshnessText(): String {
        // A null freshness gives an empty label instead of calling getPostedLabel.
        return if (job.freshness != null) {
            context.getPostedLabel(job.freshness!!)
        } else {
            ""
        }
    }


}
