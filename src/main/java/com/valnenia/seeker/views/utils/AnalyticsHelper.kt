/*
 * Collects analytics strings and property-map builders in one singleton, and passes the tracker
 * through getInstance. Each builder puts every parameter into a new HashMap under the parameter's
 * own name, null values included, so the key set never changes with the input. The HashMap keeps
 * no insertion order, so readers must look values up by key. String members return a literal
 * spelled like the member.
 */
package com.valnenia.seeker.views.utils

import android.content.Context

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object AnalyticsHelper {

    /**
     * buildParams("home") yields {screenName=home, joinTrimmed=null}: the null default still adds
     * the joinTrimmed key rather than leaving it out.
     */
    object EventBuilder {
        fun buildEvent(screenName: Any?, query: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "query" to query)
        fun buildParams(screenName: Any?, joinTrimmed: Any? = null): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "joinTrimmed" to joinTrimmed)
        fun screenParams(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        /**
         * workExperienceDeleteParams and awardsDeleteParams build identical maps keyed screenName
         * and flag, so the map alone does not show which section was meant.
         */
        fun workExperienceDeleteParams(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
        fun awardsDeleteParams(screenName: Any?, flag: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "flag" to flag)
    }
    /**
     * A direct member of AnalyticsHelper, called as AnalyticsHelper.createEventItem. Its keys
     * match the strings EventGroup.eventCategory() and eventAction() return.
     */
    fun createEventItem(eventCategory: Any?, eventAction: Any?): HashMap<String, Any?> = hashMapOf("eventCategory" to eventCategory, "eventAction" to eventAction)

    object EventGroup {
        fun eventCategory() = "eventCategory"
        fun eventAction() = "eventAction"
        // getDefault() here, in ScreenParams and in PageTitles all give "getDefault", so the three
        // cannot be told apart by value.
        fun getDefault() = "getDefault"
        fun awardsSection() = "awardsSection"
    }
    fun getEventParams(screenName: Any?, name: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "name" to name)

    object ScreenParams {
        fun getDefault() = "getDefault"
    }

    object PageTitles {
        fun getDefault() = "getDefault"
        fun profilePage() = "profilePage"
    }

    object AnalyticsKeys {
        fun buildToggleMap(screenName: Any?, deactivateSelected: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "deactivateSelected" to deactivateSelected)
        /**
         * Maps eight arguments under their parameter names. Callers must pass them in the declared
         * order, because swapping two same-typed values compiles and files each under the wrong
         * key.
         */
        fun buildEventMap(screenName: Any?, recommendedJobs: Any?, jobAlert: Any?, applicationStatus: Any?, profileViews: Any?, improveProfileStrength: Any?, careerAdviceAndTips: Any?, promotionsAndSpecialOffers: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "recommendedJobs" to recommendedJobs, "jobAlert" to jobAlert, "applicationStatus" to applicationStatus, "profileViews" to profileViews, "improveProfileStrength" to improveProfileStrength, "careerAdviceAndTips" to careerAdviceAndTips, "promotionsAndSpecialOffers" to promotionsAndSpecialOffers)
        fun profileVisibilityStatus(screenName: Any?, isChecked: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "isChecked" to isChecked)
        fun profileScreenEvent(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
        fun contactVisibilityStatus(screenName: Any?, isChecked: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "isChecked" to isChecked)
        fun screenEvent(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    }
    /**
     * Returns whatever AnalyticsTrackingUtils.getInstance gives for the context; nothing is cached
     * here, so each call goes through to it.
     */
    fun getInstance(context: Context) = AnalyticsTrackingUtils.getInstance(context)
    /**
     * Four values keyed element, ratingCategoryList, text and screenName; each null argument still
     * becomes an entry.
     */
    fun getSubmitRatingData(element: Any?, ratingCategoryList: Any?, text: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("element" to element, "ratingCategoryList" to ratingCategoryList, "text" to text, "screenName" to screenName)
}
