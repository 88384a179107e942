/*
 * Bundles an action type string with prefill data for profile sections: presence, job preferences,
 * education, employment, basic details, verification and experience level.
 */
package com.valnenia.seeker.views.model

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.userProfileReq.Presences
import com.valnenia.seeker.views.model.userProfileReq.WorkExperienceModel
import com.valnenia.seeker.views.view.profilebuilding.VerificationData

/**
 * Action type defaults to empty, lists to empty, and presence to a fresh instance. Job
 * preferences, basic details and verification have no defaults, so they must be supplied.
 */
@Keep
data class NextActionRequired(
    val actionType: String="",
    val linkedInResponse:Presences?=Presences(),
    val jobPreferencesPrefill: JalveLioModel?,
    val educationPrefill:List<EducationModel>?=arrayListOf(),
    val employmentPrefill:List<EmploymentModel>?=arrayListOf(),
    val basicDetailsPrefill:WorkExperienceModel,
    val userVerificationPrefill: VerificationData,
    val experienceLevel:String?=null
)
