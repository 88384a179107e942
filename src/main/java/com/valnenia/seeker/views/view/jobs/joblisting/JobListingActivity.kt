/*
 * Shows a list of job search results, with paging, filters, job-alert prompts and an optional
 * nearby-jobs map. launchJobListing packs the search into Intent extras, and readIntentExtras then
 * inflates the layout, builds a SearchResultsViewModel, sets up the adapter and either starts the
 * location flow or reloads results. The activity observes that view model through
 * java.util.Observer: update routes page results to processSearchEvent, which fills the adapter
 * and adds a loading row while pages remain. Companion fields hold process-wide flags that other
 * classes read; onDestroy resets some of them. readIntentExtras must run before onResume, since it
 * assigns the lateinit view model and adapter.
 */
package com.valnenia.seeker.views.view.jobs.joblisting

import activitybase.ThemedActivity
import com.google.gson.Gson
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.SessionStore
import app.databinding.ProfileScreenBinding2
import app.jobalert2.SearchResultsViewModel
import app.jobapply.JobApplyHelper
import app.joblisting.JobListingAdapter2
import app.permission.PermissionChecker
import app.startup.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.google.android.gms.maps.SupportMapFragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.model.joblisting.JobListingUpdateEvent
import com.valnenia.seeker.views.model.joblisting.JobSaveApplyViewEvent
import com.valnenia.seeker.views.model.joblisting.JobViewEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.search.AdvancedSearchActivity
import com.google.android.gms.maps.GoogleMap
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

/**
 * Acts as a java.util.Observer of its own SearchResultsViewModel, and as an EventBus subscriber
 * from onCreate until onDestroy.
 */
class JobListingActivity : ThemedActivity(), Observer {

    /**
     * Assigned only in setupAdapter, which readIntentExtras calls, so any use before onCreate
     * finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var jobListingAdapter: JobListingAdapter2
    private lateinit var binding: ProfileScreenBinding2
    /**
     * Replaced with a new instance on every readIntentExtras call, including those made from
     * onNewIntent.
     */
    private lateinit var viewModel: SearchResultsViewModel

    private var title = ""
    private var fromScreenName: String? = ""
    /**
     * Read from the "currentScreenName" extra; outside code can read it but only this class sets
     * it.
     */
    var currentScreenName = ""
        private set

    private var source = ""
    private var spl = ""
    /**
     * Stays null unless an intent carried "openSource"; a later intent without that key keeps the
     * earlier value.
     */
    private var openSource: String? = null

    private var isFromAdvancedSearch = false
    private var isValueEntered = false
    private var isFromCategory = false
    /**
     * Set true only in handlePendingLoginAction, just before a job alert is saved; the observer in
     * observeSimilarAlert reads and clears it.
     */
    private var isJobAlertPending = false
    private var locationManager: LocationManager? = null
    /**
     * Filled asynchronously by getMapAsync, so it is null until the map is ready and on every
     * non-nearby search; update passes it to drawRadiusCircle as is.
     */
    private var locationProvider: GoogleMap? = null

    /**
     * Parsed from the "jobAlertInfo" JSON extra; null when that extra is absent.
     */
    private var jobAlertInfo: JobAlertInfo? = null

    // ----------------------------------------------------------------------------------------------------
    // PERMISSION HANDLING 
    // ----------------------------------------------------------------------------------------------------

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { result ->
        handlePermissionResult(result)
    }

