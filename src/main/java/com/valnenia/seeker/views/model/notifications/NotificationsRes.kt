/*
 * Holds one notification's nullable fields, each given a default so an empty instance can be
 * built.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

@Keep
data class NotificationsRes(
    var _id: String? = null,
    var notificationType: String? = null,
    var notificationSubCategory: String? = null,
    var viewed: Boolean? = false,
    var createdAt: Long? = 0,
    var notificationDate: Long? = 0,
    var notificationInfo: NotificationInfo? = NotificationInfo(),
    var isSelected: Boolean? = false
) {
    /**
     * These body properties are left out of equals, hashCode, copy and toString.
     */
    var order: Int? = 0
    var kiwiJobId: String? = ""
}
