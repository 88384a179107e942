/*
 * Backs one job card in a list of similar or recommended jobs, giving the layout its display text
 * (company, title, experience, location) and click handlers for the card and its apply button. An
 * apply click goes through onApplyClick, which sends analytics and then calls applyToJob.
 * applyToJob gets a JobApplyHelper from getSimilarJobsRepo and registers a WalkInCallback. On
 * success that callback shows a toast and records a card impression. A card click either opens the
 * detail screen through FlutterNavigationActivity or, for jobs flagged by isCJT or the job type
 * flag, opens a WebViewActivity and marks the job viewed through subscribeSimilarJobs. The job,
 * jobPosition, searchId, origin and screenName fields feed the tracking calls, and the apply
 * helper is shared with the hosting HomeActivity or JobDetailActivity when the context is one of
 * those.
 */
package app.home

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.jobalert2.JobCardViewModel
import app.jobapply.JobApplyHelper
import app.jobapply.WalkInCallback
import app.jobapply.ViewedJobCallback
import app.jobs.adapters.PlaceholderAdapter
import app.config2.SessionStore
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.common.trackevent.SimilarJobs
import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.model.errorApply.events.ProgressEvent
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getSourceSection
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.trackJobApply
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.getRelativeTimeAgo
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.joinLocations
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivity
import java.util.Observable

/**
 * The context is used for strings, toasts and analytics, and getSimilarJobsRepo checks its runtime
 * type to decide which object owns the apply helper.
 */
class JobDetailViewModel(private val context: Context): Observable() {
    /**
     * Read only through applyLabel?.get() as the last impression argument, so when this field is
     * null the tracker receives null.
     */
    private var applyLabel: ObservableField<String>? = null
    /**
     * Fallback helper, created lazily by subscribeSimilarJobs or by getSimilarJobsRepo when the
     * context is neither HomeActivity nor JobDetailActivity.
     */
    private var similarJobsRepo: JobApplyHelper? = null
    private var primaryVisibility: ObservableInt? = null
    private var secondaryVisibility: ObservableInt? = null
    private var tertiaryVisibility: ObservableInt? = null
    private var footerLabel: ObservableField<String>? = null
    private var job: Job? = null
    /**
     * Zero-based index of the card in its list; impressions and card-click tracking pass it
     * unchanged, while sendTrackingEvent reports it one higher.
     */
    private var jobPosition = 0
    /**
     * Used as the id and searchId of the tracking Job in sendTrackingEvent and parsed to a long
     * for trackJobApply; with toLongOrNull, non-numeric text gives a null id.
     */
    private var searchId: String? = null
    private var origin: String? = null
    private var screenName: String? = null

    /**
     * Uses its own similarJobsRepo rather than the host-owned helper from getSimilarJobsRepo,
     * registers a ViewedJobListener, then asks it to mark the current job viewed; because the
     * calls are chained with ?., a null from setViewedListener skips viewJob.
     */
    private fun subscribeSimilarJobs() {
        similarJobsRepo?:let {
            similarJobsRepo = JobApplyHelper(context)
        }

        similarJobsRepo?.setViewedListener(ViewedJobListener())?.viewJob(job)
    }

    /**
     * Builds a separate Job holding only searchId, and attaches the current job's id, the clicked
     * target and the rank; onApplyClick passes "APPLY" and onCardClick passes "JD".
     */
    private fun sendTrackingEvent(clickedOn: String) {
        val obj = Job()
        obj.id = searchId?.toLongOrNull()
        obj.searchId = searchId
        val eventDataModel = EventDataModel()
        val similarJobs = SimilarJobs()
        similarJobs.jobId = job?.id.toString()
        similarJobs.clickedOn = clickedOn
        // Rank is one-based, so a card at jobPosition 0 is reported as "1" and position 4 as "5".
        similarJobs.jobRank = (jobPosition + 1).toString()
        eventDataModel.similarJobs = similarJobs
        AnalyticsTrackingUtils.getInstance(context).trackJobView(
            context, "JD", obj, eventDataModel,
            getSourceSection("", screenName), screenName, "HOME_SCREEN",
            ScreenTracker.getPreviousScreenName(), ""
        )
    }

    /**
     * Only stores a pending login event when hasStoredUser is false; with a stored user
     * SessionStore is left unchanged. The event carries from = 4, searchId as jobId and the
     * current job.
     */
    private fun navigateToLogin(eventType: String) {
        if (!hasStoredUser()) {
            SessionStore.apply {
                loginEvent = LoginNavigateEvent(eventType)
                loginEvent!!.from = 4
                loginEvent!!.jobId = searchId
                loginEvent!!.job = job
            }
        }
    }

