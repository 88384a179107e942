/*
 * Carries a single variant name that has no default and must be given.
 */
package com.valnenia.seeker.views.model

import androidx.annotation.Keep

@Keep
data class AutoAttachVariantResponse(
    val variantName: String
)
