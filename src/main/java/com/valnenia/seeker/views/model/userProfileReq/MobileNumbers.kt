/*
 * Serializable record of one mobile number with timestamps, primary, country code, number, ISO
 * code and status.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

/**
 * No property has a default, so every argument must be given, possibly null.
 */
@Keep
class MobileNumbers(
    var createdAt: Long?,
    var updatedAt: Long?,
    var primary: Long?,
    var countryCode: String?,
    var mobileNumber: String?,
    var iso_code: String?,
    var status: Int?
) : Serializable
