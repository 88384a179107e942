/*
 * Holds a nullable currency and absolute salary value, defaulting to an empty string and zero.
 */
package com.valnenia.seeker.views.model.jobalert

import androidx.annotation.Keep

@Keep
data class SalaryData(
    var currency:String? = "",var absoluteValue:Long? = 0
)
