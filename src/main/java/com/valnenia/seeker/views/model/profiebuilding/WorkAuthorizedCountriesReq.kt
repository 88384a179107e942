/*
 * Serializable id and text pair for a work-authorized country, both null until set.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WorkAuthorizedCountriesReq(
    var id: String? = null,
    var text: String? = null
): Serializable
