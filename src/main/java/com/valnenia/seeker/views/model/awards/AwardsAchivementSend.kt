/*
 * Carries an award's title, description and date as plain nullable strings, with no id.
 */
package com.valnenia.seeker.views.model.awards

import androidx.annotation.Keep

@Keep
class AwardsAchivementSend(
    var title: String?,
    var description: String?,
    var date: String?
)
