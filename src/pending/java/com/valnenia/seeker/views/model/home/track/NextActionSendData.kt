package com.valnenia.seeker.views.model.home.track

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.jobApply.NextActionRequired

/**
 * The next action an apply needs, as sent to the Flutter pending-action page.
 */
@Keep
data class NextActionSendData(
    val nextActionRequired: NextActionRequired?
)
