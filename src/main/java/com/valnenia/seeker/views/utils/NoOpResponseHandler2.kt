package com.valnenia.seeker.views.utils

import okhttp3.ResponseBody

/**
 * Ignores the response body.
 */
val NoOpResponseHandler2: (ResponseBody) -> Unit = {}
