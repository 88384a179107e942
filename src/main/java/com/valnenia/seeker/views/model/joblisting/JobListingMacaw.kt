/*
 * Wraps a nullable list of jobs, empty by default.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.jobinfo.Job

@Keep
data class JobListingMacaw(var data : List<Job>? = ArrayList())
