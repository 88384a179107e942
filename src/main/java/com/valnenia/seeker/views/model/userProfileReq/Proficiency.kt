/*
 * Serializable id and text pair, both defaulting to empty strings.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Proficiency(
    var id: String? = "",
    var text: String? = ""
) : Serializable {
}
