/*
 * Serves two taps on the home feedback card. One starts HomeFeedbackActivity, which needs the
 * constructor context to be an Activity. The other hands the rating flow to RatingDialogHelper and
 * ignores repeats within one second.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.valnenia.seeker.views.utils.RatingDialogHelper
import com.valnenia.seeker.views.view.home.moredetails.modules.feedback.HomeFeedbackActivity
import app.config2.SessionStore.HomeTab
import java.util.Observable

/**
 * Opens the feedback screen and triggers the rating flow.
 */
class FeedbackViewModel(private val context: Context) : Observable() {

    private var lastClickTime: Long = 0

    fun onFeedbackClick(view: View) {
        (context as Activity).startActivity(Intent(context, HomeFeedbackActivity::class.java))
    }

    /** Debounced rating trigger, 1000 ms window */
    fun onDebouncedClick(view: View) {
        // For example, if the last accepted tap was at 5000 ms, a tap at 5600 ms gives 600 < 1000
        // and is dropped, while a tap at 6100 ms passes and becomes the new mark.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        RatingDialogHelper.onRatingTypeTriggered(context, "2", HomeTab.HOME)
    }

}
