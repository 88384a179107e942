package com.valnenia.seeker.views.utils

/**
 * Ignores the error.
 */
val SilentErrorHandler4: (Throwable) -> Unit = { e ->
}
