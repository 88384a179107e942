/*
 * Groups a Cursors object with nullable limit and total counts, both defaulting to zero.
 */
package com.valnenia.seeker.views.model.common.paging

import androidx.annotation.Keep

@Keep
data class PagingInfo(
    var cursors: Cursors? = Cursors(),
    var limit: Int? = 0,
    var total: Int? = 0
)
