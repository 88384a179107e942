/*
 * Nullable counters for followers, last login and reply hours, each defaulting to zero.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class Stats(
    var followers: Int? = 0, var lastLoggedIn: Int? = 0, var repliesInHours: Int? = 0
)
