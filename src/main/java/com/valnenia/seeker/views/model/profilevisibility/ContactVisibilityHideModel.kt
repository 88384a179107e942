/*
 * Carries a single contact visibility flag, which defaults to false.
 */
package com.valnenia.seeker.views.model.profilevisibility

import androidx.annotation.Keep

@Keep
data class ContactVisibilityHideModel(
    var visibility:Boolean = false
)
