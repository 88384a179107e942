/*
 * Wraps a WorkExperienceRes with type and text strings; data is never null and defaults to a fresh
 * WorkExperienceRes.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.viewedStatus.WorkExperienceRes

@Keep
data class UpdateExperienceModel(
    var data: WorkExperienceRes = WorkExperienceRes(),
    val type: String? = "",
    val text: String? = ""
)
