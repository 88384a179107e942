package com.valnenia.seeker.views.model.home.track

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.jobApply.JobInfoDict

/**
 * What the Flutter pending-action page gets: the action to complete and the job it is for.
 */
@Keep
data class PendingDataSend(
    val nextActionData: NextActionSendData,
    val jobInfoDict: JobInfoDict?
)
