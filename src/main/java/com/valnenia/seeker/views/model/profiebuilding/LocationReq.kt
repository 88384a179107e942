/*
 * Mutable, Serializable id-text pair whose fields default to null rather than empty strings.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LocationReq(
    var id: String? = null,
    var text: String? = null
    ) : Serializable
