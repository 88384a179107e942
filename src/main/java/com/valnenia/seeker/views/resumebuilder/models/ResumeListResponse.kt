/*
 * Wraps the resume list, which is empty when not supplied.
 */
package com.valnenia.seeker.views.resumebuilder.models

import androidx.annotation.Keep

@Keep
data class ResumeListResponse(
	val resumeList: List<Resume> = arrayListOf()
)
