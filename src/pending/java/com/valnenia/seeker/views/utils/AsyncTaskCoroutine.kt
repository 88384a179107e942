package com.valnenia.seeker.views.utils

import wu.m0_2

/**
 * Wraps a background task into a coroutine block that runs it and returns its result.
 */
val AsyncTaskCoroutine: (() -> Any?) -> suspend m0_2.() -> Any? = { doInBackground ->
    { doInBackground() }
}
