package com.valnenia.seeker.views.model.home.track

import androidx.annotation.Keep

/**
 * The next action an apply needs, as sent to the Flutter pending-action page: the server's
 * nextActionRequired object as it came, from an apply response
 * (model.jobApply.NextActionRequired) or from the next-action request (model.NextActionRequired).
 */
@Keep
data class NextActionSendData(
    val nextActionRequired: Any?
)
