package com.valnenia.seeker.views.utils

/** The screens reach AnalyticsTrackingUtils through its companion under these names too. */
typealias TrackerProvider = AnalyticsTrackingUtils.TrackerProvider

typealias EventTracker = AnalyticsTrackingUtils.TrackerProvider

object FunkyTracker {
    val TrackerProvider = AnalyticsTrackingUtils.TrackerProvider
}
