/*
 * Wraps a list of MyFilterMap entries that starts empty.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class MyFilter(
    var filterMap: MutableList<MyFilterMap>? = mutableListOf()
)
