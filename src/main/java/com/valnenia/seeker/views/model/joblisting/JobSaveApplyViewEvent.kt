/*
 * Carries a Job, an action and a screen name, each defaulting to a non-null value, plus a rankPos
 * that stays null unless set.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.jobinfo.Job

@Keep
data class JobSaveApplyViewEvent(
    var job: Job? = Job(),
    var action: String? = "",
    var screenName: String? = "",
    var rankPos: Int? = null
)
