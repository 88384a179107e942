/*
 * Holds a phone number split into country code, number and ISO code strings, plus three Long time
 * fields and two Int flags, all defaulting to zero.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep

@Keep
data class MobileNumberInfo(
    var createdAt: Long = 0L,
    var updatedAt: Long = 0L,
    var verifiedAt: Long = 0L,
    var primary: Int = 0,
    var status: Int = 0,
    var countryCode: String? = "",
    var mobileNumber: String? = "",
    var iso_code: String? = ""
)
