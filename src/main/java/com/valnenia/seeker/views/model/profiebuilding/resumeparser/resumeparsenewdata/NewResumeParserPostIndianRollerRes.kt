/*
 * Holds a response code, message, string payload and resume name, each nullable with non-null
 * defaults.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata

import androidx.annotation.Keep

@Keep
data class NewResumeParserPostIndianRollerRes(
    var response_code: Int? = 0,

    var response_message: String? = "",

    var payload: String? = "",

    var resumeName: String? = ""
)
