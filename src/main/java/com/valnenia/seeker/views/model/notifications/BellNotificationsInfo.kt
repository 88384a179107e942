/*
 * Holds one bell notification's fields; the two-argument constructor sets title and clickAction,
 * leaving the texts empty and the date 0.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

@Keep
data class BellNotificationsInfo(
    var title: String = "",
    var desc: String = "",
    var notificationDate: Long? = 0,
    var buttonTxt: String = "",
    var clickAction: String = ""
) {
    constructor(title: String, clickAction: String) : this(
        title,
        "",
        0,
        "",
        clickAction,
    )

}
