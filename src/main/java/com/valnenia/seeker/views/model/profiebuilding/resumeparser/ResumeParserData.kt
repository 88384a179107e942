/*
 * Pairs personal details with resume details, both defaulting to empty objects.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

@Keep
data class ResumeParserData(
    var personal_info: PersonalInfo?=PersonalInfo(),
    var resume: Resume?=Resume()

)
