package app.autoapply

import com.google.gson.Gson
import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jobalert2.JobCardViewModel
import app.jobapply.JobApplyHelper
import app.jobapply.ViewedJobCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.jobinfo.SkillItem
import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.htmlToText
import com.valnenia.seeker.views.utils.joinLocations
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import app.jobs.adapter.AppliedPendingJobsAdapter
import selection.SkillAdapter
import app.jsonconverter.ResultCallback
import app.currency.data.ApplyJobStore
import java.net.URLDecoder
import java.util.Locale
import java.util.Observable

/**
 * Backs one card in the applied-pending jobs list; position is only passed on as a string when the
 * job detail screen opens, appliedJobsAdapter is where the card is removed after a delete, and
 * recyclerView is the row's own skill list, which updateSkills sets up during construction.
 */
class AppliedPendingJobViewModel(
    private val context: Context,
    val job: ApplyJob,
    private val position: Int,
    private val appliedJobsAdapter: AppliedPendingJobsAdapter,
    private val recyclerView: RecyclerView
) : Observable() {

    /**
     * Created lazily on the first saveJob call and reused for later calls on the same card.
     */
    private var jobService: JobApplyHelper? = null
    val locationVisibility: ObservableInt = ObservableInt(View.GONE)
    val companyText: ObservableField<String> = ObservableField("")
    private val titleVisibility = ObservableInt(View.GONE)
    val companyNameVisibility: ObservableInt = ObservableInt(View.GONE)
    val experienceVisibility: ObservableInt = ObservableInt(View.GONE)
    val salaryVisibility: ObservableInt = ObservableInt(View.GONE)
    val skillsEmptyVisibility: ObservableInt = ObservableInt(View.GONE)
    val skillsListVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Starts visible, but init runs updateSkills, which sets all three skill visibility flags and
     * the message again, so these starting values do not last past construction.
     */
    val skillsPlaceholderVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    val skillsMessage: ObservableField<String> =
        ObservableField(context.getString(R.string.skills_are_not_mentioned_for_this_job))

    private lateinit var skillAdapter: SkillAdapter

    init {
        // Only an explicit 0 shows the company name; a null or any other value hides it, the same
        // rule getCompanyLogo and getCompanyName use.
        if (job.hideCompanyName != null && job.hideCompanyName == 0) {
            companyNameVisibility.set(View.VISIBLE)
        } else {
            companyNameVisibility.set(View.GONE)
        }
        // Must run after the skill fields above are set up, because it writes to them and to
        // recyclerView.
        updateSkills()
    }

    fun getAdapter(): AppliedPendingJobsAdapter {
        return appliedJobsAdapter
    }

    fun getCompanyLogo(): String? {
        // The logo is returned only when the name is shown and searchLogo is exactly 1; otherwise
        // an empty string is returned rather than null, though a null company or logo still yields
        // null.
        return if (job.hideCompanyName != null && job.hideCompanyName == 0 && job.searchLogo != null && job.searchLogo == 1) {
            job.company?.logo
        } else ""
    }

    fun getCompanyName(): String {
        return if (job.hideCompanyName != null && job.hideCompanyName == 0) {
            // An empty company name counts as missing here, so it falls through to the recruiter's
            // name, as a null one does.
            if (job.company?.name.isNullOrEmpty()) {
                // Falls back to the recruiter's company name, or an empty string if that is also null.
                job.recruiter?.companyName ?: ""
            } else {
                job.company?.name!!
            }
        } else {
            // A hidden company shows the confidential label instead of any real name.
            context.getString(R.string.company_name_confidential)
        }
    }

    fun getExperienceText(): Spanned {
        val minimumYears = job.minimumExperience?.years
        val maximumYears = job.maximumExperience?.years
        // The checks run in order, for example 0 and 0 gives the fresher text, 0 and 50 gives the
        // not specified text, and 2 and 5 gives "2-5 years".
        return when {
            minimumYears == 0 && maximumYears == 0 -> {
                context.getString(R.string.fresher).toSpanned()
            }
            minimumYears == 0 && maximumYears == 50 -> {
                context.getString(R.string.not_specified).toSpanned()
            }
            else -> {
                "$minimumYears-$maximumYears years".toSpanned()
            }
        }
    }

    fun getLocations(): String {
        return joinLocations(job.locations)
    }

    fun getSalary(): Spanned {
        return if ("Not Specified".contains("Not Specified")) {
            salaryVisibility.set(View.GONE)
            "Not Specified".toSpanned()
        } else {
            salaryVisibility.set(View.VISIBLE)
            "Not Specified".toSpanned()
        }
    }

    fun getApplyText(): String {
        return context.getString(R.string.click_here_to_apply)
    }

    val title: String
        get() = htmlToText(job.title!!)

    fun onDeleteClick(view: View) {
        val gson = Gson()
        val userProfile = MonsterPreferences.getInstance(context)
            ?.getStringWithDefault("user_home_profile_data", "")
        // Gson returns null for an empty string, so when no profile is stored the email below
        // falls back to an empty string.
        val profile: Profile? = gson.fromJson(userProfile, Profile::class.java)
        val email = if (profile?.personalDetailSection != null &&
            profile.personalDetailSection?.personalDetails?.emails != null &&
            !profile.personalDetailSection?.personalDetails?.emails.isNullOrEmpty()
        ) {
            profile.personalDetailSection?.personalDetails?.emails!![0]?.email.toString()
        } else {
            ""
        }
        // The removal finishes in a callback, so the analytics event below is sent at once,
        // without waiting for it to succeed or fail.
        removePendingJob(job.jobId)
        AnalyticsTrackingUtils.trackerFor(context)
            .trackSelectContent(
                "pending_track",
                "pending_job_delete",
                "${email}_${job.jobId}"
            )
    }

    fun onApplyClick(v: View) {
        // Jobs with CJT equal to 1, or with the job type checked by hasSjsJobType, open in a web
        // page and are recorded through saveJob; all other jobs open the native detail screen.
        if (job.CJT == 1 || JobCardViewModel.hasSjsJobType(job.jobTypes) == 1) {
            saveJob()
            WebViewActivity.openUrlWithTitle(context,buildJobUrl(job), context.resources.getString(R.string.job_detail_title))
        } else {
            // Prefers the numeric jobId, then kiwiJobId, then "0"; a kiwiJobId that is not a
            // number can still open the screen but is skipped by toLongOrNull below, so it never
            // enters appliedJobIds.
            val jobIdString = job.jobId?.toString() ?: job.kiwiJobId ?: "0"
            FlutterNavigationActivity.openJobDetailWithSource(context,jobIdString,"PENDING_TRACK_JOBS",false,position.toString(),"APPLIED_PENDING_SCREEN","APPLIED_PENDING_JOBS_SECTION","")
            AnalyticsTrackingUtils.trackerFor(context)
                .trackSelectContent("track_screen", "applied", "card_detail")
            jobIdString.toLongOrNull()?.let { HomeActivity.appliedJobIds().add(it) }
        }


        // This second lookup runs on both branches, so every apply tap sends a pending_job_detail
        // event after the navigation event.
        val gson = Gson()
        val userProfile = MonsterPreferences.getInstance(context)
            ?.getStringWithDefault("user_home_profile_data", "")
        val profile: Profile? = gson.fromJson(userProfile, Profile::class.java)
        val email = if (profile?.personalDetailSection != null &&
            profile.personalDetailSection?.personalDetails?.emails != null &&
            !profile.personalDetailSection?.personalDetails?.emails.isNullOrEmpty()
        ) {
            profile.personalDetailSection?.personalDetails?.emails!![0]?.email.toString()
        } else {
            ""
        }
        AnalyticsTrackingUtils.trackerFor(context)
            .trackSelectContent(
                "pending_track",
                "pending_job_detail",
                "${email}_${job.jobId}"
            )
    }

    private fun saveJob() {
        if (jobService == null) {
            jobService = JobApplyHelper(context)
        }
        // The cast needs the ApplyJob to also be a Job at runtime, otherwise it throws.
        jobService?.setViewedListener(ViewedStatusCallback())?.getViewedStatus(job as Job)
    }

    private fun removePendingJob(jobId: Long?) {
        // On success the card is dropped from the adapter; onError is empty, so a failed delete
        // leaves the card on screen with no message.
        ApplyJobStore.deleteById(context, object : ResultCallback {
            override fun onSuccess(value: Any?) {
                getAdapter().removeJob(job)
            }

            override fun onError(e: Throwable?) {
            }
        }, jobId, false)
    }

    // Builds the SEO-friendly job detail URL from title, company, locations and experience
    private fun buildJobUrl(job: ApplyJob): String {
        val joinedLocations = joinLocations(job.locations)
        // Turns every comma in the joined locations into a hyphen, for example "Pune,Mumbai"
        // becomes "Pune-Mumbai".
        var locations = Regex(",").replace(joinedLocations, "-")
        var titleSlug = if (job.title.isNullOrEmpty()) "" else job.title!!
        val companySlug = when {
            job.company?.name.isNullOrEmpty() -> {
                if (job.recruiter?.companyName.isNullOrEmpty()) "" else job.recruiter?.companyName!!
            }
            else -> job.company?.name!!
        }
        val minimumYears = job.minimumExperience?.years
        val maximumYears = job.maximumExperience?.years
        // This string is never empty, so the experience part is added whenever CJT is not 0 or
        // jobTypes has at least one entry.
        var experience = "$minimumYears-$maximumYears-years"
        var keyword = ""
        if (titleSlug.isNotEmpty()) {
            titleSlug = Regex(" ").replace(titleSlug, "-")
            keyword = "$titleSlug-"
        }
        if (companySlug.isNotEmpty()) {
            keyword = keyword + Regex(" ").replace(companySlug, "-") + "-"
        }
        if (locations.isNotEmpty()) {
            keyword = keyword + Regex(" ").replace(locations, "-") + "-"
        }
        if ((experience.isNotEmpty() && job.CJT != 0) || (job.jobTypes != null && job.jobTypes!!.isNotEmpty())
        ) {
            experience = Regex(" ").replace(experience, "-")
            keyword = keyword + experience + "-"
        }
        // For example title "Java Dev", company "Acme Ltd", locations "Pune-Mumbai" and years 2
        // and 5 give "java-dev-acme-ltd-pune-mumbai-2-5-years-", still ending in a hyphen, so the
        // id is joined straight after it.
        keyword = Regex("\\s+").replace(keyword.trim(), " ").lowercase(Locale.ENGLISH)
        val seoUrl: String = if (JobCardViewModel.hasSjsJobType(job.jobTypes) == 1) {
            keyword = Regex("[/{}() ]").replace(keyword, "-")
            // Drops every character other than ASCII letters, digits and hyphens, so accented
            // letters and punctuation disappear rather than being encoded.
            keyword = Regex("[^A-Za-z0-9-]").replace(keyword, "")
            // One pass turns each non-overlapping double hyphen into one, so a run of three still
            // leaves two.
            keyword = keyword.replace("--", "-")
            "https://<host-address>/seeker/sjs/$keyword" + job.jobId
        } else {
            keyword = Regex("[/{}() ]").replace(keyword, "-")
            keyword = Regex("[^A-Za-z0-9-]").replace(keyword, "")
            keyword = keyword.replace("--", "-")
            "https://<host-address>/seeker/cjt/job-vacancy-$keyword" + job.kiwiJobId
        }

        // The keyword holds only letters, digits and hyphens at this point, so decoding can only
        // change percent or plus signs in the appended id.
        return URLDecoder.decode(seoUrl, "UTF-8")
    }

    /**
     * Not an inner class, so it holds no reference to the view model; its only effect is adding
     * the returned jobId to the set that the native branch of onApplyClick also fills.
     */
    private class ViewedStatusCallback : ViewedJobCallback {
        override fun onLoadingChanged(newLoadingValue: Boolean) {}

        override fun onViewedJobs(data: ViewedJobRes?) {
            data?.jobId?.let { HomeActivity.appliedJobIds().add(it) }
        }
    }


    private fun updateSkills() {
        // A null list and an empty list both take the empty state.
        if (job.skills.isNullOrEmpty()) {
            skillsEmptyVisibility.set(View.VISIBLE)
            skillsPlaceholderVisibility.set(View.GONE)
            skillsListVisibility.set(View.GONE)
            skillsMessage.set(context.getString(R.string.skills_are_not_mentioned_for_this_job))
        } else {
            skillsEmptyVisibility.set(View.GONE)
            skillsPlaceholderVisibility.set(View.VISIBLE)
            skillsListVisibility.set(View.VISIBLE)

            if (job.skills != null && job.skills!!.size > 0) {
                val skills = ArrayList<SkillItem>()
                for (skillItem in job.skills!!) {
                    // Null items and items with null or empty text are skipped, for example a list
                    // with one null item and one item with empty text keeps none of them.
                    if (!skillItem?.text.isNullOrEmpty()) {
                        skills.add(skillItem!!)
                    }
                }
                if (skills.size > 0) {
                    // skillAdapter is only assigned here, so it stays unset when no usable skills
                    // remain.
                    skillAdapter = SkillAdapter(context, skills)
                    recyclerView.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.adapter = skillAdapter
                } else {
                    // Returns to the empty state when every item was filtered out, even though the
                    // list itself was not empty.
                    skillsEmptyVisibility.set(View.VISIBLE)
                    skillsPlaceholderVisibility.set(View.GONE)
                    skillsListVisibility.set(View.GONE)
                    skillsMessage.set(context.getString(R.string.skills_are_not_mentioned_for_this_job))
                }
            }
        }
    }
}
