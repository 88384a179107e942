/*
 * Holds one saved search: its id, topic, events and a deleted flag.
 */
package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep

@Keep
data class RecentSearch(
    var id: Int = 0
) {
    /**
     * Only id is a constructor property, so equals, hashCode and copy ignore these body fields.
     */
    var topic: String? = ""
    var events: MutableList<RecentSearchEvent>? = mutableListOf()
    var isDeleted: Boolean? = false
}
