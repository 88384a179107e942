/*
 * Here id rather than text drives data-class equality and copy.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class CurrentCompanyReq(
    var id: String? = null
) {
    var text: String? = null
    var otherText:String? = null
}
