package com.valnenia.seeker.views.utils

/**
 * Ignores the string.
 */
val NoOpStringHandler: (String) -> Unit = {}
