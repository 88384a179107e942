package com.valnenia.seeker.views.model.languageKnown

import androidx.annotation.Keep

@Keep
class ProficiencySend(
    var id: String?,
    var text: String?
)
