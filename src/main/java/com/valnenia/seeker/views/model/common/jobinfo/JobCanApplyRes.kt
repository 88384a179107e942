/*
 * Bundles a Job with response type, next and redirect texts; nextActionRequired has no default, so
 * every caller must supply it.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.jobApply.NextActionRequired

@Keep
data class JobCanApplyRes(
    var job: Job? = Job(),
    var responseType: String? = "",
    var next: String? = "",
    var nextActionRequired: NextActionRequired,
    var redirectUrl: String? = ""
)
