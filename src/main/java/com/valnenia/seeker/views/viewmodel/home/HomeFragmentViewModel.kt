/*
 * Builds and refreshes a home screen made of server-chosen modules, and handles the photo picker
 * and video player results raised from that screen. A layout response for the screen category is
 * fetched over Rx, cached as JSON in preferences, passed to java.util.Observable observers and
 * EventBus, and turned into one fragment per module, each placed in its own FrameLayout inside a
 * container. Recommended jobs, an AI summary and a layoff flag come from separate requests that
 * store their results in preferences or SessionStore. Every request is added to one
 * CompositeDisposable, and release() ends them. Creating the object starts loading at once, so the
 * context must already be a ThemedActivity that can host fragments.
 */
package com.valnenia.seeker.views.viewmodel.home

import activitybase.ThemedActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragments.BewareOfFraudFragment
import app.fragments.LastSearchFragment
import app.fragments.ProfilePerformanceFragment
import app.fragments.RecommendedJobsFragment
import app.fragments.SearchBannerFragment
import app.fragments.TopCompanyFragment
import app.fragments.AdsFragment
import app.fragments.GptwJobFragment
import app.fragments.BwfSectionFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.ProfileProgressUpdateEvent
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.model.home.thor.HomeThorRes
import com.valnenia.seeker.views.model.home.thor.Hook
import com.valnenia.seeker.views.model.home.thor.Module
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.joblisting.LastSearchData
import com.valnenia.seeker.views.model.joblisting.RecommendedJobRes
import com.valnenia.seeker.views.model.common.jobinfo.Company
import com.valnenia.seeker.views.model.common.jobinfo.DescriptionData
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.home.HomeActivity
import com.vincent.filepicker.activity.ImagePickActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.startup.Logger
import app.permission.PermissionChecker
import app.profile5.ProfileScoreFragment
import app.home.MandatoryDetailsFragment
import app.home.PendingActionViewModel.PhotoSourceType
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import app.config2.SessionStore.LoaderEvent
import app.config2.AppConfig
import org.greenrobot.eventbus.EventBus
import ratingfeedback.RatingFeedbackFragment

class HomeFragmentViewModel(private val context: Context, private val category: String, private val mainContainer: LinearLayout) : Observable() {

    /**
     * Set to VISIBLE or GONE together with contentVisibility through showLoading() and
     * showContent(), so that the loader and the content are not shown at the same time.
     */
    val loadingVisibility: ObservableInt = ObservableInt(View.GONE)
    val contentVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Position of the recommended jobs slot, used to rebuild that slot's frame id in
     * addRecommendedJobsFragment(). It stays 2 until renderModules() meets the module and records
     * its real position.
     */
    private var recommendedJobsIndex: Int? = 2
    /**
     * Assigned only in the success path of fetchHomeThor(); reading it before a response has
     * arrived throws UninitializedPropertyAccessException.
     */
    lateinit var homeThorRes: HomeThorRes
    /**
     * Recommended-job lists kept in memory and mirrored as JSON in preferences under
     * "recommendedJobDataApplied" and "recommendedJobDataPreference", so they can be read back
     * when a request fails.
     */
    private var appliedHistory: JobsRes? = null
    private var preference: JobsRes? = null
    private var notificationMessage: SpannableString

    private val observableText = ObservableField<String>("")
    private val emptyVisibility: ObservableInt = ObservableInt(View.GONE)
    private var eventData = EventDataModel()

    private var disposable: CompositeDisposable? = CompositeDisposable()
    private var pageSize = 10

    init {
        // The last nine characters get a normal-weight span, so the string resource must be at
        // least nine characters long or the span start becomes negative.
        notificationMessage = SpannableString(context.getString(R.string.notification_navigation_msg))
        notificationMessage.setSpan(
            StyleSpan(Typeface.NORMAL),
            notificationMessage.length - 9,
            notificationMessage.length,
            0
        )
        // Loading starts in the constructor, so building the view model is enough to trigger the
        // network calls; the activity flag decides whether the layout request is forced.
        loadHomeScreenData(HomeActivity.isRefreshRequired())
        loadAiSummary()
    }

