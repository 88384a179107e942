/*
 * Request body holding one skill id wrapper, with a new SkillIdReq made for each instance.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class SkillsReq() {
    var skill = SkillIdReq()
}
