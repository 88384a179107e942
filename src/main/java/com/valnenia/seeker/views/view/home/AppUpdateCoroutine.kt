/*
 * Refreshes the home tabs through HomeActivity; AppUpdateListener calls it once an update has
 * finished downloading.
 */
package com.valnenia.seeker.views.view.home

internal fun appUpdateCoroutine(activity: HomeActivity) {
    HomeActivity.refreshHomeTabs(activity)
}
