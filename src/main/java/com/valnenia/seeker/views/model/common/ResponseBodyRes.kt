/*
 * Carries a success message plus a nullable flag that stays null unless it is set.
 */
package com.valnenia.seeker.views.model.common

import androidx.annotation.Keep

@Keep
data class ResponseBodyRes(
    var successMessage: String? = "",
    var covidLayoff: Boolean? = null
)
