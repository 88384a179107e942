/*
 * Bundles optional current location, work visa type and nationality; each defaults to null, so
 * callers may set any subset.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep

@Keep
data class UpdateWorkVisaReq(
    var currentLocation: CurrentLocationWorkVisa? = null,
    var workVisaType: WorkVisaType? = null,
    var nationality: NationalityWorkVisa? = null
)
