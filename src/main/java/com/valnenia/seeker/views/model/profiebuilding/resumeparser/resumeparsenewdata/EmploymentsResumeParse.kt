/*
 * Holds one employment entry: start and end date strings, nested designation and company items,
 * and an isCurrent flag set to false. id starts null, unlike the other strings.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata

import androidx.annotation.Keep

@Keep
data class EmploymentsResumeParse(
   var id: String? = null,
    var startDate: String? = "",
    var endDate: String? = "",
    var designation: NameUuidItemResumeParse? = NameUuidItemResumeParse(),
    var company: NameUuidItemResumeParse? = NameUuidItemResumeParse(),
    var isCurrent: Boolean = false,
    )
