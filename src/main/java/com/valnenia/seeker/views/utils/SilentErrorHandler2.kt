package com.valnenia.seeker.views.utils

/**
 * Ignores the error.
 */
val SilentErrorHandler2: (Throwable) -> Unit = { }
