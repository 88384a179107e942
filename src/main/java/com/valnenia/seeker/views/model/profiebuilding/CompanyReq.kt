/*
 * Only text takes part in data-class equality and copy; id and otherText do not.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class CompanyReq(
    var text: String? = null
) {
    var id: String? = null
    var otherText: String? = null
}
