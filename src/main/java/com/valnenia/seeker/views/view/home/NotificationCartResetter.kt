/*
 * Invokes the view model's career-services click handler with a null argument.
 */
package com.valnenia.seeker.views.view.home

internal fun NotificationCartResetter(activity: HomeActivity) {
    activity.viewModel.onCareerServicesClick(null)
}