    /**
     * The parameter shadows the job field, so the callback below reads this argument. Two apply
     * analytics events are sent before the helper is even looked up, so they fire whether or not a
     * helper is found.
     */
    private fun applyToJob(job: Job) {
        AnalyticsTrackingUtils.getInstance(context).trackEventModel(
            "ApplyJobs",
            EventBuilder.buildApplyEvent(
                job.jobId.toString(),
                "Jobs", "JOB_DETAIL_SCREEN", job
            )
        )

        trackJobApply(
            context,
            parseLongSafe(searchId),
            "JOB_DETAIL_SCREEN",
            ScreenTracker.getPreviousScreenName(),
            getSourceSection("", screenName),
            ""
        )

        // getSimilarJobsRepo is called twice, and both calls return the same helper because it
        // only creates one when none is stored. Pending login and SessionStore.job are set before
        // applyJob starts.
        getSimilarJobsRepo()?.let {
            navigateToLogin("action_similar_apply")
            SessionStore.job = job
            getSimilarJobsRepo()!!
                .setApplyListener(object : WalkInCallback {
                    override fun onVenueSelected(
                        filter: Long,
                        applied: Boolean,
                        apiData: WalkInVenueModel
                    ) {
                        context.showToastResource(
                            R.string.job_applied_successfully,
                            false,
                            SessionStore.ToastType.SUCCESS
                        )
                        // Builds one entry per location, taking the city when it is non-empty and
                        // otherwise the country when that is non-empty; entries with neither are
                        // skipped. Example: [{city "Pune"}, {city "", country "India"}, null]
                        // gives ["Pune", "India"].
                        val listLocation = mutableListOf<String>()
                        if (job.locations != null) {
                            val size = job.locations!!.size
                            if (size > 0) {
                                for (i in 0 until size) {
                                    if (job.locations!![i]?.city.isNullOrEmpty()) {
                                        if (!job.locations!![i]?.country.isNullOrEmpty()) {
                                            job.locations!![i]?.country?.let { listLocation.add(it) }
                                        }
                                    } else {
                                        job.locations!![i]?.city?.let { listLocation.add(it) }
                                    }
                                }
                            }
                        }
                        // Classifies the source: a blank jobSource gives "WSG" when jobFrom
                        // lowercased equals "mosea_wsg", otherwise "Non Scrapped"; a non-blank
                        // jobSource gives "Scrapped" when it equals "SCRAPPING" ignoring case,
                        // otherwise "". Example: "scrapping" gives "Scrapped" and "API" gives "".
                        var jobSource: String
                        if (job.jobSource.isNullOrBlank()) {
                            jobSource = if (job.jobFrom.lowercase() == "mosea_wsg") {
                                "WSG"
                            } else {
                                "Non Scrapped"
                            }
                        } else {
                            jobSource = if (job.jobSource.equals("SCRAPPING", true)) {
                                "Scrapped"
                            } else {
                                ""
                            }
                        }

                        // The third argument is non-null only when screenName is "SIMILAR_JOBS".
                        // freshness must be non-null here, because it is asserted before the
                        // relative-time text is built.
                        AnalyticsTrackingUtils.getInstance(context).trackJobCardImpression(
                            screenName,
                            origin,
                            if (screenName == "SIMILAR_JOBS") "SIMILAR_JOBS" else null,
                            jobPosition,
                            jobSource,
                            getRelativeTimeAgo(
                                context,
                                job.freshness!!
                            ),
                            job.title,
                            job.industries,
                            job.skills,
                            listLocation,
                            job.functions,
                            job.minimumExperience,
                            job.maximumExperience,
                            applyLabel?.get()
                        )
                        getPlaceholder()!!.notifyItemChanged(jobPosition)
                    }

                    // Forwards the helper's loading state to EventBus as a ProgressEvent, the same
                    // way ViewedJobListener does for viewed-job requests.
                    override fun onProgressChanged(isLoading: Boolean) {
                        EventBus.getDefault().post(ProgressEvent(isLoading))
                    }
                }).applyJob(job, getSourceSection("", screenName))
        }

    }

    fun getApplyLabel(): ObservableField<String>? {
        return applyLabel
    }

    /**
     * A null job also gives the confidential string, because null != 0 holds. Otherwise a
     * non-empty company name wins, and recruiter.companyName is asserted non-null as the last
     * resort.
     */
    fun getCompanyName(): String {
        return if (job?.hideCompanyName != 0) {
            context.getString(R.string.company_name_confidential)
        } else if (!job?.company?.name.isNullOrEmpty()) {
            job?.company?.name!!
        } else {
            job?.recruiter?.companyName!!
        }
    }

    /**
     * Requires both job and its title to be non-null.
     */
    fun getTitleText(): Spanned {
        return job!!.title!!.toSpanned()
    }

