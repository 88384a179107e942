/*
 * Holds a title, subtitle and code, all nullable strings that default to empty.
 */
package com.valnenia.seeker.views.model.changelanguage

import androidx.annotation.Keep

@Keep
data class ChangeLanguageModel(var title: String? = "", var subtitle: String? = "", var code: String? = "")
