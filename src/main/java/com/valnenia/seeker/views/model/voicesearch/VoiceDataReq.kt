/*
 * Holds one optional data string, null by default, compared by value.
 */
package com.valnenia.seeker.views.model.voicesearch

import androidx.annotation.Keep

@Keep
data class VoiceDataReq (
    val data: String? =null
)
