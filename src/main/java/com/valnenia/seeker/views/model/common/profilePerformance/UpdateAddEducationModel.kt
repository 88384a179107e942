/*
 * Pairs a reassignable Educations list, empty by default, with read-only type and text strings.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Educations

@Keep
data class UpdateAddEducationModel(
    var data: List<Educations>? = arrayListOf(),
    val type: String? = "",
    val text: String? = ""
)
