/*
 * Wraps a JobListingMacaw with three job counts, each defaulting to zero when not supplied.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class JobListingMacawData(
    var jobListingMacaw: JobListingMacaw,
    var noOfCollabrativeJobs: Int = 0,
    var noOfRecommendedJobs: Int = 0,
    var noOfSimilarApplicantJobs: Int = 0,
)
