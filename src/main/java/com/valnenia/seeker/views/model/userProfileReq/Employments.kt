/*
 * Serializable record of one job entry that links designation, company, industries, current and
 * offered salary, notice period, workplace and employment type.
 */
package com.valnenia.seeker.views.model.userProfileReq

import android.view.View
import androidx.annotation.Keep
import com.valnenia.seeker.views.model.profiebuilding.EmploymentTypeReq
import com.valnenia.seeker.views.model.profiebuilding.WorkPlaceReq
import java.io.Serializable

/**
 * startDate and endDate default to empty strings, and viewVisibility defaults to the Android
 * constant View.GONE. isAutoUpdated starts false, and every other field has no default and must be
 * passed.
 */
@Keep
class Employments(
    var id: Long?,
    var designation: Designation?,
    var company: Company?,
    var industries: List<Industries>?,
    var title: String?,
    var salary: Salary?,
    var startDate: String?="",
    var endDate: String?="",
    var offeredSalary: Salary?,
    var newCompany: NewCompany?,
    var offeredDesignation: OfferedDesignation?,
    var noticePeriod: NoticePeriod?,
    var viewVisibility:Int?=View.GONE,
    var workplace: WorkPlaceReq?,
    var employmentType:EmploymentTypeReq?,
    var isAutoUpdated: Boolean = false
): Serializable
