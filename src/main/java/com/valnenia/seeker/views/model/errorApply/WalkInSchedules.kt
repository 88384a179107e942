/*
 * Describes one walk-in slot: venue text, date and time strings, a candidate count, apply counters
 * and timestamps.
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep

@Keep
data class WalkInSchedules(

    var venue               : String? = "",
    var venueAddress        : String? = "",
    var fromTime            : String? = "",
    var toTime              : String? = "",
    var scheduleDate        : String? = "",
    var numberOfCandidates  : Int?    = 0,
    var apply               : Int     = 0,
    var maxApply            : Int     = 0,
    var createdAt           : Long?   = 0,
    var updatedAt           : Long?   = 0
)
