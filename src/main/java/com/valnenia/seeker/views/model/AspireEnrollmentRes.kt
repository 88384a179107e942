/*
 * Wraps optional enrollment data, which stays null unless one is supplied.
 */
package com.valnenia.seeker.views.model

import androidx.annotation.Keep

@Keep
data class AspireEnrollmentRes(
    val data: AspireEnrollmentData? = null
)
