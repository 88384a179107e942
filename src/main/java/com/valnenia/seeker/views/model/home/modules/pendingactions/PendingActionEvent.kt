/*
 * Carries a numeric type plus mutable jobId, key and info, with equality and hashing based on type
 * alone.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep

@Keep
data class PendingActionEvent(
    var type: Int = 0,
) {
    var jobId = 0
    var key: String? = ""
    var info: PendingActionsInfo = PendingActionsInfo()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingActionEvent) return false

        // Two events with the same type but different jobId, key or info compare equal.
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type
    }
}
