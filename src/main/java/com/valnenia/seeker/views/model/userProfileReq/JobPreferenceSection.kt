/*
 * Wraps one JobPreference, which must be passed, with an isAutoUpdated flag defaulting to false.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class JobPreferenceSection(
    var isAutoUpdated: Boolean = false,
    var jobPreference: JobPreference?
)
