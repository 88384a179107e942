/*
 * Holds a single nullable url, empty by default.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class DescriptionData(
    var url:String?=""
)
