/*
 * Holds two nullable JobsRes results, preference and appliedHistory, neither with a default.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class RecommendedJobRes(
    val preference: JobsRes?,
    val appliedHistory: JobsRes?
)
