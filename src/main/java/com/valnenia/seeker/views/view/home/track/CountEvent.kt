/*
 * EventBus event: count 0 raises the follow count, otherwise lowers it.
 */
package com.valnenia.seeker.views.view.home.track

import androidx.annotation.Keep

@Keep
data class CountEvent(var title: Int, var count: Int)
