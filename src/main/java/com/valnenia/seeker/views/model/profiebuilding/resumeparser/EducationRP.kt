/*
 * Parsed education entry whose fields default to empty values, so EducationRP() holds blank items,
 * not nulls.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

@Keep
data class EducationRP(
    var highestQualification: NameUuidItem? = NameUuidItem(),
    var college: NameUuidItem? = NameUuidItem(),
    var yearOfPassing: String? = ""
)
