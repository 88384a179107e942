/*
 * Holds a name, email and Mobile; only mobileNumber is non-null, defaulting to Mobile().
 */
package com.valnenia.seeker.views.model.errorApply

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.feedback.Mobile

@Keep
data class RedirectUserDetailModel(
    var name:String? = "",
    var email:String? = "",
    var mobileNumber: Mobile = Mobile()
)
