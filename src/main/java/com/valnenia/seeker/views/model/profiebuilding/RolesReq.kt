/*
 * Role option as a mutable id and text, both defaulting to empty strings.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RolesReq(var id: String? = "", var text: String? = "") : Serializable