    /**
     * Maps a module alias to its fragment and returns null for a null or unknown alias, or when
     * the data a case needs is empty. For types that need data, module.data holds a JSON string
     * that Gson parses into the model the fragment takes.
     */
    private fun createModuleFragment(
        module: Module,
        isOtherFilterApplied: Boolean
    ): Fragment? {
        var fragment: Fragment? = null
        if (module.alias == null) {
            return fragment
        }
        when (module.alias) {
            "MODULE_SEEKER_LAST_SEARCH_APP" -> {
                if (!module.data.isNullOrEmpty()) {
                    val lastSearchData = Gson().fromJson(module.data, LastSearchData::class.java)
                    fragment = LastSearchFragment.newInstance(lastSearchData)
                }
            }
            "MODULE_FRAUD_APP" -> {
                if (!module.data.isNullOrEmpty()) {
                    val typeFraudData = object : TypeToken<List<DescriptionData>>() {}.type
                    // The TypeToken keeps the List<DescriptionData> element type at runtime, so
                    // Gson builds DescriptionData items rather than maps; the cast that follows is
                    // unchecked.
                    val descriptionData = Gson().fromJson<Any>(module.data, typeFraudData) as List<DescriptionData>
                    fragment = BewareOfFraudFragment.newInstance(descriptionData)
                }
            }
            "MODULE_BWF" -> {
                if (!module.alias.isNullOrEmpty()) {
                    fragment = BwfSectionFragment()
                }
            }
            "MODULE_GPTW_APP" -> {
                if (!module.data.isNullOrEmpty()) {
                    val typeTypeGPTW = object : TypeToken<List<Company>>() {}.type
                    val gptwData = Gson().fromJson<MutableList<Company>>(module.data, typeTypeGPTW)
                    fragment = GptwJobFragment()
                }
            }
            "MODULE_USER_L1_FIELD_V6" -> {
                // Unlike the other cases, this one does not check data for emptiness, so the
                // factory may receive whatever Gson returns for empty or null input.
                val mandatoryData = Gson().fromJson(module.data, NextActionRequired::class.java)
                fragment = MandatoryDetailsFragment.Factory.create(mandatoryData)
            }
            "MODULE_USER_PROFILE_STATS_V4" -> {
                if (!module.data.isNullOrEmpty()) {
                    val myProfilePerformance =
                        Gson().fromJson(module.data, Profile::class.java)
                    fragment = ProfilePerformanceFragment.newInstance(myProfilePerformance)
                }
            }
            "MODULE_JOBS_BY_TOP_COMPANIES" -> {
                if (!module.data.isNullOrEmpty()) {
                    val typeCompaniesData = object : TypeToken<List<Company>>() {}.type
                    val companiesData = Gson().fromJson<MutableList<Company>>(module.data, typeCompaniesData)
                    fragment = TopCompanyFragment.newInstance(companiesData)
                }
            }
            "MODULE_USER_PENDING_ACTIONS_V9" -> {
                if (!module.data.isNullOrEmpty()) {
                    val pendingActionData = Gson().fromJson(module.data, PendingActionsRes::class.java)


                    // The fragment is created only when the parsed list had items before
                    // filtering. If the single GLEAC_REPORT entry is removed, the fragment still
                    // gets an empty list.
                    pendingActionData.pendingActionSection?.pendingActions?.let { actionlist ->
                        if (actionlist.isNotEmpty()) {
                            if (actionlist.size != 0) {
                                val listSize = actionlist.size
                                for (i in 0 until listSize) {
                                    val pendingAction = actionlist[i]
                                    // Only the first GLEAC_REPORT entry is checked; the break
                                    // after it also ends the loop right after a removeAt, before
                                    // the shifted indices are read again.
                                    if (pendingAction?.name.equals("GLEAC_REPORT")) {
                                        // The report action is only kept for users registered inside the configured time window
                                        val registrationTime = MonsterPreferences.getInstance(context).getLong("registration_time", 0L) ?: 0L
                                        val regStartTime = MonsterPreferences.getInstance(context).getLong("firebase_registration_start_time", 0L) ?: 0L
                                        val regEndTime = MonsterPreferences.getInstance(context).getLong("firebase_registration_end_time", 0L) ?: 0L
                                        // With all three times set, for example start 100, end
                                        // 200: registration 150 is kept, 250 is removed, and any
                                        // start later than end removes the entry. With only
                                        // registration and start set, registration 50 is removed
                                        // and 150 is kept. If registration or start is 0, the
                                        // entry is always removed.
                                        if (registrationTime != 0L && regStartTime != 0L && regEndTime != 0L) {
                                            if (registrationTime < regStartTime || registrationTime > regEndTime) {
                                                (actionlist as MutableList<*>).removeAt(i)
                                            } else {
                                                if (regStartTime > regEndTime) {
                                                    (actionlist as MutableList<*>).removeAt(i)
                                                }
                                            }

                                        } else {
                                            if (registrationTime != 0L && regStartTime != 0L) {
                                                if (registrationTime < regStartTime) {
                                                    (actionlist as MutableList<*>).removeAt(i)
                                                }
                                            } else {
                                                (actionlist as MutableList<*>).removeAt(i)
                                            }

                                        }
                                        break
                                    }
                                }
                            }
                            fragment = ProfileScoreFragment.create(pendingActionData)
                        }
                    }
                }
            }
            "MODULE_SEARCH_BANNER_APP" -> {
                if (!module.alias.isNullOrEmpty()) {
                    fragment = SearchBannerFragment()
                }
            }
            "MODULE_USER_RECOMMENDED_JOBS3" -> {
                if (!module.alias.isNullOrEmpty()) {
                    fragment = RecommendedJobsFragment.newInstance()
                }
            }
            "MODULE_FEEDBACK_APP" -> {
                if (!module.alias.isNullOrEmpty()) {
                    fragment = RatingFeedbackFragment()
                }
            }
            "MODULE_ADVERTISEMENT_BANNER" -> {
                if (!module.alias.isNullOrEmpty()) {
                    fragment = AdsFragment()
                }
            }
        }

        return fragment
    }

