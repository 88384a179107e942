/*
 * Plain id and text pair; as a non-data class, it has no generated equals or copy.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep

@Keep
class CurrentLocationWorkVisa(
    var id: String? = "",
    var text: String? = ""
)
