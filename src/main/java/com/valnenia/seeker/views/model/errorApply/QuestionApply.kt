/*
 * Holds one question's text, weightage, answer, number and type, each nullable with an empty or
 * zero default.
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep

@Keep
data class QuestionApply(
    var question: String? = "",
    var weightage: Int? = 0,
    var answer:String? = "",
    var questionNumber: String? = "",
    var type:String? = ""
)
