/*
 * Holds one generated summary entry with its id, text and a nullable profile-use flag.
 */
package com.valnenia.seeker.views.model.aiSummary

import androidx.annotation.Keep

@Keep
data class AiSummaryData(
    var id: String? = null,
    var summary: String? = null,
    var usedInProfile: Boolean? = null
)
