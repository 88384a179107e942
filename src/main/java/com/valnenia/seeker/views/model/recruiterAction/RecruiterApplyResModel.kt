/*
 * Holds two flags, update and alreadyApplied, both false by default.
 */
package com.valnenia.seeker.views.model.recruiterAction

import androidx.annotation.Keep

@Keep
data class RecruiterApplyResModel(
    var update: Boolean = false,
    var alreadyApplied: Boolean = false
)
