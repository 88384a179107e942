/*
 * Expected salary: a nullable whole-number amount, currency, and salary mode that defaults to
 * null.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.SalaryMode

@Keep
 data class ExpectedSalaryReq(
    val absoluteValue: Long?,
    var currency: String?,
    var salaryMode:SalaryMode? = null
)
