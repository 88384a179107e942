/*
 * Wraps one nullable email, which EmailValidateReq nests instead of a bare string.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class EmailReq(var email: String?)
