/*
 * Carries a summary response: owner ids, remaining attempts, a list of AiSummaryData entries and
 * status flags.
 */
package com.valnenia.seeker.views.model.aiSummary

import androidx.annotation.Keep

/**
 * isUserEligible is the only non-null field and defaults to false when omitted.
 */
@Keep
data class AiSummaryResponseData(
    var id: String? = null,
    var userId: Long? = null,
    var profileId: Long? = null,
    var attemptLeft: Int? = null,
    var leftOutAttempt: Boolean? = null,
    var generatedSummary: List<AiSummaryData>? = null,
    var isUserEligible: Boolean = false,
    var syncSummary: Boolean? = null
)
