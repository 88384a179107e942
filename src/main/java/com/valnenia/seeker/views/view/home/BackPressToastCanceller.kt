/*
 * Cancels the current toast, if any, and clears the activity's updateAvailable flag.
 */
package com.valnenia.seeker.views.view.home

import com.valnenia.seeker.views.utils.getToast

internal fun BackPressToastCanceller(activity: HomeActivity) {
    getToast()?.cancel()
    activity.updateAvailable = false
}
