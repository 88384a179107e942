/*
 * Holds one nullable enabled flag, so null stays distinct from true and false.
 */
package com.valnenia.seeker.views.model.autoApply

import androidx.annotation.Keep

@Keep
data class AutoApplyRequestModel(
    var enabled: Boolean? = null
)
