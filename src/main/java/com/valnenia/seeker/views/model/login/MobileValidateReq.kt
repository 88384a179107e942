/*
 * Nests a full MobileNumber and also keeps otp and otpId at top level.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
class MobileValidateReq() {
    var mobileNumber: MobileNumber? = null
    var otp: String? = null
    var otpId: String? = null
}
