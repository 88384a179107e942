/*
 * Serializable id-text pair; both fields default to empty strings but accept null.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FunctionsReq(
    val id: String? = "",
    val text: String? = ""
) : Serializable
