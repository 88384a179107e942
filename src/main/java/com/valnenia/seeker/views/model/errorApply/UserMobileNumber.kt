/*
 * Holds one phone number split into country code and number, plus integer status and primary
 * values.
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep

@Keep
data class UserMobileNumber(
    var countryCode  : String? = "",
    var mobileNumber : String? = "",
    var status       : Int?    = 0,
    var primary      : Int?    = 0
)
