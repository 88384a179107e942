/*
 * Wraps one non-null type string; @Keep stops code shrinking from removing or renaming it.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep

@Keep
data class CleverTapNavigationEvent(
    var type: String,
)
