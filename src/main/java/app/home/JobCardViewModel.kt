/*
 * Backs one job card in a list with data-binding state and click handlers. The init block sets the
 * save icon and the applied or auto-applied badges from the Job's string flags and the screen
 * names. Computed properties format the title, company, experience, salary and location, and
 * several of them also set visibility fields whenever they are read. Apply and save clicks lazily
 * create a JobApplyHelper on the hosting JobCardHost, store a pending login event in SessionStore
 * when no user is stored, then pass the job to the helper with a callback that updates the card
 * and sends analytics. Item clicks open job detail, or for CJT and SJS jobs a web page whose
 * address comes from buildJobUrl.
 */
package app.home

import android.content.Context
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.jobalert.JobListingViewModel
import app.jobalert2.SearchResultsViewModel
import app.jobapply.ActionCallback
import app.jobapply.JobApplyHelper
import app.jobapply.WalkInCallback
import app.jobs.adapters.AppliedHistoryAdapter
import app.startup.AnalyticsTracker
import app.startup.Logger
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivity
import java.net.URLDecoder
import java.util.Locale
import java.util.Observable

/**
 * The host's listener is created on the first apply or save click and reused by later clicks. Each
 * click installs a fresh callback before it starts the action, so only the most recent callback
 * receives results.
 */
