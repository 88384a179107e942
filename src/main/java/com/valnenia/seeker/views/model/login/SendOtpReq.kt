/*
 * The username defaults to an empty string, while nonce, timestamp and integrityToken default to
 * null.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class SendOtpReq(
    var username:String?="",
                      var nonce:String?=null,
                      var timestamp:Long?=null,
                      var integrityToken: String? = null
    )
