package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep
import bg.c_2

/**
 * This is a plain class, not a data class, so two items with the same fields are not equal. Only
 * locations is non-null; every other field defaults to null.
 */
@Keep
class RecentSearchItem(
        @field:c_2("locations")
        var locations: ArrayList<String> = arrayListOf(),

        @field:c_2("ssoId")
        var ssoId: String? = null,

        @field:c_2("userId")
        var userId: Int? = null,

        @field:c_2("profileId")
        var profileId: Int? = null,

        @field:c_2("start")
        var start: Int? = null,

        @field:c_2("sort")
        var sort: Int? = null,

        @field:c_2("query")
        var query: String? = null,

        @field:c_2("queryEntity")
        var queryEntity: String? = null
)
