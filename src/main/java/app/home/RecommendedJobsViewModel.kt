/*
 * Backs the home screen's recommended jobs section. It has three binding visibility fields and
 * click handlers that log analytics and then navigate. The applied and preference handlers run the
 * same steps and differ only in the tracking label and the final mode argument they pass to
 * GenericJobListActivity. Editing preferences opens JobPreferenceActivity2 for a result instead.
 */
package app.home

import activitybase.ThemedActivity
import android.content.Context
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.home.profile.modules.jobpreference.JobPreferenceActivity2
import java.util.Observable

class RecommendedJobsViewModel(private val context: Context) : Observable() {
    /**
     * All three start as GONE, so the section stays hidden until the owner sets one of them to
     * VISIBLE.
     */
    val emptyVisibility = androidx.databinding.ObservableInt(android.view.View.GONE)
    val progressVisibility = androidx.databinding.ObservableInt(android.view.View.GONE)
    val contentVisibility = androidx.databinding.ObservableInt(android.view.View.GONE)
    /**
     * The model is shared by every handler. Each one reassigns eventValue and source before
     * sending, so the values from one click do not carry over to the next.
     */
    private val eventModel = EventDataModel()

    private val recommendationTracker = io.reactivex.disposables.CompositeDisposable()

    /// Navigate to my applied jobs
    fun onAppliedJobsClick(view: android.view.View) {
        eventModel.eventValue = "click"
        eventModel.source = "HOME_SECTION"
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "RECOMMENDED_JOBS", eventModel, "HOME_SCREEN", ScreenTracker.getPreviousScreenName())
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("dashboard_screen", "recommended_jobs", "view_all")
        // Only the label "recommendedAppliedHistory" separates this event from the preference
        // click's event.
        AnalyticsTrackingUtils.getInstance(context).trackEvent("ViewAll", TrackingConstants.EventBuilder.buildHomeEvent("HOME_SCREEN", "recommendedAppliedHistory"))
        MonsterPreferences.getInstance(context).storeString("KeywordForCleverTap", "Recommended Jobs")
        MonsterPreferences.getInstance(context).storeString("LocationForCleverTap", "")
        // The final argument "appliedHistory" selects which list the shared screen shows.
        GenericJobListActivity.startWithJobAlert(context,null,context.getString(R.string.recommended_jobs),0, "RECOMMENDED_JOB_SCREEN", ScreenTracker.getPreviousScreenName(), "HOMEPAGE","", "appliedHistory")
    }

    /// Navigate to my preference jobs
    fun onPreferenceJobsClick(view: android.view.View) {
        eventModel.eventValue = "click"
        eventModel.source = "HOME_SECTION"
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "RECOMMENDED_JOBS", eventModel, "HOME_SCREEN", ScreenTracker.getPreviousScreenName())
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("dashboard_screen", "recommended_jobs", "view_all")
        // The label "recommendedPreference" marks this path in tracking.
        AnalyticsTrackingUtils.getInstance(context).trackEvent("ViewAll", TrackingConstants.EventBuilder.buildHomeEvent("HOME_SCREEN", "recommendedPreference"))
        MonsterPreferences.getInstance(context).storeString("KeywordForCleverTap", "Recommended Jobs")
        MonsterPreferences.getInstance(context).storeString("LocationForCleverTap", "")
        // The final argument "preference" opens the same screen in preference mode.
        GenericJobListActivity.startWithJobAlert(context,null,context.getString(R.string.recommended_jobs),0, "RECOMMENDED_JOB_SCREEN", ScreenTracker.getPreviousScreenName(), "HOMEPAGE","", "preference")
    }

    /**
     * Unlike the other handlers, this one takes no View parameter, and it logs "jd_page" and
     * "click" where they log "click" and "view_all".
     */
    fun onEditPreferenceClick() {
        eventModel.eventValue = "jd_page"
        eventModel.source = "HOME_SECTION"
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "RECOMMENDED_JOBS", eventModel, "HOME_SCREEN", ScreenTracker.getPreviousScreenName())
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("dashboard_screen", "recommended_jobs", "click")
        AnalyticsTrackingUtils.getInstance(context).trackEvent("EditJobPreferenceStart", TrackingConstants.EventBuilder.buildEditPreferenceEvent("HOME_SCREEN"))
        AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked("Job Preferences",true,"Home Page",false)
        // If the context is not a ThemedActivity, this cast throws. Request code 1003 is passed
        // along with the result launch.
        JobPreferenceActivity2.startForResult(context as ThemedActivity, 1003, "HOME_EDIT_PREFERENCE")
    }

}
