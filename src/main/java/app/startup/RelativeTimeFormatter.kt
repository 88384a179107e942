/*
 * Turns a timestamp in seconds or milliseconds into a short relative phrase from string resources.
 * Once the time is two days or more old, it returns a formatted date instead. Future and
 * non-positive times give null.
 */
package app.startup

import android.content.Context
import com.valnenia.seeker.views.R

object RelativeTimeFormatter {
    private const val MINUTE_MILLIS = 60_000L
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS

    fun getTimeAgo(
        context: Context,
        timeseconds: Long
    ): String? {
        var time = timeseconds
        // Values below this threshold are treated as seconds rather than milliseconds
        if (time < 1000000000000L) {
            // For example, 1,700,000,000 seconds becomes 1,700,000,000,000 ms; a millisecond value
            // is already above the threshold and stays as it is.
            time *= 1000
        }
        val now = System.currentTimeMillis()
        return if (time > now || time <= 0) {
            null
        } else {
            val diff = now - time
            // Buckets are checked in order, so a diff of 55 minutes gives an_hour_ago. A diff of
            // 100 minutes falls to the hours branch, where 100/60 truncates to "1" before
            // hour_ago.
            if (diff < MINUTE_MILLIS) {
                if (context.resources != null) context.resources!!.getString(R.string.just_now) else null
            } else if (diff < 2 * MINUTE_MILLIS) {
                if (context.resources != null) context.resources!!
                    .getString(R.string.a_min_ago) else null
            } else if (diff < 50 * MINUTE_MILLIS) {
                (diff / MINUTE_MILLIS).toString() + (if (context.resources != null)
                    context.resources!!.getString(R.string.min_ago) else null)
            } else if (diff < 90 * MINUTE_MILLIS) {
                if (context.resources != null) context.resources!!.getString(R.string.an_hour_ago) else null
            } else if (diff < 24 * HOUR_MILLIS) {
                (diff / HOUR_MILLIS).toString() + (if (context.resources != null)
                    context.resources!!.getString(R.string.hour_ago) else null)
            } else if (diff < 48 * HOUR_MILLIS) {
                if (context.resources != null) context.resources!!.getString(R.string.yesterday) else null
            } else {
                // Two days or more: formatted with the default locale by
                // DateUtils.formatTimestamp.
                DateUtils.formatTimestamp(
                    time.toString(),
                    "MMM dd, yyyy"
                )
            }
        }
    }
}
