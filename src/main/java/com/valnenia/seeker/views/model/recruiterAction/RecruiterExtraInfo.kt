/*
 * Here add_reply and add_apply are Ints starting at zero, and the other four fields are strings
 * starting empty.
 */
package com.valnenia.seeker.views.model.recruiterAction

import androidx.annotation.Keep

@Keep
data class RecruiterExtraInfo(
    var add_reply: Int = 0,
    var add_apply: Int = 0,
    var user_package: String = "",
    var location: String = "",
    var required_exp: String = "",
    var recruiter_name: String = ""
)
