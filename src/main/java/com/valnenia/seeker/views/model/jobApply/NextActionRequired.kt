/*
 * Pairs an action type string with an optional payload.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the payload from the JSON key data.
 */
@Keep
data class NextActionRequired(
	val actionType: String?,
	@SerializedName("data")
	val data: NextActionRequiredData?
)
