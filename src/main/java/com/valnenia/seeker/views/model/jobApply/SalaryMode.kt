/*
 * Id-text pair; unlike the salary classes, both fields are non-null.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

@Keep
data class SalaryMode(
    val id: String,
    val text: String
)
