/*
 * Pairs a skill's id with its text, both defaulting to empty strings.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class SkillItem(
    var id: String? = "",
    var text: String? = ""
)
