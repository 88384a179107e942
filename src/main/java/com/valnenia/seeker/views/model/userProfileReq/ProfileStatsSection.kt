/*
 * Wraps one ProfileStats, which defaults to a new instance whose counters are all 0.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
data class ProfileStatsSection(val stats: ProfileStats? = ProfileStats())
