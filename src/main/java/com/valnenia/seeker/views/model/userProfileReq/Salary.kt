/*
 * Serializable salary holder; absoluteValue is typed Any, so readers must cast it, and salaryMode
 * has no default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Salary(
    var currency: String? = "",
    var absoluteValue: Any,
    var confidential: Boolean? = false,
    var salaryMode: SalaryMode?
) : Serializable
