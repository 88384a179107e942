/*
 * Data class whose text is non-null and defaults to empty, and which is not Serializable.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class EmploymentGoals(var text:String = "")
