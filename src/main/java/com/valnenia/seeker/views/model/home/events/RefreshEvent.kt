/*
 * Pairs a mutable integer type with an optional view.
 */
package com.valnenia.seeker.views.model.home.events

import android.view.View
import androidx.annotation.Keep

@Keep
data class RefreshEvent(var type: Int) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var view: View? = null
}
