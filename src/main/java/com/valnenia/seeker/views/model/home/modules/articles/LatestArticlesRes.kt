/*
 * Holds a mutable list of LatestArticlesInfo entries, empty by default rather than null.
 */
package com.valnenia.seeker.views.model.home.modules.articles

import androidx.annotation.Keep

@Keep
data class LatestArticlesRes (
        var data:MutableList<LatestArticlesInfo> = mutableListOf()
)
