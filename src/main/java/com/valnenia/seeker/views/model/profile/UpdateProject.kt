/*
 * Carries the same project fields as CreateProject plus an id, as nullable text and a LocationReq,
 * all defaulted so construction needs no arguments.
 */
package com.valnenia.seeker.views.model.profile

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.LocationReq

/**
 * As a data class, copy() is shallow: the copy shares the same LocationReq instance.
 */
@Keep
data class UpdateProject(
    var profileType: String? = "",
    var title: String? = "",
    var id: String? = "",
    var client: String? = "",
    var description: String? = "",
    var startDate: String? = "",
    var endDate: String? = "",
    var url: String? = "",
    var location: LocationReq = LocationReq("", "")
)
