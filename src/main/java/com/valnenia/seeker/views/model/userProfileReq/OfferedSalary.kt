/*
 * Salary offer as a currency string and an absolute value that callers must always pass.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class OfferedSalary(
    var currency: String? = "",
    var absoluteValue: Long
) {
}
