/*
 * Holds an experience option's count, name and selected flag, each with a default.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class MyExperience(
    var count: Int? = 0,
    var name: String? = "",
    var selected: Boolean = false
)
