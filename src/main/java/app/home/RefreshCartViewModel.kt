package app.home

import android.content.Context
import android.view.View
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.model.home.events.RefreshUpSkillMyCartEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import java.util.Observable

/**
 * Posts a cart refresh event and tracks the premium services click.
 */
class RefreshCartViewModel : Observable() {

    private lateinit var context: Context

    fun onBuyPremiumClick(view: View) {
        // The event carries true and is passed to EventBus.getDefault().k before tracking.
        val event = RefreshUpSkillMyCartEvent(true)
        EventBus.getDefault().post(event)

        // The label keeps its trailing space and is sent exactly as written.
        AnalyticsTrackingUtils.getInstance(context).trackAction(
            TrackingConstants.EventGroup.buyPremiumEvent(),
            "Buy Premium Services "
        )
    }
}
