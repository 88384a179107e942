/*
 * Shows one survey report's title and opens its page in a web view on a learn more click.
 * setContext and setReportInfo must both be called before the getters or the click, because the
 * lateinit fields throw until they are set.
 */
package app.home

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.model.home.modules.surveyreports.SurveyReportInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.view.common.WebViewActivity
import java.util.Observable

class SurveyReportViewModel : Observable() {

    private lateinit var context: Context
    private lateinit var reportInfo: SurveyReportInfo

    fun setContext(context: Context) {
        this.context = context
    }

    fun setReportInfo(reportInfo: SurveyReportInfo) {
        this.reportInfo = reportInfo
    }

    fun getReportInfo(): SurveyReportInfo = reportInfo

    fun getTitleText(): String = reportInfo.title.orEmpty()

    fun onLearnMoreClick(v: View) {
        val url = reportInfo.pageUrl
        // A null or empty pageUrl makes the click do nothing, and no analytics are recorded.
        if (!url.isNullOrEmpty()) {
            val title = getTitleText()
            // The two checks are independent, so a title containing both phrases records two
            // events before the page opens.
            if (reportInfo.title?.contains("Salary Index") == true) {
                val labelValue = "learn_more"
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "monster_salary_index", labelValue)
            }
            if (reportInfo.title?.contains("Employment Index") == true) {
                val labelValue = "learn_more"
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "monster_employment_index", labelValue)
            }
            WebViewActivity.openUrlWithTitle(context, url, title)
        }
    }
}
