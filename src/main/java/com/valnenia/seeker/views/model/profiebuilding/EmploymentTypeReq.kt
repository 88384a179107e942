/*
 * Serializable data class whose id and text are nullable but default to empty strings, not null.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EmploymentTypeReq (var id: String? = "", var text: String? = ""): Serializable
