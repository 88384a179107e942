/*
 * Holds a nullable numeric next cursor and a nullable string previous cursor.
 */
package com.valnenia.seeker.views.model.common.paging

import androidx.annotation.Keep

@Keep
data class Cursors(
    var next: Int? = 0,
    var previous: String? = ""
)
