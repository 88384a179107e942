/*
 * Has the same eight fields and defaults as NewEngagementValueModel, so the two can be compared
 * field by field. Each instance gets fresh default lists, so mutating one never affects another.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

import com.valnenia.seeker.views.model.common.profilePerformance.UpdateWorkVisaReq

@Keep
data class OldEngagementValueModel(
        var workExp: WorkExpModel?= null,
        var curEmployment: CurrentEmployment?= null,
        var preLocation: MutableList<String>? = mutableListOf(),
        var skills: MutableList<String>? = mutableListOf(),
        var cv: String ?= "",
        var education : Education ?= null,
        var mobileNumber : MobileNumberModel? = null,
        var workAuth : UpdateWorkVisaReq? = null
)
