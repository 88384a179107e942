/*
 * Carries venue, address, date and time slot as nullable strings that default to empty.
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep

@Keep
data class WalkInVenueModel (

    var venue        : String? = "",
    var venueAddress : String? = "",
    var walkinDate   : String? = "",
    var timeSlot     : String? = ""
)
