/*
 * Holds a nullable list of VerifySalaryInfo, empty by default, with type and text strings.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep

@Keep
data class UpdateVerifySalaryModel(
    var data: List<VerifySalaryInfo>? = arrayListOf(),
    val type: String? = "",
    val text: String? = ""
)
