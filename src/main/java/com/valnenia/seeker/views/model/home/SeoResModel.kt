/*
 * Holds two nullable string lists, starting as empty ArrayLists, plus a nullable query string.
 */
package com.valnenia.seeker.views.model.home

import androidx.annotation.Keep

@Keep
data class SeoResModel(
    var locations: MutableList<String>?=ArrayList(),
    var jobIds: MutableList<String>?=ArrayList(),
    var query: String?=""
    )
