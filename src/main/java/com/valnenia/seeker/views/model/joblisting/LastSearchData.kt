/*
 * Wraps a mutable list of SearchData entries that starts empty.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.home.thor.SearchData

@Keep
data class LastSearchData(
    var data: MutableList<SearchData>? = mutableListOf(),
)
