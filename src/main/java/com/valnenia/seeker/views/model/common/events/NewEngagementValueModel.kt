/*
 * Groups nullable profile values, all null by default except the two lists and cv. Each instance
 * gets its own empty lists, and equality compares every field, list contents included.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

import com.valnenia.seeker.views.model.common.profilePerformance.UpdateWorkVisaReq

@Keep
data class NewEngagementValueModel(
        var workExp: WorkExpModel?= null,
        var curEmployment: CurrentEmployment?= null,
        var preLocation: MutableList<String> ?= mutableListOf(),
        var skills: MutableList<String> ?= mutableListOf(),
        var cv: String ?= "",
        var education : Education ?= null,
        var mobileNumber : MobileNumberModel?= null,
        var workAuth : UpdateWorkVisaReq?= null
)
