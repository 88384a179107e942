/*
 * Holds one notification filter choice: its label, key and list position.
 */
package com.valnenia.seeker.views.model.notifications

import android.view.View
import androidx.annotation.Keep

@Keep
data class NotificationFilterEvent(
    var type: String?,
    var typeKey: String?,
    var position: Int?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var view: View? = null
}
