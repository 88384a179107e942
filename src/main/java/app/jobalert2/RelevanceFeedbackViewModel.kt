/*
 * Drives a search-relevance feedback row inside a job list, with like and dislike buttons and a
 * rating bar that each lead to a feedback call sending 1 for positive or 0 for negative. Two
 * stored flags, read once at construction, choose which button shows and whether the rating bar is
 * active. sendRelevanceFeedback checks connectivity, shows the shared progress indicator and posts
 * the result id, value, page name and app version. On success, onFeedbackSent removes the feedback
 * row, updates the stored relevance data and hides the progress. An error only reports the failure
 * and hides the progress.
 */
package app.jobalert2

import com.google.gson.JsonObject
import activitybase.BindingRecyclerAdapter
import android.content.Context
import android.view.View
import android.widget.RatingBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.jobalert.JobListingViewModel
import app.joblisting.JobListingAdapter
import app.joblisting.JobListingAdapter2
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RelevanceFeedbackViewModel(
    val context: Context,
    private var items: List<Job>,
    private var job: Job,
    private var position: Int,
    private val adapter: BindingRecyclerAdapter,
    private var progressVisibility: ObservableInt,
    private var resultId: String,
    private var currentScreenName: String,
    private var fromScreen: String
) : Observable() {

    /**
     * Feedback codes, sent to the server as the strings "0" and "1".
     */
    private val negativeValue = 0
    private val positiveValue = 1

    private var disposables: CompositeDisposable? = CompositeDisposable()
    val dislikeVisibility = ObservableInt(View.GONE)
    val likeVisibility = ObservableInt(View.VISIBLE)

    val ratingEnabled = ObservableBoolean(true)

    /**
     * Both flags are read once here. Later writes to the same keys, such as the one in
     * onFeedbackSent, do not change these values for this instance.
     */
    private val relevanceLiked = MonsterPreferences.holder.getInstance(context).getBoolean("SearchRelevanceLike", false)
    private val relevanceDisabled = MonsterPreferences.holder.getInstance(context).getBoolean("srp_like_disble", false)


    init {
        // A stored like shows only the like control, otherwise only the dislike control.
        // ratingEnabled copies the srp_like_disble flag directly.
        if (relevanceLiked!!) {
            likeVisibility.set(View.VISIBLE)
            dislikeVisibility.set(View.GONE)
        } else {
            likeVisibility.set(View.GONE)
            dislikeVisibility.set(View.VISIBLE)
        }
        if (relevanceDisabled!!) {
            ratingEnabled.set(true)
        } else {
            ratingEnabled.set(false)
        }
    }

    private fun sendRelevanceFeedback(feedback: Int) {
        // When offline, only a failure toast is shown: no progress, no request and no state
        // change.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        showProgress()
        // The page name comes from the hosting activity: its screen name for JobListingActivity,
        // its list title for GenericJobListActivity, otherwise "Other".
        var pageName = "Other"
        if (context is JobListingActivity) pageName = context.getScreenName()
        else if (context is GenericJobListActivity) pageName  = context.getListTitle()
        val app = MSApplication().getAppFrom(context)
        val apiService = app.getApiService()
        val params = JsonObject()
        params.addProperty("resultId", resultId)
        params.addProperty("feedback", feedback.toString())
        params.addProperty("pageName", pageName)
        params.addProperty("appVersion", getVersionWithCode(context))
        val observable = apiService.submitResultsFeedback(params)
                .subscribeOn(app.scheduler)
                .observeOn(AndroidSchedulers.mainThread())

        val onError: (e: Throwable) -> Unit = { e ->
            handleApiError(context, e)
            hideProgress()
        }
        // The response body is ignored and any success goes to onFeedbackSent. The error path
        // hides the progress that showProgress turned on.
        val disposable = observable.subscribe({ onFeedbackSent(this) }, onError)
        disposables?.add(disposable)
    }

    // Removes the feedback row from the list and remembers the searched keyword
    private fun onFeedbackSent(viewModel: RelevanceFeedbackViewModel) {
        // Both adapter types work out the title the same way. A SearchResultsViewModel gives its
        // trimmed query filter, e.g. "  java developer " becomes "java developer", and falls back
        // to its title when the query is absent or blank. A JobListingViewModel gives its title
        // only if no title was found yet. Any other adapter leaves the title empty and removes no
        // row.
        var title: CharSequence = ""
        when(viewModel.adapter) {
            is JobListingAdapter -> {
                val listViewModel = viewModel.adapter.getObservable()
                if (listViewModel is SearchResultsViewModel) {
                    if (listViewModel.getFilterParams().containsKey("query")) {
                        val query = listViewModel.getFilterParams()["query"]!!
                        title = query.trim()
                    }
                    if (title.length == 0) title = listViewModel.getTitle()
                }
                if (listViewModel is JobListingViewModel && title.length == 0) {
                    title = listViewModel.getTitle()!!
                }
                viewModel.adapter.removeFeedbackItems()
            }
            is JobListingAdapter2 -> {
                val listViewModel = viewModel.adapter.getViewModel()
                if (listViewModel is SearchResultsViewModel) {
                    if (listViewModel.getFilterParams().containsKey("query")) {
                        val query = listViewModel.getFilterParams()["query"]!!
                        title = query.trim()
                    }
                    if (title.length == 0) title = listViewModel.getTitle()
                }
                if (listViewModel is JobListingViewModel && title.length == 0) {
                    title = listViewModel.getTitle()!!
                }
                viewModel.adapter.removeFeedbackItems()
            }
        }

        if (!viewModel.relevanceLiked!!) {
            // toMutableSet builds a new set, so the set returned by getStringSet is never changed
            // in place. A missing entry starts from the empty default.
            val newUntil = MonsterPreferences.holder.getInstance(viewModel.context).getStringSet("relevantdata", mutableSetOf())?.toMutableSet()
            if (title.length > 0) {
                newUntil?.add(title.toString())
                MonsterPreferences.holder.getInstance(viewModel.context).putStringSet("relevantdata", newUntil!!)
            }
            // The date is stored even when no title was found and nothing was added to the set.
            MonsterPreferences.holder.getInstance(viewModel.context).storeString("relevantdate", getCurrentDate())
        } else {
            // After feedback while liked, the stored flag is set and the rating bar is switched on
            // for this row.
            MonsterPreferences.holder.getInstance(viewModel.context).putBoolean("srp_like_disble", true)
            viewModel.ratingEnabled.set(true)
        }
        viewModel.hideProgress()
        showToastMessage(viewModel.context, viewModel.context.getString(R.string.thanks_val_feed), false, SessionStore.AlertStatus.SUCCESS)
    }

    fun hideProgress() {
        progressVisibility.set(View.GONE)
    }

    fun showProgress() {
        progressVisibility.set(View.VISIBLE)
    }

    fun onNegativeClick(view: View) {
        sendRelevanceFeedback(negativeValue)
        val eventValue = "negative"
        (AnalyticsTrackingUtils.getInstance(context) as AnalyticsTrackingUtils).trackFirebaseSelectContent("similar_jobs_screen", "feedback", eventValue)
        (AnalyticsTrackingUtils.getInstance(context) as AnalyticsTrackingUtils).trackEvent("Relevance_feedback",
                TrackingConstants.eventBuilder.buildRelevanceFeedbackProps("Search_page", "no"))
    }

    fun onPositiveClick(view: View) {
        // The feedback call goes first. The analytics events below are sent whether or not the
        // request is made or succeeds.
        sendRelevanceFeedback(positiveValue)
        val eventValue = "positive"
        (AnalyticsTrackingUtils.getInstance(context) as AnalyticsTrackingUtils).trackFirebaseSelectContent("similar_jobs_screen", "feedback", eventValue)
        (AnalyticsTrackingUtils.getInstance(context) as AnalyticsTrackingUtils).trackEvent("Relevance_feedback",
                TrackingConstants.eventBuilder.buildRelevanceFeedbackProps("Search_page", "yes"))
        // Only the positive path sends this ARE_JOBS_RIGHT click event, tagged with the current
        // and previous screen names.
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "click"
        (AnalyticsTrackingUtils.getInstance(context) as AnalyticsTrackingUtils).sendEventTrack(context,
                "ARE_JOBS_RIGHT", eventDataModel, currentScreenName, ScreenTracker.getPreviousScreenName())
    }

    fun onRatingChanged(v: RatingBar?, rating: Float, fromUser: Boolean) {
        // Acts only when the srp_like_disble flag was false at construction and a bar is given.
        // Ratings above 2 count as positive: 3.0 and 2.5 send 1, while 2.0 sends 0.
        if (!relevanceDisabled!! && v != null) {
            if (rating > 2) {
                sendRelevanceFeedback(positiveValue)
            } else {
                sendRelevanceFeedback(negativeValue)
            }
            // Keyword and location come from stored values, default to empty strings, and are sent
            // with the rating in the tracking event.
            val keyword = MonsterPreferences.holder.getInstance(context).getStringWithDefault("KeywordForCleverTap", "")
            val location = MonsterPreferences.holder.getInstance(context).getStringWithDefault("LocationForCleverTap", "")
            (AnalyticsTrackingUtils.getInstance(context) as AnalyticsTrackingUtils).trackEvent("SearchResultRating",
                    TrackingConstants.eventBuilder.buildSearchRatingProps(currentScreenName, rating.toString(), keyword.toString(), location.toString(), resultId, "mid"))
            (AnalyticsTrackingUtils.getInstance(context) as AnalyticsTrackingUtils).trackFeedback("Search relevance", rating.toString())
        }
    }
}

// The list adapter's observable, under the name this row reads.
private fun JobListingAdapter.getObservable() = observable
