/*
 * Holds one education entry in mutable fields. Each field defaults to an empty string or a fresh
 * NameUuidItemResumeParse, except id, which stays null until set.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata

import androidx.annotation.Keep

@Keep
data class EducationResumeParse(
   var id: String? = null,
    var highestQualification: NameUuidItemResumeParse? = NameUuidItemResumeParse(),
    var educationType: NameUuidItemResumeParse? = NameUuidItemResumeParse(),
    var yearOfPassing: String? = "",
    var schoolName: NameUuidItemResumeParse? = NameUuidItemResumeParse(),
    )
