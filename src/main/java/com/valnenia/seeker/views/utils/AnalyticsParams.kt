package com.valnenia.seeker.views.utils

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object AnalyticsParams {
    fun jobAlertParams(screenName: Any?, jobAlert: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "jobAlert" to jobAlert)
}
