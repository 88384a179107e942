/*
 * Holds a location id and text, and otherText defaults to null when it is omitted.
 */
package com.valnenia.seeker.views.model.personaldetailsupdate

import androidx.annotation.Keep

@Keep
class CurrentLocation (
    var id : String?,
    var text : String?,
    var otherText :String? = null
)
