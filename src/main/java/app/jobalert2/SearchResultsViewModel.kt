/*
 * Every search request is built from filterParams, which init seeds from the launching bundle; the
 * bound Observable fields mirror each reply. reloadResults resets paging and searches from offset
 * 0. SearchResultsScrollListener drives further pages through the public paging fields. onResults
 * refreshes filters, labels and visibilities on a first page and sends every page to observers.
 * Location, radius, sort and filter-screen results all write into filterParams and then reload.
 * Search requests and alert requests use separate CompositeDisposables, so a reload cancels only
 * searches.
 */
package app.jobalert2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activitybase.EndlessScrollListener
import app.config2.SessionStore
import app.jobapply.JobApplyHelper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.joblisting.Filters
import com.valnenia.seeker.views.model.joblisting.JobListingUpdateEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitCommaSeparated
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity.FetchType
import com.valnenia.seeker.views.view.jobs.joblisting.filter.FilterActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * The native search results page: searches jobs with the filters of the launching bundle, a page
 * at a time, optionally around the device's location within a radius, and offers a job alert for
 * the search. Observers get JobListingUpdateEvents, STOP_SWIPE_REFRESH and the chosen radius
 * (an Int, in km).
 */
class SearchResultsViewModel(
    val context: Context,
    var bundle: Bundle,
    private val isReplace: Boolean,
    private val title: String,
    private val isFromAdvancedSearch: Boolean,
    private val fromScreenName: String,
    private val currentScreenName: String,
    private val source: String,
    private val spl: String,
    private val isFromCategory: Boolean,
    private val openSource: String?
) : Observable() {

    val pageLoadingVisibility = ObservableInt(View.GONE)
    val alertVisibility = ObservableInt(View.GONE)
    val radiusVisibility = ObservableInt(View.GONE)
    val listVisibility = ObservableInt(View.VISIBLE)
    val resultsVisibility = ObservableInt(View.GONE)
    val bellVisibility = ObservableInt(View.GONE)
    val jobAlertVisibility = ObservableInt(View.GONE)
    val searchIconVisibility = ObservableInt(View.VISIBLE)
    val footerVisibility = ObservableInt(View.GONE)
    val mapOverlayVisibility = ObservableInt(View.GONE)
    val jobsListVisibility = ObservableInt(View.VISIBLE)
    val swipeRefreshVisibility = ObservableInt(View.VISIBLE)
    val noDataVisibility = ObservableInt(View.GONE)
    val breadcrumbVisibility = ObservableInt(View.GONE)
    val loadMoreVisibility = ObservableInt(View.GONE)
    val suggestionVisibility = ObservableInt(View.GONE)
    val locationProgressVisibility = ObservableInt(View.GONE)
    val filterButtonVisibility = ObservableInt(View.GONE)
    /**
     * This is the same object as filterButtonVisibility, so setting either changes both.
     */
    val filterVisibility = filterButtonVisibility
    val emptyStateVisibility = ObservableInt(View.GONE)
    val footerText = ObservableField("")
    val subtitleText = ObservableField("")
    val titleText = ObservableField(title)
    val firstHintText = ObservableField("")
    val secondHintText = ObservableField("")
    val bellText = ObservableField("")
    /**
     * Shows relevance even before onSortClick has put any sort key into filterParams.
     */
    val sortText = ObservableField(context.getString(R.string.relevance))
    val radiusLabel = ObservableField("")
    val locationIconRotation = ObservableField(0f)

    /** The alert offered for this search, and an existing alert with the same keywords. */
    val jobAlertSavedLiveData = MutableLiveData<JobAlertInfo?>()
    /**
     * Set by checkExistingAlerts with a matching alert, or by createAlert with the alert just
     * created.
     */
    val jobAlertInfoLiveData = MutableLiveData<JobAlertInfo?>()

    /** The search's parameters: query, locations, filters, paging and location. */
    @get:JvmName("filterParamsMap")
    val filterParams = HashMap<String, String>()
    /**
     * Replaced by the reply's selectedFilters on each first page when present, and reset to empty
     * by resetFilters.
     */
    var appliedFilters: Filters? = Filters()
    /**
     * Kept from the last first page that carried filters; onFilterClicked passes it to the filter
     * screen.
     */
    private var availableFilters: Filters? = Filters()
    /**
     * Labels from first pages are merged in and never removed.
     */
    private val filterLabels = HashMap<String, String>()
    var searchTitle = title

    val pageSize = 10
    var pageIndex = 0
    var currentPage = 0
    /**
     * Recomputed from the reply total on each page; reloadResults sets it back to 0.
     */
    var maxPage = 0
    /** Set once the last page is shown, so no more pages are asked for. */
    var isRefreshing = false
    var isLoadingMore = false
    /**
     * True when a permission is missing, so the caller can request it and try again.
     */
    var isLocationRequested = false

    var latitudeValue = 0.0
    var longitudeValue = 0.0
    var latitudeText = ""
    /**
     * latitudeText gates the reload in onRadiusChanged: until it is non-empty, a radius change
     * only notifies observers.
     */
    var longitudeText = ""
    /**
     * The radius is in km and is written into filterParams by setLocation.
     */
    var searchRadius = DEFAULT_RADIUS_KM
    var mapController: GoogleMap? = null

    val refreshListener = SwipeRefreshLayout.OnRefreshListener { reloadResults() }

    private var disposables = CompositeDisposable()
    /**
     * reloadResults clears only this set, so a pending alert check or creation survives a new
     * search.
     */
    private val searchDisposables = CompositeDisposable()

    init {
        // Runs before any search, so the first request already carries the bundle's parameters.
        loadBundle(bundle, false)
    }

    fun getFilterParams(): HashMap<String, String> = filterParams

    fun getTitle(): String = searchTitle

    /** Copies the bundle's non-empty String values into the search parameters. */
    fun loadBundle(bundle: Bundle, isFilter: Boolean) {
        for (key in bundle.keySet()) {
            // Bundle.getString gives null for a value that is not a String, so such keys are
            // skipped along with empty strings; keys already present are overwritten.
            val value = bundle.getString(key)
            if (!value.isNullOrEmpty()) filterParams[key] = value
        }
        // Marks the parameters as a filter-screen result; "filter" is sent as plain text.
        if (isFilter) filterParams["filter"] = "true"
    }

    fun addFilter(key: String, value: String) {
        filterParams[key] = value
    }

    fun resetFilters() {
        // Only these keys survive a reset. For example, query=java, sort=2, locations=Pune keeps
        // query and sort and drops locations unless the bundle has it.
        val kept = filterParams.filterKeys { it in setOf("query", "sort", "latitude", "longitude", "radius") }
        filterParams.clear()
        loadBundle(bundle, false)
        // The kept values go in after the bundle, so they win over any bundle value with the same
        // key.
        filterParams.putAll(kept)
        appliedFilters = Filters()
    }

    fun clearSearchState() {
        // clear() disposes the current requests but leaves both sets usable, unlike dispose().
        disposables.clear()
        searchDisposables.clear()
        isLoadingMore = false
    }

    fun reloadResults() {
        // Cancels the in-flight search first, so a page from the old state cannot arrive after the
        // reset.
        searchDisposables.clear()
        pageIndex = 0
        currentPage = 0
        maxPage = 0
        isRefreshing = false
        isLoadingMore = false
        filterParams["start"] = "0"
        performSearch(true, false)
    }

    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener =
        SearchResultsScrollListener(layoutManager, this)

    fun performSearch(isFirstLoad: Boolean, isNextPage: Boolean) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
            return
        }
        // The full-page spinner is shown only for a first page; next pages rely on the list's own
        // footer.
        if (isFirstLoad) pageLoadingVisibility.set(View.VISIBLE)
        val app = MSApplication().getAppFrom(context)
        searchDisposables.add(app.getApiService()
            .searchJobs(filterParams["query"].orEmpty(), !isNextPage, null, buildRequestBody())
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> onResults(isNextPage, res) }, {
                pageLoadingVisibility.set(View.GONE)
                isLoadingMore = false
                notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
                handleApiError(context, it)
            }))
    }

    private fun onResults(isNextPage: Boolean, res: JobsRes) {
        pageLoadingVisibility.set(View.GONE)
        val total = res.meta?.paging?.total ?: res.data?.size ?: 0
        // Zero-based index of the last page: 25 jobs in pages of 10 give 2.
        maxPage = if (total <= 0) 0 else (total - 1) / pageSize
        // On a first page, filters and labels change only when the reply carries them; otherwise
        // the previous ones stay.
        if (!isNextPage) {
            appliedFilters = res.selectedFilters ?: appliedFilters
            availableFilters = res.filters ?: availableFilters
            res.filterLabels?.let { filterLabels.putAll(it) }
            val empty = res.data.isNullOrEmpty()
            emptyStateVisibility.set(if (empty) View.VISIBLE else View.GONE)
            noDataVisibility.set(if (empty) View.VISIBLE else View.GONE)
            resultsVisibility.set(if (empty) View.GONE else View.VISIBLE)
            // For example, a total of 25 gives "25 jobs"; an empty first page clears the subtitle.
            subtitleText.set(if (empty) "" else "$total jobs")
            filterButtonVisibility.set(if (res.filters != null) View.VISIBLE else View.GONE)
            // An alert is offered only for a search with a non-empty query.
            jobAlertVisibility.set(if (filterParams["query"].isNullOrEmpty()) View.GONE else View.VISIBLE)
            notifyEvent(JobListingUpdateEvent(FetchType.FIRST_TIME_LOAD, res))
            notifyEvent(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
        } else {
            notifyEvent(JobListingUpdateEvent(FetchType.NEXT_PAGE_LOAD, res))
        }
    }

    /** Text values go as they are; list-valued filters are sent split at their commas. */
    private fun buildRequestBody(): JsonObject {
        val body = JsonObject()
        for ((key, value) in filterParams) {
            // Keys outside PLAIN_KEYS are sent as a JSON array built from splitCommaSeparated's
            // result.
            if (key in PLAIN_KEYS) body.addProperty(key, value)
            else body.add(key, Gson().toJsonTree(splitCommaSeparated(value)))
        }
        return body
    }

    fun showEmptyState() {
        pageLoadingVisibility.set(View.GONE)
        emptyStateVisibility.set(View.VISIBLE)
        noDataVisibility.set(View.VISIBLE)
    }

    // ----- Near me: location and radius -----

    fun updateNearbyViews() {
        mapOverlayVisibility.set(View.VISIBLE)
        radiusVisibility.set(View.VISIBLE)
        // The label uses searchRadius, so it reflects the last value drawRadiusCircle stored.
        radiusLabel.set("Within $searchRadius Kms")
    }

    fun setSortedByDistance(sortedByDistance: Boolean) {
        // Passing false leaves the current sort label as it is.
        if (sortedByDistance) sortText.set("Distance")
    }

    /** Asks for one location fix once both location permissions are granted. */
    fun fetchCurrentLocation() {
        // Both coarse and fine location are required; if either is missing, no request is made.
        val granted = LOCATION_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        isLocationRequested = !granted
        if (!granted) return
        locationProgressVisibility.set(View.VISIBLE)
        val client = LocationServices.getFusedLocationProviderClient(context)
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MS).build()
        try {
            client.requestLocationUpdates(request, LocationUpdateCallback(this, client), Looper.getMainLooper())
        } catch (e: SecurityException) {
            locationProgressVisibility.set(View.GONE)
        }
    }

    fun setLocation(latitude: Double, longitude: Double) {
        filterParams["latitude"] = latitude.toString()
        filterParams["longitude"] = longitude.toString()
        // The radius is read from searchRadius at call time, not passed in.
        filterParams["radius"] = searchRadius.toString()
    }

    /** The search area: the radius (km) around the location, on the screen's map. */
    fun drawRadiusCircle(radius: Int, map: GoogleMap?) {
        searchRadius = radius
        // A null map keeps the previous controller.
        mapController = map ?: mapController
    }

    fun onRadiusChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Changes not made by the user are ignored, so setting the bar from code causes no reload.
        if (!fromUser) return
        // Progress 0 is raised to 1 km, so the radius is never zero.
        val radius = progress.coerceAtLeast(1)
        // Observers receive the radius as an Int.
        notifyEvent(radius)
        if (latitudeText.isNotEmpty()) {
            // The location is sent with searchRadius, which only drawRadiusCircle changes.
            setLocation(latitudeValue, longitudeValue)
            reloadResults()
        }
    }

    fun onLocationIconClick(view: View) = fetchCurrentLocation()

    // ----- Job alert for this search -----

    fun saveJobAlert(info: JobAlertInfo) {
        // Only publishes the alert; nothing is sent to the server here.
        jobAlertSavedLiveData.setValue(info)
    }

    /** Creates the alert unless one with the same keywords exists; that one is published instead. */
    fun checkExistingAlerts(info: JobAlertInfo) {
        val app = MSApplication().getAppFrom(context)
        // Keyword lists are compared case-insensitively, in order and by size. For example, [Java,
        // Kotlin] matches [java, kotlin] but not [kotlin, java].
        disposables.add(app.getApiService().getJobAlerts()
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val same = res.data.firstOrNull { it.keywords.map(String::lowercase) == info.keywords.map(String::lowercase) }
                if (same != null) jobAlertInfoLiveData.setValue(same) else createAlert(info)
            }, { handleApiError(context, it) }))
    }

    private fun createAlert(info: JobAlertInfo) {
        val app = MSApplication().getAppFrom(context)
        disposables.add(app.getApiService().createJobAlert(info)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The offer is hidden once the alert exists, and the created alert is published.
                jobAlertVisibility.set(View.GONE)
                jobAlertInfoLiveData.setValue(it)
            }, { handleApiError(context, it) }))
    }

    // ----- Jobs -----

    fun applyToJob(helper: JobApplyHelper, job: Job) {
        // The helper comes from the caller, so apply callbacks go to the caller's listener.
        helper.applyToJob(job, source)
        SessionStore.loginEvent = null
    }

    fun saveJob(helper: JobApplyHelper, job: Job) {
        helper.toggleSaveJob(job, false, currentScreenName)
        SessionStore.loginEvent = null
    }

    fun trackAction(job: Job?, action: String?, screenName: String?, rankPos: Int?) {
        // The event name defaults to "JobAction" and the screen to currentScreenName; the current
        // query is attached.
        AnalyticsTrackingUtils.getInstance(context).trackEvent(action ?: "JobAction", hashMapOf(
            "jobId" to job?.jobId, "screenName" to (screenName ?: currentScreenName), "rank" to rankPos,
            "query" to filterParams["query"], "source" to source, "spl" to spl))
    }

    /**
     * The rank is sent under currentScreenName as a JOB_RANK event.
     */
    fun sendJobRank(job: Job?, rankPos: Int?) = trackAction(job, "JOB_RANK", currentScreenName, rankPos)

    /** Filters chosen on the filter screen (request 101) replace the current ones. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = data?.getBundleExtra("result")
        // Other request codes, a cancelled result and a missing result bundle are all ignored.
        if (requestCode == FILTER_REQUEST && resultCode == android.app.Activity.RESULT_OK && result != null) {
            // The reset comes first, so keys from earlier filters do not linger; query, sort and
            // location survive it.
            resetFilters()
            loadBundle(result, true)
            reloadResults()
        }
    }

    // ----- Buttons of the results layout -----

    fun onFilterClick(view: View) = onFilterClicked(view)

    fun onFilterClicked(view: View) {
        breadcrumbVisibility.set(View.GONE)
        // Missing filter sets are replaced with empty ones, so the filter screen always gets
        // non-null values.
        FilterActivity.launch(context, availableFilters ?: Filters(), appliedFilters ?: Filters(), ArrayList(), filterLabels, isReplace, searchTitle, filterParams["query"].orEmpty(), "")
    }

    fun onClearFilterClick(view: View) = onResetSearch(view)

    fun onResetSearch(view: View) {
        resetFilters()
        reloadResults()
    }

    fun onSortClick(view: View) {
        // Any value other than FRESHNESS, including no sort at all, becomes FRESHNESS. So the
        // first tap switches from relevance to freshness.
        filterParams["sort"] = if (filterParams["sort"] == FRESHNESS) RELEVANCE else FRESHNESS
        sortText.set(context.getString(if (filterParams["sort"] == FRESHNESS) R.string.freshness else R.string.relevance))
        reloadResults()
    }

    fun onRetryClick(view: View) = reloadResults()

    fun onRetryTextClick(view: View) = reloadResults()

    fun onFooterTextClick(view: View) = reloadResults()

    private fun notifyEvent(event: Any) {
        setChanged()
        notifyObservers(event)
    }

    companion object {
        /**
         * Used until drawRadiusCircle stores another radius.
         */
        private const val DEFAULT_RADIUS_KM = 10
        private const val LOCATION_INTERVAL_MS = 10_000L
        /**
         * Only results with this request code are handled in handleActivityResult.
         */
        private const val FILTER_REQUEST = 101
        private const val RELEVANCE = "1"
        private const val FRESHNESS = "2"
        /**
         * These keys are sent as single strings; every other key becomes an array.
         */
        private val PLAIN_KEYS = setOf("query", "jobFreshness", "start", "latitude", "longitude", "radius", "filter", "sort")
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
