/*
 * Wraps a required UpdateWorkPermitRes with nullable type and text, both empty by default.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep

@Keep
data class UpdateWorkPermitModel(
    var data: UpdateWorkPermitRes,
    val type: String? = "",
    val text: String? = ""
)
