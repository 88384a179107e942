/*
 * Shows one job's detail screen and keeps it in step with a JobDetailViewModel that reports
 * results through java.util.Observer.update. onCreate registers for EventBus events, then
 * readIntentExtras inflates the layout, builds and binds the view model and wires the toolbar,
 * alert switch, ads and read-more toggle. After that observeViewModel attaches the LiveData
 * observers and onCreate adds the scroll, pager and app-bar listeners. update() sends each result
 * to its handler: a loaded JobDetailRes fills the job and similar jobs, a list renders skill
 * chips, a loader event stops swipe refresh, and a TextView picks a section tab. SessionStore
 * holds state shared with other screens: a pending LoginNavigateEvent that is replayed once the
 * job loads, and the two paged job-list adapters behind the pager tabs.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.jobinfo.JobSkillsModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.errorApply.events.ProgressEvent
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.Filters
import com.valnenia.seeker.views.model.joblisting.JobDetailRes
import com.valnenia.seeker.views.utils.AnalyticsConstants
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.buildAvatarUrl
import com.valnenia.seeker.views.utils.getSourceSection
import com.valnenia.seeker.views.utils.getUserEmail
import com.valnenia.seeker.views.utils.isUserLoggedIn
import com.valnenia.seeker.views.utils.loginPrompt
import com.valnenia.seeker.views.utils.parseHtml
import com.valnenia.seeker.views.utils.saveResultId
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.scrollToView
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showStatusMessage
import com.valnenia.seeker.views.utils.toLongSafe
import com.valnenia.seeker.views.view.home.HomeActivity
import app.databinding.TabbedHomeBinding
import app.calratro.FlutterEngineHolder
import app.calratro.JobScreen
import com.bumptech.glide.Glide
import app.joblisting.JobListingAdapter2
import app.startup.Logger
import app.config2.SessionStore
import app.companydetail.JobDetailViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements java.util.Observer because the view model is a java.util.Observable; every load
 * result and UI signal from it arrives in update().
 */
class JobDetailActivity : HiltJobDetailActivity(), Observer {

    /**
     * Inflated inside readIntentExtras, so nothing in onCreate may touch it before that call; an
     * earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabbedHomeBinding
    /**
     * Assigned near the end of onCreate with empty lists; the showRecommendations observer puts it
     * on the pager, so it has to exist before that LiveData emits.
     */
    lateinit var viewPagerAdapter: JobDetailPagerAdapter
    lateinit var viewModel: JobDetailViewModel

    /**
     * Created in setupSimilarJobs; update() appends similar jobs to it and onResume redraws it.
     */
    private var similarJobsAdapter: JobListingAdapter2? = null

    /**
     * Decoded from the "jobAlertInfo" JSON extra; while null the alert card stays hidden and every
     * alert call is skipped.
     */
    private var jobAlertInfo: JobAlertInfo? = null
    /**
     * Set when a create-alert action is replayed after login, so the alertCheckDone observer knows
     * to follow up once the existence check finishes.
     */
    private var jobAlertPending = false
    /**
     * Starts as an empty Job and is replaced from the "similarJob" JSON extra; it is the job used
     * when "action_similar_apply" is replayed.
     */
    private var similarJob: Job = Job()
    /**
     * Empty when the extra is missing; setupSimilarJobs and onCreate map empty to 0 before toLong,
     * while onResume uses toLongOrNull, so a non-numeric id becomes null there.
     */
    private var jobId: String = ""
    private var trackingKey: String = ""
    /**
     * Read from the "spl" extra and passed unchanged to the view model.
     */
    private var spl: String = ""


    /**
     * Replays the action a user attempted before being sent to log in; update() calls it after
     * each JobDetailRes, once the job has been bound. The first switch only acts when the stored
     * event isStarted. The follow and report branches clear the global event before calling the
     * view model, so a later load does not repeat them; the save, apply and similar-apply branches
     * do not clear it here.
     */
    private fun handleLoginNavigateEvent() {
        if (SessionStore.loginNavigateEvent != null) {
            if (SessionStore.loginNavigateEvent!!.isStarted) {
                when (SessionStore.loginNavigateEvent!!.action) {
                    "action_save_job" -> {
                        viewModel.onSaveClick(binding.editImage)
                    }

                    "action_apply" -> {
                        viewModel.onApplyClick(binding.loginButton)
                    }

                    "action_similar_apply" -> {
                        viewModel.applyFromList(similarJob)
                    }

                    "action_follow_rec" -> {
                        SessionStore.loginNavigateEvent = null
                        viewModel.onFollowRecruiterClick(binding.saveButton)
                    }

                    "action_follow_com" -> {
                        SessionStore.loginNavigateEvent = null
                        viewModel.onFollowClick(binding.signupButton)
                    }

                    "report_job" -> {
                        SessionStore.loginNavigateEvent = null
                        viewModel.showReportSheet()
                    }

                }
            }
        }
        // Checked apart from isStarted: fills in the logged-in user's email and sets
        // jobAlertPending, so the alertCheckDone observer either creates the alert or reports that
        // one exists.
        if (SessionStore.loginNavigateEvent?.action == "create_job_alert_jd") {
            if (jobAlertInfo != null) {
                jobAlertInfo!!.email = getUserEmail(this)
                jobAlertPending = true
                viewModel.createJobAlert(jobAlertInfo!!)
            }
        }
    }

