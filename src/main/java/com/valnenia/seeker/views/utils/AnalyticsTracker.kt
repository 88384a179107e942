package com.valnenia.seeker.views.utils

import android.content.Context

/**
 * Both trackers in one place: EventTracker sends the app's own events (AnalyticsTrackingUtils),
 * getInstance the Firebase ones (app.startup.AnalyticsTracker).
 */
object AnalyticsTracker {
    val EventTracker = AnalyticsTrackingUtils.TrackerProvider

    fun getInstance(context: Context): app.startup.AnalyticsTracker = app.startup.AnalyticsTracker.getInstance(context)
}
