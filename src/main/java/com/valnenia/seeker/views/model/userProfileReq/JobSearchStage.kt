/*
 * One job search stage, both fields nullable; Serializable for passing along.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class JobSearchStage(
    var id: String? = null,
    var text: String? = null
) : Serializable
