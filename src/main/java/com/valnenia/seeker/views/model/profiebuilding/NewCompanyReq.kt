/*
 * Company reference whose equals and hashCode use only id, ignoring text and otherText.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep

data class NewCompanyReq(
    var id: String? = null) {
    var text: String ? = null
    var otherText: String ? = null
}
