/*
 * Holds two Long version fields and a nullable message, defaulting to zero or empty.
 */
package com.valnenia.seeker.views.model.forceUpdate

import androidx.annotation.Keep

@Keep
class ForceUpdateModel(
    var currentVersion: Long=0,
    var softUpdateTill: Long=0,
    var updateMessage: String? ="",
)
