/*
 * Years and months as nullable counts, each defaulting to zero.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class Experience(
    var months: Int? = 0,
    var years: Int? = 0
)
