/*
 * Same shape as the education model, holding a reassignable Employments list with read-only type
 * and text.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Employments

@Keep
data class UpdateCurrentEmploymentModel(
    var data: List<Employments>? = arrayListOf(),
    val type: String? = "",
    val text: String? = ""
)
