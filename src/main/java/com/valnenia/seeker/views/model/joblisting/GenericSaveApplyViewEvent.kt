/*
 * Bundles a job with an action, screen name and list rank; rankPos stays null unless set.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.jobinfo.Job

@Keep
data class GenericSaveApplyViewEvent(
    var job: Job? = Job(),
    var action: String? = "",
    var screenName:String? = "",
    var rankPos:Int? = null
)
