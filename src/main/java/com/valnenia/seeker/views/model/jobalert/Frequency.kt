/*
 * Pairs a frequency id with its text; both are nullable but default to empty strings.
 */
package com.valnenia.seeker.views.model.jobalert

import androidx.annotation.Keep

@Keep
data class Frequency(
    var id: String? = "",
    var text: String? = ""
)
