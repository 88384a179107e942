/*
 * Notice period in days with a serving flag; lastWorkingDay defaults to an empty string.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class NoticePeriodReq(
    var days: Long,
    var serving: Boolean,
    var lastWorkingDay: String? = ""
)
