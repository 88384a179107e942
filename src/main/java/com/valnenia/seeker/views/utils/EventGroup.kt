package com.valnenia.seeker.views.utils

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object EventGroup {
    fun buildJobPreferencesProperties(request: Any?, screenName: Any?): HashMap<String, Any?> = hashMapOf("request" to request, "screenName" to screenName)

    object EventItem {
        fun getScreenName() = "getScreenName"
        fun getEnrichedKey() = "getEnrichedKey"
    }
}
