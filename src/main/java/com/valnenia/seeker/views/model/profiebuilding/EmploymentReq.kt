/*
 * Holds one employment entry as mutable nullable fields, all null by default.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class EmploymentReq {
    /**
     * The id here is a String, while EmploymentDetailsUpdateReq uses a Long.
     */
    var id : String? = null
    var company : CompanyReq? = null
    var designation : DesignationReq? = null
    var startDate : String? = null
    var endDate : String? = null
    /**
     * Experience is an object of its own rather than a value derived from startDate and endDate.
     */
    var experience : ExperienceReq? = null
    var salary : SalaryReq? = null
    var offeredDesignation : OfferedDesignationReq? = null
    var offeredSalary : OfferedSalaryReq? = null
    var noticePeriod : NoticePeriodReq? = null
    var newCompany: NewCompanyReq? = null

}
