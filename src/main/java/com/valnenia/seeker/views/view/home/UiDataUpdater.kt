/*
 * Refreshes the notification count, then fetches the cart, through the view model.
 */
package com.valnenia.seeker.views.view.home

internal fun UiDataUpdater(activity: HomeActivity) {
    activity.viewModel.updateNotificationCount()
    activity.viewModel.fetchMyCart()
}
