/*
 * Holds reply data in mutable fields that all have defaults, so the class can be built with no
 * arguments.
 */
package com.valnenia.seeker.views.model.recruiterAction

import androidx.annotation.Keep

/**
 * Numeric ids start as null rather than zero, and strings start empty.
 */
@Keep
data class RecruiterApplyReplyResModel(
    var subject: String = "",
    var message: String = "",
    var seeker_name: String = "",
    var corpId: Long? = null,
    var folderId: Int? = null,
    var messageCode: String="",
    var messageId: Int? = null,
    var outreach_mail_event_id: Int? = null,
    var companyName: String="",
    var email: RecruiterEmail = RecruiterEmail(),
    var extra_info: RecruiterExtraInfo = RecruiterExtraInfo()
)
