/*
 * Bundles an email with a nested UserMobileNumber, an ISO code and a verification flag for each
 * contact.
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep

/**
 * Each instance builds its own empty UserMobileNumber by default, so mobileNumber is non-null
 * unless null is assigned.
 */
@Keep
data class UserVerificationPrefilledData(
    var email      : String?           = "",
    var mobileNumber : UserMobileNumber? = UserMobileNumber(),
    var isoCode      : String?           = "",
    var isEmailVerified : Boolean? = false,
    var isMobileVerified : Boolean? = false
)
