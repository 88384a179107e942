/*
 * Pairs a JobListingActivity.FetchType with a JobsRes result, which defaults to a new JobsRes()
 * rather than null.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity

@Keep
data class JobListingUpdateEvent (
    val type:JobListingActivity.FetchType,
    val jobsRes: JobsRes? = JobsRes(),
)
