/*
 * Backs one card in a saved-jobs list: init derives tag, applied and logo states from the Job
 * once, and callers read the other labels, icons and visibilities through getters.
 * getApplyButtonText() and getSalaryText() also set ObservableInt fields, so those fields are
 * current only after the getter has run. Clicks open a web view or the Flutter detail screen and
 * log analytics; unsaving makes an API call whose success updates HomeActivity state, removes the
 * card and refreshes Flutter sections.
 */
package app.autoapply

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.jobalert2.JobCardViewModel
import app.jobapply.JobApplyHelper
import app.jobapply.ViewedJobCallback
import app.jobs.adapter.SavedJobsAdapter
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes
import com.valnenia.seeker.views.model.home.track.JobDetail
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingParams
import com.valnenia.seeker.views.utils.checkJobSkillMatch
import com.valnenia.seeker.views.utils.formatSalaryRange2
import com.valnenia.seeker.views.utils.getPostedLabel
import com.valnenia.seeker.views.utils.getTimeAgo2
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.isSyndicatedJobEnabled
import com.valnenia.seeker.views.utils.joinLocations
import com.valnenia.seeker.views.utils.sendSectionsToFlutter
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * position is the card's index as given by the caller and goes unchanged to analytics and the
 * detail screen; savedJobsAdapter is the list this card removes itself from after a successful
 * unsave.
 */
