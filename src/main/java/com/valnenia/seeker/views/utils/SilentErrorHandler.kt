package com.valnenia.seeker.views.utils

/**
 * Ignores the error.
 */
val SilentErrorHandler: (Throwable) -> Unit = { e ->
}
