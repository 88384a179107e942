/*
 * Pairs isd with phoneNo; both are nullable but default to empty strings.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

@Keep
data class MobileNumberModel(
    var isd: String ?= "",
    var phoneNo : String ?= ""
)
