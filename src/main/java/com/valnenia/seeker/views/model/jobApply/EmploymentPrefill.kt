/*
 * Groups employment details such as company, designation, salaries, dates, notice period and
 * experience, all nullable.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem

/**
 * Only industries is non-null, so it must always be given a list, which may be empty.
 */
@Keep
data class EmploymentPrefill(
	val company: Company?,
	val designation: Designation?,
	val offeredSalary: OfferedSalary?,
	val salary: Salary?,
	val startDate: String?,
	val industries: List<MasterDataItem>,
	val endDate: String?,
	val noticePeriod: NoticePeriod?,
	val experience: Experience?,
	val title: String?,
	val id: String?
)
