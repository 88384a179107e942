/*
 * Batches tracked engagement events, with the list defaulting to an empty ArrayList.
 */
package com.valnenia.seeker.views.model.common.events

import androidx.annotation.Keep

@Keep
data class EngagementTrackReq(

        var events: List<EngagementTrackModel>? = ArrayList()
)
