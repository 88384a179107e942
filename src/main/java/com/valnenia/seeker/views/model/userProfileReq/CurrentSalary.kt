/*
 * Serializable salary value; salaryMode defaults to a new SalaryMode() built on each construction,
 * so instances never share one.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
 class CurrentSalary(var currency:String?="",var absoluteValue:String?="",
                          var salaryMode: SalaryMode?=SalaryMode()) : Serializable
