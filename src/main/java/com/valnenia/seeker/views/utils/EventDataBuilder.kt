package com.valnenia.seeker.views.utils

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object EventDataBuilder {
    fun forScreen(screenName: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName)
    fun forRegistration(registerValue: Any?): HashMap<String, Any?> = hashMapOf("registerValue" to registerValue)
}
