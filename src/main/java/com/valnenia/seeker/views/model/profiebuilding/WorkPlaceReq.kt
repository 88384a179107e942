/*
 * Serializable id and text pair for a workplace, defaulting to empty strings rather than null.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WorkPlaceReq(var id: String? = "", var text: String? = ""):Serializable
