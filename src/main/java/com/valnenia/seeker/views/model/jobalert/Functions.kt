/*
 * Non-null id and text pair; not a data class, so equality compares references.
 */
package com.valnenia.seeker.views.model.jobalert

import androidx.annotation.Keep

@Keep
class Functions(
    var id: String = "",
    var text: String = ""
)
