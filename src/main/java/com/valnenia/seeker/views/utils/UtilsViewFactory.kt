package com.valnenia.seeker.views.utils

import android.content.Context

/**
 * Creates an [AnalyticsTrackingUtils] for the given context.
 */
val UtilsViewFactory: (Context) -> AnalyticsTrackingUtils = { context ->
    AnalyticsTrackingUtils.getInstance(context)
}
