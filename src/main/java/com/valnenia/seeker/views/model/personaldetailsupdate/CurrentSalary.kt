/*
 * Only the currency is set at construction; absoluteValue and salaryMode start null until they are
 * assigned.
 */
package com.valnenia.seeker.views.model.personaldetailsupdate

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.SalaryMode

@Keep
class CurrentSalary(
    var currency: String?,
    ){

    var absoluteValue : Long? = null
    var salaryMode:SalaryMode? = null
}
