/*
 * Token response fields: equals, hashCode and copy use only access_token, not the body fields.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class OAuthTokenRes(
    var access_token: String? = ""
){
    var token_type: String? = ""
    var expires_in: String? = ""
    var scope: String? = ""
    var jti: String? = ""
}
