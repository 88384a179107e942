/*
 * Wraps a nullable list of PendingAction items that starts as an empty ArrayList.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep

@Keep
data class PendingActionSection(var pendingActions: List<PendingAction>? = ArrayList())
