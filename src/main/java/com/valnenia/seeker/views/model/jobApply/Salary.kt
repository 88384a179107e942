/*
 * Immutable salary value with nullable amount, confidentiality flag, currency and SalaryMode.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

@Keep
data class Salary(
    val absoluteValue: Double?,
    val confidential: Boolean?,
    val currency: String?,
    val salaryMode: SalaryMode?
)
