/*
 * Carries one project entry for a profile as nullable text fields plus a LocationReq. Every field
 * has a default, so it can be built with no arguments.
 */
package com.valnenia.seeker.views.model.profile

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.LocationReq

@Keep
data class CreateProject(
    var profileType: String? = "",
    var title: String? = "",
    var client: String? = "",
    var description: String? = "",
    var startDate: String? = "",
    var endDate: String? = "",
    var url: String? = "",
    var location: LocationReq = LocationReq("", "")
)
