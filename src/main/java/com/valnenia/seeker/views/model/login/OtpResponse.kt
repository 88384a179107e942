/*
 * Carries one nullable id, with no default; @Keep stops shrinking tools from removing it.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class OtpResponse(var id:String?)