    /**
     * Worked cases: min 0 and max 0 give "Fresher", min 0 and max 50 give "Not Specified", and min
     * 2 and max 5 give "2-5 years". A null job or null years reaches the last branch and prints
     * "null" in the text.
     */
    fun getExperienceText(): Spanned {
        return if (job?.minimumExperience?.years == 0 && job?.maximumExperience?.years == 0)
            "Fresher".toSpanned()
        else if (job?.minimumExperience?.years == 0 &&
            job?.maximumExperience?.years == 50
        ) "Not Specified".toSpanned()
        else "${job?.minimumExperience?.years}-${job?.maximumExperience?.years} years".toSpanned()
    }

    fun getOrigin(): String? {
        return origin
    }

    fun getLocationText(): String? {
        // Formatting is left to joinLocations; requires a non-null job.
        return job!!.locations.joinLocations()
    }

    fun getJobPosition(): Int {
        return jobPosition
    }

    fun getPlaceholder(): PlaceholderAdapter? {
        return null
    }

    fun getPrimaryVisibility(): ObservableInt? {
        return primaryVisibility
    }

    fun getScreenName(): String? {
        return screenName
    }

    fun getSecondaryVisibility(): ObservableInt? {
        return secondaryVisibility
    }

    fun getTertiaryVisibility(): ObservableInt? {
        return tertiaryVisibility
    }

    fun getFooterLabel(): ObservableField<String>? {
        return footerLabel
    }

