/*
 * Backs one education card. educationInfo is lateinit and must be assigned before binding, because
 * both the title getter and the click handler read it. On tap, when the card has a link, it opens
 * that link in a web view and then sends three analytics events: a card click with the previous
 * screen name, a select-content event, and a subscription event keyed by the card's name.
 */
package app.home

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.modules.monstereducation.MonsterEducationInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.common.WebViewActivity
import app.config2.SessionStore
import java.util.Locale
import java.util.Observable

class EducationItemViewModel : Observable() {
    private lateinit var context: Context
    lateinit var educationInfo: MonsterEducationInfo

    fun getEducationTitle(): String = if (educationInfo.title.isNullOrEmpty()) "" else educationInfo.title!!

    fun onEducationClick(view: View) {
        // The context is taken from the tapped view because none is passed in at construction.
        context = view.context
        if (!educationInfo.link_rewrite.isNullOrEmpty()) {
            WebViewActivity.openUrlWithTitle(context, educationInfo.link_rewrite, context.resources.getString(R.string.monster_education))

            val eventDataModel = EventDataModel()
            eventDataModel.cardName = getEducationTitle()
            eventDataModel.eventValue = "click"

            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "MONSTER_EDUCATION",
                eventDataModel, "UPSKILL_SCREEN",
                ScreenTracker.getPreviousScreenName())

            AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent(
                    "upskill_screen",
                    "monster_education",
                    SessionStore.getPatternRegex().replace(educationInfo.title.toString(), "_").uppercase(
                    Locale.ENGLISH
                )
                )

            AnalyticsTrackingUtils.getInstance(context).trackEvent(
                "Subscription",
                EventBuilder.buildSubscriptionEvent(educationInfo.name.toString())
            )
        }
    }
}
