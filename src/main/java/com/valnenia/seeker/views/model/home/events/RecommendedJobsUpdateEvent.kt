/*
 * Wraps a single read-only integer type code, fixed at construction.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep

@Keep
data class RecommendedJobsUpdateEvent(val type: Int)
