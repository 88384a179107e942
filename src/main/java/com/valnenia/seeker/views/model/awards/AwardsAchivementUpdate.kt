/*
 * Holds the same plain award strings as the send model, plus a nullable id.
 */
package com.valnenia.seeker.views.model.awards

import androidx.annotation.Keep

@Keep
class AwardsAchivementUpdate(
    var id: Long?,
    var title: String?,
    var description: String?,
    var date: String?
)
