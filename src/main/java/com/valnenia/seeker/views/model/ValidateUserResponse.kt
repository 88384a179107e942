/*
 * Pairs a validation status and message with a profile and an access token, all required.
 */
package com.valnenia.seeker.views.model

import androidx.annotation.Keep

@Keep
data class ValidateUserResponse(
    val validationStatus: String,
    val message: String,
    val userSocialBean: TruecallerProfile,
    val accessToken: String
)
