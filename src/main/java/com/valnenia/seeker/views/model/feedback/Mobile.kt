/*
 * Pairs a nullable country code with a nullable mobile number, both empty by default.
 */
package com.valnenia.seeker.views.model.feedback

import androidx.annotation.Keep

@Keep
data class Mobile(
    var countryCode: String? = "",
    var mobileNumber: String? = ""
)
