/*
 * Holds the app name, app version, error code and error message, each nullable and defaulting to
 * empty.
 */
package com.valnenia.seeker.views.model.common

import androidx.annotation.Keep

@Keep
data class ErrorRes(
    var appName: String? = "",
    var appVersion: String? = "",
    var errorCode: String? = "",
    var errorMessage: String? = ""
)
