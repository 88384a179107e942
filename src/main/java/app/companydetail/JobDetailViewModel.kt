/*
 * Drives a job detail screen. It loads one job by id, turns it into data-binding fields
 * (observable strings, spans and visibility ints), and runs the apply, save, follow, share, report
 * and job-alert actions that the layout triggers. Construction starts two requests at once, the
 * job detail and the recommendation counts; isPageReady turns true after both success handlers
 * have set isJobLoaded and isRecommendedLoaded. Requests made through MSApplication's API service
 * subscribe on its scheduler, deliver on the Android main thread, and all except the job-alert
 * delete are added to the shared disposables set that onClose disposes. Results that the bound
 * fields cannot carry (the JobDetailResponse, the sorted skill list, clicked views, the
 * swipe-refresh stop signal) go to java.util.Observable observers, while alert and recommendation
 * state go out through LiveData and StateFlow. Login-gated actions leave a pending
 * LoginNavigateEvent in SessionStore so the same action can be recognised after login.
 */
package app.companydetail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import job.listing.item.JobItemViewModel
import app.jobapply.ActionCallback
import app.jobapply.JobApplyHelper
import app.jobapply.WalkInCallback
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.common.ErrorRes
import com.valnenia.seeker.views.model.common.ErrorResLogin
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.jobinfo.JobSkillsModel
import com.valnenia.seeker.views.model.common.jobinfo.PremiumCompanyRefreshEvent
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.JobDetailRes
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.AppsFlyerEvents
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.RatingDialogHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.createGson
import com.valnenia.seeker.views.utils.currentTimestamp
import com.valnenia.seeker.views.utils.followUnfollow
import com.valnenia.seeker.views.utils.formatFreshness
import com.valnenia.seeker.views.utils.formatSalaryRange
import com.valnenia.seeker.views.utils.formatWalkInDate
import com.valnenia.seeker.views.utils.formatWalkInTime
import com.valnenia.seeker.views.utils.getColorFromAttr
import com.valnenia.seeker.views.utils.getSessionId
import com.valnenia.seeker.views.utils.getSiteProp
import com.valnenia.seeker.views.utils.getTimeAgo
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.handleSessionExpired
import com.valnenia.seeker.views.utils.isLoggedIn
import com.valnenia.seeker.views.utils.isNetworkAvailable
import com.valnenia.seeker.views.utils.isNumeric
import com.valnenia.seeker.views.utils.joinLocations
import com.valnenia.seeker.views.utils.joinTexts
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.preventDoubleClick
import com.valnenia.seeker.views.utils.saveSessionId
import com.valnenia.seeker.views.utils.setFollowButtonStyle
import com.valnenia.seeker.views.utils.setTextSizeScale
import com.valnenia.seeker.views.utils.shareText
import com.valnenia.seeker.views.utils.showJobAlertMessage
import com.valnenia.seeker.views.utils.showLoginPrompt
import com.valnenia.seeker.views.utils.showToast
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.textConvertor
import com.valnenia.seeker.views.utils.trackSavedJob
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.PremiumCompaniesActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.home.profile.SkillsJDActivity
import com.valnenia.seeker.views.view.home.track.CountEvent
import com.valnenia.seeker.views.view.jobs.AppliedPendingJobsRefreshEvent
import com.valnenia.seeker.views.view.jobs.jobdetail.CompanyDetailActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.JobAppliedActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivity
import com.valnenia.seeker.views.view.jobs.jobdetail.RecruiterDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.Observable
import app.joblisting.JobListingAdapter2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.greenrobot.eventbus.EventBus
import pg.ProfileCallback
import app.startup.AnalyticsTracker
import app.startup.DialogActionListener2
import app.startup.Logger
import app.profile4.ProfileFetcher
import app.profile5.ProfileSkills
import retrofit2.HttpException
import app.report.ReportJobFragment
import activitybase.BaseActivity
import app.config2.SessionStore
import app.config2.SessionStore.RequestCodes
import app.config2.SessionStore.ScreenNames
import app.config2.SessionStore.ToastType
import app.config2.SessionStore.ViewAction
import app.currency.data.ApplyJobCallback
import app.currency.data.ApplyJobStore
import app.databinding.TabbedHomeBinding

/**
 * Extends java.util.Observable, so every notifyObservers call here comes after setChanged; without
 * it the notification is dropped. Observers tell the payloads apart by type: a JobDetailRes, a
 * List of JobSkillsModel, a View, or ViewAction.STOP_SWIPE_REFRESH. The context must be the
 * hosting activity, because methods cast it to Activity, AppCompatActivity, BaseActivity or
 * JobDetailActivity and fail with ClassCastException otherwise.
 */
