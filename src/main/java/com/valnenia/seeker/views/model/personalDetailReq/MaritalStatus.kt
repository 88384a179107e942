/*
 * Optional text label and id pair, kept intact through code shrinking by @Keep.
 */
package com.valnenia.seeker.views.model.personalDetailReq

import androidx.annotation.Keep

@Keep
class MaritalStatus(
    var text: String? = null,
    var id: String?=null
)
