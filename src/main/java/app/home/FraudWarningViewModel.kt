/*
 * Opens the fraud warning page titled beware_of_fraud with the flag set to true, then logs the tap
 * as an action with value "Yes". The URL path is appended from the url of the first
 * DescriptionData item.
 */
package app.home

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.DescriptionData
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.view.common.WebViewActivity
import java.util.Observable

/**
 * Opens the fraud warning page in a web view and tracks the click.
 */
class FraudWarningViewModel(
    private val context: Context,
    private val items: List<DescriptionData>?
) : Observable() {

    fun onFraudClick(view: View) {
        WebViewActivity.openUrlWithTitleAndFlag(
            context,
            "jobsite.example/trex/android/en${items?.get(0)?.url}",
            context.resources.getString(R.string.beware_of_fraud),
            true
        )
        // The action is tracked only after openUrlWithTitleAndFlag returns, so the page launch
        // happens before the analytics call.
        AnalyticsTrackingUtils.getInstance(context).trackAction(
            TrackingConstants.EventGroup.fraudWarningEvent(),
            "Yes"
        )
    }
}
