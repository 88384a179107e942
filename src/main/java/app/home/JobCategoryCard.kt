/*
 * Backs a home-screen card for one job category: getDisplayName turns the card's English category
 * name into a localized label, and onCardClick picks that category's listing filter, records
 * several analytics events, stores the keyword in preferences and opens the job listing. Both
 * methods read the three lateinit fields, which nothing here assigns, so the caller must set them
 * before either runs. The two when blocks match the same nine exact name strings, so a new
 * category needs a branch in each. For the ninth name, "Jobs Near Me", onCardClick navigates
 * inside its branch instead of in the final block.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.home.modules.jobsbycategory.JobsByCategoryInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.jobs.joblisting.filter.FilterActivity
import app.startup.AnalyticsTracker
import app.config2.SessionStore
import java.util.Locale
import java.util.Observable

class JobCategoryCard : Observable() {
    /**
     * Used for string resources and every singleton lookup; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Its name picks the branch in both methods; matching is exact and case-sensitive, so a name
     * such as "IT jobs" falls to the else branch.
     */
    private lateinit var categoryInfo: JobsByCategoryInfo
    /**
     * Mutated in place by onCardClick (cardName, then eventValue) and then sent, so the same
     * object keeps the values from the most recent click.
     */
    private lateinit var eventModel: EventDataModel

    /**
     * Returns the localized label for one of the nine known names and an empty string for any
     * other value.
     */
    fun getDisplayName(): String {
        return when (categoryInfo.name) {
            "Fresher Jobs" -> context.getString(R.string.fresher_jobs)
            "Walk-in Jobs" -> context.getString(R.string.walk_in_jobs)
            "Contract Jobs" -> context.getString(R.string.contract_jobs)
            "IT Jobs" -> context.getString(R.string.it_jobs)
            "Call Centre/BPO/Customer Service" -> context.getString(R.string.call_centre_bpo_customer_service)
            "Sales / Business Development Jobs" -> context.getString(R.string.sales_business_development_jobs)
            "Finance & Account Jobs" -> context.getString(R.string.finance_and_account_jobs)
            "Manufacturing/Engineering Jobs" -> context.getString(R.string.manufacturing_engineering_jobs)
            "Jobs Near Me" -> context.getString(R.string.jobs_near_me)
            else -> ""
        }
    }

    /**
     * Per click: choose the filter, label and event names for the category, send analytics, then
     * open the listing; the view argument is not read.
     */
    fun onCardClick(view: View) {
        val bundle = Bundle()
        // Every known branch overwrites this label, so only an unknown category reports the
        // walk-in label in the CardClick event.
        var string = context.getString(R.string.walk_in_jobs)
        // eventX and eventY are vals, so every when branch must assign each of them exactly once
        // or the code does not compile.
        val eventX: String
        val eventY: String
        when (categoryInfo.name) {
            "Fresher Jobs" -> {
                string = context.getString(R.string.fresher_jobs)
                eventX = "FRESHER_JOBS"
                eventModel.cardName = SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.ENGLISH)
                // This value replaces the one set just above, so the stored card name comes from
                // this regex, which turns each run of whitespace or of the characters '!' through
                // '/' into one underscore: "Fresher Jobs" becomes "FRESHER_JOBS".
                eventModel.cardName = categoryInfo.name.toString()
                    .replace(Regex("[\\s!-/]+"), "_")
                    .uppercase(Locale.ENGLISH)
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "jobs_by_category", "fresher_jobs")
                // Each known branch puts its filter key into the bundle, and the final block hands
                // that bundle to the listing; here the filter is an experience range.
                bundle.putString("experienceRanges", "0~1")
                // Every known branch writes its category name as the keyword and an empty
                // location, replacing whatever an earlier click stored under these keys.
                MonsterPreferences.holder.getInstance(context).storeString("KeywordForCleverTap", "Fresher Jobs")
                MonsterPreferences.holder.getInstance(context).storeString("LocationForCleverTap", "")
                eventY = "FRESHER_JOBS_SECTION"
            }
            "Walk-in Jobs" -> {
                string = context.getString(R.string.walk_in_jobs)
                eventX = "WALKIN_JOBS"
                eventModel.cardName = SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.ENGLISH)
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "jobs_by_category", "walk_in_jobs")
                // Replaces the date items held in FilterActivity's shared static field with a
                // fresh default list before the walk-in listing opens.
                FilterActivity.dateItems = (
                    FilterActivity.createDefaultDateItems()
                )
                bundle.putString("jobTypes", "Walkin Job")
                MonsterPreferences.holder.getInstance(context).storeString("KeywordForCleverTap", "Walk-in Jobs")
                MonsterPreferences.holder.getInstance(context).storeString("LocationForCleverTap", "")
                eventY = "WALKIN_JOBS_SECTION"
            }
            "Contract Jobs" -> {
                string = context.getString(R.string.contract_jobs)
                eventX = "CONTRACT_JOBS"
                eventModel.cardName = SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.getDefault())
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "jobs_by_category", "contract_jobs")
                bundle.putString("jobTypes", "Contract Job")
                MonsterPreferences.holder.getInstance(context).storeString("KeywordForCleverTap", "Contract Jobs")
                MonsterPreferences.holder.getInstance(context).storeString("LocationForCleverTap", "")
                eventY = "CONTRACT_JOBS_SECTION"
            }
            "IT Jobs" -> {
                string = context.getString(R.string.it_jobs)
                eventX = "IT_JOBS"
                eventModel.cardName = SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.ENGLISH)
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "jobs_by_category", "it_jobs")
                // The filter value is the listing's own category text, which differs from the card
                // name, for example "IT" for "IT Jobs".
                bundle.putString("functions", "IT")
                MonsterPreferences.holder.getInstance(context).storeString("KeywordForCleverTap", "IT Jobs")
                MonsterPreferences.holder.getInstance(context).storeString("LocationForCleverTap", "")
                eventY = "IT_JOBS_SECTION"
            }
            "Call Centre/BPO/Customer Service" -> {
                string = context.getString(R.string.call_centre_bpo_customer_service)
                eventX = "BPO_JOBS"
                eventModel.cardName = SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.ENGLISH)
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "jobs_by_category", "call_centre")
                bundle.putString("functions", "Customer Service/Call Centre/BPO")
                MonsterPreferences.holder.getInstance(context).storeString("KeywordForCleverTap", "Call Centre/BPO/Customer Service")
                MonsterPreferences.holder.getInstance(context).storeString("LocationForCleverTap", "")
                eventY = "BPO_JOBS_SECTION"
            }
            "Sales / Business Development Jobs" -> {
                string = context.getString(R.string.sales_business_development_jobs)
                eventX = "SALES_JOBS"
                eventModel.cardName = SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.ENGLISH)
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "jobs_by_category", "sales")
                bundle.putString("functions", "Sales/Business Development")
                MonsterPreferences.holder.getInstance(context).storeString("KeywordForCleverTap", "Sales / Business Development Jobs")
                MonsterPreferences.holder.getInstance(context).storeString("LocationForCleverTap", "")
                eventY = "SALES_JOBS_SECTION"
            }
            "Finance & Account Jobs" -> {
                string = context.getString(R.string.finance_and_account_jobs)
                eventX = "FINANCE_JOBS"
                eventModel.cardName = SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.ENGLISH)
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "jobs_by_category", "finance")
                bundle.putString("functions", "Finance & Accounts")
                MonsterPreferences.holder.getInstance(context).storeString("KeywordForCleverTap", "Finance & Account Jobs")
                MonsterPreferences.holder.getInstance(context).storeString("LocationForCleverTap", "")
                eventY = "FINANCE_JOBS_SECTION"
            }
            "Manufacturing/Engineering Jobs" -> {
                string = context.getString(R.string.manufacturing_engineering_jobs)
                eventX = "ENGINEERING_JOBS"
                eventModel.cardName = SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.ENGLISH)
                AnalyticsTrackingUtils.getInstance(context)
                    .trackFirebaseSelectContent("dashboard_screen", "jobs_by_category", "manufacturing")
                bundle.putString("functions", "Manufacturing/Engineering/R&D")
                MonsterPreferences.holder.getInstance(context).storeString("KeywordForCleverTap", "Manufacturing/Engineering Jobs")
                MonsterPreferences.holder.getInstance(context).storeString("LocationForCleverTap", "")
                eventY = "ENGINEERING_JOBS_SECTION"
            }
            "Jobs Near Me" -> {
                string = context.getString(R.string.jobs_near_me)
                eventX = "JOBS_NEAR_ME"
                eventModel.cardName = SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.ENGLISH)
                // This flag also keeps the bundle non-empty, but the final navigation block skips
                // this category because the listing is opened here.
                bundle.putBoolean("is_from_job_near_me", true)
                MonsterPreferences.holder.getInstance(context).storeString("KeywordForCleverTap", "Jobs Near Me")
                MonsterPreferences.holder.getInstance(context).storeString("LocationForCleverTap", "")
                // Opens the listing here with an empty title and without eventY; the !! throws a
                // NullPointerException when no login event is stored, before any analytics below
                // are sent.
                FlutterNavigationActivity.openSrpWithBundle(
                    context,
                    true,
                    bundle,
                    true,
                    "",
                    jobAlertInfo = SessionStore.getLoginEvent()!!.jobAlertInfo
                )
                // Assigned only to satisfy the val rule, since this category's navigation has
                // already happened and the final block skips it.
                eventY = "JOBS_NEAR_ME_SECTION"
            }
            else -> {
                // Unknown names add nothing to the bundle and set no cardName, so eventModel keeps
                // its previous card name and eventY stays empty.
                eventX = "CONTRACT_JOB_SCREEN"
                eventY = ""
            }
        }
        // Runs for every category, known or not, before the events below are built.
        ScreenTracker.setCurrentScreen("HOME_SCREEN")
        // Logs the name after the same sanitizing step the branches use for cardName, so unknown
        // names are logged too.
        AnalyticsTracker.getInstance(context)
            .logViewItemList(
                SessionStore.specialCharsRegex()
                    .replace(categoryInfo.name.toString(), "_")
                    .uppercase(Locale.ENGLISH)
            )
        // Reports the branch's eventX with a fresh Job and EventDataModel rather than the shared
        // eventModel.
        AnalyticsTrackingUtils.getInstance(context)
            .trackEventWithDetails(
                context,
                "HOMEPAGE",
                Job(),
                EventDataModel(),
                "HOMEPAGE",
                eventX,
                "HOME_SCREEN",
                ScreenTracker.getPreviousScreenName(),
                ""
            )
        // Set just before the send, so the event carries the cardName chosen by the branch
        // together with the value "click".
        eventModel.eventValue = "click"
        AnalyticsTrackingUtils.getInstance(context)
            .sendEventTrack(context, "JOBS_BY_CATEGORY", eventModel, "HOME_SCREEN", ScreenTracker.getPreviousScreenName())
        // Uses the localized label, not the English name, so the reported text depends on the
        // device language.
        AnalyticsTrackingUtils.getInstance(context)
            .sendEvent("CardClick", EventBuilder.buildEvent("HOME_SCREEN", string))
        // Unknown categories put nothing in the bundle, so no listing is opened for them
        if (!bundle.isEmpty && categoryInfo.name != "Jobs Near Me") {
            // Passes the localized label as the title and eventY as the section name, unlike the
            // Jobs Near Me call, which passes an empty title.
            FlutterNavigationActivity.openSrpWithBundle(
                context,
                true,
                bundle,
                true,
                string,
                eventY,
                "",
                true
            )
        }
    }
}