    /**
     * Fills the two job fields from their preference JSON and then publishes the layout response
     * held in HomeActivity. A parse failure is logged and leaves the previous field value in
     * place.
     */
    private fun loadCachedJobs() {
        val recommendedApplied = MonsterPreferences.getInstance(context).getStringWithDefault("recommendedJobDataApplied", "")
        if (!recommendedApplied.isNullOrEmpty()) {
            try {
                appliedHistory = Gson().fromJson(recommendedApplied, JobsRes::class.java)
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().log(ex.printStackTrace().toString())
                FirebaseCrashlytics.getInstance().log(ex.message.toString())
                Log.e("exception", ex.printStackTrace().toString())
            }
        }
        val recommendedPreferredJob = MonsterPreferences.getInstance(context).getStringWithDefault("recommendedJobDataPreference", "")
        if (!recommendedPreferredJob.isNullOrEmpty()) {
            try {
                preference = Gson().fromJson(recommendedPreferredJob, JobsRes::class.java)
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().log(ex.printStackTrace().toString())
                FirebaseCrashlytics.getInstance().log(ex.message.toString())
                Log.e("exception", ex.printStackTrace().toString())
            }
        }
        // Called only through the delayed branch of fetchHomeThor(), where the cached response was
        // already found to be non-null.
        notifyHomeData(HomeActivity.getCachedHomeThorRes())
    }

    /**
     * Keeps both lists in memory, persists them as JSON for later cache reads, and then adds the
     * recommended jobs slot to mainContainer.
     */
    private fun saveRecommendedJobs(recommendedJobRes: RecommendedJobRes) {
        appliedHistory = recommendedJobRes.appliedHistory
        preference = recommendedJobRes.preference
        MonsterPreferences.getInstance(context).storeString("recommendedJobDataApplied", Gson().toJson(appliedHistory))
        MonsterPreferences.getInstance(context).storeString("recommendedJobDataPreference", Gson().toJson(preference))
        addRecommendedJobsFragment()
    }

