/*
 * Holds one recruiter's profile as a mutable data class: ids, company and role lists, counters,
 * timestamps, employments and stats. Each field is nullable yet defaulted, so Recruiter() yields
 * empty strings, zeros, empty lists and a fresh Stats.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class Recruiter(
    var accountId: Int? = 0,
    var avatarUrl: String? = "",
    var companyId: Int? = 0,
    var createdAt: Long? = 0,
    var followersCount: Long? = 0,
    var description: String? = "",
    var designations: List<String>? = emptyList(),
    var designation: String? = "",
    var email: String? = "",
    var companyName: String? = "",
    var employments: List<Employment>? = emptyList(),
    var functions: List<String>? = emptyList(),
    var industries: List<String>? = emptyList(),
    var levelHiringFor: List<String>? = emptyList(),
    var location: String? = "",
    var name: String? = "",
    var recruiterId: Int? = 0,
    var roles: List<String>? = emptyList(),
    var skills : List<String>? = emptyList(),
    var ssoId: String? = "",
    var stats: Stats? = Stats(),
    var totalWorkExperience: Int? = 0,
    var updatedAt: Long? = 0,
    var recruiterUuid: String? = "",
    var profileStatus: String? = "",
    var kiwiSocialId: Long? = 0
)