    /**
     * Fetches the location only when both permissions are granted; a result of coarse=true,
     * fine=false still shows the denial toast.
     */
    private fun handlePermissionResult(result: Map<String, Boolean>) {
        if (result[Manifest.permission.ACCESS_COARSE_LOCATION] == true &&
            result[Manifest.permission.ACCESS_FINE_LOCATION] == true
        ) {
            viewModel.fetchCurrentLocation()
        } else {
            showToastResource(
                this,
                R.string.permission_denied_toast,
                true,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    /**
     * If either permission is missing, both are requested and the answer arrives in
     * handlePermissionResult; otherwise the location is fetched at once.
     */
    fun checkLocationPermission() {
        val permissionChecker = PermissionChecker(this.applicationContext)
        if (permissionChecker.anyPermissionDenied(locationPermissions)) {
            permissionLauncher.launch(locationPermissions)
        } else {
            viewModel.fetchCurrentLocation()
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // LIFECYCLE
    // ----------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before readIntentExtras, so SearchEvent and job events can arrive while the
        // view model is still being built; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        // All layout inflation, view model creation and the first data load happen inside this
        // call.
        readIntentExtras(intent)
        // Companion flag that stays true while a listing exists; onDestroy sets it back to false.
        SRP_SCREEN = true
        // Uses currentScreenName, which readIntentExtras has just read from the intent.
        AnalyticsTrackingUtils.tracker(this).trackLoginScreen(currentScreenName)


    }

    override fun onDestroy() {
        // Unregistered first, so no EventBus event reaches this instance while it is being torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

        // These companion fields are process-wide, so destroying any instance clears them for
        // every listing.
        currentSearchTag = ""
        SRP_SCREEN = false
        viewModel.clearSearchState()
    }

    /**
     * Clears the old view model's state and filters before readIntentExtras re-inflates the layout
     * and builds a new view model. Extras missing from the new intent keep the values from the
     * previous one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.clearSearchState()
        viewModel.resetFilters()

        readIntentExtras(intent)
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.setCurrentScreen(currentScreenName)

        // Sends a SEARCH landing event on every resume, not only on the first display.
        val event = EventDataModel()
        event.eventValue = "landing"
        val prevScreen = ScreenTracker.getPreviousScreenName()
        AnalyticsTrackingUtils.tracker(this).sendEventTrack(
            this,
            "SEARCH",
            event,
            "SRP_SCREEN",
            prevScreen
        )
        // Fetches the location again on resume if the view model has flagged a location request.
        if (viewModel.isLocationRequested) viewModel.fetchCurrentLocation()

        // Redraws every row so that changes made on other screens appear.
        jobListingAdapter.notifyDataSetChanged()
        // Adds an observer to jobAlertSavedLiveData on each resume; each observer is bound to this
        // activity's lifecycle.
        observeSimilarAlert()
        // Builds an alert from the current filters and passes it to saveJobAlert on every resume.
        prefillJobAlert()

    }
    
    /**
     * Each key is read only when present, so absent keys leave the field unchanged. After parsing,
     * the method rebuilds the whole screen.
     */
    private fun readIntentExtras(intent: Intent?) {
        // Starts as an empty Bundle, so the view model still gets a bundle when the intent has no
        // "data" extra.
        var bundle: Bundle? = Bundle()
        var isReplace = false

        if (intent != null && intent.extras != null) {

            if (intent.extras!!.containsKey("data")) {
                bundle = intent.extras!!.getBundle("data")
            }

            if (intent.extras!!.containsKey("isReplace")) {
                isReplace = intent.extras!!.getBoolean("isReplace")
            }

            if (intent.extras!!.containsKey("is_from_advanced_search")) {
                isFromAdvancedSearch = intent.extras!!.getBoolean("is_from_advanced_search")
            }

            if (intent.extras!!.containsKey("title")) {
                title = intent.extras!!.getString("title", "")
            }

            if (intent.extras != null && intent.extras!!.containsKey("fromScreenName")) {
                fromScreenName = intent.extras!!.getString("fromScreenName", "")
            }

            if (intent.extras != null && intent.extras!!.containsKey("currentScreenName")) {
                currentScreenName = intent.extras!!.getString("currentScreenName", "")
            }

            if (intent.extras != null && intent.extras!!.containsKey("source")) {
                source = intent.extras!!.getString("source", "")
            }

            if (intent.extras != null && intent.extras!!.containsKey("spl")) {
                spl = intent.extras!!.getString("spl", "")
            }

            if (intent.extras != null && intent.extras!!.containsKey("openSource")) {
                openSource = intent.extras!!.getString("openSource", "")
            }

            if (intent.extras!!.containsKey("isFromCategory")) {
                isFromCategory = intent.extras!!.getBoolean("isFromCategory")
            }

            if (intent.extras!!.containsKey("jobAlertInfo")) {
                val jsonParser = Gson()
                // Gson throws JsonSyntaxException on malformed JSON, and nothing in this method
                // catches it.
                jobAlertInfo = jsonParser.fromJson(intent.extras!!.getString("jobAlertInfo"), JobAlertInfo::class.java)
            }

            // This flag is read from the nested "data" bundle, not from the top-level extras.
            if (bundle!!.containsKey("IS_VALUE_ENTERED")) {
                isValueEntered = bundle.getBoolean("IS_VALUE_ENTERED")
            }
        }
        // setContentView replaces the whole view hierarchy on each call, so every binding below is
        // set up again for each new intent.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_listing)
        setSupportActionBar(binding.toolbar)
            binding.radiusSeekBar.progress
            // The view model receives every parsed extra; its constructor arguments follow the
            // order of the fields read above.
            viewModel = SearchResultsViewModel(
                this,
                bundle!!,
                isReplace,
                title,
                isFromAdvancedSearch,
                fromScreenName.toString(),
                currentScreenName,
                source,
                spl,
                isFromCategory,
                openSource
            )
            binding.setViewModel(viewModel)

            viewModel.searchTitle = title

            // The view model handles pull-to-refresh; it ends the spinner by sending
            // STOP_SWIPE_REFRESH to update.
            binding.refreshLayout.setOnRefreshListener(viewModel.refreshListener)

            // Needs viewModel.filterParams, so it must come after the view model is constructed.
            updateSearchBar(title)
            // Must run before the branch below, because both paths use jobListingAdapter.
            setupAdapter(title, currentScreenName, fromScreenName.toString())

            // getBoolean returns false for a missing key, so a search without this flag takes the
            // normal reload path.
            if (bundle.getBoolean("is_from_job_near_me")) {
                val mapFragment = SupportMapFragment.newInstance()
                supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
                // Until this callback runs, radius updates get a null map.
                mapFragment.getMapAsync { map -> locationProvider = map }
                viewModel.updateNearbyViews()
                // Leads through checkLocationPermission to fetchCurrentLocation, possibly after a
                // permission dialog.
                startLocationUpdates()
            } else {
                jobListingAdapter.masterData.clear()
                // Results do not return here; they arrive later as JobListingUpdateEvent
                // notifications in update.
                viewModel.reloadResults()
            }
            // Each new view model gets its own observer registration here.
            observeViewModel(viewModel)
            bindClickListeners()

            viewModel.setSortedByDistance(isValueEntered)

    }

    /**
     * Acts only while isJobAlertPending is set. With no alert info yet, it checks for existing
     * alerts once and clears the flag. If alert info is already present, it shows the
     * similar-alert message and leaves the flag set.
     */
    private fun observeSimilarAlert(){
        viewModel.jobAlertSavedLiveData.observe(this) { alert ->
            if (isJobAlertPending && viewModel.jobAlertInfoLiveData.value == null) {
                // jobAlertInfo is not null here, because the flag is set only after a null check
                // in handlePendingLoginAction.
                viewModel.checkExistingAlerts(jobAlertInfo!!)
                isJobAlertPending = false
                return@observe
            }
            if (isJobAlertPending && viewModel.jobAlertInfoLiveData.value != null) {
                showJobAlertMessage(this, SessionStore.AlertStatus.SIMILIAR_JOB_EXISTS, "Similar job alert already exists")
            }

        }

    }

    /**
     * Builds a JobAlertInfo from the current filterParams and the user's email, then hands it to
     * saveJobAlert.
     */
    private fun prefillJobAlert() {
        val jobAlertInfo = JobAlertInfo()
        // A "query" value that is not a String throws ClassCastException; a missing key gives an
        // empty CSV.
        val keywordCsv = if (viewModel.filterParams.containsKey("query")) viewModel.filterParams["query"] as String else ""
        jobAlertInfo.keywords = (splitCsvNonEmpty(keywordCsv))
        val locationCsv = if (viewModel.filterParams.containsKey("locations")) viewModel.filterParams["locations"] as String else ""
        jobAlertInfo.locations = (parseFunctions(locationCsv))
        jobAlertInfo.email = getUserEmail(this)

        // Only the part before the first "~" is used: "3~7" gives 3 years. A missing key leaves
        // experience unchanged.
        val experienceCsv = if (viewModel.filterParams.containsKey("experienceRanges")) viewModel.filterParams["experienceRanges"] as String else ""
        if (!experienceCsv.isNullOrBlank()) {
            // Zeroed before parsing, so a value such as "abc~5" ends with 0 years once
            // NumberFormatException is swallowed.
            jobAlertInfo.experience.years = 0
            try {
                jobAlertInfo.experience.years = experienceCsv.split("~")[0].toInt()
            } catch (ignored: NumberFormatException) {

            }

        }

        viewModel.saveJobAlert(jobAlertInfo)
    }



    // ----------------------------------------------------------------------------------------------------
    // UI SETUP & CLICK LISTENERS
    // ----------------------------------------------------------------------------------------------------

    private fun bindClickListeners() {
        // The sort button's action and the filter action button are wired to onRetryClick and
        // onAdvancedSearchClick.
        binding.sortButtonBinding.buttonAction.setOnClickListener { onRetryClick(it) }
        binding.filterActionBinding.actionButton.setOnClickListener { onAdvancedSearchClick(it) }
    }

    /**
     * Offline, it only shows a toast. Online, it resets the filters, reloads the view model's
     * stored bundle, empties masterData and fetches results again.
     */
    private fun onRetryClick(view: View) {
        if (!isNetworkConnected(this)) {
            showToastResource(
                this,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
        } else {
            viewModel.resetFilters()
            viewModel.loadBundle(viewModel.bundle, false)
            jobListingAdapter.masterData.clear() 
            viewModel.reloadResults()
        }
    }

    /**
     * Advanced-search listings log a click and open AdvancedSearchActivity; all others open the
     * search screen in FlutterNavigationActivity.
     */
    private fun onAdvancedSearchClick(view: View) {
        if (isFromAdvancedSearch) {
            val event = EventDataModel()
            event.eventValue = "click"
            AnalyticsTrackingUtils.tracker(this).sendEventTrack(
                this,
                "ADVANCED_SEARCH",
                event,
                "SEARCH_SCREEN",
                ScreenTracker.getPreviousScreenName()
            )
            AdvancedSearchActivity.launch(this, true)

        } else {

            FlutterNavigationActivity.openSearchScreen(this, true, "")

        }
    }

    /**
     * An empty title hides the suggestion bar. A non-empty title shows it and the title unless
     * "prefillSearchForm" is exactly "false"; a missing key compares null with "false", so the bar
     * is shown.
     */
    private fun updateSearchBar(title: String) {
        if (title.isEmpty()) {
            viewModel.suggestionVisibility.set(View.GONE)
        } else {
            if (viewModel.filterParams["prefillSearchForm"] != "false") {
                viewModel.suggestionVisibility.set(View.VISIBLE)
                binding.resultCountText.setText(title)
            }
        }
    }

    /**
     * The list starts empty; rows arrive later through replaceItems and addJobs. The adapter
     * receives the view model's appliedFilters and filterParams objects.
     */
    fun setupAdapter(title: String, currentScreenName: String, fromScreen: String) {
        val jobList = ArrayList<Job>()
        val progressVisibility = viewModel.locationProgressVisibility
        jobListingAdapter = JobListingAdapter2(
            this,
            jobList,
            progressVisibility,
            "SRP_JOBS",
            currentScreenName,
            fromScreen,
            viewModel.appliedFilters,
            source,
            spl,
            viewModel.filterParams
        )

        jobListingAdapter.sectionTitle = title
        // putAll copies the entries present at this moment; keys added to filterParams later do
        // not appear in filterMap through this call.
        jobListingAdapter.filterMap.putAll(viewModel.filterParams)
        jobListingAdapter.setViewModel(viewModel)
        binding.resultsList.layoutManager = LinearLayoutManager(this)
        binding.resultsList.isNestedScrollingEnabled = false
        binding.resultsList.adapter = jobListingAdapter
        // The scroll listener comes from the view model and is built around this layout manager.
        binding.resultsList.addOnScrollListener(viewModel.createScrollListener(binding.resultsList.layoutManager as LinearLayoutManager))
    }

    // ----------------------------------------------------------------------------------------------------
    // EVENT HANDLING & UPDATES
    // ----------------------------------------------------------------------------------------------------

    enum class FetchType {
        /**
         * In this file, processSearchEvent handles FIRST_TIME_LOAD, NEXT_PAGE_LOAD and
         * NOTIFY_ADAPTER, and updateEvent handles GET_SEARCH_DATA_HIT; the other values are
         * ignored here.
         */
        FIRST_TIME_LOAD, NEXT_PAGE_LOAD, SHOW_SORT_POPUP, GET_SEARCH_DATA_HIT,
        NOTIFY_ADAPTER, START_SEARCH, LOAD_COMPANY_DATA, LOAD_RECRUITER_DATA
    }

    /**
     * Runs on the main thread. It acts only on GET_SEARCH_DATA_HIT while offline, showing the
     * empty state after 500 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: SearchEvent) {
        when (event.event) {
            FetchType.GET_SEARCH_DATA_HIT -> {
                if (!isNetworkConnected(this)) Handler(Looper.getMainLooper()).postDelayed({ reloadJobs() }, 500)
            }
            else -> {  }
        }
    }

    /**
     * Once registered, every notifyObservers call on the view model reaches update.
     */
    private fun observeViewModel(observable: Observable) = observable.addObserver(this)

    /**
     * java.util.Observable calls this synchronously on the notifying thread. Only non-null data
     * from a SearchResultsViewModel is handled. An Int is a radius: 5 redraws the circle and sets
     * "Within 5 Kms".
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is SearchResultsViewModel && data != null) {
            when (data) {
                is JobListingUpdateEvent -> processSearchEvent(observable, data)
                is SessionStore.LoaderEvent -> {
                    when (data) {
                        SessionStore.LoaderEvent.STOP_SWIPE_REFRESH -> binding.refreshLayout.setRefreshing(false)
                        else -> { /* no-op */ }
                    }
                }
                is Int -> {
                    viewModel.drawRadiusCircle(data, locationProvider)
                    viewModel.radiusLabel.set("Within $data Kms")
                }
            }
        }
    }

    /**
     * The viewModel parameter is the observable that sent the event, and it shadows the field. Any
     * exception in a branch is printed and swallowed, so the list keeps whatever it held at that
     * moment.
     */
    private fun processSearchEvent(viewModel: SearchResultsViewModel, data: JobListingUpdateEvent) {
        when (data.type) {
            FetchType.FIRST_TIME_LOAD -> {
                try {
                    jobListingAdapter.masterData.clear()
                    // Resets companion state shared with other classes on every first-page load.
                    isFirstLoadEvent = true
                    lastTime = ""
                    REFRESH = false

                    val jobsResponse = data.jobsRes
                    jobListingAdapter.replaceItems(jobsResponse?.data)

                    // With pageIndex 1 and maxPage 3, a loading row is added and removed 5 seconds
                    // later. With pageIndex 3 and maxPage 3, the row is removed and isRefreshing
                    // is set.
                    if (viewModel.pageIndex < viewModel.maxPage) {
                        jobListingAdapter.addLoadingItem()
                        Handler(Looper.getMainLooper()).postDelayed({
                            refreshAdapterAfterDelay()
                        }, 5000)
                    } else {
                        jobListingAdapter.removeLoadingItem()
                        viewModel.isRefreshing = true
                    }

                    // Runs after the first page is in the adapter, because it searches jobList for
                    // the job from the pending login event.
                    handlePendingLoginAction()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Removes the loading row and clears isLoadingMore before appending, so the scroll
            // listener can ask for another page.
            FetchType.NEXT_PAGE_LOAD -> {
                try {
                    jobListingAdapter.removeLoadingItem()
                    viewModel.isLoadingMore = false
                    jobListingAdapter.addJobs(data.jobsRes?.data)

                    // More pages are assumed unless pageIndex equals maxPage: 2 of 4 adds a timed
                    // loading row, 4 of 4 does not.
                    if (viewModel.pageIndex != viewModel.maxPage) {
                        jobListingAdapter.addLoadingItem()
                        Handler(Looper.getMainLooper()).postDelayed({
                            refreshAdapterAfterDelayNext()
                        }, 5000)
                    } else {
                        viewModel.isRefreshing = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            FetchType.NOTIFY_ADAPTER -> jobListingAdapter.notifyDataSetChanged()
            else -> { /* no-op */ }
        }
    }

    /**
     * Finishes an apply or save that was started before login. The job is looked up by id in the
     * adapter's list. A matching job that is already applied or saved only updates HomeActivity's
     * records and shows a toast; otherwise the view model performs the action. The event is
     * cleared in either case, but it stays set if the job is not in the list.
     */
    private fun handlePendingLoginAction() {
        if (SessionStore.loginEvent != null && SessionStore.loginEvent!!.isStarted && SessionStore.loginEvent!!.job != null) {
            // Creates a JobApplyHelper lazily, because applyToJob and saveJob need a non-null
            // listener.
            if (jobListingAdapter.listener == null) {
                jobListingAdapter.listener = JobApplyHelper(this)
            }

            val jobDatas = jobListingAdapter.jobList
            if (SessionStore.loginEvent!!.action == "action_apply") {
                if (SessionStore.loginEvent != null && SessionStore.loginEvent?.job != null && jobDatas != null && jobDatas.size != 0) {
                    val size = jobDatas.size
                    for (i in 0 until size) {
                        if (SessionStore.loginEvent!!.job!!.jobId!! == jobDatas[i].jobId) {
                            Log.e("text", "imside apply")
                            if (SessionStore.loginEvent?.job?.jobId!! == jobDatas[i].jobId) {
                                // isApplied is a String compared with "true"; a null value makes
                                // the !! throw, which processSearchEvent catches.
                                if (jobDatas[i].isApplied?.equals("true")!!) {
                                    HomeActivity.getJobIds().add(SessionStore.loginEvent!!.job!!.jobId!!)
                                    showToastMessage(this, getString(R.string.you_have_already_applied_for_this_job), true, SessionStore.AlertStatus.SUCCESS)
                                    SessionStore.loginEvent = null
                                    return
                                }
                            }
                            viewModel.applyToJob(jobListingAdapter.listener!!, SessionStore.loginEvent!!.job!!)
                            SessionStore.loginEvent = null
                            return
                        }
                    }
                }

            } else if (SessionStore.loginEvent!!.action == "action_save_job" && SessionStore.loginEvent != null) {
                if (SessionStore.loginEvent?.job != null && jobDatas != null && jobDatas.size != 0) {
                    val size = jobDatas.size
                    for (i in 0 until size) {
                        if (SessionStore.loginEvent!!.job!!.jobId!! == jobDatas[i].jobId) {
                            Log.e("text", "imside save")
                            if (SessionStore.loginEvent?.job?.jobId!! == jobDatas[i].jobId) {
                                if (jobDatas[i].isSaved?.equals("true")!!) {
                                    // Marks the job as saved in the shared map before showing the
                                    // saved toast.
                                    HomeActivity.getSavedJobsMap()[SessionStore.loginEvent!!.job!!.jobId!!] = true
                                    showToastMessage(this, getString(R.string.job_saved_successfully), true, SessionStore.AlertStatus.SUCCESS)

                                    SessionStore.loginEvent = null
                                    return
                                }
                            }
                            viewModel.saveJob(jobListingAdapter.listener!!, SessionStore.loginEvent!!.job!!)

                            SessionStore.loginEvent = null
                            return
                        }
                    }
                }

            }

        }

        // Reached whenever no apply or save branch returned. For "create_job_alert_srp" with
        // parsed alert info, it fills in the email, marks the save as pending and saves the alert;
        // observeSimilarAlert handles the result.
        if (SessionStore.loginEvent!!.action == "create_job_alert_srp") {
            if (jobAlertInfo != null) {
                jobAlertInfo!!.email = getUserEmail(this)
                 isJobAlertPending = true
                viewModel.saveJobAlert(jobAlertInfo!!)


            }
        }

    }

    /**
     * Has no thread mode, so EventBus calls it on the posting thread; it passes the event to
     * trackAction.
     */
    @Subscribe
    fun messageEvent(event: JobSaveApplyViewEvent?) {
        if (event != null) viewModel.trackAction(event.job, event.action, event.screenName, event.rankPos)
    }

    @Subscribe
    fun messageEvent(event: JobViewEvent?) {
        // Only the JOB_VIEW action is forwarded; all others are ignored.
        if (event != null && event.action.toString() == "JOB_VIEW") viewModel.sendJobRank(event.job, event.rankPos)
    }

    // ----------------------------------------------------------------------------------------------------
    // LIFECYCLE & ACTIVITY RESULTS
    // ----------------------------------------------------------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // For these request codes with RESULT_OK, the result goes to the adapter's listener only
        // when the returned jobId matches SessionStore.job. A jobId of 0 or a missing "type" extra
        // is dropped. The early return skips super.
        if ((requestCode == 10015 || requestCode == 10024) && resultCode == RESULT_OK) {
            if (intent != null && intent.extras != null && intent.extras!!.containsKey("type")) {
                val jobId = intent.extras!!.getLong("jobId", 0)
                if (jobId != 0L && SessionStore.job != null && jobId == SessionStore.job!!.jobId) {
                    jobListingAdapter.listener?.handleActivityResult(intent, SessionStore.job!!, source)
                }
            }
            return
        }

        // Handled for any resultCode; the filter result is applied 100 ms later on the main
        // looper.
        if (requestCode == 1000) {
            Handler(Looper.getMainLooper()).postDelayed({
                applyFilterResult(intent)
            }, 100)
        } else if (resultCode == RESULT_OK && (requestCode == 102 || requestCode == 10012)) {
            // Hides the job-alert card and sets REFRESH before redrawing the rows.
            viewModel.jobAlertVisibility.set(View.GONE)
            REFRESH = true
            jobListingAdapter.notifyDataSetChanged()
        } else {
            // Anything not matched above goes to the view model first, then to the platform.
            viewModel.handleActivityResult(requestCode, resultCode, intent)
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * While the adapter is in loadMore mode, back leaves that mode: pending jobs are cleared, the
     * filter button is hidden and the empty state is shown. Only the next back press closes the
     * activity.
     */
    override fun onBackPressed() {
        if (jobListingAdapter.loadMore) {
            jobListingAdapter.pendingJobs.clear()
            jobListingAdapter.loadMore = false
            jobListingAdapter.notifyDataSetChanged()
            viewModel.filterButtonVisibility.set(View.GONE)
            viewModel.emptyStateVisibility.set(View.VISIBLE)
        } else {
            super.onBackPressed()
        }
    }

    // ----------------------------------------------------------------------------------------------------
    //  HELPERS
    // ----------------------------------------------------------------------------------------------------

    private fun applyFilterResult(intent: Intent?) {
        // Marks later loads as not first-time. A missing "result" extra makes the !! throw; the
        // exception is printed, and masterData is left as it was.
        isFirstLoadEvent = false
        try {
            val resultStr = intent?.getStringExtra("result")
            val t: List<MasterDataItem> = parseMasterDataItems(resultStr!!)
            jobListingAdapter.masterData.clear()
            // Assigns a new list, so the clear on the previous line acts only on the old list.
            jobListingAdapter.masterData = t.toMutableList()
            jobListingAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs 5 seconds after a first-page load and only removes the loading row.
     */
    private fun refreshAdapterAfterDelay() {
        jobListingAdapter.removeLoadingItem()
    }

    /**
     * Same as refreshAdapterAfterDelay, but scheduled after a next-page load.
     */
    private fun refreshAdapterAfterDelayNext() {
        jobListingAdapter.removeLoadingItem()
    }

    /**
     * Does not fetch anything; it only asks the view model to show its empty state.
     */
    private fun reloadJobs() {
        viewModel.showEmptyState()
    }

    /**
     * Looks up the LocationManager first, then goes through the permission check to the location
     * fetch.
     */
    fun startLocationUpdates() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        checkLocationPermission()
    }

    /**
     * An empty title gives "Job_Listing"; "Java Developer" is returned unchanged.
     */
    fun getScreenName(): String = if (title.isEmpty()) "Job_Listing" else title

    /**
     * These fields live for the whole process and are shared by every instance and by other
     * classes.
     */
    companion object {
        var SRP_SCREEN = false
        var REFRESH = false

        var primaryFilters: List<FilterItem> = ArrayList()
        var secondaryFilters: List<FilterItem> = ArrayList()
        var tertiaryFilters: List<FilterItem> = ArrayList()

        /**
         * True after a first-page load; applyFilterResult sets it to false.
         */
        var isFirstLoadEvent = true
        var lastTime = ""
        var currentSearchTag = ""

        /**
         * Set by the SRP's create-job-alert card (SearchJobAlertViewModel): whether the listing
         * still offers its job-alert card (false once an alert is created), and the email typed
         * in the card.
         */
        private var showJobAlert = true
        private var jobAlertEmail = ""
        fun setJobAlertVisible(visible: Boolean) { showJobAlert = visible }
        fun isJobAlertVisible() = showJobAlert
        fun setAlertEmail(email: String) { jobAlertEmail = email }
        fun getAlertEmail() = jobAlertEmail

        /**
         * Writes the same extra keys that readIntentExtras reads. isFromCategory is always false.
         * openSource is written only when non-null. With flags true,
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing listing forward, and that listing
         * receives the intent in onNewIntent.
         */
        fun launchJobListing(
            context: Context,
            flags: Boolean,
            bundle: Bundle,
            isReplace: Boolean,
            title: String,
            currentScreenName: String,
            fromScreen: String,
            source: String,
            spl: String,
            openSource: String? = null
        ) {
            val intent = Intent(context, JobListingActivity::class.java)
            intent.putExtra("data", bundle)
            intent.putExtra("isReplace", isReplace)
            intent.putExtra("title", title)
            intent.putExtra("fromScreenName", fromScreen)
            intent.putExtra("currentScreenName", currentScreenName)
            intent.putExtra("source", source)
            intent.putExtra("spl", spl)
            if (openSource != null) {
                intent.putExtra("openSource", openSource)
            }
            intent.putExtra("isFromCategory", false)
            if (flags) intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
            Logger.debug("IntentData", " $bundle")
        }

        /**
         * Posted on EventBus to carry a FetchType; updateEvent receives it on the main thread.
         */
        class SearchEvent(val event: FetchType)
    }
}
