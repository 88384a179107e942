/*
 * Data class pairing an id and text, both empty strings by default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SalaryMode(
    var id: String? = "",
    var text: String? = ""
) : Serializable
