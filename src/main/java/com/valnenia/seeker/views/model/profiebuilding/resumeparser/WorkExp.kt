/*
 * Holds one work-experience entry as mutable fields whose defaults are empty strings, false, or
 * new NameUuidItem instances.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

@Keep
data class WorkExp(
    var company: NameUuidItem? = NameUuidItem(),
    var desc: String? = "",
    var designation: NameUuidItem? = NameUuidItem(),
    var end_date: String? = "",
    var is_current: Boolean = false,
    var start_date: String? = "",

    )
