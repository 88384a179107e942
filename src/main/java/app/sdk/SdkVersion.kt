/*
 * Wraps SDK_INT comparisons against Oreo and Q, while isAvailable always returns true.
 */
package app.sdk

import android.os.Build

object SdkVersion {

    fun isOreoOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun isQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun isAvailable(): Boolean {
        return true
    }

}
