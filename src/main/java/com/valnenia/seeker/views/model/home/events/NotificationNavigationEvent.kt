/*
 * Carries a notification-origin flag and a screen name, defaulting to false and empty.
 */
package com.valnenia.seeker.views.model.home.events

import androidx.annotation.Keep

@Keep
data class NotificationNavigationEvent(var isFromNotification: Boolean = false, var screenName: String = "")
