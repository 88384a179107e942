package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * All six fields are nullable but have no defaults, so every one must be passed.
 */
@Keep
class Disability(
    var type: Type?,
    var subType: SubType?,
    var detail: Details?,
    var description: String?,
    var certificate: String?,
    var issuer: String?
)
