/*
 * Holds version and lastUsed strings, an id, an Experience and a Skill.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class GalbeVia(
    var version: String? = "",
    var lastUsed: String? = "",
    var experience: Experience?,
    var skill: Skill?,
    var id: Long? = 0L
)
