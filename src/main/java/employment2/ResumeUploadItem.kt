/*
 * Handles taps on one resume upload entry in UploadResumeActivity, whose context both methods cast
 * to that activity. Which action runs depends on position: entries above 0 remove their image on
 * edit, and only position 0 starts an upload-source request through the stored uploadAction.
 */
package employment2

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.model.profiebuilding.UploadFileModel
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import java.util.HashMap
import java.util.Observable

class ResumeUploadItem(private val context: Context,
                       val upload: UploadFileModel,
                       private var position: Int,
                       private val uploadAction: ResumeUploadPresenter.UploadAction) : Observable() {

    fun openEditResume(v: View) {
        // Only positions above 0 remove their image. Position 0 is handled only by
        // openUploadFromItem.
        if (position > 0)
            (context as UploadResumeActivity).removeImageAt(position)

        // Tracking parameters are built here but not sent anywhere.
        val params = HashMap<String, String>()
        params.put(AnalyticsKeys.Keys.screenNameKey(), "EDIT_RESUME_SCREEN")
        params.put(AnalyticsKeys.Keys.eventKey(), AnalyticsKeys.Keys.eventValue())
    }

    fun openUploadFromItem(v: View) {
        // Every position other than 0 returns here, so only the first entry can start an upload;
        // the context must be an UploadResumeActivity.
        if (position != 0) return

        (context as UploadResumeActivity).requestUploadSource(uploadAction, "from_item")

        val params = HashMap<String, String>()
        params.put(AnalyticsKeys.Keys.screenNameKey(), "EDIT_RESUME_SCREEN")
        params.put(AnalyticsKeys.Keys.eventKey(), AnalyticsKeys.Keys.eventValue())
    }
}
