/*
 * Salary with its currency fixed at construction; the amount and mode are set later through vars.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class SalaryReq(
    val currency: String? = ""
) {
    var absoluteValue: Long? = 0
    var salaryMode: SalaryModeReq? = null
}
