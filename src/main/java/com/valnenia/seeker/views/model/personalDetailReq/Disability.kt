/*
 * Optional disability details; every field starts null, so a partly filled entry is valid.
 */
package com.valnenia.seeker.views.model.personalDetailReq

import androidx.annotation.Keep

@Keep
class Disability {
    var subType: SubType? = null
    var certificate: String? = null
    var issuer: String? = null
    var description: String? = null
    var type: TypeDisability? = null
    var detail: DetailsDisability? = null
}
