/*
 * Wraps a MobileNumberInfo that must be passed, null allowed, with optional type and text.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep

@Keep
data class UpdateVerifyMobileModel(
    var data: MobileNumberInfo?,
    val type: String? = "",
    val text: String? = ""
)
