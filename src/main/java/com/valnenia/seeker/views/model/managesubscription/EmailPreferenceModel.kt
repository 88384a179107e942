/*
 * Email notification settings as two nested switch groups plus four standalone flags, all false by
 * default, so a no-argument instance has every notification off.
 */
package com.valnenia.seeker.views.model.managesubscription

import androidx.annotation.Keep

@Keep
data class EmailPreferenceModel(
    var jobNotification: JobNotification = JobNotification(),
    var profileRelatedNotification: ProfileRelatedNotification = ProfileRelatedNotification(),
    var recruiterCommunications: Boolean = false,
    var promotionsAndSpecialOffers: Boolean = false,
    var careerAdviceAndTips: Boolean = false,
    var whatsappStatus: Boolean = false
)
