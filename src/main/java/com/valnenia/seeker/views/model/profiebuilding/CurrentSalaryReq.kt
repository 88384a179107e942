/*
 * The amount and SalaryModeReq must be supplied, and only currency has a default.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class CurrentSalaryReq(
    var currency: String? = "",
    val absoluteValue:Long,
    val salaryMode: SalaryModeReq
)
