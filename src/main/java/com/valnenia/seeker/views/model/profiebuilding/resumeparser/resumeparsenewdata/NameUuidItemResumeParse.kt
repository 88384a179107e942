/*
 * Holds id, text, name and otherText strings. All are nullable and empty by default.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata

import androidx.annotation.Keep

@Keep
data class NameUuidItemResumeParse(
    var id: String? = "",
    var text: String? = "",
    var name: String? = "",
    var otherText: String? = "",

    )
