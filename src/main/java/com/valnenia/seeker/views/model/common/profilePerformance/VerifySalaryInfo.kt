package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Company
import com.valnenia.seeker.views.model.userProfileReq.Designation
import com.valnenia.seeker.views.model.userProfileReq.Experience
import com.valnenia.seeker.views.model.userProfileReq.NoticePeriod
import com.valnenia.seeker.views.model.userProfileReq.OfferedSalary
import com.valnenia.seeker.views.model.userProfileReq.Salary

//Data classes
@Keep
data class VerifySalaryInfo(
    var id: Long = 0,
    var designation: Designation?,
    var company: Company?,
    var salary: Salary? = null,
    var startDate: String = "",
    var endDate: String = "",
    var offeredSalary: OfferedSalary?,
    var noticePeriod: NoticePeriod?,
    var experience: Experience?
)
