/*
 * Takes years in the constructor, while months can only be set afterward.
 */
package com.valnenia.seeker.views.model.common.viewedStatus

import androidx.annotation.Keep

@Keep
data class WorkExperienceRes(
    var years: Int? = null
) {
    /**
     * Declared in the body, so the data class's equals, copy and toString ignore months.
     */
    var months: Int? = null
}
