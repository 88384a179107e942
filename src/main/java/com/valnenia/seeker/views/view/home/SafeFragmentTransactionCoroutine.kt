/*
 * Waits 100 ms, then runs the callback if it is non-null.
 */
package com.valnenia.seeker.views.view.home

import kotlinx.coroutines.delay

internal suspend fun safeFragmentTransactionCoroutine(callback: (() -> Unit)?) {
    delay(100)
    callback?.invoke()
}
