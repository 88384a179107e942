/*
 * Request body for a recent search, mapped to JSON through Gson names.
 */
package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so two instances with the same values are still unequal; locations alone
 * defaults to a non-null empty list.
 */
@Keep
class RecentSearchItem(
        @field:SerializedName("locations")
        var locations: ArrayList<String> = arrayListOf(),

        @field:SerializedName("ssoId")
        var ssoId: String? = null,

        @field:SerializedName("userId")
        var userId: Int? = null,

        @field:SerializedName("profileId")
        var profileId: Int? = null,

        @field:SerializedName("start")
        var start: Int? = null,

        @field:SerializedName("sort")
        var sort: Int? = null,

        @field:SerializedName("query")
        var query: String? = null,

        @field:SerializedName("queryEntity")
        var queryEntity: String? = null
)
