/*
 * Feeds the home profile summary card. When a Profile is given, the constructor copies its stats
 * into three bindable count strings and builds a greeting from the full name. Card taps log
 * analytics and open ProfilePerformanceActivity with a section key. Counts start at "0" and the
 * greeting at an empty string, and each keeps that value when its part of the profile is null.
 * dispose releases the CompositeDisposable and drops the reference to it.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.formatCount
import com.valnenia.seeker.views.view.home.profile.modules.profileperformance.ProfilePerformanceActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * ViewModel for the profile summary section showing greeting and stat counts.
 */
class ProfileSummaryViewModel(
    private val context: Context,
    private val profile: Profile?
) : Observable() {

    val profileViewCount = ObservableField<String>("0")
    val contactedCount = ObservableField<String>("0")
    val recruiterCount = ObservableField<String>("0")
    val greetingText = ObservableField<String>("")

    private var disposable: CompositeDisposable? = CompositeDisposable()

    init {
        profile?.let { populate(it) }
    }

    private fun populate(data: Profile) {
        val profileStats = data.profileStatsSection
        val personalDetail = data.personalDetailSection?.personalDetails

        // The whole stats object is saved as JSON under profileStatsData before any count is set,
        // so the stored copy is written even when every single stat is null.
        profileStats?.stats?.let { stats ->
            MonsterPreferences.getInstance(context)
                .storeString("profileStatsData", Gson().toJson(stats))

            // Each count is passed through formatCount. A null stat is skipped.
            stats.profileViews?.let { profileViewCount.set(it.formatCount()) }
            stats.contacted?.let { contactedCount.set(it.formatCount()) }
            stats.recruiterConsidered?.let { recruiterCount.set(it.formatCount()) }
        }

        // For example, a fullName of "  X Y " becomes the hi text, a space, "X Y" and a comma,
        // while a null or empty name gives the hi text followed directly by a comma. A null
        // personalDetail leaves the greeting empty.
        personalDetail?.let {
            if (!it.fullName.isNullOrEmpty()) {
                val name = it.fullName?.trim()
                greetingText.set(context.getString(R.string.hi) + " " + name + ",")
            } else {
                greetingText.set(context.getString(R.string.hi) + ",")
            }
        }
    }

    private fun disposeRequest() {
        disposable?.let {
            // dispose runs only when it.isDisposed returns false.
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * After the first call disposable is null, so later calls to dispose or disposeRequest do
     * nothing.
     */
    fun dispose() {
        disposeRequest()
        disposable = null
    }

    fun onCardClick(view: View) {
        // Only the three card ids are handled, and a tap on any other view does nothing. profile
        // is passed on as it is and may be null.
        when (view.id) {
            R.id.llPV -> {
                AnalyticsTrackingUtils.getInstance(context).trackEventModel(
                    "CardClick",
                    TrackingConstants.buildCardClickEvent("HOME_SCREEN", "Profile_Viewed")
                )
                AnalyticsTrackingUtils.getInstance(context).trackAction(
                    TrackingConstants.EventGroup.profileViewedEvent(),
                    "Yes"
                )
                ProfilePerformanceActivity.startWithProfile(
                    context,
                    profile,
                    "PROFILE_VIEWED"
                )
            }

            // Unlike the profile-viewed branch, this one starts the activity before its
            // trackAction call.
            R.id.llCY -> {
                AnalyticsTrackingUtils.getInstance(context).trackEventModel(
                    "CardClick",
                    TrackingConstants.buildCardClickEvent("HOME_SCREEN", "Contacted")
                )
                ProfilePerformanceActivity.startWithProfile(
                    context,
                    profile,
                    "CONTACTED_YOU"
                )
                AnalyticsTrackingUtils.getInstance(context).trackAction(
                    TrackingConstants.EventGroup.contactedYouEvent(),
                    "Yes"
                )
            }

            // Bookmarked taps log only the card-click event, since this branch has no trackAction
            // call.
            R.id.llPB -> {
                AnalyticsTrackingUtils.getInstance(context).trackEventModel(
                    "CardClick",
                    TrackingConstants.buildCardClickEvent("HOME_SCREEN", "Bookmarked_Profile")
                )
                ProfilePerformanceActivity.startWithProfile(
                    context,
                    profile,
                    "PROFILE_BOOKMARKED"
                )
            }
        }
    }
}
