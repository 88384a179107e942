/*
 * Holds one recruiter's record with an action timestamp as a mutable data class; each field is
 * nullable and defaults to zero, false or empty only when its constructor argument is omitted.
 */
package com.valnenia.seeker.views.model.home.modules.recruiteractioncount

import androidx.annotation.Keep

@Keep
data class RecruiterViewedData(
    var recruiterId: Long? = 0,
    var name: String? = "",
    var companyId: Long? = 0,
    var kiwiRecruiterId: Long? = 0,
    var actionTimestamp: Long? = 0,
    var followed: Boolean? = false,
    var jobPostedCount: Int? = 0,
    var status: String? = "",
    var avatarUrl: String? = "",
    var companyName: String? = "",
    var kiwiJobId: String? = "",
    var designation: String? = ""

)
