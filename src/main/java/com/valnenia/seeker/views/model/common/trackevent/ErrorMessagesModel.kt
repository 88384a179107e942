/*
 * Holds a field name and a message for it; both default to an empty string, not null.
 */
package com.valnenia.seeker.views.model.common.trackevent

import androidx.annotation.Keep

@Keep
data class ErrorMessagesModel(
    var field: String? = "",
    var message: String? = ""
)
