/*
 * Holds a profile's id, first and last name, phone number and email, each defaulting to an empty
 * string.
 */
package com.valnenia.seeker.views.model

import androidx.annotation.Keep

@Keep
data class TruecallerProfile(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val cellNumber: String = "",
    val email: String = ""
)
