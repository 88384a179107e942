/*
 * Serializable data class with nullable id and text, so equality compares both fields.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EqualOpportunityDetails(var id: String?= null, var text: String? =null ): Serializable
