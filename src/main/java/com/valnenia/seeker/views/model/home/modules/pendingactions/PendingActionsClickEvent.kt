/*
 * Carries one immutable isClicked flag, and equality follows that flag alone.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep

@Keep
data class PendingActionsClickEvent(val isClicked: Boolean)
