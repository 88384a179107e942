package com.valnenia.seeker.views.model.languageKnown

import androidx.annotation.Keep

@Keep
class LanguageSend(
    var id: String?,
    var text: String?
)
