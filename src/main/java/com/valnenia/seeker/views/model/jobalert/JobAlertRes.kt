/*
 * Pairs a mutable list of job alerts with PagingRes metadata; both default to empty instances.
 */
package com.valnenia.seeker.views.model.jobalert

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.paging.PagingRes

@Keep
data class JobAlertRes(
    var data: MutableList<JobAlertInfo> = mutableListOf(),
    var meta: PagingRes = PagingRes()
)
