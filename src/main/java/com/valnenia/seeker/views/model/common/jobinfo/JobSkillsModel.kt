/*
 * A skill name with a nullable matched flag, defaulting to empty and false.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class JobSkillsModel(
    var name: String? = "",
    var isMatched: Boolean? = false
)
