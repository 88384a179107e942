/*
 * Pairs a job id with its view count; both nullable but default to zero.
 */
package com.valnenia.seeker.views.model.common.viewedStatus

import androidx.annotation.Keep

@Keep
data class ViewedJobRes(
    var jobId: Long? = 0,
    var views: Int? =0

)
