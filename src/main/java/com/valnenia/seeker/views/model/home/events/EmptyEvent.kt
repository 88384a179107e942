/*
 * Carries only an integer type, so two instances are equal when their types match.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep

@Keep
data class EmptyEvent(var type: Int)
