/*
 * Invokes the view model's track-job click handler with null, then sets the navigation state to 1.
 */
package com.valnenia.seeker.views.view.home

internal fun NotificationNavCompleter(activity: HomeActivity) {
    activity.viewModel.onTrackJobClick(null)
    HomeActivity.setNavigationState(1)
}