    /**
     * The view argument is not read. Nothing is tracked when there is no job or the job is already
     * applied; isApplied is compared as text ignoring case, so "TRUE" also counts as applied.
     */
    fun onApplyClick(view: View) {
        if (job == null) return

        if (job!!.isApplied.equals("true", true)) return


        AnalyticsTrackingUtils.getInstance(context).trackEventModel(
            "ApplyToSimilarJobs",
            EventBuilder.buildScreenEvent("JOB_DETAIL_SCREEN", (job!!.totalApplicants + 1).toString())
        )
        AnalyticsTrackingUtils.getInstance(context).trackJobAlertKeywordsAdded(
            "job_detail_screen",
            "similar_jobs_apply", "${jobPosition}_$searchId"
        )

        sendTrackingEvent("APPLY")

        // The properties map is filled only when screenName is "SIMILAR_JOBS"; applyToJob below
        // runs for every screen.
        if (screenName == "SIMILAR_JOBS") {
            // Analytics properties describing the applied similar job
            val properties = HashMap<String, Any?>()
            val keys = AnalyticsKeys.Keys
            properties[keys.screenNameKey()] = AnalyticsKeys.ScreenNames.jobDetailScreen()
            properties[keys.sourceKey()] = keys.sourceValue()
            properties[keys.jobIdKey()] = job?.kiwiJobId
            // Any asterisk in the company name replaces it with the confidential string.
            if (job?.company?.name?.contains("*") == true) {
                properties[keys.companyKey()] = context.getString(R.string.company_name_confidential)
            } else {
                properties[keys.companyKey()] = job?.company?.name
            }
            properties[keys.titleKey()] = job?.title
            if (!job?.locations.isNullOrEmpty()) {
                var locationText = ""
                // Joins cities, falling back to country per location, with commas and no spaces.
                // Example: [{city "Pune"}, {city null, country "India"}] gives "Pune,India". The
                // first entry must have a city or a country.
                job!!.locations!!.forEachIndexed { index, location ->
                    locationText =
                        if (index == 0) if (!location?.city.isNullOrEmpty()) location?.city!! else location?.country!! else "${
                            locationText
                        },${if (!location?.city.isNullOrEmpty()) location?.city else location?.country}"
                }
                properties[keys.locationKey] = locationText
            }
            // skills come first, then galbeVia. The skills key is set only when at least one entry
            // exists.
            val list1 = java.util.ArrayList<String>()
            if (!job?.skills.isNullOrEmpty()) {
                job?.skills?.forEach {
                    // Every skill and galbeVia entry must be non-null with non-null text, because
                    // each one is asserted.
                    list1.add(it?.text!!)
                }
            }
            if (!job?.galbeVia.isNullOrEmpty()) {
                job?.galbeVia?.forEach {
                    list1.add(it?.text!!)
                }
            }
            if (list1.isNotEmpty()) {
                properties[keys.skillsKey] = list1
            }
            properties[keys.moduleKey()] = keys.moduleValue()
            properties[keys.typeKey()] = keys.typeValue()

        }
        applyToJob(job!!)
    }

    /**
     * The view argument is not read. The card click event always fires first; the branch below
     * then chooses between in-app navigation and a web view.
     */
    fun onCardClick(view: View){
        AnalyticsTrackingUtils.getInstance(context).trackEventModel(
            "CardClickedJD",
            EventBuilder.buildCardClick("JOB_DETAIL_SCREEN", searchId, "similar job")
        )

        // Only jobs where both isCJT and the job type flag differ from 1 use the Flutter detail
        // screen; a value of 1 in either sends the job to the web view branch.
        if (job!!.isCJT != 1 &&
            JobCardViewModel.getJobTypeFlag(job!!.jobTypes) != 1
        ) {
            // kiwiJobId is used only when jobId's text is empty and kiwiJobId is non-null;
            // otherwise jobId's text is passed to the detail screen.
            val sourceSection: String = if (job!!.jobId.toString().isEmpty() && job!!.kiwiJobId != null) {
                job?.kiwiJobId!!
            } else {
                job?.jobId.toString()
            }
            val jobSource: String
            // Same source classification as the impression in applyToJob, here sent with the
            // card-click event.
            jobSource = if (job!!.jobSource.isNullOrBlank()) {
                if (job!!.jobFrom.lowercase() == "mosea_wsg") {
                    "WSG"
                } else {
                    "Non Scrapped"
                }
            } else {
                if (job!!.jobSource.equals("SCRAPPING", true)) {
                    "Scrapped"
                } else {
                    ""
                }
            }
            AnalyticsTrackingUtils.getInstance(context).trackApplyCtaClick(
                EventBuilder.Sources.source(),
                jobPosition,
                "",
                "",
                "Recommend Jobs",
                "Home"
            )
            AnalyticsTrackingUtils.getInstance(context).trackCardClicked(
                jobPosition,
                jobSource
            )
            // Marks JOB_DETAIL_SCREEN as the current screen before navigation starts.
            ScreenTracker.setCurrent("JOB_DETAIL_SCREEN")
            FlutterNavigationActivity.openJobDetail(context, sourceSection, getPlaceholder()!!)
        } else {
            // Marks the job viewed before the web view opens; the page is chosen by
            // JobCardViewModel.analyticsScreenOf.
            subscribeSimilarJobs()
            WebViewActivity.start(
                context,
                JobCardViewModel.analyticsScreenOf(job!!),
                context.resources.getString(R.string.job_detail_title)
            )
            val analyticsUtils = AnalyticsTrackingUtils.getInstance(
                context
            )
            val eventDataModel = EventDataModel()
            eventDataModel.eventValue = "click"
            eventDataModel.jobId = job!!.jobId
            // origin selects the section and screen name for the event. Any other origin,
            // including null, sends no event here, but sendTrackingEvent below still runs.
            when (origin) {
                "SIMILAR_JOBS" -> analyticsUtils.sendEventTrack(
                    context,
                    "JD",
                    eventDataModel,
                    "JOB_DETAIL_SCREEN",
                    ScreenTracker.getPreviousScreenName()
                )
                "RECOMMENDED_JOBS" -> analyticsUtils.sendEventTrack(
                    context,
                    "RECOMMENDED_JOBS",
                    eventDataModel,
                    "HOME_SCREEN",
                    ScreenTracker.getPreviousScreenName()
                )
                "APPLIED_ALSO_APPLIED_JOBS" -> analyticsUtils.sendEventTrack(
                    context,
                    "JD",
                    eventDataModel,
                    "JOB_APPLIED_SUCCESS_SCREEN",
                    ScreenTracker.getPreviousScreenName()
                )
            }
            sendTrackingEvent("JD")
        }
    }

    /**
     * Prefers a helper owned by the host: HomeActivity's push handler or the helper in
     * JobDetailActivity's view model, creating and storing one when absent so later calls and the
     * host share it. Any other context uses this object's own similarJobsRepo.
     */
    fun getSimilarJobsRepo(): JobApplyHelper? {
        return when(context){
            is HomeActivity -> {
                if((context as HomeActivity).getPushHandler() == null){
                    (context as HomeActivity).setPushHandler(JobApplyHelper(context))
                }
                (context as HomeActivity).getPushHandler()
            }
            is JobDetailActivity -> {
                if((context as JobDetailActivity).viewModel.applyHelper == null){
                    (context as JobDetailActivity).viewModel.setApplyHelper(
                        JobApplyHelper(
                            context
                        )
                    )
                }
                (context as JobDetailActivity).viewModel.applyHelper
            }
            else -> {
                similarJobsRepo?:let {
                    similarJobsRepo = JobApplyHelper(context)
                }
                similarJobsRepo
            }
        }
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the view model. Each viewed
     * job's id is added to HomeActivity.jobIds, and a null response or a null id is ignored.
     */
    class ViewedJobListener : ViewedJobCallback() {
        override fun onViewedJobs(res: ViewedJobRes?) {
            res?.jobId?.let { HomeActivity.jobIds.add(it) }
        }

        override fun onLoadingChanged(isProgressable: Boolean) {
            EventBus.getDefault().post(ProgressEvent(isProgressable))
        }
    }

}
