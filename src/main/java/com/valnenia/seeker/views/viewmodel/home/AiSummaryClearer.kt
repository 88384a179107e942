package com.valnenia.seeker.views.viewmodel.home

import app.config2.SessionStore

/**
 * Callback invoked when the AI summary API call fails.
 *
 * Clears the summary data held in [SessionStore].
 */
object AiSummaryClearer : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // The throwable is ignored; any failure clears the stored summary.
        SessionStore.setAiSummary(null)
    }
}
