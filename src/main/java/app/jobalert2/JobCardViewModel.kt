/*
 * Backs one job card in a list: it turns a Job into observable visibility flags, texts and spans
 * for data binding, and it handles the apply, save and view clicks. The init block reads the job
 * once to set the logo or badge, the apply label, the tag, the skills list and the swipe-to-apply
 * listener. Getters such as statusText, salaryText and postedText build text on each read and also
 * set a related visibility or icon field. Each click handler reuses the adapter's apply helper,
 * creating it when missing, registers a callback on it and then starts the request; callbacks
 * update the observable fields, the Job object and static id sets on HomeActivity. Every action
 * also posts an EventBus event, chosen by screen name, and sends analytics.
 */
package app.jobalert2

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.GenericSaveApplyViewEvent
import com.valnenia.seeker.views.model.joblisting.JobSaveApplyViewEvent
import com.valnenia.seeker.views.model.joblisting.JobViewEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AppsFlyerEvents
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.RatingDialogHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants.AnalyticsKeys
import com.valnenia.seeker.views.utils.TrackingConstants.ScreenNames
import com.valnenia.seeker.views.utils.clearSearchId
import com.valnenia.seeker.views.utils.findJobIndex
import com.valnenia.seeker.views.utils.formatDate
import com.valnenia.seeker.views.utils.formatSalaryRange2
import com.valnenia.seeker.views.utils.getRelativeTimeAgo
import com.valnenia.seeker.views.utils.getUserEmail
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.joinLocations
import com.valnenia.seeker.views.utils.parseFunctions
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.setClickable
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.splitCsvNonEmpty
import com.valnenia.seeker.views.utils.toBundle
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.utils.trackSavedJob
import com.valnenia.seeker.views.utils.trackSearchId
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.customviews.swipe.SwipeRevealLayout
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivity
import app.jobapply.ActionCallback
import app.jobapply.JobApplyHelper as JobActionController
import app.jobapply.ViewedJobCallback
import app.jobapply.WalkInCallback
import app.jobalert.JobListingViewModel as GenericJobListViewModel
import app.jobalert2.SearchResultsViewModel as JobListingVM
import app.joblisting.JobListingAdapter
import org.greenrobot.eventbus.EventBus
import selection.SkillAdapter
import app.config2.SessionStore
import app.startup.AnalyticsTracker
import app.startup.Logger
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Observable

/**
 * The constructor takes the skills RecyclerView (mBinding), the card's SwipeRevealLayout and the
 * list filters; onViewClick reads only the "query", "locations" and "experienceRanges" keys from
 * those filters, and a missing key counts as "". As a java.util.Observable, the card can be
 * observed by other code, though none of the code here calls setChanged or notifyObservers.
 */
