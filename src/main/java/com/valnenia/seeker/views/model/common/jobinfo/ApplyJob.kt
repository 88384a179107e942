/*
 * Holds a job keyed by jobId, with title, skills, company, locations, an experience range and a
 * recruiter, mostly nullable with defaults.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class ApplyJob(
    var jobId: Long? = 0L,

){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString use only jobId.
     */
    var id: Long?=0L
    var kiwiJobId: String? =""
    var hideCompanyName: Int? =0
    var title: String? =""
    var skills: MutableList<SkillItem>? = ArrayList()
    var galbeVia: MutableList<SkillItem>? = ArrayList()
    var description: String? = ""
    var company: Company? = Company()
    var locations: List<Location>? = emptyList()
    var minimumExperience : Experience? = Experience()
    var maximumExperience: Experience? = Experience()
    var searchLogo: Int? = 0
    /**
     * Viewed is held as text, defaulting to the string false.
     */
    var viewed : String? = "false"
    var jobAppliedDate:Long? = 0L
    var CJT: Int = 0
    var createdAt: Long = 0L
    var jobTypes : List<String>? = emptyList()
    var recruiter : Recruiter? = Recruiter()
}
