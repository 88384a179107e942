/*
 * Groups a recruiter reply request: ids and resume-file fields are nullable and start null, while
 * message code, email, subject and body start empty and updateResume starts false.
 */
package com.valnenia.seeker.views.model.recruiterAction

import androidx.annotation.Keep

@Keep
data class RecruiterApplyReplyReqModel(
    var corpId: Long? = null,
    var folderId: Int? = null,
    var messageCode: String = "",
    var messageId: Int? = null,
    var outreachMailEventId: Int? = null,
    var bucketName: String? = null,
    var resumePath: String? = null,
    var originalFileName: String? = null,
    var updateResume: Boolean = false,
    var recruiterEmail: String = "",
    var replyMessageSubject: String = "",
    var replyMessageBody: String = ""
)
