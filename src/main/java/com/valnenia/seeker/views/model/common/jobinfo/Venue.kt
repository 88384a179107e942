/*
 * Holds addresses, a city, and start and end points, with dates kept as strings and times as
 * integers.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class Venue(
    var addresses: List<String>? = emptyList(), var city: String? = "",
    var endDate: String? = "",
    var endTime: Int? = 0,
    var startDate: String? = "",
    var startTime: Int? = 0
)
