/*
 * Experience length as separate months and years counts, both non-null.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class  ExperienceReq(
    val months: Int,
    val years: Int
)
