/*
 * Wraps the recruiter stats, which default to a no-argument Stats instance.
 */
package com.valnenia.seeker.views.model.home.modules.recruiteractioncount

import androidx.annotation.Keep

@Keep
data class RecruiterStatsSection(
	val stats: Stats? = Stats()
)
