/*
 * Groups feedback fields: nullable strings defaulting to empty, a nested Mobile, a zero rating and
 * an empty tag list.
 */
package com.valnenia.seeker.views.model.feedback

import androidx.annotation.Keep

@Keep
data class FeedbackModel(
    var category: String? = "",
    var name: String? = "",
    var email: String? = "",
    var details: String? = "",
    var uuid: String? = "",
    var sessionId: String? = "",
    var seekerUuid: String? = "",
    var mainCategory: String? = "",
    var mobile: Mobile = Mobile(),
    var rating: Int? = 0,
    var feedbackTags: List<String>? = emptyList()
)
