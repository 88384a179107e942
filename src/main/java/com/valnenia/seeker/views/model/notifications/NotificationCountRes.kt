/*
 * Holds an optional notification total with its uuid and site context.
 */
package com.valnenia.seeker.views.model.notifications

import androidx.annotation.Keep

@Keep
data class NotificationCountRes(
    var uuid:String? = null,
    var total: Int? = 0,
    var siteContext: String? = null
) {

}
