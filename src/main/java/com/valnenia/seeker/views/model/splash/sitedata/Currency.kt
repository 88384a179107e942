/*
 * Holds currency fields that are all nullable constructor parameters with defaults, so the
 * generated equality compares every field.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class Currency(
    var blank: Int? = 0,
    var conversion_rate: String? = "",
    var created_at: Any? = Any(),
    var decimals: Int? = 0,
    var deleted_at: Any? = Any(),
    var format: Int? = 0,
    var id: Int? = 0,
    var iso_code: String? = "",
    var iso_code_num: String? = "",
    var name: String? = "",
    var sign: String? = "",
    var updated_at: Any? = Any()
)
