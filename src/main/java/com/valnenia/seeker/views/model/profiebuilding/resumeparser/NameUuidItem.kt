/*
 * Name and uuid pair, both empty strings by default, used by the resume parser models.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

@Keep
data class NameUuidItem(var name: String? = "", var uuid: String? = "")
