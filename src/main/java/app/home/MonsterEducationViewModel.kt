/*
 * Handles the view-all tap on the education card of the upskill screen. It takes the context from
 * the tapped view and sends a MONSTER_EDUCATION event valued "viewAll" with the previous screen
 * name. It then opens the courses and certifications page in WebViewActivity under the
 * monster_education title.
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
 * Tracks the view-all click and opens the education page.
 */
class MonsterEducationViewModel : Observable() {

    private lateinit var context: Context

    fun onViewAllClick(view: View) {
        // The lateinit field stays unset until the first click assigns it, because the class takes
        // no constructor context.
        context = view.context
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "viewAll"

        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context,
            "MONSTER_EDUCATION",
            eventDataModel,
            "UPSKILL_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )

        WebViewActivity.openUrlWithTitle(
            context,
            "https://jobsite.example/courses-certifications/",
            context.resources.getString(R.string.monster_education)
        )
    }
}
