/*
 * Pairs an answer with a question number; because equals and hashCode ignore answer, a HashSet
 * keeps at most one entry per question number.
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep

@Keep
data class ScreeningQuestionnaireAnswer(
    var answer:String? = "",
    var questionNumber:String? = ""
) {
    // Answers are identified by their question number only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also fails this check, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false
        other as ScreeningQuestionnaireAnswer
        if (questionNumber != other.questionNumber) return false
        return true
    }

    override fun hashCode(): Int {
        // A null questionNumber hashes to 0, and two null numbers compare equal, so such answers
        // count as the same.
        return questionNumber?.hashCode() ?: 0
    }
}
