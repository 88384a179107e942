/*
 * Wraps a nullable list of pending actions in a serializable section.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PendingActionSection(
    var pendingActions: List<PendingActions>?
) : Serializable {
}
