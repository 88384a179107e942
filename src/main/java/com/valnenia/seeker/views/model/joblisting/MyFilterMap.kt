/*
 * Groups MyExperience options in experienceRanges, a list that starts empty.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class MyFilterMap(
    var experienceRanges: MutableList<MyExperience>? = mutableListOf()
)
