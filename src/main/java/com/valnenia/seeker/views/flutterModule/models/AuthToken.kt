package com.valnenia.seeker.views.flutterModule.models

import androidx.annotation.Keep

/** The OAuth token that Flutter and the native side hand each other (login, general data). */
@Keep
data class AuthToken(
    val accessToken: String? = null,
    val jti: String? = null,
    val expiresIn: Long? = null,
    val tokenType: String? = null,
    val scope: String? = null
)
