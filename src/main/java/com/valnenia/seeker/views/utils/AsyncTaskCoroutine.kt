package com.valnenia.seeker.views.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a background task into a coroutine block that runs it and returns its result.
 */
val AsyncTaskCoroutine: (() -> Any?) -> suspend CoroutineScope.() -> Any? = { doInBackground ->
    { doInBackground() }
}
