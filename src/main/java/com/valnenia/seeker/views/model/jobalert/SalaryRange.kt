/*
 * Describes a salary bound as currency, lakhs, thousands and terms; both absolute values default
 * to -1, not 0.
 */
package com.valnenia.seeker.views.model.jobalert

import androidx.annotation.Keep

@Keep
data class SalaryRange(
    var currency: String? = "",
    var lakhs: Int = 0,
    var terms: String? = "",
    var thousands: Int = 0,
    var absoluteValue : Int = -1,
    var absoluteMonthlyValue : Int = -1
)
