/*
 * Groups a nested EmailReq with a one-time code and its id, all starting null.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
class EmailValidateReq() {
    var email: EmailReq? = null
    var otp: String? = null
    var otpId: String? = null
}
