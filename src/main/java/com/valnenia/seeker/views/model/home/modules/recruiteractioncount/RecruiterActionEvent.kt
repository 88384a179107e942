/*
 * Pairs a job-listing fetch type with its recruiter action result, which defaults to an empty
 * result.
 */
package com.valnenia.seeker.views.model.home.modules.recruiteractioncount

import androidx.annotation.Keep
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity

@Keep
data class RecruiterActionEvent(
	val type: JobListingActivity.FetchType,
	val RecruiterActionRes: RecruiterActionRes? = RecruiterActionRes()
) {
	/**
	 * JvmName is needed because both properties would otherwise compile to the same
	 * getRecruiterActionRes getter.
	 */
	@get:JvmName("recruiterActionResValue") val recruiterActionRes get() = RecruiterActionRes
}
