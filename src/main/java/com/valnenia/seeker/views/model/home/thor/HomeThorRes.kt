/*
 * Bundles an Html body, a Meta record and a session id, each nullable.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

@Keep
data class HomeThorRes(
    var html: Html?,
    var meta: Meta?,
    var sessionId: String?
)
