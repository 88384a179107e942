/*
 * Holds a mutable LocationReq list, empty by default so entries can be added; null is allowed.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.LocationReq

@Keep
data class UpdatePrefLocReq(
    var preferredLocations: MutableList<LocationReq>? = ArrayList()
)
