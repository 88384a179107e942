/*
 * Holds one education record: qualification, board, medium, score, specialization, institute,
 * passing year and type.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

/**
 * Every property has a default, so Education() builds with no arguments.
 */
@Keep
data class Education(
    var highQualification: String? = "",
    var board: String? = "",
    var medium: String? = "",
    var percentage: String? = "",
    var specializaiton: String? = "",
    var institute: String? = "",
    var passingYear: String? = "",
    var educationType: String? = ""
)
