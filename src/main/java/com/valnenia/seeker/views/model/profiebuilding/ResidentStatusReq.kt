/*
 * Resident status as an id and text pair; both default to null.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResidentStatusReq (
    var id: String? = null,
    var text: String? = null
) : Serializable
