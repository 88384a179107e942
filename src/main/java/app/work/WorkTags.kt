/*
 * Provides a WorkManager-prefixed log tag for constraint-tracking logs through a static getter.
 */
package app.work

import androidx.work.Logger

object WorkTags {
    private val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

    @JvmStatic
    val tag: String
        get() = TAG
}
