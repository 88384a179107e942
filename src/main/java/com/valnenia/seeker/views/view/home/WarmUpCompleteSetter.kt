/*
 * Sets the activity's isConnected flag to true and changes nothing else.
 */
package com.valnenia.seeker.views.view.home

internal fun WarmUpCompleteSetter(activity: HomeActivity) {
    activity.isConnected = true
}
