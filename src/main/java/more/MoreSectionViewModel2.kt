/*
 * Drives one row of the account menu by exposing the row's title and cart badge to data binding
 * and, on click, choosing an action by comparing the section title with localized string
 * resources. Most actions log analytics events and then open a screen, the store listing or a
 * share sheet. The getters write to the binding directly, so binding the title and cart count also
 * sets view visibility and drawables as a side effect. The context must be an Activity for every
 * branch that casts it.
 */
package more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.BaseObservable
import app.config2.SessionStore
import app.databinding.MoreSectionBinding2
import app.startup.AnalyticsTracker
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.more.MoreSectionModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBundleUtils
import com.valnenia.seeker.views.utils.RatingDialogHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.openPlayStore
import com.valnenia.seeker.views.utils.setDropdownDrawable
import com.valnenia.seeker.views.utils.shareLink
import com.valnenia.seeker.views.view.home.CareerServiceActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.feedback.FeedbackActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.ManageJobAlertActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity
import com.valnenia.seeker.views.view.staticContent.PrivacyPolicyActivity

class MoreSectionViewModel2(
    private val context: Context,
    private val section: MoreSectionModel,
    private val binding: MoreSectionBinding2
) : BaseObservable() {

    /**
     * One instance is reused by every click on this row, so fields set in one call stay set for
     * the next.
     */
    private val eventData = EventDataModel()


    /**
     * Delegates to RatingDialogHelper with a fixed trigger value and the RATING tab.
     */
    private fun showRatingPrompt() {
        RatingDialogHelper.onRatingTypeTriggered(
            context,
            "2",
            SessionStore.HomeTab.RATING
        )
    }

    /**
     * Returns the badge text and, as a side effect, shows the badge only for the cart row. The
     * text is "0" there and empty elsewhere.
     */
    fun updateCartVisibility(): String {
        if (section.title == context.getString(R.string.my_cart)) {
            binding.tvCartCount.visibility = View.VISIBLE
            return "0"
        } else {
            binding.tvCartCount.visibility = View.GONE
            return ""
        }
    }

    fun getSection(): MoreSectionModel {
        return section
    }

    fun onItemClick(view: View) {
        // Branches match on the exact translated title, so a title that equals none of these
        // strings makes the click do nothing.
        when (section.title) {
            context.getString(R.string.settings) -> {
                AnalyticsTrackingUtils.getInstance(context).trackEvent(
                    "SettingClicked",
                    EventBundleUtils.screenBundle("ACCOUNT_SCREEN")
                )
                eventData.eventValue = "click"
                // Settings is the only branch that sets source, and the value stays on eventData
                // for later clicks of this row.
                eventData.source = "SETTING_SECTION"
                AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
                        context,
                        "SETTINGS",
                        eventData,
                        "ACCOUNT_SCREEN",
                        ScreenTracker.getPreviousScreenName())
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "ACCOUNT_SCREEN",
                    "settings",
                    ""
                )
                SettingsActivity.startWithScreen(context, "ACCOUNT_SCREEN")
            }
            context.getString(R.string.manage_job_alert) -> {
                eventData.eventValue = "click"
                AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "MANAGE_JOB_ALERT", eventData, "ACCOUNT_SCREEN", ScreenTracker.getPreviousScreenName())
                // The cast below throws ClassCastException if the row was created with a
                // non-Activity context.
                AnalyticsTrackingUtils.getInstance(context).trackEvent("ManageJobAlertClicked", EventBundleUtils.screenBundle("ACCOUNT_SCREEN"))
                (context as Activity).startActivity(
                    Intent(
                        context,
                        ManageJobAlertActivity::class.java
                    )
                )
            }
            context.getString(R.string.feedback) -> {
                eventData.eventValue = "click"
                AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "FEEDBACK", eventData, "ACCOUNT_SCREEN", ScreenTracker.getPreviousScreenName())
                AnalyticsTrackingUtils.getInstance(context).trackEvent("FeedbackClicked", EventBundleUtils.screenBundleWithSource("ACCOUNT_SCREEN"))
                (context as Activity).startActivity(
                    Intent(
                        context,
                        FeedbackActivity::class.java
                    )
                )
            }
            context.getString(R.string.share_app)-> {
                AnalyticsTrackingUtils.getInstance(context).trackEvent("ShareAppClicked", EventBundleUtils.screenBundle("ACCOUNT_SCREEN"))
                eventData.eventValue = "click"
                AnalyticsTrackingUtils.getInstance(context).sendEventTrack(context, "SHARE_APP", eventData, "ACCOUNT_SCREEN", ScreenTracker.getPreviousScreenName())
                // A fixed store listing URL, used both for the share log and as the shared text.
                val deepLinkShare = "https://play.google.com/store/apps/details?id=com.valnenia.seeker.views&hl=en"
                AnalyticsTracker.getInstance(context).logShare("text/plain", deepLinkShare)
                AnalyticsTrackingUtils.getInstance(context).trackEvent("Share App", EventBundleUtils.screenBundleWithSource("ACCOUNT_SCREEN"))
                (context as Activity).shareLink("Jobs App", deepLinkShare)
                // The 3000 ms delay runs on the main looper regardless of what happens in the
                // share sheet, so the rating prompt appears whether or not the user actually
                // shares.
                Handler(Looper.getMainLooper()).postDelayed({
                    showRatingPrompt()
                }, 3000)

            }
            context.getString(R.string.my_cart) -> {
                // Opens the cart web page in CareerServiceActivity under the localized cart title,
                // and this row sends no analytics.
                CareerServiceActivity.start(
                    context,
                    "<host-address>/android/<dynamic-language>/cart?app=true&platform=android",
                    context.resources.getString(R.string.my_cart),
                    false
                )
            }
            context.getString(R.string.update_app) -> {
                AnalyticsTrackingUtils.getInstance(context).trackEvent("UpdateAppClicked", EventBundleUtils.screenBundle("ACCOUNT_SCREEN"))
                (context as Activity).openPlayStore()
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "ACCOUNT_SCREEN",
                    "update_app",
                    ""
                )
            }
            // Rate app opens the same store listing as update app but logs no analytics.
            context.getString(R.string.rate_app) -> {
                (context as Activity).openPlayStore()
            }
            context.getString(R.string.faq)->{
                // FAQ reuses PrivacyPolicyActivity and selects its content with the "faq" key.
                PrivacyPolicyActivity.start(context as Activity, "faq")
            }
        }
    }

    fun getTitleText(): String {
        // This is a getter with side effects: binding the title also sets or clears the dropdown
        // drawable on tvTitle.
        val isSetting = section.title == context.getString(R.string.settings)

        //only for settings show drawable
        if (isSetting) {
            context.setDropdownDrawable(binding.tvTitle)
        } else {
            // Zero resource ids remove all four compound drawables, which undoes a drawable set
            // earlier on the same view.
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        // A null or empty title gives an empty string, so the bound text is never null.
        return if (section.title.isNullOrEmpty()) {
            ""
        } else {
            section.title!!
        }
    }

}
