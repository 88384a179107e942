/*
 * Shows the confirmation screen after a job application. It rebuilds the applied Job and an
 * optional walk-in venue from JSON intent extras, then builds the layout and a
 * JobAppliedViewModel, and wires the follow buttons, a similar-jobs list, a tabbed pager and a
 * tappable caption. A variant fetched at startup writes the "apply_success" preference; the stored
 * "false" reveals the list and "true" reveals the tabs. The view model reaches the activity
 * through java.util.Observer (JobsRes) and resultLiveData, and EventBus delivers empty, progress
 * and follow events between onCreate and onDestroy.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.companydetail.JobAppliedViewModel
import app.config2.SessionStore
import app.databinding.ProfileScreenBinding
import app.joblisting.JobListingAdapter2
import app.startup.ApiCallback
import activitybase.ThemedActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.AutoAttachVariantResponse
import com.valnenia.seeker.views.model.common.events.FollowEvent
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel
import com.valnenia.seeker.views.model.errorApply.events.ProgressEvent
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.joblisting.Filters
import com.valnenia.seeker.views.model.joblisting.JobDetailRes
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.RatingDialogHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.fetchAutoAttachVariant
import com.valnenia.seeker.views.utils.getDomainForCountry
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JobAppliedActivity : ThemedActivity(), Observer {
    private lateinit var binding: ProfileScreenBinding
    private lateinit var viewModel: JobAppliedViewModel
    /**
     * Assigned at the end of onCreate but read by the resultLiveData observer; LiveData delivers
     * only once the owner is at least STARTED, which is after onCreate returns, so the assignment
     * comes first.
     */
    lateinit var viewPagerAdapter: JobDetailPagerAdapter
    /**
     * Null until setupJobsList runs, which is why update and onResume reach it with safe calls.
     */
    private var adapter: JobListingAdapter2? = null

    @Subscribe
    fun messageEvent(event: EmptyEvent) {
        // Only type 1 hides the similar-jobs list and its header; every other type is ignored.
        if (event.type == 1) {
            binding.listView.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
        }
    }

    @Subscribe
    fun progressEvent(event: ProgressEvent) {
        if (event.isShow) {
            viewModel.showLoading()
        } else {
            viewModel.hideLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws both follow buttons from viewModel.job, whose flags followEvent may have changed
        // while another screen was in front.
        refreshFollowButtons()
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first and unregistered in onDestroy, so the subscriber methods below receive
        // events for the whole life of the activity.
        EventBus.getDefault().register(this)

        listenForApplySuccess()

        ScreenTracker.trackScreen("JOB_APPLIED_SUCCESS_SCREEN")
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("JOB_APPLIED_SUCCESS_SCREEN")

        initFromIntent()
        // initFromIntent calls finish() when no job can be read; returning here keeps the steps
        // below from touching binding and viewModel, which are then still uninitialized.
        if (isFinishing) return
        observeTabData()

        setupRecommendedText()

        val shared = JobDetailActivity.sharedFlag
        // One-shot flag: it is cleared right after the rating prompt is offered, so the prompt is
        // not offered again until the flag is set once more.
        if (shared) {
            RatingDialogHelper.maybeShowJobApplyRating(this)
            JobDetailActivity.sharedFlag = false
        }

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            loadMoreOnScroll(this, v, scrollY)
        })

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // When jobs are not enabled, a tab change resets paging to 0 so the new tab loads from
            // its start; when they are enabled, the flag is consumed instead, so only the next tab
            // change resets the page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (!viewModel.isJobsEnabled()) {
                    viewModel.page = 0
                } else {
                    viewModel.setJobsEnabled(false)
                }
            }
        })

        val manager = supportFragmentManager
        // Created with empty job lists and an empty string; the pager only gets this adapter once
        // observeTabData sees "apply_success" equal to "true".
        viewPagerAdapter =
            JobDetailPagerAdapter(
                manager, lifecycle,
                ArrayList(),
                ArrayList(),
                "",
                viewModel.sectionTitles,
                binding.pager,
                "APPLIED_ALSO_APPLIED_JOBS",
                "APPLIED_ALSO_APPLIED_JOBS",
                "JOB_DETAIL_SCREEN"
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // onDestroy also runs after an early finish() in initFromIntent, when the view model was
        // never created, hence the check.
        if (::viewModel.isInitialized) viewModel.release()
    }

    override fun update(o: Observable?, arg: Any?) {
        if (o is JobAppliedViewModel && arg is JobsRes) {

            val applySuccess = MonsterPreferences.getInstance(this)
                .getString("apply_success")

            // The list is shown only when the stored string is exactly "false"; null, empty,
            // "true" or any other value hides the list and its header.
            if (applySuccess.isNullOrEmpty() ||
                MonsterPreferences.getInstance(this).getString("apply_success") != "false") {

                // The similar jobs list is shown only when the flag is "false"
                binding.listView.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE

            } else {

                // Only show if data exists
                if (!arg.data.isNullOrEmpty()) {
                    adapter?.replaceItems(arg.data)
                    binding.listView.visibility = View.VISIBLE
                    binding.headerLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun observeModel(model: Observable) {
        model.addObserver(this)
    }

    private fun refreshFollowButtons() {
        // Slot 1 is the company button and slot 2 the recruiter button; a flag counts as followed
        // only when it equals "true" in any case, and a null flag counts as not followed.
        val followCompany = viewModel.job.isFollowedCompany.equals("true", ignoreCase = true)
        viewModel.updateFollowUi(binding.primaryButton, 1, followCompany)

        val followRecruiter = viewModel.job.isFollowedRecruiter.equals("true", ignoreCase = true)
        viewModel.updateFollowUi(binding.secondaryButton, 2, followRecruiter)
    }

    private fun bindFollowButtons(job: Job) {
        val hide = job.hideCompanyName
        // The company section is shown only when hideCompanyName is exactly 0; null or any other
        // number hides it.
        if (hide == null || hide != 0) {
            viewModel.companyVisibility.set(View.GONE)
        } else {
            viewModel.companyVisibility.set(View.VISIBLE)
        }
        val followCompany = job.isFollowedCompany.equals("true", ignoreCase = true)
        val followRecruiter = job.isFollowedRecruiter.equals("true", ignoreCase = true)
        viewModel.updateFollowState(binding.primaryButton, 1, followCompany)
        viewModel.updateFollowState(binding.secondaryButton, 2, followRecruiter)
    }

    // Stores the apply-success variant flag in preferences
    private fun listenForApplySuccess() {
        // Variant "applySuccess" stores "true" and starts loading applied history; any other
        // variant or an error stores "false". update and observeTabData read the stored string
        // when they run, not when this callback fires.
        fetchAutoAttachVariant(this, "App_JobApplySuccess", object : ApiCallback {
            override fun onSuccess(response: AutoAttachVariantResponse) {

                if (response.variantName == "applySuccess") {
                    MonsterPreferences.getInstance(applicationContext)
                        .putString("apply_success", "true")
                    viewModel.loadAppliedHistory()

                } else {
                    // Any other variant counts as off
                    MonsterPreferences.getInstance(applicationContext)
                        .putString("apply_success", "false")
                }
            }

            override fun onError(e: Throwable) {
                MonsterPreferences.getInstance(applicationContext)
                    .putString("apply_success", "false")
            }
        })
    }

    private fun initFromIntent() {
        var job: Job? = null
        var venue: WalkInVenueModel? = null
        // Gson returns null for the empty-string default, so a missing or empty "data" extra
        // leaves job null and the activity finishes.
        if (intent?.extras != null && intent!!.extras!!.containsKey("data")) {
            val parser = Gson()
            job = parser.fromJson(intent!!.extras!!.getString("data", ""), Job::class.java)
        }
        // The venue is optional; start() writes the JSON for null when there is none, which parses
        // back to null.
        if (intent?.extras != null && intent!!.extras!!.containsKey("venue_data")) {
            val parser = Gson()
            venue = parser.fromJson(intent!!.extras!!.getString("venue_data", ""), WalkInVenueModel::class.java)
        }
        if (job == null) {
            finish()
            return
        }
        // The layout is inflated only after a job is confirmed, so a finished activity never
        // builds its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_applied)
        viewModel = JobAppliedViewModel(this, job, venue, binding)
        binding.setViewModel(viewModel)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.toolbar.toolbarTitle.text = resources.getString(R.string.job_applied_title)
        // An empty id makes setupJobsList pass 0 as the current job id.
        setupJobsList("")

        bindFollowButtons(job)
        binding.listView.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        // The activity is attached as an observer before loadSimilarJobs is started, so update is
        // in place when the model notifies.
        observeModel(viewModel)
        viewModel.loadSimilarJobs()
    }

    private fun observeTabData() {
        // The emitted value is ignored; each emission re-reads the preference and shows the tabbed
        // card only when it is exactly "true".
        viewModel.resultLiveData.observe(this) { isConnected ->
            val applySuccess = MonsterPreferences.getInstance(this)
                .getString("apply_success")

            // Only show tabs if apply = true
            if (!applySuccess.isNullOrEmpty() &&
                applySuccess == "true") {

                binding.card.visibility = View.VISIBLE
                val viewPager = binding.pager
                val tabLayout = binding.tabs

                viewPager.adapter = viewPagerAdapter
                // Each tab takes its title from viewModel.sectionTitles at the tab's position, so
                // that list must have an entry for every pager page.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = viewModel.sectionTitles[position]
                }.attach()

            }
        }
    }

    private fun setupJobsList(id: String?) {
        // Null or empty gives 0; a numeric id such as "123" gives 123L, and a non-numeric id would
        // make toLong throw NumberFormatException.
        val currentJobId = if (id.isNullOrEmpty()) 0L else id.toLong()
        adapter = JobListingAdapter2(
            this,
            ArrayList<Job>(),
            viewModel.progressVisibility,
            "APPLIED_ALSO_APPLIED_JOBS",
            currentJobId,
            "APPLIED_ALSO_APPLIED_JOBS",
            "JOB_DETAIL_SCREEN",
            Filters()
        )
        binding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // With nested scrolling off the list scrolls together with the outer NestedScrollView,
        // whose scroll listener drives paging.
        binding.listView.isNestedScrollingEnabled = false
        binding.listView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model handles the result before the base class does.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on the main thread. Only the string flags on viewModel.job change here; the buttons are
     * redrawn from them in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followEvent(event: FollowEvent) {
        when (event.type) {
            1 -> {
                if (viewModel.job.companyId == event.companyId) {
                    // Type 1 matches the company by companyId equality; type 2 matches the
                    // recruiter by a non-empty uuid compared ignoring case.
                    viewModel.job.isFollowedCompany = if (!event.isFollow) "false" else "true"
                }
            }

            2 -> {
                if (!event.recruiterId.isNullOrEmpty() &&
                    viewModel.job.recruiter?.recruiterUuid.equals(event.recruiterId, ignoreCase = true)
                ) {
                    viewModel.job.isFollowedRecruiter = if (!event.isFollow) "false" else "true"
                }
            }
        }
    }

    private fun setupRecommendedText() {
        val site = getSiteData()
        val template =
            resources.getString(R.string.checkout_recommended, getDomainForCountry(site?.default_country_details?.iso_code))

        binding.captionText.setText(template, TextView.BufferType.SPANNABLE)

        val spannable = binding.captionText.text as Spannable
        val clickable = resources.getString(R.string.recommended_jobs_lower)

        // The span covers the first occurrence of the clickable phrase in the formatted caption;
        // if the phrase starts at index 4 and is 16 characters long, the spans run from 4 to 20.
        val start = template.indexOf(clickable)
        val end = start + clickable.length
        val color = resolveThemeAttr(this, R.attr.textColorHints)

        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onRecommendedClicked()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A ClickableSpan draws underlined by default; this span runs after the base drawing and
        // replaces that look with bold text in the hint colour and no underline.
        spannable.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
                ds.color = resolveThemeAttr(this@JobAppliedActivity, R.attr.textColorHints)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView would not forward taps to the ClickableSpan.
        binding.captionText.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        /**
         * Puts the job and venue into the extras as JSON, under the same "data" and "venue_data"
         * keys that initFromIntent reads.
         */
        fun start(context: Context, jobDetailRes: JobDetailRes, venue: WalkInVenueModel?) {
            val intent = Intent(context, JobAppliedActivity::class.java)
            intent.putExtra("data", Gson().toJson(jobDetailRes.job))
            intent.putExtra("venue_data", Gson().toJson(venue))
            context.startActivity(intent)
        }

        // Loads the next page of the selected tab once the scroll reaches the bottom
        private fun loadMoreOnScroll(activity: JobAppliedActivity, v: NestedScrollView, scrollY: Int) {
            // Bottom is reached when the child's bottom is within the visible height plus scroll
            // offset: a child bottom of 2000, a view height of 800 and a scrollY of 1200 give 2000
            // <= 2000, which triggers.
            val view = v.getChildAt(0)
            if (view.bottom <= (activity.binding.scrollView.height + scrollY)) {
                // Page 1 pages recommended jobs against recommendedJobCount; any other page pages
                // applied history against similarJobCount. Each uses its own shared adapter from
                // SessionStore.
                if (activity.binding.pager.currentItem == 1) {
                    val adapter = SessionStore.secondaryCallback
                    if (adapter != null && adapter.itemCount > 0) {
                        // The shared page offset grows by 10 per trigger, and a load starts only
                        // while it stays below the total: with 25 jobs, 10 becomes 20 and loads,
                        // while 20 becomes 30 and stops.
                        activity.viewModel.page += 10
                        if (activity.viewModel.page < activity.viewModel.recommendedJobCount) {
                            activity.viewModel.loadPreferenceJobs()
                        }
                    }
                } else {
                    val adapter = SessionStore.primaryCallback
                    if (adapter != null && adapter.itemCount > 0) {
                        activity.viewModel.page += 10
                        if (activity.viewModel.page < activity.viewModel.similarJobCount) {
                            activity.viewModel.loadAppliedHistory()
                        }
                    }
                }
            }
        }
    }
}