class SavedJobItemViewModel(
    private val context: Context,
    private var job: Job,
    private var position: Int,
    private val savedJobsAdapter: SavedJobsAdapter
) : Observable() {

    var tagVisibility = ObservableInt(View.GONE)
    var salaryVisibility = ObservableInt(View.GONE)

    private var sponsoredVisibility = ObservableInt(View.VISIBLE)
    private var walkInVisibility = ObservableInt(View.GONE)
    private var tagText = ObservableField("")
    private var walkInTagVisibility = ObservableInt(View.GONE)
    private val viewedIcon = ObservableInt(R.drawable.ic_viewed_job)
    private val freshIcon = ObservableInt(R.drawable.ic_job_post_fresh)
    private var saveText = ObservableField(context.resources.getString(R.string.save))
    private val hideLogoVisibility = ObservableInt(View.GONE)
    private val gptwVisibility = ObservableInt(View.GONE)

    private val skillsVisibility = ObservableInt(View.GONE)
    private var skillsText =
        ObservableField(context.getString(R.string.skills_are_not_mentioned_for_this_job))
    private var saveIcon = ObservableInt(R.drawable.ic_save_newone)

    private var freshnessVisibility = ObservableInt(View.VISIBLE)
    private val unsaveVisibility = ObservableInt(View.GONE)

    private val appliedVisibility = ObservableInt(View.GONE)
    private var quickApplyVisibility = ObservableInt(View.GONE)

    private val recentVisibility = ObservableInt(View.GONE)

    private val defaultVisibility = ObservableInt(View.VISIBLE)
    private val earlyApplicantVisibility = ObservableInt(View.GONE)

    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Created on the first trackJobView() call and reused for later clicks on this card.
     */
    private var apply: JobApplyHelper? = null


    init {

        // isApplied is compared to the string "true", so any other value, null included, hides the
        // applied badge; unsaveVisibility ends GONE on both branches.
        if (job.isApplied == "true") {
            appliedVisibility.set(View.VISIBLE)
            unsaveVisibility.set(View.GONE)
        } else {
            appliedVisibility.set(View.GONE)
            unsaveVisibility.set(View.GONE)
        }


        // job type code 1 marks a sponsored job
        val jobTypeCode = JobCardViewModel.hasSjsJobType(job.jobTypes)
        // Sponsored wins over walk-in pro: a job that is both shows only the sponsored tag, and
        // with neither tag tagText keeps its empty initial value.
        if (jobTypeCode == 1) {
            tagText.set(context.resources.getString(R.string.job_tag_sponsered))
            tagVisibility.set(View.VISIBLE)
        } else {
            if (job.walkInPro) {
                tagText.set(context.resources.getString(R.string.job_tag_walkin_pro))
                tagVisibility.set(View.VISIBLE)
            } else {
                tagVisibility.set(View.GONE)
            }
        }

        // Only isGptwCompany 0 with hideCompanyName 0 shows the hide-logo element; any other
        // isGptwCompany value shows the GPTW badge and hides that element, whatever
        // hideCompanyName is.
        if (job.isGptwCompany == 0) {
            if (job.hideCompanyName == 0) {
                hideLogoVisibility.set(View.VISIBLE)
            } else {
                hideLogoVisibility.set(View.GONE)
            }
        } else {
            hideLogoVisibility.set(View.GONE)
            gptwVisibility.set(View.VISIBLE)
        }
    }

    /**
     * Sends the fetchJobDetail request for this job on the application's scheduler and delivers
     * the result on the main thread, because onUnsaveSuccess changes the adapter; on error
     * handleApiError runs and the card stays in the list.
     */
    private fun unsaveJob(view: View) {
        val application = MSApplication().getAppFrom(context)
        val subscription = application.getApiService()
            .fetchJobDetail(JobDetail(this.job.jobId))
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onUnsaveSuccess() },
                { throwable -> handleApiError(context, throwable) })
        disposables?.add(subscription)
    }

    private fun onUnsaveSuccess() {
        // jobId must be non-null here, since !! throws otherwise; the map entry is set to false
        // before the adapter drops the card.
        HomeActivity.getSavedJobsMap()[this.job.jobId!!] = false
        savedJobsAdapter.removeItem(job)
        sendSectionsToFlutter(
            context,
            listOf("homeSavedJobs", "homeRecommendedJobs")
        )
        // Both HomeActivity flags are set after the Flutter refresh is sent, and the change is
        // then recorded through trackSaveJob with source SAVED_JOBS.
        HomeActivity.setHasAppliedJobs(true)
        HomeActivity.setSyncRequired(true)
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackSaveJob(
            job,
            "SAVED_JOBS"
        )
    }

    private fun trackJobView() {


        if (apply == null) {
            apply = JobApplyHelper(context)
        }

        // A new callback is set on each call before getViewedStatus(job); the returned job id is
        // added to HomeActivity.notificationIds, and a null response or id adds nothing. Loading
        // changes are ignored.
        apply?.setViewedListener(object : ViewedJobCallback {
            override fun onViewedJobs(res: ViewedJobRes?) {
                res?.jobId?.let {
                    HomeActivity.notificationIds.add(
                        it
                    )
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {}
        })?.getViewedStatus(job)
    }


    fun getWalkInVisibility(): Int {
        // A null jobTypes makes the comparison null == true, which is false, so the result is
        // GONE; otherwise it is VISIBLE only when jobTypes contains "Walkin Job" exactly.
        return if (this.job.jobTypes?.contains("Walkin Job") == true) View.VISIBLE else View.GONE
    }

    fun onCompanyMicrositeClick(view: View) {
        val micrositeUrl = job.micrositeUrl
        // A null or empty URL ends the click with no screen opened.
        if (micrositeUrl.isNullOrEmpty()) return

        // protocol-relative URLs lose their leading slashes
        val url = job.micrositeUrl.let {
            // For example "//a/b" becomes "a/b", with no scheme added in its place.
            if (job.micrositeUrl!!.startsWith("//")) {
                job.micrositeUrl!!.drop(2)
            } else {
                job.micrositeUrl
            }
        }

        WebViewActivity.openUrlWithTitle(
            context,
            url,
            context.getString(R.string.company_detail)
        )
    }

    fun onJobCardClick(view: View) {

        // CJT jobs and sponsored jobs (type code 1) open a web page built by
        // JobCardViewModel.buildJobUrl after the viewed-status request; every other job logs
        // analytics, opens the Flutter detail screen and adds its id to notificationIds directly.
        if (job.isCJT == 1 || JobCardViewModel.hasSjsJobType(job.jobTypes) == 1) {
            //CJT
            trackJobView()
            val cjtUrl = JobCardViewModel.buildJobUrl(job)
            WebViewActivity.openUrlWithTitle(
                context,
                cjtUrl,
                context.resources.getString(R.string.job_detail_title)
            )
        } else {
            var jobId = job.jobId?.toString() ?: ""
            // The id falls back to kiwiJobId and then to "0": a null jobId with a null kiwiJobId
            // gives "0". The id is parsed with toLong() after navigation, so it must be numeric.
            if (jobId.isEmpty()) {
                jobId = if (job.kiwiJobId != null) {
                    job.kiwiJobId!!
                } else {
                    "0"
                }
            }

            AnalyticsTrackingUtils.TrackerProvider.getInstance(context)
                .trackFirebaseSelectContent(
                    "track_screen",
                    "saved",
                    "card_detail"
                )

            // With a blank jobSource, jobFrom "mosea_wsg" in any letter case gives "WSG" and
            // anything else "Non Scrapped"; a non-blank jobSource gives "Scrapped" only for
            // SCRAPPING, ignoring case, and "" otherwise. The label is used only by
            // trackCardClicked.
            val jobFrom = if (job.jobSource.isNullOrBlank()) {
                if (job.jobFrom.lowercase() == "mosea_wsg") {
                    "WSG"
                } else {
                    "Non Scrapped"
                }
            } else {
                if (job.jobSource.equals("SCRAPPING", true)) {
                    "Scrapped"
                } else {
                    ""
                }
            }

            AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackApplyCtaClick(
                TrackingParams.DefaultParams.sourceScreen,
                position,
                "",
                "",
                "SAVED_JOBS",
                "HOME"
            )

            AnalyticsTrackingUtils.TrackerProvider.getInstance(context)
                .trackCardClicked(position, jobFrom)
            FlutterNavigationActivity.openJobDetailWithSource(
                context,
                jobId,
                "SAVED_JOBS",
                false,
                position.toString(),
                "SAVED_SCREEN",
                "SAVED_JOBS_SECTION",
                ""
            )
            HomeActivity.notificationIds.add(jobId.toLong())
        }

    }

    fun onUnfollowClick(view: View) {
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context)
            .trackFirebaseSelectContent(
                "track_screen",
                "saved",
                "unfollow"
            )
        // This refresh is sent before the unsave request, and onUnsaveSuccess sends the same
        // sections again once the request succeeds.
        sendSectionsToFlutter(
            context,
            listOf("homeSavedJobs", "homeRecommendedJobs")
        )
        unsaveJob(view)
    }


    fun getAppliedVisibility(): ObservableInt {
        return this.appliedVisibility
    }


    /**
     * Returns the label and sets quickApplyVisibility as a side effect. If hasStoredUser() is
     * false the login label shows with the badge hidden; with syndicated jobs enabled
     * quickApplyJob == 1 picks quick apply, otherwise a null or empty redirectUrl does, so
     * syndication off with redirectUrl "" gives quick apply and a visible badge.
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

    fun getUnsaveVisibility(): ObservableInt {
        return this.unsaveVisibility
    }

    fun getRecentVisibility(): ObservableInt {
        return this.recentVisibility
    }

    fun getCompanyLogo(): String? {
        // The logo is returned only when hideCompanyName is 0 and isSearchLogo is 1, and can still
        // be null if company or its logo is null; every other case gives "".
        return if (job.hideCompanyName == 0) {
            if (job.isSearchLogo != null && job.isSearchLogo == 1) {
                job.company?.logo
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Falls back to the recruiter's company name when company.name is null or empty. Gives "" if
     * both are missing.
     */
    fun getCompanyName(): String {
        // A null hideCompanyName fails the check and shows the confidential label, like any
        // nonzero value.
        return if (job.hideCompanyName != null && job.hideCompanyName == 0) {
            if (!job.company?.name.isNullOrEmpty()) {
                job.company?.name!!
            } else {
                job.recruiter?.companyName ?: ""
            }
        } else {
            context.getString(R.string.company_name_confidential)
        }
    }

    fun getEarlyApplicantVisibility(): Int {
        return if (job.earlyApplicant) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getExperienceText(): Spanned {
        // 0-0 years reads as fresher and 0-50 as not specified; any other pair prints the range,
        // e.g. minimum 2 and maximum 5 give "2-5 yrs".
        return if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 0) {
            context.getString(R.string.fresher).toSpanned()
        } else if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 50) {
            context.getString(R.string.not_specified).toSpanned()
        } else {
            "${job.minimumExperience?.years}-${job.maximumExperience?.years} yrs".toSpanned()
        }
    }

    fun getGptwVisibility(): ObservableInt {
        return this.gptwVisibility
    }

    fun getJob(): Job {
        return this.job
    }

    fun getLocationText(): String {
        return this.job.locations.joinLocations()
    }


    fun getFreshnessVisibility(): ObservableInt {
        return this.freshnessVisibility
    }

    fun getQuickApplyBadgeVisibility(): ObservableInt {
        return this.quickApplyVisibility
    }

    fun getQuickApplyVisibility(): Int {
        // Depends only on quickApplyJob, unlike the badge field that getApplyButtonText() sets.
        return if (job.quickApplyJob == 1)
            View.VISIBLE
        else
            View.GONE
    }

    fun getMicrositeVisibility(): Int {
        return if (job.micrositeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getSalaryText(): Spanned {
        // salaryVisibility follows the text: GONE when it contains "Not Specified"
        // (case-sensitive), VISIBLE otherwise.
        val salaryText = formatSalaryRange2(job.minimumSalary, job.maximumSalary)

        if (salaryText.contains("Not Specified")) {
            salaryVisibility.set(View.GONE)
        } else {
            salaryVisibility.set(View.VISIBLE)
        }
        return salaryText.toSpanned()


    }

    fun getSalaryVisibilityField(): ObservableInt {
        return this.salaryVisibility
    }


    fun getSaveIcon(): ObservableInt {
        return this.saveIcon
    }

    fun getFreshnessText(): String {
        // A null freshness gives "".
        return job.freshness?.let {
            getPostedLabel(context, job.freshness!!)
        } ?: ""
    }

    fun getFreshnessIcon(): Int {
        return job.freshness?.let {
            // Green when the time-ago text contains the localized h_ago string, grey otherwise and
            // when freshness is null.
            val time = getTimeAgo2(context, job.freshness!!)
            if (time.contains(context.getString(R.string.h_ago))) {
                R.drawable.ic_clock_unfilled_green
            } else {
                R.drawable.ic_clock_unfilled_grey
            }
        } ?: R.drawable.ic_clock_unfilled_grey
    }

    fun getTagVisibilityField(): ObservableInt {
        return this.tagVisibility
    }

    fun getRecentFlag(): Int {
        // VISIBLE only when checkJobSkillMatch gives a value above zero; recentVisibility is not
        // changed here.
        val skillsMatched = checkJobSkillMatch(job, context)
        return if (skillsMatched > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
