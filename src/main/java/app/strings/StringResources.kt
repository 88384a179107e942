/*
 * Resolves every given string resource ID once, at construction, and returns the first four by
 * position, or null when fewer IDs were passed.
 */
package app.strings

import android.content.Context

class StringResources(private val context: Context, vararg sRID: Int) {
    private val values: Array<String> = Array(sRID.size) { context.getString(sRID[it]) }
    fun getFirst(): String? {
        return values.getOrNull(0)
    }

    fun getSecond(): String? {
        return values.getOrNull(1)
    }

    fun getThird(): String? {
        return values.getOrNull(2)
    }

    fun getFourth(): String? {
        return values.getOrNull(3)
    }

}
