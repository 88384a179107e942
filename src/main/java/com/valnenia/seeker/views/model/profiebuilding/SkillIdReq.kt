/*
 * Plain class rather than data class, so equality compares references, not id and text.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class SkillIdReq(
    var id: String? = null,
    var text: String? = null
)
