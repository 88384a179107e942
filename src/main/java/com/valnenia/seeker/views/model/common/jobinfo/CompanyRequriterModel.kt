/*
 * Holds one company and recruiter profile as mutable fields whose defaults let it be built with no
 * arguments, with location data nested in a Location. Equality and hashing use only id, replacing
 * the data-class versions that would compare every field.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class CompanyRequriterModel(
    var id:Long=0,
    var score:String?="",
    var recruiterId:Long?=0,
    var name:String?="",
    var about:String?="",
    var logo:String?="",
    var city:String?="",
    var companyId:Long?=0,
    var createdAt:Long?=0,
    var updatedAt:Long?=0,
    var recruiterUuid:String?="",
    var followersCount:Long?=0,
    var lastActiveAt:Long?=0,
    var kiwiRecruiterId:Long?=0,
    var industries:List<String>? = emptyList(),
    var country:String?="",
    var isFollowedCompany:String?="false",
    var isFollowedRecruiter:String?="false",
    var kiwiJobId:String?="",
    var companyName:String?="",
    var avatarUrl:String?="",
    var functions:List<String>? = emptyList(),
    var levelHiringFor:List<String>? = emptyList(),
    var skills:List<String>? = emptyList(),
    var enabled:Long?=0,
    var profileStatus:String?="",
    var activeJobsCount:String?="",
    var followCount:String?="",
    var location:Location= Location(),

    ) {
    // Two models with the same id are treated as equal; otherwise falls back to identity.
    override fun equals(other: Any?): Boolean {
        return if (other is CompanyRequriterModel) {
          // Two instances with the same id match even when every other field differs, so two
          // default-built models, both with id 0, compare equal.
          if (id == other.id) true else super.equals(other)
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashing id alone keeps hashCode consistent with equals, so sets and map keys merge models
     * that share an id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

}
