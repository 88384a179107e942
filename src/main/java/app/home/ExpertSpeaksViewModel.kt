/*
 * Logs a Firebase select-content event for the dashboard's view-all tap, then opens the expert
 * speaks page in WebViewActivity. The context is taken from the tapped view on every click, so
 * none is passed at construction.
 */
package app.home

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.view.common.WebViewActivity
import java.util.Observable

/**
 * Tracks the view-all click and opens the expert speaks page.
 */
class ExpertSpeaksViewModel : Observable() {

    private lateinit var context: Context

    fun onViewAllClick(view: View) {
        context = view.context
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
            "dashboard_screen", "expert_speaks", "view_all"
        )

        WebViewActivity.openUrlWithTitle(
            context,
            "https://jobsite.example/career-advice/career-advice-videos.html",
            context.resources.getString(R.string.expert_speaks)
        )
    }
}
