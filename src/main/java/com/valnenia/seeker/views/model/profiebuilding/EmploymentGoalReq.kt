/*
 * Serializable data class with one nullable text field, so equality and hashing depend on text
 * alone.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EmploymentGoalReq(var text: String? =null):Serializable
