/*
 * Years is in the constructor and months is in the body, so the generated equals, hashCode,
 * toString and copy use years only.
 */
package com.valnenia.seeker.views.model.common

import androidx.annotation.Keep

@Keep
data class WorkExperienceReq(
    var years: Int? = null
) {
    var months: Int? = null
}
