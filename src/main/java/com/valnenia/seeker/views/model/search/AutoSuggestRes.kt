/*
 * Wraps a list of auto-suggest items as one response body.
 */
package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep

@Keep
data class AutoSuggestRes(
    var data: List<AutoSuggestItem>
)