class JobCardViewModel(
        val context: Context,
        val job: Job,
        private var jobId: Long,
        val pos: Int,
        private val jobListingAdapter: JobCardHost,
        val screenName: String,
        private val pageNo: Int,
        private val pageSize: Int,
        val currentScreenName: String,
        val fromScreen: String,
        private var sourceName: String,
        private var splName: String,
        private val filters: HashMap<String, String>,
        val sectionName: String
) : Observable() {

    // visibility for states
    val contentVisibility = ObservableInt(View.VISIBLE)
    /**
     * Mirrors contentVisibility: showProgress and showContent always leave exactly one of the two
     * visible.
     */
    private val progressVisibility = ObservableInt(View.GONE)

    val locationVisibility = ObservableInt(View.VISIBLE)
    /**
     * Set only as a side effect of reading applyButtonText, so it stays GONE until that getter
     * first runs.
     */
    val applyVisibility = ObservableInt(View.GONE)

    /**
     * Written by the salaryText getter each time it is read.
     */
    val salaryVisibility = ObservableInt(View.GONE)
    val recruiterVisibility = ObservableInt(View.GONE)

    /**
     * These two and autoAppliedVisibility are decided in init and by no other code in this class.
     */
    val appliedVisibility = ObservableInt(View.GONE)
    val notAppliedVisibility = ObservableInt(View.GONE)
    private val autoAppliedVisibility = ObservableInt(View.GONE)

    val freshnessVisibility = ObservableInt(View.GONE)
    /**
     * Written by the experienceText getter.
     */
    private val experienceVisibility = ObservableInt(View.GONE)
    /**
     * Written by the companyLogoUrl getter.
     */
    private val logoVisibility = ObservableInt(View.GONE)

    /**
     * Starts from job.isSaved in init, then the save callbacks switch it between the saved and
     * unsaved drawables.
     */
    val saveIcon = ObservableInt(R.drawable.ic_unsave_newone)
    private val observableText = ObservableField("")
    private val viewedIcon = ObservableInt(R.drawable.ic_viewed_job)
    private val freshIcon = ObservableInt(R.drawable.ic_job_post_fresh)

    /**
     * Gate for onApplyClick: while debounceClick holds it false, further taps return straight
     * away.
     */
    private val applyEnabled = ObservableBoolean(true)

    /**
     * Written in onApplyClick's analytics block and read later by the apply-success callback. If
     * screenName is not one of the tracked names, both keep their earlier values, which start
     * empty.
     */
    var trackingScreen: String = ""
        private set
    var trackingSource: String = ""
        private set

    /**
     * Computed once in init from fromScreen and a stored preference.
     */
    private var adsEnabled: Boolean = false

    init {
        freshnessVisibility.set(View.VISIBLE)
        // The flag is a string, so anything other than exactly "true", including null, counts as
        // not saved.
        if (job.isSaved == "true") {
            saveIcon.set(R.drawable.ic_save_newone)
        } else {
            saveIcon.set(R.drawable.ic_unsave_newone)
        }
        if (job.isApplied == "true") {
            // On the auto-applied screen, an applied job shows the auto-applied badge instead of
            // the applied one.
            if (currentScreenName == "AUTO_APPLIED_JOB_SCREEN") {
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

        // True only when fromScreen is one of the two search screens and the stored ad unit
        // preference is non-empty.
        adsEnabled = (fromScreen == "SEARCH_SCREEN" || fromScreen == "ADVANCE_SEARCH_SCREEN") &&
                MonsterPreferences.getInstance(context).getStringWithDefault("AdsUnitIdSRPAndroid", "") != ""

        // autoMatch == 1 overrides the applied or not-applied result above and hides both badges.
        // On the auto-applied screen this step is skipped, because the branch above already
        // decided.
        if (currentScreenName != "AUTO_APPLIED_JOB_SCREEN") {
            if (job.autoMatch == 1) {
                autoAppliedVisibility.set(View.VISIBLE)
                appliedVisibility.set(View.GONE)
                notAppliedVisibility.set(View.GONE)
            } else {
                autoAppliedVisibility.set(View.GONE)
            }
        }
    }


    /**
     * Navigate to login screen if the user is not logged-in.
     */
    private fun navigateToLogin(state: String) {
        // Runs only when no user is stored. It builds a LoginNavigateEvent with the given state
        // and keeps it in SessionStore. The code shown here only records the event and starts no
        // screen.
        if (!hasStoredUser()) {

            SessionStore.loginEvent =
                    LoginNavigateEvent(state)

            // The host type sets the event's origin code: 1 with the search filter bundle for
            // search results, 5 with the job, its id and the request bundle for listings. For any
            // other host, the event carries only the state.
            if (jobListingAdapter.observable is SearchResultsViewModel) {

                SessionStore.loginEvent!!.from = 1
                SessionStore.loginEvent!!.filters = (jobListingAdapter.observable as SearchResultsViewModel).filterParams.toBundle()

            }



            if (jobListingAdapter.observable is JobListingViewModel) {
                SessionStore.loginEvent!!.from = 5
                SessionStore.loginEvent!!.job = job
                SessionStore.loginEvent!!.jobId = jobId.toString()

                SessionStore.loginEvent!!.filters = (jobListingAdapter.observable as JobListingViewModel).requestParams.toBundle()
            }

        }
    }

    /**
     * Hide the details and show a progress-bar.
     */
    fun showProgress() {
        contentVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
    }

    /**
     * Show the details and hide the progress-bar.
     */
    fun showContent() {
        contentVisibility.set(View.VISIBLE)
        progressVisibility.set(View.GONE)
    }

    /**
     * Empty when the job has no freshness value.
     */
    val freshness2: String
        get() = job.freshness?.let { getPostedLabel(context, it) } ?: ""


    // Returns drawable resource based on freshness
    val freshnessIcon: Int
        get() {
            // Green clock when the relative-time text contains the localized h_ago string.
            // Otherwise, or when freshness is null, the clock is grey.
            return job.freshness?.let {
                val timeAgo = getTimeAgo2(context, it)
                when {
                    timeAgo.contains(context.getString(R.string.h_ago)) -> R.drawable.ic_clock_unfilled_green
                    else -> R.drawable.ic_clock_unfilled_grey
                }
            } ?: R.drawable.ic_clock_unfilled_grey
        }

    fun getViewedVisibility(): Int {
        // Visible only when checkJobSkillMatch returns a positive count.
        return if (checkJobSkillMatch(job, context) > 0) View.VISIBLE else View.GONE
    }


    val title2: Spanned
        get() = toSpanned(this.job.title)

    val walkInVisibility: Int
        get() {
            // The match against "Walkin Job" is exact and case-sensitive, so other spellings leave
            // the badge hidden.
            return if (job.jobTypes != null && job.jobTypes!!.contains("Walkin Job")) View.VISIBLE
            else View.GONE
        }

    /**
     * Screen name used for the apply events, based on where the card is listed.
     */
    private fun getSourceScreenName(): String {
        // COMPANY_JOBS is checked first, so it wins even when the host holds a
        // JobListingViewModel.
        if (screenName == "COMPANY_JOBS") {
            return "company_details_screen"
        }
        if (jobListingAdapter.observable is JobListingViewModel) {
            return "similar_jobs_screen"
        }
        return "job_detail_screen"
    }

    /**
     * Sends the apply event; walk-in listings are tracked separately.
     */
    private fun trackApply() {
        // Only the page title is lowercased. The walk resource therefore matches only if it has no
        // uppercase letters.
        val pageTitle = jobListingAdapter.pageTitle.lowercase(Locale.ENGLISH)
        val walk = context.resources.getString(R.string.walk)
        if (pageTitle.contains(walk)) {
            AnalyticsTrackingUtils.getInstance(context).sendEvent(
                "ApplyJobs",
                TrackingConstants.EventBuilder.buildApplyEvent(job.jobId.toString(), "WalkIn", currentScreenName, job)
            )
        } else if (screenName.equals("RECOMMENDED_JOBS", ignoreCase = true)) {
            // Recommended cards report a fixed screen name rather than currentScreenName, and the
            // screen name is compared without regard to case.
            AnalyticsTrackingUtils.getInstance(context).sendEvent(
                "ApplyJobs",
                TrackingConstants.EventBuilder.buildApplyEvent(job.jobId.toString(), "Jobs", "RECOMMENDED_JOB_SCREEN", job)
            )
        } else {
            AnalyticsTrackingUtils.getInstance(context).sendEvent(
                "ApplyJobs",
                TrackingConstants.EventBuilder.buildApplyEvent(job.jobId.toString(), "Jobs", currentScreenName, job)
            )
        }
    }

    /**
     * Triggered when user click on apply button.
     * <p>
     * 1. Initialize the apply helper.
     * 2. Perform ApplyListener callback methods.
     *
     * @param view - View
     */
    fun onApplyClick(view: View) {
        // Rejects taps while debounced, then re-arms the debounce for this tap.
        if (!applyEnabled.get()) return
        debounceClick(applyEnabled)

        // Runs before the login check, so taps by logged-out users also send the ApplyJobs event.
        trackApply()

        // Track event to google analytics
        if (screenName in listOf(
                "COMPANY_JOBS", "SRP_JOBS", "RECOMMENDED_JOBS",
                "SIMILAR_JOBS", "APPLIED_ALSO_APPLIED_JOBS"
            )
        ) {

            val parameters = HashMap<String, Any?>()
            val keys = AnalyticsKeys.Keys

            // The enclosing check guarantees that exactly one of these five branches matches.
            when (screenName) {
                "COMPANY_JOBS" -> {
                    parameters[keys.screenKey()] = keys.companyScreenValue()
                    parameters[keys.sourceKey()] = keys.sourceValue()
                }
                "SRP_JOBS" -> {
                    parameters[keys.screenKey()] = AnalyticsKeys.ScreenNames.srpScreen()
                    parameters[keys.sourceKey()] = keys.sourceValue()
                }
                "RECOMMENDED_JOBS" -> {
                    parameters[keys.screenKey()] = AnalyticsKeys.ScreenNames.recommendedScreen()
                    parameters[keys.sourceKey()] = keys.sourceValue()
                }
                "SIMILAR_JOBS" -> {
                    parameters[keys.screenKey()] = AnalyticsKeys.ScreenNames.similarJobsScreen()
                    parameters[keys.sourceKey()] = keys.sourceValue()
                }
                "APPLIED_ALSO_APPLIED_JOBS" -> {
                    parameters[keys.screenKey()] = AnalyticsKeys.ScreenNames.appliedAlsoAppliedScreen()
                    parameters[keys.sourceKey()] = keys.sourceValue()
                }
            }

            parameters[keys.kiwiJobIdKey()] = job.kiwiJobId
            // A company name containing "*" is replaced by the confidential label.
            parameters[keys.companyNameKey()] =
                if (job.company?.name?.contains("*") == true)
                    context.getString(R.string.company_name_confidential)
                else job.company?.name

            parameters[keys.titleKey()] = job.title

            var location = ""
            val locations = job.locations
            // Builds a comma-joined string that uses each entry's city, or its country when the
            // city is empty. For example, [Pune/India, no city/UAE] gives "Pune,UAE". The first
            // entry's value is asserted non-null.
            if (!locations.isNullOrEmpty()) {
                for ((index, value) in locations.withIndex()) {
                    val useCity = !value?.city.isNullOrEmpty()
                    location = if (index == 0) {
                        (if (useCity) value?.city else value?.country)!!
                    } else {
                        location + "," + if (useCity) value?.city else value?.country
                    }
                }
                parameters[keys.locationKey()] = location
            }

            val skillTextList = ArrayList<String>()

            // Skill and galbeVia texts are merged into one list, and each text is asserted
            // non-null.
            job.skills.orEmpty().forEach { skillTextList.add(it?.text!!) }
            job.galbeVia.orEmpty().forEach { skillTextList.add(it?.text!!) }

            // Defaults come first, then the checks below override them in order, so a later match
            // overwrites an earlier one. For example, screenName SRP_JOBS with currentScreenName
            // SRP_SCREEN sets both values to "SRP through search". Any RECOMMENDED_JOBS card ends
            // with the screen "Recommendation Page" because of the final check.
            trackingScreen = screenName
            trackingSource = currentScreenName

            if (screenName == "SIMILAR_JOBS" && currentScreenName == "SIMILAR_JOB_SCREEN") {
                trackingScreen = "Similiar_Jobs_Screen"
                trackingSource = "Job Detail Screen"
            }

            if (screenName == "SIMILAR_JOBS" && currentScreenName == "SIMILAR_JOBS") {
                trackingScreen = "JD Page"
                trackingSource = "SRP"
            }

            if (screenName == "SRP_JOBS" && currentScreenName == "SRP_SCREEN") {
                trackingScreen = "SRP through search"
                trackingSource = "SRP through search"
            }

            if (currentScreenName == "APPLIED_ALSO_APPLIED_JOBS") {
                trackingScreen = "Apply Success Page"
                trackingSource = fromScreen
            }

            if (currentScreenName == "PEOPLE_ALSO_APPLIED_JOB_SCREEN") {
                trackingSource = "Apply Success Page"
            }

            if (screenName == "RECOMMENDED_JOBS" && currentScreenName == "PEOPLE_ALSO_APPLIED_FOR") {
                trackingScreen = "Recommendation Page"
                trackingSource = "Apply Success Page"
            }

            if (screenName == "SRP_JOBS" && currentScreenName == "COMPANY_MORE_JOB_SCREEN") {
                trackingScreen = "SRP through search"
                trackingSource = "Job Details Screen"
            }

            if (screenName == "RECOMMENDED_JOBS" && currentScreenName == "PEOPLE_ALSO_APPLIED_JOB_SCREEN") {
                trackingScreen = "Recommendation Page"
                trackingSource = "Apply Success Page"
            }

            if (screenName == "RECOMMENDED_JOBS")
                trackingScreen = "Recommendation Page"

            // The skills key is added only when at least one text was collected.
            if (skillTextList.isNotEmpty()) {
                parameters[keys.skillsKey()] = skillTextList
            }
            parameters[keys.referrerKey()] = keys.referrerValue()
            parameters[keys.jobSourceKey()] = keys.jobSourceValue()
            // A jobSource of "scraping" in any case gives "Scrapped". Otherwise a jobFrom of
            // "mosea_wsg" gives "WSG", and everything else gives "Non Scrapped".
            val sourceValue = when (job.jobSource?.lowercase(Locale.ROOT)) {
                "scraping" -> "Scrapped"
                else -> if (job.jobFrom.lowercase(Locale.ROOT) == "mosea_wsg") "WSG" else "Non Scrapped"
            }

            val tracker = AnalyticsTrackingUtils.getInstance(context)

            // Reports a 1-based position (pos 0 is sent as "1"), while trackJobCardAction below
            // receives the raw 0-based pos.
            tracker.trackJobCard(
                (pos + 1).toString(),
                sourceValue,
                job,
                getCanonicalScreenName(fromScreen)

            )


            // Picks the action's screen value by card type. Only SIMILAR_JOBS passes a section
            // name, falling back to the lowercased default when sectionName is empty.
            when (screenName) {
                "COMPANY_JOBS" -> tracker.trackJobCardAction(
                    keys.companyScreenValue(), "JD Page",
                    pos, sourceValue, applyButtonText
                )

                "RECOMMENDED_JOBS" -> tracker.trackJobCardAction(
                    keys.recommendedScreenValue(), trackingSource,
                    pos, sourceValue, applyButtonText
                )

                "SIMILAR_JOBS" -> {
                    tracker.trackJobCardAction(
                        AnalyticsKeys.ScreenNames.similarJobsCardScreen(),
                        trackingSource,
                        pos,
                        sourceValue,
                        applyButtonText,
                        sectionName
                            .ifEmpty { keys.defaultSectionName().lowercase(Locale.ROOT) }
                    )
                }

                "APPLIED_ALSO_APPLIED_JOBS" -> tracker.trackJobCardAction(
                    AnalyticsKeys.ScreenNames.appliedAlsoAppliedScreen(),
                    trackingSource, pos, sourceValue, applyButtonText
                )

                else -> tracker.trackJobCardAction(
                    AnalyticsKeys.ScreenNames.jobDetailScreen(), trackingSource,
                    pos, sourceValue, applyButtonText
                )
            }
        }
        // Initialized JobApplyHelper for Apply execution
        if (jobListingAdapter.listener == null)
            // Once created here, the helper stays on the host, so the null check below passes on
            // every later click.
            jobListingAdapter.listener = JobApplyHelper(context)
        // Perform apply to job.
        if (jobListingAdapter.listener != null) {
            // The host type chooses both the pending login state and the screen label for the
            // select-content event.
            if (jobListingAdapter.observable is JobListingViewModel) {
                navigateToLogin("action_similar_apply")

                // Track job apply
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "similar_jobs_screen",
                    "apply", ""
                )

            } else {
                navigateToLogin("action_apply")

                // Track job apply
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "search_screen",
                    "apply", ""
                )
            }
            // Replaces whatever job SessionStore held before.
            SessionStore.job = job


            // Registers this card's callback and then calls applyToJob on the object returned,
            // with sourceName and screenName.
            jobListingAdapter.listener!!.setApplyListener(object : WalkInCallback {
                override fun onVenueSelected(
                        appliedJobId: Long,
                        openAppliedScreen: Boolean,
                        venue: WalkInVenueModel?
                ) {

                    // The job is marked applied and viewed, and its id joins HomeActivity's
                    // applied set, only when a user is stored. The success toast below is shown in
                    // every case.
                    if (hasStoredUser()) {
                        job.isApplied = "true"
                        job.isViewed = "true"
                        HomeActivity.appliedJobIds().add(appliedJobId)
                    }

                    val jobApplied = context.getString(R.string.job_applied_successfully)
                    showToastMessage(
                        context,
                        jobApplied,
                        true,
                        SessionStore.AlertStatus.SUCCESS
                    )

                    // One entry per location, using the city or else the country, with entries
                    // that have neither skipped. This differs from the single comma string built
                    // at click time.
                    val locationText = mutableListOf<String>()

                    if (job.locations != null) {
                        val locations = job.locations
                        if (locations?.size!! > 0) {
                            for (i in locations!!.indices) {
                                when {
                                    !locations[i]?.city.isNullOrEmpty() ->
                                        locationText += locations[i]?.city!!

                                    !locations[i]?.country.isNullOrEmpty() ->
                                        locationText += locations[i]?.country!!
                                }
                            }
                        }
                    }


                    // Mapping for the success event: a blank jobSource gives "WSG" or "Non
                    // Scrapped" by jobFrom, "SCRAPPING" in any case gives "Scrapped", and any
                    // other non-blank source gives an empty string.
                    val sourceValue = when {
                        job.jobSource.isNullOrBlank() -> {
                            if (job.jobFrom.lowercase(Locale.ROOT) == "mosea_wsg") "WSG" else "Non Scrapped"
                        }

                        job.jobSource.equals("SCRAPPING", ignoreCase = true) -> {
                            "Scrapped"
                        }

                        else -> {
                            // fallback or other values
                            ""
                        }
                    }



                    // The position is reported 1-based here, the same as in trackJobCard.
                    AnalyticsTrackingUtils.getInstance(context).trackApplySuccess(
                        job,
                        sourceValue,
                        (pos + 1).toString(),
                        getCanonicalScreenName(fromScreen)
                    )

                    // A section label is sent only when currentScreenName is SIMILAR_JOBS. An
                    // empty sectionName falls back to "SIMILAR_JOBS".
                    val sectionNameLabel = if (currentScreenName == "SIMILAR_JOBS") {
                        if (sectionName.isEmpty()) "SIMILAR_JOBS" else sectionName
                    } else {
                        null // for non-similar jobs
                    }

                    // Reads trackingScreen and trackingSource as they were set by the click that
                    // started this apply.
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackJobCardImpression(
                            trackingScreen,
                            trackingSource,
                            sectionNameLabel,
                            pos,
                            sourceValue,
                            job.freshness?.let { getRelativeTimeAgo(context, it) } ?: "",
                            job.title, job.industries, job.skills, locationText,
                            job.functions, job.minimumExperience, job.maximumExperience,
                            applyButtonText
                        )
                    // The channel is "srpcard" for company job cards and "swipe" for everything
                    // else.
                    AnalyticsTrackingUtils.getInstance(context).trackEventWithMap(
                        context,
                        "af_apply",
                        AppsFlyerParams.buildApplyParams(
                            getSourceScreenName(),
                            appliedJobId.toString(),
                            if (screenName == "COMPANY_JOBS") "srpcard" else "swipe"
                        )
                    )

                    // Asks the host to rebind this position so the list reflects the new applied
                    // state.
                    jobListingAdapter.notifyItemChanged(pos)

                    // The rating prompt is considered only when no job detail screen is open.
                    if (!JobDetailActivity.isDetailOpen()) {
                        RatingDialogHelper.maybeShowJobApplyRating(context)
                    }
                }

                // Swaps the card between its progress bar and its content while the apply runs.
                override fun onProgressChanged(isLoading: Boolean) {
                    if (isLoading) {
                        showProgress()
                    } else {
                        showContent()
                    }
                }
            }).applyToJob(
                    job,
                sourceName,
                screenName
            )
        }

    }


    /**
     * Reading this also sets applyVisibility, and several analytics calls read it, so each read
     * re-sets the visibility. Logged-out users get the login label. With syndicated jobs enabled,
     * quickApplyJob == 1 (asserted non-null) means quick apply. Otherwise an empty redirectUrl
     * means quick apply.
     */
    val applyButtonText: String
        get() {
            val text: String
            if (hasStoredUser()) {
                if (isSyndicatedJobEnabled(context)) {
                    if (job.quickApplyJob!! == 1) {
                        applyVisibility.set(View.VISIBLE)
                        text = context.getString(R.string.quick_apply)
                    } else {
                        applyVisibility.set(View.GONE)
                        text = context.getString(R.string.apply_now)
                    }
                } else {
                    if (job.redirectUrl.isNullOrEmpty()) {
                        applyVisibility.set(View.VISIBLE)
                        text = context.getString(R.string.quick_apply)
                    } else {
                        applyVisibility.set(View.GONE)
                        text = context.getString(R.string.apply_now)
                    }
                }
            } else {
                applyVisibility.set(View.GONE)
                text = context.getString(R.string.login_to_apply)
            }

            return text
        }


    /**
     * Triggered when a user clicks on company detail icon.
     *
     * @param view - View
     */
    fun onCompanyDetailClick(view: View) {
        job.micrositeUrl?.let {
            if (it.isNotEmpty()) {
                // Strips a leading "//" so the page opens with host and path and no scheme.
                // Nothing happens for a null or empty URL.
                val URL: String = if (it.startsWith("//")) it.drop(2) else it
                WebViewActivity.openUrlWithTitle(
                    context,
                    URL,
                    context.getString(R.string.company_detail)
                )
            }
        }

    }

    fun onItemClick(view: View) {

        Log.i("TAG", "onItemClick: $currentScreenName")
        Log.i("TAG", "onItemClick: $screenName")
        Log.i("TAG", "onItemClick: $fromScreen")



        //CJT and SJS Job Impl
        if (job.isCJT != 1 && (isSjsJob(job.jobTypes) != 1)) {

            // The id falls back from jobId to kiwiJobId to "0". The same string is later converted
            // to Long for the viewed-ids set.
            var jobid: String = job.jobId?.toString() ?: ""
            if (jobid.isEmpty()) {
                jobid = if (job.kiwiJobId != null) job.kiwiJobId!! else "0"
            }
            trackJobCardClick(jobid)
            //Save search id for track job card event
            trackSearchId(context, job.resultsID!!)
            // The search id is tracked first and then cleared. resultsID is asserted non-null for
            // both calls.
            clearSearchId(context, job.resultsID!!)

            Logger.debug("SEARCHID", "ITEMJOBLISTING " + job.resultsID)

            // version is asserted non-null and saved only when it is non-empty.
            val version = job.version!!
            if (version.isNotEmpty()) {
                saveVersion(version)
            }


            var sourceValue = ""
            // Read from the "search_locations" preference and passed to logViewItem as the search
            // session value.
            val searchSessionId =
                MonsterPreferences.getInstance(context).getStringWithDefault(
                    "search_locations",
                    ""
                )

            AnalyticsTracker.getInstance(context).logViewItem(
                jobid,
                searchSessionId.toString()
            )

            // Built from the search filters: query, locations and the first number of
            // experienceRanges.
            val jobAlertInfo = JobAlertInfo()

            // A missing filter key becomes an empty string, and a present value is cast to String.
            val keyword = if (filters.containsKey("query")) filters.get("query") as String else ""
            val locationSrp =
                if (filters.containsKey("locations")) filters.get("locations") as String else ""
            val expSrp =
                if (filters.containsKey("experienceRanges")) filters.get("experienceRanges") as String else ""

            jobAlertInfo.keywords = splitCsvNonEmpty(keyword)
            jobAlertInfo.locations = parseFunctions(locationSrp)
            jobAlertInfo.email = getUserEmail(context)

            // The lower bound is the part before "~", so "3~5" gives 3. A non-numeric value leaves
            // the years at 0.
            if (expSrp.isNotBlank()) {
                jobAlertInfo.experience.years = 0
                try {
                    jobAlertInfo.experience.years = expSrp.split("~")[0].toInt()
                } catch (exception: NumberFormatException) {
                }
            }

            FlutterNavigationActivity.openJobDetailWithSource(
                context,
                jobid,
                screenName,
                false,
                "1",
                currentScreenName,
                sourceName,
                splName,
                null
            )

            // Same mapping as in the apply-success callback, computed after the detail screen has
            // been requested.
            sourceValue = when {
                job.jobSource.isNullOrBlank() -> {
                    if (job.jobFrom.lowercase(Locale.ROOT) == "mosea_wsg") "WSG" else "Non Scrapped"
                }

                job.jobSource.equals("SCRAPPING", ignoreCase = true) -> {
                    "Scrapped"
                }

                else -> {
                    // fallback or other values
                    ""
                }
            }

            AnalyticsTrackingUtils.getInstance(context).trackApplyCtaClick(
                TrackingConstants.ScreenValues.jobDetailScreen(),
                pos,
                sourceValue,
                applyButtonText,
                currentScreenName,
                fromScreen
            )

            AnalyticsTrackingUtils.getInstance(context)
                .trackCardClicked(pos, sourceValue)

            // Records the job in HomeActivity's viewed-ids set.
            HomeActivity.viewedJobIds().add(jobid.toLong())

        } else {
            // CJT and SJS jobs open in a web view, at the address built by buildJobUrl.
            val JobURL = buildJobUrl(job)
            val strTitle: String = context.resources.getString(R.string.job_detail_title)
            WebViewActivity.openUrlWithTitle(context, JobURL, strTitle)
        }

        // Sent on both branches, always with the fixed screen "SRP_SCREEN".
        AnalyticsTrackingUtils.getInstance(context).sendEvent(
            "ViewJobs",
            TrackingConstants.EventBuilder.buildViewEvent(job, "SRP_SCREEN")
        )


    }


    /**
     * Consumes the long press without taking any action.
     */
    fun onItemLongClick(view: View): Boolean {
        return true
    }

    /**
     * Uses the same priority as getSourceScreenName: company jobs, then listing hosts, then job
     * detail. The label sent is "pos_jobId", for example "3_12345".
     */
    private fun trackJobCardClick(jobId: String) {
        val firebaseAnalytics = AnalyticsTrackingUtils.getInstance(context)

        if (this.screenName == "COMPANY_JOBS") {
            //Track Job Card Click - COMPANY_DETAIL_SCREEN
            firebaseAnalytics.trackFirebaseSelectContent(
                "company_details_screen",
                "job_card",
                pos.toString() + "_" + jobId
            )
        } else if (jobListingAdapter.observable is JobListingViewModel) {

            // Job Card Click  tracking in Firebase Analytics
            firebaseAnalytics.trackFirebaseSelectContent(
                "similar_jobs_screen",
                "job_card",
                pos.toString() + "_" + jobId
            )

        } else {
            //Track Job Card Click - JOB_DETAIL_SCREEN
            firebaseAnalytics.trackFirebaseSelectContent(
                "job_detail_screen",
                "job_card",
                pos.toString() + "_" + jobId
            )
        }

    }

    /**
     * Tracks the save click; a job that is not saved yet is also reported as saved.
     */
    private fun trackSaveEvent(jobId: String, isSaved: Boolean) {
        if (this.screenName == "COMPANY_JOBS") {
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "company_details_screen",
                "save",
                pos.toString() + "_" + jobId
            )
        } else if (jobListingAdapter.observable is JobListingViewModel) {
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "similar_jobs_screen",
                "save",
                pos.toString() + "_" + jobId
            )
        } else {
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "job_detail_screen",
                "save",
                pos.toString() + "_" + jobId
            )
        }
        // A click on an unsaved job is a save, so it also sends saved-job tracking. This is
        // skipped when jobId is null.
        if (!isSaved) {
            job.jobId?.let {
                trackSavedJob(context, it, currentScreenName, ScreenTracker.getPreviousScreenName())
            }
        }
    }

    /**
     * Update the bookmark button depending upon different states.
     * Triggered when a user clicks saved or unsaved icon.
     *
     * @param view - View
     */
    fun onSaveClick(view: View) {
        // Same lazy creation of the helper as in onApplyClick.
        if (jobListingAdapter.listener == null)
            jobListingAdapter.listener = JobApplyHelper(context)
        if (jobListingAdapter.listener != null) {
            navigateToLogin("action_save_job")

            // The saved state is read from the host before the toggle starts.
            trackSaveEvent(
                job.jobId.toString(),
                jobListingAdapter.isSaved(job)
            )

            // onStarted records the job as saved: it updates HomeActivity's saved-state map,
            // toggles the host state and sets the saved icon. onCompleted does the reverse and
            // also sends an unsave event. Both assert that jobId is non-null.
            val disposable =
                    jobListingAdapter.listener!!.setFlowListener(object : ActionCallback {
                        override fun onStarted() {
                            HomeActivity.savedJobStates()[job.jobId!!] = true
                            Log.e("text", "success")


                            jobListingAdapter.toggleSaved(job)
                            saveIcon.set(R.drawable.ic_save_newone)

                        }

                        override fun onCompleted() {

                            HomeActivity.savedJobStates()[job.jobId!!] = false
                            Log.e("text", "failure")


                            jobListingAdapter.toggleSaved(job)
                            saveIcon.set(R.drawable.ic_unsave_newone)

                            if (screenName.equals("RECOMMENDED_JOBS", ignoreCase = true)) {
                                AnalyticsTrackingUtils.getInstance(context).sendEvent(
                                    "UnSaveJobs",
                                    TrackingConstants.EventBuilder.buildUnsaveEvent(
                                        "RECOMMENDED_JOB_SCREEN",
                                        job.jobId.toString()
                                    )
                                )
                            } else {
                                AnalyticsTrackingUtils.getInstance(context).sendEvent(
                                    "UnSaveJobs",
                                    TrackingConstants.EventBuilder.buildUnsaveEvent(
                                        currentScreenName,
                                        job.jobId.toString()
                                    )
                                )
                            }
                        }

                        // A failure only restores the content view, leaving the saved state and
                        // icon as they were.
                        override fun onFailure(throwable: Throwable?) {
                            showContent()
                        }

                        override fun onLoadingChanged(isLoading: Boolean) {
                        }
                    })

            // Starts the toggle with the current saved state, the host page title and fromScreen.
            disposable.toggleSaveJob(
                    job,
                jobListingAdapter.isSaved(job),
                jobListingAdapter.pageTitle,
                fromScreen
            )
            val params = HashMap<String, Any?>()
            val keys = AnalyticsKeys.Keys

            // Fills the screen and source keys for the same five card types as the apply path.
            when (screenName) {
                "COMPANY_JOBS" -> {
                    params[keys.screenKey()] = keys.companyScreenValue()
                    params[keys.sourceKey()] = keys.sourceValue()
                }
                "SRP_JOBS" -> {
                    params[keys.screenKey()] = AnalyticsKeys.ScreenNames.srpScreen()
                    params[keys.sourceKey()] = keys.sourceValue()
                }
                "RECOMMENDED_JOBS" -> {
                    params[keys.screenKey()] = AnalyticsKeys.ScreenNames.recommendedScreen()
                    params[keys.sourceKey()] = keys.sourceValue()
                }
                "SIMILAR_JOBS" -> {
                    params[keys.screenKey()] = AnalyticsKeys.ScreenNames.similarJobsScreen()
                    params[keys.sourceKey()] = keys.sourceValue()
                }
                "APPLIED_ALSO_APPLIED_JOBS" -> {
                    params[keys.screenKey()] = AnalyticsKeys.ScreenNames.appliedAlsoAppliedScreen()
                    params[keys.sourceKey()] = keys.sourceValue()
                }
            }

            params[keys.kiwiJobIdKey()] = job.jobId
            params[keys.companyNameKey()] = job.company?.name
        }
    }

    val companyName: String
        get() {
            // A hideCompanyName of 0 shows the company name, falling back to the recruiter's
            // company name and then to an empty string. Any other value, including null, shows the
            // confidential label.
            if (job.hideCompanyName == 0) {
                return if (!job.company?.name.isNullOrEmpty()) {
                    job.company?.name!!
                } else {
                    job.recruiter?.companyName ?: ""
                }
            } else {
                return context.getString(R.string.company_name_confidential)
            }
        }

    val companyLogoUrl: String?
        get() {
            // A non-empty URL shows the logo. Otherwise the logo is hidden and an empty string is
            // returned.
            if (job.companyLogoUrl != null && !job.companyLogoUrl.isNullOrEmpty()) {
                logoVisibility.set(View.VISIBLE)
                return job.companyLogoUrl
            }
            logoVisibility.set(View.GONE)
            return ""
        }

    val experienceText: Spanned
        get() {
            // 0/0 years shows the fresher label, and 0/50 shows "not specified" with the field
            // hidden. Any other pair, such as 2 and 5, gives "2 - 5 yrs".
            if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 0) {
                experienceVisibility.set(View.VISIBLE)
                return toSpanned(context.getString(R.string.fresher))
                // minimum 0 and maximum 50 years means the experience is not specified
            } else if (job.minimumExperience?.years == 0 && job.maximumExperience?.years == 50) {
                experienceVisibility.set(View.GONE)
                return toSpanned(context.getString(R.string.not_specified))
            }
            experienceVisibility.set(View.VISIBLE)
            val min_exp = job.minimumExperience?.years
            val max_exp = job.maximumExperience?.years
            return toSpanned("$min_exp - $max_exp yrs")
        }

    val adapter: JobCardHost
        get() = jobListingAdapter

    val salaryText: Spanned
        get() {
            // Hidden when the range contains "Not Specified", or when the text with spaces removed
            // and lowercased contains "0-0". For example, "0 - 0" becomes "0-0" and is hidden.
            val salaryRange = formatSalaryRange(job.minimumSalary, job.maximumSalary)

            if (!salaryRange.contains("Not Specified")) {

                val newSalaryText = salaryRange.replace(" ", "").lowercase(Locale.ROOT)
                if (!newSalaryText.contains("0-0")) {
                    salaryVisibility.set(View.VISIBLE)
                } else {
                    salaryVisibility.set(View.GONE)
                }
            } else {
                salaryVisibility.set(View.GONE)
            }
            return toSpanned(salaryRange)
        }


    val quickApplyVisibility: Int
        get() = if (job.quickApplyJob == 1) View.GONE else View.GONE

    val locationText: Spanned
        get() = toSpanned(joinLocations(job.locations))

    val earlyApplicantVisibility: Int
        get() = if (!job.earlyApplicant) View.GONE else View.VISIBLE

    val micrositeVisibility: Int
        get() {
            return if (job.micrositeUrl.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE

        }

    companion object {

        /**
         * Builds a slug from the title, company and city, each with spaces turned into hyphens and
         * a trailing hyphen added, plus an experience segment. For example, title "Java Dev", no
         * company, city "Pune" and experience 2 to 5 give "java-dev-pune-2-5-years-", followed by
         * the job id.
         */
        fun buildJobUrl(job: Job): String {

            // Commas between joined locations become hyphens.
            var strCity = joinLocations(job.locations).replace(Regex(","), "-")
            var strJobTitle: String = job.title ?: ""
            var strJobURL = ""

            var company = job.company?.name
            if (company.isNullOrEmpty())
                // Falls back to the recruiter's company name when the job has no company name.
                company = (job.recruiter?.companyName)


            val exp =
                "${job.minimumExperienceFilter}-${job.maximumExperienceFilter}-years"

            company = company ?: ""

            strJobTitle = if (strJobTitle.isNotEmpty())
                strJobTitle.replace(Regex(" "), "-") + "-"
            else
                ""

            company = if (company.isNotEmpty())
                company.replace(Regex(" "), "-") + "-"
            else
                company

            strCity = if (strCity.isNotEmpty())
                strCity.replace(Regex(" "), "-") + "-"
            else
                strCity

            // && binds tighter than ||. The experience segment is added when isCJT != 0 or when
            // jobTypes is non-empty, and exp is never empty because it always ends in "-years".
            if (exp.isNotEmpty() && job.isCJT != 0 || (!job.jobTypes.isNullOrEmpty())) {
                strJobURL = strJobTitle + company + strCity + exp.replace(
                    Regex(" "),
                    "-"
                ) + "-"
            } else {
                strJobURL = strJobTitle + company + strCity
            }

            strJobURL = strJobURL.trim().lowercase(Locale.ENGLISH)

            // SJS jobs use the sjs path and append jobId. All others use the cjt path and append
            // kiwiJobId. In both cases, "/{}()" and spaces become hyphens, other non-alphanumerics
            // are removed, and each "--" pair is collapsed once.
            if (isSjsJob(job.jobTypes) == 1) {
                strJobURL =
                    "https://<host-address>/seeker/sjs/" + strJobURL
                        .replace(Regex("[/{}() ]"), "-")
                        .replace(Regex("[^A-Za-z0-9-]"), "")
                        .replace("--", "-") + job.jobId
            } else {
                strJobURL =
                    "https://<host-address>/seeker/cjt/job-vacancy-" + strJobURL
                        .replace(Regex("[/{}() ]"), "-")
                        .replace(Regex("[^A-Za-z0-9-]"), "")
                        .replace("--", "-") + job.kiwiJobId
            }

            return URLDecoder.decode(strJobURL, "UTF-8")
        }

        /**
         * Returns 1 when any non-empty entry equals "SJS" ignoring case. A null or empty list, or
         * a list with no such entry, returns 0.
         */
        fun isSjsJob(jobTypeList: List<String?>?): Int {
            return if (jobTypeList.isNullOrEmpty()) {
                0
            } else {
                val find = jobTypeList.find { !it.isNullOrEmpty() && it.equals("SJS", true) }
                if (find != null) 1 else 0
            }
        }
    }

}
