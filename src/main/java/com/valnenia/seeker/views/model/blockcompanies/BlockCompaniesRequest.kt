/*
 * Wraps one Company, which defaults to a newly built Company when omitted.
 */
package com.valnenia.seeker.views.model.blockcompanies

import androidx.annotation.Keep

@Keep
data class BlockCompaniesRequest(
    var company: Company = Company()
)
