package com.valnenia.seeker.views.model.personaldetailsupdate

import androidx.annotation.Keep

/**
 * Only currency is needed at construction; amount and mode stay null until assigned.
 */
@Keep
class CurrentSalary(
    var currency: String?,
    ){

    var absoluteValue : Long? = null
    var salaryMode:SalaryMode? = null
}
