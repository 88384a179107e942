/*
 * Wraps a single nullable requestId; @Keep stops code shrinking from removing or renaming it.
 */
package com.valnenia.seeker.views.model.aiSummary

import androidx.annotation.Keep

@Keep
data class FetchRequestID(
    var requestId: String? = null
)
