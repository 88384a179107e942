/*
 * Holds a nullable id and text, each defaulting to an empty string.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep

@Keep
data class MaritalStatus(var id: String? = "", var text: String? = "")
