/*
 * Holds one mutable flag saying whether progress should be shown.
 */
package com.valnenia.seeker.views.model.errorApply.events

import androidx.annotation.Keep

@Keep
data class ProgressEvent (
    var isShow: Boolean
)
