/*
 * Carries one skill as a nullable id and text, with no defaults.
 */
package com.valnenia.seeker.views.model.skill

import androidx.annotation.Keep

@Keep
class SkillModelReq(
    var id: String?,
    var text: String?
)
