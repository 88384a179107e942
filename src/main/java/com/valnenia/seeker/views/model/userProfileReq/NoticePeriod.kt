/*
 * Notice period data: a day count, whether it is being served, and an optional last working day.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class NoticePeriod(
    var days: Int,
    var serving: Boolean,
    var lastWorkingDay: String? = ""
) : Serializable {
}
