/*
 * Equality and copy depend on id alone, and text and otherText are left out.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class DesignationReq(
    var id: String? = null
) {
    var text: String? = null
    var otherText:String? = null
}
