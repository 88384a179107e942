/*
 * The access token defaults to an empty string; expires sits in the class body, so equality
 * ignores it.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class OAuthTokenRegisterRes(var accessToken: String? = "") {
    var expires: String? = ""
}
