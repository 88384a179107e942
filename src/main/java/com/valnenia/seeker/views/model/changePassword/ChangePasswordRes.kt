/*
 * Carries a nullable token and success message, each defaulting to an empty string.
 */
package com.valnenia.seeker.views.model.changePassword

import androidx.annotation.Keep

@Keep
data class ChangePasswordRes(
    var token: String? = "",
    var successMessage: String? = ""
)
