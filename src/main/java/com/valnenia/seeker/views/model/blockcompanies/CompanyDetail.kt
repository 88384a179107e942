/*
 * Holds a company's id, name and text as nullable strings, each with a default.
 */
package com.valnenia.seeker.views.model.blockcompanies

import androidx.annotation.Keep

@Keep
data class CompanyDetail(
    var id: String? = "",
    var name: String? = "",
    var text: String? = ""
)
