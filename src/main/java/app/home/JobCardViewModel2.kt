/*
 * Supplies display text for one recommended job card and handles its click. The getters derive
 * company, title, experience, location and salary text from the Job, and the salary getter also
 * shows or hides the passed-in salary container. A click records analytics, then opens one of two
 * screens. CJT or flagged jobs open their web page in a web view after a viewed-status request,
 * and all other jobs open the native job detail screen. Viewed job ids reported back are added to
 * HomeActivity's shared viewedJobIds.
 */
package app.home

import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.jobalert2.JobCardViewModel
import app.jobapply.JobApplyHelper
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.formatSalaryRange2
import com.valnenia.seeker.views.utils.joinLocations
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Observable

/**
 * Card model for one recommended job on the home screen. sourceId must be set before a card
 * click, or the access throws.
 */
class JobCardViewModel2(
    private val context: Context,
    private val job: Job,
    private val position: Int,
    private val visibility: ObservableInt,
    private val salaryText: ObservableField<String>,
    private val salaryContainer: LinearLayout
) : Observable() {

    lateinit var sourceId: String
    /**
     * Created on the first web view click and reused on later ones, and the listener is set again
     * on each request.
     */
    private var viewedJobsRequest: JobApplyHelper? = null

    private fun loadViewedJobs() {
        if (viewedJobsRequest == null)
            viewedJobsRequest = JobApplyHelper(context)
        viewedJobsRequest?.setViewedListener(MarkViewedCallback())!!.getViewedStatus(job)
    }

    /**
     * The confidential label wins whenever hideCompanyName is non-zero. Otherwise a null or empty
     * company name falls back to the recruiter's company name, then to an empty string.
     */
    fun getCompanyName(): String {
        return if (job.hideCompanyName != 0) {
            context.getString(R.string.company_name_confidential)
        } else if (job.company?.name.isNullOrEmpty()) {
            job.recruiter?.companyName ?: ""
        } else job.company?.name!!
    }

    /**
     * Throws if the job has no title.
     */
    fun getFormattedTitle() = toSpanned(job.title!!)
    /**
     * Years 0 and 0 give "Fresher", and 0 and 50 give "Not Specified". Any other pair, such as 2
     * and 5, gives "2-5 years".
     */
    fun getExperienceText() = toSpanned(
        if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 0)"Fresher"
        else if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 50)"Not Specified"
        else  "${job.minimumExperience?.years}-${job.maximumExperience?.years} years"
    )
    fun getLocationText() = joinLocations(job.locations)
    /**
     * This runs during binding, so it sets the container's visibility as a side effect. The row is
     * hidden when the formatted range is empty or contains "Not Specified".
     */
    fun getSalaryDisplay(): Spanned {
        val salaryDisplay= formatSalaryRange2(job.minimumSalary , job.maximumSalary)

        if (salaryDisplay.contains("Not Specified") || salaryDisplay.isEmpty()){
            salaryContainer.visibility= View.GONE

        }else{
            salaryContainer.visibility= View.VISIBLE

        }
        return toSpanned(salaryDisplay)
    }
    fun getVisibility() = visibility
    fun getSalaryText() = salaryText

    fun onCardClick(v: View) {
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "click"
        eventDataModel.jobId = job.jobId
        eventDataModel.source = "HOME_SECTION"
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context, "RECOMMENDED_JOBS",
            eventDataModel, "HOME_SCREEN", ScreenTracker.getPreviousScreenName()
        )
        AnalyticsTrackingUtils.getInstance(context).trackClickEvent(
            "CardClickedHome",
            TrackingConstants.EventBuilder.buildCardClick(
                "HOME_SCREEN",
                job.jobId,
                "Recommended Jobs"
            )
        )

        // CJT jobs and the job types flagged by hasJobType open in the web view
        val isCJTOrWalkathon = job.isCJT == 1 ||
                JobCardViewModel.hasSjsJobType(job.jobTypes) == 1

        // This path returns early, so the apply-CTA and card-clicked events below are recorded
        // only for jobs that open in the native detail screen.
        if (isCJTOrWalkathon) {
             loadViewedJobs()
             val analyticsScreen = JobCardViewModel.buildJobUrl(job)
             val locationPath = context.resources.getString(R.string.job_detail_title)
             WebViewActivity.openUrlWithTitle(context, analyticsScreen, locationPath)
            return
        }

        // Prefers jobId. When jobId is null, kiwiJobId is used, and "0" is used when that is null
        // too.
        var jobID = job.jobId?.toString() ?: ""
        if (jobID.isEmpty()) jobID = job.kiwiJobId ?: "0"
        val jobSource = job.jobSource
        val deleteJob: String
        // Labels the job for trackCardClicked. A blank jobSource gives "WSG" when jobFrom is
        // "mosea_wsg" in any case, and "Non Scrapped" otherwise. "SCRAPPING" in any case gives
        // "Scrapped", and any other source gives an empty label.
        if (jobSource.isNullOrBlank()) {
            deleteJob = if (job.jobFrom.lowercase() == "mosea_wsg") "WSG" else "Non Scrapped"
        } else if (job.jobSource.equals("SCRAPPING", true))
            deleteJob = "Scrapped"
        else
            deleteJob = ""
        AnalyticsTrackingUtils.getInstance(context)
            .trackApplyCtaClick(TrackingConstants.ScreenParams.homeScreen(),position,"",
                "",
                "HOME_SCREEN",
                "Home")

        AnalyticsTrackingUtils.getInstance(context)
            .trackCardClicked(position, deleteJob)

        // sourceId is read here, and position is passed as its decimal string, for example 3
        // becomes "3".
        FlutterNavigationActivity.openJobDetailWithSource(
            context, jobID, sourceId, false, position.toString(),
            "HOME_SCREEN", "RECOMMENDED_JOBS_SECTION", "")
    }

    /**
     * Adds the id of each viewed job to the home screen's viewed job ids.
     */
    class MarkViewedCallback : app.jobapply.ViewedJobCallback {
        override fun onViewedJobs(res: ViewedJobRes?) {
            res?.jobId?.let { HomeActivity.viewedJobIds.add(it) }
        }

        override fun onLoadingChanged(value: Boolean) {
        }
    }
}
