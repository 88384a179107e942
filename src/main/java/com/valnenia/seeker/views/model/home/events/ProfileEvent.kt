/*
 * Pairs an integer type with a nullable Intent; the body-declared view is left out of equals and
 * copy.
 */
package com.valnenia.seeker.views.model.home.events

import android.content.Intent
import android.view.View
import androidx.annotation.Keep

@Keep
data class ProfileEvent(var type: Int, var data: Intent?) {
    var view: View? = null
}
