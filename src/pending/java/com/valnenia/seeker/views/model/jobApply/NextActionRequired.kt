package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep
import bg.c_2

/**
 * actionType is a plain string, and data may be null.
 */
@Keep
data class NextActionRequired(
	val actionType: String?,
	@c_2("data")
	val data: NextActionRequiredData?
)
