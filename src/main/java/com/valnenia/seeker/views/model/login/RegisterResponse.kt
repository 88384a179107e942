/*
 * Holds the access token, refresh token and expiry as nullable strings that default to null.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
class RegisterResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var expires: String? = null
}
