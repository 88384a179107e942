/*
 * Records a view count for one job id; both fields start at zero.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class JobViewCount(
    var jobId: Long? = 0L,
    var views: Int = 0
)
