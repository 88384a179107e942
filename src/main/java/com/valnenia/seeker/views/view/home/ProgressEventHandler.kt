/*
 * Shows or hides the view model's loader according to the event's show flag. It switches to the
 * main dispatcher first, so handle can be called from any coroutine context.
 */
package com.valnenia.seeker.views.view.home

import com.valnenia.seeker.views.model.errorApply.events.ProgressEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @param event ProgressEvent instance
 * @param activity HomeActivity instance
 */
internal class ProgressEventHandler(
    private val event: ProgressEvent,
    private val activity: HomeActivity
) {
    suspend fun handle() {
        if (event.isShow) {
            withContext(Dispatchers.Main) { showProgressAction(activity) }
        } else {
            withContext(Dispatchers.Main) { hideProgressAction(activity) }
        }
    }
}
