/*
 * Pairs an action name with its payload and headers, each defaulting to a fresh empty instance.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

@Keep
data class EngagementTrackModel(

        var splAction: String? = "",

        var payload: EngagementPayload? = EngagementPayload(),

        var apiHeaders: EngagementHeader? = EngagementHeader()
)
