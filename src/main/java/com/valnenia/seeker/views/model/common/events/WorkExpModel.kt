/*
 * Holds nullable year and month values, both null by default; equality compares both.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

@Keep
data class WorkExpModel(
        var year: Int ?= null,
        var month: Int ?= null
)
