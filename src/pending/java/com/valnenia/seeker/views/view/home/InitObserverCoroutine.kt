/*
 * Resets the tabs, then selects the initial tab for the given route.
 */
package com.valnenia.seeker.views.view.home

internal fun initObserverCoroutine(activity: HomeActivity, route: String) {
    HomeActivity.resetTabs(activity)
    HomeActivity.handleInitialTab(activity, route = route)
}
