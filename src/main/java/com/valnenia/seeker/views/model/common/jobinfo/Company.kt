/*
 * Holds one company record with a default for every property, so an instance can be built with no
 * arguments and filled in later. Only city, location and isGptw are non-null.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

/**
 * Keeps the class and its member names intact under code shrinking.
 */
@Keep
data class Company(
        var id: Long? = 0,
        var score: Long? = 0,
        var companyId: Long? = 0,
        var name: String? = "",
        var country: String? = "",
        var city: String = "",
        var about: String? = "",
        var logo: String? = "",
        var filter: String? = "",
        var isFollowedCompany:String?="",
        var industries: List<String>? = listOf(),
        var location: Location = Location(),
        var updatedAt: Long? = 0,
        var keepConfidential: Int? = 0,
        var createdAt: Long? = 0,
        var state: String? = "",
        var zone: String? = "",
        var activeJobsCount: String? = "",
        var followCount: String? = "",
        var isGptw: Int = 0,

)
{
        companion object {
                /**
                 * A compile-time constant held once on the class, so it takes no part in equals,
                 * hashCode or copy.
                 */
                const val logoUrl = "https://i.postimg.cc/wjH7jbdF/kisspng-wipro-consumer-care-lighting-ltd-job-business-i-5b183b73.png"
        }
}
