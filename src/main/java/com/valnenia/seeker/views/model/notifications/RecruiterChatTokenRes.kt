/*
 * Holds a token and an id, both nullable and null by default.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

@Keep
data class RecruiterChatTokenRes(
    var token: String? = null,
    var id: String? = null
)
