/*
 * Pairs a JobListingActivity.FetchType with a jobs response, empty by default.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity

@Keep
data class JobListingEvent(val type: JobListingActivity.FetchType, val jobsRes: JobsRes? = JobsRes())
