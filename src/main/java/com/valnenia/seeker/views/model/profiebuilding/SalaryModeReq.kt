/*
 * Salary mode entry; id has no default, so callers must always pass it.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class SalaryModeReq(
    val id: String?,
    val text: String? = ""
)
