/*
 * Holds one language record as mutable, nullable properties.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

/**
 * All parameters have defaults, so a no-argument constructor also exists.
 */
@Keep
data class Lang(
    var createdAt: Long? = 0,
    var dateFormatFull: String? = "",
    var dateFormatLite: String? = "",
    var id: Int? = 0,
    var isoCode: String? = "",
    var languageCode: String? = "",
    var name: String? = "",
    var updatedAt: Long? = 0
)
