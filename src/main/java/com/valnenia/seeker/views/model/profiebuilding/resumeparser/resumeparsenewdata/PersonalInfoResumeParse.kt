/*
 * Wraps one optional gender entry, defaulting to a fresh NameUuidItemResumeParse instead of null.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata

import androidx.annotation.Keep

@Keep
data class PersonalInfoResumeParse(

    var gender: NameUuidItemResumeParse? = NameUuidItemResumeParse()
)
