/*
 * Pairs a title with an email address; both start as empty strings.
 */
package com.valnenia.seeker.views.model.recruiterAction

import androidx.annotation.Keep

@Keep
data class RecruiterEmail(
    var title: String = "",
    var email: String = ""
)
