/*
 * Holds three nullable counts, each zero by default when its argument is omitted.
 */
package com.valnenia.seeker.views.model.home.modules.recruiteractioncount

import androidx.annotation.Keep

@Keep
data class Stats(
    var profileViews: Long? = 0,
    var contacted: Long? = 0,
    var considered: Long? = 0
)
