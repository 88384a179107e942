/*
 * Groups a job, its similar jobs and view count, each defaulting to a fresh empty object.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.jobinfo.Job

@Keep
data class JobDetailRes(
    var job: Job? = Job(),
    var similar_jobs: JobsRes? = JobsRes(),
    var viewed_count: JobViewCount? = JobViewCount(),
    var sessionId : String = ""
)
