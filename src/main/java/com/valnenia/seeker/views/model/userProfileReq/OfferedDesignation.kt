/*
 * Offered designation as an id and text; only otherText defaults to null, while the other two
 * default to empty strings.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class OfferedDesignation(
    var id: String? = "",
    var text: String? = "",
    var otherText: String? = null
) : Serializable {
}
