/*
 * Carries a type and position; view, declared in the body, is left out of equals and copy.
 */
package com.valnenia.seeker.views.model.home.events

import android.view.View
import androidx.annotation.Keep

@Keep
data class AlphabetEvent(var type: String?, var position: Int?) {
    var view: View? = null
}
