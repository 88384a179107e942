/*
 * Signals a change to the recent-search view.
 */
package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep

@Keep
data class SearchUpdateEvent(val type: SearchUpdateType) {

    enum class SearchUpdateType {
        UPDATE_RECENT_SEARCH_VIS,
        REFRESH_RECENT_SEARCH
    }
}
