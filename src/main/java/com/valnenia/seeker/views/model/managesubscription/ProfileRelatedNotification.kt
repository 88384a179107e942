/*
 * Two profile switches, both off by default, nested as EmailPreferenceModel's
 * profileRelatedNotification.
 */
package com.valnenia.seeker.views.model.managesubscription

import androidx.annotation.Keep

@Keep
data class ProfileRelatedNotification(
    var profileViews: Boolean = false,
    var improveProfileStrength: Boolean = false
)
