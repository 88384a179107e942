/*
 * Groups nullable notice-period days, serving flag and last working day.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

@Keep
data class NoticePeriod(
    val days: Int?,
    val serving: Boolean?,
    val lastWorkingDay: String?
)
