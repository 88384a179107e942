/*
 * Wraps a single string field, xyz, which defaults to empty.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

@Keep
data class Html(
    var xyz: String = ""
)
