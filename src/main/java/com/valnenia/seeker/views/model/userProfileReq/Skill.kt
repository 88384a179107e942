/*
 * Holds a nullable id and text, both empty strings by default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class Skill(
    var id: String?="",
    var text: String?=""
)
