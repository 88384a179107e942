/*
 * Pairs a nullable id with display text for a designation.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

@Keep
data class Designation(
	val id: String?,
	val text: String?
)
