/*
 * Backs one job card in a listing: it exposes display text and observable visibilities for a
 * data-bound layout, and it handles card, save, apply and company-website clicks. The init block
 * reads the Job's saved, applied and auto-match flags once and sets the icon and the status fields
 * from them. The company logo, salary, experience and apply-button getters also set their
 * visibility fields as a side effect, so each of those visibilities keeps its default until its
 * getter has been read. Clicks post EventBus events, record analytics and hand the save and apply
 * work to the adapter's shared listener. That listener's callbacks then update this item's save
 * icon, the Job flags and the caller's progress field. A card's position comes either from the
 * job's own index when ads are on, or from a lookup of its id in the adapter's items.
 */
package job.listing.item

import android.content.Context
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.jobalert.JobListingViewModel as GenericJobListViewModel
import app.jobalert2.SearchResultsViewModel as JobListingVM
import app.jobapply.ActionCallback
import app.jobapply.JobApplyHelper
import app.jobapply.WalkInCallback
import app.joblisting.JobListingAdapter2
import app.startup.AnalyticsTracker
import app.startup.Logger
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.GenericSaveApplyViewEvent
import com.valnenia.seeker.views.model.joblisting.JobSaveApplyViewEvent
import com.valnenia.seeker.views.model.joblisting.JobViewEvent
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AppsFlyerEvents
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.RatingDialogHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.getCanonicalScreenName
import com.valnenia.seeker.views.utils.toBundle
import com.valnenia.seeker.views.utils.getPostedLabel
import com.valnenia.seeker.views.utils.getTimeAgo2
import com.valnenia.seeker.views.utils.getRelativeTimeAgo
import com.valnenia.seeker.views.utils.checkJobSkillMatch
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.utils.trackSavedJob
import com.valnenia.seeker.views.utils.trackSearchId
import com.valnenia.seeker.views.utils.clearSearchId
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.findJobIndex
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.splitCsvNonEmpty
import com.valnenia.seeker.views.utils.parseFunctions
import com.valnenia.seeker.views.utils.getUserEmail
import com.valnenia.seeker.views.utils.joinLocations
import com.valnenia.seeker.views.utils.formatSalaryRange
import com.valnenia.seeker.views.utils.debounceClick
import com.valnenia.seeker.views.utils.sendSectionsToFlutter
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.isSyndicatedJobEnabled
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivity
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Observable

/**
 * One instance serves one Job at adapter position pos. The Job object is mutated after a
 * successful apply (isApplied, isViewed), so any holder of the same reference sees the change.
 * progressVisibility belongs to the caller and is only toggled from the apply callback. filters is
 * read only in onItemClick, through the keys query, locations and experienceRanges. jobId is used
 * only when recording a pending login for the similar-jobs view model.
 */
