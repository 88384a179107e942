/*
 * Holds recent-search items and a nullable spell-check flag under Gson-mapped keys; as a plain
 * class, it compares by identity.
 */
package com.valnenia.seeker.views.model.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NewRecentSearch(
    @SerializedName("data")
    var data: ArrayList<RecentSearchItem> = ArrayList(),
    @SerializedName("spellCheckApplied")
    var spellCheckApplied: Boolean? = null
)
