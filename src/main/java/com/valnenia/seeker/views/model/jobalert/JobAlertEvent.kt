/*
 * Carries an integer type, an optional View and a fresh JobAlertInfo; only type takes part in
 * equals and hashCode.
 */
package com.valnenia.seeker.views.model.jobalert

import android.view.View
import androidx.annotation.Keep

@Keep
data class JobAlertEvent(var type: Int) {
    var view: View? = null
    var info = JobAlertInfo()
}
