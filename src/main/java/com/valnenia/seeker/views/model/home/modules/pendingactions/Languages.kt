/*
 * Holds a single nullable id, defaulting to an empty string.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep

@Keep
data class Languages(var id: String? = "")
