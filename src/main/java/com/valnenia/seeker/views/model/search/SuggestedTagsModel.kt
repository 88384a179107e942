/*
 * Wraps a mutable suggestion list, empty by default.
 */
package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep

@Keep
data class SuggestedTagsModel(var data: MutableList<AutoSuggestItem> = mutableListOf())
