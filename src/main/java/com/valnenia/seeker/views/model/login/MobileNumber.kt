/*
 * Bundles the country code and number with integrity token, nonce and one-time code fields, each
 * defaulting to null.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class MobileNumber(var countryCode: String? = null, var mobileNumber: String? = null,
                        var integrityToken: String? = null, var nonce: String? = null, var otpId: String? = null, var otp: String? = null)
