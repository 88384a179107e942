/*
 * Mutable holder for job preferences and extra personal details; the no-argument constructor
 * leaves every property null until a caller assigns it.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class JalveLioReq {
    constructor()
    var appFlyersId:String? = null
    /**
     * Functions and industries are read-only Lists, unlike the MutableList fields below.
     */
    var functions: List<FunctionsReq>? = null
    var industries: List<IndustriesReq>? = null
    var isOpenForFresherJobs:Boolean? = null
    var isOpenForInternship:Boolean? = null
    var jobType:String? = null
    var employmentGoals: MutableList<EmploymentGoals>? = null
    var locations: MutableList<LocationReq>? = null
    var roles: MutableList<RolesReq>? = null
    var skills: MutableList<SkillsReq>? = null
    var firstSeen:String? = null
    var additionalPersonalDetail: AdditionalPersonalDetail? = null
    var jobAlertFlag: Boolean? = null
}
