/*
 * Drives the recommended jobs card stack. Each swipe reads the top position from the layout
 * manager and passes it to the adapter. The view-all click sends analytics, stores preference
 * strings and opens the generic job list screen. The adapter must really be a
 * RecommendedJobsCardAdapter, because the swipe handler casts it.
 */
package app.home

import android.content.Context
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.view.customviews.cardstackview.CardStackLayoutManager
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import app.startup.Logger
import java.util.Observable
import com.yuyakaido.android.cardstackview.Direction as SwipeDirection
import com.yuyakaido.android.cardstackview.CardStackListener as SwipeListener

/**
 * Card stack callbacks: a left swipe dismisses the top card and a right swipe saves it. The
 * visibility fields are lateinit and must be set before they are bound.
 */
class RecommendedJobsCardViewModel(
    private val context: Context,
    private val csvManager: CardStackLayoutManager,
    private val csvAdapter: RecyclerView.Adapter<*>
) : Observable(), SwipeListener {
    lateinit var loadingVisibility: ObservableInt
    lateinit var jobsVisibility: ObservableInt
    lateinit var errorVisibility: ObservableInt
    /**
     * One model is reused across clicks; each click reassigns eventValue and source before the
     * model is sent.
     */
    private val eventModel = EventDataModel()

    override fun onCardDragging(direction: SwipeDirection, ratio: Float) {}
    override fun onCardRewound() {}
    override fun onCardSwiped(direction: SwipeDirection) {
        when(direction) {
            SwipeDirection.Left ->  {
                // The position is read at callback time, inside the swipe callback.
                val pos = csvManager.getTopPosition()
                (csvAdapter as RecommendedJobsCardAdapter).dismiss(pos)
            }
            SwipeDirection.Right ->  {
                val pos = csvManager.getTopPosition()
                (csvAdapter as RecommendedJobsCardAdapter).saveJob(pos)
            }
            else -> {
                Logger.d("RecommendedJobsCard", "Swiped ${csvManager.getTopPosition()} of ${csvAdapter.itemCount}")
            }
        }
    }

    override fun onCardCanceled() {}

    /// Open the recommended jobs list
    fun onRecruiterDetailClick(view: android.view.View) {
        eventModel.eventValue = "click"
        eventModel.source = "HOME_SECTION"
        // Three trackers record the same click: an event track with the previous screen name, a
        // Firebase select-content event and a home "ViewAll" event.
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "RECOMMENDED_JOBS", eventModel, "HOME_SCREEN", ScreenTracker.getPreviousScreenName())
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("dashboard_screen", "recommended_jobs", "view_all")
        AnalyticsTrackingUtils.getInstance(context).trackEvent("ViewAll", TrackingConstants.EventBuilder.buildHomeEvent("HOME_SCREEN", "recomondedJobs"))
        // These keys are overwritten on every click, so they hold only the most recent values.
        MonsterPreferences.getInstance(context).storeString("KeywordForCleverTap", "Recommended Jobs")
        MonsterPreferences.getInstance(context).storeString("LocationForCleverTap", "")
        // The list opens with the recommended_jobs string as its title and the previous screen
        // name passed along.
        GenericJobListActivity.startWithJobAlert(context,null,context.getString(R.string.recommended_jobs),0, "RECOMMENDED_JOB_SCREEN", ScreenTracker.getPreviousScreenName(), "RECRUITER_DETAIL_SECTION","")
    }
}
