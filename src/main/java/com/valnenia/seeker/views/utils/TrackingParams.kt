package com.valnenia.seeker.views.utils

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object TrackingParams {

    object DefaultParams {
        const val sourceScreen = "sourceScreen"
    }
}
