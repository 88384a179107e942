/*
 * Carries a required request type plus an optional email and a numeric one-time code.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class EmailVerifyReq(
    var requestType: Int
) {
    /**
     * These sit in the class body, so the data-class equals and hashCode ignore them.
     */
    var emailId: String? = null
    var emailOneTimePassword: Int? = null
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
