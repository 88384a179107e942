/*
 * Holds a current job's designation, company, start period and notice period.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

/**
 * Designation and company default to empty strings, while year, month and noticePeriod default to
 * null.
 */
@Keep
data class CurrentEmployment(var designation: String? = "", var company: String? = "",var year: String? = null, var month: String? = null, var noticePeriod: Int? = null)
