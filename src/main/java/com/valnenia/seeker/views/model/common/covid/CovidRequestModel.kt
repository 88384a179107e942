/*
 * Request body with one optional layoff flag, null unless set.
 */
package com.valnenia.seeker.views.model.common.covid

import androidx.annotation.Keep

@Keep
data class CovidRequestModel(
    var covidLayoff: Boolean? = null
)
