/*
 * A welcome text and its type, both nullable strings defaulting to empty.
 */
package com.valnenia.seeker.views.model.splash.sitedata

import androidx.annotation.Keep

@Keep
data class WelcomeMessage(
    var text : String ?= "",
    var type : String ?= "",
)
