/*
 * Holds the old, new and confirmation passwords as nullable strings that default to empty.
 */
package com.valnenia.seeker.views.model.changePassword

import androidx.annotation.Keep

@Keep
data class ChanagePasswordModel(
    var oldPassword: String? = "",
    var newPassword: String? = "",
    var confirmPassword: String? = ""
)
