package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

/**
 * The id stays null for free-typed text, so only the text is sent then.
 */
@Keep
class HighestQualificationReq(
    var id: String? = null,
    var text: String? = null
)
