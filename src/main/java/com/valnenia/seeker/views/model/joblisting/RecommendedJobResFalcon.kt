/*
 * Holds an optional JobsRes preference and a job count that defaults to zero.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class RecommendedJobResFalcon(
    val preference: JobsRes?,
    var noOfCollabrativeJobs: Int = 0
)
