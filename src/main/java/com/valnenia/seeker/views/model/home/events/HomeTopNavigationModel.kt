/*
 * Seven string fields, all defaulting to empty, so callers can pass only the ones they need as
 * named arguments.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep

@Keep
data class HomeTopNavigationModel(
    var sourcePage: String = "",
    var categoryJobs: String = "",
    var utmSource: String = "",
    var utmMedium: String = "",
    var utmCampaign: String = "",
    var icon: String = "",
    var myAccountClick: String = "",
)
