package com.valnenia.seeker.views.viewmodel.home

import app.config2.SessionStore
import com.valnenia.seeker.views.model.aiSummary.AiSummaryResponseData

/**
 * Callback invoked when an AI summary response is successfully received from the API.
 *
 * Stores the summary data in [SessionStore].
 */
object AiSummarySaver : (AiSummaryResponseData?) -> Unit {
    override fun invoke(data: AiSummaryResponseData?) {
        // A null response leaves any previously stored summary in place.
        if (data != null) {
            SessionStore.setAiSummary(data)
        }
    }
}
