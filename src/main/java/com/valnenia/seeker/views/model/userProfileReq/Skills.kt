/*
 * Links a Skill to a Long id that defaults to 0; skill must be passed.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class Skills(
    var id: Long?=0,
    var skill: Skill?
)
