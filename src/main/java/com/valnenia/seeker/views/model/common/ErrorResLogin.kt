/*
 * Holds an error and its description as nullable strings that default to empty, with the
 * description in snake case.
 */
package com.valnenia.seeker.views.model.common

import androidx.annotation.Keep

@Keep
data class ErrorResLogin(
    var error: String? = "",
    var error_description: String? = ""
)