    /**
     * Shows the loader first. On success the result is saved and the jobs fragment is added;
     * errors are ignored, so a failure here leaves the loader for another call to hide.
     */
    private fun fetchRecommendedJobs() {
        showLoading()
        var application = MSApplication().getAppFrom(context)
        val recommendedJobsRequest = application.apiService().getRecommendedJobs()
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { recommendedJobRes ->
                    saveRecommendedJobs(recommendedJobRes)

                },
                { _ ->


                }
            )
        // Tracked so release() can cancel it; after release() the field is null and the request is
        // not tracked.
        disposable?.add(recommendedJobsRequest)
    }

    private fun showLoading() {
        contentVisibility.set(View.GONE)
        loadingVisibility.set(View.VISIBLE)
    }

    /**
     * Forces a fresh layout request and posts a progress event with -1. Observers get
     * STOP_SWIPE_REFRESH right away, before any response, because the requests only subscribe
     * here.
     */
    private fun refreshHomeData() {
        loadHomeScreenData(true)
        EventBus.getDefault().post(ProfileProgressUpdateEvent(-1))
        // java.util.Observable only delivers notifyObservers() after setChanged(), so this call
        // must come first.
        setChanged()
        notifyObservers(LoaderEvent.STOP_SWIPE_REFRESH)
    }

    /**
     * Each call returns a new listener that runs the same forced refresh.
     */
    fun onRefreshListener(): SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        refreshHomeData()
    }

    companion object {

    }

    /**
     * The container must not be null, since the child count is read with !!. Old views are
     * cleared, then every module gets a new FrameLayout whose id comes from the category plus a
     * running position. For category "home" the third slot overall is named "home2".
     */
    fun renderModules(
        homeThorRes: HomeThorRes?,
        container: LinearLayout?
    ) {
        showContent()
        if (container?.childCount!! > 0) {
            container.removeAllViews()
        }
        var viewPosition = 0
        if (homeThorRes != null) {
            // If the theme or hooks are null the method returns and the container stays empty. A
            // hook with null modules also returns, so later hooks are not rendered.
            for (hook: Hook in homeThorRes.meta?.theme?.hooks ?: return) {
                val modules = hook.modules ?: return
                for (i in 0 until modules.size) {
                    try {
                        // Each module has its own try, so an exception while building one module
                        // is printed and the loop goes on with the next.
                        val fragTransaction = (context as ThemedActivity).supportFragmentManager.beginTransaction()
                        val frameLayout = FrameLayout(context)
                        frameLayout.id = context.getResourceId("$category$viewPosition")
                        // The frame is added and the position counted even when no fragment is
                        // made, so positions match the module order in the response and not only
                        // the modules that show a fragment.
                        container.addView(frameLayout)
                        val fragment = createModuleFragment(modules[i], false)
                        if (modules[i].alias == "MODULE_USER_RECOMMENDED_JOBS3") {
                            // Recorded so that addRecommendedJobsFragment() builds the same id
                            // name for this slot.
                            recommendedJobsIndex = viewPosition
                        }
                        if (fragment != null) {
                            fragTransaction.replace(frameLayout.id, fragment).commit()
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    viewPosition++
                }
            }
        }
    }

    private fun showContent() {
        contentVisibility.set(View.VISIBLE)
        loadingVisibility.set(View.GONE)
    }

    /**
     * Request 1118 opens the picker dialog only when no permission in the set for the running API
     * level is denied, with a separate set from API 33 on. Any other code returns unless it is 101
     * with a result other than OK. Results for the camera and gallery launches, 1113 and 256, are
     * not handled here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1118) {
            val permissionChecker = PermissionChecker(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!permissionChecker.anyPermissionDenied(ProfileFragVM.getPermissionApi33())) {
                    showImagePickerDialog()
                }
            } else {
                if (!permissionChecker.anyPermissionDenied(ProfileFragVM.getPermission())) {
                    showImagePickerDialog()
                }
            }
        } else{
            if (requestCode != 101 || resultCode == Activity.RESULT_OK) return
            if (data?.extras != null) {
                // Reads the player's failure from the returned intent. A user-recoverable error
                // shows the library's own dialog; any other error shows a toast with the error
                // text inserted into a string resource.
                val error = YouTubeStandalonePlayer.getReturnedInitializationResult(data)
                if (error.isUserRecoverableError) {
                    // Recreate the error dialog
                    error.getErrorDialog((context as ThemedActivity), 0).show()
                } else {
                    context.resources.getString(R.string.error_youtube_player)
                            .format(error.toString())
                            .also { context.showToastMessage(it, true, AlertStatus.FAIL) }
                }
            }
        }

    }



    /**
     * Replaces the hooks with the output of HomeThorParser and then publishes the response twice:
     * to java.util.Observable observers and as an EventBus event. With null it only shows the
     * content.
     */
    fun notifyHomeData(homeThorRes: HomeThorRes?) {
        homeThorRes?.let { data ->
            data.meta?.theme?.hooks = HomeThorParser.parseHomeThorData(data)
            setChanged()
            notifyObservers(data)
            EventBus.getDefault().post(data)
        } ?: showContent()
    }

    /**
     * Cancels every request in the composite and drops it, so later add calls are skipped by the
     * safe call.
     */
    fun release() {
        disposeRequest()
        disposable = null
    }


    private fun disposeRequest() {
        // Dispose is skipped when the composite was already disposed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Needs an Activity context; the result comes back under request code 1113.
     */
    fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        (context as Activity).startActivityForResult(intent, 1113)
    }

    /**
     * Builds the frame id the same way renderModules() does, using recommendedJobsIndex, and
     * appends a new frame at the end of mainContainer. Any exception, such as a context that is
     * not a ThemedActivity, is printed and ignored.
     */
    fun addRecommendedJobsFragment() {
        try {
            val fragTransaction =
                (context as ThemedActivity).supportFragmentManager.beginTransaction()
            val frameLayout = FrameLayout(context)
            frameLayout.id = context.getResourceId("$category$recommendedJobsIndex")
            mainContainer.addView(frameLayout)
            val newFragment = RecommendedJobsFragment.newInstance()
            fragTransaction.replace(frameLayout.id, newFragment).commit()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Gallery and camera go to their launchers; any other source type does nothing. The from
     * argument is not read.
     */
    fun handleImageAction(action: PhotoSourceType, from: String) {
        when (action) {
            PhotoSourceType.GALLERY -> {
                launchGalleryPicker()
            }

            PhotoSourceType.CAMERA -> {
                launchCamera()
            }

            else -> {}
        }
    }

    /**
     * Asks the picker for one image, with a folder list and with no camera or pager. The result
     * comes back under request code 256.
     */
    fun launchGalleryPicker() {
        val intent = Intent(context, ImagePickActivity::class.java)
        intent.putExtra("IsNeedCamera", false)
        intent.putExtra("IsNeedImagePager", false)
        intent.putExtra("isNeedFolderList", true)
        intent.putExtra("MaxNumber", 1)
        (context as Activity).startActivityForResult(intent, 256)
    }

    /**
     * With no network, a toast is shown and no request is made. On success a non-null summary is
     * stored in SessionStore; on error the stored summary is set to null.
     */
    fun loadAiSummary() {
        if (!isNetworkConnected(context)) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
        } else {
            val application = MSApplication().getAppFrom(context)
            val aiSummaryRequest = application.apiService().getAiSummary()
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    data?.let {
                        SessionStore.setAiSummary(it)
                    }
                }, {
                    SessionStore.setAiSummary(null)
                })
            disposable?.add(aiSummaryRequest)

        }
    }

    /**
     * With no network, the loader is shown and the toast is posted on the main dispatcher.
     * Otherwise the request runs only when the site property "covidFlagMobile" equals "true",
     * ignoring case, and a non-null result is saved under "is_covid_on_off".
     */
    fun loadCovidLayoffStatus() {
        if (!isNetworkConnected(context)) {
            showLoading()
            CoroutineScope(Dispatchers.Main).launch {
                context.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            }
        } else {
            val isCovidOnOffSwitch = getSiteProp("covidFlagMobile")
            if (!isCovidOnOffSwitch?.value.equals("true", true)) return
            var application = MSApplication().getAppFrom(context)
            val covidRequest = application.apiService().getCovidLayoffStatus()
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultList ->
                    Logger.log("ResponseCovid", Gson().toJson(resultList))
                    resultList.covidLayoff?.let {
                        MonsterPreferences.getInstance(context).putBoolean("is_covid_on_off", it)
                    }
                }, {

                })
            disposable?.add(covidRequest)
        }
    }

    /**
     * Starts the jobs request before the layout request; only the main category also checks the
     * layoff flag. The catch only sees exceptions thrown while subscribing, because responses
     * arrive later on the main thread.
     */
    fun loadHomeScreenData(isFromService: Boolean) {
        try {
            fetchRecommendedJobs()
            fetchHomeThor(isFromService)
            if (category == "homenewappversionten") {
                loadCovidLayoffStatus()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Runs the two fetches in order on the IO dispatcher. Each await returns once the Rx
     * subscription is set up, not once its response arrives, so the two requests overlap.
     */
    fun refreshHomeByEvent(isFromService: Boolean) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                async {
                    fetchRecommendedJobs()
                }.await()
                async {
                    fetchHomeThor(isFromService)
                }.await()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun fetchHomeThor(isFromService: Boolean) {
        // Read as (main category and no response cached in HomeActivity) or isFromService, so a
        // forced call always fetches. The main category with a cached response goes to the delayed
        // branch, and other categories without force do nothing.
        if(category == "homenewappversionten" && HomeActivity.getCachedHomeThorRes() == null || isFromService){
            showLoading()
            HomeActivity.setRefreshRequired(false)
            val site = SessionStore.site
            // Falls back to "rexmonster" when there is no site or the site has no context value.
            val brand: String = site?.context ?: "rexmonster"
            val domain = site?.domain

            val xIdentifier = domain?.let {
                val domainWithoutPrefix = removeUrlSegment(it).toString()
                val apiBaseURL = AppConfig.apiBaseUrl.substringBefore(".")
                when (apiBaseURL) {
                    "https://qa1", "https://rfs", "http://rfs" ->
                        apiBaseURL.replace("https://", "").replace("http://", "") + domainWithoutPrefix
                    else -> "www$domainWithoutPrefix"
                }
            } ?: "www.jobsite.example"

            var application = MSApplication().getAppFrom(context)
            val homeThorRequest = application.apiService().getHomeThor(brand, "Android", category, "en", "", xIdentifier)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response?.let {
                            Logger.log("Response", Gson().toJson(it))
                            // The raw response is cached under the category name; the error path
                            // reads this key as its fallback.
                            MonsterPreferences.getInstance(context)
                                .storeString(category, Gson().toJson(it))
                            saveSessionId(context, it.sessionId)
                            if (category == "homenewappversionten") {
                                // Only the main category is kept in the HomeActivity cache, and
                                // that cache is what the first condition of this method checks.
                                HomeActivity.setCachedHomeThorRes(it)
                            }

                            homeThorRes = it
                            // The job lists are read back from preferences so they match what was
                            // last persisted before the layout is published. These parses have no
                            // try, unlike the error path.
                            var recommendedApplied =
                                MonsterPreferences.getInstance(context).getStringWithDefault("recommendedJobDataApplied", "")
                            if (!recommendedApplied.isNullOrEmpty()) {
                                appliedHistory =
                                    Gson().fromJson(recommendedApplied, JobsRes::class.java)
                            }
                            var recommendedPreferredJob =
                                MonsterPreferences.getInstance(context).getStringWithDefault("recommendedJobDataPreference", "")
                            if (!recommendedPreferredJob.isNullOrEmpty()) {
                                preference = Gson().fromJson(
                                    recommendedPreferredJob,
                                    JobsRes::class.java
                                )
                            }
                            // Starts as filled, and is cleared only if the first hook has an
                            // MODULE_USER_L1_FIELD_V6 module with data. Later hooks are not
                            // checked, and a theme without hooks or modules leaves it filled.
                            SessionStore.setMandatoryDetailsFilled(true)
                            for (module in it.meta?.theme?.hooks?.firstOrNull()?.modules.orEmpty()) {
                                if (module.alias == "MODULE_USER_L1_FIELD_V6") {
                                    if (!module.data.isNullOrEmpty()) {
                                        SessionStore.setMandatoryDetailsFilled(false)
                                        break
                                    }
                                }
                            }
                            // Sent after the mandatory-details flag is set, so observers of this
                            // response already see the updated SessionStore value.
                            notifyHomeData(it)
                        }
                    },
                    { error ->
                        var cachedHomeData =
                            MonsterPreferences.getInstance(context).getStringWithDefault(category, "")
                        var recommendedApplied =
                            MonsterPreferences.getInstance(context).getStringWithDefault("recommendedJobDataApplied", "")
                        if (!recommendedApplied.isNullOrEmpty()) {
                            try {
                                appliedHistory =
                                    Gson().fromJson(recommendedApplied, JobsRes::class.java)
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance().log(ex.printStackTrace().toString())
                                FirebaseCrashlytics.getInstance().log(ex.message.toString())
                                Log.e("exception", ex.printStackTrace().toString())
                            }
                        }
                        var recommendedPreferredJob =
                            MonsterPreferences.getInstance(context).getStringWithDefault("recommendedJobDataPreference", "")
                        if (!recommendedPreferredJob.isNullOrEmpty()) {
                            try {
                                preference = Gson().fromJson(
                                    recommendedPreferredJob,
                                    JobsRes::class.java
                                )
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance().log(ex.printStackTrace().toString())
                                FirebaseCrashlytics.getInstance().log(ex.message.toString())
                                Log.e("exception", ex.printStackTrace().toString())
                            }
                        }
                        if (!cachedHomeData.isNullOrEmpty()) {
                            try {
                                val cachedHomeThorRes = Gson().fromJson(
                                    cachedHomeData,
                                    HomeThorRes::class.java
                                )
                                // The parsed cache is put back into the HomeActivity cache only
                                // for the main category, the same rule as in the success path.
                                if (category == "homenewappversionten") {
                                    HomeActivity.setCachedHomeThorRes(cachedHomeThorRes)
                                }
                                notifyHomeData(cachedHomeThorRes)
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance().log(ex.printStackTrace().toString())
                                FirebaseCrashlytics.getInstance().log(ex.message.toString())
                                Log.e("exception", ex.printStackTrace().toString())
                            }
                        } else {
                            handleApiError(context, error)
                        }

                        showContent()
                    }
                )
            disposable?.add(homeThorRequest)
        } else if (category == "homenewappversionten") {
            // Posted 400 ms later on the main looper, so loadCachedJobs() and its observer calls
            // run on the UI thread after that delay.
            Handler(Looper.getMainLooper()).postDelayed({
                loadCachedJobs()
            }, 400)

        }
    }

    /**
     * Builds a centered, full-size dialog on a transparent background, with the area behind it
     * dimmed to 0.75. The window must exist, because it is read with !!.
     */
    private fun showImagePickerDialog() {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.DialogSlideAnim)
        val window = bottomSheetDialog.window!!
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.75f
        window.attributes = attributes
        window.setBackgroundDrawableResource(android.R.color.transparent)
        bottomSheetDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        bottomSheetDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Needs an Activity context for its layout inflater; the layout must contain the four
        // views looked up below, or the casts fail.
        val sheetView = (context as Activity).layoutInflater.inflate(R.layout.choice_option_dialog, null)
        bottomSheetDialog.setContentView(sheetView)
        val llCamera = sheetView.findViewById<View>(R.id.llCamera) as LinearLayout
        val llGallery = sheetView.findViewById<View>(R.id.llGallery) as LinearLayout
        val llDeleteImage = sheetView.findViewById<View>(R.id.llDeleteImage) as LinearLayout
        val tvCancel = sheetView.findViewById<View>(R.id.tvCancel) as TextView
        // Both choices close the dialog before starting their intent, so the dialog is not left
        // open behind the camera or picker.
        llCamera.setOnClickListener {
            bottomSheetDialog.dismiss()
            handleImageAction(
                action = PhotoSourceType.CAMERA,
                from = "from_activity"
            )

        }
        llGallery.setOnClickListener {
            bottomSheetDialog.dismiss()
            handleImageAction(
                action = PhotoSourceType.GALLERY,
                from = "from_activity"
            )
        }
        tvCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }


}
