/*
 * Bundles the education, employment, skill, JalveLioModel, work-experience and verification parts
 * of one profile into a single Serializable data class.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.WorkExperienceModel
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import java.io.Serializable

/**
 * Defaults are built anew for each instance, so two default models never share a list, and none of
 * the four nullable sections starts as null.
 */
@Keep
data class ProfileBuildingModel(
    var educationModel: MutableList<EducationModel>? = ArrayList(),
    var employmentModel: MutableList<EmploymentModel>? = ArrayList(),
    var skillModel: SkillModel? = SkillModel(),
    var jalveLioModel: JalveLioModel? = JalveLioModel(),
    var profDetails: WorkExperienceModel = WorkExperienceModel(),
    var verificationData: VerificationData = VerificationData(false, "", "", "", false, false, "", "", null)
) : Serializable
