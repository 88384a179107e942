/*
 * Backs a network screen that shows how many companies and recruiters the user follows, taking
 * both counts as strings. The constructor picks singular or plural labels from string resources.
 * Each click handler opens the follow list when its count is not zero and then logs the tap
 * through several analytics calls, reusing one event model.
 */
package app.autoapply

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.view.home.track.CompaniesRecruiterListActivity
import java.util.Observable

class FollowNetworkViewModel(val context: Context,var followRecruiter:String,var followCompany:String) : Observable() {

    /**
     * These hold the raw count strings from the constructor; the click handlers read them both for
     * the zero check and as the count passed to the list screen.
     */
    val companiesCount = ObservableField(followCompany)
    val getRecruitersLabel = ObservableField(followRecruiter)
    val followTotal= ObservableInt(0)
    private val eventModel: EventDataModel = EventDataModel()
    val companiesLabel= ObservableField("")

    val recruitersLabel= ObservableField("")

    /**
     * Only the exact string "1" selects the singular label; "0", "2" or any other text gets the
     * plural.
     */
    init {
        if(followCompany=="1"){
            companiesLabel.set(context.getString(R.string.company))
        }else{
            companiesLabel.set(context.getString(R.string.companies))
        }

        if(followRecruiter=="1"){
            recruitersLabel.set(context.getString(R.string.recruiter))
        }else{
            recruitersLabel.set(context.getString(R.string.recruiters))
        }
    }


    /**
     * A count of "0" makes the tap do nothing, with no list and no tracking. Otherwise the list
     * opens with type 0 for companies, and eventValue is set just before sending, so the shared
     * event model carries "click".
     */
    fun onCompaniesClicked(view:View){
        if(!companiesCount.get().equals("0")) {
            AnalyticsTrackingUtils.getInstance(context).trackEvent(
                "CompaniesFollowedClicked", TrackingConstants.EventBuilder.buildFollowEventData(
                    "NETWORK_SCREEN", "company_you_follow", companiesCount.get()))
            CompaniesRecruiterListActivity.start(context, 0, companiesCount.get())
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "track_screen", "network", "companies"
            )
            eventModel.eventValue = "click"
            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "COMPANIES_FOLLOWED", eventModel, "NETWORK_SCREEN",ScreenTracker.getPreviousScreenName())
        }
    }


    fun onRecruitersClicked(view:View){
        if(!getRecruitersLabel.get().equals("0")) {
            // Type 1 selects the recruiter list; here the screen is started before the first
            // tracking call.
            CompaniesRecruiterListActivity.start(context, 1, getRecruitersLabel.get())
            AnalyticsTrackingUtils.getInstance(context).trackEvent(
                "RecruiterFollowedClicked", TrackingConstants.EventBuilder.buildFollowEventData(
                    "NETWORK_SCREEN","recruiter_you_follow", getRecruitersLabel.get()))
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "track_screen", "network", "recruiters"
            )
            eventModel.eventValue = "click"
            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "RECRUITER_FOLLOWED", eventModel, "NETWORK_SCREEN",ScreenTracker.getPreviousScreenName())
        }
    }
}
