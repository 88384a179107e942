package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * Same id/text shape as Skill, with empty-string defaults.
 */
@Keep
class Specialization(
    var id: String? = "",
    var text: String? = ""
)
