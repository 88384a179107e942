/*
 * Holds a title's name, key name and selection flag, defaulting to empty strings and false.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

@Keep
data class ProfilePerformanceTitleModel(
    var name: String? = "",
    var key_name: String? = "",
    var isSelection: Boolean? = false
)
