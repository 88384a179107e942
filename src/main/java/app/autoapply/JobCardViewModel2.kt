/*
 * Backs one job card in a bound list, turning a Job into text and visibility values. The init
 * block sets the tag, logo, GPTW and auto-match visibilities once. Several getters also set
 * visibility fields as a side effect, so what the view shows depends on which getters the binding
 * calls. onApplyClick either opens the job in a web view or opens the job detail screen with
 * analytics tracking. Both paths record job ids in HomeActivity.notificationIds.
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
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.checkJobSkillMatch
import com.valnenia.seeker.views.utils.formatSalaryRange2
import com.valnenia.seeker.views.utils.getTimeAgo
import com.valnenia.seeker.views.utils.htmlToText
import com.valnenia.seeker.views.utils.joinLocations
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Locale
import java.util.Observable

/**
 * position is the card's index in the list; it is passed to analytics and to the job detail
 * screen.
 */
class JobCardViewModel2(
    private val context: Context,
    private val job: Job,
    private val position: Int
) : Observable() {

    /**
     * Created on first use in trackViewed and reused afterwards, with its listener replaced on
     * each call.
     */
    private var viewedJobTracker: JobApplyHelper? = null

    private val sponsoredVisibility = ObservableInt(View.GONE)
    private val tagText = ObservableField("")
    private val viewedVisibility = ObservableInt(View.GONE)
    private val logoVisibility = ObservableInt(View.GONE)
    val gptwVisibility = ObservableInt(View.GONE)
    val salaryVisibility = ObservableInt(View.GONE)
    private val micrositeLinkVisibility = ObservableInt(View.GONE)
    val autoMatchVisibility = ObservableInt(View.GONE)
    private val earlyApplicantVisibility = ObservableInt(View.GONE)
    private val skillsText = ObservableField(context.getString(R.string.skills_are_not_mentioned_for_this_job))
    private val bannerVisibility = ObservableInt(View.VISIBLE)
    private val saveIconResource = ObservableInt(R.drawable.ic_unsave_newone)

    val appliedVisibility = ObservableInt(View.VISIBLE)

    init {
        // A sponsored job type, meaning hasSjsJobType returns 1, takes precedence over the walk-in
        // pro tag when both apply.
        val jobTypeInt: Int = JobCardViewModel.hasSjsJobType(job.jobTypes)
        if (jobTypeInt == 1) {
            tagText.set(context.resources.getString(R.string.job_tag_sponsered))
            sponsoredVisibility.set(View.VISIBLE)
        } else if (job.walkInPro) {
            tagText.set(context.resources.getString(R.string.job_tag_walkin_pro))
            sponsoredVisibility.set(View.VISIBLE)
        } else {
            sponsoredVisibility.set(View.GONE)
        }

        val isGptwCompany = job.isGptwCompany

        // Any non-zero isGptwCompany hides the logo and shows the GPTW badge. Otherwise the logo
        // shows unless the company name is hidden.
        if (isGptwCompany == 0) {
            if (job.hideCompanyName == 0) {
                logoVisibility.set(View.VISIBLE)
            } else {
                logoVisibility.set(View.GONE)
            }
        } else {
            logoVisibility.set(View.GONE)
            gptwVisibility.set(View.VISIBLE)
        }

        if (job.autoMatch == 1) {
            autoMatchVisibility.set(View.VISIBLE)
        } else {
            autoMatchVisibility.set(View.GONE)
        }
    }

    fun getSaveIcon(): ObservableInt = saveIconResource

    private fun trackViewed() {
        if (viewedJobTracker == null) {
            viewedJobTracker = JobApplyHelper(context)
        }

        // The viewed status result adds the returned job id to HomeActivity.notificationIds, and
        // only when that id is non-null.
        viewedJobTracker?.setViewedListener(object : ViewedJobCallback {
            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onViewedJobs(viewedJobRes: ViewedJobRes?) {
                if (viewedJobRes != null && viewedJobRes.jobId != null) {
                    HomeActivity.notificationIds.add(viewedJobRes.jobId!!)
                }
            }
        })?.getViewedStatus(job)
    }

    fun getTitleText(): String = htmlToText(job.title!!)

    /**
     * Returns a logo only when the name is not hidden, isSearchLogo is 1 and the logo is
     * non-empty, and otherwise returns "". Calling it overwrites logoVisibility, so it can make
     * the logo visible again after init hid it for a GPTW company.
     */
    fun getCompanyLogo(): String? {
        return if (job.hideCompanyName == 0) {
            if (job.isSearchLogo == 1) {
                if (!job.company?.logo.isNullOrEmpty()) {
                    logoVisibility.set(View.VISIBLE)
                    job.company?.logo
                } else {
                    logoVisibility.set(View.GONE)
                   return ""
                }
            } else {
                logoVisibility.set(View.GONE)
               return ""
            }
        } else {
            logoVisibility.set(View.GONE)
            return ""
        }
    }

    /**
     * Falls back to the recruiter's company name when the company name is null or empty, and to ""
     * when that is null too.
     */
    fun getCompanyName(): String {
        return if (job.hideCompanyName == 0) {
            if (!job.company?.name.isNullOrEmpty()) {
                job.company?.name!!
            } else {
                job.recruiter?.companyName ?: ""
            }
        } else {
            context.getString(R.string.company_name_confidential)
        }
    }

    fun getEarlyApplicantVisibility(): Int = if (job.earlyApplicant) View.VISIBLE else View.GONE

    /**
     * Zero minimum and zero maximum years give "Fresher". Zero and 50 give "Not Specified". Any
     * other pair, such as 2 and 5, gives "2-5 yrs".
     */
    fun getExperienceText(): Spanned {
        return if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 0) {
            "Fresher".toSpanned()
        } else if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 50) {
            "Not Specified".toSpanned()
        } else {
            "${job.minimumExperience?.years}-${job.maximumExperience?.years} yrs".toSpanned()
        }
    }

    fun getLocationText(): String = job.locations.joinLocations()

    fun getQuickApplyVisibility(): Int = if (job.quickApplyJob == 1) View.VISIBLE else View.GONE

    fun getMicrositeVisibility(): Int = if (job.micrositeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Confidential salaries return empty text. Otherwise the salary row is hidden whenever the
     * formatted range contains "Not Specified".
     */
    fun getSalaryText(): Spanned {
        return if (job.jobSalaryConfidential) {
            salaryVisibility.set(View.GONE)
            return "".toSpanned()
        } else {
            val salary = formatSalaryRange2(job.minimumSalary, job.maximumSalary)
            if (salary.contains("Not Specified")){
                salaryVisibility.set(View.GONE)
            }else salaryVisibility.set(View.VISIBLE)

            salary.toSpanned()
        }
    }

    /**
     * Both branches build the same text, and only viewedVisibility differs, driven by the string
     * "true". jobAppliedDate must be non-null in both branches.
     */
    fun getAppliedText(): String = if (job.isViewed == "true") {
        viewedVisibility.set(View.VISIBLE)
        context.resources.getString(R.string.applied) + " " + getTimeAgo(context, job.jobAppliedDate!!)
    } else {
        viewedVisibility.set(View.GONE)
        context.resources.getString(R.string.applied) + " " + getTimeAgo(context, job.jobAppliedDate!!)
    }

    /**
     * Visible when checkJobSkillMatch returns a count above zero.
     */
    fun getRecentVisibility(): Int = if (checkJobSkillMatch(job, context) > 0) View.VISIBLE else View.GONE

    /**
     * Null jobTypes compares as not true, so it yields GONE.
     */
    fun getWalkInVisibility(): Int = if (job.jobTypes?.contains("Walkin Job") == true) View.VISIBLE else View.GONE

    fun onMicrositeClick(view: View) {
        val micrositeUrl = job.micrositeUrl
        if (micrositeUrl.isNullOrEmpty()) {
            return
        }

        // A protocol-relative URL such as "//host/page" has its two leading slashes removed before
        // opening, giving "host/page".
        val url = if (micrositeUrl.startsWith("//")) {
            micrositeUrl.drop(2)
        } else {
            micrositeUrl
        }

        WebViewActivity.openUrlWithTitle(context, url, context.getString(R.string.company_detail))
    }

    fun onApplyClick(view: View) {
        // CJT jobs and sponsored jobs open the built job URL in a web view and record the viewed
        // status. All other jobs open the detail screen.
        if (job.isCJT == 1 || JobCardViewModel.hasSjsJobType(job.jobTypes) == 1) {
            trackViewed()

            val url = JobCardViewModel.buildJobUrl(job)
            val title = context.resources.getString(R.string.job_detail_title)
            WebViewActivity.openUrlWithTitle(context, url, title)
        } else {
            var jobId = job.jobId.toString()

            // An empty id falls back to kiwiJobId, and to "0" when that is null.
            if (jobId.isEmpty()) {
                jobId = job.kiwiJobId ?: "0"
            }

            // A blank jobSource is derived from jobFrom: "WSG" for mosea_wsg in any case,
            // otherwise "Non Scrapped". A non-blank source maps SCRAPPING in any case to
            // "Scrapped" and anything else to "".
            val jobSource = if (job.jobSource.isNullOrBlank()) {
                val jobFrom = job.jobFrom.lowercase(Locale.ROOT)
                if (jobFrom == "mosea_wsg") "WSG" else "Non Scrapped"
            } else {
                if (job.jobSource.equals("SCRAPPING", ignoreCase = true)) "Scrapped" else ""
            }

            AnalyticsTrackingUtils.getInstance(context).trackApplyCtaClick(
                TrackingConstants.ScreenParams.appliedJobs.value(),
                position,
                "",
                "",
                "Applied Jobs",
                "Home"
            )
            AnalyticsTrackingUtils.getInstance(context).trackCardClicked(position, jobSource)
            FlutterNavigationActivity.openJobDetailWithSource(
                context,
                jobId,
                "APPLIED_JOBS",
                false,
                position.toString(),
                "APPLIED_SCREEN",
                "",
                ""
            )
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "track_screen",
                "applied",
                "card_detail"
            )
            // jobId must parse as a Long here, which holds for the "0" fallback.
            HomeActivity.notificationIds.add(jobId.toLong())
        }
    }
}
