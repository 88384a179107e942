/*
 * Pairs a nullable id and text, both empty strings by default.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep

/**
 * This is not a data class, so equals, hashCode and toString come from Any, and equality compares
 * references.
 */
@Keep
class WorkVisaType(
    var id: String? = "",
    var text: String? = ""
)
