/*
 * Handles the view-all tap on the career services card. It logs the tap twice, once through
 * sendEventTrack with an event valued "viewAll" plus the current and previous screen names, and
 * once as a Firebase select-content event. It then opens the page in WebViewActivity under the
 * career_services title. release removes every observer registered on this Observable.
 */
package app.home

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.common.WebViewActivity
import java.util.Observable

/**
 * Tracks the view-all click and opens the career services page.
 */
class CareerServicesViewModel(private val context: Context) : Observable() {

    fun onViewAllClick(view: View) {
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "viewAll"

        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context,
            "CAREER_SERVICES",
            eventDataModel,
            "UPSKILL_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )

        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
            "upskill_screen", "career_services", "view_all"
        )

        WebViewActivity.openUrlWithTitle(
            context,
            "https://jobsite.example/career-services/",
            context.resources.getString(R.string.career_services)
        )
    }

    /**
     * Clears all observers so this instance stops holding references to whatever subscribed to it.
     */
    fun release() {
        deleteObservers()
    }
}
