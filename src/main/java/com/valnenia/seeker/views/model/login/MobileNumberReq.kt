/*
 * Carries only the country code and number, both defaulting to null.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class MobileNumberReq(
    var countryCode: String? = null,
    var mobileNumber: String? = null
)
