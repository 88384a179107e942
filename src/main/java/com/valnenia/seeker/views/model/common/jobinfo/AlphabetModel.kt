/*
 * Pairs a nullable name with a selection flag that defaults to false.
 */
package com.valnenia.seeker.views.model.common.jobinfo

import androidx.annotation.Keep

@Keep
data class AlphabetModel (
    var name : String? = "",
    var isSelction : Boolean? = false
)
