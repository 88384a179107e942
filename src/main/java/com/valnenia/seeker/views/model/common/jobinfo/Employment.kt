/*
 * Holds a company with start and end texts, each nullable and defaulting to empty.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class Employment(
    var company: String? = "",
    var end: String? = "",
    var start: String? = ""
)
