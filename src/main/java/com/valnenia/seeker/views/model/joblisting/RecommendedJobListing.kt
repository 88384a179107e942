/*
 * Pairs a nullable JobsRes with noOfCollabrativeJobs, which defaults to zero.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class RecommendedJobListing(
    val jobListingMacaw: JobsRes?,
    var noOfCollabrativeJobs: Int = 0
)
