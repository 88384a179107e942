/*
 * Holds a nullable id and display text for a company.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

@Keep
data class Company(
	val id: String?,
	val text: String?
)
