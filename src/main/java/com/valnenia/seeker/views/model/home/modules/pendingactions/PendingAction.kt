/*
 * Pairs a nullable name with a nullable integer weightage, defaulting to zero.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep

@Keep
data class PendingAction(var name: String? = "", var weightage: Int? = 0)
