/*
 * Only id drives data-class equality, and text is ignored by equals.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class CurrentDesignationReq(
    var id: String? = null
) {
    var text: String? = null
}
