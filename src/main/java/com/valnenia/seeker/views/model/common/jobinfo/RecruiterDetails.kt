/*
 * Wraps a list of Recruiter records under data, defaulting to empty.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class RecruiterDetails(
    var data: List<Recruiter>? = ArrayList()
)
