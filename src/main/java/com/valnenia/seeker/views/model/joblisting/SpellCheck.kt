/*
 * Pairs an original text with a suggestion; both are nullable and default to empty strings.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep

@Keep
data class SpellCheck(
    var originalText: String? = "",
    var suggestion: String? = ""
)
