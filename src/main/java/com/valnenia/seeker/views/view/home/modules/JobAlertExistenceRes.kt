/*
 * Immutable job alert payload with name, keywords, experience and email; id defaults to null.
 */
package com.valnenia.seeker.views.view.home.modules

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Experience

@Keep
data class JobAlertExistenceRes(val name: String,val keywords : List<String>,val experience: Experience,val email :String ,val id : String? = null)
