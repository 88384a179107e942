/*
 * Holds an unread count for a user id, and both default to null.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

@Keep
data class RecruiterChatCountRes(
    var foundItUserId: Long? = null,
    var unreadCount: Int? = null
)
