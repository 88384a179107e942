/*
 * Mutable single-field record; id accepts null but defaults to an empty string.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep

@Keep
data class ExperienceInfo(var id: String? = "")
