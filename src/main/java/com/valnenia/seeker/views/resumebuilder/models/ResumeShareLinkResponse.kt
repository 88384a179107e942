/*
 * Holds the URL returned for sharing a resume.
 */
package com.valnenia.seeker.views.resumebuilder.models

import androidx.annotation.Keep

@Keep
data class ResumeShareLinkResponse(
	val url: String
)
