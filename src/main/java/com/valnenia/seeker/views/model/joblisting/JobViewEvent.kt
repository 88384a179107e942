/*
 * Carries a Job and an action, both defaulting to non-null values, plus an optional rankPos that
 * defaults to null.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.jobinfo.Job

@Keep
data class JobViewEvent (
    var job: Job? = Job(),
    var action: String? = "",
    var rankPos: Int? = null
)