class JobItemViewModel(
    private val context: Context,
    private val job: Job,
    private val jobId: Long,
    private val pos: Int,
    private val jobListingAdapter: JobListingAdapter2,
    private val progressVisibility: ObservableInt,
    private val screenName: String,
    private val pageNo: Int,
    private val pageSize: Int,
    private val currentScreenName: String,
    private val fromScreen: String,
    private val sourceName: String,
    private val splName: String,
    private val filters: HashMap<String, String>,
    private val sectionName : String
) : Observable() {

    /**
     * headerVisibility and dividerVisibility are the two fields that resetVisibility restores
     * after a failed save.
     */
    private val headerVisibility = ObservableInt(View.VISIBLE)
    private val detailVisibility = ObservableInt(View.VISIBLE)
    private val dividerVisibility = ObservableInt(View.GONE)
    private val ribbonVisibility = ObservableInt(View.GONE)
    private val titleVisibility = ObservableInt(View.GONE)
    private val salaryVisibility = ObservableInt(View.GONE)
    private val pillVisibility = ObservableInt(View.GONE)
    private val experienceVisibility = ObservableInt(View.GONE)
    private val applyButtonVisibility = ObservableInt(View.GONE)
    /**
     * The starting value is replaced in init from job.isSaved and later flipped by the save
     * callbacks. The binding reads this observable through getSaveIcon.
     */
    private val saveIcon = ObservableInt( R.drawable.ic_unsave_newone)
    private val companyName = ObservableField("")
    /**
     * logoVisibility changes only when getCompanyLogoUrl is called, so it stays GONE until the
     * layout asks for the logo URL.
     */
    private val logoVisibility = ObservableInt(View.GONE)
    private val saveVisibility = ObservableInt(View.GONE)
    private val applyNowVisibility = ObservableInt(View.GONE)
    /**
     * adsEnabled is computed once in init. When it is true, every position helper uses job.index +
     * 1 instead of looking the job up in the adapter's items, and job.index must then be non-null
     * because it is dereferenced with !!.
     */
    private var adsEnabled = false
    /**
     * After init, exactly one of appliedVisibility, notAppliedVisibility and autoAppliedVisibility
     * is VISIBLE. Tracing each combination of isApplied, autoMatch and the auto-applied screen
     * name confirms this.
     */
    private val appliedVisibility = ObservableInt(View.GONE)
    private val notAppliedVisibility = ObservableInt(View.GONE)
    private val autoAppliedVisibility = ObservableInt(View.GONE)
    private val viewedVisibility = ObservableInt(View.GONE)
    /**
     * onApplyClick continues only while applyInProgress is true. It starts true and is handed to
     * debounceClick before each apply flow runs.
     */
    private val applyInProgress = ObservableBoolean(true)
    private val viewedIcon = ObservableInt(R.drawable.ic_viewed_job)
    private val freshIcon = ObservableInt(R.drawable.ic_job_post_fresh)


    /**
     * analyticsScreen and analyticsPage are filled only inside onApplyClick, for the five tracked
     * screen names. The apply-success callback and the getters read them later. Before any such
     * click, both stay empty.
     */
    private var analyticsScreen="";
    private var analyticsPage="";

    /**
     * COMPANY_JOBS is checked before the view model type. The same precedence is used by
     * trackJobCardClick and trackSaveClick. The result feeds only the af_apply event sent after a
     * successful apply.
     */
    private fun analyticsScreenName(): String {
        return when {
            screenName == "COMPANY_JOBS" -> "company_details_screen"
            jobListingAdapter.getViewModel() is GenericJobListViewModel -> "similar_jobs_screen"
            else -> "job_detail_screen"
        }
    }


    /**
     * The order of these blocks matters. The auto-match block runs last and, on any screen other
     * than AUTO_APPLIED_JOB_SCREEN, overrides whatever the applied block chose.
     */
    init {
        // Show "Viewed" if applicable
        viewedVisibility.set(View.VISIBLE)

        // Set save icon depending on current save state
        if(job.isSaved =="true") {
            // isSaved is compared as the text "true". Any other value, null included, leaves the
            // unsaved icon in place.
            saveIcon.set(R.drawable.ic_save_newone)
        } else {
            saveIcon.set(R.drawable.ic_unsave_newone)
        }

        // Show "Applied" state if job is already applied
        if(job.isApplied =="true") {
            // On the auto-applied screen, an applied job shows the auto-applied label instead of
            // the plain applied label.
            if (this.currentScreenName=="AUTO_APPLIED_JOB_SCREEN") {
                autoAppliedVisibility.set(View.VISIBLE)
                notAppliedVisibility.set(View.GONE)
            } else {
                appliedVisibility.set(View.VISIBLE)
                notAppliedVisibility.set(View.GONE)
            }
        } else {
            appliedVisibility.set(View.GONE)
            notAppliedVisibility.set(View.VISIBLE)
        }

        // Ad display logic (Search + Advance + AdUnitId present)
        adsEnabled = (fromScreen == "SEARCH_SCREEN" || fromScreen =="ADVANCE_SEARCH_SCREEN") &&
                    MonsterPreferences.getInstance(context).getStringWithDefault("AdsUnitIdSRPAndroid", "") != ""

        // If not from Auto Applied module, but auto apply flag is set
        if (this.currentScreenName!="AUTO_APPLIED_JOB_SCREEN") {
            // Example: on a search screen, a job with isApplied "true" and autoMatch 1 first gets
            // the applied label. This block then hides it, leaving only the auto-applied label
            // visible.
            if (job.autoMatch==1) {
                autoAppliedVisibility.set(View.VISIBLE)
                appliedVisibility.set(View.GONE)
                notAppliedVisibility.set(View.GONE)
            } else {
                autoAppliedVisibility.set(View.GONE)
            }
        }
    }

    /**
     * resetVisibility is called from the save failure callback. It restores the two init defaults
     * but leaves saveIcon as it was.
     */
    fun resetVisibility() {
        headerVisibility.set(View.VISIBLE)
        dividerVisibility.set(View.GONE)
    }


    /**
     * freshness is an empty string when job.freshness is null. Otherwise the label comes from
     * getPostedLabel.
     */
    val freshness: String
        get() = if (job.freshness != null)
            getPostedLabel(context, job.freshness!!)
        else
            ""

    /**
     * The green clock is used only when the getTimeAgo2 text contains the h_ago string resource. A
     * null freshness, or any other wording, gives the grey clock.
     */
    val freshnessIcon: Int
        get() = if (job.freshness != null && getTimeAgo2(context, job.freshness!!)
                .contains(context.getString(R.string.h_ago))
        ) R.drawable.ic_clock_unfilled_green
        else R.drawable.ic_clock_unfilled_grey


    /**
     * The observable itself is returned, not its value, so the binding follows the later set calls
     * made by the save callbacks.
     */
    fun getSaveIcon (): ObservableInt {
        return saveIcon;
    }

    fun getHeaderVisibility(): ObservableInt {
        return this.headerVisibility
    }

    /**
     * The count from checkJobSkillMatch is recomputed on each read. Plain Int getters like this
     * one give the binding no change signal, unlike the Observable fields.
     */
    val nearbyVisibility: Int
        get() {
            return if (checkJobSkillMatch(job, context) > 0) View.VISIBLE else View.GONE
        }

    val earlyApplicantVisibility: Int
        get() {
            return if (job.earlyApplicant) View.VISIBLE else View.GONE
        }

    val titleText: Spanned
        get() {
            return job.title.toSpanned()
        }

    /**
     * websiteVisibility pairs with onCompanyWebsiteClick, which also does nothing for a null or
     * empty micrositeUrl.
     */
    val websiteVisibility: Int
        get() {
            return if (job.micrositeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    /**
     * List contains matches whole elements and is case-sensitive. A job type of "walkin job", or
     * one containing extra text, does not show the walk-in badge.
     */
    val walkInVisibility: Int
        get() {
            return if (null != job.jobTypes && job.jobTypes!!.contains("Walkin Job")) View.VISIBLE else View.GONE
        }


    /**
     * navigateToLogin does nothing when a user is stored. Otherwise it only records a pending
     * LoginNavigateEvent in SessionStore and does not stop its caller, so the save or apply flow
     * continues afterwards. The from code and the filters bundle depend on the adapter's view
     * model type. If the view model is of neither type, only the action is recorded.
     */
    private fun navigateToLogin(action: String?) {
        if (!hasStoredUser()) {
            // A null action is stored as an empty string.
            SessionStore.loginEvent = LoginNavigateEvent(action.orEmpty())
            if (jobListingAdapter.getViewModel() !=null && jobListingAdapter.getViewModel() is JobListingVM) {
                SessionStore.loginEvent!!.from = 1
                SessionStore.loginEvent!!.filters = (jobListingAdapter.getViewModel() as JobListingVM).getFilterParams().toBundle()
            }
            if (jobListingAdapter.getViewModel() !=null && jobListingAdapter.getViewModel() is GenericJobListViewModel) {
                SessionStore.loginEvent!!.from = 5
                SessionStore.loginEvent!!.job = job
                // This is the constructor's jobId, stored as text, not job.jobId.
                SessionStore.loginEvent!!.jobId = jobId.toString()

                SessionStore.loginEvent!!.filters = (jobListingAdapter.getViewModel() as GenericJobListViewModel).getRequestParams().toBundle()
            }
        }
    }


    /**
     * A missing logo URL returns "" instead of null and hides the logo. A present URL shows it.
     */
    fun getCompanyLogoUrl(): String? {
        if(!job.companyLogoUrl.isNullOrEmpty()) {
            logoVisibility.set(View.VISIBLE)
            return job.companyLogoUrl

        } else {
            logoVisibility.set(View.GONE)
            return ""
        }

    }

    /**
     * The name is shown only when hideCompanyName is exactly 0. Null or any other value shows the
     * confidential label. When the company name is empty it falls back to the recruiter's
     * companyName, or "" when that is missing too.
     */
    fun getCompanyNameText(): String {
        if (job.hideCompanyName != null && job.hideCompanyName == 0) {
            if (!job.company?.name.isNullOrEmpty()) {
                return job.company?.name!!
            } else {
                return job.recruiter?.companyName ?: ""
            }
        } else {
            return context.getString(R.string.company_name_confidential)
        }

    }

    /**
     * The joined locations text from joinLocations is converted to Spanned so markup in it can
     * render.
     */
    fun getLocationText(): Spanned {
        return joinLocations(job.locations).toSpanned()
    }

    /**
     * The salary row is hidden in two cases: when the text contains "Not Specified", or when the
     * spaceless, lowercased text contains "0-0". For example, "0 - 0" becomes "0-0" and is hidden.
     * The returned text keeps its original spacing.
     */
    fun getSalaryText(): Spanned {
        val salaryText = formatSalaryRange(job.minimumSalary, job.maximumSalary)

        if (salaryText.contains("Not Specified")) {
            salaryVisibility.set(View.GONE)
        } else {
            salaryText.replace(" ", "").lowercase(Locale.ROOT).let {
                if (it.contains("0-0")) {
                    salaryVisibility.set(View.GONE)
                } else {
                    salaryVisibility.set(View.VISIBLE)
                }
            }



        }

        return salaryText.toSpanned()
    }

    /**
     * Experience has three cases. Zero to zero years shows the fresher label. Zero to fifty years
     * returns the not_specified label but hides the row. Any other pair is shown as "min-max yrs",
     * so 2 and 5 give "2-5 yrs".
     */
    fun getExperienceText(): Spanned {
        if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 0) {
            experienceVisibility.set(View.VISIBLE)
            return context.getString(R.string.fresher).toSpanned()
        } else if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 50) {
            experienceVisibility.set(View.GONE)
            return context.getString(R.string.not_specified).toSpanned()
        }
        else {
            experienceVisibility.set(View.VISIBLE)
        }
        return "${job.minimumExperience?.years}-${job.maximumExperience?.years} yrs".toSpanned()

    }

    /**
     * A CJT or SJS job opens a web page built by buildJobUrl. Every other job goes through
     * tracking and then opens the job detail through FlutterNavigationActivity. The ViewJobs
     * dispatch at the end runs after either branch and always passes "SRP_SCREEN".
     */
    fun onItemClick(view: View) {
        Log.i("TAG", "onItemClick: ${currentScreenName}")
        Log.i("TAG", "onItemClick: ${screenName}")
        Log.i("TAG", "onItemClick: ${fromScreen}")

        // Route to web view for CJT/SJS jobs
        if (job.isCJT == 1 || isSjsJob(job.jobTypes) == 1) {
            // positionResult is 1-based in both cases. With ads on, a job whose index is 4 reports
            // 5. With ads off, the position is the id lookup result plus one.
            val positionResult = if (adsEnabled)  {
                (job.index!! + 1).toInt() // Ad-based offset
            } else {
                findJobIndex(job.jobId, jobListingAdapter.items) + 1
            }
            // The view event is posted before the web page opens, so subscribers see the click
            // even though this branch skips the native tracking below.
            EventBus.getDefault().post(JobViewEvent(job, "JOB_VIEW", positionResult))

            val jobUrl = buildJobUrl(job)
            val activityName = context.resources.getString(R.string.job_detail_title)

            WebViewActivity.openUrlWithTitle(
                context,
                jobUrl,
                activityName,
            )

        } else {
            // When the id text is empty, positionId falls back to kiwiJobId, or to "0" when that
            // is null too.
            var positionId = job.jobId.toString()
            if (positionId.isEmpty()) {
                positionId = if (job.kiwiJobId != null) job.kiwiJobId!! else "0"
            }

            // Track card click
            trackJobCardClick(positionId)
            // resultsID must be non-null here. The search id is tracked first and then cleared.
            trackSearchId(context, job.resultsID!!)
            clearSearchId(context, job.resultsID!!)

            Logger.debug("SEARCHID", "ITEMJOBLISTING " + job.resultsID)
            // version must be non-null because of the !!. It is saved only when it is non-empty.
            val version = job.version!!
            if (version.isNotEmpty()) saveVersion(job.version!!)

            // Only RECOMMENDED_JOBS is matched ignoring case; the other three names must match
            // exactly. Boolean.or evaluates every comparison. These four screens get one generic
            // event carrying screenName. All other screens get both a JobViewEvent and a
            // JobSaveApplyViewEvent carrying currentScreenName.
            if (screenName.equals("RECOMMENDED_JOBS", ignoreCase = true).or(screenName.equals("APPLIED_ALSO_APPLIED_JOBS"))
                    .or(screenName.equals("SIMILAR_JOBS").or(screenName.equals("JOBALERT_JOBS")))
            ) {
                val event = GenericSaveApplyViewEvent(job, "JOB_VIEW",screenName,getPositionOf(positionId))
                EventBus.getDefault().post(event)
            } else {
                val event: JobViewEvent =
                    JobViewEvent(job, "JOB_VIEW",getPositionOf(positionId))
                EventBus.getDefault().post(event)
                val saveApplyViewEvent: JobSaveApplyViewEvent =
                    JobSaveApplyViewEvent(job, "JOB_VIEW",currentScreenName,getPositionOf(positionId))
                EventBus.getDefault().post(saveApplyViewEvent)
            }

            // The city comes from the search_locations preference and is empty when that
            // preference is unset.
            val city = MonsterPreferences.getInstance(context).getStringWithDefault("search_locations", "")

            AnalyticsTracker.getInstance(context).logViewItem(positionId, city.toString())

            val pos: Int = if (adsEnabled) {
                (job.index!! + 1).toInt(); // Ad-based offset
            } else {
                findJobIndex(parseLongSafe(positionId), jobListingAdapter.items)
            }

            // A JobAlertInfo is built from the listing's filter map so the detail screen can
            // receive the current search.
            val filterModel : JobAlertInfo = JobAlertInfo()
            val keywordString: String = this.filters["query"]?:""
            val locationsString: String = this.filters["locations"]?:""
            var experienceString: String? = this.filters["experienceRanges"]?:""

            filterModel.keywords = splitCsvNonEmpty(keywordString)
            filterModel.locations = parseFunctions(locationsString)
            filterModel.email = getUserEmail(context)

            // parse experience for years
            var years: Int = 0
            // experienceRanges is read as "min~max", and only the part before the first "~" is
            // used. So "3~7" gives 3, "x~7" falls back to 0, and a blank string leaves
            // filterModel.experience untouched.
            if (!experienceString.isNullOrBlank()) {
                try {
                    years = experienceString.split("~")[0].toInt()
                } catch (e: NumberFormatException) {
                    years = 0
                }

                filterModel.experience.years = years
            }

                // filterModel is passed only on SRP_SCREEN and only when at least one keyword was
                // parsed. In every other case the detail screen receives null in its place.
                if (currentScreenName!="SRP_SCREEN" || filterModel.keywords.size<=0)
                {
                    FlutterNavigationActivity.openJobDetailWithSource(
                        context,
                        positionId,
                        jobListingAdapter.screenName,
                        false,
                        pos.toString(),
                        currentScreenName,
                        sourceName,
                        splName,
                        null
                    )


                } else {
                    FlutterNavigationActivity.openJobDetailWithSource(
                        context,
                        positionId,
                        jobListingAdapter.screenName,
                        false,
                        pos.toString(),
                        currentScreenName,
                        sourceName,
                        splName,
                        filterModel
                    )


                }




            // Resolve the job source label for analytics
            val jobSource = when {
                // A non-blank jobSource gives "Scrapped" when it equals SCRAPPING (ignoring case),
                // and "" otherwise. A null or blank jobSource falls back to jobFrom: "mosea_wsg"
                // gives "WSG", and anything else gives "Non Scrapped".
                !job.jobSource.isNullOrBlank() -> {
                    if (job.jobSource.equals("SCRAPPING", ignoreCase = true)) "Scrapped" else ""
                }
                else -> {
                    when (job.jobFrom.lowercase(Locale.ROOT)) {
                        "mosea_wsg" -> "WSG"
                        else -> "Non Scrapped"
                    }
                }
            }


                // Reading applyButtonText here also sets applyButtonVisibility, because that
                // getter updates the field on every read.
                AnalyticsTrackingUtils.getInstance(context).apply {
                    trackApplyCtaClick(
                        TrackingConstants.ScreenParams.getScreenName(),
                        this@JobItemViewModel.pos,
                        jobSource,
                        applyButtonText,
                        currentScreenName,
                        fromScreen
                    )
                    trackCardClicked(this@JobItemViewModel.pos, jobSource)
                }

                // Add to viewed job ids
                val jobId = positionId.toLong()
                HomeActivity.viewedJobIds().add(jobId)

        }



        // This view event runs for both branches, including the web-page branch, and always
        // carries "SRP_SCREEN" as its screen.
        AnalyticsTrackingUtils.getInstance(context).dispatchEvent("ViewJobs", TrackingConstants.EventBuilder.createViewEvent(job, "SRP_SCREEN"))

    }

    /**
     * Returning true marks the long click as handled, so Android does not pass it on to other
     * long-click handling.
     */
    fun onItemLongClick(view: View): Boolean {

        return true
    }

    /**
     * The adapter's listener is created on first use and shared by every item. Setting the flow
     * listener therefore replaces any callback another item set. toggleSaveJob runs on whatever
     * setFlowListener returns, and it is skipped if that is null.
     */
    fun onSaveClick(view: View) {
        if (jobListingAdapter.listener == null) jobListingAdapter.listener = JobApplyHelper(context)

        val jobApplyHelper = jobListingAdapter.listener
        if (jobApplyHelper != null) {
            // For a logged-out user this only records the pending save; the event posting and the
            // toggle below still run.
            navigateToLogin("action_save_job")
            if (screenName.equals("RECOMMENDED_JOBS", ignoreCase = true).or(screenName.equals("APPLIED_ALSO_APPLIED_JOBS"))
                    .or(screenName.equals("SIMILAR_JOBS")).or(screenName.equals("JOBALERT_JOBS"))
            ) {
                EventBus.getDefault()
                    .post(GenericSaveApplyViewEvent(job, "SAVE_JOB",screenName,getJobPosition()))
            } else {
                EventBus.getDefault()
                    .post(JobSaveApplyViewEvent(job, "SAVE_JOB",currentScreenName,getJobPosition()))
            }
            // isJobSaved is read before the toggle, so it holds the state from before this click.
            // trackSaveClick uses it to send the saved-job event only when the click saves the
            // job.
            val isJobSaved = jobListingAdapter.isJobSaved(job)

            trackSaveClick(job.jobId.toString(), isJobSaved);

            // onStarted records the job as saved and onCompleted records it as unsaved. Each one
            // flips the adapter's saved state, swaps the icon and asks for the home saved and
            // recommended sections to be refreshed.
            jobApplyHelper.setFlowListener(object : ActionCallback {
                override fun onStarted() {
                    // job.jobId must be non-null here because it is the map key.
                    HomeActivity.savedJobsMap().put(job.jobId!!, true);
                    Log.e("text", "success")
                    jobListingAdapter.toggleSaved(job)
                    saveIcon.set(R.drawable.ic_save_newone)
                    sendSectionsToFlutter(context, ArrayList(listOf("homeSavedJobs", "homeRecommendedJobs")))
                }

                override fun onCompleted() {
                    HomeActivity.savedJobsMap().put(job.jobId!!,false);
                    Log.e("text", "failure")
                    jobListingAdapter.toggleSaved(job)
                    saveIcon.set(R.drawable.ic_unsave_newone)
                    sendSectionsToFlutter(context, ArrayList(listOf("homeSavedJobs","homeRecommendedJobs")))
                    // Unsave events from the recommended list are reported under
                    // RECOMMENDED_JOB_SCREEN. Every other list uses currentScreenName.
                    if (screenName.equals("RECOMMENDED_JOBS",ignoreCase = true)) {
                        AnalyticsTrackingUtils.getInstance(context).dispatchEvent("UnSaveJobs", TrackingConstants.EventBuilder.createUnsaveEvent("RECOMMENDED_JOB_SCREEN", job.jobId.toString()))
                    } else {
                        AnalyticsTrackingUtils.getInstance(context).dispatchEvent("UnSaveJobs", TrackingConstants.EventBuilder.createUnsaveEvent(currentScreenName, job.jobId.toString()))
                    }

                }

                // A failure only restores the header and divider defaults. The save icon and the
                // adapter's saved state are left as they were.
                override fun onFailure(throwable: Throwable?) {
                    resetVisibility()
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                }
            })?.toggleSaveJob(job, jobListingAdapter.isJobSaved(job),jobListingAdapter.sectionTitle, fromScreen)

            // Create an empty map
            val analyticsGroup = mutableMapOf<String, Any?>()

            val value = AnalyticsKeys.Keys

            if (screenName.equals("COMPANY_JOBS")) {
                analyticsGroup[value.keyScreen()] = value.companyScreen()
                analyticsGroup[value.keySource()] = value.srpSource()

            } else if (screenName.equals("SRP_JOBS"))
            {
                analyticsGroup[value.keyScreen()] =  AnalyticsKeys.ScreenNames.srpJobsScreen()
                analyticsGroup[value.keySource()] = value.srpSource()

            } else if (screenName.equals("RECOMMENDED_JOBS"))
            {
                analyticsGroup[value.keyScreen()] =  AnalyticsKeys.ScreenNames.recommendedJobsScreen()
                analyticsGroup[value.keySource()] = value.srpSource()
            } else if (screenName.equals("SIMILAR_JOBS"))
            {
                analyticsGroup[value.keyScreen()] =  AnalyticsKeys.ScreenNames.similarJobsScreen()
                analyticsGroup[value.keySource()] = value.srpSource()
            } else if (screenName.equals("APPLIED_ALSO_APPLIED_JOBS"))
            {
                analyticsGroup[value.keyScreen()] =  AnalyticsKeys.ScreenNames.appliedAlsoScreen()
                analyticsGroup[value.keySource()] = value.srpSource()
            }


            analyticsGroup[value.keyJobId()] =  job.jobId

            analyticsGroup[value.keyCompanyName()] =  job.company?.name

        }
    }
    /**
     * A leading "//" is removed before the page opens, so "//x/y" becomes "x/y". Any other value
     * is passed through unchanged.
     */
    fun onCompanyWebsiteClick(view: View) {
        val companyWeblink = job.micrositeUrl
        if (companyWeblink.isNullOrEmpty()) {
            return
        }

        val updatedURL =
            if (companyWeblink.startsWith("//")) companyWeblink.substring(2) else companyWeblink
        val activityName = context.getString(R.string.company_detail)

        WebViewActivity.openUrlWithTitle(context, updatedURL, activityName)
    }

    fun getApplyButtonVisibility(): ObservableInt {
        return applyButtonVisibility
    }

    /**
     * The label and the button visibility are decided together. Logged out gives login_to_apply
     * with the button hidden. When logged in with syndication enabled, quickApplyJob 1 shows quick
     * apply, and any other value, null included, shows apply_now. When logged in without syndication, a
     * non-empty redirectUrl hides the button and shows apply_now.
     */
    val applyButtonText: String
        get() {
            var buttonText: String? =""
            if (hasStoredUser()) {
                val isSyndicatedJob = isSyndicatedJobEnabled(context)
                if (isSyndicatedJob) {
                    if (job.quickApplyJob == 1) {
                        applyButtonVisibility.set(View.VISIBLE)
                        buttonText = context.getString(R.string.quick_apply)
                    } else {
                        applyButtonVisibility.set(View.GONE)
                        buttonText = context.getString(R.string.apply_now)
                    }
                } else {
                    if (!job.redirectUrl.isNullOrEmpty()) {
                        applyButtonVisibility.set(View.GONE)
                        buttonText = context.getString(R.string.apply_now)
                    } else {
                        applyButtonVisibility.set(View.VISIBLE)
                        buttonText = context.getString(R.string.quick_apply)
                    }
                }
            } else {
                applyButtonVisibility.set(View.GONE)
                buttonText = context.getString(R.string.login_to_apply)
            }
            return buttonText!!

        }


    fun getDetailVisibility(): ObservableInt {
        return detailVisibility;
    }

    fun getSalaryVisibility(): ObservableInt {
        return salaryVisibility
    }
    fun getSaveVisibility(): ObservableInt {
        return saveVisibility
    }

    val quickApplyVisibility: Int
        get() {
            if (job.quickApplyJob != null) {
                val isQuickApply = job.quickApplyJob!!
                return if (isQuickApply == 1) View.GONE else View.GONE
            } else return View.GONE
        }

    /**
     * The order here matters. The click guard and debounce run first, then trackApply, then the
     * per-screen analytics, then the event post. After that the pending login and the applying job
     * are recorded, and only then is applyToJob started through the shared listener.
     */
    fun onApplyClick(view: View) {

        if (!applyInProgress.get()) return  // Avoid multiple clicks

        debounceClick(applyInProgress)
        trackApply()

        // JOBALERT_JOBS is absent from this analytics list, although it is included in the event
        // check further down.
        if (screenName.equals("COMPANY_JOBS").or(screenName.equals("SRP_JOBS"))
                .or(screenName.equals("RECOMMENDED_JOBS"))
                .or(screenName.equals("SIMILAR_JOBS"))
                .or(screenName.equals("APPLIED_ALSO_APPLIED_JOBS"))
        ) {
            val analyticsGroup = mutableMapOf<String, Any?>()

            val keysInstance = AnalyticsKeys.Keys

            if (screenName.equals("COMPANY_JOBS")) {
                analyticsGroup[keysInstance.keyScreen()] = keysInstance.companyScreen()
                analyticsGroup[keysInstance.keySource()] = keysInstance.srpSource()

            } else if (screenName.equals("SRP_JOBS"))
            {
                analyticsGroup[keysInstance.keyScreen()] = AnalyticsKeys.ScreenNames.srpJobsScreen()
                analyticsGroup[keysInstance.keySource()] = keysInstance.srpSource()

            } else if (screenName.equals("RECOMMENDED_JOBS"))
            {
                analyticsGroup[keysInstance.keyScreen()] = AnalyticsKeys.ScreenNames.recommendedJobsScreen()
                analyticsGroup[keysInstance.keySource()] = keysInstance.srpSource()

            } else if (screenName.equals("SIMILAR_JOBS"))
            {
                analyticsGroup[keysInstance.keyScreen()] = AnalyticsKeys.ScreenNames.similarJobsScreen()
                analyticsGroup[keysInstance.keySource()] = keysInstance.srpSource()

            }
            else if (screenName.equals("APPLIED_ALSO_APPLIED_JOBS"))
            {
                analyticsGroup[keysInstance.keyScreen()] = AnalyticsKeys.ScreenNames.appliedAlsoScreen()
                analyticsGroup[keysInstance.keySource()] = keysInstance.srpSource()

            }

            analyticsGroup[keysInstance.keyJobId()] =  job.kiwiJobId;

            if (job.company?.name?.contains("*") == true) {
                analyticsGroup[keysInstance.keyCompanyName()] =  context.getString(R.string.company_name_confidential)
            } else {
                analyticsGroup[keysInstance.keyCompanyName()] =  job.company?.name
            }

            analyticsGroup[keysInstance.keyJobTitle()] =  job.title

            if (!job.locations.isNullOrEmpty()) {
                var locationString = ""
                var cnt = 0
                for (location in job.locations!!) {
                    if (cnt == 0) {
                        if (location?.city?.isNotEmpty() == true) {
                            locationString = location.city!!
                        } else {
                            locationString = location?.country!!
                        }
                        cnt++
                        continue
                    }
                    if (location?.city?.isNotEmpty() == true) {
                        locationString = "$locationString,${location.city}"
                    } else {
                        locationString = "$locationString,${location?.country}"
                    }
                }
                analyticsGroup[keysInstance.keyLocation()] = locationString
            }


            val skillList = ArrayList<String>()

            if (!job.skills.isNullOrEmpty()) {
                for (skillTemp in job.skills!!) {
                    skillList.add(skillTemp?.text!!)  // Add skill text to the list
                }
            }

            if (!job.galbeVia.isNullOrEmpty()) {
                for (skillTemp in job.galbeVia!!) {
                    skillList.add(skillTemp?.text!!)  // Add skill text to the list
                }
            }

            // analyticsScreen starts as screenName and analyticsPage as currentScreenName. The
            // checks below then override them in order, and a later match wins. For example,
            // RECOMMENDED_JOBS on PEOPLE_ALSO_APPLIED_JOB_SCREEN ends with screen "Recommendation
            // Page" and page "Apply Success Page".
            analyticsScreen=screenName;
            analyticsPage=currentScreenName;
            if (screenName.equals("SIMILAR_JOBS") && (currentScreenName=="SIMILAR_JOB_SCREEN")) {
                analyticsScreen="Similiar_Jobs_Screen";
                analyticsPage="Job Detail Screen";
            }

            if (screenName.equals("SIMILAR_JOBS") && (currentScreenName=="SIMILAR_JOBS")
            ) {
                analyticsScreen="JD Page";
                analyticsPage="SRP";
            }

            if (screenName.equals("SRP_JOBS") && (currentScreenName=="SRP_SCREEN")
            ) {
                analyticsScreen="SRP through search";
                analyticsPage="SRP through search";
            }

            // On APPLIED_ALSO_APPLIED_JOBS, the page becomes fromScreen rather than a fixed label.
            if (currentScreenName=="APPLIED_ALSO_APPLIED_JOBS") {
                analyticsScreen="Apply Success Page";
                analyticsPage=fromScreen;
            }

            if (currentScreenName=="PEOPLE_ALSO_APPLIED_JOB_SCREEN") {
                analyticsPage="Apply Success Page";
            }

            if (screenName.equals("RECOMMENDED_JOBS") && (currentScreenName=="PEOPLE_ALSO_APPLIED_FOR")) {
                analyticsScreen="Recommendation Page"
                analyticsPage="Apply Success Page"
            }

            if (screenName.equals("SRP_JOBS") && (currentScreenName=="COMPANY_MORE_JOB_SCREEN")) {
                analyticsScreen="SRP through search"
                analyticsPage="Job Details Screen"
            }

            if (screenName.equals("RECOMMENDED_JOBS") && (currentScreenName=="PEOPLE_ALSO_APPLIED_JOB_SCREEN")) {
                analyticsScreen="Recommendation Page"
                analyticsPage="Apply Success Page"
            }

            // This runs last, so any RECOMMENDED_JOBS click reports "Recommendation Page" as the
            // screen, whatever the earlier checks set.
            if ( screenName.equals("RECOMMENDED_JOBS")) {
                analyticsScreen="Recommendation Page"
            }




            // Add the skill list if it's not empty
            if (skillList.isNotEmpty()) {
                analyticsGroup[keysInstance.keySkills()] =  skillList
            }

            analyticsGroup[keysInstance.keyEventCategory()] =  keysInstance.eventCategoryValue()
            analyticsGroup[keysInstance.keyEventAction()] =  keysInstance.eventActionValue()

            // Here jobSource is lowercased and compared with "scraping". Any other jobSource, null
            // included, falls through to the jobFrom rule.
            val jobSource = when (job.jobSource?.lowercase(Locale.ROOT)) {
                "scraping" -> "Scrapped"
                else -> when (job.jobFrom.lowercase(Locale.ROOT)) {
                    "mosea_wsg" -> "WSG"
                    else -> "Non Scrapped"
                }
            }
            // The card position is sent as the 1-based text of the constructor's pos, so pos 0 is
            // sent as "1".
            AnalyticsTrackingUtils.getInstance(context).trackJobCard((pos+1).toString(), jobSource, job,
                getCanonicalScreenName(fromScreen)
            )

            
                // screen/page per event
                if (screenName == "COMPANY_JOBS") {
                    AnalyticsTrackingUtils.getInstance(context).trackJobCardEvent(keysInstance.companyScreen(), "JD Page", pos, jobSource, applyButtonText)
                } else if (screenName == "RECOMMENDED_JOBS") {
                    AnalyticsTrackingUtils.getInstance(context).trackJobCardEvent(keysInstance.recommendedScreen(), analyticsPage, pos, jobSource, applyButtonText)
                } else if (screenName == "SIMILAR_JOBS") {
                    // Similar-jobs clicks use trackApplyClick with a section name. An empty
                    // sectionName falls back to the lowercased similarJobsSection key.
                    AnalyticsTrackingUtils.getInstance(context).trackApplyClick(AnalyticsKeys.ScreenNames.similarJobsSource(), analyticsPage, pos, jobSource, applyButtonText, if (sectionName.isEmpty()) keysInstance.similarJobsSection().lowercase(Locale.ROOT) else sectionName)
                } else if (screenName == "APPLIED_ALSO_APPLIED_JOBS") {
                    AnalyticsTrackingUtils.getInstance(context).trackJobCardEvent(AnalyticsKeys.ScreenNames.appliedAlsoScreen(), analyticsPage, pos, jobSource, applyButtonText)
                } else {
                    AnalyticsTrackingUtils.getInstance(context).trackJobCardEvent(AnalyticsKeys.ScreenNames.defaultJobsScreen(), analyticsPage, pos, jobSource, applyButtonText)
                }
        }

        // The same lazily created listener is shared with onSaveClick, so an apply can reuse the
        // helper created by an earlier save.
        if (jobListingAdapter.listener == null) {
            jobListingAdapter.listener = JobApplyHelper(context) // Ensuring listener is initialized
        }

        if (jobListingAdapter.listener != null) {
            if (screenName.equals("RECOMMENDED_JOBS", ignoreCase = true).or(screenName.equals("APPLIED_ALSO_APPLIED_JOBS"))
                    .or(screenName.equals("SIMILAR_JOBS")).or(screenName.equals("JOBALERT_JOBS"))
            ) {
                EventBus.getDefault()
                    .post(GenericSaveApplyViewEvent(job, "JOB_APPLY", screenName, getJobPosition()))
            } else {
                EventBus.getDefault()
                    .post(JobSaveApplyViewEvent(job, "JOB_APPLY", currentScreenName, getJobPosition()))
            }

            // The pending login action and the tracked screen depend on whether the adapter's view
            // model is the similar-jobs type.
            if (jobListingAdapter.getViewModel() is GenericJobListViewModel) {
                navigateToLogin("action_similar_apply")
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("similar_jobs_screen", "apply", "")
            } else {
                navigateToLogin("action_apply")
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("search_screen", "apply", "")
            }

            // The job is stored in SessionStore before applyToJob starts, so code that runs during
            // the apply can find it there.
            SessionStore.setApplyingJob(job)

            // setApplyListener replaces any callback set by another item. applyToJob runs on its
            // return value and is skipped when that is null.
            jobListingAdapter.listener!!
                .setApplyListener(object : WalkInCallback {

                    // progressVisibility is the caller's field, so the loading state shows
                    // wherever the caller bound it.
                    override fun onProgressChanged(loading: Boolean) {
                        if (loading) {
                            progressVisibility.set(View.VISIBLE)
                        } else {
                            progressVisibility.set(View.GONE)
                        }
                    }

                    // onVenueSelected is treated as the success path. The Job flags and applied
                    // ids are updated only for a stored user, but the success toast is shown in
                    // every case.
                    override fun onVenueSelected(
                        appliedJobId: Long,
                        openAppliedScreen: Boolean,
                        venue: WalkInVenueModel?
                    ) {
                        if (hasStoredUser()) {
                            // init reads these flags only at construction, so this assignment does
                            // not change the card's applied fields. The notifyItemChanged call
                            // below asks the adapter to rebind the item.
                            job.isApplied = "true"
                            job.isViewed = "true"
                            HomeActivity.appliedJobIds().add(appliedJobId)
                        }
                        showToastMessage(
                            context,
                            context.getString(R.string.job_applied_successfully),
                            true,
                            SessionStore.AlertStatus.SUCCESS
                        )
                        val jobLocation = ArrayList<String>()
                        // Locations are collected only when job.locations is non-null. Each entry
                        // contributes its city, or else its country, and entries with neither are
                        // skipped.
                        if (job.locations != null) {
                            if (job.locations?.size!! > 0) {
                                var k = 0
                                while (k < job.locations!!.size) {
                                    if (job.locations!!.get(k)?.city.isNullOrEmpty()) {
                                        if (!job.locations!!.get(k)?.country.isNullOrEmpty()) {
                                            job.locations!!.get(k)?.country?.let { jobLocation.add(it) }
                                        }
                                    } else {
                                        job.locations!!.get(k)?.city?.let { jobLocation.add(it) }
                                    }
                                    k++
                                }

                            }
                        }

                        // This source rule matches the one in onItemClick. A non-blank jobSource
                        // other than SCRAPPING (ignoring case) yields "".
                        val jobSource = when {
                            job.jobSource.isNullOrBlank() -> {
                                when (job.jobFrom.lowercase(Locale.ROOT)) {
                                    "mosea_wsg" -> "WSG"
                                    else -> "Non Scrapped"
                                }
                            }
                            else ->
                                if (job.jobSource.equals("SCRAPPING", ignoreCase = true)) {
                                "Scrapped"
                            } else {
                                ""
                            }
                        }


                        AnalyticsTrackingUtils.getInstance(context).trackApplySuccess(
                            job,
                            jobSource,
                            (pos+1).toString(),
                            getCanonicalScreenName(fromScreen)
                        )

                        // The impression uses the screen and page set earlier in onApplyClick. A
                        // section is sent only when currentScreenName is SIMILAR_JOBS, falling
                        // back to "SIMILAR_JOBS" when sectionName is empty. A null freshness is
                        // sent as "".
                        AnalyticsTrackingUtils.getInstance(context).trackJobCardImpression(
                            analyticsScreen,
                            analyticsPage,
                            if (currentScreenName == "SIMILAR_JOBS") (if (sectionName.isEmpty())"SIMILAR_JOBS" else sectionName) else null,
                            getPosition(),
                            jobSource,
                            job.freshness?.let { getRelativeTimeAgo(context, it) } ?: "",
                            job.title,
                            job.industries,
                            job.skills,
                            jobLocation,
                            job.functions,
                            job.minimumExperience,
                            job.maximumExperience,
                            applyButtonText
                        );

                        // The af_apply event is labelled "srpcard" for company listings and
                        // "swipe" for all other listings.
                        AnalyticsTrackingUtils.getInstance(context).trackEventWithMap(
                            context, "af_apply", AppsFlyerEvents.buildEvent(
                                analyticsScreenName(),
                                appliedJobId.toString(),
                                if (screenName == "COMPANY_JOBS") "srpcard" else "swipe")
                        )

                        // The item is refreshed at the constructor's pos, not at a looked-up
                        // index.
                        jobListingAdapter.notifyItemChanged(getPosition())
                        // The rating prompt is considered only while JobDetailActivity.sharedFlag
                        // is false.
                        val isRatingShown = JobDetailActivity.sharedFlag
                        if(!isRatingShown) {
                            RatingDialogHelper.maybeShowJobApplyRating(context)
                        }

                    }
                })
                ?.applyToJob(job, sourceName, screenName)
        }
    }

    fun getAppliedVisibility(): ObservableInt {
        return appliedVisibility;
    }

    fun getNotAppliedVisibility(): ObservableInt {
        return notAppliedVisibility;
    }
    fun getAutoAppliedVisibility(): ObservableInt {
        return autoAppliedVisibility;
    }

    fun getProgressVisibility(): ObservableInt {
        return progressVisibility
    }

    fun getContext(): Context {
        return this.context
    }

    fun getJob(): Job {
        return this.job
    }

    fun getAdapter(): JobListingAdapter2 {
        return this.jobListingAdapter
    }

    fun getScreenName(): String {
        return screenName
    }

    fun getSectionName(): String {
        return sectionName
    }

    fun getCurrentScreenName(): String {
        return currentScreenName
    }

    fun getFromScreen(): String {
        return fromScreen
    }

    fun getAnalyticsPage(): String {
        return analyticsPage
    }

    fun getAnalyticsScreen(): String {
        return analyticsScreen
    }

    /**
     * getJobPosition returns a 1-based position. It looks up job.id, not job.jobId. With ads off,
     * a job found at index 2 gives 3; with ads on, index 4 gives 5.
     */
    fun getJobPosition(): Int {
        val jobPosition: Int = if (adsEnabled) {
            (job.index!! + 1).toInt(); // Ad-based offset
        } else {
            findJobIndex(parseLongSafe(job.id.toString()), jobListingAdapter.items) + 1
        }
        return jobPosition;
    }

    /**
     * getPosition returns the pos given at construction, with no lookup and no offset.
     */
    fun getPosition(): Int {
        return pos
    }

    /**
     * getPositionOf works like getJobPosition but takes the id as text, which parseLongSafe
     * converts before the lookup.
     */
    fun getPositionOf(jobId: String): Int {
        val jobPosition: Int = if (adsEnabled) {
            (job.index!! + 1).toInt(); // Ad-based offset
        } else {
            findJobIndex(parseLongSafe(jobId), jobListingAdapter.items) + 1
        }
        return jobPosition;
    }

    /**
     * The content label joins the position and the id, so pos 3 with id "123" gives "3_123".
     * COMPANY_JOBS takes precedence over the view model type.
     */
    private fun trackJobCardClick(jobId: String) {
        when {
            screenName == "COMPANY_JOBS" -> {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("company_details_screen", "job_card", "${pos}_$jobId")
            }
            jobListingAdapter.getViewModel() is GenericJobListViewModel -> {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("similar_jobs_screen", "job_card", "${pos}_$jobId")
            }
            else -> {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("job_detail_screen", "job_card", "${pos}_$jobId")
            }
        }
    }

    /**
     * The save analytics use the same screen precedence as card clicks. isSaved is the state from
     * before the toggle.
     */
    private fun trackSaveClick(jobId: String, isSaved: Boolean) {
        when {
            screenName == "COMPANY_JOBS" -> {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("company_details_screen", "save", "${pos}_$jobId")
            }
            jobListingAdapter.getViewModel() is GenericJobListViewModel -> {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("similar_jobs_screen", "save", "${pos}_$jobId")
            }
            else -> {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("job_detail_screen", "save", "${pos}_$jobId")
            }
        }

        // A saved-job event is sent only when the job was not saved before the click and job.jobId
        // is non-null. It records the current screen and the previous screen from ScreenTracker.
        if (!isSaved) {
            // track save event
            job.jobId?.let {
                trackSavedJob(context, it.toLong(), currentScreenName, ScreenTracker.getPreviousScreenName())
            }
        }
    }

    /**
     * The walk string resource is compared unchanged against the section title, which is
     * lowercased with Locale.ENGLISH. A walk-in section takes precedence over the recommended-list
     * check.
     */
    private fun trackApply() {
        val section = jobListingAdapter.sectionTitle.lowercase(Locale.ENGLISH)
        val walkTitle = context.getResources().getString(R.string.walk)
        val tracking = AnalyticsTrackingUtils.getInstance(context)

        if (section.contains(walkTitle)) {
            tracking.dispatchEvent(
                "ApplyJobs",
                TrackingConstants.EventBuilder.createApplyEvent(
                    job.jobId.toString(),
                    "WalkIn",
                    currentScreenName,  // previous screen
                    job
                )
            )
        } else if (screenName.equals("RECOMMENDED_JOBS", ignoreCase = true)) {
            tracking.dispatchEvent(
                "ApplyJobs",
                TrackingConstants.EventBuilder.createApplyEvent(
                    job.jobId.toString(),
                    "Jobs",
                    "RECOMMENDED_JOB_SCREEN",  // known source
                    job
                )
            )
        } else {
            tracking.dispatchEvent(
                "ApplyJobs",
                TrackingConstants.EventBuilder.createApplyEvent(
                    job.jobId.toString(),
                    "Jobs",
                    currentScreenName,  // previous screen
                    job
                )
            )
        }
    }

    companion object {

        /**
         * The URL slug is built from the title, company, locations and experience range. Each part
         * has spaces turned into hyphens and ends with a hyphen. The text is then lowercased and
         * cleaned, and the id is appended. For example, title "Java Dev" with no company or
         * locations and filters 2 and 5 gives "java-dev-2-5-years-" followed by the id.
         */
        fun buildJobUrl(job: Job): String {
            val locations = joinLocations(job.locations)
            // Commas from the joined locations become hyphens, so the location list reads as a
            // single slug segment.
            val formattedLocations = Regex(",").replace(locations, "-")

            val rawTitle = job.title
            val title: CharSequence = if (rawTitle.isNullOrEmpty()) "" else rawTitle

            // An empty or missing company name falls back to the recruiter's companyName, and then
            // to "".
            val company = job.company?.name?.takeIf { it.isNotEmpty() }
                ?: job.recruiter?.companyName.orEmpty()

            // expRange always contains "-years", so it is never empty. The range is therefore left
            // out only when isCJT is 0 and jobTypes is null or empty.
            val expRange = "${job.minimumExperienceFilter}-${job.maximumExperienceFilter}-years"

            val builder = StringBuilder().apply {
                append(if (title.isNotEmpty()) "${Regex(" ").replace(title, "-")}-" else "")
                append(if (company.isNotEmpty()) "${Regex(" ").replace(company, "-")}-" else "")
                append(if (formattedLocations.isNotEmpty()) "${Regex(" ").replace(
                    formattedLocations, "-")}-" else "")
                val noJobTypes = job.jobTypes.isNullOrEmpty()
                val shouldAddExp =
                    !((expRange.isEmpty() || job.isCJT == 0) && noJobTypes)
                append(if (shouldAddExp) "${Regex(" ").replace(expRange, "-")}-" else "")
            }

            // Slashes, braces, parentheses and spaces become hyphens first. Every other character
            // outside letters, digits and hyphen is then removed, and double hyphens are
            // collapsed. SJS jobs append jobId under the sjs path, and all other jobs append
            // kiwiJobId after the job-vacancy prefix.
            val url = builder.toString().trim()
                .lowercase(Locale.ENGLISH)
                .let { base ->
                    if (isSjsJob(job.jobTypes) == 1) {
                        "https://<host-address>/seeker/sjs/" + "${Regex("[^A-Za-z0-9-]").replace(
                            Regex("[/{}() ]").replace(base, "-"),
                            ""
                        ).replace("--", "-")}${job.jobId}"
                    } else {
                        "https://<host-address>/seeker/cjt/job-vacancy-" + "${Regex("[^A-Za-z0-9-]").replace(
                            Regex("[/{}() ]").replace(base, "-"),
                            ""
                        ).replace("--", "-")}${job.kiwiJobId}"
                    }
                }
            return URLDecoder.decode(url, "UTF-8")
        }

        // Returns 1 when any job type equals "SJS" (ignoring case), else 0
        fun isSjsJob(jobTypes: List<String?>?): Int {
            // A null or empty list gives 0, and null or empty entries are skipped.
            if (!jobTypes.isNullOrEmpty()) {
                for (type in jobTypes) {
                    if (!type.isNullOrEmpty() && type.equals("SJS", ignoreCase = true)) {
                        return 1
                    }
                }
            }
            return 0
        }
    }
}
