/*
 * Holds one notification filter option: its label, key and selected flag.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

@Keep
data class NotificationsFilterModel(
    var name: String? = "",
    var nameKey: String? = "",
    var isSelection: Boolean? = false
)
