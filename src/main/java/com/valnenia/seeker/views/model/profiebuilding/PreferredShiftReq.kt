/*
 * Preferred shift as a Serializable id and text pair, both defaulting to empty strings.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PreferredShiftReq(
    val id: String? = "",
    val text: String? = ""
) : Serializable
