/*
 * Carries one nullable payload string that starts as null until it is set.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
class SendOtpReqEnc {
    var payload: String? = null
}