@Suppress("unused", "deprecation")
class JobDetailViewModel(
    private val context: Context,
    val jobId: String,
    val screenName: String,
    val isAutoApplied: Boolean,
    val adapter: JobListingAdapter2?,
    val clickPosition: String,
    fromScreen: String,
    sourceName: String,
    splName: String,
    binding: TabbedHomeBinding
) : Observable() {

    /**
     * Read by onApplyClick to build tabNameHolder, by the apply callback to decide whether to post
     * AppliedPendingJobsRefreshEvent, and by applyFromList as the tracking source when the screen
     * is not a deeplink.
     */
    var fromScreen: String = fromScreen
        private set
    /**
     * sourceName and splName are not read for display; they go into the A/B testing request, the
     * JD_APPLY event and, for sourceName, into every applyToJob and handleActivityResult call.
     */
    private var sourceName: String = sourceName
    private var splName: String = splName
    /**
     * The layout binding is used directly for views that have no observable field: the scroll
     * container, app bar, profileCard and the signupButton/saveButton follow labels.
     */
    var binding: TabbedHomeBinding = binding
        private set

    /**
     * Created on the first loadProfile call and reused afterwards; each call sets a new listener
     * on it.
     */
    private var profileFetcher: ProfileFetcher? = null
    /**
     * Page offset shared by fetchPreferenceJobs and fetchAppliedHistoryJobs, so both lists always
     * request the same page. At 0 a non-empty response replaces an adapter's items; at any other
     * value it appends to them.
     */
    var pageOffset: Int = 0
    /**
     * Set to 0 after a follow and 1 after an unfollow that started from the premium-companies
     * path, then sent as the second value of CountEvent.
     */
    private var premiumFollowState: Int = 0
    /**
     * Filled from the counts response in fetchRecommendedCounts, together with
     * collaborativeJobsCount; both stay 0 if that request fails.
     */
    var recommendedJobsCount: Int = 0
    /**
     * Last successful detail response. The apply callback needs it to open JobAppliedActivity, and
     * it stays unchanged when a later refresh fails.
     */
    var jobDetailRes: JobDetailRes? = null
    var collaborativeJobsCount: Int = 0
    /**
     * One helper is shared by the detail apply, the list apply, save and onActivityResult. Each
     * flow sets its own listener on it right before it starts.
     */
    var applyController: JobApplyHelper? = null

    /**
     * Replaced only in bindJob. Apply, save and follow callbacks change its isApplied, isSaved and
     * isFollowed flags in place, and bindJob copies those flags onto the next job object.
     */
    var job: Job? = null
        private set

    /**
     * Spanned fields are filled through textConvertor in bindJob or loadSkillMatch; they stay null
     * until the first successful bind.
     */
    val locationText = ObservableField<Spanned>()
    val experienceText = ObservableField<Spanned>()
    private val descriptionBuilder = ObservableField<SpannableStringBuilder>()
    val skillsMatchText = ObservableField<Spanned>()
    val salaryText = ObservableField<Spanned>()
    val jobTitleText = ObservableField<Spanned>()
    /**
     * Empty string when the job has no kiwiJobId, so a layout check for emptiness can hide it.
     */
    val kiwiJobIdText = ObservableField("")
    /**
     * Holds a JobAlertInfo whose only field set is the id of an existing alert, published by
     * checkJobAlertExists.
     */
    val jobAlertInfoLive = MutableLiveData<JobAlertInfo>()
    val alertExistsState = MutableLiveData<Boolean>()
    val subTitleText = ObservableField("")
    val companyLogoUrl = ObservableField("")
    val companyNameText = ObservableField("")
    val allApplicantsText = ObservableField("")
    val postedDateText = ObservableField("")
    val jobStatusText = ObservableField("")
    val industriesText = ObservableField<Spanned>()
    val designationText = ObservableField<Spanned>()
    val skillsBadgeText = ObservableField<Spanned>()
    val companyAboutText = ObservableField("")
    val industryText = ObservableField("")
    val companyWebsiteText = ObservableField("")
    val recruiterNameText = ObservableField("")
    val recruiterDesignationText = ObservableField("")
    val walkInAddressText = ObservableField("")
    val walkInCityText = ObservableField("")
    val walkInDateText = ObservableField("")
    val walkInTimeText = ObservableField("")
    val contactDetailText = ObservableField("")
    /**
     * Visibility ints start at GONE, and bindJob decides each one per job. A failed first load
     * leaves them hidden.
     */
    val descriptionVisibility = ObservableInt(View.GONE)
    val loggedInVisibility = ObservableInt(View.GONE)
    /**
     * Set from login state in init, then recomputed in loadSkillMatch: GONE when logged out, when
     * the job lists no skills, or when every job skill matches the profile.
     */
    val getAdapter = ObservableInt(View.GONE)
    val getJobId = ObservableInt(View.GONE)
    val companyNameVisibility = ObservableInt(View.GONE)
    val companyLogoVisibility = ObservableInt(View.GONE)
    val aboutVisibility = ObservableInt(View.GONE)
    val industryVisibility = ObservableInt(View.GONE)
    val companyLogoVisibility2 = ObservableInt(View.GONE)
    val walkInVisibility = ObservableInt(View.GONE)
    /**
     * Starts INVISIBLE and becomes VISIBLE only for a logged-in user viewing a job that lists no
     * skills.
     */
    val getMoreJobsVisibility = ObservableInt(View.INVISIBLE)
    val applyButtonVisibility = ObservableInt(View.VISIBLE)
    val appliedLabelVisibility = ObservableInt(View.GONE)
    val recruiterVisibility = ObservableInt(View.GONE)
    /**
     * showLoading and hideLoading always switch these two fields together, setting them to
     * opposite values.
     */
    val loadingVisibility = ObservableInt(View.GONE)
    val listingLoadingVisibility = ObservableInt(View.GONE)
    val sponsoredVisibility = ObservableInt(View.GONE)
    val walkInTimeVisibility = ObservableInt(View.GONE)
    val matchedSkillsVisibility = ObservableInt(View.GONE)
    /**
     * Hidden only in the logged-in, no-skills branch of loadSkillMatch and never shown again by
     * this class.
     */
    val skillsMatchInfoVisibility = ObservableInt(View.VISIBLE)
    /**
     * Set true when hideCompanyName is 0 and the real name is shown, and false when the
     * confidential label is used.
     */
    val companyNameHidden = ObservableBoolean(false)
    val jobTagText = ObservableField("")

    // Guards the apply button against repeated taps
    private val swipeProgress = ObservableBoolean(true)
    /**
     * Set to null by onClose. After that, the disposables?.add calls do nothing, so a request
     * started later still runs but is no longer tracked.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var skillDetails: MutableList<SkillModelDetail> = ArrayList()
    /**
     * Set true by validateAndCreateJobAlert when the alert limit is reached. checkJobAlertExists
     * reads it, logs an "Edit" alert action, and clears it once an existing alert is found.
     */
    val replaceAlertPending = MutableStateFlow(false)
    /**
     * Passed as the suggestion list when onPreferredSkillsClick opens the skills screen.
     * loadSkillMatch clears it on every bind.
     */
    var suggestedSkills: MutableList<String> = ArrayList()
        private set
    /**
     * Turns true once, after the first bindJob; it is combined with isRecommendedLoaded in init.
     */
    private val isJobLoaded = MutableStateFlow(false)
    /**
     * Only ever set to true, never back to false. It stays false if either initial request fails
     * or is skipped for lack of network.
     */
    val isPageReady = MutableStateFlow(false)
    val isRecommendedLoaded = MutableStateFlow(false)
    /**
     * Filled by setTextSizeScale in init before any text is bound, so the layout can read the
     * scale from the first frame.
     */
    val textSizeScale = ObservableField(0.0f)
    /**
     * Shown on an HTTP 504 or when reading an error body throws. Hidden again at the start of both
     * fetchJobDetail result handlers.
     */
    val errorVisibility = ObservableInt(View.GONE)
    /**
     * The redirect fields are set only for jobs whose jobSource is SCRAPPING, compared
     * case-insensitively, and that have a redirectUrl.
     */
    val redirectHostText = ObservableField<Spanned>()
    val redirectApplyVisibility = ObservableInt(View.GONE)
    val redirectAppliedVisibility = ObservableInt(View.GONE)
    val contactVisibility = ObservableInt(View.GONE)
    val salaryVisibility = ObservableInt(View.VISIBLE)
    val experienceVisibility = ObservableInt(View.GONE)
    /**
     * Receives the page-not-found string only when the detail request fails with HTTP 404.
     */
    val errorMessageText = MutableLiveData<String>()
    /**
     * Posted true after every successful existence check, whether or not an alert exists.
     */
    val alertCheckDone = MutableLiveData<Boolean>()
    /**
     * Used only when screenName is "DEEPLINK": a value of "email" becomes the tracking source, and
     * applyFromList sends "others" for any other value.
     */
    var deeplinkSource: String = ""
    /**
     * Written by onApplyClick before the apply starts, then sent as the tab name in the apply
     * tracking event.
     */
    var tabNameHolder: String = ""
        private set
    /**
     * Tab labels appended by fetchRecommendedCounts and never cleared in this class, so a repeated
     * call adds the same labels again. fetchPreferenceJobs reads it to decide whether to post
     * showRecommendations.
     */
    val selectedTabs: MutableList<String> = ArrayList()
    val showRecommendations = MutableLiveData<Boolean>()
    /**
     * Gates the showRecommendations posts in fetchRecommendedCounts and fetchPreferenceJobs. This
     * class never changes it, so it stays true unless set from outside.
     */
    var firstLoad = true
    var isLoadMoreEnabled = false

    init {
        // Runs before the requests start, so textSizeScale is set before any bound text appears.
        setTextSizeScale(context, textSizeScale)
        if (isLoggedIn()) {
            getAdapter.set(View.VISIBLE)
            loggedInVisibility.set(View.VISIBLE)
        } else {
            getAdapter.set(View.GONE)
            loggedInVisibility.set(View.GONE)
        }
        // Both requests start at once and finish in any order. The combine below makes that order
        // irrelevant for isPageReady.
        fetchJobDetail()
        fetchRecommendedCounts()
        // The page is ready once both the job detail and the recommendation counts have loaded
        combine(isJobLoaded, isRecommendedLoaded) { jobLoaded, recommendedLoaded ->
            if (jobLoaded && recommendedLoaded) {
                // The combine result is never used; running it eagerly on a main-thread scope
                // exists only for this side effect.
                isPageReady.value = true
            }
        }.stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, false)
    }

    /**
     * Scrolls the content down to the top edge of profileCard and collapses the app bar so the
     * card sits at the top of the view.
     */
    fun onScrollTop(view: View) {
        binding.contentScroll.smoothScrollTo(0, binding.profileCard.top)
        binding.appBar.setExpanded(false)
    }

    /**
     * Disposes the shared set only once, and does nothing after onClose has set it to null.
     */
    private fun disposeRequests() {
        disposables?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    /**
     * Call when the screen is destroyed; it cancels every tracked request so no callback touches
     * the context afterwards.
     */
    fun onClose() {
        this.disposeRequests()
        disposables = null
    }

    /**
     * loadingVisibility and listingLoadingVisibility always get opposite values here and in
     * hideLoading. Every progress callback and network handler in this class goes through these
     * two methods.
     */
    fun showLoading() {
        loadingVisibility.set(View.GONE)
        listingLoadingVisibility.set(View.VISIBLE)
    }

    fun hideLoading() {
        loadingVisibility.set(View.VISIBLE)
        listingLoadingVisibility.set(View.GONE)
    }

    /**
     * Sets both indicators to GONE. fetchJobDetail uses this when the request fails before any job
     * was bound.
     */
    fun hideApplyButton() {
        loadingVisibility.set(View.GONE)
        listingLoadingVisibility.set(View.GONE)
    }

    /**
     * Copies one Job into every bound field. Called on each successful detail response, and again
     * with the current job when a later fetch fails. A null job changes no field but still marks
     * the job as loaded.
     */
    private fun bindJob(job: Job?) {
        job?.let {
            // On a rebind, the applied, saved and followed flags come from the previous object.
            // That way, changes made by this session's apply, save and follow callbacks win over
            // the flags in the fresh response.
            this.job?.let { existingJob ->
                // Copy the existing application status to the new job object
                it.isApplied = existingJob.isApplied
                it.isSaved = existingJob.isSaved
                it.isFollowedCompany = existingJob.isFollowedCompany
                it.isFollowedRecruiter = existingJob.isFollowedRecruiter
            }
        }
        // The new job is stored before any field is set, so click handlers and the tracking below
        // already see it.
        this.job = job
        job?.let {
            // description must be non-null here; the !! throws a NullPointerException for a job
            // without one.
            descriptionVisibility.set(if (it.description?.isNotEmpty()!!) View.VISIBLE else View.GONE)

            // Any hideCompanyName other than 0, including null, shows the confidential label
            // instead of the real name and logo.
            if ((it.hideCompanyName == null || it.hideCompanyName != 0)) {
                companyNameVisibility.set(View.GONE)
                companyLogoVisibility2.set(View.GONE)
                companyNameHidden.set(false)
                companyNameText.set(context.resources.getString(R.string.company_name_confidential))
            } else {
                companyNameVisibility.set(View.VISIBLE)
                val recruiter = it.recruiter
                // The second company logo slot appears only when the recruiter has a kiwiSocialId
                // greater than 0.
                if (recruiter?.kiwiSocialId != null && recruiter.kiwiSocialId!! > 0) {
                    companyLogoVisibility2.set(View.VISIBLE)
                } else {
                    companyLogoVisibility2.set(View.GONE)
                }
                companyNameHidden.set(true)
                companyNameText.set(it.company?.name)

                // With isJdLogo equal to 1, the logo URL is set here; it is set again below
                // whenever a logo exists.
                if (it.isJdLogo != null && it.isJdLogo == 1) {
                    companyLogoUrl.set(it.company?.logo)
                }
            }
            val companyLogo = it.company?.logo

            // A job with a logo shows it and hides the contact view. Without one, the contact view
            // appears only when the company's isGptw is 1.
            if (companyLogo?.isNotEmpty() == true && it.company?.logo != "") {
                contactVisibility.set(View.GONE)
                companyLogoVisibility.set(View.VISIBLE)
                companyLogoUrl.set(it.company?.logo)
            } else {
                companyLogoVisibility.set(View.GONE)
                contactVisibility.set(if (it.company?.isGptw == 1) View.VISIBLE else View.GONE)
            }
            aboutVisibility.set(if (it.company?.about.isNullOrEmpty()) View.GONE else View.VISIBLE)

            // Redirect apply UI applies only to jobs whose source is SCRAPPING. For other sources
            // the redirect visibilities keep their previous values.
            if (!it.jobSource.isNullOrEmpty()) {
                if (it.jobSource.equals("SCRAPPING", true)) {
                    if (!it.redirectUrl.isNullOrEmpty()) {
                        // isApplied must be non-null for scraped jobs with a redirect; the !!
                        // throws otherwise. The comparison ignores case.
                        if (it.isApplied!!.equals("true", true)) {
                            redirectAppliedVisibility.set(View.VISIBLE)
                        } else {
                            redirectApplyVisibility.set(View.VISIBLE)
                        }
                        // Shows only the host part of redirectUrl. A string that URL cannot parse
                        // is shown whole.
                        try {
                            val url = URL(it.redirectUrl)
                            redirectHostText.set(textConvertor(url.host))
                        } catch (e: MalformedURLException) {
                            redirectHostText.set(textConvertor(it.redirectUrl))
                        }
                    } else {
                        redirectApplyVisibility.set(View.GONE)
                        redirectAppliedVisibility.set(View.GONE)
                    }
                }
            }
            if (!it.kiwiJobId.isNullOrEmpty()) {
                kiwiJobIdText.set(it.kiwiJobId)
            } else {
                kiwiJobIdText.set("")
            }

            locationText.set(textConvertor(joinLocations(it.locations)))
            // The saved search locations are only tracked together with this job id; they don't
            // change what is displayed.
            val locations = MonsterPreferences.getInstance(context).getString("search_locations", "")
            AnalyticsTracker.getInstance(context).trackSearchLocation(jobId, locations.toString())

            // Years 0 to 0 shows the fresher label; 0 to 50 hides the row and stores "not
            // specified". Any other pair shows "min-max" plus the years string, for example
            // minimum 2 and maximum 5 giving "2-5" followed by the years text.
            if ((it.minimumExperience?.years == 0 && it.maximumExperience?.years == 0)) {
                experienceVisibility.set(View.VISIBLE)
                experienceText.set(textConvertor(context.getString(R.string.fresher)))
            } else if ((it.minimumExperience?.years == 0 && it.maximumExperience?.years == 50)) {
                experienceVisibility.set(View.GONE)
                experienceText.set(textConvertor(context.getString(R.string.not_specified)))
            } else {
                experienceVisibility.set(View.VISIBLE)
                experienceText.set(textConvertor("${it.minimumExperience?.years}-${it.maximumExperience?.years} ${context.getString(R.string.years)}"))
            }

            // Skill matching runs on every bind, because the job's skills and the stored profile
            // can both have changed since the last one.
            loadSkillMatch(it)

            salaryText.set(textConvertor(formatSalaryRange(it.minimumSalary, it.maximumSalary)))

            // The salary text above is always set. Its visibility comes from the same formatted
            // string, checked for the not-specified wording and for a zero range.
            val salaryRange = formatSalaryRange(it.minimumSalary, it.maximumSalary)

            // Display only if valid
            if (!salaryRange.contains("Not Specified")) {
                // Spaces are removed and the text lowercased before the zero-range check. A
                // formatted "0 - 0 INR" becomes "0-0inr" and hides the salary row.
                val displaySalary = salaryRange.replace(" ", "").lowercase(Locale.ROOT)

                if (!displaySalary.contains("0-0inr")) {
                    salaryVisibility.set(View.VISIBLE)
                } else {
                    salaryVisibility.set(View.GONE)
                }
            } else {
                salaryVisibility.set(View.GONE)
            }

            jobTitleText.set(textConvertor(it.title))

            allApplicantsText.set(it.totalApplicants.toString())

            // freshness must be non-null here; the !! throws for a job without it. A walk-in job
            // with venue dates later overwrites this posted text with its date range.
            val postedAgo = getTimeAgo(context, it.freshness!!)
            postedDateText.set("Posted: $postedAgo")
            // Industries, roles and functions are each joined into one string and converted to a
            // Spanned for the three label rows.
            industriesText.set(textConvertor(joinTexts(it.industries)))
            designationText.set(textConvertor(joinTexts(it.roles)))
            skillsBadgeText.set(textConvertor(joinTexts(it.functions)))

            // The company's own industries drive industryVisibility; an empty or null join hides
            // the row.
            val businessValue = joinTexts(it.company?.industries)

            if (businessValue.isNullOrEmpty()) {
                industryVisibility.set(View.GONE)
            } else {
                industryVisibility.set(View.VISIBLE)
                industryText.set(businessValue)
            }

            industryText.set(joinTexts(it.company?.industries))

            // The name comes from the recruiter object first, then from the job's recruiterName,
            // and is empty when both are blank.
            if (!it.recruiter?.name.isNullOrEmpty()) {
                recruiterNameText.set(it.recruiter?.name!!)
            } else {
                if (!it.recruiterName.isNullOrBlank()) {
                    recruiterNameText.set(it.recruiterName!!)
                } else {
                    recruiterNameText.set("")
                }
            }
            recruiterDesignationText.set(it.recruiter?.designation)
            // The recruiter block shows only when profileStatus is "A", ignoring case; null or any
            // other status hides it.
            recruiterVisibility.set(if (it.recruiter?.profileStatus.equals("A", ignoreCase = true)) View.VISIBLE else View.GONE)

            // walkInVisibility is reset to GONE on every bind and set back to VISIBLE only by the
            // walk-in branch below, so a rebind to a non-walk-in job hides the block.
            getJobId.set(View.VISIBLE)
            walkInVisibility.set(View.GONE)

            // A job already marked applied has ApplyJobStore.deleteById called for its id, and the
            // apply button gives way to the applied label. isApplied must be non-null here.
            if (it.isApplied!!.equals("true", true)) {
                deleteApplyJob(it.jobId)
                applyButtonVisibility.set(View.GONE)
                appliedLabelVisibility.set(View.VISIBLE)
            } else {
                applyButtonVisibility.set(View.VISIBLE)
                appliedLabelVisibility.set(View.GONE)
            }

            // One tag slot is shared. A job that isSjsJob scores as 1 gets the sponsored tag even
            // if it is also walk-in pro; a walk-in pro job gets its own tag; any other job hides
            // the slot.
            if (JobItemViewModel.isSjsJob(it.jobTypes) == 1) {
                jobTagText.set(context.resources.getString(R.string.job_tag_sponsered))
                sponsoredVisibility.set(View.VISIBLE)
            } else if (it.walkInPro) {
                jobTagText.set(context.resources.getString(R.string.job_tag_walkin_pro))
                sponsoredVisibility.set(View.VISIBLE)
            } else {
                sponsoredVisibility.set(View.GONE)
            }

            // Walk-in details need "Walkin Job" among jobTypes and a non-null walkInVenue;
            // otherwise the walk-in fields keep the values from earlier binds.
            if (it.jobTypes != null && it.jobTypes?.contains("Walkin Job") == true) {
                if (it.walkInVenue != null) {
                    val venue = it.walkInVenue!!
                    if (venue.addresses != null) {
                        // The venue address stays hidden until the user applies, unless contact details may be shown
                        if (!it.isApplied.equals("true", true) && it.showContactDetails != 1) {
                            walkInAddressText.set(
                                context.getString(R.string.address_) + " " +
                                    context.resources.getString(R.string.venue_default)
                            )
                        } else {
                            walkInAddressText.set(
                                context.getString(R.string.address_) + " " +
                                    joinTexts(it.walkInVenue!!.addresses!!)
                            )
                        }
                    }
                    // City and date lines are set only when their values exist; otherwise they
                    // keep the text from an earlier bind.
                    if (it.walkInVenue!!.city != null) {
                        walkInCityText.set("City: " + it.walkInVenue!!.city!!)
                    }
                    // Both dates are needed. The date range also replaces postedDateText, so
                    // walk-in jobs show their dates where the posted time would appear.
                    if (it.walkInVenue!!.startDate != null && it.walkInVenue!!.endDate != null) {
                        val startDate = formatWalkInDate(it.walkInVenue!!.startDate!!)
                        val dateText = "Date: " + startDate + " to " + formatWalkInDate(it.walkInVenue!!.endDate!!)
                        walkInDateText.set(dateText)
                        postedDateText.set(dateText)
                    }
                    // startTime and endTime must be non-null whenever a walk-in venue exists; the
                    // !! throws otherwise. The time row shows only when both formatted values are
                    // non-empty.
                    val startTime = formatWalkInTime(it.walkInVenue!!.startTime!!)
                    val endTime = formatWalkInTime(it.walkInVenue!!.endTime!!)
                    if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                        walkInTimeVisibility.set(View.VISIBLE)
                        walkInTimeText.set("Time: $startTime to $endTime")
                    } else {
                        walkInTimeVisibility.set(View.GONE)
                    }
                    walkInVisibility.set(View.VISIBLE)
                }
            }
        }

        // Flipped only once, so later rebinds don't emit again to the combine in init.
        if (!isJobLoaded.value) {
            isJobLoaded.value = true
        }
    }

    /**
     * Compares the job's skills and galbeVia entries with the skills stored in the cached profile.
     * It counts the matches in the static JobDetailActivity.sharedCounter, sets the match text and
     * visibilities, and sends the list to observers with matched skills first.
     */
    private fun loadSkillMatch(job: Job) {
        val newSkillData = ArrayList<JobSkillsModel>()
        val skillsList = ArrayList<String>()
        // Quotes are removed and the text trimmed only for the emptiness check; the stored name is
        // just trimmed. A null entry or null text throws, because of the !! on the check.
        job.skills?.forEach {
            if (it?.text?.replace("\"", "")?.trim()!!.isNotEmpty()) {
                val data = JobSkillsModel()
                data.name = it.text!!.trim()
                newSkillData.add(data)
            }
        }
        job.galbeVia?.forEach {
            if (it?.text?.replace("\"", "")?.trim()!!.isNotEmpty()) {
                val data = JobSkillsModel()
                data.name = it.text!!.trim()
                newSkillData.add(data)
            }
        }
        // Profile skills come from the JSON cached under "user_home_profile_data", the key that
        // loadProfile writes. If that key is empty, nothing can match.
        val localJson = MonsterPreferences.getInstance(context)
            .getString("user_home_profile_data", "")
        if (!localJson.isNullOrEmpty()) {
            try {
                val profile = createGson().fromJson(localJson, Profile::class.java)
                skillDetails.clear()
                if (!profile.skillSection?.skills.isNullOrEmpty()) {
                    val size = profile.skillSection?.skills!!.size
                    // Each skill is inserted at its own index. With profile skills [s0, s1] and
                    // galbeVia [g0], the list ends as [g0, s0, s1]. The order does not affect
                    // matching, because any equal entry counts.
                    for (index in 0 until size) {
                        profile.skillSection?.skills!![index]?.skill?.text?.let { skill ->
                            skillsList.add(index, skill)
                        }
                    }
                }
                if (!profile.telviDexSection?.galbeVia.isNullOrEmpty()) {
                    val size = profile.telviDexSection?.galbeVia!!.size
                    for (index in 0 until size) {
                        profile.telviDexSection?.galbeVia!![index].skill?.text?.let { skill ->
                            skillsList.add(index, skill)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The counter is static and reset before each count, so JobDetailActivity reads the result
        // of the latest bind only.
        JobDetailActivity.sharedCounter = 0
        this.suggestedSkills.clear()
        // A job skill counts once, as soon as the first profile skill matches it after trimming
        // and ignoring case. Job skills [Java, SQL, Go] against a profile with [java, go] give a
        // count of 2.
        for (element in newSkillData) {
            for (recordId in skillsList) {
                if (element.name?.trim().equals(recordId.trim(), ignoreCase = true)) {
                    JobDetailActivity.sharedCounter = JobDetailActivity.sharedCounter + 1
                    element.isMatched = true
                    break
                }
            }
        }
        // The sort is stable, so matched skills come first and each group keeps the order of
        // skills, then galbeVia.
        if (newSkillData.size != 0) {
            matchedSkillsVisibility.set(View.VISIBLE)
            // Matched skills are listed first
            newSkillData.sortWith { m1: JobSkillsModel, m2: JobSkillsModel ->
                java.lang.Boolean.compare(!m1.isMatched!!, !m2.isMatched!!)
            }
        } else {
            matchedSkillsVisibility.set(View.GONE)
        }

        // Only logged-in users see a match summary. Logged-out users get a login hint, and the
        // more-skills adapter row is hidden.
        if (isLoggedIn()) {
            if (newSkillData.size != 0) {
                matchedSkillsVisibility.set(View.VISIBLE)
                // The site property matchingSkillPercentageForJD is the threshold for the green
                // wording. If it is present but not numeric, skillsMatchText keeps its previous
                // value.
                val skillForJD = getSiteProp("matchingSkillPercentageForJD")
                if (!skillForJD?.value.isNullOrEmpty()) {
                    val thresholdText = getSiteProp("matchingSkillPercentageForJD")?.value
                    if (isNumeric(thresholdText)) {
                        val jdVal = thresholdText?.toInt()
                        // Integer percentage: 3 matches out of 4 skills gives 75, which passes a
                        // threshold of 60. The comparison is strict, so exactly 60 with a
                        // threshold of 60 uses the plain wording.
                        val skillPercentage =
                            JobDetailActivity.sharedCounter * 100 / newSkillData.size
                        val skillGreen = if (skillPercentage > jdVal!!) {
                            context.resources.getString(R.string.you_have_out_of_preferred_skills_green)
                        } else {
                            context.resources.getString(R.string.you_have_out_of_preferred_skills)
                        }
                        skillsMatchText.set(
                            textConvertor(
                                String.format(
                                    skillGreen,
                                    JobDetailActivity.sharedCounter.toString(),
                                    newSkillData.size.toString()
                                )
                            )
                        )
                    }
                } else {
                    // Without the threshold property, the plain "x out of y" wording is always
                    // used.
                    skillsMatchText.set(
                        textConvertor(
                            String.format(
                                context.resources.getString(R.string.you_have_out_of_preferred_skills),
                                JobDetailActivity.sharedCounter.toString(),
                                newSkillData.size.toString()
                            )
                        )
                    )
                }
                // When every job skill matched there is nothing left to add, so the more-skills
                // row is hidden; otherwise it shows.
                if (newSkillData.size == JobDetailActivity.sharedCounter) {
                    getAdapter.set(View.GONE)
                } else {
                    getAdapter.set(View.VISIBLE)
                }
            } else {
                // A logged-in user viewing a job that lists no skills gets the "not mentioned"
                // text and the more-jobs entry instead of the match rows.
                getAdapter.set(View.GONE)
                matchedSkillsVisibility.set(View.GONE)
                getMoreJobsVisibility.set(View.VISIBLE)
                skillsMatchInfoVisibility.set(View.GONE)
                skillsMatchText.set(
                    textConvertor(
                        String.format(
                            context.resources.getString(R.string.skills_are_not_mentioned_for_this_job)
                        )
                    )
                )
            }
        } else {
            getAdapter.set(View.GONE)
            skillsMatchText.set(
                textConvertor(
                    String.format(
                        context.resources.getString(R.string.login_to_see_how_you_match_with_preferred_skills)
                    )
                )
            )
        }
        // Observers receive the sorted skill list, so any list shown on screen follows the
        // matched-first order.
        setChanged()
        notifyObservers(newSkillData)
    }

    /**
     * Called from bindJob for jobs already marked applied, with a callback that adds no behaviour.
     */
    private fun deleteApplyJob(jobId: Long?) {
        ApplyJobStore.deleteById(context, object : ApplyJobCallback {}, jobId, false)
    }

    /**
     * Only while logged out: it stores a LoginNavigateEvent tagged with the action name, from set
     * to 2 and the current job. After login, applyFromList, onApplyClick and onSaveClick compare
     * that job with the job at hand.
     */
    private fun requireLogin(from: String) {
        if (!isLoggedIn()) {
            SessionStore.loginEvent = LoginNavigateEvent(from)
            SessionStore.loginEvent!!.from = 2
            SessionStore.loginEvent!!.job = job
        }
    }

    /**
     * Sends the A/B testing request for the detail screen. Only the job id, the "from" label and
     * the stored sourceName and splName reach the request.
     */
    private fun trackJobApplyEvent(
        action: String,
        jobId: String,
        urlToRedirect: String,
        clickPosition: String,
        from: String
    ) {
        // The tracking Job carries only an id; it is null when jobId is not numeric.
        val trackingJob = Job()
        trackingJob.id = jobId.toLongOrNull()
        AnalyticsTrackingUtils.getInstance(context).trackAbTestingRequest(
            context,
            "JD",
            trackingJob,
            EventDataModel(),
            sourceName,
            from,
            "JOB_DETAIL_SCREEN",
            ScreenTracker.getPreviousScreenName(),
            splName
        )
    }

    /**
     * followingFlag 1 follows or unfollows a company and 2 a recruiter, the same values
     * updateFollowState uses. On success the button and job flags are updated without the premium
     * refresh; errors go to showApiError.
     */
    private fun followEntity(
        followBtn: Button,
        followingFlag: Int,
        follow: Boolean,
        entityId: String
    ) {
        val application = MSApplication().from(context)
        val disposable = followUnfollow(application.getApiService(), followingFlag, follow, entityId)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateFollowState(followBtn, followingFlag, follow, false)
            }, {
                showApiError(context, it)
            })
        disposables?.add(disposable)
    }

    /**
     * Tracks the apply, then hands the current job to the shared JobApplyHelper. It is reached
     * from onApplyClick and from fetchJobDetail when isAutoApplied is set, including the
     * auto-apply after a failed refresh of a job that was already bound.
     */
    private fun markLoginApplyAndProceed() {
        // The source label compares jobSource with "scraping" and jobFrom with "mosea_wsg", both
        // lowercased, and falls back to "Non Scrapped".
        val jobType = if (job?.jobSource?.lowercase(Locale.ROOT) == "scraping") {
            "Scrapped"
        } else if (job?.jobFrom?.lowercase(Locale.ROOT) == "mosea_wsg") {
            "WSG"
        } else {
            "Non Scrapped"
        }
        job?.let {
            AnalyticsTrackingUtils.getInstance(context).trackApply(clickPosition, jobType, it, currentTimestamp())
        }
        if (job != null) {
            AnalyticsTrackingUtils.getInstance(context).sendEvent(
                "ApplyJobs",
                AnalyticsUtils.buildApplyJobsMap((job?.jobId).toString(), "Jobs", "JOB_DETAIL_SCREEN", job!!)
            )
        }
        val inputData = EventDataModel()
        inputData.eventValue = "click"
        inputData.jobId = parseLongSafe(jobId)
        inputData.spl = splName
        inputData.source = sourceName
        AnalyticsTrackingUtils.getInstance(context).trackEvent(
            context,
            "JD_APPLY",
            inputData,
            "JOB_DETAIL_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
        // The flag is set true before the apply starts. The rating dialog in the success callback
        // shows only if something has cleared it by the time that callback runs.
        JobDetailActivity.sharedFlag = true
        // Without a bound job the apply events above are still sent, but no apply is attempted.
        if (job == null) {
            return
        }
        val keys = TrackingConstants.Keys
        val map: MutableMap<String, Any?> = HashMap()
        map[keys.eventGroupKey()] = TrackingConstants.EventGroup.jobDetail()
        map[keys.jobIdKey()] = job?.kiwiJobId
        if (job?.company?.name?.contains("*") == true) {
            map[keys.companyNameKey()] = context.getString(R.string.company_name_confidential)
        } else {
            map[keys.companyNameKey()] = job?.company?.name
        }
        map[keys.jobTitleKey()] = job?.title
        if (!job?.locations.isNullOrEmpty()) {
            var locationNames = ""
            job?.locations!!.forEachIndexed { index, location ->
                if (index == 0) {
                    locationNames = if (!location?.city.isNullOrEmpty()) {
                        location?.city!!
                    } else {
                        location?.country!!
                    }
                } else {
                    locationNames = if (!location?.city.isNullOrEmpty()) {
                        locationNames + "," + location?.city
                    } else {
                        locationNames + "," + location?.country
                    }
                }
            }
            map[TrackingConstants.Keys.locationKey()] = locationNames
        }
        val skillNames = ArrayList<String>()
        if (!job?.skills.isNullOrEmpty()) {
            for (item in job?.skills!!) {
                skillNames.add(item?.text!!)
            }
        }
        if (!job?.galbeVia.isNullOrEmpty()) {
            for (item in job?.galbeVia!!) {
                skillNames.add(item?.text!!)
            }
        }
        if (skillNames.isNotEmpty()) {
            map[TrackingConstants.Keys.skillsKey()] = skillNames
        }
        map[keys.channelKey()] = keys.channelValue()
        map[keys.platformKey()] = keys.platformValue()

        // The helper is created once and reused. The listener set below replaces what
        // applyFromList or the save flow installed on the same instance.
        if (applyController == null) {
            applyController = JobApplyHelper(context)
        }
        if (applyController != null) {
            // When logged out this leaves a pending apply event holding the job, so onApplyClick
            // can recognise the same job after login.
            requireLogin("action_apply")
            val source = jobType
            applyController!!.setApplyListener(object : WalkInCallback {
                override fun onVenueSelected(appliedJobId: Long, openAppliedScreen: Boolean, venue: WalkInVenueModel?) {
                    // The applied state is updated only for a logged-in user. The success toast
                    // and the tracking below run either way.
                    if (isLoggedIn()) {
                        job?.isApplied = "true"
                        applyButtonVisibility.set(View.GONE)
                        appliedLabelVisibility.set(View.VISIBLE)
                        HomeActivity.appliedJobIds.add(appliedJobId)
                        SessionStore.loginEvent = null
                        // The refresh event lets the applied-pending list drop the job when this
                        // screen was opened from it.
                        if (fromScreen == "APPLIED_PENDING_SCREEN") {
                            EventBus.getDefault().post(AppliedPendingJobsRefreshEvent(true))
                        }
                    }
                    showToast(
                        context,
                        context.getString(R.string.job_applied_successfully),
                        true,
                        ToastType.SUCCESS
                    )
                    var applySource = fromScreen
                    if (screenName == "DEEPLINK" && deeplinkSource == "email") {
                        applySource = deeplinkSource
                    }
                    // Each location contributes its city, or its country when the city is empty.
                    // For example, [city Pune] and [empty city, country India] give [Pune, India].
                    val appliedLocations: MutableList<String> = ArrayList()
                    if (job?.locations != null) {
                        if (job?.locations?.size!! > 0) {
                            val count = job?.locations?.size!!
                            for (index in 0 until count) {
                                if (job?.locations!![index]?.city.isNullOrEmpty()) {
                                    if (!job?.locations!![index]?.country.isNullOrEmpty()) {
                                        job?.locations!![index]?.country?.let { appliedLocations.add(it) }
                                    }
                                } else {
                                    job?.locations!![index]?.city?.let { appliedLocations.add(it) }
                                }
                            }
                        }
                    }
                    // clickPosition must be a numeric string, or toInt throws. Position "0" is
                    // tracked as "1".
                    job?.let {
                        AnalyticsTrackingUtils.getInstance(context).trackJobApplied(
                            it,
                            source,
                            (clickPosition.toInt() + 1).toString()
                        )
                    }
                    // freshness must be non-null here as well; tabNameHolder is the value
                    // onApplyClick set before this apply.
                    AnalyticsTrackingUtils.getInstance(context).trackApplyCleverTap(
                        "JD Page",
                        tabNameHolder,
                        "Main",
                        null,
                        source,
                        formatFreshness(context, job?.freshness!!),
                        job?.title,
                        job?.industries,
                        job?.skills,
                        appliedLocations,
                        job?.functions,
                        job?.minimumExperience,
                        job?.maximumExperience,
                        context.getString(R.string.apply)
                    )
                    // The applied screen opens only when the callback asks for it and a detail
                    // response with a job exists; the current activity is then finished.
                    if (jobDetailRes?.job != null && openAppliedScreen) {
                        JobAppliedActivity.start(context, jobDetailRes!!, venue)
                        (context as Activity).finish()
                    }
                    AnalyticsTrackingUtils.getInstance(context).trackAppsFlyerEvent(
                        context,
                        "af_apply",
                        AppsFlyerEvents.buildParams("JOB_DETAIL_SCREEN", appliedJobId.toString(), "applybutton")
                    )
                    // Shows the rating dialog only when JobDetailActivity.sharedFlag is false at
                    // this point.
                    if (!JobDetailActivity.sharedFlag) {
                        RatingDialogHelper.showRatingDialog(context)
                    }
                }

                // The helper's progress switches the same two indicators that the network calls
                // use.
                override fun onProgressChanged(show: Boolean) {
                    if (show) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }).applyToJob(job!!, sourceName)
        }
    }

    /**
     * Handles only HttpException errors that handleSessionExpired did not take. A 504 shows the
     * error view; other codes show the server's message as a failure toast, if one can be parsed.
     */
    private fun showApiError(context: Context, error: Throwable?) {
        try {
            if (error != null && error is HttpException && !handleSessionExpired(context, error)) {
                if (error.code().toString() == "504") {
                    errorVisibility.set(View.VISIBLE)
                } else {
                    // The error body is read once into a string, so the same text can be parsed
                    // first as ErrorRes and then as ErrorResLogin.
                    val errorBody = error.response()?.errorBody()?.string()
                    val errorRes = Gson().fromJson(errorBody, ErrorRes::class.java)
                    if (!errorRes?.errorMessage.isNullOrEmpty()) {
                        showToast(context, errorRes!!.errorMessage!!, true, ToastType.FAIL)
                        Logger.debug("Error", errorRes.errorMessage!!)
                    } else {
                        // The login-style error_description is tried only when ErrorRes has no
                        // message. If neither format has text, nothing is shown.
                        val loginError = Gson().fromJson(errorBody, ErrorResLogin::class.java)
                        if (loginError?.error_description != null) {
                            showToast(context, loginError.error_description!!, true, ToastType.FAIL)
                            Logger.debug("Error", loginError.error_description!!)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A body that cannot be read or parsed ends in the error view instead of a toast.
            errorVisibility.set(View.VISIBLE)
        }
    }

    /**
     * Loads the job by jobId, sending the stored session id and screenName. It is called by init,
     * by the swipe-refresh listener and after loadProfile. Each success rebinds the job and
     * replaces jobDetailRes.
     */
    private fun fetchJobDetail() {
        // Without network it returns before any state change, so isJobLoaded, and with it
        // isPageReady, stays false.
        if (!isNetworkAvailable(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, ToastType.FAIL)
            return
        }
        showLoading()
        val application = MSApplication().from(context)
        val disposable = application.getApiService()
            .getJobDetail(jobId, getSessionId(context), screenName)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                errorVisibility.set(View.GONE)
                jobDetailRes = res
                // The response's session id is stored so the next detail request sends it back.
                saveSessionId(context, res.sessionId)
                Logger.debug("responseDetail", Gson().toJson(res))
                // The job is bound before observers get the response, so they can read the updated
                // fields and job.
                bindJob(res.job)
                setChanged()
                notifyObservers(res)
                hideLoading()
                trackJobApplyEvent("JD", jobId, "", clickPosition, "LANDING")
                // Auto-apply runs only after the job is bound, because markLoginApplyAndProceed
                // needs the job.
                if (isAutoApplied) {
                    markLoginApplyAndProceed()
                }
            }, { error ->
                errorVisibility.set(View.GONE)
                // A failed refresh of a job that was already shown rebinds it and still tracks the
                // landing and any auto-apply. A failed first load hides both loading indicators.
                if (job != null) {
                    trackJobApplyEvent("JD", jobId, "", clickPosition, "LANDING")
                    if (isAutoApplied) {
                        markLoginApplyAndProceed()
                    }
                    bindJob(job)
                } else {
                    hideApplyButton()
                }
                // A 404 also posts the page-not-found message, and then the generic error handling
                // runs.
                if (error != null && error is HttpException && error.code().toString() == "404") {
                    errorMessageText.setValue(context.getString(R.string.page_not_found))
                }
                showApiError(context, error)
            })
        disposables?.add(disposable)
    }

    /**
     * Creates an alert from addDetail after a network check. On success the existence check runs
     * again, which posts the new alert's id through jobAlertInfoLive.
     */
    fun createJobAlert(addDetail: JobAlertInfo) {
        if (!isNetworkAvailable(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, ToastType.FAIL)
            return
        }
        showLoading()
        AnalyticsTrackingUtils.getInstance(context).trackJobAlertAction("Send Similar Jobs", "Create")
        // The id is cleared so the request describes a new alert even if addDetail came from an
        // existing one.
        addDetail.id = null
        val application = MSApplication().from(context)
        val apiService = application.getApiService()
        Logger.debug("Request", Gson().toJson(addDetail))
        val disposable = apiService.createJobAlert(addDetail)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                checkJobAlertExists(addDetail)
                AnalyticsTrackingUtils.getInstance(context).sendEvent(
                    "JobAlertSetUpSuccess",
                    AnalyticsUtils.buildJobAlertMap("CREATE_JOB_ALERT_SCREEN", addDetail)
                )
                AnalyticsTrackingUtils.getInstance(context)
                    .trackJobAlertCreated(addDetail)
                showJobAlertMessage(context, ToastType.JOB_ALERT_CREATED, "Job alert created successfully")
            }, { error ->
                hideLoading()
                // HTTP 400 means a similar alert exists and gets its own message; other HTTP
                // errors go to handleApiError. A non-HTTP error only hides the loader.
                if (error is HttpException) {
                    if (error.response()?.code() != 400) {
                        handleApiError(context, error)
                    } else {
                        showJobAlertMessage(context, ToastType.SIMILIAR_JOB_EXISTS, "Similar job alert already exists")
                    }
                }
            })
        disposables?.add(disposable)
    }

    /**
     * Reads the recommendation counts, builds selectedTabs from them, and starts both list
     * fetches. It shows or hides profileCard and marks isRecommendedLoaded on success.
     */
    fun fetchRecommendedCounts() {
        listingLoadingVisibility.set(View.VISIBLE)
        val application = MSApplication().from(context)
        // Only the count fields of this first page are read here; fetchAppliedHistoryJobs requests
        // the listing data on its own.
        val disposable = application.getApiService()
            .getJobsByType(0, 10, "appliedHistory")
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ jobsRes ->
                listingLoadingVisibility.set(View.GONE)
                Logger.info("Response", Gson().toJson(jobsRes))
                recommendedJobsCount = jobsRes.noOfRecommendedJobs
                collaborativeJobsCount = jobsRes.noOfCollabrativeJobs
                // Each tab is added only when its count is above 0. With both counts 0,
                // selectedTabs stays empty and profileCard is hidden.
                if (jobsRes.noOfCollabrativeJobs > 0) {
                    selectedTabs.add("Apply History")
                }
                if (jobsRes.noOfRecommendedJobs > 0) {
                    selectedTabs.add("Profile Details")
                }
                // Both lists are requested only after the counts succeed, so a failed count
                // request leaves both adapters unfilled.
                fetchPreferenceJobs()
                fetchAppliedHistoryJobs()
                if (firstLoad) {
                    showRecommendations.setValue(true)
                }
                if (selectedTabs.size > 0) {
                    binding.profileCard.visibility = View.VISIBLE
                } else {
                    binding.profileCard.visibility = View.GONE
                }
                // If this request fails, isRecommendedLoaded never turns true and isPageReady
                // stays false.
                if (!isRecommendedLoaded.value) {
                    isRecommendedLoaded.value = true
                }
            }, {
                // The listing spinner set at the start is not cleared on this path; the error goes
                // to handleApiError.
                hideLoading()
                handleApiError(context, it)
            })
        disposables?.add(disposable)
    }

    /**
     * Asks the server whether an alert matching jobAlertInfo exists and posts the answer through
     * alertExistsState, alertCheckDone and jobAlertInfoLive.
     */
    fun checkJobAlertExists(jobAlertInfo: JobAlertInfo) {
        if (!isNetworkAvailable(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, ToastType.FAIL)
            return
        }
        val application = MSApplication().from(context)
        val disposable = application.getApiService()
            .checkJobAlertExistence(jobAlertInfo)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (res.id == null) {
                    alertExistsState.setValue(false)
                    alertCheckDone.setValue(true)
                } else {
                    // A pending replacement from validateAndCreateJobAlert is logged as an edit
                    // once an existing alert is found, then cleared.
                    if (replaceAlertPending.value) {
                        AnalyticsTrackingUtils.getInstance(context).trackJobAlertAction("Send Similar Jobs", "Edit")
                        replaceAlertPending.value = false
                    }
                    alertCheckDone.setValue(true)
                    alertExistsState.setValue(true)
                    // Only the id is copied, enough for the UI to edit or delete that alert.
                    val info = JobAlertInfo()
                    info.id = res.id
                    jobAlertInfoLive.setValue(info)
                }
            }, {
                hideLoading()
                handleApiError(context, it)
            })
        disposables?.add(disposable)
    }

    /**
     * Counts the user's existing alerts before creating one. The cap is 5: with 4 alerts
     * createJobAlert runs, while with 5 or more the replace prompt is shown and
     * replaceAlertPending is set.
     */
    fun validateAndCreateJobAlert(info: JobAlertInfo) {
        showLoading()
        val application = MSApplication().from(context)
        val disposable = application.getApiService()
            .getJobAlerts()
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                hideLoading()
                if (res.data.isNotEmpty()) {
                    if (res.data.size < 5) {
                        createJobAlert(info)
                    } else {
                        replaceAlertPending.value = true
                        showJobAlertMessage(
                            context,
                            ToastType.TOO_MANY_ALERTS,
                            "You have already created 5 alerts, replace one to create a new alert.",
                            info
                        )
                    }
                } else {
                    createJobAlert(info)
                }
            }, {
                hideLoading()
                handleApiError(context, it)
            })
        disposables?.add(disposable)
    }

    /**
     * Applies to a job from an embedded listing. After success the job is removed from the adapter
     * and any pending login event is cleared.
     */
    fun applyFromList(job: Job) {
        if (isLoggedIn()) {
            // If the pending login event holds this same job, the job is treated as already
            // applied: the user sees a toast, and the job leaves the list without a new apply.
            if (SessionStore.loginEvent != null && SessionStore.loginEvent?.job != null) {
                // The pending job's jobId must be non-null; the !! throws otherwise.
                val pendingJobId = SessionStore.loginEvent?.job?.jobId!!
                if (job.jobId != null && pendingJobId == job.jobId) {
                    showToast(
                        context,
                        context.getString(R.string.you_have_already_applied_for_this_job),
                        true,
                        ToastType.SUCCESS
                    )
                    adapter?.removeJob(job)
                    SessionStore.loginEvent = null
                    return
                }
            }
        }
        // Same shared helper as the detail apply. This listener replaces the one
        // markLoginApplyAndProceed set.
        if (applyController == null) {
            applyController = JobApplyHelper(context)
        }
        applyController?.let {
            it.setApplyListener(object : WalkInCallback {
                override fun onVenueSelected(appliedJobId: Long, openAppliedScreen: Boolean, venue: WalkInVenueModel?) {
                    showToast(
                        context,
                        context.getString(R.string.job_applied_successfully),
                        true,
                        ToastType.SUCCESS
                    )
                    // Deeplinks report "email" or "others"; any other screen reports fromScreen.
                    val source = if (screenName == "DEEPLINK") {
                        if (deeplinkSource == "email") deeplinkSource else "others"
                    } else {
                        fromScreen
                    }
                    val appliedLocations: MutableList<String> = ArrayList()
                    if (job.locations != null) {
                        if (job.locations?.size!! > 0) {
                            val count = job.locations?.size!!
                            for (index in 0 until count) {
                                if (job.locations!![index]?.city.isNullOrEmpty()) {
                                    if (!job.locations!![index]?.country.isNullOrEmpty()) {
                                        job.locations!![index]?.country?.let { country -> appliedLocations.add(country) }
                                    }
                                } else {
                                    job.locations!![index]?.city?.let { city -> appliedLocations.add(city) }
                                }
                            }
                        }
                    }
                    // With no jobSource, "mosea_wsg" in jobFrom (lowercased) gives WSG and
                    // anything else "paid". A SCRAPPING source, ignoring case, gives "Scrapped";
                    // any other source gives an empty label.
                    val jobType = if (job.jobSource.isNullOrBlank()) {
                        if (job.jobFrom.lowercase(Locale.ROOT) == "mosea_wsg") "WSG" else "paid"
                    } else {
                        if (job.jobSource.equals("SCRAPPING", true)) "Scrapped" else ""
                    }
                    AnalyticsTrackingUtils.getInstance(context).trackApplyCleverTap(
                        screenName,
                        source,
                        null,
                        null,
                        jobType,
                        formatFreshness(context, job.freshness!!),
                        job.title,
                        job.industries,
                        job.skills,
                        appliedLocations,
                        job.functions,
                        job.minimumExperience,
                        job.maximumExperience,
                        context.getString(R.string.apply)
                    )
                    adapter?.removeJob(job)
                    SessionStore.loginEvent = null
                }

                override fun onProgressChanged(show: Boolean) {
                    if (show) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }).applyToJob(job, sourceName)
        }
    }

    /**
     * Sets the "Similar Job" keyword and an empty location in preferences before opening the
     * similar-jobs list. The analytics map and the navigation both need a non-null job id.
     */
    fun openSimilarJobs(view: View) {
        MonsterPreferences.getInstance(context).putString("KeywordForCleverTap", "Similar Job")
        MonsterPreferences.getInstance(context).putString("LocationForCleverTap", "")
        job?.id?.let { id ->
            AnalyticsUtils.buildViewAllMap("JOB_DETAIL_SCREEN", id)?.let { map ->
                AnalyticsTrackingUtils.getInstance(context).sendEvent("ViewAll", map)
            }
        }
        AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "similar_jobs", "view_all")
        AnalyticsTrackingUtils.getInstance(context).setCurrentScreen("SIMILAR_JOB_SCREEN")
        job?.id?.let { id ->
            GenericJobListActivity.startWithJobAlert(
                context,
                null,
                context.getString(R.string.jd_similar_jobs),
                id,
                "SIMILAR_JOB_SCREEN",
                "JOB_DETAIL_SCREEN",
                "SIMILAR_JOBS_SECTION",
                ""
            )
        }
    }

    /**
     * Handles results from the company and recruiter follow screens and from the apply flows. A
     * follow result updates the job flag, the button style and the matching binding label.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // For request code 1006, the "followUnfollow" extra equal to "true" means followed; any
        // other value, null included, resets the button to "follow".
        if (intent != null && requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            val followUnfollow = intent.getStringExtra("followUnfollow")
            job?.isFollowedCompany = followUnfollow
            val activity = context as BaseActivity
            if (followUnfollow == "true") {
                setFollowButtonStyle(activity, activity.findViewById<Button>(R.id.btnCompanyFollow), true)
                binding.signupButton.text = activity.resources.getString(R.string.following)
            } else {
                setFollowButtonStyle(activity, activity.findViewById<Button>(R.id.btnCompanyFollow), false)
                binding.signupButton.text = activity.resources.getString(R.string.follow)
            }
        }
        // Request code 1008 carries "followUnfollowRecruiter" and updates the recruiter button and
        // saveButton label the same way.
        if (intent != null && requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            val followUnfollow = intent.getStringExtra("followUnfollowRecruiter")
            job?.isFollowedRecruiter = followUnfollow
            val activity = context as BaseActivity
            if (followUnfollow == "true") {
                setFollowButtonStyle(activity, activity.findViewById<Button>(R.id.btnRecruiterFollow), true)
                binding.saveButton.text = activity.resources.getString(R.string.following)
            } else {
                setFollowButtonStyle(activity, activity.findViewById<Button>(R.id.btnRecruiterFollow), false)
                binding.saveButton.text = activity.resources.getString(R.string.follow)
            }
        } else if ((requestCode == 10015 || requestCode == 10024) && resultCode == Activity.RESULT_OK && intent != null && intent.extras != null) {
            // An apply result is handled only when it carries a "type" extra and a non-zero
            // "jobId"; a missing jobId reads as 0 and is ignored.
            if (intent.extras!!.containsKey("type")) {
                val appliedJobId = intent.extras!!.getLong("jobId", 0L)
                // The job from SessionStore.pendingApplyJob takes priority; if its id matches, the
                // result goes to the helper with that job and the current job is not checked.
                if (appliedJobId != 0L && SessionStore.pendingApplyJob != null) {
                    val pendingJobId = SessionStore.pendingApplyJob!!.jobId
                    if (pendingJobId != null && appliedJobId == pendingJobId) {
                        applyController?.handleActivityResult(intent, SessionStore.pendingApplyJob!!, sourceName)
                        return
                    }
                }
                // Otherwise the result is handled for the current job, and only when its id
                // matches.
                if (appliedJobId != 0L && job != null) {
                    val currentJobId = job!!.jobId
                    if (currentJobId != null && appliedJobId == currentJobId) {
                        applyController?.handleActivityResult(intent, job, sourceName)
                    }
                }
            }
        }
    }

    /**
     * Tracks the skills update, then opens the JD skills screen with suggestedSkills while the
     * profile has fewer than 50 skills; at 50 or more, a toast shows instead.
     */
    fun onPreferredSkillsClick(view: View?) {
        AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "add_skills", "")
        AnalyticsTrackingUtils.getInstance(context).sendEvent(
            "UpdateSkillsJD",
            AnalyticsUtils.buildUpdateSkillsMap("JOB_DETAIL_SCREEN", "job description page")
        )
        AnalyticsTrackingUtils.getInstance(context).trackProfileUpdate(
            AnalyticsUtils.Sections.skills(),
            true,
            AnalyticsUtils.Sources.jobDescription(),
            false
        )
        if (ProfileSkills.skillsCount < 50) {
            val model = SkillModel()
            model.listSuggestions = suggestedSkills
            SkillsJDActivity.launchFromBase(context as BaseActivity, model, SessionStore.SkillScreenType.jdType())
        } else {
            showToast(
                context,
                context.getString(R.string.max_50_skills_already_added),
                false,
                ToastType.FAIL
            )
        }
    }

    fun onApplyClick(view: View) {
        // A tap is ignored while the guard is false. preventDoubleClick then manages the guard for
        // the next tap.
        if (!swipeProgress.get()) return
        preventDoubleClick(swipeProgress)

        // fromScreen is checked first; for example, "SAVED_JOBS" becomes "Saved Jobs Page".
        // screenName "RECOMMENDED_JOBS" applies only when no fromScreen case matched, and any
        // other value passes through unchanged.
        tabNameHolder = when {
            fromScreen == "SRP_SCREEN" -> "SRP"
            fromScreen == "SIMILAR_JOB_SCREEN" -> "Similiar Jobs Screen"
            fromScreen == "SIMILAR_JOBS" -> "Job Details Screen"
            fromScreen == "APPLIED_ALSO_APPLIED_JOBS" -> "Apply Success Page"
            fromScreen == "PEOPLE_ALSO_APPLIED_FOR" || fromScreen == "RECOMMENDED_JOBS" -> "Recommendations Page"
            fromScreen == "SAVED_JOBS" -> "Saved Jobs Page"
            fromScreen == "SAVED_SCREEN" -> "Jobs For You Screen"
            fromScreen == "NETWORK_SCREEN" -> "Network Jobs Screen"
            screenName == "RECOMMENDED_JOBS" -> "Recommendations Page"
            else -> fromScreen
        }

        // The click label uses "Scraped" and "paid", which differ from the labels
        // markLoginApplyAndProceed sends for the same job.
        val tabFlag = if (job?.jobSource?.lowercase(Locale.ROOT) == "scraping") {
            "Scraped"
        } else if (job?.jobFrom?.lowercase(Locale.ROOT) == "mosea_wsg") {
            "WSG"
        } else {
            "paid"
        }
        AnalyticsTrackingUtils.getInstance(context).trackApplyClickEvent(
            TrackingConstants.EventGroup.jobDetail(),
            tabNameHolder,
            null,
            tabFlag,
            context.getString(R.string.apply),
            TrackingConstants.Keys.jobPanelType()
        )

        // From the pending-jobs screen, the event label is the first profile email joined to the
        // job id with "_". Without a stored email only the underscore and id remain.
        if (fromScreen == "PENDING_JOB_SCREEN") {
            var currentEmail = ""
            // The profile may be null here; the safe calls below leave currentEmail empty in that
            // case.
            val profile = Gson().fromJson(
                MonsterPreferences.getInstance(context).getString("user_home_profile_data", ""),
                Profile::class.java
            )
            val personalDetails = profile?.personalDetailSection?.personalDetails
            if (personalDetails?.emails != null && personalDetails.emails!!.isNotEmpty()) {
                currentEmail = (personalDetails.emails?.get(0)?.email).toString()
            }
            AnalyticsTrackingUtils.getInstance(context).logEvent(
                "apply_job_pending_track",
                "job_apply",
                currentEmail + "_" + (job?.jobId).toString()
            )
        } else {
            AnalyticsTrackingUtils.getInstance(context).logEvent(
                "job_detail_screen",
                "apply",
                (job?.id).toString()
            )
        }

        this.trackJobApplyEvent(
            "APPLY",
            jobId,
            "",
            clickPosition,
            "JOB_APPLY"
        )

        // After login, a pending event for this same job that is already applied just switches the
        // UI to applied, records the id, clears the event and returns without applying again.
        if (isLoggedIn()) {
            if (SessionStore.loginEvent != null && SessionStore.loginEvent?.job != null) {
                val sameJob = job != null && SessionStore.loginEvent?.job?.jobId!! == job!!.jobId
                if (sameJob) {
                    // This comparison is case-sensitive, and isApplied must be non-null because of
                    // the !!.
                    if (job?.isApplied?.equals("true")!!) {
                        job?.isApplied = "true"
                        applyButtonVisibility.set(View.GONE)
                        appliedLabelVisibility.set(View.VISIBLE)
                        HomeActivity.appliedJobIds.add(job?.jobId!!)
                        SessionStore.loginEvent = null
                        showToast(
                            context,
                            context.getString(R.string.you_have_already_applied_for_this_job),
                            true,
                            ToastType.SUCCESS
                        )
                        return
                    }
                }
            }
        }
        // Every other case, logged out included, goes through the normal apply path.
        markLoginApplyAndProceed()
    }

    /**
     * Deletes the alert by its id after a network check. A null or empty id only shows a failure
     * toast.
     */
    fun deleteJobAlert(jobAlertInfo: JobAlertInfo) {
        if (isNetworkAvailable(context)) {
            if (jobAlertInfo.id.isNullOrEmpty()) {
                showToast(context, "ID not null or empty", false, ToastType.FAIL)
                return
            }
            val application = MSApplication().from(context)
            val apiService = application.getApiService()
            val request = apiService.deleteJobAlert(jobAlertInfo.id!!)
            Logger.debug("requestDelete", Gson().toJson(jobAlertInfo.id))
            val disposable = request
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AnalyticsTrackingUtils.getInstance(context).sendEvent(
                        "DeleteJobAlert",
                        AnalyticsUtils.buildDeleteJobAlertMap("MANAGE_JOB_ALERT_SCREEN")
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackJobAlertAction("Send Similar Jobs", "Delete")
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackJobAlertDeleted(jobAlertInfo, TrackingConstants.EventGroup.jobAlert())
                    showJobAlertMessage(context, ToastType.JOB_ALERT_DELETED, "Job alert deleted successfully")
                }, {
                    handleApiError(context, it)
                })
            CompositeDisposable().add(disposable)
        } else {
            showToast(
                context,
                context.getString(R.string.pls_check_your_internet_connection),
                false,
                ToastType.FAIL
            )
        }
    }

    /**
     * Fills the applied-history adapter held in SessionStore, showing its loading row while the
     * page at pageOffset (page size 10) loads. An empty or null page leaves the existing items in
     * place.
     */
    fun fetchAppliedHistoryJobs() {
        SessionStore.appliedHistoryAdapter?.addLoadingItem()
        val application = MSApplication().from(context)
        val disposable = application.getApiService()
            .getJobsByType(pageOffset, 10, "appliedHistory")
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ jobsRes ->
                hideLoading()
                SessionStore.appliedHistoryAdapter?.removeLoadingItem()
                Logger.info("Response", Gson().toJson(jobsRes))
                if (jobsRes.jobListingMacaw.data != null) {
                    if (jobsRes.jobListingMacaw.data!!.isNotEmpty()) {
                        // The first page replaces the items and later pages append to them.
                        // pageOffset is shared with fetchPreferenceJobs, so paging one list moves
                        // the other too.
                        if (pageOffset == 0) {
                            SessionStore.appliedHistoryAdapter?.clearItems()
                        }
                        SessionStore.appliedHistoryAdapter?.addJobs(jobsRes.jobListingMacaw.data!!)
                    }
                }
            }, {
                hideLoading()
                SessionStore.appliedHistoryAdapter?.removeLoadingItem()
                handleApiError(context, it)
            })
        disposables?.add(disposable)
    }

    /**
     * Fetches the full profile and caches it under "user_home_profile_data", the key
     * loadSkillMatch and onApplyClick read. It then reloads the job so the skill match uses the
     * new profile.
     */
    fun loadProfile() {
        if (profileFetcher == null) {
            profileFetcher = ProfileFetcher(context)
        }
        if (profileFetcher != null) {
            showLoading()
            profileFetcher!!.setListener(object : ProfileCallback {
                override fun onError(error: Throwable?) {
                    // A failed profile fetch still reloads the job detail, and the match then uses
                    // whatever profile was cached before.
                    hideLoading()
                    fetchJobDetail()
                }

                override fun onSuccess(response: Profile) {
                    val prefData = createGson().toJson(response)
                    MonsterPreferences.getInstance(context).putString("user_home_profile_data", prefData)
                    hideLoading()
                    fetchJobDetail()
                }
            }).fetchProfile(
                "awards,skills,resumes,projects,it_skills,languages,educations,employments,saved_searches,pending_actions,social_presence,work_sample,additional_profiles,personal_details,courses_and_certifications,job_preferences,profile_stats"
            )
        }
    }

    /**
     * Opens the premium companies list with the GPTW title string.
     */
    fun openPremiumCompanies(view: View) {
        PremiumCompaniesActivity.launch(context, context.getString(R.string.gptw_for_in_india))
    }

    /**
     * Tracks the click with the shown company name, which may be the confidential label. It then
     * opens the company's microsite when it has one, and otherwise the company detail screen.
     */
    fun onCompanyNameClick(view: View) {
        AnalyticsTrackingUtils.getInstance(context).logEvent(
            "job_detail_screen",
            "company_name",
            companyNameText.get().toString()
        )
        AnalyticsTrackingUtils.getInstance(context).sendEvent(
            "CompanyNameJD",
            AnalyticsUtils.buildCompanyNameMap(
                "JOB_DETAIL_SCREEN",
                companyNameText.get().toString(),
                context.getString(R.string.job_description_page)
            )
        )
        // The microsite is used only when isMicrosite is 1 and a URL is present.
        if (job?.isMicrosite == 1 && !job?.micrositeUrl.isNullOrEmpty()) {
            val micrositeUrl = job?.micrositeUrl!!
            // Protocol-relative links get an explicit https scheme
            val url = if (micrositeUrl.startsWith("//") && !Regex("http").containsMatchIn(micrositeUrl)) {
                "https:$micrositeUrl"
            } else {
                micrositeUrl
            }
            WebViewActivity.openUrlWithTitle(
                context,
                url,
                context.resources.getString(R.string.company_detail_title)
            )
            return
        }
        // Reached for every job without a usable microsite; the current job is passed as is, even
        // when it is null.
        CompanyDetailActivity.start(context, job, "JOB_DETAIL_SCREEN")
    }

    /**
     * Same paging rules as fetchAppliedHistoryJobs, applied to SessionStore.preferenceAdapter with
     * the "preference" listing type.
     */
    fun fetchPreferenceJobs() {
        SessionStore.preferenceAdapter?.addLoadingItem()
        val application = MSApplication().from(context)
        val disposable = application.getApiService()
            .getJobsByType(pageOffset, 10, "preference")
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ jobsRes ->
                hideLoading()
                SessionStore.preferenceAdapter?.removeLoadingItem()
                Logger.info("Response", Gson().toJson(jobsRes))
                if (jobsRes.jobListingMacaw.data != null) {
                    if (jobsRes.jobListingMacaw.data!!.isNotEmpty()) {
                        if (pageOffset == 0) {
                            SessionStore.preferenceAdapter?.clearItems()
                        }
                        SessionStore.preferenceAdapter?.addJobs(jobsRes.jobListingMacaw.data!!)
                        // When "Profile Details" is the only tab and this is the first load,
                        // recommendations are posted again now that the preference list has items.
                        if (selectedTabs.size == 1 && selectedTabs.contains("Profile Details") && firstLoad) {
                            showRecommendations.setValue(true)
                        }
                    }
                }
            }, {
                hideLoading()
                SessionStore.preferenceAdapter?.removeLoadingItem()
                handleApiError(context, it)
            })
        disposables?.add(disposable)
    }

    /**
     * Follows or unfollows the job's company. The current button label decides which: text equal
     * to the follow string means follow. Logged-out users get a pending login event and a login
     * prompt.
     */
    fun onFollowClick(view: View) {
        if (isLoggedIn()) {
            if (view is Button) {
                if (job != null) {
                    if (job!!.companyId != null) {
                        val follow = view.text == context.resources.getString(R.string.follow)
                        if (follow) {
                            AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "follow", "companies")
                            job?.id?.let { id ->
                                AnalyticsUtils.buildCompanyActionMap(
                                    (job?.company?.name).toString(),
                                    true,
                                    "JOB_DETAIL_SCREEN",
                                    id
                                )?.let { map ->
                                    AnalyticsTrackingUtils.getInstance(context).sendEvent("CompanyAction", map)
                                }
                            }
                            // Only a follow, not an unfollow, is reported to the A/B testing
                            // request.
                            trackJobApplyEvent("JD", jobId, "", clickPosition, "FOLLOW_COMPANY")
                            followEntity(view, 1, true, job!!.companyId!!.toString())
                        } else {
                            job?.id?.let { id ->
                                AnalyticsUtils.buildCompanyActionMap(
                                    (job?.company?.name).toString(),
                                    false,
                                    "JOB_DETAIL_SCREEN",
                                    id
                                )?.let { map ->
                                    AnalyticsTrackingUtils.getInstance(context).sendEvent("CompanyAction", map)
                                }
                            }
                            AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "unfollow", "companies")
                            followEntity(view, 1, false, job!!.companyId!!.toString())
                        }
                    }
                }
            }
        } else {
            requireLogin("action_follow_com")
            showLoginPrompt(this.context)
        }
    }

    /**
     * Applies a confirmed follow change. Type 1 is a company and type 2 a recruiter; any other
     * value does nothing. It updates the job flag, the button, the home-screen caches and the
     * follow events.
     */
    fun updateFollowState(view: Button, type: Int, follow: Boolean, fromPremium: Boolean) {
        if (type != 1) {
            if (type == 2) {
                val event = FollowEvent(2)
                event.recruiterId = job?.recruiter?.recruiterUuid
                if (follow) {
                    job?.isFollowedRecruiter = "true"
                    setFollowButtonStyle(context as BaseActivity, view, true)
                    view.text = (context as BaseActivity).resources.getString(R.string.following)
                    event.follow = true
                } else {
                    job?.isFollowedRecruiter = "false"
                    setFollowButtonStyle(context as BaseActivity, view, false)
                    view.text = (context as BaseActivity).resources.getString(R.string.follow)
                    event.follow = false
                }
                EventBus.getDefault().post(event)
            }
        } else {
            // The company FollowEvent is posted after the premium updates. Subscribers get the
            // company id and the new state.
            val event = FollowEvent(1)
            event.companyId = job?.companyId
            if (follow) {
                // companyId must be non-null; the !! throws otherwise. The map stores false after
                // a follow and true after an unfollow.
                HomeActivity.followCompanyMap[job?.companyId!!] = false
                job?.isFollowedCompany = "true"
                setFollowButtonStyle(context as BaseActivity, view, true)
                view.text = (context as BaseActivity).resources.getString(R.string.following)
                event.follow = true
                // Only calls flagged fromPremium post the premium refresh and count events and ask
                // HomeActivity to refresh its premium list.
                if (fromPremium) {
                    premiumFollowState = 0
                    EventBus.getDefault().post(job?.let { PremiumCompanyRefreshEvent(true, it) })
                    EventBus.getDefault().post(CountEvent(0, premiumFollowState))
                    HomeActivity.refreshPremiumCompanies = true
                }
            } else {
                HomeActivity.followCompanyMap[job?.companyId!!] = true
                job?.isFollowedCompany = "false"
                setFollowButtonStyle(context as BaseActivity, view, false)
                view.text = (context as BaseActivity).resources.getString(R.string.follow)
                event.follow = false
                if (fromPremium) {
                    premiumFollowState = 1
                    EventBus.getDefault().post(job?.let { PremiumCompanyRefreshEvent(true, it) })
                    EventBus.getDefault().post(CountEvent(0, premiumFollowState))
                    HomeActivity.refreshPremiumCompanies = true
                }
            }
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Shows a known follow state on a button and in the job flags, without posting events or
     * touching HomeActivity maps.
     */
    fun setFollowState(view: Button, type: Int, follow: Boolean) {
        if (type != 1) {
            if (type == 2) {
                if (follow) {
                    job?.isFollowedRecruiter = "true"
                    setFollowButtonStyle(context as BaseActivity, view, true)
                    view.text = (context as BaseActivity).resources.getString(R.string.following)
                } else {
                    job?.isFollowedRecruiter = "false"
                    setFollowButtonStyle(context as BaseActivity, view, false)
                    view.text = (context as BaseActivity).resources.getString(R.string.follow)
                }
            }
        } else if (follow) {
            job?.isFollowedCompany = "true"
            setFollowButtonStyle(context as BaseActivity, view, true)
            view.text = (context as BaseActivity).resources.getString(R.string.following)
        } else {
            job?.isFollowedCompany = "false"
            setFollowButtonStyle(context as BaseActivity, view, false)
            view.text = (context as BaseActivity).resources.getString(R.string.follow)
        }
    }

    /**
     * Logged in, this opens a search listing filtered by the job's company id, titled with the
     * company name or the generic more-jobs string. A null companyId is sent as the text "null".
     */
    fun onMoreJobsClick(view: View) {
        if (isLoggedIn()) {
            job?.id?.let { id ->
                AnalyticsUtils.buildMoreJobsMap(
                    "JOB_DETAIL_SCREEN",
                    id,
                    (job?.company?.name).toString(),
                    (job?.companyId).toString()
                )?.let { map ->
                    AnalyticsTrackingUtils.getInstance(context).sendEvent("MoreJobs", map)
                }
            }
            val bundle = Bundle()
            bundle.putString("companyIds", (job?.companyId).toString())
            val appBarTitle = if (job?.company?.name.isNullOrEmpty()) {
                context.getString(R.string.more_jobs)
            } else {
                job?.company?.name!!
            }
            FlutterNavigationActivity.openSrpWithBundle(
                context,
                false,
                bundle,
                true,
                appBarTitle,
                "JOB_DETAIL_SCREEN",
                ""
            )
        } else {
            requireLogin("action_more_jobs")
            showLoginPrompt(context)
        }
    }

    /**
     * Like onMoreJobsClick, but filtered by recruiter id and titled "posted by" with the recruiter
     * name when one exists.
     */
    fun onPostedJobsClick(view: View) {
        if (isLoggedIn()) {
            job?.id?.let { id ->
                AnalyticsUtils.buildPostedJobsMap(
                    "JOB_DETAIL_SCREEN",
                    id,
                    (job?.recruiterName).toString(),
                    (job?.recruiterId).toString()
                )?.let { map ->
                    AnalyticsTrackingUtils.getInstance(context).sendEvent("PostedJobs", map)
                }
            }
            AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "more_jobs", "")
            val bundle = Bundle()
            bundle.putString("recruiterIds", (job?.recruiterId).toString())
            val appBarTitle = if (job?.recruiterName.isNullOrEmpty()) {
                context.getString(R.string.posted_jobs)
            } else {
                context.getString(R.string.posted_by_rec, job?.recruiterName!!)
            }
            FlutterNavigationActivity.openSrpWithBundle(
                context,
                false,
                bundle,
                true,
                appBarTitle,
                "JOB_DETAIL_SCREEN",
                ""
            )
        } else {
            // The logged-out branch logs a posted_jobs event and then asks the user to log in.
            AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "posted_jobs", "")
            requireLogin("action_posted_jobs")
            showLoginPrompt(this.context)
        }
    }

    /**
     * Only logged-in users reach the recruiter screen; a logged-out click is ignored, with no
     * login prompt.
     */
    fun onRecruiterNameClick(view: View) {
        if (isLoggedIn()) {
            AnalyticsTrackingUtils.getInstance(context).sendEvent(
                "RecruiterNameJD",
                AnalyticsUtils.buildRecruiterNameMap(
                    "JOB_DETAIL_SCREEN",
                    recruiterNameText.get().toString(),
                    context.getString(R.string.job_description_page)
                )
            )
            RecruiterDetailActivity.start(
                context,
                job,
                "JOB_DETAIL_SCREEN"
            )
        }
    }

    /**
     * Same follow/unfollow rule as onFollowClick, but for the recruiter. It needs a non-empty
     * recruiterUuid and uses follow type 2.
     */
    fun onFollowRecruiterClick(view: View) {
        if (isLoggedIn()) {
            if (view is Button) {
                if (job != null) {
                    if (!job!!.recruiter?.recruiterUuid.isNullOrEmpty()) {
                        if (view.text == context.resources.getString(R.string.follow)) {
                            job?.id?.let { id ->
                                AnalyticsUtils.buildRecruiterActionMap(
                                    (job?.recruiter?.name).toString(),
                                    true,
                                    "JOB_DETAIL_SCREEN",
                                    id
                                )?.let { map ->
                                    AnalyticsTrackingUtils.getInstance(context).sendEvent("RecruiterAction", map)
                                }
                            }
                            AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "follow", "recruiters")
                            trackJobApplyEvent("JD", jobId, "", clickPosition, "FOLLOW_RECRUITER")
                            followEntity(view, 2, true, job!!.recruiter?.recruiterUuid!!)
                        } else {
                            job?.id?.let { id ->
                                AnalyticsUtils.buildRecruiterActionMap(
                                    (job?.recruiter?.name).toString(),
                                    false,
                                    "JOB_DETAIL_SCREEN",
                                    id
                                )?.let { map ->
                                    AnalyticsTrackingUtils.getInstance(context).sendEvent("RecruiterAction", map)
                                }
                            }
                            AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "unfollow", "recruiters")
                            followEntity(view, 2, false, job!!.recruiter?.recruiterUuid!!)
                        }
                    }
                }
            }
        } else {
            requireLogin("action_follow_rec")
            showLoginPrompt(this.context)
        }
    }

    /**
     * Opens the job's redirectUrl in the in-app web view, titled with the company name. Nothing
     * happens when the company name is null.
     */
    fun onWebsiteClick(view: View) {
        job?.company?.name?.let { name ->
            WebViewActivity.openUrlWithTitle(
                context,
                job?.redirectUrl,
                name
            )
        }
    }

    /**
     * Logged-in users get the report sheet. Others get a pending "report_job" login event and the
     * login dialog.
     */
    fun onReportClick(view: View) {
        if (isLoggedIn()) {
            showReportSheet()
        } else {
            requireLogin("report_job")
            showLoginPromptDialog(this.context, jobId)
        }
    }

    /**
     * Toggles the saved state of the current job through the shared helper. saveFlag is the state
     * before the toggle: true asks the helper to unsave and false to save.
     */
    fun onSaveClick(view: View) {
        if (job == null) {
            return
        }
        val saveFlag = job!!.isSaved.equals("true", true)

        // The saved-job tracking event is sent only when saving, not when unsaving.
        if (!saveFlag) {
            job!!.jobId?.let {
                trackSavedJob(context, it, "JOB_DETAIL_SCREEN", ScreenTracker.getPreviousScreenName())
            }
        }
        trackJobApplyEvent("JD", jobId, "", clickPosition, "SAVE_JOB")
        AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "save", "")

        if (isLoggedIn()) {
            // After login, a pending event for this same job that is already saved only restores
            // the saved icon and state, clears the event, and does not call the helper.
            if (SessionStore.loginEvent != null && SessionStore.loginEvent?.job != null) {
                val sameJob = job != null && SessionStore.loginEvent?.job?.jobId!! == job!!.jobId
                if (sameJob) {
                    if (job?.isSaved?.equals("true")!!) {
                        HomeActivity.savedMap[job?.jobId!!] = true
                        job!!.isSaved = "true"
                        (context as JobDetailActivity).updateSaveIcon(true)
                        SessionStore.loginEvent = null
                        return
                    }
                }
            }
        }

        if (applyController == null) {
            applyController = JobApplyHelper(context)
        }
        if (applyController != null) {
            requireLogin("action_save_job")
            // In this listener, onStarted marks the job saved and onCompleted marks it unsaved.
            // Both cast the context to JobDetailActivity to update the icon.
            applyController!!.setFlowListener(object : ActionCallback {
                override fun onFailure(throwable: Throwable?) {}

                override fun onStarted() {
                    HomeActivity.savedMap[job?.jobId!!] = true
                    SessionStore.loginEvent = null
                    job!!.isSaved = "true"
                    (context as JobDetailActivity).updateSaveIcon(true)
                }

                override fun onCompleted() {
                    AnalyticsTrackingUtils.getInstance(context).sendEvent(
                        "UnSaveJobs",
                        AnalyticsUtils.buildUnsaveJobMap("JOB_DETAIL_SCREEN", job!!.jobId.toString())
                    )
                    HomeActivity.savedMap[job?.jobId!!] = false
                    job!!.isSaved = "false"
                    (context as JobDetailActivity).updateSaveIcon(false)
                }

                override fun onLoadingChanged(visible: Boolean) {}
            }).toggleSaveJob(job!!, saveFlag, "")
        }
    }

    /**
     * Tracks the share, opens the system share with a message built from the job id, and, for
     * logged-in users, triggers the rating prompt 3 seconds later. A failure while sharing is only
     * printed.
     */
    fun onShareClick(view: View) {
        val inputData = EventDataModel()
        inputData.eventValue = "click"
        inputData.jobId = parseLongSafe(jobId)
        AnalyticsTrackingUtils.getInstance(context).trackEvent(
            context,
            "SHARE_JOB",
            inputData,
            "JOB_DETAIL_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )
        AnalyticsTrackingUtils.getInstance(context).logEvent("job_detail_screen", "share", "")
        trackJobApplyEvent("JD", jobId, "", clickPosition, "SHARE")
        AnalyticsTrackingUtils.getInstance(context).sendEvent(
            "ShareJob",
            AnalyticsUtils.buildShareJobMap("JOB_DETAIL_SCREEN", jobId)
        )
        try {
            val message = "You may be interested in the following job.\n\nhttps://jobs.example/seeker/job-details?id=" +
                (job?.jobId).toString()
            shareText(context, message)
            AnalyticsTracker.getInstance(context).trackShare("text/plain", message)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The delay runs on the main looper, so the rating check happens after the share sheet has
        // opened.
        if (isLoggedIn()) {
            Handler(Looper.getMainLooper()).postDelayed({
                RatingDialogHelper.onRatingTypeTriggered(context, "3", ScreenNames.RATING)
            }, 3000L)
        }
        val keys = TrackingConstants.Keys
        val map: MutableMap<String, Any?> = HashMap()
        map[keys.eventGroupKey()] = TrackingConstants.EventGroup.jobDetail()
        map[keys.jobIdKey()] = jobId
        map[keys.companyNameKey()] = companyNameText.get()
    }

    /**
     * Forwards a clicked view to the observers, which decide what to do from the view they
     * receive.
     */
    fun onObserveView(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * The context must be a JobDetailActivity, whose fragment manager shows the sheet.
     */
    fun showReportSheet() {
        val sheet = ReportJobFragment(jobId, context)
        sheet.show(
            (context as JobDetailActivity).supportFragmentManager,
            "bottomsheet"
        )
    }

    /**
     * Builds the applied label. When isApplied is exactly "true" (case-sensitive), it is the
     * applied string plus the time since jobAppliedDate, coloured with textColorGreen. Otherwise
     * it is the plain already-applied string. jobAppliedDate must be non-null in the first case.
     */
    fun getAppliedStatus(job: Job?): Spanned {
        val text: SpannableString
        if (job?.isApplied.equals("true", false)) {
            val applied = context.resources.getString(R.string.applied)
            val label = applied + " " + getTimeAgo(context, job?.jobAppliedDate!!)
            text = SpannableString(label)
            val color = getColorFromAttr(context as AppCompatActivity, R.attr.textColorGreen)
            text.setSpan(ForegroundColorSpan(color), 0, text.length, 33)
        } else {
            text = SpannableString(context.resources.getString(R.string.already_applied))
        }
        return text
    }

    /**
     * The stop signal goes to observers right after the request starts, not when it finishes, so
     * the refresh spinner stops before new data arrives.
     */
    fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return SwipeRefreshLayout.OnRefreshListener {
            fetchJobDetail()
            setChanged()
            notifyObservers(ViewAction.STOP_SWIPE_REFRESH)
        }
    }

    /**
     * Confirming attaches the current job to any pending login event and opens the login flow.
     * Cancelling clears the pending event, so nothing is replayed after a later login.
     */
    fun showLoginPromptDialog(context: Context, jobId: String) {
        DialogHelper.showAlertDialog(
            context,
            "",
            context.getString(R.string.please_log_in_first),
            context.getString(com.truecaller.android.sdk.R.string.cancel),
            context.getString(R.string.login_popup),
            false,
            object : DialogActionListener2 {
                // The job is attached only when requireLogin has already created the event; the
                // dialog creates none itself.
                override fun onPositiveClick(dialog: DialogInterface) {
                    if (SessionStore.loginEvent != null) {
                        SessionStore.loginEvent!!.job = job
                    }
                    dialog.dismiss()
                    FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    SessionStore.loginEvent = null
                    dialog.dismiss()
                }
            }
        )
    }
}
