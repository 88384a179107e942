/*
 * Wraps one nullable experience string in a data class.
 */
package com.valnenia.seeker.views.model.browseview

import androidx.annotation.Keep

@Keep
data class ExperienceModel(
    var experience: String? = ""
)
