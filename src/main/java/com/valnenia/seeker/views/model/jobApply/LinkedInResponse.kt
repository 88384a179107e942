/*
 * Carries nullable LinkedIn availability and consent flags, where null differs from false, plus a
 * URL.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

@Keep
data class LinkedInResponse(
	val linkedInAvailability: Boolean?,
	val linkedInConsent: Boolean?,
	val url: String?
)
