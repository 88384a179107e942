/*
 * Carries a job id, click target and rank, each nullable and null by default.
 */
package com.valnenia.seeker.views.model.common.trackevent

import androidx.annotation.Keep

@Keep
data class SimilarJobs(
    var jobId: String? = null,
    var clickedOn: String? = null,
    var jobRank: String? = null
)
