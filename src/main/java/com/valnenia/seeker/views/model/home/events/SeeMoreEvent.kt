/*
 * Wraps one mutable integer type code with no default.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep

@Keep
data class SeeMoreEvent(var type: Int)
