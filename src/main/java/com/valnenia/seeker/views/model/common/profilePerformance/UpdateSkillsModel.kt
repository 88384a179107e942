/*
 * Wraps a Skills list with type and text; all three default to empty but accept null.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Skills

@Keep
data class UpdateSkillsModel(
    var data: List<Skills>? = ArrayList(),
    val type: String? = "",
    val text: String? = ""
)
