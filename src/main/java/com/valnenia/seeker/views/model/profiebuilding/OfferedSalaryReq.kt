/*
 * Offered salary for a request; equals, hashCode and copy compare only currency, not absoluteValue
 * or salaryMode.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class OfferedSalaryReq(
    val currency: String? = ""
) {
    var absoluteValue: Long? = 0
    var salaryMode: SalaryModeReq? = null
}
