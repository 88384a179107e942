package com.valnenia.seeker.views.utils

/**
 * Ignores the error.
 */
val SilentErrorHandler5: (Throwable) -> Unit = {}
