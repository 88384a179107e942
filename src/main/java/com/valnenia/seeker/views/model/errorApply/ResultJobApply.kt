/*
 * Groups an identifier, next and responseType with a Job, profiles, pending actions and a
 * screening questionnaire, each defaulting to an empty string, list or default instance.
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingAction
import com.valnenia.seeker.views.model.userProfileReq.Profiles

@Keep
data class ResultJobApply(
    var identifier: String? = "",
    var next : String? = "",
    var responseType: String? = "",
    var job: Job?=Job(),
    var profiles: List<Profiles>? = emptyList(),
    val nextActionRequired: NextActionRequired? = null,
    var pendingActions:List<PendingAction>? = emptyList(),
    var screeningQuestionnaire: ScreeningQuestionnaire? = ScreeningQuestionnaire()
)
