/*
 * Wraps the available templates, which default to an empty list.
 */
package com.valnenia.seeker.views.resumebuilder.models

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class TemplatesResponse(
	val templates: ArrayList<Templates> = arrayListOf()
)
