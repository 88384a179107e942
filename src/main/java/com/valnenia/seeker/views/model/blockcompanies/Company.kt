/*
 * Identifies a company only by a nullable string id.
 */
package com.valnenia.seeker.views.model.blockcompanies

import androidx.annotation.Keep

@Keep
data class Company(
    var id: String? = ""
)
