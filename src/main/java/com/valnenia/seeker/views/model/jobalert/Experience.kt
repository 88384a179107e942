/*
 * Holds an experience span as optional months and years, both null by default.
 */
package com.valnenia.seeker.views.model.jobalert

import androidx.annotation.Keep

@Keep
data class Experience(
    var months: Int? = null,
    var years: Int? = null
)