class JobCardViewModel(
    val context: Context,
    val job: Job,
    private val jobId: Long,
    val pos: Int,
    val jobListingAdapter: JobListingAdapter,
    progressVis1: ObservableInt,
    val screenName: String,
    private val pageNo: Int,
    private val pageSize: Int,
    val currentScreenName: String,
    val fromScreen: String,
    private val sourceName: String,
    private val splName: String,
    private val mBinding: RecyclerView,
    private val swipeRevealLayout: SwipeRevealLayout,
    private val filters: HashMap<String, String>
) : Observable() {
    /**
     * This is assigned only when at least one skill has non-empty text, so it stays uninitialised
     * for jobs without such skills.
     */
    private lateinit var itemSkillAdapter: SkillAdapter
    /**
     * This is the caller's ObservableInt, the same instance and not a copy, so the apply and
     * viewed-status loading states show on whatever view the caller bound to it.
     */
    val progressVisibility = progressVis1
    /**
     * The save icon and the save spinner are flipped as a pair by showSaveProgress and
     * showSaveButton, so only one of them shows at a time.
     */
    val saveIconVisibility = ObservableInt(View.VISIBLE)
    private val indicatorVisibility = ObservableInt(View.VISIBLE)
    val saveProgressVisibility = ObservableInt(View.GONE)
    /**
     * This holds the visibility of the tag chip whose text is tagText; both are set together in
     * init.
     */
    val sponsoredVisibility = ObservableInt(View.GONE)
    /**
     * The statusText getter sets this to VISIBLE for applied or viewed jobs, and nothing here sets
     * it back to GONE.
     */
    val appliedVisibility = ObservableInt(View.GONE)
    /**
     * Only the salaryText getter updates this, so its value is correct only after that getter has
     * been read.
     */
    val salaryVisibility = ObservableInt(View.GONE)
    /**
     * This stays "" unless init finds an SJS job type or a walk-in pro job.
     */
    val tagText = ObservableField("")
    /**
     * Init overwrites this with the plain, walk-in or applied label, and a successful apply sets
     * it to "Applied".
     */
    val applyText: ObservableField<String> =
        ObservableField<String>(context.resources.getString(R.string.jl_apply))
    /**
     * The save callbacks flip this between the save and saved strings; saveText1 exposes the same
     * instance.
     */
    private val saveText: ObservableField<String> =
        ObservableField<String>(context.resources.getString(R.string.save))
    val skillsEmptyText: ObservableField<String> =
        ObservableField<String>(context.getString(R.string.skills_are_not_mentioned_for_this_job))
    /**
     * Init sets the logo and the GPTW badge so that they are never both visible.
     */
    val logoVisibility = ObservableInt(View.GONE)
    val gptwVisibility = ObservableInt(View.GONE)
    /**
     * setupSkills sets these three flags; in every branch the title takes the opposite visibility
     * of the list and empty views.
     */
    val skillsTitleVisibility = ObservableInt(View.GONE)
    val skillsListVisibility = ObservableInt(View.VISIBLE)
    val skillsEmptyVisibility = ObservableInt(View.GONE)
    /**
     * onApplyClick does nothing while this is false, and it calls setClickable on it before doing
     * any other work.
     */
    private val clickable = ObservableBoolean(true)
    /**
     * statusText switches this between the applied check and the viewed icon.
     */
    val viewedIconRes = ObservableInt(R.drawable.ic_viewed_job)
    /**
     * postedText switches this between the fresh and old icons; postedIconRes exposes it.
     */
    private val _postedIconRes = ObservableInt(R.drawable.ic_job_post_fresh)

    /**
     * Init sets this, and it is true only on SEARCH_SCREEN or ADVANCE_SEARCH_SCREEN when the
     * "AdsUnitIdSRPAndroid" preference is non-empty. When true, the reported positions come from
     * job.index + 1 instead of a lookup in the adapter list, and job.index must then be non-null
     * because of the !! assertions.
     */
    private var useIndexPosition: Boolean = false
    /**
     * Applied wins over viewed, and both checks match only the exact lowercase "true", so "True"
     * counts as neither. The getter also updates appliedVisibility and viewedIconRes. The context
     * must be an AppCompatActivity for the two colored branches, or the cast throws.
     */
    val statusText: Spanned
        get() = run {
            val status: SpannableString
            if (job.isApplied.equals("true", ignoreCase = false)) {
                appliedVisibility.set(View.VISIBLE)
                viewedIconRes.set(R.drawable.ic_applied_check)
                status = SpannableString(context.resources.getString(R.string.applied))
                status.setSpan(
                    ForegroundColorSpan(
                        (context as AppCompatActivity).resolveThemeAttr(
                            R.attr.textColorLightGrey
                        )
                    ), 0, status.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (job.isViewed.equals("true", ignoreCase = false)) {
                appliedVisibility.set(View.VISIBLE)
                viewedIconRes.set(R.drawable.ic_viewed_job)
                status = SpannableString(context.resources.getString(R.string.viewed))
                status.setSpan(
                    ForegroundColorSpan(
                        (context as AppCompatActivity).resolveThemeAttr(
                            R.attr.textColorLightGrey
                        )
                    ), 0, status.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // When the job is neither applied nor viewed, the text is empty and
                // appliedVisibility and viewedIconRes keep their previous values.
                status = SpannableString("")
            }
            status
        }
    val titleText: Spanned
        get() = job.title.toSpanned()
    /**
     * Init runs after the field initialisers above, so applyText, the visibility fields and the
     * constructor's views already exist when it sets them.
     */
    init {
        // A logo counts as stored only when companyLogo is neither null nor empty.
        val hasStoredLogo = !companyLogo.isNullOrEmpty() && companyLogo != ""

        if (hasStoredLogo) {
            gptwVisibility.set(View.GONE)
            logoVisibility.set(View.VISIBLE)
            companyLogo
        } else {
            logoVisibility.set(View.GONE)
            // The GPTW badge shows only when there is no logo and isGptwCompany is exactly 1.
            gptwVisibility.set(if (job.isGptwCompany == 1) View.VISIBLE else View.GONE)
        }
        // Both screen names must match exactly and the ads preference must be non-empty; otherwise
        // index lookups search the adapter list.
        useIndexPosition =
            (fromScreen.equals("SEARCH_SCREEN") || fromScreen.equals("ADVANCE_SEARCH_SCREEN"))
                    && MonsterPreferences.getInstance(context).getStringWithDefault(
                "AdsUnitIdSRPAndroid",
                ""
            ) != ""
        setupSkills()
        // After this call, swiping the card fully open runs the same apply path as tapping the
        // apply button.
        setupSwipeListener()

        // This check ignores case, unlike statusText, so "TRUE" gets the applied label here while
        // statusText shows no status.
        if (job.isApplied.equals("true", ignoreCase = true)) {
            applyText.set(context.resources.getString(R.string.applied))

            job.isViewed.equals("true", ignoreCase = false)
        } else if (job.jobTypes != null) {
            // The walk-in label needs both the "Walkin Job" type and a non-null walkInVenue; a
            // missing venue or missing jobTypes falls back to the plain apply label.
            if (job.jobTypes!!.contains("Walkin Job") && job.walkInVenue != null) {
                applyText.set(context.resources.getString(R.string.jl_apply_walkin))

            } else {
                applyText.set(context.resources.getString(R.string.jl_apply))
            }
        } else {
            applyText.set(context.resources.getString(R.string.jl_apply))
        }

        // An SJS job type takes precedence over walkInPro; both use the same sponsoredVisibility
        // chip with different tag texts.
        if (hasSjsJobType(job.jobTypes) == 1){
            tagText.set(context.resources.getString(R.string.job_tag_sponsered))
            sponsoredVisibility.set(View.VISIBLE)
        } else if (job.walkInPro){
            tagText.set(context.resources.getString(R.string.job_tag_walkin_pro))
            sponsoredVisibility.set(View.VISIBLE)
        }else{
            sponsoredVisibility.set(View.GONE)
        }

    }

    /**
     * This names the screen sent with the af_apply event. COMPANY_JOBS is checked first, then
     * whether the adapter's observable is the generic list view model, and any other case falls
     * back to job_detail_screen.
     */
    private val analyticsScreenName: String
        get() = when {
            screenName == "COMPANY_JOBS" -> "company_details_screen"
            jobListingAdapter.getObservable() is GenericJobListViewModel -> "similar_jobs_screen"
            else -> "job_detail_screen"
        }

    /**
     * An empty or null skills list shows the title and hides the list and empty views. A non-empty
     * list does the opposite and binds a horizontal SkillAdapter. If every entry is null or has
     * blank text, for example [null, {text=""}], validSkills ends up empty and the first state is
     * restored.
     */
    private fun setupSkills() {
        val skills = job.skills
        if (skills.isNullOrEmpty()) {
            skillsTitleVisibility.set(View.VISIBLE)
            skillsListVisibility.set(View.GONE)
            skillsEmptyVisibility.set(View.GONE)
            skillsEmptyText.set(context.getString(R.string.skills_are_not_mentioned_for_this_job))
        } else {
            skillsTitleVisibility.set(View.GONE)
            skillsListVisibility.set(View.VISIBLE)
            skillsEmptyVisibility.set(View.VISIBLE)

            if (job.skills != null && job.skills!!.size > 0) {
                    // filterNotNull drops null entries first, so the text check only sees real
                    // skill items.
                    val validSkills = job.skills!!.filterNotNull().filter { skillItem ->
                        !skillItem?.text.isNullOrEmpty()
                    }

                    if (validSkills.isNotEmpty()) {
                        itemSkillAdapter = SkillAdapter(context, validSkills)
                        mBinding.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // Turning off nested scrolling lets the outer list handle vertical scroll
                        // while the horizontal skill row is inside it.
                        mBinding.isNestedScrollingEnabled = false
                        mBinding.adapter = itemSkillAdapter
                    } else {
                        skillsTitleVisibility.set(View.VISIBLE)
                        skillsListVisibility.set(View.GONE)
                        skillsEmptyVisibility.set(View.GONE)
                        skillsEmptyText.set(context.getString(R.string.skills_are_not_mentioned_for_this_job))
                    }
                }

        }
    }
    /**
     * Only onOpened does anything; it asserts that the layout is non-null and hands it to
     * onApplyClick, so the clickable guard also limits repeated swipes.
     */
    private fun setupSwipeListener() {
        swipeRevealLayout.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
            override fun onClosed(layout: SwipeRevealLayout?) {
            }

            override fun onSlide(layout: SwipeRevealLayout?, slideOffset: Float) {
            }

            override fun onOpened(layout: SwipeRevealLayout?) {
                onApplyClick(layout!!)
            }
        })
    }

    /**
     * This runs only when no user is stored. It saves a LoginNavigateEvent with the given action
     * so that login can resume it. A search-results list adds from=1 and its filter bundle; the
     * generic list adds from=5, the job, the id and its request params. storeLoginEvent must come
     * first, because the later loginEvent()!! reads assume it exists.
     */
    private fun prepareLoginNavigation(action: String) {
        if (!hasStoredUser()) {
            SessionStore.storeLoginEvent(LoginNavigateEvent(action))
            if (jobListingAdapter.getObservable() is JobListingVM) {
                SessionStore.loginEvent()!!.from = 1
                SessionStore.loginEvent()!!.filters =
                    (jobListingAdapter.getObservable() as JobListingVM).getFilterParams()
                        .toBundle()
            }
            if (jobListingAdapter.getObservable() is GenericJobListViewModel) {
                SessionStore.loginEvent()!!.from = 5
                SessionStore.loginEvent()!!.job = job
                SessionStore.loginEvent()!!.jobId = jobId.toString()
                SessionStore.loginEvent()!!.filters =
                    (jobListingAdapter.getObservable() as GenericJobListViewModel).getRequestParams()
                        .toBundle()
            }
        }
    }


    /**
     * The category is WalkIn when the lowercased adapter keyword contains the localized "walk"
     * string. Otherwise RECOMMENDED_JOBS, matched ignoring case, reports the fixed
     * RECOMMENDED_JOB_SCREEN, and every other screen reports currentScreenName.
     */
    private fun trackApplyEvent() {
        if ((jobListingAdapter.query).lowercase(
                Locale.ENGLISH
            ).contains(context.resources.getString(R.string.walk))){
            AnalyticsTrackingUtils.getInstance(context).sendEvent(
                "ApplyJobs", EventBuilder.buildApplyBundle(
                    job.jobId.toString(), "WalkIn", currentScreenName, job
                )
            )
        }else{
            if (screenName.equals("RECOMMENDED_JOBS",ignoreCase = true)){
                AnalyticsTrackingUtils.getInstance(context).sendEvent(
                    "ApplyJobs", EventBuilder.buildApplyBundle(
                        job.jobId.toString(), "Jobs", "RECOMMENDED_JOB_SCREEN", job
                    )
                )
            }else{
                AnalyticsTrackingUtils.getInstance(context).sendEvent(
                    "ApplyJobs", EventBuilder.buildApplyBundle(
                        job.jobId.toString(), "Jobs", currentScreenName, job
                    )
                )
            }
        }

    }

    /**
     * The order of steps is: guard on clickable, track the click, build the analytics map for the
     * five listed screens, make sure the adapter has an apply helper, post the apply event,
     * prepare login navigation, store the job, then register the walk-in callback and start
     * applyToJob.
     */
    fun onApplyClick(view: View) {
        if (clickable.get()) {
            clickable.setClickable()
            trackApplyEvent()
            if (screenName.equals("COMPANY_JOBS") || screenName.equals(
                    "SRP_JOBS"
                ) || screenName.equals(
                    "RECOMMENDED_JOBS"
                ) || screenName.equals("SIMILAR_JOBS") || screenName.equals("APPLIED_ALSO_APPLIED_JOBS")) {
                val map = HashMap<String, Any?>()
                if (screenName.equals("COMPANY_JOBS")) {
                    map[AnalyticsKeys.BIOAPP_SCREEN_NAME] =
                        AnalyticsKeys.COMPANY_DETAILS_SCREEN_NAME
                    map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
                } else if (screenName.equals("SRP_JOBS")) {
                    map[AnalyticsKeys.BIOAPP_SCREEN_NAME] = ScreenNames.SRP_JOBS
                    map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
                } else if (screenName.equals("RECOMMENDED_JOBS")) {
                    map[AnalyticsKeys.BIOAPP_SCREEN_NAME] = ScreenNames.RECOMMENDED_JOBS
                    map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
                } else if (screenName.equals("SIMILAR_JOBS")) {
                    map[AnalyticsKeys.BIOAPP_SCREEN_NAME] = ScreenNames.SIMILAR_JOBS
                    map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
                } else if (screenName.equals("APPLIED_ALSO_APPLIED_JOBS")) {
                    map[AnalyticsKeys.BIOAPP_SCREEN_NAME] = ScreenNames.APPLIEDALSOAPPLIED
                    map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
                }
                // The job id key uses kiwiJobId here, while the save map uses jobId.
                map[AnalyticsKeys.JOB_ID] = job.kiwiJobId
                // Any company name containing "*" is reported as the localized confidential label
                // instead of the raw name.
                if (job.company?.name?.contains("*") == true) {
                    map[AnalyticsKeys.COMPANY_NAME] =
                        context.getString(R.string.company_name_confidential)
                } else {
                    map[AnalyticsKeys.COMPANY_NAME] = job.company?.name
                }
                map[AnalyticsKeys.JOB_TITLE] = job.title
                // The cities are joined with commas, using the country when the city is empty. For
                // example, [{city "Pune"}, {city "", country "India"}] gives "Pune,India". For the
                // first entry, an empty city requires a non-null country because of the !!
                // assertion.
                if (!job.locations.isNullOrEmpty()) {
                    var locationList:String = ""
                    var index = 0
                    for (locationDetails in job.locations!!) {
                        if (index == 0) {
                            locationList = locationDetails?.city.let {
                              if(it.isNullOrEmpty()) locationDetails?.country!!
                              else locationDetails?.city!!
                            }
                        } else {
                            locationList =locationList.let {
                                if(locationDetails?.city.isNullOrEmpty()) "$locationList," +"${locationDetails?.country}"
                                else "$locationList," +"${locationDetails?.city}"

                            }
                        }
                        index++
                    }
                    map[AnalyticsKeys.LOCATION] = locationList
                }

                // Tags collect the skill texts and then the galbeVia texts, skipping null texts;
                // the TAGS key is added only when at least one text was found.
                val skillsList: ArrayList<String?> =
                    ArrayList()
                if (!job.skills.isNullOrEmpty()) {
                    for (skills in job.skills!!) {
                        skills?.text?.let { skillsList.add(it) }
                    }
                }
                if (!job.galbeVia.isNullOrEmpty()) {
                    for (skills in job.galbeVia!!) {
                        skills?.text?.let { skillsList.add(it) }
                    }
                }
                if (skillsList.isNotEmpty()) {
                    map[AnalyticsKeys.TAGS] = skillsList
                }
                map[AnalyticsKeys.BIOAPP_SOURCE_TYPE] = AnalyticsKeys.LAPP
                map[AnalyticsKeys.BIOAPP_POSITION] = AnalyticsKeys.LINECARD
            }
            // The helper is created lazily and stored on the adapter, so later cards on the same
            // adapter reuse it.
            if (jobListingAdapter.getListener() == null) {
                jobListingAdapter.setListener(JobActionController(context))
            }
            if (jobListingAdapter.getListener() != null) {
                // RECOMMENDED_JOBS is matched ignoring case, and the other three screen names are
                // matched exactly. Those four screens post a GenericSaveApplyViewEvent with
                // screenName; every other screen posts a JobSaveApplyViewEvent with
                // currentScreenName. Both carry the 1-based itemIndex.
                if (!screenName.equals("RECOMMENDED_JOBS", ignoreCase = true)
                    && !screenName.equals("APPLIED_ALSO_APPLIED_JOBS")
                    && !screenName.equals("SIMILAR_JOBS")
                    && !screenName.equals("JOBALERT_JOBS")
                ) {
                    EventBus.getDefault().post(
                        JobSaveApplyViewEvent(
                            job,
                            "JOB_APPLY",
                            currentScreenName,
                            itemIndex
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        GenericSaveApplyViewEvent(
                            job,
                            "JOB_APPLY",
                            screenName,
                            itemIndex
                        )
                    )
                }

                // The login action and the analytics screen depend on which view model backs the
                // adapter: the generic list is treated as similar jobs, and anything else as
                // search.
                if (jobListingAdapter.getObservable() is GenericJobListViewModel) {
                    prepareLoginNavigation("action_similar_apply")
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackEventWithContext(
                            "similar_jobs_screen",
                            "apply",
                            ""
                        )
                } else {
                    prepareLoginNavigation("action_apply")
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackEventWithContext(
                            "search_screen",
                            "apply",
                            ""
                        )
                }
                // The job is put in the session store before the request starts.
                SessionStore.storeApplyJob(job)
                // setApplyListener returns the helper, so the callback is attached before
                // applyToJob(job, sourceName) begins.
                jobListingAdapter.getListener()!!
                    .setApplyListener(object : WalkInCallback {
                        // On success, the job is marked applied and viewed, its id is added to
                        // HomeActivity.appliedJobIds, and the label is set, but only when a user
                        // is stored. The success toast shows either way.
                        override fun onVenueSelected(
                            appliedJobId: Long,
                            openAppliedScreen: Boolean,
                            venue: WalkInVenueModel?
                        ) {
                            if (hasStoredUser()) {
                                job.isApplied = "true"
                                job.isViewed = "true"
                                HomeActivity.appliedJobIds.add(appliedJobId)
                                applyText.set("Applied")
                            }
                            showToastMessage(
                                context,
                                context.getString(R.string.job_applied_successfully),
                                true,
                                SessionStore.AlertStatus.SUCCESS
                            )
                            // Each location adds its city, or its country when the city is empty;
                            // entries with neither are skipped.
                            val job_location: MutableList<String> = ArrayList()
                            if (job.locations != null){
                                if (job.locations?.size!! > 0){
                                    for(i in 0 until job.locations?.size!!){
                                        if(job.locations!![i]?.city.isNullOrEmpty() ){
                                            if(!job.locations!![i]?.country.isNullOrEmpty()){
                                                job.locations!![i]?.country?.let { job_location.add(it) }
                                            }
                                        }else{
                                            job.locations!![i]?.city?.let { job_location.add(it) }
                                        }
                                    }
                                }
                            }

                            // A blank jobSource gives "WSG" when jobFrom lowercases to
                            // "mosea_wsg", else "paid". A jobSource of SCRAPPING in any case gives
                            // "Scrapped", and any other source gives "".
                            val applyType = if (job.jobSource.isNullOrBlank()) {
                                if (job.jobFrom.lowercase(Locale.ROOT) == "mosea_wsg") "WSG" else "paid"
                            } else {
                                if (job.jobSource.equals("SCRAPPING", ignoreCase = true))
                                    "Scrapped"
                                else ""
                            }
                            // The previous-screen argument is "SIMILAR_JOBS" only when
                            // currentScreenName is exactly that, else null. job.freshness must be
                            // non-null here.
                            AnalyticsTrackingUtils.getInstance(context).trackApplySuccess(
                                currentScreenName, fromScreen,if (currentScreenName == "SIMILAR_JOBS") "SIMILAR_JOBS" else null,pos, applyType, getRelativeTimeAgo(
                                    context,(job.freshness!!)),job.title,
                                job.industries,job.skills,job_location,job.functions,job.minimumExperience,job.maximumExperience,applyText.get())
                            val query: String = jobListingAdapter.query.lowercase(Locale.ENGLISH)
                            if (!query.contains(context.resources.getString(R.string.walk))) {
                                screenName.equals("RECOMMENDED_JOBS", ignoreCase = true)
                            }
                            // The channel value is "srpcard" for COMPANY_JOBS and "swipe" for
                            // every other screen, including taps on the button.
                            AnalyticsTrackingUtils.getInstance(context).trackEventWithMap(
                                context,
                                "af_apply",
                                AppsFlyerEvents.applyEventValues(
                                    analyticsScreenName,
                                    appliedJobId.toString(),
                                    if (screenName == "COMPANY_JOBS") "srpcard" else "swipe"
                                )
                            )

                            // Rebinding row pos makes the card reread applyText and statusText;
                            // the rating dialog is skipped while JobDetailActivity.sharedFlag is
                            // set.
                            jobListingAdapter.notifyItemChanged(pos)
                            if (!JobDetailActivity.sharedFlag) {
                                RatingDialogHelper.showRatingDialog(context)
                            }
                        }

                        // This shows and hides the shared progress field for the length of the
                        // apply request.
                        override fun onProgressChanged(isLoading: Boolean) {
                            when {
                                isLoading -> progressVisibility.set(View.VISIBLE)
                                else -> {
                                    progressVisibility.set(View.GONE)
                                }
                            }
                        }
                    }).applyToJob(job, sourceName)
            }
        }
    }

    /**
     * This method reads isSaved2 before any callback toggles the adapter state, so trackSaveClick
     * and toggleSaveJob both receive the state the job had before the tap.
     */
    fun onSaveClick(view: View) {
        if (jobListingAdapter.getListener() == null) {
            jobListingAdapter.setListener(JobActionController(context))
        }
        Log.i("TAG", "onSaveClick123456: heejlkdsf")
        if (jobListingAdapter.getListener() != null) {
            // Login navigation is prepared before the event is posted, with action_save_job as the
            // action to resume.
            prepareLoginNavigation("action_save_job")
            // This uses the same four-screen split as onApplyClick, with SAVE_JOB as the action.
            if (!screenName.equals(
                    "RECOMMENDED_JOBS",
                    ignoreCase = true
                ) && !screenName.equals("APPLIED_ALSO_APPLIED_JOBS") && !screenName.equals(
                    "SIMILAR_JOBS"
                ) && !screenName.equals("JOBALERT_JOBS")
            ) {
                EventBus.getDefault().post(
                    JobSaveApplyViewEvent(
                        job,
                        "SAVE_JOB",
                        currentScreenName,
                        itemIndex
                    )
                )
            } else {
                EventBus.getDefault().post(
                    GenericSaveApplyViewEvent(
                        job,
                        "SAVE_JOB",
                        screenName,
                        itemIndex
                    )
                )
            }

            trackSaveClick(
                job.jobId.toString(),
                jobListingAdapter.isSaved2(job)
            )
            // setFlowListener returns the helper, so the callback is in place before toggleSaveJob
            // runs.
            val jobApplyHelper = jobListingAdapter.getListener()!!
                .setFlowListener(object : ActionCallback {
                    // onStarted records the job as saved in HomeActivity.savedJobsMap, flips the
                    // adapter's saved state and switches the icon, but only when the tapped view
                    // is an ImageView. job.jobId must be non-null here.
                    override fun onStarted() {
                        showSaveButton()
                        HomeActivity.savedJobsMap()[job.jobId!!] = true
                        jobListingAdapter.toggleSaved(job)
                        if (view is ImageView) view.setImageResource(R.drawable.ic_new_saved)
                        saveText.set(context.resources.getString(R.string.saved))
                    }

                    // onCompleted records the job as unsaved, flips the adapter state, switches
                    // the icon and sends UnSaveJobs. RECOMMENDED_JOBS, matched ignoring case,
                    // reports the fixed RECOMMENDED_JOB_SCREEN name.
                    override fun onCompleted() {
                        showSaveButton()
                        HomeActivity.savedJobsMap()[job.jobId!!] = false
                        jobListingAdapter.toggleSaved(job)
                        (view as ImageView).setImageResource(R.drawable.ic_new_unsaved)
                        saveText.set(context.resources.getString(R.string.save))
                        if (screenName.equals("RECOMMENDED_JOBS", ignoreCase = true)){
                            AnalyticsTrackingUtils.getInstance(context).sendEvent(
                                "UnSaveJobs", EventBuilder.buildUnsaveBundle("RECOMMENDED_JOB_SCREEN",job.jobId.toString())
                            )
                        }else{
                            AnalyticsTrackingUtils.getInstance(context).sendEvent(
                                "UnSaveJobs", EventBuilder.buildUnsaveBundle(currentScreenName,job.jobId.toString())
                            )
                        }
                    }

                    // While the request runs, the spinner replaces the icon, and the icon comes
                    // back when loading ends.
                    override fun onLoadingChanged(isLoading: Boolean) {
                        when {
                            isLoading -> showSaveProgress()
                            else -> showSaveButton()
                        }
                    }

                    // A failure only restores the button; savedJobsMap, the adapter state and the
                    // icon keep their current values.
                    override fun onFailure(throwable: Throwable?) {
                        showSaveButton()
                    }
                })
            jobApplyHelper.toggleSaveJob(
                job,
                jobListingAdapter.isSaved2(job),
                jobListingAdapter.query
            )
            // This builds the same per-screen map as onApplyClick, but it keys the job id with
            // jobId instead of kiwiJobId.
            val map =
                HashMap<String, Any?>()
            if (screenName.equals("COMPANY_JOBS")) {
                map[AnalyticsKeys.BIOAPP_SCREEN_NAME] = AnalyticsKeys.COMPANY_DETAILS_SCREEN_NAME
                map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
            } else if (screenName.equals("SRP_JOBS")) {
                map[AnalyticsKeys.BIOAPP_SCREEN_NAME] = ScreenNames.SRP_JOBS
                map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
            } else if (screenName.equals("RECOMMENDED_JOBS")) {
                map[AnalyticsKeys.BIOAPP_SCREEN_NAME] = ScreenNames.RECOMMENDED_JOBS
                map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
            } else if (screenName.equals("SIMILAR_JOBS")) {
                map[AnalyticsKeys.BIOAPP_SCREEN_NAME] = ScreenNames.SIMILAR_JOBS
                map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
            } else if (screenName.equals("APPLIED_ALSO_APPLIED_JOBS")) {
                map[AnalyticsKeys.BIOAPP_SCREEN_NAME] = ScreenNames.APPLIEDALSOAPPLIED
                map[AnalyticsKeys.COMPANY_SRC] = AnalyticsKeys.COMPANY_TO_SRC_CLICK
            }
            map[AnalyticsKeys.JOB_ID] = job.jobId
            map[AnalyticsKeys.COMPANY_NAME] = job.company?.name
        }
    }

    /**
     * CJT and SJS jobs request the viewed status, post a JobViewEvent with a 1-based position and
     * open the built URL in a web view. All other jobs go through search tracking and the detail
     * screen. Both paths end with the ViewJobs event and its fixed "SRP_SCREEN".
     */
    fun onViewClick(view: View) {
        if (job.isCJT==1||hasSjsJobType(job.jobTypes)==1){

            markJobViewed()
            EventBus.getDefault()
                .post(
                    JobViewEvent(
                        job,
                        "JOB_VIEW",
                        if (useIndexPosition) (job.index!! +1).toInt()
                        else findJobIndex(job.jobId, jobListingAdapter.getJobsWithoutFeedback()) + 1
                    )
                )

            WebViewActivity.openUrlWithTitle(
                context,
                buildJobUrl(job),
                context.resources.getString(R.string.job_detail_title)
            )
        }else{
            // The id falls back from jobId to kiwiJobId to "0"; for example, a null jobId with
            // kiwiJobId "abc" gives "abc". Later steps treat this string as the card's id.
            var jobId = job.jobId?.toString() ?: ""
            if (jobId.isEmpty()) jobId = if ((job.kiwiJobId != null)) job.kiwiJobId!! else "0"
            trackCardClick(jobId)
            // resultsID must be non-null; it is tracked and then cleared, in that order.
            context.trackSearchId(job.resultsID!!)
            context.clearSearchId(job.resultsID!!)
            Logger.debug("SEARCHID", "ITEMJOBLISTING " + job.resultsID)
            if (!job.version.isNullOrEmpty()){
                saveVersion(job.version!!)
            }
            // Non-generic screens post both a JobViewEvent and a JobSaveApplyViewEvent; the four
            // generic screens post a single GenericSaveApplyViewEvent.
            if (!screenName.equals(
                    "RECOMMENDED_JOBS",
                    ignoreCase = true
                ) && !screenName.equals("APPLIED_ALSO_APPLIED_JOBS") && !screenName.equals(
                    "SIMILAR_JOBS"
                ) && !screenName.equals("JOBALERT_JOBS")
            ) {
                EventBus.getDefault().post(
                    JobViewEvent(
                        job,
                        "JOB_VIEW",
                        getItemIndexById(jobId)
                    )
                )
                EventBus.getDefault().post(
                    JobSaveApplyViewEvent(
                        job,
                        "JOB_VIEW",
                        currentScreenName,
                        getItemIndexById(jobId)
                    )
                )
            } else {
                EventBus.getDefault().post(
                    GenericSaveApplyViewEvent(
                        job,
                        "JOB_VIEW",
                        screenName, getItemIndexById(jobId)
                    )
                )
            }


            val mPreferences = MonsterPreferences.getInstance(context)
            // The stored "search_locations" preference, or "" when it is unset, goes to
            // logViewItem together with the id.
            val location = mPreferences.getStringWithDefault("search_locations", "")
            AnalyticsTracker.getInstance(context).logViewItem(jobId, location.toString())

            // With useIndexPosition this is job.index + 1; otherwise it is the findJobIndex result
            // as is. It is passed to the detail screen as a string.
            var jobIndex = 0

            if (useIndexPosition) jobIndex = (job.index!!+1).toInt()
            else {
                 val jobList = jobListingAdapter.getJobsWithoutFeedback()
                 jobIndex = findJobIndex(parseLongSafe(jobId), jobList)
            }
            // The alert data is built from the list filters, and any missing filter key counts as
            // an empty string.
            val jobAlertInfo  =  JobAlertInfo()
            val keywords =if(filters.containsKey("query")) filters["query"]!! else ""
            val locations = if(filters.containsKey("locations")) filters["locations"]!! else ""
            val experienceRanges = if(filters.containsKey("experienceRanges")) filters["experienceRanges"]!! else ""

            jobAlertInfo.keywords = keywords.splitCsvNonEmpty()
            jobAlertInfo.locations = locations.parseFunctions()
            jobAlertInfo.email = context.getUserEmail()

            // Only the part before "~" is parsed; for example, "3~7" gives 3 years. A non-numeric
            // start such as "x~7" leaves the 0 set just before.
            if (!experienceRanges.isNullOrBlank()){
                jobAlertInfo.experience.years = 0
                try {
                    val id = experienceRanges.split("~")
                    jobAlertInfo.experience.years = Integer.parseInt(id[0])
                } catch (e: NumberFormatException) {
                }
            }
            // The alert data is sent only from SRP_SCREEN with at least one keyword; every other
            // case passes null.
            if(currentScreenName.equals("SRP_SCREEN") && jobAlertInfo.keywords.size > 0)
                FlutterNavigationActivity.openJobDetailWithSource(
                    context,
                    jobId,
                    jobListingAdapter.getNavigationSource(),
                    false,
                    jobIndex.toString(),
                    currentScreenName,
                    sourceName,
                    splName,
                    jobAlertInfo
                )
            else  FlutterNavigationActivity.openJobDetailWithSource(
                context,
                jobId,
                jobListingAdapter.getNavigationSource(),
                false,
                jobIndex.toString(),
                currentScreenName,
                sourceName,
                splName,
                null
            )

            // Only ids that parse as numbers are added to HomeActivity.viewedJobIds, so a
            // non-numeric kiwiJobId is skipped.
            jobId.toLongOrNull()?.let { HomeActivity.viewedJobIds.add(it) }


        }

        AnalyticsTrackingUtils.getInstance(context).sendEvent(
            "ViewJobs", EventBuilder.buildViewBundle(job, "SRP_SCREEN")
        )
    }

    /**
     * This handler intentionally does nothing when the placeholder is tapped.
     */
    fun onPlaceholderClick(view: View) {
    }

    /**
     * Returning true consumes the long click, so no other long-click handling runs.
     */
    fun onLongClick(view: View): Boolean {
        return true
    }

    /**
     * The label is "pos_jobId"; for example, pos 3 and id "123" give "3_123". The screen is chosen
     * by the same order as analyticsScreenName.
     */
    private fun trackCardClick(jobId: String) {
        if (screenName.equals("COMPANY_JOBS")) {
            AnalyticsTrackingUtils.getInstance(context).trackEventWithContext(
                "company_details_screen",
                "job_card",
                "${pos}_$jobId"
            )
        } else {
            if (jobListingAdapter.getObservable() is GenericJobListViewModel) {
                AnalyticsTrackingUtils.getInstance(context).trackEventWithContext(
                    "similar_jobs_screen",
                    "job_card",
                    "${pos}_$jobId"
                )
            } else {

                AnalyticsTrackingUtils.getInstance(context).trackEventWithContext(
                    "job_detail_screen",
                    "job_card",
                    "${pos}_$jobId"
                )
            }

        }
    }

    /**
     * The event goes to the same three screens as trackCardClick, with "save" as the action.
     */
    private fun trackSaveClick(jobId: String, isCurrentlySaved: Boolean) {
        if (screenName.equals("COMPANY_JOBS")) {
            AnalyticsTrackingUtils.getInstance(context).trackEventWithContext(
                "company_details_screen",
                "save",
                "${pos}_$jobId"
            )
        } else {
            if (jobListingAdapter.getObservable() is GenericJobListViewModel) {
                AnalyticsTrackingUtils.getInstance(context).trackEventWithContext(
                    "similar_jobs_screen",
                    "save",
                    "${pos}_$jobId"
                )
            } else {
                AnalyticsTrackingUtils.getInstance(context).trackEventWithContext(
                    "job_detail_screen",
                    "save",
                    "${pos}_$jobId"
                )
            }

        }
        // Saved-job tracking runs only when the job was unsaved before the tap, so only the save
        // direction is reported, and only when jobId is non-null.
        if (!isCurrentlySaved) {
            job.jobId?.let {
                context.trackSavedJob(
                    it, currentScreenName, ScreenTracker.getPreviousScreenName()
                )
            }
        }
    }


    /**
     * This attaches a viewed callback to the shared helper and then calls getViewedStatus. When
     * the response carries a jobId, that id is added to HomeActivity.viewedJobIds, and the shared
     * progress field follows the request.
     */
    private fun markJobViewed() {
        if (jobListingAdapter.getListener() == null) {
            jobListingAdapter.setListener(JobActionController(context))
        }
        if (jobListingAdapter.getListener() != null) {
                jobListingAdapter.getListener()!!.setViewedListener(object : ViewedJobCallback {
                    override fun onViewedJobs(response: ViewedJobRes?) {
                        response?.jobId?.let {
                            HomeActivity.viewedJobIds.add(it)
                        }
                    }

                    override fun onLoadingChanged(isLoading: Boolean) {
                        when {
                            isLoading -> progressVisibility.set(View.VISIBLE)
                            else -> progressVisibility.set(View.GONE)
                        }
                    }
                }).getViewedStatus(job)
        }
    }

    /**
     * This gives the 1-based position from job.index when useIndexPosition is set; otherwise it
     * looks up job.id in the adapter's list and adds one.
     */
    val itemIndex: Int
        get() = if (useIndexPosition) (job.index!! + 1).toInt()
        else findJobIndex(parseLongSafe(job.id.toString()), jobListingAdapter.getJobsWithoutFeedback()) + 1

    /**
     * This works like itemIndex but looks up the given id; the id is ignored when useIndexPosition
     * is set.
     */
    fun getItemIndexById(jobId: String): Int {
        return if (useIndexPosition) (job.index!! + 1).toInt()
        else findJobIndex(parseLongSafe(jobId), jobListingAdapter.getJobsWithoutFeedback()) + 1
    }

    /**
     * The salary row hides when the formatted range contains the literal "Not Specified"; the
     * visibility is updated on every read.
     */
    val salaryText: Spanned
        get() {
            val salaryRange = formatSalaryRange2(
                job.minimumSalary,
                job.maximumSalary
            )
            if (salaryRange.contains("Not Specified")) {
                salaryVisibility.set(View.GONE)
            } else {
                salaryVisibility.set(View.VISIBLE)
            }
            return salaryRange.toSpanned()
        }
    /**
     * 0 to 0 years shows the fresher label, and 0 to 50 shows not specified. Any other pair shows
     * "min-max yrs", for example 2 and 5 give "2-5 yrs". A null years value appears as "null".
     */
    val experienceText: Spanned
        get() = when {
            job.minimumExperience?.years == 0 && job.maximumExperience?.years == 0 -> context.getString(
                R.string.fresher
            ).toSpanned()

            job.minimumExperience?.years == 0 && job.maximumExperience?.years == 50 -> context.getString(
                R.string.not_specified
            ).toSpanned()

            else -> "${job.minimumExperience?.years}-${job.maximumExperience?.years} yrs".toSpanned()
        }

    val locationText: Spanned
        get() = job.locations.joinLocations().toSpanned()

    /**
     * The name is confidential unless hideCompanyName is exactly 0. When shown, the company name
     * is used first, then the recruiter's company name, then "".
     */
    val companyName: String
        get() = when {
            (job.hideCompanyName == null || job.hideCompanyName != 0) -> (context.getString(R.string.company_name_confidential))
            !job.company?.name.isNullOrEmpty() -> job.company?.name!!
            else -> job.recruiter?.companyName ?: ""
        }

    /**
     * Init reads this value to decide whether the logo or the GPTW badge shows.
     */
    val companyLogo: String?
        get() = job.company?.logo
    /**
     * These accessors return the same ObservableInt and ObservableField instances as the fields
     * they wrap, so binding to either name observes the same value.
     */
    val indicatorVisibility1: ObservableInt
        get() = indicatorVisibility
    val appliedVisibility1: ObservableInt
        get() = appliedVisibility
    val applyText1: ObservableField<String>
        get() = applyText
    val saveText1: ObservableField<String>
        get() = saveText

    fun showSaveProgress() {
        saveIconVisibility.set(View.GONE)
        saveProgressVisibility.set(View.VISIBLE)
    }
    fun showSaveButton() {
        saveIconVisibility.set(View.VISIBLE)
        saveProgressVisibility.set(View.GONE)
    }

    val saveIconVisibility1: ObservableInt
        get() = saveIconVisibility
    val saveProgressVisibility1: ObservableInt
        get() = saveProgressVisibility
    val postedIconRes: ObservableInt get() = _postedIconRes

    /**
     * When the walk-in date range is used, the icon keeps its previous value. Otherwise the text
     * is the posted label plus the relative age, and the icon is fresh when that text contains the
     * localized hours word; for example, "Posted 5 hours ago" gives fresh and "Posted 2 days ago"
     * gives old. job.freshness must be non-null.
     */
    val postedText: Spanned
        get() {
            if (job.jobTypes != null && job.jobTypes!!.contains("Walkin Job") && job.walkInVenue != null) {
                // Walk-in jobs with a known date range show that range instead of the posting age
                if (job.walkInVenue!!.startDate != null && job.walkInVenue!!.endDate != null) {
                    return SpannableString(
                        context.getString(R.string.from) +
                                " " + job.walkInVenue!!.startDate!!.formatDate() +
                                " " + context.getString(R.string.to_) +
                                " " + job.walkInVenue!!.endDate!!.formatDate()
                    )
                }
            }

            val postedTime = (context.getString(R.string.posted_srp) + " " + getRelativeTimeAgo(context, job.freshness!!)).toSpanned()
            val hoursStr = context.resources.getString(R.string.hours)

            val containsHours = postedTime.contains(hoursStr)

            _postedIconRes.set(
                if (containsHours) R.drawable.ic_job_post_fresh
                else R.drawable.ic_job_post_old
            )

            return postedTime
        }

    /**
     * These helpers need no card instance; init and onViewClick use hasSjsJobType, and onViewClick
     * uses buildJobUrl.
     */
    companion object {
        // Builds the public job page link from title, company, locations and experience
        fun buildJobUrl(job: Job): String {
            // The joined locations have their commas turned into dashes before any spaces are
            // replaced.
            val locationPart: CharSequence = Regex(",").replace(job.locations.joinLocations(), "-")
            val title: CharSequence = if (job.title.isNullOrEmpty()) "" else job.title!!
            val companyPart: CharSequence = if (!job.company?.name.isNullOrEmpty()) {
                job.company?.name!!
            } else if (!job.recruiter?.companyName.isNullOrEmpty()) {
                job.recruiter?.companyName!!
            } else {
                ""
            }
            // This string always contains "-years", so the check below depends only on isCJT being
            // non-zero or jobTypes being non-empty.
            val experiencePart: CharSequence =
                "${job.minimumExperienceFilter}-${job.maximumExperienceFilter}-years"
            // Each present part has its spaces turned into dashes and gets a trailing dash. For
            // example, title "Java Dev", company "Blue Kite" and location "Pune" with experience 2
            // to 5 give "Java-Dev-Blue-Kite-Pune-2-5-years-".
            var path = if (title.isNotEmpty()) Regex(" ").replace(title, "-") + "-" else ""
            if (companyPart.isNotEmpty()) {
                path = path + Regex(" ").replace(companyPart, "-") + "-"
            }
            if (locationPart.isNotEmpty()) {
                path = path + Regex(" ").replace(locationPart, "-") + "-"
            }
            if ((experiencePart.isNotEmpty() && job.isCJT != 0) || !job.jobTypes.isNullOrEmpty()) {
                path = path + Regex(" ").replace(experiencePart, "-") + "-"
            }
            // trim removes only whitespace, so the trailing dash stays in place, and the id is
            // later appended directly after it.
            val slug = path.trim().lowercase(Locale.ENGLISH)
            // SJS jobs use the SJS path and jobId; all others use the job-vacancy path and
            // kiwiJobId. Slashes, braces, parentheses and spaces become dashes, every character
            // outside letters, digits and dashes is removed, and each non-overlapping "--"
            // collapses once, so "---" becomes "--".
            val url = if (hasSjsJobType(job.jobTypes) == 1) {
                val cleaned = Regex("[/{}() ]").replace(slug, "-")
                "https://<host-address>/seeker/sjs/" +
                        Regex("[^A-Za-z0-9-]").replace(cleaned, "").replace("--", "-") +
                        job.jobId
            } else {
                val cleaned = Regex("[/{}() ]").replace(slug, "-")
                "https://<host-address>/seeker/cjt/job-vacancy-" +
                        Regex("[^A-Za-z0-9-]").replace(cleaned, "").replace("--", "-") +
                        job.kiwiJobId
            }
            // Decoding turns percent sequences and "+" back into characters; the slug cannot
            // contain either after the removal above, so decoding can only affect the rest of the
            // URL.
            return URLDecoder.decode(url, "UTF-8")
        }

        /**
         * This returns 1 when any entry equals "SJS" ignoring case, and 0 for a null list, an
         * empty list or no match.
         */
        fun hasSjsJobType(list: List<String?>?): Int {
            if (!list.isNullOrEmpty()) {
                for (type in list) {
                    if (!type.isNullOrEmpty() && type.equals("SJS", ignoreCase = true)) {
                        return 1
                    }
                }
                return 0
            }
            return 0
        }
    }

}

// The list adapter's observable, apply helper and keyword, under the names this card reads.
private fun JobListingAdapter.getObservable() = observable
private fun JobListingAdapter.getListener() = jobListingListener
/**
 * Because this writes the adapter's own property, a helper created by one card is returned by
 * getListener for every card on the same adapter.
 */
private fun JobListingAdapter.setListener(listener: JobActionController) { jobListingListener = listener }
private val JobListingAdapter.query get() = keyword
private fun JobListingAdapter.getJobsWithoutFeedback() = jobsWithoutFeedback
/**
 * The navigation source is the adapter's screenName, which can differ from the card's own
 * screenName argument.
 */
private fun JobListingAdapter.getNavigationSource() = screenName
