/*
 * Three job-related switches, all off by default, nested as EmailPreferenceModel's jobNotification
 * group.
 */
package com.valnenia.seeker.views.model.managesubscription

import androidx.annotation.Keep

@Keep
data class JobNotification(
    var recommendedJobs: Boolean = false,
    var jobAlert: Boolean = false,
    var applicationStatus: Boolean = false
)
