/*
 * Stores years, months and days as separate nullable strings, not numbers.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

@Keep
data class Experience(
	val years: String?,
	val months: String?,
	val days: String?
)
