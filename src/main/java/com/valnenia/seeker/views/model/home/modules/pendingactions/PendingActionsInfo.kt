/*
 * Holds title, description, button text and click action strings, each defaulting to empty.
 */
package com.valnenia.seeker.views.model.home.modules.pendingactions

import androidx.annotation.Keep

@Keep
data class PendingActionsInfo(
    var title: String = "",
    var desc: String = "",
    var rightBtnTxt: String = "",
    var clickAction: String = "",
) {
    /**
     * Sets only title and clickAction, leaving desc and rightBtnTxt empty.
     */
    constructor(title: String, clickAction: String) :
            this(title, "", "", clickAction)
}
