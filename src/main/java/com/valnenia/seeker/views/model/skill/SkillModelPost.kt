/*
 * Wraps one nullable SkillModelReq, which has no default and must be passed.
 */
package com.valnenia.seeker.views.model.skill

import androidx.annotation.Keep

@Keep
class SkillModelPost(
    var skill: SkillModelReq?
)
