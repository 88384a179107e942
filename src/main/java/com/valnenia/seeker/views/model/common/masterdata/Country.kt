/*
 * Country record with an ISO code, a name and a uuid, each defaulting to an empty string.
 */
package com.valnenia.seeker.views.model.common.masterdata

import androidx.annotation.Keep

@Keep
data class Country(
    var isoCode: String? = "",
    var name: String? = "",
    var uuid: String? = ""
)
