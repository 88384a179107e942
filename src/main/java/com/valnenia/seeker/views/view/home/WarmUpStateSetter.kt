/*
 * Sets isConnected on the activity to true; no other state changes.
 */
package com.valnenia.seeker.views.view.home

internal fun WarmUpStateSetter(activity: HomeActivity) {
    activity.isConnected = true
}
