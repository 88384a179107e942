/*
 * Top-level parsed resume that groups skills, work experiences and education entries, each an
 * empty list by default.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

@Keep
data class Resume(
    var skills: List<NameUuidItem>? = emptyList(),
    var work_exps: List<WorkExp>? = emptyList(),
    var educations: List<EducationRP>? = emptyList()
)
