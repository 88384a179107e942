/*
 * Wraps an optional WorkExperienceReq, which is null by default.
 */
package com.valnenia.seeker.views.model.common

import androidx.annotation.Keep

@Keep
data class WorkExperience(
    var experience: WorkExperienceReq? = null
)
