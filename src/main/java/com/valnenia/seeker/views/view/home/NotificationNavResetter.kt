/*
 * Invokes the view model's profile click handler with a null argument.
 */
package com.valnenia.seeker.views.view.home

internal fun NotificationNavResetter(activity: HomeActivity) {
    activity.viewModel.onProfileClick(null)
}
