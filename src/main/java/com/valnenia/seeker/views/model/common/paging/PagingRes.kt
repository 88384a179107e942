/*
 * Wraps PagingInfo with three string identifiers; every field has a default, so a no-argument
 * construction works.
 */
package com.valnenia.seeker.views.model.common.paging

import androidx.annotation.Keep

@Keep
data class PagingRes(
    var paging: PagingInfo? = PagingInfo(),
    var resultId: String? = "",
    var version: String? = "",
    var sessionId: String? = ""
)
