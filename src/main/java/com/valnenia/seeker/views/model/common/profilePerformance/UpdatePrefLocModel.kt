/*
 * Wraps a Locations list plus type and text; each defaults to empty yet may be null.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Locations

@Keep
data class UpdatePrefLocModel(
    var data: List<Locations>? = ArrayList(),
    val type: String? = "",
    val text: String? = ""
)
