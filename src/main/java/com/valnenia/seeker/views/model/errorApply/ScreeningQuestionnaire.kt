/*
 * Lists QuestionApply entries with an id, title and accepted weight, defaulting to zero or empty.
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep

@Keep
data class ScreeningQuestionnaire(
    var questionnaireId:Long? = 0L,
    var questions:List<QuestionApply>? = emptyList(),
    var acceptedWeight:Int? = 0,
    var title: String? = ""
)
