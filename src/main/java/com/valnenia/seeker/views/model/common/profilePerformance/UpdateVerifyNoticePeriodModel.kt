package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep

//Notice Period

@Keep
data class UpdateVerifyNoticePeriodModel(
    var data: List<VerifySalaryInfo>? = arrayListOf(),
    val type: String? = "",
    val text: String? = ""
)
