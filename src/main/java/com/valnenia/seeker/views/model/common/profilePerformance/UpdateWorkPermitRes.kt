/*
 * Groups a current location and a nationality; neither has a default, so each instance must supply
 * both.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.userProfileReq.CurrentLocation

@Keep
data class UpdateWorkPermitRes(
    var currentLocation: CurrentLocation,
    var nationality: Nationality
)
