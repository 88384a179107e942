/*
 * Same fields as the add request, plus a nullable id for the entry being changed.
 */
package com.valnenia.seeker.views.model.languageKnown

import androidx.annotation.Keep

@Keep
class LanguageUpdateReq(
    var id: Long?,
    var language: LanguageSend?,
    var read: Int?,
    var write: Int?,
    var speak: Int?,
    var proficiency: ProficiencySend?,
)
