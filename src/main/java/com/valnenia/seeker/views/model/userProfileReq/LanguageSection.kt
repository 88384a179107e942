/*
 * Serializable wrapper around a non-null, mutable list of LanguagesProfile entries with no
 * default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class LanguageSection(
    var languages: MutableList<LanguagesProfile>
) : Serializable
