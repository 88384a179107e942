/*
 * Backs a career services card by exposing an image URL and a name taken from the lateinit info
 * object, and its click handler opens the card's URL in an in-app web view titled from a string
 * resource, then sends three analytics events. Assign info before any getter or onCardClick runs,
 * because reading an unset lateinit property throws.
 */
package app.home

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.modules.careerservices.CareerServicesInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.view.common.WebViewActivity
import app.config2.SessionStore as Constants
import java.util.Locale
import java.util.Observable

class CareerServicesViewModel2(private val context: Context) : Observable() {
    lateinit var info: CareerServicesInfo
    val imageUrl: String
        get() = "https://media.careers.example/trex/prod-cdn/media/" + info.image

    val name: String?
        get() = info.name

    fun onCardClick(view: View) {
        // When the URL is null or empty the click does nothing, with neither navigation nor
        // tracking.
        if (info.url.isNullOrEmpty().not()) {
            val title = context.resources.getString(R.string.career_services)
            WebViewActivity.openUrlWithTitle(context, info.url, title)
            // If name is null, toString() gives the text "null", which is then sent as the value.
            AnalyticsTrackingUtils.getInstance(context).trackEvent("Subscription", TrackingConstants.EventBuilder.buildSubscriptionEvent(info.name.toString()))
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("upskill_screen", "career_services", info.name.toString())
            val dataModel = EventDataModel()
            dataModel.eventValue = "click"
            // Each occurrence of PATTERN_NOT_ALPHA_NUMERIC becomes an underscore. Locale.ENGLISH
            // keeps the uppercasing the same whatever the device locale is.
            dataModel.cardName = info.name.toString().replace(Constants.PATTERN_NOT_ALPHA_NUMERIC, "_").uppercase(Locale.ENGLISH)
            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "CAREER_SERVICES", dataModel, "UPSKILL_SCREEN", ScreenTracker.getPreviousScreenName())
        }
    }
}
