/*
 * Describes auto-apply state: an enabled flag, a uuid, the Long fields createdAt through
 * disabledAt, and a list of Job entries.
 */
package com.valnenia.seeker.views.model.autoApply

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.jobinfo.Job

/**
 * jobs starts as an empty mutable list rather than null unless another value is passed.
 */
@Keep
data class AutoApplyResponseModel(
    var enabled: Boolean? = null,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var uuid: String? = null,
    var enabledAt: Long? = null,
    var expireAt: Long? = null,
    var disabledAt: Long? = null,
    var jobs: MutableList<Job>? = mutableListOf()
)
