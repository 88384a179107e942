/*
 * Exposes one recruiter "viewed" entry as strings for data binding. Each getter reads the wrapped
 * data again on every access and turns null into an empty string. The avatar URL and the relative
 * time come from buildAvatarUrl and RelativeTimeFormatter.
 */
package app.recruiter2

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.startup.RelativeTimeFormatter
import com.valnenia.seeker.views.model.home.modules.recruiteractioncount.RecruiterViewedData
import com.valnenia.seeker.views.utils.buildAvatarUrl
import java.util.Observable

class RecruiterViewedViewModel(
    private val context: Context,
    private val recruiterViewedData: RecruiterViewedData
) : Observable() {

    /**
     * Starts as GONE and nothing in this class changes it.
     */
    val actionVisibility = ObservableInt(View.GONE)

    val companyName: String
        get() = recruiterViewedData.companyName?.toString() ?: ""

    val designation: String
        get() = recruiterViewedData.designation?.toString() ?: ""

    val avatarUrl: String
        get() = if (recruiterViewedData.avatarUrl != null) {
            context.buildAvatarUrl(recruiterViewedData.avatarUrl.toString())
        } else {
            ""
        }

    val name: String
        get() = recruiterViewedData.name?.toString() ?: ""

    /**
     * An empty string is returned when the timestamp is null or when the formatter returns null.
     */
    val actionTime: String
        get() = if (recruiterViewedData.actionTimestamp != null) {
            RelativeTimeFormatter.getTimeAgo(context, recruiterViewedData.actionTimestamp!!) ?: ""
        } else {
            ""
        }
}
