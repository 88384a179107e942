package com.valnenia.seeker.views.model.home.track

import androidx.annotation.Keep

/**
 * The body of the save, unsave, viewed-status and job-detail calls: the job they are about.
 */
@Keep
data class JobDetail(
    val jobId: Long?
)
