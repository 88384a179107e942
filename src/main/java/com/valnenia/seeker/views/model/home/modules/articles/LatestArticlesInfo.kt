/*
 * Holds one article record in snake_case fields, with nullable strings that default to empty and
 * integers that default to zero, so a missing value starts empty rather than null.
 */
package com.valnenia.seeker.views.model.home.modules.articles

import androidx.annotation.Keep

@Keep
data class LatestArticlesInfo(
        var created_at: String? = "",
        var href:String? = "",
        var id:Int = 0,
        var image:String? = "",
        var posting_date:String? = "",
        var section_id:String? = "",
        var source:String? = "",
        var subchannel_id:Int = 0,
        var summary:String? = "",
        var title:String? = "",
        var updated_at:String? = ""
)
