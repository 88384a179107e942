/*
 * Carries a single profile visibility flag, which defaults to false.
 */
package com.valnenia.seeker.views.model.profilevisibility

import androidx.annotation.Keep

@Keep
data class ProfileVisibilityHideModel(
    var visibleFlag: Boolean = false
)
