/*
 * One resume entry from the resume list. Its counts and pending actions can be changed in place.
 */
package com.valnenia.seeker.views.resumebuilder.models

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingAction
import java.util.ArrayList

@Keep
data class Resume(
	val resumeId: String?,
	val resumeDisplayName: String?,
	val updatedAt: String?,
	val template: String?,
	val attached: Boolean? = false,
	var downloadCount: Int = 0,
	var sharedViewCount: Int = 0,
	var pendingActions: ArrayList<PendingAction> = arrayListOf(),
	val completionScore: Float = 0f
) {
	/**
	 * It is declared in the body, so equals, hashCode, toString and copy leave it out.
	 */
	var newResumeName: String? = null
}
