/*
 * Wraps a list of education entries plus one string, both null until set.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class EducationalDetailsReq {
    var educationDetails: MutableList<EducationReq>? = null
    var appFlyersId: String? = null
}
