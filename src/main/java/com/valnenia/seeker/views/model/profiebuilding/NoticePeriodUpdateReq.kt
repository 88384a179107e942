/*
 * Wraps a notice period with an update-all-profiles flag; reading noticePeriod before assigning it
 * throws.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class NoticePeriodUpdateReq {
    lateinit var noticePeriod: NoticePeriodReq
    var updateAllProfiles:Boolean? = null
}
