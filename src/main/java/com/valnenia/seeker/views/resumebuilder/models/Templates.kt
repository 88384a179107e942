/*
 * Pairs a template's name with the path to its image.
 */
package com.valnenia.seeker.views.resumebuilder.models

import androidx.annotation.Keep

@Keep
data class Templates(
	val templateName: String,
	val imagePath: String
)
