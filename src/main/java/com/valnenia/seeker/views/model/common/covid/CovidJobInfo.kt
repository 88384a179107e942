/*
 * Job card data whose image is an ObservableInt, so bound views refresh when it changes.
 */
package com.valnenia.seeker.views.model.common.covid

import androidx.annotation.Keep
import androidx.databinding.ObservableInt

@Keep
data class CovidJobInfo(
    var title: String?,
    var description: String?,
    var image: ObservableInt = ObservableInt(),
    var urlName: String?
)
