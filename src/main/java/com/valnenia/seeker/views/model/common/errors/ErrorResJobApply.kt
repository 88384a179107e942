/*
 * Holds an error reply: app name and version, error code and message, and a payload; every
 * property can be omitted.
 */
package com.valnenia.seeker.views.model.common.errors

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.errorApply.PayloadJobApply

@Keep
data class ErrorResJobApply(var appName: String?="", var appVersion: String?="", var errorCode: String?="", var errorMessage: String?="", var payload: PayloadJobApply?= PayloadJobApply())
