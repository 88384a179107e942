/*
 * Holds an enrollment flag plus a name and id, defaulting to false and empty strings.
 */
package com.valnenia.seeker.views.model

import androidx.annotation.Keep

@Keep
data class AspireEnrollmentData(
    val is_enrolled: Boolean = false,
    var name: String = "",
    var id: String = ""
)
