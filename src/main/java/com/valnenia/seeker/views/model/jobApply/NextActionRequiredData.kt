/*
 * Bundles optional employment, resume, LinkedIn and experience-level prefills that a
 * NextActionRequired carries.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.errorApply.UserVerificationPrefilledData

/**
 * userVerificationPrefill is the only field declared non-null.
 */
@Keep
data class NextActionRequiredData(
	val employmentPrefill: EmploymentPrefill?,
	val experienceLevel: String?,
	val linkedInResponse: LinkedInResponse?,
	val resumePrefill: ResumePrefill?,
	val userVerificationPrefill: UserVerificationPrefilledData
)
