/*
 * Wraps one profile statistics section, which defaults to an empty instance.
 */
package com.valnenia.seeker.views.model.home.modules.recruiteractioncount

import androidx.annotation.Keep

@Keep
data class RecruiterActionCountRes(
	val profileStatsSection: RecruiterStatsSection? = RecruiterStatsSection()
)
