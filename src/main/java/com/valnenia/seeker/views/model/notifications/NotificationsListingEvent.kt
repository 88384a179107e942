/*
 * Pairs a fetch type with a nullable notifications list, which defaults to an empty mutable list.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity.FetchType

@Keep
data class NotificationsListingEvent(
    val type: FetchType,
    val notificationsRes: List<NotificationsRes>? = arrayListOf()
)
