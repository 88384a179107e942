/*
 * Bundles an email or phone value with its codes, a MobileNumber and flags; @Keep stops code
 * shrinkers from removing or renaming it.
 */
package com.valnenia.seeker.views.view.profilebuilding

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.login.MobileNumber

@Keep
data class VerificationData(
    var isEmail: Boolean,
    var countryCode: String,
    val isoCode: String,
    var phoneOrEmail: String,
    val isSignUp: Boolean,
    val isRegisterClam: Boolean,
    val type: String,
    var email: String,
    val mobileNumber: MobileNumber?,
    val isEmailVerified: Boolean = false,
    val isMobileVerified: Boolean = false,
    var isFromPushNotification: Boolean = false) {

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and starts
     * false in every new instance.
     */
    var addMobileNumber: Boolean = false
}
