/*
 * Backs one pending-action card. pendingAction must be set before binding, since the title and
 * description are read from it. A tap records the card in analytics under a normalized title,
 * marks the profile for refresh on HomeActivity, and posts a navigation event to the profile
 * screen on the default EventBus.
 */
package app.home

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.SessionStore
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Locale
import java.util.Observable

class PendingActionViewModel(private val context: Context) : Observable() {
    /**
     * One instance is reused across clicks, and each tap overwrites the same three fields before
     * sending.
     */
    private val eventData = EventDataModel()

    enum class PhotoSourceType {
        CAMERA, GALLERY, FILE_MANAGER
    }

    var positionIndex: Int = 0
    lateinit var pendingAction: PendingActionsInfo
    var itemPosition: Int = 0
    lateinit var actionVisibility: ObservableInt
    lateinit var listener: BackgroundObservable
    var iconIndex: Int = 0

    fun getDescription(): Spanned = pendingAction.desc.toSpanned()

    fun getTitle() = pendingAction.title

    fun onActionClick(view: View) {
        // Each pattern-regex match in the title is replaced with "_" and the result is upper-cased
        // in the English locale, so the card name does not depend on the device locale.
        eventData.cardName = SessionStore.getPatternRegex().replace(pendingAction.title, "_").uppercase(Locale.ENGLISH)
        eventData.eventValue = "click"
        eventData.cardClickType = "Update"
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "PENDING_ACTIONS", eventData, "HOME_SCREEN", ScreenTracker.getPreviousScreenName())
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
            "dashboard_screen",
            pendingAction.title,
            pendingAction.rightBtnTxt
        )
        HomeActivity.setProfileRefresh(true)
        EventBus.getDefault().post(NotificationNavigationEvent(true, "PROFILE_SCREEN"))
    }

    fun getIconRes(): Int? {
        // Compares the title with the localized "stand out to employers" string. Only that card
        // gets the blue rectangle drawable; any other title gets null.
        return when (pendingAction.title) {
            context.resources.getString(R.string.stand_out_to_employers) -> {
                R.drawable.ic_rectangle_blue_bg
            }
            else -> null
        }
    }
}
