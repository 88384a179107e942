/*
 * Groups employment data in lateinit fields, so every field must be assigned before anything reads
 * it.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class EmploymentDetailsReq {
    /**
     * Reading any lateinit field before assignment throws UninitializedPropertyAccessException
     * instead of returning null.
     */
    lateinit var employments : MutableList<EmploymentReq>
    lateinit var offeredDesignation : OfferedDesignationReq
    lateinit var offeredSalary : OfferedSalaryReq
    lateinit var noticePeriod : NoticePeriodReq
    lateinit var currentDesignation : CurrentDesignationReq
    lateinit var currentSalary : CurrentSalaryReq
    lateinit var currentCompany : CurrentCompanyReq
    lateinit var newCompany: NewCompanyReq
    lateinit var location: LocationReq
}
