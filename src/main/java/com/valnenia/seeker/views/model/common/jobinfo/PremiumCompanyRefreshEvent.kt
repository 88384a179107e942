/*
 * Pairs a Job with a status-changed flag; both are required and read-only.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class PremiumCompanyRefreshEvent(
    val isStatusChanged: Boolean,
    val job: Job
)
