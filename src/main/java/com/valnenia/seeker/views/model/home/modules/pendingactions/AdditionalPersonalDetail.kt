/*
 * Mutable record of personal details; every field accepts null but defaults to a non-null value,
 * so a no-argument instance holds no nulls.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep

/**
 * Default expressions run on each construction, giving every instance its own Gender,
 * MaritalStatus, CategoryInfo and ExperienceInfo.
 */
@Keep
data class AdditionalPersonalDetail(var dob:String? ="",
                               var passportNumber:String? = "",
                               var permanentAddress:String?="",
                               var pincode:String? = "",
                               var gender: Gender? = Gender(),
                               var maritalStatus: MaritalStatus? = MaritalStatus(),
                               var languages: List<Languages>? = emptyList(),
                               var category: CategoryInfo? = CategoryInfo(),
                               var experience: ExperienceInfo? = ExperienceInfo())