    /**
     * Re-queries the launch alert through the view model; a no-op without jobAlertInfo. Called
     * during setup and on every resume.
     */
    private fun refreshJobAlert() {
        if (jobAlertInfo != null) {
            viewModel.createJobAlert(jobAlertInfo!!)
        }
    }

    /**
     * Besides reading optional extras, each with a default when absent, this sets the content
     * view, builds the view model and wires the toolbar, status view, alert switch and ads, so
     * onCreate must call it before anything that uses binding or viewModel. A malformed JSON
     * string in "similarJob" or "jobAlertInfo" makes Gson throw here.
     */
    private fun readIntentExtras() {
        // Get Job extras
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("jobId")) {
                jobId = intent.extras!!.getString("jobId", "")
            }
        }
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("similarJob")) {
                similarJob = Gson().fromJson(intent.extras!!
                    .getString("similarJob"), Job::class.java)
            }
        }
        var screenName = ""
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("screenName")) {
            screenName = intent.extras!!.getString("screenName", "")
        }
        var clickPosition = ""
        if (intent != null && intent.extras != null && intent.extras!!
                .containsKey("clickPosition")
        ) {
            clickPosition = intent.extras!!.getString("clickPosition", "")
        }
        var isAutoApplied = false
        if (intent != null && intent.extras != null && intent.extras!!
                .containsKey("is_auto_applied")
        ) {
            isAutoApplied = intent.extras!!.getBoolean("is_auto_applied", false)
        }
        var fromScreenName = ""
        if (intent != null && intent.extras != null && intent.extras!!
                .containsKey("fromScreenName")
        ) {
            fromScreenName = intent.extras!!.getString("fromScreenName", "")
        }
        var source = ""
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("source")) {
            source = intent.extras!!.getString("source", "")
        }
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("spl")) {
                spl = intent.extras!!.getString("spl", "")
            }
        }

        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("jobAlertInfo")) {
                jobAlertInfo = Gson().fromJson(
                    intent.extras!!.getString("jobAlertInfo", ""),
                    JobAlertInfo::class.java
                )
            }
        }

        // From this point on, binding is available to the rest of the activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_detail)
        // The tracking key combines the source and screenName extras and goes to the view model
        // together with spl.
        trackingKey = getSourceSection(source, screenName)
        // The view model gets this activity and the binding, and it is the Observable that
        // update() listens to.
        viewModel = JobDetailViewModel(
            this,
            jobId,
            screenName,
            isAutoApplied,
            similarJobsAdapter,
            clickPosition,
            fromScreenName,
            trackingKey,
            spl,
            binding
        )
        binding.setViewModel(viewModel)

        setupSimilarJobs(
            jobId,
            fromScreenName,
        )

        // Registered before any load can finish, so the first JobDetailRes reaches update().
        observeModel(viewModel)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.linkText.text = resources.getString(R.string.job_detail_title)
        // Save and share icons stay hidden until bindJob shows them after a job has loaded.
        binding.editImage.visibility = View.GONE
        binding.shareImage.visibility = View.GONE

        // Pre-fills the error view with a generic title; the errorMessageText observer replaces
        // the title text later.
        binding.statusBinding.iconView.visibility = View.GONE
        binding.statusBinding.titleText.text = getString(R.string.something_went_wrong_common)
        binding.statusBinding.subtitleText.visibility = View.GONE

        binding.swipeRefresh.setOnRefreshListener(viewModel.getRefreshListener())

        if (jobAlertInfo == null) {
            binding.emptyLayout.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            refreshJobAlert()
            // Checking the switch creates the alert straight away for logged-in users. Otherwise
            // it stores a create_job_alert_jd event holding the alert and current job, resets the
            // switch through alertExistsState (which the observer copies onto the switch) and
            // opens the login prompt; handleLoginNavigateEvent picks the event up after the next
            // load. Unchecking deletes the alert only when jobAlertInfoLive holds one.
            binding.visibilitySwitch.setOnClickListener {
                if (binding.visibilitySwitch.isChecked) {
                    if (isUserLoggedIn()) {
                        viewModel.validateAndCreateJobAlert(jobAlertInfo!!)
                    } else {
                        SessionStore.loginNavigateEvent = LoginNavigateEvent("create_job_alert_jd")
                        SessionStore.loginNavigateEvent!!.from = 2
                        SessionStore.loginNavigateEvent!!.jobAlertInfo = jobAlertInfo
                        SessionStore.loginNavigateEvent!!.job = viewModel.job
                        viewModel.alertExistsState.setValue(false)
                        loginPrompt(this)
                    }
                } else {
                    if (viewModel.jobAlertInfoLive.value != null) {
                        viewModel.deleteJobAlert(viewModel.jobAlertInfoLive.value!!)
                    }
                }
            }
        }

        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("utm_medium")) {
                // Only set when a utm_medium extra exists; toString turns a null value into the
                // text "null".
                viewModel.deeplinkSource = getIntent()?.extras?.getString("utm_medium").toString()
            }
        }

        // Starts with the first section tab (nameText) highlighted.
        setupAds()
        setupReadMore()
        updateTabSelection(binding.nameText)

    }

    /**
     * Posted to the scroll view so the target section's top is measured before scrolling: nameText
     * scrolls to the description, emailText to the footer, phoneText to the header; any other view
     * does not scroll.
     */
    private fun scrollToTabSection(tabView: TextView) {
        binding.contentScroll.post {
            when (tabView) {
                binding.nameText -> {
                    binding.contentScroll.scrollTo(0, binding.descriptionText.top)
                }
                binding.emailText -> {
                    binding.contentScroll.scrollTo(0, binding.footerLayout.top)
                }
                binding.phoneText -> {
                    binding.contentScroll.scrollTo(0, binding.headerLayout.top)
                }
            }
            onDataRefreshed()
        }
    }

    /**
     * LiveData observers tied to this activity's lifecycle; this must run after readIntentExtras
     * has created viewModel.
     */
    private fun observeViewModel() {
        viewModel.errorMessageText.observe(this) {
            binding.statusBinding.titleText.text = it
        }

        viewModel.alertExistsState.observe(this) {
            binding.visibilitySwitch.isChecked = it
        }

        // Acts only while jobAlertPending is set: with no existing alert it creates one and clears
        // the flag, with an existing alert it shows the similar-alert-exists message.
        viewModel.alertCheckDone.observe(this) {
            if (jobAlertPending && viewModel.jobAlertInfoLive.value == null) {
                // jobAlertPending is only set when jobAlertInfo is non-null, so the !! holds here.
                viewModel.validateAndCreateJobAlert(jobAlertInfo!!)
                jobAlertPending = false
            } else if (jobAlertPending && viewModel.jobAlertInfoLive.value != null) {
                showStatusMessage(
                    this,
                    SessionStore.AlertStatus.SIMILIAR_JOB_EXISTS,
                    "Similar job alert already exists"
                )
            }
        }

        // Each emission puts the pager adapter on the pager and attaches a new TabLayoutMediator
        // whose tab titles come from selectedTabs by position.
        viewModel.showRecommendations.observe(this) {
            binding.pager.adapter = viewPagerAdapter
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.setText(viewModel.selectedTabs[position])
            }.attach()
        }

    }

    /**
     * The banner unit id comes from preferences under "unitid_ads_jobdescription", with an empty
     * default; the ad may fill 320x100 or 320x50. The listener shows educationLayout when an ad
     * loads, hides it on failure and records banner clicks for the job detail page.
     */
    private fun setupAds() {

        // Create a new ad view.
        val bannerKey = MonsterPreferences.getInstance(this).getStringWithDefault(
            "unitid_ads_jobdescription", ""
        ) ?: ""

        val adView = AdManagerAdView(this@JobDetailActivity)
        adView.setAdSizes(AdSize(320, 100), AdSize(320, 50))
        adView.adUnitId = bannerKey
        // Add the ad view to our view hierarchy.
        binding.rootLayout.addView(adView)

        // Start loading the ad in the background.
        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.setAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                AnalyticsTrackingUtils.getInstance(this@JobDetailActivity).trackBannerSectionClicked(
                    "adBanner",
                    "Yes",
                    TrackingConstants.PageTitles.jobDetailPage()
                )
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                binding.educationLayout.visibility = View.GONE
                Logger.debug("adSBaneer", "onAdFailedToLoad")
            }

            override fun onAdLoaded() {
                binding.educationLayout.visibility = View.VISIBLE
                Logger.debug("adSBaneer", "onAdLoaded")
            }
        })
    }

    /**
     * Toggles on the current label, compared case-insensitively with R.string.more: "more" expands
     * to unlimited lines, otherwise the text collapses back to 6 lines and scrolls to
     * subtitleText. The 6 matches the threshold in updateReadMoreVisibility.
     */
    private fun setupReadMore() {
        binding.noteText.setOnClickListener {
            if (binding.noteText.text.toString()
                    .equals(resources.getString(R.string.more), true)
            ) {
                binding.descriptionText.maxLines = Integer.MAX_VALUE
                binding.noteText.text = resources.getString(R.string.less)
            } else {
                binding.descriptionText.maxLines = 6
                binding.noteText.text = resources.getString(R.string.more)
                scrollToView(binding.contentScroll, binding.subtitleText)
            }
        }
    }

    /**
     * An empty id is mapped to "0" before toLong, so "" becomes 0 and "12345" becomes 12345; the
     * list gets a vertical layout manager with nested scrolling on.
     */
    private fun setupSimilarJobs(
        similarJobId: String,
        fromScreenName: String,
    ) {
        val tempJobId = similarJobId.ifEmpty { "0" }.toLong()
        similarJobsAdapter = JobListingAdapter2(
            this,
            ArrayList<Job>(),
            viewModel.listingLoadingVisibility,
            "SIMILAR_JOBS",
            tempJobId,
            "SIMILAR_JOBS",
            "SIMILAR_JOBS",
            Filters(),

        )
        val mLayoutManger = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.itemsRecycler.layoutManager = mLayoutManger
        binding.itemsRecycler.isNestedScrollingEnabled = true
        binding.itemsRecycler.adapter = similarJobsAdapter
    }

    /**
     * Rebuilds the skill chips from scratch. Each chip carries its model as tag; matched skills
     * get a tick icon, and unmatched names are appended to viewModel.suggestedSkills. A null
     * isMatched throws on the !!, the catch logs it, and that chip is left out.
     */
    private fun renderSkills(skillModelList: List<JobSkillsModel>) {
        if (binding.skillChipGroup.childCount > 0) {
            binding.skillChipGroup.removeAllViews()
        }
        for (i in 0 until skillModelList.size) {
            try {
                val chip = LayoutInflater.from(this).inflate(
                    R.layout.item_row_job_details_skills, null
                ) as Chip
                chip.isClickable = false
                chip.isCheckable = true
                chip.tag = skillModelList[i]
                chip.text = skillModelList[i].name
                val isMatched = skillModelList[i].isMatched
                if (isMatched!!) {
                    chip.chipIcon = ContextCompat.getDrawable(this, R.drawable.ic_tick)
                } else {
                    val key = skillModelList[i].name
                    if (key != null) {
                        viewModel.suggestedSkills.add(key)
                    }
                }
                binding.skillChipGroup.addView(chip)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onDataRefreshed() {
    }

    /**
     * Selected tab style: chip background with white text.
     */
    private fun setTabSelected(tabView: TextView) {
        tabView.background = ContextCompat.getDrawable(this, R.drawable.bg_chip_view_opened)
        tabView.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Unselected tab style: no background, accent-coloured text.
     */
    private fun setTabUnselected(tabView: TextView) {
        tabView.background = null
        tabView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    /**
     * Adds this activity to the Observable's observer list so notifications reach update().
     */
    private fun observeModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * HomeActivity.appliedJobIds holds ids applied to elsewhere in the app. When it contains this
     * job, the job is marked applied, the apply buttons give way to the applied label and redirect
     * view, and the status text is recomputed. onResume calls this.
     */
    private fun markApplied() {
        if (HomeActivity.appliedJobIds.contains(viewModel.job?.jobId)) {
            viewModel.job?.isApplied = "true"
            viewModel.applyButtonVisibility.set(View.GONE)
            viewModel.redirectAppliedVisibility.set(View.VISIBLE)
            viewModel.appliedLabelVisibility.set(View.VISIBLE)
            viewModel.redirectApplyVisibility.set(View.GONE)
            viewModel.jobStatusText.set(viewModel.getAppliedStatus(viewModel.job).toString())
        }
    }

    /**
     * Follow flags are strings compared with "true" case-insensitively, and a missing job or flag
     * counts as not following. Type 1 drives the company button (signupButton) and type 2 the
     * recruiter button (saveButton), the same types FollowEvent uses.
     */
    private fun updateFollowButtons() {
        val isFollowingCompany = viewModel.job?.isFollowedCompany?.equals("true", true) ?: false
        viewModel.setFollowState(binding.signupButton,  1, isFollowingCompany)

        val isFollowingRecruiter = viewModel.job?.isFollowedRecruiter?.equals("true", true) ?: false
        viewModel.setFollowState(binding.saveButton, 2, isFollowingRecruiter)

    }

    /**
     * Fills the loaded job into the views: description, read-more toggle, follow and save state,
     * recruiter avatar, status text and apply-button labels.
     */
    private fun bindJob(job: Job) {

        // Lifts the line limit before setting the text so the posted updateReadMoreVisibility sees
        // the full line count, then clamps it back to 6 when needed.
        binding.descriptionText.maxLines = Integer.MAX_VALUE
        binding.descriptionText.maxLines = Integer.MAX_VALUE

        val description = parseHtml(job.description)
        binding.descriptionText.text = description
        val readTitle = resources.getString(R.string.more)
        binding.noteText.text = readTitle
        // Posted because lineCount is only valid after the new text has been laid out.
        binding.descriptionText.post { updateReadMoreVisibility() }
        val isSaved = job.isSaved?.equals("true", true) ?: false
        val isFollowingCompany = job.isFollowedCompany?.equals("true", true) ?: false
        val isFollowingRecruiter = job.isFollowedRecruiter?.equals("true", true) ?: false

        viewModel.updateFollowState(binding.signupButton, 1, isFollowingCompany, false)
        viewModel.updateFollowState(binding.saveButton, 2, isFollowingRecruiter, false)

        if (isSaved) {
            binding.editImage.setImageResource(R.drawable.ic_save_newone)
        } else {
            binding.editImage.setImageResource(R.drawable.ic_unsave_newone)
        }
        binding.editImage.visibility = View.VISIBLE
        binding.shareImage.visibility = View.VISIBLE

        // Loads the recruiter avatar only when a URL is present: cached on disk, center-cropped,
        // then circle-cropped at 400x400.
        if ((job.recruiter?.avatarUrl).isNullOrEmpty().not()) {
            val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(), CircleCrop())
                .override(400, 400)

            Glide.with(this).load(buildAvatarUrl(this, job.recruiter?.avatarUrl!!)).apply(options)
                .into(binding.callImage)
        }

        viewModel.jobStatusText.set(viewModel.getAppliedStatus(job).toString())
        // Apply button labels: logged out shows "login to apply"; logged in without a redirect URL
        // shows "quick apply" with the badge and menu images; with a redirect URL it shows "apply
        // now" and hides those images.
        if (isUserLoggedIn()) {
            if (job.redirectUrl.isNullOrEmpty()) {
                binding.loginButton.text = resources.getString(R.string.quick_apply)
                binding.subtitleText.text = resources.getString(R.string.quick_apply)
                binding.badgeImage.visibility = View.VISIBLE
                binding.menuImage.visibility = View.VISIBLE
            } else {
                binding.loginButton.text = resources.getString(R.string.apply_now)
                binding.subtitleText.text = resources.getString(R.string.apply_now)
                binding.badgeImage.visibility = View.GONE
                binding.menuImage.visibility = View.GONE
            }
        } else {
            binding.loginButton.text = resources.getString(R.string.login_to_apply)
            binding.subtitleText.text = resources.getString(R.string.login_to_apply)
            binding.badgeImage.visibility = View.GONE
            binding.menuImage.visibility = View.GONE
        }
    }

    /**
     * For example, a description of 10 lines is clamped to 6 and the more/less toggle is shown;
     * one of 4 lines stays whole and the toggle is hidden.
     */
    private fun updateReadMoreVisibility() {
        val lineCount = binding.descriptionText.lineCount
        if (lineCount > 6) {
            binding.descriptionText.maxLines = 6
            viewModel.descriptionVisibility.set(View.VISIBLE)
        } else {
            viewModel.descriptionVisibility.set(View.GONE)
        }
    }

    /**
     * Public so code outside this class can switch the save icon between saved and unsaved.
     */
    fun updateSaveIcon(status: Boolean) {
        if (status) {
            binding.editImage.setImageResource(R.drawable.ic_save_newone)
        } else {
            binding.editImage.setImageResource(R.drawable.ic_unsave_newone)
        }
        val params = HashMap<Any?, Any?>()
        val analyticsKeys = AnalyticsConstants.AnalyticsKeys
        params[analyticsKeys.screenNameKey()] = AnalyticsConstants.ScreenNames.jobDetailScreen()
        params[analyticsKeys.jobIdKey()] = jobId
        params[analyticsKeys.jobTitleKey()] = viewModel.jobTitleText.get()?.toString()
    }


    /**
     * Delivered on the main thread. Type 1 matches on companyId and type 2 on a non-empty
     * recruiterId, compared case-insensitively with the recruiter uuid. Only the job's string
     * flags change here; the buttons read them the next time updateFollowButtons runs in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followEvent(event: FollowEvent) {
        if (event.type == 1) {
            if (viewModel.job?.companyId == event.companyId) {
                viewModel.job?.isFollowedCompany = if (!event.isFollow) "false" else "true"
            }
        } else if (event.type == 2) {
            if (!event.recruiterId.isNullOrEmpty() && viewModel.job?.recruiter?.recruiterUuid.equals(
                    event.recruiterId,
                    true
                )
            ) {
                viewModel.job?.isFollowedRecruiter = if (!event.isFollow) "false" else "true"
            }
        }
    }

    /**
     * Subscribed with the default thread mode, so it runs on the posting thread; type 1 hides the
     * similar-jobs list and its loader.
     */
    @Subscribe
    fun messageEvent(event: EmptyEvent) {
        if (event.type == 1) {
            binding.itemsRecycler.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
        }
    }

    /**
     * Both isActive and isDetailOpen return the same sharedFlag.
     */
    companion object {
        var sharedCounter: Int = 0
        var sharedFlag: Boolean =false

        fun isActive() = sharedFlag
        fun isDetailOpen() = sharedFlag
    }


    /**
     * Passes results to the view model first, then to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order matters: EventBus registration, then readIntentExtras (creates binding and viewModel),
     * then observeViewModel, then listeners and adapters that use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        readIntentExtras()
        observeViewModel()

        // Load the next page once the scroll reaches the bottom of the content
        binding.contentScroll.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                val view = v.getChildAt(0)
                // Distance from the viewport bottom to the content bottom; for example, content
                // bottom 3000, viewport 1800 and scrollY 1200 give 0, which counts as reaching the
                // end.
                val diff = view.bottom - (binding.contentScroll.height + scrollY)
                if (diff <= 0) {
                    // Page 1 pages the profile-jobs adapter against recommendedJobsCount; any
                    // other page pages the applied-jobs adapter against collaborativeJobsCount.
                    // Both only page when their adapter already has items.
                    if (binding.pager.currentItem == 1) {
                        if (SessionStore.profileJobsAdapter?.itemCount != null) {
                            val itemCount =SessionStore.profileJobsAdapter?.itemCount
                            if (itemCount!! > 0) {
                                // The offset grows by 10 before the check, so with offset 20 and
                                // 25 recommended jobs it becomes 30, which is not below 25, and no
                                // fetch happens.
                                viewModel.pageOffset = viewModel.pageOffset + 10
                                if (viewModel.pageOffset < viewModel.recommendedJobsCount) {
                                    viewModel.fetchPreferenceJobs()
                                }
                            }
                        }
                    } else {
                        if (SessionStore.appliedJobsAdapter?.itemCount != null) {
                            val itemCount =SessionStore.appliedJobsAdapter?.itemCount
                            if (itemCount!! > 0) {
                                viewModel.pageOffset = viewModel.pageOffset + 10
                                if (viewModel.pageOffset < viewModel.collaborativeJobsCount) {
                                    viewModel.fetchAppliedHistoryJobs()
                                }
                            }
                        }
                    }

                }
            }
        // Collected in lifecycleScope; each true value records the milliseconds since
        // FlutterEngineHolder.timestamp as a build time.
        lifecycleScope.launch {
            viewModel.isPageReady.collect { isLoaded ->
                if (isLoaded) {
                    val duration = System.currentTimeMillis() - FlutterEngineHolder.timestamp
                    AnalyticsTrackingUtils.getInstance(this@JobDetailActivity).trackBuildTime("$duration ms")
                }
            }
        }
        // A page switch resets the paging offset to 0, unless isLoadMoreEnabled is set, in which
        // case that flag is cleared and the offset is kept.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (!viewModel.isLoadMoreEnabled) {
                    viewModel.pageOffset = 0
                } else {
                    viewModel.isLoadMoreEnabled = false
                }
            }
        })

        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen(AnalyticsConstants.ScreenNames.jobDetailScreen())
        // Swipe refresh is enabled only while the app bar is fully expanded (offset 0); every
        // other offset disables it.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                binding.swipeRefresh.isEnabled = true
            } else {
                val abs = abs(verticalOffset)
                val tRange = appBarLayout?.totalScrollRange
                if (abs >= tRange!!) {
                    binding.swipeRefresh.isEnabled = false
                } else {
                    binding.swipeRefresh.isEnabled = false
                }
            }
        }

        // The summary card starts hidden; the scroll listener below decides when it shows.
        binding.summaryCard.visibility = View.INVISIBLE

        // The summary card shows only when the loader, similar-jobs list and pager are all outside
        // the scroll bounds and the content is scrolled away from the top. While that holds,
        // scrolling down (scrollY above the last stored value) hides it and scrolling up shows it.
        // The listener keeps the last scrollY in its own fields. languagesLayout shows only while
        // the skills, experience and pager sections are all out of view.
        binding.contentScroll.getViewTreeObserver()
            .addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                private var scrollY = 0f
                private var isAtTopOfScroll = false
                override fun onScrollChanged() {
                    val scrollBounds = Rect()
                    binding.contentScroll.getHitRect(scrollBounds)
                    if (!binding.loadingLayout.getLocalVisibleRect(scrollBounds) &&
                        !binding.itemsRecycler.getLocalVisibleRect(scrollBounds) && !binding.pager.getLocalVisibleRect(
                            scrollBounds
                        )
                    ) {
                        if (binding.contentScroll.scrollY == 0) {
                            binding.summaryCard.visibility = View.INVISIBLE
                            isAtTopOfScroll = false
                        } else {
                            isAtTopOfScroll = true
                            binding.summaryCard.visibility = View.VISIBLE
                        }
                    } else {
                        binding.summaryCard.visibility = View.INVISIBLE
                        isAtTopOfScroll = false
                    }
                    if (isAtTopOfScroll) {
                        if (binding.contentScroll.scrollY > scrollY) {
                            binding.summaryCard.visibility = View.INVISIBLE
                        } else {
                            binding.summaryCard.visibility = View.VISIBLE
                        }
                        scrollY = binding.contentScroll.scrollY.toFloat()
                    }
                    if (!binding.skillsLayout.getLocalVisibleRect(scrollBounds) &&
                        !binding.experienceLayout.getLocalVisibleRect(scrollBounds) && !binding.pager.getLocalVisibleRect(
                            scrollBounds
                        )
                    ) {
                        binding.languagesLayout.visibility = View.VISIBLE
                    } else {
                        binding.languagesLayout.visibility = View.GONE
                    }
                }
            })

        // Created with empty lists; the showRecommendations observer attaches it to the pager
        // later.
        viewPagerAdapter = JobDetailPagerAdapter(
            supportFragmentManager, lifecycle, ArrayList(), ArrayList(), jobId, viewModel.selectedTabs, binding.pager, "SIMILAR_JOBS", "SIMILAR_JOBS", "SIMILAR_JOBS"
        )

        // Stored in SessionStore, where the bottom-scroll paging reads their itemCount and
        // onResume redraws them; an empty jobId is passed as 0.
        SessionStore.profileJobsAdapter = JobListingAdapter2(
            this,
            ArrayList(),
            ObservableInt(View.GONE),
            "SIMILAR_JOBS",
            if (jobId.isEmpty()) 0L else jobId.toLong(),
            "SIMILAR_JOBS",
            SessionStore.profileJobsSource,
            Filters(),
            "PROFILE_DETAILS_JOBS_SECTION"
        )

        SessionStore.appliedJobsAdapter =
            JobListingAdapter2(
                this,
                ArrayList<Job>(),
                ObservableInt(View.GONE),
                "SIMILAR_JOBS",
                if (jobId.isEmpty()) 0 else jobId.toLong(),
                "SIMILAR_JOBS",
                SessionStore.appliedJobsSource,
                Filters(),
                "APPLY_HISTORY_JOBS_SECTION"
            )
    }

    /**
     * Undoes onCreate's EventBus registration and lets the view model close.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.onClose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Each resume logs a VIEW_JOB "landing" event, with jobId null if it is not numeric. It then
     * re-syncs follow and applied state changed on other screens. The HomeActivity refresh flag is
     * cleared before refreshing, so the reload runs once per request. Finally it re-queries the
     * alert and redraws all three job lists.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.setCurrentScreenName("JOB_DETAIL_SCREEN")
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "landing"
        eventDataModel.jobId = jobId.toLongOrNull()
        AnalyticsTrackingUtils.getInstance(this).sendEventTrack(
            this,
            "VIEW_JOB",
            eventDataModel,
            "JOB_DETAIL_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )

        updateFollowButtons()
        markApplied()
        if (HomeActivity.shouldRefreshJobDetail) {
            HomeActivity.shouldRefreshJobDetail = false
            viewModel.getRefreshListener().onRefresh()
        }
        refreshJobAlert()
        similarJobsAdapter?.notifyDataSetChanged()

        SessionStore.profileJobsAdapter?.notifyDataSetChanged()
        SessionStore.appliedJobsAdapter?.notifyDataSetChanged()
    }

    /**
     * Only when a timestamp is set and the cached name is non-empty, and JobScreen.fromName
     * resolves it, does this compute the elapsed milliseconds into a source_screen /
     * trans_duration map.
     */
    override fun onStart() {
        super.onStart()
        val timestamp = FlutterEngineHolder.timestamp
        val cachedSource = FlutterEngineHolder.authToken
        if (timestamp > 0L && !cachedSource.isNullOrEmpty()) {
            JobScreen.fromName(cachedSource)?.value?.let { source ->
                val duration = System.currentTimeMillis() - timestamp
                hashMapOf(
                    "source_screen" to source,
                    "trans_duration" to "$duration ms"
                )
            }
        }
    }

    /**
     * Shows or hides the view model's loading state, as requested by the posted ProgressEvent.
     */
    @Subscribe
    fun progressEvent(event: ProgressEvent) {
        if (event.isShow) {
            viewModel.showLoading()
        } else {
            viewModel.hideLoading()
        }
    }

    /**
     * Ignores null data and any Observable other than JobDetailViewModel, then dispatches on the
     * data's runtime type.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (data == null) return
        if (observable is JobDetailViewModel) {
            if (data is JobDetailRes) {
                if (data.job != null) {
                    viewModel.hideLoading()
                    bindJob(data.job!!)
                }
                // Similar jobs are appended only when the list is non-empty; their meta saves the
                // result id (the !! throws if it is null) and saves the version when present. An
                // empty or missing list hides the section.
                if (data.similar_jobs != null && !data.similar_jobs!!.data.isNullOrEmpty()) {
                    similarJobsAdapter?.addJobs(data.similar_jobs?.data)
                    data.similar_jobs?.meta?.let {
                        saveResultId(this, it.resultId!!)
                        if (!it.version.isNullOrEmpty()) {
                            saveVersion(it.version!!)
                        }
                    }
                    binding.itemsRecycler.visibility = View.VISIBLE
                    binding.loadingLayout.visibility = View.GONE
                } else {
                    binding.itemsRecycler.visibility = View.GONE
                    binding.loadingLayout.visibility = View.GONE
                }
                if (data.viewed_count != null) {
                    viewModel.allApplicantsText.set(data.viewed_count!!.views.toString())
                }
                handleLoginNavigateEvent()
            } else if (data is MutableList<*>){
                @Suppress("UNCHECKED_CAST")
                renderSkills(data as MutableList<JobSkillsModel>)
            } else if (data is SessionStore.LoaderEvent) {
                when (data) {
                    SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    else -> {

                    }
                }
            } else if (data is View) {
                // A View is treated as a section tab; the cast throws for anything that is not a
                // TextView.
                updateTabSelection(data as TextView)
                scrollToTabSection(data as TextView)
            }
        }
    }
    /**
     * Highlights exactly one of the three section tabs and resets the other two; any other view
     * leaves the tabs unchanged.
     */
    private fun updateTabSelection(selectedTab: TextView) {
        if (selectedTab == binding.nameText) {
            setTabSelected(binding.nameText)
            setTabUnselected(binding.emailText)
            setTabUnselected(binding.phoneText)
        } else if (selectedTab == binding.emailText) {
            setTabUnselected(binding.nameText)
            setTabSelected(binding.emailText)
            setTabUnselected(binding.phoneText)
        } else if (selectedTab == binding.phoneText) {
            setTabUnselected(binding.nameText)
            setTabUnselected(binding.emailText)
            setTabSelected(binding.phoneText)
        }
    }

}
