/*
 * Holds five nullable Long counters, each defaulting to 0 when not passed.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
data class ProfileStats(
    val companyFollowings: Long? = 0,
    val recruiterFollowings: Long? = 0,
    val profileViews: Long? = 0,
    val contacted: Long? = 0,
    val recruiterConsidered: Long? = 0
)
