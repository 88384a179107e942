package com.valnenia.seeker.views.utils

/**
 * Ignores the error.
 */
val SilentErrorHandler3: (Throwable) -> Unit = { }
