/*
 * Backs an expert speak video item with an image URL and a name that is never null. On play it
 * takes a video ID from the item's URL and plays it in the hosting activity, logging the item
 * position. A missing ID or a context that is not an activity shows a failure toast instead.
 */
package app.home

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.expertspeaks.ExpertSpeakInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.playYoutubeVideo
import com.valnenia.seeker.views.utils.showToastMessage
import app.config2.SessionStore as Constants
import java.util.Observable

class ExpertSpeakViewModel(
    private val context: Context,
    private val info: ExpertSpeakInfo,
    private val position: Int
) : Observable() {

    val imageUrl: String
        get() = "https://media.careers.example/trex/prod-cdn/media/" + info.image

    val safeName: String
        get() = if (info.name.isNullOrEmpty()) "" else info.name!!

    fun onPlayClick(view: android.view.View) {
        // A null or empty URL returns silently, with no toast.
        if (info.video_url.isNullOrEmpty()) return
        val urlData = info.video_url!!.split("v=")
        val videoId = if (urlData.size > 1) urlData[1] else ""
        if (context is AppCompatActivity && videoId.isNullOrEmpty().not())
        {
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("dashboard_screen",
                "expert_speaks","Play_$position")
            (context as AppCompatActivity).playYoutubeVideo(videoId)
        }
        else
            context.showToastMessage(context.resources.getString(R.string.error_youtube_player2), true, Constants.AlertStatus.FAIL)
    }
}
