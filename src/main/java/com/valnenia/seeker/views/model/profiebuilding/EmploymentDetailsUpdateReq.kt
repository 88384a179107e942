/*
 * Holds one employment record in mutable nullable fields that all default to null.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class EmploymentDetailsUpdateReq {
    /**
     * This id is a Long, while EmploymentReq keeps its id as a String.
     */
    var id : Long? = null
    var title : String? = null
    var company : CompanyReq? = null
    var designation : DesignationReq? = null
    /**
     * Both dates are plain strings, and no format is checked here.
     */
    var startDate : String? = null
    var endDate : String? = null
    /**
     * A null list and an empty list are separate states; nothing here turns one into the other.
     */
    var industries : MutableList<IndustriesReq>? = null
    var salary : SalaryReq? = null
    var offeredDesignation : OfferedDesignationReq? = null
    var offeredSalary : OfferedSalaryReq? = null
    var noticePeriod : NoticePeriodReq? = null
    var newCompany: NewCompanyReq? = null
    var workplace: WorkPlaceReq? = null
    var employmentType: EmploymentTypeReq? = null
}
