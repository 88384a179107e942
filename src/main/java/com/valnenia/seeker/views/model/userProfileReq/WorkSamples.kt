/*
 * Holds one work sample entry. Every parameter has a default, so calling it with no arguments
 * gives id 0 and empty strings.
 */
package com.valnenia.seeker.views.model.userProfileReq

import android.view.View
import androidx.annotation.Keep

@Keep
class WorkSamples (
    var id: Long? = 0,
    var workTitle: String? = "",
    var url: String? = "",
    var currentlyWorking: Boolean = false,
    var description: String? = "",
    var workingFrom: WorkingFrom? = null,
    var workingTill: WorkingFrom? = null,
    var viewVisibility: Int? = View.GONE,
    var isAutoUpdated:Boolean = false
    )
