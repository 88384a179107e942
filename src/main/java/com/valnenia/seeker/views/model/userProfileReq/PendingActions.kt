/*
 * One pending action: a name and an integer weightage, both nullable.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class PendingActions(
    var name: String?,
    var weightage: Int?
) {
}
