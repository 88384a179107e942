/*
 * Carries a nullable id that defaults to an empty string, unlike OtpResponse, which must be given
 * one.
 */
package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep

@Keep
data class SendOtpRes(var id:String? = "")
