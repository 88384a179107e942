/*
 * Holds one mutable profile progress integer, zero when constructed without arguments.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep

@Keep
data class ProfileProgressUpdateEvent(var profileProgress: Int = 0)
