/*
 * Parsed personal details where lists default to empty and location to a blank NameUuidItem,
 * though any field can still be set to null.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

@Keep
data class PersonalInfo(
    var date_of_birth: String? = "",
    var emails: List<String>? = emptyList(),
    var location: NameUuidItem? = NameUuidItem(),
    var name: String? = "",
    var phones: List<String>? = emptyList()
)
