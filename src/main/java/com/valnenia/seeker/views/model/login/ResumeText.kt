/*
 * Wraps one nullable content string, null by default, inside an object.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class ResumeText(
    var content:String? = null
    )
